/*
 * Butter Knife binding for Fragment_Order_SeeDoctor. The constructor finds the required
 * refreshView by id in the source view and assigns it to the fragment, and unbind sets that field
 * and the target to null.
 */
package com.cn.milezo.patient.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.milezo.doctor.view.RefreshSwiepView;
import com.cn.milezo.patient.R;

public class Fragment_Order_SeeDoctor_ViewBinding implements Unbinder {
  private Fragment_Order_SeeDoctor target;

  @UiThread
  public Fragment_Order_SeeDoctor_ViewBinding(Fragment_Order_SeeDoctor target, View source) {
    this.target = target;

    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refreshView, "field 'refreshView'", RefreshSwiepView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Fragment_Order_SeeDoctor target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshView = null;
  }
}
