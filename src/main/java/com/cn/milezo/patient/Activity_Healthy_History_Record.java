/*
 * Shows the signed-in user's paged health test history in a RefreshSwiepView list, where each row
 * opens that test's result or deletes the record on the server. afterOnCreate hands the view a
 * Build that says how to fetch a page, how to merge a page into the list and how to draw a row.
 * onResume then asks for page 1, so the list is loaded on first display and again each time the
 * screen returns to the front. The user id for both the fetch and the delete is read from the
 * stored RegisterUserBean.
 */
package com.cn.milezo.patient;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.milezo.doctor.view.RefreshSwiepView;
import com.cn.milezo.patient.base.BaseLangActivity;
import com.cn.milezo.patient.bean.HealthyHistoryRecordBean;
import com.cn.milezo.patient.bean.RegisterUserBean;
import com.cn.milezo.patient.value.Api;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.jaltafen.utils.base.LayoutId;
import org.jaltafen.utils.log.D;
import org.jaltafen.utils.share.DataShare;

@LayoutId(R.layout.activity_healthy_history_record)
public class Activity_Healthy_History_Record extends BaseLangActivity {


    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.action_back)
    RelativeLayout actionBack;
    @BindView(R.id.txt_back)
    TextView txtBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.titile)
    TextView titile;
    @BindView(R.id.txt_right)
    TextView txtRight;
    @BindView(R.id.txt_call)
    TextView txtCall;
    @BindView(R.id.tv_title_check)
    TextView tvTitleCheck;
    @BindView(R.id.tv_image_check)
    ImageView tvImageCheck;
    @BindView(R.id.lay_img)
    LinearLayout layImg;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.refreshView)
    RefreshSwiepView refreshView;

    @Override
    public void afterOnCreate(@Nullable Bundle savedInstanceState) {
        titile.setText("历史记录");
        // The Build's type arguments pair the row type HealthyHistoryRecordBean.Data with the page
        // response HealthyHistoryRecordBean, from which onSuccsussful pulls the rows.
        refreshView.build(R.layout.adapter_healthy_history_record, new RefreshSwiepView.Build<HealthyHistoryRecordBean.Data, HealthyHistoryRecordBean>() {
            @Override
            public void convert(BaseQuickAdapter adapter, BaseViewHolder helper, HealthyHistoryRecordBean.Data item) {
                helper.setText(R.id.txt_time, "更新时间：" + item.updated_at);
                helper.setText(R.id.txt_type, "体质为：" + item.corporeity_name);
                // Listeners are set on every bind, replacing any left on a reused row view, so
                // each click acts on the item now shown in that row rather than the one first
                // bound to it.
                helper.getConvertView().findViewById(R.id.llContent).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        IntentUtils.goto_Healthy_TestResult(Activity_Healthy_History_Record.this, item._id, "-1");
                    }
                });
                helper.getConvertView().findViewById(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The delete uses a raw Observer, so the response body is ignored and only
                        // the arrival of onNext matters; a failure shows the exception text and
                        // leaves the list unchanged.
                        Api.service()
                                .healthyHistoryRecordDelete(DataShare.getSerializableObject(RegisterUserBean.class)._id, item._id)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Observer() {
                                    @Override
                                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {

                                    }

                                    @Override
                                    public void onNext(@io.reactivex.annotations.NonNull Object o) {
                                        // The row is removed using the record's index in the
                                        // adapter data at the time the response arrives, so its
                                        // index is read after any earlier removals. The row is
                                        // removed only if the server emits a value.
                                        int index = refreshView.adapter.getData().indexOf(item);
                                        if (index >= 0) {
                                            refreshView.adapter.remove(index);
                                        }
                                    }

                                    @Override
                                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                                        D.show(e.toString());
                                    }

                                    @Override
                                    public void onComplete() {

                                    }
                                });
                    }
                });
            }

            @Override
            public Observable<HealthyHistoryRecordBean> request(int pageCount, int pageSize) {
                return Api.service().healthyHistory(DataShare.getSerializableObject(RegisterUserBean.class)._id, pageCount + "");
            }

            @Override
            public void onSuccsussful(List<HealthyHistoryRecordBean.Data> datas, HealthyHistoryRecordBean list) {
                // Rows are appended to the list the view passes in, and the response's pageCount
                // is handed to setMaxPageSize as the page limit.
                datas.addAll(list.data);
                refreshView.setMaxPageSize(list.pageCount);
            }

            // Load failures are ignored here, leaving whatever the list already shows.
            @Override
            public void onError(int pageCount, int pageSize, Throwable e) {

            }
        });
    }

    @OnClick({R.id.action_back})
    public void action_back(View view) {
        finish();
        IntentUtils.anims(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because this runs on every resume, the first page is fetched again whenever the user
        // comes back from a result screen, while the title and list builder stay in afterOnCreate
        // so they are set once.
        refreshView.request(1, 10);
    }
}
