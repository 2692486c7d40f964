/*
 * Connects Fragment_Healthy to its layout. The constructor finds each required view in source by
 * id, casts it to the field's type and assigns it on the target. For the four clickable tiles it
 * also keeps the view and attaches a DebouncingOnClickListener that calls the fragment's handler.
 * unbind() reverses this by nulling the target's fields, detaching those four listeners and
 * dropping its own references. The constructor is marked for the UI thread, and unbind() may run
 * only once.
 */
package com.cn.milezo.patient.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.milezo.patient.R;
import com.cn.milezo.patient.adapter.NoScrollListview;

public class Fragment_Healthy_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind(); null means the binding is already
   * released.
   */
  private Fragment_Healthy target;

  /**
   * Kept only so unbind() can remove the listener from the lay_case view; the next three fields do
   * the same for lay_doctor, lay_heal_info and lay_constitution.
   */
  private View view2131821526;

  private View view2131821528;

  private View view2131821530;

  private View view2131821522;

  @UiThread
  public Fragment_Healthy_ViewBinding(final Fragment_Healthy target, View source) {
    this.target = target;

    // Reused for each clickable view, which needs both a field assignment and a listener.
    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or has another type; the
    // message names the field.
    target.txtCaseCount = Utils.findRequiredViewAsType(source, R.id.txt_caseCount, "field 'txtCaseCount'", TextView.class);
    target.txtDoctorCount = Utils.findRequiredViewAsType(source, R.id.txt_doctorCount, "field 'txtDoctorCount'", TextView.class);
    target.txtPercent = Utils.findRequiredViewAsType(source, R.id.txt_percent, "field 'txtPercent'", TextView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtSex = Utils.findRequiredViewAsType(source, R.id.txt_sex, "field 'txtSex'", TextView.class);
    target.txtAge = Utils.findRequiredViewAsType(source, R.id.txt_age, "field 'txtAge'", TextView.class);
    target.txtTips = Utils.findRequiredViewAsType(source, R.id.txt_tips, "field 'txtTips'", TextView.class);
    target.txtDiet = Utils.findRequiredViewAsType(source, R.id.txt_diet, "field 'txtDiet'", TextView.class);
    // Found untyped first and cast afterwards, because the same view is also stored and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.lay_case, "field 'layCase' and method 'lay_case'");
    target.layCase = Utils.castView(view, R.id.lay_case, "field 'layCase'", LinearLayout.class);
    view2131821526 = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, and passes the view to lay_case.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lay_case(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_doctor, "field 'layDoctor' and method 'layDoctor'");
    target.layDoctor = Utils.castView(view, R.id.lay_doctor, "field 'layDoctor'", LinearLayout.class);
    view2131821528 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.layDoctor(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_heal_info, "field 'layHealInfo' and method 'layHealInfo'");
    target.layHealInfo = Utils.castView(view, R.id.lay_heal_info, "field 'layHealInfo'", LinearLayout.class);
    view2131821530 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.layHealInfo(p0);
      }
    });
    target.relaImg = Utils.findRequiredViewAsType(source, R.id.rela_img, "field 'relaImg'", RelativeLayout.class);
    target.txtTitle1 = Utils.findRequiredViewAsType(source, R.id.txt_title1, "field 'txtTitle1'", TextView.class);
    target.txtTitle2 = Utils.findRequiredViewAsType(source, R.id.txt_title2, "field 'txtTitle2'", TextView.class);
    target.layTest = Utils.findRequiredViewAsType(source, R.id.lay_test, "field 'layTest'", LinearLayout.class);
    target.txtStart = Utils.findRequiredViewAsType(source, R.id.txt_start, "field 'txtStart'", TextView.class);
    target.txtResultName = Utils.findRequiredViewAsType(source, R.id.txt_result_name, "field 'txtResultName'", TextView.class);
    target.txtResultContent = Utils.findRequiredViewAsType(source, R.id.txt_result_content, "field 'txtResultContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lay_constitution, "field 'layConstitution' and method 'onClick'");
    target.layConstitution = Utils.castView(view, R.id.lay_constitution, "field 'layConstitution'", LinearLayout.class);
    view2131821522 = view;
    // onClick() takes no parameters, so the clicked view is not passed on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.listArticle = Utils.findRequiredViewAsType(source, R.id.list_article, "field 'listArticle'", NoScrollListview.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Fragment_Healthy target = this.target;
    // A second unbind() fails here instead of acting on already cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtCaseCount = null;
    target.txtDoctorCount = null;
    target.txtPercent = null;
    target.txtName = null;
    target.txtSex = null;
    target.txtAge = null;
    target.txtTips = null;
    target.txtDiet = null;
    target.layCase = null;
    target.layDoctor = null;
    target.layHealInfo = null;
    target.relaImg = null;
    target.txtTitle1 = null;
    target.txtTitle2 = null;
    target.layTest = null;
    target.txtStart = null;
    target.txtResultName = null;
    target.txtResultContent = null;
    target.layConstitution = null;
    target.listArticle = null;

    // Removing the listeners stops the views from referencing the fragment through these anonymous
    // listeners.
    view2131821526.setOnClickListener(null);
    view2131821526 = null;
    view2131821528.setOnClickListener(null);
    view2131821528 = null;
    view2131821530.setOnClickListener(null);
    view2131821530 = null;
    view2131821522.setOnClickListener(null);
    view2131821522 = null;
  }
}
