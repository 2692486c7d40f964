/*
 * Builds the settings screen, with one click handler per row opening another screen through
 * IntentUtils. On creation it shows the stored user's avatar and name, then asks for fresh
 * customer data and for upgrade info. The tagged @Receive handlers take those replies: the
 * customer reply swaps the avatar, and the upgrade reply toggles the red dot on the about row. The
 * customer request runs again on every resume. Logging out goes through a confirm dialog that ends
 * the push session and clears the cached data before going back to the main screen.
 */
package com.cn.milezo.patient;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.cn.milezo.patient.base.BaseInitAppcation;
import com.cn.milezo.patient.base.BaseLangActivity;
import com.cn.milezo.patient.bean.ChangeInfoBean;
import com.cn.milezo.patient.bean.CityListBean;
import com.cn.milezo.patient.bean.CustomerBean;
import com.cn.milezo.patient.bean.HistoryName;
import com.cn.milezo.patient.bean.HistorySearchBean;
import com.cn.milezo.patient.bean.RegisterUserBean;
import com.cn.milezo.patient.bean.UpgradeBean;
import com.cn.milezo.patient.tool.ImageLoadTools;
import com.cn.milezo.patient.tool.UtilsApply;
import com.cn.milezo.patient.value.Api;
import com.lorsalix.apollo.core.annotations.Receive;

import de.hdodenhof.circleimageview.CircleImageView;

import jpush.TagAliasOperatorHelper;

import org.jaltafen.utils.base.LayoutId;
import org.jaltafen.utils.http.AsHttp;
import org.jaltafen.utils.http.SuchObsever;
import org.jaltafen.utils.log.D;
import org.jaltafen.utils.share.DataShare;

@LayoutId(R.layout.activity_set)
public class Activity_Set extends BaseLangActivity {

    @BindView(R.id.txt_back)
    TextView txtBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_right)
    TextView txtRight;
    @BindView(R.id.lay_account)
    LinearLayout layAccount;
    @BindView(R.id.txt_exit)
    TextView txtExit;
    @BindView(R.id.lay_evaluate_score)
    LinearLayout layEvaluateScore;
    /**
     * Cached copy of the stored user, read once in afterOnCreate to fill the avatar and name
     * before the network refresh arrives.
     */
    RegisterUserBean user;
    @BindView(R.id.cb_sign)
    CheckBox cbSign;
    @BindView(R.id.img_about_red)
    ImageView imgAboutRed;
    @BindView(R.id.img_user)
    CircleImageView imgUser;
    @BindView(R.id.txt_name)
    TextView txtName;

    @OnClick(R.id.lay_aboutUs)
    public void lay_aboutUs() {
        IntentUtils.goto_AboutUs(Activity_Set.this);
    }

    @OnClick(R.id.lay_edit)
    public void lay_edit(View view){
        IntentUtils.goto_Personal_Info(Activity_Set.this,"1",DataShare.getSerializableObject(RegisterUserBean.class)._id);

    }
    @OnClick(R.id.lay_collect_address)
    public void lay_collect_address(View view){
        IntentUtils.goto_collect_good_list(Activity_Set.this,DataShare.getSerializableObject(RegisterUserBean.class)._id,"0","2");

    }
    @OnClick(R.id.lay_feed_back)
    public void lay_feed_back(View view){
        IntentUtils.goto_FeedBack(Activity_Set.this);

    }
    @OnClick(R.id.lay_look_address)
    public void lay_look(){
        IntentUtils.goto_Add_Address(Activity_Set.this,"number");
    }
    @OnClick(R.id.lay_evaluate_score)
    public void setLayEvaluateScore(View view) {
        // Nothing happens unless UtilsApply.isMobile_spExist returns true.
        if (UtilsApply.isMobile_spExist(Activity_Set.this)) {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            Uri content_url = Uri.parse("market://details?id=" + getPackageName());
            // startActivity throws if no activity matches the explicit class name, so the catch
            // keeps a missing store app from crashing the screen.
            try {
                intent.setClassName("com.tencent.android.qqdownloader", "com.tencent.pangu.link.LinkProxyActivity");
                intent.setData(content_url);
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @OnClick(R.id.lay_account)
    public void lay_account(View view) {
        IntentUtils.goto_AccountSetting(Activity_Set.this);
    }

    @OnClick(R.id.txt_exit)
    public void txt_exit(View view) {
        exit(view);
    }

    @OnClick(R.id.action_back)
    public void txtBack(View view) {
        // The transition helper runs after finish so it applies to this screen's exit.
        finish();
        IntentUtils.anims(Activity_Set.this);
    }

    @OnClick(R.id.ll_huanyinye)
    public void huanyin(View view) {
        startActivity(new Intent(Activity_Set.this, Activity_Welcome.class));
    }

    @Override
    public void afterOnCreate(@Nullable Bundle savedInstanceState) {
        txtTitle.setText("设置");
        user = DataShare.getSerializableObject(RegisterUserBean.class);
        ImageLoadTools.displayCircleImageView(user.picture, imgUser);
        // Concatenating with an empty string shows a null name as the text "null" instead of
        // throwing.
        txtName.setText("" + user.name);
        dataUi();
        // The tag passed to the transformer matches the @Receive("Upgrade_About_Us") handler that
        // takes the reply.
        Api.service().upgrade("3").compose(AsHttp.transformer("Upgrade_About_Us"));
    }

    public void dataUi() {
        // With no stored user the refresh is skipped, and the avatar keeps whatever afterOnCreate
        // set.
        if (DataShare.getSerializableObject(RegisterUserBean.class) != null) {
            Api.service().customer_info(DataShare.getSerializableObject(RegisterUserBean.class)._id)
                    .compose(AsHttp.transformer("customer_bean_refresh"));
        }
    }

    @Receive("customer_bean_refresh")
    public void onReceive(CustomerBean customerBean) {
        // An empty picture falls back to a bundled drawable chosen by sex: 1 gives user_icon, any
        // other value gives user_girl.
        if (customerBean.picture.equals("")) {
            if (customerBean.sex == 1) {
                imgUser.setBackgroundResource(R.drawable.user_icon);
            } else {
                imgUser.setBackgroundResource(R.drawable.user_girl);
            }
        } else {
            ImageLoadTools.displayCircleImageView(customerBean.picture, imgUser);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Running this on every resume picks up avatar changes made on the edit screen after
        // returning.
        dataUi();
    }

    /**
     * This overload and the next share the "change_info" tag and differ only by parameter type, so
     * success and failure go to separate methods; success does nothing.
     */
    @Receive("change_info")
    public void onReceive1(ChangeInfoBean changeInfoBean) {

    }

    @Receive("change_info")
    public void onReceive1(Exception e) {
        D.show("未知错误");
    }

    private void exit(View view) {
        // Dialog body reuses the phone dialog layout; only its title and message text are replaced
        // below.
        View contentView = LayoutInflater.from(view.getContext()).inflate(R.layout.dialog_tel_phone, null);
        final Dialog dialog = new Dialog(view.getContext(), R.style.Theme_Design_BottomSheetDialog);
        // Showing a dialog for an activity that is finishing can fail because its window is going
        // away, so show is skipped then.
        if (!Activity_Set.this.isFinishing()) {
            dialog.show();
        }
        // Content is set after show, so the lookups below depend on this call having attached
        // contentView.
        dialog.setContentView(contentView);
        TextView txt_title = (TextView) contentView.findViewById(R.id.txt_title);
        final TextView tv_cancel = (TextView) contentView.findViewById(R.id.txt_cancel);
        final TextView tv_confirm = (TextView) contentView.findViewById(R.id.txt_confirm);
        TextView txt_call = (TextView) contentView.findViewById(R.id.txt_call);
        txt_title.setText("温馨提示");
        txt_call.setText("您确定要退出登录？");
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BaseInitAppcation.getInitAppcation().jpushLogOut();
                // The logout response and errors are both ignored, and local sign-out goes ahead
                // whether the server call succeeds or not.
                AsHttp.create().url("/v1/customer/logout").parms("customerId", DataShare.getSerializableObject(RegisterUserBean.class)._id).subscribe(new SuchObsever<String>() {
                    @Override
                    public void accept(String s) throws Exception {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
                JPushInterface.cleanTags(view.getContext(), TagAliasOperatorHelper.sequence);
                DataShare.clean(RegisterUserBean.class);
                DataShare.clean(HistorySearchBean.class);
                DataShare.clean(CityListBean.class);
                DataShare.clean(HistoryName.class);
                // The default city is blanked rather than removed, so later reads get an empty
                // string.
                DataShare.put("default_city", "");
                dialog.dismiss();
                finish();
                // The current screen is finished first, then main is opened with "1".
                IntentUtils.goto_Main(Activity_Set.this,"1");

            }
        });


    }

    @Receive("Upgrade_About_Us")
    public void onReceive(UpgradeBean beans) {
        // Local version name is compared with the server's versions string.
        String version_name = Activity_AboutUs.getAppVersionName(this);
        if (beans != null && beans.versions != null) {
            // red dot only when the server version is newer than the local one
            if ((UtilsApply.compareVersion(version_name, beans.versions) == 0) || (UtilsApply.compareVersion(version_name, beans.versions) == 1)) {
                imgAboutRed.setVisibility(View.GONE);
            } else {
                imgAboutRed.setVisibility(View.VISIBLE);
            }
        }
    }

}
