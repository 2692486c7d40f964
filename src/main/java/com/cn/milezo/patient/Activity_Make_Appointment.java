/*
 * Books an appointment. The user picks a preferred doctor sex and a doctor level from a
 * server-loaded list, picks a time slot on another screen, then submits a multipart order and
 * moves on to payment. Each choice is saved into a DownOrderBean in DataShare as soon as it is
 * made. afterOnCreate reads that bean back before the level list is drawn. Replies for the system
 * text, the real-name check and the chosen slot arrive through @Receive methods keyed by string
 * tags. Submitting needs a level, a slot and the system text. When real-name checking is on and
 * the user is not verified, an ID-card dialog opens instead.
 */
package com.cn.milezo.patient;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.milezo.patient.base.BaseLangActivity;
import com.cn.milezo.patient.bean.CustomerBean;
import com.cn.milezo.patient.bean.CustomerRelationshipDetails;
import com.cn.milezo.patient.bean.DateTimeSlot;
import com.cn.milezo.patient.bean.DoctorSettingBean;
import com.cn.milezo.patient.bean.DownOrderBean;
import com.cn.milezo.patient.bean.RegisterUserBean;
import com.cn.milezo.patient.bean.ReservationFormOrder;
import com.cn.milezo.patient.bean.SystemText;
import com.cn.milezo.patient.dialog.GifDialog;
import com.cn.milezo.patient.value.Api;
import com.cn.milezo.patient.value.FormatUtils;
import com.lorsalix.apollo.core.annotations.Receive;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

import org.jaltafen.utils.base.LayoutId;
import org.jaltafen.utils.http.AsHttp;
import org.jaltafen.utils.log.D;
import org.jaltafen.utils.share.DataShare;

import umeng.UMengEventTools;

@LayoutId(R.layout.activity_make_appointment)
public class Activity_Make_Appointment extends BaseLangActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.titile)
    TextView titile;
    @BindView(R.id.txt_right)
    TextView txtRight;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.iv_ck_boy)
    View ivCkBoy;
    @BindView(R.id.iv_ck_girl)
    View ivCkGirl;
    @BindView(R.id.iv_douxing)
    View ivCkDouxing;
    @BindView(R.id.label_sex)
    TextView labelSex;
    @BindView(R.id.lv_config)
    ListView lvConfig;
    @BindView(R.id.tv_image_check)
    ImageView tvImageCheck;
    @BindView(R.id.tv_title_check)
    TextView tvTitleCheck;
    @BindView(R.id.action_back)
    RelativeLayout actionBack;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    private DoctorConfgiAdapter adapter;
    private DateTimeSlot timeSlot;

    /**
     * Receives the slot sent under this tag and stores it for createOrder. It is shown as
     * year-month-day followed by the slot's start and end times; month and day are plain ints, so
     * they are not zero-padded.
     */
    @Receive("send_timesolt_make_an_appointment")
    public void receive(DateTimeSlot timeSlot) {
        this.timeSlot = timeSlot;
        tv_time.setText(timeSlot.datatime.getYear() + "-" + timeSlot.datatime.getMonthOfYear() + "-" + timeSlot.datatime.getDayOfMonth() + " "
                + timeSlot.timeItem.start_time + "-" + timeSlot.timeItem.end_time);
    }

    /**
     * Read from the intent extra "object". When it is null, the order is placed under the
     * logged-in user's own id.
     */
    private CustomerRelationshipDetails jiuzhenren;
    private String subId;
    /**
     * The empty default is replaced by the intent extra, which may be null. createOrder adds the
     * images part only when this is non-empty.
     */
    private String image = "";
    private String desc;
    @OnClick({R.id.tv_time, R.id.tv_submit, R.id.ll_douxing, R.id.ll_girl, R.id.ll_boy, R.id.action_back})
    public void onViewClicked(View view) {

        // The tv_time and tv_submit cases return early. Each sex option sets sex, shows only its
        // own check mark and saves the choice immediately.
        switch (view.getId()) {
            case R.id.tv_time:
                // adapter.list.get throws while the level list is still empty or index is out of
                // range. The catch leaves occupation null, so the prompt below is shown instead.
                DoctorSettingBean.Occupation occupation = null;
                try {
                    occupation = adapter.list.get(adapter.index);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if(occupation==null){
                    D.show("请选择医生等级");
                    return;
                }
                // Passes the occupation's own index field as the level argument, not its position
                // in the list.
                IntentUtils.goto_Activity_TimeOfAppointment(this,
                        Activity_TimeOfAppointment.MODE_make_an_appointment,
                        jiuzhenren,
                        sex,occupation.index+"","");
                return;
            case R.id.tv_submit:
                createOrder();
                return;
            case R.id.ll_douxing:
                sex =0;
                ivCkGirl.setVisibility(View.GONE);
                ivCkBoy.setVisibility(View.GONE);
                ivCkDouxing.setVisibility(View.VISIBLE);
                save_doctor_sex(sex);
                break;
            case R.id.ll_girl:
                sex = 2;
                ivCkGirl.setVisibility(View.VISIBLE);
                ivCkBoy.setVisibility(View.GONE);
                ivCkDouxing.setVisibility(View.GONE);
                save_doctor_sex(sex);
                break;
            case R.id.ll_boy:
                sex = 1;
                ivCkGirl.setVisibility(View.GONE);
                ivCkBoy.setVisibility(View.VISIBLE);
                ivCkDouxing.setVisibility(View.GONE);

                save_doctor_sex(sex);
                break;
            case R.id.action_back:
                finish();
                break;
        }
    }

    /**
     * The checks run in this order and each one stops the submit: level chosen, slot chosen,
     * system text loaded, real-name status. A missing system text returns with no message, so a
     * tap before that reply arrives does nothing.
     */
    private void createOrder() {
        DoctorSettingBean.Occupation occupation = null;
        try {
            occupation = adapter.list.get(adapter.index);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if(occupation==null){
            D.show("请选择医生等级");
            return;
        }
        if (timeSlot == null) {
            D.show("请选择您的预约时间");
            return;
        }
        if(systemText==null||systemText.identity_on_off==null){
            return;
        }
        // An element 1 equal to "1" turns the real-name requirement on. Any isRealName other than
        // 1 then opens the ID-card dialog instead of ordering.
        if("1".equals(systemText.identity_on_off.get(1)) && user.isRealName != 1){
            RealName();
            return;
        }
        MultipartBody.Builder builer=new MultipartBody.Builder();
        builer.setType(MultipartBody.FORM);
        builer.addFormDataPart("parentId",user._id);
        if(!TextUtils.isEmpty(image)){
            builer.addFormDataPart("images", image);
        }
        // The order is for the person passed in the intent, or for the user when none was given.
        builer.addFormDataPart("subId", jiuzhenren==null?user._id:jiuzhenren._id);
        builer.addFormDataPart("descriptions", desc);
        builer.addFormDataPart("doctorSex", sex + "");
        builer.addFormDataPart("doctorLevel", occupation.index + "");

        // Date and slot index both come from timeSlot, the value last shown in tv_time.
        builer.addFormDataPart("serverDate", FormatUtils.returnYMD(timeSlot.datatime));
        builer.addFormDataPart("timeSlot", timeSlot.timeItem.index + "");

        builer.addFormDataPart("step","2");
        builer.addFormDataPart("doctorId", "");

        MultipartBody body=builer.build();
        // The loading dialog is hidden in onNext or onError. onSubscribe and onComplete do
        // nothing.
        showDialog();
        Api.service().createCollectiondoctor(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ReservationFormOrder>() {
                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull ReservationFormOrder o) {
                        hideDialog();
                        UMengEventTools.order1Success();
                        // On success, opens payment with the new order number, and that number is
                        // also saved into the stored DownOrderBean.
                        IntentUtils.goto_Activity_Order_Pay(Activity_Make_Appointment.this,o.number,"1","0");
                        save_doctor_number(o.number);
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                        hideDialog();
                        D.show(e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    RegisterUserBean user;
    @Override
    public void afterOnCreate(@Nullable Bundle savedInstanceState) {
        // systemText is requested first because its reply decides whether real-name checking
        // applies. The user read below may later be replaced by a "refresh_user" event.
        systemText();
        user = DataShare.getSerializableObject(RegisterUserBean.class);
        jiuzhenren = (CustomerRelationshipDetails) getIntent().getSerializableExtra("object");
        subId = getIntent().getStringExtra("subId");
        image = getIntent().getStringExtra("image");
        desc = getIntent().getStringExtra("desc");
        UMengEventTools.seeDoctor2();
        adapter = new DoctorConfgiAdapter();
        lvConfig.setAdapter(adapter);

        // Restores the previous choices. With no saved bean, the boy and girl marks are hidden and
        // the third mark keeps its layout state. Otherwise doctorSex 1 or 2 selects that option,
        // and any other value falls to sex 0.
        downOrderBean= DataShare.getSerializableObject(DownOrderBean.class);
        if(downOrderBean==null){
            ivCkBoy.setVisibility(View.GONE);
            ivCkGirl.setVisibility(View.GONE);
        }else{
            switch (downOrderBean.doctorSex){
                default:
                    sex=0;
                    ivCkBoy.setVisibility(View.GONE);
                    ivCkGirl.setVisibility(View.GONE);
                    ivCkDouxing.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    sex=1;
                    ivCkGirl.setVisibility(View.GONE);
                    ivCkBoy.setVisibility(View.VISIBLE);
                    ivCkDouxing.setVisibility(View.GONE);
                    break;
                case 2:
                    sex=2;
                    ivCkGirl.setVisibility(View.VISIBLE);
                    ivCkBoy.setVisibility(View.GONE);
                    ivCkDouxing.setVisibility(View.GONE);
                    break;
            }
            // A saved slot is reused, so a returning user can submit without picking a time again.
            if(downOrderBean.timer!=null){
                timeSlot=downOrderBean.timer;
                tv_time.setText(timeSlot.datatime.getYear() + "-" + timeSlot.datatime.getMonthOfYear() + "-" + timeSlot.datatime.getDayOfMonth() + " "
                        + timeSlot.timeItem.start_time + "-" + timeSlot.timeItem.end_time);

            }
        }
        // The level list loads last. Until it arrives the adapter is empty, so both tv_time and
        // submit show the level prompt.
        requestConfig();
    }

    public void systemText(){
        Api.service().systemText(1).compose(AsHttp.<SystemText>transformer("systemText"));
    }
    SystemText systemText;
    /**
     * Stores the text for createOrder's real-name check. The title comes from
     * create_door_appointment, with a fixed fallback title when the text is null.
     */
    @Receive("systemText")
    public void onReceive_sys(SystemText systemText) {
        this.systemText=systemText;
        if(systemText!=null){
            titile.setText(systemText.create_door_appointment.title);
        }else{
            titile.setText("预约上门咨询");
        }
    }

    /**
     * Fetches the level list with argument "1". Each reply replaces the adapter's contents, and an
     * error is only passed to D.show.
     */
    public void requestConfig() {
        Api.service().doctorSetting("1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DoctorSettingBean>() {
                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull DoctorSettingBean doctorSettingBean) {
                        adapter.list.clear();
                        adapter.list.addAll(doctorSettingBean.occupation);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                        D.show(e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Single-choice list of doctor levels. index is the checked row position, read by tv_time and
     * createOrder. temp records whether the user has tapped a row yet, with -1 meaning not yet.
     */
    public class DoctorConfgiAdapter extends BaseAdapter{
        public List<DoctorSettingBean.Occupation> list = new ArrayList<>();
        public int index=0;
        int temp = -1;
        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int i) {
            return list.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View convertView, ViewGroup viewGroup) {
            convertView = convertView != null ? convertView : getLayoutInflater().inflate(R.layout.item_doctorconfig_checkbox, null);
            TextView tv_content=(TextView)convertView.findViewById(R.id.tv_content);
            View rl_checkbox=(View)convertView.findViewById(R.id.rl_checkbox);
            ImageView iv_check=(ImageView)convertView.findViewById(R.id.iv_checkbox);
            DoctorSettingBean.Occupation occupation = list.get(i);
            tv_content.setText(occupation.name+"("+occupation.price+"元/次)");
            // Until the first tap, every redraw resets index to the saved doctorLevel. Example:
            // with a saved level of 2 and four rows, row 2 is checked. Tapping row 0 sets temp to
            // 1 and index to 0, and later redraws keep 0.
            if(downOrderBean!=null && temp==-1){
                index=downOrderBean.doctorLevel;
            }
            if (index == i) {
                iv_check.setVisibility(View.VISIBLE);
            } else {
                iv_check.setVisibility(View.GONE);
            }
            // The row position is stored as the tag, so the listener reads which row was tapped
            // even when the view has been recycled for another position.
            convertView.setTag(i);
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    temp = 1;
                    try {
                        // Saves the position as doctorLevel, the value restored into index on the
                        // next opening, then redraws to move the check mark.
                        int tag = (int) view.getTag();
                        index = tag;
                        save_doctor_level(index);
                        notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });
            return convertView;
        }
    }

    /**
     * Shows a bottom-sheet dialog with an ID-card field. An empty field only shows a prompt.
     * Otherwise the number is sent behind a loading dialog, and the outcome comes back under
     * "real_name" to onReceive2.
     */
    public void RealName() {
        View content_view = getLayoutInflater().inflate(R.layout.dialog_idcard, null);
        dialog_IdCard = new Dialog(this, R.style.Theme_Design_BottomSheetDialog);
        dialog_IdCard.show();
        dialog_IdCard.setContentView(content_view);
        LinearLayout lay_commit = (LinearLayout) content_view.findViewById(R.id.lay_commit);
        edit_idCard = (EditText) content_view.findViewById(R.id.edit_idCard);
        lay_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (edit_idCard.getText().toString().equals("")) {
                    D.show("请输入身份证号");
                } else {
                    Api.service().setrealname(DataShare.getSerializableObject(RegisterUserBean.class)._id, edit_idCard.getText().toString())
                            .compose(GifDialog.loadIngDialog(Activity_Make_Appointment.this))
                            .compose(AsHttp.transformer("real_name"));
                }
            }
        });
    }

    Dialog dialog_IdCard;
    EditText edit_idCard;
    /**
     * A Throwable means the request failed, and the dialog stays open. Otherwise the dialog closes
     * and customer_info is fetched. Its isRealName is copied into user and saved, so the next
     * submit can pass the check.
     */
    @Receive("real_name")
    public void onReceive2(Object o) {
        if (o instanceof Throwable) {
            D.show(o.toString());
        } else {
            if (dialog_IdCard != null) {
                dialog_IdCard.dismiss();
            }
            Api.service().customer_info(user._id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<CustomerBean>() {
                        @Override
                        public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {

                        }

                        @Override
                        public void onNext(@io.reactivex.annotations.NonNull CustomerBean registerUserBean) {
                            user.isRealName = registerUserBean.isRealName;
                            DataShare.saveSerializableObject(user);
                            hintKbTwo();
                        }

                        @Override
                        public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                            D.show(e.toString());
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }


    /**
     * Keeps user in step with updates sent under "refresh_user". createOrder reads its ids and
     * real-name flag from here.
     */
    @Receive("refresh_user")
    public void onReceive3(RegisterUserBean user) {
        this.user = user;
    }
    @Receive("CLOSE_APPOINTMENT_AND_GOTO_ORDERLIST")
    public void close(){
        finish();
    }
    /**
     * Read-modify-write of the stored DownOrderBean, creating one when none exists.
     * save_doctor_level and save_doctor_number follow the same pattern for their own field. All
     * three change only the stored copy, not the downOrderBean field loaded in afterOnCreate.
     */
    public void save_doctor_sex(int sex) {
        DownOrderBean downOrderBean= DataShare.getSerializableObject(DownOrderBean.class);
        if(downOrderBean==null){
            downOrderBean=new DownOrderBean();
            downOrderBean.doctorSex=sex;
            DataShare.saveSerializableObject(downOrderBean);
        }else{
            downOrderBean.doctorSex=sex;
            DataShare.saveSerializableObject(downOrderBean);
        }
    }

    public void save_doctor_level(int level) {
        DownOrderBean downOrderBean= DataShare.getSerializableObject(DownOrderBean.class);
        if(downOrderBean==null){
            downOrderBean=new DownOrderBean();
            downOrderBean.doctorLevel=level;
            DataShare.saveSerializableObject(downOrderBean);
        }else{
            downOrderBean.doctorLevel=level;
            DataShare.saveSerializableObject(downOrderBean);
        }
    }
    public void save_doctor_number(String number) {
        DownOrderBean downOrderBean= DataShare.getSerializableObject(DownOrderBean.class);
        if(downOrderBean==null){
            downOrderBean=new DownOrderBean();
            downOrderBean.number=number;
            DataShare.saveSerializableObject(downOrderBean);
        }else{
            downOrderBean.number=number;
            DataShare.saveSerializableObject(downOrderBean);
        }
    }

    /**
     * Sex preference sent as doctorSex: 0 for the ll_douxing option, 1 for ll_boy and 2 for
     * ll_girl.
     */
    private int sex = 0;
    /**
     * Loaded once in afterOnCreate. The adapter reads its doctorLevel while temp is still -1.
     */
    DownOrderBean downOrderBean;
}
