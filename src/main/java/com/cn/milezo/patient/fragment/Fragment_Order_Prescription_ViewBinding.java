/*
 * Connects the fragment's refreshView field to the view with id refreshView in the given source
 * view, and clears that field on unbind.
 */
package com.cn.milezo.patient.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.milezo.doctor.view.RefreshSwiepView;
import com.cn.milezo.patient.R;

public class Fragment_Order_Prescription_ViewBinding implements Unbinder {
  private Fragment_Order_Prescription target;

  @UiThread
  public Fragment_Order_Prescription_ViewBinding(Fragment_Order_Prescription target, View source) {
    this.target = target;

    // Fails when the view is missing or of another type; the quoted field name is used in the
    // error message.
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refreshView, "field 'refreshView'", RefreshSwiepView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Fragment_Order_Prescription target = this.target;
    // The first unbind clears target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshView = null;
  }
}
