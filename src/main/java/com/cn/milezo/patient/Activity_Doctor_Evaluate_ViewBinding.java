/*
 * Connects the rating activity to its layout. Each annotated field is looked up as a required view
 * of the given id and cast to its declared type, and the back action view gets a click listener
 * that calls txt_back. unbind reverses this by clearing the fields and the listener, and it may
 * run only once per binding.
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

import com.cn.milezo.patient.adapter.NoScrollListview;
import com.eugeneek.smilebar.SmileBar;

import de.hdodenhof.circleimageview.CircleImageView;

public class Activity_Doctor_Evaluate_ViewBinding implements Unbinder {
  private Activity_Doctor_Evaluate target;

  private View actionBackView;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole activity
   * layout.
   */
  @UiThread
  public Activity_Doctor_Evaluate_ViewBinding(Activity_Doctor_Evaluate target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Activity_Doctor_Evaluate_ViewBinding(final Activity_Doctor_Evaluate target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if an id is absent or the view has another type,
    // so a layout change shows up here instead of as a later null.
    target.txtBack = Utils.findRequiredViewAsType(source, R.id.txt_back, "field 'txtBack'", TextView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtRight = Utils.findRequiredViewAsType(source, R.id.txt_right, "field 'txtRight'", TextView.class);
    target.imgUser = Utils.findRequiredViewAsType(source, R.id.img_user, "field 'imgUser'", CircleImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtCommit = Utils.findRequiredViewAsType(source, R.id.txt_commit, "field 'txtCommit'", TextView.class);
    target.edtComment = Utils.findRequiredViewAsType(source, R.id.edt_comment, "field 'edtComment'", EditText.class);
    target.txtType = Utils.findRequiredViewAsType(source, R.id.txt_type, "field 'txtType'", TextView.class);
    target.starBar = Utils.findRequiredViewAsType(source, R.id.starBar, "field 'starBar'", SmileBar.class);
    target.girdItem = Utils.findRequiredViewAsType(source, R.id.gird_item, "field 'girdItem'", NoScrollListview.class);
    target.txtDoctorType = Utils.findRequiredViewAsType(source, R.id.txt_doctor_type, "field 'txtDoctorType'", TextView.class);
    target.txtHospital = Utils.findRequiredViewAsType(source, R.id.txt_hospital, "field 'txtHospital'", TextView.class);
    target.txtServiceTime = Utils.findRequiredViewAsType(source, R.id.txt_service_time, "field 'txtServiceTime'", TextView.class);
    target.txtServiceType = Utils.findRequiredViewAsType(source, R.id.txt_service_type, "field 'txtServiceType'", TextView.class);
    // The click is bound to action_back while the txtBack field points at txt_back, so these are
    // two separate views.
    View view;
    view = Utils.findRequiredView(source, R.id.action_back, "method 'txt_back'");
    actionBackView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a double
    // tap calls txt_back once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.txt_back(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Activity_Doctor_Evaluate target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of touching fields
    // that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtBack = null;
    target.txtTitle = null;
    target.txtRight = null;
    target.imgUser = null;
    target.txtName = null;
    target.txtCommit = null;
    target.edtComment = null;
    target.txtType = null;
    target.starBar = null;
    target.girdItem = null;
    target.txtDoctorType = null;
    target.txtHospital = null;
    target.txtServiceTime = null;
    target.txtServiceType = null;

    // Detaching the listener drops the anonymous listener's hold on target.
    actionBackView.setOnClickListener(null);
    actionBackView = null;
  }
}
