/*
 * Lists order messages for the stored user in a paged RefreshSwiepView, fetched through
 * messageMedicinalIndex. A red dot marks each unread message. Tapping a message hides its dot,
 * marks it read both locally and on the server, then opens health-case details when the message's
 * extend.confirm is set and order details otherwise. When a page comes back empty, the list is
 * hidden and a prompt is shown. The fragment binds its views with ButterKnife in onCreateView and
 * releases them in onDestroyView, and refresh reloads from page 1.
 */
package com.cn.milezo.patient.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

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
import org.jaltafen.utils.share.DataShare;

@LayoutId(R.layout.activity_message_order)
public class Fragment_Message_Order extends BaseLangFragment {

    @BindView(R.id.refreshView)
    RefreshSwiepView refreshView;
    @BindView(R.id.txt_prompt)
    TextView txtPrompt;
    /**
     * Kept from onCreateView so onDestroyView can release the bindings.
     */
    Unbinder unbinder;

    /**
     * Passes only the row layout to build, so this list relies on txtPrompt instead of an empty
     * view.
     */
    @Override
    public void afterOnCreate(@Nullable Bundle savedInstanceState) {

        refreshView.build(R.layout.adapter_message_order, new RefreshSwiepView.Build<MessageOrderBean.Data, MessageOrderBean>() {
            @Override
            public void convert(BaseQuickAdapter adapter, BaseViewHolder helper, final MessageOrderBean.Data item) {
                helper.setText(R.id.tv_subject, item.title);
                helper.setText(R.id.tv_content, item.content);
                helper.setText(R.id.tv_time, item.created_at);

                final ImageView redPoint = helper.getConvertView().findViewById(R.id.iv_redpoint);
                // Only is_read 0 counts as unread; any other value hides the dot, which must be
                // reset on every bind because rows are recycled.
                if (item.is_read == 0) {
                    redPoint.setVisibility(View.VISIBLE);
                } else {
                    redPoint.setVisibility(View.GONE);
                }

                // Setting is_read to 1 on the item, not only hiding the view, keeps the dot hidden
                // when the row is bound again, before the server call completes.
                helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        redPoint.setVisibility(View.GONE);
                        item.is_read = 1;
                        setRead(item._id);
                        try {
                            if(item.extend.appointmentStatus == 0){

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Messages whose extend.confirm is set open the health-case screen with
                        // false as its last argument; all other messages open order details, both
                        // keyed by extend.number.
                        if(item.extend.confirm != null){
                            IntentUtils.goto_Healthy_Case_Details(getActivity(), item.extend.number, false);

                        }else{
                            IntentUtils.goto_Order_Details(getActivity(), item.extend.number);

                        }
                    }

                        // Sends the message id, the stored user's id and "0" to changeRead off the
                        // main thread; every callback is empty, so the result has no visible
                        // effect.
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
                });
            }

            @Override
            public Observable<MessageOrderBean> request(int pageCount, int pageSize) {
                // Reads the user from DataShare on every page and takes its _id directly, so a
                // stored RegisterUserBean is required; "1" is passed as a fixed argument.
                return Api.service().messageMedicinalIndex(DataShare.getSerializableObject(RegisterUserBean.class)._id, "1", "" + pageCount);
            }

            @Override
            public void onSuccsussful(List<MessageOrderBean.Data> datas, MessageOrderBean listBean) {

                // Checked for every page, not only the first; no code here makes the list visible
                // again afterwards.
                if (listBean.data.size() == 0) {
                    refreshView.setVisibility(View.GONE);
                    txtPrompt.setVisibility(View.VISIBLE);
                }

                datas.addAll(listBean.data);
                refreshView.setMaxPageSize(listBean.pageCount);
            }

            @Override
            public void onError(int pageCount, int pageSize, Throwable e) {

            }
        });



    }

    /**
     * Clears the rows first because onSuccsussful appends, then requests page 1 of 20.
     */
    public void refresh() {
        refreshView.datas.clear();
        refreshView.setPageCount(1);
        refreshView.request(1, 20);
    }

    /**
     * Binding must follow super.onCreateView, which creates the view that the bound ids are looked
     * up in.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
       unbinder = ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super.onDestroyView and nulls the bound fields.
        unbinder.unbind();
    }
}
