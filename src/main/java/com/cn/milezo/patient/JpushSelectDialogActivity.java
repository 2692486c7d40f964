/*
 * A dialog-styled activity that shows an alert built from push-notification data. Each static
 * create overload checks its input, puts one extra ("object" for a serialized bean, "number" for a
 * plain string) and starts the activity in a new task. afterOnCreate reads both extras, and initUI
 * fills the layout from whichever one is present. The public setters turn the cancel, submit and
 * check buttons and the divider line3 on or off. Tapping outside the window does not close it, and
 * key handling lets only Back through.
 */
package com.cn.milezo.patient;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cn.milezo.patient.bean.JPushBean;
import com.cn.milezo.patient.bean.JPushExtrasBean;

import org.jaltafen.utils.base.BaseActivity;
import org.jaltafen.utils.base.LayoutId;

@LayoutId(R.layout.dialog_jpush_info_select)
public class JpushSelectDialogActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.line3)
    ImageView line3;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.rl_check)
    RelativeLayout rlCheck;
    @BindView(R.id.tv_check)
    TextView tvCheck;
    /**
     * Read from the "object" extra; it stays null when the activity was started through the number
     * overload.
     */
    JPushBean bean;
    /**
     * Read from the "number" extra; when non-null, initUI fills the dialog with the case-record
     * prompt.
     */
    private String number;

    /**
     * Returns without launching when title or alertType is null. FLAG_ACTIVITY_NEW_TASK is needed
     * when the Context is not an activity, such as a receiver or the application context.
     */
    public static void create(Context context, JPushBean bean) {
        if (bean.title == null || bean.alertType == null) {
            return;
        }
        Intent intent = new Intent(context, JpushSelectDialogActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("object", bean);
        context.startActivity(intent);
    }

    /**
     * Passes only the number string, not the bean, so afterOnCreate sees a null bean on this path.
     */
    public static void create(Context context, JPushExtrasBean bean) {
        if (bean == null || bean.extras.number == null) {
            return;
        }
        Intent intent = new Intent(context, JpushSelectDialogActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("number", bean.extras.number);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // A window feature must be requested before any content view is set, so this call comes
        // ahead of whatever layout setup the base class does in onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void afterOnCreate(@Nullable Bundle savedInstanceState) {
        // The user must press a button or Back to leave.
        setFinishOnTouchOutside(false);
        bean = (JPushBean) getIntent().getSerializableExtra("object");
        // Each create path sets only one of the two extras, so one of these fields is always null
        // after a normal launch.
        number = getIntent().getStringExtra("number");
        initUI();
    }

    private void initUI() {
        if (number != null) {
            binglichakan(number);
        }
        // A null alertType makes the string switch throw a NullPointerException, which the catch
        // below prints instead of crashing the activity.
        if (bean != null) {
            try {
                switch (bean.alertType) {
                    case "-1":
                        break;
                    default:
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Fills the title, the message and the single check button. Clicking it opens the case details
     * for this number with the flag set to true, then finishes so the dialog does not stay on the
     * back stack.
     */
    public void binglichakan(final String number) {
        setTitle("病历查看");
        setContent("您收到一条病历确认信息，请及时查看与确认。");
        setCheckText("查看病历");
        setCheckClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentUtils.goto_Healthy_Case_Details(view.getContext(), number, true);
                finish();
            }
        });
    }

    private void restartApplication() {
        // The launch intent plus CLEAR_TOP and CLEAR_TASK restarts the app from its launcher
        // activity on top of a cleared task.
        final Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        startActivity(intent);
    }

    public void setTitle(String s) {
        title.setText(s);
    }

    public void setContent(String s) {
        content.setText(s);
    }

    /**
     * Shows the divider together with the button. setCheckText hides the same divider, so
     * whichever setter runs last decides whether line3 is visible.
     */
    public void setCancelText(String s) {
        line3.setVisibility(View.VISIBLE);
        tvCancel.setVisibility(View.VISIBLE);
        tvCancel.setText(s);
    }

    public void setSubmitText(String s) {
        line3.setVisibility(View.VISIBLE);
        tvSubmit.setVisibility(View.VISIBLE);
        tvSubmit.setText(s);
    }

    public void setCancelClick(View.OnClickListener cancelClick) {
        tvCancel.setOnClickListener(cancelClick);
    }

    public void setSubmitClick(View.OnClickListener submitClick) {
        tvSubmit.setOnClickListener(submitClick);
    }

    /**
     * Used for the one-button layout, which is why the divider between the cancel and submit
     * buttons is hidden.
     */
    public void setCheckText(String s) {
        line3.setVisibility(View.GONE);
        tvCheck.setVisibility(View.VISIBLE);
        tvCheck.setText(s);
    }

    public void setCheckClick(View.OnClickListener checkClick) {
        tvCheck.setOnClickListener(checkClick);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Every key except Back is consumed here, so the dialog ignores them all. Back is passed
        // to the default handler.
        boolean isConsumed = true;
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_BACK:
                isConsumed = super.dispatchKeyEvent(event);
                //它返回true，才代表自己将事件消费掉了
                break;
        }
        return isConsumed;
    }
}
