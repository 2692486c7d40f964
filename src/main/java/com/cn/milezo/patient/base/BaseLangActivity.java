package com.cn.milezo.patient.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.cn.milezo.patient.dialog.GifDialog;
import com.lorsalix.apollo.core.Apollo;
import com.lorsalix.apollo.core.contract.ApolloBinder;

import org.jaltafen.utils.base.BaseActivity;

/**
 * Binds the activity to the event bus before afterOnCreate runs, and unbinds it when destroyed.
 */
public abstract class BaseLangActivity extends BaseActivity {

    private ApolloBinder apolloBinder;
    private GifDialog dialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Bound before super.onCreate, so events posted while afterOnCreate runs reach this
        // activity.
        apolloBinder = Apollo.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        apolloBinder.unbind();
    }

    /**
     * Shows the loading dialog; one instance per activity.
     */
    public void showDialog() {
        // Skipped while finishing, because the window may already be going.
        if (isFinishing()) return;
        if (dialog == null) dialog = new GifDialog(this);
        dialog.show();
    }

    public void hideDialog() {
        // Does nothing when showDialog was never called.
        if (dialog != null) dialog.dismiss();
    }

    public void onViewClicked(View view) {
    }
}
