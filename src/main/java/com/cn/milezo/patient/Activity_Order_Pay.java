/*
 * Shows an order confirmation screen for either an appointment order or a prescription order, lets
 * the user pick a coupon, toggle point redemption and choose a payment type, then starts payment
 * through PayTask. The intent's type extra picks the path: "2" loads prescription details, any
 * other value loads order details. Results arrive in @Receive handlers keyed by the same tags
 * passed to AsHttp.transformer. The order handler stores its bean in data and then requests coupon
 * data, which fills couponBeanReceive. jifenYouhuiquanPrice recomputes the shown price from
 * currentCoupon, isUserYouhuiquan and the points, while pay() sends the base price plus the coupon
 * id and points to PayTask.
 */
package com.cn.milezo.patient;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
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
import org.jaltafen.utils.share.DataShare;

import umeng.UMengEventTools;

@Deprecated
@LayoutId(R.layout.activity_order_pay)
public class Activity_Order_Pay extends BaseLangActivity {

    @BindView(R.id.titile)
    TextView titile;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.txt_right)
    TextView txtRight;
    @BindView(R.id.action_back)
    RelativeLayout actionBack;
    @BindView(R.id.tv_image_check)
    ImageView tvImageCheck;
    @BindView(R.id.tv_title_check)
    TextView tvTitleCheck;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_createtime)
    TextView tvCreatetime;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_id)
    TextView tvId;
    @BindView(R.id.iv_pay_wx)
    ImageView ivPayWx;
    @BindView(R.id.rl_pay_wx)
    RelativeLayout rlPayWx;
    @BindView(R.id.iv_pay_ali)
    ImageView ivPayAli;
    @BindView(R.id.rl_pay_ali)
    RelativeLayout rlPayAli;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.rl_btn_pay_wx)
    RelativeLayout rlBtnPayWx;
    @BindView(R.id.rl_btn_pay_ali)
    RelativeLayout rlBtnPayAli;
    @BindView(R.id.iv_ck_fen)
    ImageView ivCkFen;
    @BindView(R.id.rl_ck_fen)
    RelativeLayout rlCkFen;
    @BindView(R.id.tv_youhuiquan)
    TextView tvYouhuiquan;
    @BindView(R.id.tv_youhuiquan_content)
    TextView tvYouhuiquanContent;
    @BindView(R.id.rl_youhuiquan)
    RelativeLayout rlYouhuiquan;
    @BindView(R.id.iv_integral)
    ImageView ivIntegral;
    @BindView(R.id.rl_jifen)
    RelativeLayout rlJifen;
    @BindView(R.id.tv_final_price)
    TextView tvFinalPrice;

    /**
     * "1" is set by the rl_btn_pay_ali button and "2" by rl_btn_pay_wx; it starts as "1" to match
     * the checkmark shown in afterOnCreate, and pay() passes it to PayTask unchanged.
     */
    public String payType = "1";
    /**
     * Filled only by onReceive_coupon; supplies both the coupon list for the picker and the
     * account points used in price math and in pay().
     */
    private CouponBean couponBeanReceive;
    @BindView(R.id.lay_appointment)
    LinearLayout layAppointment;
    private boolean isFuzhen;
    private String id;
    /**
     * Holds the intent's type extra; "2" selects the prescription path both when loading and in
     * pay().
     */
    private String pay_source;
    private OrderViewBean data;
    /**
     * Sent as the order number on the prescription path, where data stays unset.
     */
    private String drugs_number;
    /**
     * Toggled by the rl_jifen row and forced on by receice; while true, jifenYouhuiquanPrice
     * subtracts points and pay() sends couponBeanReceive.integral.
     */
    private boolean isUserYouhuiquan = false;
    /**
     * Payable price before coupon and points, used by jifenYouhuiquanPrice when no coupon is
     * chosen.
     */
    String all_price;
    @BindView(R.id.tv_time_of_appointment)
    TextView tv_time_of_appointment;
    @BindView(R.id.txt_prescription)
    TextView txtPrescription;
    @BindView(R.id.txt_doctor_dname)
    TextView txtDoctorDname;
    @BindView(R.id.txt_visit_dname)
    TextView txtVisitDname;
    @BindView(R.id.txt_dtime)
    TextView txtDtime;
    @BindView(R.id.txt_dstatus)
    TextView txtDstatus;
    @BindView(R.id.lay_drugs)
    LinearLayout layDrugs;
    MedicinalDetailBean bean_medi;
    private CouponBeanData currentCoupon;
    /**
     * Index last chosen in the picker; 0 is the first list entry, and each other index maps to
     * coupon index - 1.
     */
    int currentCouponIndex;



    @Override
    public void afterOnCreate(@Nullable Bundle savedInstanceState) {

        titile.setText("订单确认");
        id = getIntent().getStringExtra("id");
        pay_source = getIntent().getStringExtra("type");
        drugs_number = getIntent().getStringExtra("source");
        isFuzhen = getIntent().getBooleanExtra("isFuzhen", false);
        ivPayAli.setVisibility(View.VISIBLE);
        ivPayWx.setVisibility(View.GONE);
        // Calls equals on the extra directly, so callers must always supply the type extra.
        if (pay_source.equals("2")) {
            request1();
            rlYouhuiquan.setVisibility(View.GONE);
        } else {
            request();
        }
        // throttleFirst lets the first tap through and drops the rest for 4000 ms, so quick double
        // taps start one payment instead of several.
        RxView.clicks(tvPay)
                .throttleFirst(4000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@NonNull Object o) throws Exception {
                        pay();
                    }
                });
    }

    /**
     * Handles "send_youhuiquan": shows the chosen coupon's name and turns point use on, but does
     * not recompute the price or set currentCoupon.
     */
    @Receive("send_youhuiquan")
    public void receice(CouponBeanData bean) {
        rlJifen.setVisibility(View.VISIBLE);
        tvYouhuiquan.setText(bean.name);
        isUserYouhuiquan = true;
        ivCkFen.setVisibility(View.VISIBLE);
        UMengEventTools.order3Pay();
    }

    /**
     * Handles "order_view" from request(): switches to the appointment layout and fills it from
     * the order bean.
     */
    @Receive("order_view")
    public void onReceive(OrderViewBean bean) {
        layAppointment.setVisibility(View.VISIBLE);
        layDrugs.setVisibility(View.GONE);
        rlJifen.setVisibility(View.VISIBLE);
        data = bean;
        tvName.setText(bean.subId.name);
        tvCreatetime.setText(bean.createDate);
        if (!TextUtils.isEmpty(bean.presentPrice)) {
            tvFinalPrice.setText(bean.presentPrice);
        } else {
            tvFinalPrice.setText(bean.price);
        }
        // Same fallback as the final price above: presentPrice when non-empty, else price, e.g.
        // presentPrice "" and price "50" gives "50".
        all_price = TextUtils.isEmpty(bean.presentPrice) ? bean.price : bean.presentPrice;
        tvTel.setText(bean.subId.mobile);
        tvId.setText(bean.number);
        tv_time_of_appointment.setText(bean.serverDate + " " + bean.timeSlot);
        tvAddress.setText(bean.subId.address);
        // Double.parseDouble throws on a null or non-numeric price; a valid value such as "99.5"
        // is shown as "99.50".
        tvPrice.setText(String.format("%.2f", Double.parseDouble(bean.price)));
        if (bean.type == 1) {
            UMengEventTools.order1Pay();
        } else {
            UMengEventTools.order2Pay();
        }
        // Must run after data is assigned, since Coupon_Integral reads the subId, price and type
        // from data.
        Coupon_Integral();
    }

    /**
     * Handles "drugs_details" from request1(): switches to the drugs layout; this path never calls
     * Coupon_Integral.
     */
    @Receive("drugs_details")
    public void onReceive(final MedicinalDetailBean bean) {
        bean_medi = bean;
        all_price = bean.price;
        rlJifen.setVisibility(View.VISIBLE);
        layAppointment.setVisibility(View.GONE);
        layDrugs.setVisibility(View.VISIBLE);
        // Status codes outside 0 to 7 fall through with no case, leaving txtDstatus unchanged.
        switch (bean.prescription_status) {
            case 0://待付款
                txtDstatus.setText("待支付");
                break;
            case 1://已取消
                txtDstatus.setText("已取消");
                break;
            case 2: //已支付
                txtDstatus.setText("已支付");
                break;
            case 3: //待评价
                txtDstatus.setText("待评价");
                break;
            case 4: //已完成
                txtDstatus.setText("已完成");
                break;
            case 5: //退款中
                txtDstatus.setText("退款中");
                break;
            case 6: //已退款
                txtDstatus.setText("已退款");
                break;
            case 7: //已发货
                txtDstatus.setText("已发货");
                break;
        }
        txtVisitDname.setText("" + bean.subId.name);
        txtDtime.setText(bean.serverDate + bean.timeSlot);
        txtDoctorDname.setText("" + bean.doctorId.name);
        txtPrescription.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean_medi != null) {
                    // Statuses 0, 1, 5 and 6 show a notice dialog instead of opening details;
                    // every other status opens the medicinal detail screen by appointment_number.
                    if (bean_medi.prescription_status == 0 || bean_medi.prescription_status == 1 || bean_medi.prescription_status == 5 || bean_medi.prescription_status == 6) {
                        new PutPatientDetailsDialog(v.getContext()).setTvContentText("支付前不能查看详情").show();
                    } else {
                        IntentUtils.goto_Activity_Medicinal_Detail(v.getContext(), bean.appointment_number);
                    }
                }
            }
        });
        tvPrice.setText(String.format("%.2f", Double.parseDouble(bean.price)));
    }

    /**
     * Passes the "order_view" tag, the same key the onReceive(OrderViewBean) handler listens on.
     */
    public void request() {
        Api.service().orderView(id).compose(AsHttp.<OrderViewBean>transformer("order_view"));
    }

    public void request1() {

        // Uses the "drugs_details" tag, matching the onReceive(MedicinalDetailBean) handler.
        Api.service().prescriptionView(id).compose(AsHttp.<MedicinalDetailBean>transformer("drugs_details"));

    }

    /**
     * Starts payment; returns silently if the matching detail bean has not arrived yet, so a tap
     * before loading does nothing.
     */
    public void pay() {
        String integral = "";
        // Points go out only when point use is on and coupon data has arrived; otherwise integral
        // stays an empty string.
        if (isUserYouhuiquan) {
            if (couponBeanReceive != null) {
                integral = couponBeanReceive.integral;
            }
        }
        String price;
        // The price sent is the undiscounted base, presentPrice when non-empty on the order path,
        // not the computed value shown in tvFinalPrice; the coupon and points travel separately as
        // the coupon id and integral.
        if (pay_source.equals("2")) {
            if (bean_medi == null) return;
            price = bean_medi.price;
        } else {
            if (data == null) return;
            price = data.price;
            if (!TextUtils.isEmpty(data.presentPrice)) {
                price = data.presentPrice;
            }
        }
        if (pay_source.equals("2")) {
            showDialog();
            new PayTask.PayTaskBuild()
                    .setContext(Activity_Order_Pay.this)
                    .setNumber(drugs_number)
                    .setCouponId(currentCoupon==null?"":currentCoupon._id)
                    .setIntegral(integral)
                    .setPayType(payType)
                    .setPrice(price)
                    .setSource(pay_source)
                    .setPayListen(new OnPayListen() {
                        // The loading dialog is hidden on both outcomes; only success closes the
                        // screen and emits CLOSE_APPOINTMENT_AND_GOTO_ORDERLIST.
                        @Override
                        public void onCallBack(boolean isSuccess, int paytype) {
                            hideDialog();
                            if (isSuccess) {
                                UMengEventTools.order3PayS();
                                finish();
                                Apollo.emit("CLOSE_APPOINTMENT_AND_GOTO_ORDERLIST");
                                IntentUtils.anims(Activity_Order_Pay.this);
                            }
                        }
                    }).build();
        } else {
            showDialog();
            new PayTask.PayTaskBuild()
                    .setContext(Activity_Order_Pay.this)
                    .setNumber(data.number)
                    .setCouponId(currentCoupon==null?"":currentCoupon._id)
                    .setIntegral(integral)
                    .setPayType(payType)
                    .setPrice(price)
                    .setSource(pay_source)
                    .setPayListen(new OnPayListen() {
                        @Override
                        public void onCallBack(boolean isSuccess, int paytype) {
                            hideDialog();
                            if (isSuccess) {
                                finish();
                                Apollo.emit("CLOSE_APPOINTMENT_AND_GOTO_ORDERLIST");
                                Apollo.emit("SendToMainIndexOrder");
                                if (data.type == 1) {
                                    UMengEventTools.order1PayS();
                                } else {
                                    UMengEventTools.order2PayS();
                                }
                                IntentUtils.anims(Activity_Order_Pay.this);
                            }
                        }
                    }).build();
        }
    }

    @OnClick({R.id.rl_youhuiquan, R.id.rl_jifen, R.id.rl_btn_pay_ali, R.id.rl_btn_pay_wx, R.id.action_back})
    @Override
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_youhuiquan:
                selectCoupon(view);
                break;
            case R.id.rl_jifen:
                // Flips point use, shows or hides its checkmark, then recomputes the displayed
                // price.
                isUserYouhuiquan = !isUserYouhuiquan;
                if (isUserYouhuiquan) {
                    ivCkFen.setVisibility(View.VISIBLE);
                } else {
                    ivCkFen.setVisibility(View.GONE);
                }
                jifenYouhuiquanPrice();
                break;

            case R.id.rl_btn_pay_ali:
                payType = "1";
                ivPayAli.setVisibility(View.VISIBLE);
                ivPayWx.setVisibility(View.GONE);
                break;
            case R.id.rl_btn_pay_wx:
                payType = "2";
                ivPayWx.setVisibility(View.VISIBLE);
                ivPayAli.setVisibility(View.GONE);
                break;
            case R.id.action_back:
                finish();
                IntentUtils.anims(this);
                break;
        }
    }

    int con_type = -1;
    int integral_type = -1;
    String coupon_name = "暂不使用优惠券";
    /**
     * price_con holds the price after coupon choice only; price_inte holds the price after points
     * and is what jifenYouhuiquanPrice displays.
     */
    String price_con;
    String price_inte;

    /**
     * Opens a bottom sheet with a LoopView listing the first entry followed by each coupon name;
     * confirming applies the choice through jifenYouhuiquanPrice.
     */
    public void selectCoupon(View v) {
        // Reset so that confirming without scrolling takes the index 0 branch and clears
        // currentCoupon.
        currentCouponIndex = 0;
        View layout = LayoutInflater.from(v.getContext()).inflate(R.layout.dialog_coupon, null);
        final Dialog dialog = new Dialog(v.getContext(), R.style.Theme_Design_BottomSheetDialog);
        // show() is skipped while the activity is finishing, to avoid showing a window for a
        // closing activity.
        if (!isFinishing()) {
            dialog.show();
        }
        dialog.setContentView(layout);
        Window window = dialog.getWindow();
        final LoopView loopView = dialog.findViewById(R.id.loopView);
        loopView.setNotLoop();
        TextView txt_cancel = layout.findViewById(R.id.txt_gender_cancel);
        TextView txt_confirm = layout.findViewById(R.id.txt_gender_confirm);
        final ArrayList<String> list = new ArrayList<>();
        list.add("暂不使用优惠券");
        // With no coupon data yet, returns before items or button handlers are set up.
        if (couponBeanReceive == null) {
            return;
        }
        for (CouponBeanData data : couponBeanReceive.coupon) {
            list.add(data.name);
        }

        txt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        txt_confirm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                tvYouhuiquan.setText("" + coupon_name);
                try {
                    // Index 0 clears the coupon, restores the name and resets the price from
                    // data.price or price_inte before recomputing.
                    if (currentCouponIndex == 0) {
                        currentCoupon = null;
                        con_type = -1;
                        coupon_name = list.get(0);
                        tvYouhuiquan.setText(coupon_name);
                        if (integral_type == -1) {
                            price_con = data.price;
                            tvPrice.setText("" + price_con);
                            tvFinalPrice.setText("" + price_con);
                        } else {
                            price_con = price_inte;
                            tvPrice.setText("" + price_inte);
                            tvFinalPrice.setText("" + price_inte);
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
                // Index 0 leaves currentCoupon as it was; the confirm handler clears it instead.
                if (index != 0) {
                    try {
                        // index 0 is the "no coupon" entry, so coupons are shifted by one
                        currentCoupon = couponBeanReceive.coupon.get(index - 1);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        // Places the sheet at the bottom, full width and wrap height, with no decor padding and
        // the input method slide animation.
        if (window != null) {
            //设置从底部弹出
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
     * Computes the displayed price in two steps: coupon first, then points at 0.01 per point,
     * clamped at zero.
     */
    public void jifenYouhuiquanPrice() {

        String price = null;

        if (currentCoupon != null) {
            // Type "1" subtracts cash from data.price, e.g. "100" minus "20" gives "80.00".
            if ("1".equals(currentCoupon.type)) {
                price = String.format("%.2f", Double.parseDouble(data.price) - Double.valueOf(currentCoupon.cash));
                tvPrice.setText("" + price);
                tvFinalPrice.setText("" + price);
            } else if ("2".equals(currentCoupon.type)) {
                // Type "2" treats discount as tenths, e.g. "100" times "8.5" / 10 gives "85.00".
                price = String.format("%.2f", (Double.parseDouble(data.price) * Double.valueOf(currentCoupon.discount) / 10));
                tvPrice.setText("" + price);
                tvFinalPrice.setText("" + price);
            }
        }else {
            // Without a coupon, starts from all_price, so presentPrice wins over price here.
            price=all_price;
        }

        if (couponBeanReceive != null) {
            price_inte = String.format("%.2f", Double.parseDouble(price) - Double.valueOf(couponBeanReceive.integral) * 0.01);
        }
        // e.g. price "80.00" and integral "500" gives 80 - 5 = "75.00"; with point use off, the
        // coupon price passes through unchanged.
        if (isUserYouhuiquan && couponBeanReceive != null) {
            price_inte = String.format("%.2f", Double.parseDouble(price) - Double.valueOf(couponBeanReceive.integral) * 0.01);
        } else {
            price_inte = price;
        }
        // Points larger than the price would go negative, so the result is clamped to "0.0".
        if (Double.valueOf(price_inte) < 0) {
            price_inte = ("0.0");
        }
        tvPrice.setText("" + price_inte);
        tvFinalPrice.setText("" + price_inte);

    }

    /**
     * Requests coupon and point data for the stored user, the order's patient, price and type,
     * tagged "coupon"; needs data loaded first.
     */
    public void Coupon_Integral() {
        Api.service().couponcustomer(DataShare.getSerializableObject(RegisterUserBean.class)._id, data.subId._id, data.price, data.type + "").compose(AsHttp.<CouponBean>transformer("coupon"));
    }

    double sintegral;

    @Receive("coupon")
    public void onReceive_coupon(CouponBean bean) {
        couponBeanReceive = bean;
        // Converts points to money at 0.01 each, rounded to two decimals, e.g. "1234" gives 12.34.
        sintegral = Double.valueOf(String.format("%.2f", Double.valueOf(bean.integral) * 0.01));
        tvYouhuiquanContent.setText("账户积分" + bean.integral + "可抵" + sintegral + "元");

    }

    /**
     * Closes this screen when any sender emits this event, including pay() after success.
     */
    @Receive("CLOSE_APPOINTMENT_AND_GOTO_ORDERLIST")
    public void close() {
        finish();
    }

}
