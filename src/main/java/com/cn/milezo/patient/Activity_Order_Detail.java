/*
 * Shows one order's details: the order id comes from the launching intent, the order is re-fetched
 * on every resume, and the reply fills in status, payment, patient and doctor fields. The order's
 * appointmentStatus and type decide which of the pay, cancel, evaluate and doctor-info controls
 * are visible. The last order received is kept in data, and every click handler reads it.
 * Continuing to a doctor first asks for that doctor's details, then routes by the returned doctor
 * type. Cancelling asks for confirmation, calls the cancel endpoint with the stored user's id, and
 * re-fetches the order on success.
 */
package com.cn.milezo.patient;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.milezo.patient.base.BaseInitAppcation;
import com.cn.milezo.patient.base.BaseLangActivity;
import com.cn.milezo.patient.bean.DoctorListBean;
import com.cn.milezo.patient.bean.DoctorViewBean;
import com.cn.milezo.patient.bean.OrderViewBean;
import com.cn.milezo.patient.bean.RegisterUserBean;
import com.cn.milezo.patient.bean.SystemText;
import com.cn.milezo.patient.dialog.JpushSelectContentLongDialog;
import com.cn.milezo.patient.dialog.JpushSelectDialog;
import com.cn.milezo.patient.dialog.PutPatientDetailsDialog;
import com.cn.milezo.patient.tool.UtilsApply;
import com.cn.milezo.patient.value.Api;
import com.cn.milezo.patient.value.StatusDescUtils;
import com.lorsalix.apollo.core.annotations.Receive;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.jaltafen.utils.base.LayoutId;
import org.jaltafen.utils.http.AsHttp;
import org.jaltafen.utils.log.D;
import org.jaltafen.utils.share.DataShare;

@Deprecated
@LayoutId(R.layout.activity_order_detail)
public class Activity_Order_Detail extends BaseLangActivity {

    @BindView(R.id.titile)
    TextView titile;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.tv_gold)
    TextView tvGold;
    @BindView(R.id.rel_back_de)
    RelativeLayout relBackDe;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_down)
    TextView tvDown;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.tv_eval)
    TextView tvEval;
    @BindView(R.id.lay_eval)
    LinearLayout layEval;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.ll_pay)
    LinearLayout llPay;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.tv_shenfenzheng)
    TextView tvShenfenzheng;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_change)
    TextView tvChange;
    @BindView(R.id.tv_createtime)
    TextView tv_createtime;
    @BindView(R.id.tv_order_liushuihao)
    TextView tv_order_liushuihao;
    @BindView(R.id.tv_order_id)
    TextView tv_oder_id;
    @BindView(R.id.rl_btn_tel)
    RelativeLayout rlBtnTel;
    @BindView(R.id.iv_tel)
    ImageView ivTel;

    @BindView(R.id.order_type)
    TextView orderType;// 类型
    @BindView(R.id.tv_youhuiquan)
    TextView tvYouhuiquan;//优惠券

    @BindView(R.id.rl_address)
    LinearLayout rl_address;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.action_back)
    RelativeLayout actionBack;
    @BindView(R.id.tv_msg)
    TextView tvMsg;
    @BindView(R.id.txt_call)
    TextView txt_call;
    @BindView(R.id.txt_doctor_name_label)
    TextView txtDoctorNameLabel;
    @BindView(R.id.txt_server_time)
    TextView txtServerTime;
    @BindView(R.id.txt_object_name)
    TextView txtObjectName;

    @BindView(R.id.lay_doctor_desc)
    LinearLayout layDoctorDesc;
    @BindView(R.id.tv_doctor_name)
    TextView tvDoctorName;
    @BindView(R.id.tv_doctor_address)
    TextView tvDoctorAddress;
    @BindView(R.id.tv_doctor_tel)
    TextView tvDoctorTel;
    @BindView(R.id.tv_title_check)
    TextView tvTitleCheck;
    @BindView(R.id.tv_image_check)
    ImageView tvImageCheck;

    /**
     * Last order delivered to onReceive. It stays null until the first reply arrives, which is why
     * the pay and cancel handlers check it.
     */
    private OrderViewBean data;

    private String id;
    private RegisterUserBean user;
    private boolean isFuzhen;
    /**
     * Set to "" here, then replaced by the "mode" intent extra in afterOnCreate, which can be null
     * if the extra is absent.
     */
    private String mode;
    /**
     * Doctor type from the latest doctor_details reply. It is 0 until one arrives, and onReceive
     * copies whatever value it holds at that moment into doctorListBean.
     */
    public int doctorType = 0;
    /**
     * When the "mode" extra equals this value, afterOnCreate shows the pay button and message
     * before any order data has loaded.
     */
    public static final String MODE_PAY = "mode_pay";
    public Activity_Order_Detail() {
        mode = "";
    }

    /**
     * One ButterKnife handler for all bound buttons. tv_eval only reaches it until onReceive gives
     * tvEval its own listener, because a View keeps a single OnClickListener and the later one
     * replaces this binding.
     */
    @OnClick({R.id.tv_pay, R.id.tv_down, R.id.tv_eval, R.id.tv_cancel, R.id.rl_btn_tel, R.id.action_back, R.id.iv_tel})
    @Override
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.action_back:
                finish();
                IntentUtils.anims(this);
                break;
            case R.id.iv_tel:
                break;
            case R.id.rl_btn_tel:
                BaseInitAppcation.tel(this);
                break;
            case R.id.tv_eval:
                // An order whose commentDoctor is non-zero is left alone here.
                if (data.commentDoctor != 0) {
                    return;
                }
                break;
            case R.id.tv_down:
                try {
                    // A doctor id that is null, or the literal text "null", opens the condition
                    // description with "-1" as the type. Otherwise the doctor is fetched, and
                    // onReceive1 picks the next screen. If data is still null, the
                    // NullPointerException is caught by the surrounding try.
                    if (data.doctorId._id == null || "null".equals(data.doctorId._id)) {
                        IntentUtils.goto_Activity_Condition_Description(Activity_Order_Detail.this, "-1", data._id, "-1");
                    } else {
                        requestByDoctorType();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case R.id.tv_pay:
                if (data != null) {
                    // Passes the intent's order id, with the order type turned into a string by
                    // concatenation (type 2 becomes "2").
                    IntentUtils.goto_Activity_Order_Pay(this, id, data.type + "", "0");
                }

                break;
            case R.id.tv_cancel:
                if (data != null) {
                    // An unpaid order (status 0) gets the short confirmation. Any other status
                    // gets the long dialog that lists refund rules. Both end in the same cancel
                    // call.
                    if (data.appointmentStatus == 0) {
                        cancelOrder();
                    } else {
                        cancelOrderDetail();
                    }
                }
                break;
        }
    }

    /**
     * Fetching again on every resume refreshes status and buttons after returning from the pay or
     * evaluate screens, or after a cancel.
     */
    @Override
    protected void onResume() {
        super.onResume();
        request();
    }

    public void request() {
        Api.service().orderView(id)
                .compose(AsHttp.<OrderViewBean>transformer("order_detail"));
    }

    /**
     * The "doctor_details" tag matches the two onReceive1 overloads. Only data.doctorId._id is
     * sent, with an empty second argument.
     */
    public void requestByDoctorType() {
        Api.service().doctorView(data.doctorId._id + "", "")
                .compose(AsHttp.<DoctorViewBean>transformer("doctor_details"));
    }

    DoctorViewBean doctorViewBean;

    /**
     * Routes on the fetched doctor's type. Type 1 opens the condition description with "1", and
     * type 2 opens expert appointment with the full doctor bean. Any other type leaves the user on
     * this screen.
     */
    @Receive("doctor_details")
    public void onReceive1(DoctorViewBean bean) {
        doctorViewBean = bean;
        doctorType = doctorViewBean.type;
        if (doctorType == 1) {
            IntentUtils.goto_Activity_Condition_Description(Activity_Order_Detail.this, "1", data._id, "-1");
        } else if (doctorType == 2) {
            IntentUtils.goto_Activity_Expert_Appointment(this, data.doctorId._id, doctorViewBean);
        }
    }

    @Receive("doctor_details")
    public void onReceive1(Exception s) {
    }

    DoctorListBean doctorListBean;

    /**
     * Rebuilds the whole screen from the order. Status branches run in sequence and later ones
     * overwrite earlier ones. For example, status 0 first gets the pay type from payType, and the
     * unpaid block then replaces that text.
     */
    @Receive("order_detail")
    public void onReceive(final OrderViewBean bean) {
        data = bean;
        // This local user shadows the field. It is read again from DataShare, and only its _id is
        // used, as the appointment's parentId.
        final RegisterUserBean user = DataShare.getSerializableObject(RegisterUserBean.class);
        {
            // Copies doctor and appointment fields into a DoctorListBean. It will throw if the
            // reply has a null doctorId or subId.
            doctorListBean = new DoctorListBean();
            doctorListBean.doctorInfo = new DoctorListBean.DoctorInfo();
            doctorListBean.doctorInfo.occupation = data.doctorId.occupation + "";
            doctorListBean.doctorInfo._id = data.doctorId._id;
            doctorListBean.doctorInfo.name = data.doctorId.name;
            doctorListBean.doctorInfo.type = doctorType;
            doctorListBean.doctorInfo.picture = data.doctorId.picture;
            doctorListBean.doctorInfo.sex = data.doctorSex;

            doctorListBean.appointment = new DoctorListBean.Appointment();
            doctorListBean.appointment.serverDate = data.serverDate;
            doctorListBean.appointment.doctorId = data.doctorId._id;
            doctorListBean.appointment.parentId = user._id;
            doctorListBean.appointment.subId = data.subId._id;
            doctorListBean.appointment.doctorSex = data.doctorSex;
            doctorListBean.appointment.doctorLevel = data.doctorLevel;
        }

        final SystemText systemText = DataShare.getSerializableObject(SystemText.class);
        // Status 2 on a type-2 order replaces the generic status text with a fixed label.
        tvOrderStatus.setText(StatusDescUtils.status2DescByOrder(bean.appointmentStatus));
        if (bean.appointmentStatus == 2) {
            if (data.type == 2) {
                tvOrderStatus.setText("已接单");
            }
        }
        relBackDe.setVisibility(View.VISIBLE);
        tvName.setText(bean.subId.name);
        tvOrderTime.setText(bean.serverDate + " " + bean.timeSlot);
        // Only payType 0, 1 and 2 set a label. Any other value leaves the previous text.
        switch (bean.payType) {
            case 0:
                tvPayType.setText("优惠抵扣");
                break;
            case 1:
                tvPayType.setText("支付宝");
                break;
            case 2:
                tvPayType.setText("微信");
                break;
        }
        tvGold.setText(bean.price);
        tvName.setText(bean.subId.name);
        tvTel.setText(bean.subId.mobile);
        try {
            // Masks an ID number by keeping the first four digits and last four characters. For
            // example, "123456789012345678" becomes "1234*****5678", with ten hidden digits shown
            // as five asterisks. A null identity throws, and the catch skips the masking.
            tvShenfenzheng.setText(bean.subId.identity.replaceAll("(\\d{4})\\d{10}(\\w{4})", "$1*****$2"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        tvAddress.setText(bean.subId.address);
        tvChange.setBackgroundColor(getResources().getColor(R.color.red));
        tvChange.setTextColor(getResources().getColor(R.color.white));
        tv_createtime.setText("下单时间:" + bean.createDate);
        tv_order_liushuihao.setText("订单流水号:" + (bean.payNumber == null ? "" : bean.payNumber));

        // Index 0 of the configured appointment names is used for type 1 and index 1 for every
        // other type. Without stored SystemText, fixed labels are used instead, and the two
        // caption views keep their layout text.
        if (systemText != null) {
            orderType.setText(bean.type == 1 ? systemText.appointment.appointment_name.get(0) : systemText.appointment.appointment_name.get(1));
            txtServerTime.setText(systemText.appointment.server_time + "");
            txtObjectName.setText(systemText.appointment.object + "");
        } else {
            orderType.setText(bean.type == 1 ? "上门咨询" : "门诊预约");
        }
        tvYouhuiquan.setText(TextUtils.isEmpty(bean.couponId) ? "无" : bean.couponId);
        // Statuses 3 and 6 swap the pay row for the evaluation button, opened with false. Every
        // other status shows the bottom bar.
        if (bean.appointmentStatus == 3 || bean.appointmentStatus == 6) {
            layEval.setVisibility(View.VISIBLE);
            llPay.setVisibility(View.GONE);
            tvEval.setVisibility(View.VISIBLE);
            // This listener replaces the ButterKnife click binding on tvEval, so onViewClicked no
            // longer sees taps on it.
            tvEval.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    IntentUtils.goto_Activity_Evaluate(Activity_Order_Detail.this, bean.number, false);
                }
            });
        } else {
            rlBottom.setVisibility(View.VISIBLE);

        }

        // An unpaid order shows the pay button and recolours tvChange. Any other status hides the
        // pay button, even if afterOnCreate showed it for MODE_PAY.
        if (data.appointmentStatus == 0) {//待付款
            tvPayType.setText("未支付");
            tvPay.setVisibility(View.VISIBLE);
            tvPay.setBackgroundColor(getResources().getColor(R.color.red));
            tvChange.setBackgroundColor(getResources().getColor(R.color.white));
            tvChange.setTextColor(getResources().getColor(R.color.text_color_golden));
        } else {
            tvPay.setVisibility(View.GONE);

        }
        // Status 4 also shows evaluation, but opens it with true.
        if (bean.appointmentStatus == 4) {
            layEval.setVisibility(View.VISIBLE);
            llPay.setVisibility(View.GONE);
            tvEval.setVisibility(View.VISIBLE);
            tvEval.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    IntentUtils.goto_Activity_Evaluate(Activity_Order_Detail.this, bean.number, true);
                }
            });
        }
        // setClickable(false) comes after the setOnClickListener calls, because setting a listener
        // makes a view clickable again.
        if (data.commentDoctor == 1) {
            tvEval.setText("已评价");
            tvEval.setClickable(false);
        }
        // Type-2 orders show the doctor block. Each field is wrapped in its own try, so a missing
        // doctorAddress does not stop the name from being shown.
        if (data.type == 2 && bean.doctorId != null) {
            layDoctorDesc.setVisibility(View.VISIBLE);
            try {
                tvDoctorAddress.setText(bean.doctorId.doctorAddress.address);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                tvDoctorName.setText(bean.doctorId.name);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The patient address row appears only for orders whose type is not 2.
        if (data.type == 2) {
            rl_address.setVisibility(View.GONE);
        } else {
            rl_address.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reads intent extras and the stored user, then sets up the parts of the screen that do not
     * depend on the order. Order-dependent views are filled later by onReceive.
     */
    @Override
    public void afterOnCreate(@Nullable Bundle savedInstanceState) {
        mode = getIntent().getStringExtra("mode");
        id = getIntent().getStringExtra("id");
        // This stored user supplies user._id to both cancel requests. If no user is stored, those
        // taps will throw.
        user = DataShare.getSerializableObject(RegisterUserBean.class);
        isFuzhen = getIntent().getBooleanExtra("isFuzhen", false);
        titile.setText("订单详情");

        txt_call.setVisibility(View.VISIBLE);
        txt_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UtilsApply.createTelPhone(view);
            }
        });
        tvChange.setBackgroundColor(getResources().getColor(R.color.red));
        tvChange.setTextColor(getResources().getColor(R.color.white));
        tv_oder_id.setText("订单编号:" + id);
        Log.i("OrderDbg", "MODE_PAY:mode_paymode" + mode);
        // The constant is on the left, so a null mode simply takes the else branch.
        if (MODE_PAY.equals(mode)) {//待付款
            tvPay.setVisibility(View.VISIBLE);
            tvMsg.setVisibility(View.VISIBLE);
            {//待付款
                tvPay.setBackgroundColor(getResources().getColor(R.color.red));
                tvChange.setBackgroundColor(getResources().getColor(R.color.white));
                tvChange.setTextColor(getResources().getColor(R.color.text_color_golden));
            }
        } else {
            tvPay.setVisibility(View.GONE);
            tvMsg.setVisibility(View.GONE);

        }

    }

    JpushSelectDialog dialog;

    /**
     * The dialog is kept in a field so the anonymous listeners below can dismiss it.
     */
    private void cancelOrder() {
        dialog = new JpushSelectDialog(this);
        // 0xffff0000 is an ARGB colour, fully opaque red.
        dialog.getTitle().setTextColor(0xffff0000);
        dialog.setTitle("温馨提示");
        dialog.setContent("是否取消订单");
        dialog.setSubmitText("确定");
        dialog.setCancelText("取消");
        dialog.setCancelClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.setSubmitClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                showDialog();
                // The request runs on the io scheduler and the callbacks run on the main thread,
                // so hideDialog and the dialogs below touch views safely. showDialog is paired
                // with hideDialog in onNext or onError.
                Api
                        .service()
                        .cancelOrder(id, user._id)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<Object>() {
                            @Override
                            public void onSubscribe(@NonNull Disposable d) {

                            }

                            @Override
                            public void onNext(@NonNull Object o) {
                                hideDialog();
                                // A failure can also arrive as an Exception value in onNext. It is
                                // shown as text, and the order is not re-fetched.
                                if (o instanceof Exception) {
                                    D.show(o.toString());
                                } else {
                                    new PutPatientDetailsDialog(Activity_Order_Detail.this).setTvContentText("订单已取消").show();
                                    request();
                                }
                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                                D.show(e.toString());
                                hideDialog();
                            }

                            @Override
                            public void onComplete() {

                            }
                        })
                ;

            }
        });
    }

    /**
     * Same cancel flow as cancelOrder, but with a longer rules text and a final local dialog
     * instead of the field.
     */
    private void cancelOrderDetail() {
        final JpushSelectContentLongDialog dialog = new JpushSelectContentLongDialog(this);
        dialog.getTitle().setTextColor(0xffff0000);
        dialog.setTitle("温馨提示");
        dialog.setContent("为尊重医生以及其他的医疗资源，避免恶意占用医疗资源等不良行为，特制定如下规则：\n" +
                "1.距上门时间5小时前取消订单 : 全额退款。\n" +
                "2.距上门时间2-5小时内取消订单 : 退款 50%。 \n" +
                "3.距上门时间2小时内取消订单 : 不予退款。\n" +
                "请仔细阅读以上规则，如有疑问请致电客服。\n\t\t\t\t\t\t\t\t\t\t\t\t是否取消订单？\n");

        dialog.setSubmitText("确定");
        dialog.setCancelText("取消");
        dialog.setCancelClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        dialog.setSubmitClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                showDialog();
                // Calls the same cancel endpoint with the same arguments as cancelOrder. Only the
                // confirmation text differs.
                Api
                        .service()
                        .cancelOrder(id, user._id)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<Object>() {
                            @Override
                            public void onSubscribe(@NonNull Disposable d) {

                            }

                            @Override
                            public void onNext(@NonNull Object o) {
                                hideDialog();
                                // Same handling as in cancelOrder: an Exception value is shown,
                                // and anything else confirms the cancel and reloads the order.
                                if (o instanceof Exception) {
                                    D.show(o.toString());
                                } else {
                                    new PutPatientDetailsDialog(Activity_Order_Detail.this).setTvContentText("订单已取消").show();
                                    request();
                                }
                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                                D.show(e.toString());
                                hideDialog();
                            }

                            @Override
                            public void onComplete() {

                            }
                        })
                ;

            }
        });
    }

}
