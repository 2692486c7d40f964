/*
 * Binds Activity_Register's eight view fields from its layout; only the back view gets a click
 * handler. unbind nulls every field and removes that handler, and a second call throws.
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

public class Activity_Register_ViewBinding implements Unbinder {
  private Activity_Register target;

  private View txtBackView;

  @UiThread
  public Activity_Register_ViewBinding(Activity_Register target) {
    // Uses the decor view as the search root; calling this before the content view is set makes
    // the first required lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Activity_Register_ViewBinding(final Activity_Register target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.txt_back, "field 'txtBack' and method 'txt_back'");
    target.txtBack = Utils.castView(view, R.id.txt_back, "field 'txtBack'", TextView.class);
    txtBackView = view;
    // The listener is debounced, so repeated taps that arrive before the first is handled reach
    // txt_back only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.txt_back(p0);
      }
    });
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    target.edtCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'edtCode'", EditText.class);
    target.edtPsd = Utils.findRequiredViewAsType(source, R.id.edt_psd, "field 'edtPsd'", EditText.class);
    // txtNext and txtGetCode get no listener from this binding; they are only stored as fields.
    target.txtNext = Utils.findRequiredViewAsType(source, R.id.txt_next, "field 'txtNext'", TextView.class);
    target.txtGetCode = Utils.findRequiredViewAsType(source, R.id.txt_getCode, "field 'txtGetCode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Activity_Register target = this.target;
    // The null target marks a binding that is already cleared; without this check, a second call
    // would fail on the nulled txtBackView instead.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtBack = null;
    target.txtTitle = null;
    target.edtName = null;
    target.edtPhone = null;
    target.edtCode = null;
    target.edtPsd = null;
    target.txtNext = null;
    target.txtGetCode = null;

    txtBackView.setOnClickListener(null);
    txtBackView = null;
  }
}
