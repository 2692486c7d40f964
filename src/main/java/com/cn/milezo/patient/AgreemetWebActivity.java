/*
 * Shows a bundled HTML document. afterOnCreate picks a title, reads the raw resource named by the
 * intent into a string as UTF-8 through Activity_ActicleView.StringFactory, and loads that string
 * into the WebView.
 */
package com.cn.milezo.patient;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.milezo.patient.base.BaseLangActivity;

import java.io.IOException;

import org.jaltafen.utils.base.LayoutId;

/**
 * Shows an agreement text: extra "content" is a raw resource id, extra "title" the title (empty:
 * the title follows the text).
 */
@LayoutId(R.layout.activity_agreemet_web)
public class AgreemetWebActivity extends BaseLangActivity {

    @BindView(R.id.titile)
    TextView titile;
    @BindView(R.id.web)
    WebView web;

    @OnClick(R.id.action_back)
    public void action_back(View view) {
        finish();
        IntentUtils.anims(this);
    }

    @Override
    public void afterOnCreate(@Nullable Bundle savedInstanceState) {
        String title = getIntent().getStringExtra("title");
        int content = getIntent().getIntExtra("content", 0);
        // A null or empty title extra falls back by resource: doc_falvshengming gets 法律声明 and any
        // other id gets 注册协议.
        if (title == null || "".equals(title)) {
            title = content == R.raw.doc_falvshengming ? "法律声明" : "注册协议";
        }
        titile.setText(title);
        try {
            String data = Activity_ActicleView.StringFactory.read(getResources().openRawResource(content), "utf-8");
            // With a null base URL, relative links in the HTML resolve against about:blank.
            web.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
