/*
 * Binds the views of the Activity_Medicinal_Detail layout to that activity's fields and routes
 * clicks on two of them to its onViewClicked, then reverses all of it in unbind. The constructor
 * looks up each view by id under the given root and fails at once if one is missing or of the
 * wrong type. The two clickable views are also kept in private fields, because unbind must detach
 * their listeners after clearing the activity's own fields. A binding is meant to be unbound once;
 * a second unbind throws.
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

import com.cn.milezo.patient.adapter.NoScrollListview;

public class Activity_Medicinal_Detail_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which also makes it the marker that the bindings are gone.
   */
  private Activity_Medicinal_Detail target;

  /**
   * Kept only so unbind can remove the click listener; txtCallView below serves the same purpose.
   */
  private View actionBackView;

  private View txtCallView;

  @UiThread
  public Activity_Medicinal_Detail_ViewBinding(Activity_Medicinal_Detail target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Activity_Medicinal_Detail_ViewBinding(final Activity_Medicinal_Detail target, View source) {
    this.target = target;

    View view;
    // Throws if the id is not found or the view is not a TextView. The quoted text only names the
    // field in that error.
    target.titile = Utils.findRequiredViewAsType(source, R.id.titile, "field 'titile'", TextView.class);
    // Clickable views are found untyped first and then cast for the field, so the same View object
    // can also receive the listener.
    view = Utils.findRequiredView(source, R.id.action_back, "field 'actionBack' and method 'onViewClicked'");
    target.actionBack = Utils.castView(view, R.id.action_back, "field 'actionBack'", RelativeLayout.class);
    actionBackView = view;
    // The debouncing listener ignores further clicks until its posted reset runs on the main
    // thread, so a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through unchanged, so one handler serves both the back area
        // and the call text.
        target.onViewClicked(p0);
      }
    });
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.txtBack = Utils.findRequiredViewAsType(source, R.id.txt_back, "field 'txtBack'", TextView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtRight = Utils.findRequiredViewAsType(source, R.id.txt_right, "field 'txtRight'", TextView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtAge = Utils.findRequiredViewAsType(source, R.id.txt_age, "field 'txtAge'", TextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txtDate'", TextView.class);
    target.txtPhone = Utils.findRequiredViewAsType(source, R.id.txt_phone, "field 'txtPhone'", TextView.class);
    target.txtCaseNumber = Utils.findRequiredViewAsType(source, R.id.txt_case_number, "field 'txtCaseNumber'", TextView.class);
    target.txtMedicalNumber = Utils.findRequiredViewAsType(source, R.id.txt_medical_number, "field 'txtMedicalNumber'", TextView.class);
    target.txtDiagnosis = Utils.findRequiredViewAsType(source, R.id.txt_diagnosis, "field 'txtDiagnosis'", TextView.class);
    target.txtUsage = Utils.findRequiredViewAsType(source, R.id.txt_usage, "field 'txtUsage'", TextView.class);
    target.imgDoctor = Utils.findRequiredViewAsType(source, R.id.img_doctor, "field 'imgDoctor'", ImageView.class);
    target.imgExamine = Utils.findRequiredViewAsType(source, R.id.img_examine, "field 'imgExamine'", ImageView.class);
    target.txtCount = Utils.findRequiredViewAsType(source, R.id.txt_count, "field 'txtCount'", TextView.class);
    target.txtEach = Utils.findRequiredViewAsType(source, R.id.txt_each, "field 'txtEach'", TextView.class);
    target.txtMoney = Utils.findRequiredViewAsType(source, R.id.txt_money, "field 'txtMoney'", TextView.class);
    target.txtPreparation = Utils.findRequiredViewAsType(source, R.id.txt_preparation, "field 'txtPreparation'", TextView.class);
    target.txtPackage = Utils.findRequiredViewAsType(source, R.id.txt_package, "field 'txtPackage'", TextView.class);
    target.txtDecoction = Utils.findRequiredViewAsType(source, R.id.txt_decoction, "field 'txtDecoction'", TextView.class);
    // The second click target, handled by the same onViewClicked as the back area.
    view = Utils.findRequiredView(source, R.id.txt_call, "field 'txtCall' and method 'onViewClicked'");
    target.txtCall = Utils.castView(view, R.id.txt_call, "field 'txtCall'", TextView.class);
    txtCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtTherapy = Utils.findRequiredViewAsType(source, R.id.txt_Therapy, "field 'txtTherapy'", TextView.class);
    // Bound as the project's NoScrollListview; the lookup fails if the layout uses another list
    // type.
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", NoScrollListview.class);
    target.layImg = Utils.findRequiredViewAsType(source, R.id.lay_img, "field 'layImg'", LinearLayout.class);
    target.txtSex = Utils.findRequiredViewAsType(source, R.id.txt_sex, "field 'txtSex'", TextView.class);
    target.tvTitleCheck = Utils.findRequiredViewAsType(source, R.id.tv_title_check, "field 'tvTitleCheck'", TextView.class);
    target.tvImageCheck = Utils.findRequiredViewAsType(source, R.id.tv_image_check, "field 'tvImageCheck'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Activity_Medicinal_Detail target = this.target;
    // A second call finds target null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so even a failure below leaves the binding marked as unbound.
    this.target = null;

    // Dropping every view reference lets the views be collected while the activity object lives
    // on.
    target.titile = null;
    target.actionBack = null;
    target.rlBack = null;
    target.back = null;
    target.txtBack = null;
    target.txtTitle = null;
    target.txtRight = null;
    target.txtName = null;
    target.txtAge = null;
    target.txtDate = null;
    target.txtPhone = null;
    target.txtCaseNumber = null;
    target.txtMedicalNumber = null;
    target.txtDiagnosis = null;
    target.txtUsage = null;
    target.imgDoctor = null;
    target.imgExamine = null;
    target.txtCount = null;
    target.txtEach = null;
    target.txtMoney = null;
    target.txtPreparation = null;
    target.txtPackage = null;
    target.txtDecoction = null;
    target.txtCall = null;
    target.txtTherapy = null;
    target.list = null;
    target.layImg = null;
    target.txtSex = null;
    target.tvTitleCheck = null;
    target.tvImageCheck = null;

    // The anonymous listeners capture the activity, so they are detached from the kept views
    // before those references are dropped.
    actionBackView.setOnClickListener(null);
    actionBackView = null;
    txtCallView.setOnClickListener(null);
    txtCallView = null;
  }
}
