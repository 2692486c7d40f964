/*
 * Binds Activity_Wuliu's header and trace views by id and makes the action_back view call the
 * activity's action_back method through a debounced listener. unbind clears those fields and the
 * listener once.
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

public class Activity_Wuliu_ViewBinding implements Unbinder {
  private Activity_Wuliu target;

  /**
   * The back view has no field in the activity, so this is the only reference unbind can use to
   * detach its listener.
   */
  private View actionBackView;

  @UiThread
  public Activity_Wuliu_ViewBinding(Activity_Wuliu target) {
    // The decor view is the root, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Activity_Wuliu_ViewBinding(final Activity_Wuliu target, View source) {
    this.target = target;

    View view;
    target.titile = Utils.findRequiredViewAsType(source, R.id.titile, "field 'titile'", TextView.class);
    target.txtCompany = Utils.findRequiredViewAsType(source, R.id.txt_company, "field 'txtCompany'", TextView.class);
    target.txtNumber = Utils.findRequiredViewAsType(source, R.id.txt_number, "field 'txtNumber'", TextView.class);
    target.txtPhone = Utils.findRequiredViewAsType(source, R.id.txt_phone, "field 'txtPhone'", TextView.class);
    target.txtState = Utils.findRequiredViewAsType(source, R.id.txt_state, "field 'txtState'", TextView.class);
    target.listTraces = Utils.findRequiredViewAsType(source, R.id.list_traces, "field 'listTraces'", ListView.class);
    // Looked up as a plain View because it is only a click source; a missing id still throws
    // IllegalStateException.
    view = Utils.findRequiredView(source, R.id.action_back, "method 'action_back'");
    actionBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.action_back(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Activity_Wuliu target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titile = null;
    target.txtCompany = null;
    target.txtNumber = null;
    target.txtPhone = null;
    target.txtState = null;
    target.listTraces = null;

    // Detaching the listener drops the view's hold on the captured activity.
    actionBackView.setOnClickListener(null);
    actionBackView = null;
  }
}
