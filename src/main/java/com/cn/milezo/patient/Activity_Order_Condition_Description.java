/*
 * Lets the user edit an existing order's condition text, patient and photos. afterOnCreate reads
 * the order id, requests the order details and builds the photo grid. The details come back
 * through the "order_details" receiver, which stores them in data and fills the views and the
 * grid. On submit, uploadFile sends any local photos first, then request() merges the returned ids
 * with ids taken from photos that are already remote and posts the update. Both request() and the
 * patient receiver read data, so they rely on the details having arrived first.
 */
package com.cn.milezo.patient;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.milezo.patient.base.BaseLangActivity;
import com.cn.milezo.patient.bean.CustomerrelationshipListBean;
import com.cn.milezo.patient.bean.OrderDetailsBean;
import com.cn.milezo.patient.bean.RegisterUserBean;
import com.cn.milezo.patient.helper.ImageIdsHelper;
import com.cn.milezo.patient.tool.SelectPhotoDialog;
import com.cn.milezo.patient.value.Api;
import com.lorsalix.apollo.core.annotations.Receive;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.Serializable;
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

/**
 * 病情描述
 */
@LayoutId(R.layout.activity_expert_condition_desc)
public class Activity_Order_Condition_Description extends BaseLangActivity {

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_title_check)
    TextView tvTitleCheck;
    @BindView(R.id.iv_name)
    ImageView ivName;
    @BindView(R.id.rl_jiuzhenren)
    RelativeLayout rlJiuzhenren;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.iv_address)
    ImageView ivAddress;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.iv_tel)
    ImageView ivTel;
    @BindView(R.id.tv_image_check)
    ImageView tvImageCheck;
    @BindView(R.id.editText)
    EditText editText;
    @BindView(R.id.gridview1)
    NoScrollGridview gridview1;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.titile)
    TextView titile;
    @BindView(R.id.txt_right)
    TextView txtRight;
    @BindView(R.id.action_back)
    RelativeLayout actionBack;


    /**
     * Holds the comma-joined ids returned by the upload step, or "" when nothing was uploaded;
     * request() then prepends the ids of remote photos to it.
     */
    private String image = "";
    private RegisterUserBean user;
    OrderDetailsBean data;
    /**
     * The order id from the intent extra "id"; it is used to fetch the details and is sent back as
     * the "number" form part.
     */
    private String number;

    private PictureSelector pick;

    private QQPhotoGridManager photoGridManager;//九宫格


    @OnClick(R.id.back)
    public void back(View view) {
        finish();
        IntentUtils.anims(this);
    }


    /**
     * The tag given to the transformer is the same string the order_details receiver listens for,
     * which is how the fetched details reach onReceive(OrderDetailsBean).
     */
    @Override
    public void afterOnCreate(@Nullable Bundle savedInstanceState) {
        titile.setText("修改病情");
        user = DataShare.getSerializableObject(RegisterUserBean.class);
        number = getIntent().getStringExtra("id");
        Api.service().OrderDetails(number).compose(AsHttp.transformer("order_details"));
        initPhoto();
    }

    //更换就诊人: the picker opened by rl_jiuzhenren answers under this tag
    @Receive("Send_CustomerrelationshipBean_Expert")
    public void onReceive(CustomerrelationshipListBean.Data item) {
        // Only subId is written into data, so request() sends the newly chosen patient; the name
        // and mobile are just shown on screen.
        data.subId = item.subId;
        tvName.setText(item.name);
        tvTel.setText(item.mobile);
    }

    //更新患者信息
    @Receive("order_details")
    public void onReceive(OrderDetailsBean bean) {
        // Keeping the bean here lets request() reuse its parentId and subId later.
        data = bean;
        tvName.setText(bean.customerName);
        tvAddress.setText(bean.address);
        tvTel.setText(bean.customerMobile);
        editText.setText(bean.descriptions + "");
        try {
            // The list is cleared before it is refilled, so a repeated delivery does not duplicate
            // photos. A null images list becomes an empty list, so the loop leaves the grid empty
            // instead of throwing.
            photoGridManager.getUrls().clear();
            if(bean.images==null){
                bean.images = new ArrayList<>();
            }
            for (String image : bean.images) {
                photoGridManager.getUrls().add(Uri.parse(image));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This sits outside the try, so the grid is redrawn even when filling the list failed part
        // way.
        photoGridManager.getAdapter().notifyDataSetChanged();
    }



    public void initPhoto(){

        // 8 is the same cap the picker below uses when it works out how many photos are still
        // free.
        photoGridManager = new QQPhotoGridManager(gridview1,8,4);

        photoGridManager.setDrawableAdd(R.drawable.addphoto);
        photoGridManager.setDrawableDel(R.drawable.photo_del_black);
        photoGridManager.setOnItemAddAction(new PhotoGridManager.OnItemAction() {
            @Override
            public void onItemAciton(PhotoGridManager manager) {
                // The picker is limited to the free slots. For example, with 3 photos already in
                // the grid, 8 - 3 lets the user pick at most 5.
                pick = PictureSelector.create(getBaseContext(),null).setMaxFileCount(8 - photoGridManager.getUrls().size()).setListen(new OnPhotoPickFinsh() {
                    @Override
                    public void onPhotoPick(List<File> files) {
                        for (File file:files) {
                           Uri uri =  Uri.fromFile(file);
                            photoGridManager.getUrls().add(uri);
                        }

                        photoGridManager.getAdapter().notifyDataSetInvalidated();
                    }

                });
                new SelectPhotoDialog(Activity_Order_Condition_Description.this,pick,false,photoGridManager);
            }

        });

    }

    //上传图片
    public void uploadFile() {
        showDialog();

        List<Uri> uris = photoGridManager.getUrls();

        boolean isHasFile = false;

        for (int i = 0; i < uris.size(); i++) {
            Log.d("image", "image->" + uris.get(i).toString());
            if (uris.get(i).toString().indexOf("file://") != -1) {
                isHasFile = true;
            }
        }

        Log.d("image","image->"+isHasFile);

        // With no local files, the upload is skipped and request() builds the images field only
        // from the remote ids.
        if (uris.isEmpty() || !isHasFile) {
            image = "";
            request();
        } else {
            MultipartBody.Builder build = new MultipartBody.Builder();
            build.setType(MultipartBody.FORM);
            try {
                // Only local files go in as "images[]" parts; remote photos are left for request()
                // to send by id.
                for (int i = 0; i < uris.size(); i++) {
                    if (uris.get(i).toString().indexOf("file://") != -1) {
                        File file = new File(new URI(uris.get(i).toString()));
                        // MediaType.parse() 里面是上传的文件类型。
                        RequestBody body = RequestBody.create(MediaType.parse("image/*"), file);
                        // 参数分别为， 请求key ，文件名称 ， RequestBody
                        build.addFormDataPart("images[]", file.getName(), body);
                    }
                }

                MultipartBody requestBody = build.build();
                Api.service().uploadAppointment(requestBody)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<Object>() {
                            @Override
                            public void onSubscribe(@NonNull Disposable d) {
                            }

                            @Override
                            public void onNext(@NonNull Object o) {
                                hideDialog();
                                try {
                                    // The upload response is turned into an id string by
                                    // ImageIdsHelper before request() runs. request() opens its
                                    // own progress dialog.
                                    image = ImageIdsHelper.changImageArr(o.toString());
                                    request();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                                // On an upload failure the message is shown and no update request
                                // is sent.
                                hideDialog();
                                D.show(e.toString());
                            }

                            @Override
                            public void onComplete() {
                            }
                        });
            } catch (Exception e) {
                D.show(e.toString());
            }
        }
    }

    /**
     * Builds the update form from the order number, data's parentId and subId, and the current
     * text, then adds the images field by one of three paths.
     */
    public void request() {
        MultipartBody.Builder build = new MultipartBody.Builder();
        build.setType(MultipartBody.FORM);
        build.addFormDataPart("number", number);
        build.addFormDataPart("parentId", data.parentId);
        build.addFormDataPart("subId", data.subId);
        build.addFormDataPart("descriptions", editText.getText().toString());
        showDialog();


        Log.d("image","start->"+image);

        String md5;

        List<Uri> uris = photoGridManager.getUrls();

        // An empty grid sends images as "" so the server gets an explicit empty list.
        if(uris.isEmpty()){
            build.addFormDataPart("images", "");
        }else{
            // When uploaded ids exist, the part after "get?id=" in each remote URI is prepended.
            // For example, upload "c" with remote ids a then b gives "a,c", then "b,a,c".
            if (!TextUtils.isEmpty(image)) {
                for (int i = 0; i < uris.size(); i++) {
                    Log.d("image", "image->" + uris.get(i).toString());
                    if (uris.get(i).toString().indexOf("get?id=") != -1) {
                        md5 = uris.get(i).toString().split("get\\?id=")[1];
                        image = md5 + "," + image;
                    }
                }

                if (!TextUtils.isEmpty(image)) {
                    build.addFormDataPart("images", image);

                }
            }else{
                Log.d("image","start->1");

                // With no uploaded ids, index 0 starts the string and later ids are prepended. For
                // example, remote ids a then b give "a", then "b,a".
                for (int i = 0; i < uris.size(); i++) {
                    if (uris.get(i).toString().indexOf("get?id=") != -1) {
                        md5 = uris.get(i).toString().split("get\\?id=")[1];
                        Log.d("image","createimage->"+image);
                        if(i == 0){
                            image =  md5;
                        }else{
                            image =  md5 + "," + image;
                        }
                    }
                }

                // The images part is left out when no id was collected.
                if (!TextUtils.isEmpty(image)) {
                    build.addFormDataPart("images", image);
                }

            }
        }

        MultipartBody requestBody = build.build();
        Api.service().appointmentUpdateappointment(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    // On success a confirmation is shown and the screen closes with the same
                    // animation as the back button.
                    @Override
                    public void onNext(@NonNull Object o) {
                        hideDialog();
                        D.show("病情修改成功");
                        finish();
                        IntentUtils.anims(Activity_Order_Condition_Description.this);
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
     * The name, address and tel views take clicks but do nothing. rl_jiuzhenren opens the patient
     * list with the tag that the patient receiver listens for, and tv_submit starts the
     * upload-then-update chain.
     */
    @OnClick({R.id.tv_name, R.id.tv_address,R.id.tv_submit, R.id.tv_tel, R.id.rl_jiuzhenren})
    @Override
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_name:
            case R.id.tv_address:
            case R.id.tv_tel:
                break;
            case R.id.rl_jiuzhenren://就诊人
                IntentUtils.goto_Activity_Patient_List(this, "Send_CustomerrelationshipBean_Expert", "1");
                break;
            case R.id.tv_submit:
                uploadFile();
                break;
        }
    }

    //病情描述
    public static class ExpertCondtionDescBean implements Serializable {

        public String image = "";//图片地址
        public String desc = "";//描述
    }

}
