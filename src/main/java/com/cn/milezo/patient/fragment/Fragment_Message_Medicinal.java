package com.cn.milezo.patient.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.milezo.doctor.view.RefreshSwiepView;
import com.cn.milezo.patient.IntentUtils;
import com.cn.milezo.patient.R;
import com.cn.milezo.patient.base.BaseLangFragment;
import com.cn.milezo.patient.bean.MessageOrderBean;
import com.cn.milezo.patient.bean.RegisterUserBean;
import com.cn.milezo.patient.value.Api;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.jaltafen.utils.base.LayoutId;
import org.jaltafen.utils.http.AsHttp;
import org.jaltafen.utils.log.D;
import org.jaltafen.utils.share.DataShare;

/**
 * Paged list of medicine-related messages (type "2"), with a red unread dot and a per-message
 * destination.
 */
@LayoutId(R.layout.activity_message_order)
public class Fragment_Message_Medicinal extends BaseLangFragment {

    @BindView(R.id.refreshView)
    RefreshSwiepView refreshView;

    @BindView(R.id.txt_prompt)
    TextView txtPrompt;


    @Override
    public void afterOnCreate(@Nullable Bundle savedInstanceState) {


        refreshView.build(R.layout.adapter_message_order, new RefreshSwiepView.Build<MessageOrderBean.Data, MessageOrderBean>() {
            @Override
            public void convert(BaseQuickAdapter adapter, final BaseViewHolder helper, final MessageOrderBean.Data item) {
                helper.setText(R.id.tv_subject, item.title);
                helper.setText(R.id.tv_content, item.content);
                helper.setText(R.id.tv_time, item.created_at);

                final ImageView redPoint = helper.getConvertView().findViewById(R.id.iv_redpoint);
                // is_read 0 means unread; any other value hides the dot.
                if (item.is_read == 0) {
                    redPoint.setVisibility(View.VISIBLE);
                } else {
                    redPoint.setVisibility(View.GONE);
                }

                helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Local state is updated before the server call so the dot disappears
                        // right away even if the request fails.
                        redPoint.setVisibility(View.GONE);
                        item.is_read = 1;
                        String s = item._id;
                        setRead(s);
                        // Status "8" opens the problem details by order number; every other status
                        // opens drug details by the order's _id.
                        if (item.extend.prescription_status.equals("8")) {
                            IntentUtils.goto_Drugs_Problem_Details(getActivity(), item.extend.number);
                        } else {
                            IntentUtils.goto_Drug_Details(getActivity(), item.extend._id);
                        }
                    }
                });
            }

            // Marks one message as read for the stored user; the result and any error are ignored.
            private void setRead(String id) {
                Api.service().changeRead(id, DataShare.getSerializableObject(RegisterUserBean.class)._id, "0")
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<Object>() {
                            @Override
                            public void onSubscribe(@NonNull Disposable d) {

                            }

                            @Override
                            public void onNext(@NonNull Object o) {

                            }

                            @Override
                            public void onError(@NonNull Throwable e) {

                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }

            @Override
            public Observable<MessageOrderBean> request(int pageCount, int pageSize) {

                // "2" picks medicine messages; the order message list uses "1" with the same
                // endpoint.
                return Api.service().messageMedicinalIndex(DataShare.getSerializableObject
                        (RegisterUserBean.class)._id, "2", "" + pageCount);


            }

            @Override
            public void onSuccsussful(List<MessageOrderBean.Data> datas, MessageOrderBean listBean) {

                // Empty page hides the list and shows the prompt; nothing here shows the list
                // again if later data arrives.
                if (listBean.data.size() == 0) {
                    refreshView.setVisibility(View.GONE);
                    txtPrompt.setVisibility(View.VISIBLE);
                }

                datas.addAll(listBean.data);
                refreshView.setMaxPageSize(listBean.pageCount);
            }

            @Override
            public void onError(int pageCount, int pageSize, Throwable e) {
                D.show("e");
            }
        });

    }

}
