/*
 * Butter Knife binding for the door-number screen. The constructor looks up each required view
 * under the given root and writes it into the activity's fields. For the back, submit and map
 * views it also attaches a click listener that calls action_back, txt_submit or lay_map, and it
 * keeps those three views so unbind can detach their listeners. unbind clears every field and may
 * be called only once.
 */
package com.cn.milezo.patient;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class Activity_Map_Address_DoorNumber_ViewBinding implements Unbinder {
  private Activity_Map_Address_DoorNumber target;

  private View view2131821406;

  private View view2131821185;

  private View view2131821183;

  @UiThread
  public Activity_Map_Address_DoorNumber_ViewBinding(Activity_Map_Address_DoorNumber target) {
    // Uses the window's decor view as root, so the activity's layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Activity_Map_Address_DoorNumber_ViewBinding(final Activity_Map_Address_DoorNumber target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.action_back, "field 'actionBack' and method 'action_back'");
    target.actionBack = Utils.castView(view, R.id.action_back, "field 'actionBack'", RelativeLayout.class);
    view2131821406 = view;
    // The debouncing listener lets one click through and ignores others until its posted re-enable
    // runs, so a quick double tap calls action_back once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.action_back(p0);
      }
    });
    target.txtBack = Utils.findRequiredViewAsType(source, R.id.txt_back, "field 'txtBack'", TextView.class);
    target.titile = Utils.findRequiredViewAsType(source, R.id.titile, "field 'titile'", TextView.class);
    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txtAddress'", TextView.class);
    target.txtDoorNumber = Utils.findRequiredViewAsType(source, R.id.txt_door_number, "field 'txtDoorNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_submit, "field 'txtSubmit' and method 'txt_submit'");
    target.txtSubmit = Utils.castView(view, R.id.txt_submit, "field 'txtSubmit'", TextView.class);
    view2131821185 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.txt_submit(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_map, "field 'layMap' and method 'lay_map'");
    target.layMap = Utils.castView(view, R.id.lay_map, "field 'layMap'", LinearLayout.class);
    view2131821183 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lay_map(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Activity_Map_Address_DoorNumber target = this.target;
    // A second call finds target null and throws, so the bindings are released exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBack = null;
    target.txtBack = null;
    target.titile = null;
    target.txtAddress = null;
    target.txtDoorNumber = null;
    target.txtSubmit = null;
    target.layMap = null;

    // Detaching the listeners drops the anonymous classes that hold a reference to the activity.
    view2131821406.setOnClickListener(null);
    view2131821406 = null;
    view2131821185.setOnClickListener(null);
    view2131821185 = null;
    view2131821183.setOnClickListener(null);
    view2131821183 = null;
  }
}
