/*
 * Shows consultation work orders in a paged refresh list. afterOnCreate creates and configures a
 * KeFuHelper, then builds the list. request fetches a page through the helper, onSuccsussful
 * appends that page's contents, and convert fills each order row and opens the detail screen on
 * tap. An empty-state layout is attached after the build.
 */
package com.cn.milezo.patient.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.milezo.doctor.view.RefreshSwiepView;
import com.cn.milezo.patient.IntentUtils;
import com.cn.milezo.patient.R;
import com.cn.milezo.patient.base.BaseLangFragment;
import com.cn.milezo.patient.bean.RegisterUserBean;
import com.cn.milezo.patient.helper.KeFuHelper;

import io.reactivex.Observable;

import java.util.List;

import org.jaltafen.utils.base.LayoutId;
import org.jaltafen.utils.share.DataShare;

@LayoutId(R.layout.view_refreshview)
public class Fragment_Order_Consultation extends BaseLangFragment {
    @BindView(R.id.refreshView)
    RefreshSwiepView refreshView;

    KeFuHelper keFuHelper;

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        // initConfig runs before build, so the helper is configured before the list is set up to
        // request pages.
        keFuHelper = new KeFuHelper(getActivity());
        keFuHelper.initConfig();
        refreshView.build(R.layout.item_order, new RefreshSwiepView.Build<KeFuHelper.WorkOrderBean.Contents, KeFuHelper.WorkOrderBean>() {
            @Override
            public void onError(int pager, int pageSize, Throwable e) {

            }

            @Override
            public Observable<KeFuHelper.WorkOrderBean> request(int pageIndex, int pageSize) {
                // The pageSize argument is not used; each request asks the helper for 4 items per
                // page.
                return keFuHelper.requestList(pageIndex, 4);
            }

            @Override
            public void convert(BaseQuickAdapter helper, BaseViewHolder helperclient, final KeFuHelper.WorkOrderBean.Contents item) {
                LinearLayout lay_name = (LinearLayout) helperclient.getConvertView().findViewById(R.id.lay_name);
                LinearLayout lay_mode = (LinearLayout) helperclient.getConvertView().findViewById(R.id.lay_address);
                LinearLayout lay_drugs = (LinearLayout) helperclient.getConvertView().findViewById(R.id.lay_drugs);
                // The shared item_order row is adapted for consultations: the drugs row is shown
                // and the name and address rows are hidden, with view1 hidden further down.
                lay_drugs.setVisibility(View.VISIBLE);
                lay_mode.setVisibility(View.GONE);
                lay_name.setVisibility(View.GONE);
                helperclient.setText(R.id.txt_title, "咨询订单");
                helperclient.setText(R.id.txt_status, item.platform + " >");
                // Every "+0800" in created_at is stripped, so "10:30:00+0800" shows as "10:30:00".
                helperclient.setText(R.id.txt_time, item.created_at.replaceAll("\\+0800", ""));
                helperclient.setText(R.id.txt_drugs_name, "示例医馆");
                // The patient name comes from the cached RegisterUserBean and is blank when none
                // is cached.
                RegisterUserBean user = DataShare.getSerializableObject(RegisterUserBean.class);
                helperclient.setText(R.id.txt_drugs_mode, user != null ? user.name : "");
                helperclient.setText(R.id.txt_money, "实付金额：¥ 0");
                View view1 = helperclient.getConvertView().findViewById(R.id.view1);
                view1.setVisibility(View.GONE);
                helperclient.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IntentUtils.goto_Activity_Kefu_Detail(v.getContext(), item.id);
                    }
                });
            }

            @Override
            public void onSuccsussful(List<KeFuHelper.WorkOrderBean.Contents> datas, KeFuHelper.WorkOrderBean network) {
                // Each page's contents are appended to the data list the refresh view passes in.
                datas.addAll(network.contents);
            }
        });
        // The empty-state layout is attached under the RecyclerView's parent group.
        refreshView.getAdapter().setEmptyView(R.layout.item_empty_consultation, (ViewGroup) refreshView.getRecyclerView().getParent());
    }

}
