/*
 * A five-tab order list screen. The "number" extra picks the starting tab (0 to 4). The chosen tab
 * is stored one-based under the DataShare key "my_order_index". The StickViewHelper draws each tab
 * label. When a tab gains focus, the helper swaps a fragment into the container and emits the
 * zero-based index on the "set_index_by_order" Apollo event. setHelperIndex posts the initial
 * selection to the tab view, so it runs after the helper is attached.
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
import com.cn.milezo.patient.fragment.Fragment_My_Order;
import com.lorsalix.apollo.core.Apollo;

import org.jaltafen.utils.base.LayoutId;
import org.jaltafen.utils.share.DataShare;

@LayoutId(R.layout.activity_my_order)
public class My_Order extends BaseLangActivity {

    @BindView(R.id.stv_tabs)
    StickTabsView stvTabs;
    @BindView(R.id.container)
    FrameLayout container;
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
    Fragment_My_Order fragment_my_order = new Fragment_My_Order();
    /**
     * All five slots hold the same Fragment_My_Order instance. Switching tabs re-attaches that one
     * fragment, and the tab choice reaches it through the Apollo event and the DataShare key.
     */
    Fragment[] arr_fragments = {fragment_my_order, fragment_my_order, fragment_my_order, fragment_my_order, fragment_my_order};
    private StickTabsView.StickViewHelper helper;

    String number;
    /**
     * Zero-based index of the focused tab, updated in onFocus.
     */
    public int currentIndex;
    /**
     * Bound by the generated My_Order_ViewBinding through a debouncing click listener.
     */
    @OnClick(R.id.action_back)
    public void action_back(View view) {
        finish();
        IntentUtils.anims(this);
    }
    @Override
    public void afterOnCreate(@Nullable Bundle savedInstanceState) {
        titile.setText("我的订单");
        // Five tabs, matching the five labels in arr and the five entries in arr_fragments; an
        // index outside 0 to 4 would overrun both arrays.
        stvTabs.setCount(5);
        number = getIntent().getStringExtra("number");
        // The extra must be a decimal integer string, or parseInt throws. For example, "2" stores
        // "3" here and selects the third tab, "待收货".
        DataShare.put("my_order_index", String.valueOf(Integer.parseInt(number) + 1));
        // The selection is only posted here. It runs on a later main-thread pass, after
        // setStickViewHelper below has attached the helper.
        setHelperIndex(Integer.parseInt(number));
        helper = new StickTabsView.StickViewHelper() {
            View view;
            TextView tv;
            public View ivRed;
            String[] arr = { "待看诊", "待付款", "待收货", "待评价", "售后/退款" };
            @Override
            public void drawNoFocus(View container, int index) {
                tv = container.findViewById(R.id.text1);
                view = container.findViewById(R.id.view_tab);
                ivRed = container.findViewById(R.id.iv_red);
                view.setVisibility(View.GONE);
                tv.setText(arr[index]);
                ivRed.setVisibility(View.GONE);
                tv.setTextColor(0xff898989);
            }

            @Override
            public void onFocus(View container, int index) {
                currentIndex = index;
                tv = container.findViewById(R.id.text1);
                view = container.findViewById(R.id.view_tab);
                ivRed = container.findViewById(R.id.iv_red);
                view.setVisibility(View.VISIBLE);
                tv.setText(arr[index]);
                // Focused tabs are drawn in red with the indicator and dot shown; unfocused tabs
                // are grey with both hidden.
                tv.setTextColor(0xffE9463F);
                // commitAllowingStateLoss avoids an IllegalStateException if focus changes after
                // the activity's state has been saved.
                getSupportFragmentManager().beginTransaction().replace(R.id.container, arr_fragments[index]).commitAllowingStateLoss();
                ivRed.setVisibility(View.VISIBLE);
                Apollo.emit("set_index_by_order",currentIndex);
            }
        };

        stvTabs.setStickViewHelper(helper);


    }
    /**
     * The try only covers scheduling the Runnable. An exception thrown later inside run, such as
     * an out-of-range index, is not caught by it.
     */
    public void setHelperIndex(final int index) {

        try {
            stvTabs.post(new Runnable() {
                @Override
                public void run() {
                    stvTabs.setCurrentIndex(index);
                    // Writes the same one-based value as afterOnCreate, so the key matches the tab
                    // actually selected.
                    DataShare.put("my_order_index", String.valueOf(index+1));
                    getSupportFragmentManager().beginTransaction().replace(R.id.container, arr_fragments[index]).commitAllowingStateLoss();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
