/*
 * Drives the launcher screen along its two paths under Robolectric. With no first-start mark
 * stored, the guide pager leads to the guide page, which opens the home screen only on its fourth
 * image tap and then finishes. With the mark stored, the splash hands over to the home screen
 * after about two seconds of main-looper time and finishes. Each test calls backend() first, and
 * the @After hook waits until loaded() holds.
 */
package com.cn.milezo.patient;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.cn.milezo.patient.value.DefShareKey;

import org.jaltafen.utils.share.DataShare;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The launcher: the guide on the first run, the splash later, and the home screen with the stand-in's data. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** No answer of this test lands in the next one's start. */
    @After
    public void settle() throws Exception {
        TestSupport.waitFor(TestSupport::loaded);
    }

    @Test
    public void firstRunShowsTheGuideThenHome() {
        TestSupport.backend();
        // Turning the pager to index 4 is the step after which next() yields the guide page, and
        // by then the first-start mark is already stored.
        Activity start = Robolectric.buildActivity(Activity_Start.class).setup().get();
        ((ViewPager) start.findViewById(R.id.guide)).setCurrentItem(4);
        Activity guide = TestSupport.next(start);
        assertEquals(Activity_Guide_Page.class, guide.getClass());
        assertTrue(DataShare.get(DefShareKey.FRIST_START) != null);
        // Three taps leave next() empty; only the fourth tap starts the home screen.
        for (int i = 0; i < 3; i++) guide.findViewById(R.id.image).performClick();
        assertNull(TestSupport.next(guide));
        guide.findViewById(R.id.image).performClick();
        assertEquals(MainActivity.class, TestSupport.next(guide).getClass());
        assertTrue(guide.isFinishing());
    }

    @Test
    public void laterRunShowsTheSplashThenHomeWithArticles() throws Exception {
        TestSupport.backend();
        DataShare.put(DefShareKey.FRIST_START, "1");
        Activity start = Robolectric.buildActivity(Activity_Start.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        // The splash delay falls between 1900 and 2100 ms: nothing has started at 1900 ms, and 200
        // ms more brings the home screen.
        ShadowLooper.idleMainLooper(1900, TimeUnit.MILLISECONDS);
        assertNull(TestSupport.next(start));
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        final Activity home = TestSupport.next(start);
        assertEquals(MainActivity.class, home.getClass());
        // The article title arrives with a backend reply, so it is polled for instead of read at
        // once.
        TestSupport.waitFor(() -> TestSupport.texts(home.getWindow().getDecorView()).contains("春季养肝正当时"));
        assertTrue(start.isFinishing());
    }
}
