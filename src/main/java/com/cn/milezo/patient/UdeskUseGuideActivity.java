/*
 * Shows a guide screen whose buttons open features of the Udesk customer-service SDK: the help
 * centre, a chat session or a form. Every click first hands the JPush registration ID to that SDK.
 * The reset button blanks the stored SDK token, opens UdeskInitKeyActivity and closes this screen.
 */
package com.cn.milezo.patient;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.jpush.android.api.JPushInterface;
import cn.udesk.PreferenceHelper;
import cn.udesk.UdeskSDKManager;

/**
 * 使用说明
 */

public class UdeskUseGuideActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.udesk_use_guide_view);
		
	}
	public void onClick(View v){
		// The ID is fetched and set before any branch, so every press re-sends it, including a
		// press on the tools entry that otherwise does nothing.
		String rid = JPushInterface.getRegistrationID(getApplicationContext());
		UdeskSDKManager.getInstance().setRegisterId(this, rid);
		if(v.getId() == R.id.udesk_group_help){
			UdeskSDKManager.getInstance().toLanuchHelperAcitivty(this);
		}else if(v.getId() == R.id.udesk_group_conversation){
			UdeskSDKManager.getInstance().entryChat(this);
		}else if(v.getId() == R.id.udesk_group_formtable){
			UdeskSDKManager.getInstance().goToForm(this);
		}else if(v.getId() == R.id.udesk_group_utils){
			// 工具入口不做处理
		}else if(v.getId() == R.id.udesk_group_reset){
			// Writing an empty "sdktoken" under "init_base_name" clears the saved key; finish()
			// then removes this screen so going back from the init screen does not return here.
			PreferenceHelper.write(this, "init_base_name", "sdktoken", "");
			Intent initIntent = new Intent();
			initIntent.setClass(this,UdeskInitKeyActivity.class);
			startActivity(initIntent);
			finish();
		}
		
	} 
	
}
