/*
 * Attaches the views of the invoice details screen to fields of Activity_Invoice_Details and wires
 * the back area to the activity's back method; unbind clears each of those fields and detaches
 * that listener. action_back is the only clickable view here, so it is the only view whose
 * reference this object keeps. The constructor expects every listed id to exist under the given
 * root with the stated widget type. A missing id or a type mismatch throws IllegalStateException
 * partway through construction, after the earlier fields have already been assigned. unbind nulls
 * exactly the fields the constructor sets, so a field added in one place needs a matching line in
 * the other.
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
 * Refers to the activity between construction and unbind and is null afterwards, which is how
 * unbind detects a repeated call.
 */
public class Activity_Invoice_Details_ViewBinding implements Unbinder {
  private Activity_Invoice_Details target;

  /**
   * Kept only so unbind can remove the back listener.
   */
  private View actionBackView;

  @UiThread
  public Activity_Invoice_Details_ViewBinding(Activity_Invoice_Details target) {
    // Roots the lookups at the window's decor view, so call this only after the content view has
    // been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Activity_Invoice_Details_ViewBinding(final Activity_Invoice_Details target, View source) {
    this.target = target;

    View view;
    // The error text names both the field and the handler, so a missing action_back id is reported
    // against both bindings.
    view = Utils.findRequiredView(source, R.id.action_back, "field 'actionBack' and method 'back'");
    target.actionBack = Utils.castView(view, R.id.action_back, "field 'actionBack'", RelativeLayout.class);
    actionBackView = view;
    // Forwards the clicked view to target.back. It reaches the activity through the captured
    // constructor argument, which is unaffected when unbind resets this.target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back(p0);
      }
    });
    // The remaining views are plain field bindings with no handler; findRequiredViewAsType looks
    // up the id and checks the widget type in one call.
    target.txtRight = Utils.findRequiredViewAsType(source, R.id.txt_right, "field 'txtRight'", TextView.class);
    target.layImg = Utils.findRequiredViewAsType(source, R.id.lay_img, "field 'layImg'", LinearLayout.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txtTime'", TextView.class);
    target.txtOrderTime = Utils.findRequiredViewAsType(source, R.id.txt_order_time, "field 'txtOrderTime'", TextView.class);
    target.txtNumber = Utils.findRequiredViewAsType(source, R.id.txt_number, "field 'txtNumber'", TextView.class);
    target.txtType = Utils.findRequiredViewAsType(source, R.id.txt_type, "field 'txtType'", TextView.class);
    target.txtCode = Utils.findRequiredViewAsType(source, R.id.txt_code, "field 'txtCode'", TextView.class);
    target.txtTitle1 = Utils.findRequiredViewAsType(source, R.id.txt_title1, "field 'txtTitle1'", TextView.class);
    target.txtCompany = Utils.findRequiredViewAsType(source, R.id.txt_company, "field 'txtCompany'", TextView.class);
    target.txtTitle2 = Utils.findRequiredViewAsType(source, R.id.txt_title2, "field 'txtTitle2'", TextView.class);
    target.txtPhone = Utils.findRequiredViewAsType(source, R.id.txt_phone, "field 'txtPhone'", TextView.class);
    target.txtTitle3 = Utils.findRequiredViewAsType(source, R.id.txt_title3, "field 'txtTitle3'", TextView.class);
    target.txtCompanyAddress = Utils.findRequiredViewAsType(source, R.id.txt_company_address, "field 'txtCompanyAddress'", TextView.class);
    target.txtTitle4 = Utils.findRequiredViewAsType(source, R.id.txt_title4, "field 'txtTitle4'", TextView.class);
    target.txtBankName = Utils.findRequiredViewAsType(source, R.id.txt_bank_name, "field 'txtBankName'", TextView.class);
    target.txtBankAccountNumber = Utils.findRequiredViewAsType(source, R.id.txt_bank_account_number, "field 'txtBankAccountNumber'", TextView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtCall = Utils.findRequiredViewAsType(source, R.id.txt_call, "field 'txtCall'", TextView.class);
    target.txtBack = Utils.findRequiredViewAsType(source, R.id.txt_back, "field 'txtBack'", TextView.class);
    target.layBank = Utils.findRequiredViewAsType(source, R.id.lay_bank, "field 'layBank'", LinearLayout.class);
    target.layEmails = Utils.findRequiredViewAsType(source, R.id.lay_emails, "field 'layEmails'", LinearLayout.class);
    target.layBank1 = Utils.findRequiredViewAsType(source, R.id.lay_bank1, "field 'layBank1'", LinearLayout.class);
    target.layBank3 = Utils.findRequiredViewAsType(source, R.id.lay_bank3, "field 'layBank3'", LinearLayout.class);
    target.layBank4 = Utils.findRequiredViewAsType(source, R.id.lay_bank4, "field 'layBank4'", LinearLayout.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.txtStatus = Utils.findRequiredViewAsType(source, R.id.txt_status, "field 'txtStatus'", TextView.class);
    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txtAddress'", TextView.class);
    target.txtDesc = Utils.findRequiredViewAsType(source, R.id.txt_desc, "field 'txtDesc'", TextView.class);
    target.titile = Utils.findRequiredViewAsType(source, R.id.titile, "field 'titile'", TextView.class);
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.tvImageCheck = Utils.findRequiredViewAsType(source, R.id.tv_image_check, "field 'tvImageCheck'", ImageView.class);
    target.tvTitleCheck = Utils.findRequiredViewAsType(source, R.id.tv_title_check, "field 'tvTitleCheck'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Activity_Invoice_Details target = this.target;
    // Guards against a second unbind, because target is set to null right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all thirty-three fields that the constructor assigned, in the same order they were
    // bound.
    target.actionBack = null;
    target.txtRight = null;
    target.layImg = null;
    target.txtTime = null;
    target.txtOrderTime = null;
    target.txtNumber = null;
    target.txtType = null;
    target.txtCode = null;
    target.txtTitle1 = null;
    target.txtCompany = null;
    target.txtTitle2 = null;
    target.txtPhone = null;
    target.txtTitle3 = null;
    target.txtCompanyAddress = null;
    target.txtTitle4 = null;
    target.txtBankName = null;
    target.txtBankAccountNumber = null;
    target.txtTitle = null;
    target.txtCall = null;
    target.txtBack = null;
    target.layBank = null;
    target.layEmails = null;
    target.layBank1 = null;
    target.layBank3 = null;
    target.layBank4 = null;
    target.back = null;
    target.txtStatus = null;
    target.txtAddress = null;
    target.txtDesc = null;
    target.titile = null;
    target.rlBack = null;
    target.tvImageCheck = null;
    target.tvTitleCheck = null;

    // Without this, the back view's listener would keep the activity reachable after unbind.
    actionBackView.setOnClickListener(null);
    actionBackView = null;
  }
}
