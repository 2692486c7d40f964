// Stand-in for the yzq zxing scanner (com.yzq.zxinglibrary.android.CaptureActivity). There is no camera here:
// the screen lets the user type the text a QR code would hold and returns it as the scanner does,
// setResult(RESULT_OK, data) with data.getStringExtra("codedContent"). Declare it in the manifest:
// <activity android:name="com.yzq.zxinglibrary.android.CaptureActivity"/>.
package com.yzq.zxinglibrary.android;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CaptureActivity extends Activity {
    /** The result extra (Constant.CODED_CONTENT in the original). */
    public static final String CODED_CONTENT = "codedContent";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        root.setBackgroundColor(Color.WHITE);

        TextView hint = new TextView(this);
        hint.setText("扫一扫：无法使用相机，请输入二维码内容");
        hint.setTextColor(0xFF333333);
        hint.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        root.addView(hint);

        final EditText input = new EditText(this);
        input.setHint("二维码内容");
        input.setContentDescription("codedContent");
        root.addView(input, new LinearLayout.LayoutParams(-1, -2));

        LinearLayout buttons = new LinearLayout(this);
        buttons.setGravity(Gravity.END);
        Button cancel = new Button(this);
        cancel.setText("取消");
        Button confirm = new Button(this);
        confirm.setText("确定");
        buttons.addView(cancel);
        buttons.addView(confirm);
        root.addView(buttons, new LinearLayout.LayoutParams(-1, -2));
        setContentView(root);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = input.getText().toString().trim();
                if (text.isEmpty()) {
                    input.setError("请输入二维码内容");
                    return;
                }
                setResult(RESULT_OK, new Intent().putExtra(CODED_CONTENT, text));
                finish();
            }
        });
    }
}
