/*
 * Shows a paged, pull-to-refresh list of people linked to the stored user and lets each row be
 * picked, edited or deleted. afterOnCreate reads the "broadcast", "index" and "type" extras. These
 * set the title, decide whether row 0 is a protected default entry, and decide what a row tap
 * does. It then gives RefreshSwiepView a Build callback that binds rows, requests a page and
 * appends each response. onResume and every successful delete clear the list and reload page 1, so
 * coming back from the add or edit screens shows current data.
 */
package com.cn.milezo.patient;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.cn.milezo.patient.bean.CustomerrelationshipListBean;
import com.cn.milezo.patient.bean.RegisterUserBean;
import com.cn.milezo.patient.bean.SystemText;
import com.cn.milezo.patient.dialog.JpushSelectDialog;
import com.cn.milezo.patient.dialog.PutPatientDetailsDialog;
import com.cn.milezo.patient.value.Api;
import com.lorsalix.apollo.core.Apollo;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.jaltafen.utils.base.LayoutId;
import org.jaltafen.utils.log.D;
import org.jaltafen.utils.share.DataShare;

@LayoutId(R.layout.activity_patient_list)
public class Activity_Patient_List extends BaseLangActivity {
    @BindView(R.id.action_back)
    RelativeLayout actionBack;
    @BindView(R.id.txt_right)
    TextView txtRight;
    @BindView(R.id.tv_title_check)
    TextView tvTitleCheck;
    @BindView(R.id.tv_image_check)
    ImageView tvImageCheck;
    @BindView(R.id.titile)
    TextView titile;
    @BindView(R.id.refreshView)
    RefreshSwiepView refreshView;
    @BindView(R.id.lay_img)
    LinearLayout layImg;

    String type;
    /**
     * Event tag that a tapped row is emitted under before the screen closes; when it is null or
     * empty, a tap opens the editor instead.
     */
    private String broadcast;
    /**
     * Sent to the server as part of every list request, and when it is "1" the first row is
     * treated as the user's own default entry, which cannot be edited or deleted.
     */
    String index;
    /**
     * The stored user whose _id scopes both the list and delete requests; it is read without a
     * null check, so it must already be saved before this screen opens.
     */
    private RegisterUserBean user;

    @Override
    public void afterOnCreate(@Nullable Bundle savedInstanceState) {
        SystemText systemText = DataShare.getSerializableObject(SystemText.class);

        txtRight.setVisibility(View.VISIBLE);
        broadcast = getIntent().getStringExtra("broadcast");
        index = getIntent().getStringExtra("index");
        type = getIntent().getStringExtra("type");
        user = DataShare.getSerializableObject(RegisterUserBean.class);
        // setCompoundDrawables draws nothing unless the drawable has bounds, so they are set from
        // its minimum size first.
        Drawable nav_up = getResources().getDrawable(R.drawable.icon_add_right);
        nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
        txtRight.setCompoundDrawablePadding(14);
        txtRight.setCompoundDrawables(nav_up, null, null, null);
        txtRight.setText("添加");
        // Only index "1" with no "type" extra gets the selection title; every other combination,
        // including a present "type", shows the list title.
        if ("1".equals(index) && getIntent().getStringExtra("type") == null) {
            titile.setText("选择预约人");
        } else {
            titile.setText("我关心的人");
        }

        refreshView.build(R.layout.adapter_customerrelationship_list_item, new RefreshSwiepView.Build<CustomerrelationshipListBean.Data, CustomerrelationshipListBean>() {


            @Override
            public void convert(BaseQuickAdapter mAdapters, BaseViewHolder helper, final CustomerrelationshipListBean.Data item) {
                helper.setText(R.id.tv_name, item.name);
                helper.setText(R.id.tv_tel, item.mobile);
                // The five address parts are joined with no separator, and Java string
                // concatenation turns any null part into the text "null".
                helper.setText(R.id.tv_address, item.province + item.city + item.area + item.info + item.houseNumber);

                tvAddress = item.province + item.city + item.area + item.info + item.houseNumber;
                View mTvDefault = helper.getConvertView().findViewById(R.id.tv_default);
                // Position 0 under index "1" gets the default badge; the same test guards the tap,
                // edit and delete handlers below.
                if (helper.getPosition() == 0 && "1".equals(index)) {
                    mTvDefault.setVisibility(View.VISIBLE);
                } else {
                    mTvDefault.setVisibility(View.GONE);
                }
                /** 条目点击事件 */
                helper.getConvertView().findViewById(R.id.llContent).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Click priority: a "type" extra returns the subId to the case list;
                        // otherwise an empty broadcast opens the editor; any broadcast value sends
                        // the row under that tag and closes.
                        if (getIntent().getStringExtra("type") != null) {
                            // finish only schedules the close, so the emit on the next line still
                            // runs and the case list receives this row's subId.
                            finish();
                            Apollo.emit("refresh_case_list", item.subId);
                        } else if (TextUtils.isEmpty(broadcast)) {
                            // helper.getPosition() is read when clicked, not when bound, so the
                            // guard follows the row's current place in the list.
                            if (helper.getPosition() == 0 && "1".equals(index)) {
                                String msg = "默认账号不允许编辑";
                                new PutPatientDetailsDialog(v.getContext()).setTvContentText(msg).show();
                            } else {
                                // Opens the personal-info screen in mode "2" for this linked
                                // person, identified by subId.
                                IntentUtils.goto_Personal_Info(Activity_Patient_List.this, "2", item.subId);
                            }
                        } else {
                            Apollo.emit(broadcast, item);
                            finish();
                        }

                    }
                });


                /** 修改点击事件 */
                helper.getConvertView().findViewById(R.id.tv_edit).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (helper.getPosition() == 0 && "1".equals(index)) {
                            String msg = "默认账号不允许编辑";
                            new PutPatientDetailsDialog(v.getContext()).setTvContentText(msg).show();
                        } else {
                            IntentUtils.goto_Personal_Info(Activity_Patient_List.this, "2", item.subId);
                        }
                    }
                });


                /** 删除点击事件 */
                helper.getConvertView().findViewById(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (helper.getPosition() == 0 && "1".equals(index)) {
                            String msg = "默认账号不允许删除";
                            new PutPatientDetailsDialog(v.getContext()).setTvContentText(msg).show();
                        } else {
                            // The dialog's cancel slot carries the delete label and performs the
                            // delete, while its submit slot only closes the dialog.
                            JpushSelectDialog dialog = new JpushSelectDialog(Activity_Patient_List.this);
                            dialog.setTitle("温馨提示");
                            dialog.setContent("您即将删除就诊人" + item.name + ",是否确定继续删除");
                            dialog.setCancelText("删除");
                            dialog.setSubmitText("取消");
                            dialog.setSubmitClick(new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    try {
                                        dialog.dismiss();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                            dialog.setCancelClick(new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                    // The delete request runs on the io scheduler and its result
                                    // is delivered on the main thread, so the list can be touched
                                    // in onNext.
                                    Api.service()
                                            .customerrelationshipDelete(user._id, item.subId)
                                            .subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(new Observer<Object>() {
                                                @Override
                                                public void onSubscribe(@NonNull Disposable d) {

                                                }

                                                @Override
                                                public void onNext(@NonNull Object request) {

                                                    // Same reload as onResume: drop all rows, reset the
                                                    // page counter and fetch page 1 with size 20; on
                                                    // error the list is left as it was.
                                                    refreshView.datas.clear();
                                                    refreshView.setPageCount(1);
                                                    refreshView.request(1, 20);
                                                }

                                                @Override
                                                public void onError(@NonNull Throwable e) {
                                                    D.show(e.toString());
                                                }

                                                @Override
                                                public void onComplete() {

                                                }

                                            });
                                }
                            });
                        }
                    }
                });

            }

            @Override
            public Observable<CustomerrelationshipListBean> request(int currPage, int pageSize) {


                // Only the page number is sent, converted to a string; the pageSize argument is
                // not passed on.
                return Api.service().customerrelationshipIndex(user._id, index, currPage + "");
            }

            @Override
            public void onSuccsussful(List<CustomerrelationshipListBean.Data> mListBeans, CustomerrelationshipListBean response) {
                // Appends into the list RefreshSwiepView supplies and records the server's page
                // count so paging can stop after the last page.
                mListBeans.addAll(response.data);
                refreshView.setMaxPageSize(response.pageCount);
            }

            // Page load failures are ignored here, so nothing is shown to the user.
            @Override
            public void onError(int currPage, int pageSize, Throwable e) {

            }
        });
        // The empty layout is attached to the recycler view's parent and appears when the adapter
        // has no rows.
        refreshView.getAdapter().setEmptyView(R.layout.item_empty_care, ((ViewGroup) refreshView.getRecyclerView().getParent()));

    }

    @Override
    @OnClick({R.id.action_back, R.id.txt_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.action_back:
                finish();
                // Runs the screen's exit transition after finish.
                IntentUtils.anims(this);
                break;
            case R.id.txt_right:
                IntentUtils.goto_Activity_Patient_Add(this);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, including the first, so the list is fetched here rather than in
        // afterOnCreate.
        refreshView.datas.clear();
        refreshView.setPageCount(1);
        refreshView.request(1, 20);
    }

    /**
     * Overwritten by every row bind, so it holds the address of whichever row was bound last.
     */
    String tvAddress = "";

    /**
     * Shows a bottom-sheet prompt saying personal info is incomplete; confirm opens the address
     * screen in mode "2", and cancel just closes the prompt.
     */
    public void changeAddress(final View v) {
        SystemText systemText = DataShare.getSerializableObject(SystemText.class);

        View view = LayoutInflater.from(v.getContext()).inflate(R.layout.dialog_tel_phone, null);
        final Dialog dialog = new Dialog(v.getContext(), R.style.Theme_Design_BottomSheetDialog);
        // Showing a dialog on a finishing activity can fail, so the show is skipped; the content
        // view is still set afterwards.
        if (!isFinishing()) {
            dialog.show();
        }
        dialog.setContentView(view);
        TextView title = (TextView) view.findViewById(R.id.txt_title);
        TextView txtCancel = (TextView) view.findViewById(R.id.txt_cancel);
        TextView txtConfirm = (TextView) view.findViewById(R.id.txt_confirm);
        TextView txtCall = (TextView) view.findViewById(R.id.txt_call);
        title.setText("提示");
        txtCall.setText("您尚未完善您的个人信息，请完善信息后再添加您关心的人。");

        txtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        txtConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtils.goto_Personal_Address(v.getContext(), "2");
                dialog.dismiss();
            }
        });
    }


}
