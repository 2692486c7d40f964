/*
 * Connects the name-edit screen's views to its activity. The constructor binds three view fields
 * and sends clicks on txt_right and action_back to the activity methods of the same names. unbind
 * clears them once and throws if it has already run.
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

public class Activity_Personal_Name_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the binding as cleared.
   */
  private Activity_Personal_Name target;

  private View txtRightView;

  private View actionBackView;

  @UiThread
  public Activity_Personal_Name_ViewBinding(Activity_Personal_Name target) {
    // Uses the decor view as the root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Activity_Personal_Name_ViewBinding(final Activity_Personal_Name target, View source) {
    this.target = target;

    View view;
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    // txt_right is both a field and a click target, so it is looked up once, cast, and kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.txt_right, "field 'txtRight' and method 'txt_right'");
    target.txtRight = Utils.castView(view, R.id.txt_right, "field 'txtRight'", TextView.class);
    txtRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.txt_right(p0);
      }
    });
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    // action_back gets a listener but no field, so actionBackView is the only reference unbind can
    // use to detach it.
    view = Utils.findRequiredView(source, R.id.action_back, "method 'action_back'");
    actionBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.action_back(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Activity_Personal_Name target = this.target;
    // A second call throws, because the first already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.txtRight = null;
    target.edtName = null;

    // Removing the listeners drops the views' hold on the activity captured by the anonymous
    // classes.
    txtRightView.setOnClickListener(null);
    txtRightView = null;
    actionBackView.setOnClickListener(null);
    actionBackView = null;
  }
}
