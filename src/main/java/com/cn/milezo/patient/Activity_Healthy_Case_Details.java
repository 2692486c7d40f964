/*
 * Shows one medical case record, loaded by the case number passed in the intent, and lets the
 * patient confirm that case. afterOnCreate reads number, isCancel and type from the intent.
 * onResume requests the case details under the tag "case_details", and onReceive fills the views,
 * stores the bean in data and copies its confirm state into confirm. While confirm is 0, the
 * title-bar button, the back button and the hardware back key all open a JpushSelectDialog: its
 * submit button calls checkBingli, and its cancel button opens the cancellation screen.
 * close_page, the back key and the "SendCloseHealthyCaseDetails" event finish the screen and emit
 * "refresh_case_lists".
 */
package com.cn.milezo.patient;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cn.milezo.patient.base.BaseLangActivity;
import com.cn.milezo.patient.bean.HealthyCaseDetailsBean;
import com.cn.milezo.patient.bean.Healthy_InfoAndCancel;
import com.cn.milezo.patient.bean.MedicinalDetailBean;
import com.cn.milezo.patient.dialog.JpushSelectDialog;
import com.cn.milezo.patient.tool.ImageLoadTools;
import com.cn.milezo.patient.tool.UtilsApply;
import com.cn.milezo.patient.value.Api;
import com.lorsalix.apollo.core.Apollo;
import com.lorsalix.apollo.core.annotations.Receive;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.jaltafen.utils.base.LayoutId;
import org.jaltafen.utils.http.AsHttp;
import org.jaltafen.utils.log.D;

import umeng.UMengEventTools;

/**
 * Description: 病历详情
 */

@LayoutId(R.layout.activity_healthy_case_details)
public class Activity_Healthy_Case_Details extends BaseLangActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.action_back)
    RelativeLayout actionBack;

    @BindView(R.id.txt_back)
    TextView txtBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.titile)
    TextView titile;

    @BindView(R.id.txt_right)
    TextView txtRight;
    @BindView(R.id.txt_call)
    TextView txtCall;


    @BindView(R.id.textView7)
    TextView textView7;

    /**
     * Case number from the "number" intent extra. The details request and confirmCase both send
     * it.
     */
    String number;

    /**
     * This field is overwritten only when the "type" extra is present. Any value other than "1",
     * including this default, makes close_page just finish.
     */
    String type = "-1";       //来源页面类型，"1" 时关闭后跳转病历列表

    /**
     * Copy of case_data.confirm from the last onReceive. It stays -1 until the first response
     * arrives, so back navigation before the data loads simply finishes. Only the value 0 routes
     * back navigation through the confirm dialog.
     */
    int confirm = -1;

    @OnClick(R.id.txt_back)
    public void txt_back(View view) {                      //返回按钮

        // An unconfirmed case (confirm 0) cannot be left with this button without first seeing the
        // confirm dialog.
        if (confirm == 0) {
            cancelDialogShow();
        } else {
            this.finish();
        }

    }

    @Override
    public void afterOnCreate(@Nullable Bundle savedInstanceState) {
        txtTitle.setText("我的病历");
        number = getIntent().getStringExtra("number");
        // When isCancel is true, onReceive opens the confirm dialog as soon as the case has
        // loaded.
        isCancel = getIntent().getBooleanExtra("isCancel", false);
        if (getIntent().getStringExtra("type") != null) {
            type = getIntent().getStringExtra("type");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on each resume, not only at creation, so the case is requested again whenever
        // the screen comes back. The tag "case_details" is the same tag the @Receive on onReceive
        // listens for.
        Api.service().casedetails(number).compose(AsHttp.transformer("case_details"));
    }


    /**
     * Pending request to show the confirm dialog once the details arrive. After use it is cleared
     * both here and in the intent extra, so a later afterOnCreate that reads the intent sees
     * false.
     */
    private boolean isCancel;
    /**
     * Last case received, null until onReceive runs. The dialog's cancel action and
     * checkChufangGoTo read its case_data.
     */
    private HealthyCaseDetailsBean data;

    /**
     * Sends confirmCase with "2" and the case number on the io scheduler, and handles the reply on
     * the main thread. The reply dismisses the dialog and closes the page. bean.code 1 reports the
     * case as already confirmed, 2 reports a submitted cancellation reason, and any other code is
     * treated as a new confirmation.
     */
    private void checkBingli() {

        Api.service().confirmCase("2", number).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Healthy_InfoAndCancel>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull Healthy_InfoAndCancel bean) {

                // Dismissal is wrapped in its own try so that a failure there cannot stop the
                // result handling below.
                try {
                    if (dialog!=null)
                    {
                        dialog.dismiss();
                    }

                }catch (Exception e)
                {
                    e.printStackTrace();
                }


                UMengEventTools.confireCaseSuccess();
                if (bean.code == 1) {
                    D.show("您已确认过病例，请查看药品订单");
                    close_page();
                } else if (bean.code == 2) {
                    D.show("您的取消理由已提交");
                    close_page();
                } else {
                    Api.service().casedetails(number).compose(AsHttp.transformer("case_details"));
                    D.show("确认病历成功");
                    close_page();
                }

            }

            @Override
            public void onError(@NonNull Throwable e) {
                // On an error the dialog stays open, the page stays open, and only the error text
                // is shown.
                D.show(e.toString());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Description: 根据跳转页面判断是哪个关闭，并刷新列表
     */
    public void close_page() {
        // finish runs before the navigation, and the list screen still opens because finish only
        // schedules this activity's destruction. Both branches emit "refresh_case_lists".
        if ("1".equals(type)) {
            finish();
            IntentUtils.goto_Healthy_Case(this);
            Apollo.emit("refresh_case_lists");
        } else {
            finish();
            Apollo.emit("refresh_case_lists");
        }

    }


    /**
     * Latest confirm dialog. Each cancelDialogShow replaces it, and checkBingli dismisses
     * whichever one is current.
     */
    JpushSelectDialog dialog;

    /**
     * Creates a fresh dialog on every call, with a cancel button and a confirm-case button.
     */
    public void cancelDialogShow() {
        dialog = new JpushSelectDialog(Activity_Healthy_Case_Details.this);
        dialog.setCancelText("取消");
        dialog.setSubmitText("确认病历");
        dialog.setTitle("病历确认");
        dialog.setContent("确认病历后您会收到医生给您的处方订单，请问是否确认病历？");
        // Confirm clears the pending flag in both the field and the intent, then sends the
        // confirmation. The dialog is dismissed in checkBingli's onNext, once the response
        // arrives.
        dialog.setSubmitClick(v -> {
            isCancel = false;
            getIntent().putExtra("isCancel", false);
            checkBingli();
        });

        // Cancel opens the cancellation screen with the customer id and case id taken from data.
        // data must therefore already be set by onReceive.
        dialog.setCancelClick(v -> {
            isCancel = false;
            getIntent().putExtra("isCancel", false);
            dialog.dismiss();
            IntentUtils.goto_Activity_Healthy_Info_Cancel(UtilsApply.scanForActivity(v.getContext()), data.case_data.customerid, data.case_data._id, "1");
        });
    }

    @BindView(R.id.tv_title_check)
    TextView tvTitleCheck;
    @BindView(R.id.tv_image_check)
    ImageView tvImageCheck;
    @BindView(R.id.lay_img)
    LinearLayout layImg;
    //-----------临床诊断-----------
    @BindView(R.id.tv_linchangzhenduan)
    TextView tvLinchangzhenduan;
    //-----------记录时间-----------
    @BindView(R.id.tv_jilushijian)
    TextView tvJilushijian;

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.look)
    TextView look;


    @BindView(R.id.txt_doctor_time)
    TextView txtDoctorTime;

    @BindView(R.id.img_doctor_name)          //医生签名
            ImageView imgDoctorName;

    //=--------------------------------------------各种患者信息-------------------------------------
    @BindView(R.id.txt_patient_name)         //姓名
            TextView txtPatientName;

    @BindView(R.id.txt_patient_isMarry)      //婚否
            TextView txtPatientIsMarry;

    @BindView(R.id.txt_patient_sex)          //性别
            TextView txtPatientSex;

    @BindView(R.id.txt_patient_Birth)          //是否生育
            TextView txtPatientBirth;

    @BindView(R.id.txt_patient_age)          //年龄
            TextView txtPatientAge;

    @BindView(R.id.txt_patient_photo)        //电话
            TextView txtPatientPhoto;

    @BindView(R.id.textView5)
    TextView textView5;
    //-------------------------------------------- 疾病信息-----------------------
    @BindView(R.id.txt_describe)             //描述
            TextView txtDescribe;

    @BindView(R.id.txt_present_illness)      //现病史
            TextView txtPresentIllness;

    @BindView(R.id.text_past_illness)
    TextView TextPastIllness;


    @BindView(R.id.txt_tongue_quality)      //舌质
            TextView txtTongueQuality;

    @BindView(R.id.txt_tongue_coating)      //舌苔
            TextView txtTongueCoating;

    @BindView(R.id.txt_llqf_pulse)           //脉相
            TextView txtLlqfPulse;

    @BindView(R.id.txt_marital_history)      //辅助检查
            TextView txtMaritalHistory;

    @BindView(R.id.txt_conclusion)           //辨证结论
            TextView txtConclusion;

    //======================== 治疗方案-----------------
    @BindView(R.id.txt_cure_fitting)
            TextView txtCureFitting;

    @BindView(R.id.txt_first_analyse)            //首诊分析
            TextView txtFirstAnalyse;

    @BindView(R.id.txt_first_conclusion)         //首诊结论
            TextView txtFirstConclusion;

    //中医内服方案=====================
    @BindView(R.id.txt_diagnose)                  //内服
            TextView txtDiagnose;

    @BindView(R.id.txt_tuina)                     //推拿
            TextView txtTuina;

    @BindView(R.id.txt_doctore_advice)            //医嘱
            TextView txtDoctoreAdvice;


    /**
     * Handles the "case_details" result. It records confirm and data first, so the back handlers
     * and dialog actions work on this case. It then sets up the title-bar button and fills every
     * field.
     */
    @Receive("case_details")
    public void onReceive(HealthyCaseDetailsBean bean) {
        confirm = bean.case_data.confirm;
        data = bean;
        // Only confirm 0 shows the confirm-case button. The values -1 and 1, and any other value,
        // hide it.
        switch (bean.case_data.confirm) {
            case -1:
                txtRight.setVisibility(View.GONE);
                break;
            case 0:
                txtRight.setVisibility(View.VISIBLE);
                txtRight.setText("确认病历");
                txtRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The flag is set here, but both dialog buttons reset it to false.
                        isCancel = true;
                        cancelDialogShow();
                    }
                });
                break;
            case 1:
                txtRight.setVisibility(View.GONE);
                break;
            default:
                txtRight.setVisibility(View.GONE);
                break;

        }

        // Runs after data is assigned, so the dialog's cancel action can read it. The flag is
        // reset first, in both the field and the intent, so the dialog opens once per request.
        if (isCancel) {
            isCancel = false;
            getIntent().putExtra("isCancel", false);
            cancelDialogShow();
        }


        // Concatenating with "" turns a null into text: if case_number is null, the view shows
        // "null" instead of throwing.
        tvLinchangzhenduan.setText(bean.case_data.case_number + "");
        tvJilushijian.setText(bean.case_data.number + "");
        //患者信息
        txtPatientName.setText("" + bean.customer.name);           //姓名
        txtPatientPhoto.setText("" + bean.customer.mobile);      //电话


        // Any sex value other than 1 shows female. The pregnant and marriage checks below follow
        // the same rule: 1 gives the first label, anything else gives the second.
        if (bean.customer.sex == 1) {                            //性别
            txtPatientSex.setText("  男");
        } else {
            txtPatientSex.setText("  女");
        }


        txtPatientAge.setText("" + bean.customer.age);           //年龄
        if (bean.customer.pregnant == 1) {
            txtPatientBirth.setText("已育");
        } else {
            txtPatientBirth.setText("未育");
        }
        if (bean.customer.marriage == 1) {                       //婚姻
            txtPatientIsMarry.setText("已婚");
        } else {
            txtPatientIsMarry.setText("未婚");
        }


        // Each field is set inside its own try. A missing or malformed value then leaves only that
        // view unfilled, and the rest of the screen still fills.
        try {
            txtDescribe.setText("" + bean.case_data.describe);     //补充描述
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            txtPresentIllness.setText("" + bean.case_data.present_illness);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // medical_history is shown only when it is a String. Any other type, or null, leaves
            // the view unchanged. first_conclusion and first_analyse below are handled the same
            // way.
            if (bean.case_data.medical_history instanceof String) {

                TextPastIllness.setText("" + bean.case_data.medical_history);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // llqf_look is read by position: index 0 goes to the tongue-quality view and index 1
            // to the coating view. A short or null list throws, and the exception is caught.
            txtTongueQuality.setText(bean.case_data.llqf_look.get(0));
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            txtTongueCoating.setText(bean.case_data.llqf_look.get(1));
        } catch (Exception e) {
            e.printStackTrace();
        }


        try {
            // Only the first entry of llqf_question is shown, in the pulse view.
            txtLlqfPulse.setText(bean.case_data.llqf_question.get(0));
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            txtMaritalHistory.setText(bean.case_data.auxiliary);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (bean.case_data.first_conclusion instanceof String) {

                txtFirstConclusion.setText("" + bean.case_data.first_conclusion);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
           if (bean.case_data.first_analyse instanceof String)
           {
               txtFirstAnalyse.setText("" + bean.case_data.first_analyse);
           }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            txtConclusion.setText(bean.case_data.conclusion);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            txtCureFitting.setText(bean.case_data.cure_fitting);
        } catch (Exception e) {
            e.printStackTrace();
        }


        try {
            txtDiagnose.setText("" + bean.case_data.treatment_measure);
            txtTuina.setText("" + bean.case_data.diagnose_massage);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            txtDoctoreAdvice.setText("" + bean.case_data.doctore_advice);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            txtDoctorTime.setText("" + bean.serverDate);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Loads the signedPicture image into the signature view, displayed as a circle.
            ImageLoadTools.displayCircleImageView(bean.signedPicture, imgDoctorName);
        } catch (Exception e) {
            e.printStackTrace();
        }



        // The prescription button gets its listener only after data is set, so checkChufangGoTo
        // always has a case to query.
        look.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkChufangGoTo();
            }
        });

    }

    /**
     * Looks up the prescription for the current case number. Status 2, 3 or 4 opens the medicinal
     * detail screen with the prescription's _id. Any other status shows a bottom-sheet notice that
     * the prescription becomes visible after the drug order is paid. Does nothing while data is
     * null.
     */
    public void checkChufangGoTo() {
        if (data != null) {
            Api.service().prescriptionView(data.case_data.number).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<MedicinalDetailBean>() {
                @Override
                public void onSubscribe(@NonNull Disposable d) {

                }

                @Override
                public void onNext(@NonNull MedicinalDetailBean medicinalDetailBean) {
                    if (medicinalDetailBean.prescription_status == 2 || medicinalDetailBean.prescription_status == 3 || medicinalDetailBean.prescription_status == 4) {
                        IntentUtils.goto_Activity_Medicinal_Detail(Activity_Healthy_Case_Details.this, medicinalDetailBean._id);
                    } else {
                        View view = LayoutInflater.from(Activity_Healthy_Case_Details.this).inflate(R.layout.dialog_prompt, null);
                        Dialog dialog = new Dialog(Activity_Healthy_Case_Details.this, R.style.Theme_Design_BottomSheetDialog);

                        // The response can arrive after the user has left, so show is skipped
                        // while the activity is finishing. The content view is still set on the
                        // dialog that was not shown.
                        if (!isFinishing()) {
                            dialog.show();
                        }

                        dialog.setContentView(view);
                        TextView textView = (TextView) view.findViewById(R.id.txt);
                        textView.setText("药品订单支付后可查看处方");
                    }
                }

                @Override
                public void onError(@NonNull Throwable e) {
                    D.show(e.toString());

                }

                @Override
                public void onComplete() {

                }
            });
        }
    }

    @BindView(R.id.lay_doctor_qianming)
    LinearLayout layDoctorQianming;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // The back key mirrors txt_back, but also emits "refresh_case_lists" when it closes the
        // screen. super is not called for back, so the default back handling does not run; the
        // screen closes only through the finish call here.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (confirm == 0) {
                    cancelDialogShow();
                } else {
                    this.finish();
                    Apollo.emit("refresh_case_lists");
                }
                return false;
            default:
                break;
        }
        return super.onKeyDown(keyCode, keyEvent);
    }


    /**
     * Lets other code close this screen through the "SendCloseHealthyCaseDetails" event, asking
     * the case lists to refresh as it closes.
     */
    @Receive("SendCloseHealthyCaseDetails")
    public void onReceive1() {
        finish();
        Apollo.emit("refresh_case_lists");
    }
}
