/*
 * Shows one appointment order, fetched by the order number passed in the launching intent, and
 * offers actions that depend on the order's state. request() asks the service for the order under
 * the "order_details" tag, the same tag carried by @Receive on onReceive. onReceive fills the text
 * fields, shows or hides sections from the returned values, then calls click() to set up the three
 * bottom buttons for the order's state. Button handlers read the stored order in data when tapped;
 * cancelling goes through a confirmation dialog and then fetches the order again. Rebooking
 * fetches the doctor's details under "doctor_details", and onReceive1 passes them to again(),
 * which opens the booking screen that matches the doctor's type.
 */
package com.cn.milezo.patient;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.milezo.patient.base.BaseLangActivity;
import com.cn.milezo.patient.bean.DoctorListBean;
import com.cn.milezo.patient.bean.DoctorViewBean;
import com.cn.milezo.patient.bean.DownOrderBean;
import com.cn.milezo.patient.bean.OrderDetailsBean;
import com.cn.milezo.patient.bean.RegisterUserBean;
import com.cn.milezo.patient.dialog.JpushSelectContentLongDialog;
import com.cn.milezo.patient.dialog.PutPatientDetailsDialog;
import com.cn.milezo.patient.tool.UtilsApply;
import com.cn.milezo.patient.value.Api;
import com.lorsalix.apollo.core.annotations.Receive;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.jaltafen.utils.base.LayoutId;
import org.jaltafen.utils.http.AsHttp;
import org.jaltafen.utils.log.D;
import org.jaltafen.utils.share.DataShare;

/**
 * 订单详情
 */
@LayoutId(R.layout.activity_order_details)
public class Activity_Order_Details extends BaseLangActivity {

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_right)
    TextView txtRight;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.action_back)
    RelativeLayout actionBack;
    @BindView(R.id.titile)
    TextView titile;
    @BindView(R.id.txt_status)
    TextView txtStatus;
    @BindView(R.id.txt_call)
    TextView txtCall;
    @BindView(R.id.txt_back)
    TextView txtBack;
    @BindView(R.id.txt_type)
    TextView txtType;
    @BindView(R.id.txt_phone)
    TextView txtPhone;
    @BindView(R.id.txt_about_money)
    TextView txtAboutMoney;
    @BindView(R.id.txt_doctor_name)
    TextView txtDoctorName;
    @BindView(R.id.txt_department)
    TextView txtDepartment;
    @BindView(R.id.txt_hospital)
    TextView txtHospital;
    @BindView(R.id.txt_see_name)
    TextView txtSeeName;
    @BindView(R.id.txt_time)
    TextView txtTime;
    @BindView(R.id.txt_address)
    TextView txtAddress;
    @BindView(R.id.txt_price)
    TextView txtPrice;
    @BindView(R.id.txt_Coupon)
    TextView txtCoupon;
    @BindView(R.id.txt_integral)
    TextView txtIntegral;
    @BindView(R.id.txt_total_price)
    TextView txtTotalPrice;
    @BindView(R.id.txt_order_number)
    TextView txtOrderNumber;
    @BindView(R.id.txt_order_time)
    TextView txtOrderTime;
    @BindView(R.id.txt_see_doctor)
    TextView txtSeeDoctor;
    @BindView(R.id.txt_pay_mode)
    TextView txtPayMode;
    @BindView(R.id.txt_pay_time)
    TextView txtPayTime;
    @BindView(R.id.txt_start_time)
    TextView txtStartTime;
    @BindView(R.id.txt_case_time)
    TextView txtCaseTime;
    @BindView(R.id.lay_see_look)
    LinearLayout laySeeLook;
    @BindView(R.id.lay_time)
    LinearLayout layTime;
    @BindView(R.id.lay_case_time)
    LinearLayout layCaseTime;
    @BindView(R.id.lay_money)
    LinearLayout layMoney;

    @BindView(R.id.lay_phone)
    LinearLayout layPhone;
    @BindView(R.id.lay_doctor_name)
    LinearLayout layDoctorName;
    @BindView(R.id.lay_start_time)
    LinearLayout layStartTime;
    @BindView(R.id.lay_img)
    LinearLayout layImg;

    @BindView(R.id.btn1)
    TextView btn1;
    @BindView(R.id.btn2)
    TextView btn2;
    @BindView(R.id.btn3)
    TextView btn3;
    @BindView(R.id.tv_title_check)
    TextView tvTitleCheck;
    @BindView(R.id.tv_image_check)
    ImageView tvImageCheck;


    /**
     * Order number read from the launching intent; used for fetching, cancelling and condition
     * updates, while pay and evaluate use data.number from the reply.
     */
    String number;
    /**
     * Latest order received in onReceive; null until the first reply arrives, and read by button
     * handlers at tap time rather than at setup time.
     */
    OrderDetailsBean data;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.txt_invoice_type)
    TextView txtInvoiceType;
    @BindView(R.id.txt_invoice_look)
    TextView txtInvoiceLook;
    @BindView(R.id.lay_bottom)
    LinearLayout layBottom;

    /**
     * Closes the screen first, then applies IntentUtils.anims to the finishing activity.
     */
    @OnClick(R.id.action_back)
    public void action_back(View view) {
        finish();
        IntentUtils.anims(this);
    }

    @BindView(R.id.lay_coupon)
    LinearLayout layCoupon;
    @BindView(R.id.lay_integral)
    LinearLayout layIntegral;

    @BindView(R.id.txt_invoice_title)
    TextView txtInvoiceTitle;
    @BindView(R.id.txt_invoice_phone)
    TextView txtInvoicePhone;
    //电子邮箱
    @BindView(R.id.txt_invoice_mails)
    TextView txtInvoiceMails;
    @BindView(R.id.txt_invoice_mails1)
    TextView txtInvoiceMails1;

    @BindView(R.id.lay_invoice_phone)
    LinearLayout layInvoicePhone;
    @BindView(R.id.lay_invoice_mails)
    LinearLayout layInvoiceMails;
    @BindView(R.id.lay_invoice)
    LinearLayout layInvoice;
    @BindView(R.id.lay_look)
    LinearLayout layLook;
    @BindView(R.id.lay_pay)
    LinearLayout layPay;



    @Override
    public void afterOnCreate(@Nullable Bundle savedInstanceState) {
        titile.setText("订单详情");
        // Must be read before request(), which sends this value as the order number.
        number = getIntent().getStringExtra("number");
        request();
        // The call action starts hidden in the layout and is shown here; a tap hands the view to
        // UtilsApply.createTelPhone.
        txtCall.setVisibility(View.VISIBLE);
        txtCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UtilsApply.createTelPhone(view);
            }
        });
        // Removes any stored DownOrderBean from DataShare each time this screen is created.
        DataShare.clean(DownOrderBean.class);
    }

    /**
     * The reply is routed by the "order_details" tag to onReceive; the same call runs again from
     * onResume and after a successful cancel.
     */
    public void request() {
        Api.service().OrderDetails(number).compose(AsHttp.<OrderDetailsBean>transformer("order_details"));
    }

    /**
     * Runs for each order reply, so every branch sets visibility explicitly where it can; views it
     * never touches keep whatever an earlier reply left.
     */
    @Receive("order_details")
    public void onReceive(OrderDetailsBean bean) {
        this.data = bean;


        // A state 0 order of type 1 has no hospital yet, so a waiting notice replaces the name;
        // otherwise an empty hosLibraryName leaves the previous text in place.
        if (data.state == 0 && bean.type == 1) {
            txtHospital.setText("等待医生接单");
        } else {
            if (!"".equals(bean.hosLibraryName)) {
                txtHospital.setText("" + bean.hosLibraryName);
            }
        }

        // Physiotherapy orders show a label instead of an amount and hide the whole money section.
        if (bean.physiotherapy == 1) {
            txtAboutMoney.setText("理疗预约");
            txtAboutMoney.setTextColor(0xff353535);
            layMoney.setVisibility(View.GONE);
        } else {
            // Concatenating into a string prints a null price as "null" rather than failing; the
            // same holds for every "" + field below.
            txtAboutMoney.setText("预约金额：¥ " + bean.price);
            layMoney.setVisibility(View.VISIBLE);

        }
        txtType.setText("" + bean.serverType);
        // The sex is appended only when it is a specific value and the order is not type 2, e.g.
        // occupation "X" with sex "男" shows "X ( 男 )".
        if ("全部".equals(bean.doctorSex) || bean.type == 2) {
            txtDepartment.setText("" + bean.occupation);
        } else {
            txtDepartment.setText(bean.occupation+" ( "+bean.doctorSex+" )");
        }
        // Type 2 orders name a chosen doctor, so the doctor row replaces the customer phone row.
        if (bean.type == 2) {
            layPhone.setVisibility(View.GONE);
            layDoctorName.setVisibility(View.VISIBLE);
            txtDoctorName.setText("" + bean.doctorName);
        } else {
            txtPhone.setText("" + bean.customerMobile);
        }
        // The row is hidden only when the amount is exactly the string "0.00"; a value such as "0"
        // or "0.0" would still show it.
        if ("0.00".equals(bean.integralMoney)) {
            layIntegral.setVisibility(View.GONE);
        } else {
            layIntegral.setVisibility(View.VISIBLE);
        }
        if ("0.00".equals(bean.couponMondy)) {
            layCoupon.setVisibility(View.GONE);
        } else {
            layCoupon.setVisibility(View.VISIBLE);
        }

        txtStatus.setText("" + bean.stateName);
        txtSeeName.setText("" + bean.customerName);
        txtTime.setText("" + bean.serverDate);
        txtAddress.setText("" + bean.address);
        txtTotalPrice.setText("¥ " + bean.price);
        txtCoupon.setText("- ¥ " + bean.couponMondy);
        txtIntegral.setText("- ¥ " + bean.integralMoney);
        // The price row shows presentPrice while the total row above shows price, and the coupon
        // and integral rows show their amounts as deductions.
        txtPrice.setText("¥ " + bean.presentPrice);
        txtOrderNumber.setText("" + bean.number);
        txtOrderTime.setText("" + bean.createdAt);
        txtPayMode.setText("" + bean.payType);
        // An empty payCompletedAt means no payment yet, so both the payment time and the payment
        // section are hidden.
        if ("".equals(bean.payCompletedAt)) {
            layTime.setVisibility(View.GONE);
            layPay.setVisibility(View.GONE);
        } else {
            layTime.setVisibility(View.VISIBLE);
            // Physiotherapy orders keep the payment section hidden even after payment.
            if(bean.physiotherapy != 1){
                layPay.setVisibility(View.VISIBLE);
            }else{
                layPay.setVisibility(View.GONE);
            }
        }

        txtPayTime.setText("" + bean.payCompletedAt);
        txtSeeDoctor.setText("" + bean.doctorName);
        // Each case row below is shown only when its value is non-empty; the text is set
        // regardless.
        if ("".equals(bean.doctorName)) {
            laySeeLook.setVisibility(View.GONE);
        } else {
            laySeeLook.setVisibility(View.VISIBLE);
        }
        if ("".equals(bean.caseStartAt)) {
            layStartTime.setVisibility(View.GONE);
        } else {
            layStartTime.setVisibility(View.VISIBLE);
        }
        txtStartTime.setText("" + bean.caseStartAt);
        if ("".equals(bean.caseCreatedAt)) {
            layCaseTime.setVisibility(View.GONE);
        } else {
            layCaseTime.setVisibility(View.VISIBLE);
        }

        // Nothing in this method shows layLook again, so once hidden by this check or the state
        // switch below it stays hidden on later refreshes of this screen.
        if ("".equals(bean.caseCreatedAt) && "".equals(bean.doctorName) && "".equals(bean.caseStartAt)) {
            layLook.setVisibility(View.GONE);
        }
        txtCaseTime.setText("" + bean.caseCreatedAt);

        // Invoice details are shown only when an invoice exists with a status above zero; every
        // other case falls to the "no invoice" branch.
        if (bean.invoice != null && bean.invoice.status > 0) {
            switch (bean.invoice.type) {
                case 0:
                    txtInvoiceType.setText("不开发票");
                    txtInvoiceLook.setVisibility(View.GONE);
                    layTitle.setVisibility(View.GONE);
                    break;
                case 1:
                    txtInvoiceType.setText("普通发票");
                    txtInvoicePhone.setText("" + bean.invoice.mobile);
                    //电子邮箱
                    txtInvoiceMails1.setText("" + bean.invoice.email);
                    // Title 1 uses the customer's own name; any other value uses the company name.
                    if (bean.invoice.title == 1) {
                        txtInvoiceTitle.setText("" + bean.customerName);
                    } else {
                        txtInvoiceTitle.setText("" + bean.invoice.company_name);
                    }
                    break;
                case 2:
                    txtInvoiceType.setText("专用发票");
                    txtInvoiceTitle.setText("公司");
                    txtInvoicePhone.setText("" + bean.invoice.mobile);
                    // Special invoices reuse the email row as a mailing address row, relabelling
                    // it and filling it with province, city, area and street joined without
                    // separators.
                    txtInvoiceMails.setText("邮寄地址：");
                    txtInvoiceMails1.setText(bean.invoice.province+bean.invoice.city+bean.invoice.area+bean.invoice.addresss);
                    break;
            }
        } else {
            // Hides the link to invoice details and the title row, so txt_invoice_look cannot be
            // tapped for an order without an invoice.
            txtInvoiceType.setText("不开发票");
            txtInvoiceLook.setVisibility(View.GONE);
            layTitle.setVisibility(View.GONE);
        }

        // States 0, 1, 2, 3 and 5 hide the case section; state 3 also hides the payment section,
        // and 4, 6 and 7 leave both as set above.
        switch (data.state) {

            case 0:
                layLook.setVisibility(View.GONE);
                break;

            case 1:
                layLook.setVisibility(View.GONE);
                break;
            case 2:
                layLook.setVisibility(View.GONE);
                break;
            case 3:
                layPay.setVisibility(View.GONE);
                layLook.setVisibility(View.GONE);
                break;
            case 5:
                layLook.setVisibility(View.GONE);
                break;
        }


        // Buttons are rebuilt after data is assigned, because their handlers depend on it.
        click();
    }

    @BindView(R.id.lay_title)
    LinearLayout layTitle;

    /**
     * Sets text, visibility and listeners of btn1 to btn3 per order state; states without a case
     * keep the buttons as the layout or an earlier call left them.
     */
    public void click() {
        if(data != null){
            switch (data.state) {
                case 0://待接单
                    // Only state 0 shows all three buttons and the divider view1.
                    btn1.setVisibility(View.VISIBLE);
                    btn2.setVisibility(View.VISIBLE);
                    btn3.setVisibility(View.VISIBLE);
                    view1.setVisibility(View.VISIBLE);
                    btn1.setText("病情更新");
                    btn1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            IntentUtils.goto_Activity_Order_Condition_Description(Activity_Order_Details.this, number);
                        }
                    });
                    btn2.setText("取消订单");
                    btn3.setText("支付订单");
                    btn3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            IntentUtils.goto_Activity_Order_Pay(Activity_Order_Details.this, data.number, "" + data.type, "1");
                        }
                    });

                    btn2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // "2" selects the short confirmation text without the refund rules.
                            cancelOrderDetail("2");
                        }
                    });
                    break;
                // States 1 and 2 build the same buttons: condition update and a cancel whose
                // dialog lists the refund rules.
                case 1:
                    btn1.setVisibility(View.VISIBLE);
                    btn2.setVisibility(View.GONE);
                    btn3.setVisibility(View.VISIBLE);
                    btn1.setText("病情更新");
                    btn1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            IntentUtils.goto_Activity_Order_Condition_Description(Activity_Order_Details.this, number);
                        }
                    });
                    btn3.setText("取消订单");
                    btn3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            cancelOrderDetail("1");
                        }
                    });
                    break;
                case 2:
                    btn1.setVisibility(View.VISIBLE);
                    btn2.setVisibility(View.GONE);
                    btn3.setVisibility(View.VISIBLE);
                    btn1.setText("病情更新");
                    btn1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            IntentUtils.goto_Activity_Order_Condition_Description(Activity_Order_Details.this, number);
                        }
                    });
                    btn3.setText("取消订单");
                    btn3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            cancelOrderDetail("1");
                        }
                    });
                    break;

                // States 3 and 4 offer only rebooking, on btn3.
                case 3:
                    btn3.setVisibility(View.VISIBLE);
                    btn2.setVisibility(View.GONE);
                    btn1.setVisibility(View.GONE);
                    btn3.setText("再次预约");
                    btn3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The request just above clears the DoctorViewBean, and onReceive1
                            // calls again() once the doctor details arrive.
                            requestByDoctorType(data.doctorId);
                            again(data.doctorId);
                        }
                    });
                    break;
                case 4:
                    btn3.setVisibility(View.VISIBLE);
                    btn2.setVisibility(View.GONE);
                    btn1.setVisibility(View.GONE);
                    btn3.setText("再次预约");
                    btn3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            requestByDoctorType(data.doctorId);
                            again(data.doctorId);
                        }
                    });
                    break;
                // States 5, 6 and 7 put rebooking on btn1 and evaluation on btn3; in 5 and 6 btn1
                // is hidden when the order has no doctorId.
                case 5:
                    if ("".equals(data.doctorId)) {
                        btn1.setVisibility(View.GONE);
                    } else {
                        btn1.setVisibility(View.VISIBLE);
                    }
                    btn3.setVisibility(View.VISIBLE);
                    btn2.setVisibility(View.GONE);
                    btn1.setText("再次预约");
                    btn1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            requestByDoctorType(data.doctorId);
                            again(data.doctorId);
                        }
                    });
                    btn3.setText("评价订单");
                    btn3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            IntentUtils.goto_Activity_Evaluate(Activity_Order_Details.this, data.number, true);

                        }
                    });
                    break;
                case 6:
                    if ("".equals(data.doctorId)) {
                        btn1.setVisibility(View.GONE);
                    } else {
                        btn1.setVisibility(View.VISIBLE);
                    }
                    // In state 6 evaluation needs a case start time; with neither a start time nor
                    // a doctor the whole bottom bar is hidden, e.g. both empty hides layBottom.
                    if ("".equals(data.caseStartAt)) {
                        btn3.setVisibility(View.GONE);
                    } else {
                        btn3.setVisibility(View.VISIBLE);
                    }
                    if("".equals(data.caseStartAt) && "".equals(data.doctorId)){
                        layBottom.setVisibility(View.GONE);
                    }else{
                        layBottom.setVisibility(View.VISIBLE);
                    }

                    btn2.setVisibility(View.GONE);
                    btn1.setText("再次预约");
                    btn1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            requestByDoctorType(data.doctorId);
                            again(data.doctorId);
                        }
                    });
                    btn3.setText("评价订单");
                    btn3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            IntentUtils.goto_Activity_Evaluate(Activity_Order_Details.this, data.number, true);

                        }
                    });
                    break;
                case 7:
                    btn1.setVisibility(View.VISIBLE);
                    btn3.setVisibility(View.VISIBLE);
                    btn2.setVisibility(View.GONE);
                    btn1.setText("再次预约");
                    btn1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            requestByDoctorType(data.doctorId);
                            again(data.doctorId);
                        }
                    });
                    btn3.setText("评价订单");
                    btn3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            IntentUtils.goto_Activity_Evaluate(Activity_Order_Details.this, data.number, true);

                        }
                    });
                    break;

            }
        }
    }

    ///////////此处是取消操作///////////////
    private void cancelOrderDetail(final String type) {
        // Builds a confirmation dialog; the cancel call runs only from its submit button, so
        // dismissing does nothing to the order.
        final JpushSelectContentLongDialog dialog = new JpushSelectContentLongDialog(this);
        dialog.getTitle().setTextColor(Color.RED);
        dialog.setTitle("温馨提示");
        // Type "1" shows the refund rules by time left before the appointment: at least 5 hours
        // refunds in full, 2 to 5 hours refunds half, under 2 hours refunds nothing.
        if ("1".equals(type)) {
            dialog.setContent("是否取消该订单？\n为合理利用医疗资源，制定订单取消规则如下： \n" +
                            "\n1. 距预约时间点 ≥ 5h取消订单，全额退款。\n" +
                            "2. 距预约时间2-5小时内取消订单，退还50%。\n" +
                            "3. 距预约时间＜2h取消订单，不予退还。\n" +
                            "若有疑问可点击右上角联系客服。\n");
        } else {
            dialog.setContent("是否取消订单?");
        }

        dialog.setSubmitText("确定");
        dialog.setCancelText("取消");
        dialog.setCancelClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        dialog.setSubmitClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) { 
                // The dialog is closed before the request starts and a progress dialog is shown
                // until onNext or onError hides it.
                if (dialog != null) {
                    dialog.dismiss();
                }
                showDialog();
                // The cancel call needs the logged-in user's id from the RegisterUserBean stored
                // in DataShare.
                RegisterUserBean bean = DataShare.getSerializableObject(RegisterUserBean.class);
                // Runs the request on the io scheduler and delivers results on the main thread, so
                // the callbacks below may touch views.
                Api.service().cancelOrder(number, bean._id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull Object o) {
                        hideDialog();
                        // An emitted Exception is treated as failure and only its text is shown;
                        // any other value counts as success.
                        if (o instanceof Exception) {
                            D.show(o.toString());
                        } else {
                            new PutPatientDetailsDialog(Activity_Order_Details.this).setTvContentText("订单已取消").show();
                            // Refetches the order so onReceive and click() rebuild the screen for
                            // the new state.
                            request();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        D.show(e.toString());
                        hideDialog();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
            }
        });


    }


    /////////////////再次预约  ///////////////////////////////
    public void again(String doctor_id) {
        // An empty doctor id opens the condition screen with "-1" markers and needs no doctor
        // details, so it works even while bean is null.
        if ("".equals(doctor_id)) {
            IntentUtils.goto_Activity_Condition_Description(Activity_Order_Details.this, "-1", doctor_id, "-1");
        } else {
            // With a doctor id, nothing happens until bean holds the doctor's details; type 1 goes
            // to the condition screen with the doctor's id, type 2 to expert booking, and other
            // types open nothing.
            if (bean != null) {
                if (bean.type == 1) {
                    IntentUtils.goto_Activity_Condition_Description(Activity_Order_Details.this, "1", bean._id, "-1");
                } else if (bean.type == 2) {
                    IntentUtils.goto_Activity_Expert_Appointment(Activity_Order_Details.this, bean._id, bean);
                }
            }
        }
    }

    /**
     * Doctor details from the last "doctor_details" reply; reset to null by each rebook request so
     * again() cannot use a previous doctor.
     */
    DoctorViewBean bean;

    // The doctor a rebook tap waits for; onReceive1 opens the booking once its details arrive.
    String againDoctorId;

    DoctorListBean doctorListBean;

    /**
     * Records the doctor id for onReceive1 and asks for that doctor's details; for an empty id
     * onReceive1 will not call again().
     */
    public void requestByDoctorType(String doctor_id) {
        bean = null;
        againDoctorId = doctor_id;
        Api.service().doctorView("" + doctor_id, "").compose(AsHttp.<DoctorViewBean>transformer("doctor_details"));
    }

    /**
     * Stores the doctor details, then, if a non-empty rebook id is pending, clears it before
     * calling again() so a later reply does not open the booking a second time.
     */
    @Receive("doctor_details")
    public void onReceive1(DoctorViewBean beans) {
        bean = beans;
        if (againDoctorId != null && !"".equals(againDoctorId)) {
            String id = againDoctorId;
            againDoctorId = null;
            again(id);
        }
    }


    @OnClick(R.id.txt_invoice_look)
    public void txt_invoice_look(View view){
        // The link may be tapped before the order arrives, so nothing opens while data is null.
        if(data != null){
            IntentUtils.goto_Invoice_Details(this,data.number,data.createdAt,data.customerName);
        }
    }

    /**
     * Refetches on every return to the foreground, so after the pay, evaluate or condition screens
     * the fields and buttons are rebuilt from current data; on first start this is a second fetch
     * after afterOnCreate.
     */
    @Override
    protected void onResume() {
        super.onResume();
        request();
    }
}
