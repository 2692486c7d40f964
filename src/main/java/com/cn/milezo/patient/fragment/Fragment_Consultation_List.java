/*
 * Shows a list of consultation work orders fetched through KeFuHelper in a RefreshSwiepView, with
 * a text view as the empty placeholder. afterOnCreate sets up the helper and gives
 * RefreshSwiepView a Build callback. That callback requests pages, appends each response's
 * contents and fills each row. The method then posts a first request for page 1. Tapping a row
 * opens the detail screen for that order's id, and the class is marked deprecated.
 */
package com.cn.milezo.patient.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.milezo.doctor.view.RefreshSwiepView;
import com.cn.milezo.patient.IntentUtils;
import com.cn.milezo.patient.R;
import com.cn.milezo.patient.base.BaseLangFragment;
import com.cn.milezo.patient.helper.KeFuHelper;

import io.reactivex.Observable;

import java.util.List;

import org.jaltafen.utils.base.LayoutId;

@Deprecated
@LayoutId(R.layout.activity_order_list1)
public class Fragment_Consultation_List extends BaseLangFragment {

    @BindView(R.id.refreshView)
    RefreshSwiepView refreshView;

    private RecyclerView recyclerView;


    KeFuHelper keFuHelper;

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {

        // initConfig runs here, before the posted first load calls requestList on this same
        // helper.
        keFuHelper = new KeFuHelper(getActivity());
        keFuHelper.initConfig();

        // Inflated with a null parent; the same TextView is passed to build and then also set as
        // the adapter's empty view.
        TextView tv = (TextView) getActivity().getLayoutInflater().inflate(R.layout.layout, null);
        tv.setText("暂无咨询订单");


        refreshView.build(tv, R.layout.adapter_zixun_order_item, new RefreshSwiepView.Build<KeFuHelper.WorkOrderBean.Contents, KeFuHelper.WorkOrderBean>() {
            @Override
            public void convert(BaseQuickAdapter adapter, BaseViewHolder helper, final KeFuHelper.WorkOrderBean.Contents item) {
                helper.setText(R.id.tv_tpye, item.platform);
                helper.setText(R.id.tv_status, "正在咨询");
                // replaceAll removes every "+0800" in the timestamp text, so a string without that
                // suffix is shown unchanged; the same holds for updated_at below.
                helper.setText(R.id.tv_startime, item.created_at.replaceAll("\\+0800", ""));
                helper.setText(R.id.tv_endtime, item.updated_at.replaceAll("\\+0800", ""));
                helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // item is final so each row's listener captures its own item, and its id
                        // selects the order the detail screen opens.
                        IntentUtils.goto_Activity_Kefu_Detail(view.getContext(), item.id);
                    }
                });
            }

            @Override
            public Observable<KeFuHelper.WorkOrderBean> request(int pageCount, int pageSize) {
                // The pageSize handed in by RefreshSwiepView is not forwarded, so every page asks
                // KeFuHelper for 20 rows.
                return keFuHelper.requestList(pageCount, 20);
            }

            @Override
            public void onSuccsussful(List<KeFuHelper.WorkOrderBean.Contents> list, KeFuHelper.WorkOrderBean workOrderBean) {
                // Appends this response's rows to the list RefreshSwiepView passes in.
                list.addAll(workOrderBean.contents);

            }

            @Override
            public void onError(int pageCount, int pageSize, Throwable throwable) {

            }
        });
        refreshView.getAdapter().setEmptyView(tv);
        // Posted, so the first load runs on a later pass of the UI thread's message queue, after
        // afterOnCreate returns; it asks for page 1 with size 20, then tells the adapter to
        // redraw.
        refreshView.post(new Runnable() {
            @Override
            public void run() {
                refreshView.request(1, 20);
                refreshView.getAdapter().notifyDataSetChanged();
            }
        });
    }
}
