/*
 * Binds the about-us screen's views onto an Activity_AboutUs instance and undoes that binding on
 * request. The constructor looks up six required views under a source root, casts them onto the
 * activity's fields and routes clicks on the back view to txt_back through a debouncing listener.
 * unbind() must run once, after binding, to null those fields and detach the listener.
 */
package com.cn.milezo.patient;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class Activity_AboutUs_ViewBinding implements Unbinder {
  private Activity_AboutUs target;

  private View viewTxtBack;

  @UiThread
  public Activity_AboutUs_ViewBinding(Activity_AboutUs target) {
    // Uses the window's decor view as the root to search, so the ids must be in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Activity_AboutUs_ViewBinding(final Activity_AboutUs target, View source) {
    this.target = target;

    View view;
    // Throws if no view with this id exists under source; the message names the field and method
    // that need it.
    view = Utils.findRequiredView(source, R.id.txt_back, "field 'txtBack' and method 'txt_back'");
    target.txtBack = Utils.castView(view, R.id.txt_back, "field 'txtBack'", TextView.class);
    // The back view is kept so unbind can remove its click listener after the field is cleared.
    viewTxtBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.txt_back(p0);
      }
    });
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtRight = Utils.findRequiredViewAsType(source, R.id.txt_right, "field 'txtRight'", TextView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    target.txtUpdate = Utils.findRequiredViewAsType(source, R.id.txt_update, "field 'txtUpdate'", TextView.class);
    target.tvTestVersion = Utils.findRequiredViewAsType(source, R.id.tv_test_version, "field 'tvTestVersion'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Activity_AboutUs target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtBack = null;
    target.txtTitle = null;
    target.txtRight = null;
    target.tvVersion = null;
    target.txtUpdate = null;
    target.tvTestVersion = null;

    viewTxtBack.setOnClickListener(null);
    viewTxtBack = null;
  }
}
