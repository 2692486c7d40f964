/*
 * Builds the confirmation dialogs for actions on an order: cancelling a drug order, cancelling an
 * appointment order, sending a reminder, confirming receipt, and abandoning an order being placed.
 * Each dialog waits for a button, then calls the backend with the order number. Most calls also
 * send the customer _id of the RegisterUserBean stored in DataShare. The Api.service() calls
 * subscribe on the io scheduler and observe on the main thread, so their callbacks can touch
 * views. Depending on the action, success reloads the list through RefreshSwiepView.request(1, 4),
 * shows a message, or clears the stored DownOrderBean.
 */
package com.cn.milezo.patient;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.cn.milezo.doctor.view.RefreshSwiepView;
import com.cn.milezo.patient.bean.DownOrderBean;
import com.cn.milezo.patient.bean.RegisterUserBean;
import com.cn.milezo.patient.bean.ReminderBean;
import com.cn.milezo.patient.dialog.JpushSelectContentLongDialog;
import com.cn.milezo.patient.dialog.JpushSelectDialog;
import com.cn.milezo.patient.dialog.PutPatientDetailsDialog;
import com.cn.milezo.patient.value.Api;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.jaltafen.utils.http.AsHttp;
import org.jaltafen.utils.http.SuchObsever;
import org.jaltafen.utils.log.D;
import org.jaltafen.utils.share.DataShare;

public class Order_Click  {
    /**
     * Held as a field so the click listeners can reach it; each cancelDrugsOrder call replaces it
     * with a new dialog.
     */
    JpushSelectDialog dialog_cancel_by_order;
    public void cancelDrugsOrder(final String number, Context context, final RefreshSwiepView refreshView) {
        dialog_cancel_by_order = new JpushSelectDialog(context);
        dialog_cancel_by_order.getTitle().setTextColor(0xffff0000);
        dialog_cancel_by_order.setTitle("温馨提示");
        dialog_cancel_by_order.setContent("取消药品订单后无法再获得该处方中药，是否确认取消？");
        dialog_cancel_by_order.setSubmitText("确定");
        dialog_cancel_by_order.setCancelText("取消");
        dialog_cancel_by_order.setCancelClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog_cancel_by_order.dismiss();
            }
        });
        dialog_cancel_by_order.setSubmitClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissing before the request means the dialog does not stay on screen while the
                // call is in flight.
                dialog_cancel_by_order.dismiss();

                // Requires a RegisterUserBean in DataShare, since its _id is read without a check.
                // A failed request only passes the error text to D.show and leaves the list as it
                // was.
                Api.service().cancelprescription(number, DataShare.getSerializableObject(RegisterUserBean.class)._id)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<Object>() {
                            @Override
                            public void onSubscribe(@NonNull Disposable d) {

                            }

                            @Override
                            public void onNext(@NonNull Object o) {
                                refreshView.request(1,4);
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

    /**
     * When type is "1", the long message spells out the refund rules: full refund at 5 hours or
     * more before the appointment, 50% between 2 and 5 hours, none under 2 hours. Any other type,
     * including null, gets the short question, because "1".equals(type) is null-safe.
     */
    public void cancelOrder(final String number, final String type, final Context context, final RefreshSwiepView refreshView) {
        final JpushSelectContentLongDialog dialog = new JpushSelectContentLongDialog(context);
        dialog.getTitle().setTextColor(0xffff0000);
        dialog.setTitle("温馨提示");
        if ("1".equals(type)) {
            dialog.setContent("是否取消该订单？\n\n为合理利用医疗资源，制定订单取消规则如下： \n\n1. 距预约时间点 ≥ 5h取消订单，全额退款。\n2. 距预约时间2-5小时内取消订单，退还50%。\n3. 距预约时间＜2h取消订单，不予退还。\n若有疑问可点击右上角联系客服。\n");
        } else {
            dialog.setContent("是否取消订单?");
        }
        dialog.setSubmitText("确定");
        dialog.setCancelText("取消");
        dialog.setCancelClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        dialog.setSubmitClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                // Uses the same order-cancel endpoint as cancelOrderDetail, but on success it
                // confirms to the user and reloads the list instead of clearing stored data.
                Api.service().cancelOrder(number, DataShare.getSerializableObject(RegisterUserBean.class)._id)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<Object>() {
                            @Override
                            public void onSubscribe(@NonNull Disposable d) {

                            }

                            @Override
                            public void onNext(@NonNull Object o) {
                                // A value that is itself an Exception is treated as a failure and
                                // its text is shown. Any other value counts as success.
                                if (o instanceof Exception) {
                                    D.show(o.toString());
                                } else {
                                    PutPatientDetailsDialog  ordercancel = new PutPatientDetailsDialog(context);
                                    ordercancel.setTvContentText("订单已取消").show();
                                    // Refreshes with the same arguments as the other list reloads
                                    // in this class.
                                    refreshView.request(1, 4);
                                }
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

    /**
     * The dialog is shown before its content view is set, and both buttons dismiss it first. Only
     * confirm sends the reminder.
     */
    public void dialog_reminder(Context context, final String number) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_delete, null);
        final Dialog dialog = new Dialog(context, R.style.Theme_Design_BottomSheetDialog);
        dialog.show();
        dialog.setContentView(contentView);
        TextView txt_title = contentView.findViewById(R.id.txt_title);
        TextView tv_cancel = contentView.findViewById(R.id.txt_cancel);
        TextView tv_confirm = contentView.findViewById(R.id.txt_confirm);
        txt_title.setText("您的药品正在制作中，请耐心等待");
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.dismiss();
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.dismiss();
                // Only the order number is sent. The parsed ReminderBean is not read; success just
                // shows "催单成功".
                AsHttp.create().url("https://api.clinic.example/v1/reminder/create").parms("number", number).subscribe(new SuchObsever<ReminderBean>() {
                    @Override
                    public void accept(ReminderBean reminderBean) throws Exception {
                        D.show("催单成功");
                    }

                    @Override
                    public void onError(Throwable e) {
                        D.show(e + "");
                    }
                });
            }
        });
    }

    /**
     * Takes its Context from the tapped view. Unlike the other dialogs, this one stays open during
     * the request and is dismissed in both the success and the error callback.
     */
    public void confirm_harvest(View view, final String number, final RefreshSwiepView refreshView) {

        View contentView = LayoutInflater.from(view.getContext()).inflate(R.layout.dialog_tel_phone, null);
        final Dialog dialog = new Dialog(view.getContext(), R.style.Theme_Design_BottomSheetDialog);
        dialog.show();
        dialog.setContentView(contentView);
        TextView txt_title = contentView.findViewById(R.id.txt_title);
        TextView tv_cancel = contentView.findViewById(R.id.txt_cancel);
        TextView tv_confirm = contentView.findViewById(R.id.txt_confirm);
        final TextView txt_call = contentView.findViewById(R.id.txt_call);
        txt_title.setText("温馨提示");
        txt_call.setText("确认收货？");
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.dismiss();
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Sends both the order number and the stored customer _id. The response is taken
                // as a String and not inspected.
                AsHttp.create().url("https://api.clinic.example/v1/prescription/obtain")
                        .parms("number", number)
                        .parms("customerId", DataShare.getSerializableObject(RegisterUserBean.class)._id)
                        .subscribe(new SuchObsever<String>() {
                            @Override
                            public void accept(String s) throws Exception {
                                D.show("确认收货成功");
                                // Reloads the list the row was tapped in, as cancelDrugsOrder does.
                                refreshView.request(1,4);
                                dialog.dismiss();
                            }

                            @Override
                            public void onError(Throwable e) {
                                dialog.dismiss();
                                D.show(e.getMessage() + "");
                            }
                        });
            }
        });
    }


    /**
     * Returns the dialog so the calling activity can keep a reference to it. The layout is still
     * attached when the dialog is not shown, so the returned object is fully built either way.
     */
    public Dialog cancelOrderDetail(final Activity context, final String number) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_tel_phone, null);
        final Dialog dialog = new Dialog(context, R.style.Theme_Design_BottomSheetDialog);
        // Showing a dialog on a finishing activity fails because its window token is going away,
        // so show is skipped in that case.
        if(!context.isFinishing()){
            dialog.show();
        }
        dialog.setContentView(contentView);
        TextView txt_title = contentView.findViewById(R.id.txt_title);
        TextView tv_cancel = contentView.findViewById(R.id.txt_cancel);
        TextView tv_confirm = contentView.findViewById(R.id.txt_confirm);
        final TextView txt_call = contentView.findViewById(R.id.txt_call);
        txt_title.setText("温馨提示");
        txt_call.setText("点击返回，当前订单信息会丢失。您是要放弃下单吗?");
        // The labels are swapped relative to the ids. txt_confirm reads "取消" and only closes the
        // dialog. txt_cancel reads "放弃" and abandons the order.
        tv_confirm.setText("取消");
        tv_cancel.setText("放弃");
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });


        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                Api.service().cancelOrder(number, DataShare.getSerializableObject(RegisterUserBean.class)._id)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<Object>() {
                            @Override
                            public void onSubscribe(@NonNull Disposable d) {

                            }

                            @Override
                            public void onNext(@NonNull Object o) {
                                if (o instanceof Exception) {
                                    D.show(o.toString());
                                } else {
                                    // On success, the stored DownOrderBean draft is removed, so
                                    // the abandoned order is not offered again from DataShare.
                                    DataShare.clean(DownOrderBean.class);
                                }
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
        return dialog;
    }
}
