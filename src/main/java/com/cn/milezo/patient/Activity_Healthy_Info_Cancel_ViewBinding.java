/*
 * Binds the views of Activity_Healthy_Info_Cancel's layout onto the activity's fields, routes
 * clicks on two of them to its onViewClicked method, and undoes all of this in unbind. The
 * constructor must run once the layout is in place. unbind may run only once, because it clears
 * the target reference and fails on a second call. The two clickable views are kept in fields of
 * this object so that unbind can detach their listeners.
 */
package com.cn.milezo.patient;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class Activity_Healthy_Info_Cancel_ViewBinding implements Unbinder {
  private Activity_Healthy_Info_Cancel target;

  /**
   * Held only so unbind can remove the click listener; the activity's own actionBack field is
   * cleared separately.
   */
  private View actionBackView;

  private View tvSubmitView;

  @UiThread
  public Activity_Healthy_Info_Cancel_ViewBinding(Activity_Healthy_Info_Cancel target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set, or each required lookup throws IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Activity_Healthy_Info_Cancel_ViewBinding(final Activity_Healthy_Info_Cancel target, View source) {
    this.target = target;

    View view;
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    // Uses findRequiredView and then castView, rather than findRequiredViewAsType, because the
    // same view is both stored in the field and given a listener.
    view = Utils.findRequiredView(source, R.id.action_back, "field 'actionBack' and method 'onViewClicked'");
    target.actionBack = Utils.castView(view, R.id.action_back, "field 'actionBack'", RelativeLayout.class);
    actionBackView = view;
    // The listener captures the constructor's final target parameter, not this.target, so clearing
    // the field in unbind would not by itself stop clicks from reaching the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titile = Utils.findRequiredViewAsType(source, R.id.titile, "field 'titile'", TextView.class);
    target.txtRight = Utils.findRequiredViewAsType(source, R.id.txt_right, "field 'txtRight'", TextView.class);
    target.tvTitleCheck = Utils.findRequiredViewAsType(source, R.id.tv_title_check, "field 'tvTitleCheck'", TextView.class);
    target.tvImageCheck = Utils.findRequiredViewAsType(source, R.id.tv_image_check, "field 'tvImageCheck'", ImageView.class);
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.txtCall = Utils.findRequiredViewAsType(source, R.id.txt_call, "field 'txtCall'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    // Uses the same handler as the back area, so onViewClicked has to tell the two apart by the
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Activity_Healthy_Info_Cancel target = this.target;
    // target is cleared before anything else, so a second unbind call fails here instead of
    // touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.actionBack = null;
    target.titile = null;
    target.txtRight = null;
    target.tvTitleCheck = null;
    target.tvImageCheck = null;
    target.rlBack = null;
    target.txtCall = null;
    target.tvSubmit = null;
    target.editText = null;

    actionBackView.setOnClickListener(null);
    actionBackView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
