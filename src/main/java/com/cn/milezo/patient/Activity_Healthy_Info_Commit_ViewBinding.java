/*
 * ButterKnife binding for Activity_Healthy_Info_Commit. The constructor finds each required view
 * by id under a root view, stores it in the activity's matching field and routes back-view clicks
 * to the activity's txtBack method; unbind reverses this. A missing or wrongly typed view makes
 * the Utils helper throw, with the quoted field description in the message. Binding needs the
 * layout to be set first, and unbind may run only once.
 */
package com.cn.milezo.patient;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class Activity_Healthy_Info_Commit_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind; null afterwards marks the binding as cleared.
   */
  private Activity_Healthy_Info_Commit target;

  /**
   * Kept so unbind can remove the click listener after the activity's txtBack field has been
   * nulled.
   */
  private View txtBackView;

  @UiThread
  public Activity_Healthy_Info_Commit_ViewBinding(Activity_Healthy_Info_Commit target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Activity_Healthy_Info_Commit_ViewBinding(final Activity_Healthy_Info_Commit target,
      View source) {
    this.target = target;

    View view;
    // Found as a plain View first because it serves both a field and a click method. castView then
    // checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.txt_back, "field 'txtBack' and method 'txtBack'");
    target.txtBack = Utils.castView(view, R.id.txt_back, "field 'txtBack'", TextView.class);
    txtBackView = view;
    // DebouncingOnClickListener ignores a click that arrives while a previous one is still within
    // its debounce, so a double tap calls txtBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.txtBack(p0);
      }
    });
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtRight = Utils.findRequiredViewAsType(source, R.id.txt_right, "field 'txtRight'", TextView.class);
    target.girdMarry = Utils.findRequiredViewAsType(source, R.id.gird_marry, "field 'girdMarry'", GridView.class);
    target.gridBirth = Utils.findRequiredViewAsType(source, R.id.grid_Birth, "field 'gridBirth'", GridView.class);
    target.gridOperation = Utils.findRequiredViewAsType(source, R.id.grid_Operation, "field 'gridOperation'", GridView.class);
    target.gridChronic = Utils.findRequiredViewAsType(source, R.id.grid_chronic, "field 'gridChronic'", GridView.class);
    target.gridContagion = Utils.findRequiredViewAsType(source, R.id.grid_contagion, "field 'gridContagion'", GridView.class);
    target.gridFamily = Utils.findRequiredViewAsType(source, R.id.grid_family, "field 'gridFamily'", GridView.class);
    target.gridDrugs = Utils.findRequiredViewAsType(source, R.id.grid_drugs, "field 'gridDrugs'", GridView.class);
    target.gridFood = Utils.findRequiredViewAsType(source, R.id.grid_food, "field 'gridFood'", GridView.class);
    target.gridHabit = Utils.findRequiredViewAsType(source, R.id.grid_habit, "field 'gridHabit'", GridView.class);
    target.edtOperation = Utils.findRequiredViewAsType(source, R.id.edt_operation, "field 'edtOperation'", EditText.class);
    target.editChronic = Utils.findRequiredViewAsType(source, R.id.edit_chronic, "field 'editChronic'", EditText.class);
    target.editContagion = Utils.findRequiredViewAsType(source, R.id.edit_contagion, "field 'editContagion'", EditText.class);
    target.editFamily = Utils.findRequiredViewAsType(source, R.id.edit_family, "field 'editFamily'", EditText.class);
    target.editDrugs = Utils.findRequiredViewAsType(source, R.id.edit_drugs, "field 'editDrugs'", EditText.class);
    target.editFood = Utils.findRequiredViewAsType(source, R.id.edit_food, "field 'editFood'", EditText.class);
    target.editHabit = Utils.findRequiredViewAsType(source, R.id.edit_habit, "field 'editHabit'", EditText.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Activity_Healthy_Info_Commit target = this.target;
    // A second unbind throws here instead of nulling fields on an activity that was already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtBack = null;
    target.txtTitle = null;
    target.txtRight = null;
    target.girdMarry = null;
    target.gridBirth = null;
    target.gridOperation = null;
    target.gridChronic = null;
    target.gridContagion = null;
    target.gridFamily = null;
    target.gridDrugs = null;
    target.gridFood = null;
    target.gridHabit = null;
    target.edtOperation = null;
    target.editChronic = null;
    target.editContagion = null;
    target.editFamily = null;
    target.editDrugs = null;
    target.editFood = null;
    target.editHabit = null;
    target.scroll = null;

    // The listener is removed after the fields are cleared. The txtRight listener set inside the
    // activity is not touched here.
    txtBackView.setOnClickListener(null);
    txtBackView = null;
  }
}
