package com.cn.milezo.patient.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.milezo.doctor.util.StickTabsView;
import com.cn.milezo.patient.IntentUtils;
import com.cn.milezo.patient.R;
import com.cn.milezo.patient.adapter.NoScrollGirdview;
import com.cn.milezo.patient.base.BaseLangFragment;
import com.cn.milezo.patient.bean.Customers;
import com.cn.milezo.patient.bean.DoctorViewBean;
import com.cn.milezo.patient.bean.OrderBean;
import com.cn.milezo.patient.bean.RegisterUserBean;
import com.cn.milezo.patient.dialog.LogoutDialog;
import com.cn.milezo.patient.value.Api;
import com.google.gson.internal.LinkedTreeMap;
import com.lorsalix.apollo.core.Apollo;
import com.lorsalix.apollo.core.annotations.Receive;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.jaltafen.utils.base.LayoutId;
import org.jaltafen.utils.http.AsHttp;
import org.jaltafen.utils.share.DataShare;
import org.wangchenlong.datescroller.widget.DateScrollerDialog;
import org.wangchenlong.datescroller.widget.DateScrollerDialogByOrder;
import org.wangchenlong.datescroller.widget.data.Type;
import org.wangchenlong.datescroller.widget.listener.OnCancelListener;
import org.wangchenlong.datescroller.widget.listener.OnDateSetListener;
import org.wangchenlong.datescroller.widget.listener.OnWhiteCancle;

@LayoutId(R.layout.fragment_order_new)
public class Fragment_Order_New extends BaseLangFragment {
    @BindView(R.id.stv_tabs)
    StickTabsView stvTabs;
    @BindView(R.id.container)
    FrameLayout container;
    @BindView(R.id.txt_tag_customer)
    TextView txtTagCustomer;
    @BindView(R.id.txt_tag_status)
    TextView txtTagStatus;
    @BindView(R.id.txt_tag_time)
    TextView txtTagTime;
    @BindView(R.id.img_msg)
    ImageView imgMsg;
    @BindView(R.id.lay_fragment)
    LinearLayout layFragment;
    @BindView(R.id.lay_search)
    LinearLayout laySearch;
    @BindView(R.id.lay_status)
    LinearLayout layStatus;
    @BindView(R.id.lay_trans)
    LinearLayout layTrans;
    @BindView(R.id.tv_text)
    TextView tvText;
    @BindView(R.id.txt_cancel)
    TextView txtCancel;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.rl_message)
    RelativeLayout rlMessage;
    private StickTabsView.StickViewHelper helper;
    private long mLastTime = System.currentTimeMillis();
    Fragment_Order_SeeDoctor fragment_order_seeDoctor = new Fragment_Order_SeeDoctor();
    Fragment_Order_Prescription fragment_order_prescription = new Fragment_Order_Prescription();
    Fragment_Order_Consultation fragment_order_consultation = new Fragment_Order_Consultation();
    Fragment[] arr_fragments = new Fragment[]{fragment_order_seeDoctor, fragment_order_prescription, fragment_order_consultation};
    public int currentIndex;
    int selectstate = -1;
    int customer_index = -1;
    String subId = "";
    String serverDate = "";
    String status = "";
    StatusAdapter statusAdapter;
    OrderBean data;
    Dialog dialog;
     private SimpleDateFormat sf = new SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH);
    DoctorViewBean bean;
    String id = "";
    String[] state = new String[]{"全部", "待支付", "待接单", "待看诊", "待评价", "退款中", "已退款", "已完成", "已取消"};
    String[] state_index = new String[]{"0", "1", "2", "3", "8", "6", "7", "5", "4"};
    String[] state1 = new String[]{"全部", "待支付", "待预约", "待发货", "待收货", "待评价", "售后中", "退款中", "已退款", "已完成", "已取消"};

    String[] state_index1 = new String[]{"0", "1", "10", "3", "8", "4", "9", "6", "7", "5", "2"};
    @OnClick({R.id.rl_message})
    public void rlMessage(View view) {
        if (DataShare.getSerializableObject(RegisterUserBean.class) == null) {
            LogoutDialog dialog = new LogoutDialog(getActivity());
            dialog.show();
        } else {
            IntentUtils.goto_Activity_Message(getActivity());
        }
    }

    @OnClick({R.id.tv_text, R.id.lay_text})
    public void tv_text(View view) {
        if (DataShare.getSerializableObject(RegisterUserBean.class) == null) {
            LogoutDialog dialog = new LogoutDialog(getActivity());
            dialog.show();
        } else {
            IntentUtils.goto_search_order(getContext());
        }

    }
    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        if (DataShare.getSerializableObject(RegisterUserBean.class) != null) {
            id = DataShare.getSerializableObject(RegisterUserBean.class)._id;

        }
        stvTabs.setCount(3);
        stvTabs.setStickViewHelper(helper = new StickTabsView.StickViewHelper() {
            TextView tv;
            View view;
            public View ivRed;
            String[] arr = {"看诊订单", "处方订单", "咨询订单"};

            @Override
            public void drawNoFocus(View v, int index) {
                tv = (TextView) v.findViewById(R.id.text1);
                view = (View) v.findViewById(R.id.view_tab);
                ivRed = v.findViewById(R.id.iv_red);
                view.setVisibility(View.GONE);
                tv.setText(arr[index]);
                ivRed.setVisibility(View.GONE);
            }

            @Override
            public void onFocus(View v, int index) {
                currentIndex = index;
                tv = (TextView) v.findViewById(R.id.text1);
                view = (View) v.findViewById(R.id.view_tab);
                ivRed = v.findViewById(R.id.iv_red);
                view.setVisibility(View.VISIBLE);
                tv.setText(arr[index]);
                getChildFragmentManager().beginTransaction().replace(R.id.container, arr_fragments[index]).commitAllowingStateLoss();
                ivRed.setVisibility(View.VISIBLE);
                if (currentIndex == 0) {
                    txtTagStatus.setClickable(true);
                    txtTagTime.setClickable(true);
                    txtTagCustomer.setClickable(true);
                    txtTagCustomer.setText("就诊人");
                    txtTagStatus.setText("订单状态");
                    txtTagTime.setText("就诊时间");
                    selectstate = -1;
                    customer_index = -1;
                    DataShare.put("order_time", "");
                    DataShare.put("order_customer", "");
                    DataShare.put("order_state", "");
                    Api.service().OrderListAll(currentIndex + 1, id, 1).compose(AsHttp.transformer("order_all"));
                } else if (currentIndex == 1) {
                     txtTagStatus.setClickable(true);
                    txtTagTime.setClickable(true);
                    txtTagCustomer.setClickable(true);
                    DataShare.put("order_time", "");
                    DataShare.put("order_customer", "");
                    DataShare.put("order_state", "");
                    txtTagCustomer.setText("就诊人");
                    txtTagStatus.setText("订单状态");
                    txtTagTime.setText("就诊时间");
                    selectstate = -1;
                    customer_index = -1;
                    Api.service().OrderListAll(currentIndex + 1, id, 1).compose(AsHttp.transformer("order_all"));
                } else {
                    if (DataShare.getSerializableObject(RegisterUserBean.class) != null) {
                         txtTagStatus.setClickable(false);
                        txtTagTime.setClickable(false);
                        txtTagCustomer.setClickable(false);
                    }else{
                         txtTagStatus.setClickable(true);
                        txtTagTime.setClickable(true);
                        txtTagCustomer.setClickable(true);
                    }

                    txtTagCustomer.setText("就诊人");
                    txtTagStatus.setText("订单状态");
                    txtTagTime.setText("就诊时间");
                }
            }

        });
    }

    public void setHelperIndex(final int index) {
        try {
            stvTabs.post(new Runnable() {
                @Override
                public void run() {
                    stvTabs.setCurrentIndex(index);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void dialog_status(OrderBean orderBean, int type) {
        /**
         * 初始化View
         */
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_order_status, null);
        dialog = new Dialog(getContext(), R.style.Theme_Design_BottomSheetDialog);
        dialog.show();
        Apollo.emit("bottom_trans");
        layTrans.setBackgroundResource(R.drawable.icon_trans);
        Window window = dialog.getWindow();
        dialog.setContentView(contentView);
        dialog.getWindow().setDimAmount(0);
        if (window != null) {
            window.setGravity(Gravity.TOP);
           if(Build.VERSION.SDK_INT>=23){
               window.getDecorView().setPadding(0, 300, 0, 0);
           }else{
               window.getDecorView().setPadding(0, layStatus.getHeight() + stvTabs.getHeight() + laySearch.getHeight() - (28 * 2 + 6), 0, 0);	/*设置弹出显示的位置*/
           }
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
        /**
         * 初始化控件
         * */
        NoScrollGirdview gird_status = (NoScrollGirdview) contentView.findViewById(R.id.gird_status);
        View view_line = (View) contentView.findViewById(R.id.view_line);
        if (type == 0) {
            view_line.setBackgroundResource(R.drawable.line_state);
        } else if (type == 2) {
            view_line.setBackgroundResource(R.drawable.line_center);
        }
        statusAdapter = new StatusAdapter(orderBean, type);
        gird_status.setAdapter(statusAdapter);
        gird_status.setOnItemClickListener(statusAdapter);
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                Apollo.emit("bottom_white");
                layTrans.setBackgroundResource(R.color.transparent);
                txtTagCustomer.setTextColor(0xFF7A7A7A);
                Drawable drawable = getResources().getDrawable(R.drawable.icon_down);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                txtTagStatus.setCompoundDrawables(null, null, drawable, null);
                Drawable drawable2 = getResources().getDrawable(R.drawable.icon_order_patient_hui);
                drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
                txtTagCustomer.setCompoundDrawables(drawable2, null, null, null);
                 txtTagStatus.setTextColor(0xFF7A7A7A);
                 txtTagTime.setTextColor(0xFF7A7A7A);
            }
        });
    }

    @OnClick({R.id.txt_tag_status})
    public void txt_tag_status(View view) {
        if(data!=null) {
            txtTagCustomer.setTextColor(0xFF7A7A7A);
           Drawable drawable3 = getResources().getDrawable(R.drawable.icon_top);
            drawable3.setBounds(0, 0, drawable3.getMinimumWidth(), drawable3.getMinimumHeight());
            txtTagStatus.setCompoundDrawables(null, null, drawable3, null);
            txtTagStatus.setTextColor(0xFFE9463F);
             txtTagTime.setTextColor(0xFF7A7A7A);
            dialog_status(data, 1);
        }else{

            LogoutDialog dialog = new LogoutDialog(getActivity());
            dialog.show();
        }
    }

    @OnClick({R.id.txt_tag_customer})
    public void txt_tag_customer(View view) {
        if(data!=null) {
            txtTagCustomer.setTextColor(0xFFE9463F);
             Drawable drawable2 = getResources().getDrawable(R.drawable.icon_order_patient_red);
            drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
            txtTagCustomer.setCompoundDrawables(drawable2, null, null, null);
            txtTagStatus.setTextColor(0xFF7A7A7A);
             txtTagTime.setTextColor(0xFF7A7A7A);
            dialog_status(data, 2);
        }else{

            LogoutDialog dialog = new LogoutDialog(getActivity());
            dialog.show();
        }
    }

    @OnClick({R.id.txt_tag_time})
    public void txt_tag_time(View view) {
        if(data!=null) {
            txtTagCustomer.setTextColor(0xFF7A7A7A);
            Drawable drawable3 = getResources().getDrawable(R.drawable.icon_order_time_red);
            drawable3.setBounds(0, 0, drawable3.getMinimumWidth(), drawable3.getMinimumHeight());
            txtTagTime.setCompoundDrawables(drawable3, null, null, null);
             txtTagStatus.setTextColor(0xFF7A7A7A);
            txtTagTime.setTextColor(0xFFE9463F);
            selectDate(view);
        }else{

            LogoutDialog dialog = new LogoutDialog(getActivity());
            dialog.show();
        }
    }
    @Receive(value = "order_all")
    public void onReceive(OrderBean bean) {
        if (!bean.customers.contains("全部")) {
            Customers customers = new Customers();
            customers.id = DataShare.getSerializableObject(RegisterUserBean.class)._id;
            customers.name = "全部";
            bean.customers.add(0, customers);
        }
        if(bean.customers.size() > 1 && "全部".equals(bean.customers.get(1).name)){
            bean.customers.remove(1);
        }
        this.data = bean;

    }
    public class StatusAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {
        ImageView img_gou;
        private int clickTemp = -1;
        OrderBean orderBean;
        int type;

        public StatusAdapter(OrderBean beans, int type) {
            this.orderBean = beans;
            this.type = type;
        }

        @Override
        public int getCount() {
            return type == 1 ? (currentIndex == 0 ? state.length : state1.length) : orderBean.customers.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override

        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            View view1 = LayoutInflater.from(getActivity()).inflate(R.layout.item_order_status, null);
            TextView txt_status_name = (TextView) view1.findViewById(R.id.txt_status_name);
            img_gou =view1.findViewById(R.id.img_gou);
            if (type == 1) {
                if (currentIndex == 0) {
                    txt_status_name.setText("" + state[i]);
                } else {
                    txt_status_name.setText("" + state1[i]);
                }
            } else {
                txt_status_name.setText("" + orderBean.customers.get(i).name);
            }
            if (clickTemp == i) {
                img_gou.setVisibility(View.VISIBLE);
            } else {
                if (type == 1) {
                    if (selectstate != -1) {
                        if (selectstate == i)  img_gou.setVisibility(View.VISIBLE);
                    }
                }
                if (type == 2) {
                    if (customer_index != -1) {
                        if (customer_index == i)  img_gou.setVisibility(View.VISIBLE);
                    }
                }

            }
            return view1;
        }

        public void setSeclection(int position) {
            clickTemp = position;
        }

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            layTrans.setBackgroundResource(R.color.transparent);
            Apollo.emit("bottom_white");
            setSeclection(i);
            if (type == 1) {
                    selectstate = i;
                    if (currentIndex == 0) {
                        txtTagStatus.setText("" + state[i]);
                        DataShare.put("order_state", "" + state_index[i]);
                        IsCheck();
                        Api.service().OrderList(currentIndex + 1, id, subId, status, serverDate, 1).compose(AsHttp.transformer("order_status"));
                        notifyDataSetChanged();
                    } else if (currentIndex == 1) {
                        txtTagStatus.setText("" + state1[i]);
                        DataShare.put("order_state", "" + state_index1[i]);
                        IsCheck();
                        Api.service().OrderList(currentIndex + 1, id, subId, status, serverDate, 1).compose(AsHttp.transformer("drugs_status"));
                        notifyDataSetChanged();
                    }
            }
            if (type == 2) {
                    customer_index = i;
                    txtTagCustomer.setText("" + data.customers.get(i).name);
                    DataShare.put("order_customer", data.customers.get(i).id);
                    if (currentIndex == 0) {
                        IsCheck();
                        Api.service().OrderList(currentIndex + 1, id, subId, status, serverDate, 1).compose(AsHttp.transformer("order_status"));
                        notifyDataSetChanged();
                    } else if (currentIndex == 1) {
                        IsCheck();
                        Api.service().OrderList(currentIndex + 1, id, subId, status, serverDate, 1).compose(AsHttp.transformer("drugs_status"));
                        notifyDataSetChanged();
                    }
            }
             txtTagCustomer.setTextColor(0xFF7A7A7A);
            Drawable drawable = getResources().getDrawable(R.drawable.icon_down);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            txtTagStatus.setCompoundDrawables(null, null, drawable, null);
            Drawable drawable2 = getResources().getDrawable(R.drawable.icon_order_patient_hui);
            drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
            txtTagCustomer.setCompoundDrawables(drawable2, null, null, null);
            txtTagStatus.setTextColor(0xFF7A7A7A);
             txtTagTime.setTextColor(0xFF7A7A7A);
            dialog.dismiss();
        }
    }
    private OnWhiteCancle mWhiteCancle = new OnWhiteCancle() {
        @Override
        public void OnCancelWhite(final DateScrollerDialogByOrder timePickerView) {
            Apollo.emit("bottom_white");
            layTrans.setBackgroundResource(R.color.transparent);
            Drawable drawable2 = getResources().getDrawable(R.drawable.icon_order_time_hui);
            drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
            txtTagTime.setCompoundDrawables(drawable2, null, null, null);
             txtTagTime.setTextColor(0xFF7A7A7A);
        }
    };
    private OnCancelListener mCancelListener = new OnCancelListener() {
        @Override
        public void OnClickCancel(DateScrollerDialogByOrder timePickerView) {
            Drawable drawable2 = getResources().getDrawable(R.drawable.icon_order_time_hui);
            drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
            txtTagTime.setCompoundDrawables(drawable2, null, null, null);
             txtTagTime.setTextColor(0xFF7A7A7A);
            txtTagTime.setText("就诊时间");
              Apollo.emit("bottom_white");
            DataShare.put("order_time", "");
            serverDate = null;
             layTrans.setBackgroundResource(R.color.transparent);
            if (currentIndex == 0) {
                IsCheck();
                Api.service().OrderList(currentIndex + 1, id, subId, status, null, 1).compose(AsHttp.transformer("order_status"));
            } else if (currentIndex == 1) {
                IsCheck();
                Api.service().OrderList(currentIndex + 1, id, subId, status, null, 1).compose(AsHttp.transformer("drugs_status"));
            }
        }
    };
    private OnDateSetListener mOnDateSetListener = new OnDateSetListener() {
        @Override
        public void onDateSet(DateScrollerDialog timePickerView, long millseconds) {

        }

        @Override
        public void onDateSetByOrder(DateScrollerDialogByOrder timePickerView, long millseconds) {
            mLastTime = millseconds;
            String strBirth = getDateToString(millseconds);
            txtTagTime.setText(strBirth);
            DataShare.put("order_time", strBirth);
            Apollo.emit("bottom_white");
            layTrans.setBackgroundResource(R.color.transparent);
            Drawable drawable2 = getResources().getDrawable(R.drawable.icon_order_time_hui);
            drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
            txtTagTime.setCompoundDrawables(drawable2, null, null, null);
             txtTagTime.setTextColor(0xFF7A7A7A);
            if (currentIndex == 0) {
                IsCheck();
                Api.service().OrderList(currentIndex + 1, id, subId, status, serverDate, 1).compose(AsHttp.transformer("order_status"));
            } else if (currentIndex == 1) {
                IsCheck();
                Api.service().OrderList(currentIndex + 1, id, subId, status, serverDate, 1).compose(AsHttp.transformer("drugs_status"));
            }

        }
    };
    /*就诊时间控件*/
    private static final long HUNDRED_YEARS = 100L * 365 * 1000 * 60 * 60 * 24;

    public void selectDate(View view) {
        DateScrollerDialogByOrder dialog = new DateScrollerDialogByOrder.Builder()
                .setType(Type.YEAR_MONTH_DAY)
                .setTitleStringId("")
                .setMinMilliseconds(System.currentTimeMillis() - HUNDRED_YEARS)
                .setMaxMilliseconds(System.currentTimeMillis())
                .setCurMilliseconds(mLastTime)
                .setCallback(mOnDateSetListener)
                .setCancelCallback(mCancelListener)
                .setWhiteCancelCallback(mWhiteCancle)
                .setCancelStringId("清空")
                .build();
          Apollo.emit("bottom_trans");
        layTrans.setBackgroundResource(R.drawable.icon_trans);
        if (dialog != null && !dialog.isAdded()) {
            dialog.show(getActivity().getSupportFragmentManager(), "year_month_day");
        }

    }
    public String getDateToString(long time) {
        Date d = new Date(time);
        return sf.format(d);
    }

    public void IsCheck() {
        if (DataShare.get("order_customer") == null || "".equals(DataShare.get("order_customer"))) {
            subId = null;
            Log.i("小c", "1*subId:" + subId);
        } else {
            subId = DataShare.get("order_customer");
             Log.i("小c", "2*subId:" + subId);
        }


        if (DataShare.get("order_state") == null || "".equals(DataShare.get("order_state"))) {
            status = null;
            Log.i("小c", "1*state:" + status);
        } else {
            status = DataShare.get("order_state");
             Log.i("小c", "2*state:" + status);
        }

        if (DataShare.get("order_time") == null || "".equals(DataShare.get("order_time"))) {
            serverDate = null;
            
            Log.i("小c", "1*serverDate:" + serverDate);
        } else {
            serverDate = DataShare.get("order_time");
              Log.i("小c", "2*serverDate:" + serverDate);
        }

    }
    @Override
    public void onResume() {
        super.onResume();
        RegisterUserBean user = DataShare.getSerializableObject(RegisterUserBean.class);
        if (user != null) {
            Api.service().unReadNumber(user._id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Object>() {
                @Override
                public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {

                }

                @Override
                public void onNext(@io.reactivex.annotations.NonNull Object o) {
                     try {
                        LinkedTreeMap map = (LinkedTreeMap) o;
                        String str = map.get("count").toString();
                        if (Double.valueOf(str) > 0) {
                            imgMsg.setBackgroundResource(R.drawable.icon_message_red);
                        } else {
                            imgMsg.setBackgroundResource(R.drawable.icon_message);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(@io.reactivex.annotations.NonNull Throwable e) {

                }

                @Override
                public void onComplete() {

                }
            });
        }
    }


    @Receive("close_order_time")
    public void close() {
        layTrans.setBackgroundResource(R.color.transparent);
        Drawable drawable2 = getResources().getDrawable(R.drawable.icon_order_time_hui);
        drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
        txtTagTime.setCompoundDrawables(drawable2, null, null, null);
         txtTagTime.setTextColor(0xFF7A7A7A);
    }
}
