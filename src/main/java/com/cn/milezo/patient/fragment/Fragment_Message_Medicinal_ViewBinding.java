/*
 * Connects Fragment_Message_Medicinal to its layout. The constructor looks up refreshView and
 * txtPrompt by id, both required and type-checked, and assigns them to the fragment. unbind sets
 * both back to null and clears the target, so any later unbind throws IllegalStateException.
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

public class Fragment_Message_Medicinal_ViewBinding implements Unbinder {
  private Fragment_Message_Medicinal target;

  @UiThread
  public Fragment_Message_Medicinal_ViewBinding(Fragment_Message_Medicinal target, View source) {
    this.target = target;

    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refreshView, "field 'refreshView'", RefreshSwiepView.class);
    target.txtPrompt = Utils.findRequiredViewAsType(source, R.id.txt_prompt, "field 'txtPrompt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Fragment_Message_Medicinal target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled only after the target is cleared, so a failed second call leaves nothing
    // half-cleared.
    target.refreshView = null;
    target.txtPrompt = null;
  }
}
