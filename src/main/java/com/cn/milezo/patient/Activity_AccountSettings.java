/*
 * Runs the account settings screen: binding a WX account, changing the password and real-name
 * identity verification. On create it sets the title, registers with RegisterToWX and requests
 * customer info, whose tag matches the customer_info receiver that switches the real-name row to
 * its verified state. The password and identity dialogs are built on demand from bottom-sheet
 * layouts; the password check posts the hashed old password and opens the set-password screen on
 * success. The identity dialog is kept in a field so the real_name_info_set receiver can close it
 * and update the row after a successful submission.
 */
package com.cn.milezo.patient;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.milezo.patient.base.BaseLangActivity;
import com.cn.milezo.patient.bean.CustomerBean;
import com.cn.milezo.patient.bean.RegisterUserBean;
import com.cn.milezo.patient.dialog.GifDialog;
import com.cn.milezo.patient.tool.RegisterToWX;
import com.cn.milezo.patient.tool.UtilsApply;
import com.cn.milezo.patient.value.Api;
import com.cn.milezo.patient.wxapi.WXEntryActivity;
import com.lorsalix.apollo.core.annotations.Receive;

import io.reactivex.annotations.NonNull;

import java.util.Timer;
import java.util.TimerTask;

import org.jaltafen.utils.base.LayoutId;
import org.jaltafen.utils.http.AsHttp;
import org.jaltafen.utils.http.SuchObsever;
import org.jaltafen.utils.log.D;
import org.jaltafen.utils.share.DataShare;

@LayoutId(R.layout.activity_account_setting)
public class Activity_AccountSettings extends BaseLangActivity {

    @OnClick(R.id.txt_back)
    public void txt_back(View view) {
        finish();
        // Runs IntentUtils.anims right after finish() for the exit transition.
        IntentUtils.anims(this);
    }

    @OnClick(R.id.lay_BindWeiXin)
    public void layBindWeiXin(View view) {
        // Sets WXEntryActivity.close before RegisterToWX.sendReq() sends the request.
        WXEntryActivity.close = true;
        RegisterToWX.sendReq();
    }

    @OnClick(R.id.lay_changePsd)
    public void lay_changePsd(View view) {
        changePsd(view);
    }

    @OnClick(R.id.lay_realName)
    public void lay_realName(View view) {
        // Opens the ID dialog only while the label does not show the verified text; otherwise a
        // toast says a verified ID cannot be changed.
        if (!txtRealname.getText().toString().equals("已认证"))
            RealName(view);
        else
            D.show("已认证的身份证账号不可更改");
    }


    @BindView(R.id.lay_BindWeiXin)
    LinearLayout layBindWeiXin;
    @BindView(R.id.lay_changePsd)
    LinearLayout layChangePsd;
    @BindView(R.id.lay_realName)
    LinearLayout layRealName;
    @BindView(R.id.txt_back)
    TextView txtBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_right)
    TextView txtRight;
    @BindView(R.id.txt_realname)
    TextView txtRealname;
    @BindView(R.id.img_realname)
    ImageView img_realname;
    @BindView(R.id.img_gou)
    ImageView imgGou;

    @Override
    public void afterOnCreate(@Nullable Bundle savedInstanceState) {
        txtTitle.setText("账号设置");
        RegisterToWX.regToWx(this);
        Api.service().customer_info(DataShare.getSerializableObject(RegisterUserBean.class)._id)
                .compose(AsHttp.transformer("customer_info"));
    }

    /**
     * Handles the bind_weixin tag by sending the bind request.
     */
    @Receive("bind_weixin")
    public void onReceive() {
        BindWechat();
    }

    @Receive("customer_info")
    public void onReceive2(CustomerBean customerBean) {
        // Only isRealName equal to 1 changes the row; any other value leaves the layout's default
        // state.
        if (customerBean.isRealName == 1) {
            txtRealname.setText("已认证");
            img_realname.setVisibility(View.GONE);
            imgGou.setVisibility(View.VISIBLE);
        }
    }


    public void BindWechat() {
        // Skips the request when no stored RegisterUserBean or id exists; the bean is read again
        // for each use.
        if (DataShare.getSerializableObject(RegisterUserBean.class) != null &&
                DataShare.getSerializableObject(RegisterUserBean.class)._id != null) {
            AsHttp.create()
                    .url("https://api.clinic.example/v1/customer/bindwechat")
                    .parms("customerId", DataShare.getSerializableObject(RegisterUserBean.class)._id)
                    .parms("openid", DataShare.get("OPENID"))
                    .subscribe(new SuchObsever<String>() {
                        @Override
                        public void accept(@NonNull String s) throws Exception {
                            D.test("绑定成功！");
                        }

                        @Override
                        public void onError(Throwable e) {
                            D.show("" + e.getMessage());
                        }
                    });
        }
    }

    public void changePsd(View view) {
        View contentView = LayoutInflater.from(view.getContext()).inflate(R.layout.dialog_change_psd, null);
        final Dialog dialog = new Dialog(view.getContext(), R.style.Theme_Design_BottomSheetDialog);
        // The dialog is shown only while the activity is not finishing, but its content is set
        // either way.
        if (!isFinishing())
            dialog.show();
        dialog.setContentView(contentView);

        // Stored in a field so the timer task and the confirm listener read the same field, which
        // now points at this dialog's input.
        edit_psd = contentView.findViewById(R.id.edit_psd);
        LinearLayout lay_confirm = contentView.findViewById(R.id.lay_confirm);
        final TextView txt_title = contentView.findViewById(R.id.txt_title);
        edit_psd.setFocusable(true);
        edit_psd.setFocusableInTouchMode(true);
        edit_psd.requestFocus();
        Timer timer = new Timer();
        // Asks for the soft keyboard on the Timer's background thread 300 ms after scheduling.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager inputManager =
                        (InputMethodManager) edit_psd.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(edit_psd, 0);
            }

        }, 300);
        lay_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (edit_psd.getText().toString().equals("")) {
                    D.show("请输入密码");
                } else {
                    // Step 1 posts the customer id and the MD5 hash of the entered old password.
                    AsHttp.create()
                            .url("https://api.clinic.example/v1/customer/updatepassword")
                            .parms("step", "1")
                            .parms("customerId", DataShare.getSerializableObject(RegisterUserBean.class)._id)
                            .parms("oldPassword", UtilsApply.md5(edit_psd.getText().toString()))
                            .subscribe(new SuchObsever<String>() {
                                @Override
                                public void accept(String s) throws Exception {
                                    // On success the same hash is passed to the set-password
                                    // screen and the dialog closes.
                                    IntentUtils.goto_Set_Psd(Activity_AccountSettings.this, UtilsApply.md5(edit_psd.getText().toString()));
                                    dialog.dismiss();
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // Errors are shown in the dialog's own title rather than as a
                                    // toast.
                                    txt_title.setText("" + e.getMessage());
                                }
                            });
                }
            }
        });
    }

    Dialog dialog_IdCard;
    EditText edit_idCard;

    public void RealName(View view) {
        View content_view = LayoutInflater.from(view.getContext()).inflate(R.layout.dialog_idcard, null);
        // Kept in a field because the real_name_info_set receiver dismisses it later.
        dialog_IdCard = new Dialog(view.getContext(), R.style.Theme_Design_BottomSheetDialog);
        dialog_IdCard.show();
        dialog_IdCard.setContentView(content_view);
        LinearLayout lay_commit = content_view.findViewById(R.id.lay_commit);
        edit_idCard = content_view.findViewById(R.id.edit_idCard);
        lay_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (edit_idCard.getText().toString().equals("")) {
                    D.show("请输入身份证号");
                } else {
                    // Shows the loading dialog while the request runs; its result is tagged
                    // real_name_info_set, matching the receiver below.
                    Api.service().setrealname(DataShare.getSerializableObject(RegisterUserBean.class)._id, edit_idCard.getText().toString())
                            .compose(GifDialog.loadIngDialog(Activity_AccountSettings.this))
                            .compose(AsHttp.transformer("real_name_info_set"));
                }
            }
        });
    }

    EditText edit_psd;

    /**
     * Expects RealName to have run first, since the success branch dismisses dialog_IdCard.
     */
    @Receive("real_name_info_set")
    public void onReceive2(Object o) {
        // A Throwable is shown as a toast and leaves the dialog open for another try.
        if (o instanceof Throwable) {
            D.show(o.toString());
        } else {
            dialog_IdCard.dismiss();
            txtRealname.setText("已认证");
            img_realname.setVisibility(View.GONE);
            imgGou.setVisibility(View.VISIBLE);
        }
    }


    private void showInputMethod(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED requests the keyboard even when the view was not touched by the user.
        imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
    }
}
