/*
 * Binds seven views of JpushSelectDialogActivity by id and clears them in unbind. No listeners are
 * set here, so unbind has only fields to clear.
 */
package com.cn.milezo.patient;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class JpushSelectDialogActivity_ViewBinding implements Unbinder {
  private JpushSelectDialogActivity target;

  @UiThread
  public JpushSelectDialogActivity_ViewBinding(JpushSelectDialogActivity target) {
    // The window's decor view is the root for every lookup; the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JpushSelectDialogActivity_ViewBinding(JpushSelectDialogActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the id is missing or the view
    // has another type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    // line3 must be an ImageView in the layout, or the cast throws.
    target.line3 = Utils.findRequiredViewAsType(source, R.id.line3, "field 'line3'", ImageView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.rlCheck = Utils.findRequiredViewAsType(source, R.id.rl_check, "field 'rlCheck'", RelativeLayout.class);
    target.tvCheck = Utils.findRequiredViewAsType(source, R.id.tv_check, "field 'tvCheck'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JpushSelectDialogActivity target = this.target;
    // Calling unbind twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.content = null;
    target.tvCancel = null;
    target.line3 = null;
    target.tvSubmit = null;
    target.rlCheck = null;
    target.tvCheck = null;
  }
}
