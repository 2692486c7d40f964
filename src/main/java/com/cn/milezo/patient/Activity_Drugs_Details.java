/*
 * Shows one drug order's details, fetched by the order number passed in the intent, and offers
 * actions that depend on the order's prescription_status. requestUI sends the request whose reply
 * arrives in onReceive, which fills the views, stores the order in data and then calls
 * Coupon_Integral. That second request's reply, in onReceive_coupon, supplies the coupon list and
 * the point balance. For status 0 the user picks a coupon and toggles points, and
 * jifenYouhuiquanPrice recomputes order_price from the shared fields currentCoupon,
 * couponBeanReceive, isUserYouhuiquan and all_price. The pay button then opens dialog_pay, and
 * pay() hands the order number, coupon id, points and pay type to PayTask.
 */
package com.cn.milezo.patient;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.cn.milezo.patient.bean.DrugsInfoBean;
import com.cn.milezo.patient.bean.RegisterUserBean;
import com.cn.milezo.patient.pay.OnPayListen;
import com.cn.milezo.patient.pay.PayTask;
import com.cn.milezo.patient.tool.UtilsApply;
import com.cn.milezo.patient.value.Api;
import com.cn.milezo.patient.value.StatusDescUtils;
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
import org.jaltafen.utils.http.SuchObsever;
import org.jaltafen.utils.log.D;
import org.jaltafen.utils.share.DataShare;

import umeng.UMengEventTools;

/**
 * 弃用
 */

@LayoutId(R.layout.activity_drugs_details)
@Deprecated
public class Activity_Drugs_Details extends BaseLangActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.titile)
    TextView titile;
    @BindView(R.id.action_back)
    RelativeLayout actionBack;
    @BindView(R.id.txt_call)
    TextView txt_call;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_doctor_name)
    TextView tvDoctorName;
    @BindView(R.id.tv_service_name)
    TextView tvServiceName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_drugs_price)
    TextView tvDrugsPrice;
    @BindView(R.id.tv_fried_drugs_price)
    TextView tvFriedDrugsPrice;
    @BindView(R.id.tv_freight)
    TextView tvFreight;
    @BindView(R.id.all_price)
    TextView allPrice;
    @BindView(R.id.tv_final_price)
    TextView tvFinalPrice;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_transaction_num)
    TextView tvTransactionNum;
    @BindView(R.id.lay_btn)
    LinearLayout layBtn;
    @BindView(R.id.lay_down)
    LinearLayout layDown;
    @BindView(R.id.lay_pay_time)
    LinearLayout layPayTime;
    @BindView(R.id.lay_appointment)
    LinearLayout layAppointment;
    @BindView(R.id.lay_deliver)
    LinearLayout layDeliver;
    @BindView(R.id.lay_collection)
    LinearLayout layCollection;
    @BindView(R.id.tv_pay_time)
    TextView tvPayTime;
    @BindView(R.id.tv_deliver_time)
    TextView tvDeliverTime;
    @BindView(R.id.tv_collect_time)
    TextView tvCollectTime;
    @BindView(R.id.lay_transaction)
    LinearLayout layTransaction;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.view_drugs)
    View viewDrugs;
    @BindView(R.id.rl_look_drugs)
    RelativeLayout rlLookDrugs;
    @BindView(R.id.tv_image_check)
    ImageView tvImageCheck;
    @BindView(R.id.tv_title_check)
    TextView tvTitleCheck;
    @BindView(R.id.tv_look_pres)
    TextView tvLookPres;
    @BindView(R.id.view_logistics)
    View viewLogistics;
    @BindView(R.id.rl_look_logistics)
    RelativeLayout rlLookLogistics;
    @BindView(R.id.lay_final_price)
    LinearLayout layFinalPrice;
    @BindView(R.id.txt_final_price)
    TextView txtFinalPrice;
    @BindView(R.id.lay_drugs)
    LinearLayout layDrugs;
    @BindView(R.id.tv_down_time)
    TextView tvDownTime;
    @BindView(R.id.tv_youhuiquan)
    TextView tvYouhuiquan;
    @BindView(R.id.rl_youhuiquan)
    RelativeLayout rlYouhuiquan;
    @BindView(R.id.iv_integral)
    ImageView ivIntegral;
    @BindView(R.id.tv_youhuiquan_content)
    TextView tvYouhuiquanContent;
    @BindView(R.id.iv_ck_fen)
    ImageView ivCkFen;
    @BindView(R.id.rl_ck_fen)
    RelativeLayout rlCkFen;
    @BindView(R.id.rl_jifen)
    RelativeLayout rlJifen;
    @BindView(R.id.txt_paytype)
    TextView txtPaytype;

    /**
     * Order returned by the details request; null until onReceive runs, which is why pay() checks
     * it before building a payment.
     */
    DrugsInfoBean data;

    /**
     * Order number read from the intent extra "number"; it keys both the details request and the
     * payment in pay().
     */
    String number;

    @OnClick(R.id.action_back)
    public void action_back(View v) {
        // The activity is finished first, then IntentUtils.anims is called with it.
        finish();
        IntentUtils.anims(this);//动画
    }

    @Override
    public void afterOnCreate(@Nullable Bundle savedInstanceState) {
        titile.setText("订单详情");
        // Read before requestUI because the request is built from it; a missing extra leaves it
        // null and null is what gets sent.
        number = getIntent().getStringExtra("number");
        requestUI();
        //拨打电话
        txt_call.setVisibility(View.VISIBLE);
        // The header call button is made visible and delegates to UtilsApply.createTelPhone with
        // the clicked view.
        txt_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UtilsApply.createTelPhone(v);
            }
        });
    }

    public void requestUI() {
        // The "drugs_details" tag matches the @Receive tag on onReceive, so the reply is handled
        // there rather than by a subscriber here.
        Api.service().drugsInfo(number).compose(AsHttp.transformer("drugs_details"));
    }

    /**
     * Fills the whole screen from the order and wires the buttons for its status. All later price
     * and payment logic reads the data field set here.
     */
    @Receive("drugs_details")
    public void onReceive(DrugsInfoBean bean){
        data = bean;
        layDrugs.setVisibility(View.VISIBLE);

        // The status is copied into order_type so that the switch below can branch on it.
        order_type = data.prescription_status;

        // Runs only after data is set, because the coupon request reads data.subId and data.price.
        Coupon_Integral();
        String type = StatusDescUtils.status2DescByDrugs(bean.prescription_status);
        tvStatus.setText("" + type);
        tvTime.setText(data.serverDate + "   " + data.timeSlot);
        tvDoctorName.setText("" + data.doctorId.name);
        tvServiceName.setText("" + data.subId.name);
        tvPhone.setText("" + data.subId.mobile);
        tvAddress.setText(data.subId.city + data.subId.area + data.subId.address);
        tvDrugsPrice.setText("" + data.medicinePrice);
        tvFriedDrugsPrice.setText("" + data.boilMoney);
        tvFreight.setText("" + data.postage);
        allPrice.setText("" + data.price);
        tvFinalPrice.setText("实付金额：" + data.price + "元");
        tvOrderNum.setText("" + data.number);

        // order_price is the amount the pay dialog shows and the zero check tests; all_price keeps
        // the undiscounted total as the base used when no coupon is picked.
        order_price = data.price;
        all_price = bean.price;

        // A non-empty payNumber shows the transaction row with that number; an empty string hides
        // the row.
        if (!"".equals(data.payNumber)){
            layTransaction.setVisibility(View.VISIBLE);
            tvTransactionNum.setText("" + data.payNumber);
        }else{
            layTransaction.setVisibility(View.GONE);
        }

        // An order marked order_exist == 1 hides the coupon and points rows and shows presentPrice
        // with the pay method. A payType of 0, 1 or 2 maps to a label, and any other value leaves
        // txtPaytype unchanged.
        if (data.order_exist == 1){
            rlYouhuiquan.setVisibility(View.GONE);
            rlJifen.setVisibility(View.GONE);
            layFinalPrice.setVisibility(View.VISIBLE);
            txtFinalPrice.setText(data.presentPrice);
            switch (data.payType){
                case 0:
                    txtPaytype.setText("其他支付");
                    break;
                case 1:
                    txtPaytype.setText("支付宝支付");
                    break;
                case 2:
                    txtPaytype.setText("微信支付");
                    break;
            }
        }
        // Hidden by default; lookPres shows it again for the statuses that need it.
        tvLookPres.setVisibility(View.GONE);
        // Each case shows the rows and buttons for one status. Statuses with no case, such as 1,
        // keep only the common fields set above.
        switch (order_type){
            case 0:
                // Status 0 is the only branch that wires the coupon picker, the points toggle and
                // payment.
                tvFinalPrice.setVisibility(View.VISIBLE);
                tvPay.setVisibility(View.VISIBLE);
                viewDrugs.setVisibility(View.GONE);
                viewLogistics.setVisibility(View.GONE);
                //选择优惠券
                rlYouhuiquan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The picker opens only while order_exist is 0, so an order marked
                        // existing keeps its recorded coupon.
                        if (data.order_exist == 0){
                            selectCoupon(v);
                        }
                    }
                });
                //选择积分
                rlJifen.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The flag flips on every tap, even when order_exist is not 0, and pay()
                        // reads it later to decide whether to send points.
                        isUserYouhuiquan = !isUserYouhuiquan;
                        if (data.order_exist == 0){
                            if (isUserYouhuiquan){
                                ivCkFen.setVisibility(View.VISIBLE);
                            }else{
                                ivCkFen.setVisibility(View.GONE);
                            }
                            jifenYouhuiquanPrice();
                        }
                    }
                });

                // For an order marked existing, presentPrice replaces price as both the displayed
                // and the payable amount.
                if (data.order_exist == 1){
                    tvFinalPrice.setText("实付金额：" + data.presentPrice + "元");
                    order_price = data.presentPrice;

                    if ("".equals(data.couponId)){
                        tvYouhuiquan.setText("暂不使用优惠券");
                    }else{
                        tvYouhuiquan.setText(""+data.couponId);
                    }

                    if (data.integral > 0){
                        try {
                            // Points convert at 1:0.01, so 250 points give 2.5, which is formatted
                            // as "2.50".
                            sintegral = String.format("%.2f", data.integral * 0.01);//币转为现金积分抵现 需要1:0.01
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                        tvYouhuiquanContent.setText("账户积分" + data.integral + "可抵"+sintegral+"元");
                        ivCkFen.setVisibility(View.VISIBLE);
                    }
                }

                // After a click gets through, further clicks are ignored for 4000 ms, which keeps
                // a double tap from starting two payments.
                RxView.clicks(tvPay)
                        .throttleFirst(4000, TimeUnit.MILLISECONDS)
                        .subscribe(new Consumer<Object>() {
                            @Override
                            public void accept(@NonNull Object o) throws Exception {
                                //支付
                                if (order_price.equals("0.0") || order_price.equals("0.00")){
                                    D.show("支付成功！");
                                    // A free order skips the method dialog; pay() is called with
                                    // payType "0" instead of "1" or "2".
                                    payType = "0";
                                    pay();
                                }else{
                                    dialog_pay();
                                }
                            }
                        });

                rlLookDrugs.setVisibility(View.GONE);
                rlLookLogistics.setVisibility(View.GONE);

                break;
            case 2:
                // Status 2 adds the drug-detail link and the order and payment times, without the
                // delivery or collection rows.
                rlLookDrugs.setVisibility(View.VISIBLE);
                rlLookDrugs.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        IntentUtils.goto_Activity_Medicinal_Detail(Activity_Drugs_Details.this, data._id);
                    }
                });
                layDown.setVisibility(View.VISIBLE);
                layPayTime.setVisibility(View.VISIBLE);
                tvDownTime.setText(""+data.created_at);
                tvPayTime.setText(""+data.payTime);
                break;
            case 3:
                rlLookDrugs.setVisibility(View.VISIBLE);
                rlLookDrugs.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        IntentUtils.goto_Activity_Medicinal_Detail(Activity_Drugs_Details.this, data._id);
                    }
                });
                rlLookLogistics.setVisibility(View.GONE);
                tvPay.setVisibility(View.VISIBLE);
                // Status 3 reuses tvPay as the evaluation button with the order number.
                tvPay.setText("评价订单");
                visitTime();
                tvPay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        IntentUtils.goto_Medicinal_Eval(Activity_Drugs_Details.this, data.number);
                    }
                });
                // With visit_exits == 1 the prescription link is shown; otherwise tvFinalPrice
                // becomes the after-sales button.
                if (data.visit_exits == 1){
                    lookPres();
                }else{
                    tvFinalPrice.setVisibility(View.VISIBLE);
                    tvFinalPrice.setText("申请售后");
                    tvFinalPrice.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            IntentUtils.goto_Drugs_Problem_Commit(Activity_Drugs_Details.this, data.number, data.created_at);
                        }
                    });
                }
                break;
            case 4:
                // Status 4 shows the full timeline and a red prescription button, which is made
                // visible only when visit_exits is 1.
                visitTime();
                tvLookPres.setBackgroundResource(R.color.red);
                tvLookPres.setTextColor(Color.WHITE);
                rlLookDrugs.setVisibility(View.VISIBLE);
                rlLookDrugs.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        IntentUtils.goto_Activity_Medicinal_Detail(Activity_Drugs_Details.this, data._id);
                    }
                });
                rlLookLogistics.setVisibility(View.GONE);
                if (data.visit_exits == 1){
                    lookPres();
                }
                break;
            case 5:
                // Statuses 5 and 6 show only the timeline.
                visitTime();
                break;
            case 6:
                visitTime();
                break;
            case 7:
                // Status 7 shows the drug and logistics links, and tvPay becomes the
                // confirm-receipt button that opens confirm_harvest.
                visitTime();
                rlLookDrugs.setVisibility(View.VISIBLE);
                rlLookDrugs.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        IntentUtils.goto_Activity_Medicinal_Detail(Activity_Drugs_Details.this, data._id);
                    }
                });
                rlLookLogistics.setVisibility(View.VISIBLE);
                rlLookLogistics.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        IntentUtils.goto_Wuliu(Activity_Drugs_Details.this, data.number);
                    }
                });
                tvPay.setVisibility(View.VISIBLE);
                tvPay.setText("确认收货");
                tvPay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        confirm_harvest(view, data);
                    }
                });


                // The after-sales text and visibility are set only when visit_exits is not 1, but
                // the click listener below is attached in both cases.
                if (data.visit_exits != 1){
                    tvFinalPrice.setVisibility(View.VISIBLE);
                    tvFinalPrice.setText("申请售后");
                }
                tvFinalPrice.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        IntentUtils.goto_Drugs_Problem_Commit(Activity_Drugs_Details.this, data.number, data.created_at);
                    }
                });

                // Runs after visitTime has shown the collection row, so for status 7 that row ends
                // up hidden.
                layCollection.setVisibility(View.GONE);
                break;
            case 8:
                // Status 8 always shows the red prescription button and both the drug and
                // logistics links.
                visitTime();
                rlLookDrugs.setVisibility(View.VISIBLE);
                tvLookPres.setBackgroundResource(R.color.red);
                tvLookPres.setTextColor(Color.WHITE);
                lookPres();
                rlLookDrugs.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        IntentUtils.goto_Activity_Medicinal_Detail(Activity_Drugs_Details.this, data._id);
                    }
                });
                rlLookLogistics.setVisibility(View.VISIBLE);
                rlLookLogistics.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        IntentUtils.goto_Wuliu(Activity_Drugs_Details.this, data.number);
                    }
                });
                break;
        }
    }

    /**
     * Shows all four timeline rows and writes created_at, payTime, issueTime and receivedTime into
     * them. It needs data to be set.
     */
    public void visitTime(){
        layDown.setVisibility(View.VISIBLE);
        layPayTime.setVisibility(View.VISIBLE);
        layDeliver.setVisibility(View.VISIBLE);
        layCollection.setVisibility(View.VISIBLE);
        tvDownTime.setText(""+data.created_at);
        tvPayTime.setText("" + data.payTime);
        tvDeliverTime.setText("" + data.issueTime);
        tvCollectTime.setText("" + data.receivedTime);
    }

    /**
     * Shows the prescription button and makes it pass the order number to
     * IntentUtils.goto_Drugs_Problem_Details.
     */
    public void lookPres(){
        tvLookPres.setVisibility(View.VISIBLE);
        tvLookPres.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentUtils.goto_Drugs_Problem_Details(Activity_Drugs_Details.this, data.number);
            }
        });
    }

    /**
     * Picker position last chosen in selectCoupon: 0 means no coupon, and any n > 0 means coupon
     * n-1 of couponBeanReceive.coupon.
     */
    int currentCouponIndex;
    public void Coupon_Integral(){
        // Asks for the coupons usable by the stored user at this sub's price. The reply tagged
        // "coupon" reaches onReceive_coupon, and the "4" matches the source that pay() sends.
        String customerId = DataShare.getSerializableObject(RegisterUserBean.class)._id;
        String subId = data.subId._id;
        String price = data.price;
        Api.service().couponcustomer(customerId, subId, price, "4").
                compose(AsHttp.transformer("coupon"));

    }
    public void selectCoupon(final View view){
        // Reset on every opening, so confirming without scrolling means no coupon.
        currentCouponIndex = 0;
        final View contentView = LayoutInflater.from(view.getContext()).inflate(R.layout.dialog_coupon, null);
        final Dialog dialog = new Dialog(view.getContext(), R.style.Theme_Design_BottomSheetDialog);
        // The dialog is shown only while the activity is not finishing; its content is set
        // afterwards either way.
        if (!isFinishing()){
            dialog.show();
        }
        dialog.setContentView(contentView);
        Window window = dialog.getWindow();

        final LoopView loopView = (LoopView) dialog.findViewById(R.id.loopView);
        // setNotLoop is called on the wheel before any items are set.
        loopView.setNotLoop();
        final TextView txt_gender_cancel = (TextView) contentView.findViewById(R.id.txt_gender_cancel);
        final TextView txt_gender_confirm = (TextView) contentView.findViewById(R.id.txt_gender_confirm);

        final ArrayList<String> list = new ArrayList<>();
        // Index 0 is the no-coupon entry, which shifts every coupon one place down in the list.
        list.add("暂不使用优惠券");

        // If the coupon reply has not arrived, the dialog gets no items, no buttons and no window
        // layout.
        if (couponBeanReceive != null) {
            for (CouponBeanData item : couponBeanReceive.coupon) {
                list.add(item.name);
            }

            txt_gender_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            txt_gender_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Shows the name from the last wheel selection; the branches below may
                    // overwrite it.
                    tvYouhuiquan.setText("" + coupon_name);
                    try {
                        // Choosing no coupon clears currentCoupon and con_type and first restores
                        // the price. integral_type decides whether that is data.price or the
                        // points-reduced price_inte.
                        if (currentCouponIndex == 0) {
                            currentCoupon = null;
                            con_type = -1;
                            coupon_name = list.get(0);
                            tvYouhuiquan.setText(coupon_name);

                            if (integral_type == -1) {
                                price_con = data.price;
                                order_price = price_con;
                                tvFinalPrice.setText("实付金额：" + price_con + "元");
                            }else{
                                price_con = price_inte;
                                order_price = price_con;
                                tvFinalPrice.setText("实付金额" + price_inte + "元");
                            }

                            // Recomputes from all_price with the current points choice, so its
                            // result replaces the price set just above.
                            jifenYouhuiquanPrice();
                        } else {
                            // A non-zero index recomputes only if onItemSelected found a coupon at
                            // index-1.
                            if(currentCoupon != null) {
                                jifenYouhuiquanPrice();
                            }

                        }
                    }catch (Exception e){
                        e.printStackTrace();

                    }
                    dialog.dismiss();
                }
            });
            loopView.setItems(list);
            loopView.setListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    // Tracks the wheel live. Index 0 leaves currentCoupon as it was; only
                    // confirming at 0 clears it.
                    currentCouponIndex = index;
                    coupon_name = list.get(index);
                    if (index != 0) {
                        try {
                            // Index 2, for example, maps to coupon 1, because index 0 is the
                            // placeholder.
                            currentCoupon = couponBeanReceive.coupon.get(index - 1);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                }
            });

            // Stretches the dialog to full width at the bottom with no padding, so it sits like a
            // bottom sheet.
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

    }

    /**
     * Coupon chosen in the picker, or null for none. It drives jifenYouhuiquanPrice and the coupon
     * id sent by pay().
     */
    private CouponBeanData currentCoupon;
    String coupon_name = "暂不使用优惠券";
    /**
     * Reset to -1 when no coupon is chosen.
     */
    int con_type = -1;//抵用券优惠类型

    /**
     * Compared with -1 in selectCoupon to choose between data.price and price_inte.
     */
    int integral_type = -1;

    /**
     * Coupon list and point balance from the "coupon" reply; null until it arrives, and several
     * paths check for that.
     */
    private CouponBean couponBeanReceive;
    @Receive("coupon")
    public void onReceive_coupon(CouponBean bean){
        // Stored before the points text is built, so the picker and price logic can use it even if
        // parsing fails.
        couponBeanReceive = bean;

        try {
            // A non-numeric integral string throws NumberFormatException, which is caught, so
            // sintegral keeps its earlier value.
            sintegral = String.format("%.2f", Double.valueOf(bean.integral) * 0.01);//币转为现金积分抵现 需要1:0.01
        }catch (NumberFormatException e){
            e.printStackTrace();
        }

        tvYouhuiquanContent.setText("账户积分" + bean.integral + "可抵"+sintegral+"元");
    }

    /**
     * Tracks whether points are applied; it starts false and is flipped by the points row.
     */
    private boolean isUserYouhuiquan = false;//默认不使用积分

    String sintegral;
    int order_type = -1;
    /**
     * Payable amount as text; the pay dialog shows it and the free-order check compares it.
     */
    String order_price;
    String price_con;//抵用券优惠后的价格
    String price_inte;//积分抵现后价格
    String all_price;//总金额

    /**
     * Recomputes the payable amount: coupon first, then points, then a floor at zero. For example,
     * price 100 with a type 1 coupon of cash 20 gives 80.00, and 500 points then lower it to
     * 75.00.
     */
    public void jifenYouhuiquanPrice(){

        String zprice = null;

        if (currentCoupon != null) {
            // Type "1" subtracts cash: "100.00" minus "20" gives "80.00".
            if ("1".equals(currentCoupon.type)) {
                zprice = String.format("%.2f", Double.parseDouble(data.price) - Double.valueOf(currentCoupon.cash));
                order_price = zprice;
                tvFinalPrice.setText("实付金额：" + zprice + "元");
            }else if ("2".equals(currentCoupon.type)){
                // Type "2" multiplies by discount/10: "100.00" at discount "8" gives 100*8/10 =
                // "80.00".
                zprice = String.format("%.2f", Double.parseDouble(data.price) * Double.valueOf(currentCoupon.discount) / 10);
                order_price = zprice;
                tvFinalPrice.setText("实付金额" + zprice + "元");
            }
        }else{
            // With no coupon the base is all_price, the order total copied in onReceive.
            zprice = all_price;
        }

        if(couponBeanReceive != null){
            price_inte = String.format("%.2f",Double.parseDouble(zprice) - Double.valueOf(couponBeanReceive.integral) * 0.01);//转为现金积分抵现 需要1:0.01
        }

        // This assignment overrides the one just above: points are subtracted only when the toggle
        // is on and the coupon reply exists, otherwise the coupon price is kept.
        if(isUserYouhuiquan && couponBeanReceive != null){
            price_inte = String.format("%.2f",Double.parseDouble(zprice) - Double.valueOf(couponBeanReceive.integral) * 0.01);//转为现金积分抵现 需要1:0.01
        }else{
            price_inte = zprice;
        }

        // A negative amount, such as 80 minus 10000 points (100), becomes "0.0", which the pay
        // button treats as free.
        if(Double.valueOf(price_inte) < 0){
            price_inte = "0.0";
        }

        order_price = price_inte;
        tvFinalPrice.setText("实付金额：" + price_inte + "元");

    }

    /**
     * Bottom-sheet picker for the pay method that shows order_price. Tapping either method sets
     * payType and calls pay() at once, with no separate confirm step.
     */
    public void dialog_pay(){
        View contentView = LayoutInflater.from(Activity_Drugs_Details.this).inflate(R.layout.dialog_pay, null);
        final Dialog dialog = new Dialog(Activity_Drugs_Details.this, R.style.Theme_Design_BottomSheetDialog);
        if (!isFinishing()){
            dialog.show();
        }
        dialog.setContentView(contentView);
        Window window = dialog.getWindow();

        TextView tv_price = (TextView) contentView.findViewById(R.id.tv_price);
        tv_price.setText(""+order_price);
        View rl_btn_pay_ali = (View) contentView.findViewById(R.id.rl_btn_pay_ali);
        View rl_btn_pay_wx = (View) contentView.findViewById(R.id.rl_btn_pay_wx);
        final ImageView ivPayAli = (ImageView) contentView.findViewById(R.id.iv_pay_ali);
        final ImageView ivPayWx = (ImageView) contentView.findViewById(R.id.iv_pay_wx);
        // Both check marks start hidden; a tap shows one and hides the other.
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

    /**
     * Method code sent to PayTask: "1" and "2" as noted, and "0" for the free-order path.
     */
    public String payType = "1";//1支付宝支付，2微信支付

    /**
     * Builds a payment for the current order. It does nothing if the details have not loaded, and
     * on either result it finishes this screen.
     */
    public void pay() {

        if(data != null){
            String payIntegral = "";
            // Points are sent only when the toggle is on and the coupon reply has loaded;
            // otherwise an empty string is sent.
            if (isUserYouhuiquan) {
                if (couponBeanReceive != null) {
                    payIntegral = couponBeanReceive.integral;
                }
            }
            // The price sent is the order's listed price; the coupon id and points are passed as
            // separate fields.
            String thrPrice = data.price;
            // The progress dialog is hidden in the pay callback below.
            showDialog();
            new PayTask.PayTaskBuild().setContext(Activity_Drugs_Details.this)
                    .setNumber(number)
                    .setCouponId(currentCoupon == null ? "" : currentCoupon._id)
                    .setIntegral(payIntegral)
                    .setPayType(payType)
                    .setPrice(thrPrice)
                    .setSource("4")
                    .setPayListen(new OnPayListen() {
                        @Override
                        public void onCallBack(boolean success, int payStatus) {
                            hideDialog();
                            // On success the event "CLOSE_APPOINTMENT_AND_GOTO_ORDERLIST" is
                            // emitted after the screen finishes; on failure the screen only
                            // finishes.
                            if (success) {
                                UMengEventTools.order3PayS();
                                finish();
                                Apollo.emit("CLOSE_APPOINTMENT_AND_GOTO_ORDERLIST");
                            } else {
                                finish();
                            }
                        }
                    }).build();
        }

    }

    //确认收货
    private void confirm_harvest(final View view, final DrugsInfoBean item){
        // Confirm-receipt dialog for the given order. It reuses the dialog_tel_phone layout,
        // replacing its title and message text.
        final View contentView = LayoutInflater.from(view.getContext()).inflate(R.layout.dialog_tel_phone, null);
        final Dialog dialog = new Dialog(view.getContext(), R.style.Theme_Design_BottomSheetDialog);
        if (!isFinishing()) {
            dialog.show();
        }
        dialog.setContentView(contentView);

        final TextView txt_title = (TextView) contentView.findViewById(R.id.txt_title);
        final TextView tv_cancel = (TextView) contentView.findViewById(R.id.txt_cancel);
        final TextView tv_confirm = (TextView) contentView.findViewById(R.id.txt_confirm);
        final TextView txt_call = (TextView) contentView.findViewById(R.id.txt_call);
        txt_title.setText("温馨提示");
        txt_call.setText("确认收货？");
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts the order number and the stored user id; both outcomes hide the progress
                // dialog and dismiss this one.
                showDialog();
                AsHttp.create().url("https://api.patient-service.example/v1/prescription/obtain").
                        parms("number",item.number).
                        parms("customerId", DataShare.getSerializableObject(RegisterUserBean.class)._id).
                        subscribe(new SuchObsever<String>() {
                            @Override
                            public void accept(String s) throws Exception {
                                hideDialog();
                                finish();
                                D.show("确认收货成功");
                                //通知刷新订单
                                Apollo.emit("refresh_drugs_order");
                                dialog.dismiss();
                            }

                            @Override
                            public void onError(Throwable e) {
                                hideDialog();
                                dialog.dismiss();
                                // The error's message is passed to D.show and this screen stays
                                // open.
                                D.show("" + e.getMessage());
                            }
                        });

            }
        });
    }

    /**
     * Other screens can close this one by emitting "finish_drugs_details".
     */
    @Receive("finish_drugs_details")
    public void onReceive_finish(){
        finish();
    }
}
