/*
 * Connects Activity_My_Share_Two's annotated fields to views in its layout and wires the back
 * button's taps to txt_back; unbind reverses this. The constructor that takes only the activity
 * uses the window's decor view as the root to search. Each lookup is required, so a missing id or
 * a view of the wrong type throws during construction.
 */
package com.cn.milezo.patient;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class Activity_My_Share_Two_ViewBinding implements Unbinder {
  private Activity_My_Share_Two target;

  /**
   * Kept so unbind can remove the click listener from the back view.
   */
  private View txtBackView;

  @UiThread
  public Activity_My_Share_Two_ViewBinding(Activity_My_Share_Two target) {
    // Searches the whole window, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Activity_My_Share_Two_ViewBinding(final Activity_My_Share_Two target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.txt_back, "field 'txtBack' and method 'txt_back'");
    target.txtBack = Utils.castView(view, R.id.txt_back, "field 'txtBack'", TextView.class);
    txtBackView = view;
    // The debouncing listener drops taps that follow too closely on one already being handled, so
    // a quick double tap calls txt_back once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.txt_back(p0);
      }
    });
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtRight = Utils.findRequiredViewAsType(source, R.id.txt_right, "field 'txtRight'", TextView.class);
    target.txtUser = Utils.findRequiredViewAsType(source, R.id.txt_user, "field 'txtUser'", TextView.class);
    target.txtScore = Utils.findRequiredViewAsType(source, R.id.txt_score, "field 'txtScore'", TextView.class);
    target.imgQrCode = Utils.findRequiredViewAsType(source, R.id.img_qrCode, "field 'imgQrCode'", ImageView.class);
    target.txtAuthentication = Utils.findRequiredViewAsType(source, R.id.txt_authentication, "field 'txtAuthentication'", TextView.class);
    // Bound only for this screen; Activity_My_Share_ViewBinding has no txt field.
    target.txt = Utils.findRequiredViewAsType(source, R.id.txt, "field 'txt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Activity_My_Share_Two target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtBack = null;
    target.txtTitle = null;
    target.txtRight = null;
    target.txtUser = null;
    target.txtScore = null;
    target.imgQrCode = null;
    target.txtAuthentication = null;
    target.txt = null;

    // Clearing the listener stops the view from keeping a reference to the activity after unbind.
    txtBackView.setOnClickListener(null);
    txtBackView = null;
  }
}
