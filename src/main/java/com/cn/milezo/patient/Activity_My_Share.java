/*
 * Runs the first share screen: it shows the user's invite QR code with invited-user and point
 * totals, lets the user scan a code, and sends the verification button either to a real-name
 * prompt or to Activity_My_Share_Two. Each request passes a tag to AsHttp.transformer, and the
 * reply arrives at the @Receive method with the same tag; success and failure overloads are told
 * apart by parameter type. afterOnCreate asks for the share data and the system text, and onResume
 * asks for customer info. The systemText field is the one piece of state that a reply handler
 * fills and a click handler reads. Scanning runs camera_permission, then CaptureActivity, then
 * onActivityResult, which may post qrcode_core; the real-name path runs prompt, RealName,
 * setrealname and onReceive2(Object), keeping the dialog's views in fields between steps.
 */
package com.cn.milezo.patient;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.milezo.patient.base.BaseLangActivity;
import com.cn.milezo.patient.bean.CustomerBean;
import com.cn.milezo.patient.bean.QrcodeBean;
import com.cn.milezo.patient.bean.QrcodecoreBean;
import com.cn.milezo.patient.bean.RegisterUserBean;
import com.cn.milezo.patient.bean.Share_QrcodeBean;
import com.cn.milezo.patient.bean.SystemText;
import com.cn.milezo.patient.dialog.GifDialog;
import com.cn.milezo.patient.tool.ImageLoadTools;
import com.cn.milezo.patient.value.Api;
import com.lorsalix.apollo.core.annotations.Receive;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yzq.zxinglibrary.android.CaptureActivity;

import java.util.List;

import org.jaltafen.utils.base.LayoutId;
import org.jaltafen.utils.http.AsHttp;
import org.jaltafen.utils.log.D;
import org.jaltafen.utils.share.DataShare;

@LayoutId(R.layout.activity_my_share)
public class Activity_My_Share extends BaseLangActivity {

    @BindView(R.id.txt_back)
    TextView txtBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_right)
    TextView txtRight;
    @BindView(R.id.txt_user)
    TextView txtUser;
    @BindView(R.id.txt_score)
    TextView txtScore;
    @BindView(R.id.img_qrCode)
    ImageView imgQrCode;
    @BindView(R.id.txt_authentication)
    TextView txtAuthentication;
    /**
     * Null until the first "systemText" reply, then replaced by each later reply; only the
     * verification click handler reads it.
     */
    SystemText systemText;

    /**
     * Reached through the binding's debounced listener; finish() is called before
     * IntentUtils.anims(this), so the helper gets an activity that is already finishing.
     */
    @OnClick(R.id.txt_back)
    public void txt_back(View view) {
        finish();
        IntentUtils.anims(this);
    }

    @Override
    public void afterOnCreate(@Nullable Bundle savedInstanceState) {
        txtTitle.setText("分享");
        txtRight.setVisibility(View.VISIBLE);
        txtRight.setText("扫一扫");
        // The user id is re-read from the RegisterUserBean stored in DataShare on every request in
        // this class. The "QrcodeShare" tag sends a QrcodeBean to onReceive(QrcodeBean) and an
        // Exception to onReceive(Exception); the second screen sends 2, 2 here instead of 1, 2.
        Api.service().qrcode_share(DataShare.getSerializableObject(RegisterUserBean.class)._id, 1, 2).compose(AsHttp.transformer("QrcodeShare"));
        txtRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                camera_permission();
            }
        });

        // Sent right after qrcode_share without waiting for it, so the two replies may come back
        // in either order.
        systemText();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The customer_info result is what wires the verification button, so tapping it does
        // nothing until this reply arrives. It is asked again on each return, so a verification
        // made elsewhere is seen.
        Api.service().customer_info(DataShare.getSerializableObject(RegisterUserBean.class)._id).compose(AsHttp.transformer("customer_info"));
    }


    /**
     * Each customer_info reply installs a new listener that captures that reply's bean, so the
     * latest reply decides where a tap goes.
     */
    @Receive("customer_info")
    public void onReceive2(final CustomerBean customerBean) {
        // isRealName 为 1 表示已实名认证
        txtAuthentication.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // systemText is loaded on open; until its reply arrives this tap is ignored.
                if (systemText != null && systemText.identity_on_off != null) {
                    // Example: seventh identity_on_off entry "1" and isRealName 0 opens the
                    // prompt; the same entry with isRealName 1, or any entry other than "1", goes
                    // straight to the second share screen.
                    if ("1".equals(systemText.identity_on_off.get(6)) && 1 != customerBean.isRealName) {
                        prompt(view);
                    } else {
                        IntentUtils.goto_Activity_My_Share_Two(Activity_My_Share.this);
                    }
                }
            }
        });
    }

    @Receive("QrcodeShare")
    public void onReceive(QrcodeBean qrcodeBean) {
        // With number 3 and score 30 the labels read 总共邀请到3位用户 and 获得30积分.
        txtUser.setText("总共邀请到" + qrcodeBean.number + "位用户");
        txtScore.setText("获得" + qrcodeBean.score + "积分");
        ImageLoadTools.displayCircleImageView(qrcodeBean.picture, imgQrCode);
    }

    /**
     * Appending "" turns a null message into the text "null" instead of passing null to D.show.
     */
    @Receive("QrcodeShare")
    public void onReceive(Exception e) {
        //请求异常
        D.show(e.getMessage() + "");
    }


    //调用相机的权限
    public void camera_permission() {
        // Only a granted CAMERA permission leads to a scan; request code 555 is the value
        // onActivityResult checks for to pick out the scanner's result.
        AndPermission.with(this)
                .permission(Manifest.permission.CAMERA)
                .callback(new PermissionListener() {
                    @Override
                    public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
                        //调用相机
                        Intent intent = new Intent(Activity_My_Share.this, CaptureActivity.class);
                        startActivityForResult(intent, 555);
                    }

                    @Override
                    public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
                        Toast.makeText(Activity_My_Share.this, "您没有给权限，请检查", Toast.LENGTH_LONG).show();
                    }
                })
                .start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads the system text on every returned result, whatever its request code, including a
        // cancelled scan, so later verification taps use fresh flags.
        systemText();

        if (requestCode == 555) {
            if (resultCode == RESULT_OK && null != data) {
                // The scanner returns the decoded text in the "codedContent" extra.
                String res = data.getStringExtra("codedContent");
                // Any text starting with "http", "https" included, opens a fixed page in the
                // browser instead of the scanned address; the scanned text is only logged.
                if (res.startsWith("http")) {
                    Log.i("ashttp", "=====>>>" + res);

                    //用系统浏览器打开固定链接
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse("http://sj.qq.com/");
                    intent.setData(content_url);
                    startActivity(intent);

                } else {
                    // Non-URL scans must be JSON for Share_QrcodeBean; other text and an empty
                    // string are ignored.
                    Share_QrcodeBean qrcodeBean = Share_QrcodeBean.parse(res);
                    if (qrcodeBean == null) return;
                    Log.i("ashttp", "=====>>>" + qrcodeBean.from_userid);
                    // Links the scanned code's from_userid with the current user's id; the reply
                    // is routed by the "QrcodeCore" tag.
                    Api.service().qrcode_core(qrcodeBean.from_userid, DataShare.getSerializableObject(RegisterUserBean.class)._id).compose(AsHttp.transformer("QrcodeCore"));
                }
            }
        }
    }

    @Receive("QrcodeCore")
    public void onReceive1(QrcodecoreBean qrcodeBean) {

    }

    /**
     * A new Dialog is created for each failure and stored in dialog_error, replacing any earlier
     * one in the field, so onDestroy can dismiss the latest if it is still showing.
     */
    @Receive("QrcodeCore")
    public void onReceive1(Exception e) {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_prompt, null);
        dialog_error = new Dialog(this, R.style.Theme_Design_BottomSheetDialog);
        if (!isFinishing()) dialog_error.show();
        dialog_error.setContentView(view);
        TextView txt = (TextView) view.findViewById(R.id.txt);
        txt.setText(e.getMessage() + "");
    }


    /**
     * dialog_IdCard is created by RealName and dialog_error by onReceive1(Exception); both stay
     * null until then and are checked for null in onDestroy.
     */
    Dialog dialog_IdCard, dialog_error;
    EditText edit_idCard;

    /**
     * Builds the ID-number dialog and keeps its views in fields so the "real_name_share" reply
     * handler can update them after the request returns.
     */
    public void RealName(View v) {
        View content_view = LayoutInflater.from(v.getContext()).inflate(R.layout.dialog_idcard, null);
        dialog_IdCard = new Dialog(v.getContext(), R.style.Theme_Design_BottomSheetDialog);
        if (!isFinishing()) dialog_IdCard.show();
        dialog_IdCard.setContentView(content_view);
        LinearLayout lay_commit = (LinearLayout) content_view.findViewById(R.id.lay_commit);
        edit_idCard = (EditText) content_view.findViewById(R.id.edit_idCard);
        txt_id_red = (TextView) content_view.findViewById(R.id.txt_id_red);
        txt_personal = (TextView) content_view.findViewById(R.id.txt_person_info);
        view1 = (View) content_view.findViewById(R.id.view1);
        txt_des = (TextView) content_view.findViewById(R.id.txt_des);
        txt_des.setText("实名认证后可邀请朋友赚积分");
        lay_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only exactly empty text is refused; text made of spaces is sent as it is.
                if (edit_idCard.getText().toString().equals("")) {
                    D.show("请输入身份证号");
                } else {
                    // The loading dialog transformer is composed before the HTTP transformer; the
                    // reply, success or failure, arrives at onReceive2(Object).
                    Api.service().setrealname(DataShare.getSerializableObject(RegisterUserBean.class)._id, edit_idCard.getText().toString()).compose(GifDialog.loadIngDialog(Activity_My_Share.this)).compose(AsHttp.transformer("real_name_share"));
                    hintKbTwo();
                }
            }
        });

    }

    /**
     * Set only by RealName; before the dialog is opened they are null, and onReceive2(Object) runs
     * its updates inside try blocks that catch and print any exception.
     */
    TextView txt_id_red, txt_personal, txt_des;
    View view1;

    /**
     * A single handler serves both outcomes: a Throwable is treated as failure and any other
     * object as success.
     */
    @Receive("real_name_share")
    public void onReceive2(Object obj) {
        // On failure the error text goes into txt_id_red, the personal-info link and its divider
        // appear, and the description changes; the link closes the ID dialog and opens personal
        // info with "1" and the user id.
        if (obj instanceof Throwable) {
            try {
                txt_id_red.setText(((Throwable) obj).getMessage() + "");
                txt_personal.setVisibility(View.VISIBLE);
                view1.setVisibility(View.VISIBLE);
                txt_des.setText("请输入真实的姓名和真实的身份证号认证");
                txt_personal.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (dialog_IdCard != null) {
                            dialog_IdCard.dismiss();
                        }

                        IntentUtils.goto_Personal_Info(Activity_My_Share.this, "1", DataShare.getSerializableObject(RegisterUserBean.class)._id);


                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            try {

                // On success the ID dialog is closed, a toast is shown, the soft keyboard is
                // toggled and the second share screen opens, with this activity left open beneath
                // it.
                if (dialog_IdCard != null) dialog_IdCard.dismiss();
                D.show("认证成功！");
                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                IntentUtils.goto_Activity_My_Share_Two(Activity_My_Share.this);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }


    }

    /**
     * Hides the cancel button, so confirm is the only action; confirm dismisses this dialog and
     * then opens RealName using the tapped button's context.
     */
    private void prompt(View v) {
        View inflate = LayoutInflater.from(v.getContext()).inflate(R.layout.dialog_tel_phone, null);
        final Dialog dialog = new Dialog(v.getContext(), R.style.Theme_Design_BottomSheetDialog);
        dialog.show();
        dialog.setContentView(inflate);
        TextView txt_title = (TextView) inflate.findViewById(R.id.txt_title);
        TextView tv_cancel = (TextView) inflate.findViewById(R.id.txt_cancel);
        TextView tv_confirm = (TextView) inflate.findViewById(R.id.txt_confirm);
        TextView txt_call = (TextView) inflate.findViewById(R.id.txt_call);
        txt_title.setText("温馨提示");
        txt_call.setText("实名认证后可邀请朋友赚积分");
        tv_cancel.setVisibility(View.GONE);
        tv_confirm.setTextColor(0xff157efb);
        tv_confirm.setText("进行实名认证");
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                RealName(v);
            }
        });
    }

    /**
     * Dismisses only the dialogs held in fields; the dialog made in prompt is a local and is not
     * closed here.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (dialog_IdCard != null && dialog_IdCard.isShowing()) dialog_IdCard.dismiss();
        if (dialog_error != null && dialog_error.isShowing()) dialog_error.dismiss();
    }

    /**
     * Called from afterOnCreate and onActivityResult; the reply is routed by the "systemText" tag
     * to onReceive_sys.
     */
    public void systemText() {
        Api.service().systemText(1).compose(AsHttp.transformer("systemText"));
    }

    /**
     * No Exception overload is declared for this tag in this class, so a failed request leaves the
     * previous value, or null, in place.
     */
    @Receive("systemText")
    public void onReceive_sys(SystemText systemTexts) {
        this.systemText = systemTexts;
    }
}
