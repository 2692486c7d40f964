/*
 * Shows the current user's appointment orders as a paged, pull-to-refresh list. afterOnCreate
 * loads the stored user and calls requestUI. onResume and setKeyWord call requestUI again, and
 * each call hands refreshView a new builder. Through that builder the view asks request for each
 * page, and onSuccsussful appends the page's rows and passes on the server's page total. convert
 * fills one row from an order item, plus an optional cached SystemText. The user and keyWord
 * fields are read at request time, so changing them changes what the next request sends.
 */
package com.cn.milezo.patient.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.milezo.doctor.view.RefreshSwiepView;
import com.cn.milezo.patient.R;
import com.cn.milezo.patient.base.BaseLangFragment;
import com.cn.milezo.patient.bean.AppointMentIndexListBean;
import com.cn.milezo.patient.bean.RegisterUserBean;
import com.cn.milezo.patient.bean.SystemText;
import com.cn.milezo.patient.helper.ImageLoadHelper;
import com.cn.milezo.patient.value.Api;
import com.cn.milezo.patient.value.StatusDescUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observable;

import java.util.List;

import org.jaltafen.utils.base.LayoutId;
import org.jaltafen.utils.log.D;
import org.jaltafen.utils.share.DataShare;

@LayoutId(R.layout.activity_order_list)
@Deprecated
public class Fragment_Order_List extends BaseLangFragment {
    @BindView(R.id.refreshView)
    RefreshSwiepView refreshView;

    /**
     * Stays null when nothing is stored; request then sends "-1" as the user id.
     */
    private RegisterUserBean user;
    /**
     * Search text sent with every page request; setKeyWord replaces it and rebuilds the list.
     */
    public String keyWord = "";

    @Override
    public void afterOnCreate(Bundle savedInstanceState) {
        // Loaded before requestUI so that the first request already carries the user id.
        this.user = DataShare.getSerializableObject(RegisterUserBean.class);
        requestUI();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilds the list on every resume, on top of the build done in afterOnCreate.
        requestUI();
    }

    private void requestUI() {
        // The cast assumes the root of R.layout.layout is a TextView; it is passed to build as the
        // view shown with the fixed no-orders message.
        TextView textView = (TextView) getActivity().getLayoutInflater().inflate(R.layout.layout, null);
        textView.setText("暂无看诊订单");
        refreshView.build(textView, 4, R.layout.adapter_order_list_item, new RefreshSwiepView.Build<AppointMentIndexListBean.Data, AppointMentIndexListBean>() {
            @Override
            public void convert(BaseQuickAdapter adapter, BaseViewHolder helper, AppointMentIndexListBean.Data item) {
                // Read from DataShare for every row. When present it supplies the type names and
                // labels; when absent, fixed fallback names are used and the three detail rows are
                // hidden.
                SystemText systemText = DataShare.getSerializableObject(SystemText.class);
                View lay_order_down_time = helper.getConvertView().findViewById(R.id.lay_order_down_time);
                View lay_order_fuwuduixiang = helper.getConvertView().findViewById(R.id.lay_order_fuwuduixiang);
                View lay_order_desc = helper.getConvertView().findViewById(R.id.lay_order_desc);
                if (systemText != null) {
                    // Type 1 takes appointment_name index 0; any other type takes index 1.
                    helper.setText(R.id.tv_order_type, item.type == 1 ? systemText.appointment.appointment_name.get(0) : systemText.appointment.appointment_name.get(1));
                    helper.setText(R.id.txt_object_name, systemText.appointment.object);
                    helper.setText(R.id.txt_time, systemText.appointment.server_time);
                    helper.setText(R.id.txt_describes, systemText.appointment.describes);
                } else {
                    helper.setText(R.id.tv_order_type, item.type == 1 ? "上门咨询" : "门诊预约");
                    lay_order_down_time.setVisibility(View.GONE);
                    lay_order_fuwuduixiang.setVisibility(View.GONE);
                    lay_order_desc.setVisibility(View.GONE);
                }

                // Runs after the SystemText block and sets visibility in both branches, because
                // recycled row views keep a previous item's state. For type 1 the three detail
                // rows therefore end up visible even when SystemText was null.
                if (item.type == 1) {
                    helper.getConvertView().findViewById(R.id.rl_doctor).setVisibility(View.GONE);
                    try {
                        ((ImageView) (helper.getConvertView().findViewById(R.id.iv_doctor_head))).setImageDrawable(null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    lay_order_down_time.setVisibility(View.VISIBLE);
                    lay_order_fuwuduixiang.setVisibility(View.VISIBLE);
                    lay_order_desc.setVisibility(View.VISIBLE);
                } else {
                    helper.getConvertView().findViewById(R.id.rl_doctor).setVisibility(View.VISIBLE);
                    helper.getConvertView().findViewById(R.id.img_object_name).setVisibility(View.VISIBLE);
                    CircleImageView iv_doctor_head = (CircleImageView) (helper.getConvertView().findViewById(R.id.iv_doctor_head));
                    iv_doctor_head.setImageDrawable(null);
                    // An empty picture falls back to a drawable chosen by sex: doctorSex 1 gives
                    // the boy icon, any other value the girl icon. The drawable was cleared just
                    // above so that a recycled image does not linger.
                    if (item.doctorId.picture.isEmpty()) {
                        if (item.doctorSex == 1) {
                            iv_doctor_head.setBackgroundResource(R.drawable.icon_doctor_boy);
                        } else {
                            iv_doctor_head.setBackgroundResource(R.drawable.icon_doctor_girl);
                        }
                    } else {
                        ImageLoadHelper.displayCircleImageView(item.doctorId.picture, iv_doctor_head);
                    }
                    helper.setText(R.id.tv_doctor_name, item.doctorId.name);
                    // If reading the address throws, the exception is caught and tv_doctor_address
                    // keeps whatever text the row view already had.
                    try {
                        helper.setText(R.id.tv_doctor_address, item.doctorId.doctorAddress.address);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    lay_order_down_time.setVisibility(View.GONE);
                    lay_order_fuwuduixiang.setVisibility(View.GONE);
                    lay_order_desc.setVisibility(View.GONE);
                }
                helper.setText(R.id.tv_tel, item.subId.mobile);
                helper.setText(R.id.tv_name, item.subId.name);
                helper.setText(R.id.tv_appointmentime, item.createDate);
                helper.setText(R.id.tv_time, item.serverDate + " " + item.timeSlot);
                helper.setText(R.id.tv_desc, item.descriptions);

                // Status text comes from StatusDescUtils, except that status 2 on a type 2 order
                // is always shown as "已接单".
                String appointmentStatus = StatusDescUtils.status2DescByOrder(item.appointmentStatus);
                if (item.appointmentStatus == 2 && item.type == 2) {
                    appointmentStatus = "已接单";
                }

                helper.setText(R.id.tv_order_status, appointmentStatus);

                String payType = null;
                // payType 0 gets the discount label only when the status is neither 0 nor 3. For
                // example, payType 0 with status 3 falls through to "其他", as does any payType
                // other than 0, 1 or 2.
                if (item.payType == 0 && item.appointmentStatus != 0 && item.appointmentStatus != 3) {
                    payType = "优惠抵扣";
                } else if (item.payType == 1) {
                    payType = "支付宝支付";
                } else if (item.payType == 2) {
                    payType = "微信支付";
                } else {
                    payType = "其他";
                }
                helper.setText(R.id.tv_paytype, payType);
                helper.setText(R.id.tv_gold, "订单金额:  ¥ " + item.price);
                helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });

            }

            @Override
            public Observable<AppointMentIndexListBean> request(int pageCount, int pageSize) {
                // The page index is sent as a string and the keyWord current at call time is used.
                return Api.service().appointmentIndex(user == null ? "-1" : user._id, keyWord, String.valueOf(pageCount));
            }

            @Override
            public void onSuccsussful(List<AppointMentIndexListBean.Data> datas, final AppointMentIndexListBean listBean) {
                // datas is the list the view displays, so each page is appended to the earlier
                // ones; the server's pageCount is passed to setMaxPageSize.
                datas.addAll(listBean.data);
                refreshView.setMaxPageSize(listBean.pageCount);
            }

            @Override
            public void onError(int pageCount, int pageSize, Throwable throwable) {
                // Failures are only shown through D.show with the throwable's text.
                D.show(throwable.toString());
            }
        });
    }

    public void setKeyWord(String key) {
        this.keyWord = key;
        // Rebuilds only once refreshView is bound. Before that, the stored keyWord is used when
        // the list is first built, and any exception thrown during the rebuild is swallowed.
        try {
            if (refreshView != null) {
                requestUI();
            }
        } catch (Exception e) {

        }
    }
}
