/*
 * Steps through guide images as the user taps. Each tap on the image raises `count`, and `nextImg`
 * swaps the background. The fourth tap opens `MainActivity` and closes the guide.
 */
package com.cn.milezo.patient;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.cn.milezo.patient.base.BaseLangActivity;

import org.jaltafen.utils.base.LayoutId;

@LayoutId(R.layout.activity_guide_page)
public class Activity_Guide_Page extends BaseLangActivity {
	int count = 0;
	@BindView(R.id.image)
	ImageView image;

	@Override
	public void afterOnCreate(@Nullable Bundle savedInstanceState) {
		image.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				count++;
				nextImg();
			}
		});
	}

	/**
	 * Counts 1 to 3 select pages 2 to 4. At count 4 the activity finishes, and any count above 4
	 * matches no case and changes nothing.
	 */
	public void nextImg() {
		switch (count) {
			case 1:
				image.setBackgroundResource(R.drawable.guide_page2);
				break;
			case 2:
				image.setBackgroundResource(R.drawable.guide_page3);
				break;
			case 3:
				image.setBackgroundResource(R.drawable.guide_page4);
				break;
			case 4:
				Intent intent = new Intent(this, MainActivity.class);
				startActivity(intent);
				finish();
				break;
		}
	}
}
