/*
 * Screen for booking a follow-up visit with one doctor, from loading the doctor's profile to
 * creating the order. On start it reads the caller's extras and any previously saved
 * DownOrderBean, then requests the doctor's details. The reply, delivered under the
 * "doctor_details" tag, fills the header and wires the time and Next buttons. A chosen slot
 * arrives through one of two event tags, which sets the timeSlot field and persists it. Next needs
 * that field to be set; it posts a multipart form to one of two endpoints by doctor type, opens
 * the payment page and stores the returned order number in DataShare.
 */
package com.cn.milezo.patient;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.milezo.patient.base.BaseLangActivity;
import com.cn.milezo.patient.bean.CustomerRelationshipDetails;
import com.cn.milezo.patient.bean.DateTimeSlot;
import com.cn.milezo.patient.bean.DoctorViewBean;
import com.cn.milezo.patient.bean.DownOrderBean;
import com.cn.milezo.patient.bean.RegisterUserBean;
import com.cn.milezo.patient.bean.ReservationFormOrder;
import com.cn.milezo.patient.helper.ImageIdsHelper;
import com.cn.milezo.patient.tool.ImageLoadTools;
import com.cn.milezo.patient.value.Api;
import com.cn.milezo.patient.value.FormatUtils;
import com.lorsalix.apollo.core.annotations.Receive;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MultipartBody;

import org.jaltafen.utils.base.LayoutId;
import org.jaltafen.utils.http.AsHttp;
import org.jaltafen.utils.log.D;
import org.jaltafen.utils.share.DataShare;

@LayoutId(R.layout.activity_doctor_visit)
public class Activity_Doctor_Visit extends BaseLangActivity {

    /**
     * Filled from the "doctorId" extra and sent as the id in the doctor-details request.
     */
    public String doctorId;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_status)
    TextView txtStatus;
    @BindView(R.id.img)
    CircleImageView img;
    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.txt_doctortype)
    TextView txtDoctortype;
    @BindView(R.id.txt_time)
    TextView txtTime;
    @BindView(R.id.txt_select_time)
    TextView txtSelectTime;
    @BindView(R.id.txt_next)
    TextView txtNext;
    @BindView(R.id.txt_back)
    TextView txtBack;
    /**
     * Overwritten in afterOnCreate by the "index" extra, so it stays "-1" only until then; the
     * time-picker click compares it with "1".
     */
    String collect = "-1";
    @BindView(R.id.txt_right)
    TextView txtRight;
    /**
     * Filled from the "name" extra, then replaced by ImageIdsHelper's conversion; sent as the
     * "images" form part only when non-empty.
     */
    String image;
    String des;
    /**
     * Mirrors timeSlot.timeItem.index whenever a slot is received; it appears only in the submit
     * log line.
     */
    int timeType;
    /**
     * Patient object from the "objects" extra, handed on to the time-picker screen.
     */
    CustomerRelationshipDetails jiuzhenren;
    DownOrderBean downOrderBean;
    public String subId;
    /**
     * Set only by receive1 or receive2; while it is null, Next shows a prompt instead of
     * submitting.
     */
    private DateTimeSlot timeSlot;
    private String orderType;

    @OnClick(R.id.txt_back)
    public void txt_back(View view) {// 跳转  返回上一页
        finish();
        com.cn.milezo.patient.IntentUtils.anims(this);
    }

    @Override
    public void afterOnCreate(@Nullable Bundle savedInstanceState) {
        orderType = getIntent().getStringExtra("orderType");
        txtTitle.setText("复诊");
        txtStatus.setVisibility(View.GONE);
        // A saved bean with a timer only changes the label here; the timeSlot field is not set, so
        // Next still waits for a slot event. A saved bean without a timer leaves the label at its
        // layout value.
        downOrderBean = DataShare.getSerializableObject(DownOrderBean.class);
        if (downOrderBean != null) {
            if (downOrderBean.timer != null) {
                DateTimeSlot timeSlot = downOrderBean.timer;
                // Month and day are not zero-padded: month 3, day 7 gives "-3-7", then three
                // spaces and "start - end" from the time item.
                txtSelectTime.setText(timeSlot.datatime.getYear() + "-" + timeSlot.datatime.getMonthOfYear() + "-" + timeSlot.datatime.getDayOfMonth() + "   " + timeSlot.timeItem.start_time + " - " + timeSlot.timeItem.end_time);
            }
        } else {
            txtSelectTime.setText("点击选择复诊时间");
        }
        image = getIntent().getStringExtra("name");
        collect = getIntent().getStringExtra("index");
        doctorId = getIntent().getStringExtra("doctorId");
        subId = getIntent().getStringExtra("subId");
        // image comes in under the "name" extra and is converted by ImageIdsHelper; if the conversion
        // throws, the unconverted value is kept.
        try {
            image = ImageIdsHelper.changImageArr(image);
        } catch (Exception e) {
            e.printStackTrace();
        }
        des = getIntent().getStringExtra("content");
        jiuzhenren = (CustomerRelationshipDetails) getIntent().getSerializableExtra("objects");
        // Only starts the request; the screen is filled later, when onReceive1 gets the response.
        doctorView();

    }

    public void doctorView() {
        // The transformer is given the tag "doctor_details", which is the tag onReceive1 listens
        // on.
        Api.service().doctorView("" + doctorId, "").compose(AsHttp.transformer("doctor_details"));
    }

    @Receive("doctor_details")
    public void onReceive1(DoctorViewBean doctorViewBean) {
        dataUi(doctorViewBean);
    }

    public void dataUi(final DoctorViewBean doctor_view) {
        txtName.setText("" + doctor_view.name);//医生姓名
        txtDoctortype.setText("" + doctor_view.occupation);//医生称号
        // Occupation holds a numeric code, so the raw text set above is replaced by a title for
        // codes 1 to 5. "3" maps to the third title, any other number gives an empty label, and
        // non-numeric text throws and is caught, leaving the raw value shown.
        try {
            int index = Integer.valueOf(doctor_view.occupation);
            String indexName = "";
            switch (index) {
                case 1:
                    indexName = "名家";
                    break;
                case 2:
                    indexName = "主任医师";
                    break;
                case 3:
                    indexName = "副主任医师";
                    break;
                case 4:
                    indexName = "主治医师";
                    break;
                case 5:
                    indexName = "执业医师";
                    break;
            }
            txtDoctortype.setText(indexName);
        } catch (Exception e) {

        }
        // With no picture URL, a placeholder is chosen by sex: 1 gets the boy icon and every other
        // value the girl icon.
        if (doctor_view.picture.isEmpty()) {//医生头像
            if (doctor_view.sex == 1) {
                img.setBackgroundResource(R.drawable.icon_doctor_boy);
            } else {
                img.setBackgroundResource(R.drawable.icon_doctor_girl);
            }
        } else {
            ImageLoadTools.displayCircleImageView(doctor_view.picture, img);
        }
        //医生类型判断
        if (doctor_view.type == 1) {
            txtStatus.setText("预约上门");
        } else {
            txtStatus.setText("预约看诊");
        }

        // Every branch makes the same call: it opens the appointment-time screen in MODE_expert
        // with the patient, doctor sex and doctor id.
        txtSelectTime.setOnClickListener(new View.OnClickListener() {//选择时间
            @Override
            public void onClick(View v) {
                //复诊时间选择页面初始化
                if (1 == doctor_view.type) {//type  1是家庭医生    2是视频专家
                    if ("1".equals(collect)) {//为1代表是收藏医生
                        IntentUtils.goto_Activity_TimeOfAppointment(Activity_Doctor_Visit.this, Activity_TimeOfAppointment.MODE_expert, jiuzhenren, doctor_view.sex, "", doctor_view._id);
                    } else {
                        IntentUtils.goto_Activity_TimeOfAppointment(Activity_Doctor_Visit.this, Activity_TimeOfAppointment.MODE_expert, jiuzhenren, doctor_view.sex, "", doctor_view._id);
                    }

                } else {
                    IntentUtils.goto_Activity_TimeOfAppointment(Activity_Doctor_Visit.this, Activity_TimeOfAppointment.MODE_expert, jiuzhenren, doctor_view.sex, "", doctor_view._id);
                }
            }
        });

        txtNext.setOnClickListener(new View.OnClickListener() {//提交信息获取订单号
            @Override
            public void onClick(View v) {

                if (timeSlot == null) {
                    D.show("请选择时间");
                } else {

                    MultipartBody.Builder build = new MultipartBody.Builder();
                    build.setType(MultipartBody.FORM);
                    // The parent id comes from the RegisterUserBean stored in DataShare.
                    build.addFormDataPart("parentId", DataShare.getSerializableObject(RegisterUserBean.class)._id);//注册父id
                    if (!TextUtils.isEmpty(image)) {
                        build.addFormDataPart("images", image);//图片地址
                    }

                    build.addFormDataPart("subId", subId);//上个页面传递过来的孩子的id
                    build.addFormDataPart("descriptions", des);//上个页面传递过来的描述信息
                    build.addFormDataPart("doctorSex", doctor_view.sex + "");//医生性别
                    // The date goes through FormatUtils.returnYMD; the slot is sent as its time
                    // item's index, not as its start and end text.
                    build.addFormDataPart("serverDate", FormatUtils.returnYMD(timeSlot.datatime) + "");
                    build.addFormDataPart("timeSlot", timeSlot.timeItem.index + "");
                    // Step is always sent as 2.
                    build.addFormDataPart("step", "" + 2);
                    build.addFormDataPart("doctorId", doctor_view._id);//医生id
                    MultipartBody requestBody = build.build();//创建器-->build
                    Log.i("小c", "parentId:" + DataShare.getSerializableObject(RegisterUserBean.class)._id + "\n||image:" + image
                            + "\n||subId:" + subId + "\n||descriptions:" + des + "\n||doctorSex:" + doctor_view.sex +
                            "\n||timeSlot:" + timeType + "\n||step2" + "\n||doctorId:" + doctor_view._id);
                    Observable<ReservationFormOrder> obs;
                    // The form body is the same for both kinds of doctor; only the endpoint
                    // changes, with type 1 using the collection-doctor call and any other type the
                    // expert call.
                    if (doctor_view.type == 1) {
                        obs = Api.service().createCollectiondoctor(requestBody);
                    } else {
                        obs = Api.service().createExpertdoctor(requestBody);
                    }
                    // The network call runs on the IO scheduler, and the callbacks run on the main
                    // thread so they can start activities and touch views.
                    obs
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<ReservationFormOrder>() {
                                @Override
                                public void onSubscribe(@NonNull Disposable d) {

                                }

                                @Override
                                public void onNext(@NonNull ReservationFormOrder s) {
                                    // The type code passed on is "1" for type-1 doctors and "2"
                                    // otherwise. The order number is then saved so it stays in the
                                    // shared DownOrderBean.
                                    IntentUtils.goto_Activity_Order_Pay(Activity_Doctor_Visit.this, s.number, doctor_view.type == 1 ? "1" : "2", "0");//跳转到待付款页面
                                    save_doctor_number(s.number);
                                }

                                @Override
                                public void onError(@NonNull Throwable e) {
                                    // Only the throwable's text is shown; the screen stays open so
                                    // the user can press Next again.
                                    D.show(e.toString());
                                }

                                @Override
                                public void onComplete() {

                                }
                            });
                }

            }
        });
    }

    @Receive("send_timesolt_make_an_appointment")
    public void receive1(final DateTimeSlot timeSlot) {
        // receive1 and receive2 do the same work; they differ only in the event tag they listen
        // on.
        this.timeSlot = timeSlot;
        timeType = timeSlot.timeItem.index;
        txtSelectTime.setText(timeSlot.datatime.getYear() + "-" + timeSlot.datatime.getMonthOfYear() + "-" + timeSlot.datatime.getDayOfMonth() + "   " + timeSlot.timeItem.start_time + " - " + timeSlot.timeItem.end_time);
        // Persisting the slot lets a later launch of this screen show it in afterOnCreate.
        save_doctor_time(timeSlot);
    }

    @Receive("send_times_expert")
    public void receive2(final DateTimeSlot timeSlot) {
        this.timeSlot = timeSlot;
        timeType = timeSlot.timeItem.index;
        txtSelectTime.setText(timeSlot.datatime.getYear() + "-" + timeSlot.datatime.getMonthOfYear() + "-" + timeSlot.datatime.getDayOfMonth() + "   " + timeSlot.timeItem.start_time + " - " + timeSlot.timeItem.end_time);
        save_doctor_time(timeSlot);
    }

    /**
     * Ends this screen when the event with this tag is received.
     */
    @Receive("CLOSE_APPOINTMENT_AND_GOTO_ORDERLIST")
    public void close() {
        finish();
    }

    /**
     * This read-modify-write changes only the number, so a timer saved earlier is kept in the
     * stored bean.
     */
    public void save_doctor_number(String number) {
        DownOrderBean bean = DataShare.getSerializableObject(DownOrderBean.class);

        if (bean == null) {
            bean = new DownOrderBean();
            bean.number = number;
            DataShare.saveSerializableObject(bean);
        } else {
            bean.number = number;
            DataShare.saveSerializableObject(bean);

        }

    }

    /**
     * This counterpart to save_doctor_number changes only the timer and keeps any saved order
     * number.
     */
    public void save_doctor_time(DateTimeSlot timer) {
        DownOrderBean bean = DataShare.getSerializableObject(DownOrderBean.class);

        if (bean == null) {
            bean = new DownOrderBean();
            bean.timer = timer;
            DataShare.saveSerializableObject(bean);
        } else {
            bean.timer = timer;
            DataShare.saveSerializableObject(bean);

        }

    }
}
