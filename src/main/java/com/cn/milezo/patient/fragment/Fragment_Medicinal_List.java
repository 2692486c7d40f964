/*
 * Shows the signed-in user's prescription medicine orders in a paged, pull-to-refresh list built
 * on RefreshSwiepView, fetched page by page through Api.service().prescriptionIndex with the
 * stored user id, the keyWord filter and the page number. Each row's status decides which action
 * buttons appear: cancel, pay, view prescription, evaluate, track delivery or confirm receipt. The
 * list reloads from page 1 on onResume and setKeyWord. The "refresh_drugs_order" event replaces
 * the rows directly without a network call. After a successful cancel or confirm-receipt request,
 * requestUI runs again and passes a fresh builder to refreshView.
 */
package com.cn.milezo.patient.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.milezo.doctor.view.RefreshSwiepView;
import com.cn.milezo.patient.IntentUtils;
import com.cn.milezo.patient.R;
import com.cn.milezo.patient.base.BaseLangFragment;
import com.cn.milezo.patient.bean.MedicinalListBean;
import com.cn.milezo.patient.bean.RegisterUserBean;
import com.cn.milezo.patient.bean.SystemText;
import com.cn.milezo.patient.dialog.JpushSelectDialog;
import com.cn.milezo.patient.value.Api;
import com.cn.milezo.patient.value.StatusDescUtils;
import com.lorsalix.apollo.core.annotations.Receive;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.jaltafen.utils.base.LayoutId;
import org.jaltafen.utils.http.AsHttp;
import org.jaltafen.utils.http.SuchObsever;
import org.jaltafen.utils.log.D;
import org.jaltafen.utils.share.DataShare;

@Deprecated
@LayoutId(R.layout.activity_order_list)
public class Fragment_Medicinal_List extends BaseLangFragment {

    /**
     * Set by Fragment_Medicinal_List_ViewBinding; its datas, adapter and page counters are read
     * and reset directly in this class.
     */
    @BindView(R.id.refreshView)
    RefreshSwiepView refreshView;

    /**
     * Read once in afterOnCreate; when it is null, request sends "-1" as the user id instead of
     * throwing.
     */
    private RegisterUserBean user;

    /**
     * Search filter sent with every page request; empty by default and replaced through
     * setKeyWord.
     */
    public String keyWord = "";
    /**
     * Holds the latest cancel dialog; cancelOrder replaces it each time, and its button listeners
     * dismiss whatever this field holds when clicked.
     */
    JpushSelectDialog dialog;

    SystemText systemText;

    /**
     * The user must be loaded before requestUI, because the builder's request method reads the
     * user field.
     */
    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        user = DataShare.getSerializableObject(RegisterUserBean.class);

        requestUI();
    }

    /**
     * Clears the rows before requesting page 1 (20 per page), because onSuccsussful appends, so
     * every resume shows a fresh first page rather than a duplicated one.
     */
    public void onResume() {
        super.onResume();

        refreshView.datas.clear();
        refreshView.setPageCount(1);
        refreshView.request(1, 20);
    }

    /**
     * Hands refreshView the empty-state text, the row layout and a builder whose convert, request
     * and onSuccsussful methods drive binding, fetching and paging.
     */
    private void requestUI() {

        // Inflated without a parent and used as the view refreshView shows when there are no rows;
        // its text reads "no medicine orders yet".
        TextView tv = (TextView) getActivity().getLayoutInflater().inflate(R.layout.layout, null);

        tv.setText("暂无药品订单");

        refreshView.build(tv,R.layout.adapter_medicinal_list_item, new RefreshSwiepView.Build<MedicinalListBean.Data, MedicinalListBean>() {
            @Override
            public void convert(BaseQuickAdapter adapter, final BaseViewHolder helper, final MedicinalListBean.Data item) {

                // StatusDescUtils turns the numeric prescription_status into the label shown on
                // the row.
                String order_type = StatusDescUtils.status2DescByPrescription(item.prescription_status);
                helper.setText(R.id.tv_order_status, order_type);
                helper.setText(R.id.tv_time, item.serverDate);

                // Both doctorId and subId are dereferenced directly, so every row item must carry
                // them.
                helper.setText(R.id.tv_doctor_name, item.doctorId.name);
                helper.setText(R.id.tv_subidname, item.subId.name);
                // Read again for each bound row; when nothing is stored, the two label views keep
                // their layout text.
                systemText = DataShare.getSerializableObject(SystemText.class);
                if(systemText != null){
                    helper.setText(R.id.text_time, systemText.appointment.server_time);
                    helper.setText(R.id.txt_name, systemText.create_door_appointment.object);
                }
                final LinearLayout lay_tye = helper.getConvertView().findViewById(R.id.lay_type);
                final TextView txt_type0 = helper.getConvertView().findViewById(R.id.txt_type0);
                final TextView txt_type1 = helper.getConvertView().findViewById(R.id.txt_type1);
                final TextView txt_type2 = helper.getConvertView().findViewById(R.id.txt_type2);
                // Rows are recycled, so each case sets visibility and listeners for the buttons it
                // uses and hides those it does not.
                switch (item.prescription_status) {
                    // Status 0 hides the first button and shows cancel and pay; pay opens the drug
                    // details by order number, and cancel goes through the confirmation in
                    // cancelOrder with number and parentId.
                    case 0:
                        lay_tye.setVisibility(View.VISIBLE);
                        txt_type0.setVisibility(View.GONE);
                        txt_type1.setVisibility(View.VISIBLE);
                        txt_type1.setText("取消订单");
                        txt_type2.setVisibility(View.VISIBLE);
                        txt_type2.setText("前往支付");
                        txt_type2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                IntentUtils.goto_Drug_Details(getActivity(), item.number);
                            }
                        });
                        txt_type1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                cancelOrder(item.number, item.parentId);
                            }
                        });
                        break;
                    // Status 3 shows view-prescription, which opens the detail screen by the
                    // item's _id rather than its number, and evaluate, which opens by order
                    // number.
                    case 3:
                        lay_tye.setVisibility(View.VISIBLE);
                        txt_type0.setVisibility(View.GONE);
                        txt_type1.setVisibility(View.VISIBLE);
                        txt_type1.setText("查看处方");
                        txt_type1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                IntentUtils.goto_Activity_Medicinal_Detail(view.getContext(), item._id);
                            }
                        });
                        txt_type2.setVisibility(View.VISIBLE);
                        txt_type2.setText("评价订单");
                        txt_type2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                IntentUtils.goto_Medicinal_Eval(getActivity(), item.number);
                            }
                        });
                        break;
                    // Status 7 is the only case that uses all three buttons: view prescription by
                    // _id, delivery tracking by number, and confirm receipt through
                    // confirm_harvest.
                    case 7:
                        lay_tye.setVisibility(View.VISIBLE);
                        txt_type0.setVisibility(View.VISIBLE);
                        txt_type0.setText("查看处方");
                        txt_type0.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                IntentUtils.goto_Activity_Medicinal_Detail(v.getContext(), item._id);
                            }
                        });
                        txt_type1.setVisibility(View.VISIBLE);
                        txt_type1.setText("查看物流");
                        txt_type2.setVisibility(View.VISIBLE);
                        txt_type2.setText("确认收货");
                        txt_type1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                IntentUtils.goto_Wuliu(getActivity(), item.number);
                            }
                        });
                        txt_type2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                confirm_harvest(v, item);
                            }
                        });
                        break;
                    // Any other status hides the whole button bar; the buttons inside keep their
                    // old state but cannot be seen while their parent is gone.
                    default:
                        lay_tye.setVisibility(View.GONE);
                        break;
                }

                // Example: dose_total 3 and price 45.5 give "共3服药  合计:¥ 45.5(含运费)", a count of
                // doses and a total that includes shipping.
                String payDesc = "共" + item.dose_total + "服药  合计:\u00a5 " + item.price + "(含运费)";
                helper.setText(R.id.tv_paydesc, payDesc);

                // A tap on the row itself opens the same drug details screen as the pay button.
                helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IntentUtils.goto_Drug_Details(getActivity(), item.number);
                    }
                });

            }

            // pageSize is not sent; the server gets only the page number as a string, so the page
            // size it uses decides how many rows arrive.
            @Override
            public Observable<MedicinalListBean> request(int pageCount, int pageSize) {

                return Api.service().prescriptionIndex(user == null ? "-1" : user._id, keyWord, String.valueOf(pageCount));
            }

            // Appends the new page and records the server's pageCount as the last page, which
            // limits how far loading can continue.
            @Override
            public void onSuccsussful(List<MedicinalListBean.Data> datas, MedicinalListBean listBean) {

                datas.addAll(listBean.data);
                refreshView.setMaxPageSize(listBean.pageCount);

            }

            @Override
            public void onError(int pageCount, int pageSize, Throwable e) {

            }
        });
    }


    /**
     * 确认收货
     */
    private void confirm_harvest(View view, final MedicinalListBean.Data item) {
        View contentView = LayoutInflater.from(view.getContext()).inflate(R.layout.dialog_tel_phone, null);
        final Dialog dialog = new Dialog(view.getContext(), R.style.Theme_Design_BottomSheetDialog);
        dialog.show();
        dialog.setContentView(contentView);
        final TextView txt_title = contentView.findViewById(R.id.txt_title);
        final TextView tv_cancel = contentView.findViewById(R.id.txt_cancel);
        final TextView tv_confirm = contentView.findViewById(R.id.txt_confirm);
        final TextView txt_call = contentView.findViewById(R.id.txt_call);
        // The dialog_tel_phone layout is reused; its title and call text are overwritten with a
        // notice heading and the confirm-receipt question.
        txt_title.setText("温馨提示");
        txt_call.setText("确认收货？");
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // On success it shows a toast, closes the dialog and rebuilds the list through
               // requestUI; on failure it closes the dialog and shows the error message, where
               // appending "" turns a null message into the text "null".
               AsHttp.create()
                       .url("https://api.clinic-app.example/v1/prescription/obtain")
                       .parms("number", item.number)
                       .parms("customerId", DataShare.getSerializableObject(RegisterUserBean.class)._id)
                       .subscribe(new SuchObsever<String>() {
                           @Override
                           public void accept(String s) throws Exception {
                               D.show("确认收货成功");
                               dialog.dismiss();
                               requestUI();
                           }

                           @Override
                           public void onError(Throwable e) {
                               dialog.dismiss();
                               D.show(e.getMessage()+"");
                           }
                       });
            }
        });
    }


    /**
     * Takes a complete MedicinalListBean from the "refresh_drugs_order" event, replaces all rows
     * with its data, sets the page back to 1 so paging restarts, and redraws the adapter.
     */
    @Receive("refresh_drugs_order")
    public void onReceive_re(MedicinalListBean order) {
        refreshView.datas.clear();
        refreshView.datas.addAll(order.data);
        refreshView.setPageCount(1);
        refreshView.adapter.notifyDataSetChanged();
    }

    /**
     * Stores the filter before requesting page 1, so request sends the new keyword; if the reload
     * throws, for example because the view is not bound yet, the error is printed and shown as a
     * message.
     */
    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
        try {
            refreshView.setPageCount(1);
            refreshView.request(1, 20);
        } catch (Exception e) {
            e.printStackTrace();
            D.show(e.toString());
        }

    }

    // 取消处方订单
    private void cancelOrder(final String number, final String parentId) {
        dialog = new JpushSelectDialog(getActivity());
        dialog.getTitle().setTextColor(Color.RED);
        dialog.setTitle("温馨提示");
        dialog.setContent("取消药品订单后无法再获得该处方中药，是否确认取消？");
        dialog.setSubmitText("确定");
        dialog.setCancelText("取消");
        dialog.setCancelClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setSubmitClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The request runs on the io scheduler and its callbacks on the main thread, so
                // onNext can rebuild the list and onError can show a message.
                Api.service().cancelprescription(number, parentId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<Object>() {
                            @Override
                            public void onSubscribe(@NonNull Disposable d) {

                            }

                            @Override
                            public void onNext(@NonNull Object o) {
                                requestUI();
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
