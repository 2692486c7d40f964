/*
 * Collects the customer-service domain, app key and app id, prefilled from KeFuHelper's static
 * fields. The start button trims the three entries and stops with a toast if any is empty.
 * Otherwise it saves them to preferences, copies them into KeFuHelper's statics, runs a new
 * helper's init(), then opens the guide and closes itself.
 */
package com.cn.milezo.patient;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import cn.udesk.PreferenceHelper;

import com.cn.milezo.patient.helper.KeFuHelper;

/**
 * 客服密钥设置 (from the Udesk demo): domain, app key and app id, then back to the guide.
 */
public class UdeskInitKeyActivity extends Activity {

	private EditText mDomainEdit;
	private EditText mKeyEdit;
	private EditText mAppidEdit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.udesk_init_key_view);
		mDomainEdit = (EditText) findViewById(R.id.udesk_domain);
		mKeyEdit = (EditText) findViewById(R.id.udesk_appkey);
		mAppidEdit = (EditText) findViewById(R.id.appid);
		mDomainEdit.setText(KeFuHelper.domain);
		mKeyEdit.setText(KeFuHelper.appkey);
		mAppidEdit.setText(KeFuHelper.appid);
		Button startBtn = (Button) findViewById(R.id.udesk_start);
		startBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Trimming makes an entry of only spaces count as empty, so it is rejected below.
				String domain = mDomainEdit.getText().toString().trim();
				String appkey = mKeyEdit.getText().toString().trim();
				String appid = mAppidEdit.getText().toString().trim();
				if (TextUtils.isEmpty(domain) || TextUtils.isEmpty(appkey) || TextUtils.isEmpty(appid)) {
					Toast.makeText(getApplicationContext(), "请输入domain、appkey和appid", Toast.LENGTH_SHORT).show();
					return;
				}
				// Preferences are written before init() runs, so the entries stay saved even if
				// init() throws.
				PreferenceHelper.write(UdeskInitKeyActivity.this, "init_base_name", "domain", domain);
				PreferenceHelper.write(UdeskInitKeyActivity.this, "init_base_name", "appkey", appkey);
				PreferenceHelper.write(UdeskInitKeyActivity.this, "init_base_name", "appid", appid);
				KeFuHelper.domain = domain;
				KeFuHelper.appkey = appkey;
				KeFuHelper.appid = appid;
				// init() registers the keys and the user with the Udesk SDK.
				new KeFuHelper(UdeskInitKeyActivity.this).init();
				startActivity(new Intent(UdeskInitKeyActivity.this, UdeskUseGuideActivity.class));
				// Finishing drops this screen from the back stack, so pressing back from the guide
				// skips it.
				finish();
			}
		});
	}
}
