/*
 * Shows an order for the user to confirm, lets them turn on a points deduction, pick a coupon, an
 * invoice and a payment method, and then starts payment. afterOnCreate reads the order number and
 * two mode flags from the intent, loads any saved draft of earlier choices, and sends the
 * confirm_order request (plus order_details when the index is "1"). Each response arrives at the
 * @Receive method whose tag matches the string given to AsHttp.transformer. The points toggle, the
 * coupon dialog and its adapter all share FinalPrice, coupon_price, couponmoney, couponId, isclick
 * and check, and each change is written back to the DownOrderBean draft through the save_doctor_*
 * helpers. pay() then hands the chosen coupon, points, payment type and invoice id to PayTask.
 */
package com.cn.milezo.patient;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.milezo.patient.base.BaseLangActivity;
import com.cn.milezo.patient.bean.ConfirmOrderBean;
import com.cn.milezo.patient.bean.DownOrderBean;
import com.cn.milezo.patient.bean.InvoiceBean;
import com.cn.milezo.patient.bean.OrderDetailsBean;
import com.cn.milezo.patient.bean.RegisterUserBean;
import com.cn.milezo.patient.bean.UseListCouponBean;
import com.cn.milezo.patient.pay.OnPayListen;
import com.cn.milezo.patient.pay.PayTask;
import com.cn.milezo.patient.tool.UtilsApply;
import com.cn.milezo.patient.value.Api;
import com.lorsalix.apollo.core.Apollo;
import com.lorsalix.apollo.core.annotations.Receive;

import org.jaltafen.utils.base.LayoutId;
import org.jaltafen.utils.http.AsHttp;
import org.jaltafen.utils.share.DataShare;

import umeng.UMengEventTools;

@LayoutId(R.layout.activity_confirm_order)
public class Activity_ConfirmOrder extends BaseLangActivity {
    @BindView(R.id.txt_back)
    TextView txtBack;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.action_back)
    RelativeLayout actionBack;
    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.txt_see_name)
    TextView txtSeeName;
    @BindView(R.id.txt_phone)
    TextView txtPhone;
    @BindView(R.id.txt_hospital)
    TextView txtHospital;
    @BindView(R.id.txt_department)
    TextView txtDepartment;
    @BindView(R.id.txt_type)
    TextView txtType;
    @BindView(R.id.txt_about_money)
    TextView txtAboutMoney;
    @BindView(R.id.lay_appointment)
    LinearLayout layAppointment;
    @BindView(R.id.txt_time)
    TextView txtTime;
    @BindView(R.id.txt_address)
    TextView txtAddress;
    @BindView(R.id.tv_integral_num)
    TextView tvIntegralNum;
    @BindView(R.id.img_integral)
    ImageView imgIntegral;
    @BindView(R.id.tv_coupon_num)
    TextView tvCouponNum;
    @BindView(R.id.tv_coupon)
    TextView tvCoupon;
    @BindView(R.id.tv_invoice)
    TextView tvInvoice;
    /**
     * Label of the chosen payment method; the payment dialog rows and its confirm button set it.
     */
    @BindView(R.id.pay_style)
    TextView payStyle;//支付方式
    @BindView(R.id.tv_final_price)
    TextView tvFinalPrice;
    @BindView(R.id.lay1)
    LinearLayout lay1;
    @BindView(R.id.txt_right)
    TextView txtRight;
    @BindView(R.id.titile)
    TextView titile;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.lay_invoice)
    LinearLayout layInvoice;
    /**
     * Coupon row; it opens the coupon dialog and is made unclickable in order-details mode.
     */
    @BindView(R.id.rl_youhuiquan)
    LinearLayout rlYouhuiquan;
    /**
     * Points row; it is made unclickable in order-details mode, along with the toggle image inside
     * it.
     */
    @BindView(R.id.rl_jifen)
    LinearLayout rlJifen;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.lay_pay)
    LinearLayout layPay;
    /**
     * The logged-in user's _id from the stored RegisterUserBean; it is sent as both user arguments
     * of the coupon list request.
     */
    String id;
    /**
     * Null until the confirm_order response arrives, so the click handlers that read it return
     * early or do nothing before then.
     */
    ConfirmOrderBean data;
    /**
     * Replaced by a new adapter each time a tab in the coupon dialog is chosen, which resets its
     * tapped row.
     */
    CouponAdapte couponAdapte;
    /**
     * Null until coupon_list arrives; the coupon row does not open the dialog before then.
     */
    UseListCouponBean couponBean;
    /**
     * Draft of earlier coupon, points and price choices for this order, or null when there is none
     * or it belongs to another order.
     */
    DownOrderBean downOrderBean;
    @BindView(R.id.tv_image_check)
    ImageView tvImageCheck;
    @BindView(R.id.tv_title_check)
    TextView tvTitleCheck;
    @BindView(R.id.lay_img)
    LinearLayout layImg;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_call)
    TextView txtCall;


    //跳去发票页面
    @OnClick(R.id.lay_invoice)
    public void lay_invoice(View view) {
        if (data != null) {
            IntentUtils.goto_Invoice(this, number, data.parentMobile,data.subMobile);
        }
    }

    @OnClick(R.id.action_back)
    public void action_back(View view) {
        // The screen is finished first, and the exit animation is then applied to that close.
        finish();
        IntentUtils.anims(this);
    }

    //积分使用
    @OnClick(R.id.img_integral)
    public void img_integral(View view) {
        if (data == null) {
            return;
        }
        if (check == -1) {
            imgIntegral.setBackgroundResource(R.drawable.icon_open_order);
            // An empty coupon_price means no coupon is applied, so the base price is the starting
            // point.
            if ("".equals(coupon_price) && data != null){
                FinalPrice = String.format("%.2f", Double.valueOf(Double.valueOf(data.price) - Double.valueOf(data.integralMoney)));
                tvFinalPrice.setText("¥ " + UtilsApply.convertNum(FinalPrice));
                save_doctor_price(FinalPrice);
            }else{
                FinalPrice = String.format("%.2f", Double.valueOf(Double.valueOf(coupon_price) - Double.valueOf(data.integralMoney)));
                tvFinalPrice.setText("¥ " + UtilsApply.convertNum(FinalPrice));
                save_doctor_price(FinalPrice);
            }
            // The flag is updated before saving, so the draft records the new state.
            check = 1;
            save_doctor_integral(check);
        } else {
            imgIntegral.setBackgroundResource(R.drawable.icon_close_order);
            check = -1;
            save_doctor_integral(check);

            // With points off, the price falls back to the coupon price if one is set, else to the
            // base price.
            if ("".equals(coupon_price)){
                FinalPrice = data.price;
                tvFinalPrice.setText("¥ " + UtilsApply.convertNum(FinalPrice));
                save_doctor_price(FinalPrice);
            }else{
                FinalPrice = coupon_price;
                tvFinalPrice.setText("¥ " + UtilsApply.convertNum(FinalPrice));
                save_doctor_price(FinalPrice);
            }
        }
    }

    //优惠券
    @OnClick(R.id.rl_youhuiquan)
    public void rlYouhuiquan(View view) {
        if (data != null && couponBean != null) {
            if (data.useCoupon > 0) {
                DialogCoupon(view);
            }
        }
    }

    @OnClick(R.id.lay_pay)
    public void lay_pay(View view) {
        dialog_pay(1);
    }
    //确认跳去付款
    @OnClick(R.id.tv_pay)
    public void tv_pay(View view) {
        if (pay_style == -1){
            dialog_pay(0);
        }else{
            pay();
        }
    }

    /**
     * Payment type sent to PayTask: "1", "2" or "3" as set by the dialog rows; it stays empty
     * until a row is tapped.
     */
    public String payType = "";

    /**
     * 1 while a coupon from the available list is selected, -1 otherwise; the coupon dialog's
     * confirm button reads it to apply or clear the coupon.
     */
    int isclick = -1;

    /**
     * Filled from confirm_order when present, else from the invoice_no response, and later from
     * refresh_invoice_id when the invoice screen sends one.
     */
    String invoiceId = "";

    /**
     * number is the order number from the "id" extra. type comes from "index": "0" shows coupon
     * counts and the base price, and "1" loads the stored order as read-only. sourse comes from
     * "type": "1" shows the patient's name and phone, any other value shows the doctor; it is also
     * parsed as an int for the coupon list request.
     */
    String number, type = "-1", sourse;

    @Override
    public void afterOnCreate(@Nullable Bundle savedInstanceState) {
        id = DataShare.getSerializableObject(RegisterUserBean.class)._id;
        number = getIntent().getStringExtra("id");
        sourse = getIntent().getStringExtra("type");
        type = getIntent().getStringExtra("index");
        // The order_details request is sent in addition to confirm_order, not instead of it, so
        // both handlers run and update the price.
        if ("1".equals(type)) {
            request_info();
        }
        // Sets the screen title text.
        titile.setText("确认订单");
        txtCall.setVisibility(View.VISIBLE);
        // The call link hands its own view to UtilsApply.createTelPhone.
        txtCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UtilsApply.createTelPhone(v);
            }
        });
        // The draft of earlier choices is read before the confirm_order request, so onReceive can
        // restore the coupon, points and price from it. A draft of another order is not used.
        downOrderBean = DataShare.getSerializableObject(DownOrderBean.class);
        if (downOrderBean != null && !number.equals(downOrderBean.number)) downOrderBean = null;
        request_data();
    }

    /**
     * Points flag: 1 when the deduction is on, -1 when off. pay() sends data.integral only when it
     * is 1.
     */
    int check = -1;

    public void request_data() {
        Api.service().Confirm_Order(number)
                .compose(AsHttp.transformer("confirm_order"));
    }

    public void request_info() {
        Api.service().OrderDetails(number)
                .compose(AsHttp.transformer("order_details"));
    }

    OrderDetailsBean orderInfo;

    @Receive("order_details")
    public void onReceive(OrderDetailsBean bean) {
        FinalPrice = bean.presentPrice;
        tvFinalPrice.setText("¥ " + UtilsApply.convertNum(bean.presentPrice));

        rlYouhuiquan.setClickable(false);
        rlJifen.setClickable(false);
        layInvoice.setEnabled(false);

        imgIntegral.setClickable(false);

        tvCouponNum.setVisibility(View.INVISIBLE);
        tvCoupon.setText("优惠" + UtilsApply.convertNum(bean.couponMondy) + "元");

        // integralMoney is compared as the string "0.00", so only that exact text counts as no
        // points used.
        if (!"0.00".equals(bean.integralMoney)) {
            imgIntegral.setBackgroundResource(R.drawable.icon_open_order);
        }

        if (bean.invoice != null) {
            if (bean.invoice.status == 0) {
                tvInvoice.setText("不开发票");
            } else {
                switch (bean.invoice.type) {
                    case 0:
                        tvInvoice.setText("不开发票");
                        break;
                    case 1:
                        tvInvoice.setText("普通发票");
                        break;
                    case 2:
                        tvInvoice.setText("专用发票");
                        break;
                }
            }

        }
    }

    @Receive("confirm_order")
    public void onReceive(ConfirmOrderBean bean) {
        data = bean;
        txtType.setText("" + bean.serverType);
        txtDepartment.setText("" + bean.occupation);
        txtAboutMoney.setText("预约金额：¥ " + UtilsApply.convertNum(bean.price));
        txtTime.setText("" + bean.serverDate);
        txtAddress.setText("" + bean.address);
        // Html.fromHtml lets the point count and amount be shown in a darker colour inside the
        // sentence.
        String integral = "可用" + "<font color = '#3e3e3e'>" + bean.integral + "</font>" + "积分，抵扣" + "<font color = '#3e3e3e'>"
                + UtilsApply.convertNum(bean.integralMoney) + "</font>" + "元";
        tvIntegralNum.setText(Html.fromHtml(integral));
        if ("1".equals(sourse)) {
            txtName.setText("看诊人");
            tvPhone.setText("联系电话");
            txtSeeName.setText("" + bean.subName);
            txtPhone.setText("" + bean.subMobile);
            txtHospital.setText("等待医生接单");
        } else {
            txtName.setText("看诊医生");
            txtSeeName.setText("" + bean.doctorName);
            tvPhone.setText("看诊人");
            txtPhone.setText("" + bean.subName);
            txtHospital.setText("" + bean.hosLibraryName);
        }

        // Only in index "0" mode are the coupon count and the base price shown here; in mode "1"
        // the order_details handler supplies the price.
        if ("0".equals(type)) {
            if (bean.useCoupon == 0) {
                tvCouponNum.setVisibility(View.INVISIBLE);
                tvCoupon.setText("无可用");
            } else {
                String str = "共" + "<font color = '#3e3e3e'>" + bean.useCoupon + "</font>" + "张可用";
                tvCouponNum.setText(Html.fromHtml(str));
                tvCoupon.setText("");
            }


            FinalPrice = bean.price;
            tvFinalPrice.setText("¥ " + UtilsApply.convertNum(FinalPrice));
        }
        // A draft of this order overrides what was just shown. Restoring coupon_price lets later
        // points toggles compute from the coupon price instead of the base price.
        if (downOrderBean != null) {
            tvInvoice.setText("" + bean.invoiceSelected);
            if (1 == downOrderBean.is_integral) {
                imgIntegral.setBackgroundResource(R.drawable.icon_open_order);
                check = 1;
            }
            if (downOrderBean.price != null) {
                // The saved price replaces the displayed total only; FinalPrice itself is not
                // changed here.
                tvFinalPrice.setText("¥ " + UtilsApply.convertNum(downOrderBean.price));
            }
            if (downOrderBean.couponmoney != null) {
                tvCouponNum.setVisibility(View.INVISIBLE);
                // An empty saved coupon amount means the coupon was cleared, so a zero saving is
                // shown.
                if ("".equals(downOrderBean.couponmoney)) {
                    tvCoupon.setText("优惠0元");
                } else {
                    tvCoupon.setText("优惠" + UtilsApply.convertNum(downOrderBean.couponmoney) + "元");
                }
            }

            if (downOrderBean.coupon_price != null) {
                coupon_price = downOrderBean.coupon_price;
            }
        }
        // When the order has no invoice id, the server is asked with the order number and 0, and
        // the reply's _id is stored by the invoice_no handler.
        if ("".equals(bean.invoiceId)) {
            Api.service().invoice(number, 0).compose(AsHttp.transformer("invoice_no"));
        } else {
            invoiceId = bean.invoiceId;
        }

        // The coupon list is queried with the undiscounted base price and with sourse parsed as an
        // int.
        Api.service().UseListCoupon(id, id, "" + bean.price, Integer.parseInt(sourse), "")
                .compose(AsHttp.transformer("coupon_list"));
    }

    @Receive("coupon_list")
    public void onReceive1(UseListCouponBean bean) {
        couponBean = bean;
    }

    /**
     * Opens a bottom sheet with two tabs: available coupons (adapter mode 0) and unusable ones
     * (mode 1). Switching tabs builds a new adapter, so the tapped row resets. Confirm applies the
     * current selection: when isclick is 1 it shows couponmoney, saves the coupon and recomputes
     * the total; otherwise it clears the coupon and recomputes from the base price.
     */
    public void DialogCoupon(View view) {
        final View contentView = LayoutInflater.from(view.getContext()).inflate(R.layout.dialog_coupon, null);
        final Dialog dialog = new Dialog(view.getContext(), R.style.Theme_Design_BottomSheetDialog);
        // The dialog is not shown on a finishing activity; the content and window settings are
        // applied after show.
        if (!isFinishing()) {
            dialog.show();
        }
        dialog.setContentView(contentView);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(android.R.style.Animation_InputMethod);
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
        // Back cannot dismiss it, so the close and confirm buttons are the only ways out.
        dialog.setCancelable(false);
        LinearLayout lay_coupon = contentView.findViewById(R.id.lay_coupon);
        LinearLayout lay_nocoupon = contentView.findViewById(R.id.lay_nocoupon);
        LinearLayout lay_close = contentView.findViewById(R.id.lay_close);//关闭键
        final TextView txt_confirm = contentView.findViewById(R.id.txt_confirm);//确认
        lay_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        final View view1 = contentView.findViewById(R.id.view);
        final View view2 = contentView.findViewById(R.id.view1);
        TextView txt_count = contentView.findViewById(R.id.txt_count);
        TextView txt_count1 = contentView.findViewById(R.id.txt_count1);
        // Tab titles show the sizes of both lists.
        txt_count.setText("可用优惠券(" + couponBean.available.size() + ")");
        txt_count1.setText("不可用优惠券(" + couponBean.invalid.size() + ")");
        final ListView gird_coupon = contentView.findViewById(R.id.gird_coupon);

        view1.setVisibility(View.VISIBLE);
        view2.setVisibility(View.INVISIBLE);
        couponAdapte = new CouponAdapte(0);
        gird_coupon.setAdapter(couponAdapte);
        gird_coupon.setOnItemClickListener(couponAdapte);
        lay_coupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view1.setVisibility(View.VISIBLE);
                view2.setVisibility(View.INVISIBLE);
                couponAdapte = new CouponAdapte(0);
                gird_coupon.setAdapter(couponAdapte);
                gird_coupon.setOnItemClickListener(couponAdapte);
            }
        });
        lay_nocoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view1.setVisibility(View.INVISIBLE);
                view2.setVisibility(View.VISIBLE);
                couponAdapte = new CouponAdapte(1);
                gird_coupon.setAdapter(couponAdapte);
                gird_coupon.setOnItemClickListener(couponAdapte);
            }
        });
        txt_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // With coupon_price "80.00", integralMoney "5.00" and points on, the total becomes
                // "75.00"; with points off it is "80.00".
                if (isclick == 1) {//使用优惠卷
                    tvCouponNum.setVisibility(View.INVISIBLE);
                    tvCoupon.setText("优惠" + UtilsApply.convertNum(couponmoney) + "元");
                    save_doctor_coupon("" + couponId, "" + couponmoney, coupon_price);
                    if (check == 1) {
                        FinalPrice = String.format("%.2f", Double.valueOf(Double.valueOf(coupon_price) - Double.valueOf(data.integralMoney)));
                        tvFinalPrice.setText("¥ " + UtilsApply.convertNum(FinalPrice));
                        save_doctor_price(FinalPrice);
                    } else {
                        FinalPrice = coupon_price;
                        tvFinalPrice.setText("¥ " + UtilsApply.convertNum(FinalPrice));
                        save_doctor_price(FinalPrice);
                    }

                } else {//不使用优惠卷
                    tvCouponNum.setVisibility(View.INVISIBLE);
                    tvCoupon.setText("优惠0元");
                    save_doctor_coupon("", "", "");
                    coupon_price = "";
                    couponmoney = "";

                    if (check == 1) {
                        FinalPrice = String.format("%.2f", Double.valueOf(Double.valueOf(data.price) - Double.valueOf(data.integralMoney)));
                        tvFinalPrice.setText("¥ " + UtilsApply.convertNum(FinalPrice));
                        save_doctor_price(FinalPrice);
                    } else {
                        FinalPrice = data.price;
                        tvFinalPrice.setText("¥ " + UtilsApply.convertNum(FinalPrice));
                        save_doctor_price(FinalPrice);
                    }
                }
            }
        });
    }

    /**
     * Lists either the available or the unusable coupons and holds the selection logic. A tap
     * stores the row in clickTemp and redraws, and getView for that row then selects or deselects
     * the coupon by writing couponId, coupon_price, couponmoney and isclick in the activity.
     */
    public class CouponAdapte extends BaseAdapter implements AdapterView.OnItemClickListener {
        ImageView img_coupon_gou;
        /**
         * Position of the last tapped row, -1 before any tap; each new adapter starts at -1.
         */
        private int clickTemp = -1;
        String str_type;
        /**
         * 0 for the available list, 1 for the unusable list.
         */
        int type;

        public CouponAdapte(int type) {
            this.type = type;
        }

        @Override
        public int getCount() {
            // The count comes from whichever list matches the mode.
            return type == 0 ? couponBean.available.size() : couponBean.invalid.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {
            View view1 = LayoutInflater.from(Activity_ConfirmOrder.this).inflate(R.layout.item_coupon, null);

            TextView txt_phone = view1.findViewById(R.id.txt_phone);//描述
            TextView txt_discount = view1.findViewById(R.id.txt_discount);//几元
            TextView txt_type = view1.findViewById(R.id.txt_type);//类型
            TextView txt_name = view1.findViewById(R.id.txt_name);//优惠券名字
            TextView txt_time = view1.findViewById(R.id.txt_time);//优惠券时间
            TextView txt_title = view1.findViewById(R.id.txt_title);//优惠券title
            LinearLayout lay_back = view1.findViewById(R.id.lay_back);//背景
            img_coupon_gou = view1.findViewById(R.id.img_gou);//关联优惠券的勾
            if (type == 0) {//可用优惠券
                if (couponBean.available != null) {
                    img_coupon_gou.setVisibility(View.VISIBLE);
                    img_coupon_gou.setBackgroundResource(R.drawable.icon_nocheck_gou1);
                    // Selection is decided while the tapped row is drawn. If the coupon is already
                    // chosen and isclick was reset to -1 by onItemClick, it shows unchecked;
                    // otherwise it becomes the chosen coupon and isclick is set to 1.
                    if (clickTemp == i) {
                        UseListCouponBean.Available items = couponBean.available.get(i);
                        if (isclick == -1 && items._id.equals(couponId)) {
                            if (items._id.equals(couponId)) {
                                img_coupon_gou.setVisibility(View.VISIBLE);
                                img_coupon_gou.setBackgroundResource(R.drawable.icon_nocheck_gou1);
                                isclick = -1;
                            }
                        } else {
                            couponId = items._id;
                            img_coupon_gou.setBackgroundResource(R.drawable.icon_check_gou1);
                            switch (items.type) {
                                case 1://满减券
                                    // Full-reduction coupon: price "100" and cash "10" give
                                    // coupon_price "90.00" and couponmoney "10.00".
                                    coupon_price = String.format("%.2f", Double.valueOf(Double.valueOf(data.price) - Double.valueOf(items.cash)));
                                    couponmoney = String.format("%.2f", Double.valueOf(items.cash));
                                    break;

                                case 2://折扣券
                                    // Discount coupon: discount "8" scales by 8 / 10.0 = 0.8, so
                                    // price "100" gives coupon_price "80.00" and couponmoney
                                    // "20.00".
                                    coupon_price = String.format("%.2f", Double.valueOf(Double.valueOf(data.price) * (Integer.valueOf(items.discount) / 10.0)));
                                    couponmoney = String.format("%.2f", Double.valueOf(Double.valueOf(data.price) - Double.valueOf(data.price) * (Integer.valueOf(items.discount) / 10.0)));
                                    break;

                                case 3://抵价券
                                    // This type uses the same subtraction as type 1.
                                    coupon_price = String.format("%.2f", Double.valueOf(Double.valueOf(data.price) - Double.valueOf(items.cash)));
                                    couponmoney = String.format("%.2f", Double.valueOf(items.cash));
                                    break;
                            }
                            isclick = 1;
                        }
                    } else {
                        // Before any tap in this adapter, the row matching the draft's coupon_id
                        // is drawn checked, so the earlier choice stays visible.
                        if (downOrderBean != null) {
                            if (clickTemp == -1) {
                                if (downOrderBean.coupon_id != null) {
                                    if (downOrderBean.coupon_id.equals(couponBean.available.get(i)._id)) {
                                        img_coupon_gou.setBackgroundResource(R.drawable.icon_check_gou1);
                                    }
                                }
                            }
                        }
                    }
                    // Styling and text for an available coupon; only type 1 shows its minimum
                    // total.
                    UseListCouponBean.Available item = couponBean.available.get(i);
                    lay_back.setBackgroundResource(R.drawable.icon_coupon_back);
                    txt_discount.setTextColor(0xffeb7365);
                    txt_type.setTextColor(0xffeb7365);
                    txt_title.setBackgroundResource(R.drawable.shape_circle_red_coupon);
                    txt_name.setTextColor(0xff7f7f7f);
                    txt_time.setTextColor(0xff7f7f7f);
                    txt_phone.setTextColor(0xffeb7365);
                    switch (item.type) {
                        case 1://满减劵
                            str_type = "满减券";
                            txt_discount.setText(item.cash + "元");
                            txt_type.setText("满" + item.totalMoney + "可用");
                            break;
                        case 2://折扣劵
                            str_type = "折扣券";
                            txt_discount.setText(item.discount + "折券");
                            break;
                        case 3://抵值劵
                            str_type = "抵价券";
                            txt_discount.setText(item.cash + "元");
                            break;
                    }
                    txt_title.setText("" + str_type);
                    txt_name.setText("" + item.name);
                    txt_time.setText(item.start_at + "-" + item.end_at);
                    txt_phone.setText("" + item.describe);
                }
            } else {//不可用优惠券
                // Unusable coupons hide the check icon and use grey colours, and they never change
                // the selection.
                if (couponBean.invalid != null) {
                    img_coupon_gou.setVisibility(View.GONE);
                    UseListCouponBean.Invalid item = couponBean.invalid.get(i);
                    lay_back.setBackgroundResource(R.drawable.icon_uncoupon_back);
                    txt_discount.setTextColor(0xff7f7f7f);
                    txt_type.setTextColor(0xff7f7f7f);
                    txt_title.setBackgroundResource(R.drawable.shape_round_gray);
                    txt_name.setTextColor(0xff7f7f7f);
                    txt_time.setTextColor(0xff7f7f7f);
                    txt_phone.setTextColor(0xff7f7f7f);
                    switch (item.type) {
                        case 1://满减劵
                            str_type = "满减券";
                            txt_discount.setText(item.cash + "元");
                            txt_type.setText("满" + item.totalMoney + "可用");
                            break;
                        case 2://折扣劵
                            str_type = "折扣券";
                            txt_discount.setText(item.discount + "折券");
                            break;
                        case 3://抵值劵
                            str_type = "抵价券";
                            txt_discount.setText(item.cash + "元");
                            break;
                    }
                    txt_title.setText("" + str_type);
                    txt_name.setText("" + item.name);
                    txt_time.setText(item.start_at + "-" + item.end_at);
                    txt_phone.setText("" + item.describe);
                }
            }
            return view1;
        }

        public void setSeclection(int position) {
            clickTemp = position;
        }

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            if (type == 0) {
                if (clickTemp == i && isclick == 1) {
                    isclick = -1;
                } else {
                    couponId = "";
                }
            }
            setSeclection(i);
            // The redraw is what runs the selection logic in getView.
            notifyDataSetChanged();
        }
    }

    /**
     * Bottom-sheet payment chooser. Each row sets payType and pay_style (1, 2 or 3) and moves the
     * check icon. Mode 0 pays on confirm once a method is chosen; mode 1 only records it.
     */
    public void dialog_pay(final int type) {
        final View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_pay, null);
        final Dialog dialog = new Dialog(this, R.style.Theme_Design_BottomSheetDialog);
        if (!isFinishing()) {
            dialog.show();
        }
        dialog.setContentView(contentView);
        Window window = dialog.getWindow();
        LinearLayout rl_btn_pay_ali = contentView.findViewById(R.id.rl_btn_pay_ali);
        LinearLayout rl_btn_pay_wx = contentView.findViewById(R.id.rl_btn_pay_wx);
        LinearLayout lay_close = contentView.findViewById(R.id.lay_close);//关闭键
        LinearLayout rl_btn_pay_money = contentView.findViewById(R.id.rl_btn_pay_money);
        final ImageView ivPayAli = contentView.findViewById(R.id.iv_pay_ali);
        final ImageView ivPayWx = contentView.findViewById(R.id.iv_pay_wx);
        final TextView txt_pay_confirm = contentView.findViewById(R.id.txt_pay_confirm);//确认
        final ImageView ivPayMoney = contentView.findViewById(R.id.iv_pay_money);

        lay_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Back cannot dismiss it, so the close and confirm buttons are the only ways out.
        dialog.setCancelable(false);
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(android.R.style.Animation_InputMethod);
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }

        rl_btn_pay_ali.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This row does not update the label itself; the confirm button sets it.
                payType = "1";
                ivPayAli.setBackgroundResource(R.drawable.icon_check_gou1);
                ivPayWx.setBackgroundResource(R.drawable.icon_nocheck_gou1);
                ivPayMoney.setBackgroundResource(R.drawable.icon_nocheck_gou1);
                pay_style = 1;
            }
        });

        rl_btn_pay_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payType = "2";
                ivPayWx.setBackgroundResource(R.drawable.icon_check_gou1);
                ivPayAli.setBackgroundResource(R.drawable.icon_nocheck_gou1);
                ivPayMoney.setBackgroundResource(R.drawable.icon_nocheck_gou1);
                pay_style = 2;
                payStyle.setText("微信");
            }
        });
        rl_btn_pay_money.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payType = "3";
                ivPayMoney.setBackgroundResource(R.drawable.icon_check_gou1);
                ivPayAli.setBackgroundResource(R.drawable.icon_nocheck_gou1);
                ivPayWx.setBackgroundResource(R.drawable.icon_nocheck_gou1);
                pay_style = 3;
                payStyle.setText("现金/POS支付");
            }
        });


        txt_pay_confirm.setOnClickListener(new View.OnClickListener() {
            // In mode 0 confirming also starts payment once a method is chosen, while mode 1 only
            // records the choice; the label is set again here so that a confirm without a new tap
            // still shows the chosen method.
            @Override
            public void onClick(View v) {
                if (pay_style == 1) {
                    payStyle.setText("支付宝");
                } else if (pay_style == 2) {
                    payStyle.setText("微信");
                }
                if (pay_style == 3) {
                    payStyle.setText("现金/POS支付");
                }
                if (type == 0 && pay_style != -1) {
                    pay();
                }
                // The dialog closes whether or not payment started.
                dialog.dismiss();
            }
        });

    }

    /**
     * Does nothing before confirm_order arrives. An empty couponId is sent as null, and points are
     * sent as data.integral only while check is 1. The price passed is data.price, the
     * undiscounted base price, not FinalPrice.
     */
    public void pay() {
        if (data == null) {
            return;
        }
        new PayTask.PayTaskBuild()
                .setContext(this)
                .setNumber(data.number)//订单号
                .setCouponId("".equals(couponId) ? null : "" + couponId)//优惠卷
                .setIntegral(check == 1 ? String.valueOf(data.integral) : null)//积分
                .setPayType(payType)//支付类型 1 支付宝 2 微信 3 现金/POS
                .setPrice(data.price)//订单金额
                .setShipping_address_id(null)//快递地址
                .setInvoiceId("" + invoiceId)//发票id
                .setSource(sourse)
                .setPayListen(new OnPayListen() {
                    boolean isClose = false;

                    @Override
                    public void onCallBack(boolean success, int status) {
                        hideDialog();
                        if (success) {
                            isClose = true;
                            finish();
                            //跳去订单详情
                            IntentUtils.goto_Order_Details(Activity_ConfirmOrder.this, data.number);
                            Apollo.emit("CLOSE_APPOINTMENT_AND_GOTO_ORDERLIST");
                            Apollo.emit("SendToMainIndexOrder");
                            // The draft is cleared only after success, so a failed payment keeps
                            // the chosen coupon and points for another try.
                            if (DataShare.getSerializableObject(DownOrderBean.class) != null) {
                                DataShare.clean(DownOrderBean.class);
                            }
                            if (data.type == 1){
                                UMengEventTools.order1PayS();
                            }else{
                                UMengEventTools.order2PayS();
                            }
                        } else {
                            //跳去订单详情
                            IntentUtils.goto_Order_Details(Activity_ConfirmOrder.this, data.number);
                            Apollo.emit("CLOSE_APPOINTMENT_AND_GOTO_ORDERLIST");
                            Apollo.emit("SendToMainIndexOrder");
                        }

                    }
                }).build();
    }

    @Receive("refresh_invoice")
    public void onReceive(String id) {
        switch (id) {
            case "0":
                tvInvoice.setText("普通发票");
                break;

            case "1":
                tvInvoice.setText("普通发票");
                break;

            case "2":
                tvInvoice.setText("专用发票");
                break;

            case "3":
                tvInvoice.setText("不开发票");
                break;
        }
    }
    @Receive("refresh_invoice_id")
    public void onReceive1(String id) {
        Log.i("小c","1"+id);
        invoiceId = id;
    }

    @Receive("invoice_no")
    public void onReceive2(InvoiceBean bean) {
        Log.i("小c","2"+bean._id);
        invoiceId = bean._id;
    }

    @Receive("CLOSE_APPOINTMENT_AND_GOTO_ORDERLIST")
    public void close() {
        finish();
    }


    /**
     * Read-modify-write of the shared draft: it loads the stored DownOrderBean or creates one,
     * sets the three coupon fields and saves it, leaving the points flag and price as they were.
     * Empty strings record that no coupon is applied.
     */
    public void save_doctor_coupon(String coupon_id, String couponmoney, String coupon_price) {
        DownOrderBean orderBean = DataShare.getSerializableObject(DownOrderBean.class);
        if (orderBean == null) {
            orderBean = new DownOrderBean();
            orderBean.coupon_id = coupon_id;
            orderBean.couponmoney = couponmoney;
            orderBean.coupon_price = coupon_price;
            DataShare.saveSerializableObject(orderBean);
        } else {
            orderBean.coupon_id = coupon_id;
            orderBean.couponmoney = couponmoney;
            orderBean.coupon_price = coupon_price;
            DataShare.saveSerializableObject(orderBean);
        }
    }

    /**
     * The same read-modify-write for the points flag only.
     */
    public void save_doctor_integral(int is_integral) {
        DownOrderBean orderBean = DataShare.getSerializableObject(DownOrderBean.class);
        if (orderBean == null) {
            orderBean = new DownOrderBean();
            orderBean.is_integral = is_integral;
            DataShare.saveSerializableObject(orderBean);
        } else {
            orderBean.is_integral = is_integral;
            DataShare.saveSerializableObject(orderBean);
        }
    }

    /**
     * The same read-modify-write for the displayed total only.
     */
    public void save_doctor_price(String price) {
        DownOrderBean orderBean = DataShare.getSerializableObject(DownOrderBean.class);
        if (orderBean == null) {
            orderBean = new DownOrderBean();
            orderBean.price = price;
            DataShare.saveSerializableObject(orderBean);
        } else {
            orderBean.price = price;
            DataShare.saveSerializableObject(orderBean);
        }
    }

    /**
     * Amount saved by the chosen coupon, two decimals, empty when none.
     */
    String couponmoney = "";//优惠的钱
    /**
     * Total currently shown, before formatting by convertNum.
     */
    String FinalPrice = "";//最终的数钱
    /**
     * Base price after the coupon, before points; empty means no coupon, which the price maths
     * above test for.
     */
    String coupon_price = "";//优惠券后的钱
    /**
     * _id of the chosen coupon, empty when none; pay() turns empty into null.
     */
    String couponId = "";

    String price = "";

    /**
     * -1 until a payment row is tapped, then 1, 2 or 3; tv_pay uses it to decide whether to open
     * the chooser first.
     */
    int pay_style = -1;//支付方式

}
