/*
 * Runs the patient's points screen: a paged list of point log entries with the running total, an
 * auto sign-in checkbox, a manual daily sign-in row, and three entries that each open an
 * information dialog. afterOnCreate starts the log list and then automatic_sign, which loads the
 * customer's sign_in flag, sets the checkbox and sign row from it, and attaches the checkbox
 * listener. The user field mirrors that flag and is saved back through DataShare on each toggle.
 * Attendance requests carry tag strings whose results come back in the @Receive methods with the
 * same tag: a check result wires up the sign row, and a sign-in result opens a reward dialog that
 * timer closes after four seconds.
 */
package com.cn.milezo.patient;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.milezo.doctor.view.RefreshSwiepView;
import com.cn.milezo.patient.base.BaseLangActivity;
import com.cn.milezo.patient.bean.AddAttendanceBean;
import com.cn.milezo.patient.bean.CheckAttendanceBean;
import com.cn.milezo.patient.bean.CustomerBean;
import com.cn.milezo.patient.bean.IntegralLogBean;
import com.cn.milezo.patient.bean.RegisterUserBean;
import com.cn.milezo.patient.value.Api;
import com.lorsalix.apollo.core.annotations.Receive;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.jaltafen.utils.base.LayoutId;
import org.jaltafen.utils.http.AsHttp;
import org.jaltafen.utils.log.D;
import org.jaltafen.utils.share.DataShare;

@LayoutId(R.layout.activity_my_integral)
public class Activity_My_Integral extends BaseLangActivity {

    @BindView(R.id.lay_integral_sign)
    LinearLayout layIntegralSign;
    @BindView(R.id.lay_integral_spend)
    LinearLayout layIntegralSpend;
    @BindView(R.id.lay_integral_share)
    LinearLayout layIntegralShare;
    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.txt1)
    TextView txt1;
    @BindView(R.id.img2)
    ImageView img2;
    @BindView(R.id.txt2)
    TextView txt2;
    @BindView(R.id.img3)
    ImageView img3;
    @BindView(R.id.txt3)
    TextView txt3;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_sign)
    TextView txtSign;
    @BindView(R.id.lay_sign)
    LinearLayout laySign;
    @BindView(R.id.cb_sign)
    CheckBox cbSign;
    @BindView(R.id.txt_integral_num)
    TextView txtIntegralNum;
    @BindView(R.id.refreshView)
    RefreshSwiepView refreshView;
    Dialog dialog_sign;
    /**
     * Total and interval are both 4000 ms, so the only effect is onFinish about four seconds after
     * sign calls start.
     */
    private CountDownTimer timer = new CountDownTimer(4000, 4000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            // dialog_sign is the dialog that sign created last; any exception from dismiss only
            // prints a stack trace instead of escaping the timer callback.
            try {
                dialog_sign.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    /**
     * Copy of the stored user; its sign_in field is the reference state that the checkbox listener
     * compares against.
     */
    RegisterUserBean user;

    @OnClick(R.id.txt_back)
    public void action_back(View view) {
        finish();
        // Runs after finish to apply the screen's exit transition.
        IntentUtils.anims(this);
    }

    @Override
    public void afterOnCreate(@Nullable Bundle savedInstanceState) {
        integral_detail();
        automatic_sign();
        // Each of the three entries opens Integral_dialog with its own type (3 share, 1 sign, 2
        // spend) and highlights its icon and label in 0xffed948f; unchecked resets them when that
        // dialog goes away.
        layIntegralShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Integral_dialog(3);
                img3.setBackgroundResource(R.drawable.icon_integral_share_red);
                txt3.setTextColor(0xffed948f);
            }
        });
        layIntegralSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Integral_dialog(1);
                img1.setBackgroundResource(R.drawable.icon_integral_sign_red);
                txt1.setTextColor(0xffed948f);
            }
        });
        layIntegralSpend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Integral_dialog(2);
                img2.setBackgroundResource(R.drawable.icon_integral_spend_red);
                txt2.setTextColor(0xffed948f);
            }
        });
    }

    public void automatic_sign() {
        // user is assigned here, before the listener below is attached, so it is in place before
        // that listener can read it; its _id keys the customer_info request.
        user = DataShare.getSerializableObject(RegisterUserBean.class);
        Api.service().customer_info(user._id)
                .subscribeOn(Schedulers.io())//操作执行  线程
                .observeOn(AndroidSchedulers.mainThread())//操作完成  线程
                .subscribe(new Observer<CustomerBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull CustomerBean registerUserBean) {
                        // Copying the server value into user before calling setChecked is what
                        // lets the listener's guard skip those calls.
                        user.sign_in = registerUserBean.sign_in;
                        // 0 means auto sign-in is off, so the manual sign row is shown and its
                        // attendance state fetched; any other value hides the row.
                        if (registerUserBean.sign_in == 0) {//没有自动签到
                            laySign.setVisibility(View.VISIBLE);
                            checked_integral();
                            // The listener below skips a state that matches user.sign_in, so this
                            // sends no changeInfo.
                            cbSign.setChecked(false);
                        }else {
                            laySign.setVisibility(View.INVISIBLE);
                            cbSign.setChecked(true);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // A failure only shows the message; the checkbox and sign row keep
                        // whatever state they had.
                        D.show(e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

        cbSign.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // b is the new state and user.sign_in == 1 the stored one; when the user ticks the
                // box while sign_in is 0, b is true and the comparison is false, so the change
                // goes through, while setChecked calls made after user.sign_in was updated match
                // and return here.
                if (b == (user.sign_in == 1)) return;
                if (cbSign.isChecked()) {
                    // Both id arguments are the stored user's _id, and the result is tagged
                    // change_info.
                    Api.service().changeInfo(DataShare.getSerializableObject(RegisterUserBean.class)._id, DataShare.getSerializableObject(RegisterUserBean.class)._id, "sign_in", "1")
                            .compose(AsHttp.transformer("change_info"));
                    // The local flag, the row visibility and the saved user are updated at once,
                    // without waiting for the change_info result.
                    user.sign_in = 1;
                    laySign.setVisibility(View.INVISIBLE);
                    DataShare.saveSerializableObject(user);
                } else {
                    Api.service().changeInfo(DataShare.getSerializableObject(RegisterUserBean.class)._id, DataShare.getSerializableObject(RegisterUserBean.class)._id, "sign_in", "0")
                            .compose(AsHttp.transformer("change_info"));
                    user.sign_in = 0;
                    laySign.setVisibility(View.VISIBLE);
                    DataShare.saveSerializableObject(user);
                    // Turning auto sign-in off reveals the manual row, so its attendance state is
                    // fetched again to set its label and click handler.
                    checked_integral();
                }
            }
        });
    }

    public void integral_detail() {
        // The Build callbacks supply the row binding (convert), the page request (request) and the
        // handling of each response (onSuccsussful) for item_integral_details rows.
        refreshView.build(R.layout.item_integral_details, new RefreshSwiepView.Build<IntegralLogBean.Data, IntegralLogBean>() {
            @Override
            public void convert(BaseQuickAdapter adapter, BaseViewHolder helper, IntegralLogBean.Data item) {
                TextView txt_number = helper.convertView.findViewById(R.id.txt_number);
                txt_number.setText(item.number + "");
                // Type 1 entries show the number in 0xfffd4c4c, and every other type shows it in
                // 0xffc8b9a1.
                if (item.type == 1) {
                    helper.setTextColor(R.id.txt_number, 0xfffd4c4c);
                } else {
                    helper.setTextColor(R.id.txt_number, 0xffc8b9a1);
                }
                helper.setText(R.id.txt_desc, item.desc);
                helper.setText(R.id.txt_time, item.created_at);
            }

            @Override
            public Observable<IntegralLogBean> request(int pageCount, int pageSize) {
                // Only pageCount is sent, as a string; pageSize is not part of this request.
                return Api.service().integral_log(DataShare.getSerializableObject(RegisterUserBean.class)._id, pageCount + "");

            }

            @Override
            public void onSuccsussful(List<IntegralLogBean.Data> datas, IntegralLogBean integralLogBean) {
                // The total comes from each response's sum, so it is refreshed with every page
                // loaded.
                txtIntegralNum.setText(integralLogBean.sum + "");
                // This page's items are appended to the list the callback receives, and
                // setMaxPageSize then caps paging at the server's pageCount.
                datas.addAll(integralLogBean.data);
                refreshView.setMaxPageSize(integralLogBean.pageCount);
            }

            @Override
            public void onError(int pageCount, int pageSize, Throwable e) {

            }
        });
    }

//    查询签到
    public void checked_integral() {
        // The request is keyed by the stored user's _id, and its result arrives in onReceive1
        // through the check_attendance tag.
        Api.service().checkAttendanceBean(DataShare.getSerializableObject(RegisterUserBean.class)._id)
                .compose(AsHttp.transformer("check_attendance"));
    }

    @Receive("check_attendance")
    public void onReceive1(CheckAttendanceBean bean) {
        // attendance 0 leaves the row clickable for signing in; any other value only shows the
        // signed label and attaches no click handler.
        if (bean.attendance == 0) {
            txtSign.setText("签到");
            laySign.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The label switches to signed before the add_attendance result arrives; a
                    // failure only reaches onReceive2(Exception), which shows the error.
                    txtSign.setText("已签到");
                    Api.service().addAttendanceBean(DataShare.getSerializableObject(RegisterUserBean.class)._id)
                            .compose(AsHttp.transformer("add_attendance"));

                }
            });
        } else {
            txtSign.setText("已签到");
        }
    }

    @Receive("check_attendance")
    public void onReceive1(Exception ex) {
        D.show(ex.toString());
    }

    @Receive("add_attendance")
    public void onReceive2(AddAttendanceBean bean) {
        // Each sign-in result opens the reward dialog with the points and prompt it carries.
        sign(bean);
    }

    @Receive("add_attendance")
    public void onReceive2(Exception ex) {
        D.show(ex.toString());
    }

    public void sign(AddAttendanceBean bean) {
        View contentView = LayoutInflater.from(Activity_My_Integral.this).inflate(R.layout.dialog_sign, null);
        // Each call replaces dialog_sign, so the timer's onFinish closes whichever dialog was
        // created last.
        dialog_sign = new Dialog(Activity_My_Integral.this, R.style.Theme_Design_BottomSheetDialog);
        dialog_sign.show();
        // The content view is set after show(), and it was inflated above, so the lookups below
        // search that view.
        dialog_sign.setContentView(contentView);
        // Starts the four-second countdown whose onFinish dismisses this dialog.
        timer.start();
        TextView txt_sign = contentView.findViewById(R.id.txt_sign);
        TextView txt_sign_prompt = contentView.findViewById(R.id.txt_sign_prompt);
        // integral and cueWords are concatenated with "", so any type prints as text, and a null
        // cueWords shows as "null".
        txt_sign.setText(bean.integral + "");
        txt_sign_prompt.setText(bean.cueWords + "");
    }

//    Dialog  不同点击弹出不同的Dialog
    public void Integral_dialog(int type) {
        View contentView = LayoutInflater.from(Activity_My_Integral.this).inflate(R.layout.dialog_integral, null);
        final Dialog dialog_int = new Dialog(Activity_My_Integral.this, R.style.Theme_Design_BottomSheetDialog);
        // Dim amount 0 leaves the screen behind the dialog undarkened.
        dialog_int.getWindow().setDimAmount(0f);//设置Dialog透明
        dialog_int.show();
        ImageView img_back = contentView.findViewById(R.id.img_back);
        ImageView img_dis = contentView.findViewById(R.id.img_disappear);
        // type picks the artwork: 1 sign, 2 spend, 3 share; any other value leaves the layout's
        // own background.
        switch (type) {
            case 1:
                img_back.setBackgroundResource(R.drawable.icon_dialog_sign);
                break;
            case 2:
                img_back.setBackgroundResource(R.drawable.icon_dialog_spend);
                break;
            case 3:
                img_back.setBackgroundResource(R.drawable.icon_dialog_share);
                break;
            default:
                break;

        }
        img_dis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The isFinishing check skips all of this once the activity is closing; otherwise
                // the dialog closes and the entry highlight is cleared.
                if (!isFinishing()) {
                    dialog_int.dismiss();
                    unchecked();
                }
            }
        });

        // dismiss() from the close icon does not fire a cancel, so both paths call unchecked; this
        // one covers cancellation such as the back key.
        dialog_int.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                unchecked();
            }
        });
        dialog_int.setContentView(contentView);
    }
//    清除点击图片
    public void unchecked() {
        // All three entries are reset, not just the highlighted one, to their default icons and
        // 0xff666666 labels.
        img1.setBackgroundResource(R.drawable.icon_integral_sign);
        txt1.setTextColor(0xff666666);
        img2.setBackgroundResource(R.drawable.icon_integral_spend);
        txt2.setTextColor(0xff666666);
        img3.setBackgroundResource(R.drawable.icon_integral_share);
        txt3.setTextColor(0xff666666);

    }
}
