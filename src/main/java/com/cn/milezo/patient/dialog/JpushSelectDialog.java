/*
 * Same dialog as the long-content variant, but with the dialog_jpush_info_select layout. It shows
 * itself on construction and sets its title, content and check, cancel and submit buttons through
 * setters; cancel and submit show the divider line3, and check hides it. The background view and
 * outside touches close it.
 */
package com.cn.milezo.patient.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cn.milezo.patient.R;
import com.zhy.autolayout.utils.AutoUtils;

public class JpushSelectDialog extends AlertDialog {
    public JpushSelectDialog(@NonNull Context context) {
        super(context, R.style.VagueDialog);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // AlertDialog sets its own content on first show, so the layout is set only after show;
        // the title feature must be requested before it.
        show();
        setContentView(R.layout.dialog_jpush_info_select);
        AutoUtils.autoSize(getWindow().getDecorView());
        // Must follow setContentView so the bound views exist.
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(true);
    }

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.tv_check)
    TextView tvCheck;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.line3)
    ImageView line3;
    @BindView(R.id.background)
    View background;
    @BindView(R.id.rl_check)
    RelativeLayout rlCheck;

    @OnClick({R.id.background})
    void onClick(View view) {
        dismiss();
    }

    public TextView getTitle() {
        return title;
    }

    /**
     * Swaps the field only; the layout's original title view keeps its text and is no longer
     * updated.
     */
    public JpushSelectDialog setTitle(TextView title) {
        this.title = title;
        return this;
    }

    public ImageView getLine3() {
        return line3;
    }

    public JpushSelectDialog setLine3(ImageView line3) {
        this.line3 = line3;
        return this;
    }

    public TextView getTvCheck() {
        return tvCheck;
    }

    public TextView getTvCancel() {
        return tvCancel;
    }

    public JpushSelectDialog setTvCancel(TextView tvCancel) {
        this.tvCancel = tvCancel;
        return this;
    }

    public RelativeLayout getRlCheck() {
        return rlCheck;
    }

    public JpushSelectDialog setRlCheck(RelativeLayout rlCheck) {
        this.rlCheck = rlCheck;
        return this;
    }

    /**
     * Chosen over Dialog.setTitle(CharSequence) for String arguments, so it fills the layout's
     * title view.
     */
    public void setTitle(String title) {
        this.title.setText(title);
    }

    public void setContent(String content) {
        this.content.setText(content);
    }

    public void setCancelText(String text) {
        // line3 visibility follows whichever of setCancelText, setSubmitText or setCheckText ran
        // last.
        line3.setVisibility(View.VISIBLE);
        tvCancel.setVisibility(View.VISIBLE);
        tvCancel.setText(text);
    }

    public void setSubmitText(String text) {
        line3.setVisibility(View.VISIBLE);
        tvSubmit.setVisibility(View.VISIBLE);
        tvSubmit.setText(text);
    }

    public void setCancelClick(View.OnClickListener cancelClick) {
        tvCancel.setOnClickListener(cancelClick);
    }

    public void setSubmitClick(View.OnClickListener submitClick) {
        tvSubmit.setOnClickListener(submitClick);
    }

    public void setCheckText(String text) {
        // Hides the divider shown by an earlier setCancelText or setSubmitText call.
        line3.setVisibility(View.GONE);
        tvCheck.setVisibility(View.VISIBLE);
        tvCheck.setText(text);
    }

    public void setCheckClick(View.OnClickListener checkClick) {
        tvCheck.setOnClickListener(checkClick);
    }
}
