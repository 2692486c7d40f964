/*
 * A screen with a title and three tappable areas: back finishes the activity, lay_chat opens a
 * chat through a new KeFuHelper, and lay_tel passes the tapped view to UtilsApply.createTelPhone.
 */
package com.cn.milezo.patient;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.milezo.patient.base.BaseLangActivity;
import com.cn.milezo.patient.helper.KeFuHelper;
import com.cn.milezo.patient.tool.UtilsApply;

import org.jaltafen.utils.base.LayoutId;

/**
 * 客服: online chat (Udesk, through KeFuHelper) or a call to the hotline.
 */
@LayoutId(R.layout.activity_kefu)
public class Activity_Kefu extends BaseLangActivity {

    @BindView(R.id.titile)
    TextView titile;

    @Override
    public void afterOnCreate(@Nullable Bundle savedInstanceState) {
        titile.setText("客服中心");
    }

    @OnClick({R.id.action_back, R.id.lay_chat, R.id.lay_tel})
    @Override
    public void onViewClicked(View view) {
        // The three cases match the ids in the @OnClick list; any other id falls through the
        // switch and does nothing.
        switch (view.getId()) {
            case R.id.action_back:
                finish();
                break;
            case R.id.lay_chat:
                // A new KeFuHelper is created on each tap; no helper is kept between clicks.
                new KeFuHelper(this).entryChat();
                break;
            case R.id.lay_tel:
                UtilsApply.createTelPhone(view);
                break;
        }
    }
}
