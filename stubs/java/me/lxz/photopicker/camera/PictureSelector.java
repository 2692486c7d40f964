// Stand-in for the photo picker (me.lxz.photopicker.camera.PictureSelector): configures and starts a pick.
// start() opens PhotoPickerActivity (declare it in the manifest: <activity
// android:name="me.lxz.photopicker.camera.PhotoPickerActivity"/>), which takes a photo with the system camera
// (SYSTEM_CAMERA) or lets the user choose up to maxFileCount pictures (AS_WEIXIN_IMGCAPTRUE, or no mode),
// optionally crops them square (cut), and hands the files to the OnPhotoPickFinsh listener.
package me.lxz.photopicker.camera;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.SparseArray;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PictureSelector {
    private static final SparseArray<PictureSelector> PENDING = new SparseArray<>();
    private static int sNextId = 1;

    private final Context context;
    private Mode mode;
    private boolean cut;
    private int maxFileCount = 1;
    private OnPhotoPickFinsh listen;
    private final List<File> files = new ArrayList<>();

    private PictureSelector(Context context, Mode mode, boolean cut) {
        this.context = context;
        this.mode = mode;
        this.cut = cut;
    }

    public static PictureSelector create(Context context, Mode mode) {
        return new PictureSelector(context, mode, false);
    }

    public static PictureSelector create(Context context, Mode mode, boolean isCut) {
        return new PictureSelector(context, mode, isCut);
    }

    public PictureSelector setMaxFileCount(int maxFileCount) {
        this.maxFileCount = maxFileCount;
        return this;
    }

    public PictureSelector setListen(OnPhotoPickFinsh listen) {
        this.listen = listen;
        return this;
    }

    public PictureSelector setCut(boolean cut) {
        this.cut = cut;
        return this;
    }

    public PictureSelector setMode(Mode mode) {
        this.mode = mode;
        return this;
    }

    /** Every file this selector has handed to its listener so far. */
    public List<File> getFiles() {
        return files;
    }

    public void start() {
        if (maxFileCount < 1) {
            return;
        }
        int id;
        synchronized (PENDING) {
            id = sNextId++;
            PENDING.put(id, this);
        }
        Intent intent = new Intent(context, PhotoPickerActivity.class)
                .putExtra(PhotoPickerActivity.EXTRA_ID, id)
                .putExtra(PhotoPickerActivity.EXTRA_CAMERA, mode == Mode.SYSTEM_CAMERA)
                .putExtra(PhotoPickerActivity.EXTRA_MAX, maxFileCount)
                .putExtra(PhotoPickerActivity.EXTRA_CUT, cut);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    static PictureSelector take(int id) {
        synchronized (PENDING) {
            PictureSelector selector = PENDING.get(id);
            PENDING.remove(id);
            return selector;
        }
    }

    void deliver(List<File> picked) {
        files.addAll(picked);
        if (listen != null) {
            listen.onPhotoPick(picked);
        }
    }
}
