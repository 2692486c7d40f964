/*
 * Runs the booking screen for an appointment with an expert doctor, from choosing a patient and a
 * time slot through creating the order, and offers to cancel that order when the user backs out.
 * The doctor comes either from an intent extra or from a request answered on the "doctor_info"
 * event. Patient, slot, account and settings state also arrive through Apollo events. Submitting
 * checks the patient, the slot and real-name status, uploads any photos, then emits a description
 * bean that this same class receives to post the order form. The created order number is stored in
 * DownOrderBean so that the back button and the back action can later cancel it on the server.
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
import com.cn.milezo.patient.bean.DoctorViewBean;
import com.cn.milezo.patient.bean.DownOrderBean;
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
public class Activity_Expert_Appointment extends BaseLangActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.titile)
    TextView titile;
    @BindView(R.id.action_back)
    RelativeLayout actionBack;
    @BindView(R.id.txt_right)
    TextView txtRight;
    @BindView(R.id.tv_doctor_name)
    TextView tvDoctorName;
    @BindView(R.id.tv_doctor_address)
    TextView tvDoctorAddress;
    @BindView(R.id.tv_doctor_tel)
    TextView tvDoctorTel;
    @BindView(R.id.txt_customer_name)
    TextView txtCustomerName;
    @BindView(R.id.txt_customer_phone)
    TextView txtCustomerPhone;
    @BindView(R.id.lay_customer)
    LinearLayout layCustomer;
    @BindView(R.id.rl_timepick)
    RelativeLayout rlTimepick;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.iv_arrow1)
    ImageView ivArrow1;
    @BindView(R.id.editText)
    EditText editText;
    @BindView(R.id.gridview1)
    NoScrollGridview gridview1;
    @BindView(R.id.tv_title_check)
    TextView tvTitleCheck;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_image_check)
    ImageView tvImageCheck;
    /**
     * Taken from the "id" extra and used only when the doctor has to be fetched from the server.
     */
    String doctorId;

    private RegisterUserBean user;

    /**
     * Read from the "name" extra; when it is null or empty and an "object" extra exists, no doctor
     * request is made.
     */
    String parentId;
    /**
     * Stays null until the "send_times_expert" receiver fills it; request() refuses to submit
     * while it or its datatime is null.
     */
    private DateTimeSlot dataTimeSlot;
    private PictureSelector pick;
    /**
     * Owns the list of picked photo Uris; commit_photo reads that list to decide whether an upload
     * is needed.
     */
    private QQPhotoGridManager photoGridManager;
    /**
     * Holds the image string produced from the last successful photo upload.
     */
    private String image = "";
    /**
     * Last bean received on "Send_ExpertCondtionDescBean"; uploadFile reads its image and desc.
     */
    private Activity_expert_Condition_Description.ExpertCondtionDescBean expertCondtionDescBean;
    /**
     * The patient the order is for: initUI fills it from the account, and a later patient choice
     * replaces only its _id. Its _id is sent as subId.
     */
    private CustomerRelationshipDetails shipData;
    /**
     * Kept as a field so onReceive2 can dismiss the ID-card dialog after the real-name call
     * succeeds.
     */
    Dialog dialog_IdCard;
    EditText edit_idCard;
    /**
     * Null until an extra or "doctor_info" supplies it; initUI and uploadFile read it without a
     * null check.
     */
    private DoctorViewBean doctorView;
    /**
     * Filled asynchronously by the "systemText" receiver; request() only proceeds to commit_photo
     * once it is non-null.
     */
    SystemText systemText;

    @Override
    @OnClick({R.id.lay_customer, R.id.tv_submit, R.id.rl_timepick,R.id.action_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lay_customer:
                // The chosen patient comes back through the "Send_CustomerrelationshipBean_Expert"
                // receiver defined below.
                IntentUtils.goto_Activity_Patient_List(this, "Send_CustomerrelationshipBean_Expert", "1");
                break;
            case R.id.tv_submit:
                request();
                break;
            case R.id.rl_timepick:
                if (doctorView == null) {
                    break;
                }
                // This class takes a time slot only through the send_times_expert receiver, which
                // fills dataTimeSlot.
                IntentUtils.goto_Activity_TimeOfAppointment(this, Activity_TimeOfAppointment.MODE_expert, shipData, doctorView.sex, "",doctorView._id);
                break;
            case R.id.action_back:
                // Back action and the hardware back key follow the same logic: a stored order
                // number leads to a server cancel, and a missing bean or number passes "" so the
                // dialog only clears local state.
                if(DataShare.getSerializableObject(DownOrderBean.class) != null){
                    if(DataShare.getSerializableObject(DownOrderBean.class).number != null){
                        cancelOrderDetail(DataShare.getSerializableObject(DownOrderBean.class).number);
                    }else{
                        cancelOrderDetail("");
                    }
                }else{
                    cancelOrderDetail("");
                }
                break;
        }
    }

    /**
     * Checks run in order and stop at the first failure: patient chosen, slot chosen, then
     * real-name status when the server switch is on.
     */
    private void request() {
        if(shipData == null){
            D.show("请选择就诊人");
            return;
        }
        if(dataTimeSlot == null || dataTimeSlot.datatime == null){
            D.show("请选择预约时间");
            return;
        }
        // When systemText has not arrived yet, or its identity_on_off is null, the tap does
        // nothing at all.
        if(systemText != null && systemText.identity_on_off != null){
            // Only the first element of identity_on_off is checked; the value "1" turns on the
            // real-name requirement.
            if("1".equals(systemText.identity_on_off.get(0))){
                // Any isRealName other than 1 opens the ID-card dialog instead of submitting, so
                // the user must tap submit again after verifying.
                if(1 != user.isRealName){
                    RealName();
                    return;
                }
            }
            commit_photo();
        }

    }
    /**
     * Shows a bottom-sheet dialog that collects an ID number. The server's answer is delivered to
     * onReceive2 through the "real_name" transformer tag.
     */
    public void RealName() {
        View content_view=getLayoutInflater().inflate(R.layout.dialog_idcard, null);
        dialog_IdCard = new Dialog(this, R.style.Theme_Design_BottomSheetDialog);

        dialog_IdCard.show();
        // setContentView runs after show(), and the commit view is looked up on content_view,
        // which now belongs to the dialog.
        dialog_IdCard.setContentView(content_view);
        LinearLayout lay_commit = content_view.findViewById(R.id.lay_commit);
        edit_idCard = content_view.findViewById(R.id.edit_idCard);
        lay_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only an empty string is rejected; whitespace or a malformed number is sent to
                // the server as typed.
                if("".equals(edit_idCard.getText().toString())){
                    D.show("请输入身份证号");
                }else {
                    // Uses the account id stored in DataShare rather than the user field.
                    Api.service().setrealname(DataShare.getSerializableObject(RegisterUserBean.class)._id,
                            edit_idCard.getText().toString()).compose(AsHttp.transformer("real_name"));
                }
            }
        });
    }
    /**
     * A Throwable means the real-name call failed and the dialog stays open. Any other value
     * closes it and re-reads the customer so the new isRealName is used by the next request()
     * check.
     */
    @Receive("real_name")
    public void onReceive2(Object obj) {
        if (obj instanceof  Throwable){
            D.show(  obj.toString());
        }else {

            if (null!= dialog_IdCard){
                dialog_IdCard.dismiss();
            }
            Api.service().customer_info(user._id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<CustomerBean>() {
                        @Override
                        public void onSubscribe(@NonNull Disposable d) {

                        }

                        @Override
                        public void onNext(@NonNull CustomerBean RegisterUserBean) {
                            // Only isRealName is copied from the fresh customer record, and the
                            // whole user is saved back so other screens see it.
                            user.isRealName=RegisterUserBean.isRealName;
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
    /**
     * Replaces the account object wholesale with the one carried by the event.
     */
    @Receive("refresh_user")
    public void onReceive3(RegisterUserBean user) {
        this.user = user;
    }

    @Receive("send_times_expert")
    public void recive(DateTimeSlot dataTimeSlot) {
        this.dataTimeSlot = dataTimeSlot;
        tvTime.setText(FormatUtils.returnYMD1(dataTimeSlot.datatime) + " " + dataTimeSlot.timeItem.start_time + "-" + dataTimeSlot.timeItem.end_time);
    }

    /**
     * Second half of submission: commit_photo emits this event and this handler posts the order
     * form, so the order is never created without this event.
     */
    @Receive("Send_ExpertCondtionDescBean")
    public void reciveExpertCondtionDescBean(Activity_expert_Condition_Description.ExpertCondtionDescBean expertCondtionDescBean) {
        this.expertCondtionDescBean = expertCondtionDescBean;
        uploadFile();
    }
    @Override
    public void afterOnCreate(@Nullable Bundle savedInstanceState) {
        systemText();
        titile.setText("门诊预约");
        // The "name" extra holds the parent id passed to the doctorView request.
        parentId = getIntent().getStringExtra("name");
        doctorId = getIntent().getStringExtra("id");

        // Loaded before initUI, which needs user.mobile, name and address fields.
        user = DataShare.getSerializableObject(RegisterUserBean.class);

        // A doctor passed as the "object" extra is shown as it is; otherwise it is loaded through
        // the doctorView request and the "doctor_info" receiver.
        if ((parentId == null || "".equals(parentId)) && getIntent().getSerializableExtra("object") != null) {
            doctorView = (DoctorViewBean) getIntent().getSerializableExtra("object");
            initUI();
        } else {
            Api.service().doctorView(doctorId, parentId).compose(AsHttp.transformer("doctor_info"));
        }

        // The photo grid is set up immediately, while the doctor details arrive asynchronously.
        // doctorView stays null until "doctor_info" is received, so tapping the time picker before
        // then does nothing.
        initPhoto();
    }

    @Receive("doctor_info")
    public void onReceive(DoctorViewBean doctorView) {
        this.doctorView = doctorView;
        initUI();
    }

    /**
     * Shows the account holder as the default patient and copies their address and id into
     * shipData. A later patient choice changes only shipData._id and the shown name and phone.
     */
    private void initUI() {
        txtCustomerPhone.setText(user.mobile);
        txtCustomerName.setText(user.name);
        if (shipData == null) {
            shipData = new CustomerRelationshipDetails();
        }
        shipData.address = user.address;
        shipData.province = user.province;
        shipData.area = user.area;
        shipData.city = user.city;
        shipData._id = user._id;

        tvDoctorName.setText(doctorView.name);
        tvDoctorAddress.setText(doctorView.doctorAddress.address);
        tvDoctorTel.setText(doctorView.mobile);
    }

    /**
     * Builds a multipart form from the account id, the patient id, the description, the slot's
     * date and index, and the doctor id. On success it opens payment and records the order number.
     */
    public void uploadFile() {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        builder.addFormDataPart("parentId", user._id);
        builder.addFormDataPart("subId", shipData._id);
        // TextUtils.isEmpty covers both null and "", so when no photos were picked (commit_photo's
        // else branch leaves image unset) the images part is omitted.
        if (!TextUtils.isEmpty(expertCondtionDescBean.image)) {
            builder.addFormDataPart("images", expertCondtionDescBean.image);
        }
        builder.addFormDataPart("descriptions", expertCondtionDescBean.desc);
        builder.addFormDataPart("serverDate", FormatUtils.returnYMD(dataTimeSlot.datatime));
        // The slot is sent by its index, not by its time strings; for example, index 3 becomes the
        // form value "3".
        builder.addFormDataPart("timeSlot", String.valueOf(dataTimeSlot.timeItem.index));
        builder.addFormDataPart("doctorId", doctorView._id);
        MultipartBody requestBody = builder.build();
        // The progress dialog is hidden in both onNext and onError, so a failed request does not
        // leave it showing.
        showDialog();
        Api.service().createExpertdoctor(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ReservationFormOrder>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull ReservationFormOrder reservationFormOrder) {
                        hideDialog();
                        UMengEventTools.order2Success();
                        // Tells other listeners a new order exists before leaving for the payment
                        // screen.
                        Apollo.emit("SendToMainIndexOrder");
                        IntentUtils.goto_Activity_Order_Pay(Activity_Expert_Appointment.this, reservationFormOrder.number,"2","0");
                        // Stores the number so a later back action on this screen offers to cancel
                        // this order on the server.
                        save_doctor_number(reservationFormOrder.number);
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
     * With photos, uploads them first and builds the bean from the server's reply. Without photos,
     * the bean carries only the description and is emitted at once.
     */
    public void commit_photo() {
        List<Uri> uris = photoGridManager.getUrls();
        if (!uris.isEmpty()) {
            MultipartBody.Builder builder = new MultipartBody.Builder();
            builder.setType(MultipartBody.FORM);
            try {
                for (int i = 0; i < uris.size(); i++) {
                    // Each Uri must be a file: URI; any other kind throws, the outer catch shows
                    // the message, and no upload starts.
                    File f = new File(new URI(uris.get(i).toString()));
                    RequestBody fileBody = RequestBody.create(MediaType.parse("image/*"), f);
                    // Every file goes under the same "images[]" field name, keeping its own file
                    // name.
                    builder.addFormDataPart("images[]", f.getName(), fileBody);
                }
                MultipartBody requestBody = builder.build();
                Api.service().uploadAppointment(requestBody)
                        .subscribeOn( Schedulers.io())
                        .observeOn( AndroidSchedulers.mainThread())
                        .subscribe(new Observer<Object>() {
                            @Override
                            public void onSubscribe(@NonNull Disposable d) {

                            }

                            @Override
                            public void onNext(@NonNull Object o) {
                                // This local bean shadows the field; the field is set only when
                                // reciveExpertCondtionDescBean receives the emitted bean.
                                Activity_expert_Condition_Description.ExpertCondtionDescBean expertCondtionDescBean = new Activity_expert_Condition_Description.ExpertCondtionDescBean();
                                List<File> files = new ArrayList<>();
                                // The grid list is read again here; an entry that cannot be turned
                                // into a File is skipped, so files may be shorter than the
                                // uploaded list.
                                for (Uri uri : photoGridManager.getUrls()) {
                                    try {
                                        File f = new File(new URI(uri.toString()));
                                        files.add(f);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                // The server response is converted to the image string by
                                // ImageIdsHelper.changImageArr and stored in the image field as well as
                                // in the bean.
                                image = ImageIdsHelper.changImageArr(o.toString());
                                expertCondtionDescBean.files = files;
                                expertCondtionDescBean.image = image;
                                // The description is read at upload completion, so edits made
                                // while uploading are included.
                                expertCondtionDescBean.desc = editText.getText().toString();
                                Apollo.emit("Send_ExpertCondtionDescBean", expertCondtionDescBean);
                            }

                            // Upload errors are shown to the user, and no order is created.
                            @Override
                            public void onError(@NonNull Throwable e) {
                                D.show(e.toString());
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            } catch (Exception e) {
                D.show(e.toString());
            }
        } else {
            // No request is made in this branch; the order form is posted without an images part.
            Activity_expert_Condition_Description.ExpertCondtionDescBean expertCondtionDescBean = new Activity_expert_Condition_Description.ExpertCondtionDescBean();
            expertCondtionDescBean.desc = editText.getText().toString();
            Apollo.emit("Send_ExpertCondtionDescBean", expertCondtionDescBean);
        }
    }

    /**
     * Applies a patient picked from the list: the shown name and phone change, and subId becomes
     * the id sent as subId.
     */
    @Receive("Send_CustomerrelationshipBean_Expert")
    public void recive(CustomerrelationshipListBean.Data data) {
        txtCustomerName.setText(data.name);
        txtCustomerPhone.setText(data.mobile);
        if (shipData == null) {
            shipData = new CustomerRelationshipDetails();
        }
        shipData._id = data.subId;
    }

    /**
     * Reloads the account from DataShare instead of taking it from the event.
     */
    @Receive("refresh_expert")
    public void onRefreshExpert() {
        user = DataShare.getSerializableObject(RegisterUserBean.class);
    }

    @Receive("CLOSE_APPOINTMENT_AND_GOTO_ORDERLIST")
    public void close(){
        finish();
    }

    /**
     * The grid is set up with 8 and 4, and the add action opens a picker whose limit is 8 minus
     * the photos already present; for example, 3 picked photos leave room for 5 more.
     */
    public void initPhoto(){
        photoGridManager = new QQPhotoGridManager(gridview1, 8, 4);
        photoGridManager.setDrawableAdd(R.drawable.addphoto);
        photoGridManager.setDrawableDel(R.drawable.circle_photo_del_black);
        photoGridManager.setOnItemAddAction(new PhotoGridManager.OnItemAction() {
            @Override
            public void onItemAciton(PhotoGridManager manager) {
                pick = PictureSelector.create(getBaseContext(), null)
                        .setMaxFileCount(8 - photoGridManager.getUrls().size())
                        .setListen(new OnPhotoPickFinsh() {
                            @Override
                            public void onPhotoPick(List<File> pickedPhotos) {
                                // Picked files are appended as file Uris straight into the
                                // manager's list, and the adapter is then told to redraw.
                                for (File file : pickedPhotos
                                        ) {
                                    Uri uri = Uri.fromFile(file);
                                    photoGridManager.getUrls().add(uri);
                                }
                                photoGridManager.getAdapter().notifyDataSetInvalidated();
                            }
                        });


                // The dialog is created with the picker and the grid manager and is not stored or
                // used further here.
                SelectPhotoDialog dialog = new SelectPhotoDialog(Activity_Expert_Appointment.this, pick, false, photoGridManager);
            }
        });

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the activity closes only when the user confirms
        // in cancelOrderDetail.
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            if(DataShare.getSerializableObject(DownOrderBean.class) != null){
                if(DataShare.getSerializableObject(DownOrderBean.class).number != null){
                    cancelOrderDetail(DataShare.getSerializableObject(DownOrderBean.class).number);
                }else{
                    cancelOrderDetail("");
                }
            }else{
                cancelOrderDetail("");
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Asks whether to give up the order. An empty number only clears the stored DownOrderBean and
     * finishes, while a real number is first cancelled on the server with the current account id.
     */
    private void cancelOrderDetail(String number) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_tel_phone, null);
        final Dialog dialog = new Dialog(this, R.style.Theme_Design_BottomSheetDialog);
        // The dialog is shown only when the activity is not finishing; the views are still set up
        // either way.
        if(!isFinishing()){
            dialog.show();
        }
        dialog.setContentView(contentView);
        TextView txt_title = contentView.findViewById(R.id.txt_title);
        TextView tv_cancel = contentView.findViewById(R.id.txt_cancel);
        TextView tv_confirm = contentView.findViewById(R.id.txt_confirm);
        TextView txt_call = contentView.findViewById(R.id.txt_call);
        txt_title.setText("温馨提示");
        txt_call.setText("点击返回，当前订单信息会丢失。您是要放弃下单吗?");
        tv_confirm.setText("取消");
        tv_cancel.setText("放弃");
        // This button only closes the dialog and keeps the user on the screen.
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(dialog!=null) {
                    dialog.dismiss();
                }
                // "" is the marker for no server order, passed when DownOrderBean or its number is
                // missing.
                if(("").equals(number)){
                    DataShare.clean(DownOrderBean.class);
                    finish();
                }else{
                    Api.service().cancelOrder(number,DataShare.getSerializableObject(RegisterUserBean.class)._id)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<Object>() {
                                @Override
                                public void onSubscribe(@NonNull Disposable d) {

                                }
                                @Override
                                public void onNext(@NonNull Object o) {
                                    // A reply that is itself an Exception is shown and the screen
                                    // stays open; otherwise local order state is cleared and the
                                    // screen closes.
                                    if(o instanceof Exception){
                                        D.show(o.toString());
                                    }else{
                                        DataShare.clean(DownOrderBean.class);
                                        finish();
                                    }
                                }
                                @Override
                                public void onError(@NonNull Throwable e) {
                                    // On a network error the stored order number is kept, so the
                                    // next back action tries the cancel again.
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
     * Creates the DownOrderBean if none is stored, otherwise overwrites its number; both branches
     * save it, so only the latest order number is kept.
     */
    public void save_doctor_number(String number){
        DownOrderBean downOrderBean = DataShare.getSerializableObject(DownOrderBean.class);
        if(downOrderBean == null){
            downOrderBean = new DownOrderBean();
            downOrderBean.number = number;
            DataShare.saveSerializableObject(downOrderBean);
        }else{
            downOrderBean.number = number;
            DataShare.saveSerializableObject(downOrderBean);
        }
    }
    /**
     * Requests the system text settings with argument 1; the result lands in onReceive_sys through
     * the "systemText" tag.
     */
    public void systemText(){
        Api.service().systemText(1).compose(AsHttp.transformer("systemText"));
    }
    /**
     * Until this runs, request() cannot reach commit_photo, because it needs systemText to be
     * non-null.
     */
    @Receive("systemText")
    public void onReceive_sys(SystemText systemText) {
        this.systemText = systemText;
    }
}
