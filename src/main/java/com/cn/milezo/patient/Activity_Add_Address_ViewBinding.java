/*
 * Binds Activity_Add_Address with Butter Knife: titile and listAddress become fields, while
 * action_back and txt_add only get debouncing click listeners that call the methods of the same
 * names. unbind clears both fields and both listeners, and throws if called a second time.
 */
package com.cn.milezo.patient;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class Activity_Add_Address_ViewBinding implements Unbinder {
  private Activity_Add_Address target;

  private View actionBackView;

  private View txtAddView;

  @UiThread
  public Activity_Add_Address_ViewBinding(Activity_Add_Address target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Activity_Add_Address_ViewBinding(final Activity_Add_Address target, View source) {
    this.target = target;

    View view;
    target.titile = Utils.findRequiredViewAsType(source, R.id.titile, "field 'titile'", TextView.class);
    target.listAddress = Utils.findRequiredViewAsType(source, R.id.list_address, "field 'listAddress'", ListView.class);
    // This view has no field, so the kept reference is the only way unbind can reach it.
    view = Utils.findRequiredView(source, R.id.action_back, "method 'action_back'");
    actionBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.action_back(p0);
      }
    });
    // A layout without txt_add fails binding here with the method name in the message.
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
    Activity_Add_Address target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titile = null;
    target.listAddress = null;

    // Each listener is removed before its reference is dropped, so the view stops calling into the
    // unbound activity.
    actionBackView.setOnClickListener(null);
    actionBackView = null;
    txtAddView.setOnClickListener(null);
    txtAddView = null;
  }
}
