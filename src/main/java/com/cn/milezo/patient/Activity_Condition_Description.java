/*
 * Collects a condition description, up to eight photos and a patient with a visit address, then
 * sends a first booking step to the server and opens the next booking screen. The patient starts
 * as the logged-in user from dataUi. It is replaced whenever a patient or an address arrives
 * through the @Receive handlers, which rebuild jiuzhenren and may set customerdata. On submit,
 * uploadFile uploads any picked images first and chains the description form onto that result;
 * with no images it posts the form directly. Both the back key and the back button open a
 * confirmation dialog that can clear the stored order or cancel it on the server before finishing.
 */
package com.cn.milezo.patient;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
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
import com.cn.milezo.patient.bean.AddressSimpleBean;
import com.cn.milezo.patient.bean.CityListBean;
import com.cn.milezo.patient.bean.CustomerRelationshipDetails;
import com.cn.milezo.patient.bean.CustomerrelationshipListBean;
import com.cn.milezo.patient.bean.DownOrderBean;
import com.cn.milezo.patient.bean.RegisterUserBean;
import com.cn.milezo.patient.bean.SystemText;
import com.cn.milezo.patient.helper.ImageIdsHelper;
import com.cn.milezo.patient.tool.SelectPhotoDialog;
import com.cn.milezo.patient.tool.UtilsApply;
import com.cn.milezo.patient.value.Api;
import com.lorsalix.apollo.core.annotations.Receive;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.net.URI;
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
import org.jaltafen.utils.log.D;
import org.jaltafen.utils.share.DataShare;

import umeng.UMengEventTools;

/**
 * The screen's state lives in the fields below: jiuzhenren and customerdata are written by dataUi
 * and the receivers and read when a submit succeeds, and the three intent extras only pass through
 * to the next screen.
 */
@LayoutId(R.layout.activity_condition_desc)
public class Activity_Condition_Description extends BaseLangActivity {

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.titile)
    TextView titile;
    @BindView(R.id.txt_right)
    TextView txtRight;
    @BindView(R.id.action_back)
    RelativeLayout actionBack;
    @BindView(R.id.editText)
    EditText editText;
    @BindView(R.id.tv_title_check)
    TextView tvTitleCheck;
    @BindView(R.id.tv_image_check)
    ImageView tvImageCheck;
    @BindView(R.id.gridview1)
    NoScrollGridview gridview1;
    @BindView(R.id.txt_customer_name)
    TextView txtCustomerName;
    @BindView(R.id.txt_customer_phone)
    TextView txtCustomerPhone;
    @BindView(R.id.txt_customer_address)
    TextView txtCustomerAddress;
    @BindView(R.id.lay_customer)
    LinearLayout layCustomer;
    /**
     * Rebuilt on every tap of the add tile, so its file limit always reflects how many photos are
     * already in the grid.
     */
    private PictureSelector pick;
    private QQPhotoGridManager photoGridManager;
    /**
     * Holds the image id string derived from an upload response. It is "" until an upload
     * succeeds, and it keeps that value afterwards, so a later submit without photos can still
     * send it.
     */
    private String image = "";
    private RegisterUserBean user;
    /**
     * Only the value "1" is tested; it also makes afterOnCreate read the doctor id from the "id"
     * extra.
     */
    String type;
    CityListBean cityListBean;
    /**
     * Stays "" unless type is "1" and an "id" extra exists. It is sent as doctorId either way, and
     * a non-empty value is needed before onNext routes to the doctor-visit screen.
     */
    String doctor_id = "";
    private String orderType;
    public String collect;
    /**
     * The visit person and address handed to the next screen; each source creates a fresh object
     * instead of editing the old one, so fields from an earlier source never leak through.
     */
    private CustomerRelationshipDetails jiuzhenren;
    /**
     * Takes the editing route when the stored user's province is anything but "", including null,
     * since only the empty string is compared. Without location permission it requests it under
     * code 1234 and returns without opening the picker.
     */
    @OnClick(R.id.lay_address)
    public void lay_address(View view){
        //用户已有省份信息时进入地址编辑，否则先申请定位权限再选择地址
        RegisterUserBean registerUserBean=DataShare.getSerializableObject(RegisterUserBean.class);
        if(!"".equals(registerUserBean.province)){
            IntentUtils.goto_Add_Address(this,customerdata);
        }else{
            int hasLocationPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
            if (hasLocationPermission != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1234);
                return;
            }
            IntentUtils.goto_Address(this,"2");
        }

    }


    /**
     * Reads the stored user and the "type", "orderType" and "index" extras. It sets the title from
     * the cached SystemText when present, otherwise from fixed text. Both branches set the title
     * the same way; they differ only in reading the doctor id.
     */
    @Override
    public void afterOnCreate(@Nullable Bundle savedInstanceState) {
        user = DataShare.getSerializableObject(RegisterUserBean.class);
        type = getIntent().getStringExtra("type");
        orderType = getIntent().getStringExtra("orderType");
        collect = getIntent().getStringExtra("index");
        SystemText systemtext = DataShare.getSerializableObject(SystemText.class);
        if("1".equals(type)){
            if (systemtext != null) {
                titile.setText(""+systemtext.create_door_appointment.title);
            } else {
                titile.setText("预约上门咨询");
            }
            doctor_id = getIntent().getStringExtra("id");
        }else{
            if (systemtext != null) {
                titile.setText(""+systemtext.create_door_appointment.title);
            } else {
                titile.setText("预约上门咨询");
            }
        }

        // Must follow the user lookup because dataUi reads user fields directly, and must precede
        // any submit so jiuzhenren is never null when onNext uses it.
        dataUi();
        initPhoto();
        UMengEventTools.seeDoctor();
    }

    /**
     * Seeds the patient as the logged-in user, with _id set to the user id so it agrees with the
     * subId fallback used when customerdata is null. The address text is a plain concatenation, so
     * a null part prints as "null".
     */
    public void dataUi() {
        jiuzhenren = new CustomerRelationshipDetails();
        jiuzhenren.province = user.province;
        jiuzhenren.city = user.city;
        jiuzhenren.area = user.area;
        jiuzhenren._id = user._id;
        jiuzhenren.address = user.address;
        txtCustomerName.setText(user.name);
        txtCustomerAddress.setText(user.province + user.city + user.area + user.address);
        txtCustomerPhone.setText(user.mobile);
    }

    /**
     * Sets up the photo grid; the 8 here matches the selector cap below, so the grid and the
     * picker agree on eight photos in total.
     */
    public void initPhoto() {
        photoGridManager = new QQPhotoGridManager(gridview1, 8, 4);
        photoGridManager.setDrawableAdd(R.drawable.addphoto);
        photoGridManager.setDrawableDel(R.drawable.circle_photo_del_black);
        photoGridManager.setOnItemAddAction(new PhotoGridManager.OnItemAction() {
            @Override
            public void onItemAciton(PhotoGridManager adapter) {
                // The remaining allowance is recomputed each time; for example, with 3 photos
                // already added the selector allows 5 more.
                pick = PictureSelector.create(getBaseContext(), null).setMaxFileCount(8 - photoGridManager.getUrls().size())
                        .setListen(new OnPhotoPickFinsh() {
                            @Override
                            public void onPhotoPick(List<File> datas) {
                                // Each picked File is stored as a file Uri; uploadFile converts it
                                // back to a File through java.net.URI.
                                for (File Img : datas) {
                                    Uri uri = Uri.fromFile(Img);
                                    photoGridManager.getUrls().add(uri);
                                }
                                // Invalidating the adapter makes the grid redraw so the new photos
                                // and the add tile show at once.
                                photoGridManager.getAdapter().notifyDataSetInvalidated();
                            }
                        });
                new SelectPhotoDialog(Activity_Condition_Description.this, pick, false, photoGridManager);
            }
        });
    }

    /**
     * Shows the progress dialog first; onNext and onError hide it again. The two branches post the
     * same form fields, but with photos the form is built only after the upload returns, so it can
     * include the new image ids.
     */
    public void uploadFile() {
        showDialog();
        List<Uri> dataList = photoGridManager.getUrls();
        if (!dataList.isEmpty()) {
            //有图片进来
            MultipartBody.Builder builder = new MultipartBody.Builder();
            builder.setType(MultipartBody.FORM);
            try {
                for (int i = 0; i < dataList.size(); i++) {
                    File file = new File(new URI(dataList.get(i).toString()));
                    builder.addFormDataPart("images[]", file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
                }
                MultipartBody requestBody = builder.build();
                Api.service().uploadAppointment(requestBody)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .flatMap(new Function<Object, ObservableSource<?>>() {
                            @Override
                            public ObservableSource<?> apply(@NonNull Object o) throws Exception {
                                // The upload response is turned into the id string by
                                // ImageIdsHelper and kept in the field, so the routing in onNext
                                // can pass the same value on.
                                image = ImageIdsHelper.changImageArr(o.toString());
                                //直接提交
                                MultipartBody.Builder builder = new MultipartBody.Builder();
                                builder.setType(MultipartBody.FORM);
                                // parentId is always the logged-in user, while subId is the chosen
                                // patient's subId, or the user id when no patient was picked.
                                builder.addFormDataPart("parentId", user._id);
                                if (!TextUtils.isEmpty(image)) {
                                    builder.addFormDataPart("images", image);
                                }
                                builder.addFormDataPart("subId", customerdata == null ? user._id : customerdata.subId);
                                builder.addFormDataPart("descriptions", editText.getText().toString());
                                // Doctor preferences, date and time slot go out as empty strings
                                // with step "1"; this request carries only the description, images
                                // and people.
                                builder.addFormDataPart("doctorSex", "");
                                builder.addFormDataPart("doctorLevel", "");
                                builder.addFormDataPart("serverDate", "");
                                builder.addFormDataPart("timeSlot", "");
                                builder.addFormDataPart("step", "1");
                                builder.addFormDataPart("doctorId", doctor_id);
                                MultipartBody requestBody = builder.build();
                                // Returned from flatMap, so this request starts only after the
                                // upload emits, and its response is what reaches onNext below.
                                return Api.service().checkCreateCollectiondoctor(requestBody)
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread());
                            }
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<Object>() {
                            @Override
                            public void onSubscribe(@NonNull Disposable d) {
                            }
                            @Override
                            public void onNext(@NonNull Object o) {
                                hideDialog();
                                // Goes to the doctor-visit screen only when type is "1" and a
                                // doctor id exists; otherwise it goes to the general appointment
                                // screen. jiuzhenren is set from afterOnCreate on, so the last
                                // argument resolves to jiuzhenren._id.
                                if ("1".equals(type) && !"".equals(doctor_id)) {
                                    IntentUtils.goto_Activity_Doctor_Visit(Activity_Condition_Description.this, jiuzhenren, image, editText.getText().toString(), orderType, collect, doctor_id, jiuzhenren == null ? user._id : jiuzhenren._id);
                                } else {
                                    IntentUtils.goto_Activity_Make_Appointment(Activity_Condition_Description.this, customerdata == null ? user._id : customerdata.subId, image, editText.getText().toString(), jiuzhenren);
                                }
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

            } catch (Exception e) {

            }
        } else {
            // No photos: the form is posted at once. It includes images only when the field still
            // holds ids from an earlier successful upload.
            MultipartBody.Builder builder = new MultipartBody.Builder();
            builder.setType(MultipartBody.FORM);
            builder.addFormDataPart("parentId", user._id);
            if (!TextUtils.isEmpty(image)) {
                builder.addFormDataPart("images", image);
            }
            builder.addFormDataPart("subId", customerdata == null ? user._id : customerdata.subId);
            builder.addFormDataPart("descriptions", editText.getText().toString());
            builder.addFormDataPart("doctorSex", "");
            builder.addFormDataPart("doctorLevel", "");
            builder.addFormDataPart("serverDate", "");
            builder.addFormDataPart("timeSlot", "");
            builder.addFormDataPart("step", "1");
            builder.addFormDataPart("doctorId", doctor_id);
            MultipartBody requestBody = builder.build();
            Api.service().checkCreateCollectiondoctor(requestBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Object>() {
                        @Override
                        public void onSubscribe(@NonNull Disposable d) {
                        }
                        @Override
                        public void onNext(@NonNull Object o) {
                            hideDialog();
                            if ("1".equals(type) && !"".equals(doctor_id)) {
                                // Passes the subId fallback where the photo branch passes
                                // jiuzhenren._id. Every builder of jiuzhenren sets _id to the user
                                // id or the chosen subId, so both normally carry the same value.
                                IntentUtils.goto_Activity_Doctor_Visit(Activity_Condition_Description.this, jiuzhenren, image, editText.getText().toString(), orderType, collect, doctor_id, customerdata == null ? user._id : customerdata.subId);
                            } else {
                                IntentUtils.goto_Activity_Make_Appointment(Activity_Condition_Description.this, customerdata == null ? user._id : customerdata.subId, image, editText.getText().toString(), jiuzhenren);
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
                    });
        }


    }

    /**
     * Null until a patient is delivered; every subId choice treats null as "the logged-in user is
     * the patient".
     */
    CustomerrelationshipListBean.Data customerdata;

    /**
     * Delivered under the key that the patient list is opened with. jiuzhenren.address takes only
     * info, while the displayed address also appends houseNumber.
     */
    @Receive("Send_CustomerrelationshipBean_Appointment")
    public void onReceive(CustomerrelationshipListBean.Data customerdata) {
        this.customerdata = customerdata;
        jiuzhenren = new CustomerRelationshipDetails();
        jiuzhenren.province = customerdata.province;
        jiuzhenren.city = customerdata.city;
        jiuzhenren.area = customerdata.area;
        jiuzhenren._id = customerdata.subId;
        jiuzhenren.address = customerdata.info;
        txtCustomerName.setText(customerdata.name);
        txtCustomerAddress.setText(customerdata.province + customerdata.city + customerdata.area + customerdata.info + customerdata.houseNumber);
        txtCustomerPhone.setText(customerdata.mobile);
    }


    @Override
    @OnClick({2131820821, 2131821406, 2131821408, 2131821409, 2131820815})
    public void onViewClicked(View view) {

        switch (view.getId()) {


            case R.id.lay_customer:
                //跳转到就诊人列表
                IntentUtils.goto_Activity_Patient_List(this, "Send_CustomerrelationshipBean_Appointment", "1");
                break;
            case R.id.tv_submit:
                // The only check before submitting; the text is empty only when every concatenated
                // part was an empty string.
                if ("".equals(txtCustomerAddress.getText().toString())) {
                    D.show("请输入看诊地址");
                    return;
                }
                uploadFile();
                break;
            case R.id.action_back:

                // Same behaviour as the back key: the stored order number is passed when present,
                // and "" is passed when there is no stored order or number, which ends the screen
                // without a server call.
                DownOrderBean order=DataShare.getSerializableObject(DownOrderBean.class);
                if(order!=null){
                    if(order.number!=null){
                        cancelOrderDetail(order.number);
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
     * Finishes this screen whenever an event under this key is delivered, so another screen can
     * close it.
     */
    @Receive("CLOSE_APPOINTMENT_AND_GOTO_ORDERLIST")
    public void close(){
        finish();
    }
    /**
     * Reuses the phone dialog layout as an address prompt, and confirm opens address adding. show
     * is skipped while finishing, but the content view is still set.
     */
    public void changeAdress(View view) {
        SystemText bean = DataShare.getSerializableObject(SystemText.class);
        View view1 = LayoutInflater.from(view.getContext()).inflate(R.layout.dialog_tel_phone, null);
        Dialog dialog = new Dialog(view.getContext(), R.style.Theme_Design_BottomSheetDialog);
        if (!isFinishing()) {
            dialog.show();
        }
        dialog.setContentView(view1);
        TextView txt_title = view1.findViewById(R.id.txt_title);
        TextView txt_cancel = view1.findViewById(R.id.txt_cancel);
        TextView txt_confirm = view1.findViewById(R.id.txt_confirm);
        TextView txt_call = view1.findViewById(R.id.txt_call);


        txt_title.setText("提示");
        txt_call.setText("您尚未输入地址，请前往完善");


        txt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        txt_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                IntentUtils.goto_Add_Address(Activity_Condition_Description.this);
                dialog.dismiss();
            }
        });


    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Replaces only the address; the patient id keeps the same customerdata-or-user fallback, and
     * name and phone stay as shown.
     */
    @Receive("Send_Appointment_Address")
    public void Send_Appointment_Address(AddressSimpleBean bean) {
        jiuzhenren = new CustomerRelationshipDetails();
        jiuzhenren.province = bean.province;
        jiuzhenren.city = bean.city;
        jiuzhenren.area = bean.area;
        jiuzhenren._id = customerdata == null ? user._id : customerdata.subId;
        jiuzhenren.address = bean.address;
        txtCustomerAddress.setText(bean.province + bean.city + bean.area + bean.address + bean.houseNumber);
    }


    /**
     * Consumes the back key by returning true, so the screen closes only through the abandon
     * action in cancelOrderDetail; other keys keep default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            DownOrderBean order=DataShare.getSerializableObject(DownOrderBean.class);
            if(order!=null){
                if(order.number!=null){
                    cancelOrderDetail(order.number);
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
     * An empty s means there is no server order to cancel. The confirm view is relabelled to only
     * dismiss the dialog, and the cancel view is relabelled to abandon the order.
     */
    private void cancelOrderDetail(String s) {
        View view1 = LayoutInflater.from(this).inflate(R.layout.dialog_tel_phone, null);
        Dialog dialog = new Dialog(this, R.style.Theme_Design_BottomSheetDialog);
        if (!isFinishing()) {
            dialog.show();
        }
        dialog.setContentView(view1);
        TextView txt_title = view1.findViewById(R.id.txt_title);
        TextView txt_cancel = view1.findViewById(R.id.txt_cancel);
        TextView txt_confirm = view1.findViewById(R.id.txt_confirm);
        TextView txt_call = view1.findViewById(R.id.txt_call);
        txt_title.setText("温馨提示");
        txt_call.setText("点击返回，当前订单信息会丢失。您是要放弃下单吗?");
        txt_confirm.setText("取消");
        txt_cancel.setText("放弃");
        txt_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
            }
        });
        txt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                // Progress is shown on both paths; the local path finishes straight away, and the
                // server path hides it in onNext or onError.
                showDialog();
                if("".equals(s)){
                    DataShare.clean(DownOrderBean.class);
                    finish();
                    // scanForActivity resolves the activity from the clicked view's context so the
                    // transition animation runs on it.
                    IntentUtils.anims(UtilsApply.scanForActivity(v.getContext()));

                }else{
                    // Cancels by order number and the stored user's id, read fresh from DataShare
                    // at click time.
                    Api.service().cancelOrder(s, DataShare.getSerializableObject(RegisterUserBean.class)._id)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<Object>() {
                                @Override
                                public void onSubscribe(@NonNull Disposable d) {
                                }

                                @Override
                                public void onNext(@NonNull Object o) {
                                    hideDialog();
                                    // An Exception can arrive as an ordinary value; its text is
                                    // shown, and the stored order and the screen stay.
                                    if (o instanceof Exception) {
                                        D.show(o.toString());
                                    } else {
                                        // The stored order is cleared only after the server
                                        // confirms the cancel, so a failed cancel keeps it for the
                                        // next try.
                                        DataShare.clean(DownOrderBean.class);
                                        finish();
                                        IntentUtils.anims(Activity_Condition_Description.this);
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
                            });
                }


            }
        });

    }

}
