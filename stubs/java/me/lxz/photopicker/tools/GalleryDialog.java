// Stand-in for the photo picker (me.lxz.photopicker.tools.GalleryDialog): a full-screen dialog that pages
// through photos (file or http uris), starting at a given one, with an "n/total" indicator.
package me.lxz.photopicker.tools;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class GalleryDialog extends Dialog {
    private final ViewPager pager;
    private final TextView indicator;
    private final List<Uri> uris = new ArrayList<>();
    private boolean closeOnTap;

    public GalleryDialog(Context context) {
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(Color.BLACK);
        pager = new ViewPager(context);
        root.addView(pager, new FrameLayout.LayoutParams(-1, -1));
        indicator = new TextView(context);
        indicator.setTextColor(Color.WHITE);
        indicator.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, context.getResources().getDisplayMetrics());
        indicator.setPadding(pad, pad, pad, pad);
        root.addView(indicator, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        setContentView(root);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
            }
        });
    }

    /** Shows the photos, starting at position; with closeOnTap a tap on a photo closes the gallery. */
    public void startUri(List<Uri> list, int position, boolean closeOnTap) {
        this.closeOnTap = closeOnTap;
        uris.clear();
        if (list != null) {
            uris.addAll(list);
        }
        pager.setAdapter(new GalleryAdapter());
        int start = Math.max(0, Math.min(position, uris.size() - 1));
        pager.setCurrentItem(start, false);
        showIndicator(start);
        show();
    }

    private void showIndicator(int position) {
        indicator.setText(uris.isEmpty() ? "" : (position + 1) + "/" + uris.size());
    }

    private class GalleryAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return uris.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView image = new ImageView(container.getContext());
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            image.setContentDescription(uris.get(position).toString());
            SimpleImageLoader.displayImage(uris.get(position).toString(), image, 1280);
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (closeOnTap) {
                        dismiss();
                    }
                }
            });
            container.addView(image, new ViewGroup.LayoutParams(-1, -1));
            return image;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
