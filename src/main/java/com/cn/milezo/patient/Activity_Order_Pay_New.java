/*
 * Shows an order confirmation screen for an appointment order or a prescription order, lets the
 * user apply a coupon and account points, and starts payment. afterOnCreate reads the intent
 * extras and requests the order; each response arrives in a method whose @Receive key matches the
 * tag passed to AsHttp.transformer ("order_view", "drugs_details", "coupon"). These receivers fill
 * shared fields such as data, all_price, couponBeanReceive and order_price. The appointment
 * receiver also requests the coupon list. jifenYouhuiquanPrice recomputes order_price and the
 * shown total whenever the coupon or points choice changes. The pay button either opens a method
 * dialog or, for a zero amount, calls pay directly, and pay hands everything to PayTask.
 */
package com.cn.milezo.patient;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.milezo.patient.base.BaseLangActivity;
import com.cn.milezo.patient.bean.CouponBean;
import com.cn.milezo.patient.bean.CouponBeanData;
import com.cn.milezo.patient.bean.MedicinalDetailBean;
import com.cn.milezo.patient.bean.OrderViewBean;
import com.cn.milezo.patient.bean.RegisterUserBean;
import com.cn.milezo.patient.bean.SystemText;
import com.cn.milezo.patient.dialog.PutPatientDetailsDialog;
import com.cn.milezo.patient.pay.OnPayListen;
import com.cn.milezo.patient.pay.PayTask;
import com.cn.milezo.patient.value.Api;
import com.jakewharton.rxbinding2.view.RxView;
import com.lorsalix.apollo.core.Apollo;
import com.lorsalix.apollo.core.annotations.Receive;
import com.weigan.loopview.LoopView;
import com.weigan.loopview.OnItemSelectedListener;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.jaltafen.utils.base.LayoutId;
import org.jaltafen.utils.http.AsHttp;
import org.jaltafen.utils.log.D;
import org.jaltafen.utils.share.DataShare;

import umeng.UMengEventTools;

@SuppressWarnings("all")
@Deprecated
@LayoutId(R.layout.activity_order_pay_new)
public class Activity_Order_Pay_New extends BaseLangActivity {

    @BindView(R.id.iv_integral)
    ImageView ivIntegral;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.txt_visit_dname)
    TextView txtVisitDname;
    @BindView(R.id.txt_dtime)
    TextView txtDtime;
    @BindView(R.id.txt_doctor_dname)
    TextView txtDoctorDname;
    @BindView(R.id.txt_prescription)
    TextView txtPrescription;
    @BindView(R.id.txt_time)
    TextView txtTime;
    @BindView(R.id.txt_right)
    TextView txtRight;
    @BindView(R.id.action_back)
    RelativeLayout actionBack;
    @BindView(R.id.lay_appointment)
    LinearLayout layAppointment;
    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.txt_address)
    TextView txtAddress;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_createtime)
    TextView tvCreatetime;
    @BindView(R.id.iv_ck_fen)
    ImageView ivCkFen;
    @BindView(R.id.rl_ck_fen)
    RelativeLayout rlCkFen;
    @BindView(R.id.rl_youhuiquan)
    RelativeLayout rlYouhuiquan;
    @BindView(R.id.tv_youhuiquan)
    TextView tvYouhuiquan;
    @BindView(R.id.tv_youhuiquan_content)
    TextView tvYouhuiquanContent;
    @BindView(R.id.tv_final_price)
    TextView tvFinalPrice;
    @BindView(R.id.tv_id)
    TextView tvId;
    @BindView(R.id.titile)
    TextView titile;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.lay_drugs)
    LinearLayout layDrugs;
    @BindView(R.id.rl_jifen)
    RelativeLayout rlJifen;
    @BindView(R.id.txt_dstatus)
    TextView txtDstatus;
    @BindView(R.id.tv_title_check)
    TextView tvTitleCheck;
    @BindView(R.id.tv_image_check)
    ImageView tvImageCheck;
    @BindView(R.id.rl_num)
    RelativeLayout rlNum;
    @BindView(R.id.tv_time_of_appointment)
    TextView tv_time_of_appointment;
    @BindView(R.id.txt_yuyue)
    TextView txtYuyue;
    /**
     * The value passed to PayTask.setPayType. The zero-amount path in afterOnCreate sets it to
     * "0", a value the method dialog never uses.
     */
    public String payType = "1"; //1 ali 2 wx
    SystemText systemText;
    /**
     * Set only by onReceive_coupon and null until that response arrives. It supplies the coupon
     * list for the picker and the points count used by jifenYouhuiquanPrice and pay.
     */
    private CouponBean couponBeanReceive;
    /**
     * Assigned only by the "order_view" receiver. Coupon_Integral, onViewClicked,
     * jifenYouhuiquanPrice and pay all read it.
     */
    private OrderViewBean data;
    private String id;
    /**
     * Set by the picker's scroll listener to coupon.get(index - 1) and cleared when the first
     * picker item is confirmed. A null value means no coupon is sent to PayTask.
     */
    private CouponBeanData currentCoupon;
    /**
     * Decides whether points are taken off in jifenYouhuiquanPrice and sent in pay. The rl_jifen
     * row toggles it, and "send_youhuiquan" sets it true.
     */
    private boolean isUserYouhuiquan = false;
    /**
     * all_price is the base amount before any coupon. price_inte is the result after the coupon
     * and points. price_con is written only by the coupon picker's clear path.
     */
    String price_con, price_inte, all_price;
    int con_type = -1;
    int integral_type = -1;
    private boolean isFuzhen;
    private String pay_source;
    private String drugs_number;
    MedicinalDetailBean bean_medi;
    /**
     * order_price is the amount the pay button tests and the pay dialog shows. sintegral is the
     * points value as money, points × 0.01 to two decimals, so 250 points gives "2.50".
     */
    String order_price,sintegral;

    @Override
    public void afterOnCreate(@Nullable Bundle savedInstanceState) {
        titile.setText("订单确认");
        // "id" is the order id used by request and request1, and "type" becomes the source passed
        // to PayTask.setSource.
        id = getIntent().getStringExtra("id");
        drugs_number = getIntent().getStringExtra("source");
        pay_source = getIntent().getStringExtra("type");
        isFuzhen = getIntent().getBooleanExtra("isFuzhen", false);
        // May be null, so every later read of systemText is guarded.
        systemText = DataShare.getSerializableObject(SystemText.class);
        // The response is handled by the "order_view" receiver, which fills data and order_price.
        request();
        // A pay tap starts from order_price, which is only set once "order_view" or
        // "drugs_details" has been handled. A tap before that is ignored.
        // throttleFirst ignores repeat taps for 4 seconds, so a double tap does not start two
        // payments.
        RxView.clicks(tvPay).throttleFirst(4000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                if (order_price == null) {
                    return;
                }
                // This compares the amount as a number, so both "0.0" from the clamp in
                // jifenYouhuiquanPrice and "0.00" from "%.2f" take the zero-amount path.
                if (Double.parseDouble(order_price) == 0) {
                    // This path shows the success toast before pay is called and without opening
                    // the method dialog.
                    D.show("支付成功！");
                    payType="0";
                    pay();
                } else {
                    dialog_pay();
                }

            }
        });
    }

    /**
     * Takes a coupon chosen on another screen. It updates only the coupon label and sets the
     * points flag. currentCoupon and the total stay as they are until jifenYouhuiquanPrice next
     * runs.
     */
    @Receive("send_youhuiquan")
    public void receice(CouponBeanData bean) {
        rlJifen.setVisibility(View.VISIBLE);
        tvYouhuiquan.setText(bean.name);
        isUserYouhuiquan = true;
        ivCkFen.setVisibility(View.VISIBLE);
        UMengEventTools.order3Pay();
    }
    @Receive("order_view")
    public void onReceive(OrderViewBean bean) {
        layAppointment.setVisibility(View.VISIBLE);
        layDrugs.setVisibility(View.GONE);
        rlJifen.setVisibility(View.VISIBLE);
        // data must be set before Coupon_Integral, because that call reads data.type, data.subId
        // and data.price.
        this.data = bean;
        tvName.setText(bean.subId.name);
        tvCreatetime.setText(bean.createDate);

        Coupon_Integral();
        if (!TextUtils.isEmpty(bean.presentPrice)) {
            tvFinalPrice.setText("实付金额：" + bean.presentPrice + "元");
            // Prefers presentPrice when it is non-empty and formats it to two decimals, so "120"
            // becomes "120.00". A non-numeric value makes parseDouble throw.
            order_price = String.format("%.2f", Double.parseDouble(bean.presentPrice));
        } else {
            tvFinalPrice.setText("实付金额：" + bean.price + "元");
            order_price = String.format("%.2f", Double.parseDouble(bean.price));
        }

        // The same presentPrice-over-price choice is kept as all_price, the base for
        // jifenYouhuiquanPrice when no coupon applies.
        all_price = TextUtils.isEmpty(bean.presentPrice) ? bean.price : bean.presentPrice;
        tvTel.setText(bean.subId.mobile);
        tvId.setText(bean.number);
        tv_time_of_appointment.setText(bean.serverDate + " " + bean.timeSlot);
        tvAddress.setText(bean.subId.address);
        // The type != 1 branch below applies the same null check to its systemText labels.
        if (systemText != null) {
            txtName.setText("" + systemText.appointment.object);
        }
        // Type 1 keeps the default row labels. Every other type hides the number row and relabels
        // the rows to show the patient, expert, service time and clinic address.
        if (bean.type == 1) {
            UMengEventTools.order1Pay();
        } else {
            rlNum.setVisibility(View.GONE);
            if (systemText != null) {
                txtTime.setText("" + systemText.create_door_appointment.object);
            }
            tvCreatetime.setText("" + data.subId.name);
            txtName.setText("预约专家");
            tvName.setText("" + data.doctorId.name);
            if (systemText != null) {
                txtAddress.setText("" + systemText.appointment.server_time);
            }
            tvAddress.setText(data.serverDate + " " + data.timeSlot);
            txtYuyue.setText("门诊地址");
            tv_time_of_appointment.setText(data.doctorId.doctorAddress.province + data.doctorId.doctorAddress.city + data.doctorId.doctorAddress.area + data.doctorId.doctorAddress.address);
            UMengEventTools.order2Pay();
        }
        // When order_exist is non-zero, the coupon and points come from the order itself.
        // onViewClicked then ignores taps on the coupon and points rows. For example, integral 300
        // is shown as worth "3.00".
        if(data.order_exist!=0){
            if(data.couponId.equals("")){
                tvYouhuiquan.setText("暂不使用优惠券");
            }else{
                tvYouhuiquan.setText(""+data.couponId);
            }
            if (data.integral > 0) {
                sintegral=String.format("%.2f", Double.valueOf(data.integral)*0.01);
                tvYouhuiquanContent.setText("账户积分" + data.integral + "可抵" + sintegral + "元");
                ivCkFen.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Handles a prescription order. all_price and order_price come from bean.price, no coupon
     * request is made, and data is not assigned here.
     */
    @Receive("drugs_details")
    public void onReceive(MedicinalDetailBean bean) {
        bean_medi = bean;
        all_price = bean.price;
        rlJifen.setVisibility(View.VISIBLE);
        layAppointment.setVisibility(View.GONE);
        layDrugs.setVisibility(View.VISIBLE);

        // Maps status codes 0–7 to labels. Any other code leaves the label unchanged.
        switch (bean.prescription_status) {
            case 0:
                txtDstatus.setText("待支付");
                break;
            case 1:
                txtDstatus.setText("已取消");
                break;
            case 2:
                txtDstatus.setText("已支付");
                break;
            case 3:
                txtDstatus.setText("待评价");
                break;
            case 4:
                txtDstatus.setText("已完成");
                break;
            case 5:
                txtDstatus.setText("退款中");
                break;
            case 6:
                txtDstatus.setText("已退款");
                break;
            case 7:
                txtDstatus.setText("已发货");
                break;
        }
        txtVisitDname.setText("" + bean.subId.name);
        txtDtime.setText(bean.serverDate + bean.timeSlot);
        txtDoctorDname.setText("" + bean.doctorId.name);
        txtPrescription.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (bean_medi == null) {
                    return;
                }
                // Statuses 0, 1, 5 and 6 show a message instead of opening the detail screen.
                // Every other status opens it with the id of the captured bean.
                if (bean_medi.prescription_status == 0 || bean_medi.prescription_status == 1 || bean_medi.prescription_status == 5 || bean_medi.prescription_status == 6) {
                    new PutPatientDetailsDialog(view.getContext()).setTvContentText("支付前不能查看详情").show();
                } else {
                    IntentUtils.goto_Activity_Medicinal_Detail(view.getContext(), bean._id);
                }
            }
        });
        order_price = String.format("%.2f", Double.parseDouble(bean.price));
    }


    /**
     * Requests the appointment order. The response goes to the "order_view" receiver.
     */
    public void request() {
        Api.service().orderView(id).compose(AsHttp.transformer("order_view"));
    }

    /**
     * Requests the prescription order. The response goes to the "drugs_details" receiver.
     */
    public void request1() {
        Api.service().prescriptionView(id).compose(AsHttp.transformer("drugs_details"));
    }

    @Override
    @OnClick({R.id.rl_youhuiquan, R.id.rl_jifen, R.id.action_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            // The coupon picker opens only while order_exist is 0. Orders that already exist keep
            // the coupon shown by the "order_view" receiver.
            case R.id.rl_youhuiquan:
                if(data.order_exist==0) {
                    selectCoupon(view);
                }
                break;
            case R.id.rl_jifen:
                // The points flag only flips while order_exist is 0.
                if(data.order_exist==0) {
                    isUserYouhuiquan = !isUserYouhuiquan;
                    if (isUserYouhuiquan) {
                        ivCkFen.setVisibility(View.VISIBLE);
                    } else {
                        ivCkFen.setVisibility(View.GONE);
                    }
                    jifenYouhuiquanPrice();
                }

                break;
            case R.id.action_back:
                finish();
                break;
        }
    }

    int currentCouponIndex;
    String coupon_name = "暂不使用优惠券";

    public void selectCoupon(View frameLayout) {
        // Resetting the index to 0 means that confirming without scrolling clears the coupon.
        currentCouponIndex = 0;
        View contentView = LayoutInflater.from(frameLayout.getContext()).inflate(R.layout.dialog_coupon, null);
        final Dialog dialog = new Dialog(frameLayout.getContext(), R.style.Theme_Design_BottomSheetDialog);
        if (!isFinishing()) dialog.show();
        dialog.setContentView(contentView);
        Window window = dialog.getWindow();
        final LoopView loopView = (LoopView) dialog.findViewById(R.id.loopView);
        loopView.setNotLoop();
        TextView txt_gender_cancel = (TextView) contentView.findViewById(R.id.txt_gender_cancel);
        TextView txt_gender_confirm = (TextView) contentView.findViewById(R.id.txt_gender_confirm);
        final ArrayList<String> list = new ArrayList<>();
        list.add("暂不使用优惠券");
        // The list starts with the "no coupon" item, so picker index i maps to coupon.get(i - 1).
        if (couponBeanReceive == null) return;
        for (CouponBeanData data : couponBeanReceive.coupon) {
            list.add(data.name);
        }
        txt_gender_cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        txt_gender_confirm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // coupon_name was last set by the scroll listener, so the label shows the
                // highlighted item.
                tvYouhuiquan.setText("" + coupon_name);
                try {
                    // Index 0 clears the coupon and writes a provisional total. The
                    // jifenYouhuiquanPrice call after it overwrites order_price and the shown
                    // total using all_price and the points flag.
                    if (currentCouponIndex == 0) {
                        currentCoupon = null;
                        con_type=-1;
                        coupon_name = list.get(0);
                        tvYouhuiquan.setText(coupon_name);
                        if(integral_type==-1){
                            price_con=data.price;
                            order_price=price_con;
                            tvFinalPrice.setText("实付金额：" + price_con + "元");
                        }else{
                            price_con=price_inte;
                            order_price=price_con;
                            tvFinalPrice.setText("实付金额：" + price_inte + "元");
                        }
                        jifenYouhuiquanPrice();
                    } else if (currentCoupon != null) {
                        jifenYouhuiquanPrice();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dialog.dismiss();
            }
        });
        loopView.setItems(list);
        loopView.setListener(new OnItemSelectedListener() {

            @Override
            public void onItemSelected(int index) {
                currentCouponIndex = index;
                coupon_name = list.get(index);
                //select
                if (index == 0) return;
                try {
                    currentCoupon = couponBeanReceive.coupon.get(index - 1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });
        // Anchors the dialog at the bottom with full width and content height.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(android.R.style.Animation_InputMethod);
            window.getDecorView().setPadding(0, 0, 0, 0);

            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
    }

    /**
     * 计算使用优惠券和积分的实际金额
     * integral : 积分 个数
     * type: 1：满减 2：折扣 3:抵现
     * discount 折扣
     */
    public void jifenYouhuiquanPrice() {
        // With no coupon, the base is all_price. Coupon types 1 and 3 subtract cash from
        // data.price, and type 2 multiplies data.price by discount/10. For price 200, type 2 with
        // discount 8 gives 160.00, and type 1 with cash 30 gives 170.00. If the points flag is on,
        // integral × 0.01 is then subtracted: 160.00 − 500 × 0.01 = 155.00.
        String newPrice;
        if (currentCoupon == null) {
            newPrice = all_price;
            Log.d("小c", "newPrice:" + newPrice);
        } else {
            switch (currentCoupon.type) {
                case 1://满减
                    newPrice = String.format("%.2f", Double.parseDouble(data.price) - Double.valueOf(currentCoupon.cash));
                    order_price=newPrice;
                    tvFinalPrice.setText("实付金额：" + newPrice + "元");
                    Log.d("小c", "满减" + newPrice);
                    break;
                case 2: //打折
                    newPrice = String.format("%.2f", Double.parseDouble(data.price) * Double.valueOf(currentCoupon.discount) / 10);
                    order_price=newPrice;
                    tvFinalPrice.setText("实付金额：" + newPrice + "元");
                    Log.d("小c", "打折" + newPrice);
                    break;
                case 3: //抵金额
                    newPrice = String.format("%.2f", Double.parseDouble(data.price) - Double.valueOf(currentCoupon.cash));
                    order_price=newPrice;
                    tvFinalPrice.setText("实付金额：" + newPrice + "元");
                    Log.d("小c", "抵价" + newPrice);
                    break;
                // An unknown coupon type applies no coupon reduction.
                default:
                    newPrice = all_price;
                    break;
            }
        }
        if (couponBeanReceive != null) {
            // This result is always overwritten by the branch below. On its own it only ensures
            // couponBeanReceive is non-null. The isUserYouhuiquan branch applies the same check.
            price_inte = String.format("%.2f", Double.parseDouble(newPrice) - Double.valueOf(couponBeanReceive.integral) * 0.01);
        }
        if (isUserYouhuiquan && couponBeanReceive != null) {
            price_inte = String.format("%.2f", Double.parseDouble(newPrice) - Double.valueOf(couponBeanReceive.integral) * 0.01);
        } else {

            price_inte = newPrice;
        }
        // A negative result is clamped. For example, 3.00 − 500 × 0.01 = −2.00 becomes "0.0",
        // which sends the pay button down its zero-amount path.
        if(Double.valueOf(price_inte)<0){price_inte="0.0";}
        // This final assignment replaces the order_price written inside the coupon cases, so the
        // points adjustment is always included.
        order_price=price_inte;
        tvFinalPrice.setText("实付金额：" + price_inte + "元");
    }

    public void Coupon_Integral() {
        // Both requests send the stored user id, the sub id, the price and the type. Type 2 also
        // sends the doctor id. The response goes to onReceive_coupon.
        if (data.type == 2) {
            Api.service().couponcustomer_doc(DataShare.getSerializableObject(RegisterUserBean.class)._id, data.subId._id, data.price, data.type + "", "" + data.doctorId._id)
                    .compose(AsHttp.transformer("coupon"));
        } else {
            Api.service().couponcustomer(DataShare.getSerializableObject(RegisterUserBean.class)._id, data.subId._id, data.price, data.type + "")
                    .compose(AsHttp.transformer("coupon"));
        }
    }

    @Receive("coupon")
    public void onReceive_coupon(CouponBean bean) {
        couponBeanReceive = bean;
        // Here bean.integral is a string that is parsed. 500 points becomes "5.00".
        sintegral=String.format("%.2f", Double.valueOf(bean.integral)*0.01);
        Log.d("小c",data.order_exist+"**");
        // When order_exist is 1, the points line keeps what the "order_view" receiver showed from
        // the order's own integral.
        if(data.order_exist!=1) {
            tvYouhuiquanContent.setText("账户积分" + bean.integral + "可抵" + sintegral + "元");
        }
    }

    /**
     * A bottom dialog shows order_price. Both check marks start hidden. Tapping a row marks it,
     * sets payType and calls pay at once.
     */
    public void dialog_pay() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_pay, null);
        final Dialog dialog = new Dialog(this, R.style.Theme_Design_BottomSheetDialog);
        if (!isFinishing()) dialog.show();
        dialog.setContentView(contentView);
        Window window = dialog.getWindow();
        TextView tv_price = (TextView) contentView.findViewById(R.id.tv_price);
        tv_price.setText("" + order_price);
        View rl_btn_pay_ali = (View) contentView.findViewById(R.id.rl_btn_pay_ali);
        View rl_btn_pay_wx = (View) contentView.findViewById(R.id.rl_btn_pay_wx);
        final ImageView ivPayAli = (ImageView) contentView.findViewById(R.id.iv_pay_ali);
        final ImageView ivPayWx = (ImageView) contentView.findViewById(R.id.iv_pay_wx);
        ivPayAli.setVisibility(View.GONE);
        ivPayWx.setVisibility(View.GONE);
        rl_btn_pay_ali.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payType = "1";
                ivPayAli.setVisibility(View.VISIBLE);
                ivPayWx.setVisibility(View.GONE);
                pay();
            }
        });
        rl_btn_pay_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payType = "2";
                ivPayWx.setVisibility(View.VISIBLE);
                ivPayAli.setVisibility(View.GONE);
                pay();
            }
        });

        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(android.R.style.Animation_InputMethod);
            window.getDecorView().setPadding(0, 0, 0, 0);

            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
    }

    public void pay() {
        //优惠券ID
        String couponID = currentCoupon == null ? "" : currentCoupon._id;
        //订单号
        String orderID = data.number;
        //积分
        String integral = "";
        // Points are sent only when the flag is on and the coupon response has arrived. Otherwise
        // integral stays empty.
        if (isUserYouhuiquan) {
            if(couponBeanReceive!=null) {
                integral = couponBeanReceive.integral;
            }
        }
        // The price sent is the order's own amount, with presentPrice preferred, not order_price.
        // The reductions travel as the coupon id and the points.
        String price = data.price;
        if (!TextUtils.isEmpty(data.presentPrice)) {
            price = data.presentPrice;
        }
        // The progress dialog shown here is hidden in the pay callback, whatever the result.
        showDialog();
        new PayTask.PayTaskBuild()
                .setContext(this)
                .setNumber(orderID)
                .setCouponId(couponID)
                .setIntegral(integral)
                .setPayType(payType)
                .setPrice(price)
                .setSource(pay_source)
                .setPayListen(new OnPayListen() {
                    boolean isClose = false;

                    @Override
                    public void onCallBack(boolean success, int status) {
                        hideDialog();
                        // Both outcomes emit the close and order-list events. Only success
                        // finishes here directly and records the type-specific success event.
                        if (success) {
                            isClose = true;
                            finish();
                            Apollo.emit("CLOSE_APPOINTMENT_AND_GOTO_ORDERLIST");
                            Apollo.emit("SendToMainIndexOrder");
                            if (data.type == 1) {
                                UMengEventTools.order1PayS();
                            } else {
                                UMengEventTools.order2PayS();
                            }
                        } else {
                            Apollo.emit("CLOSE_APPOINTMENT_AND_GOTO_ORDERLIST");
                            Apollo.emit("SendToMainIndexOrder");
                        }
                    }
                })
                .build();
    }

    /**
     * Finishes this screen when any sender, including this class's pay callback, emits the close
     * event.
     */
    @Receive({"CLOSE_APPOINTMENT_AND_GOTO_ORDERLIST"})
    public void close(){
        finish();
    }
}
