/*
 * Hosts three coupon lists (not used, already used, expired) under a three-tab StickTabsView. The
 * three fragments are created once with the activity and kept in arr_fragments. The
 * StickViewHelper draws each tab's label from a parallel array. When a tab gains focus, it records
 * the index in currentIndex and replaces the container's content with the fragment at that index,
 * so the tab, label and fragment indexes must stay aligned.
 */
package com.cn.milezo.patient;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.milezo.doctor.util.StickTabsView;
import com.cn.milezo.patient.base.BaseLangActivity;
import com.cn.milezo.patient.fragment.Fragment_Coupon_Already_Used;
import com.cn.milezo.patient.fragment.Fragment_Coupon_Expired;
import com.cn.milezo.patient.fragment.Fragment_Coupon_Not_Used;

import org.jaltafen.utils.base.LayoutId;

@LayoutId(R.layout.fragment_coupon_list)
public class Activity_Coupon_List extends BaseLangActivity {
    @BindView(R.id.titile)
    TextView titile;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.action_back)
    RelativeLayout actionBack;
    @BindView(R.id.txt_back)
    TextView txtBack;

    @BindView(R.id.txt_title)
    TextView txtTitle;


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
    @BindView(R.id.container)
    FrameLayout container;
    @BindView(R.id.stv_tabs)
    StickTabsView stvTabs;
    /**
     * 当前选中的tab的下标
     */
    public int currentIndex;

    /**
     * StickView和内容部分的协调类，在StickView的tab状态改变时，会通过这个接口回调
     */
    private StickTabsView.StickViewHelper helper;
    Fragment_Coupon_Not_Used fragment_coupon_not_used = new Fragment_Coupon_Not_Used();

    Fragment_Coupon_Already_Used fragment_coupon_already_used = new Fragment_Coupon_Already_Used();

    Fragment_Coupon_Expired fragment_coupon_expired = new Fragment_Coupon_Expired();
    /**
     * Array order is the tab order: indexes 0, 1 and 2 must match the labels in arr and the count
     * passed to setCount.
     */
    Fragment[] arr_fragments = {fragment_coupon_not_used, fragment_coupon_already_used, fragment_coupon_expired};

    @OnClick({R.id.action_back})
    public void action_back(View view) {
        finish();
        IntentUtils.anims(this);
    }

    @Override
    public void afterOnCreate(@Nullable Bundle savedInstanceState) {
        titile.setText("优惠券");
        // Three tabs, matching three labels and three fragments; onFocus and drawNoFocus index
        // both arrays directly, so any index above 2 would throw ArrayIndexOutOfBoundsException.
        stvTabs.setCount(3);
        stvTabs.setStickViewHelper(helper = new StickTabsView.StickViewHelper() {
            String[] arr = {"未使用", "已使用", "已过期",};

            public View ivRed;
            // tv, view and ivRed are overwritten on every call and only hold the views of the tab
            // drawn last.
            TextView tv;
            View view;

            @Override
            public void onFocus(View v, int index) {
                currentIndex = index;
                tv = v.findViewById(R.id.text1);
                view = v.findViewById(R.id.view_tab);
                ivRed = v.findViewById(R.id.iv_red);

                // The focused tab shows its underline view and red marker; drawNoFocus hides both.
                view.setVisibility(View.VISIBLE);

                tv.setText(arr[index]);
                // commitAllowingStateLoss lets the swap go through even after the activity has
                // saved its state, at the cost of the change being lost if that state is restored.
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.container, arr_fragments[index])
                        .commitAllowingStateLoss();

                ivRed.setVisibility(View.VISIBLE);

            }

            @Override
            public void drawNoFocus(View v, int index) {
                tv = v.findViewById(R.id.text1);
                view = v.findViewById(R.id.view_tab);
                ivRed = v.findViewById(R.id.iv_red);

                view.setVisibility(View.GONE);

                tv.setText(arr[index]);
                // Unfocused labels are drawn in opaque grey (ARGB 0xFF535353); onFocus sets no
                // text color of its own.
                tv.setTextColor(0xFF535353);

                ivRed.setVisibility(View.GONE);
            }
        });
    }
}
