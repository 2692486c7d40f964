/*
 * Static toast helpers that post work to a Handler created when the class loads, so it is bound to
 * that thread's Looper and toasts run there. init must be called before any toast is shown,
 * because every method uses the stored Context. test shows text only while isShow is true; show
 * takes either text or a string resource.
 */
package org.jaltafen.utils.log;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import java.util.Timer;
import java.util.TimerTask;

public class D {
    private static boolean isShow = true;
    private static Handler handler = new Handler();
    private static Context context;

    public static void init(Context context) {
        D.context = context;
    }

    public static void test(final String str) {
        if (isShow) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context, str, Toast.LENGTH_SHORT).show();
                }
            });
        }

    }

    public static void show(final String str) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, str, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public static void show(int resID) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, context.getString(resID), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Shows the same toast at once and then every 3000 ms. After cnt milliseconds a second timer
     * cancels both the toast and the repeating timer. For example, cnt 7000 gives shows at 0, 3000
     * and 6000 ms.
     */
    public static void short_show(String text, int cnt) {
        final Toast toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {

            @Override
            public void run() {
                toast.show();
            }
        }, 0, 3000);
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                toast.cancel();
                timer.cancel();
            }
        }, cnt);
    }

}
