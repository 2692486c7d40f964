/*
 * Binds the back button, title and RefreshSwiepView of Activity_CollectGood_List to the activity's
 * fields through ButterKnife. Taps on action_back and txt_add are wired to the activity's methods
 * of the same names. The add button has no field on the activity, so the binding keeps its view
 * only to detach the listener in unbind, which may be called once.
 */
package com.cn.milezo.patient;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.milezo.doctor.view.RefreshSwiepView;

public class Activity_CollectGood_List_ViewBinding implements Unbinder {
  private Activity_CollectGood_List target;

  private View actionBackView;

  private View txtAddView;

  @UiThread
  public Activity_CollectGood_List_ViewBinding(Activity_CollectGood_List target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Activity_CollectGood_List_ViewBinding(final Activity_CollectGood_List target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.action_back, "field 'actionBack' and method 'action_back'");
    target.actionBack = Utils.castView(view, R.id.action_back, "field 'actionBack'", RelativeLayout.class);
    actionBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.action_back(p0);
      }
    });
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refreshView, "field 'refreshView'", RefreshSwiepView.class);
    target.titile = Utils.findRequiredViewAsType(source, R.id.titile, "field 'titile'", TextView.class);
    // A missing txt_add still throws IllegalStateException here, even though only its click is
    // bound.
    view = Utils.findRequiredView(source, R.id.txt_add, "method 'txt_add'");
    txtAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.txt_add(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Activity_CollectGood_List target = this.target;
    // A second unbind finds target null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBack = null;
    target.refreshView = null;
    target.titile = null;

    // Clearing the listeners drops their captured references to the activity.
    actionBackView.setOnClickListener(null);
    actionBackView = null;
    txtAddView.setOnClickListener(null);
    txtAddView = null;
  }
}
