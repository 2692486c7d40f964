/*
 * Lets the user send a cancellation reason for a case, identified by the customerid and caseid
 * intent extras, then closes itself. Submitting shows a dialog and posts the reason through
 * confirmCancel off the main thread. Back on the main thread it hides the dialog, logs a UMeng
 * event, shows a message chosen by the response code and calls close_page. close_page depends on
 * the optional type extra: with "1" it only closes, otherwise it also opens the case screen.
 */
package com.cn.milezo.patient;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.milezo.patient.base.BaseLangActivity;
import com.cn.milezo.patient.bean.Healthy_InfoAndCancel;
import com.cn.milezo.patient.tool.UtilsApply;
import com.cn.milezo.patient.value.Api;
import com.lorsalix.apollo.core.Apollo;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.jaltafen.utils.base.LayoutId;
import org.jaltafen.utils.log.D;

import umeng.UMengEventTools;

@LayoutId(R.layout.activity_healthy_info_cancel)
public class Activity_Healthy_Info_Cancel extends BaseLangActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.action_back)
    RelativeLayout actionBack;
    @BindView(R.id.titile)
    TextView titile;
    @BindView(R.id.txt_right)
    TextView txtRight;
    @BindView(R.id.tv_title_check)
    TextView tvTitleCheck;
    @BindView(R.id.tv_image_check)
    ImageView tvImageCheck;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.txt_call)
    TextView txtCall;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.editText)
    EditText editText;
    private String customerid;
    private String caseid;
    String type;

    @Override
    public void afterOnCreate(@Nullable Bundle savedInstanceState) {
        titile.setText("取消订单");
        // Both ids are read once here and reused by every submit; a missing extra leaves its id
        // null, and it is sent as null.
        customerid = getIntent().getStringExtra("customerid");
        caseid = getIntent().getStringExtra("caseid");
        txtCall.setVisibility(View.VISIBLE);
        // txtCall is shown and, when tapped, passes its view to UtilsApply.createTelPhone.
        txtCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UtilsApply.createTelPhone(view);
            }
        });
        // type stays null when the extra is absent, which close_page treats like any value other
        // than "1".
        if (getIntent().getStringExtra("type") != null) {
            type = getIntent().getStringExtra("type");
        }
    }

    @Override
    @OnClick({R.id.action_back, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                showDialog();
                // The text is sent exactly as typed, including an empty reason.
                Api.service()
                        .confirmCancel(customerid, caseid, editText.getText().toString())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<Healthy_InfoAndCancel>() {
                            @Override
                            public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {

                            }

                            @Override
                            public void onNext(@io.reactivex.annotations.NonNull Healthy_InfoAndCancel bean) {
                                hideDialog();
                                UMengEventTools.confireCaseCancel();
                                // Code 1 shows that the case was already confirmed and the drug
                                // order should be checked, code 2 that the cancellation reason was
                                // submitted, and any other code a plain success message; all three
                                // then call close_page.
                                if (bean.code == 1) {
                                    D.show("您已确认过病例，请查看药品订单");
                                    close_page();
                                } else if (bean.code == 2) {
                                    D.show("您的取消理由已提交");
                                    close_page();
                                } else {
                                    D.show("提交成功");
                                    close_page();
                                }
                            }

                            @Override
                            public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                                // On failure the dialog is hidden and the exception text shown,
                                // and the page stays open so the user can submit again.
                                hideDialog();
                                D.show(e.toString());
                            }

                            @Override
                            public void onComplete() {
                            }
                        });
                break;
            case R.id.action_back:
                finish();
                IntentUtils.anims(this);
                break;
        }
    }

    public void close_page(){
        // The constant comes first in equals, so a null type needs no separate check. Both
        // branches finish and emit "SendCloseHealthyCaseDetails"; only when type is not "1" is the
        // case screen opened afterwards.
        if ("1".equals(type)){
            finish();
            Apollo.emit("SendCloseHealthyCaseDetails");
        }else{
            finish();
            Apollo.emit("SendCloseHealthyCaseDetails");
            IntentUtils.goto_Healthy_Case(this);
        }
    }
}
