/*
 * Binds the appointment form of Activity_Make_Appointment: title bar views, three check views, a
 * sex label, a ListView, and six clickable areas that all call the activity's onViewClicked with
 * the tapped view. Three of those clickable views, action_back, tv_time and tv_submit, are also
 * stored on the activity; the three ll_ rows are held only by this object. unbind nulls the
 * fourteen activity fields, then detaches all six listeners, and may run only once.
 */
package com.cn.milezo.patient;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class Activity_Make_Appointment_ViewBinding implements Unbinder {
  private Activity_Make_Appointment target;

  /**
   * The six View fields exist so unbind can reach every listener, including those on rows the
   * activity never stores.
   */
  private View actionBackView;

  private View tvTimeView;

  private View tvSubmitView;

  private View llDouxingView;

  private View llGirlView;

  private View llBoyView;

  @UiThread
  public Activity_Make_Appointment_ViewBinding(Activity_Make_Appointment target) {
    // Uses the decor view, so setContentView must have run before this.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Activity_Make_Appointment_ViewBinding(final Activity_Make_Appointment target, View source) {
    this.target = target;

    View view;
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.titile = Utils.findRequiredViewAsType(source, R.id.titile, "field 'titile'", TextView.class);
    target.txtRight = Utils.findRequiredViewAsType(source, R.id.txt_right, "field 'txtRight'", TextView.class);
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    // These three use the untyped findRequiredView, which returns a plain View, so no widget type
    // is checked for them.
    target.ivCkBoy = Utils.findRequiredView(source, R.id.iv_ck_boy, "field 'ivCkBoy'");
    target.ivCkGirl = Utils.findRequiredView(source, R.id.iv_ck_girl, "field 'ivCkGirl'");
    // ivCkDouxing is read from the id iv_douxing, not iv_ck_douxing as its two neighbours' pattern
    // would suggest.
    target.ivCkDouxing = Utils.findRequiredView(source, R.id.iv_douxing, "field 'ivCkDouxing'");
    target.labelSex = Utils.findRequiredViewAsType(source, R.id.label_sex, "field 'labelSex'", TextView.class);
    target.lvConfig = Utils.findRequiredViewAsType(source, R.id.lv_config, "field 'lvConfig'", ListView.class);
    target.tvImageCheck = Utils.findRequiredViewAsType(source, R.id.tv_image_check, "field 'tvImageCheck'", ImageView.class);
    target.tvTitleCheck = Utils.findRequiredViewAsType(source, R.id.tv_title_check, "field 'tvTitleCheck'", TextView.class);
    view = Utils.findRequiredView(source, R.id.action_back, "field 'actionBack' and method 'onViewClicked'");
    target.actionBack = Utils.castView(view, R.id.action_back, "field 'actionBack'", RelativeLayout.class);
    actionBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field keeps its underscore name tv_time, and the error text uses that name if the id is
    // missing or is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tv_time' and method 'onViewClicked'");
    target.tv_time = Utils.castView(view, R.id.tv_time, "field 'tv_time'", TextView.class);
    tvTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three ll_ rows get listeners but no activity field, so onViewClicked must tell them
    // apart by id along with the other three clickable views.
    view = Utils.findRequiredView(source, R.id.ll_douxing, "method 'onViewClicked'");
    llDouxingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_girl, "method 'onViewClicked'");
    llGirlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_boy, "method 'onViewClicked'");
    llBoyView = view;
    // Each listener calls the captured final target, so it keeps working after this.target is
    // cleared, until unbind removes it.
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
    Activity_Make_Appointment target = this.target;
    // target is set to null straight after this check, so only the first unbind gets past it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.titile = null;
    target.txtRight = null;
    target.rlBack = null;
    target.ivCkBoy = null;
    target.ivCkGirl = null;
    target.ivCkDouxing = null;
    target.labelSex = null;
    target.lvConfig = null;
    target.tvImageCheck = null;
    target.tvTitleCheck = null;
    target.actionBack = null;
    target.tv_time = null;
    target.tvSubmit = null;

    // The listeners come off after the fields are cleared; skipping this would leave six views
    // holding a reference to the activity.
    actionBackView.setOnClickListener(null);
    actionBackView = null;
    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    llDouxingView.setOnClickListener(null);
    llDouxingView = null;
    llGirlView.setOnClickListener(null);
    llGirlView = null;
    llBoyView.setOnClickListener(null);
    llBoyView = null;
  }
}
