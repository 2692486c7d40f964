/*
 * Lists the user's coupons for status argument 2 in a RefreshSwiepView, drawing every row greyed
 * out. requestUI wires the list: request fetches the stored user's coupons through Api, and
 * onSuccsussful appends the response's coupon list. convert fills each item_coupon row, with the
 * coupon type choosing the label and the amount text. An item_empty_coupon layout shows when the
 * list is empty.
 */
package com.cn.milezo.patient.fragment;

import android.graphics.Color;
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
public class Fragment_Coupon_Expired extends BaseLangFragment {

    @BindView(R.id.refreshView)
    RefreshSwiepView refreshView;

    /**
     * Shared across rows: each case sets it before it is written to txt_title, and an unknown type
     * leaves the previous row's label in place.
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


                // The grey background is applied to every row, before and regardless of the type
                // switch.
                lay_back.setBackgroundResource(R.drawable.icon_coupon_hui);

                // Each case writes txt_discount itself. txt_type is cleared first, and only type 1
                // fills it.
                helper.setText(R.id.txt_type, "");
                switch (item.type) {

                    case 1:
                        str_type = "满减券";
                        // Type 1 shows the cash amount plus a minimum-spend line, for example
                        // totalMoney 100 gives "满100可用".
                        helper.setText(R.id.txt_discount, item.cash + "元");
                        helper.setText(R.id.txt_type, "满" + item.totalMoney + "可用");

                        break;
                    case 2:
                        str_type = "折扣券";
                        // Type 2 shows the discount figure instead of cash; type 3 shows cash with
                        // no condition line.
                        helper.setText(R.id.txt_discount, item.discount + "折券");

                        break;
                    case 3:
                        str_type = "抵价券";
                        helper.setText(R.id.txt_discount, item.cash + "元");
                        break;
                }

                TextView txt_title = (TextView) helper.convertView.findViewById(R.id.txt_title);
                TextView txt_phone = (TextView) helper.convertView.findViewById(R.id.txt_phone);
                // Title and description are styled white on the grey circle for every row.
                txt_title.setBackgroundResource(R.drawable.shape_circle_grey_coupon);
                txt_title.setTextColor(Color.WHITE);
                txt_phone.setTextColor(Color.WHITE);


                helper.setText(R.id.txt_title, str_type);
                helper.setText(R.id.txt_name, item.name);
                helper.setText(R.id.txt_time, item.start_at + " - " + item.end_at);
                helper.setText(R.id.txt_phone, item.describe);
            }

            @Override
            public Observable<CouponBeans> request(int pageCount, int pageSize) {
                // The user id is read from the RegisterUserBean in DataShare; pageCount and
                // pageSize are ignored, so every call fetches the same list.
                return Api.service().couponcustomer_list(DataShare.getSerializableObject(RegisterUserBean.class)._id,2);
            }

            @Override
            public void onSuccsussful(List<CouponBeanData> datas, CouponBeans couponBean) {
                datas.addAll(couponBean.coupon);
                // Set on each successful load; the request carries no page parameter.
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
