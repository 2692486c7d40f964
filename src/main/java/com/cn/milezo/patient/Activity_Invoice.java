/*
 * Lets a patient choose and submit an invoice request for the order given by the "number" extra.
 * afterOnCreate sets up the SMS phone toggle, then request() fetches any existing invoice details,
 * and Receive uses that tagged result to preselect a choice and refill the form. The selection
 * methods ordinary, personal, company, special and other swap the highlighted buttons and visible
 * sections and record the choice in type. confirm() reads type to decide which invoice call to
 * send. A successful submit opens a check dialog whose confirm button closes the screen and emits
 * the type and the new invoice id to listeners.
 */
package com.cn.milezo.patient;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.milezo.patient.base.BaseLangActivity;
import com.cn.milezo.patient.bean.InvoiceBean;
import com.cn.milezo.patient.bean.InvoiceDetailsBean;
import com.cn.milezo.patient.value.Api;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;
import com.lorsalix.apollo.core.Apollo;
import com.lorsalix.apollo.core.annotations.Receive;

import org.jaltafen.utils.base.LayoutId;
import org.jaltafen.utils.http.AsHttp;
import org.jaltafen.utils.log.D;

@LayoutId(R.layout.activity_invoice)
public class Activity_Invoice extends BaseLangActivity {


    /**
     * Initialised with this activity in afterOnCreate; selectCity reconfigures and shows it on
     * each tap of the province field.
     */
    CityPickerView mCityPickerView = new CityPickerView();


    @BindView(R.id.action_back)
    RelativeLayout actionBack;
    @BindView(R.id.txt_confirm)
    TextView txtConfirm;
    @BindView(R.id.txt_other)
    TextView txtOther;
    @BindView(R.id.lay_rise)
    LinearLayout layRise;
    @BindView(R.id.txt_special)
    TextView txtSpecial;
    @BindView(R.id.txt_personal)
    TextView txtPersonal;
    @BindView(R.id.txt_company)
    TextView txtCompany;
    @BindView(R.id.lay_person)
    LinearLayout layPerson;
    @BindView(R.id.lay_company)
    LinearLayout layCompany;
    @BindView(R.id.edt_province)
    TextView edtProvince;
    @BindView(R.id.edt_address)
    NoEmojiEditText edtAddress;
    @BindView(R.id.lay_special)
    LinearLayout laySpecial;
    @BindView(R.id.ed_person_mail)
    NoEmojiEditText edPersonMail;
    @BindView(R.id.ed_company_name)
    NoEmojiEditText edCompanyName;
    @BindView(R.id.ed_company_taxpayer)
    NoEmojiEditText edCompanyTaxpayer;
    @BindView(R.id.txt_ordinary)
    TextView txtOrdinary;
    @BindView(R.id.ed_special_name)
    NoEmojiEditText edSpecialName;
    @BindView(R.id.ed_special_code)
    NoEmojiEditText edSpecialCode;
    @BindView(R.id.ed_special_phone)
    EditText edSpecialPhone;
    @BindView(R.id.ed_special_address)
    NoEmojiEditText edSpecialAddress;
    @BindView(R.id.ed_bank_name)
    NoEmojiEditText edBankName;
    @BindView(R.id.ed_bank_account_number)
    NoEmojiEditText edBankAccountNumber;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.titile)
    TextView titile;
    @BindView(R.id.txt_right)
    TextView txtRight;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_image_check)
    ImageView tvImageCheck;
    @BindView(R.id.tv_title_check)
    TextView tvTitleCheck;
    @BindView(R.id.txt_person_phone)
    TextView txtPersonPhone;
    @BindView(R.id.txt_company_phone)
    TextView txtCompanyPhone;
    @BindView(R.id.txt_person_click)
    TextView txtPersonClick;
    @BindView(R.id.txt_company_click)
    TextView txtCompanyClick;
    /**
     * Order number from the launching intent, passed unchanged to the details request and to every
     * submit call.
     */
    String number = "";
    /**
     * Region names are set either by the city picker or when a special invoice is restored. Only
     * the special-invoice submit sends them, and they stay empty if neither of those happened.
     */
    String provinces = "";
    String citys = "";
    String areas = "";
    /**
     * phone and sub_phone come from the "id" and "type" extras. When they differ, the receiving
     * phone starts as sub_phone and can be toggled to phone.
     */
    String phone;
    /**
     * Current selection read by confirm(): -1 none, 0 ordinary with a personal title, 1 ordinary
     * with a company title, 2 special, 3 other. For example, personal() sets 0, so confirm() sends
     * the call with 1, 1.
     */
    int type = -1;
    /**
     * Shared by both phone toggles: -1 means sub_phone is shown and 1 means phone is shown.
     */
    int primary = -1;

    String sub_phone;


    @OnClick(R.id.txt_confirm)
    public void txt_confirm(View view) {
        confirm();
    }

    @OnClick(R.id.txt_other)
    public void txt_other(View view) {

        other();
    }

    @OnClick(R.id.action_back)
    public void action_back(View view) {
        finish();
    }

    /**
     * Greys out the other button. Every selection method except other() calls this, so the other
     * button never stays highlighted next to a new choice.
     */
    public void no_other() {

        txtOther.setBackgroundResource(R.drawable.shape_round_gray_line_empty_r30);
        txtOther.setTextColor(0xffa5a5a5);
    }

    @OnClick(R.id.txt_ordinary)
    public void txt_ordinary(View view) {

        ordinary();
    }

    @OnClick(R.id.txt_special)
    public void txt_special(View view) {

        special();
    }

    @OnClick(R.id.txt_personal)
    public void txt_personal(View view) {

        personal();
    }

    @OnClick(R.id.txt_company)
    public void txt_company(View view) {

        company();
    }

    @OnClick(R.id.edt_province)
    public void edt_province(View view) {

        selectCity();
    }


    @Override
    public void afterOnCreate(@Nullable Bundle savedInstanceState) {

        titile.setText("发票");
        // phone.equals is called on the "id" extra directly, so that extra must be present when
        // the screen opens.
        number = getIntent().getStringExtra("number");
        phone = getIntent().getStringExtra("id");
        sub_phone = getIntent().getStringExtra("type");
        mCityPickerView.init(this);
        // With a single number there is nothing to switch, so both toggles are hidden and both
        // fields show phone.
        if (phone.equals(sub_phone)) {

            txtPersonPhone.setText("" + phone);
            txtCompanyPhone.setText("" + phone);
            txtPersonClick.setVisibility(View.GONE);
            txtCompanyClick.setVisibility(View.GONE);
        } else {
            txtPersonPhone.setText("" + sub_phone);
            txtCompanyPhone.setText("" + sub_phone);
            txtPersonClick.setText("主账号接收短信");
            txtCompanyClick.setText("主账号接收短信");

            // Both toggles read and flip the same primary flag, so a tap on one changes what the
            // next tap on the other shows. After one personal tap primary is 1, so a following
            // company tap shows sub_phone and resets primary to -1.
            txtPersonClick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (primary == -1) {
                        txtPersonClick.setText("子账号接收短信");
                        txtPersonPhone.setText("" + phone);
                        primary = 1;
                    } else {
                        txtPersonClick.setText("主账号接收短信");
                        txtPersonPhone.setText("" + sub_phone);
                        primary = -1;
                    }
                }
            });

            txtCompanyClick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (primary == -1) {
                        txtCompanyClick.setText("子账号接收短信");
                        txtCompanyPhone.setText("" + phone);
                        primary = 1;
                    } else {
                        txtCompanyClick.setText("主账号接收短信");
                        txtCompanyPhone.setText("" + sub_phone);
                        primary = -1;
                    }
                }
            });
        }

        // Runs after the phone fields are set, so the mobile from a restored ordinary invoice
        // overwrites the default phone shown.
        request();
    }

    /**
     * Sends the details query; the result is delivered to the method annotated with the same
     * "invoice_details" tag.
     */
    public void request() {

        Api.service()
                .InvoiceDetails(number)
                .compose(AsHttp.transformer("invoice_details"));
    }

    @Receive("invoice_details")
    public void Receive(InvoiceDetailsBean bean) {

        // Status 0 preselects the other option. Otherwise bean.type chooses which form to rebuild,
        // and any other type leaves the screen with nothing selected.
        if (bean.status == 0) {
            other();

        } else if ("2".equals(bean.type)) {
            special();
            edSpecialName.setText("" + bean.company_name);
            edSpecialCode.setText("" + bean.credit_code);
            edSpecialAddress.setText("" + bean.tax_register_address);
            edBankName.setText("" + bean.bank_name);
            edBankAccountNumber.setText("" + bean.bank_number);
            edSpecialPhone.setText("" + bean.mobile);
            // The region parts are restored with the text, so case 2 of confirm() sends them again.
            provinces = bean.province; citys = bean.city; areas = bean.area;
            edtProvince.setText(bean.province + bean.city + bean.area);
            edtAddress.setText("" + bean.addresss);

        } else if ("1".equals(bean.type)) {

            // ordinary() resets type to -1, so it must run before personal() or company(), which
            // set type to 0 or 1. In the reverse order confirm() would refuse to submit.
            ordinary();
            if (bean.title == 1) {
                personal();
                txtPersonPhone.setText("" + bean.mobile);
                edPersonMail.setText("" + bean.email);

            } else {

                company();
                txtCompanyPhone.setText("" + bean.mobile);
                edCompanyName.setText("" + bean.company_name);
                edCompanyTaxpayer.setText("" + bean.taxpayer_id);
            }

        }
    }

    /**
     * Choosing an ordinary invoice greys out both title buttons without setting type, so the user
     * still has to pick personal or company. Until then type is reset to -1.
     */
    public void ordinary() {
        txtOrdinary.setBackgroundResource(R.drawable.shape_round_red_line_empty_r30);
        txtOrdinary.setTextColor(0xffeb5245);
        txtSpecial.setBackgroundResource(R.drawable.shape_round_gray_line_empty_r30);
        txtSpecial.setTextColor(0xffa5a5a5);
        txtPersonal.setBackgroundResource(R.drawable.shape_round_gray_line_empty_r30);
        txtPersonal.setTextColor(0xffa5a5a5);
        txtCompany.setBackgroundResource(R.drawable.shape_round_gray_line_empty_r30);
        txtCompany.setTextColor(0xffa5a5a5);
        // Shows the title section and hides the special form, but leaves the personal and company
        // sections as they were.
        layRise.setVisibility(View.VISIBLE);
        laySpecial.setVisibility(View.GONE);

        no_other();
        type = -1;
    }

    public void personal() {
        txtPersonal.setBackgroundResource(R.drawable.shape_round_red_line_empty_r30);
        txtPersonal.setTextColor(0xffeb5245);
        txtCompany.setBackgroundResource(R.drawable.shape_round_gray_line_empty_r30);
        txtCompany.setTextColor(0xffa5a5a5);

        // Only one title section is visible at a time; the personal fields are the ones confirm()
        // reads for type 0.
        layPerson.setVisibility(View.VISIBLE);
        layCompany.setVisibility(View.GONE);
        no_other();
        type = 0;
    }

    public void company() {
        txtCompany.setBackgroundResource(R.drawable.shape_round_red_line_empty_r30);
        txtCompany.setTextColor(0xffeb5245);

        txtPersonal.setBackgroundResource(R.drawable.shape_round_gray_line_empty_r30);
        txtPersonal.setTextColor(0xffa5a5a5);

        layPerson.setVisibility(View.GONE);
        layCompany.setVisibility(View.VISIBLE);
        no_other();
        type = 1;
    }

    /**
     * Hides the title row and both title sections, because a special invoice uses only the special
     * form.
     */
    public void special() {
        txtSpecial.setBackgroundResource(R.drawable.shape_round_red_line_empty_r30);
        txtSpecial.setTextColor(0xffeb5245);
        txtOrdinary.setBackgroundResource(R.drawable.shape_round_gray_line_empty_r30);
        txtOrdinary.setTextColor(0xffa5a5a5);

        layRise.setVisibility(View.GONE);
        layPerson.setVisibility(View.GONE);
        layCompany.setVisibility(View.GONE);
        laySpecial.setVisibility(View.VISIBLE);
        no_other();
        type = 2;
    }

    /**
     * Greys every type and title button and hides all form sections. It highlights the other
     * button itself and does not call no_other().
     */
    public void other() {
        type = 3;
        txtPersonal.setBackgroundResource(R.drawable.shape_round_gray_line_empty_r30);
        txtPersonal.setTextColor(0xffa5a5a5);
        txtOrdinary.setBackgroundResource(R.drawable.shape_round_gray_line_empty_r30);
        txtOrdinary.setTextColor(0xffa5a5a5);
        txtCompany.setBackgroundResource(R.drawable.shape_round_gray_line_empty_r30);
        txtCompany.setTextColor(0xffa5a5a5);
        txtSpecial.setBackgroundResource(R.drawable.shape_round_gray_line_empty_r30);
        txtSpecial.setTextColor(0xffa5a5a5);
        txtOther.setBackgroundResource(R.drawable.shape_round_red_line_empty_r30);
        txtOther.setTextColor(0xffeb5245);
        layRise.setVisibility(View.GONE);
        layPerson.setVisibility(View.GONE);
        layCompany.setVisibility(View.GONE);
        laySpecial.setVisibility(View.GONE);


    }

    /**
     * Builds a fresh picker config on every tap. The picker opens at the province, city and
     * district given below, and the listener copies the choice into the region fields.
     */
    public void selectCity() {

        CityConfig config = new CityConfig.Builder()
                .titleTextColor("#333333")
                .titleTextSize(14)
                .titleBackgroundColor("#ffffff")
                .confirTextColor("#e9463f")
                .confirmText("确定")
                .confirmTextSize(13)
                .cancelTextColor("#585858")
                .cancelText("取消")
                .cancelTextSize(13)
                .setCityWheelType(CityConfig.WheelType.PRO_CITY_DIS)//显示类型
                .showBackground(true)//是否显示半透明背景
                .visibleItemsCount(7)
                .province("上海市")
                .city("上海市")
                .district("浦东新区")
                .provinceCyclic(true)//省份滚轮是否可以循环滚动
                .cityCyclic(false)
                .districtCyclic(false)
                .setCustomItemLayout(R.layout.item_city)
                .setCustomItemTextViewId(R.id.item_city_name_tv)
                .drawShadows(false)
                .setLineColor("#c9c9c9")
                .setLineHeigh(1)
                .setShowGAT(true)
                .build();

        mCityPickerView.setConfig(config);
        mCityPickerView.showCityPicker();
        mCityPickerView.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                //返回结果
                super.onSelected(province, city, district);

                // If any level is missing, the earlier region values and the field text are kept.
                // Picking the defaults fills the field with the three names joined without
                // separators.
                if (null == province || null == city || null == district) {
                    return;
                }
                provinces = province.getName();
                citys = city.getName();
                areas = district.getName();
                edtProvince.setText(provinces + citys + areas);
            }

            @Override
            public void onCancel() {
                super.onCancel();
            }
        });

    }

    /**
     * Type -1 shows a prompt and sends nothing; every other value sends one invoice call tagged
     * "invoices". The first int after number matches bean.type as read in Receive: 1 ordinary, 2
     * special, 0 other. For ordinary, the next int is 1 for a personal title and 2 for a company
     * title, matching bean.title == 1 for personal.
     */
    public void confirm() {
        if (type == -1) {

            D.show("请选择发票类型,抬头,或其他");

        } else {

            switch (type) {
                case 0:

                    // The phone is taken from the displayed text, so it follows the toggle state
                    // at the moment of submit.
                    Api.service()
                            .invoice(number, 1, 1, txtPersonPhone.getText().toString(), edPersonMail.getText().toString())
                            .compose(AsHttp.transformer("invoices"));

                    break;

                case 1:
                    Api.service()
                            .invoice(number,
                                    1, 2,
                                    txtCompanyPhone.getText().toString(),
                                    edCompanyName.getText().toString(),
                                    edCompanyTaxpayer.getText().toString())
                            .compose(AsHttp.transformer("invoices"));
                    break;

                case 2:
                    // Sends the picked or restored region names; they are empty strings if no
                    // region was chosen.
                    Api.service()
                            .invoice(number, 2,
                                    edSpecialPhone.getText().toString(),
                                    edSpecialName.getText().toString(),
                                    edSpecialCode.getText().toString(),
                                    edSpecialAddress.getText().toString(),
                                    edBankName.getText().toString(),
                                    edBankAccountNumber.getText().toString(),
                                    provinces, citys, areas,
                                    edtAddress.getText().toString())

                            .compose(AsHttp.transformer("invoices"));
                    break;

                case 3:
                    Api.service().invoice(number, 0).compose(AsHttp.transformer("invoices"));
                    break;


            }

        }

    }

    /**
     * Success result of any submit, which asks the user to check the invoice. Cancel only closes
     * the dialog, so the form can be edited and submitted again.
     */
    @Receive("invoices")
    public void onReceive(InvoiceBean bean) {
        View view = LayoutInflater.from(Activity_Invoice.this).inflate(R.layout.dialog_delete, null);
        Dialog d = new Dialog(this, R.style.Theme_Design_BottomSheetDialog);
        d.show();
        d.setContentView(view);
        TextView txt_title = (TextView) view.findViewById(R.id.txt_title);
        TextView tv_cancel = (TextView) view.findViewById(R.id.txt_cancel);
        TextView tv_confirm = (TextView) view.findViewById(R.id.txt_confirm);
        txt_title.setText("请仔细核对发票内容，确认无误？");

        tv_cancel.setText("修改");
        tv_confirm.setText("确认无误");

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                d.dismiss();
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The events are emitted after finish(). type is sent as text, for example "2"
                // after a special submit, and the new invoice's id goes out in a second event.
                finish();
                Apollo.emit("refresh_invoice", String.valueOf(type));
                Apollo.emit("refresh_invoice_id", bean._id);
            }
        });
    }


    /**
     * Failure result for the same tag; shows the exception text.
     */
    @Receive("invoices")
    public void onReceive(Exception ex) {
        D.show("" + ex.toString());
    }

}
