/*
 * Edits the stored user's health information form. On creation it requests the category list for
 * the user's _id. The response, tagged health_info_commit, reaches onReceive(List), which fills
 * nine grids and seven text fields from fixed list positions 0 to 8. The save button calls commit,
 * which takes the selected ids from static fields of SingleSelectAdapter and MultiselectAdapter,
 * adds the typed text and posts them. The reply, tagged health_info_commit_edit, reaches
 * onReceive(Object).
 */
package com.cn.milezo.patient;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.milezo.patient.adapter.MultiselectAdapter;
import com.cn.milezo.patient.adapter.SingleSelectAdapter;
import com.cn.milezo.patient.base.BaseLangActivity;
import com.cn.milezo.patient.bean.HealthyCommitBean;
import com.cn.milezo.patient.bean.RegisterUserBean;
import com.cn.milezo.patient.dialog.GifDialog;
import com.cn.milezo.patient.value.Api;
import com.lorsalix.apollo.core.Apollo;
import com.lorsalix.apollo.core.annotations.Receive;
import com.qiniu.android.utils.StringUtils;

import java.util.List;

import org.jaltafen.utils.base.LayoutId;
import org.jaltafen.utils.http.AsHttp;
import org.jaltafen.utils.log.D;
import org.jaltafen.utils.share.DataShare;

/**
 * 健康信息录入
 */


@LayoutId(R.layout.activity_healthy_info_commit)
public class Activity_Healthy_Info_Commit extends BaseLangActivity {
    @BindView(R.id.txt_back)
    TextView txtBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_right)
    TextView txtRight;
    /**
     * Grids for categories 0 to 8, in the order given in the index comment before select_adapter.
     * Each grid's adapter is also its item click listener.
     */
    @BindView(R.id.gird_marry)
    GridView girdMarry;
    @BindView(R.id.grid_Birth)
    GridView gridBirth;
    @BindView(R.id.grid_Operation)
    GridView gridOperation;
    @BindView(R.id.grid_chronic)
    GridView gridChronic;
    @BindView(R.id.grid_contagion)
    GridView gridContagion;
    @BindView(R.id.grid_family)
    GridView gridFamily;
    @BindView(R.id.grid_drugs)
    GridView gridDrugs;
    @BindView(R.id.grid_food)
    GridView gridFood;
    @BindView(R.id.grid_habit)
    GridView gridHabit;
    /**
     * Free-text fields for categories 2 to 8. Each is prefilled from that category's desc and sent
     * after the category's joined ids.
     */
    @BindView(R.id.edt_operation)
    EditText edtOperation;
    @BindView(R.id.edit_chronic)
    EditText editChronic;
    @BindView(R.id.edit_contagion)
    EditText editContagion;
    @BindView(R.id.edit_family)
    EditText editFamily;
    @BindView(R.id.edit_drugs)
    EditText editDrugs;
    @BindView(R.id.edit_food)
    EditText editFood;
    @BindView(R.id.edit_habit)
    EditText editHabit;
    /**
     * Made visible in onReceive(List) once the grids and text fields have been filled.
     */
    @BindView(R.id.scroll)
    ScrollView scroll;

    @Override
    public void afterOnCreate(@Nullable Bundle savedInstanceState) {
        // DataShare must already hold a RegisterUserBean. Its _id picks whose data is loaded here
        // and saved again in commit.
        Api.service().healthy_info_commit(DataShare.<RegisterUserBean>getSerializableObject(RegisterUserBean.class)._id)
                .compose(AsHttp.transformer("health_info_commit"));
        txtTitle.setText("健康信息");
        txtRight.setVisibility(View.VISIBLE);
        txtRight.setText("保存");

        // The save button is wired in code, not through the view binding, so unbind in the binding
        // class never clears this listener.
        txtRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                commit();
            }
        });
        dataUi();
    }

    public void dataUi() {


    }

    /**
     * Called by the generated binding through a debouncing listener. finish runs first, then
     * IntentUtils.anims is applied to the finishing activity.
     */
    @OnClick(R.id.txt_back)
    public void txtBack(View view) {
        finish();
        IntentUtils.anims(this);
    }

    /**
     * Expects at least nine entries ordered as in the index comment below; a shorter list makes a
     * get call throw IndexOutOfBoundsException. The adapters are built before the scroll view is
     * shown, so the grids are already filled when it appears.
     */
    @Receive("health_info_commit")
    public void onReceive(List<HealthyCommitBean> bean) {
        select_adapter(bean);

        scroll.setVisibility(View.VISIBLE);

        // Entries 0 and 1 have no text field, so only the desc of entries 2 to 8 is shown. The ""
        // + prefix turns desc into a String for setText.
        edtOperation.setText("" + bean.get(2).desc);
        editChronic.setText("" + bean.get(3).desc);
        editContagion.setText("" + bean.get(4).desc);
        editFamily.setText("" + bean.get(5).desc);
        editDrugs.setText("" + bean.get(6).desc);
        editFood.setText("" + bean.get(7).desc);
        editHabit.setText("" + bean.get(8).desc);

    }

//    marry 0
//    birth 1
//    operation 2
//    chronic 3
//    contagion 4
//    family 5
//    drugs 6
//    food 7
//    habit 8

    public void select_adapter(List<HealthyCommitBean> bean) {
        //单选
        SingleSelectAdapter marry_adapter = new SingleSelectAdapter(bean.get(0).child, 0, Activity_Healthy_Info_Commit.this);
        // Each adapter gets one entry's children and that entry's index. It is set as both adapter
        // and item click listener, so a tap on a cell reaches the same object that draws it.
        girdMarry.setAdapter(marry_adapter);
        girdMarry.setOnItemClickListener(marry_adapter);

        //单选
        SingleSelectAdapter birth_adapter = new SingleSelectAdapter(bean.get(1).child, 1, Activity_Healthy_Info_Commit.this);
        gridBirth.setAdapter(birth_adapter);
        gridBirth.setOnItemClickListener(birth_adapter);

        //多选
        MultiselectAdapter operation_adapter = new MultiselectAdapter(bean.get(2).child, 2, Activity_Healthy_Info_Commit.this);
        // Entries 2 to 8 follow the same pattern with MultiselectAdapter. commit reads their
        // choices from the matching static lists, for example index 2 from
        // MultiselectAdapter.operation_id.
        gridOperation.setAdapter(operation_adapter);
        gridOperation.setOnItemClickListener(operation_adapter);

        MultiselectAdapter chronic_adapter = new MultiselectAdapter(bean.get(3).child, 3, Activity_Healthy_Info_Commit.this);
        gridChronic.setAdapter(chronic_adapter);
        gridChronic.setOnItemClickListener(chronic_adapter);

        MultiselectAdapter contagion_adapter = new MultiselectAdapter(bean.get(4).child, 4, Activity_Healthy_Info_Commit.this);
        gridContagion.setAdapter(contagion_adapter);
        gridContagion.setOnItemClickListener(contagion_adapter);

        MultiselectAdapter family_adapter = new MultiselectAdapter(bean.get(5).child, 5, Activity_Healthy_Info_Commit.this);
        gridFamily.setAdapter(family_adapter);
        gridFamily.setOnItemClickListener(family_adapter);

        MultiselectAdapter drugs_adapter = new MultiselectAdapter(bean.get(6).child, 6, Activity_Healthy_Info_Commit.this);
        gridDrugs.setAdapter(drugs_adapter);
        gridDrugs.setOnItemClickListener(drugs_adapter);

        MultiselectAdapter food_adapter = new MultiselectAdapter(bean.get(7).child, 7, Activity_Healthy_Info_Commit.this);
        gridFood.setAdapter(food_adapter);
        gridFood.setOnItemClickListener(food_adapter);

        MultiselectAdapter habit_adapter = new MultiselectAdapter(bean.get(8).child, 8, Activity_Healthy_Info_Commit.this);
        gridHabit.setAdapter(habit_adapter);
        gridHabit.setOnItemClickListener(habit_adapter);
    }

    /**
     * Sends the user _id, the marry and birth ids, then, for each category 2 to 8, its selected
     * ids joined with 、 followed by its typed text. For example, operation ids 3 and 7 with the
     * text x become "3、7" and "x". The loading dialog is composed before the transformer that
     * delivers the reply under health_info_commit_edit.
     */
    public void commit() {
        // Logs the operation ids joined with a comma, which differs from the 、 separator used in
        // the request.
        Log.i("ashttp", "提交参数operation_id：" + StringUtils.join(MultiselectAdapter.operation_id.toArray(new String[MultiselectAdapter.operation_id.size()]), ","));

        Api.service().healthy_info_commit_edit(DataShare.<RegisterUserBean>getSerializableObject(RegisterUserBean.class)._id,
                SingleSelectAdapter.marry_id,
                SingleSelectAdapter.birth_id,
                StringUtils.join(MultiselectAdapter.operation_id.toArray(new String[MultiselectAdapter.operation_id.size()]), "、"), edtOperation.getText().toString(),
                StringUtils.join(MultiselectAdapter.chronic_id.toArray(new String[MultiselectAdapter.chronic_id.size()]), "、"), editChronic.getText().toString(),
                StringUtils.join(MultiselectAdapter.contagion_id.toArray(new String[MultiselectAdapter.contagion_id.size()]), "、"), editContagion.getText().toString(),
                StringUtils.join(MultiselectAdapter.family_id.toArray(new String[MultiselectAdapter.family_id.size()]), "、"), editFamily.getText().toString(),
                StringUtils.join(MultiselectAdapter.drugs_id.toArray(new String[MultiselectAdapter.drugs_id.size()]), "、"), editDrugs.getText().toString(),
                StringUtils.join(MultiselectAdapter.food_id.toArray(new String[MultiselectAdapter.food_id.size()]), "、"), editFood.getText().toString(),
                StringUtils.join(MultiselectAdapter.habit_id.toArray(new String[MultiselectAdapter.habit_id.size()]), "、"), editHabit.getText().toString())
                .compose(GifDialog.loadIngDialog(this))
                .compose(AsHttp.transformer("health_info_commit_edit"));
    }

    /**
     * Runs on a successful save. Both refresh events are emitted before finish so that screens
     * listening for them reload the saved data. A failed save arrives here as the exception: it is
     * shown and the form stays open.
     */
    @Receive("health_info_commit_edit")
    public void onReceive(Object bean) {
        // The transformer delivers a failure as an Exception on the same tag, which is why the
        // parameter is typed Object.
        if (bean instanceof Exception) {
            D.show("" + bean);
            return;
        }
        Apollo.emit("refresh_healthy_list");
        Apollo.emit("refresh_healthy");
        finish();
    }
}
