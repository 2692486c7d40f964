/*
 * Reads the data URI the activity was started with and shows the intent's scheme through `D.show`.
 * The host, query and path values are read into locals only.
 */
package com.cn.milezo.patient;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.cn.milezo.patient.base.BaseLangActivity;

import org.jaltafen.utils.base.LayoutId;
import org.jaltafen.utils.log.D;

@LayoutId(R.layout.activity_web)
public class Activity_FristStart extends BaseLangActivity {

	@Override
	public void afterOnCreate(@Nullable Bundle savedInstanceState) {
		Intent intent = getIntent();
		String actions = intent.getScheme();
		Uri uri = intent.getData();
		if (uri != null) {
			String host = uri.getHost();
			String dataString = intent.getDataString();
			String id = uri.getQueryParameter("id");
			String path = uri.getPath();
			String path1 = uri.getEncodedPath();
			String queryString = uri.getQuery();
		}
		// With no data the scheme is null, and the concatenation shows it as "null".
		D.show(actions + "");
	}
}
