/*
 * Finds the refresh list and order text views in the root view, stores them in the
 * Fragment_My_Order fields, and clears those fields on unbind. The constructor must run before
 * unbind.
 */
package com.cn.milezo.patient.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.milezo.doctor.view.RefreshSwiepView;
import com.cn.milezo.patient.R;

public class Fragment_My_Order_ViewBinding implements Unbinder {
  private Fragment_My_Order target;

  @UiThread
  public Fragment_My_Order_ViewBinding(Fragment_My_Order target, View source) {
    this.target = target;

    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refreshView, "field 'refreshView'", RefreshSwiepView.class);
    target.txtOrder = Utils.findRequiredViewAsType(source, R.id.txt_order, "field 'txtOrder'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Fragment_My_Order target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshView = null;
    target.txtOrder = null;
  }
}
