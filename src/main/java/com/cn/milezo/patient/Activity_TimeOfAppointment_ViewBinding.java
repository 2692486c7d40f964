/*
 * Binds the views of an Activity_TimeOfAppointment. The constructor looks each id up under a root
 * view, casts the view to its field's type and stores it in the activity's field. It also sets
 * debounced click listeners on four of the views, and all four call the activity's onViewClicked.
 * unbind undoes this by nulling the fields and detaching the listeners, and it may run only once
 * per binding.
 */
package com.cn.milezo.patient;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.milezo.patient.adapter.NoScrollGirdview;

public class Activity_TimeOfAppointment_ViewBinding implements Unbinder {
  /**
   * Set until unbind runs; a null value afterwards marks the binding as cleared.
   */
  private Activity_TimeOfAppointment target;

  /**
   * The four views that have click listeners are kept here as well as in the activity, so unbind
   * can still reach them after it has nulled the activity's fields.
   */
  private View tvImageCheckView;

  private View rlArrowLeftView;

  private View rlArrowRightView;

  private View actionBackView;

  @UiThread
  public Activity_TimeOfAppointment_ViewBinding(Activity_TimeOfAppointment target) {
    // The window's decor view is used as the root, so every view in the activity's window is
    // searched; the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Activity_TimeOfAppointment_ViewBinding(final Activity_TimeOfAppointment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field if the id is absent
    // from source or the view has another type. A layout that lacks any of these ids therefore
    // fails here rather than at first use.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.titile = Utils.findRequiredViewAsType(source, R.id.titile, "field 'titile'", TextView.class);
    target.tvTitleCheck = Utils.findRequiredViewAsType(source, R.id.tv_title_check, "field 'tvTitleCheck'", TextView.class);
    // A view that is both a field and a click source is found once and then cast for the field.
    // The raw view is also kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_image_check, "field 'tvImageCheck' and method 'onViewClicked'");
    target.tvImageCheck = Utils.castView(view, R.id.tv_image_check, "field 'tvImageCheck'", ImageView.class);
    tvImageCheckView = view;
    // The listener captures target, so the view keeps the activity reachable until unbind clears
    // the listener; the debouncing listener drops clicks that come in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.gvAm = Utils.findRequiredViewAsType(source, R.id.gv_am, "field 'gvAm'", NoScrollGirdview.class);
    target.gvPm = Utils.findRequiredViewAsType(source, R.id.gv_pm, "field 'gvPm'", NoScrollGirdview.class);
    target.gvWm = Utils.findRequiredViewAsType(source, R.id.gv_wm, "field 'gvWm'", NoScrollGirdview.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // The left arrow, the right arrow, the image check and the back view all share onViewClicked;
    // the clicked view passed as p0 is the only thing that tells them apart.
    view = Utils.findRequiredView(source, R.id.rl_arrow_left, "field 'rlArrowLeft' and method 'onViewClicked'");
    target.rlArrowLeft = Utils.castView(view, R.id.rl_arrow_left, "field 'rlArrowLeft'", RelativeLayout.class);
    rlArrowLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_arrow_right, "field 'rlArrowRight' and method 'onViewClicked'");
    target.rlArrowRight = Utils.castView(view, R.id.rl_arrow_right, "field 'rlArrowRight'", RelativeLayout.class);
    rlArrowRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAm = Utils.findRequiredViewAsType(source, R.id.tv_am, "field 'tvAm'", TextView.class);
    target.tvPm = Utils.findRequiredViewAsType(source, R.id.tv_pm, "field 'tvPm'", TextView.class);
    target.tvWm = Utils.findRequiredViewAsType(source, R.id.tv_wm, "field 'tvWm'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.txtRight = Utils.findRequiredViewAsType(source, R.id.txt_right, "field 'txtRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.action_back, "field 'actionBack' and method 'onViewClicked'");
    target.actionBack = Utils.castView(view, R.id.action_back, "field 'actionBack'", RelativeLayout.class);
    actionBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Activity_TimeOfAppointment target = this.target;
    // A second call throws instead of doing nothing. this.target is cleared before the fields, so
    // any later call fails the check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.titile = null;
    target.tvTitleCheck = null;
    target.tvImageCheck = null;
    target.rlBack = null;
    target.gvAm = null;
    target.gvPm = null;
    target.gvWm = null;
    target.tvTime = null;
    target.rlArrowLeft = null;
    target.rlArrowRight = null;
    target.tvAm = null;
    target.tvPm = null;
    target.tvWm = null;
    target.recyclerView = null;
    target.txtRight = null;
    target.actionBack = null;

    // Removing each listener drops the view's reference to the captured activity; the activity's
    // own fields were already nulled above, which is why the separate view fields exist.
    tvImageCheckView.setOnClickListener(null);
    tvImageCheckView = null;
    rlArrowLeftView.setOnClickListener(null);
    rlArrowLeftView = null;
    rlArrowRightView.setOnClickListener(null);
    rlArrowRightView = null;
    actionBackView.setOnClickListener(null);
    actionBackView = null;
  }
}
