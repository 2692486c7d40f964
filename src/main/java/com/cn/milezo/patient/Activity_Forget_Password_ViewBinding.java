/*
 * Binds an Activity_Forget_Password screen with Butter Knife, storing five views (two EditTexts
 * among them) in the activity's fields and sending debounced clicks on txt_back to the activity's
 * txt_back method. unbind clears them once; a second call throws.
 */
package com.cn.milezo.patient;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class Activity_Forget_Password_ViewBinding implements Unbinder {
  private Activity_Forget_Password target;

  /**
   * Held so unbind can detach the txt_back listener after the activity's field is nulled.
   */
  private View txtBackView;

  /**
   * Needs the layout set first, since lookups start from the decor view.
   */
  @UiThread
  public Activity_Forget_Password_ViewBinding(Activity_Forget_Password target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Activity_Forget_Password_ViewBinding(final Activity_Forget_Password target, View source) {
    this.target = target;

    View view;
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    // One lookup gives both the txtBack field, checked as a TextView by castView, and the view
    // that gets the listener.
    view = Utils.findRequiredView(source, R.id.txt_back, "field 'txtBack' and method 'txt_back'");
    target.txtBack = Utils.castView(view, R.id.txt_back, "field 'txtBack'", TextView.class);
    txtBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.txt_back(p0);
      }
    });
    // txtGetCode is stored only as a field; no listener is attached to it here.
    target.txtGetCode = Utils.findRequiredViewAsType(source, R.id.txt_getCode, "field 'txtGetCode'", TextView.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    target.edtCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'edtCode'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Activity_Forget_Password target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.txtBack = null;
    target.txtGetCode = null;
    target.edtPhone = null;
    target.edtCode = null;

    // Removing the listener drops its captured reference to the activity.
    txtBackView.setOnClickListener(null);
    txtBackView = null;
  }
}
