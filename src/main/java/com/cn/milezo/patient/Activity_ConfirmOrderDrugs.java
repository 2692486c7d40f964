/*
 * Runs the drug-order confirmation screen. It requests a price quote for the current delivery
 * mode, shows the returned ConfirmOrderDrugsBean, and lets the user choose the delivery mode,
 * address, pickup time, coupon, points deduction, invoice and payment method before handing
 * everything to PayTask. Network replies come back through Apollo @Receive tags such as
 * "confirm_order", "coupon_list", "invoice_details", "invoice" and "invoice_no", so most actions
 * only send a request and a matching receiver updates the fields. The total shown, FinalPrice, is
 * rebuilt from presentPrice, coupon_price and the points flag check whenever one of them changes.
 * pay() needs an invoiceId: when none is set, it first asks invoice_no for a type 0 record, and
 * commit runs only after that reply stores the id.
 */
package com.cn.milezo.patient;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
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

import com.cn.milezo.patient.adapter.SelectMonthAdapter;
import com.cn.milezo.patient.adapter.SelectTimeAdapter;
import com.cn.milezo.patient.base.BaseLangActivity;
import com.cn.milezo.patient.bean.ConfirmOrderDrugsBean;
import com.cn.milezo.patient.bean.InvoiceBean;
import com.cn.milezo.patient.bean.InvoiceDetailsBean;
import com.cn.milezo.patient.bean.RegisterUserBean;
import com.cn.milezo.patient.bean.ShippingAddressListBean;
import com.cn.milezo.patient.bean.UseListCouponBean;
import com.cn.milezo.patient.pay.OnPayListen;
import com.cn.milezo.patient.pay.PayTask;
import com.cn.milezo.patient.tool.UtilsApply;
import com.cn.milezo.patient.value.Api;
import com.lorsalix.apollo.core.Apollo;
import com.lorsalix.apollo.core.annotations.Receive;

import org.jaltafen.utils.base.LayoutId;
import org.jaltafen.utils.http.AsHttp;
import org.jaltafen.utils.log.D;
import org.jaltafen.utils.share.DataShare;

import umeng.UMengEventTools;

@LayoutId(R.layout.activity_confirm_order_drugs)
public class Activity_ConfirmOrderDrugs extends BaseLangActivity {
    /**
     * Payment code passed to PayTask. The rows in the payment dialog set it to "1", "2" or "3",
     * and it stays empty until one of them is tapped.
     */
    public String payType = "";
    @BindView(R.id.action_back)
    RelativeLayout actionBack;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.titile)
    TextView titile;
    @BindView(R.id.txt_right)
    TextView txtRight;
    @BindView(R.id.lay_self_time)
    LinearLayout laySelfTime;
    @BindView(R.id.txt_self_month)
    TextView txtSelfMonth;
    @BindView(R.id.txt_self_time)
    TextView txtSelfTime;
    @BindView(R.id.img_navigation)
    ImageView imgNavigation;
    @BindView(R.id.img_arrow)
    ImageView imgArrow;
    @BindView(R.id.img_location)
    ImageView imgLocation;
    @BindView(R.id.txt_address_prompt)
    TextView txtAddressPrompt;
    @BindView(R.id.txt_collect_address)
    TextView txtCollectAddress;
    @BindView(R.id.txt_collect_phone)
    TextView txtCollectPhone;
    @BindView(R.id.txt_collect_name)
    TextView txtCollectName;
    @BindView(R.id.lay_address)
    LinearLayout layAddress;
    @BindView(R.id.txt_drugs_count)
    TextView txtDrugsCount;
    @BindView(R.id.txt_drugs_price)
    TextView txtDrugsPrice;
    @BindView(R.id.txt_serviceFee)
    TextView txtServiceFee;
    @BindView(R.id.txt_phone)
    TextView txtPhone;
    @BindView(R.id.txt_time)
    TextView txtTime;
    @BindView(R.id.txt_drugs_cost)
    TextView txtDrugsCost;
    @BindView(R.id.txt_freight)
    TextView txtFreight;
    @BindView(R.id.txt_additionalFee)
    TextView txtAdditionalFee;
    @BindView(R.id.txt_factory_name)
    TextView txtFactoryName;
    /**
     * Total shown in tvFinalPrice, kept as text. It is presentPrice, or coupon_price, or either of
     * them minus integralMoney formatted to two decimals.
     */
    String FinalPrice = "";
    @BindView(R.id.txt_back)
    TextView txtBack;
    @BindView(R.id.txt_drugs_name)
    TextView txtDrugsName;
    @BindView(R.id.lay_img)
    LinearLayout layImg;
    @BindView(R.id.lay_appointment)
    LinearLayout layAppointment;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.img_integral)
    ImageView imgIntegral;
    /**
     * Points deduction switch: -1 means off and 1 means on. commit sends data.integral only when
     * it is 1, and the price formulas subtract integralMoney only in that state.
     */
    int check = -1;
    @BindView(R.id.rl_youhuiquan)
    LinearLayout rlYouhuiquan;
    @BindView(R.id.txt_drugs_look)
    TextView txtDrugsLook;
    @BindView(R.id.txt_after_sale)
    TextView txtAfterSale;
    @BindView(R.id.lay_additionalFee)
    LinearLayout layAdditionalFee;
    @BindView(R.id.tv_coupon)
    TextView tvCoupon;
    @BindView(R.id.tv_invoice)
    TextView tvInvoice;
    @BindView(R.id.lay_invoice)
    LinearLayout layInvoice;
    /**
     * Source code sent to PayTask as text and parsed to an int for the coupon list request.
     */
    String sourse = "4";
    /**
     * Order number taken from the "id" intent extra. It keys the quote, the address quote, the
     * invoice requests and the invoice screen.
     */
    String number;
    /**
     * Amount the chosen coupon saves, with two decimals. The coupon dialog's confirm button shows
     * it; each quote reply clears it.
     */
    String couponmoney = "";
    ConfirmOrderDrugsBean data;
    /**
     * presentPrice after the chosen coupon, with two decimals. An empty string means no coupon is
     * applied, and every price branch tests for that.
     */
    String coupon_price = "";
    /**
     * -1 lets each quote reply fill the address fields. refresh_collect_info sets it to 1 so that
     * a later quote keeps the address the user picked. ziqu resets it and wuliu leaves it as it
     * is.
     */
    int address_index = -1;
    /**
     * Delivery mode: 1 for pickup and 2 for logistics, starting at 2. It is sent with every quote
     * and to PayTask as take_way.
     */
    int tab_index = 2;
    @BindView(R.id.lay_pay)
    LinearLayout layPay;
    @BindView(R.id.txt_call)
    TextView txtCall;
    /**
     * Position in the available list of the coupon last priced, or -1. A freshly built coupon
     * adapter uses it to tick that row again.
     */
    int coupon_index = -1;
    /**
     * Coupon id sent to PayTask. An empty value is sent as null.
     */
    String couponId = "";
    /**
     * Payment method chosen in the dialog (1 to 3), or -1. While it is -1, tv_pay opens the dialog
     * in paying mode instead of paying.
     */
    int pay_style = -1;
    @BindView(R.id.tv_coupon_num)
    TextView tvCouponNum;
    @BindView(R.id.rl_jifen)
    LinearLayout rlJifen;
    /**
     * User _id read from the stored RegisterUserBean. UseListCoupon receives it for two arguments.
     */
    String id;
    /**
     * Last "coupon_list" reply. It stays null until that reply arrives, and rlYouhuiquan will not
     * open the dialog before then.
     */
    UseListCouponBean couponBean;
    @BindView(R.id.tv_final_price)
    TextView tvFinalPrice;
    /**
     * Shipping address id for the order. commit falls back to data.shippingAddressId when it is
     * empty.
     */
    String shippingAddressId = "";
    /**
     * Invoice id for the order. When it is empty, pay() goes through invoice_no before commit.
     */
    String invoiceId = "";
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.txt_see_doctor)
    TextView txt_see_doctor;
    @BindView(R.id.tv_title_check)
    TextView tvTitleCheck;
    @BindView(R.id.tv_image_check)
    ImageView tvImageCheck;
    @BindView(R.id.tv_integral_num)
    TextView tvIntegralNum;
    @BindView(R.id.pay_style)
    TextView payStyle;
    @BindView(R.id.txt_tab_wuliu)
    TextView txtTabWuliu;
    @BindView(R.id.txt_tab_ziqu)
    TextView txtTabZiqu;

    /**
     * The time dialog builds its lists from data.takeMedicine, so it opens only after a quote has
     * arrived.
     */
    @OnClick(R.id.lay_self_time)
    public void lay_self_time(View v) {
        if (data != null)
            dialog_time(v);
    }

    @OnClick(R.id.img_navigation)
    public void img_navigation(View v) {
        dialog_map(v);
    }

    @OnClick(R.id.txt_tab_ziqu)
    public void txt_tab_ziqu(View v) {

        // Switches to pickup mode and asks for a fresh quote.
        ziqu();
    }

    @OnClick(R.id.txt_tab_wuliu)
    public void txt_tab_wuliu(View v) {

        // Switches to logistics mode and asks for a fresh quote.
        wuliu();
    }

    @OnClick(R.id.tv_pay)
    public void tv_pay(View v) {
        // Checks run in this order. Logistics needs a non-empty shippingAddress. Pickup is blocked
        // only when both the month text and the time text are empty. After that, a missing payment
        // method opens the dialog in mode 0, which pays on confirm; otherwise pay() runs at once.
        if (data != null) {
            if ("".equals(data.shippingAddress) && tab_index == 2) {
                D.show("请选择收货地址");
            } else if ("".equals(txtSelfMonth.getText().toString()) && "".equals(txtSelfTime.getText().toString()) && tab_index == 1) {
                D.show("请选择取药时间");
            } else {
                if (pay_style == -1) {
                    dialog_pay(0);
                } else {
                    pay();
                }
            }
        }
    }

    @OnClick(R.id.lay_invoice)
    public void lay_invoice(View v) {
        if (data != null) {
            // Opens the invoice screen with the order number and the two mobiles from the quote.
            IntentUtils.goto_Invoice(this, number, data.parentMobile, data.subMobile);
        }
    }

    @OnClick(R.id.action_back)
    public void action_back(View v) {

        // The transition runs after finish so that it applies to leaving this screen.
        finish();
        IntentUtils.anims(this);
    }


    /**
     * Turns the points deduction on or off and recomputes the total. Example: presentPrice
     * "100.00" and integralMoney "5" give "95.00" when no coupon is set; with coupon_price "90.00"
     * the result is "85.00". Turning it off restores presentPrice or coupon_price. Any non-numeric
     * price text makes Double.valueOf throw NumberFormatException.
     */
    @OnClick(R.id.img_integral)
    public void img_integral(View v) {
        if (data != null) {
            if (check == -1) {
                imgIntegral.setBackgroundResource(R.drawable.icon_open_order);
                if ("".equals(coupon_price)) {
                    FinalPrice = String.format("%.2f", Double.valueOf(data.presentPrice) - Double.valueOf(data.integralMoney));
                    txtPrice(FinalPrice);
                } else {
                    FinalPrice = String.format("%.2f", Double.valueOf(("".equals(coupon_price) ? "0" : coupon_price)) - Double.valueOf(data.integralMoney));
                    txtPrice(FinalPrice);
                }
                check = 1;
            } else {
                imgIntegral.setBackgroundResource(R.drawable.icon_close_order);
                check = -1;
                if ("".equals(coupon_price)) {
                    FinalPrice = data.presentPrice;
                    txtPrice(FinalPrice);
                } else {
                    FinalPrice = coupon_price;
                    txtPrice(FinalPrice);
                }
            }
        }
    }

    /**
     * Applies the current check state to the current prices without toggling it. The quote reply
     * calls it after resetting the coupon fields, so only presentPrice or presentPrice minus
     * integralMoney can come out there.
     */
    public void check_integral() {

        if (check == -1) {
            if ("".equals(coupon_price)) {
                FinalPrice = data.presentPrice;
                txtPrice(FinalPrice);
            } else {
                FinalPrice = coupon_price;
                txtPrice(FinalPrice);
            }
        } else {
            if ("".equals(coupon_price)) {
                FinalPrice = String.format("%.2f", Double.valueOf(data.presentPrice) - Double.valueOf(data.integralMoney));
                txtPrice(FinalPrice);
            } else {
                FinalPrice = String.format("%.2f", Double.valueOf(("".equals(coupon_price) ? "0" : coupon_price)) - Double.valueOf(data.integralMoney));
                txtPrice(FinalPrice);
            }

        }
    }

    @OnClick(R.id.rl_youhuiquan)
    public void rlYouhuiquan(View v) {
        // Opens only when both the quote and the coupon list have arrived and the quote reports at
        // least one usable coupon.
        if (data != null && couponBean != null)
            if (data.useCoupon > 0) {
                DialogCoupon(v);
            }
    }

    public void txtPrice(String FinalPrice) {
        // The amount goes through UtilsApply.convertNum before it is shown with the currency sign.
        tvFinalPrice.setText("¥ " + UtilsApply.convertNum(FinalPrice));
    }

    @OnClick(R.id.lay_pay)
    public void lay_pay(View v) {
        // Mode 1 only records the payment method; confirming the dialog does not pay.
        dialog_pay(1);
    }

    @Override
    public void afterOnCreate(@Nullable Bundle savedInstanceState) {
        // Reads the stored user bean directly, so a logged-in user must already be saved in
        // DataShare before this screen opens.
        id = DataShare.getSerializableObject(RegisterUserBean.class)._id;
        // number must be set before request_data, because the quote request sends it.
        number = getIntent().getStringExtra("id");
        titile.setText("确认订单");
        txtCall.setVisibility(View.VISIBLE);
        txtCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UtilsApply.createTelPhone(v);
            }
        });
        // 1自取 2物流
        request_data();
        // The address row responds only in logistics mode. With no address on the quote it opens
        // the add screen with "2"; otherwise it opens the address list with subId, "1" and "3".
        // The chosen address comes back through refresh_collect_info.
        layAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tab_index == 2) {
                    if ("".equals(data.shippingAddress)) {
                        IntentUtils.goto_collect_good_add(Activity_ConfirmOrderDrugs.this, "2");
                    } else {
                        IntentUtils.goto_collect_good_list(Activity_ConfirmOrderDrugs.this, data.subId, "1", "3");
                    }
                }
            }
        });
    }

    public void request_data() {
        // The transformer receives the tag "confirm_order", the same tag onReceive listens on. The
        // last argument is a fixed 1.
        Api.service().ConfirmOrderDrugs(number, tab_index, 1).compose(AsHttp.transformer("confirm_order"));
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * Handles every confirm_order reply, both from request_data and from an address change. Each
     * reply replaces data, clears the coupon worked out from the old presentPrice and resets
     * FinalPrice from presentPrice before the points state is applied again.
     */
    @Receive("confirm_order")
    public void onReceive(ConfirmOrderDrugsBean data) {
        this.data = data;

        // Pickup mode always copies the quote's address fields into the three text views, even
        // when they are empty.
        if (tab_index == 1) {
            shippingAddressId = data.shippingAddressId;
            txtCollectName.setText("" + data.shippingAddressName);
            txtCollectPhone.setText("" + data.shippingAddressMobile);
            txtCollectAddress.setText("" + data.shippingAddress);
        } else if (tab_index == 2) {
            // Logistics with no address: the prompt shows, the fields are cleared and the id from
            // the quote is kept.
            if ("".equals(data.shippingAddress)) {
                txtAddressPrompt.setVisibility(View.VISIBLE);
                shippingAddressId = data.shippingAddressId;
                txtCollectName.setText("");
                txtCollectPhone.setText("");
                txtCollectAddress.setText("");
            } else {
                txtAddressPrompt.setVisibility(View.GONE);
                // After the user picks an address (address_index 1), the picked text and id stay
                // in place and the quote only updates prices.
                if (address_index == -1) {
                    shippingAddressId = data.shippingAddressId;
                    txtCollectName.setText("" + data.shippingAddressName);
                    txtCollectPhone.setText("" + data.shippingAddressMobile);
                    txtCollectAddress.setText("" + data.shippingAddress);
                }

            }
        }

        // The extra-fee row hides only for the exact text "0.00"; any other form of zero keeps it
        // visible.
        if ("0.00".equals(data.additionalFee)) {
            layAdditionalFee.setVisibility(View.GONE);
        } else {
            layAdditionalFee.setVisibility(View.VISIBLE);

        }
        txtAdditionalFee.setText("¥" + data.additionalFee);
        coupon_price = "";
        couponmoney = "";
        coupon_index = -1;
        couponId = "";
        FinalPrice = data.presentPrice;
        txtPrice(FinalPrice);
        txtFactoryName.setText("" + data.pharmacyName);
        txtDrugsName.setText("" + data.content);
        txtDrugsCount.setText("共" + data.doseTotal + "贴（" + data.boilWay + ")");
        txtDrugsPrice.setText("¥ " + data.medicine_price);
        txtServiceFee.setText("¥ " + data.serviceFee);
        txtDrugsCost.setText("¥ " + data.boil_price);
        txtFreight.setText("¥ " + data.postage);
        txtPhone.setText("" + data.subName);
        txtTime.setText("" + data.serverDate);
        txt_see_doctor.setText("" + data.doctorName);
        // State 0 locks the coupon, points and invoice controls. When integralSwitch is 1, check
        // is set to 1 here without recomputing, so FinalPrice stays presentPrice. In the other
        // branch the current points state is applied to the fresh price.
        if (data.state == 0) {
            rlYouhuiquan.setClickable(false);
            rlJifen.setClickable(false);
            layInvoice.setEnabled(false);
            imgIntegral.setClickable(false);
            if (data.integralSwitch == 1) {
                imgIntegral.setBackgroundResource(R.drawable.icon_open_order);
                check = 1;
            }
        } else {
            check_integral();
        }

        // When appointmentInvoice is 1, the invoice row hides and the appointment's invoice
        // details are fetched. onReceive3 then turns them into an invoice for this order.
        if (data.appointmentInvoice == 1) {
            layInvoice.setVisibility(View.GONE);
            invoice();
        } else {
            layInvoice.setVisibility(View.VISIBLE);
        }

        if (!"".equals(data.couponMoney)) {
            tvCoupon.setText("优惠" + UtilsApply.convertNum(data.couponMoney) + "元");
        }
        tvInvoice.setText("" + data.invoiceSelected);
        // Neither branch keeps the couponMoney text: tvCoupon becomes either the no-coupon label
        // or empty, with the count shown in tvCouponNum instead.
        if (data.useCoupon == 0) {
            tvCouponNum.setVisibility(View.INVISIBLE);
            tvCoupon.setText("无可用");
        } else {
            // The count sits inside a font tag so that Html.fromHtml shows it in a darker color
            // than the surrounding text.
            String s2 = "共" +
                    "<font color = '#3e3e3e'>" + data.useCoupon + "</font>" +
                    "张可用";
            tvCouponNum.setText(Html.fromHtml(s2));
            tvCoupon.setText("");
        }
        // Shows the points balance and its money value in the same way, each number in the darker
        // color.
        String s3 = "可用" +
                "<font color = '#3e3e3e'>" + data.integral + "</font>" +
                "积分，抵扣" +
                "<font color = '#3e3e3e'>" + UtilsApply.convertNum(data.integralMoney) + "</font>" +
                "元";
        tvIntegralNum.setText(Html.fromHtml(s3));
        // The coupon list is requested again after every quote, using data.price and the source
        // parsed to an int. onReceive1 stores the reply.
        Api.service().UseListCoupon(id, id, data.price + "", Integer.parseInt(sourse), "")
                .compose(AsHttp.transformer("coupon_list"));
    }

    @Receive("coupon_list")
    public void onReceive1(UseListCouponBean data) {
        // Only stores the lists; the coupon dialog and CouponAdapte read them when opened.
        this.couponBean = data;
    }


    //优惠券对话框
    public void DialogCoupon(View v) {
        LayoutInflater layoutInflater = LayoutInflater.from(v.getContext());
        View dialogview = layoutInflater.inflate(R.layout.dialog_coupon, null);
        final Dialog dialog = new Dialog(v.getContext(), R.style.Theme_Design_BottomSheetDialog);

        // The dialog is shown before its content is set, and only while the activity is not
        // finishing.
        if (!isFinishing()) {
            dialog.show();
        }
        //4.设置参数并设置生效
        dialog.setContentView(dialogview);

        //5.获得dialog的window窗口
        Window window = dialog.getWindow();
        //6.设置window属性
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(android.R.style.Animation_InputMethod);
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }

        // Back and outside taps do nothing; only the close row or confirm dismisses it.
        dialog.setCancelable(false);
        LinearLayout lay_coupon = (LinearLayout) dialogview.findViewById(R.id.lay_coupon);
        LinearLayout lay_nocoupon = (LinearLayout) dialogview.findViewById(R.id.lay_nocoupon);
        LinearLayout lay_close = (LinearLayout) dialogview.findViewById(R.id.lay_close);
        TextView txt_confirm = (TextView) dialogview.findViewById(R.id.txt_confirm);
        lay_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        View view = dialogview.findViewById(R.id.view);
        View view1 = dialogview.findViewById(R.id.view1);
        TextView txt_count = (TextView) dialogview.findViewById(R.id.txt_count);
        TextView txt_count1 = (TextView) dialogview.findViewById(R.id.txt_count1);
        // Both lists are read without a null check here, so the coupon reply must carry both.
        txt_count.setText("可用优惠券(" + couponBean.available.size() + ")");
        txt_count1.setText("不可用优惠券(" + couponBean.invalid.size() + ")");
        ListView gird_coupon = (ListView) dialogview.findViewById(R.id.gird_coupon);
        view.setVisibility(View.VISIBLE);
        view1.setVisibility(View.INVISIBLE);
        couponAdapte = new CouponAdapte(0);
        gird_coupon.setAdapter(couponAdapte);
        gird_coupon.setOnItemClickListener(couponAdapte);
        lay_coupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.setVisibility(View.VISIBLE);
                view1.setVisibility(View.INVISIBLE);
                couponAdapte = new CouponAdapte(0);
                gird_coupon.setAdapter(couponAdapte);
                gird_coupon.setOnItemClickListener(couponAdapte);
            }
        });
        lay_nocoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.setVisibility(View.INVISIBLE);
                view1.setVisibility(View.VISIBLE);
                couponAdapte = new CouponAdapte(1);
                gird_coupon.setAdapter(couponAdapte);
                gird_coupon.setOnItemClickListener(couponAdapte);

            }
        });
        txt_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // coupon_price was already set when a row was drawn as tapped, so this step only
                // updates the label and the total. With nothing priced it just closes. Example:
                // coupon_price "80.00" with points on and integralMoney "5" gives "75.00".
                if ("".equals(coupon_price)) return;
                tvCoupon.setText("优惠" + UtilsApply.convertNum(couponmoney) + "元");
                if (check == 1) {
                    FinalPrice = String.format("%.2f", Double.valueOf(coupon_price) - Double.valueOf(data.integralMoney));
                    txtPrice(FinalPrice);
                } else {
                    FinalPrice = coupon_price;
                    txtPrice(FinalPrice);
                }
            }
        });
    }

    /**
     * 优惠券列表适配器
     */
    public class CouponAdapte extends BaseAdapter implements AdapterView.OnItemClickListener {
        /*** 被单击的Item的位置 */
        private int clickTemp = -1;
        /**
         * Label for the coupon type of the row being drawn, shared across rows. A type outside 1
         * to 3 keeps the label of the row drawn before it.
         */
        String str_type;
        /**
         * 0 lists couponBean.available and 1 lists couponBean.invalid; getCount and getView branch
         * on it.
         */
        int type;
        /**
         * Holds the tick image of the most recently inflated row only.
         */
        ImageView img_coupon_gou;

        public CouponAdapte(int type) {

            this.type = type;
        }

        @Override
        public int getCount() {
            // The size comes straight from the chosen list, so that list must not be null.
            return type == 0 ? couponBean.available.size() : couponBean.invalid.size();
        }

        @Override
        public Object getItem(int i) {

            // Rows are found only by position; no item object or id is exposed.
            return null;
        }

        @Override
        public long getItemId(int i) {

            return 0;
        }

        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {
            // A new row is inflated on every call and the recycled view is ignored, so the
            // selection logic below runs on every redraw.
            View inflate = LayoutInflater.from(Activity_ConfirmOrderDrugs.this).inflate(R.layout.item_coupon, null);
            TextView txt_phone = (TextView) inflate.findViewById(R.id.txt_phone);
            TextView txt_discount = (TextView) inflate.findViewById(R.id.txt_discount);
            TextView txt_type = (TextView) inflate.findViewById(R.id.txt_type);
            TextView txt_name = (TextView) inflate.findViewById(R.id.txt_name);
            TextView txt_time = (TextView) inflate.findViewById(R.id.txt_time);
            TextView txt_title = (TextView) inflate.findViewById(R.id.txt_title);
            LinearLayout lay_back = (LinearLayout) inflate.findViewById(R.id.lay_back);
            img_coupon_gou = (ImageView) inflate.findViewById(R.id.img_gou);
            if (type == 0) {
                if (couponBean.available != null) {
                    img_coupon_gou.setVisibility(View.VISIBLE);
                    img_coupon_gou.setBackgroundResource(R.drawable.icon_nocheck_gou1);
                    // Drawing the tapped row has side effects: it stores coupon_index, couponId,
                    // coupon_price and couponmoney. Types 1 and 3 subtract cash: presentPrice 100
                    // and cash 20 give "80.00" and save "20.00". Type 2 treats discount as tenths:
                    // discount 8 gives 100 × 0.8 = "80.00" and saves "20.00". Other types leave
                    // the earlier prices. Non-integer discount text makes Integer.valueOf throw.
                    if (clickTemp == i) {
                        coupon_index = i;
                        UseListCouponBean.Available item = couponBean.available.get(i);
                        couponId = item.couponId;
                        img_coupon_gou.setBackgroundResource(R.drawable.icon_check_gou1);
                        switch (item.type) {
                            case 1:

                                coupon_price = String.format("%.2f", Double.valueOf(data.presentPrice) - Double.valueOf(item.cash));
                                couponmoney = String.format("%.2f", Double.valueOf(item.cash));
                                break;
                            case 2:
                                coupon_price = String.format("%.2f", Double.valueOf(data.presentPrice) * (Integer.valueOf(item.discount) / 10.0));
                                couponmoney = String.format("%.2f", Double.valueOf(data.presentPrice) - Double.valueOf(data.presentPrice) * (Integer.valueOf(item.discount) / 10.0));
                                break;
                            case 3:
                                coupon_price = String.format("%.2f", Double.valueOf(data.presentPrice) - Double.valueOf(item.cash));
                                couponmoney = String.format("%.2f", Double.valueOf(item.cash));
                                break;
                        }
                    }
                    // Before any tap in this adapter, the row at coupon_index gets the checked
                    // tick, so an earlier choice shows after reopening the dialog or switching
                    // tabs.
                    if (clickTemp == -1) {
                        if (coupon_index != -1) {
                            if (coupon_index == i) {
                                img_coupon_gou.setBackgroundResource(R.drawable.icon_check_gou1);
                            }
                        }
                    }

                    UseListCouponBean.Available item = couponBean.available.get(i);
                    lay_back.setBackgroundResource(R.drawable.icon_coupon_back);
                    txt_discount.setTextColor(0xffeb7365);
                    txt_type.setTextColor(0xffeb7365);
                    txt_title.setBackgroundResource(R.drawable.shape_circle_red_coupon);
                    txt_name.setTextColor(0xff7f7f7f);
                    txt_time.setTextColor(0xff7f7f7f);
                    txt_phone.setTextColor(0xffeb7365);
                    // Only type 1 fills the minimum-spend text; types 2 and 3 leave txt_type as
                    // the layout has it.
                    switch (item.type) {
                        case 1:
                            str_type = "满减券";
                            txt_discount.setText(item.cash + "元");
                            txt_type.setText("满" + item.totalMoney + "可用");
                            break;
                        case 2:
                            str_type = "折扣券";
                            txt_discount.setText(item.discount + "折券");
                            break;
                        case 3:
                            str_type = "抵价券";
                            txt_discount.setText(item.cash + "元");
                            break;
                    }

                    txt_title.setText("" + str_type);
                    txt_name.setText("" + item.name);
                    txt_time.setText(item.start_at + "-" + item.end_at);
                    txt_phone.setText("" + item.describe);
                }
            } else {
                // Unusable coupons are drawn grey with no tick and never priced, so tapping them
                // changes only clickTemp.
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
                        case 1:
                            str_type = "满减券";
                            txt_discount.setText(item.cash + "元");
                            txt_type.setText("满" + item.totalMoney + "可用");
                            break;
                        case 2:
                            str_type = "折扣券";
                            txt_discount.setText(item.discount + "折券");
                            break;
                        case 3:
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
            return inflate;
        }

        /**
         * 更新被单击Item的标记
         *
         * @param position
         */
        public void setSeclection(int position) {
            // Stores the tapped position that getView compares each row against.
            clickTemp = position;
        }

        /*** 列表项单击事件 */
        @Override
        public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
            // Redrawing the list runs getView for the visible rows, and that is where the tapped
            // coupon gets priced.
            setSeclection(position);
            notifyDataSetChanged();
        }
    }

    /**
     * Adapter of the tab currently shown; each tab switch replaces it.
     */
    CouponAdapte couponAdapte;

    /**
     * type 0 (from tv_pay) pays when confirm is pressed with a method chosen. type 1 (from
     * lay_pay) only records the method. The row taps set payType and pay_style straight away, so a
     * choice made before closing with lay_close still stands.
     */
    public void dialog_pay(int type) {
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        View dialogview = layoutInflater.inflate(R.layout.dialog_pay, null);
        final Dialog dialog = new Dialog(Activity_ConfirmOrderDrugs.this, R.style.Theme_Design_BottomSheetDialog);

        if (!isFinishing()) {
            dialog.show();
        }
        //4.设置参数并设置生效
        dialog.setContentView(dialogview);

        //5.获得dialog的window窗口
        Window window = dialog.getWindow();

        LinearLayout rl_btn_pay_ali = (LinearLayout) dialogview.findViewById(R.id.rl_btn_pay_ali);
        LinearLayout rl_btn_pay_wx = (LinearLayout) dialogview.findViewById(R.id.rl_btn_pay_wx);
        LinearLayout rl_btn_pay_money = (LinearLayout) dialogview.findViewById(R.id.rl_btn_pay_money);
        LinearLayout lay_close = (LinearLayout) dialogview.findViewById(R.id.lay_close);
        ImageView ivPayAli = (ImageView) dialogview.findViewById(R.id.iv_pay_ali);
        ImageView ivPayWx = (ImageView) dialogview.findViewById(R.id.iv_pay_wx);
        ImageView ivPayMoney = (ImageView) dialogview.findViewById(R.id.iv_pay_money);
        TextView txt_pay_confirm = (TextView) dialogview.findViewById(R.id.txt_pay_confirm);

        lay_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Back and outside taps are ignored; the dialog closes only through lay_close or confirm.
        dialog.setCancelable(false);
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(android.R.style.Animation_InputMethod);
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
        rl_btn_pay_ali.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the other two rows, this one leaves the payStyle label to the confirm
                // button.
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
            @Override
            public void onClick(View v) {
                // Sets the payStyle label for whichever method is stored; with none chosen the
                // label stays as it was.
                if (pay_style == 1) {
                    payStyle.setText("支付宝");

                } else if (pay_style == 2) {
                    payStyle.setText("微信");
                } else if (pay_style == 3) {
                    payStyle.setText("现金/POS支付");
                }
                // Only in mode 0, with a method chosen, does confirming go on to pay; the dialog
                // closes either way.
                if (type == 0 && pay_style != -1) {
                    pay();
                }
                dialog.dismiss();
            }
        });
    }

    /**
     * Receives the address picked on the list screen. It marks the address as user-chosen and
     * shows it built from its parts. It then asks for a quote for that address under the same
     * "confirm_order" tag, so onReceive refreshes the prices and keeps this text.
     */
    @Receive("refresh_collect_info")
    public void refresh_collect_info(ShippingAddressListBean.Data item_data) {
        address_index = 1;
        txtCollectName.setText("" + item_data.name);
        txtCollectPhone.setText("" + item_data.mobile);
        txtCollectAddress.setText(item_data.province + item_data.city + item_data.area + item_data.address + item_data.house_number);
        shippingAddressId = item_data._id;
        Api.service().ConfirmOrderDrugs_Address(number, shippingAddressId, tab_index).compose(AsHttp.transformer("confirm_order"));
    }

    @Receive("refresh_collect_info_drug")
    public void refresh_collect_info_drug() {
        // Asks for a fresh quote in the current mode with the quote's own address.
        request_data();
    }

    public void pay() {

        // An invoice id must exist before paying. Without one, invoice_no creates it and its reply
        // calls commit.
        if ("".equals(invoiceId)) {
            invoice_no();
        } else {
            commit();
        }
    }

    public void commit() {
        // The pickup time comes from the static selections of the two time adapters and is sent
        // only in pickup mode. If the time dialog was never saved, it is built from whatever those
        // fields hold.
        String time = SelectMonthAdapter.str_month + " " + SelectTimeAdapter.str_time;
        String take_medicine_time = UtilsApply.getTime(time);
        // Empty coupon ids and points that are off are sent as null. An empty shippingAddressId
        // falls back to the quote's own address id.
        new PayTask.PayTaskBuild()
                .setContext(this)
                .setNumber(data.number)
                .setCouponId("".equals(couponId) ? null : "" + couponId)
                .setIntegral((check == 1) ? String.valueOf(data.integral) : null)
                .setPayType(payType)
                .setTake_way("" + tab_index)
                .setTake_medicine_time(tab_index == 1 ? take_medicine_time : null)
                .setPrice(data.price)
                .setShipping_address_id(("".equals(shippingAddressId)) ? data.shippingAddressId : shippingAddressId)
                .setInvoiceId("" + invoiceId)
                .setSource(sourse)
                .setPayListen(new OnPayListen() {
                    @Override
                    public void onCallBack(boolean isSuccess, int payStatus) {
                        // Hides the progress dialog on both outcomes. On success it logs an event,
                        // tells listeners to close the appointment and go to the order list, and
                        // opens the drug details for data._id. On failure it only closes this
                        // screen.
                        hideDialog();
                        if (isSuccess) {
                            UMengEventTools.order3PayS();
                            finish();
                            Apollo.emit("CLOSE_APPOINTMENT_AND_GOTO_ORDERLIST");
                            finish();
                            IntentUtils.goto_Drug_Details(Activity_ConfirmOrderDrugs.this, data._id);

                        } else {
//                    关闭订单确认
                            finish();
                        }
                    }
                })
                .build();
    }

    @Receive("refresh_invoice")
    public void onReceive(String s) {
        // Maps the invoice choice code to a label: "0" and "1" give the same label. Any other
        // string leaves the label unchanged.
        switch (s) {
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

    public void invoice_no() {
        // Asks for an invoice of type 0 for this order. onReceive2 stores the returned id and then
        // calls commit.
        Api.service().invoice(number, 0).compose(AsHttp.transformer("invoice_no"));
    }

    public void invoice() {

        // Fetches the invoice details of the linked appointment. onReceive3 turns them into an
        // invoice for this order.
        Api.service().InvoiceDetails(data.appointmentNumber).compose(AsHttp.transformer("invoice_details"));
    }

    @Receive("invoice_details")
    public void onReceive3(InvoiceDetailsBean bean) {
        // Replies for any appointment number other than this quote's are ignored. data must
        // already be set.
        if (!data.appointmentNumber.equals(bean.number)) return;
        // Type "1" sends mobile and email when title is 1, and company name and taxpayer id for
        // any other title. Type "2" sends the full company, bank and address fields. Any other
        // type sends nothing. The "invoice" reply stores the id.
        switch (bean.type) {
            case "1":
                if (bean.title == 1) {
                    Api.service().invoice(number, Integer.parseInt(bean.type), bean.title, bean.mobile, bean.email)
                            .compose(AsHttp.transformer("invoice"));
                } else {
                    Api.service().invoice(number, Integer.parseInt(bean.type),
                            bean.title, bean.mobile, bean.company_name, bean.taxpayer_id)
                            .compose(AsHttp.transformer("invoice"));
                }
                break;
            case "2":
                Api.service().invoice(number, 2, bean.mobile, bean.company_name, bean.credit_code,
                        bean.tax_register_address, bean.bank_name, bean.bank_number,
                        bean.province, bean.city, bean.area, bean.addresss)
                        .compose(AsHttp.transformer("invoice"));
                break;
            default:
                break;
        }
    }

    @Receive("invoice")
    public void onReceive4(InvoiceBean bean) {
        // Stores the id created from the appointment's invoice details.
        invoiceId = bean._id;
    }

    @Receive("refresh_invoice_id")
    public void onReceive1(String s) {
        // Stores an invoice id sent under "refresh_invoice_id".
        invoiceId = s;
    }

    @Receive("invoice_no")
    public void onReceive2(InvoiceBean bean) {
        // The id must be stored before commit, because commit sends invoiceId.
        invoiceId = bean._id;
        commit();
    }

    /**
     * Pickup mode. It resets address_index so that the next quote fills the address fields, shows
     * the navigation icon and the time row, hides the logistics controls, and requests a new
     * quote.
     */
    public void ziqu() {
        tab_index = 1;
        address_index = -1;
        txtTabWuliu.setTextColor(0xff6e7256);
        txtTabWuliu.setBackgroundResource(R.drawable.shape_round_white_r42);
        txtTabZiqu.setTextColor(0xffffffff);
        txtTabZiqu.setBackgroundResource(R.drawable.shape_round_red_r42);
        D.short_show("费用已切换为自取", 1000);
        imgArrow.setVisibility(View.GONE);
        imgNavigation.setVisibility(View.VISIBLE);
        txtAddressPrompt.setVisibility(View.GONE);
        imgLocation.setVisibility(View.GONE);
        laySelfTime.setVisibility(View.VISIBLE);
        request_data();
    }

    /**
     * Logistics mode. It keeps address_index, so an address the user picked earlier stays shown
     * after the new quote arrives.
     */
    public void wuliu() {
        tab_index = 2;
        txtTabZiqu.setTextColor(0xff6e7256);
        txtTabZiqu.setBackgroundResource(R.drawable.shape_round_white_r42);
        txtTabWuliu.setTextColor(0xffffffff);
        txtTabWuliu.setBackgroundResource(R.drawable.shape_round_red_r42);
        D.short_show("费用已切换为物流配送", 1000);
        imgArrow.setVisibility(View.VISIBLE);
        imgNavigation.setVisibility(View.GONE);
        imgLocation.setVisibility(View.VISIBLE);
        laySelfTime.setVisibility(View.GONE);
        request_data();
    }

    /**
     * The month and time lists come from data.takeMedicine. Each adapter stores its selection in a
     * static field, str_month or str_time. Save copies both into the text views, and commit reads
     * them again later. This dialog, unlike the others, closes on an outside touch.
     */
    public void dialog_time(View v) {
        LayoutInflater layoutInflater = LayoutInflater.from(v.getContext());
        View dialogview = layoutInflater.inflate(R.layout.dialog_self_time, null);
        final Dialog dialog = new Dialog(v.getContext(), R.style.Theme_Design_BottomSheetDialog);

        if (!isFinishing()) {
            dialog.show();
        }
        // 4.设置参数并设置生效
        dialog.setContentView(dialogview);
        dialog.setCanceledOnTouchOutside(true);

        TextView txtcancel = (TextView) dialogview.findViewById(R.id.txt_cancel);
        TextView txtsave = (TextView) dialogview.findViewById(R.id.txt_save);
        txtcancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        txtsave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txtSelfMonth.setText("" + SelectMonthAdapter.str_month);
                txtSelfTime.setText("" + SelectTimeAdapter.str_time);
                dialog.dismiss();
            }
        });


        ListView listmonth = (ListView) dialogview.findViewById(R.id.list_month);
        ListView list_time = (ListView) dialogview.findViewById(R.id.list_time);
        SelectMonthAdapter selectmonth = new SelectMonthAdapter(this, data.takeMedicine.date);
        listmonth.setAdapter(selectmonth);
        listmonth.setOnItemClickListener(selectmonth);
        SelectTimeAdapter selecttime = new SelectTimeAdapter(this, data.takeMedicine.time);
        list_time.setAdapter(selecttime);
        list_time.setOnItemClickListener(selecttime);
        // 5.获得dialog的window窗口
        Window window = dialog.getWindow();
        // 6.设置window属性
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(android.R.style.Animation_InputMethod);
            window.getDecorView().setPadding(0, 0, 0, 0);
            // 获得window窗口的属性
            WindowManager.LayoutParams lp = window.getAttributes();
            // 设置窗口宽度为充满全屏
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // 设置窗口高度为包裹内容
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            // 将属性设置给窗口
            window.setAttributes(lp);
        }
    }

    /**
     * 底部对话框
     */
    public void dialog_map(View v) {
        LayoutInflater layoutInflater = LayoutInflater.from(v.getContext());
        View dialogview = layoutInflater.inflate(R.layout.dialog_map, null);
        final Dialog dialog = new Dialog(v.getContext(), R.style.Theme_Design_BottomSheetDialog);

        if (!isFinishing()) {
            dialog.show();
        }
        // 4.设置参数并设置生效
        dialog.setContentView(dialogview);
        TextView txt_baidu = (TextView) dialogview.findViewById(R.id.txt_baidu);
        TextView txt_geo = (TextView) dialogview.findViewById(R.id.txt_geo);
        TextView txt_cancel = (TextView) dialogview.findViewById(R.id.txt_cancel);
        // Opens the Baidu map only when its package is installed; otherwise the tap just
        // closes the dialog.
        txt_baidu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (isInstallByread("com.baidu.BaiduMap")) {
                    try {
                        Intent intent2 = new Intent();
                        // The shipping address is appended to the map URI without encoding. A
                        // failed start is caught and printed.
                        intent2.setData(Uri.parse("baidumap://map/geocoder?src=andr.baidu.openAPIdemo&address=" + data.shippingAddress));
                        startActivity(intent2);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        // Sends a navigation intent straight to the second map app's package. If that app is
        // missing, startActivity throws, and the catch prints the exception so the tap only closes
        // the dialog.
        txt_geo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                try {
                    String act = "android.intent.action.VIEW";
                    String dat = "androidamap://keywordNavi?" +
                            "sourceApplication=softname&keyword="
                            + data.shippingAddress
                            + " &style=2";
                    String pkg = "com.autonavi.minimap";
                    Intent intent = new Intent(act, Uri.parse(dat));
                    intent.setPackage(pkg);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        txt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // 5.获得dialog的window窗口
        Window window = dialog.getWindow();
        // 6.设置window属性
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(android.R.style.Animation_InputMethod);
            window.getDecorView().setPadding(0, 0, 0, 0);
            // 获得window窗口的属性
            WindowManager.LayoutParams lp = window.getAttributes();
            // 设置窗口宽度为充满全屏
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // 设置窗口高度为包裹内容
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            // 将属性设置给窗口
            window.setAttributes(lp);
        }
    }

    /**
     * Tells whether an app is installed by asking the package manager for its package info.
     */
    private boolean isInstallByread(String packageName) {
        return UtilsApply.isInstalled(this, packageName);
    }
}
