/*
 * Drives the confirm-order screen for a physiotherapy order. It loads the order from the server
 * and lets the user choose delivery or self-pickup, an address or a pickup slot, a coupon, a
 * points deduction, an invoice and a payment method, then passes everything to PayTask. Server
 * replies arrive in the @Receive methods whose tag matches the one given to AsHttp.transformer.
 * Each new order reply refreshes the screen and clears the coupon choice. The shared fields
 * tab_index, check, coupon_price, FinalPrice and invoiceId carry the user's choices between
 * handlers, and payment cannot be committed until invoiceId is set.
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

import com.cn.milezo.patient.adapter.NoScrollListview;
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

import java.util.List;

import org.jaltafen.utils.base.LayoutId;
import org.jaltafen.utils.http.AsHttp;
import org.jaltafen.utils.log.D;
import org.jaltafen.utils.share.DataShare;

import umeng.UMengEventTools;

@LayoutId(R.layout.activity_confirm_order_physiotherapy)
public class Activity_ConfirmOrderPhysiotherapy extends BaseLangActivity {
    @BindView(R.id.txt_back)
    TextView txtBack;
    @BindView(R.id.titile)
    TextView titile;
    @BindView(R.id.txt_right)
    TextView txtRight;
    @BindView(R.id.txt_call)
    TextView txtCall;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.lay_pay)
    LinearLayout layPay;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.lay_invoice)
    LinearLayout layInvoice;
    @BindView(R.id.txt_phone)
    TextView txtPhone;
    @BindView(R.id.txt_time)
    TextView txtTime;
    @BindView(R.id.rl_youhuiquan)
    LinearLayout rlYouhuiquan;
    @BindView(R.id.rl_jifen)
    LinearLayout rlJifen;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.pay_style)
    TextView payStyle;
    @BindView(R.id.tv_invoice)
    TextView tvInvoice;
    @BindView(R.id.tv_coupon_num)
    TextView tvCouponNum;
    @BindView(R.id.tv_coupon)
    TextView tvCoupon;
    @BindView(R.id.img_arrow)
    ImageView imgArrow;
    @BindView(R.id.lay_address)
    LinearLayout layAddress;
    @BindView(R.id.img_location)
    ImageView imgLocation;
    @BindView(R.id.img_navigation)
    ImageView imgNavigation;
    @BindView(R.id.txt_collect_name)
    TextView txtCollectName;
    @BindView(R.id.txt_collect_phone)
    TextView txtCollectPhone;
    @BindView(R.id.txt_collect_address)
    TextView txtCollectAddress;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.txt_tab_wuliu)
    TextView txtTabWuliu;
    @BindView(R.id.txt_tab_ziqu)
    TextView txtTabZiqu;
    @BindView(R.id.tv_final_price)
    TextView tvFinalPrice;
    @BindView(R.id.img_integral)
    ImageView imgIntegral;
    @BindView(R.id.tv_integral_num)
    TextView tvIntegralNum;
    @BindView(R.id.action_back)
    RelativeLayout actionBack;
    @BindView(R.id.list_phy)
    NoScrollListview listPhy;
    /**
     * Payment code sent to PayTask: "1", "2" or "3", set by the rows of the payment dialog. It
     * stays empty until a row is picked.
     */
    public String payType = "";
    @BindView(R.id.txt_address_prompt)
    TextView txtAddressPrompt;
    @BindView(R.id.lay_img)
    LinearLayout layImg;
    @BindView(R.id.lay_self_time)
    LinearLayout laySelfTime;
    @BindView(R.id.txt_self_month)
    TextView txtSelfMonth;
    @BindView(R.id.txt_self_time)
    TextView txtSelfTime;
    /**
     * Set to 1 when an address arrives from the address list, and back to -1 when switching to
     * pickup.
     */
    int address_index = -1;
    /**
     * Id of the logged-in user, read from the stored RegisterUserBean; it is passed as two
     * parameters of the coupon query.
     */
    String id;

    /**
     * Order number taken from the intent extra "id". It keys the order, invoice and address
     * requests.
     */
    String number;
    @BindView(R.id.tv_image_check)
    ImageView tvImageCheck;
    @BindView(R.id.tv_title_check)
    TextView tvTitleCheck;
    @BindView(R.id.lay_appointment)
    LinearLayout layAppointment;
    /**
     * Latest order reply. It stays null until the first onReceive, which is why most click
     * handlers check it first.
     */
    ConfirmOrderDrugsBean data;
    PhyAdapte phyAdapte;
    /**
     * Take-way code: 2 means delivery and is the default, 1 means self-pickup. It goes into every
     * order request and into PayTask.
     */
    int tab_index = 2;
    /**
     * Empty while this order has no invoice record; pay() creates one first when it is empty.
     */
    String invoiceId = "";
    String shippingAddressId = "";
    /**
     * Payable amount shown to the user, kept as text. It is recomputed from presentPrice,
     * coupon_price and integralMoney whenever any of them changes.
     */
    String FinalPrice = "";
    /**
     * 1 while the points deduction is switched on, -1 while it is off.
     */
    int check = -1;
    /**
     * Source code sent both to the coupon query, parsed to an int there, and to PayTask.
     */
    String sourse = "3";
    @BindView(R.id.txt_see_doctor)
    TextView txt_see_doctor;
    /**
     * Stays null until the coupon list reply arrives; the coupon dialog will not open before then.
     */
    UseListCouponBean couponBean;
    /**
     * couponmoney is the amount the chosen coupon saves and coupon_price is the price after that
     * coupon, both with two decimals. An empty coupon_price means no coupon is chosen.
     */
    String couponmoney = "";
    String coupon_price = "";
    /**
     * coupon_index is the chosen coupon's position in the available list and couponId is its id;
     * -1 and empty mean none.
     */
    int coupon_index = -1;
    String couponId = "";
    /**
     * -1 until a payment method is picked; after that 1, 2 or 3, matching payType.
     */
    int pay_style = -1;

    /**
     * The slot dialog builds its lists from data.takeMedicine, so it only opens once the order has
     * loaded.
     */
    @OnClick(R.id.lay_self_time)
    public void lay_self_time(View view) {
        if (null != data) {
            dialog_time(view);
        }
    }

    @OnClick(R.id.img_navigation)
    public void img_navigation(View view) {
        dialog_map(view);
    }

    @OnClick(R.id.txt_tab_ziqu)
    public void txt_tab_ziqu(View view) {
        ziqu();
    }

    @OnClick(R.id.txt_tab_wuliu)
    public void txt_tab_wuliu(View view) {
        wuliu();
    }


    /**
     * Checks run in this order: delivery needs an address, and pickup is blocked only when both
     * slot texts are empty. If no payment method is chosen yet, the picker opens with type 0 so
     * that confirming goes straight on to pay().
     */
    @OnClick(R.id.tv_pay)
    public void tv_pay(View view) {
        if (null != data) {
            // An empty shippingAddress string in the reply means no address is on file.
            if ("".equals(data.shippingAddress) && tab_index == 2) {
                D.show("请选择收货地址");
            } else if ("".equals(txtSelfMonth.getText().toString()) && "".equals(txtSelfTime.getText().toString()) && tab_index == 1) {
                D.show("请选择取药时间");
            } else if (pay_style == -1) {
                dialog_pay(0);
            } else {
                pay();
            }
        }
    }

    @OnClick(R.id.lay_invoice)
    public void lay_invoice(View view) {
        if (null != data) {
            // The invoice screen receives the order number and the parent and sub mobiles from the
            // order.
            IntentUtils.goto_Invoice(Activity_ConfirmOrderPhysiotherapy.this, number, data.parentMobile, data.subMobile);
        }
    }

    @OnClick(R.id.action_back)
    public void action_back(View view) {
        finish();
        // The transition animation is applied right after finish so that it plays when the screen
        // closes.
        IntentUtils.anims(Activity_ConfirmOrderPhysiotherapy.this);
    }

    /**
     * Toggles the points deduction. Switching on subtracts integralMoney from the coupon price if
     * a coupon is chosen, otherwise from presentPrice; switching off restores the undiscounted
     * value. Example: presentPrice "100" and integralMoney "5" with no coupon give "95.00"; with
     * coupon_price "90.00" they give "85.00".
     */
    @OnClick(R.id.img_integral)
    public void img_integral(View view) {
        if (null != data) {
            if (check == -1) {
                imgIntegral.setBackgroundResource(R.drawable.icon_open_order);
                if ("".equals(coupon_price)) {
                    FinalPrice = String.format("%.2f", Double.valueOf(data.presentPrice) - Double.valueOf(data.integralMoney));
                    txtPrice(FinalPrice);
                } else {
                    FinalPrice = String.format("%.2f", Double.valueOf("".equals(coupon_price) ? "0" : coupon_price) - Double.valueOf(data.integralMoney));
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
     * Uses the same price rule as img_integral but leaves check unchanged, so the shown price
     * matches the current switch after fresh order data. Prices are parsed with Double.valueOf, so
     * non-numeric text throws NumberFormatException.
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
                FinalPrice = String.format("%.2f", Double.valueOf("".equals(coupon_price) ? "0" : coupon_price) - Double.valueOf(data.integralMoney));
                txtPrice(FinalPrice);
            }
        }
    }

    @OnClick(R.id.rl_youhuiquan)
    public void rlYouhuiquan(View view) {
        // Opens only when the order reports at least one usable coupon and the coupon list reply
        // has been stored.
        if (null != data && data.useCoupon > 0 && null != couponBean) {
            DialogCoupon(view);
        }
    }

    /**
     * Every price shown goes through here, so the "¥ " prefix and UtilsApply.convertNum are
     * applied the same way each time.
     */
    public void txtPrice(String str) {
        tvFinalPrice.setText("¥ " + UtilsApply.convertNum(str));
    }

    @OnClick(R.id.lay_pay)
    public void lay_pay(View view) {
        dialog_pay(1);
    }

    @Override
    public void afterOnCreate(@Nullable Bundle savedInstanceState) {
        // The user id and the order number are read before request_data, because the request needs
        // number.
        id = DataShare.getSerializableObject(RegisterUserBean.class)._id;
        Intent intent = getIntent();
        number = intent.getStringExtra("id");
        titile.setText("确认订单");
        txtCall.setVisibility(View.VISIBLE);
        txtCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UtilsApply.createTelPhone(v);
            }
        });
        request_data();
        // Acts only in delivery mode. With no address on file it opens the add-address page,
        // otherwise the address list for data.subId. It reads data, so it expects the order reply
        // to have arrived.
        layAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tab_index == 2) {
                    if ("".equals(data.shippingAddress)) {
                        IntentUtils.goto_collect_good_add(Activity_ConfirmOrderPhysiotherapy.this, "2");
                    } else {
                        IntentUtils.goto_collect_good_list(Activity_ConfirmOrderPhysiotherapy.this, data.subId, "1", "3");
                    }
                }
            }
        });
    }

    /**
     * Requests the order for the current tab_index; the reply goes to onReceive through the
     * "confirm_phy" tag. It runs at start, on each tab switch and on the refresh_collect_info_drug
     * event.
     */
    public void request_data() {
        Api.service()
                .ConfirmOrderDrugs(number, tab_index, 2)
                .compose(AsHttp.<ConfirmOrderDrugsBean>transformer("confirm_phy"));
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Handles every order reply: the first load, tab switches and address changes. It replaces
     * data and clears the coupon choice, so a coupon must be picked again after any change. It
     * then fills the address, price, patient, date, doctor, coupon and points text and asks for
     * the coupon list.
     */
    @Receive("confirm_phy")
    public void onReceive(ConfirmOrderDrugsBean bean) {
        data = bean;
        PhyAdapte phyAdapte = new PhyAdapte(data.item);
        listPhy.setAdapter(phyAdapte);
        shippingAddressId = bean.shippingAddressId;
        txtCollectName.setText("" + bean.shippingAddressName);
        txtCollectPhone.setText(bean.shippingAddressMobile + "");
        txtCollectAddress.setText(bean.shippingAddress + "");
        // These icon states are set on every reply whatever tab_index is.
        imgNavigation.setVisibility(View.VISIBLE);
        imgArrow.setVisibility(View.GONE);
        imgLocation.setVisibility(View.GONE);
        coupon_price = "";
        couponmoney = "";
        coupon_index = -1;
        couponId = "";
        // The price starts from presentPrice; the points rule is applied below.
        FinalPrice = bean.presentPrice;
        txtPrice(FinalPrice);
        txtPhone.setText("" + bean.subName);
        txtTime.setText(bean.serverDate + "");
        txt_see_doctor.setText(bean.doctorName + "");
        // State 0 locks the coupon, points and invoice controls. If the server has points on
        // (integralSwitch 1), check becomes 1 so that commit sends the points, and the icon shows
        // on. This branch leaves FinalPrice at presentPrice.
        if (bean.state == 0) {
            rlYouhuiquan.setClickable(false);
            rlJifen.setClickable(false);
            layInvoice.setEnabled(false);
            imgIntegral.setClickable(false);
            if (bean.integralSwitch == 1) {
                imgIntegral.setBackgroundResource(R.drawable.icon_open_order);
                check = 1;
            }
        } else {
            check_integral();
        }
        // appointmentInvoice 1 hides the invoice row. invoice() then copies the appointment's
        // existing invoice into a new invoice record for this order.
        if (bean.appointmentInvoice == 1) {
            layInvoice.setVisibility(View.GONE);
            invoice();
        } else {
            layInvoice.setVisibility(View.VISIBLE);
        }
        if (!"".equals(bean.couponMoney)) {
            tvCoupon.setText("优惠" + UtilsApply.convertNum(bean.couponMoney) + "元");
        }
        tvInvoice.setText("" + bean.invoiceSelected);
        if (bean.useCoupon == 0) {
            tvCouponNum.setVisibility(View.INVISIBLE);
            tvCoupon.setText("无可用");

        } else {
            // Html.fromHtml renders the coupon count in a darker colour than the surrounding text.
            String str = "共<font color = '#3e3e3e'>" + bean.useCoupon + "</font>张可用";
            tvCouponNum.setText(Html.fromHtml(str));
            tvCoupon.setText("");
        }
        String integral = "可用<font color = '#3e3e3e'>" + bean.integral + "</font>积分，抵扣<font color = '#3e3e3e'>" + UtilsApply.convertNum(bean.integralMoney) + "</font>元";
        tvIntegralNum.setText(Html.fromHtml(integral));
        // Queries the coupons usable for this order's price with source 3; the reply reaches
        // onReceive1. sourse must stay numeric because of Integer.parseInt.
        Api.service().UseListCoupon(id, id, bean.price + "", Integer.parseInt(sourse), "")
                .compose(AsHttp.<UseListCouponBean>transformer("coupon_list"));
    }

    @Receive("coupon_list")
    public void onReceive1(UseListCouponBean bean) {
        this.couponBean = bean;
    }

    CouponAdapte couponAdapte;

    /**
     * Bottom sheet with two tabs, usable and unusable coupons. CouponAdapte records the choice
     * into the coupon fields while drawing, and confirm only applies it to the price text. The
     * close button dismisses without touching the price text, but any fields the adapter has
     * already set stay set.
     */
    public void DialogCoupon(View view) {
        View v = LayoutInflater.from(view.getContext()).inflate(R.layout.dialog_coupon, null);
        final Dialog dialog = new Dialog(view.getContext(), R.style.Theme_Design_BottomSheetDialog);
        // The dialog is shown only while the activity is not finishing, and its content is set
        // after show.
        if (!Activity_ConfirmOrderPhysiotherapy.this.isFinishing()) {
            dialog.show();
        }
        dialog.setContentView(v);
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
        // The dialog cannot be cancelled with the back key; only the close and confirm buttons
        // dismiss it.
        dialog.setCancelable(false);
        LinearLayout lay_coupon = (LinearLayout) v.findViewById(R.id.lay_coupon);
        LinearLayout lay_nocoupon = (LinearLayout) v.findViewById(R.id.lay_nocoupon);
        LinearLayout lay_close = (LinearLayout) v.findViewById(R.id.lay_close);
        TextView txt_confirm = (TextView) v.findViewById(R.id.txt_confirm);
        lay_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        final View view1 = v.findViewById(R.id.view);
        final View view2 = v.findViewById(R.id.view1);
        TextView txt_count = (TextView) v.findViewById(R.id.txt_count);
        TextView txt_count1 = (TextView) v.findViewById(R.id.txt_count1);
        txt_count.setText("可用优惠券" + "(" + couponBean.available.size() + ")");
        txt_count1.setText("不可用优惠券" + "(" + couponBean.invalid.size() + ")");
        final ListView gird_coupon = (ListView) v.findViewById(R.id.gird_coupon);
        view1.setVisibility(View.VISIBLE);
        view2.setVisibility(View.INVISIBLE);
        // Every tab switch builds a new adapter, which resets clickTemp to -1. The earlier choice
        // still shows its tick through coupon_index.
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
                // With no coupon chosen, coupon_price is empty and the dialog just closes with the
                // price unchanged.
                if ("".equals(coupon_price)) {
                    return;
                }
                tvCoupon.setText("优惠" + UtilsApply.convertNum(couponmoney) + "元");
                // With points on, coupon_price "90.00" and integralMoney "5" give "85.00"; with
                // points off the coupon price is shown as is.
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
     * Draws one coupon list: type 0 is the usable list, which can be selected, and type 1 the
     * unusable one, drawn grey. It also handles clicks: a click stores the position and redraws,
     * and drawing the clicked row records the choice.
     */
    public class CouponAdapte extends BaseAdapter implements AdapterView.OnItemClickListener {
        int type;
        /**
         * Position clicked in this adapter instance, or -1 if none yet.
         */
        private int clickTemp = -1;
        ImageView img_coupon_gou;
        String str_type;

        public CouponAdapte(int type) {
            super();
            this.type = type;
        }

        @Override
        public int getCount() {
            // The count is read from couponBean on each call, so the list follows whichever coupon
            // reply was stored last.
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
            // A new row is inflated every time and the recycled view is ignored, so img_coupon_gou
            // ends up pointing at the tick of the last row drawn.
            View v = LayoutInflater.from(Activity_ConfirmOrderPhysiotherapy.this).inflate(R.layout.item_coupon, null);
            TextView txt_phone = (TextView) v.findViewById(R.id.txt_phone);
            TextView txt_discount = (TextView) v.findViewById(R.id.txt_discount);
            TextView txt_type = (TextView) v.findViewById(R.id.txt_type);
            TextView txt_name = (TextView) v.findViewById(R.id.txt_name);
            TextView txt_time = (TextView) v.findViewById(R.id.txt_time);
            TextView txt_title = (TextView) v.findViewById(R.id.txt_title);
            LinearLayout lay_back = (LinearLayout) v.findViewById(R.id.lay_back);
            img_coupon_gou = (ImageView) v.findViewById(R.id.img_gou);
            if (type == 0) {
                if (couponBean.available != null) {
                    img_coupon_gou.setVisibility(View.VISIBLE);
                    img_coupon_gou.setBackgroundResource(R.drawable.icon_nocheck_gou1);
                    // The clicked row writes the shared coupon fields while it is drawn. Types 1
                    // and 3 subtract cash, type 2 multiplies by discount/10. Example: presentPrice
                    // 200 with discount 8 gives coupon_price "160.00" and couponmoney "40.00";
                    // cash 30 gives "170.00" and "30.00". Other types keep the earlier prices.
                    if (clickTemp == i) {
                        coupon_index = i;
                        UseListCouponBean.Available items = couponBean.available.get(i);
                        couponId = items.couponId;
                        img_coupon_gou.setBackgroundResource(R.drawable.icon_check_gou1);
                        switch (items.type) {
                            case 1:
                                coupon_price = String.format("%.2f", Double.valueOf(data.presentPrice) - Double.valueOf(items.cash));
                                couponmoney = String.format("%.2f", Double.valueOf(items.cash));
                                break;
                            case 2:
                                coupon_price = String.format("%.2f", Double.valueOf(data.presentPrice) * (Integer.valueOf(items.discount) / 10.0));
                                couponmoney = String.format("%.2f", (Double.valueOf(data.presentPrice) - Double.valueOf(data.presentPrice) * (Integer.valueOf(items.discount) / 10.0)));
                                break;
                            case 3:
                                coupon_price = String.format("%.2f", Double.valueOf(data.presentPrice) - Double.valueOf(items.cash));
                                couponmoney = String.format("%.2f", Double.valueOf(items.cash));
                                break;
                        }
                    }
                    // When the dialog is reopened or the tab switched, clickTemp is -1, so the
                    // stored coupon_index restores the tick on the earlier choice.
                    if (clickTemp == -1 && coupon_index != -1) {
                        if (coupon_index == i) {
                            img_coupon_gou.setBackgroundResource(R.drawable.icon_check_gou1);
                        }
                    }
                    UseListCouponBean.Available items = couponBean.available.get(i);
                    lay_back.setBackgroundResource(R.drawable.icon_coupon_back);
                    txt_discount.setTextColor(0xffeb7365);
                    txt_type.setTextColor(0xffeb7365);
                    txt_title.setBackgroundResource(R.drawable.shape_circle_red_coupon);
                    txt_name.setTextColor(0xff7f7f7f);
                    txt_time.setTextColor(0xff7f7f7f);
                    txt_phone.setTextColor(0xffeb7365);
                    // Type 1 shows its cash and spending threshold, type 2 its discount, type 3
                    // its cash. Any other type reuses the previous str_type label.
                    switch (items.type) {
                        case 1:
                            str_type = "满减券";
                            txt_discount.setText(items.cash + "元");
                            txt_type.setText("满" + items.totalMoney + "可用");
                            break;
                        case 2:
                            str_type = "折扣券";
                            txt_discount.setText(items.discount + "折券");
                            break;
                        case 3:
                            str_type = "抵价券";
                            txt_discount.setText(items.cash + "元");
                            break;
                    }
                    txt_title.setText(str_type + "");
                    txt_name.setText(items.name + "");
                    txt_time.setText(items.start_at + "-" + items.end_at);
                    txt_phone.setText(items.describe + "");
                }
            } else {
                // Unusable coupons are drawn grey without a tick and never change the selection
                // fields.
                if (couponBean.invalid != null) {
                    img_coupon_gou.setVisibility(View.GONE);
                    UseListCouponBean.Invalid items = couponBean.invalid.get(i);
                    lay_back.setBackgroundResource(R.drawable.icon_uncoupon_back);
                    txt_discount.setTextColor(0xff7f7f7f);
                    txt_type.setTextColor(0xff7f7f7f);
                    txt_title.setBackgroundResource(R.drawable.shape_round_gray);
                    txt_name.setTextColor(0xff7f7f7f);
                    txt_time.setTextColor(0xff7f7f7f);
                    txt_phone.setTextColor(0xff7f7f7f);
                    switch (items.type) {
                        case 1:
                            str_type = "满减券";
                            txt_discount.setText(items.cash + "元");
                            txt_type.setText("满" + items.totalMoney + "可用");
                            break;
                        case 2:
                            str_type = "折扣券";
                            txt_discount.setText(items.discount + "折券");
                            break;
                        case 3:
                            str_type = "抵价券";
                            txt_discount.setText(items.cash + "元");
                            break;
                    }
                    txt_title.setText(str_type + "");
                    txt_name.setText(items.name + "");
                    txt_time.setText(items.start_at + "-" + items.end_at);
                    txt_phone.setText(items.describe + "");
                }
            }
            return v;
        }

        /**
         * Only stores the position; the notifyDataSetChanged in onItemClick triggers the redraw
         * that applies it.
         */
        public void setSeclection(int position) {
            clickTemp = position;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int i, long l) {
            setSeclection(i);
            notifyDataSetChanged();
        }
    }

    /**
     * Each row writes payType and pay_style as soon as it is tapped, even if the dialog is then
     * closed without confirming. Confirm sets the label shown on the order screen.
     */
    public void dialog_pay(final int type) {
        View v = LayoutInflater.from(Activity_ConfirmOrderPhysiotherapy.this).inflate(R.layout.dialog_pay, null);
        final Dialog dialog = new Dialog(Activity_ConfirmOrderPhysiotherapy.this, R.style.Theme_Design_BottomSheetDialog);
        if (!Activity_ConfirmOrderPhysiotherapy.this.isFinishing()) {
            dialog.show();
        }
        dialog.setContentView(v);
        Window window = dialog.getWindow();
        LinearLayout rl_btn_pay_ali = (LinearLayout) v.findViewById(R.id.rl_btn_pay_ali);
        LinearLayout rl_btn_pay_wx = (LinearLayout) v.findViewById(R.id.rl_btn_pay_wx);
        LinearLayout rl_btn_pay_money = (LinearLayout) v.findViewById(R.id.rl_btn_pay_money);
        LinearLayout lay_close = (LinearLayout) v.findViewById(R.id.lay_close);
        final ImageView ivPayAli = (ImageView) v.findViewById(R.id.iv_pay_ali);
        final ImageView ivPayWx = (ImageView) v.findViewById(R.id.iv_pay_wx);
        final ImageView ivPayMoney = (ImageView) v.findViewById(R.id.iv_pay_money);
        TextView txt_pay_confirm = (TextView) v.findViewById(R.id.txt_pay_confirm);
        lay_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setCancelable(false);
        if (window != null) {
            //设置显示动画
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(android.R.style.Animation_InputMethod);
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            //必须设置一哈！！否则宽度不能全屏
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
        // Unlike the other two rows, this one does not set the label itself; the label is set when
        // confirm is pressed.
        rl_btn_pay_ali.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
                if (pay_style == 1) {
                    payStyle.setText("支付宝");
                } else if (pay_style == 2) {
                    payStyle.setText("微信");
                } else if (pay_style == 3) {
                    payStyle.setText("现金/POS支付");
                }
                // Type 0 comes from the pay button, so confirming continues straight into payment
                // once a method is chosen. Type 1 comes from lay_pay and only records the method.
                if (type == 0 && pay_style != -1) {
                    pay();
                }
                dialog.dismiss();
            }
        });
    }

    /**
     * Receives an address picked on another screen. It shows the address at once, then re-requests
     * the order with that address under the "confirm_phy" tag, so onReceive refreshes the price
     * and clears the coupon.
     */
    @Receive("refresh_collect_info")
    public void refresh_collect_info(ShippingAddressListBean.Data item) {
        address_index = 1;
        txtCollectName.setText(item.name + "");
        txtCollectPhone.setText(item.mobile + "");
        // The address parts are joined without separators.
        txtCollectAddress.setText(item.province + item.city + item.area + item.address + item.house_number);
        shippingAddressId = item._id;
        Api.service().ConfirmOrderDrugs_Address(number, shippingAddressId, tab_index)
                .compose(AsHttp.<ConfirmOrderDrugsBean>transformer("confirm_phy"));
    }

    /**
     * This event carries no data and just reloads the order with the current tab_index.
     */
    @Receive("refresh_collect_info_drug")
    public void refresh_collect_info_drug() {
        request_data();
    }

    /**
     * Payment needs an invoice id. When there is none, invoice_no creates a record first and its
     * reply in onReceive2 calls commit, so commit always runs once invoiceId is set.
     */
    public void pay() {
        if ("".equals(invoiceId)) {
            invoice_no();
        } else {
            commit();
        }
    }

    public void commit() {
        // The pickup time comes from the static fields of the two slot adapters, the same values
        // the slot dialog's save button copies to the screen, and UtilsApply.getTime converts it.
        // It is sent only when tab_index is 1.
        final String str = SelectMonthAdapter.str_month + " " + SelectTimeAdapter.str_time;
        String take_medicine_time;

        take_medicine_time = UtilsApply.getTime(str);

        // Optional values are sent as null: the coupon when none is chosen, the points when check
        // is not 1, and the pickup time for delivery. The address falls back to the one in the
        // order reply.
        new PayTask.PayTaskBuild()
                .setContext(Activity_ConfirmOrderPhysiotherapy.this)
                .setNumber(data.number)
                .setCouponId("".equals(couponId) ? null : couponId + "")
                .setIntegral(check == 1 ? String.valueOf(data.integral) : null)
                .setPayType(payType)
                .setTake_way(tab_index + "")
                .setTake_medicine_time(tab_index == 1 ? take_medicine_time : null)
                .setPrice(data.price)
                .setShipping_address_id("".equals(shippingAddressId) ? data.shippingAddressId : shippingAddressId)
                .setInvoiceId(invoiceId + "")
                .setSource(sourse)
                .setPayListen(new OnPayListen() {
                    @Override
                    public void onCallBack(boolean success, int payStatus) {
                        // On success it records a pay event through UMengEventTools, emits the
                        // event that lets other screens close, and opens the details page for
                        // data._id. On failure it only closes this screen.
                        hideDialog();
                        if (success) {
                            UMengEventTools.order3PayS();
                            finish();
                            Apollo.emit("CLOSE_APPOINTMENT_AND_GOTO_ORDERLIST");
                            finish();
                            IntentUtils.goto_Drug_Details(Activity_ConfirmOrderPhysiotherapy.this, data._id);
                        } else {
                            finish();
                        }
                    }
                }).build();
    }

    /**
     * Maps the invoice type from the invoice screen to a label: "0" and "1" give ordinary invoice,
     * "2" special invoice, "3" no invoice. Any other value leaves the label unchanged.
     */
    @Receive("refresh_invoice")
    public void onReceive(String str) {
        switch (str) {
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

    /**
     * Creates an invoice record of type 0 for this order; the reply in onReceive2 continues to
     * commit.
     */
    public void invoice_no() {
        Api.service().invoice(
                number,
                0)
                .compose(AsHttp.<InvoiceBean>transformer("invoice_no"));
    }

    /**
     * Fetches the invoice attached to the appointment; the reply arrives in onReceive3.
     */
    public void invoice() {
        Api.service().InvoiceDetails(
                data.appointmentNumber
        )
                .compose(AsHttp.<InvoiceDetailsBean>transformer("invoice_details"));
    }

    @Receive("invoice_details")
    public void onReceive3(InvoiceDetailsBean bean) {
        // Details for any other appointment number are ignored.
        if (!data.appointmentNumber.equals(bean.number)) return;
        // Type "1" with title 1 sends mobile and email; other titles send company name and
        // taxpayer id. Type "2" sends the full set, including bank and postal address. Any other
        // type creates nothing, so invoiceId stays empty and pay() falls back to invoice_no.
        switch (bean.type) {
            case "1":
                if (bean.title == 1) {
                    Api.service().invoice(
                            number,
                            Integer.parseInt(bean.type),
                            bean.title,
                            bean.mobile,
                            bean.email)
                            .compose(AsHttp.<InvoiceBean>transformer("invoice"));
                } else {
                    Api.service().invoice(
                            number,
                            Integer.parseInt(bean.type),
                            bean.title,
                            bean.mobile,
                            bean.company_name,
                            bean.taxpayer_id
                    )
                            .compose(AsHttp.<InvoiceBean>transformer("invoice"));
                }
                break;
            case "2":
                Api.service().invoice(
                        number,
                        2,
                        bean.mobile,
                        bean.company_name,
                        bean.credit_code,
                        bean.tax_register_address,
                        bean.bank_name,
                        bean.bank_number,
                        bean.province,
                        bean.city,
                        bean.area,
                        bean.addresss)
                        .compose(AsHttp.<InvoiceBean>transformer("invoice"));
                break;
        }
    }

    @Receive("invoice")
    public void onReceive4(InvoiceBean bean) {
        // The id of the copied invoice is stored so that pay() can commit directly.
        invoiceId = bean._id;
    }

    @Receive("refresh_invoice_id")
    public void onReceive1(String str) {
        // The invoice screen sends back an id it has already created.
        invoiceId = str;
    }

    @Receive("invoice_no")
    public void onReceive2(InvoiceBean bean) {
        // The id must be stored before commit, which reads invoiceId.
        invoiceId = bean._id;
        commit();
    }

    /**
     * Switches to self-pickup: tab_index becomes 1, the slot row appears and the order is
     * reloaded. The reply clears any chosen coupon.
     */
    public void ziqu() {
        tab_index = 1;
        address_index = -1;
        txtTabWuliu.setTextColor(0xff6e6e6e);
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
     * Switches to delivery: tab_index becomes 2, the slot row hides and the order is reloaded. The
     * slot texts keep their values.
     */
    public void wuliu() {
        tab_index = 2;
        txtTabZiqu.setTextColor(0xff6e6e6e);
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
     * Builds the month and time lists from data.takeMedicine. The adapters keep their selection in
     * static fields, which save copies to the screen; cancel or an outside tap only closes the
     * dialog.
     */
    public void dialog_time(View v) {
        View view = LayoutInflater.from(v.getContext()).inflate(R.layout.dialog_self_time, null);
        final Dialog dialog = new Dialog(v.getContext(), R.style.Theme_Design_BottomSheetDialog);
        if (!Activity_ConfirmOrderPhysiotherapy.this.isFinishing()) {
            dialog.show();
        }
        dialog.setContentView(view);
        //点击事件监听
        dialog.setCanceledOnTouchOutside(true);
        TextView txtcancel = view.findViewById(R.id.txt_cancel);
        TextView txtsave = view.findViewById(R.id.txt_save);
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
        ListView listmonth = (ListView) view.findViewById(R.id.list_month);
        ListView list_time = (ListView) view.findViewById(R.id.list_time);
        SelectMonthAdapter selectmonth = new SelectMonthAdapter(Activity_ConfirmOrderPhysiotherapy.this, data.takeMedicine.date);
        listmonth.setAdapter(selectmonth);
        listmonth.setOnItemClickListener(selectmonth);
        SelectTimeAdapter selecttime = new SelectTimeAdapter(Activity_ConfirmOrderPhysiotherapy.this, data.takeMedicine.time);
        list_time.setAdapter(selecttime);
        list_time.setOnItemClickListener(selecttime);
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
    }

    /**
     * Offers two navigation apps, each opened with data.shippingAddress as the query. The first is
     * launched only if its package is installed. For the second, a missing app makes startActivity
     * throw, and the catch block absorbs it.
     */
    public void dialog_map(View v) {
        View view = LayoutInflater.from(v.getContext()).inflate(R.layout.dialog_map, null);
        final Dialog dialog = new Dialog(v.getContext(), R.style.Theme_Design_BottomSheetDialog);
        if (!Activity_ConfirmOrderPhysiotherapy.this.isFinishing()) {
            dialog.show();
        }
        dialog.setContentView(view);
        //点击事件监听
        TextView txt_baidu = view.findViewById(R.id.txt_baidu);
        TextView txt_geo = view.findViewById(R.id.txt_geo);
        TextView txt_cancel = view.findViewById(R.id.txt_cancel);
        txt_baidu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (isInstallByread("com.baidu.BaiduMap")) {
                    try {
                        Intent i1 = new Intent();
                        i1.setData(Uri.parse("baidumap://map/geocoder?src=andr.baidu.openAPIdemo&address=" + data.shippingAddress));
                        startActivity(i1); //启动调用
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        txt_geo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                try {
                    String act = "android.intent.action.VIEW",
                            dat = "androidamap://keywordNavi?sourceApplication=softname&keyword=" + data.shippingAddress + " &style=2",
                            pkg = "com.autonavi.minimap";
                    Intent intent1 = new Intent(act, Uri.parse(dat));
                    intent1.setPackage(pkg);
                    startActivity(intent1);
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
    }

    /**
     * Treats a package as installed when the package manager knows it.
     */
    private boolean isInstallByread(String packageName) {
        return UtilsApply.isInstalled(this, packageName);
    }

    /**
     * Lists the order's items with name, session count and total price. A new row is inflated for
     * each position.
     */
    class PhyAdapte extends BaseAdapter {
        public PhyAdapte(List<ConfirmOrderDrugsBean.Item> item) {
            super();
            this.item = item;
        }

        public List<ConfirmOrderDrugsBean.Item> item;

        @Override
        public int getCount() {
            // The item list from the order reply must not be null.
            return item.size();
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
        public View getView(int i, View view, ViewGroup viewGroup) {
            View v = LayoutInflater.from(Activity_ConfirmOrderPhysiotherapy.this).inflate(R.layout.item_phy, null);
            TextView txt_title = (TextView) v.findViewById(R.id.txt_title);
            TextView txt_times = (TextView) v.findViewById(R.id.txt_time);
            TextView txt_price = (TextView) v.findViewById(R.id.txt_price);
            txt_title.setText(item.get(i).name + "");
            txt_times.setText(item.get(i).total_times + "次");
            txt_price.setText("¥ " + item.get(i).total_price + "");
            return v;
        }
    }
}
