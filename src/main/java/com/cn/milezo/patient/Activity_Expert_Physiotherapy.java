/*
 * Books a physiotherapy appointment with the doctor passed in the intent, for the logged-in user
 * or a chosen relative, at a slot chosen on the appointment-time screen. Other screens and
 * requests report back through Apollo tags, which fill dataTimeSlot, shipData's id, user and
 * systemText. Submitting validates these choices and may first ask for an ID-card number when
 * systemText turns real-name checks on. It then uploads any attached photos and emits
 * Send_ExpertCondtionDescBean, and this activity's own receiver for that tag posts the appointment
 * form through uploadFile. Leaving by the back key or back bar asks for confirmation first, and
 * cancels the stored order number if one exists before finishing.
 */
package com.cn.milezo.patient;

import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.milezo.patient.base.BaseLangActivity;
import com.cn.milezo.patient.bean.CustomerBean;
import com.cn.milezo.patient.bean.CustomerRelationshipDetails;
import com.cn.milezo.patient.bean.CustomerrelationshipListBean;
import com.cn.milezo.patient.bean.DateTimeSlot;
import com.cn.milezo.patient.bean.DownOrderBean;
import com.cn.milezo.patient.bean.PhyBean;
import com.cn.milezo.patient.bean.RegisterUserBean;
import com.cn.milezo.patient.bean.ReservationFormOrder;
import com.cn.milezo.patient.bean.SystemText;
import com.cn.milezo.patient.helper.ImageIdsHelper;
import com.cn.milezo.patient.tool.SelectPhotoDialog;
import com.cn.milezo.patient.value.Api;
import com.cn.milezo.patient.value.FormatUtils;
import com.lorsalix.apollo.core.Apollo;
import com.lorsalix.apollo.core.annotations.Receive;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import me.lxz.photopicker.camera.OnPhotoPickFinsh;
import me.lxz.photopicker.camera.PictureSelector;
import me.lxz.photopicker.tools.PhotoGridManager;
import me.lxz.photopicker.tools.QQPhotoGridManager;
import me.lxz.photopicker.view.NoScrollGridview;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.jaltafen.utils.base.LayoutId;
import org.jaltafen.utils.http.AsHttp;
import org.jaltafen.utils.log.D;
import org.jaltafen.utils.share.DataShare;

import umeng.UMengEventTools;

@LayoutId(R.layout.activity_expert_appointment)
public class Activity_Expert_Physiotherapy extends BaseLangActivity {
    @BindView(R.id.action_back)
    RelativeLayout actionBack;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.titile)
    TextView titile;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.txt_customer_name)
    TextView txtCustomerName;
    @BindView(R.id.txt_customer_phone)
    TextView txtCustomerPhone;
    @BindView(R.id.lay_customer)
    LinearLayout layCustomer;
    @BindView(R.id.txt_right)
    TextView txtRight;
    @BindView(R.id.tv_doctor_name)
    TextView tvDoctorName;
    @BindView(R.id.tv_doctor_address)
    TextView tvDoctorAddress;
    @BindView(R.id.tv_doctor_tel)
    TextView tvDoctorTel;
    @BindView(R.id.rl_timepick)
    RelativeLayout rlTimepick;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.iv_arrow1)
    ImageView ivArrow1;
    @BindView(R.id.tv_title_check)
    TextView tvTitleCheck;
    @BindView(R.id.editText)
    EditText editText;
    @BindView(R.id.gridview1)
    NoScrollGridview gridview1;
    @BindView(R.id.tv_image_check)
    ImageView tvImageCheck;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    /**
     * Rebuilt on every tap of the grid's add cell, with a file limit based on how many photos the
     * grid already holds.
     */
    private PictureSelector pick;

    /**
     * Its URI list is both what the grid shows and what commit_photo uploads, so adding to it is
     * enough to attach a photo.
     */
    private QQPhotoGridManager photoGridManager;
    /**
     * Read from the "object" intent extra; supplies doctorId to the time picker and number to the
     * appointment form, and initUI dereferences it, so it must be present.
     */
    PhyBean doctorView;
    /**
     * Intent extra "type", sent unchanged as the form's "type" field.
     */
    String type;
    /**
     * Intent extra "name", used only to pre-fill the description box.
     */
    String name;
    /**
     * Logged-in user from DataShare; replaced by the refresh_user and refresh_expert events, and
     * its isRealName is updated after a successful real-name request.
     */
    private RegisterUserBean user;
    /**
     * Null until send_times_expert arrives; request refuses to submit without it.
     */
    private DateTimeSlot dataTimeSlot;
    /**
     * The patient for the booking: built from user in initUI, with its _id replaced when a
     * relative is chosen.
     */
    private CustomerRelationshipDetails shipData;
    /**
     * Set by the Send_ExpertCondtionDescBean receiver just before uploadFile reads its desc and
     * image.
     */
    private Activity_expert_Condition_Description.ExpertCondtionDescBean expertCondtionDescBean;

    @Override
    @OnClick({R.id.tv_submit, R.id.rl_timepick, R.id.action_back, R.id.titile})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                request();
                break;
            case R.id.rl_timepick:
                // Opens the time screen in expert mode for this doctor; the chosen slot comes back
                // through the send_times_expert tag.
                IntentUtils.goto_Activity_TimeOfAppointment(this,Activity_TimeOfAppointment.MODE_expert,shipData,1,"",doctorView.doctorId);
                break;
            case R.id.action_back:
                // Same back handling as onKeyDown: pass the stored order number if there is one,
                // otherwise "" so the dialog only clears local state.
                if (DataShare.getSerializableObject(DownOrderBean.class)!=null){
                    //判断是否存在订单唯一id
                    if (DataShare.getSerializableObject(DownOrderBean.class).number!=null){
                        cancelOrderDetail(DataShare.getSerializableObject(DownOrderBean.class).number);
                     // 如果存在就吧当前的number传过去
                    }else {
                        // 不存在就传空字符串
                        cancelOrderDetail("");
                    }
                }else {
                    // 没有下单信息 就传空字符串
                    cancelOrderDetail("");
                }
                break;
            case R.id.titile:
                break;
        }
    }

    /**
     * Checks run in order: patient, then time, then the real-name switch; the first failure shows
     * a toast and stops.
     */
    private void request() {
        if (shipData == null) {
            D.show("请选择就诊人");
            return;
        }
        if (dataTimeSlot == null || dataTimeSlot.datatime == null) {
            D.show("请选择预约时间");
            return;
        }
        // While systemText or its identity_on_off list is still null, pressing submit does nothing
        // at all.
        if (systemText != null && systemText.identity_on_off != null) {
            // Only the first entry of identity_on_off is read; for example ["1"] with isRealName 0
            // opens the ID-card dialog, while ["0"] goes straight to the photo upload.
            if ("1".equals(systemText.identity_on_off.get(0)) && 1 != user.isRealName) {
                RealName();
            } else {
                commit_photo();
            }
        }
    }

    /**
     * Shows the bottom-sheet dialog that collects an ID-card number; the request's result comes
     * back through the "real_name" tag and is handled by onReceive2.
     */
    public void RealName() {
        View content_view = getLayoutInflater().inflate(
                R.layout.dialog_idcard,
                null);
        dialog_IdCard = new Dialog(this,
                R.style.Theme_Design_BottomSheetDialog);
        // The dialog is shown before its content view is set, and the field is kept so onReceive2
        // can dismiss it.
        dialog_IdCard.show();
        dialog_IdCard.setContentView(content_view);
        LinearLayout lay_commit = (LinearLayout) content_view
                .findViewById(R.id.lay_commit);
        edit_idCard = (EditText) content_view
                .findViewById(R.id.edit_idCard);
        lay_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if ("".equals(edit_idCard.getText().toString())) {
                    D.show("请输入身份证号");
                    return;
                }
                // 存在身份证信息，进行请求
                Api.service().setrealname(DataShare.getSerializableObject(RegisterUserBean.class)._id, edit_idCard.getText().toString()).compose(AsHttp.transformer("real_name"));
            }
        });
    }

    /**
     * Failures come in on the same tag as Throwable objects, so the type check decides between a
     * toast and success.
     */
    @Receive("real_name")
    public void onReceive2(Object o) {
        if (o instanceof Throwable) {
            D.show(o.toString());
        } else {
            if (dialog_IdCard != null) {
                dialog_IdCard.dismiss();
            }
            // After success, the customer record is fetched again to learn the server's isRealName
            // value; commit_photo is not called, so the user must press submit again to continue.
            Api.service().customer_info(user._id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<CustomerBean>() {
                        @Override
                        public void onSubscribe(@NonNull Disposable d) {

                        }

                        @Override
                        public void onNext(@NonNull CustomerBean registerUserBean) {
                            // Only isRealName is copied over, then the whole user is saved back so
                            // later screens see the new state.
                            user.isRealName=registerUserBean.isRealName;
                            DataShare.saveSerializableObject(user);
                            hintKbTwo();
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
    @Receive("refresh_user")
    public void onReceive3(RegisterUserBean user) {
        this.user=user;
    }
    @Receive("send_times_expert")
    public void recive(DateTimeSlot dataTimeSlot) {
        this.dataTimeSlot = dataTimeSlot;
        // Shows the slot's formatted date followed by its start and end times, joined by a dash.
        tvTime.setText(FormatUtils.returnYMD1(dataTimeSlot.datatime) + " " + dataTimeSlot.timeItem.start_time + "-" + dataTimeSlot.timeItem.end_time);
    }

    /**
     * commit_photo emits this tag, so the submit flow continues here: the bean is stored first
     * because uploadFile reads it.
     */
    @Receive("Send_ExpertCondtionDescBean")
    public void reciveExpertCondtionDescBean(Activity_expert_Condition_Description.ExpertCondtionDescBean expertCondtionDescBean) {
        this.expertCondtionDescBean = expertCondtionDescBean;
        uploadFile();
    }

    @Override
    public void afterOnCreate(@Nullable Bundle savedInstanceState) {
        // Requested first so its result is likely back before the user can submit.
        systemText();
        titile.setText("门诊预约");
        img.setVisibility(View.GONE);
        doctorView = (PhyBean) getIntent().getSerializableExtra("object");
        type=getIntent().getStringExtra("type");
        name=getIntent().getStringExtra("name");
        // A user must be stored in DataShare, since initUI reads its fields straight away.
        user = DataShare.getSerializableObject(RegisterUserBean.class);
        initUI();
        initPhoto();
    }

    private void initUI() {
        txtCustomerPhone.setText(user.mobile);
        txtCustomerName.setText(user.name);
        if (shipData==null){
            shipData=new CustomerRelationshipDetails();
        }
        // Address fields are always taken from the logged-in user; picking a relative later
        // changes only the _id and the labels.
        shipData.address=user.address;
        shipData.province=user.province;
        shipData.area=user.area;
        shipData.city=user.city;
        shipData._id=user._id;
        tvDoctorName.setText(doctorView.doctorName);
        tvDoctorAddress.setText(doctorView.shippingAddress);
        tvDoctorTel.setText("");
        editText.setText(name);
    }
    /**
     * Posts the appointment as a multipart form; it needs doctorView, dataTimeSlot and
     * expertCondtionDescBean to be set, because all three are read without null checks.
     */
    public void uploadFile() {
        RequestBody requestBody;
        MultipartBody.Builder build = new MultipartBody.Builder();
        build.setType(MultipartBody.FORM);
        build.addFormDataPart("number",doctorView.number);
        build.addFormDataPart("serverDate", FormatUtils.returnYMD(dataTimeSlot.datatime));
        // The slot is sent by its index, not by its start or end time.
        build.addFormDataPart("timeSlot", String.valueOf(dataTimeSlot.timeItem.index));
        build.addFormDataPart("descriptions", expertCondtionDescBean.desc);
        // TextUtils.isEmpty covers both a null and an empty image string, so the no-photo path
        // sends no images field.
        if (!TextUtils.isEmpty(expertCondtionDescBean.image)){
            build.addFormDataPart("images", expertCondtionDescBean.image);
        }
        build.addFormDataPart("type", type);
        requestBody = build
                .build();
        // The progress dialog is hidden in both onNext and onError, so every outcome clears it.
        showDialog();
        Api.service().createphysiotherapyappointment(requestBody).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ReservationFormOrder>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull ReservationFormOrder result) {
                        hideDialog();

                        UMengEventTools.order2Success();

                                // Tells the main screen to show the order, then closes this form.
                                Apollo.emit("SendToMainIndexOrder");
                                finish();

                    }


                    @Override
                    public void onError(@NonNull Throwable e) {
                        hideDialog();

                        D.show(e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * First step of a valid submit. With photos attached, it uploads them and passes the returned
     * ids along; with none, it skips the upload. Both paths end by emitting
     * Send_ExpertCondtionDescBean.
     */
    public void commit_photo() {
        RequestBody requestBody;
        MultipartBody.Builder build = new MultipartBody.Builder();
        List<Uri> uris = photoGridManager.getUrls();
        if (!uris.isEmpty()) {
            build.setType(MultipartBody.FORM);
            try {
                for (int i = 0; i < uris.size(); i++) {
                    // Each URI must use the file scheme, which Uri.fromFile in initPhoto provides;
                    // if any conversion throws, the catch shows a toast and nothing is emitted.
                    File file = new File(new URI(uris.get(i).toString()));
                    build.addFormDataPart("images[]", file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
                }
                requestBody = build
                        .build();
                Api.service().uploadAppointment(requestBody).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<Object>() {
                            @Override
                            public void onSubscribe(@NonNull Disposable d) {

                            }

                            @Override
                            public void onNext(@NonNull Object result) {
                                Activity_expert_Condition_Description.ExpertCondtionDescBean raferDeBean = new Activity_expert_Condition_Description.ExpertCondtionDescBean();
                                List<File> data=new ArrayList<>();
                                // The File list is rebuilt from the grid; a URI that fails to
                                // convert is logged and skipped, not fatal.
                                for (Uri uri : photoGridManager.getUrls()) {
                                    try {
                                        File ff = new File(new URI(uri.toString()));
                                        data.add(ff);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                // The upload response is turned into the image string through
                                // ImageIdsHelper and also kept in the image field.
                                image = ImageIdsHelper.changImageArr(result.toString());
                                raferDeBean.files = data;
                                raferDeBean.image = image;
                                raferDeBean.desc =editText.getText().toString() ;
                                // Handled by reciveExpertCondtionDescBean in this class, which
                                // calls uploadFile.
                                Apollo.emit("Send_ExpertCondtionDescBean", raferDeBean);
                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                                D.show(e.toString());
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }catch (Exception e){
                D.show(e.toString());
            }
        } else {
            // Only the description is set; image is left unset, so uploadFile leaves the images
            // field out.
            Activity_expert_Condition_Description.ExpertCondtionDescBean expertCondtionDescBean = new Activity_expert_Condition_Description.ExpertCondtionDescBean();
            expertCondtionDescBean.desc = editText.getText().toString();
            Apollo.emit("Send_ExpertCondtionDescBean", expertCondtionDescBean);
        }
    }

    EditText edit_idCard;
    Dialog dialog_IdCard;
    /**
     * Last image string produced from an upload response; starts empty.
     */
    private String image = "";

    /**
     * A chosen relative replaces the shown name and phone and the booking's _id; the address
     * copied from the user stays.
     */
    @Receive("Send_CustomerrelationshipBean_Expert")
    public void recive(CustomerrelationshipListBean.Data data) {
        txtCustomerName.setText(data.name);
        txtCustomerPhone.setText(data.mobile);
        shipData._id=data.subId;
    }
    @Receive("refresh_expert")
    public void onRefreshExpert(){
        // Reloads the user from DataShare, for example after another screen changed the stored
        // copy.
        user = DataShare.getSerializableObject(RegisterUserBean.class);
    }
    @Receive("CLOSE_APPOINTMENT_AND_GOTO_ORDERLIST")
    public void close() {
        finish();
    }

    public void initPhoto() {

        // The add-cell action below caps picking at 8 minus the photos already in the grid.
        photoGridManager = new QQPhotoGridManager(gridview1, 8, 4);
        photoGridManager.setDrawableAdd(R.drawable.addphoto);
        photoGridManager.setDrawableDel(R.drawable.circle_photo_del_black);
        photoGridManager.setOnItemAddAction(new PhotoGridManager.OnItemAction() {
            @Override
            public void onItemAciton(PhotoGridManager pm) {
                // For example, with 3 photos already in the grid the picker allows at most 5 more.
                pick = PictureSelector.create(
                        Activity_Expert_Physiotherapy.this.getBaseContext(), null).setMaxFileCount(8 - photoGridManager.getUrls().size())
                        .setListen(new OnPhotoPickFinsh() {
                    @Override
                    public void onPhotoPick(List<File> file) {
                        //完成选择
                        for (File f : file) {
                            Uri uri = Uri.fromFile(f);
                            photoGridManager.getUrls().add(uri);
                        }
                        // The adapter is refreshed once after all picked files are appended to the
                        // shared list.
                        photoGridManager.getAdapter().notifyDataSetInvalidated();
                    }
                });
                new SelectPhotoDialog(Activity_Expert_Physiotherapy.this, pick, false, photoGridManager);
            }
        });

    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Returning true consumes the back key, so the activity closes only through the
        // confirmation dialog; other keys keep default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (DataShare.getSerializableObject(DownOrderBean.class)!=null){
                //判断是否存在订单唯一id
                if (DataShare.getSerializableObject(DownOrderBean.class).number!=null){
                    cancelOrderDetail(DataShare.getSerializableObject(DownOrderBean.class).number);
                    // 如果存在就吧当前的number传过去
                }else {
                    // 不存在就传空字符串
                    cancelOrderDetail("");
                }
            }else {
                // 没有下单信息 就传空字符串
                cancelOrderDetail("");
            }
            return true;
        }
        return super.onKeyDown(keyCode,event);
    }
    /**
     * An empty number means no order exists and only local state is cleared; a non-empty one is
     * cancelled on the server before the activity finishes.
     */
    private void cancelOrderDetail(String number) {
        View contentView = LayoutInflater.from(this).inflate(
                R.layout.dialog_tel_phone, null);
        final Dialog dialog = new Dialog(this, R.style.Theme_Design_BottomSheetDialog);
        // The dialog is shown only while the activity is not finishing, but its content is still
        // set up either way.
        if (!isFinishing()) {
            dialog.show();
        }
        dialog.setContentView(contentView);
        TextView txt_title = (TextView) contentView
                .findViewById(R.id.txt_title);
        TextView tv_cancel = (TextView) contentView
                .findViewById(R.id.txt_cancel);
        TextView tv_confirm = (TextView) contentView
                .findViewById(R.id.txt_confirm);
        TextView txt_call = (TextView) contentView
                .findViewById(R.id.txt_call);
        txt_title.setText("温馨提示");
        txt_call.setText("点击返回，当前订单信息会丢失。您是要放弃下单吗?");
        // The labels are crossed over: the txt_confirm view reads "取消" and just closes the dialog,
        // while the txt_cancel view reads "放弃" and abandons the order.
        tv_confirm.setText("取消");
        tv_cancel.setText("放弃");
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                // Without an order number there is nothing to cancel on the server, so the stored
                // order is cleared and the screen closes straight away.
                if ("".equals(number)) {
                    // 账单为空直接退出
                    DataShare.clean(DownOrderBean.class);
                    finish();
                } else {
                    // 账单不为空就走取消账单
                    Api.service().cancelOrder(number,DataShare.getSerializableObject(RegisterUserBean.class)._id)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<Object>() {
                                @Override
                                public void onSubscribe(@NonNull Disposable d) {

                                }

                                @Override
                                public void onNext(@NonNull Object o) {
                                    // A failure may also come through onNext as an Exception
                                    // object; in that case the stored order is kept and the screen
                                    // stays open.
                                    if (o instanceof Exception) {
                                        D.show(o.toString());
                                    } else {
                                        DataShare.clean(DownOrderBean.class);
                                        finish();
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
        });
    }

    /**
     * Stores the given id as the pending order number, creating the DownOrderBean if none is
     * saved, so the back handlers can cancel that order later.
     */
    public void save_doctor_number(String id) {
        DownOrderBean downOrderBean = DataShare.getSerializableObject(DownOrderBean.class);
        if (downOrderBean == null) {
            downOrderBean = new DownOrderBean();
            downOrderBean.number = id;
            DataShare.saveSerializableObject(downOrderBean);
        } else {
            downOrderBean.number = id;
            DataShare.saveSerializableObject(downOrderBean);
        }
    }


    /**
     * Null until onReceive_sys runs; request needs its identity_on_off switch.
     */
    SystemText systemText;

    public void systemText(){
        // The response comes back under the "systemText" tag and is handled by onReceive_sys.
        Api.service().systemText(1).compose(AsHttp.transformer("systemText"));
    }
    @Receive("systemText")
    public void onReceive_sys(SystemText systemTexts) {
        systemText = systemTexts;
    }
}
