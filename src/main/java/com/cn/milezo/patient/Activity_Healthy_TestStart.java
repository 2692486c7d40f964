/*
 * Shows the start screen of the constitution test: after creation it sets the title text, and one
 * click handler either closes the screen or closes it and opens the question screen, each path
 * ending with a call to IntentUtils.anims.
 */
package com.cn.milezo.patient;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.milezo.patient.base.BaseLangActivity;

import org.jaltafen.utils.base.LayoutId;

/**
 * 体质测试
 */

@LayoutId(R.layout.activity_healthy_teststart)
public class Activity_Healthy_TestStart extends BaseLangActivity {

    /**
     * Butterknife fills these fields from the layout named in LayoutId; R.id.btn_test has no field
     * and is reached only through the click handler.
     */
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.action_back)
    RelativeLayout actionBack;
    @BindView(R.id.txt_back)
    TextView txtBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.titile)
    TextView titile;
    @BindView(R.id.txt_right)
    TextView txtRight;
    @BindView(R.id.txt_call)
    TextView txtCall;
    @BindView(R.id.tv_title_check)
    TextView tvTitleCheck;
    @BindView(R.id.tv_image_check)
    ImageView tvImageCheck;
    @BindView(R.id.lay_img)
    LinearLayout layImg;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;

    @Override
    public void afterOnCreate(@Nullable Bundle savedInstanceState) {
        // Relies on titile already being bound when this hook runs.
        titile.setText("体质测试");
    }

    @OnClick({R.id.action_back, R.id.btn_test})
    public void onClick(View view) {
        // Dispatches on the view id because one method handles both the back and the start
        // buttons; any other id does nothing.
        switch (view.getId()) {
            case R.id.action_back:
                finish();
                IntentUtils.anims(this);
                break;
            case R.id.btn_test:
                // Closes this screen before opening the questions, so this screen is removed from
                // the back stack and going back from the questions does not return to it.
                finish();
                IntentUtils.goto_Healthy_Question(this);
                IntentUtils.anims(this);
                break;
        }
    }
}
