/*
 * Attaches JpushSelectDialog's views to its fields and routes taps on the background view to its
 * onClick. The constructor fills title, content, the three text views, line3, background and
 * rlCheck from source. unbind nulls the same fields, detaches the click listener and forgets the
 * dialog, after which calling unbind again raises IllegalStateException.
 */
package com.cn.milezo.patient.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.milezo.patient.R;

public class JpushSelectDialog_ViewBinding implements Unbinder {
  private JpushSelectDialog target;

  private View backgroundView;

  @UiThread
  public JpushSelectDialog_ViewBinding(JpushSelectDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JpushSelectDialog_ViewBinding(final JpushSelectDialog target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.tvCheck = Utils.findRequiredViewAsType(source, R.id.tv_check, "field 'tvCheck'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.line3 = Utils.findRequiredViewAsType(source, R.id.line3, "field 'line3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.background, "field 'background' and method 'onClick'");
    target.background = view;
    // The view is also kept here, so unbind can remove its listener after the dialog's own field
    // is cleared.
    backgroundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlCheck = Utils.findRequiredViewAsType(source, R.id.rl_check, "field 'rlCheck'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JpushSelectDialog target = this.target;
    // Clearing target first makes any later unbind fail at once instead of touching released
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.content = null;
    target.tvCheck = null;
    target.tvCancel = null;
    target.tvSubmit = null;
    target.line3 = null;
    target.background = null;
    target.rlCheck = null;

    backgroundView.setOnClickListener(null);
    backgroundView = null;
  }
}
