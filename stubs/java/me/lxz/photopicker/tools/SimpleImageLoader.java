// Stand-in for the photo picker (me.lxz.photopicker.tools.SimpleImageLoader): image display for the picker,
// on Universal Image Loader (served) when the app has initialised it, else by decoding local files itself.
package me.lxz.photopicker.tools;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.LruCache;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class SimpleImageLoader {
    /** Fades an image in the first time it is shown. */
    public static ImageLoadingListener animateFirstListener = new AnimateFirstDisplayListener();

    private static final LruCache<String, Bitmap> sThumbs = new LruCache<String, Bitmap>(4 * 1024 * 1024) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getByteCount();
        }
    };

    /** Shows a file path, file:// or http(s) uri in view, scaled down to about maxSide pixels. */
    public static void displayImage(String uri, ImageView view, int maxSide) {
        if (uri == null) {
            view.setImageDrawable(null);
            return;
        }
        if (ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().displayImage(uri.startsWith("/") ? "file://" + uri : uri, view);
            return;
        }
        String path = uri.startsWith("/") ? uri : "file".equals(Uri.parse(uri).getScheme()) ? Uri.parse(uri).getPath() : null;
        view.setImageBitmap(path == null ? null : decode(path, maxSide));
    }

    /** A bitmap of the file scaled down to about maxSide pixels, or null if it cannot be read. */
    public static Bitmap decode(String path, int maxSide) {
        String key = path + "@" + maxSide;
        Bitmap cached = sThumbs.get(key);
        if (cached != null) {
            return cached;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (maxSide > 0 && Math.max(bounds.outWidth, bounds.outHeight) / (options.inSampleSize * 2) >= maxSide) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap != null) {
            sThumbs.put(key, bitmap);
        }
        return bitmap;
    }

    private static class AnimateFirstDisplayListener extends SimpleImageLoadingListener {
        static final List<String> displayedImages = Collections.synchronizedList(new LinkedList<String>());

        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
            if (loadedImage != null && view instanceof ImageView && !displayedImages.contains(imageUri)) {
                FadeInBitmapDisplayer.animate(view, 500);
                displayedImages.add(imageUri);
            }
        }
    }
}
