/*
 * Shows the about screen: it puts the installed version name in the header, gives the update
 * button a shadow, and sets up an upgrade query tagged "Upgrade_About_Us". onReceive handles the
 * result carrying that tag and only then gives the update button a click handler. The handler
 * compares the installed version name with the server's version and either shows an up-to-date
 * message or starts a download.
 */
package com.cn.milezo.patient;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.milezo.patient.base.BaseLangActivity;
import com.cn.milezo.patient.bean.UpgradeBean;
import com.cn.milezo.patient.helper.VersionDownLoadManager;
import com.cn.milezo.patient.tool.ShadowDrawable;
import com.cn.milezo.patient.tool.UtilsApply;
import com.cn.milezo.patient.value.Api;
import com.lorsalix.apollo.core.annotations.Receive;

import org.jaltafen.utils.base.LayoutId;
import org.jaltafen.utils.http.AsHttp;
import org.jaltafen.utils.log.D;

@LayoutId(R.layout.activity_about_us)
public class Activity_AboutUs extends BaseLangActivity {

    @OnClick(R.id.txt_back)
    public void txt_back(View view) {
        finish();
        IntentUtils.anims(this);
    }

    @BindView(R.id.txt_back)
    TextView txtBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_right)
    TextView txtRight;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.txt_update)
    TextView txtUpdate;
    @BindView(R.id.tv_test_version)
    TextView tvTestVersion;

    @Override
    public void afterOnCreate(@Nullable Bundle savedInstanceState) {
        txtTitle.setText("关于我们");
        // getAppVersionName returns the name with a trailing space, or an empty string when it is
        // missing or lookup fails.
        tvVersion.setText("版本号 " + "正式版 " + getAppVersionName(this));
        ShadowDrawable.setShadowDrawable(txtUpdate, 1, Color.parseColor("#ffffff"), dpToPx(5), Color.parseColor("#66cccccc"), dpToPx(8), 0, 0);
        // The tag passed to the transformer matches the @Receive value on onReceive, which links
        // this query to its handler.
        Api.service().upgrade("3")
                .compose(AsHttp.transformer("Upgrade_About_Us"));
        tvTestVersion.setVisibility(View.GONE);

    }

    private int dpToPx(int dp) {
        // Uses the system display density, not the activity's own resources.
        float density = Resources.getSystem().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel; for example, 5dp at density
        // 2.75 gives 13.75 + 0.5 = 14.25, which becomes 14.
        return (int) (dp * density + 0.5f);
    }

    /**
     * 获取版本号
     *
     * @return 当前应用的版本号
     */
    public String getVersion() {
        // Stays empty if the package lookup throws, so the callers compare against an empty
        // version.
        String version = "";
        try {
            PackageManager manager = this.getPackageManager();
            PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
            version = info.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return version;
    }

    public static String getAppVersionName(Context context) {
        String versionName = "";
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
            String versionCode = pi.versionCode + "";
            // A null or empty name gives an empty string; otherwise a space is appended to
            // separate it from any text that follows.
            if (versionName == null || versionName.length() <= 0) {
                versionName = "";
            } else {
                versionName = versionName + " ";
            }
        } catch (Exception e) {
            Log.e("VersionInfo", "Exception", e);
        }
        return versionName;
    }

    /**
     * Filled only in onReceive, and the click listener reads it later.
     */
    String version_name;

    @Receive("Upgrade_About_Us")
    public void onReceive(final UpgradeBean beans) {
        // With a null bean the update button gets no listener, so clicks do nothing.
        if (beans != null) {

            version_name = getVersion();
            txtUpdate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A missing server version is treated as no update available.
                    if (beans.versions == null) {
                        D.show("当前版本已是最新版");
                    } else {
                        // A result of 0 or 1 counts as current; any other result starts the
                        // download from beans.downurls.
                        if (UtilsApply.compareVersion(version_name, beans.versions) == 0 || UtilsApply.compareVersion(version_name, beans.versions) == 1) {
                            D.show("当前版本已是最新版");
                        } else {
                            VersionDownLoadManager manager = new VersionDownLoadManager(Activity_AboutUs.this);
                            manager.downLoadApk(beans.downurls);
                        }
                    }

                }
            });
        }

    }
}
