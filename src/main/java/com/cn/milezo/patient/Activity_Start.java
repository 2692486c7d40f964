/*
 * Shows a launch screen and decides where the app goes next, using values stored through
 * DataShare. If the FRIST_START key has never been stored, it builds a five-page swipe guide.
 * Reaching the guide's fifth page opens Activity_Guide_Page and stores the key. Otherwise it waits
 * two seconds and first deals with any cached DownOrderBean that has a number. Only after that
 * does it open MainActivity and finish.
 */
package com.cn.milezo.patient;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.cn.milezo.doctor.HackyViewPager;
import com.cn.milezo.patient.base.BaseLangActivity;
import com.cn.milezo.patient.bean.DownOrderBean;
import com.cn.milezo.patient.value.DefShareKey;

import java.util.ArrayList;
import java.util.List;

import org.jaltafen.utils.base.LayoutId;
import org.jaltafen.utils.share.DataShare;

/**
 * *  用于显示应用启动的画面。
 * *  在应用正式操作的功能之前，首先显示该画面。
 */

@LayoutId(R.layout.main_guide)
public class Activity_Start extends BaseLangActivity {
    private Context context;
    private final int ACTION_NEW_ACTIVITY = 0;
    /**
     * Page images in display order, filled by onCreateGuideDialog; the fifth entry is a plain
     * white colour, so the last guide page is blank.
     */
    public List<Integer> drawables = new ArrayList<>();

    @Override
    public void afterOnCreate(@Nullable Bundle savedInstanceState) {
        Intent intent = getIntent();
        String scheme = intent.getScheme();
        Uri uri = intent.getData();
        if (uri != null) {
            String host = uri.getHost();
            String dataString = intent.getDataString();
            String id = uri.getQueryParameter("id");
            String path = uri.getPath();
            String path1 = uri.getEncodedPath();
            String queryString = uri.getQuery();
        }
        // FRIST_START stays null until the guide's fifth page is reached in postPage, so the guide
        // shows on every launch until the user swipes to its end.
        if (DataShare.get(DefShareKey.FRIST_START) == null) {
            onCreateGuideDialog();
        } else {
            // On every launch that skips the guide, FIRST is stored as "true" before the delayed
            // routing starts.
            DataShare.put(DefShareKey.FIRST, "true");
            // The 2000 ms delay keeps the launch screen visible for two seconds before either the
            // order check or the home screen.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // A stored DownOrderBean with a number is passed to Order_Click, and home
                    // opens once its question is answered. One without a number is removed, so it
                    // is not checked again on the next launch.
                    if (DataShare.getSerializableObject(DownOrderBean.class) != null) {
                        if (DataShare.getSerializableObject(DownOrderBean.class).number != null) {
                            // 存在未完成的订单时先处理该订单
                            Order_Click order_click = new Order_Click();
                            // Home is opened from the dismiss listener of the object
                            // cancelOrderDetail returns, so it waits for the user to close that
                            // prompt.
                            order_click.cancelOrderDetail(
                                    Activity_Start.this,
                                    DataShare.getSerializableObject(DownOrderBean.class).number)
                                    .setOnDismissListener(new DialogInterface.OnDismissListener() {
                                        @Override
                                        public void onDismiss(DialogInterface dialog) {
                                            enterHomeActivity();
                                        }
                                    });
                            // Returning here skips the direct enterHomeActivity call below, so
                            // home is started only once, from the dismiss listener.
                            return;
                        } else {
                            DataShare.clean(DownOrderBean.class);
                        }
                    }
                    // 跳转到主页
                    enterHomeActivity();
                }
            }, 2000);
        }

    }

    /**
     * *  启动主页
     * <p>
     * *
     */
    private void enterHomeActivity() {
        // Finishing after starting MainActivity removes the launch screen, so Back from home does
        // not come back here.
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    private void onCreateGuideDialog() {

        new Dialog(this, R.style.dialog_fullscreen).setContentView(R.layout.main_guide);

        // The pager is looked up in this activity's own main_guide layout, given by @LayoutId.
        final HackyViewPager guidePage = (HackyViewPager) findViewById(R.id.guide);
        List<View> list = new ArrayList<>();

        drawables.add(R.drawable.start1);
        drawables.add(R.drawable.start2);
        drawables.add(R.drawable.start3);
        drawables.add(R.drawable.start4);
        drawables.add(android.R.color.white);

        // Five passes, one per drawables entry; each page's ImageView gets the same resource as
        // both image and background.
        for (int i = 0; i < 5; i++) {
            View view = LayoutInflater.from(Activity_Start.this).
                    inflate(R.layout.main_guide_adapter, null);
            ImageView imageView = (ImageView) view.findViewById(R.id.guide_image);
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
                    // Page index 4 is the fifth and last page, the white one.
                    case 4:
                        // The flag is checked again before it is written, then the activity
                        // finishes with a zero transition so the guide activity replaces it
                        // without animation.
                        if (DataShare.get(DefShareKey.FRIST_START) == null) {
                            Intent intent = new Intent(Activity_Start.this, Activity_Guide_Page.class);
                            Activity_Start.this.startActivity(intent);
                            DataShare.put(DefShareKey.FRIST_START, "true");
                            Activity_Start.this.finish();
                            Activity_Start.this.overridePendingTransition(0, 0);
                        }
                        break;
                }
            }
        });
        GuideAdapter mAdapter = new GuideAdapter(list);
        guidePage.setAdapter(mAdapter);
    }

    /**
     * The guide's pages are views built ahead of time. instantiateItem adds the view at the given
     * position and returns that same view as its key. isViewFromObject matches them by identity,
     * and destroyItem removes the view again.
     */
    public class GuideAdapter extends PagerAdapter {


        public List<View> mListViews;

        public GuideAdapter(List<View> tList) {
            this.mListViews = tList;
        }

        @Override
        public int getCount() {
            // A null list gives zero pages instead of failing.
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
