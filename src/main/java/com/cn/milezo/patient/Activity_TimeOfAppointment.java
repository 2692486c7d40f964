/*
 * Lets the user choose a date and then a time slot for an appointment, starting from today. The
 * intent's "mode" selects which request loads the slots for the current date: one built from the
 * patient's sex, city, area and the doctor level, or one built from a doctor id. Both responses
 * arrive in recive, which shows the morning, afternoon and night grids that have slots. Tapping a
 * free slot stores it in the cached DownOrderBean, sends it on an event named for the mode, and
 * closes the screen.
 */
package com.cn.milezo.patient;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.milezo.patient.adapter.NoScrollGirdview;
import com.cn.milezo.patient.base.BaseLangActivity;
import com.cn.milezo.patient.bean.CustomerRelationshipDetails;
import com.cn.milezo.patient.bean.DateTimeSlot;
import com.cn.milezo.patient.bean.DownOrderBean;
import com.cn.milezo.patient.bean.TimeslotByCustomerBean;
import com.cn.milezo.patient.dialog.GifDialog;
import com.cn.milezo.patient.helper.ToastHelper;
import com.cn.milezo.patient.value.Api;
import com.cn.milezo.patient.value.FormatUtils;
import com.lorsalix.apollo.core.Apollo;
import com.lorsalix.apollo.core.annotations.Receive;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import org.joda.time.DateTime;
import org.jaltafen.utils.base.LayoutId;
import org.jaltafen.utils.http.AsHttp;
import org.jaltafen.utils.log.D;
import org.jaltafen.utils.share.DataShare;
import org.wangchenlong.datescroller.widget.DateScrollerDialog;
import org.wangchenlong.datescroller.widget.DateScrollerDialogByOrder;
import org.wangchenlong.datescroller.widget.data.Type;
import org.wangchenlong.datescroller.widget.listener.OnDateSetListener;

/**
 * 点击急诊和预约 进入的时间界面 选择时间预约
 */
@LayoutId(R.layout.activity_door_call)
public class Activity_TimeOfAppointment extends BaseLangActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.titile)
    TextView titile;
    @BindView(R.id.tv_title_check)
    TextView tvTitleCheck;
    @BindView(R.id.tv_image_check)
    ImageView tvImageCheck;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.gv_am)
    NoScrollGirdview gvAm;
    @BindView(R.id.gv_pm)
    NoScrollGirdview gvPm;
    @BindView(R.id.gv_wm)
    NoScrollGirdview gvWm;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.rl_arrow_left)
    RelativeLayout rlArrowLeft;
    @BindView(R.id.rl_arrow_right)
    RelativeLayout rlArrowRight;
    @BindView(R.id.tv_am)
    TextView tvAm;
    @BindView(R.id.tv_pm)
    TextView tvPm;
    @BindView(R.id.tv_wm)
    TextView tvWm;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.txt_right)
    TextView txtRight;
    @BindView(R.id.action_back)
    RelativeLayout actionBack;
    private TimeAdapter amAdapter;
    private TimeAdapter pmAdapter;
    private TimeAdapter wmAdapter;
    private DateTime datatime;
    /**
     * Holds MODE_make_an_appointment (1, the default) or MODE_expert (2); any other value makes
     * both request and the slot click do nothing.
     */
    private int mode;
    public static int MODE_make_an_appointment = 1;
    public static int MODE_expert = 2;

    private int sex;
    // 365 天的毫秒数
    private static final long HUNDRED_YEARS = 31536000000L;
    private SimpleDateFormat sf = new SimpleDateFormat("yyyy年MM月dd日", Locale.ENGLISH);
    /**
     * Starting position of the calendar picker; set to every picked date, even one that onDateSet
     * then rejects.
     */
    private long mLastTime = System.currentTimeMillis();
    /**
     * Latest date the calendar accepts: six days after the moment this screen was created, fixed
     * for its lifetime.
     */
    private DateTime maxDatatime;

    @Override
    public void afterOnCreate(@Nullable Bundle savedInstanceState) {
        mode = getIntent().getIntExtra("mode", MODE_make_an_appointment);
        //当前就诊人信息
        sex = getIntent().getIntExtra("sex", 0);
        doctorId = getIntent().getStringExtra("id");
        // In appointment mode request reads city and area from this object, so the intent must
        // carry it there.
        jiuzhenren = (CustomerRelationshipDetails) getIntent().getSerializableExtra("object");
        //如果是门诊预约 label进来
        if (mode == MODE_make_an_appointment) {
            titile.setText("预约时间");
            // doctorLevel is read only in appointment mode, as the fifth argument of
            // timeslotbycustomer.
            doctorLevel = getIntent().getStringExtra("doctorLevel");
        }
        if (mode == MODE_expert) {
            titile.setText("预约时间");
        }
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        //直接传本地时间
        datatime = new DateTime();
        maxDatatime = datatime.plusDays(6);
        // Parts are joined without zero padding, so the fifth day of the third month shows its
        // month as 3 and its day as 5.
        tvTime.setText(datatime.getYear() + "-" + datatime.getMonthOfYear() + "-" + datatime.getDayOfMonth());
        // The calendar button starts hidden; its click would still reach showCalendar through
        // onViewClicked.
        tvImageCheck.setVisibility(View.GONE);
        tvImageCheck.setBackgroundResource(R.drawable.icon_calendar);
        // Every period header and grid starts hidden; recive shows only those that receive slots.
        tvAm.setVisibility(View.GONE);
        tvPm.setVisibility(View.GONE);
        tvWm.setVisibility(View.GONE);
        gvAm.setVisibility(View.GONE);
        gvPm.setVisibility(View.GONE);
        gvWm.setVisibility(View.GONE);
        request();

    }

    private String doctorId;
    private CustomerRelationshipDetails jiuzhenren;
    private String doctorLevel;

    private void showCalendar() {
        try {
            // The picker itself spans now to now plus 365 days; onDateSet narrows that to the open
            // window.
            DateScrollerDialog dialog = new DateScrollerDialog.Builder()
                    .setType(Type.YEAR_MONTH_DAY)
                    .setTitleStringId("")
                    .setMinMilliseconds(System.currentTimeMillis())
                    .setMaxMilliseconds(System.currentTimeMillis() + HUNDRED_YEARS)
                    .setCurMilliseconds(mLastTime)
                    .setCallback(mOnDateSetListener)
                    .build();

            // isAdded stops the same picker fragment from being shown twice.
            if (dialog != null && !dialog.isAdded()) {
                dialog.show(getSupportFragmentManager(), "year_month");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    private OnDateSetListener mOnDateSetListener = new OnDateSetListener() {

        @Override
        public void onDateSet(DateScrollerDialog timePickerView, long milliseconds) {
            try {
                // 保存最后一次选择的时间
                mLastTime = milliseconds;
                DateTime dateTime = new DateTime(milliseconds);
                //时间选择在现在之前
                if (dateTime.toDate().before(new DateTime().plusDays(-1).toDate())) {
                    ToastHelper.show("请在开放时间内预约医生咨询");
                } else if (dateTime.toDate().after(maxDatatime.toDate())) {
                    ToastHelper.show("请在开放时间内预约医生咨询");
                } else {
                    // Only an accepted date replaces datatime, updates the label and reloads the
                    // slots; a rejected one leaves the shown date alone.
                    datatime = dateTime;
                    tvTime.setText(datatime.getYear() + "-" + datatime.getMonthOfYear() + "-" + datatime.getDayOfMonth());
                    request();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onDateSetByOrder(DateScrollerDialogByOrder timePickerView, long milliseconds) {
        }
    };

    @OnClick({R.id.rl_arrow_left, R.id.rl_arrow_right,R.id.action_back, R.id.tv_image_check})
    @Override
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_arrow_left:
                // Steps back a day; if that lands more than one day before now, the step is undone
                // and a toast shown. The request then reloads the unchanged date.
                datatime = datatime.plusDays(-1);
                if (datatime.toDate().before(new DateTime().plusDays(-1).toDate())) {
                    //如果当前时间在现在之前请在开放时间
                    datatime = datatime.plusDays(1);
                    ToastHelper.show("请在开放时间内预约医生咨询");
                }
                tvTime.setText(datatime.getYear() + "-" + datatime.getMonthOfYear() + "-" + datatime.getDayOfMonth());
                request();
                break;
            case R.id.rl_arrow_right:
                // Unlike the calendar, the right arrow has no upper bound, so repeated taps can
                // pass maxDatatime.
                datatime = datatime.plusDays(1);
                tvTime.setText(datatime.getYear() + "-" + datatime.getMonthOfYear() + "-" + datatime.getDayOfMonth());
                request();
                break;
            case R.id.action_back:
                finish();
                break;
            case R.id.tv_image_check:
                showCalendar();
                break;
        }
    }



    /**
     * Both request modes use the tag "timeslotbycustomer", so this one receiver handles either
     * response; bean.timeSlot is read without a null check.
     */
    @Receive("timeslotbycustomer")
    public void recive(TimeslotByCustomerBean bean) {
        // A period is shown only when its list is non-empty for this date.
        tvAm.setVisibility(View.GONE); gvAm.setVisibility(View.GONE);
        tvPm.setVisibility(View.GONE); gvPm.setVisibility(View.GONE);
        tvWm.setVisibility(View.GONE); gvWm.setVisibility(View.GONE);
        if (bean.timeSlot.am != null && !bean.timeSlot.am.isEmpty()) {
            tvAm.setVisibility(View.VISIBLE);
            gvAm.setVisibility(View.VISIBLE);
            amAdapter = new TimeAdapter(bean.timeSlot.am);
            gvAm.setAdapter(amAdapter);
        }
        if (bean.timeSlot.pm != null && !bean.timeSlot.pm.isEmpty()) {
            tvPm.setVisibility(View.VISIBLE);
            gvPm.setVisibility(View.VISIBLE);
            pmAdapter = new TimeAdapter(bean.timeSlot.pm);
            gvPm.setAdapter(pmAdapter);
        }
        // The night list feeds the views named wm.
        if (bean.timeSlot.night != null && !bean.timeSlot.night.isEmpty()) {
            tvWm.setVisibility(View.VISIBLE);
            gvWm.setVisibility(View.VISIBLE);
            wmAdapter = new TimeAdapter(bean.timeSlot.night);
            gvWm.setAdapter(wmAdapter);
        }

    }

    /**
     * 请求所选日期的可预约时间段
     */
    private void request() {
        // The tag given to AsHttp.transformer matches the @Receive tag on recive, which is how the
        // response reaches it. GifDialog.loadIngDialog is composed first, with this activity as
        // context.
        if (mode == MODE_make_an_appointment) {
            Api.service()
                    .timeslotbycustomer(String.valueOf(sex), jiuzhenren.city, jiuzhenren.area, FormatUtils.returnYMD(datatime), doctorLevel, "")
                    .compose(GifDialog.loadIngDialog(this))
                    .compose(AsHttp.transformer("timeslotbycustomer"));
        }
        if (mode == MODE_expert) {
            Api.service()
                    .timeslotbvid(doctorId, FormatUtils.returnYMD(datatime), "")
                    .compose(GifDialog.loadIngDialog(this))
                    .compose(AsHttp.transformer("timeslotbycustomer"));
        }

    }

    /**
     * 关闭该页面
     */
    @Receive("CLOSE_APPOINTMENT_AND_GOTO_ORDERLIST")
    public void close() {
        finish();
    }

    /**
     * Adapter for one period's slot list; getCount needs a non-null list, which recive ensures by
     * building adapters only for non-empty lists.
     */
    public class TimeAdapter extends BaseAdapter {
        List<TimeslotByCustomerBean.TimeItem> timeItems;

        public TimeAdapter(List<TimeslotByCustomerBean.TimeItem> datas) {
            timeItems = datas;
        }

        @Override
        public int getCount() {
            return timeItems.size();
        }

        @Override
        public Object getItem(int i) {
            return timeItems.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // Position parity picks the layout: 0, 2, 4 use the left item and 1, 3 the right. A
            // new view is inflated on every call, so the recycled view is never reused.
            if (i % 2 == 0) {
                view = getLayoutInflater().inflate(R.layout.item_time_pick_left, null);
            } else {
                view = getLayoutInflater().inflate(R.layout.item_time_pick_right, null);
            }
            TextView tv_time = (TextView) view.findViewById(R.id.tv_time);
            TimeslotByCustomerBean.TimeItem timeItem = timeItems.get(i);
            tv_time.setText(timeItem.start_time + "  -  " + timeItem.end_time);
            // Full slots get the filled gray shape, open ones the outlined shape.
            if (timeItem.disabled) {
                tv_time.setBackgroundResource(R.drawable.shape_round_gray_noline_r15);
            } else {
                tv_time.setBackgroundResource(R.drawable.shape_round_gray_line_empty_r15);
            }
            // The position is stored in the tag so the shared click logic can fetch the right item
            // from timeItems.
            view.setTag(i);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int i = (int) v.getTag();
                    TimeslotByCustomerBean.TimeItem timeItem = timeItems.get(i);
                    if (timeItem.disabled) {
                        // A full slot only shows a message; nothing is saved and the screen stays
                        // open.
                        D.show("该时间段已约满,请重新选择上门时间");
                    } else {
                        DateTimeSlot timer = new DateTimeSlot();
                        timer.datatime = datatime;
                        timer.timeItem = timeItem;
                        // 将选择的时间保存到缓存的订单中
                        DownOrderBean downOrderBean = DataShare.getSerializableObject(DownOrderBean.class);
                        if (downOrderBean == null) {
                            downOrderBean = new DownOrderBean();
                            downOrderBean.timer = timer;
                            DataShare.saveSerializableObject(downOrderBean);
                        } else {
                            downOrderBean.timer = timer;
                            DataShare.saveSerializableObject(downOrderBean);
                        }


                        // The event name depends on mode, so only the matching listener gets the
                        // slot before this screen closes.
                        if (mode == MODE_make_an_appointment) {
                            Apollo.emit("send_timesolt_make_an_appointment", timer);
                            finish();
                        }
                        if (mode == MODE_expert) {
                            Apollo.emit("send_times_expert", timer);
                            finish();
                        }

                    }
                }
            });
            return view;
        }
    }

}
