/*
 * Shows an image from a local file or a URI string in an ImageView through the Universal Image
 * Loader singleton. It caches the image in memory and on disc, decodes it as ARGB_8888 and
 * animates its first display. Any exception is printed and swallowed.
 */
package com.cn.milezo.patient.helper;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;

import me.lxz.photopicker.tools.SimpleImageLoader;

public class ImageLoadHelper {

    public static void displayCircleImageView(File f, ImageView iv) {
        try {
            String filename="file://"+f.getAbsolutePath();
            displayCircleImageView(filename,iv);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void displayCircleImageView(String filename, ImageView iv) {
        try {
            // A null or blank name is skipped, and the view keeps whatever it showed before.
            if(filename!=null&&!"".equals(filename.trim())){
                ImageLoader imageLoader = ImageLoader.getInstance();
                DisplayImageOptions options = new DisplayImageOptions.Builder()
                        .cacheInMemory(true)
                        .cacheOnDisc(true)
                        .bitmapConfig(Bitmap.Config.ARGB_8888)
                        .build();
                imageLoader.getInstance().displayImage( filename, iv, options, SimpleImageLoader.animateFirstListener);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
