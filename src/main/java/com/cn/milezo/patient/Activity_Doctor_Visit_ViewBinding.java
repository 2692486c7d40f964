/*
 * Binds an Activity_Doctor_Visit screen with Butter Knife, storing ten views (one a
 * CircleImageView) in the activity's fields. Clicks on txt_back go to the activity's txt_back
 * method through a debounced listener. unbind, valid only once after construction, clears those
 * fields and detaches the listener.
 */
package com.cn.milezo.patient;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

public class Activity_Doctor_Visit_ViewBinding implements Unbinder {
  private Activity_Doctor_Visit target;

  /**
   * The txt_back view, held here so unbind can detach its click listener.
   */
  private View txtBackView;

  /**
   * Binds against the decor view, so the activity's layout must be set before this runs.
   */
  @UiThread
  public Activity_Doctor_Visit_ViewBinding(Activity_Doctor_Visit target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Activity_Doctor_Visit_ViewBinding(final Activity_Doctor_Visit target, View source) {
    this.target = target;

    View view;
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtStatus = Utils.findRequiredViewAsType(source, R.id.txt_status, "field 'txtStatus'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", CircleImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtDoctortype = Utils.findRequiredViewAsType(source, R.id.txt_doctortype, "field 'txtDoctortype'", TextView.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txtTime'", TextView.class);
    target.txtSelectTime = Utils.findRequiredViewAsType(source, R.id.txt_select_time, "field 'txtSelectTime'", TextView.class);
    target.txtNext = Utils.findRequiredViewAsType(source, R.id.txt_next, "field 'txtNext'", TextView.class);
    // One lookup feeds both the txtBack field, after castView verifies it is a TextView, and the
    // click listener; a missing or mistyped view throws IllegalStateException.
    view = Utils.findRequiredView(source, R.id.txt_back, "field 'txtBack' and method 'txt_back'");
    target.txtBack = Utils.castView(view, R.id.txt_back, "field 'txtBack'", TextView.class);
    txtBackView = view;
    // The debounced listener ignores a click that lands before the previous debounced click's
    // re-enable step runs on the main thread, so quick double taps call txt_back once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.txt_back(p0);
      }
    });
    target.txtRight = Utils.findRequiredViewAsType(source, R.id.txt_right, "field 'txtRight'", TextView.class);
  }

  /**
   * Clearing this.target before the work makes a repeated unbind fail fast at the null check.
   */
  @Override
  @CallSuper
  public void unbind() {
    Activity_Doctor_Visit target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.txtStatus = null;
    target.img = null;
    target.txtName = null;
    target.txtDoctortype = null;
    target.txtTime = null;
    target.txtSelectTime = null;
    target.txtNext = null;
    target.txtBack = null;
    target.txtRight = null;

    // Detaching the listener drops the anonymous class's captured reference to the activity.
    txtBackView.setOnClickListener(null);
    txtBackView = null;
  }
}
