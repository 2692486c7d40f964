/*
 * Stores the RefreshSwiepView found under R.id.refreshView in Fragment_Order_Consultation's field
 * and clears it on unbind. A missing or wrongly typed view makes the constructor throw.
 */
package com.cn.milezo.patient.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.milezo.doctor.view.RefreshSwiepView;
import com.cn.milezo.patient.R;

public class Fragment_Order_Consultation_ViewBinding implements Unbinder {
  private Fragment_Order_Consultation target;

  @UiThread
  public Fragment_Order_Consultation_ViewBinding(Fragment_Order_Consultation target, View source) {
    this.target = target;

    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refreshView, "field 'refreshView'", RefreshSwiepView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Fragment_Order_Consultation target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the field makes any later unbind call hit the check above.
    this.target = null;

    target.refreshView = null;
  }
}
