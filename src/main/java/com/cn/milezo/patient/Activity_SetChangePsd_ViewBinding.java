/*
 * Connects Activity_SetChangePsd's annotated fields to views in its layout and sends clicks on
 * txt_back to its txt_back method; unbind undoes both. Every lookup is required, so binding must
 * happen after the layout exists, and a missing id raises an exception.
 */
package com.cn.milezo.patient;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class Activity_SetChangePsd_ViewBinding implements Unbinder {
  private Activity_SetChangePsd target;

  /**
   * Holds the back view so unbind can detach its click listener later.
   */
  private View view2131821211;

  @UiThread
  public Activity_SetChangePsd_ViewBinding(Activity_SetChangePsd target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Activity_SetChangePsd_ViewBinding(final Activity_SetChangePsd target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.txt_back, "field 'txtBack' and method 'txt_back'");
    target.txtBack = Utils.castView(view, R.id.txt_back, "field 'txtBack'", TextView.class);
    view2131821211 = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so a double tap
    // reaches txt_back once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.txt_back(p0);
      }
    });
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtRight = Utils.findRequiredViewAsType(source, R.id.txt_right, "field 'txtRight'", TextView.class);
    target.edtPsd = Utils.findRequiredViewAsType(source, R.id.edit_psd, "field 'edtPsd'", EditText.class);
    target.checkEyes = Utils.findRequiredViewAsType(source, R.id.check_eyes, "field 'checkEyes'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Activity_SetChangePsd target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtBack = null;
    target.txtTitle = null;
    target.txtRight = null;
    target.edtPsd = null;
    target.checkEyes = null;

    view2131821211.setOnClickListener(null);
    view2131821211 = null;
  }
}
