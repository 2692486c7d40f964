/*
 * Builds the account page: avatar and name, counters for points, coupons, shares and followed
 * doctors, five order-status badges and a grid of linked patients. Data flows through Apollo tags:
 * DataUI and onReceive_re start a customer_info request tagged customer_bean_refresh, and its
 * CustomerBean receiver then starts the unread-count, statistics and patient-list requests, whose
 * tags match onReceive3, onReceive1 and onReceive2. The signed-in user is the RegisterUserBean
 * read from DataShare at each use; when it is absent, every annotated click handler except the
 * phone one opens a login/register sheet instead of navigating. DataUI runs at creation and again
 * on each onResume.
 */
package com.cn.milezo.patient.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cn.milezo.patient.IntentUtils;
import com.cn.milezo.patient.R;
import com.cn.milezo.patient.adapter.NoScrollGirdview;
import com.cn.milezo.patient.base.BaseLangFragment;
import com.cn.milezo.patient.bean.CustomerBean;
import com.cn.milezo.patient.bean.CustomerrelationshipListBean;
import com.cn.milezo.patient.bean.RegisterUserBean;
import com.cn.milezo.patient.bean.StatisticsMyBean;
import com.cn.milezo.patient.bean.SystemText;
import com.cn.milezo.patient.bean.UnreadnumberBean;
import com.cn.milezo.patient.dialog.LogoutDialog;
import com.cn.milezo.patient.tool.ImageLoadTools;
import com.cn.milezo.patient.tool.UtilsApply;
import com.cn.milezo.patient.value.Api;
import com.lorsalix.apollo.core.Apollo;
import com.lorsalix.apollo.core.annotations.Receive;

import de.hdodenhof.circleimageview.CircleImageView;

import org.jaltafen.utils.base.LayoutId;
import org.jaltafen.utils.http.AsHttp;
import org.jaltafen.utils.log.D;
import org.jaltafen.utils.share.DataShare;

@LayoutId(R.layout.fragment_my)
public class Fragment_My extends BaseLangFragment {
    @BindView(R.id.img_user)
    CircleImageView imgUser;
    Unbinder unbinder;
    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.txt_integral)
    TextView txtIntegral;
    @BindView(R.id.txt_coupon)
    TextView txtCoupon;
    @BindView(R.id.txt_share)
    TextView txtShare;
    @BindView(R.id.txt_collection)
    TextView txtCollection;
    @BindView(R.id.txt_collect)
    TextView txtCollect;
    @BindView(R.id.lay_set)
    LinearLayout laySet;
    @BindView(R.id.lay_information)
    LinearLayout layInformation;
    @BindView(R.id.lay_tel)
    LinearLayout layTel;
    @BindView(R.id.txt_edit)
    TextView txtEdit;
    @BindView(R.id.txt_see_number)
    TextView txtSeeNumber;
    @BindView(R.id.txt_see)
    TextView txtSee;
    @BindView(R.id.txt_pay_number)
    TextView txtPayNumber;
    @BindView(R.id.txt_pay)
    TextView txtPay;
    @BindView(R.id.txt_collect_number)
    TextView txtCollectNumber;
    @BindView(R.id.txt_eva_number)
    TextView txtEvaNumber;
    @BindView(R.id.txt_eva)
    TextView txtEva;
    @BindView(R.id.txt_after_sale_number)
    TextView txtAfterSaleNumber;
    @BindView(R.id.img_information)
    ImageView imgInformation;
    @BindView(R.id.lay_my_integral)
    LinearLayout layMyIntegral;
    @BindView(R.id.lay_collection)
    LinearLayout layCollection;
    @BindView(R.id.lay_share)
    LinearLayout layShare;
    @BindView(R.id.lay_coupon)
    LinearLayout layCoupon;
    @BindView(R.id.txt_after_sale)
    TextView txtAfterSale;
    @BindView(R.id.gird_add_patient)
    NoScrollGirdview girdAddPatient;
    Unbinder unbinder1;
    @BindView(R.id.lay_info)
    LinearLayout layInfo;


    /**
     * Refreshed from DataShare in afterOnCreate and DataUI; the click handlers query DataShare
     * directly instead of this field.
     */
    RegisterUserBean data;
    /**
     * Replaced with a new adapter on each add_customer reply.
     */
    AddAdapter addAdapter;

    /**
     * Opens the patient list when signed in, otherwise the login/register sheet; the same guard
     * repeats in the handlers below.
     */
    @OnClick(R.id.txt_patient)
    public void txt_patient(View view) {
        if (DataShare.getSerializableObject(RegisterUserBean.class) == null) {
            outLogin(view);
        } else {
            IntentUtils.goto_Activity_Patient_List(getActivity(), "", "2");
        }
    }


    @OnClick(R.id.lay_my_integral)
    public void lay_my_integral(View view) {
        if (DataShare.getSerializableObject(RegisterUserBean.class) == null) {
            outLogin(view);
        } else {
            IntentUtils.goto_Activity_My_Integral(getActivity());
        }
    }

    @OnClick(R.id.lay_collection)
    public void lay_coll(View view) {
        if (DataShare.getSerializableObject(RegisterUserBean.class) == null) {
            outLogin(view);
        } else {
            IntentUtils.goto_Activity_Collection(getActivity());
        }
    }

    @OnClick(R.id.lay_share)
    public void lay_share(View view) {
        if (DataShare.getSerializableObject(RegisterUserBean.class) == null) {
            outLogin(view);
        } else {
            IntentUtils.goto_Activity_My_Share(getActivity());
        }
    }

    @OnClick(R.id.lay_set)
    public void lay_set(View view) {
        if (DataShare.getSerializableObject(RegisterUserBean.class) == null) {
            outLogin(view);
        } else {
            IntentUtils.goto_Set(getActivity());
        }
    }

    @OnClick(R.id.lay_information)
    public void lay_information(View view) {
        if (DataShare.getSerializableObject(RegisterUserBean.class) == null) {
            outLogin(view);
        } else {
            IntentUtils.goto_Activity_Message(getActivity());
        }
    }

    /**
     * The phone shortcut is the one handler that works without a signed-in user.
     */
    @OnClick(R.id.lay_tel)
    public void lay_tel(View view) {
        UtilsApply.createTelPhone(view);
    }

    @OnClick(R.id.lay_coupon)
    public void lay_coupon(View view) {
        if (DataShare.getSerializableObject(RegisterUserBean.class) == null) {
            outLogin(view);
        } else {
            IntentUtils.goto_Activity_Coupon(getActivity());
        }
    }

    /**
     * Loads the cached system text and user, runs DataUI, then sets the default avatar, which
     * onReceive replaces once a CustomerBean reply is handled.
     */
    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        systemText = DataShare.getSerializableObject(SystemText.class);
        data = DataShare.getSerializableObject(RegisterUserBean.class);
        DataUI();
        imgUser.setBackgroundResource(R.drawable.user_icon);
    }

    /**
     * Applies a customer_info reply. The name is shown bold, and a null name prints as "null"
     * through the string concatenation. An empty picture picks user_icon for sex 1 or user_girl
     * for sex 2 and leaves the avatar unchanged for any other value; a non-empty picture is handed
     * to ImageLoadTools. When a user is still stored, it then starts the three follow-up requests.
     */
    @Receive("customer_bean_refresh")
    public void onReceive(CustomerBean customerBean) {
        txtName.setText("" + customerBean.name);
        TextPaint tp = txtName.getPaint();
        tp.setFakeBoldText(true);
        if ("".equals(customerBean.picture)) {
            if (customerBean.sex == 1) {
                imgUser.setBackgroundResource(R.drawable.user_icon);
            } else if (customerBean.sex == 2) {
                imgUser.setBackgroundResource(R.drawable.user_girl);
            }
        } else {
            ImageLoadTools.displayCircleImageView(customerBean.picture, imgUser);
        }
        if (DataShare.getSerializableObject(RegisterUserBean.class) != null) {
            couponcustomer_red();
            statistics();
            add_customer();
        }
    }

    /**
     * Receives an Exception on the customer tag instead of a CustomerBean; the screen keeps its
     * current content.
     */
    @Receive("customer_bean_refresh")
    public void onReceive(Exception ex) {
        D.show(ex.toString());
    }

    /**
     * Repeats DataUI's customer_info request on the refresh_my event, without touching the click
     * listeners.
     */
    @Receive("refresh_my")
    public void onReceive_re() {
        if (DataShare.getSerializableObject(RegisterUserBean.class) != null) {
            Api.service()
                    .customer_info(DataShare.getSerializableObject(RegisterUserBean.class)._id)
                    .compose(AsHttp.transformer("customer_bean_refresh"));
        }
    }

    //获取消息红点
    public void couponcustomer_red() {
        // Reads the stored user's _id without a null check, so it needs a signed-in user; in this
        // class its only caller, onReceive, checks first. The reply goes to onReceive3.
        Api.service()
                .unReadNumber_Red(DataShare.getSerializableObject(RegisterUserBean.class)._id)
                .compose(AsHttp.transformer("unreadnumber_red"));
    }

    @Receive("unreadnumber_red")
    public void onReceive3(UnreadnumberBean bean) {
        // A count below 1, such as 0, shows the plain message icon; 1 or more shows the icon with
        // the red dot.
        if (bean.count < 1) {
            imgInformation.setBackgroundResource(R.drawable.icon_message);
        } else {
            imgInformation.setBackgroundResource(R.drawable.icon_message_red);
        }
    }

    /**
     * Re-reads the user each time. When a user is present, it requests customer info and makes the
     * header open personal info with "1". When no user is present, it hides the edit label, shows
     * the sign-in text and makes the header open a LogoutDialog.
     */
    public void DataUI() {
        data = DataShare.getSerializableObject(RegisterUserBean.class);
        if (data != null) {
            Api.service()
                    .customer_info(DataShare.getSerializableObject(RegisterUserBean.class)._id)
                    .compose(AsHttp.transformer("customer_bean_refresh"));
            layInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The user id is read again at tap time, not captured when the listener was
                    // set.
                    IntentUtils.goto_Personal_Info(getActivity(), "1", DataShare.getSerializableObject(RegisterUserBean.class)._id);

                }
            });
        } else {
            txtEdit.setVisibility(View.GONE);
            txtName.setText("登录/注册");
            layInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LogoutDialog dialog = new LogoutDialog(getActivity());
                    dialog.show();
                }
            });
        }


    }

    //获取统计数量
    public void statistics() {
        // Needs a signed-in user like couponcustomer_red; the counts arrive at onReceive1.
        Api.service()
                .StatisticsMy(DataShare.getSerializableObject(RegisterUserBean.class)._id)
                .compose(AsHttp.transformer("statistics_my"));
    }

    //就诊人
    public void add_customer() {
        // Requests the stored user's patient list; the reply builds the grid in onReceive2.
        Api.service()
                .customerrelationshipIndex(DataShare.getSerializableObject(RegisterUserBean.class)._id, "2", "1")
                .compose(AsHttp.transformer("add_customer"));
    }

    @Receive("send_close_my_info")
    public void onReceive() {
        // Finishes the host activity when send_close_my_info is emitted.
        getActivity().finish();
    }

    @Receive("add_customer")
    public void onReceive2(CustomerrelationshipListBean bean) {
        // Each reply makes the grid visible and installs a fresh adapter that is also the item
        // click listener, so taps see the same list that was drawn.
        girdAddPatient.setVisibility(View.VISIBLE);
        addAdapter = new AddAdapter(bean);
        girdAddPatient.setAdapter(addAdapter);
        girdAddPatient.setOnItemClickListener(addAdapter);
    }

    @Receive("statistics_my")
    public void onReceive1(StatisticsMyBean bean) {
        // Each of the four counters gets the first color when above zero and the second,
        // 0xff7f7f7f, when zero or less; for example, doctorNumber 0 shows "0" in the second
        // color.
        txtCollection.setText("" + bean.doctorNumber);
        if (bean.doctorNumber > 0) {
            txtCollection.setTextColor(0xffcaa36e);
        } else {
            txtCollection.setTextColor(0xff7f7f7f);
        }
        if (bean.integralNumber > 0) {
            txtIntegral.setTextColor(0xffcaa36e);
        } else {
            txtIntegral.setTextColor(0xff7f7f7f);
        }
        if (bean.couponNumber > 0) {
            txtCoupon.setTextColor(0xffcaa36e);
        } else {
            txtCoupon.setTextColor(0xff7f7f7f);
        }
        if (bean.shareNumber.number > 0) {
            txtShare.setTextColor(0xffcaa36e);
        } else {
            txtShare.setTextColor(0xff7f7f7f);
        }
        txtIntegral.setText("" + bean.integralNumber);
        txtCoupon.setText("" + bean.couponNumber);
        txtShare.setText("" + bean.shareNumber.number);
        // All five badges are hidden first and then shown only for positive entries, so a count
        // that drops to 0 clears its earlier badge. orderNumber must hold at least five entries,
        // at indexes 0 to 4 for the see, pay, collect, evaluate and after-sale badges, and
        // shareNumber must be non-null.
        txtSeeNumber.setVisibility(View.GONE);
        txtPayNumber.setVisibility(View.GONE);
        txtCollectNumber.setVisibility(View.GONE);
        txtEvaNumber.setVisibility(View.GONE);
        txtAfterSaleNumber.setVisibility(View.GONE);
        if (bean.orderNumber.get(0) > 0) {
            txtSeeNumber.setVisibility(View.VISIBLE);
            txtSeeNumber.setText("" + String.valueOf(bean.orderNumber.get(0)));
        }
        if (bean.orderNumber.get(1) > 0) {
            txtPayNumber.setVisibility(View.VISIBLE);
            txtPayNumber.setText("" + String.valueOf(bean.orderNumber.get(1)));
        }
        if (bean.orderNumber.get(2) > 0) {
            txtCollectNumber.setVisibility(View.VISIBLE);
            txtCollectNumber.setText("" + String.valueOf(bean.orderNumber.get(2)));
        }
        if (bean.orderNumber.get(3) > 0) {
            txtEvaNumber.setVisibility(View.VISIBLE);
            txtEvaNumber.setText("" + String.valueOf(bean.orderNumber.get(3)));
        }
        if (bean.orderNumber.get(4) > 0) {
            txtAfterSaleNumber.setVisibility(View.VISIBLE);
            txtAfterSaleNumber.setText("" + String.valueOf(bean.orderNumber.get(4)));
        }
    }

    SystemText systemText;

    /**
     * Builds the sign-in sheet on each call: the layout is inflated from the clicked view's
     * context and shown in a dialog with the bottom-sheet theme, and each of its three buttons
     * dismisses it after its action.
     */
    public void outLogin(View view) {
        View contentView = LayoutInflater.from(view.getContext()).inflate(R.layout.dialog_logout, null);
        final Dialog dialog = new Dialog(view.getContext(), R.style.Theme_Design_BottomSheetDialog);
        dialog.show();
        dialog.setContentView(contentView);
        TextView tv_login = (TextView) contentView.findViewById(R.id.tv_login);
        TextView tv_register = (TextView) contentView.findViewById(R.id.tv_register);
        TextView tv_cancel = (TextView) contentView.findViewById(R.id.tv_cancel);
        //取消
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        //登录
        tv_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A stored usermobile value leads to goto_Longtime, otherwise to goto_Login.
                if (DataShare.get("usermobile") != null) IntentUtils.goto_Longtime(getActivity());
                else IntentUtils.goto_Login(getActivity());
                dialog.dismiss();
            }
        });
        //注册
        tv_register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtils.goto_Register_Join(getActivity());
                dialog.dismiss();
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-running DataUI on each resume picks up a sign-in or sign-out made on another screen
        // and refetches customer info when signed in.
        DataUI();

    }

    /**
     * The five shortcuts pass "0" to "4" to goto_My_Order in the same order as the badge indexes
     * in onReceive1; when no user is stored, each case shows the sign-in sheet and breaks before
     * navigating.
     */
    @OnClick({R.id.fly_see, R.id.fly_pay, R.id.fly_collect, R.id.fly_eva, R.id.fly_after_sale})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fly_see:
                if (DataShare.getSerializableObject(RegisterUserBean.class) == null) {
                    outLogin(view);
                    break;
                }
                IntentUtils.goto_My_Order(getContext(), "0");
                break;
            case R.id.fly_pay:
                if (DataShare.getSerializableObject(RegisterUserBean.class) == null) {
                    outLogin(view);
                    break;
                }
                // Only the pay shortcut also sends set_index_by_order with 1 before opening the
                // order screen.
                Apollo.emit("set_index_by_order", Integer.valueOf(1));
                IntentUtils.goto_My_Order(getContext(), "1");
                break;
            case R.id.fly_collect:
                if (DataShare.getSerializableObject(RegisterUserBean.class) == null) {
                    outLogin(view);
                    break;
                }
                IntentUtils.goto_My_Order(getContext(), "2");
                break;
            case R.id.fly_eva:
                if (DataShare.getSerializableObject(RegisterUserBean.class) == null) {
                    outLogin(view);
                    break;
                }
                IntentUtils.goto_My_Order(getContext(), "3");
                break;
            case R.id.fly_after_sale:
                if (DataShare.getSerializableObject(RegisterUserBean.class) == null) {
                    outLogin(view);
                    break;
                }
                IntentUtils.goto_My_Order(getContext(), "4");
                break;
            default:
                break;
        }
    }

    /**
     * Grid adapter for linked patients: it shows at most three patients followed by an add tile,
     * and handles taps on both.
     */
    public class AddAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {
        CustomerrelationshipListBean addcustomers;

        public AddAdapter(CustomerrelationshipListBean addcustomer) {
            addcustomers = addcustomer;
        }

        @Override
        public int getCount() {
            // Cell count is min(size, 3) + 1: 0 patients give 1 cell, 2 give 3, and 5 give 4, so
            // patients after the third are not shown.
            return addcustomers.data.size() > 3 ? 4 : addcustomers.data.size() + 1;
        }

        @Override
        public Object getItem(int i) {
            // No item lookup is used; getView and onItemClick index addcustomers.data directly.
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }


        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // A new row is inflated on every call and the recycled view argument is ignored, so no
            // state from an earlier cell carries over.
            View view1 = LayoutInflater.from(getContext()).inflate(R.layout.item_add_patient, null);
            CircleImageView img_icon = (CircleImageView) view1.findViewById(R.id.img_icon);
            ImageView img_add = (ImageView) view1.findViewById(R.id.img_add);
            LinearLayout lay_img = (LinearLayout) view1.findViewById(R.id.lay_icon);
            TextView txt_name = (TextView) view1.findViewById(R.id.txt_name);
            // The icon background is cleared first so the add tile shows no avatar.
            img_icon.setBackgroundResource(0);
            // Add-tile test: index 3 when there are more than three patients, otherwise the index
            // one past the last patient; with 2 patients, for example, it is index 2.
            if ((addcustomers.data.size() > 3 && i == 3) || addcustomers.data.size() < 4 && i == addcustomers.data.size()) {
                img_add.setVisibility(View.VISIBLE);
                lay_img.setVisibility(View.GONE);
                txt_name.setText("添加");
            }
            // Patient cells are the indexes below that tile. An empty picture picks user_icon for
            // sex 1 and user_girl for any other value, unlike onReceive, which sets user_girl only
            // for sex 2.
            if ((addcustomers.data.size() > 3 && i < 3) || addcustomers.data.size() < 4 && i < addcustomers.data.size()) {
                txt_name.setText(addcustomers.data.get(i).name);
                img_add.setVisibility(View.GONE);
                if ("".equals(addcustomers.data.get(i).picture)) {
                    if (addcustomers.data.get(i).sex == 1) {
                        img_icon.setBackgroundResource(R.drawable.user_icon);
                    } else {
                        img_icon.setBackgroundResource(R.drawable.user_girl);
                    }
                } else {
                    ImageLoadTools.displayCircleImageView(addcustomers.data.get(i).picture, img_icon);
                }
            }
            return view1;
        }

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            // Uses the same tile test as getView, so the tile opens the add-patient screen and a
            // patient cell opens personal info with "2" and that patient's subId.
            if ((addcustomers.data.size() > 3 && i == 3) || addcustomers.data.size() < 4 && i == addcustomers.data.size()) {
                IntentUtils.goto_Activity_Patient_Add(getActivity());
            } else {
                IntentUtils.goto_Personal_Info(getContext(), "2", addcustomers.data.get(i).subId);
            }
        }
    }

}
