/*
 * Shows a screen whose taps close it, open one of two raw document resources, or continue through
 * IntentUtils.goto_Register. ButterKnife binds the views and routes taps to the annotated
 * handlers, and an incoming finish_register message also closes the screen.
 */
package com.cn.milezo.patient;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.milezo.patient.base.BaseLangActivity;
import com.lorsalix.apollo.core.annotations.Receive;

import org.jaltafen.utils.base.LayoutId;

import umeng.UMengEventTools;

@LayoutId(R.layout.activity_register_join)
public class Activity_Register_Join extends BaseLangActivity {

    @BindView(R.id.txt_back)
    TextView txtBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_join)
    TextView txtJoin;
    @BindView(R.id.txt_right)

    TextView txtRight;
    @BindView(R.id.tv_zhucexieyi)
    TextView tvZhucexieyi;
    @BindView(R.id.tv_falvshengming)
    TextView tvFalvshengming;

    /**
     * For the back view, the binding calls this method first and then onViewClicked.
     */
    @OnClick(R.id.txt_back)
    public void txt_back(View view) {
        finish();
    }

    @Override
    public void afterOnCreate(@Nullable Bundle savedInstanceState) {
        UMengEventTools.registerFirst();
    }

    @Override
    @OnClick({R.id.txt_back,R.id.tv_zhucexieyi,R.id.tv_falvshengming,R.id.txt_join})
    public void onViewClicked(View view) {
        // Each case matches an id listed in the OnClick annotation above; ids not listed there
        // never reach this switch.
        switch (view.getId()) {
            case R.id.txt_back:
                finish();
                break;
            case R.id.tv_zhucexieyi:
                IntentUtils.goto_AgreemetWeb(this, "", R.raw.doc_zhucexieyi);
                break;
            case R.id.tv_falvshengming:
                IntentUtils.goto_AgreemetWeb(this, "", R.raw.doc_falvshengming);
                break;
            case R.id.txt_join:
                IntentUtils.goto_Register(this);
                break;
        }
    }

    /**
     * Closes this screen whenever a message named finish_register is delivered to this
     * Receive-annotated method.
     */
    @Receive("finish_register")
    public void onReceive_finish() {
        finish();
    }

}
