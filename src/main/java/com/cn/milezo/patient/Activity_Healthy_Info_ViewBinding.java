/*
 * ButterKnife binding for Activity_Healthy_Info. It finds the back, title and right text views
 * plus eight more TextViews by id and stores them in the activity's fields. It routes back clicks
 * to txt_back through a debouncing listener. unbind clears every field and the listener, and
 * throws if called twice.
 */
package com.cn.milezo.patient;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class Activity_Healthy_Info_ViewBinding implements Unbinder {
  private Activity_Healthy_Info target;

  private View txtBackView;

  @UiThread
  public Activity_Healthy_Info_ViewBinding(Activity_Healthy_Info target) {
    // Roots the lookups at the decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Activity_Healthy_Info_ViewBinding(final Activity_Healthy_Info target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the txt_back method, and it appears in the
    // exception if the view is missing.
    view = Utils.findRequiredView(source, R.id.txt_back, "field 'txtBack' and method 'txt_back'");
    target.txtBack = Utils.castView(view, R.id.txt_back, "field 'txtBack'", TextView.class);
    txtBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.txt_back(p0);
      }
    });
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtRight = Utils.findRequiredViewAsType(source, R.id.txt_right, "field 'txtRight'", TextView.class);
    // Each lookup throws if the id is absent from the layout or the view found is not a TextView.
    target.txtMarry = Utils.findRequiredViewAsType(source, R.id.txt_marry, "field 'txtMarry'", TextView.class);
    target.txtOperation = Utils.findRequiredViewAsType(source, R.id.txt_operation, "field 'txtOperation'", TextView.class);
    target.txtChronic = Utils.findRequiredViewAsType(source, R.id.txt_chronic, "field 'txtChronic'", TextView.class);
    target.txtContagion = Utils.findRequiredViewAsType(source, R.id.txt_contagion, "field 'txtContagion'", TextView.class);
    target.txtFamily = Utils.findRequiredViewAsType(source, R.id.txt_family, "field 'txtFamily'", TextView.class);
    target.txtDrugs = Utils.findRequiredViewAsType(source, R.id.txt_drugs, "field 'txtDrugs'", TextView.class);
    target.txtFood = Utils.findRequiredViewAsType(source, R.id.txt_food, "field 'txtFood'", TextView.class);
    target.txtHabit = Utils.findRequiredViewAsType(source, R.id.txt_habit, "field 'txtHabit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Activity_Healthy_Info target = this.target;
    // Guards against a second unbind. target is cleared before the fields, so any repeat call
    // fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtBack = null;
    target.txtTitle = null;
    target.txtRight = null;
    target.txtMarry = null;
    target.txtOperation = null;
    target.txtChronic = null;
    target.txtContagion = null;
    target.txtFamily = null;
    target.txtDrugs = null;
    target.txtFood = null;
    target.txtHabit = null;

    // Uses the saved txtBackView because target.txtBack was already nulled above.
    txtBackView.setOnClickListener(null);
    txtBackView = null;
  }
}
