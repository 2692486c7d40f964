/*
 * Binds an Activity_Default screen with Butter Knife: the constructor stores ten views, including
 * a WebView, in the activity's fields and wires the action_back view to the activity's
 * onViewClicked through a debounced listener. unbind undoes this once, nulling the fields and
 * detaching that listener; calling it again throws.
 */
package com.cn.milezo.patient;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class Activity_Default_ViewBinding implements Unbinder {
  private Activity_Default target;

  /**
   * Kept here so unbind can still remove the listener after the activity's actionBack field has
   * been nulled.
   */
  private View actionBackView;

  /**
   * Searches the window decor view, so setContentView must have run already or the required
   * lookups throw.
   */
  @UiThread
  public Activity_Default_ViewBinding(Activity_Default target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Activity_Default_ViewBinding(final Activity_Default target, View source) {
    this.target = target;

    View view;
    target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", WebView.class);
    target.titile = Utils.findRequiredViewAsType(source, R.id.titile, "field 'titile'", TextView.class);
    target.tvSubject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'tvSubject'", TextView.class);
    target.tvTitleCheck = Utils.findRequiredViewAsType(source, R.id.tv_title_check, "field 'tvTitleCheck'", TextView.class);
    target.tvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tvSource'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvImageCheck = Utils.findRequiredViewAsType(source, R.id.tv_image_check, "field 'tvImageCheck'", ImageView.class);
    // action_back serves as both a field and a click source: it is found once, castView checks it
    // is a RelativeLayout before storing it, and the same view object gets the listener.
    view = Utils.findRequiredView(source, R.id.action_back, "field 'actionBack' and method 'onViewClicked'");
    target.actionBack = Utils.castView(view, R.id.action_back, "field 'actionBack'", RelativeLayout.class);
    actionBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtRight = Utils.findRequiredViewAsType(source, R.id.txt_right, "field 'txtRight'", TextView.class);
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
  }

  /**
   * Throws IllegalStateException on a second call, since this.target is cleared before anything
   * else.
   */
  @Override
  @CallSuper
  public void unbind() {
    Activity_Default target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.web = null;
    target.titile = null;
    target.tvSubject = null;
    target.tvTitleCheck = null;
    target.tvSource = null;
    target.tvTime = null;
    target.tvImageCheck = null;
    target.actionBack = null;
    target.txtRight = null;
    target.rlBack = null;

    // The listener captures the activity, so it is detached here to stop the view from keeping the
    // activity reachable.
    actionBackView.setOnClickListener(null);
    actionBackView = null;
  }
}
