/*
 * Shows the message thread of one customer-service consultation. afterOnCreate reads the "id"
 * extra and asks KeFuHelper.getOrderDetail for the work order on an IO thread. On the main thread
 * it takes the first reply's reply_content, parses it as KeFuHelper.Content, and copies its items
 * into list before notifying adapter. The adapter parses each item's own content JSON as
 * ContentMsg. Agent messages go on the right; all other messages go on the left, with the saved
 * user's picture. The fields data and user are shared between the request callback and the
 * adapter.
 */
package com.cn.milezo.patient;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.milezo.patient.base.BaseLangActivity;
import com.cn.milezo.patient.bean.RegisterUserBean;
import com.cn.milezo.patient.helper.ImageLoadHelper;
import com.cn.milezo.patient.helper.KeFuHelper;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.zhy.autolayout.utils.AutoUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jaltafen.utils.base.LayoutId;
import org.jaltafen.utils.log.D;
import org.jaltafen.utils.share.DataShare;

@LayoutId(R.layout.activity_kefu_detail)
public class Activity_Kefu_Detail extends BaseLangActivity {


    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.titile)
    TextView titile;
    @BindView(R.id.tv_title_check)
    TextView tvTitleCheck;
    @BindView(R.id.txt_right)
    TextView txtRight;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.action_back)
    RelativeLayout actionBack;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_image_check)
    ImageView tvImageCheck;
    private KeFuHelper helper;
    private String id;
    /**
     * Set in onNext before the list is filled, so every row that convert binds can already read
     * data.contents.user. It stays null until the first response arrives.
     */
    private KeFuHelper.WorkOrderDetailBean data;

    /**
     * Backing list handed to the adapter below. Each response replaces its contents in place, so
     * the adapter keeps pointing at the same list object.
     */
    List<KeFuHelper.Content.Data.Items> list = new ArrayList<>();
    BaseQuickAdapter adapter = new BaseQuickAdapter<KeFuHelper.Content.Data.Items, BaseViewHolder>(
            R
                    .layout.adapter_kefu_detail_item, list) {

        // Inflates the row without attaching it, then runs AutoUtils.auto so the row is scaled the
        // same way as the rest of the screen.
        @Override
        protected View getItemView(int layoutResId, ViewGroup parent) {
            View view = mLayoutInflater.inflate(layoutResId, parent, false);
            AutoUtils.auto(view);
            return view;
        }

        @Override
        protected void convert(BaseViewHolder helper, KeFuHelper.Content.Data.Items item) {
            String str = item.content;
            // Each item's content is itself a JSON string. Only the nested data.content is
            // displayed; the other ContentMsg fields are parsed but not read here.
            ContentMsg msg = new Gson().fromJson(str, ContentMsg.class);


            View left = helper.getConvertView().findViewById(R.id.rl_left);
            View right = helper.getConvertView().findViewById(R.id.rl_right);

            ImageView iv1 = helper.getConvertView().findViewById(R.id.iv_image1);
            ImageView iv2 = helper.getConvertView().findViewById(R.id.iv_image2);


            // Only a sender of exactly "agent" is drawn on the right. Any other value, including
            // null, is drawn as the user on the left.
            if ("agent".equals(item.sender)) {
                left.setVisibility(View.GONE);
                right.setVisibility(View.VISIBLE);

                helper.setText(R.id.tv_name2, item.agent_nick_name);
                helper.setText(R.id.tv_content2, msg.data.content);

            } else {
                left.setVisibility(View.VISIBLE);
                right.setVisibility(View.GONE);

                helper.setText(R.id.tv_name1, data.contents.user);
                helper.setText(R.id.tv_content1, msg.data.content);

                // user is loaded from DataShare in afterOnCreate. When nothing is saved, the
                // bundled default icon is shown instead of a picture.
                if (user != null){
                    ImageLoadHelper.displayCircleImageView(user.picture,iv1);
                }else {
                    iv1.setImageResource(R.drawable.user_icon);
                }
            }


        }
    };
    private RegisterUserBean user;

    @Override
    public void afterOnCreate(@Nullable Bundle savedInstanceState) {
        // Read before the adapter is attached, so user is settled before any row can be bound.
        user = DataShare.getSerializableObject(RegisterUserBean.class);
        titile.setText("咨询详情");
        helper = new KeFuHelper(this);
        id = getIntent().getStringExtra("id");
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);


        // The request runs on the IO scheduler, and its callbacks are moved to the main thread
        // because they change list, adapter and views.
        Observable<KeFuHelper.WorkOrderDetailBean> obs = helper.getOrderDetail(id);
        obs.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<KeFuHelper.WorkOrderDetailBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull KeFuHelper.WorkOrderDetailBean bean) {
                        data = bean;
                        try {
                            // Only the first reply is read; its reply_content carries the whole
                            // conversation as JSON. This local data shadows the field, which was
                            // assigned on the line above.
                            String data = bean.contents.replies.get(0).reply_content;
                            Log.d("http->", data);
                            KeFuHelper.Content content = new Gson().fromJson(data, KeFuHelper
                                    .Content
                                    .class);
                            // Clearing before addAll makes a repeated emission replace the rows
                            // rather than append to them.
                            list.clear();
                            list.addAll(content.data.items);
                            adapter.notifyDataSetChanged();
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                            D.show("数据解析错误");
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // A failed request only shows a toast; the list stays empty or unchanged.
                        D.show("请求错误");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    @Override
    @OnClick({R.id.action_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.action_back:
                finish();
                break;
            default:
        }

    }

    /**
     * Gson target for each item's content string. The adapter reads only data.content from it.
     */
    public class ContentMsg implements Serializable {
        public boolean auto;
        public Data data;
        public String font;
        public String platform;
        public String type;
        public String version;

        public class Data implements Serializable {
            public String content;
        }
    }

}
