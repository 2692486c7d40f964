/*
 * Lets the user describe a problem and rate its impact on a SmileBar, then sends the text, the
 * rating and the user id through the feedback API. The rating is kept in level, which starts at -1
 * and is set by RatingBarAdapter, and submit refuses to send while the text is empty or level is
 * still -1. The reply arrives under the feed_back tag and opens a dialog whose confirm button
 * closes this screen and opens the integral screen.
 */
package com.cn.milezo.patient;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.milezo.patient.base.BaseLangActivity;
import com.cn.milezo.patient.bean.FeedBackBean;
import com.cn.milezo.patient.bean.RegisterUserBean;
import com.cn.milezo.patient.value.Api;
import com.eugeneek.smilebar.SmileBar;
import com.lorsalix.apollo.core.annotations.Receive;

import org.jaltafen.utils.base.LayoutId;
import org.jaltafen.utils.http.AsHttp;
import org.jaltafen.utils.log.D;
import org.jaltafen.utils.share.DataShare;

@LayoutId(R.layout.activtity_feedback)
public class Activity_FeedBack extends BaseLangActivity {
    @BindView(R.id.action_back)
    RelativeLayout actionBack;
    @BindView(R.id.titile)
    TextView titile;
    @BindView(R.id.starBar)
    SmileBar starBar;
    @BindView(R.id.txt_commit)
    TextView txtCommit;
    RatingBarAdapter ratingBar;
    /**
     * -1 means no rating has been chosen yet; otherwise it holds the last final rating.
     */
    int level = -1;
    @BindView(R.id.txt_desc)
    TextView txtDesc;
    @BindView(R.id.edt_content)
    EditText edtContent;

    @OnClick(R.id.txt_commit)
    public void txt_commit(View view) {
        if ("".equals(edtContent.getText().toString())){
            D.show("请输入您遇到的问题");
            return;
        }
        if (level==-1){
            D.show("请选择该问题造成的影响");
            return;
        }

        // The level is sent as text, so a rating of 4 is sent as "4"; the reply is routed to
        // FeedBack through the "feed_back" tag.
        Api.service().feedback(DataShare.getSerializableObject(RegisterUserBean.class)._id,level+"",edtContent.getText().toString()).compose(AsHttp.transformer("feed_back"));
    }

    @Receive("feed_back")
    public void FeedBack(FeedBackBean feedBackBean){
        // A reply only opens the follow-up dialog; its content is not read.
        dialog();

    }

    @OnClick({R.id.action_back})
    public void action_back(View view) {
        finish();
    }

    @Override
    public void afterOnCreate(@Nullable Bundle savedInstanceState) {
        titile.setText("问题反馈");
        ratingBar = new RatingBarAdapter();
        starBar.setOnRatingSliderChangeListener(ratingBar);
    }

    /**
     * Listens to the SmileBar and records only final ratings, mapping 1 to 5 onto a description of
     * how much the problem hurts.
     */
    public class RatingBarAdapter implements SmileBar.OnRatingSliderChangeListener {

        @Override
        public void onPendingRating(int i) {

        }

        @Override
        public void onFinalRating(int i) {
            // level is set before the switch, so a value outside 1 to 5 still counts as a choice
            // but leaves the description unchanged.
            level = i;
            switch (level) {
                case 1:
                    txtDesc.setText("我生气了");
                    break;
                case 2:
                    txtDesc.setText("操作进行不下去了");
                    break;
                case 3:
                    txtDesc.setText("比较影响我的使用了");
                    break;
                case 4:
                    txtDesc.setText("有点小问题");
                    break;
                case 5:
                    txtDesc.setText("影响不大");
                    break;
            }
        }

        @Override
        public void onCancelRating() {
        }
    }

    /**
     * Cancel only closes the dialog and keeps the user on the form; confirm closes this screen and
     * then opens the integral screen.
     */
    public void dialog() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_feedback, null);
        final Dialog dialog = new Dialog(this, R.style.Theme_Design_BottomSheetDialog);
        dialog.show();
        dialog.setContentView(contentView);
        TextView tv_cancel = (TextView) contentView.findViewById(R.id.txt_cancel);
        TextView tv_confirm = (TextView) contentView.findViewById(R.id.txt_confirm);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                IntentUtils.goto_Activity_My_Integral(Activity_FeedBack.this);
            }
        });
    }

}
