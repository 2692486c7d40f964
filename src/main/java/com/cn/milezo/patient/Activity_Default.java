/*
 * Shows one article picked by category. The activity reads a title and a subCategory from its
 * intent and requests the first article of that category, passing a fixed "1" argument. When the
 * response arrives on the main thread, it fills the title, subject, source and time views and
 * renders the body by reading the raw webview HTML template, putting the article content in place
 * of its [content] placeholder and loading the result into the WebView. A failed request reaches
 * an empty onError, which leaves only the intent's title on screen.
 */
package com.cn.milezo.patient;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.milezo.patient.base.BaseLangActivity;
import com.cn.milezo.patient.bean.AppIndexActicleBean;
import com.cn.milezo.patient.value.Api;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.jaltafen.utils.base.LayoutId;

@LayoutId(R.layout.activity_acticle_view)
public class Activity_Default extends BaseLangActivity {

    private String subCategor;


    @BindView(R.id.web)
    WebView web;
    @BindView(R.id.titile)
    TextView titile;
    @BindView(R.id.tv_subject)
    TextView tvSubject;
    @BindView(R.id.tv_title_check)
    TextView tvTitleCheck;
    @BindView(R.id.tv_source)
    TextView tvSource;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_image_check)
    ImageView tvImageCheck;
    @BindView(R.id.action_back)
    RelativeLayout actionBack;
    @BindView(R.id.txt_right)
    TextView txtRight;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;

    @Override
    public void afterOnCreate(@Nullable Bundle savedInstanceState) {
        String strTitle = getIntent().getStringExtra("title");
        titile.setText(strTitle);
        subCategor = getIntent().getStringExtra("subCategory");
        // The request runs on the io scheduler and delivers its result on the Android main thread,
        // which onNext needs because it writes to views.
        Api.service().articleCategoryfristacticle("1", subCategor).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<AppIndexActicleBean>() {

            @Override
            public void onSubscribe(@NonNull Disposable d) {


            }

            @Override
            public void onNext(@NonNull AppIndexActicleBean appIndexActicleBean) {
                // The server's title replaces the one taken from the intent.
                titile.setText(appIndexActicleBean.title);
                tvSubject.setText(appIndexActicleBean.title);
                tvSource.setText(appIndexActicleBean.source);
                tvTime.setText(appIndexActicleBean.created_at);
                draw(appIndexActicleBean.content);
            }

            @Override
            public void onError(@NonNull Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }


    @OnClick(R.id.action_back)
    @Override
    public void onViewClicked(View view) {
        finish();
    }


    /**
     * 将文章内容填入网页模板并显示
     */
    public void draw(String content) {
        web.getSettings().setDefaultTextEncodingName("UTF -8");
        String data;
        try {
            // The template is read through Activity_ActicleView's StringFactory, not the nested
            // one below. Every [content] marker is replaced literally, and a null content makes
            // replace throw NullPointerException, which the IOException catch does not handle.
            data = Activity_ActicleView.StringFactory.read(this.getResources().
                    openRawResource(R.raw.webview), "utf-8").replace("[content]", content);
            web.loadData(data, "text/html; charset=UTF-8", null);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    public static class StringFactory
    {
        /**
         * Reads the stream line by line and joins the lines with newlines, so any line ending
         * becomes a single newline; the final trim then removes leading and trailing whitespace.
         * For example, the lines "a" and " b " give "a", a newline, and " b". A null encode uses
         * the platform default charset.
         */
        public static String read(InputStream in, final String encode) throws IOException
        {
            StringBuffer sb = new StringBuffer();
            BufferedReader br;
            if (encode == null) {
                br = new BufferedReader(new InputStreamReader(in));
            } else {
                br = new BufferedReader(new InputStreamReader(in, encode));
            }
            String rs = null;
            while ((rs = br.readLine()) != null) {
                sb.append(rs).append("\n");
            }
            // Closing the reader also closes the caller's stream.
            br.close();

            return sb.toString().trim();
        }


        public static String read(File file, final String encode) throws IOException
        {
            return read(new FileInputStream(file), encode);
        }

        public static String read(File file) throws IOException
        {
            return read(file, null);
        }

        /**
         * Resolves the path against the Activity_ActicleView.StringFactory class, so a relative
         * path is looked up in that class's package, while a leading slash starts from the
         * classpath root.
         */
        public static String readResourceAsStream(String classResourcePath) throws IOException
        {
            return read(Activity_ActicleView.StringFactory.class.getResourceAsStream(classResourcePath), null);
        }
    }
}
