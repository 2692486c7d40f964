/*
 * Shows the details of one order, loaded by the order number from the launching intent, and uses
 * the order's state and type to decide which sections, texts and buttons appear. afterOnCreate and
 * onResume both call request. The response reaches Receive through the "drugs_details" tag;
 * Receive stores the bean in data, fills the address, price and invoice sections, and calls click
 * to wire the buttons for the current state. In state 7, click also requests logistics, and that
 * reply reaches onReceive through the "wuliu" tag. The map, confirmation and physiotherapy dialogs
 * and the cancel flow read data directly or through arguments taken from it, so they assume a
 * response has already arrived.
 */
package com.cn.milezo.patient;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.milezo.patient.adapter.NoScrollListview;
import com.cn.milezo.patient.base.BaseLangActivity;
import com.cn.milezo.patient.bean.DrugDetailsBean;
import com.cn.milezo.patient.bean.PhyBean;
import com.cn.milezo.patient.bean.RegisterUserBean;
import com.cn.milezo.patient.bean.WuliuBean;
import com.cn.milezo.patient.dialog.JpushSelectDialog;
import com.cn.milezo.patient.tool.UtilsApply;
import com.cn.milezo.patient.value.Api;
import com.lorsalix.apollo.core.Apollo;
import com.lorsalix.apollo.core.annotations.Receive;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.jaltafen.utils.base.LayoutId;
import org.jaltafen.utils.http.AsHttp;
import org.jaltafen.utils.http.SuchObsever;
import org.jaltafen.utils.log.D;
import org.jaltafen.utils.share.DataShare;

@LayoutId(R.layout.activity_drug_details)
public class Activity_Drug_Details extends BaseLangActivity {

    @BindView(R.id.txt_collect_name)
    TextView txtCollectName;
    @BindView(R.id.txt_collect_phone)
    TextView txtCollectPhone;
    @BindView(R.id.txt_collect_address)
    TextView txtCollectAddress;
    @BindView(R.id.txt_delivery_time)
    TextView txtDeliveryTime;
    @BindView(R.id.lay_delivery_time)
    LinearLayout layDeliveryTime;
    @BindView(R.id.txt_collect_time)
    TextView txtCollectTime;
    @BindView(R.id.lay_collect_time)
    LinearLayout layCollectTime;
    @BindView(R.id.lay_address)
    LinearLayout layAddress;
    @BindView(R.id.txt_transport_status)
    TextView txtTransportStatus;
    @BindView(R.id.txt_transport_address)
    TextView txtTransportAddress;
    @BindView(R.id.txt_transport_time)
    TextView txtTransportTime;
    @BindView(R.id.lay_transport)
    LinearLayout layTransport;
    @BindView(R.id.txt_factory_name)
    TextView txtFactoryName;
    @BindView(R.id.txt_status)
    TextView txtStatus;
    @BindView(R.id.txt_drugs_name)
    TextView txtDrugsName;
    @BindView(R.id.txt_drugs_price)
    TextView txtDrugsPrice;
    @BindView(R.id.txt_drugs_count)
    TextView txtDrugsCount;
    @BindView(R.id.txt_drugs_cost)
    TextView txtDrugsCost;
    @BindView(R.id.txt_freight_cost)
    TextView txtFreightCost;
    @BindView(R.id.tv_aftersale)
    TextView tvAftersale;
    @BindView(R.id.lay_price)
    LinearLayout layPrice;
    @BindView(R.id.tv_title_check)
    TextView tvTitleCheck;
    @BindView(R.id.tv_image_check)
    ImageView tvImageCheck;
    @BindView(R.id.txt_see_name)
    TextView txtSeeName;
    @BindView(R.id.txt_phone)
    TextView txtPhone;
    @BindView(R.id.txt_time)
    TextView txtTime;
    @BindView(R.id.txt_integral)
    TextView txtIntegral;
    @BindView(R.id.txt_total_price)
    TextView txtTotalPrice;
    @BindView(R.id.txt_price)
    TextView txtPrice;
    @BindView(R.id.txt_Coupon)
    TextView txtCoupon;
    @BindView(R.id.txt_order_number)
    TextView txtOrderNumber;
    @BindView(R.id.txt_order_time)
    TextView txtOrderTime;
    @BindView(R.id.txt_pay_mode)
    TextView txtPayMode;
    @BindView(R.id.txt_pay_time)
    TextView txtPayTime;
    @BindView(R.id.txt_shipping_methods)
    TextView txtShippingMethods;
    @BindView(R.id.txt_invoice_type)
    TextView txtInvoiceType;
    @BindView(R.id.txt_invoice_look)
    TextView txtInvoiceLook;
    @BindView(R.id.txt_invoice_title)
    TextView txtInvoiceTitle;
    @BindView(R.id.txt_invoice_phone)
    TextView txtInvoicePhone;
    @BindView(R.id.txt_invoice_mails)
    TextView txtInvoiceMails;
    @BindView(R.id.txt_invoice_mails1)
    TextView txtInvoiceMails1;
    @BindView(R.id.txt_wuliu)
    TextView txtWuliu;
    @BindView(R.id.btn1)
    TextView btn1;
    @BindView(R.id.btn2)
    TextView btn2;
    @BindView(R.id.action_back)
    RelativeLayout actionBack;
    @BindView(R.id.titile)
    TextView titile;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_call)
    TextView txtCall;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.txt_back)
    TextView txtBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.txt_right)
    TextView txtRight;
    @BindView(R.id.lay_title)
    LinearLayout layTitle;
    @BindView(R.id.lay_wuliu)
    LinearLayout layWuliu;
    @BindView(R.id.lay_pay)
    LinearLayout layPay;
    @BindView(R.id.lay_invoice)
    LinearLayout layInvoice;
    @BindView(R.id.lay_time)
    LinearLayout layTime;
    @BindView(R.id.txt_drugs_look)
    TextView txtDrugsLook;
    @BindView(R.id.txt_after_sale)
    TextView txtAfterSale;
    @BindView(R.id.img_wuliu)
    ImageView imgWuliu;
    @BindView(R.id.img_wuliu_arrow)
    ImageView imgWuliuArrow;
    @BindView(R.id.lay_bottom)
    LinearLayout layBottom;
    @BindView(R.id.lay_coupon)
    LinearLayout layCoupon;
    @BindView(R.id.lay_integral)
    LinearLayout layIntegral;
    @BindView(R.id.img_navigation)
    ImageView imgNavigation;
    @BindView(R.id.lay_self_address)
    LinearLayout laySelfAddress;
    @BindView(R.id.txt_self_name)
    TextView txtSelfName;
    @BindView(R.id.txt_self_phone)
    TextView txtSelfPhone;
    @BindView(R.id.txt_self_address)
    TextView txtSelfAddress;
    @BindView(R.id.lay_fee)
    LinearLayout layFee;
    @BindView(R.id.txt_self_fee)
    TextView txtSelfFee;
    @BindView(R.id.lay_self_time)
    LinearLayout laySelfTime;
    @BindView(R.id.txt_self_time)
    TextView txtSelfTime;
    @BindView(R.id.list_phy)
    NoScrollListview listPhy;
    @BindView(R.id.lay_look)
    LinearLayout layLook;
    @BindView(R.id.list_see)
    NoScrollListview listSee;
    @BindView(R.id.lay_invoice_mails)
    LinearLayout layInvoiceMails;
    @BindView(R.id.lay_invoice_phone)
    LinearLayout layInvoicePhone;
    @BindView(R.id.txt_additionalFee)
    TextView txtAdditionalFee;
    @BindView(R.id.lay_additionalFee)
    LinearLayout layAdditionalFee;
    @BindView(R.id.lay_img)
    LinearLayout layImg;
    @BindView(R.id.lay_money)
    LinearLayout layMoney;

    /**
     * Order number read from the intent extra "number" in afterOnCreate. request and the
     * medicine-detail links use it; most other links use data.number from the response instead.
     */
    String number;
    /**
     * Latest details bean. It is null until the first response reaches Receive and is replaced on
     * every later response. Listeners set in click read this field when tapped, not when created,
     * so they always see the newest bean.
     */
    DrugDetailsBean data;

    /**
     * Holds 1 when the matching map app is installed and -1 otherwise, set once in afterOnCreate.
     * If both are -1, the navigation icon shows a toast instead of dialog_map. Each flag on its
     * own decides whether its row appears in dialog_map.
     */
    int map_baidu = -1;
    int map_geo = -1;

    /**
     * Bound by ButterKnife to the back area of the title bar. It finishes the activity first and
     * then calls IntentUtils.anims with this activity.
     */
    @OnClick(R.id.action_back)
    public void action_back(View v) {
        finish();
        IntentUtils.anims(this);
    }

    /**
     * The null check covers a tap made before the first response has filled data. It passes the
     * order number, creation time and customer name taken from the bean.
     */
    @OnClick(R.id.txt_invoice_look)
    public void txt_invoice_look(View view) {
        if (data != null) {
            IntentUtils.goto_Invoice_Details(Activity_Drug_Details.this, data.number, data.createdAt, data.customerName);
        }
    }

    /**
     * Sets up the title bar, reads the order number, records which map apps are installed and
     * starts the first load. The map flags are computed before the navigation listener is attached
     * and are not refreshed in onResume, so an app installed while the screen is open is only
     * noticed when the activity is created again.
     */
    @Override
    public void afterOnCreate(@Nullable Bundle savedInstanceState) {

        titile.setText("订单详情");
        txtCall.setVisibility(View.VISIBLE);
        txtCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UtilsApply.createTelPhone(v);
            }
        });

        // Null when the launching intent lacks the extra; the value is passed to the details
        // request unchanged.
        number = getIntent().getStringExtra("number");

        // Each check maps the install result to 1 or -1. For example, a phone with only the second
        // package gets map_baidu = -1 and map_geo = 1, so dialog_map shows only the second row.
        if (isInstallByread("com.baidu.BaiduMap")) {
            map_baidu = 1;
        } else {
            map_baidu = -1;
        }
        if (isInstallByread("com.autonavi.minimap")) {
            map_geo = 1;
        } else {
            map_geo = -1;
        }
        imgNavigation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // The toast appears only when neither app is installed. With at least one
                // installed, dialog_map opens and hides the rows for missing apps.
                if (map_baidu == -1 && map_geo == -1) {
                    D.show("该手机没有安装地图");
                } else {
                    dialog_map(v);
                }

            }
        });
        // First load. onResume also calls request, so the details are fetched again each time the
        // screen returns to the foreground.
        request();
    }

    public void request() {
        Api.service().DrugsDetails(number).compose(AsHttp.<DrugDetailsBean>transformer("drugs_details"));
    }

    /**
     * Applies one details response to the view. Visibility is switched field by field and never
     * reset as a whole. layPrice, layMoney, layInvoice and layPay are only ever hidden here, never
     * shown, so once a response hides them they stay hidden while the screen lives. data is
     * assigned first because click and the listeners read it.
     */
    @Receive("drugs_details")
    public void Receive(DrugDetailsBean bean) {

        data = bean;

        // For orders whose type is not 2, the layout branches on takeWay. A value of 1 shows the
        // self-pickup block with its pickup time and hides the delivery address and transport
        // rows. Any other value shows the transport row and shows the address row unless
        // shippingAddress is exactly "".
        if (data.type != 2) {
            if (bean.takeWay == 1) {
                layAddress.setVisibility(View.GONE);
                laySelfAddress.setVisibility(View.VISIBLE);
                layTransport.setVisibility(View.GONE);
                txtSelfName.setText("" + bean.shippingAddressName);
                txtSelfAddress.setText("" + bean.shippingAddress);
                txtSelfPhone.setText("" + bean.shippingAddressMobile);
                laySelfTime.setVisibility(View.VISIBLE);
                txtSelfTime.setText("" + bean.takeMedicineTime);
            } else {
                laySelfTime.setVisibility(View.GONE);
                laySelfAddress.setVisibility(View.GONE);
                layTransport.setVisibility(View.VISIBLE);
                // A null shippingAddress is not equal to "", so it still shows the address row,
                // and the concatenations below then display the text null.
                if (!"".equals(bean.shippingAddress)) {
                    layAddress.setVisibility(View.VISIBLE);
                } else {
                    layAddress.setVisibility(View.GONE);
                }
            }
        } else {

            // Type 2 orders reuse the self-pickup block for the address, hide the pickup time and
            // fee rows, and fill the two physiotherapy lists: listPhy from bean.item and listSee
            // from physiotherapyItem.
            layAddress.setVisibility(View.GONE);
            laySelfAddress.setVisibility(View.VISIBLE);
            layTransport.setVisibility(View.GONE);
            txtSelfName.setText("" + bean.shippingAddressName);
            txtSelfAddress.setText("" + bean.shippingAddress);
            txtSelfPhone.setText("" + bean.shippingAddressMobile);
            laySelfTime.setVisibility(View.GONE);
            layFee.setVisibility(View.GONE);
            // Both adapters are rebuilt on every response, so each reload rebinds the lists to the
            // newest bean's lists.
            phyAdapte = new PhyAdapte(bean.item);
            listPhy.setAdapter(phyAdapte);

            layLook.setVisibility(View.GONE);
            phyItemSeeAdapte = new PhyItemSeeAdapte(data.physiotherapyItem);
            listSee.setAdapter(phyItemSeeAdapte);
        }

        // A fee row is hidden only for the exact string "0.00". For example, "0.00" hides the row,
        // while "0", "0.0" or "12.50" show it. The integral and coupon rows below follow the same
        // rule.
        if ("0.00".equals(bean.additionalFee)) {
            layAdditionalFee.setVisibility(View.GONE);
        } else {
            layAdditionalFee.setVisibility(View.VISIBLE);
        }
        // Amount texts are filled whether or not their row is visible.
        txtAdditionalFee.setText("¥" + bean.additionalFee);
        txtSelfFee.setText("¥ " + bean.postage);
        txtCollectName.setText("" + bean.shippingAddressName);
        txtCollectPhone.setText("" + bean.shippingAddressMobile);
        txtCollectAddress.setText("地址：" + bean.shippingAddress);
        txtFactoryName.setText("" + bean.pharmacyName);
        txtDrugsName.setText("" + bean.content);
        // Builds the dose line from doseTotal and boilWay; for example, doseTotal 7 and boilWay X
        // give "共7贴(X)".
        txtDrugsCount.setText("共" + bean.doseTotal + "贴(" + bean.boilWay + ")");
        txtDrugsPrice.setText("¥ " + bean.medicine_price);
        txtDrugsCost.setText("¥ " + bean.boil_price);
        txtFreightCost.setText("¥ " + bean.serviceFee);

        // Any afterSale other than "" hides the price breakdown, and that includes null.
        if (!"".equals(data.afterSale)) {
            layPrice.setVisibility(View.GONE);
        }

        txtStatus.setText("" + bean.stateName);
        txtSeeName.setText("" + bean.doctorName);
        txtPhone.setText("" + bean.customerName);
        txtTime.setText("" + bean.serverDate);
        txtTotalPrice.setText("¥ " + bean.price);
        // The coupon is shown as a deduction; for example, couponMondy "5.00" displays "- ¥ 5.00".
        txtCoupon.setText("- ¥ " + bean.couponMondy);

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

        txtIntegral.setText("- ¥ " + bean.integralMoney);
        txtPrice.setText("¥ " + bean.presentPrice);
        txtOrderNumber.setText("" + bean.number);
        txtOrderTime.setText("" + bean.createdAt);
        txtPayMode.setText("" + bean.payType);
        // The date rows share one rule: an empty string hides the row and any other value shows
        // it, and the text is filled afterwards either way. The same applies to deliveryAt and
        // receivingAt below.
        if ("".equals(bean.payCompletedAt)) {
            layTime.setVisibility(View.GONE);
        } else {
            layTime.setVisibility(View.VISIBLE);
        }
        txtPayTime.setText("" + bean.payCompletedAt);
        txtShippingMethods.setText("" + bean.logisticsCompany);

        if ("".equals(bean.deliveryAt)) {
            layDeliveryTime.setVisibility(View.GONE);
        } else {
            layDeliveryTime.setVisibility(View.VISIBLE);
        }
        txtDeliveryTime.setText("" + bean.deliveryAt);

        if ("".equals(bean.receivingAt)) {
            layCollectTime.setVisibility(View.GONE);
        } else {
            layCollectTime.setVisibility(View.VISIBLE);
        }
        txtCollectTime.setText("" + bean.receivingAt);

        // An order with after-sale text shows that text and hides the money, invoice and payment
        // sections. This runs before click, so the extra hiding that click does in states 0 and 1
        // only adds to it.
        if (!"".equals(bean.afterSale)) {
            tvAftersale.setVisibility(View.VISIBLE);
            tvAftersale.setText("" + bean.afterSale);
            layMoney.setVisibility(View.GONE);
            layInvoice.setVisibility(View.GONE);
            layPay.setVisibility(View.GONE);
        }

        // Must run after data is assigned, because it switches on data.state and its listeners
        // read data.
        click();

        // The invoice section is filled only when an invoice exists and its status is above 0. A
        // null invoice, or a status of 0 or below, takes the else branch. A type other than 0, 1
        // or 2 leaves the invoice texts as they were.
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
                    txtInvoiceMails1.setText("" + bean.invoice.email);
                    // A title of 1 puts the customer name in the invoice header; any other value
                    // uses company_name.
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
                    txtInvoiceMails.setText("邮寄地址：");
                    // The mailing address is joined with no separators. For example, province P,
                    // city C, area A and addresss D give PCAD, and a null part becomes the text
                    // null.
                    txtInvoiceMails1.setText(bean.invoice.province + bean.invoice.city + bean.invoice.area + bean.invoice.addresss);
                    break;
            }
        } else {
            txtInvoiceType.setText("不开发票");
            txtInvoiceLook.setVisibility(View.GONE);
            layTitle.setVisibility(View.GONE);
        }
    }

    public void click() {

        switch (data.state) {
            // 0-待支付
            case 0:
                // Unpaid orders hide the invoice, logistics, look and payment sections and offer
                // cancel on btn1 and pay on btn2.
                layInvoice.setVisibility(View.GONE);
                layWuliu.setVisibility(View.GONE);
                imgWuliu.setBackgroundResource(R.drawable.icon_money_bag);
                txtWuliu.setVisibility(View.VISIBLE);
                txtWuliu.setText("煎药小二等待您下单~");
                btn1.setVisibility(View.VISIBLE);
                btn2.setVisibility(View.VISIBLE);
                btn1.setText("取消订单");
                btn2.setText("支付订单");
                btn1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cancelDrugsOrder(Activity_Drug_Details.this.data.number, Activity_Drug_Details.this);
                    }
                });
                btn2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The activity finishes before the pay screen starts, so this screen is
                        // not left in the back stack.
                        finish();
                        // type 1中药 2 理疗
                        if (Activity_Drug_Details.this.data.type == 1) {
                            // Only type 1 goes to the medicine payment; every other type goes to
                            // the physiotherapy payment.
                            IntentUtils.goto_Activity_Drugs_Pay(Activity_Drug_Details.this, Activity_Drug_Details.this.data.number);
                        } else {

                            IntentUtils.goto_Activity_Physioth_Pay(Activity_Drug_Details.this, Activity_Drug_Details.this.data.number);
                        }

                    }
                });
                layLook.setVisibility(View.GONE);
                layPay.setVisibility(View.GONE);
                break;
            // 1-已取消
            case 1:
                layInvoice.setVisibility(View.GONE);
                layWuliu.setVisibility(View.GONE);
                imgWuliu.setBackgroundResource(R.drawable.icon_cancel_order);
                txtWuliu.setVisibility(View.VISIBLE);
                txtWuliu.setText("订单已取消~");
                layBottom.setVisibility(View.GONE);
                btn1.setVisibility(View.GONE);
                btn2.setVisibility(View.GONE);
                layLook.setVisibility(View.GONE);

                // For cancelled orders, the payment section is hidden only when payType is exactly
                // "", so a cancelled order that has a payment type keeps its payment details
                // visible.
                if ("".equals(data.payType)) {
                    layPay.setVisibility(View.GONE);
                }
                break;
            case 2:
                layLook.setVisibility(View.GONE);
                // btn2 opens the reminder dialog of Order_Click with the current order number, and
                // btn1 is hidden.
                imgWuliu.setBackgroundResource(R.drawable.icon_furnace);
                txtWuliu.setVisibility(View.VISIBLE);
                txtWuliu.setText("加紧煎药中，请稍等~");
                layWuliu.setVisibility(View.GONE);
                btn1.setVisibility(View.GONE);
                btn2.setVisibility(View.VISIBLE);
                btn2.setText("我要催单");
                btn2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Order_Click order_click = new Order_Click();
                        order_click.dialog_reminder(Activity_Drug_Details.this, Activity_Drug_Details.this.data.number);
                    }
                });
                txtDrugsLook.setVisibility(View.VISIBLE);
                txtDrugsLook.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IntentUtils.goto_Activity_Medicinal_Detail(Activity_Drug_Details.this, number);
                    }
                });
                break;
            case 3:
                // The transport row becomes a link to the logistics screen and btn2 opens the
                // evaluation. Type 2 then shows btn1 for a new appointment with the same doctor
                // and hides both side links; other types hide btn1 and show the medicine-detail
                // link.
                imgWuliu.setBackgroundResource(R.drawable.icon_complete);
                txtWuliu.setVisibility(View.VISIBLE);
                txtWuliu.setText("感谢您的信任，愿您早日康复~");
                layWuliu.setVisibility(View.GONE);
                layTransport.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IntentUtils.goto_Wuliu(Activity_Drug_Details.this, data.number);
                    }
                });
                imgWuliuArrow.setVisibility(View.VISIBLE);
                btn2.setVisibility(View.VISIBLE);
                btn2.setText("评价订单");
                btn2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IntentUtils.goto_Medicinal_Eval(Activity_Drug_Details.this, data.number);
                    }
                });

                if (data.type == 2) {
                    btn1.setVisibility(View.VISIBLE);
                    txtDrugsLook.setVisibility(View.GONE);
                    txtAfterSale.setVisibility(View.GONE);
                    btn1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            IntentUtils.goto_Activity_Expert_Appointment(Activity_Drug_Details.this, data.doctorId, "");
                        }
                    });
                } else {
                    btn1.setVisibility(View.GONE);
                    txtDrugsLook.setVisibility(View.VISIBLE);
                    txtDrugsLook.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            IntentUtils.goto_Activity_Medicinal_Detail(Activity_Drug_Details.this, number);
                        }
                    });

                    // The after-sale link is made visible only when afterSale is exactly "", but
                    // its listener is set either way.
                    if ("".equals(data.afterSale)) {
                        txtAfterSale.setVisibility(View.VISIBLE);
                    }
                    txtAfterSale.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            IntentUtils.goto_Drugs_Problem_Commit(Activity_Drug_Details.this, data.number, data.createdAt);
                        }
                    });
                }

                break;
            case 4:
                // Same banner and logistics link as state 3, with btn1 hidden. Type 2 keeps the
                // bottom bar with a re-book button on btn2; other types remove the bottom bar and
                // keep only the medicine-detail link.
                imgWuliu.setBackgroundResource(R.drawable.icon_complete);
                txtWuliu.setVisibility(View.VISIBLE);

                layTransport.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        IntentUtils.goto_Wuliu(Activity_Drug_Details.this, data.number);
                    }
                });
                imgWuliuArrow.setVisibility(View.VISIBLE);
                txtWuliu.setText("感谢您的信任，愿您早日康复~");
                layWuliu.setVisibility(View.GONE);
                btn1.setVisibility(View.GONE);

                if (data.type == 2) {
                    layBottom.setVisibility(View.VISIBLE);
                    txtDrugsLook.setVisibility(View.GONE);
                    btn2.setVisibility(View.VISIBLE);
                    btn2.setText("再次预约");
                    btn2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            IntentUtils.goto_Activity_Expert_Appointment(Activity_Drug_Details.this, data.doctorId, "");
                        }
                    });
                } else {
                    btn2.setVisibility(View.GONE);
                    layBottom.setVisibility(View.GONE);
                    txtDrugsLook.setVisibility(View.VISIBLE);
                    txtDrugsLook.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            IntentUtils.goto_Activity_Medicinal_Detail(Activity_Drug_Details.this, number);
                        }
                    });
                }

                break;
            case 5:
                // Evaluation goes on btn2. Type 1 shows the medicine-detail link, and every other
                // type shows a re-book button on btn1 instead. State 6 below repeats this layout.
                layTransport.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        IntentUtils.goto_Wuliu(Activity_Drug_Details.this, data.number);
                    }
                });
                imgWuliuArrow.setVisibility(View.VISIBLE);
                imgWuliu.setBackgroundResource(R.drawable.icon_complete);
                txtWuliu.setVisibility(View.VISIBLE);
                txtWuliu.setText("感谢您的信任，愿您早日康复~");
                layWuliu.setVisibility(View.GONE);
                btn2.setVisibility(View.VISIBLE);
                btn2.setText("评价订单");
                btn2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IntentUtils.goto_Medicinal_Eval(Activity_Drug_Details.this, data.number);
                    }
                });

                if (data.type == 1) {
                    btn1.setVisibility(View.GONE);
                    txtDrugsLook.setVisibility(View.VISIBLE);
                    txtDrugsLook.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            IntentUtils.goto_Activity_Medicinal_Detail(Activity_Drug_Details.this, number);
                        }
                    });
                } else {
                    txtDrugsLook.setVisibility(View.GONE);
                    btn1.setVisibility(View.VISIBLE);
                    btn1.setText("再次预约");
                    btn1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            IntentUtils.goto_Activity_Expert_Appointment(Activity_Drug_Details.this, data.doctorId, "");
                        }
                    });
                }
                break;
            case 6:
                imgWuliu.setBackgroundResource(R.drawable.icon_complete);
                txtWuliu.setVisibility(View.VISIBLE);
                layTransport.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IntentUtils.goto_Wuliu(Activity_Drug_Details.this, data.number);
                    }
                });
                imgWuliuArrow.setVisibility(View.VISIBLE);
                txtWuliu.setText("感谢您的信任，愿您早日康复~");
                layWuliu.setVisibility(View.GONE);
                btn2.setVisibility(View.VISIBLE);
                btn2.setText("评价订单");
                btn2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IntentUtils.goto_Medicinal_Eval(Activity_Drug_Details.this, data.number);
                    }
                });
                if (data.type == 1) {
                    btn1.setVisibility(View.GONE);
                    txtDrugsLook.setVisibility(View.VISIBLE);
                    txtDrugsLook.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            IntentUtils.goto_Activity_Medicinal_Detail(Activity_Drug_Details.this, number);
                        }
                    });
                } else {
                    txtDrugsLook.setVisibility(View.GONE);
                    btn1.setVisibility(View.VISIBLE);
                    btn1.setText("再次预约");
                    btn1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            IntentUtils.goto_Activity_Expert_Appointment(Activity_Drug_Details.this, data.doctorId, "");
                        }
                    });
                }
                break;
            case 7:
                // State 7 is the only case that requests logistics. The reply, tagged "wuliu",
                // goes to onReceive, which fills the transport status and the latest trace. btn2
                // confirms receipt through confirm_harvest.
                Api.service().conlogistics(data.number).compose(AsHttp.<WuliuBean>transformer("wuliu"));

                btn1.setVisibility(View.GONE);
                btn2.setVisibility(View.VISIBLE);
                btn2.setText("确认收货");

                layTransport.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        IntentUtils.goto_Wuliu(Activity_Drug_Details.this, data.number);
                    }
                });
                imgWuliuArrow.setVisibility(View.VISIBLE);

                btn2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Passes the current data bean; the confirm request sends its number.
                        confirm_harvest(view, data);
                    }
                });
                txtDrugsLook.setVisibility(View.VISIBLE);
                txtDrugsLook.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IntentUtils.goto_Activity_Medicinal_Detail(Activity_Drug_Details.this, number);
                    }
                });
                if ("".equals(data.afterSale)) {
                    txtAfterSale.setVisibility(View.VISIBLE);
                }
                txtAfterSale.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IntentUtils.goto_Drugs_Problem_Commit(Activity_Drug_Details.this, data.number, data.createdAt);
                    }
                });
                break;
            case 8:
                imgWuliu.setBackgroundResource(R.drawable.icon_complete);
                txtWuliu.setVisibility(View.VISIBLE);
                txtWuliu.setText("感谢您的信任，愿您早日康复~");
                layWuliu.setVisibility(View.GONE);
                btn1.setVisibility(View.GONE);
                btn2.setVisibility(View.VISIBLE);
                // In this state btn2 opens the after-sale details rather than the evaluation.
                btn2.setText("查看售后");
                txtDrugsLook.setVisibility(View.VISIBLE);

                layTransport.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        IntentUtils.goto_Wuliu(Activity_Drug_Details.this, data.number);
                    }
                });
                imgWuliuArrow.setVisibility(View.VISIBLE);

                txtDrugsLook.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IntentUtils.goto_Activity_Medicinal_Detail(Activity_Drug_Details.this, number);
                    }
                });
                btn2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IntentUtils.goto_Drugs_Problem_Details(Activity_Drug_Details.this, data.number);
                    }
                });
                break;
            case 9:
                layLook.setVisibility(View.GONE);
                // Re-booking is offered only when remainPhysiotherapy has at least one entry; an
                // empty list hides the bottom bar.
                if (data.remainPhysiotherapy.size() > 0) {
                    layBottom.setVisibility(View.VISIBLE);
                    btn1.setVisibility(View.GONE);
                    btn2.setVisibility(View.VISIBLE);
                    btn2.setText("再次预约");
                    btn2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            IntentUtils.goto_Activity_Expert_Appointment(Activity_Drug_Details.this, data.doctorId, "");
                        }
                    });
                } else {
                    layBottom.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * ButterKnife handler for the two side links. After click sets its own listener on one of
     * these views, this handler no longer runs for that view while the screen lives.
     */
    @OnClick({R.id.txt_drugs_look, R.id.txt_after_sale})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txt_drugs_look:
                IntentUtils.goto_Drugs_Problem_Details(Activity_Drug_Details.this, data.number);
                break;
            case R.id.txt_after_sale:
                IntentUtils.goto_Drugs_Problem_Commit(Activity_Drug_Details.this, data.number, "2019-09-09");
                break;
        }
    }

    /**
     * Shows a bottom-sheet dialog built from dialog_tel_phone, with its title and message
     * replaced. Confirming posts the order number and the _id of the RegisterUserBean stored in
     * DataShare.
     */
    private void confirm_harvest(View view, final DrugDetailsBean item) {

        View contentView = LayoutInflater.from(view.getContext()).inflate(R.layout.dialog_tel_phone, null);

        final Dialog dialog = new Dialog(view.getContext(), R.style.Theme_Design_BottomSheetDialog);
        // The dialog is shown only while the activity is not finishing, and setContentView runs
        // after that check in both cases.
        if (!isFinishing()) {
            dialog.show();
        }
        dialog.setContentView(contentView);

        TextView txt_title = (TextView) contentView.findViewById(R.id.txt_title);
        TextView tv_cancel = (TextView) contentView.findViewById(R.id.txt_cancel);
        TextView tv_confirm = (TextView) contentView.findViewById(R.id.txt_confirm);
        TextView txt_call = (TextView) contentView.findViewById(R.id.txt_call);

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
                // The loading dialog and the confirmation dialog are closed on both success and
                // error.
                showDialog();
                AsHttp.create().url("https://api.pharmacy-service.example/v1/prescription/obtain")
                        .parms("number", item.number)
                        .parms("customerId", DataShare.getSerializableObject(RegisterUserBean.class)._id)
                        .subscribe(new SuchObsever<String>() {
                            @Override
                            public void accept(String s) throws Exception {
                                // On success, this screen and both dialogs are closed, and
                                // "refresh_drugs_order" is emitted through Apollo for any receiver
                                // registered under that tag.
                                hideDialog();
                                finish();
                                D.show("确认收货成功");
                                Apollo.emit("refresh_drugs_order");
                                dialog.dismiss();
                            }

                            @Override
                            public void onError(Throwable e) {

                                hideDialog();
                                dialog.dismiss();
                                // Shows the throwable's message; a null message is displayed as
                                // the text null.
                                D.show("" + e.getMessage());
                            }
                        });
            }
        });
    }

    /**
     * Fills the transport row from the logistics reply requested in state 7. Only the State
     * strings "0", "2", "3" and "4" set a status text; any other value keeps the previous text.
     * Time and station come from the last element of Traces, so with 3 traces index 2 is used; a
     * null or empty list leaves both texts unchanged.
     */
    @Receive("wuliu")
    public void onReceive(WuliuBean beans) {

        if (beans.logistics != null) {
            switch (beans.logistics.State) {
                case "0":
                    txtTransportStatus.setText("待揽件");
                    break;
                case "2":
                    txtTransportStatus.setText("在途中");
                    break;
                case "3":
                    txtTransportStatus.setText("签收");
                    break;
                case "4":
                    txtTransportStatus.setText("问题件");
                    break;
            }

            if (beans.logistics.Traces != null && beans.logistics.Traces.size() >= 1) {

                int index = beans.logistics.Traces.size() - 1;
                txtTransportTime.setText("" + beans.logistics.Traces.get(index).AcceptTime);
                txtTransportAddress.setText("" + beans.logistics.Traces.get(index).AcceptStation);

            }
        }

    }

    /**
     * Builds a bottom sheet with one row per installed map app. Each row opens its app on
     * data.shippingAddress, and the rows follow the map_baidu and map_geo flags.
     */
    public void dialog_map(View view) {

        View contentView = LayoutInflater.from(view.getContext()).inflate(R.layout.dialog_map, null);

        final Dialog dialog = new Dialog(view.getContext(), R.style.Theme_Design_BottomSheetDialog);
        if (!isFinishing()) {
            dialog.show();
        }
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(true);

        TextView txt_baidu = (TextView) contentView.findViewById(R.id.txt_baidu);
        TextView txt_geo = (TextView) contentView.findViewById(R.id.txt_geo);

        TextView txt_cancel = (TextView) contentView.findViewById(R.id.txt_cancel);

        if (map_baidu == -1) {
            txt_baidu.setVisibility(View.GONE);
        } else {
            txt_baidu.setVisibility(View.VISIBLE);
        }

        if (map_geo == -1) {
            txt_geo.setVisibility(View.GONE);
        } else {
            txt_geo.setVisibility(View.VISIBLE);
        }

        txt_baidu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                try {
                    Intent i1 = new Intent();
                    // Starting the map app can throw, for example when no activity handles the
                    // URI. The catch prints the trace, and the dialog has already been dismissed.
                    i1.setData(Uri.parse("baidumap://map/geocoder?src=andr.baidu.openAPIdemo&address=" + data.shippingAddress));
                    startActivity(i1);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        txt_geo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                try {
                    String act = "android.intent.action.VIEW";
                    String dat = "androidamap://keywordNavi?sourceApplication=softname&keyword=" + data.shippingAddress + " &style=2";
                    String pkg = "com.autonavi.minimap";
                    Intent intent = new Intent(act, Uri.parse(dat));
                    // setPackage limits the VIEW intent to the package checked in afterOnCreate,
                    // so only that app can receive it.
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

        // Applied after show and setContentView, these settings pin the sheet to the bottom edge
        // at full width with its height following the content, and remove the decor padding.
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

    // Asks the package manager whether a package is installed
    private boolean isInstallByread(String packageName) {
        // The result fills map_baidu and map_geo, which gate both the navigation click and which
        // rows dialog_map shows.
        return UtilsApply.isInstalled(this, packageName);
    }

    /**
     * Adapters kept as fields. Receive replaces phyAdapte and phyItemSeeAdapte for type 2 orders,
     * and dialog_phy replaces phyItemAdapte.
     */
    PhyAdapte phyAdapte;
    PhyItemAdapte phyItemAdapte;
    PhyItemSeeAdapte phyItemSeeAdapte;
    /**
     * The current remaining-physiotherapy dialog. PhyItemAdapte dismisses it on item tap, and
     * since its items live inside it, dialog_phy has always assigned it before a tap can happen.
     */
    Dialog dialog_item;

    /**
     * Lists data.remainPhysiotherapy in a bottom sheet. The adapter doubles as the item click
     * listener, so tapping an entry opens the physiotherapy booking for it. Each call builds a new
     * dialog and overwrites dialog_item.
     */
    public void dialog_phy(View view) {

        View contentView = LayoutInflater.from(view.getContext()).inflate(R.layout.dialog_phy_list, null);

        dialog_item = new Dialog(view.getContext(), R.style.Theme_Design_BottomSheetDialog);

        TextView txt_cancel = (TextView) contentView.findViewById(R.id.txt_cancel);
        NoScrollListview list_phy = (NoScrollListview) contentView.findViewById(R.id.list_phy);
        phyItemAdapte = new PhyItemAdapte(data.remainPhysiotherapy);
        list_phy.setAdapter(phyItemAdapte);
        list_phy.setOnItemClickListener(phyItemAdapte);

        if (!isFinishing()) {
            dialog_item.show();
        }
        dialog_item.setContentView(contentView);
        dialog_item.setCanceledOnTouchOutside(true);

        txt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_item.dismiss();
            }
        });

        Window window = dialog_item.getWindow();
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
     * Adapter and click handler for the remaining physiotherapy entries. getItem and getItemId
     * return null and 0 for every position, so code that needs an entry must index item by
     * position.
     */
    class PhyItemAdapte extends BaseAdapter implements AdapterView.OnItemClickListener {

        List<DrugDetailsBean.RemainPhysiotherapy> item;

        public PhyItemAdapte(List<DrugDetailsBean.RemainPhysiotherapy> item) {
            this.item = item;
        }

        @Override
        public int getCount() {
            // The list comes from the bean and is stored without a copy, so the count follows that
            // list.
            return item.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = LayoutInflater.from(Activity_Drug_Details.this).inflate(R.layout.item_text, null);

            TextView txt = (TextView) view.findViewById(R.id.txt);
            // Each row shows the name and the remaining times; for example, name Massage with
            // times 3 gives Massage( ×3 ).
            txt.setText(item.get(position).name + "( ×" + item.get(position).times + " )");

            return view;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            // The booking screen receives a PhyBean with the doctor, order number and address
            // copied from data, plus the entry's type and name as strings; for example, type 4 is
            // passed as "4". The dialog is dismissed after the navigation call.
            PhyBean phy = new PhyBean();
            phy.doctorId = data.doctorId;
            phy.doctorName = data.doctorName;
            phy.number = data.number;
            phy.shippingAddress = data.shippingAddress;
            IntentUtils.goto_Activity_Expert_Physiotherapy(Activity_Drug_Details.this, phy, item.get(position).type + "", item.get(position).name + "");
            dialog_item.dismiss();
        }
    }

    /**
     * One row per physiotherapy item, showing the doctor, item name and service date. Each is
     * converted with "" +, so a null field shows the text null.
     */
    class PhyItemSeeAdapte extends BaseAdapter {

        List<DrugDetailsBean.PhysiotherapyItem> item;

        public PhyItemSeeAdapte(List<DrugDetailsBean.PhysiotherapyItem> item) {
            this.item = item;
        }

        @Override
        public int getCount() {
            return item.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = LayoutInflater.from(Activity_Drug_Details.this).inflate(R.layout.item_phy_see, null);

            TextView txt_see_name = (TextView) view.findViewById(R.id.txt_see_name);
            TextView txt_pro = (TextView) view.findViewById(R.id.txt_pro);
            TextView txt_time = (TextView) view.findViewById(R.id.txt_time);

            txt_see_name.setText("" + item.get(position).doctorName);
            txt_pro.setText("" + item.get(position).name);
            txt_time.setText("" + item.get(position).serverDate);
            return view;
        }
    }

    /**
     * One row per ordered physiotherapy item, showing its name, total times and total price. For
     * example, total_times 5 and total_price 300.00 give 5次 and ¥ 300.00.
     */
    class PhyAdapte extends BaseAdapter {

        List<DrugDetailsBean.Item> item;

        public PhyAdapte(List<DrugDetailsBean.Item> item) {
            this.item = item;
        }

        @Override
        public int getCount() {
            return item.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = LayoutInflater.from(Activity_Drug_Details.this).inflate(R.layout.item_phy, null);

            TextView txt_title = (TextView) view.findViewById(R.id.txt_title);
            TextView txt_times = (TextView) view.findViewById(R.id.txt_time);
            TextView txt_price = (TextView) view.findViewById(R.id.txt_price);

            txt_title.setText("" + item.get(position).name);
            txt_times.setText(item.get(position).total_times + "次");
            txt_price.setText("¥ " + item.get(position).total_price);
            return view;
        }
    }

    /**
     * Reloads the details on every resume, so changes made on screens opened from here appear when
     * the user returns.
     */
    @Override
    protected void onResume() {
        super.onResume();
        request();
    }

    /**
     * Configures a confirmation dialog whose submit button sends the cancel request with the order
     * number and the stored user's _id. The request runs on the io scheduler and delivers on the
     * main thread. A response calls request so the screen shows the server's new state, and an
     * error shows the throwable's toString in a toast.
     */
    public void cancelDrugsOrder(final String number, final Context context) {

        final JpushSelectDialog dialog_cancel_by_order = new JpushSelectDialog(context);
        // Colours the dialog's title view before its text is set.
        dialog_cancel_by_order.getTitle().setTextColor(Color.RED);
        dialog_cancel_by_order.setTitle("温馨提示");
        dialog_cancel_by_order.setContent("取消药品订单后无法再获得该处方中药，是否确认取消？");
        dialog_cancel_by_order.setSubmitText("确定");
        dialog_cancel_by_order.setCancelText("取消");


        dialog_cancel_by_order.setCancelClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_cancel_by_order.dismiss();
            }
        });
        dialog_cancel_by_order.setSubmitClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the request starts, so a failure is reported only by
                // the toast.
                dialog_cancel_by_order.dismiss();
                Api.service().cancelprescription(number, DataShare.getSerializableObject(RegisterUserBean.class)._id)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<Object>() {
                            @Override
                            public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
                            }

                            @Override
                            public void onNext(@io.reactivex.annotations.NonNull Object o) {
                                request();
                            }

                            @Override
                            public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                                D.show(e.toString());
                            }

                            @Override
                            public void onComplete() {
                            }
                        });
            }
        });
    }
}
