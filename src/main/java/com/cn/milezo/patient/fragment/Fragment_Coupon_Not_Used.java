/*
 * Lists the user's coupons for status argument 0 in a RefreshSwiepView, giving each coupon type
 * its own background and description colour. requestUI wires the list: request fetches the stored
 * user's coupons through Api, and onSuccsussful appends the response's coupon list. convert fills
 * each item_coupon row. A row whose coupon_status is 2 is switched to the grey background after
 * its type styling has been applied. An item_empty_coupon layout shows when the list is empty.
 */
package com.cn.milezo.patient.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.milezo.doctor.view.RefreshSwiepView;
import com.cn.milezo.patient.R;
import com.cn.milezo.patient.base.BaseLangFragment;
import com.cn.milezo.patient.bean.CouponBean;
import com.cn.milezo.patient.bean.CouponBeanData;
import com.cn.milezo.patient.bean.CouponBeans;
import com.cn.milezo.patient.bean.RegisterUserBean;
import com.cn.milezo.patient.value.Api;

import io.reactivex.Observable;

import java.util.List;

import org.jaltafen.utils.base.LayoutId;
import org.jaltafen.utils.share.DataShare;

@LayoutId(R.layout.activity_coupon_list)
public class Fragment_Coupon_Not_Used extends BaseLangFragment {

    @BindView(R.id.refreshView)
    RefreshSwiepView refreshView;

    /**
     * Shared across rows: each case sets it before it goes into txt_title, and an unknown type
     * keeps the previous row's label.
     */
    String str_type;

    CouponBean couponBean;
    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        requestUI();
    }

    private void requestUI() {

        refreshView.build(R.layout.item_coupon, new RefreshSwiepView.Build<CouponBeanData, CouponBeans>() {
            @Override
            public void convert(BaseQuickAdapter adapter, BaseViewHolder helper, CouponBeanData item) {
                LinearLayout lay_back = (LinearLayout) helper.getConvertView().findViewById(R.id.lay_back);
                // Looked up once per bind because each case below sets its own text colour on it.
                TextView txt_phone = (TextView) helper.convertView.findViewById(R.id.txt_phone);
                // Each type sets its own background, so a recycled row keeps no other type's.
                helper.setText(R.id.txt_type, "");
                switch (item.type) {

                    case 1:
                        str_type = "满减券";
                        helper.setText(R.id.txt_discount, item.cash + "元");
                        // For example, totalMoney 100 gives "满100可用"; types 2 and 3 leave this
                        // text empty.
                        helper.setText(R.id.txt_type, "满" + item.totalMoney + "可用");

                        lay_back.setBackgroundResource(R.drawable.icon_coupon_full_cut);
                        txt_phone.setTextColor(0xffe24e68);
                        break;

                    case 2:
                        str_type = "折扣券";
                        helper.setText(R.id.txt_discount, item.discount + "折券");

                        lay_back.setBackgroundResource(R.drawable.icon_coupon_discount);
                        txt_phone.setTextColor(0xffbf9e6a);
                        break;

                    case 3:
                        str_type = "抵价券";
                        helper.setText(R.id.txt_discount, item.cash + "元");

                        lay_back.setBackgroundResource(R.drawable.icon_coupon_back);
                        txt_phone.setTextColor(0xfff0483f);
                        break;
                }

                // Runs after the switch, so status 2 replaces the type's background with the grey
                // one, while the type's text colour stays.
                if(item.coupon_status == 2){
                    lay_back.setBackgroundResource(R.drawable.icon_coupon_hui);

                }
                helper.setText(R.id.txt_title, str_type);
                helper.setText(R.id.txt_name, item.name);
                helper.setText(R.id.txt_time, item.start_at + " - " + item.end_at);

                helper.setText(R.id.txt_phone, item.describe);
            }

            @Override
            public Observable<CouponBeans> request(int pageCount, int pageSize) {
                // The user id is read from the RegisterUserBean in DataShare; page arguments are
                // not sent, so each call fetches the same list.
                return Api.service().couponcustomer_list(DataShare.getSerializableObject(RegisterUserBean.class)._id, 0);
            }

            @Override
            public void onSuccsussful(List<CouponBeanData> datas, CouponBeans couponBean) {
                datas.addAll(couponBean.coupon);
                // Set on every successful load; the request has no page parameter.
                refreshView.setMaxPageSize(1);
            }

            @Override
            public void onError(int pageCount, int pageSize, Throwable e) {
                // This callback only logs the failure.
                Log.i("小c", "" + e.toString());
            }
        });

        // The empty layout is inflated with the recycler view's parent as its ViewGroup.
        refreshView.getAdapter().setEmptyView(R.layout.item_empty_coupon, (ViewGroup) refreshView.getRecyclerView().getParent());
    }
}
