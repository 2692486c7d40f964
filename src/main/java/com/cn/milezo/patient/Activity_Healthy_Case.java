/*
 * Shows the user's medical record list through `RefreshSwiepView`. The `Build` callbacks fetch a
 * page by user id, bind each row, append results and cap paging at the server's `pageCount`. An
 * empty response swaps the list for a prompt text. The right header label opens a patient list. A
 * "refresh_case_list" message reloads the list for a sub id through "refresh_case_list_data", and
 * "refresh_case_lists" rebuilds the paged list from scratch.
 */
package com.cn.milezo.patient;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.milezo.doctor.view.RefreshSwiepView;
import com.cn.milezo.patient.base.BaseLangActivity;
import com.cn.milezo.patient.bean.HealthyCaseBean;
import com.cn.milezo.patient.bean.HealthyCaseListBean;
import com.cn.milezo.patient.bean.RegisterUserBean;
import com.cn.milezo.patient.bean.SystemText;
import com.cn.milezo.patient.dialog.GifDialog;
import com.cn.milezo.patient.value.Api;
import com.lorsalix.apollo.core.annotations.Receive;

import io.reactivex.Observable;

import java.util.List;

import org.jaltafen.utils.base.LayoutId;
import org.jaltafen.utils.http.AsHttp;
import org.jaltafen.utils.log.D;
import org.jaltafen.utils.share.DataShare;

@LayoutId(R.layout.activity_healthy_case)
public class Activity_Healthy_Case extends BaseLangActivity {
	@BindView(R.id.txt_right)
	TextView txtRight;
	@BindView(R.id.txt_back)
	TextView txtBack;
	@BindView(R.id.refreshView)
	RefreshSwiepView refreshView;
	@BindView(R.id.txt_title)
	TextView txtTitle;
	@BindView(R.id.txt_prompt)
	TextView txtPrompt;

	@OnClick(R.id.txt_back)
	public void txt_back(View view) {
		finish();
		IntentUtils.anims(this);
	}

	@Override
	public void afterOnCreate(@Nullable Bundle savedInstanceState) {
		// When no `SystemText` is stored, the right label keeps whatever text the layout gives it.
		SystemText systemText = DataShare.getSerializableObject(SystemText.class);

		txtTitle.setText("我的病历");

		txtRight.setVisibility(View.VISIBLE);
		if (systemText != null) {
			txtRight.setText(systemText.caring_person.title + "");
		}
		txtRight.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				IntentUtils.goto_Activity_Patient_List(
						Activity_Healthy_Case.this,
						"Send_CustomerrelationshipBean_Expert", "1", "1");
			}
		});

		refreshList();
	}

	/**
	 * Reloads the list for a sub-account (one request, no pages) and replaces the list; load-more
	 * then stops, so pages of the unfiltered list are not appended to it.
	 */
	@Receive("refresh_case_list")
	public void onRefreshCaseList(String subId) {
		String sub_id = subId;

		// Dereferences the stored `RegisterUserBean`, so a logged-in user must be saved before
		// this message arrives.
		Api.service().healthy_case(DataShare.getSerializableObject(RegisterUserBean.class)._id, sub_id)
				.compose(GifDialog.loadIngDialog(this))
				.compose(AsHttp.transformer("refresh_case_list_data"));
	}

	@Receive("refresh_case_list_data")
	public void onReceive(HealthyCaseBean healthyCaseBean) {
		// Rows are replaced in the existing list object, then the adapter is told to redraw.
		refreshView.datas.clear();
		refreshView.datas.addAll(healthyCaseBean.data);
		refreshView.setPageCount(1);
		refreshView.setMaxPageSize(1);
		refreshView.adapter.notifyDataSetChanged();
	}

	@Receive("refresh_case_lists")
	public void onReceive() {
		// Calls `build` again, which restarts paged loading from the first request.
		refreshList();
	}

	public void refreshList() {
		refreshView.build(R.layout.item_healthy_case, new RefreshSwiepView.Build
				<HealthyCaseListBean, HealthyCaseBean>() {

			@Override
			public void convert(BaseQuickAdapter adapter,
								BaseViewHolder helper,
								HealthyCaseListBean item) {
				helper.setText(R.id.txt_case_num, "病历号 ：" + item.case_number);
				helper.setText(R.id.txt_time, item.created_at + "");
				// `first_analyse` is not typed as String. Any other value, null included, yields
				// an empty diagnosis after the label.
				if (item.first_analyse instanceof String) {
					helper.setText(R.id.txt_diagnosis, "初步诊断 ：" + item.first_analyse);
				} else {
					helper.setText(R.id.txt_diagnosis, "初步诊断 ：");
				}
				TextView tv_shouzhe = (TextView) helper.getConvertView().findViewById(R.id.tv_shouzhen);
				ImageView img_red = (ImageView) helper.convertView.findViewById(R.id.img_red1);
				// A `frist` value of 1 shows the first-visit tag.
				if (item.frist == 1) {
					tv_shouzhe.setVisibility(View.VISIBLE);
				} else {
					tv_shouzhe.setVisibility(View.GONE);
				}
				// A `confirm` value of 0 shows the red mark. `INVISIBLE` keeps the mark's space,
				// so row layout does not shift.
				if (item.confirm == 0) {
					img_red.setVisibility(View.VISIBLE);
				} else {
					img_red.setVisibility(View.INVISIBLE);
				}

				// Rows are recycled, so the listener is reset on every bind to capture the current
				// item's `number`.
				helper.convertView.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						IntentUtils.goto_Healthy_Case_Details(Activity_Healthy_Case.this, item.
								number, false);
					}
				});
			}

			@Override
			public Observable<HealthyCaseBean> request(int page, int pageSize) {
				// Only the page number is sent; `pageSize` is not passed to the service.
				return Api.service().healthy_case_list(DataShare.getSerializableObject
						(RegisterUserBean.class)._id,
						page);
			}


			@Override
			public void onSuccsussful(List<HealthyCaseListBean> datas, HealthyCaseBean
					healthyCaseBean) {
				// Visibility follows the size of the latest response's data.
				if (healthyCaseBean.data.size() == 0) {
					refreshView.setVisibility(View.GONE);
					txtPrompt.setVisibility(View.VISIBLE);
				} else {
					refreshView.setVisibility(View.VISIBLE);
					txtPrompt.setVisibility(View.GONE);
				}
				datas.addAll(healthyCaseBean.data);
				// The server's `pageCount` bounds how many pages load-more will request.
				refreshView.setMaxPageSize(healthyCaseBean.pageCount);
			}

			@Override
			public void onError(int pageCount, int page, Throwable throwable) {
				D.show(throwable.getMessage() + "");
			}
		});

		// The empty view is attached to the RecyclerView's parent after `build`, so it applies to
		// the adapter just created.
		refreshView.getAdapter().setEmptyView(R.layout.item_empty_health, (ViewGroup)
				refreshView.getRecyclerView().getParent());
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
}
