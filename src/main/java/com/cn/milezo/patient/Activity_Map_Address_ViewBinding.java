/*
 * Butter Knife binding for Activity_Map_Address. It writes ten required views from the given root
 * into the activity's fields, and it attaches a click listener on img_map_back that calls the
 * activity's no-argument onClick(). That back view is not stored on the activity. Only this class
 * keeps it, so unbind can remove its listener after clearing the fields.
 */
package com.cn.milezo.patient;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.milezo.patient.adapter.NoScrollGirdview;

public class Activity_Map_Address_ViewBinding implements Unbinder {
  private Activity_Map_Address target;

  private View view2131821168;

  @UiThread
  public Activity_Map_Address_ViewBinding(Activity_Map_Address target) {
    // Roots the lookup at the decor view, which needs the activity's content already inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Activity_Map_Address_ViewBinding(final Activity_Map_Address target, View source) {
    this.target = target;

    // Each lookup throws if the view is missing or is not of the given class, such as
    // NoScrollGirdview for grid_history_city.
    target.imgLocationMe = Utils.findRequiredViewAsType(source, R.id.img_location_me, "field 'imgLocationMe'", ImageView.class);
    target.txtCity = Utils.findRequiredViewAsType(source, R.id.txt_city, "field 'txtCity'", TextView.class);
    target.edtAddress = Utils.findRequiredViewAsType(source, R.id.edt_address, "field 'edtAddress'", EditText.class);
    target.imgLocation = Utils.findRequiredViewAsType(source, R.id.img_location, "field 'imgLocation'", ImageView.class);
    target.bottomCity = Utils.findRequiredViewAsType(source, R.id.bottom_city, "field 'bottomCity'", TextView.class);
    target.bottomAddress = Utils.findRequiredViewAsType(source, R.id.bottom_address, "field 'bottomAddress'", TextView.class);
    target.txtConfirm = Utils.findRequiredViewAsType(source, R.id.txt_confirm, "field 'txtConfirm'", TextView.class);
    target.layEdt = Utils.findRequiredViewAsType(source, R.id.lay_edt, "field 'layEdt'", LinearLayout.class);
    target.gridHistoryCity = Utils.findRequiredViewAsType(source, R.id.grid_history_city, "field 'gridHistoryCity'", NoScrollGirdview.class);
    target.txtMyCurrent = Utils.findRequiredViewAsType(source, R.id.txt_my_current, "field 'txtMyCurrent'", TextView.class);
    View view;
    // The description mentions only the method because no field receives this view.
    view = Utils.findRequiredView(source, R.id.img_map_back, "method 'onClick'");
    view2131821168 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Activity_Map_Address target = this.target;
    // Clearing target first makes a repeated unbind throw instead of touching the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLocationMe = null;
    target.txtCity = null;
    target.edtAddress = null;
    target.imgLocation = null;
    target.bottomCity = null;
    target.bottomAddress = null;
    target.txtConfirm = null;
    target.layEdt = null;
    target.gridHistoryCity = null;
    target.txtMyCurrent = null;

    // The listener is removed after the fields are nulled, leaving no reference from the view back
    // to the activity.
    view2131821168.setOnClickListener(null);
    view2131821168 = null;
  }
}
