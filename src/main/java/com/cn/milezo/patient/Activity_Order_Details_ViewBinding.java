/*
 * Binds the order-details screen's views to fields of Activity_Order_Details and wires two click
 * handlers, then undoes all of it on unbind. The constructor looks up each view by resource id
 * under a root view and writes it straight into the activity's fields, so the activity must not
 * read those fields before a binding object exists. Two views, the back area and the invoice-look
 * text, also get debounced click listeners that forward to the activity's action_back and
 * txt_invoice_look methods. The binding keeps the activity and those two views, and unbind() nulls
 * every field it set and detaches both listeners, after which it can't be used again.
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

/**
 * Implements Butter Knife's Unbinder, so the owner can release all bindings through one unbind()
 * call without knowing which fields were set.
 */
public class Activity_Order_Details_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind(); a null value marks the binding as already released
   * and makes a second unbind() throw.
   */
  private Activity_Order_Details target;

  /**
   * Kept only so unbind() can detach the click listener, since the activity's field for this view
   * is nulled separately.
   */
  private View actionBackView;
  private View txtInvoiceLookView;

  @UiThread
  public Activity_Order_Details_ViewBinding(Activity_Order_Details target) {
    // Uses the window's decor view as the search root, so every id below must exist somewhere in
    // the activity's whole view hierarchy; this needs the content view to be set before
    // construction.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Activity_Order_Details_ViewBinding(final Activity_Order_Details target, View source) {
    // Stored before any lookup so unbind() has the same reference to clear later.
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException if the id isn't found under source or
    // the view isn't the given class, so one missing or retyped view in the layout fails the whole
    // binding at construction.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    // Fetched as a plain View first because this one reference serves three uses: the typed field,
    // the stored listener view, and the listener itself.
    view = Utils.findRequiredView(source, R.id.action_back, "field 'actionBack' and method 'action_back'");
    target.actionBack = Utils.castView(view, R.id.action_back, "field 'actionBack'", RelativeLayout.class);
    actionBackView = view;
    // The debouncing listener drops further clicks until a re-enable posted to the main thread
    // runs, so a rapid double tap calls action_back only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view through, which here is always the action_back view.
        target.action_back(p0);
      }
    });
    // From here the remaining fields are pure lookups with no listeners, so unbind() only has to
    // null them.
    target.txtBack = Utils.findRequiredViewAsType(source, R.id.txt_back, "field 'txtBack'", TextView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.titile = Utils.findRequiredViewAsType(source, R.id.titile, "field 'titile'", TextView.class);
    target.txtRight = Utils.findRequiredViewAsType(source, R.id.txt_right, "field 'txtRight'", TextView.class);
    target.txtCall = Utils.findRequiredViewAsType(source, R.id.txt_call, "field 'txtCall'", TextView.class);
    target.tvTitleCheck = Utils.findRequiredViewAsType(source, R.id.tv_title_check, "field 'tvTitleCheck'", TextView.class);
    target.tvImageCheck = Utils.findRequiredViewAsType(source, R.id.tv_image_check, "field 'tvImageCheck'", ImageView.class);
    target.layImg = Utils.findRequiredViewAsType(source, R.id.lay_img, "field 'layImg'", LinearLayout.class);
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.txtStatus = Utils.findRequiredViewAsType(source, R.id.txt_status, "field 'txtStatus'", TextView.class);
    target.txtType = Utils.findRequiredViewAsType(source, R.id.txt_type, "field 'txtType'", TextView.class);
    target.txtDepartment = Utils.findRequiredViewAsType(source, R.id.txt_department, "field 'txtDepartment'", TextView.class);
    target.txtAboutMoney = Utils.findRequiredViewAsType(source, R.id.txt_about_money, "field 'txtAboutMoney'", TextView.class);
    target.txtSeeName = Utils.findRequiredViewAsType(source, R.id.txt_see_name, "field 'txtSeeName'", TextView.class);
    target.txtPhone = Utils.findRequiredViewAsType(source, R.id.txt_phone, "field 'txtPhone'", TextView.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txtTime'", TextView.class);
    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txtAddress'", TextView.class);
    target.txtTotalPrice = Utils.findRequiredViewAsType(source, R.id.txt_total_price, "field 'txtTotalPrice'", TextView.class);
    target.txtCoupon = Utils.findRequiredViewAsType(source, R.id.txt_Coupon, "field 'txtCoupon'", TextView.class);
    target.txtIntegral = Utils.findRequiredViewAsType(source, R.id.txt_integral, "field 'txtIntegral'", TextView.class);
    target.txtPrice = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'txtPrice'", TextView.class);
    target.txtInvoiceType = Utils.findRequiredViewAsType(source, R.id.txt_invoice_type, "field 'txtInvoiceType'", TextView.class);
    // Same pattern as the back view: one lookup feeds the typed field, the stored view and the
    // click handler.
    view = Utils.findRequiredView(source, R.id.txt_invoice_look, "field 'txtInvoiceLook' and method 'txt_invoice_look'");
    target.txtInvoiceLook = Utils.castView(view, R.id.txt_invoice_look, "field 'txtInvoiceLook'", TextView.class);
    txtInvoiceLookView = view;
    // Debounced like the back listener, so quick repeat taps on the invoice-look text reach
    // txt_invoice_look once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.txt_invoice_look(p0);
      }
    });
    target.txtInvoiceTitle = Utils.findRequiredViewAsType(source, R.id.txt_invoice_title, "field 'txtInvoiceTitle'", TextView.class);
    target.txtOrderNumber = Utils.findRequiredViewAsType(source, R.id.txt_order_number, "field 'txtOrderNumber'", TextView.class);
    target.txtOrderTime = Utils.findRequiredViewAsType(source, R.id.txt_order_time, "field 'txtOrderTime'", TextView.class);
    target.txtPayMode = Utils.findRequiredViewAsType(source, R.id.txt_pay_mode, "field 'txtPayMode'", TextView.class);
    target.txtPayTime = Utils.findRequiredViewAsType(source, R.id.txt_pay_time, "field 'txtPayTime'", TextView.class);
    target.txtSeeDoctor = Utils.findRequiredViewAsType(source, R.id.txt_see_doctor, "field 'txtSeeDoctor'", TextView.class);
    target.txtStartTime = Utils.findRequiredViewAsType(source, R.id.txt_start_time, "field 'txtStartTime'", TextView.class);
    target.txtCaseTime = Utils.findRequiredViewAsType(source, R.id.txt_case_time, "field 'txtCaseTime'", TextView.class);
    // btn1 to btn3 are bound as TextView and get no listener here; any click handling for them has
    // to be set by the activity itself.
    target.btn1 = Utils.findRequiredViewAsType(source, R.id.btn1, "field 'btn1'", TextView.class);
    target.btn2 = Utils.findRequiredViewAsType(source, R.id.btn2, "field 'btn2'", TextView.class);
    target.btn3 = Utils.findRequiredViewAsType(source, R.id.btn3, "field 'btn3'", TextView.class);
    target.layTitle = Utils.findRequiredViewAsType(source, R.id.lay_title, "field 'layTitle'", LinearLayout.class);
    target.layInvoice = Utils.findRequiredViewAsType(source, R.id.lay_invoice, "field 'layInvoice'", LinearLayout.class);
    target.layPay = Utils.findRequiredViewAsType(source, R.id.lay_pay, "field 'layPay'", LinearLayout.class);
    target.layLook = Utils.findRequiredViewAsType(source, R.id.lay_look, "field 'layLook'", LinearLayout.class);
    target.layBottom = Utils.findRequiredViewAsType(source, R.id.lay_bottom, "field 'layBottom'", LinearLayout.class);
    target.txtInvoicePhone = Utils.findRequiredViewAsType(source, R.id.txt_invoice_phone, "field 'txtInvoicePhone'", TextView.class);
    target.layInvoicePhone = Utils.findRequiredViewAsType(source, R.id.lay_invoice_phone, "field 'layInvoicePhone'", LinearLayout.class);
    target.txtInvoiceMails = Utils.findRequiredViewAsType(source, R.id.txt_invoice_mails, "field 'txtInvoiceMails'", TextView.class);
    target.txtInvoiceMails1 = Utils.findRequiredViewAsType(source, R.id.txt_invoice_mails1, "field 'txtInvoiceMails1'", TextView.class);
    target.layInvoiceMails = Utils.findRequiredViewAsType(source, R.id.lay_invoice_mails, "field 'layInvoiceMails'", LinearLayout.class);
    target.txtDoctorName = Utils.findRequiredViewAsType(source, R.id.txt_doctor_name, "field 'txtDoctorName'", TextView.class);
    target.layDoctorName = Utils.findRequiredViewAsType(source, R.id.lay_doctor_name, "field 'layDoctorName'", LinearLayout.class);
    target.layPhone = Utils.findRequiredViewAsType(source, R.id.lay_phone, "field 'layPhone'", LinearLayout.class);
    target.layCoupon = Utils.findRequiredViewAsType(source, R.id.lay_coupon, "field 'layCoupon'", LinearLayout.class);
    target.layIntegral = Utils.findRequiredViewAsType(source, R.id.lay_integral, "field 'layIntegral'", LinearLayout.class);
    target.layTime = Utils.findRequiredViewAsType(source, R.id.lay_time, "field 'layTime'", LinearLayout.class);
    target.layStartTime = Utils.findRequiredViewAsType(source, R.id.lay_start_time, "field 'layStartTime'", LinearLayout.class);
    target.layCaseTime = Utils.findRequiredViewAsType(source, R.id.lay_case_time, "field 'layCaseTime'", LinearLayout.class);
    target.txtHospital = Utils.findRequiredViewAsType(source, R.id.txt_hospital, "field 'txtHospital'", TextView.class);
    // Bound with findRequiredView and no cast, so the field only needs to be a View and any view
    // type with this id is accepted.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.laySeeLook = Utils.findRequiredViewAsType(source, R.id.lay_see_look, "field 'laySeeLook'", LinearLayout.class);
    target.layMoney = Utils.findRequiredViewAsType(source, R.id.lay_money, "field 'layMoney'", LinearLayout.class);
  }

  /**
   * Must be called on the UI thread, and subclasses that override it must call this version so the
   * fields and listeners here are still released.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the guard and the nulling below work on one reference even after the
    // field is cleared.
    Activity_Order_Details target = this.target;
    // A second unbind() lands here, because the first call set this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the binding marks itself released before any field is touched.
    this.target = null;

    // Nulling every bound field drops the activity's references to views from the bound hierarchy;
    // using any of these fields after unbind() gives a NullPointerException.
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
    target.txtStatus = null;
    target.txtType = null;
    target.txtDepartment = null;
    target.txtAboutMoney = null;
    target.txtSeeName = null;
    target.txtPhone = null;
    target.txtTime = null;
    target.txtAddress = null;
    target.txtTotalPrice = null;
    target.txtCoupon = null;
    target.txtIntegral = null;
    target.txtPrice = null;
    target.txtInvoiceType = null;
    target.txtInvoiceLook = null;
    target.txtInvoiceTitle = null;
    target.txtOrderNumber = null;
    target.txtOrderTime = null;
    target.txtPayMode = null;
    target.txtPayTime = null;
    target.txtSeeDoctor = null;
    target.txtStartTime = null;
    target.txtCaseTime = null;
    target.btn1 = null;
    target.btn2 = null;
    target.btn3 = null;
    target.layTitle = null;
    target.layInvoice = null;
    target.layPay = null;
    target.layLook = null;
    target.layBottom = null;
    target.txtInvoicePhone = null;
    target.layInvoicePhone = null;
    target.txtInvoiceMails = null;
    target.txtInvoiceMails1 = null;
    target.layInvoiceMails = null;
    target.txtDoctorName = null;
    target.layDoctorName = null;
    target.layPhone = null;
    target.layCoupon = null;
    target.layIntegral = null;
    target.layTime = null;
    target.layStartTime = null;
    target.layCaseTime = null;
    target.txtHospital = null;
    target.view1 = null;
    target.laySeeLook = null;
    target.layMoney = null;

    // The anonymous listeners capture the final target parameter, so detaching them stops a view
    // that outlives the activity from keeping the activity reachable and from calling action_back
    // or txt_invoice_look after unbind.
    actionBackView.setOnClickListener(null);
    // Cleared along with the listener so the binding itself no longer refers to the view.
    actionBackView = null;
    txtInvoiceLookView.setOnClickListener(null);
    txtInvoiceLookView = null;
  }
}
