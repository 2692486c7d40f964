/*
 * Runs the second share screen, the one opened after verification: it reuses the first screen's
 * layout, hides the verification button and sets a caption under the QR code. It requests share
 * data with arguments 2, 2 under the tag "QrcodeShareTwo" and fills the invite count, points and
 * QR image from the reply. Scanning follows the same path as the first screen (camera permission,
 * CaptureActivity with request code 555, then onActivityResult), but uses the tags
 * "QrcodeShareTwo" and "QrcodeCoreTwo" instead of the first screen's tags. This class sends no
 * customer_info or systemText request.
 */
package com.cn.milezo.patient;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.milezo.patient.base.BaseLangActivity;
import com.cn.milezo.patient.bean.QrcodeBean;
import com.cn.milezo.patient.bean.QrcodecoreBean;
import com.cn.milezo.patient.bean.RegisterUserBean;
import com.cn.milezo.patient.bean.Share_QrcodeBean;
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

/**
 * Same layout as Activity_My_Share; the extra txt field is bound by
 * Activity_My_Share_Two_ViewBinding.
 */
@LayoutId(R.layout.activity_my_share)
public class Activity_My_Share_Two extends BaseLangActivity {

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
    @BindView(R.id.txt)
    TextView txt;

    /**
     * Only finishes; unlike the first screen it does not call IntentUtils.anims.
     */
    @OnClick(R.id.txt_back)
    public void txt_back(View view) {
        finish();

    }

    @Override
    public void afterOnCreate(@Nullable Bundle savedInstanceState) {
        txtTitle.setText("分享");
        txtRight.setVisibility(View.VISIBLE);
        txtRight.setText("扫一扫");
        txt.setText("请扫我认证我为推荐人");
        // Same endpoint as the first screen, with 2, 2 in place of 1, 2, routed to this class's
        // own "QrcodeShareTwo" handlers.
        Api.service().qrcode_share(DataShare.getSerializableObject(RegisterUserBean.class)._id, 2, 2).compose(AsHttp.transformer("QrcodeShareTwo"));

        // Hidden because this screen has no verification flow.
        txtAuthentication.setVisibility(View.GONE);
        txtRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                camera_permission();
            }
        });
    }
    @Receive("QrcodeShareTwo")
    public void onReceive(QrcodeBean qrcodeBean) {
        txtUser.setText("总共邀请到" + qrcodeBean.number + "位用户");
        txtScore.setText("获得" + qrcodeBean.score + "积分");
        ImageLoadTools.displayCircleImageView(qrcodeBean.picture, imgQrCode);
    }

    /**
     * Appending "" turns a null message into the text "null".
     */
    @Receive("QrcodeShareTwo")
    public void onReceive(Exception e) {
        //请求异常
        D.show(e.getMessage() + "");
    }


    //调用相机的权限
    public void camera_permission() {
        // On grant the scanner opens with request code 555, which onActivityResult matches; on
        // denial only a toast is shown.
        AndPermission.with(this)
                .permission(Manifest.permission.CAMERA)
                .callback(new PermissionListener() {
                    @Override
                    public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
                        //调用相机
                        Intent intent = new Intent(Activity_My_Share_Two.this, CaptureActivity.class);
                        startActivityForResult(intent, 555);
                    }

                    @Override
                    public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
                        Toast.makeText(Activity_My_Share_Two.this, "您没有给权限，请检查", Toast.LENGTH_LONG).show();
                    }
                })
                .start();
    }

    /**
     * Holds the most recent scanned text that began with "http"; null until such a scan.
     */
    String url_share ;


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 555) {
            if (resultCode == RESULT_OK && null != data) {
                String res = data.getStringExtra("codedContent");

                // Text starting with "http" or "https" is stored and logged, but the browser opens
                // a fixed page, not the scanned address.
                if (res.startsWith("http")) {
                    url_share = res ;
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
                    // Sends the scanned from_userid with the current user's id; the reply is
                    // routed by the "QrcodeCoreTwo" tag.
                    Api.service().qrcode_core(qrcodeBean.from_userid, DataShare.getSerializableObject(RegisterUserBean.class)._id).compose(AsHttp.transformer("QrcodeCoreTwo"));
                }

            }
        }
    }

    @Receive("QrcodeCoreTwo")
    public void onReceive1(QrcodecoreBean qrcodeBean) {

    }

    /**
     * The error dialog is held only in a local, so this class has no field or onDestroy step that
     * closes it.
     */
    @Receive("QrcodeCoreTwo")
    public void onReceive1(Exception e) {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_prompt, null);
        Dialog dialog = new Dialog(this, R.style.Theme_Design_BottomSheetDialog);
        if (!isFinishing()) dialog.show();
        dialog.setContentView(view);
        TextView txt = (TextView) view.findViewById(R.id.txt);
        txt.setText(e.getMessage() + "");
    }

}
