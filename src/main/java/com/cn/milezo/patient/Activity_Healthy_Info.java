/*
 * Shows the signed-in user's health profile, covering family history, marriage, operations,
 * chronic and infectious illness, allergies and habits, with an Edit button that opens the editing
 * screen. Loading goes through Api.healthy_info composed with AsHttp.transformer under the tag
 * "health_info", the same tag onReceive is registered for with @Receive. A "refresh_healthy_list"
 * event repeats that request.
 */
package com.cn.milezo.patient;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.milezo.patient.base.BaseLangActivity;
import com.cn.milezo.patient.bean.HealthyInfoBean;
import com.cn.milezo.patient.bean.RegisterUserBean;
import com.cn.milezo.patient.value.Api;
import com.lorsalix.apollo.core.annotations.Receive;

import org.jaltafen.utils.base.LayoutId;
import org.jaltafen.utils.http.AsHttp;
import org.jaltafen.utils.share.DataShare;

@LayoutId(R.layout.activity_healthy_info)
public class Activity_Healthy_Info extends BaseLangActivity {


    @BindView(R.id.txt_back)
    TextView txtBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_right)
    TextView txtRight;
    @BindView(R.id.txt_family)
    TextView txtFamily;
    @BindView(R.id.txt_marry)
    TextView txtMarry;
    @BindView(R.id.txt_operation)
    TextView txtOperation;
    @BindView(R.id.txt_chronic)
    TextView txtChronic;
    @BindView(R.id.txt_contagion)
    TextView txtContagion;
    @BindView(R.id.txt_drugs)
    TextView txtDrugs;
    @BindView(R.id.txt_food)
    TextView txtFood;
    @BindView(R.id.txt_habit)
    TextView txtHabit;

    @OnClick({R.id.txt_back})
    public void txt_back(View view) {
        finish();
        IntentUtils.anims(this);
    }

    @Override
    public void afterOnCreate(@Nullable Bundle savedInstanceState) {
        txtTitle.setText("健康信息");
        // txtRight is turned into the Edit button: made visible, labelled and given a click that
        // opens the edit screen.
        txtRight.setVisibility(View.VISIBLE);
        txtRight.setText("编辑");
        txtRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentUtils.goto_Healthy_Info_Commit(Activity_Healthy_Info.this);
            }
        });
        // The transformer tag "health_info" matches the @Receive tag on onReceive below.
        Api.service()
                .healthy_info(DataShare.getSerializableObject(RegisterUserBean.class)._id)
                .compose(AsHttp.transformer("health_info"));
    }


    @Receive("health_info")
    public void onReceive(HealthyInfoBean bean) {
        // Each value is joined to an empty string, so a null field appears as the text "null" and
        // numbers appear in decimal form.
        txtFamily.setText("" + bean.family);
        txtMarry.setText("" + bean.marriage);
        txtOperation.setText("" + bean.operation);
        txtChronic.setText("" + bean.chronic);
        txtContagion.setText("" + bean.infect);
        txtFamily.setText("" + bean.family);
        txtDrugs.setText("" + bean.drug_allergy);
        txtFood.setText("" + bean.food_allergy);
        txtHabit.setText("" + bean.habit);
    }

    @Receive("refresh_healthy_list")
    public void onRefreshCaseList() {
        // Re-issues the same request with the same tag as afterOnCreate, using the user id as
        // stored at the time of the event.
        Api.service()
                .healthy_info(DataShare.getSerializableObject(RegisterUserBean.class)._id)
                .compose(AsHttp.transformer("health_info"));
    }
}
