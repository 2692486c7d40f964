/*
 * Binds the Activity_Order_Detail layout's views to that activity's fields, sends clicks on seven
 * of them to its onViewClicked, then reverses all of it in unbind. The clickable views are the
 * cancel, down, eval and pay texts, the phone row, the phone icon, and the back area. Each is also
 * stored here, because unbind must detach its listener after the activity's fields are nulled.
 * Every other view, including txt_call, is bound to a field without a listener. Any missing or
 * mistyped view aborts construction with an exception.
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

public class Activity_Order_Detail_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null value means the bindings have already been cleared.
   */
  private Activity_Order_Detail target;

  /**
   * This and the six view fields below are held only so unbind can remove the matching listener.
   */
  private View tvCancelView;

  private View tvDownView;

  private View tvEvalView;

  private View tvPayView;

  private View rlBtnTelView;

  private View ivTelView;

  private View actionBackView;

  @UiThread
  public Activity_Order_Detail_ViewBinding(Activity_Order_Detail target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Activity_Order_Detail_ViewBinding(final Activity_Order_Detail target, View source) {
    this.target = target;

    View view;
    // Each typed lookup throws if the id is absent or the view is not of the stated class. The
    // quoted text is used only in that message.
    target.titile = Utils.findRequiredViewAsType(source, R.id.titile, "field 'titile'", TextView.class);
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    target.tvGold = Utils.findRequiredViewAsType(source, R.id.tv_gold, "field 'tvGold'", TextView.class);
    target.relBackDe = Utils.findRequiredViewAsType(source, R.id.rel_back_de, "field 'relBackDe'", RelativeLayout.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    // Clickable views are found untyped and cast into the field, and the same object then gets the
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    // Debounced: clicks after the first are dropped until the posted reset runs, so a double tap
    // on cancel reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_down, "field 'tvDown' and method 'onViewClicked'");
    target.tvDown = Utils.castView(view, R.id.tv_down, "field 'tvDown'", TextView.class);
    tvDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    // All seven listeners pass the clicked view itself, so onViewClicked has to tell the targets
    // apart from that argument.
    view = Utils.findRequiredView(source, R.id.tv_eval, "field 'tvEval' and method 'onViewClicked'");
    target.tvEval = Utils.castView(view, R.id.tv_eval, "field 'tvEval'", TextView.class);
    tvEvalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layEval = Utils.findRequiredViewAsType(source, R.id.lay_eval, "field 'layEval'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    tvPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llPay = Utils.findRequiredViewAsType(source, R.id.ll_pay, "field 'llPay'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
    target.tvShenfenzheng = Utils.findRequiredViewAsType(source, R.id.tv_shenfenzheng, "field 'tvShenfenzheng'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvChange = Utils.findRequiredViewAsType(source, R.id.tv_change, "field 'tvChange'", TextView.class);
    // Field names such as tv_createtime keep the activity's own spelling; the binding only has to
    // match them.
    target.tv_createtime = Utils.findRequiredViewAsType(source, R.id.tv_createtime, "field 'tv_createtime'", TextView.class);
    target.tv_order_liushuihao = Utils.findRequiredViewAsType(source, R.id.tv_order_liushuihao, "field 'tv_order_liushuihao'", TextView.class);
    // The field name differs from the id: tv_oder_id is filled from R.id.tv_order_id, so renaming
    // either one means updating this line.
    target.tv_oder_id = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tv_oder_id'", TextView.class);
    // The phone row and the phone icon are separate click targets. A tap is handled by whichever
    // view receives it, and both call onViewClicked.
    view = Utils.findRequiredView(source, R.id.rl_btn_tel, "field 'rlBtnTel' and method 'onViewClicked'");
    target.rlBtnTel = Utils.castView(view, R.id.rl_btn_tel, "field 'rlBtnTel'", RelativeLayout.class);
    rlBtnTelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_tel, "field 'ivTel' and method 'onViewClicked'");
    target.ivTel = Utils.castView(view, R.id.iv_tel, "field 'ivTel'", ImageView.class);
    ivTelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.orderType = Utils.findRequiredViewAsType(source, R.id.order_type, "field 'orderType'", TextView.class);
    target.tvYouhuiquan = Utils.findRequiredViewAsType(source, R.id.tv_youhuiquan, "field 'tvYouhuiquan'", TextView.class);
    // Typed as LinearLayout despite the rl_ prefix; the lookup fails if the layout's view is not a
    // LinearLayout.
    target.rl_address = Utils.findRequiredViewAsType(source, R.id.rl_address, "field 'rl_address'", LinearLayout.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    // The back area is looked up late in the sequence but is wired the same way as the other
    // clickable views.
    view = Utils.findRequiredView(source, R.id.action_back, "field 'actionBack' and method 'onViewClicked'");
    target.actionBack = Utils.castView(view, R.id.action_back, "field 'actionBack'", RelativeLayout.class);
    actionBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    // Bound as a plain field; no click listener is attached to it here.
    target.txt_call = Utils.findRequiredViewAsType(source, R.id.txt_call, "field 'txt_call'", TextView.class);
    target.txtDoctorNameLabel = Utils.findRequiredViewAsType(source, R.id.txt_doctor_name_label, "field 'txtDoctorNameLabel'", TextView.class);
    target.txtServerTime = Utils.findRequiredViewAsType(source, R.id.txt_server_time, "field 'txtServerTime'", TextView.class);
    target.txtObjectName = Utils.findRequiredViewAsType(source, R.id.txt_object_name, "field 'txtObjectName'", TextView.class);
    target.layDoctorDesc = Utils.findRequiredViewAsType(source, R.id.lay_doctor_desc, "field 'layDoctorDesc'", LinearLayout.class);
    target.tvDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'tvDoctorName'", TextView.class);
    target.tvDoctorAddress = Utils.findRequiredViewAsType(source, R.id.tv_doctor_address, "field 'tvDoctorAddress'", TextView.class);
    target.tvDoctorTel = Utils.findRequiredViewAsType(source, R.id.tv_doctor_tel, "field 'tvDoctorTel'", TextView.class);
    target.tvTitleCheck = Utils.findRequiredViewAsType(source, R.id.tv_title_check, "field 'tvTitleCheck'", TextView.class);
    // This is the last lookup. If an earlier one threw, the activity is left with only the fields
    // set before it.
    target.tvImageCheck = Utils.findRequiredViewAsType(source, R.id.tv_image_check, "field 'tvImageCheck'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Activity_Order_Detail target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind stops at the check above.
    this.target = null;

    // Nulling every view field lets the views be collected even if the activity object is kept.
    target.titile = null;
    target.rlBack = null;
    target.tvOrderTime = null;
    target.tvPayType = null;
    target.tvGold = null;
    target.relBackDe = null;
    target.tvOrderStatus = null;
    target.tvCancel = null;
    target.tvDown = null;
    target.rlBottom = null;
    target.tvEval = null;
    target.layEval = null;
    target.tvPay = null;
    target.llPay = null;
    target.tvName = null;
    target.tvTel = null;
    target.tvShenfenzheng = null;
    target.tvAddress = null;
    target.tvChange = null;
    target.tv_createtime = null;
    target.tv_order_liushuihao = null;
    target.tv_oder_id = null;
    target.rlBtnTel = null;
    target.ivTel = null;
    target.orderType = null;
    target.tvYouhuiquan = null;
    target.rl_address = null;
    target.back = null;
    target.actionBack = null;
    target.tvMsg = null;
    target.txt_call = null;
    target.txtDoctorNameLabel = null;
    target.txtServerTime = null;
    target.txtObjectName = null;
    target.layDoctorDesc = null;
    target.tvDoctorName = null;
    target.tvDoctorAddress = null;
    target.tvDoctorTel = null;
    target.tvTitleCheck = null;
    target.tvImageCheck = null;

    // Each kept view loses its listener, which captures the activity, before its reference is
    // dropped.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvDownView.setOnClickListener(null);
    tvDownView = null;
    tvEvalView.setOnClickListener(null);
    tvEvalView = null;
    tvPayView.setOnClickListener(null);
    tvPayView = null;
    rlBtnTelView.setOnClickListener(null);
    rlBtnTelView = null;
    ivTelView.setOnClickListener(null);
    ivTelView = null;
    actionBackView.setOnClickListener(null);
    actionBackView = null;
  }
}
