/*
 * Shows the signed-in user's coupons as a single-page refreshable list. afterOnCreate sets the
 * title and hands RefreshSwiepView a Build callback. request fetches the list for the stored user
 * id, onSuccsussful appends the coupons and caps paging at one page, and convert draws each row
 * according to its coupon type. When the server returns no coupons, the list is hidden and the
 * txt_coupon view is shown in its place, and an empty-view layout is also attached to the adapter.
 */
package com.cn.milezo.patient;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.milezo.doctor.view.RefreshSwiepView;
import com.cn.milezo.patient.base.BaseLangActivity;
import com.cn.milezo.patient.bean.CouponBean;
import com.cn.milezo.patient.bean.CouponBeanData;
import com.cn.milezo.patient.bean.CouponBeans;
import com.cn.milezo.patient.bean.RegisterUserBean;
import com.cn.milezo.patient.value.Api;

import io.reactivex.Observable;

import java.util.List;

import org.jaltafen.utils.base.LayoutId;
import org.jaltafen.utils.share.DataShare;

@Deprecated
@LayoutId(R.layout.activity_coupon)
public class Activity_Coupon extends BaseLangActivity {
    @BindView(R.id.txt_back)
    TextView txtBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_right)
    TextView txtRight;
    @BindView(R.id.refreshView)
    RefreshSwiepView refreshView;
    @BindView(R.id.txt_coupon)
    TextView txtCoupon;
    /**
     * Row label chosen inside convert; because it is a field, its value carries over from one
     * row's drawing to the next.
     */
    String str_type;
    CouponBean couponBean;
    private String broadcast;

    @Override
    public void afterOnCreate(@Nullable Bundle savedInstanceState) {

        txtTitle.setText("优惠券");
        broadcast = getIntent().getStringExtra("broadcast");
        // The generic types pair the row item CouponBeanData with the whole response CouponBeans;
        // onSuccsussful receives both and moves the response's coupon list into the row list.
        refreshView.build(R.layout.item_coupon, new RefreshSwiepView.Build<CouponBeanData, CouponBeans>() {
            @Override
            public void convert(BaseQuickAdapter adapter, BaseViewHolder helper, CouponBeanData item) {
                LinearLayout lay_back = helper.getConvertView().findViewById(R.id.lay_back);
                // Each known type sets its background; for any other value lay_back keeps
                // whatever a recycled row left. An unknown type also reuses str_type from the
                // previous row. txt_type is cleared first, and only type 1 fills it.
                helper.setText(R.id.txt_type, "");
                switch (item.type) {
                    case 1:
                        str_type = "满减券";
                        // Worked example: cash 10 and totalMoney 100 give "10元" for the discount
                        // and "满100可用" for the type line.
                        helper.setText(R.id.txt_discount, item.cash + "元");
                        helper.setText(R.id.txt_type, "满" + item.totalMoney + "可用");
                        lay_back.setBackgroundResource(R.drawable.icon_coupon_full_cut);
                        break;
                    case 2:
                        str_type = "折扣券";
                        // discount is shown as it arrives, so a discount of 8 becomes "8折券".
                        helper.setText(R.id.txt_discount, item.discount + "折券");
                        lay_back.setBackgroundResource(R.drawable.icon_coupon_discount);
                        break;
                    case 3:
                        str_type = "抵价券";
                        helper.setText(R.id.txt_discount, item.cash + "元");
                        lay_back.setBackgroundResource(R.drawable.icon_coupon_back);
                        break;
                }
                // Status 2 replaces the type's background with the greyed one; it runs after the
                // switch, so it takes effect for every type.
                if (item.coupon_status == 2) {
                    lay_back.setBackgroundResource(R.drawable.icon_coupon_hui);
                }
                helper.setText(R.id.txt_title, str_type);
                helper.setText(R.id.txt_name, item.name);
                helper.setText(R.id.txt_time, item.start_at + " - " + item.end_at);
                helper.setText(R.id.txt_phone, item.describe);
            }

            @Override
            public Observable<CouponBeans> request(int pageCount, int pageSize) {
                // pageCount and pageSize are ignored: the call sends the stored user's _id and a
                // fixed 0, so every refresh fetches the same list.
                return Api.service().couponcustomer_list(DataShare.getSerializableObject(RegisterUserBean.class)._id, 0);
            }

            @Override
            public void onSuccsussful(List<CouponBeanData> datas, CouponBeans couponBeans) {
                // An empty response swaps the list out for the txt_coupon view; nothing here shows
                // the list again if a later refresh returns coupons.
                if (couponBeans.coupon.size() == 0) {
                    txtCoupon.setVisibility(View.VISIBLE);
                    refreshView.setVisibility(View.GONE);
                }
                datas.addAll(couponBeans.coupon);
                // Caps the view at one page, in line with request, which ignores the page number.
                refreshView.setMaxPageSize(1);
            }

            @Override
            public void onError(int pageCount, int pageSize, Throwable e) {

            }
        });

        refreshView.getAdapter().setEmptyView(R.layout.item_empty_coupon, (ViewGroup) refreshView.getRecyclerView().getParent());

    }

    /**
     * finish is called before IntentUtils.anims, which is given this activity.
     */
    @OnClick({R.id.action_back})
    public void txt_back(View view) {
        finish();
        IntentUtils.anims(this);
    }


}
