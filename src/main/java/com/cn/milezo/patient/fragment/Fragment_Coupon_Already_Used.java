/*
 * Lists the user's coupons for one status in a RefreshSwiepView, drawing every row on the grey
 * "already" background. requestUI builds the list: request asks Api for the stored user's coupons
 * with status argument 1, and onSuccsussful appends the returned coupon list. convert then fills
 * each item_coupon row according to coupon type. The sibling fragments Fragment_Coupon_Expired and
 * Fragment_Coupon_Not_Used follow the same flow with arguments 2 and 0.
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
import com.cn.milezo.patient.bean.CouponBeanData;
import com.cn.milezo.patient.bean.CouponBeans;
import com.cn.milezo.patient.bean.RegisterUserBean;
import com.cn.milezo.patient.value.Api;

import io.reactivex.Observable;

import java.util.List;

import org.jaltafen.utils.base.LayoutId;
import org.jaltafen.utils.share.DataShare;

@LayoutId(R.layout.activity_coupon_list)
public class Fragment_Coupon_Already_Used extends BaseLangFragment {

    @BindView(R.id.refreshView)
    RefreshSwiepView refreshView;

    /**
     * Shared across rows: convert sets it per type and writes it into txt_title, and for a type
     * other than 1, 2 or 3 it keeps the label from the previously bound row.
     */
    String str_type;

    CouponBeans couponBean;
    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        requestUI();

    }

    private void requestUI() {

        refreshView.build(R.layout.item_coupon, new RefreshSwiepView.Build<CouponBeanData, CouponBeans>() {
            @Override
            public void convert(BaseQuickAdapter adapter, BaseViewHolder helper, CouponBeanData item) {
                LinearLayout lay_back = (LinearLayout) helper.getConvertView().findViewById(R.id.lay_back);

                // Set before the switch, so type 2 overwrites it with the discount text while
                // types 1 and 3 keep the cash amount; for example, cash 10 shows "10元".
                helper.setText(R.id.txt_discount, item.cash + "元");

                // txt_type is cleared first, and only type 1 writes a condition into it.
                helper.setText(R.id.txt_type, "");
                switch (item.type) {

                    case 1:
                        str_type = "满减券";
                        helper.setText(R.id.txt_type, "满" + item.totalMoney + "可用");
                        break;
                    case 2:
                        str_type = "折扣券";
                        helper.setText(R.id.txt_discount, item.discount + "折券");
                        break;
                    case 3:
                        str_type = "抵价券";

                        break;
                }


                // Every row here gets this background, whatever its type.
                lay_back.setBackgroundResource(R.drawable.icon_coupon_already);

                helper.setText(R.id.txt_title, str_type);

                TextView txt_title = (TextView) helper.convertView.findViewById(R.id.txt_title);
                TextView txt_phone = (TextView) helper.convertView.findViewById(R.id.txt_phone);
                // Title and description text are white on the grey circle for every row.
                txt_title.setBackgroundResource(R.drawable.shape_circle_grey_coupon);
                txt_title.setTextColor(Color.WHITE);
                txt_phone.setTextColor(Color.WHITE);

                helper.setText(R.id.txt_name, item.name);
                helper.setText(R.id.txt_time, item.start_at + " - " + item.end_at);

                helper.setText(R.id.txt_phone, item.describe);
            }

            @Override
            public Observable<CouponBeans> request(int pageCount, int pageSize) {
                // The user id comes from the RegisterUserBean saved in DataShare; pageCount and
                // pageSize are not sent, so each call asks for the same list.
                return Api.service().couponcustomer_list(DataShare.getSerializableObject(RegisterUserBean.class)._id,1);
            }

            @Override
            public void onSuccsussful(List<CouponBeanData> datas, CouponBeans couponBean) {
                datas.addAll(couponBean.coupon);
                // Set on every successful load; the request above carries no page parameter.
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
