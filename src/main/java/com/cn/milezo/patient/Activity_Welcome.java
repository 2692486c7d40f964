/*
 * Shows a five-page swipe guide straight after asking for the storage read and write permissions.
 * Swiping to the fifth page, which is transparent, hides the pager and closes the activity with no
 * transition animation. No stored value is read or written here. The guide therefore appears every
 * time this activity is created.
 */
package com.cn.milezo.patient;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.cn.milezo.doctor.HackyViewPager;
import com.cn.milezo.patient.helper.PermissionTools;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;

/**
 * *  用于显示应用启动的画面。
 * *  在应用正式操作的功能之前，首先显示该画面。
 */

public class Activity_Welcome extends Activity {
    private Context context;
    private final int ACTION_NEW_ACTIVITY = 0;
    /**
     * Page images in display order; the fifth is a transparent colour, so the last page shows
     * whatever lies beneath the pager.
     */
    public List<Integer> drawables = new ArrayList<>();
    private Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_guide);
        // 动态申请权限
        String[] permissions = {
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
        };
        // The guide is built right after the permission request, without waiting for the user's
        // answer.
        PermissionTools.requestPermissions(permissions, this, null);
        onCreateGuideDialog();
    }

    private void onCreateGuideDialog() {

        new Dialog(this, R.style.dialog_fullscreen).setContentView(R.layout.main_guide);

        final HackyViewPager guidePage = (HackyViewPager) findViewById(R.id.guide);
        List<View> list = new ArrayList<>();

        drawables.add(R.drawable.start1);
        drawables.add(R.drawable.start2);
        drawables.add(R.drawable.start3);
        drawables.add(R.drawable.start4);
        drawables.add(android.R.color.transparent);

        // Five passes read drawables indexes 0 to 4; each page uses the same resource as image and
        // background.
        for (int i = 0; i < 5; i++) {
            View view = LayoutInflater.from(Activity_Welcome.this).
                    inflate(R.layout.main_guide_adapter, null);
            final ImageView imageView = (ImageView) view.findViewById(R.id.guide_image);
            imageView.setImageResource(drawables.get(i));
            imageView.setBackgroundResource(drawables.get(i));
            list.add(view);
        }

        guidePage.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int arg0) {
                postPage(arg0);
            }

            private void postPage(int page) {
                switch (page) {
                    // Index 4 is the fifth, transparent page; the pager is hidden before the
                    // activity finishes, with a zero transition.
                    case 4:
                        // 最后一页时关闭引导页
                        guidePage.setVisibility(View.GONE);
                        Activity_Welcome.this.finish();
                        Activity_Welcome.this.overridePendingTransition(0, 0);
                        break;
                }
            }
        });
        Activity_Welcome.GuideAdapter mAdapter = new GuideAdapter(list);
        guidePage.setAdapter(mAdapter);
    }

    /**
     * Same pager adapter as the launch screen's: prebuilt views are added and removed by position
     * and matched to their keys by identity.
     */
    public class GuideAdapter extends PagerAdapter {


        public List<View> mListViews;

        public GuideAdapter(List<View> tList) {
            this.mListViews = tList;
        }

        @Override
        public int getCount() {
            // A null list gives zero pages.
            return mListViews == null ? 0 : mListViews.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView(mListViews.get(position));
        }

        @Override
        public Object instantiateItem(View container, int position) {
            ((ViewPager) container).addView(mListViews.get(position), 0);
            return mListViews.get(position);
        }
    }
}
