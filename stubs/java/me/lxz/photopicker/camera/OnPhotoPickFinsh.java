// Stand-in for the photo picker (me.lxz.photopicker.camera.OnPhotoPickFinsh): told the files the user picked.
package me.lxz.photopicker.camera;

import java.io.File;
import java.util.List;

public interface OnPhotoPickFinsh {
    void onPhotoPick(List<File> files);
}
