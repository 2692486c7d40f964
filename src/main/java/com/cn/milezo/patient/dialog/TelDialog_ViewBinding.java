/*
 * Binds TelDialog's line1 image, tvContent text and the cancel and submit buttons, and sends taps
 * on cancel, submit and tv_toast to onViewClicked. tv_toast has a click handler but no field on
 * the dialog, so unbind nulls four fields while removing three listeners. After unbind the binding
 * holds no views and refuses to run again.
 */
package com.cn.milezo.patient.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.milezo.patient.R;

public class TelDialog_ViewBinding implements Unbinder {
  private TelDialog target;

  private View tvCancelView;

  private View tvSubmitView;

  private View tvToastView;

  @UiThread
  public TelDialog_ViewBinding(TelDialog target) {
    // Uses the dialog window's decor view as the search root, so the dialog's layout must be set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TelDialog_ViewBinding(final TelDialog target, View source) {
    this.target = target;

    View view;
    target.line1 = Utils.findRequiredViewAsType(source, R.id.line1, "field 'line1'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    // The debouncing listener drops a repeat tap that arrives before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only the listener needs this view, so it is kept in tvToastView and never stored on the
    // dialog.
    view = Utils.findRequiredView(source, R.id.tv_toast, "method 'onViewClicked'");
    tvToastView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TelDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.line1 = null;
    target.tvContent = null;
    target.tvCancel = null;
    target.tvSubmit = null;

    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    tvToastView.setOnClickListener(null);
    tvToastView = null;
  }
}
