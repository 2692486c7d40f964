/*
 * Binds Fragment_Order_New's view fields from the source layout and routes clicks on five views to
 * the fragment's handler methods. The constructor looks up each required view, casts it where a
 * field is assigned, and wraps each click in a DebouncingOnClickListener. The clicked views are
 * kept in the *View fields so that unbind, which can run only once, can clear the target's fields
 * and detach those listeners.
 */
package com.cn.milezo.patient.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.milezo.doctor.util.StickTabsView;
import com.cn.milezo.patient.R;

public class Fragment_Order_New_ViewBinding implements Unbinder {
  private Fragment_Order_New target;

  /**
   * Held only so that unbind can remove the click listener; the same view is also assigned to
   * target.rlMessage.
   */
  private View rlMessageView;

  private View txtTagStatusView;

  private View txtTagCustomerView;

  private View txtTagTimeView;

  /**
   * lay_text has a click handler but no field on the target, so this is the only reference to it.
   */
  private View layTextView;

  @UiThread
  public Fragment_Order_New_ViewBinding(final Fragment_Order_New target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click method. The description string names both, so
    // a missing id reports which binding needed it.
    view = Utils.findRequiredView(source, R.id.rl_message, "field 'rlMessage' and method 'rlMessage'");
    target.rlMessage = Utils.castView(view, R.id.rl_message, "field 'rlMessage'", RelativeLayout.class);
    rlMessageView = view;
    // ButterKnife's debouncing listener drops a click that comes right after another, then
    // forwards the view to the fragment's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rlMessage(p0);
      }
    });
    target.imgMsg = Utils.findRequiredViewAsType(source, R.id.img_msg, "field 'imgMsg'", ImageView.class);
    target.laySearch = Utils.findRequiredViewAsType(source, R.id.lay_search, "field 'laySearch'", LinearLayout.class);
    target.layStatus = Utils.findRequiredViewAsType(source, R.id.lay_status, "field 'layStatus'", LinearLayout.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    target.txtCancel = Utils.findRequiredViewAsType(source, R.id.txt_cancel, "field 'txtCancel'", TextView.class);
    target.stvTabs = Utils.findRequiredViewAsType(source, R.id.stv_tabs, "field 'stvTabs'", StickTabsView.class);
    view = Utils.findRequiredView(source, R.id.txt_tag_status, "field 'txtTagStatus' and method 'txt_tag_status'");
    target.txtTagStatus = Utils.castView(view, R.id.txt_tag_status, "field 'txtTagStatus'", TextView.class);
    txtTagStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.txt_tag_status(p0);
      }
    });
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    target.layFragment = Utils.findRequiredViewAsType(source, R.id.lay_fragment, "field 'layFragment'", LinearLayout.class);
    target.layTrans = Utils.findRequiredViewAsType(source, R.id.lay_trans, "field 'layTrans'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.txt_tag_customer, "field 'txtTagCustomer' and method 'txt_tag_customer'");
    target.txtTagCustomer = Utils.castView(view, R.id.txt_tag_customer, "field 'txtTagCustomer'", TextView.class);
    txtTagCustomerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.txt_tag_customer(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_tag_time, "field 'txtTagTime' and method 'txt_tag_time'");
    target.txtTagTime = Utils.castView(view, R.id.txt_tag_time, "field 'txtTagTime'", TextView.class);
    txtTagTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.txt_tag_time(p0);
      }
    });
    // Only a click binding: the view is stored here and never assigned to the fragment.
    view = Utils.findRequiredView(source, R.id.lay_text, "method 'tv_text'");
    layTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_text(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Fragment_Order_New target = this.target;
    // A second unbind throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlMessage = null;
    target.imgMsg = null;
    target.laySearch = null;
    target.layStatus = null;
    target.ivSearch = null;
    target.tvText = null;
    target.txtCancel = null;
    target.stvTabs = null;
    target.txtTagStatus = null;
    target.container = null;
    target.layFragment = null;
    target.layTrans = null;
    target.txtTagCustomer = null;
    target.txtTagTime = null;

    // Listeners are removed so that the views no longer call back into the fragment after
    // unbinding.
    rlMessageView.setOnClickListener(null);
    rlMessageView = null;
    txtTagStatusView.setOnClickListener(null);
    txtTagStatusView = null;
    txtTagCustomerView.setOnClickListener(null);
    txtTagCustomerView = null;
    txtTagTimeView.setOnClickListener(null);
    txtTagTimeView = null;
    layTextView.setOnClickListener(null);
    layTextView = null;
  }
}
