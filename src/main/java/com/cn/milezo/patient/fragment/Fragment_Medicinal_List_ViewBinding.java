/*
 * Connects Fragment_Medicinal_List to its layout. The constructor looks up the required
 * refreshView in the source view and assigns it to the fragment. unbind sets the field back to
 * null and clears the target, so a second call throws IllegalStateException.
 */
package com.cn.milezo.patient.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.milezo.doctor.view.RefreshSwiepView;
import com.cn.milezo.patient.R;

public class Fragment_Medicinal_List_ViewBinding implements Unbinder {
  private Fragment_Medicinal_List target;

  @UiThread
  public Fragment_Medicinal_List_ViewBinding(Fragment_Medicinal_List target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the layout has no refreshView of the expected type.
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refreshView, "field 'refreshView'", RefreshSwiepView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Fragment_Medicinal_List target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshView = null;
  }
}
