/*
 * Binds the doctor list activity's fields to the views with matching ids and routes clicks on
 * txt_back to txt_back(); unbind clears them and may run only once.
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

public class Activity_Doctor_List_ViewBinding implements Unbinder {
  private Activity_Doctor_List target;

  private View txtBackView;

  @UiThread
  public Activity_Doctor_List_ViewBinding(Activity_Doctor_List target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Activity_Doctor_List_ViewBinding(final Activity_Doctor_List target, View source) {
    this.target = target;

    View view;
    // txt_back is both a field and a click target, so it is looked up once and then cast, and one
    // view serves both roles.
    view = Utils.findRequiredView(source, R.id.txt_back, "field 'txtBack' and method 'txt_back'");
    target.txtBack = Utils.castView(view, R.id.txt_back, "field 'txtBack'", TextView.class);
    txtBackView = view;
    // Debounced, so rapid repeat taps call txt_back once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.txt_back(p0);
      }
    });
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtRight = Utils.findRequiredViewAsType(source, R.id.txt_right, "field 'txtRight'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", ListView.class);
    target.txtDoctor = Utils.findRequiredViewAsType(source, R.id.txt_doctor, "field 'txtDoctor'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Activity_Doctor_List target = this.target;
    // Throws on a second call, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtBack = null;
    target.txtTitle = null;
    target.txtRight = null;
    target.recyclerView = null;
    target.txtDoctor = null;

    // Removing the listener drops its reference to the activity.
    txtBackView.setOnClickListener(null);
    txtBackView = null;
  }
}
