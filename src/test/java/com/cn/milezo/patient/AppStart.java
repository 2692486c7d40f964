package com.cn.milezo.patient;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (README): runs the app in Robolectric from its launcher against the backend
 * stand-in, prints what each screen shows, and saves a picture of the home screen to
 * target/home.png. Not a test of its own: surefire runs it only when named with -Dtest=AppStart.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        // Starting the backend also sets the server property the app reads.
        System.out.println("backend stand-in: " + TestSupport.backend().url());
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);

        // First run: the guide pages, then the guide screen, then home.
        Activity screen = Robolectric.buildActivity(Activity_Start.class, launcher).setup().get();
        print(screen);
        ((ViewPager) screen.findViewById(R.id.guide)).setCurrentItem(4);
        // Page 4 of the guide pager makes the start screen open the guide screen.
        screen = TestSupport.next(screen);
        print(screen);
        // Four taps on the guide image open home, and three open nothing.
        for (int i = 0; i < 4; i++) screen.findViewById(R.id.image).performClick();
        screen = TestSupport.next(screen);
        // Waits until home's requests have come back, so their texts are printed.
        settle();
        print(screen);

        // A later run: the splash, and home after two seconds.
        Activity splash = Robolectric.buildActivity(Activity_Start.class, launcher).setup().get();
        print(splash);
        // The first run stored the first-start flag, so this launch shows the splash. 2100 ms
        // passes its two-second delay.
        ShadowLooper.idleMainLooper(2100, java.util.concurrent.TimeUnit.MILLISECONDS);
        Activity home = TestSupport.next(splash);
        settle();
        print(home);
        // A relative path, resolved against the JVM's working directory.
        save(home, new File("target/home.png"));
    }

    private static void settle() throws Exception {
        TestSupport.waitFor(TestSupport::loaded);
    }

    private static void print(Activity a) {
        System.out.println("== " + a.getClass().getSimpleName() + " ==");
        for (String t : TestSupport.texts(a.getWindow().getDecorView())) System.out.println("  " + t);
    }

    private static void save(Activity a, File file) throws Exception {
        View v = a.getWindow().getDecorView();
        // Needs a laid-out decor view; a zero width or height makes createBitmap throw.
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        // Drawing gives real pixels only under the NATIVE graphics mode set on the class.
        v.draw(new Canvas(b));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 is ignored.
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("home screen saved to " + file.getAbsolutePath());
    }
}
