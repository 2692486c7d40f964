/*
 * Connects Activity_Healthy_Case_Details to its layout. The constructor looks up each @BindView id
 * inside a root view, checks the view's type and stores it in the matching activity field. It also
 * routes clicks on the txt_back view to txt_back. unbind undoes this: it nulls each field and
 * removes that click listener. Construction must happen on the UI thread after the layout is in
 * the window, and unbind may be called only once.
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

public class Activity_Healthy_Case_Details_ViewBinding implements Unbinder {
  private Activity_Healthy_Case_Details target;

  /**
   * Holds the view that received the click listener, so that unbind can remove the listener from
   * that same view.
   */
  private View view2131821211;

  @UiThread
  public Activity_Healthy_Case_Details_ViewBinding(Activity_Healthy_Case_Details target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Activity_Healthy_Case_Details_ViewBinding(final Activity_Healthy_Case_Details target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not in the layout or the view is of a different
    // class. The quoted string names the field in that error message.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.actionBack = Utils.findRequiredViewAsType(source, R.id.action_back, "field 'actionBack'", RelativeLayout.class);
    // txt_back is looked up once as a plain View because it serves both the field and the click
    // method. castView then checks its type before it is stored.
    view = Utils.findRequiredView(source, R.id.txt_back, "field 'txtBack' and method 'txt_back'");
    target.txtBack = Utils.castView(view, R.id.txt_back, "field 'txtBack'", TextView.class);
    view2131821211 = view;
    // DebouncingOnClickListener filters rapid repeat clicks, so a double tap does not call
    // txt_back twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.txt_back(p0);
      }
    });
    // The remaining views are only stored and get no listener here. txtRight and look receive
    // their listeners later, in the activity's onReceive.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.titile = Utils.findRequiredViewAsType(source, R.id.titile, "field 'titile'", TextView.class);
    target.txtRight = Utils.findRequiredViewAsType(source, R.id.txt_right, "field 'txtRight'", TextView.class);
    target.txtCall = Utils.findRequiredViewAsType(source, R.id.txt_call, "field 'txtCall'", TextView.class);
    target.tvTitleCheck = Utils.findRequiredViewAsType(source, R.id.tv_title_check, "field 'tvTitleCheck'", TextView.class);
    target.tvImageCheck = Utils.findRequiredViewAsType(source, R.id.tv_image_check, "field 'tvImageCheck'", ImageView.class);
    target.layImg = Utils.findRequiredViewAsType(source, R.id.lay_img, "field 'layImg'", LinearLayout.class);
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.textView7 = Utils.findRequiredViewAsType(source, R.id.textView7, "field 'textView7'", TextView.class);
    target.tvLinchangzhenduan = Utils.findRequiredViewAsType(source, R.id.tv_linchangzhenduan, "field 'tvLinchangzhenduan'", TextView.class);
    target.tvJilushijian = Utils.findRequiredViewAsType(source, R.id.tv_jilushijian, "field 'tvJilushijian'", TextView.class);
    target.txtPatientName = Utils.findRequiredViewAsType(source, R.id.txt_patient_name, "field 'txtPatientName'", TextView.class);
    target.txtPatientIsMarry = Utils.findRequiredViewAsType(source, R.id.txt_patient_isMarry, "field 'txtPatientIsMarry'", TextView.class);
    target.txtPatientSex = Utils.findRequiredViewAsType(source, R.id.txt_patient_sex, "field 'txtPatientSex'", TextView.class);
    target.txtPatientBirth = Utils.findRequiredViewAsType(source, R.id.txt_patient_Birth, "field 'txtPatientBirth'", TextView.class);
    target.txtPatientAge = Utils.findRequiredViewAsType(source, R.id.txt_patient_age, "field 'txtPatientAge'", TextView.class);
    target.txtPatientPhoto = Utils.findRequiredViewAsType(source, R.id.txt_patient_photo, "field 'txtPatientPhoto'", TextView.class);
    target.textView5 = Utils.findRequiredViewAsType(source, R.id.textView5, "field 'textView5'", TextView.class);
    target.txtDescribe = Utils.findRequiredViewAsType(source, R.id.txt_describe, "field 'txtDescribe'", TextView.class);
    target.txtPresentIllness = Utils.findRequiredViewAsType(source, R.id.txt_present_illness, "field 'txtPresentIllness'", TextView.class);
    target.txtTongueQuality = Utils.findRequiredViewAsType(source, R.id.txt_tongue_quality, "field 'txtTongueQuality'", TextView.class);
    target.txtTongueCoating = Utils.findRequiredViewAsType(source, R.id.txt_tongue_coating, "field 'txtTongueCoating'", TextView.class);
    target.txtLlqfPulse = Utils.findRequiredViewAsType(source, R.id.txt_llqf_pulse, "field 'txtLlqfPulse'", TextView.class);
    target.txtMaritalHistory = Utils.findRequiredViewAsType(source, R.id.txt_marital_history, "field 'txtMaritalHistory'", TextView.class);
    target.txtConclusion = Utils.findRequiredViewAsType(source, R.id.txt_conclusion, "field 'txtConclusion'", TextView.class);
    target.txtCureFitting = Utils.findRequiredViewAsType(source, R.id.txt_cure_fitting, "field 'txtCureFitting'", TextView.class);
    target.txtFirstAnalyse = Utils.findRequiredViewAsType(source, R.id.txt_first_analyse, "field 'txtFirstAnalyse'", TextView.class);
    target.txtFirstConclusion = Utils.findRequiredViewAsType(source, R.id.txt_first_conclusion, "field 'txtFirstConclusion'", TextView.class);
    target.txtDiagnose = Utils.findRequiredViewAsType(source, R.id.txt_diagnose, "field 'txtDiagnose'", TextView.class);
    target.txtTuina = Utils.findRequiredViewAsType(source, R.id.txt_tuina, "field 'txtTuina'", TextView.class);
    target.txtDoctoreAdvice = Utils.findRequiredViewAsType(source, R.id.txt_doctore_advice, "field 'txtDoctoreAdvice'", TextView.class);
    target.look = Utils.findRequiredViewAsType(source, R.id.look, "field 'look'", TextView.class);
    target.txtDoctorTime = Utils.findRequiredViewAsType(source, R.id.txt_doctor_time, "field 'txtDoctorTime'", TextView.class);
    target.imgDoctorName = Utils.findRequiredViewAsType(source, R.id.img_doctor_name, "field 'imgDoctorName'", ImageView.class);
    target.TextPastIllness = Utils.findRequiredViewAsType(source, R.id.text_past_illness, "field 'TextPastIllness'", TextView.class);
    target.layDoctorQianming = Utils.findRequiredViewAsType(source, R.id.lay_doctor_qianming, "field 'layDoctorQianming'", LinearLayout.class);
  }

  /**
   * target is set to null on the first call, so calling unbind a second time throws
   * IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    Activity_Healthy_Case_Details target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the view tree. Any later use of these
    // fields in the activity throws NullPointerException.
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
    target.textView7 = null;
    target.tvLinchangzhenduan = null;
    target.tvJilushijian = null;
    target.txtPatientName = null;
    target.txtPatientIsMarry = null;
    target.txtPatientSex = null;
    target.txtPatientBirth = null;
    target.txtPatientAge = null;
    target.txtPatientPhoto = null;
    target.textView5 = null;
    target.txtDescribe = null;
    target.txtPresentIllness = null;
    target.txtTongueQuality = null;
    target.txtTongueCoating = null;
    target.txtLlqfPulse = null;
    target.txtMaritalHistory = null;
    target.txtConclusion = null;
    target.txtCureFitting = null;
    target.txtFirstAnalyse = null;
    target.txtFirstConclusion = null;
    target.txtDiagnose = null;
    target.txtTuina = null;
    target.txtDoctoreAdvice = null;
    target.look = null;
    target.txtDoctorTime = null;
    target.imgDoctorName = null;
    target.TextPastIllness = null;
    target.layDoctorQianming = null;

    // The listener captures target, so it is removed here. Without this, the view would keep the
    // activity reachable after unbinding.
    view2131821211.setOnClickListener(null);
    view2131821211 = null;
  }
}
