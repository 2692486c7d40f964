/*
 * Shows a paged list of shipping addresses for the stored user in a RefreshSwiepView, where each
 * address can be picked, edited or deleted. afterOnCreate reads sub_id, type and index from the
 * launching Intent, sets the title by type, and registers the row binder, page request and result
 * handler with refreshView. onResume reloads page one, so the list is fetched on first show and
 * again whenever the add or edit screen returns here. Picking a row emits it through Apollo under
 * refresh_collect_info and closes the screen. Deleting calls the server and reloads page one on
 * success.
 */
package com.cn.milezo.patient;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.milezo.doctor.view.RefreshSwiepView;
import com.cn.milezo.patient.base.BaseLangActivity;
import com.cn.milezo.patient.bean.RegisterUserBean;
import com.cn.milezo.patient.bean.ShippingAddressListBean;
import com.cn.milezo.patient.dialog.JpushSelectDialog;
import com.cn.milezo.patient.dialog.PutPatientDetailsDialog;
import com.cn.milezo.patient.value.Api;
import com.lorsalix.apollo.core.Apollo;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

import org.jaltafen.utils.base.LayoutId;
import org.jaltafen.utils.log.D;
import org.jaltafen.utils.share.DataShare;

@LayoutId(R.layout.activity_collectgood_list)
public class Activity_CollectGood_List extends BaseLangActivity {

    @BindView(R.id.action_back)
    RelativeLayout actionBack;
    @BindView(R.id.titile)
    TextView titile;
    @BindView(R.id.refreshView)
    RefreshSwiepView refreshView;

    /**
     * Read from the Intent in afterOnCreate. type "0" is the management mode; "1" is the pick mode
     * that closes the screen on a row tap.
     */
    String sub_id;
    String type;
    /**
     * Replaced by the Intent extra in afterOnCreate, then parsed with Integer.parseInt on every
     * page request.
     */
    String index = "0";

    @OnClick(R.id.action_back)
    public void action_back(View view) {
        finish();
        IntentUtils.anims(this);
    }

    @OnClick(R.id.txt_add)
    public void txt_add(View view) {
        // Opens the add screen with mode "0" and no address. The edit button in each row passes
        // "1" together with that row's item.
        IntentUtils.goto_collect_good_add(this, "0");
    }

    @Override
    public void afterOnCreate(@Nullable Bundle savedInstanceState) {
        sub_id = getIntent().getStringExtra("sub_id");
        type = getIntent().getStringExtra("type");
        index = getIntent().getStringExtra("index");

        // Any type other than "0" gets the pick-mode title.
        if ("0".equals(type)) {
            titile.setText("收货地址管理");
        } else {
            titile.setText("选择收货地址");
        }
        refreshView.build(R.layout.item_collectgood_list, new RefreshSwiepView.Build<ShippingAddressListBean.Data, ShippingAddressListBean>() {
            @Override
            public void convert(BaseQuickAdapter adapter, BaseViewHolder helper, final ShippingAddressListBean.Data item) {
                helper.setText(R.id.txt_name, item.name);
                helper.setText(R.id.txt_phone, item.mobile);
                // The full address is the five parts joined with no separator between them.
                helper.setText(R.id.txt_address, item.province + item.city + item.area + item.address + item.house_number);

                TextView txt_sex = helper.convertView.findViewById(R.id.txt_sex);
                TextView txt_default = helper.convertView.findViewById(R.id.txt_default);
                // Row taps act only when type is "1": the screen finishes and the tapped address
                // is emitted under refresh_collect_info. For any other value the switch matches no
                // case and the tap does nothing.
                helper.convertView.findViewById(R.id.ll_context).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        switch (type) {
                            case "1":
                                finish();
                                Apollo.emit("refresh_collect_info", item);
                                IntentUtils.anims(Activity_CollectGood_List.this);
                                break;


                        }
                    }
                });

                // A sex value of 1 gets one label; every other value, including 0, gets the other.
                if (item.sex == 1) {
                    txt_sex.setText("先生");
                } else {
                    txt_sex.setText("女士");
                }

                // Outside management mode the first row is treated as the default address and
                // labelled. INVISIBLE, rather than GONE, keeps the label's space in the other
                // rows.
                if (helper.getPosition() == 0 && !"0".equals(type)) {
                    txt_default.setVisibility(View.VISIBLE);
                } else {
                    txt_default.setVisibility(View.INVISIBLE);
                }


                helper.convertView.findViewById(R.id.txt_edit).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        IntentUtils.goto_collect_good_add(Activity_CollectGood_List.this, "1", item);
                    }
                });

                helper.convertView.findViewById(R.id.txt_delect).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Uses the same first-row rule as the label, so the default address cannot
                        // be deleted and a message dialog is shown instead. The position is read
                        // when the button is clicked, not when the row was bound.
                        if (helper.getPosition() == 0 && !"0".equals(type)) {
                            new PutPatientDetailsDialog(view.getContext()).setTvContentText("默认地址不允许删除").show();
                        } else {
                            final JpushSelectDialog dialog = new JpushSelectDialog(Activity_CollectGood_List.this);
                            dialog.setTitle("温馨提示");
                            dialog.setContent("是否删除此地址");
                            // The cancel button carries the "确定" text and runs the delete. The
                            // submit button carries "取消" and only closes the dialog.
                            dialog.setCancelText("确定");
                            dialog.setSubmitText("取消");
                            dialog.setSubmitClick(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                    // A failure while dismissing is printed and ignored, so it
                                    // cannot crash the click.
                                    try {
                                        dialog.dismiss();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                            dialog.setCancelClick(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.dismiss();
                                    // The delete request runs on the io scheduler, and its result
                                    // is delivered on the main thread, where refreshView may be
                                    // touched.
                                    Api.service().Delect_Shipping_Address(item._id).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(new io.reactivex.Observer() {
                                                @Override
                                                public void onSubscribe(@io.reactivex.annotations.NonNull io.reactivex.disposables.Disposable d) {

                                                }

                                                @Override
                                                public void onNext(@io.reactivex.annotations.NonNull Object o) {
                                                    // Any successful response reloads the first page of
                                                    // ten rows, so the deleted row disappears and paging
                                                    // starts over.
                                                    refreshView.request(1, 10);
                                                }

                                                @Override
                                                public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                                                    // A failed delete is only reported through D.show;
                                                    // the list is left as it was.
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
            public Observable<ShippingAddressListBean> request(int pageCount, int pageSize) {
                // pageSize is not sent. The server gets the parsed index, the stored
                // RegisterUserBean's _id, sub_id and the page number as a string, for example "1".
                return Api.service().Shipping_Address_List(Integer.parseInt(index), DataShare.getSerializableObject(RegisterUserBean.class)._id, sub_id, "" + pageCount);
            }

            @Override
            public void onSuccsussful(List<ShippingAddressListBean.Data> datas, ShippingAddressListBean bean) {
                // New rows are appended to datas. bean.pageCount tells refreshView how many pages
                // exist, so it knows when to stop loading more.
                datas.addAll(bean.data);
                refreshView.setMaxPageSize(bean.pageCount);
            }

            @Override
            public void onError(int pageCount, int pageSize, Throwable e) {
            }
        });


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs each time the activity comes to the foreground, including right after creation, so
        // changes made on the add screen show up on return.
        refreshView.request(1, 10);
    }
}
