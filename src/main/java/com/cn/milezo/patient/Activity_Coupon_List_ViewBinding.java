/*
 * Connects Activity_Coupon_List's bound fields to views found under a source view and wires up the
 * back action. The constructor looks up each view by id, failing at once when a required one is
 * absent or of the wrong type, and registers a debounced click that calls action_back. unbind
 * reverses this by nulling the fields and detaching the click listener, and it can run only once
 * per binding.
 */
package com.cn.milezo.patient;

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

public class Activity_Coupon_List_ViewBinding implements Unbinder {
  private Activity_Coupon_List target;

  private View actionBackView;

  @UiThread
  public Activity_Coupon_List_ViewBinding(Activity_Coupon_List target) {
    // With no source view given, lookups run against the activity window's decor view, so the
    // content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Activity_Coupon_List_ViewBinding(final Activity_Coupon_List target, View source) {
    this.target = target;

    // Each findRequired call throws IllegalStateException naming the field when the id is missing,
    // so a layout that lacks any of these ids fails here rather than later.
    target.stvTabs = Utils.findRequiredViewAsType(source, R.id.stv_tabs, "field 'stvTabs'", StickTabsView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    View view;
    // action_back serves both as the actionBack field and as the click target; findRequiredView
    // fetches it once, and castView checks its type.
    view = Utils.findRequiredView(source, R.id.action_back, "field 'actionBack' and method 'action_back'");
    target.actionBack = Utils.castView(view, R.id.action_back, "field 'actionBack'", RelativeLayout.class);
    // Kept so that unbind can remove the listener.
    actionBackView = view;
    // DebouncingOnClickListener filters out rapid repeat taps before calling action_back.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.action_back(p0);
      }
    });
    target.txtBack = Utils.findRequiredViewAsType(source, R.id.txt_back, "field 'txtBack'", TextView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.titile = Utils.findRequiredViewAsType(source, R.id.titile, "field 'titile'", TextView.class);
    target.txtRight = Utils.findRequiredViewAsType(source, R.id.txt_right, "field 'txtRight'", TextView.class);
    target.txtCall = Utils.findRequiredViewAsType(source, R.id.txt_call, "field 'txtCall'", TextView.class);
    target.tvTitleCheck = Utils.findRequiredViewAsType(source, R.id.tv_title_check, "field 'tvTitleCheck'", TextView.class);
    target.tvImageCheck = Utils.findRequiredViewAsType(source, R.id.tv_image_check, "field 'tvImageCheck'", ImageView.class);
    target.layImg = Utils.findRequiredViewAsType(source, R.id.lay_img, "field 'layImg'", LinearLayout.class);
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Activity_Coupon_List target = this.target;
    // A null target marks the binding as spent; a second unbind throws rather than writing through
    // a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stvTabs = null;
    target.back = null;
    target.actionBack = null;
    target.txtBack = null;
    target.txtTitle = null;
    target.titile = null;
    target.txtRight = null;
    target.txtCall = null;
    target.tvTitleCheck = null;
    target.tvImageCheck = null;
    target.layImg = null;
    target.rlBack = null;
    target.container = null;

    // Removing the listener drops its captured reference to the activity.
    actionBackView.setOnClickListener(null);
    actionBackView = null;
  }
}
