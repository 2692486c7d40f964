/*
 * Connects the payment screen's views to an Activity_Order_Pay and forwards clicks on five of them
 * to its onViewClicked. The constructor resolves every view ID under a root view, casts it to the
 * widget type of the matching activity field and assigns it. The back bar, the two payment-method
 * buttons, the integral row and the coupon row are also kept here as raw Views and given a
 * debouncing click listener. unbind() may be called once: it clears every assigned field, then
 * removes the five listeners and drops those views.
 */
package com.cn.milezo.patient;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class Activity_Order_Pay_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound; unbind() sets it to null and uses that to reject a repeated call.
   */
  private Activity_Order_Pay target;

  /**
   * This and the four fields below exist only so unbind() can detach the listeners it attached.
   */
  private View actionBackView;

  private View rlBtnPayAliView;

  private View rlBtnPayWxView;

  private View rlJifenView;

  private View rlYouhuiquanView;

  @UiThread
  public Activity_Order_Pay_ViewBinding(Activity_Order_Pay target) {
    // Searches the whole window from the decor view, so the layout must already be installed
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Activity_Order_Pay_ViewBinding(final Activity_Order_Pay target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException with the quoted field name if the ID is
    // missing or the widget is of another type, so layout mismatches fail at bind time, not on
    // first use.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    // Clickable views are looked up as plain View, cast separately and then stored uncast, because
    // that reference is the one unbind() later clears.
    view = Utils.findRequiredView(source, R.id.action_back, "field 'actionBack' and method 'onViewClicked'");
    target.actionBack = Utils.castView(view, R.id.action_back, "field 'actionBack'", RelativeLayout.class);
    actionBackView = view;
    // The debouncing listener drops a click that follows another before the main thread re-enables
    // clicks, so a quick double tap gives one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards the clicked view to the same method; the view passed in is what
        // separates back, either pay button, integral and coupon clicks.
        target.onViewClicked(p0);
      }
    });
    target.txtRight = Utils.findRequiredViewAsType(source, R.id.txt_right, "field 'txtRight'", TextView.class);
    target.tvTitleCheck = Utils.findRequiredViewAsType(source, R.id.tv_title_check, "field 'tvTitleCheck'", TextView.class);
    target.tvImageCheck = Utils.findRequiredViewAsType(source, R.id.tv_image_check, "field 'tvImageCheck'", ImageView.class);
    target.titile = Utils.findRequiredViewAsType(source, R.id.titile, "field 'titile'", TextView.class);
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    target.tvCreatetime = Utils.findRequiredViewAsType(source, R.id.tv_createtime, "field 'tvCreatetime'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
    target.ivIntegral = Utils.findRequiredViewAsType(source, R.id.iv_integral, "field 'ivIntegral'", ImageView.class);
    target.ivCkFen = Utils.findRequiredViewAsType(source, R.id.iv_ck_fen, "field 'ivCkFen'", ImageView.class);
    target.rlCkFen = Utils.findRequiredViewAsType(source, R.id.rl_ck_fen, "field 'rlCkFen'", RelativeLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    // The icon and row around each payment button are bound as plain fields only; clicks are
    // attached to the rl_btn_* views, not to these.
    target.ivPayAli = Utils.findRequiredViewAsType(source, R.id.iv_pay_ali, "field 'ivPayAli'", ImageView.class);
    target.rlPayAli = Utils.findRequiredViewAsType(source, R.id.rl_pay_ali, "field 'rlPayAli'", RelativeLayout.class);
    // The payment button takes a listener and keeps its raw view, in the same order as the back
    // bar.
    view = Utils.findRequiredView(source, R.id.rl_btn_pay_ali, "field 'rlBtnPayAli' and method 'onViewClicked'");
    target.rlBtnPayAli = Utils.castView(view, R.id.rl_btn_pay_ali, "field 'rlBtnPayAli'", RelativeLayout.class);
    rlBtnPayAliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivPayWx = Utils.findRequiredViewAsType(source, R.id.iv_pay_wx, "field 'ivPayWx'", ImageView.class);
    target.rlPayWx = Utils.findRequiredViewAsType(source, R.id.rl_pay_wx, "field 'rlPayWx'", RelativeLayout.class);
    // The second payment button follows the same four steps: find, cast, keep and attach a
    // listener.
    view = Utils.findRequiredView(source, R.id.rl_btn_pay_wx, "field 'rlBtnPayWx' and method 'onViewClicked'");
    target.rlBtnPayWx = Utils.castView(view, R.id.rl_btn_pay_wx, "field 'rlBtnPayWx'", RelativeLayout.class);
    rlBtnPayWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvFinalPrice = Utils.findRequiredViewAsType(source, R.id.tv_final_price, "field 'tvFinalPrice'", TextView.class);
    target.tv_time_of_appointment = Utils.findRequiredViewAsType(source, R.id.tv_time_of_appointment, "field 'tv_time_of_appointment'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvYouhuiquan = Utils.findRequiredViewAsType(source, R.id.tv_youhuiquan, "field 'tvYouhuiquan'", TextView.class);
    target.tvYouhuiquanContent = Utils.findRequiredViewAsType(source, R.id.tv_youhuiquan_content, "field 'tvYouhuiquanContent'", TextView.class);
    // The integral row is clickable and tracked for unbind() like the payment buttons.
    view = Utils.findRequiredView(source, R.id.rl_jifen, "field 'rlJifen' and method 'onViewClicked'");
    target.rlJifen = Utils.castView(view, R.id.rl_jifen, "field 'rlJifen'", RelativeLayout.class);
    rlJifenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtDstatus = Utils.findRequiredViewAsType(source, R.id.txt_dstatus, "field 'txtDstatus'", TextView.class);
    target.txtDtime = Utils.findRequiredViewAsType(source, R.id.txt_dtime, "field 'txtDtime'", TextView.class);
    target.txtDoctorDname = Utils.findRequiredViewAsType(source, R.id.txt_doctor_dname, "field 'txtDoctorDname'", TextView.class);
    target.txtVisitDname = Utils.findRequiredViewAsType(source, R.id.txt_visit_dname, "field 'txtVisitDname'", TextView.class);
    target.txtPrescription = Utils.findRequiredViewAsType(source, R.id.txt_prescription, "field 'txtPrescription'", TextView.class);
    target.layAppointment = Utils.findRequiredViewAsType(source, R.id.lay_appointment, "field 'layAppointment'", LinearLayout.class);
    // The coupon row is the last clickable view; its listener forwards to onViewClicked as well.
    view = Utils.findRequiredView(source, R.id.rl_youhuiquan, "field 'rlYouhuiquan' and method 'onViewClicked'");
    target.rlYouhuiquan = Utils.castView(view, R.id.rl_youhuiquan, "field 'rlYouhuiquan'", RelativeLayout.class);
    rlYouhuiquanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
    target.layDrugs = Utils.findRequiredViewAsType(source, R.id.lay_drugs, "field 'layDrugs'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the fields can still be cleared once this.target is nulled.
    Activity_Order_Pay target = this.target;
    // Guards the nulling and listener removal below from running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here, so the activity no longer holds
    // widgets from the window it was bound to.
    target.back = null;
    target.actionBack = null;
    target.txtRight = null;
    target.tvTitleCheck = null;
    target.tvImageCheck = null;
    target.titile = null;
    target.rlBack = null;
    target.tvId = null;
    target.tvCreatetime = null;
    target.tvName = null;
    target.tvTel = null;
    target.ivIntegral = null;
    target.ivCkFen = null;
    target.rlCkFen = null;
    target.tvPrice = null;
    target.ivPayAli = null;
    target.rlPayAli = null;
    target.rlBtnPayAli = null;
    target.ivPayWx = null;
    target.rlPayWx = null;
    target.rlBtnPayWx = null;
    target.tvFinalPrice = null;
    target.tv_time_of_appointment = null;
    target.tvAddress = null;
    target.tvYouhuiquan = null;
    target.tvYouhuiquanContent = null;
    target.rlJifen = null;
    target.txtDstatus = null;
    target.txtDtime = null;
    target.txtDoctorDname = null;
    target.txtVisitDname = null;
    target.txtPrescription = null;
    target.layAppointment = null;
    target.rlYouhuiquan = null;
    target.tvPay = null;
    target.layDrugs = null;

    // The listeners captured the activity, so removing them lets the views stop referencing it;
    // this relies on the constructor having set all five views.
    actionBackView.setOnClickListener(null);
    actionBackView = null;
    rlBtnPayAliView.setOnClickListener(null);
    rlBtnPayAliView = null;
    rlBtnPayWxView.setOnClickListener(null);
    rlBtnPayWxView = null;
    rlJifenView.setOnClickListener(null);
    rlJifenView = null;
    rlYouhuiquanView.setOnClickListener(null);
    rlYouhuiquanView = null;
  }
}
