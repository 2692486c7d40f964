/*
 * Shows one system message's subject, time and content. It reads the message id from the "id"
 * intent extra and requests that message from the API service through an AsHttp transformer tagged
 * "customer_message". onReceive is annotated to receive the same key and fills the three text
 * views from the bean.
 */
package com.cn.milezo.patient;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.milezo.patient.base.BaseLangActivity;
import com.cn.milezo.patient.bean.CustomerMessageBean;
import com.cn.milezo.patient.value.Api;
import com.lorsalix.apollo.core.annotations.Receive;

import org.jaltafen.utils.base.LayoutId;
import org.jaltafen.utils.http.AsHttp;

@LayoutId(R.layout.activity_message_system)
public class Activity_Message_System extends BaseLangActivity {

    @BindView(R.id.action_back)
    RelativeLayout actionBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.titile)
    TextView titile;
    @BindView(R.id.txt_right)
    TextView txtRight;
    @BindView(R.id.tv_subject)
    TextView tvSubject;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_image_check)
    ImageView tvImageCheck;
    @BindView(R.id.tv_title_check)
    TextView tvTitleCheck;
    String message_id;


    @Override
    public void afterOnCreate(@Nullable Bundle savedInstanceState) {
        titile.setText("消息");

        // Null when the extra is missing; the id is logged before the request is made.
        message_id = getIntent().getStringExtra("id");
        Log.i("tester","message_id"+ message_id);
        httpUI();
    }

    public void httpUI(){
        // The transformer's key must match the @Receive value on onReceive for the response to
        // reach it.
        Api.service().customerMessage(this.message_id).compose(AsHttp.transformer("customer_message"));
    }

    /**
     * Copies the bean's title, created_at and content into the subject, time and content views.
     */
    @Receive("customer_message")
    public void onReceive(CustomerMessageBean bean){
        tvSubject.setText(bean.title);
        tvTime.setText(bean.created_at);
        tvContent.setText(bean.content);
    }

    @Override
    @OnClick({R.id.action_back})
    public void onViewClicked(View view) {
        // Only the back bar is handled: it finishes the screen and then calls IntentUtils.anims.
        switch (view.getId()) {
            case R.id.action_back:
                finish();
                IntentUtils.anims(this);
                break;
        }
    }
}
