/*
 * Binds an Activity_Expert_Physiotherapy screen with Butter Knife: twenty views are looked up and
 * stored in the activity's fields. Four of them (action_back, titile, rl_timepick, tv_submit) get
 * debounced click listeners that all forward to the activity's onViewClicked. The clickable views
 * are also held here so unbind, which may run only once after construction, can detach those
 * listeners and drop every reference.
 */
package com.cn.milezo.patient;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.lxz.photopicker.view.NoScrollGridview;

public class Activity_Expert_Physiotherapy_ViewBinding implements Unbinder {
  private Activity_Expert_Physiotherapy target;

  /**
   * This and the next three fields keep the four clickable views for listener cleanup, separate
   * from the activity's fields that unbind nulls first.
   */
  private View actionBackView;

  private View titileView;

  private View rlTimepickView;

  private View tvSubmitView;

  /**
   * Binds through the decor view, which only contains the ids after the activity's layout is set.
   */
  @UiThread
  public Activity_Expert_Physiotherapy_ViewBinding(Activity_Expert_Physiotherapy target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous listeners can capture it; each lookup throws
   * IllegalStateException on a missing id, stopping the constructor part way.
   */
  @UiThread
  public Activity_Expert_Physiotherapy_ViewBinding(final Activity_Expert_Physiotherapy target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the actionBack field, after castView checks for RelativeLayout, and
    // the listener.
    view = Utils.findRequiredView(source, R.id.action_back, "field 'actionBack' and method 'onViewClicked'");
    target.actionBack = Utils.castView(view, R.id.action_back, "field 'actionBack'", RelativeLayout.class);
    actionBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    // titile is clickable on this screen: it is bound as a TextView field and given the same
    // onViewClicked listener.
    view = Utils.findRequiredView(source, R.id.titile, "field 'titile' and method 'onViewClicked'");
    target.titile = Utils.castView(view, R.id.titile, "field 'titile'", TextView.class);
    titileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.txtCustomerName = Utils.findRequiredViewAsType(source, R.id.txt_customer_name, "field 'txtCustomerName'", TextView.class);
    target.txtCustomerPhone = Utils.findRequiredViewAsType(source, R.id.txt_customer_phone, "field 'txtCustomerPhone'", TextView.class);
    // layCustomer is only stored as a field here, with no listener.
    target.layCustomer = Utils.findRequiredViewAsType(source, R.id.lay_customer, "field 'layCustomer'", LinearLayout.class);
    target.txtRight = Utils.findRequiredViewAsType(source, R.id.txt_right, "field 'txtRight'", TextView.class);
    target.tvDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'tvDoctorName'", TextView.class);
    target.tvDoctorAddress = Utils.findRequiredViewAsType(source, R.id.tv_doctor_address, "field 'tvDoctorAddress'", TextView.class);
    target.tvDoctorTel = Utils.findRequiredViewAsType(source, R.id.tv_doctor_tel, "field 'tvDoctorTel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_timepick, "field 'rlTimepick' and method 'onViewClicked'");
    target.rlTimepick = Utils.castView(view, R.id.rl_timepick, "field 'rlTimepick'", RelativeLayout.class);
    rlTimepickView = view;
    // Every listener forwards the clicked view to onViewClicked, so the handler can tell
    // rl_timepick from the others only by that argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivArrow1 = Utils.findRequiredViewAsType(source, R.id.iv_arrow1, "field 'ivArrow1'", ImageView.class);
    target.tvTitleCheck = Utils.findRequiredViewAsType(source, R.id.tv_title_check, "field 'tvTitleCheck'", TextView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", EditText.class);
    target.gridview1 = Utils.findRequiredViewAsType(source, R.id.gridview1, "field 'gridview1'", NoScrollGridview.class);
    target.tvImageCheck = Utils.findRequiredViewAsType(source, R.id.tv_image_check, "field 'tvImageCheck'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    // The debounced listener drops a tap that comes before the re-enable step posted by the
    // previous debounced click runs, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Stores the target in a local and clears this.target first, so calling unbind twice throws
   * IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    Activity_Expert_Physiotherapy target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBack = null;
    target.back = null;
    target.img = null;
    target.titile = null;
    target.rlBack = null;
    target.txtCustomerName = null;
    target.txtCustomerPhone = null;
    target.layCustomer = null;
    target.txtRight = null;
    target.tvDoctorName = null;
    target.tvDoctorAddress = null;
    target.tvDoctorTel = null;
    target.rlTimepick = null;
    target.tvTime = null;
    target.ivArrow1 = null;
    target.tvTitleCheck = null;
    target.editText = null;
    target.gridview1 = null;
    target.tvImageCheck = null;
    target.tvSubmit = null;

    // Each listener captures the activity, so it is removed before the view reference is dropped;
    // otherwise the view would keep the activity reachable.
    actionBackView.setOnClickListener(null);
    actionBackView = null;
    titileView.setOnClickListener(null);
    titileView = null;
    rlTimepickView.setOnClickListener(null);
    rlTimepickView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
