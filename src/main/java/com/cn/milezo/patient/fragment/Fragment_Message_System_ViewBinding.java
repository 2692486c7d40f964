/*
 * Connects the system-message fragment to its inflated layout: the constructor finds the refresh
 * list and the prompt text by id in source and stores them on the target's fields, and unbind
 * clears them and drops the target.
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

public class Fragment_Message_System_ViewBinding implements Unbinder {
  private Fragment_Message_System target;

  @UiThread
  public Fragment_Message_System_ViewBinding(Fragment_Message_System target, View source) {
    this.target = target;

    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refreshView, "field 'refreshView'", RefreshSwiepView.class);
    target.txtPrompt = Utils.findRequiredViewAsType(source, R.id.txt_prompt, "field 'txtPrompt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Fragment_Message_System target = this.target;
    // A second unbind finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshView = null;
    target.txtPrompt = null;
  }
}
