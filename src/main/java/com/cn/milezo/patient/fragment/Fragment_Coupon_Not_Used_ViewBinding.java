/*
 * Binds and clears the refreshView field of a Fragment_Coupon_Not_Used. The constructor finds the
 * view by id in source and assigns it, failing if it is missing or mistyped. unbind nulls the
 * field and the stored target, so a second call throws IllegalStateException.
 */
package com.cn.milezo.patient.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.milezo.doctor.view.RefreshSwiepView;
import com.cn.milezo.patient.R;

public class Fragment_Coupon_Not_Used_ViewBinding implements Unbinder {
  private Fragment_Coupon_Not_Used target;

  @UiThread
  public Fragment_Coupon_Not_Used_ViewBinding(Fragment_Coupon_Not_Used target, View source) {
    this.target = target;

    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refreshView, "field 'refreshView'", RefreshSwiepView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Fragment_Coupon_Not_Used target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshView = null;
  }
}
