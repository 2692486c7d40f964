/*
 * Binds the views of an Activity_ConfirmOrder screen into the activity's fields and routes six of
 * them to its click methods. The constructor performs every lookup up front, and unbind clears the
 * fields and removes the listeners. Only the six clickable views are kept here, so their listeners
 * can be detached after the activity's fields are nulled. A missing id or a wrong view type makes
 * binding fail immediately with an exception.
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

public class Activity_ConfirmOrder_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind. A null value means the bindings were already cleared.
   */
  private Activity_ConfirmOrder target;

  /**
   * This and the next five fields keep the clickable views only so unbind can remove their
   * listeners.
   */
  private View view2131296316;

  private View view2131298437;

  private View view2131297140;

  private View view2131297944;

  private View view2131297044;

  private View view2131298045;

  @UiThread
  public Activity_ConfirmOrder_ViewBinding(Activity_ConfirmOrder target) {
    // Binding from the decor view covers the whole window, so it should follow setting the content
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Activity_ConfirmOrder_ViewBinding(final Activity_ConfirmOrder target, View source) {
    this.target = target;

    View view;
    // The quoted description becomes part of the error if this id is missing or the view is not an
    // ImageView.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    // This is the find, cast and store sequence used for clickable views. The untyped view is kept
    // in view2131296316, and the typed one goes into the activity field.
    view = Utils.findRequiredView(source, R.id.action_back, "field 'actionBack' and method 'action_back'");
    target.actionBack = Utils.castView(view, R.id.action_back, "field 'actionBack'", RelativeLayout.class);
    view2131296316 = view;
    // The debouncing listener suppresses rapid repeat taps, so action_back is not called twice for
    // one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.action_back(p0);
      }
    });
    target.txtBack = Utils.findRequiredViewAsType(source, R.id.txt_back, "field 'txtBack'", TextView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.titile = Utils.findRequiredViewAsType(source, R.id.titile, "field 'titile'", TextView.class);
    target.txtRight = Utils.findRequiredViewAsType(source, R.id.txt_right, "field 'txtRight'", TextView.class);
    target.txtCall = Utils.findRequiredViewAsType(source, R.id.txt_call, "field 'txtCall'", TextView.class);
    target.tvTitleCheck = Utils.findRequiredViewAsType(source, R.id.tv_title_check, "field 'tvTitleCheck'", TextView.class);
    target.tvImageCheck = Utils.findRequiredViewAsType(source, R.id.tv_image_check, "field 'tvImageCheck'", ImageView.class);
    target.layImg = Utils.findRequiredViewAsType(source, R.id.lay_img, "field 'layImg'", LinearLayout.class);
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.txtType = Utils.findRequiredViewAsType(source, R.id.txt_type, "field 'txtType'", TextView.class);
    target.txtDepartment = Utils.findRequiredViewAsType(source, R.id.txt_department, "field 'txtDepartment'", TextView.class);
    target.txtAboutMoney = Utils.findRequiredViewAsType(source, R.id.txt_about_money, "field 'txtAboutMoney'", TextView.class);
    target.txtSeeName = Utils.findRequiredViewAsType(source, R.id.txt_see_name, "field 'txtSeeName'", TextView.class);
    target.txtPhone = Utils.findRequiredViewAsType(source, R.id.txt_phone, "field 'txtPhone'", TextView.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txtTime'", TextView.class);
    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txtAddress'", TextView.class);
    target.tvCouponNum = Utils.findRequiredViewAsType(source, R.id.tv_coupon_num, "field 'tvCouponNum'", TextView.class);
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
    // A tap on rl_youhuiquan calls rlYouhuiquan with the tapped view.
    view = Utils.findRequiredView(source, R.id.rl_youhuiquan, "field 'rlYouhuiquan' and method 'rlYouhuiquan'");
    target.rlYouhuiquan = Utils.castView(view, R.id.rl_youhuiquan, "field 'rlYouhuiquan'", LinearLayout.class);
    view2131298437 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rlYouhuiquan(p0);
      }
    });
    target.tvIntegralNum = Utils.findRequiredViewAsType(source, R.id.tv_integral_num, "field 'tvIntegralNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_integral, "field 'imgIntegral' and method 'img_integral'");
    target.imgIntegral = Utils.castView(view, R.id.img_integral, "field 'imgIntegral'", ImageView.class);
    view2131297140 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.img_integral(p0);
      }
    });
    target.rlJifen = Utils.findRequiredViewAsType(source, R.id.rl_jifen, "field 'rlJifen'", LinearLayout.class);
    target.tvInvoice = Utils.findRequiredViewAsType(source, R.id.tv_invoice, "field 'tvInvoice'", TextView.class);
    target.payStyle = Utils.findRequiredViewAsType(source, R.id.pay_style, "field 'payStyle'", TextView.class);
    target.layAppointment = Utils.findRequiredViewAsType(source, R.id.lay_appointment, "field 'layAppointment'", LinearLayout.class);
    target.tvFinalPrice = Utils.findRequiredViewAsType(source, R.id.tv_final_price, "field 'tvFinalPrice'", TextView.class);
    // tv_pay and lay_pay below each call a separate handler, tv_pay and lay_pay respectively.
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'tv_pay'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    view2131297944 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_pay(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_pay, "field 'layPay' and method 'lay_pay'");
    target.layPay = Utils.castView(view, R.id.lay_pay, "field 'layPay'", LinearLayout.class);
    view2131297044 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lay_pay(p0);
      }
    });
    // lay1 is bound as a plain field with no click handler.
    target.lay1 = Utils.findRequiredViewAsType(source, R.id.lay1, "field 'lay1'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.lay_invoice, "field 'layInvoice' and method 'lay_invoice'");
    target.layInvoice = Utils.castView(view, R.id.lay_invoice, "field 'layInvoice'", LinearLayout.class);
    view2131298045 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lay_invoice(p0);
      }
    });
    // The last three views are display-only fields with no listeners.
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.txtHospital = Utils.findRequiredViewAsType(source, R.id.txt_hospital, "field 'txtHospital'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Activity_ConfirmOrder target = this.target;
    // A repeated unbind call throws here instead of running a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This list mirrors every field assignment in the constructor, and it must be kept in step
    // when views are added or removed.
    target.back = null;
    target.actionBack = null;
    target.txtBack = null;
    target.txtTitle = null;
    target.titile = null;
    target.txtRight = null;
    target.txtCall = null;
    target.tvTitleCheck = null;
    target.tvImageCheck = null;
    target.layImg = null;
    target.rlBack = null;
    target.txtType = null;
    target.txtDepartment = null;
    target.txtAboutMoney = null;
    target.txtSeeName = null;
    target.txtPhone = null;
    target.txtTime = null;
    target.txtAddress = null;
    target.tvCouponNum = null;
    target.tvCoupon = null;
    target.rlYouhuiquan = null;
    target.tvIntegralNum = null;
    target.imgIntegral = null;
    target.rlJifen = null;
    target.tvInvoice = null;
    target.payStyle = null;
    target.layAppointment = null;
    target.tvFinalPrice = null;
    target.tvPay = null;
    target.layPay = null;
    target.lay1 = null;
    target.layInvoice = null;
    target.txtName = null;
    target.tvPhone = null;
    target.txtHospital = null;

    // Each click listener is detached and its stored view released, so nothing here still
    // references the activity or its views.
    view2131296316.setOnClickListener(null);
    view2131296316 = null;
    view2131298437.setOnClickListener(null);
    view2131298437 = null;
    view2131297140.setOnClickListener(null);
    view2131297140 = null;
    view2131297944.setOnClickListener(null);
    view2131297944 = null;
    view2131297044.setOnClickListener(null);
    view2131297044 = null;
    view2131298045.setOnClickListener(null);
    view2131298045 = null;
  }
}
