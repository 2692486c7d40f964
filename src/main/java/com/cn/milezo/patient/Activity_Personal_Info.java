/*
 * Shows and edits the profile of either the signed-in account or one of its sub-accounts, chosen
 * by the "type" and "id" intent extras read at creation. Profile data, photo uploads, field
 * changes and system settings are requested through Api.service() calls composed with
 * AsHttp.transformer under a string tag, and the @Receive methods carrying the same tags fill the
 * views or show errors. Each edit (sex, birthday, marriage and children, photo, real-name ID)
 * opens a bottom dialog or picker, sends one change request, and updates the visible row itself.
 * The fields type, bean/subBean, sexType and isRealName are shared between these handlers, so most
 * actions do nothing until the matching profile bean has arrived.
 */
package com.cn.milezo.patient;

import android.app.Dialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.milezo.patient.base.BaseLangActivity;
import com.cn.milezo.patient.bean.ChangeInfoBean;
import com.cn.milezo.patient.bean.CustomerBean;
import com.cn.milezo.patient.bean.CustomerRelationshipDetails;
import com.cn.milezo.patient.bean.RegisterUserBean;
import com.cn.milezo.patient.bean.SystemText;
import com.cn.milezo.patient.bean.UpImageHeadBean;
import com.cn.milezo.patient.dialog.GifDialog;
import com.cn.milezo.patient.dialog.JpushSelectDialog;
import com.cn.milezo.patient.tool.ImageLoadTools;
import com.cn.milezo.patient.tool.SelectPhotoDialog;
import com.cn.milezo.patient.value.Api;
import com.google.gson.Gson;
import com.lorsalix.apollo.core.Apollo;
import com.lorsalix.apollo.core.annotations.Receive;
import com.weigan.loopview.LoopView;
import com.weigan.loopview.OnItemSelectedListener;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.jaltafen.utils.base.LayoutId;
import org.jaltafen.utils.http.AsHttp;
import org.jaltafen.utils.http.SuchObsever;
import org.jaltafen.utils.log.D;
import org.jaltafen.utils.share.DataShare;
import org.wangchenlong.datescroller.widget.DateScrollerDialog;
import org.wangchenlong.datescroller.widget.DateScrollerDialogByOrder;
import org.wangchenlong.datescroller.widget.data.Type;
import org.wangchenlong.datescroller.widget.listener.OnDateSetListener;

@LayoutId(R.layout.activity_personal_info)
public class Activity_Personal_Info extends BaseLangActivity {

    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_right)
    TextView txtRight;
    @BindView(R.id.txt_back)
    TextView txtBack;
    @BindView(R.id.img_user)
    CircleImageView imgUser;
    @BindView(R.id.lay_name)
    LinearLayout layName;
    @BindView(R.id.lay_phone)
    LinearLayout layPhone;
    @BindView(R.id.lay_sex)
    LinearLayout laySex;
    @BindView(R.id.lay_birth)
    LinearLayout layBirth;
    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.txt_sex)
    TextView txtSex;
    @BindView(R.id.txt_phone)
    TextView txtPhone;
    @BindView(R.id.txt_birth)
    TextView txtBirth;
    @BindView(R.id.lay_address)
    LinearLayout layAddress;
    @BindView(R.id.txt_city)
    TextView txtCity;
    @BindView(R.id.txt_delete)
    TextView txtDelete;
    @BindView(R.id.img_name)
    ImageView imgName;
    @BindView(R.id.img_arrow)
    ImageView imgArrow;
    @BindView(R.id.lay_isMarry)
    LinearLayout layIsMarry;
    @BindView(R.id.txt_marry)
    TextView txtMarry;
    @BindView(R.id.txt_pregnant)
    TextView txtPregnant;
    @BindView(R.id.lay_IdCard)
    LinearLayout layIdCard;
    @BindView(R.id.txt_IdCard)
    TextView txtIdCard;
    @BindView(R.id.img_id)
    ImageView imgId;
    /**
     * Formats a picked birthday for the change request; sf1 below formats the same instant with
     * dashes for display, so one day is sent as "yyyy/MM/dd" and shown as "yyyy-MM-dd".
     */
    private SimpleDateFormat sf = new SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH);
    private SimpleDateFormat sf1 = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
    /**
     * Start position of the birthday picker; starts at the current time and is overwritten by each
     * confirmed pick, so the picker reopens on the last chosen day.
     */
    private long mLastTime = System.currentTimeMillis();
    /**
     * Lower bound span for the birthday picker: 100 × 365 days in milliseconds, 3,153,600,000,000,
     * which is beyond int range, so the first factor is cast to long before multiplying; leap days
     * are not counted.
     */
    private static final long HUNDRED_YEARS = (long) 100 * 365 * 24 * 60 * 60 * 1000L;

    /**
     * Reads the extras and splits into the two modes; "type" must be a numeric string or parseInt
     * throws, 1 means the account's own profile and any other value a sub-account identified by
     * "id".
     */
    @Override
    public void afterOnCreate(@Nullable Bundle savedInstanceState) {
        txtTitle.setText("个人信息");
       // Loads the system settings that lay_IdCard later checks before allowing the ID card to be
       // entered.
       systemText();
        putType = getIntent().getStringExtra("type");
        subId = getIntent().getStringExtra("id");
        type = Integer.parseInt(putType);
        // The own profile hides the address row and the delete action; only the sub-account mode
        // wires them up, both guarded on subBean having arrived.
        if(type == 1){
            refreshUI();
            layAddress.setVisibility(View.GONE);
            txtDelete.setVisibility(View.GONE);
        }else{
            subUI();
            layAddress.setVisibility(View.VISIBLE);
            layAddress.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(subBean !=null){
                        IntentUtils.goto_Add_Address(Activity_Personal_Info.this,"1",subBean);
                    }
                }
            });
            txtDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(subBean !=null){
                        JpushSelectDialog dialog = new JpushSelectDialog(Activity_Personal_Info.this);
                        dialog.setTitle("温馨提示");
                        dialog.setContent("是否从子账户中删除"+subBean.name);
                        // The labels are placed so that the button carrying "删除" is the cancel
                        // button, which is why the deletion call sits in setCancelClick and the
                        // submit button only closes the dialog.
                        dialog.setCancelText("删除");
                        dialog.setSubmitText("取消");
                        dialog.setSubmitClick(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                try {
                                    dialog.dismiss();

                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                            }
                        });
                        dialog.setCancelClick(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                // Deletes the relationship between the stored account id and the
                                // shown sub-account, on the io scheduler with results on the main
                                // thread; the first emitted value closes this screen, and an error
                                // is only shown as a message.
                                Api.service().customerrelationshipDelete(DataShare.getSerializableObject(RegisterUserBean.class)._id,
                                        subBean._id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new Observer() {
                                            @Override
                                            public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {

                                            }

                                            @Override
                                            public void onNext(@io.reactivex.annotations.NonNull Object o) {
                                                finish();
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
                        });
                    }
                }
            });

        }
    }

    /**
     * Closes the screen and then applies the shared exit transition from IntentUtils.anims.
     */
    @OnClick(R.id.txt_back)
    public void txt_back(View v) {
        finish();
        IntentUtils.anims(this);
    }

    /**
     * Raw "type" extra; onResume checks it is non-null before using the parsed type below.
     */
    String putType;
    int type;
    String subId;

    /**
     * Latest profile received for the own account (bean) or the sub-account (subBean); null until
     * the matching receiver runs, and the handlers that need them return early while null.
     */
    CustomerBean bean;
    CustomerRelationshipDetails subBean;

    @OnClick(R.id.img_user)
    public void img_icon(View v) {
        iconUpload(v);
    }

    @OnClick(R.id.lay_isMarry)
    public void lay_isMarry(View v) {
        showDialog(v);
    }

    @OnClick(R.id.lay_phone)
    public void lay_phone(View v) {
        createPhone(v);
    }

    /**
     * Opens the ID card entry only when the shown profile has loaded, the settings from
     * systemText() have arrived, their fifth identity_on_off entry equals "1", and the profile is
     * not already real-named (isRealName other than 1).
     */
    @OnClick(R.id.lay_IdCard)
    public void lay_IdCard(View v) {
        if(type == 1){
            if(bean == null) return;
            isRealName = bean.isRealName;
        }else{
            if(subBean == null) return;
            isRealName = subBean.isRealName;
        }
        if(systemText != null){
            if(systemText.identity_on_off != null){
                if("1".equals(systemText.identity_on_off.get(4))){
                    if(1 != isRealName){
                        modifyIdCard(v);
                    }
                }
            }
        }
    }

    /**
     * Real-name flag copied from the current bean by lay_IdCard and createPhone; 0 is treated as
     * not verified by the ID card path in createPhone.
     */
    int isRealName;
    /**
     * Requests the own account's profile under the "customer_info" tag, the tag of the
     * CustomerBean and Exception receivers below.
     */
    public void refreshUI() {
        Api.service().customer_info(DataShare.getSerializableObject(RegisterUserBean.class)._id)
                .compose(AsHttp.transformer("customer_info"));
    }

    /**
     * Requests the sub-account's profile under the "sub_info" tag, handled by the
     * CustomerRelationshipDetails receiver; also called from onResume so the data is reloaded each
     * time the screen returns.
     */
    public void subUI() {
        Api.service().customerrelationshipView(DataShare.getSerializableObject(RegisterUserBean.class)._id,
                subId).compose(AsHttp.transformer("sub_info"));
    }

    /**
     * Camera and album results are treated alike: only the first file of a non-empty list is
     * uploaded, and an empty or null list uploads nothing.
     */
    public void iconUpload(View v) {
       SelectPhotoDialog photo = new SelectPhotoDialog(this, true, new SelectPhotoDialog.SelectPhotoListen() {
            @Override
            public void onSelectCamera(List<File> files) {
                if(files != null && !files.isEmpty()) {
                    upImageLoad(files.get(0));
                }
            }

            @Override
            public void onSelectAlbum(List<File> files) {
                if( files != null && ! files.isEmpty()) {
                    upImageLoad(files.get(0));
                }
            }
        });
    }

    /**
     * Builds a multipart form with the target id and the image file as the "picture" part, then
     * sends it with subId and the file name; the request goes through the GifDialog loading
     * wrapper before the "up_image_head" tag.
     */
    public void upImageLoad(File file) {
        MultipartBody.Builder build = new MultipartBody.Builder();
        build.setType(MultipartBody.FORM);
        build.addFormDataPart("id", subId);
        build.addFormDataPart("picture",file.getName(),RequestBody.create(MediaType.parse("image/*"),file));
          MultipartBody requestBody = build.build();
        Api.service().Upload_Image_head(subId, file.getName(),requestBody).compose(GifDialog.loadIngDialog(this))
                .compose(AsHttp.transformer("up_image_head"));
    }

    /**
     * Upload succeeded: shows the returned picture, stores it for the own account only, and emits
     * "refresh_my" so other listeners on that tag can reload.
     */
    @Receive("up_image_head")
    public void onReceive(UpImageHeadBean upImageHead) {
        ImageLoadTools.displayCircleImageView(upImageHead.picture, imgUser);
        if(type == 1){
            DataShare.put("", upImageHead.picture);
        }
        Apollo.emit("refresh_my");
    }
    @Receive("up_image_head")
    public void onReceive(Exception ex) {
        D.show(ex.toString());
    }

    /**
     * Fills every row from a sub-account profile and keeps it in subBean for later edits; sexType
     * is set so the sex dialog opens with the current choice (1 for sex 1, otherwise 2).
     */
    @Receive("sub_info")
    public void onReceive1(CustomerRelationshipDetails customerBean) {
        subBean = customerBean;
        sexType = customerBean.sex == 1 ? 1 : 2;
        txtName.setText("" + customerBean.name);
        txtPhone.setText("" + customerBean.mobile);
        // The sub-account address adds houseNumber after the street address; the own profile in
        // the other receiver stops at address.
        txtCity.setText(customerBean.province + customerBean.city + customerBean.area + customerBean.address+customerBean.houseNumber);
        txtBirth.setText("" + customerBean.birthday);
        ImageLoadTools.displayCircleImageView(customerBean.picture,imgUser);
        // Only unverified profiles (isRealName 0) get a tappable name row and visible edit
        // markers; verified ones show the name marker and hide the arrow and ID marker, and the
        // name row keeps no new listener.
        if (customerBean.isRealName == 0){
            imgName.setVisibility(View.INVISIBLE);
            imgArrow.setVisibility(View.VISIBLE);
            imgId.setVisibility(View.VISIBLE);
            layName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the name of whichever bean belongs to the current mode, plus subId,
                    // to the name editing screen.
                    if (type == 2){
                        IntentUtils.goto_Personal_Name(Activity_Personal_Info.this, subBean.name,subId);
                    } else {
                        IntentUtils.goto_Personal_Name(Activity_Personal_Info.this, bean.name,subId);
                    }
                }
            });
        } else {
            imgName.setVisibility(View.VISIBLE);
            imgArrow.setVisibility(View.GONE);
            imgId.setVisibility(View.GONE);
        }
        // With no picture, the avatar falls back to a background chosen by sex: user_icon for 1,
        // user_girl otherwise.
        if (customerBean.picture.equals("")) {
            if (customerBean.sex == 1) {
                imgUser.setBackgroundResource(R.drawable.user_icon);
            } else {
                imgUser.setBackgroundResource(R.drawable.user_girl);
            }
        }
        if(customerBean.sex == 1){
            txtSex.setText("男");
        }else {
            txtSex.setText("女");
        }
        // Marriage and pregnancy use 1 for the first label (已婚, 已育) and anything else for the
        // second, the same numbering showDialog sends back.
        if(customerBean.marriage == 1){
            txtMarry.setText("已婚");
        }else {
            txtMarry.setText("未婚");
        }
        if(customerBean.pregnant == 1){
            txtPregnant.setText("已育");
        } else {
            txtPregnant.setText("未育");
        }
        // Masks positions 4 to 15 inclusive of an ID longer than 15 characters: an 18-character
        // value keeps its first 4 and last 2 characters with 12 stars between; shorter values
        // leave the row unchanged.
        if(!customerBean.identity.equals("") && customerBean.identity.length()>15){
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < customerBean.identity.length(); i ++) {
                char c = customerBean.identity.charAt(i);
                if (i >=4 && i <= 15) {
                    sb.append('*');
                } else {
                    sb.append(c);
                }
            }
            txtIdCard.setText(sb.toString());
        }
    }

    /**
     * Same filling as the sub-account receiver but for the own profile, stored in bean.
     */
    @Receive("customer_info")
    public void onReceive1(CustomerBean customerBean) {
        bean = customerBean;
        sexType = customerBean.sex == 1 ? 1 : 2;
        txtName.setText("" + customerBean.name);
        txtPhone.setText("" + customerBean.mobile);
        txtCity.setText(customerBean.province + customerBean.city + customerBean.area + customerBean.address);
        txtBirth.setText("" + customerBean.birthday);
        ImageLoadTools.displayCircleImageView(customerBean.picture,imgUser);
        // Passes the fresh profile on to any listener of "customer_bean_refresh".
        Apollo.emit("customer_bean_refresh", customerBean);
        if (customerBean.isRealName == 0){
            imgName.setVisibility(View.INVISIBLE);
            imgArrow.setVisibility(View.VISIBLE);
            imgId.setVisibility(View.VISIBLE);
            layName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (type == 2){
                        IntentUtils.goto_Personal_Name(Activity_Personal_Info.this, subBean.name,subId);
                    } else {
                        IntentUtils.goto_Personal_Name(Activity_Personal_Info.this, bean.name,subId);
                    }
                }
            });
        } else {
            imgName.setVisibility(View.VISIBLE);
            imgArrow.setVisibility(View.GONE);
            imgId.setVisibility(View.GONE);
        }
        if (customerBean.picture.equals("")) {
            if (customerBean.sex == 1) {
                imgUser.setBackgroundResource(R.drawable.user_icon);
            } else {
                imgUser.setBackgroundResource(R.drawable.user_girl);
            }
        }
        if(customerBean.sex == 1){
            txtSex.setText("男");
        }else {
            txtSex.setText("女");
        }
        if(customerBean.marriage == 1){
            txtMarry.setText("已婚");
        }else {
            txtMarry.setText("未婚");
        }
        if(customerBean.pregnant == 1){
            txtPregnant.setText("已育");
        } else {
            txtPregnant.setText("未育");
        }
        if(!customerBean.identity.equals("") && customerBean.identity.length()>15){
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < customerBean.identity.length(); i ++) {
                char c = customerBean.identity.charAt(i);
                if (i >=4 && i <= 15) {
                    sb.append('*');
                } else {
                    sb.append(c);
                }
            }
            txtIdCard.setText(sb.toString());
        }
    }

    /**
     * A failed profile or sub-account change on this tag is only shown as a message.
     */
    @Receive("customer_info")
    public void onReceive1(Exception ex) {
        D.show(ex.toString());
    }

    /**
     * Applies a name change reported on "change_name" to the current bean and the name row; for
     * the own account the name is also saved under "username".
     */
    @Receive("change_name")
    public void onChange_Name(String name) {
        if(type == 1){
            if (bean != null) {
                bean.name = name;
            }
        } else {
            if (subBean != null) {
                subBean.name = name;
            }
        }
        txtName.setText(name);
        if (type == 1) {
            DataShare.put("username", name);
        }
    }

    /**
     * Shows the new number reported on "change_phone"; the beans keep their old mobile until the
     * profile is fetched again.
     */
    @Receive("change_phone")
    public void onChange_Refresh(String str_phone) {
        txtPhone.setText(str_phone);
    }

    /**
     * Selected sex in the dialog: 1 shows the male row checked, 2 the female row; seeded from each
     * received profile and kept across dialog openings.
     */
    int sexType = 1;
    @OnClick(R.id.lay_sex)
    public void lay_sex(View v) {
        gender_upload(v);

    }

    /**
     * Builds a bottom-sheet sex chooser; the dialog is shown only while the activity is not
     * finishing, then its content is set and the window sized after all listeners are attached.
     */
    public void gender_upload(View v) {
        View contentView = LayoutInflater.from(v.getContext())
                .inflate(R.layout.pop_select_gender, null);

        Dialog dialog = new Dialog(v.getContext(),R.style.Theme_Design_BottomSheetDialog);
        if(! isFinishing()){
            dialog.show();
        }
        dialog.setContentView(contentView);

        Window window = dialog.getWindow();

        TextView txt_gender_cancel = (TextView) contentView.findViewById(R.id.txt_gender_cancel);
        TextView txt_gender_confirm = (TextView) contentView.findViewById(R.id.txt_gender_confirm);
        ImageView img_gender_female = (ImageView) contentView.findViewById(R.id.img_gender_female);
        ImageView img_gender_male = (ImageView) contentView.findViewById(R.id.img_gender_male);
        LinearLayout lay_gender_male = (LinearLayout) contentView.findViewById(R.id.lay_gender_male);
        LinearLayout lay_gender_female = (LinearLayout) contentView.findViewById(R.id.lay_gender_female);
        lay_gender_female.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sexType = 2;
                img_gender_female.setBackgroundResource(R.drawable.gender_gou);
                img_gender_male.setBackgroundResource(R.drawable.gender_hui);
            }
        });
        lay_gender_male.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sexType = 1;
                img_gender_female.setBackgroundResource(R.drawable.gender_hui);
                img_gender_male.setBackgroundResource(R.drawable.gender_gou);
            }
        });
        txt_gender_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Highlights the stored sexType before the user taps, so reopening shows the last
        // confirmed or received value.
        switch (sexType){
            case 1:
                img_gender_female.setBackgroundResource(R.drawable.gender_hui);
                img_gender_male.setBackgroundResource(R.drawable.gender_gou);
                break;
            case 2:
                img_gender_female.setBackgroundResource(R.drawable.gender_gou);
                img_gender_male.setBackgroundResource(R.drawable.gender_hui);
                break;
                default:
                    img_gender_male.setBackgroundResource(R.drawable.gender_hui);
                    img_gender_male.setBackgroundResource(R.drawable.gender_gou);
                    break;
        }
        // Confirm sends field "sex" with sexType as text, then updates the sex row and avatar
        // background at once, without waiting for the "change_info" response.
        txt_gender_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Api.service().changeInfo(DataShare.getSerializableObject(RegisterUserBean.class)._id,subId,"sex", "" + sexType)
                        .compose(AsHttp.transformer("change_info"));
                if (sexType == 1) {
                    txtSex.setText("男");
                    imgUser.setBackgroundResource(R.drawable.user_icon);

                } else if (sexType == 2) {
                    txtSex.setText("女");
                    imgUser.setBackgroundResource(R.drawable.user_girl);

                }
                dialog.dismiss();
            }
        });
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);

            window.setWindowAnimations(android.R.style.Animation_InputMethod);  //添加动画
            window.getDecorView().setPadding(0, 0, 0, 0);

            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
    }

    @OnClick(R.id.lay_birth)
    public void lay_birth(View v) {
        selectDate(v);
    }

    /**
     * Shows a year-month-day picker limited to the last HUNDRED_YEARS up to now and starting at
     * mLastTime; the isAdded check keeps the fragment from being shown twice.
     */
    public void selectDate(View view) {
        DateScrollerDialog dialog = new DateScrollerDialog.Builder()
                .setType(Type.YEAR_MONTH_DAY)
                .setTitleStringId("")
                .setMinMilliseconds(System.currentTimeMillis() - HUNDRED_YEARS)
                .setMaxMilliseconds(System.currentTimeMillis())
                .setCurMilliseconds(mLastTime)
                .setCallback(mOnDateSetListener)
                .build();
        if (dialog != null && !dialog.isAdded()) {
            dialog.show(getSupportFragmentManager(), "year_month_day");
        }
    }

    /**
     * On a picked date, remembers it for the next opening, sends the slash form as field
     * "birthday" and shows the dash form in the row.
     */
    private OnDateSetListener mOnDateSetListener = new OnDateSetListener() {
        @Override
        public void onDateSet(DateScrollerDialog timePickerView, long milliseconds) {
            mLastTime = milliseconds;
            String strBirth = getDateToString(milliseconds);
            Api.service().changeInfo(DataShare.getSerializableObject(RegisterUserBean.class)._id,subId,"birthday", strBirth)
                    .compose(AsHttp.transformer("change_info"));
            txtBirth.setText(""+getDateToString1(milliseconds));
        }

        @Override
        public void onDateSetByOrder(DateScrollerDialogByOrder timePickerView, long milliseconds) {

        }
    };

    /**
     * Uses the shared sf instance; SimpleDateFormat is not thread-safe, so these helpers are meant
     * for the main thread where the picker callback runs.
     */
    public String getDateToString(long time) {
        Date d = new Date(time);
        return sf.format(d);
    }

    public String getDateToString1(long time) {
        Date d = new Date(time);
        return sf1.format(d);
    }

    /**
     * Selections of the marriage and children wheels, 1-based: index 0 becomes 1 and index 1
     * becomes 2, matching the label lists below.
     */
    int marry;
    int preg;

    /**
     * Resets both selections to 1 on every opening, so confirming without a reported wheel
     * selection sends "1#1" and shows 已婚 and 已育.
     */
    private void showDialog(View v) {
        marry = 1;
        preg = 1;
        View contentView = LayoutInflater.from(v.getContext())
                .inflate(R.layout.dialog_view, null);
        Dialog dialog = new Dialog(v.getContext(),R.style.Theme_Design_BottomSheetDialog);
        if(! isFinishing()){
            dialog.show();
        }
        dialog.setContentView(contentView);
        Window window = dialog.getWindow();
        LoopView loopView = (LoopView) dialog.findViewById(R.id.loopView);
        LoopView loopView1 = (LoopView) dialog.findViewById(R.id.loopView1);
        loopView.setNotLoop();
        loopView1.setNotLoop();
        TextView txt_gender_cancel = (TextView) contentView.findViewById(R.id.txt_gender_cancel);
        TextView txt_gender_confirm = (TextView) contentView.findViewById(R.id.txt_gender_confirm);
        ArrayList<String> list = new ArrayList<>();
        list.add("已婚");
        list.add("未婚");
        ArrayList<String> list1 = new ArrayList<>();
        list1.add("已育");
        list1.add("未育");

        txt_gender_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Shows the labels at positions marry-1 and preg-1 and sends both values in one change,
        // keys joined by "#" and values likewise, for example "2#1" for 未婚 and 已育.
        txt_gender_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                txtMarry.setText(""+list.get(marry-1));
                txtPregnant.setText(""+list1.get(preg-1));
                Api.service().changeInfo(DataShare.getSerializableObject(RegisterUserBean.class)._id,subId,"marriage#pregnant", marry+"#"+preg)
                        .compose(AsHttp.transformer("change_info"));
                dialog.dismiss();
            }
        });
        // Listeners are attached before setItems so any selection reported while filling the
        // wheels already updates marry and preg.
        loopView.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                marry = index+1;
            }
        });
        loopView1.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                preg = index+1;
            }
        });

        loopView.setItems(list);
        loopView1.setItems(list1);

        if (window != null) {
            window.setGravity(Gravity.BOTTOM);

            window.setWindowAnimations(android.R.style.Animation_InputMethod);  //添加动画
            window.getDecorView().setPadding(0, 0, 0, 0);

            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
    }

    /**
     * Values copied from the current bean when createPhone opens, used by its nested dialogs after
     * they return.
     */
    String mobile = "";
    String identity = "";
    /**
     * Views of the newest old-phone dialog; the shared timer writes to txt_code, so a later dialog
     * replaces the target of a running countdown.
     */
    EditText edt_code;
    TextView txt_code;
    /**
     * Thirty-second resend countdown with one-second ticks, showing whole seconds left and then
     * restoring the request label; a failure inside a tick cancels the timer.
     */
    private CountDownTimer timer = new CountDownTimer(30000, 1000) {
        public void onTick(long millisUntilFinished) {
            try {
                if (txt_code != null) {
                    txt_code.setText(millisUntilFinished / 1000 + "秒");

                }

            } catch (Exception e) {
                e.printStackTrace();
                cancel();
            }

        }

        public void onFinish() {
            try {
                if (txt_code != null) {
                    txt_code.setText("获取验证码");

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Offers two ways to prove ownership before changing the phone: an SMS code to the current
     * number, or re-entering the stored ID number; needs the current bean, otherwise returns.
     */
    private void createPhone(View v) {
        if(type == 1){
            if(bean == null) return;
            mobile = bean.mobile;
            isRealName = bean.isRealName;
            identity = bean.identity;
        }else{
            if(subBean == null) return;
            mobile = subBean.mobile;
            isRealName = subBean.isRealName;
            identity = subBean.identity;
        }
        View contentView = LayoutInflater.from(v.getContext())
                .inflate(R.layout.pop_change_phone_type, null);
        Dialog dialog = new Dialog(v.getContext(),R.style.Theme_Design_BottomSheetDialog);
        if(! isFinishing()){
            dialog.show();
        }
        dialog.setContentView(contentView);
        Window window = dialog.getWindow();

        LinearLayout lay_phone = (LinearLayout) contentView.findViewById(R.id.lay_select_phone);
        LinearLayout lay_idCard = (LinearLayout) contentView.findViewById(R.id.lay_select_IdCard);

        // Replaces the chooser with the old-phone dialog; the inner dialog variable shadows the
        // outer one, so later dismiss calls close the SMS dialog.
        lay_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                View contentView = LayoutInflater.from(v.getContext())
                        .inflate(R.layout.dialog_old_phone, null);

                Dialog dialog = new Dialog(v.getContext(),R.style.Theme_Design_BottomSheetDialog);
                dialog.show();
                dialog.setContentView(contentView);
                TextView txt_phone = (TextView) contentView.findViewById(R.id.txt_oldphone);
                edt_code = contentView.findViewById(R.id.edt_code);
                txt_code = (TextView) contentView.findViewById(R.id.txt_code);
                // Masks positions 4 to 6 of numbers longer than 6 characters: an 11-digit number
                // shows its first 4 digits, 3 stars and its last 4; shorter numbers leave the text
                // as laid out.
                if (!mobile.equals("") && mobile.length()>6){
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < mobile.length(); i ++) {
                        char c = mobile.charAt(i);
                        if (i >=4 && i <= 6) {
                            sb.append('*');
                        } else {
                            sb.append(c);
                        }
                    }
                    txt_phone.setText(sb.toString());
                }
                // Each tap sends an SMS request for the stored mobile and restarts the countdown;
                // the label itself stays clickable while counting.
                txt_code.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Api.service().SetSendSMS(mobile).compose(AsHttp.transformer("sms_create"));
                        timer.start();
                    }
                });
                edt_code.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Verification fires once the input reaches exactly 6 characters; on
                        // success the phone screen opens with mode "2", the code, and the
                        // sub-account id or the stored account id.
                        if (edt_code.getText().toString().length() == 6) {
                            AsHttp.create().url("https://api.patient-service.example/v1/queuesms/checkverifycode")
                                    .parms("mobile", mobile)
                                    .parms("code", edt_code.getText().toString())
                                    .subscribe(new SuchObsever<String>() {
                                        @Override
                                        public void accept(String o) throws Exception {
                                            String subid;
                                            // In sub-account mode a missing subId stops here,
                                            // leaving the dialog open.
                                            if(type == 2){
                                                if(subId == null) return;
                                                subid = subId;
                                            }else {
                                                subid = DataShare.getSerializableObject(RegisterUserBean.class)._id;
                                            }
                                            IntentUtils.goto_Personal_Phone(Activity_Personal_Info.this, mobile, edt_code.getText().toString(),"2",subid);
                                            dialog.dismiss();
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            D.show(""+e.getMessage());
                                        }
                                    });
                        }
                    }
                });
            }
        });

        // The ID path requires isRealName other than 0; the typed value must equal the stored
        // identity exactly, character for character, before the phone screen opens with mode "1".
        lay_idCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (isRealName == 0){
                    D.show("您还未实名认证，请先认证");
                } else {
                    View contentView = LayoutInflater.from(v.getContext())
                            .inflate(R.layout.dialog_change_card, null);
                    Dialog dialog = new Dialog(v.getContext(), R.style.Theme_Design_BottomSheetDialog);
                    dialog.show();
                    dialog.setContentView(contentView);
                    EditText edit_idCard = (EditText) contentView.findViewById(R.id.edit_idCard1);
                    LinearLayout lay_verify = (LinearLayout) contentView.findViewById(R.id.lay_verify);
                    lay_verify.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String subid;
                            if(type == 2){
                                if(subId == null) return;
                                subid = subId;
                            }else {
                                subid = DataShare.getSerializableObject(RegisterUserBean.class)._id;
                            }
                            if(edit_idCard.getText().toString().equals(identity)){
                                IntentUtils.goto_Personal_PhoneById(Activity_Personal_Info.this, edit_idCard.getText().toString(), "1",subid);
                            } else {
                                D.show("身份证号码错误，请重新输入");
                            }
                        }
                    });
                }

            }
        });

        if (window != null) {
            window.setGravity(Gravity.BOTTOM);

            window.setWindowAnimations(android.R.style.Animation_InputMethod);  //添加动画
            window.getDecorView().setPadding(0, 0, 0, 0);

            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
    }

    /**
     * Kept in a field so both the request callback below and the "real_name_info" receiver can
     * close it.
     */
    Dialog dialog_IdCard;
    /**
     * Collects an ID number for real-name verification; an empty input only shows a prompt,
     * anything else is sent and the reply decides the outcome.
     */
    public void modifyIdCard(View v){
        View content_view = LayoutInflater.from(v.getContext())
                .inflate(R.layout.dialog_idcard, null);

        dialog_IdCard = new Dialog(v.getContext(), R.style.Theme_Design_BottomSheetDialog);
        dialog_IdCard.show();
        dialog_IdCard.setContentView(content_view);
        LinearLayout lay_commit = (LinearLayout) content_view.findViewById(R.id.lay_commit);
        edit_idCard = (EditText) content_view.findViewById(R.id.edit_idCard);
        txt_id_red =  content_view.findViewById(R.id.txt_id_red);
        lay_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (edit_idCard.getText().toString().equals("")) {
                    D.show("请输入身份证号");
                } else {
                    // Sends the id of the person shown: the account itself or the sub-account.
                    AsHttp.create().url("https://api.patient-service.example/v1/customer/setrealname")
                            .parms("customerId",type == 1 ? DataShare.getSerializableObject(RegisterUserBean.class)._id : subId)
                            .parms("identity",edit_idCard.getText().toString())
                            .subscribe(new SuchObsever<String>() {
                                @Override
                                public void accept(String o) throws Exception {
                                    // On success the name and ID rows switch to the verified look,
                                    // and for the own account the stored user is saved with
                                    // isRealName 1.
                                    imgName.setVisibility(View.VISIBLE);
                                    imgArrow.setVisibility(View.GONE);
                                    imgId.setVisibility(View.GONE);
                                    RegisterUserBean user = DataShare.getSerializableObject(RegisterUserBean.class);
                                    if(user != null){
                                        if(type == 1){
                                        user.isRealName = 1;
                                        DataShare.saveSerializableObject(user);
                                        }
                                    }
                                    if(!"".equals(edit_idCard.getText().toString())){
                                        idCard = edit_idCard.getText().toString();
                                            // Same 4 to 15 masking as the profile receivers; only
                                            // a value longer than 15 characters updates the row,
                                            // and only then is the ID row disabled so it cannot be
                                            // edited again.
                                            if(!idCard.equals("") && idCard.length()>15){
                                            StringBuilder sb = new StringBuilder();
                                            for (int i = 0; i < idCard.length(); i ++) {
                                                char c = idCard.charAt(i);
                                                if (i >=4 && i <= 15) {
                                                    sb.append('*');
                                                } else {
                                                    sb.append(c);
                                                }
                                            }
                                            txtIdCard.setText(""+sb.toString());
                                            layIdCard.setEnabled(false);
                                        }
                                        if(dialog_IdCard != null)dialog_IdCard.dismiss();
                                    }

                                    // Toggles the soft keyboard after the dialog closes.
                                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                                    imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // Errors are shown inside the dialog in txt_id_red, leaving
                                    // the dialog open for another try.
                                    txt_id_red.setText(""+e.getMessage());
                                }
                            });

                }
            }
        });
    }
    /**
     * For the own account, copies the changed fields into the stored user by round-tripping the
     * response through JSON into a RegisterUserBean, then restores _id from the stored copy before
     * saving; sub-account changes are not stored.
     */
    @Receive("change_info")
    public void onReceive2(ChangeInfoBean upImageHead) {
        if(type == 1){
            RegisterUserBean user = DataShare.getSerializableObject(RegisterUserBean.class);
            String s = new Gson().toJson(upImageHead);
            RegisterUserBean user1 = new Gson().fromJson(s,RegisterUserBean.class);
            user1._id = user._id;
            DataShare.saveSerializableObject(user1);
        }
    }
    /**
     * Accepts either a Throwable, whose message goes into the ID dialog's error text, or any other
     * value, which runs the same success steps as the setrealname callback in modifyIdCard.
     */
    @Receive("real_name_info")
    public void onReceive3(Object o) {
        if(o instanceof Throwable){
            try {
                txt_id_red.setText(""+((Throwable)o).getMessage());
                return;
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        imgName.setVisibility(View.VISIBLE);
        imgArrow.setVisibility(View.GONE);
        imgId.setVisibility(View.GONE);
        RegisterUserBean user = DataShare.getSerializableObject(RegisterUserBean.class);
        if(user != null){
            if(type == 1){
                user.isRealName = 1;
                DataShare.saveSerializableObject(user);
            }

        }
        // Uses edit_idCard from the latest modifyIdCard dialog, so that dialog must have been
        // opened before this tag is received.
        if(!"".equals(edit_idCard.getText().toString())){
            idCard = edit_idCard.getText().toString();
            if(!idCard.equals("") && idCard.length()>15){
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < idCard.length(); i ++) {
                    char c = idCard.charAt(i);
                    if (i >=4 && i <= 15) {
                        sb.append('*');
                    } else {
                        sb.append(c);
                    }
                }
                txtIdCard.setText(""+sb.toString());

            }
            if(dialog_IdCard != null)dialog_IdCard.dismiss();
        }
    }

    /**
     * A failed field change is shown as a message; the rows already changed by the dialogs keep
     * their new text.
     */
    @Receive("change_info")
    public void onReceive2(Exception ex) {
        String s = ex.getMessage();
        D.show(""+s);
    }
    EditText edit_idCard;
    TextView txt_id_red;
    String idCard;
    /**
     * Settings from the "systemText" reply; null until it arrives, which lay_IdCard treats as not
     * allowing ID entry.
     */
    SystemText systemText;
    public void systemText(){
        Api.service().systemText(1).compose(AsHttp.transformer("systemText"));
    }
    @Receive("systemText")
    public void onReceive_sys(SystemText s) {
        systemText = s;
    }

    /**
     * Reloads the sub-account profile on each return to the foreground; the own profile is loaded
     * only once, at creation.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if(putType != null){
            if(type != 1){
                subUI();
            }
        }

    }
}
