/*
 * Binds the address screen's views to its fields by id and routes clicks on the back view to
 * txt_back. Every other view is bound without a listener, because the activity sets the save and
 * region-picker listeners itself in afterOnCreate. The back view is kept so that unbind can remove
 * its listener, and unbind then nulls every bound field.
 */
package com.cn.milezo.patient;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class Activity_Personal_Address_ViewBinding implements Unbinder {
  private Activity_Personal_Address target;

  /**
   * Held only so unbind can detach the back view's click listener.
   */
  private View view2131821211;

  @UiThread
  public Activity_Personal_Address_ViewBinding(Activity_Personal_Address target) {
    // Resolves views from the window's decor view, so all ids must be in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Activity_Personal_Address_ViewBinding(final Activity_Personal_Address target,
      View source) {
    this.target = target;

    View view;
    // Throws if the back view is missing, and the message names both the field and the click
    // method.
    view = Utils.findRequiredView(source, R.id.txt_back, "field 'txtBack' and method 'txt_back'");
    target.txtBack = Utils.castView(view, R.id.txt_back, "field 'txtBack'", TextView.class);
    view2131821211 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.txt_back(p0);
      }
    });
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtRight = Utils.findRequiredViewAsType(source, R.id.txt_right, "field 'txtRight'", TextView.class);
    target.txtCity = Utils.findRequiredViewAsType(source, R.id.txt_city, "field 'txtCity'", TextView.class);
    target.edtAddress = Utils.findRequiredViewAsType(source, R.id.edt_address, "field 'edtAddress'", EditText.class);
    target.txtProvince = Utils.findRequiredViewAsType(source, R.id.txt_province, "field 'txtProvince'", TextView.class);
    target.txtArea = Utils.findRequiredViewAsType(source, R.id.txt_area, "field 'txtArea'", TextView.class);
    target.laySelectCity = Utils.findRequiredViewAsType(source, R.id.lay_select_city, "field 'laySelectCity'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Activity_Personal_Address target = this.target;
    // Guards against a second unbind, since target is nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtBack = null;
    target.txtTitle = null;
    target.txtRight = null;
    target.txtCity = null;
    target.edtAddress = null;
    target.txtProvince = null;
    target.txtArea = null;
    target.laySelectCity = null;

    // Detaching the listener stops the back view from keeping a reference to the activity.
    view2131821211.setOnClickListener(null);
    view2131821211 = null;
  }
}
