/*
 * Lets the user edit a name and save it to the server. afterOnCreate fills the title, the Save
 * button and the editor from the intent. txt_right checks the trimmed text and sends a change
 * request. The onReceive pair tagged change_info_name handles the reply; on success it broadcasts
 * the new name on change_name and closes the screen.
 */
package com.cn.milezo.patient;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.milezo.patient.base.BaseLangActivity;
import com.cn.milezo.patient.bean.ChangeInfoBean;
import com.cn.milezo.patient.bean.RegisterUserBean;
import com.cn.milezo.patient.dialog.GifDialog;
import com.cn.milezo.patient.value.Api;
import com.lorsalix.apollo.core.Apollo;
import com.lorsalix.apollo.core.annotations.Receive;

import org.jaltafen.utils.base.LayoutId;
import org.jaltafen.utils.http.AsHttp;
import org.jaltafen.utils.log.D;
import org.jaltafen.utils.share.DataShare;

/**
 * 修改姓名: extras "name" (current name) and "id" (the account or sub-account to change).
 */
@LayoutId(R.layout.activity_personal_name)
public class Activity_Personal_Name extends BaseLangActivity {

    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_right)
    TextView txtRight;
    @BindView(R.id.edt_name)
    EditText edtName;

    /**
     * Account to change, taken from the intent; it is null when the extra is absent.
     */
    String id;
    /**
     * Set only when Save is pressed and read again by onReceive, so the broadcast carries the name
     * that was actually sent.
     */
    String name;

    @OnClick(R.id.action_back)
    public void action_back(View view) {
        finish();
        IntentUtils.anims(this);
    }

    @Override
    public void afterOnCreate(@Nullable Bundle savedInstanceState) {
        txtTitle.setText("修改姓名");
        txtRight.setVisibility(View.VISIBLE);
        txtRight.setText("保存");
        id = getIntent().getStringExtra("id");
        edtName.setText(getIntent().getStringExtra("name"));
    }

    @OnClick(R.id.txt_right)
    public void txt_right(View view) {
        // Trimming turns input of only spaces into an empty string, which is rejected below.
        name = edtName.getText().toString().trim();
        if ("".equals(name)) {
            D.show("请输入姓名");
            return;
        }
        // Sends the stored user's _id, the target id, the field key "name" and the new value. The
        // tag string links this request to both onReceive methods, which are overloaded by success
        // bean and exception.
        Api.service().changeInfo(DataShare.getSerializableObject(RegisterUserBean.class)._id, id, "name", name)
                .compose(GifDialog.loadIngDialog(this))
                .compose(AsHttp.transformer("change_info_name"));
    }

    @Receive("change_info_name")
    public void onReceive(ChangeInfoBean bean) {
        Apollo.emit("change_name", name);
        finish();
    }

    @Receive("change_info_name")
    public void onReceive(Exception ex) {
        // Concatenating with "" turns a null message into the text null instead of passing null
        // on.
        D.show("" + ex.getMessage());
    }
}
