/*
 * Hands storage, camera, fine location and phone state permissions to PermissionsHelper.creater
 * together with the lay_root view group, then closes the activity.
 */
package com.cn.milezo.patient;

import android.Manifest;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.ViewGroup;

import com.cn.milezo.patient.base.BaseLangActivity;
import com.cn.milezo.patient.helper.PermissionsHelper;

import org.jaltafen.utils.base.LayoutId;

/**
 * 申请权限: started by Activity_Login; asks for the app's runtime permissions and closes.
 */
@LayoutId(R.layout.activity_permiss)
public class PermissActivity extends BaseLangActivity {

    @Override
    public void afterOnCreate(@Nullable Bundle savedInstanceState) {
        PermissionsHelper.creater(this, (ViewGroup) findViewById(R.id.lay_root),
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_PHONE_STATE);
        // finish runs right after the helper is created, in the same call, without waiting for any
        // result here.
        finish();
    }
}
