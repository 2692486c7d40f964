/*
 * Requests a set of runtime permissions through Dexter and reports the outcome to a callback as a
 * single boolean. If any permission is permanently denied, it also builds a dialog that lists the
 * denied permissions and offers to open the app's system settings page.
 */
package com.cn.milezo.patient.helper;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import com.cn.milezo.patient.dialog.JpushSelectDialog;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

public class PermissionTools {
    /**
     * Every permission must be granted for the callback to receive true. Any denial, whether
     * temporary or permanent, gives false. A null callback is allowed and only skips the report.
     */
    public static void requestPermissions (final String[] permiss, final Activity activity, final PermissionCallBack callBack) {

        Dexter.withActivity(activity)
                .withPermissions(permiss)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        if (report.areAllPermissionsGranted()) {
                            if(callBack!=null){
                                callBack.isPermiss(true);
                            }
                        } else {
                            // A dialog is built only for permanent denials. After a plain denial,
                            // the next request can still show the system prompt.
                            if (report.isAnyPermissionPermanentlyDenied()) {
                                StringBuffer permissionStr = new StringBuffer();
                                permissionStr.append("以下权限被禁用:\n");
                                for (PermissionDeniedResponse permissionDeniedResponse : report.getDeniedPermissionResponses()) {
                                    String permission =permissionDeniedResponse.getPermissionName();
                                    // Only the five permissions listed here add a line. Any other
                                    // denied permission leaves the list without an entry for it,
                                    // but the dialog still appears.
                                    switch (permission){
                                        case Manifest.permission.READ_CONTACTS:
                                            permissionStr.append("  通讯录\n");

                                            break;
                                        case Manifest.permission.ACCESS_FINE_LOCATION:
                                            permissionStr.append("  位置信息\n");

                                            break;
                                        case Manifest.permission.CAMERA:
                                            permissionStr.append("  相机权限\n");

                                            break;
                                        case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                                            permissionStr.append("  保存SdCard文件\n");
                                            break;
                                        case Manifest.permission.READ_EXTERNAL_STORAGE:
                                            permissionStr.append("  读取SdCard文件\n");
                                            break;
                                    }

                                }

                                // The dialog is configured here, but this method never calls show
                                // on it.
                                final  JpushSelectDialog  dialog = new JpushSelectDialog(activity);
                                dialog.setTitle("权限开启请求");
                                dialog.setContent(permissionStr.toString()+"禁用该功能会造成使用问题，为了良好的使用体验，请点击【设置】—【权限】开启该功能。");
                                dialog.setCancelText("取消");
                                dialog.setCancelClick(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        dialog.dismiss();
                                    }
                                });

                                dialog.setSubmitText("设置");
                                dialog.setSubmitClick(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        dialog.dismiss();
                                        Intent intent = new Intent();
                                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                        // Builds a package: URI for this app, so the settings
                                        // screen opens on this app's details page.
                                        Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
                                        intent.setData(uri);
                                        activity.startActivity(intent);
                                    }
                                });


                            }


                            // Runs whether or not the dialog branch ran, so the caller hears false
                            // as soon as the check result arrives, before the user touches the
                            // dialog.
                            if(callBack!=null){
                                callBack.isPermiss(false);
                            }
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions,
                                                                   PermissionToken token) {
                        // Continues the request without showing any rationale of its own, so the
                        // system prompt appears straight away.
                        token.continuePermissionRequest();
                    }
                }).check();
    }

    /**
     * Receives the overall grant result of requestPermissions.
     */
    public interface  PermissionCallBack{
        public void isPermiss(boolean isPermissions);
    }
}
