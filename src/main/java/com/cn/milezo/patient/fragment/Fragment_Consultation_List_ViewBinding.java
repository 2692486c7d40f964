/*
 * Binds and clears the refreshView field of a Fragment_Consultation_List. The constructor looks
 * the view up by id in source and assigns it, failing if it is missing or of another type. unbind
 * nulls both the field and the stored target, so a second unbind throws IllegalStateException.
 */
package com.cn.milezo.patient.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.milezo.doctor.view.RefreshSwiepView;
import com.cn.milezo.patient.R;

public class Fragment_Consultation_List_ViewBinding implements Unbinder {
  private Fragment_Consultation_List target;

  @UiThread
  public Fragment_Consultation_List_ViewBinding(Fragment_Consultation_List target, View source) {
    this.target = target;

    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refreshView, "field 'refreshView'", RefreshSwiepView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Fragment_Consultation_List target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshView = null;
  }
}
