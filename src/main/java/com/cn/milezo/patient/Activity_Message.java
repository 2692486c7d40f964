/*
 * Hosts a three-tab message screen: a tab strip whose cells are labelled from a fixed array, and a
 * container showing the fragment for the focused tab. StickTabsView calls drawNoFocus for
 * unfocused cells and onFocus for the focused one, and onFocus swaps arr_fragments[position] into
 * the container. An optional "index" intent extra selects the starting tab once the strip can take
 * it.
 */
package com.cn.milezo.patient;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.milezo.doctor.util.StickTabsView;
import com.cn.milezo.patient.base.BaseLangActivity;
import com.cn.milezo.patient.fragment.Fragment_Message_Medicinal;
import com.cn.milezo.patient.fragment.Fragment_Message_Order;
import com.cn.milezo.patient.fragment.Fragment_Message_System;

import org.jaltafen.utils.base.LayoutId;

@LayoutId(R.layout.activity_message)
public class Activity_Message extends BaseLangActivity {
    @BindView(R.id.action_back)
    RelativeLayout actionBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.titile)
    TextView titile;
    @BindView(R.id.txt_right)
    TextView txtRight;
    @BindView(R.id.stv_tabs)
    StickTabsView stvTabs;
    @BindView(R.id.tv_image_check)
    ImageView tvImageCheck;
    @BindView(R.id.tv_title_check)
    TextView tvTitleCheck;

    /**
     * Each fragment is created once with the activity and reused; every tab change re-adds the
     * same instance to the container.
     */
    Fragment_Message_Order fragment_message_order = new Fragment_Message_Order();
    Fragment_Message_Medicinal fragment_message_medicinal = new Fragment_Message_Medicinal();
    Fragment_Message_System fragment_message_system = new Fragment_Message_System();
    /**
     * Positions here, in the label array and in setCount(3) must line up: tab i shows label arr[i]
     * and fragment arr_fragments[i].
     */
    Fragment[] arr_fragments = {fragment_message_order, fragment_message_medicinal, fragment_message_system};

    @BindView(R.id.container)
    FrameLayout container;

    @Override
    public void afterOnCreate(@Nullable Bundle savedInstanceState) {
        titile.setText("消息");
        stvTabs.setCount(3);
        stvTabs.setStickViewHelper(new StickTabsView.StickViewHelper() {
            // These fields are reused across calls and point only at the cell most recently drawn.
            TextView tv;
            View view;
            public View ivRed;

            String[] arr = {"订单消息", "处方订单", "系统消息"};

            @Override
            public void drawNoFocus(View v, int index) {
                tv = (TextView) v.findViewById(R.id.text1);
                view = v.findViewById(R.id.view_tab);
                ivRed = v.findViewById(R.id.iv_red);
                // An unfocused cell hides both its indicator view and its red marker.
                view.setVisibility(View.GONE);
                tv.setText(arr[index]);
                ivRed.setVisibility(View.GONE);
            }

            @Override
            public void onFocus(View v, int position) {

                tv = (TextView) v.findViewById(R.id.text1);
                view = v.findViewById(R.id.view_tab);
                ivRed = v.findViewById(R.id.iv_red);
                view.setVisibility(View.VISIBLE);
                tv.setText(arr[position]);
                // commitAllowingStateLoss lets the swap proceed even after the activity has saved
                // its state, accepting that this swap may not be restored.
                getSupportFragmentManager().beginTransaction().replace(R.id.container, arr_fragments[position]).commitAllowingStateLoss();
                ivRed.setVisibility(View.VISIBLE);

            }
        });
        // With no extra the value is -1, which setHelperIndex ignores, leaving the strip's own
        // default focus.
        int index = getIntent().getIntExtra("index", -1);
        setHelperIndex(index);
    }

    @Override
    @OnClick({R.id.action_back, 2131821209, 2131821141})
    public void onViewClicked(View view) {
        // Only the back bar has a case here, so any other clicked id does nothing.
        switch (view.getId()) {
            case R.id.action_back:
                finish();
                IntentUtils.anims(this);
                break;
        }
    }

    /**
     * 设置选中index
     *
     * @param index
     */
    public void setHelperIndex(final int index) {
        // Posting defers setCurrentIndex until the strip's message queue runs. The try block
        // covers only the post call; setCurrentIndex itself runs later, outside it.
        if (index >= 0) {
            try {
                stvTabs.post(new Runnable() {
                    @Override
                    public void run() {
                        stvTabs.setCurrentIndex(index);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
