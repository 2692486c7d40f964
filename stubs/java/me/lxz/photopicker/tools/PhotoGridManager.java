// Stand-in for the photo picker (me.lxz.photopicker.tools.PhotoGridManager): base of the photo grid managers.
package me.lxz.photopicker.tools;

import android.net.Uri;

import java.util.List;

public abstract class PhotoGridManager {
    public interface OnItemAction {
        void onItemAciton(PhotoGridManager manager);
    }

    public abstract List<Uri> getUrls();
}
