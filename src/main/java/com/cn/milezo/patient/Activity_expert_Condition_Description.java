/*
 * Edits the condition description of an expert appointment: a text plus a grid of local photos.
 * The bean passed in (or a fresh one) seeds the text field and the grid. Submit copies both back
 * into the bean and uploads any photos as one multipart form. The returned ids are stored in
 * bean.image before send emits the bean and closes. The local files stay in the bean, so passing
 * it back in later restores the grid.
 */
package com.cn.milezo.patient;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.milezo.patient.base.BaseLangActivity;
import com.cn.milezo.patient.dialog.GifDialog;
import com.cn.milezo.patient.helper.ImageIdsHelper;
import com.cn.milezo.patient.tool.SelectPhotoDialog;
import com.cn.milezo.patient.value.Api;
import com.lorsalix.apollo.core.Apollo;
import com.lorsalix.apollo.core.annotations.Receive;

import java.io.File;
import java.io.Serializable;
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

/**
 * 病情描述 of an expert appointment: text and up to 8 photos, sent back on
 * "Send_ExpertCondtionDescBean" once the photos are uploaded.
 */
@LayoutId(R.layout.activity_expert_condition_desc)
public class Activity_expert_Condition_Description extends BaseLangActivity {

    @BindView(R.id.titile)
    TextView titile;
    @BindView(R.id.editText)
    EditText editText;
    @BindView(R.id.gridview1)
    NoScrollGridview gridview1;

    /**
     * The state carried in and out. It is Serializable so that it fits in an Intent extra and can
     * be emitted as it is.
     */
    private ExpertCondtionDescBean bean;

    private PictureSelector pick;

    /**
     * Built in initPhoto, which has to run before anything touches the grid's URL list.
     */
    private QQPhotoGridManager photoGridManager;//九宫格

    @Override
    public void afterOnCreate(@Nullable Bundle savedInstanceState) {
        titile.setText("病情描述");
        bean = (ExpertCondtionDescBean) getIntent().getSerializableExtra("expertCondtionDescBean");
        if (bean == null) {
            // A fresh bean has "" for text and image and null files, so the file loop below is
            // skipped.
            bean = new ExpertCondtionDescBean();
        }
        editText.setText(bean.desc);
        initPhoto();
        if (bean.files != null) {
            for (File file : bean.files) {
                photoGridManager.getUrls().add(Uri.fromFile(file));
            }
            // Existing photos are shown only after all of them are added, with a single refresh.
            photoGridManager.getAdapter().notifyDataSetChanged();
        }
    }

    public void initPhoto() {
        photoGridManager = new QQPhotoGridManager(gridview1, 8, 4);
        photoGridManager.setDrawableAdd(R.drawable.addphoto);
        photoGridManager.setDrawableDel(R.drawable.photo_del_black);
        photoGridManager.setOnItemAddAction(new PhotoGridManager.OnItemAction() {
            @Override
            public void onItemAciton(PhotoGridManager manager) {
                // The picker may add only as many as still fit under 8. For example, with 3 photos
                // shown it allows at most 5 more.
                pick = PictureSelector.create(getBaseContext(), null).setMaxFileCount(8 - photoGridManager.getUrls().size()).setListen(new OnPhotoPickFinsh() {
                    @Override
                    public void onPhotoPick(List<File> files) {
                        for (File file : files) {
                            photoGridManager.getUrls().add(Uri.fromFile(file));
                        }
                        photoGridManager.getAdapter().notifyDataSetInvalidated();
                    }
                });
                new SelectPhotoDialog(Activity_expert_Condition_Description.this, pick, false, photoGridManager);
            }
        });
    }

    @OnClick({R.id.action_back, R.id.tv_submit})
    @Override
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.action_back:
                finish();
                IntentUtils.anims(this);
                break;
            case R.id.tv_submit:
                // Files are rebuilt from the grid on every submit, so photos removed from the grid
                // drop out of the bean too.
                bean.desc = editText.getText().toString();
                bean.files = new ArrayList<>();
                MultipartBody.Builder build = new MultipartBody.Builder();
                build.setType(MultipartBody.FORM);
                for (Uri uri : photoGridManager.getUrls()) {
                    // Every URL in the grid came from Uri.fromFile, so its path is the local file
                    // path.
                    File file = new File(uri.getPath());
                    bean.files.add(file);
                    // Each photo is its own part under the same "images[]" field name.
                    build.addFormDataPart("images[]", file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
                }
                // With no photos there is no upload and the bean is emitted at once. bean.image
                // keeps whatever value it came in with.
                if (bean.files.isEmpty()) {
                    send();
                } else {
                    // The loading dialog is composed before the HTTP transformer. The answer or
                    // error comes back to onUpload through the "upload_appointment" tag.
                    Api.service().uploadAppointment(build.build()).compose(GifDialog.loadIngDialog(this))
                            .compose(AsHttp.transformer("upload_appointment"));
                }
                break;
        }
    }

    /**
     * The upload answer, or its error.
     */
    @Receive("upload_appointment")
    public void onUpload(Object o) {
        // On failure the error arrives on the same tag. Its message is shown, and the screen stays
        // open without emitting, so the user can submit again. The "" + makes a null message show
        // as "null" instead of throwing.
        if (o instanceof Throwable) {
            D.show("" + ((Throwable) o).getMessage());
            return;
        }
        // The ids are flattened to the comma-joined form, so a printed list such as ["a", "b"]
        // becomes a,b.
        bean.image = ImageIdsHelper.changImageArr(o.toString());
        send();
    }

    public void send() {
        // The bean is emitted before the screen finishes, so listeners get it while this screen
        // still exists.
        Apollo.emit("Send_ExpertCondtionDescBean", bean);
        finish();
    }

    //病情描述
    public static class ExpertCondtionDescBean implements Serializable {

        /**
         * The defaults of "" mean an untouched bean sends empty strings, not nulls.
         */
        public String image = "";//图片地址
        public String desc = "";//描述
        public List<File> files;//本地图片
    }
}
