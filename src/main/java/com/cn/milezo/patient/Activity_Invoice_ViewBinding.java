/*
 * Binds the invoice form of Activity_Invoice. It fills the activity's view fields, including
 * several NoEmojiEditText inputs, and gives eight views a click handler each, one per method on
 * the activity. Because every clickable view has its own method, the activity side needs no switch
 * on the view id. Each clickable view is stored on the activity and is also kept in a field of
 * this object. unbind nulls the activity's fields and then removes and drops those eight
 * listeners. Construction must happen after the content view exists, and unbind may be called only
 * once.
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

public class Activity_Invoice_ViewBinding implements Unbinder {
  private Activity_Invoice target;

  /**
   * The eight View fields starting here match the clickable views one to one; each is set in the
   * constructor and used only by unbind.
   */
  private View actionBackView;

  private View txtConfirmView;

  private View txtOtherView;

  private View txtSpecialView;

  private View txtPersonalView;

  private View txtCompanyView;

  private View edtProvinceView;

  private View txtOrdinaryView;

  @UiThread
  public Activity_Invoice_ViewBinding(Activity_Invoice target) {
    // One-argument form for an activity. It uses the decor view as the root, which contains the
    // layout's ids only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Activity_Invoice_ViewBinding(final Activity_Invoice target, View source) {
    this.target = target;

    View view;
    // Each clickable view follows the same three steps: look it up untyped, cast it into the
    // activity field, then remember it here and attach a debounced listener.
    view = Utils.findRequiredView(source, R.id.action_back, "field 'actionBack' and method 'action_back'");
    target.actionBack = Utils.castView(view, R.id.action_back, "field 'actionBack'", RelativeLayout.class);
    actionBackView = view;
    // Calls target.action_back through the captured final parameter, so the call still works after
    // unbind nulls this.target, unless the listener is removed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.action_back(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_confirm, "field 'txtConfirm' and method 'txt_confirm'");
    target.txtConfirm = Utils.castView(view, R.id.txt_confirm, "field 'txtConfirm'", TextView.class);
    txtConfirmView = view;
    // The debounced listener ignores a click that lands while an earlier debounced click is still
    // pending, so tapping confirm twice quickly calls txt_confirm once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.txt_confirm(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_other, "field 'txtOther' and method 'txt_other'");
    target.txtOther = Utils.castView(view, R.id.txt_other, "field 'txtOther'", TextView.class);
    txtOtherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.txt_other(p0);
      }
    });
    // layRise is only stored and has no listener, so unbind has nothing to detach for it.
    target.layRise = Utils.findRequiredViewAsType(source, R.id.lay_rise, "field 'layRise'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.txt_special, "field 'txtSpecial' and method 'txt_special'");
    target.txtSpecial = Utils.castView(view, R.id.txt_special, "field 'txtSpecial'", TextView.class);
    txtSpecialView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.txt_special(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_personal, "field 'txtPersonal' and method 'txt_personal'");
    target.txtPersonal = Utils.castView(view, R.id.txt_personal, "field 'txtPersonal'", TextView.class);
    txtPersonalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.txt_personal(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_company, "field 'txtCompany' and method 'txt_company'");
    target.txtCompany = Utils.castView(view, R.id.txt_company, "field 'txtCompany'", TextView.class);
    txtCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.txt_company(p0);
      }
    });
    target.layPerson = Utils.findRequiredViewAsType(source, R.id.lay_person, "field 'layPerson'", LinearLayout.class);
    target.layCompany = Utils.findRequiredViewAsType(source, R.id.lay_company, "field 'layCompany'", LinearLayout.class);
    // The cast checks for TextView, so any TextView subclass placed under this id in the layout,
    // an EditText included, passes.
    view = Utils.findRequiredView(source, R.id.edt_province, "field 'edtProvince' and method 'edt_province'");
    target.edtProvince = Utils.castView(view, R.id.edt_province, "field 'edtProvince'", TextView.class);
    edtProvinceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.edt_province(p0);
      }
    });
    // NoEmojiEditText is a class in this package; the typed lookup throws IllegalStateException if
    // the layout puts a different widget under edt_address.
    target.edtAddress = Utils.findRequiredViewAsType(source, R.id.edt_address, "field 'edtAddress'", NoEmojiEditText.class);
    target.laySpecial = Utils.findRequiredViewAsType(source, R.id.lay_special, "field 'laySpecial'", LinearLayout.class);
    target.edPersonMail = Utils.findRequiredViewAsType(source, R.id.ed_person_mail, "field 'edPersonMail'", NoEmojiEditText.class);
    target.edCompanyName = Utils.findRequiredViewAsType(source, R.id.ed_company_name, "field 'edCompanyName'", NoEmojiEditText.class);
    target.edCompanyTaxpayer = Utils.findRequiredViewAsType(source, R.id.ed_company_taxpayer, "field 'edCompanyTaxpayer'", NoEmojiEditText.class);
    view = Utils.findRequiredView(source, R.id.txt_ordinary, "field 'txtOrdinary' and method 'txt_ordinary'");
    target.txtOrdinary = Utils.castView(view, R.id.txt_ordinary, "field 'txtOrdinary'", TextView.class);
    txtOrdinaryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.txt_ordinary(p0);
      }
    });
    target.edSpecialName = Utils.findRequiredViewAsType(source, R.id.ed_special_name, "field 'edSpecialName'", NoEmojiEditText.class);
    target.edSpecialCode = Utils.findRequiredViewAsType(source, R.id.ed_special_code, "field 'edSpecialCode'", NoEmojiEditText.class);
    target.edSpecialPhone = Utils.findRequiredViewAsType(source, R.id.ed_special_phone, "field 'edSpecialPhone'", EditText.class);
    target.edSpecialAddress = Utils.findRequiredViewAsType(source, R.id.ed_special_address, "field 'edSpecialAddress'", NoEmojiEditText.class);
    target.edBankName = Utils.findRequiredViewAsType(source, R.id.ed_bank_name, "field 'edBankName'", NoEmojiEditText.class);
    target.edBankAccountNumber = Utils.findRequiredViewAsType(source, R.id.ed_bank_account_number, "field 'edBankAccountNumber'", NoEmojiEditText.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.titile = Utils.findRequiredViewAsType(source, R.id.titile, "field 'titile'", TextView.class);
    target.txtRight = Utils.findRequiredViewAsType(source, R.id.txt_right, "field 'txtRight'", TextView.class);
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.tvImageCheck = Utils.findRequiredViewAsType(source, R.id.tv_image_check, "field 'tvImageCheck'", ImageView.class);
    target.tvTitleCheck = Utils.findRequiredViewAsType(source, R.id.tv_title_check, "field 'tvTitleCheck'", TextView.class);
    // These last four text views get no listener from this binding; they are only assigned to the
    // activity's fields.
    target.txtPersonPhone = Utils.findRequiredViewAsType(source, R.id.txt_person_phone, "field 'txtPersonPhone'", TextView.class);
    target.txtCompanyPhone = Utils.findRequiredViewAsType(source, R.id.txt_company_phone, "field 'txtCompanyPhone'", TextView.class);
    target.txtPersonClick = Utils.findRequiredViewAsType(source, R.id.txt_person_click, "field 'txtPersonClick'", TextView.class);
    target.txtCompanyClick = Utils.findRequiredViewAsType(source, R.id.txt_company_click, "field 'txtCompanyClick'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Activity_Invoice target = this.target;
    // Repeated calls throw here, because the first call nulls target immediately after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all thirty-two activity fields that the constructor set; a field added there needs a
    // matching null here.
    target.actionBack = null;
    target.txtConfirm = null;
    target.txtOther = null;
    target.layRise = null;
    target.txtSpecial = null;
    target.txtPersonal = null;
    target.txtCompany = null;
    target.layPerson = null;
    target.layCompany = null;
    target.edtProvince = null;
    target.edtAddress = null;
    target.laySpecial = null;
    target.edPersonMail = null;
    target.edCompanyName = null;
    target.edCompanyTaxpayer = null;
    target.txtOrdinary = null;
    target.edSpecialName = null;
    target.edSpecialCode = null;
    target.edSpecialPhone = null;
    target.edSpecialAddress = null;
    target.edBankName = null;
    target.edBankAccountNumber = null;
    target.back = null;
    target.titile = null;
    target.txtRight = null;
    target.rlBack = null;
    target.tvImageCheck = null;
    target.tvTitleCheck = null;
    target.txtPersonPhone = null;
    target.txtCompanyPhone = null;
    target.txtPersonClick = null;
    target.txtCompanyClick = null;

    // The listeners come off last. Each one captures the activity, so leaving any in place would
    // keep the activity reachable from its view.
    actionBackView.setOnClickListener(null);
    actionBackView = null;
    txtConfirmView.setOnClickListener(null);
    txtConfirmView = null;
    txtOtherView.setOnClickListener(null);
    txtOtherView = null;
    txtSpecialView.setOnClickListener(null);
    txtSpecialView = null;
    txtPersonalView.setOnClickListener(null);
    txtPersonalView = null;
    txtCompanyView.setOnClickListener(null);
    txtCompanyView = null;
    edtProvinceView.setOnClickListener(null);
    edtProvinceView = null;
    txtOrdinaryView.setOnClickListener(null);
    txtOrdinaryView = null;
  }
}
