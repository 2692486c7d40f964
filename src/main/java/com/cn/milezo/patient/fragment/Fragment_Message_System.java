/*
 * Shows the stored user's system messages as a paged, refreshable list and marks a message read
 * when its row is tapped. afterOnCreate gives the refresh view a row layout and a set of
 * callbacks: request fetches one page by number for the user's id, onSuccsussful appends the
 * returned rows and passes on the page count, and convert fills a row, shows an unread dot and
 * wires the tap. onCreateView binds the annotated views to the inflated root and onDestroyView
 * releases that binding.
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
import com.cn.milezo.patient.bean.MessageSystemBean;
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

/**
 * 系统消息
 */
@LayoutId(R.layout.activity_message_order)
public class Fragment_Message_System extends BaseLangFragment {
    /**
     * Kept from onCreateView so onDestroyView can clear the bound fields.
     */
    Unbinder unbinder;
    @BindView(R.id.refreshView)
    RefreshSwiepView refreshView ;
    @BindView(R.id.txt_prompt)
    TextView txtPrompt;


    @Override
    public void afterOnCreate(@Nullable Bundle savedInstanceState) {
        refreshView.build(R.layout.adapter_message_order, new RefreshSwiepView.Build<MessageSystemBean.Data, MessageSystemBean>() {
            @Override
            public void convert(BaseQuickAdapter adapter, BaseViewHolder helper,MessageSystemBean.Data item) {
                helper.setText(R.id.tv_subject,item.title);
                helper.setText(R.id.tv_content,item.content);
                helper.setText(R.id.tv_time,item.created_at);
                ImageView redPoint = (ImageView) helper.getConvertView().findViewById(R.id.iv_redpoint);
                // Only is_read 0 shows the unread dot; every other value hides it. Setting both
                // states keeps a reused row view from showing a stale dot.
                if(item.is_read==0){//未读
                    redPoint.setVisibility(View.VISIBLE);
                }else{
                    redPoint.setVisibility(View.GONE);
                }
                // On tap the dot is hidden and is_read is set to 1 locally before the server call,
                // so a rebind of this item draws it as read even if the request has not finished;
                // then the detail screen opens for the message id.
                helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        redPoint.setVisibility(View.GONE);
                        item.is_read=1;
                        setRead(item._id);
                        IntentUtils.goto_Activity_Message_System(getActivity(),item._id);
                    }

                    // Sends the message id, the stored user's id and "0" to changeRead on an io
                    // thread; every observer callback is empty, so the result and any error are
                    // dropped and the local read flag stays set.
                    private void setRead(String id){
                        Api.service()
                                .changeRead(id,DataShare.getSerializableObject(RegisterUserBean.class)._id,"0")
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
            public Observable<MessageSystemBean> request(int pageNum, int pageSize) {
                // Only pageNum reaches the server, as a string; pageSize is not sent, and the user
                // id is read from DataShare on each page load.
                return Api.service().messageSystemIndex(DataShare.getSerializableObject(RegisterUserBean.class)._id,"3",""+pageNum);
            }

            @Override
            public void onSuccsussful(List<MessageSystemBean.Data> datas, MessageSystemBean listBean) {
                // When this response carries no rows, the list is hidden and the prompt text is
                // shown in its place.
                if (listBean.data.size()==0){
                    refreshView.setVisibility(View.GONE);
                    txtPrompt.setVisibility(View.VISIBLE);
                }
                datas.addAll(listBean.data);
                // The server's pageCount goes to the refresh view as its page limit.
                refreshView.setMaxPageSize(listBean.pageCount);
            }

            @Override
            public void onError(int pageNum, int pageSize, Throwable e) {

            }

        });
    }

    @Nullable
    @Override
    public View onCreateView( LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super clears refreshView and txtPrompt; a second call would throw from
        // the binding.
        unbinder.unbind();
    }
}
