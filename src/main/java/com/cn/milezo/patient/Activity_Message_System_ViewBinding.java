/*
 * Binds the Activity_Message_System layout's views to that activity's fields, sends clicks on the
 * back area to onViewClicked, and undoes both in unbind. Only the back area gets a listener, so it
 * is the one view also held here for unbind.
 */
package com.cn.milezo.patient;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class Activity_Message_System_ViewBinding implements Unbinder {
  private Activity_Message_System target;

  /**
   * Held only so unbind can detach its click listener.
   */
  private View actionBackView;

  @UiThread
  public Activity_Message_System_ViewBinding(Activity_Message_System target) {
    // Roots the lookups at the window's decor view, which requires the content view to be set
    // already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Activity_Message_System_ViewBinding(final Activity_Message_System target, View source) {
    this.target = target;

    View view;
    // Found untyped so the same view can be cast into the field and also given the listener.
    view = Utils.findRequiredView(source, R.id.action_back, "field 'actionBack' and method 'onViewClicked'");
    target.actionBack = Utils.castView(view, R.id.action_back, "field 'actionBack'", RelativeLayout.class);
    actionBackView = view;
    // Debounced: further clicks are dropped until the posted reset runs, so a double tap calls
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each lookup below throws if the id is absent or the view has a different type.
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.titile = Utils.findRequiredViewAsType(source, R.id.titile, "field 'titile'", TextView.class);
    target.txtRight = Utils.findRequiredViewAsType(source, R.id.txt_right, "field 'txtRight'", TextView.class);
    target.tvSubject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'tvSubject'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvImageCheck = Utils.findRequiredViewAsType(source, R.id.tv_image_check, "field 'tvImageCheck'", ImageView.class);
    target.tvTitleCheck = Utils.findRequiredViewAsType(source, R.id.tv_title_check, "field 'tvTitleCheck'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Activity_Message_System target = this.target;
    // Calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBack = null;
    target.rlBack = null;
    target.back = null;
    target.titile = null;
    target.txtRight = null;
    target.tvSubject = null;
    target.tvTime = null;
    target.tvContent = null;
    target.tvImageCheck = null;
    target.tvTitleCheck = null;

    // Detached because the listener holds a reference to the activity.
    actionBackView.setOnClickListener(null);
    actionBackView = null;
  }
}
