/*
 * Alert-style dialog that shows itself on construction, then fills its title, content and up to
 * three buttons (check, cancel, submit) through setters. Each text setter makes its button visible
 * and sets the divider line3: cancel and submit show it, check hides it. Tapping the background
 * view or outside the window closes the dialog.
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

public class JpushSelectContentLongDialog extends AlertDialog {
    public JpushSelectContentLongDialog(@NonNull Context context) {
        super(context, R.style.VagueDialog);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // show comes before setContentView because AlertDialog installs its own content when first
        // shown, which would replace a layout set earlier. requestWindowFeature has to come before
        // show.
        show();
        setContentView(R.layout.dialog_jpush_info_select_content_long);
        AutoUtils.autoSize(getWindow().getDecorView());
        // Binding needs the layout already set, or the @BindView lookups find no views.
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
     * Replaces only the field's reference, not the view in the layout; later setTitle(String)
     * calls write to the new view.
     */
    public JpushSelectContentLongDialog setTitle(TextView title) {
        this.title = title;
        return this;
    }

    public ImageView getLine3() {
        return line3;
    }

    public JpushSelectContentLongDialog setLine3(ImageView line3) {
        this.line3 = line3;
        return this;
    }

    public TextView getTvCheck() {
        return tvCheck;
    }

    public TextView getTvCancel() {
        return tvCancel;
    }

    public JpushSelectContentLongDialog setTvCancel(TextView tvCancel) {
        this.tvCancel = tvCancel;
        return this;
    }

    public RelativeLayout getRlCheck() {
        return rlCheck;
    }

    public JpushSelectContentLongDialog setRlCheck(RelativeLayout rlCheck) {
        this.rlCheck = rlCheck;
        return this;
    }

    /**
     * A String argument picks this overload over Dialog.setTitle(CharSequence), so the text goes
     * into the layout's title view, not the window title.
     */
    public void setTitle(String title) {
        this.title.setText(title);
    }

    public void setContent(String content) {
        this.content.setText(content);
    }

    public void setCancelText(String text) {
        // line3 is shared with setCheckText, so the last call wins. For example, setCancelText
        // then setCheckText leaves line3 gone; the reverse order leaves it visible.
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
        // Hides line3 even if cancel or submit were shown before this call.
        line3.setVisibility(View.GONE);
        tvCheck.setVisibility(View.VISIBLE);
        tvCheck.setText(text);
    }

    public void setCheckClick(View.OnClickListener checkClick) {
        tvCheck.setOnClickListener(checkClick);
    }
}
