/*
 * Shows one article. The header fields are filled from the "object" extra right away, so the list
 * item's title, source and time appear before any network answer. The full article is then
 * requested, and its answer arrives through the "acticleView" tag on onRecive, which fills the
 * same fields again. When a bean carries content, draw puts it into the raw HTML template and
 * loads it into the WebView.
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
import com.lorsalix.apollo.core.annotations.Receive;

import java.io.IOException;

import org.jaltafen.utils.base.LayoutId;
import org.jaltafen.utils.http.AsHttp;

/**
 * 文章详情: shows the article passed as extra "object", then the full text from /v1/article/view.
 */
@LayoutId(R.layout.activity_acticle_view)
public class Activity_ActicleView extends BaseLangActivity {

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
        titile.setText("资讯详情");
        // Without the extra, nothing is shown and no request is made; the screen keeps only its
        // title.
        AppIndexActicleBean bean = (AppIndexActicleBean) getIntent().getSerializableExtra("object");
        if (bean != null) {
            // Called directly, not through the event bus. The first pass only fills the header
            // unless the list item already carries content.
            onRecive(bean);
            // The tag string handed to AsHttp.transformer has to match the @Receive name on
            // onRecive, or the answer never reaches this screen.
            Api.service().acticleView(bean._id).compose(AsHttp.transformer("acticleView"));
        }
    }

    @OnClick(R.id.action_back)
    @Override
    public void onViewClicked(View view) {
        finish();
    }

    /**
     * Receives both the bean from the intent and the server answer. A null content leaves whatever
     * page the WebView already shows.
     */
    @Receive("acticleView")
    public void onRecive(AppIndexActicleBean bean) {
        tvSubject.setText(bean.title);
        tvSource.setText(bean.source);
        tvTime.setText(bean.created_at);
        if (bean.content != null) {
            draw(bean.content);
        }
    }

    /**
     * 将文章内容填入网页模板并显示
     */
    public void draw(String content) {
        web.getSettings().setDefaultTextEncodingName("UTF-8");
        try {
            // Every "[content]" in the template is replaced by the article text as it is. If the
            // template cannot be read, only a stack trace is printed and the WebView stays as it
            // was.
            String data = StringFactory.read(getResources().openRawResource(R.raw.webview), "utf-8").replace("[content]", content);
            // With a null base URL the page has no origin of its own. The encoding is given here
            // as well as in the settings above.
            web.loadDataWithBaseURL(null, data, "text/html", "UTF-8", null);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** The template reader that Activity_Default calls under this name; it is Activity_Default's own. */
    public static class StringFactory extends Activity_Default.StringFactory {
    }
}
