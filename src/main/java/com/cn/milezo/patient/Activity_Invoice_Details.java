/*
 * Shows one invoice's details read-only. afterOnCreate takes the invoice number, order time and a
 * name from the intent and calls request(). The tagged result reaches Receive, which fills in the
 * status, dates and number, then relabels and fills a shared set of rows according to the invoice
 * type. Only the order time and the personal heading come from the intent; every other value comes
 * from the response.
 */
package com.cn.milezo.patient;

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
import com.cn.milezo.patient.bean.InvoiceDetailsBean;
import com.cn.milezo.patient.tool.UtilsApply;
import com.cn.milezo.patient.value.Api;
import com.lorsalix.apollo.core.annotations.Receive;

import org.jaltafen.utils.base.LayoutId;
import org.jaltafen.utils.http.AsHttp;

@LayoutId(R.layout.activity_invoice_details)
public class Activity_Invoice_Details extends BaseLangActivity {

    @BindView(R.id.action_back)
    RelativeLayout actionBack;
    @BindView(R.id.txt_right)
    TextView txtRight;
    @BindView(R.id.lay_img)
    LinearLayout layImg;
    @BindView(R.id.txt_time)
    TextView txtTime;
    @BindView(R.id.txt_order_time)
    TextView txtOrderTime;
    @BindView(R.id.txt_number)
    TextView txtNumber;
    @BindView(R.id.txt_type)
    TextView txtType;
    @BindView(R.id.txt_code)
    TextView txtCode;
    @BindView(R.id.txt_title1)
    TextView txtTitle1;
    @BindView(R.id.txt_company)
    TextView txtCompany;
    @BindView(R.id.txt_title2)
    TextView txtTitle2;
    @BindView(R.id.txt_phone)
    TextView txtPhone;
    @BindView(R.id.txt_title3)
    TextView txtTitle3;
    @BindView(R.id.txt_company_address)
    TextView txtCompanyAddress;
    @BindView(R.id.txt_title4)
    TextView txtTitle4;
    @BindView(R.id.txt_bank_name)
    TextView txtBankName;
    @BindView(R.id.txt_bank_account_number)
    TextView txtBankAccountNumber;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_call)
    TextView txtCall;
    @BindView(R.id.txt_back)
    TextView txtBack;

    @BindView(R.id.lay_bank)
    LinearLayout layBank;

    @BindView(R.id.lay_emails)
    LinearLayout layEmails;
    @BindView(R.id.lay_bank1)
    LinearLayout layBank1;

    @BindView(R.id.lay_bank3)
    LinearLayout layBank3;
    @BindView(R.id.lay_bank4)
    LinearLayout layBank4;
    String number;
    String ordertime;
    String sub_name;

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.txt_status)
    TextView txtStatus;
    @BindView(R.id.txt_address)
    TextView txtAddress;
    @BindView(R.id.txt_desc)
    TextView txtDesc;
    @BindView(R.id.titile)
    TextView titile;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_image_check)
    ImageView tvImageCheck;
    @BindView(R.id.tv_title_check)
    TextView tvTitleCheck;


    @OnClick(R.id.action_back)
    public void back(View view) {
        finish();
    }

    @Override
    public void afterOnCreate(@Nullable Bundle savedInstanceState) {
        number = getIntent().getStringExtra("number");
        ordertime = getIntent().getStringExtra("time");
        // sub_name is shown as the heading of a personal ordinary invoice instead of a field from
        // the response.
        sub_name = getIntent().getStringExtra("name");

        request();
        txtTitle.setText("发票详情");
        txtCall.setVisibility(View.VISIBLE);
        txtCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                UtilsApply.createTelPhone(v);
            }
        });
    }


    /**
     * The result arrives at Receive through the matching "invoice_details" tag.
     */
    public void request() {

        Api.service()
                .InvoiceDetails(number)
                .compose(AsHttp.transformer("invoice_details"));
    }

    @Receive("invoice_details")
    public void Receive(InvoiceDetailsBean bean) {
        // Statuses 0, 1 and 2 map to three texts; any other value leaves the label as the layout
        // set it.
        if (bean.status == 0) {

            txtStatus.setText("未开具");
        } else if (bean.status == 1) {

            txtStatus.setText("待开具");

        } else if (bean.status == 2) {
            txtStatus.setText("已开具");

        }
        // created_at is passed to UtilsApply.stampToDate1 as text.
        txtTime.setText(UtilsApply.stampToDate1("" + bean.created_at));
        txtOrderTime.setText("" + ordertime);
        txtNumber.setText("" + bean.number);

        // The rows are generic: each type rewrites the row titles and reuses the same value views,
        // so which bean field a view shows depends on the branch. Types other than "1" and "2"
        // fill nothing further.
        switch (bean.type) {

            case "1":
                txtType.setText("普通发票");
                txtCode.setText("" + bean.mobile);
                // The delivery note appears only once status is 2.
                if (bean.status == 2) {
                    txtDesc.setVisibility(View.VISIBLE);
                    txtDesc.setText("电子发票以短信形式发送，请注意查收短信。");
                }
                if (bean.title == 1) {
                    txtTitle1.setText("发票抬头：");
                    txtTitle2.setText("收票人手机：");
                    txtTitle3.setText("收票人邮箱：");
                    txtCompany.setText("" + sub_name);
                    txtCompanyAddress.setText("" + bean.email);
                    // The email row is hidden when the email is empty.
                    if ("".equals(bean.email))
                        layEmails.setVisibility(View.GONE);

                } else {
                    // For a company title, the third and fourth rows carry the company name and
                    // taxpayer id. They reuse the views that a special invoice uses for its
                    // address and bank name, and layBank is shown as well.
                    txtTitle1.setText("发票抬头：");
                    txtTitle2.setText("收票人手机：");
                    txtTitle3.setText("公司名称：");
                    txtTitle4.setText("纳税人识别号：");

                    txtCompany.setText("" + bean.company_name);
                    layBank.setVisibility(View.VISIBLE);
                    txtCompanyAddress.setText("" + bean.company_name);
                    txtBankName.setText("" + bean.taxpayer_id);
                }
                break;

            case "2":
                // A special invoice shows all the bank rows and fills every field. The mailing
                // address is province, city, area and street joined without separators.
                layBank.setVisibility(View.VISIBLE);
                layBank1.setVisibility(View.VISIBLE);
                layBank3.setVisibility(View.VISIBLE);
                layBank4.setVisibility(View.VISIBLE);
                if (bean.status == 2) {
                    txtDesc.setVisibility(View.VISIBLE);
                    txtDesc.setText("专用发票以快递形式发送，请注意查收。");
                }
                txtType.setText("专用发票");
                txtCompany.setText("" + bean.company_name);

                txtCode.setText("" + bean.credit_code);
                txtCompanyAddress.setText("" + bean.tax_register_address);
                txtBankName.setText("" + bean.bank_name);
                txtBankAccountNumber.setText("" + bean.bank_number);
                txtPhone.setText("" + bean.mobile);
                txtAddress.setText(bean.province + bean.city + bean.area + bean.addresss);

                break;
        }


    }

}
