/*
 * Full-screen dialog that plays an animated GIF read from the app's assets; tapping the image
 * hides it. loadIngDialog wraps the dialog in an RxJava transformer: the dialog appears as soon as
 * the transformer is built and closes when the stream reports an error or completes.
 */
package com.cn.milezo.patient.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;

import com.cn.milezo.patient.R;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.io.IOException;

import org.jaltafen.utils.log.L;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class GifDialog extends Dialog {

    private final GifImageView gifView;
    private GifDrawable gifFromAssets;

    public GifDialog(@NonNull Context context) {
        super(context, R.style.dialog_fullscreen);
        setContentView(R.layout.test_gif);
        // Gravity.FILL, together with the full-screen style, stretches the content across the
        // window.
        getWindow().setGravity(Gravity.FILL);
        gifView = (GifImageView) findViewById(R.id.gifView);
        gifView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // hide keeps the dialog attached to its window, so a later dismiss from the
                // transformer still removes it.
                hide();
            }
        });
        loadGifFromAssets();
    }

    private void loadGifFromAssets() {
        try {
            // If the asset can't be read, the IOException is printed, gifFromAssets stays null and
            // the view has no background.
            gifFromAssets = new GifDrawable(getContext().getAssets(), "loading_dialog.gif");
            gifView.setBackgroundDrawable(gifFromAssets);
            gifFromAssets.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    // Shows the dialog on creation and dismisses it when the stream errors or completes
    public static <T> ObservableTransformer<T, T> loadIngDialog(final Context context) {
        return new ObservableTransformer<T, T>() {

            // One dialog per loadIngDialog call: two streams using two transformers show two
            // dialogs.
            final GifDialog dialog = new GifDialog(context);

            {
                // Runs in the instance initializer, so the dialog shows when loadIngDialog
                // returns, before anything subscribes. An exception thrown by show, such as when
                // the context's window is gone, is printed and not passed on.
                try {
                    dialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            private void dismiss() {
                try {
                    dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return upstream.doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        L.d("onerror");
                        dismiss();
                    }
                }).doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        L.d("OnComplete");
                        dismiss();
                    }
                });
            }
        };
    }

}
