/*
 * Shows one prescription fetched by id. afterOnCreate takes the "id" extra, sets the title and
 * calls request(), which builds the prescriptioninfo API call with an AsHttp transformer tagged
 * "prescriptioninfo". test() is the receiver for that same tag and fills the screen from the
 * PrescriptioninfoBean. test() stores the bean in data before creating MedicineAdapter, whose rows
 * are drawn straight from data.item, so the list can only be shown once a bean has arrived.
 */
package com.cn.milezo.patient;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.milezo.patient.adapter.NoScrollListview;
import com.cn.milezo.patient.base.BaseLangActivity;
import com.cn.milezo.patient.bean.PrescriptioninfoBean;
import com.cn.milezo.patient.tool.ImageLoadTools;
import com.cn.milezo.patient.tool.UtilsApply;
import com.cn.milezo.patient.value.Api;
import com.lorsalix.apollo.core.annotations.Receive;

import org.jaltafen.utils.base.LayoutId;
import org.jaltafen.utils.http.AsHttp;

/**
 * 详情
 */
@LayoutId(R.layout.activity_medicinal_detail)
public class Activity_Medicinal_Detail extends BaseLangActivity {

    @BindView(R.id.titile)
    TextView titile;
    /**
     * Set from the "id" intent extra and used only as the argument to the prescription request.
     */
    private String id;
    @BindView(R.id.action_back)
    RelativeLayout actionBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.txt_back)
    TextView txtBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_right)
    TextView txtRight;
    //姓名
    @BindView(R.id.txt_name)
    TextView txtName;
    //年龄
    @BindView(R.id.txt_age)
    TextView txtAge;
    //日期
    @BindView(R.id.txt_date)
    TextView txtDate;
    //电话
    @BindView(R.id.txt_phone)
    TextView txtPhone;
    //案号
    @BindView(R.id.txt_case_number)
    TextView txtCaseNumber;
    //处方号
    @BindView(R.id.txt_medical_number)
    TextView txtMedicalNumber;
    //诊断
    @BindView(R.id.txt_diagnosis)
    TextView txtDiagnosis;
    //用法用量
    @BindView(R.id.txt_usage)
    TextView txtUsage;
    @BindView(R.id.img_doctor)
    ImageView imgDoctor;
    @BindView(R.id.img_examine)
    ImageView imgExamine;

    @BindView(R.id.txt_count)
    TextView txtCount;
    @BindView(R.id.txt_each)
    TextView txtEach;
    //费用
    @BindView(R.id.txt_money)
    TextView txtMoney;
    @BindView(R.id.txt_preparation)
    TextView txtPreparation;
    //包装
    @BindView(R.id.txt_package)
    TextView txtPackage;
    //煎药及疗法
    @BindView(R.id.txt_decoction)
    TextView txtDecoction;
    //打电话
    @BindView(R.id.txt_call)
    TextView txtCall;
    /**
     * Shared between test(), which assigns it, and MedicineAdapter, which reads its item list for
     * every count and row.
     */
    PrescriptioninfoBean data;
    MedicineAdapter medicineAdapter;

    @BindView(R.id.txt_Therapy)
    TextView txtTherapy;
    @BindView(R.id.list)
    NoScrollListview list;

    @BindView(R.id.lay_img)
    LinearLayout layImg;
    @BindView(R.id.txt_sex)
    TextView txtSex;
    @BindView(R.id.tv_title_check)
    TextView tvTitleCheck;
    @BindView(R.id.tv_image_check)
    ImageView tvImageCheck;

    @OnClick({R.id.action_back, R.id.txt_call})
    @Override
    public void onViewClicked(View view) {
        // Both bound ids arrive here and the switch picks the action by view id; a back tap closes
        // the screen before IntentUtils.anims is called.
        switch (view.getId()) {
            case R.id.action_back:
                finish();
                IntentUtils.anims(this);
                break;
        }
    }

    @Override
    public void afterOnCreate(@Nullable Bundle savedInstanceState) {
        id = getIntent().getStringExtra("id");
        titile.setText("处方详情");
        // The fields stay as laid out until the reply reaches test().
        request();
    }

    public class MedicineAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // Reads data.item directly, so the adapter must not be attached before data is set; a
            // list with three items shows three rows.
            return data.item.size();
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
            // A new row is inflated on every call and convertView is overwritten, so recycled rows
            // are not reused; getItem and getItemId are never consulted.
            convertView = LayoutInflater.from(Activity_Medicinal_Detail.this).inflate(R.layout.item_share_drugs, null);
            TextView txt_drugs_name = (TextView) convertView.findViewById(R.id.txt_drugs_name);
            TextView txt_drugs_number = (TextView) convertView.findViewById(R.id.txt_drugs_number);
            TextView txt_drugs_unit = (TextView) convertView.findViewById(R.id.txt_drugs_unit);
            TextView txt_drugs_desc = (TextView) convertView.findViewById(R.id.txt_drugs_desc);
            // Prefixing "" turns each field into text, so an amount of 3 becomes "3".
            txt_drugs_name.setText("" + data.item.get(position).name);
            txt_drugs_number.setText("" + data.item.get(position).amount);
            txt_drugs_desc.setText("" + data.item.get(position).annotation);
            txt_drugs_unit.setText("" + data.item.get(position).unit);
            return convertView;
        }
    }

    /**
     * Receives under the tag given to the transformer in request(); fields that are checked for
     * null are skipped when absent, which leaves their views as laid out.
     */
    @Receive("prescriptioninfo")
    public void test(PrescriptioninfoBean bean) {
        this.data = bean;
        if (bean.customer != null) {
            if (bean.customer.name != null)
                txtName.setText("" + bean.customer.name);
            txtAge.setText("" + bean.customer.age);
            if (bean.customer.mobile != null)
                txtPhone.setText("" + bean.customer.mobile);

            if (bean.customer.updateDate != null) {
                try {
                    // A date that stampToDate fails on is caught and logged, and txtDate keeps its
                    // previous text.
                    txtDate.setText("" + UtilsApply.stampToDate(bean.customer.updateDate));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // bean.cases is checked on its own, inside the customer check, so a null cases leaves
            // the case number as it was.
            if (bean.cases != null && bean.cases.caseNumber != null)
                txtCaseNumber.setText("" + bean.cases.caseNumber);

            // A sex of 1 shows 男; every other value, including 0, shows 女.
            if (bean.customer.sex == 1)
                txtSex.setText("男");
            else
                txtSex.setText("女");
        }
        // Without info, neither the prescription fields nor the medicine list are set, because the
        // adapter is created only in this branch.
        if (bean.info != null) {
            if (bean.info.number != null)
                txtMedicalNumber.setText("" + bean.info.number);
            if (bean.info.conclusion != null)
                txtDiagnosis.setText("" + bean.info.conclusion);
            if (bean.info.usage != null)
                txtUsage.setText("" + bean.info.usage);
            if (bean.info.p_type_name != null)
                txtPreparation.setText("" + bean.info.p_type_name);

            // Created here, after data was assigned above, so getCount finds the bean's item list.
            medicineAdapter = new MedicineAdapter();
            list.setAdapter(medicineAdapter);


            // signedPic is checked for null; a missing object leaves the signatures unset, and the
            // price and totals are still filled in.
            if (bean.signedPic != null) {
                ImageLoadTools.displayCircleImageView(bean.signedPic.doctorSignedPic, imgDoctor);
                ImageLoadTools.displayCircleImageView(bean.signedPic.pharmacistSignedPic, imgExamine);
            }

            if (bean.info.price != null)
                txtMoney.setText("" + bean.info.price);
            // Unlike price, the three totals are written without a null check.
            txtCount.setText("" + bean.info.simple_total);
            txtEach.setText("" + bean.info.dose_total);
            txtPackage.setText("" + bean.info.dose_total_each);

            // An m_type of 1 picks 普通饮片, and any other value picks 精致饮片.
            if (bean.info.m_type == 1) {
                txtDecoction.setText("普通饮片");
            } else {
                txtDecoction.setText("精致饮片");
            }

        }

    }

    /**
     * The transformer receives the tag "prescriptioninfo", which is the tag test() is registered
     * for.
     */
    private void request() {
        Api.service().prescriptioninfo(id).
                compose(AsHttp.transformer("prescriptioninfo"));
    }


}
