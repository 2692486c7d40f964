/*
 * Hosts three order lists under a three-tab strip with a shared search box. Selecting a tab
 * records its position in currentIndex and swaps the matching child fragment into R.id.container.
 * Typing, the search key and the cancel button then pass the box text as a keyword to the list at
 * currentIndex, but only for positions 0 and 1. setHelperIndex lets callers switch tabs from
 * outside.
 */
package com.cn.milezo.patient.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.cn.milezo.doctor.util.StickTabsView;
import com.cn.milezo.patient.R;
import com.cn.milezo.patient.base.BaseLangActivity;
import com.cn.milezo.patient.base.BaseLangFragment;
import com.cn.milezo.patient.bean.SystemText;

import org.jaltafen.utils.base.BaseActivity;
import org.jaltafen.utils.base.LayoutId;
import org.jaltafen.utils.share.DataShare;

/**
 * 订单Fragment
 */
@Deprecated
@LayoutId(R.layout.fragment_order)
public class Fragment_Order extends BaseLangFragment {
    /**
     * The three list fragments are built once with this fragment, and the same instances are
     * swapped in on every tab switch.
     */
    Fragment_Order_List fragment_order_list = new Fragment_Order_List();                        //看诊
    Fragment_Consultation_List fragment_consultation_list = new Fragment_Consultation_List(); //咨询
    Fragment_Medicinal_List fragment_medicinal__list = new Fragment_Medicinal_List();                    //我的处方
    /**
     * Array order, not declaration order, sets the tab positions: 0 is fragment_order_list, 1 is
     * fragment_medicinal__list and 2 is fragment_consultation_list, matching the labels in arr
     * below.
     */
    Fragment[] arr_fragments = {fragment_order_list, fragment_medicinal__list, fragment_consultation_list};
    @BindView(R.id.stv_tabs)
    StickTabsView stvTabs;
    private StickTabsView.StickViewHelper helper;
    @BindView(R.id.tv_text)
    EditText tv_text;
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;
    /**
     * Position of the focused tab, written only in onFocus; it stays 0 until a tab gains focus.
     */
    public int currentIndex;

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        // The hint comes from the cached SystemText; when nothing is cached, the layout's own hint
        // stays.
        SystemText systemtext = DataShare.getSerializableObject(SystemText.class);
        if (systemtext != null) {
            tv_text.setHint(systemtext.appointment.input + "");
        }
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the box already fires afterTextChanged, so the current list receives
                // the empty keyword from that watcher and again from the call below.
                tv_text.setText("");
                ((BaseLangActivity) getActivity()).hintKbTwo();//隐藏软键盘
                if (currentIndex == 0) {
                    fragment_order_list.setKeyWord(tv_text.getText().toString());
                } else if (currentIndex == 1) {
                    fragment_medicinal__list.setKeyWord(tv_text.getText().toString());
                }
            }
        });
        tv_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Position 2, the consultation tab, receives no keyword, so the search box does
                // not filter it.
                if (currentIndex == 0) {
                    fragment_order_list.setKeyWord(tv_text.getText().toString());
                } else if (currentIndex == 1) {
                    fragment_medicinal__list.setKeyWord(tv_text.getText().toString());
                }
            }
        });


        tv_text.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true only for the search action consumes it; other editor actions
                // return false and keep their default handling.
                boolean isClick = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    isClick = true;
                    ((BaseActivity) getActivity()).hintKbTwo();//隐藏软键盘
                    if (currentIndex == 0) {
                        fragment_order_list.setKeyWord(tv_text.getText().toString());
                    } else if (currentIndex == 1) {
                        fragment_medicinal__list.setKeyWord(tv_text.getText().toString());
                    }
                }
                return isClick;
            }
        });
        // The count must equal the length of arr and arr_fragments, since a position indexes both
        // arrays.
        stvTabs.setCount(3);
        helper = new StickTabsView.StickViewHelper() {
            protected TextView tv;
            protected View view, ivRed;
            String[] arr = new String[]{"看诊订单", "我的处方", "咨询订单"};

            // Called for unselected tabs: sets the label and hides the underline and red dot.
            @Override
            public void drawNoFocus(View selected, int position) {
                tv = (TextView) selected.findViewById(R.id.text1);
                view = selected.findViewById(R.id.view_tab);
                ivRed = selected.findViewById(R.id.iv_red);
                view.setVisibility(View.GONE);
                tv.setText(arr[position]);
                ivRed.setVisibility(View.GONE);
            }

            @Override
            public void onFocus(View selected, int position) {
                currentIndex = position;
                tv = (TextView) selected.findViewById(R.id.text1);
                view = selected.findViewById(R.id.view_tab);
                ivRed = selected.findViewById(R.id.iv_red);
                view.setVisibility(View.VISIBLE);
                // The transaction below replaces R.id.container with arr_fragments[position].
                // commitAllowingStateLoss lets the swap proceed after the activity saved its
                // state, where commit would throw, at the cost that the swap may be lost on
                // restore.
                tv.setText(arr[position]);
                //再重新加载
                getChildFragmentManager().beginTransaction()
                        .replace(R.id.container, arr_fragments[position])
                        .commitAllowingStateLoss();
                ivRed.setVisibility(View.VISIBLE);

            }
        };
        stvTabs.setStickViewHelper(helper);
    }


    public void setHelperIndex(final int index) {
        try {
            // Posting defers the switch until the tab view's message queue runs it. If stvTabs is
            // not yet bound, the resulting NullPointerException is caught and printed instead.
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
