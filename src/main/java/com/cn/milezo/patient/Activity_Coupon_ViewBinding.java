/*
 * Binds Activity_Coupon's five view fields from a source view and routes a debounced click on
 * action_back to txt_back. unbind nulls those fields, detaches the listener and throws if called a
 * second time.
 */
package com.cn.milezo.patient;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.milezo.doctor.view.RefreshSwiepView;

public class Activity_Coupon_ViewBinding implements Unbinder {
  private Activity_Coupon target;

  private View actionBackView;

  @UiThread
  public Activity_Coupon_ViewBinding(Activity_Coupon target) {
    // Defaults the lookup root to the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Activity_Coupon_ViewBinding(final Activity_Coupon target, View source) {
    this.target = target;

    target.txtBack = Utils.findRequiredViewAsType(source, R.id.txt_back, "field 'txtBack'", TextView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtRight = Utils.findRequiredViewAsType(source, R.id.txt_right, "field 'txtRight'", TextView.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refreshView, "field 'refreshView'", RefreshSwiepView.class);
    target.txtCoupon = Utils.findRequiredViewAsType(source, R.id.txt_coupon, "field 'txtCoupon'", TextView.class);
    View view;
    // Activity_Coupon has no field for action_back, so the view is looked up only to attach the
    // click handler, and it is held in actionBackView for unbind.
    view = Utils.findRequiredView(source, R.id.action_back, "method 'txt_back'");
    actionBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.txt_back(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Activity_Coupon target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtBack = null;
    target.txtTitle = null;
    target.txtRight = null;
    target.refreshView = null;
    target.txtCoupon = null;

    // Detaching the listener releases its captured activity reference.
    actionBackView.setOnClickListener(null);
    actionBackView = null;
  }
}
