/*
 * Hosts the app's four bottom tabs and several dialog flows driven by network replies and Apollo
 * events. Four fragments are added to one container once, and a tab switch hides all of them,
 * shows one and recolors the tab icons and labels; Apollo events from other screens also switch
 * tabs or close the activity. Each resume runs the attendance check: a server query, possibly an
 * automatic sign-in whose dialog closes itself after four seconds, then a prompt about an
 * unconfirmed case record that runs at most once per "true" FIRST flag. For a user stored at
 * startup, a floating layer starts a red-packet flow: prize request, real-name gate, opening
 * dialog, then account login and payment, each step answering on a named Apollo tag. The steps
 * share state through fields (isRealName, str_unconfirmedCase, the ID-card dialog views) and
 * through DataShare keys.
 */
package com.cn.milezo.patient;

import android.Manifest;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.NotificationCompat;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.milezo.patient.base.BaseLangActivity;
import com.cn.milezo.patient.bean.AddAttendanceBean;
import com.cn.milezo.patient.bean.CheckAttendanceBean;
import com.cn.milezo.patient.bean.CustomerBean;
import com.cn.milezo.patient.bean.RedPacketGetPrizeBean;
import com.cn.milezo.patient.bean.RedPacketPayMentBean;
import com.cn.milezo.patient.bean.RegisterUserBean;
import com.cn.milezo.patient.dialog.GifDialog;
import com.cn.milezo.patient.fragment.Fragment_Healthy;
import com.cn.milezo.patient.fragment.Fragment_HomePage;
import com.cn.milezo.patient.fragment.Fragment_My;
import com.cn.milezo.patient.fragment.Fragment_Order_New;
import com.cn.milezo.patient.helper.PermissionTools;
import com.cn.milezo.patient.helper.UpMangerHelper;
import com.cn.milezo.patient.pay.alipay.AlipayLogin;
import com.cn.milezo.patient.tool.FloatingLayer;
import com.cn.milezo.patient.tool.ImageLoadTools;
import com.cn.milezo.patient.tool.RegisterToWX;
import com.cn.milezo.patient.value.Api;
import com.cn.milezo.patient.value.DefShareKey;
import com.lljjcoder.style.citylist.utils.CityListLoader;
import com.lorsalix.apollo.core.Apollo;
import com.lorsalix.apollo.core.annotations.Receive;

import io.bugtags.agent.instrumentation.HttpInstrumentation;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.jaltafen.utils.base.LayoutId;
import org.jaltafen.utils.http.AsHttp;
import org.jaltafen.utils.http.SuchObsever;
import org.jaltafen.utils.log.D;
import org.jaltafen.utils.share.DataShare;

@LayoutId(R.layout.activity_main)
public class MainActivity extends BaseLangActivity {

    @BindView(R.id.container)
    FrameLayout container;

    /**
     * Each tab is an icon, a label and a clickable layout. hideAll resets every icon and label to
     * its gray state, and onClick then sets the chosen tab's pair to red.
     */
    @BindView(R.id.iv_home)
    ImageView ivHome;

    @BindView(R.id.txt_home)
    TextView txtHome;

    @BindView(R.id.lay_main)
    LinearLayout layMain;

    @BindView(R.id.iv_order)
    ImageView ivOrder;

    @BindView(R.id.txt_order)
    TextView txtOrder;

    @BindView(R.id.lay_order)
    LinearLayout layOrder;

    @BindView(R.id.txt_healthy)
    TextView txtHealthy;

    @BindView(R.id.iv_healthy)
    ImageView ivHealthy;

    @BindView(R.id.lay_healthy)
    LinearLayout layHealthy;

    @BindView(R.id.txt_my)
    TextView txtMy;

    @BindView(R.id.iv_my)
    ImageView ivMy;

    @BindView(R.id.lay_my)
    LinearLayout layMy;

    /**
     * lay_trans is the only bottom view whose background changes at runtime, through the
     * bottom_trans and bottom_white events near the end of the class.
     */
    @BindView(R.id.lay_bottom)
    LinearLayout layBottom;
    @BindView(R.id.lay_trans)
    LinearLayout lay_trans;
    /**
     * The four fragments are created with the activity and added once in initFragment. Tab
     * switching only changes their visibility, so each keeps its state while hidden.
     */
    Fragment_HomePage fragment_homePage = new Fragment_HomePage();
    Fragment_Order_New fragment_order = new Fragment_Order_New();
    Fragment_Healthy fragment_healthy = new Fragment_Healthy();
    Fragment_My fragment_my = new Fragment_My();
    /**
     * Only created when a RegisterUserBean is stored at startup. Its click listener calls
     * getPrize, which itself reads the stored user's _id.
     */
    FloatingLayer floatWindow;

    /**
     * 0 means not verified. onReceive10 sets it from customer info, and onReceive8 sets it to 1
     * after a successful check. introducePage compares it only with 0, so any other value counts
     * as verified.
     */
    int isRealName=0;
    /**
     * Holds unconfirmedCase from the latest attendance check. unCase treats null or "" as nothing
     * to confirm, and the case dialog's submit button passes the value to the case details screen.
     */
    String str_unconfirmedCase="";
    /**
     * Written by the background share threads in redPacket with the downloaded logo, then handed
     * to RegisterToWX.shareUrl on the same thread.
     */
    Bitmap bitmap;
    int num1;


    /**
     * Startup order: request storage permissions, load city data, run UpMangerHelper.up, add the
     * fragments, register with RegisterToWX, then honour an optional "index" extra. initFragment
     * has already selected a tab, so an index of 0 to 3 re-selects over it; for example index 2
     * calls onClick with the healthy layout, which also emits refresh_healthy. A missing extra
     * (-1) or any other number keeps initFragment's choice.
     */
    @Override
    public void afterOnCreate(@Nullable Bundle savedInstanceState) {
       String permissions[]={Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE};
        PermissionTools.requestPermissions(permissions,this,null);
        CityListLoader.getInstance().loadCityData(this);
        UpMangerHelper.up(this);
        initFragment();
        RegisterToWX.regToWx(this);
        int index=getIntent().getIntExtra("index",-1);
        if (index!=-1){
            switch (index){
                case 0:
                    onClick(findViewById(R.id.lay_main));
                    break;
                case 1:
                    onClick(findViewById(R.id.lay_order));
                    break;
                case 2:
                    onClick(findViewById(R.id.lay_healthy));
                    break;
                case 3:
                    onClick(findViewById(R.id.lay_my));
                    break;
            }
        }


        // Login is judged by a stored RegisterUserBean. The customer_info request uses the tag
        // customer_bean_red, which matches onReceive10 and supplies isRealName for the red-packet
        // gate later on.
        if (DataShare.getSerializableObject(RegisterUserBean.class) != null) {
            Api.service().customer_info(DataShare.getSerializableObject(RegisterUserBean.class)._id)
                    .compose(AsHttp.transformer("customer_bean_red"));
            floatWindow = new FloatingLayer(this, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getPrize();
                }
            });
        }
        if (DataShare.get(DefShareKey.FRIST_START) != null) {

        }

    }

    /**
     * Runs the attendance check on every resume, not only at creation, so returning to this screen
     * re-queries the server. The sign-date and FIRST keys stop a second automatic sign-in on the
     * same day and repeat case prompts.
     */
    @Override
    protected void onResume() {
        super.onResume();
        attendance();
    }

    /**
     * All four fragments go into R.id.container in a single transaction, so they overlap until
     * hideAll hides them. A non-null "type" extra of any value opens the my tab; otherwise home is
     * shown.
     */
    private void initFragment() {
        getSupportFragmentManager().beginTransaction()
                .add(R.id.container, fragment_homePage)
                .add(R.id.container, fragment_order)
                .add(R.id.container, fragment_healthy)
                .add(R.id.container, fragment_my).commitAllowingStateLoss();
        if (getIntent().getStringExtra("type")!=null){
            onClick(findViewById(R.id.lay_my));
        }else{
            onClick(findViewById(R.id.lay_main));
        }
    }

    /**
     * Grays all four tabs and hides every fragment in one transaction. Transactions from the same
     * manager run in commit order, so the show transaction that showFragment commits next takes
     * effect after this hide.
     */
    public void hideAll() {
        ivHome.setBackgroundResource(R.drawable.tab_home_gray);
        txtHome.setTextColor(0xff878787);

        ivOrder.setBackgroundResource(R.drawable.tab_order_gray);
        txtOrder.setTextColor(0xff878787);

        ivHealthy.setBackgroundResource(R.drawable.tab_healthy_gray);
        txtHealthy.setTextColor(0xff878787);

        ivMy.setBackgroundResource(R.drawable.tab_my_gray);
        txtMy.setTextColor(0xff878787);

        getSupportFragmentManager().beginTransaction()
                .hide(fragment_homePage)
                .hide(fragment_order)
                .hide(fragment_healthy)
                .hide(fragment_my).commitAllowingStateLoss();
    }

    /**
     * Every switch goes through here, so exactly one fragment is visible once both transactions
     * have run. This also grays all tabs, so a caller must set the chosen tab's colors after
     * calling it.
     */
    public void showFragment(Fragment fragment) {
        hideAll();
        getSupportFragmentManager().beginTransaction()
                .show(fragment).commitAllowingStateLoss();
    }
    /**
     * The red highlight is set after showFragment because hideAll inside it grays every tab; doing
     * it in the other order would leave no tab marked. The order tab resets its helper index to 0.
     * The healthy and my tabs emit refresh events, so those fragments reload each time they are
     * selected. Receivers and afterOnCreate also call this directly with found views.
     */
    @OnClick({R.id.lay_main, R.id.lay_order, R.id.lay_healthy, R.id.lay_my})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lay_main:
                showFragment(fragment_homePage);
                ivHome.setBackgroundResource(R.drawable.tab_home_red);
                txtHome.setTextColor(0xffE9463F);
                break;
            case R.id.lay_order:
                showFragment(fragment_order);
                ivOrder.setBackgroundResource(R.drawable.tab_order_red);
                txtOrder.setTextColor(0xffE9463F);
                fragment_order.setHelperIndex(0);
                break;
            case R.id.lay_healthy:
                showFragment(fragment_healthy);
                ivHealthy.setBackgroundResource(R.drawable.tab_healthy_red);
                txtHealthy.setTextColor(0xffE9463F);
                Apollo.emit("refresh_healthy");
                break;
            case R.id.lay_my:
                showFragment(fragment_my);
                ivMy.setBackgroundResource(R.drawable.tab_my_red);
                txtMy.setTextColor(0xffE9463F);
                Apollo.emit("refresh_my");
                break;
        }
    }

    /**
     * Closes this activity when another part of the app emits send_close_main_activity.
     */
    @Receive(value = "send_close_main_activity")
    public void onReceive() {
        finish();
    }

    /**
     * Returns true only when no RegisterUserBean is stored. attendance uses this to skip every
     * request for a guest.
     */
    public boolean isNotLogin() {
        if (DataShare.getSerializableObject(RegisterUserBean.class) == null) {
            return true;
        }
        return false;
    }

    /**
     * onClick(layOrder) sets the helper index to 0 first, and the later call overrides it with 1.
     * Swapping these two lines would leave the index at 0.
     */
    @Receive(value = "SendToMainIndexMessage_Medicinal")
    public void onReceive2() {
        onClick(layOrder);
        fragment_order.setHelperIndex(1);
    }

    /**
     * Same as selecting the order tab, with the helper index set to 0 once more after the click.
     */
    @Receive(value = "SendToMainIndexOrder")
    public void onReceive3() {
        onClick(layOrder);
        fragment_order.setHelperIndex(0);
    }

    /**
     * The order tab is selected first, then showFragment switches to the my fragment. Since
     * showFragment grays every tab, only the my icon ends up red; its label keeps the gray color
     * and refresh_my is not emitted.
     */
    @Receive(value = "SendToMainIndexmy")
    public void onReceive4() {
        onClick(layOrder);
        showFragment(fragment_my);
        ivMy.setBackgroundResource(R.drawable.tab_my_red);
    }

    /**
     * As onReceive4 but for the healthy fragment: the order tab is shown first, then all tabs are
     * grayed and only the healthy icon is set to red. refresh_healthy is not emitted here.
     */
    @Receive(value = "SendToMainIndexHealthy")
    public void onReceive5() {
        onClick(layOrder);
        showFragment(fragment_healthy);
        ivHealthy.setBackgroundResource(R.drawable.tab_healthy_red);
    }

    //签到功能
    StringBuilder sb_case_date;
    /**
     * Does nothing for a guest. Otherwise it reads today's date as zero-padded yyyy/MM/dd, reads
     * the last local sign date (the key text itself is the default when nothing is stored), asks
     * the server for today's attendance and the unconfirmed case, and picks a path in the
     * callback. If the sign-date key already holds today's date, compareTo returns 0, so no second
     * automatic sign-in happens that day even if the server reports attendance 0.
     */
    public void attendance() {
        if (DataShare.getSerializableObject(RegisterUserBean.class) != null) {
            Log.d("小c", "签到id" + DataShare.getSerializableObject(RegisterUserBean.class)._id);
        }
        if (!isNotLogin()) {
            Date date = new Date();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
            String dateNowStr = sdf.format(date);
            StringBuilder sb_sign_date = new StringBuilder(DataShare.get("2018/01/01") == null ? "2018/01/01" : DataShare.get("2018/01/01"));
            if((DataShare.get("2018/02/02"))==null){
                sb_case_date=new StringBuilder("2018/02/02");
            }else {
                sb_case_date=new StringBuilder(""+(DataShare.get("2018/02/02")));
            }
            StringBuilder sb_to_date = new StringBuilder(dateNowStr);
            // The date strings are compared lexically; with zero-padded "yyyy/MM/dd" that ordering
            // matches calendar order, so num < 0 means the stored sign date is before today.
            int num = String.valueOf(sb_sign_date).compareTo(String.valueOf(sb_to_date));
            Log.i("小c", "弹病例框s" + sb_case_date +":"+sb_to_date);
            num1 = String.valueOf(sb_case_date).compareTo(String.valueOf(sb_to_date));
            Log.i("小c", "检测用户是否签到");
            // The check request sends only customerId. num is an effectively final local, so the
            // callback below reads the comparison made before the request was sent.
            AsHttp.create()
                    .url("https://api.patient-app.example/v1/customerattendance/checkattendance")
                    .parms("customerId", DataShare.getSerializableObject(RegisterUserBean.class)._id)
                    .subscribe(new SuchObsever<CheckAttendanceBean>() {
                        @Override
                        public void accept(CheckAttendanceBean bean) throws Exception {
                            // str_unconfirmedCase is assigned here before any branch, so unCase()
                            // and the case dialog's submit button see the value from the latest
                            // check; unCase() treats a null from the response as empty.
                            str_unconfirmedCase =bean.unconfirmedCase;
                            // Only when the stored user's sign_in is 1, the server reports
                            // attendance 0 and the local sign date is before today does this call
                            // addAttendance. Each of the other three paths goes to the one-time
                            // case prompt instead.
                            if (DataShare.getSerializableObject(RegisterUserBean.class).sign_in == 1) {
                                Log.i("小c", "自动签到");
                                if (bean.attendance == 0) {
                                    Log.i("小c", "自动签到1");
                                    if (num < 0) {
                                        // On this path the FIRST flag is not consulted: the
                                        // success of addAttendance shows the sign dialog, and its
                                        // timer calls unCase after four seconds.
                                        addAttendance();
                                    } else {
                                        // "true".equals also covers a missing value, so a null
                                        // FIRST skips the prompt. Writing "false" right after
                                        // unCase makes later resumes skip it until something
                                        // stores "true" again.
                                        if("true".equals(DataShare.get(DefShareKey.FIRST))) {
                                           unCase();
                                            DataShare.put(DefShareKey.FIRST, "false");
                                        }
                                        Log.i("小c", "自动签到3" + DataShare.get(DefShareKey.FIRST));
                                    }

                                } else {
                                    if("true".equals(DataShare.get(DefShareKey.FIRST))) {
                                       unCase();
                                        DataShare.put(DefShareKey.FIRST,"false");
                                    }
                                    Log.i("小c", "自动签到2" + DataShare.get(DefShareKey.FIRST));
                                }

                            } else {
                                if("true".equals(DataShare.get(DefShareKey.FIRST))) {
                                   unCase();
                                    DataShare.put(DefShareKey.FIRST, "false");
                                }
                                Log.i("小c", "弹框1" + DataShare.get(DefShareKey.FIRST));
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A failed check only shows the exception text through D.show; no case
                            // prompt or sign-in is tried on that resume.
                            D.show("" + e.toString());
                        }
                    });
        }
    }
    /**
     * Shows the case dialog only when str_unconfirmedCase is non-empty, and first records today's
     * date under the case-date key. attendance reads that key back into sb_case_date on later
     * resumes.
     */
    public void unCase(){
        Log.i("小c", "弹病例框1"+DataShare.get("2018/02/02") +":"+"2018/02/02");
        if (str_unconfirmedCase != null && !"".equals(str_unconfirmedCase)) {
            Date d1 = new Date();
            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy/MM/dd");
            String un_case_date = sdf1.format(d1);
            DataShare.put("2018/02/02", un_case_date);
            unconfirmedCase();
        }
    }
    /**
     * Posts the sign-in for the stored user. On success it emits refresh_my, stores today's date
     * under the sign-date key, then shows the sign dialog. Storing before showing means a resume
     * during the dialog already compares equal to today and does not sign in again.
     */
    public void addAttendance() {
        AsHttp.create()
                .url("https://api.patient-app.example/v1/customerattendance/create")
                .parms("customerId", DataShare.getSerializableObject(RegisterUserBean.class)._id)
                .subscribe(new SuchObsever<AddAttendanceBean>() {
                    @Override
                    public void accept(AddAttendanceBean addAttendanceBean) throws Exception {
                        Log.i("小c", "签到请求");
                        Apollo.emit("refresh_my");
                        Date d = new Date();
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
                        String sign_date = sdf.format(d);
                        DataShare.put("2018/01/01", sign_date);
                        sign(addAttendanceBean);

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the sign-date key is not updated, so the next resume that
                        // still sees attendance 0 tries again.
                        D.show("" + e.toString());
                    }
                });
        }


    /**
     * Kept as a field so the shared timer can dismiss the current sign dialog. Each call to sign
     * replaces it with a new Dialog.
     */
    Dialog dialog_sign;
    /**
     * One-shot countdown: with the interval equal to the 4000 ms total, onTick has no work, and
     * onFinish closes the sign dialog and moves on to the case prompt.
     */
    private CountDownTimer timer = new CountDownTimer(4000, 4000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            // The isFinishing guard keeps dismiss and unCase from acting on a closing activity;
            // any exception they throw is printed instead of ending the callback.
            try {
                if (!isFinishing()) {
                    dialog_sign.dismiss();
                    // 签到弹框消失后，判断病例确认弹框
                    unCase();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Shows the sign dialog, sets its content after show, then starts the timer. The close icon
     * dismisses the dialog early but leaves the timer running, so unCase still runs when the four
     * seconds end. integral and cueWords from the reply are shown as text through string
     * concatenation.
     */
    public void sign(AddAttendanceBean bean) {
        Log.i("小c", "签到弹框");
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_sign, null);
        dialog_sign = new Dialog(this, R.style.Theme_Design_BottomSheetDialog);
        if (!isFinishing()) {
            dialog_sign.show();
        }
        dialog_sign.setContentView(contentView);
        timer.start();
        TextView txt_sign = (TextView) contentView.findViewById(R.id.txt_sign);
        TextView txt_sign_prompt = (TextView) contentView.findViewById(R.id.txt_sign_prompt);
        ImageView img_sign_close = (ImageView) contentView.findViewById(R.id.img_sign_close);
        txt_sign.setText("" + (bean.integral));
        txt_sign_prompt.setText("" + bean.cueWords);
        img_sign_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isFinishing()) {
                    dialog_sign.dismiss();
                }
            }
        });
    }

    // 确认病历
    public void unconfirmedCase() {
        // Reuses the dialog_tel_phone layout with new title, body and button texts. The cancel
        // button only dismisses. The submit button opens the case details screen, then dismisses.
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_tel_phone, null);
        Dialog dialog_un = new Dialog(this, R.style.Theme_Design_BottomSheetDialog);
        if (!isFinishing()) {
            dialog_un.show();
        }
        dialog_un.setContentView(contentView);

        Log.i("小c", "弹病例框4");

        TextView title = (TextView) contentView.findViewById(R.id.txt_title);
        TextView content = (TextView) contentView.findViewById(R.id.txt_call);
        TextView txt_cancel = (TextView) contentView.findViewById(R.id.txt_cancel);
        TextView tv_submit = (TextView) contentView.findViewById(R.id.txt_confirm);
        title.setText("病历确认");
        content.setText("您收到一条病历确认信息，请及时查看与确认。");
        tv_submit.setText("查看病历");
        txt_cancel.setText("稍后查看");

        txt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_un.dismiss();
            }
        });
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // str_unconfirmedCase is read when the button is tapped, not when the dialog was
                // built, so a later attendance check that changes the field changes which record
                // this dialog opens.
                IntentUtils.goto_Healthy_Case_Details(MainActivity.this, str_unconfirmedCase,false,"1");
                dialog_un.dismiss();
            }
        });

    }

    /**
     * Dispatches the prize reply on its code: 1 shows the intro page, which gates on real-name
     * status and then opens redPacket as type 1; 2 and 4 and 5 open redPacket with that type; 3
     * shows a fixed message. Any other code shows nothing.
     */
    @Receive("redPacket_getprize")
    public void onReceive6(RedPacketGetPrizeBean redBean) {

            if (redBean.code == 1) {
                introducePage(redBean);
            } else if (redBean.code == 2) {
                redPacket(redBean, 2);
            } else if (redBean.code == 3) {
                redPacket_prompt("当前支付宝账号已领取");
            } else if (redBean.code == 4) {
                redPacket(redBean, 4);
            } else if (redBean.code == 5) {
                redPacket(redBean, 5);
            }

    }
    /**
     * A failed prize request arrives on the same tag as an Exception. Its text goes to the intro
     * page, which after the real-name check shows it in a prompt dialog.
     */
    @Receive("redPacket_getprize")
    public void onReceive6(Exception e) {
        introducePage(e.toString());
    }


    /**
     * Needs a stored RegisterUserBean, since it reads _id. Its only caller is the floating layer's
     * click listener, which afterOnCreate creates only in that case.
     */
    public void getPrize() {
        Api.service().red_getPrize(DataShare.getSerializableObject(RegisterUserBean.class)._id)
                .compose(AsHttp.transformer("redPacket_getprize"));
    }

    /**
     * Builds the red-packet dialog, which neither back nor an outside touch can close, so the
     * close icon or an action button must dismiss it. Types 1 and 5 show an open button; 2 shows
     * the amount and a share step; 4 shows the amount with the deposit button at once. Any other
     * type only shows the logo and the close icon.
     */
    public void redPacket(RedPacketGetPrizeBean redBean, final int type) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_redpacket, null);
        final Dialog dialog_red = new Dialog(this, R.style.Theme_Design_BottomSheetDialog);
        dialog_red.setCancelable(false);
        dialog_red.setCanceledOnTouchOutside(false);
        dialog_red.show();
        dialog_red.setContentView(contentView);
        ImageView img_close = (ImageView) contentView.findViewById(R.id.img_close);
        ImageView img_logo = (ImageView) contentView.findViewById(R.id.img_logo);
        ImageView img_open = (ImageView) contentView.findViewById(R.id.img_open);
        TextView txt_prompt = (TextView) contentView.findViewById(R.id.txt_prompt);
        TextView view1 = (TextView) contentView.findViewById(R.id.txt_thank);
        TextView txt_prompt1 = (TextView) contentView.findViewById(R.id.txt_prompt1);
        TextView txt_money = (TextView) contentView.findViewById(R.id.txt_money);
        ImageView img_deposit_or_join = (ImageView) contentView.findViewById(R.id.img_deposit_or_join);
        ImageView img_line = (ImageView) contentView.findViewById(R.id.img_line);
        final ImageView img_share_weixin = (ImageView) contentView.findViewById(R.id.img_share_weixin);
        final ImageView img_share_circle = (ImageView) contentView.findViewById(R.id.img_share_circle);
        final LinearLayout lay_weixin = (LinearLayout) contentView.findViewById(R.id.lay_weixin);

        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isFinishing()) {
                    dialog_red.dismiss();
                }
            }
        });
        ImageLoadTools.displayCircleImageView(redBean.logo, img_logo);
        if (type == 1 || type==5) {
            txt_prompt.setVisibility(View.VISIBLE);
            img_open.setVisibility(View.VISIBLE);

            img_open.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The amount is shown right away from redBean, not taken from the reply to
                    // red_open, which goes out under the redPacket_open tag.
                    red_open(redBean.prizeId);
                    txt_prompt.setVisibility(View.GONE);
                    txt_money.setVisibility(View.VISIBLE);
                    img_open.setVisibility(View.GONE);
                    txt_prompt1.setVisibility(View.VISIBLE);
                    img_deposit_or_join.setVisibility(View.VISIBLE);
                    // prize_amount_real is formatted to two decimals, for example 3.456 becomes
                    // "3.46" followed by the unit text. The value stored for payment is the
                    // prize_amount field, not the real amount shown.
                    txt_money.setText(String.format("%.2f",(redBean.prize_amount_real.doubleValue()))+"元");
                    DataShare.put("red_getprize_money", "" + redBean.prize_amount);

                    img_deposit_or_join.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!isFinishing()) {
                                dialog_red.dismiss();
                            }

                            // Starts account authorization through AlipayLogin. Payment continues
                            // in onReceive7 on the login_alipay tag, which reads the
                            // red_getprize_money value stored just before.
                            AlipayLogin tools = new AlipayLogin();
                            tools.authV2(v, MainActivity.this);
                        }
                    });
                }
            });
        } else  {

            if (type == 2) {
                txt_money.setVisibility(View.VISIBLE);
                // Here the amount comes from parsing the prize_amount string, for example "5"
                // becomes "5.00"; text that is not a number makes parseFloat throw
                // NumberFormatException.
                txt_money.setText(String.format("%.2f",(Float.parseFloat(redBean.prize_amount)))+"元");
                img_deposit_or_join.setVisibility(View.VISIBLE);
                img_deposit_or_join.setBackgroundResource(R.drawable.icon_red_join_friend);
                img_deposit_or_join.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        img_deposit_or_join.setVisibility(View.GONE);
                        img_line.setVisibility(View.VISIBLE);
                        lay_weixin.setVisibility(View.VISIBLE);

                        img_share_weixin.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // getBitmap does network I/O, which Android does not allow on the
                                // main thread, so the logo download and share call run on a new
                                // thread. result_wenxin is a field shared by both share buttons.
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        bitmap=getBitmap(redBean.logo);
                                        result_wenxin= RegisterToWX.shareUrl(redBean.shareUrl,redBean.shareTitle,bitmap,redBean.shareContent,0);
                                    }
                                }).start();
                                if (!result_wenxin){
                                    D.show("没有检测到微信");
                                }
                                if (!isFinishing()) {
                                    dialog_red.dismiss();
                                }

                            }
                        });
                        img_share_circle.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Only the moments share (mode 1) checks isSupportWX first; the
                                // chat share above (mode 0) starts without that check. Both paths
                                // dismiss the dialog.
                                if (RegisterToWX.isSupportWX()){
                                    new Thread(new Runnable() {
                                        @Override
                                        public void run() {
                                            bitmap=getBitmap(redBean.logo);
                                            result_wenxin= RegisterToWX.shareUrl(redBean.shareUrl,redBean.shareTitle,bitmap,redBean.shareContent,1);
                                        }
                                    }).start();
                                    if (!result_wenxin){
                                        D.show("没有检测到微信");
                                    }
                                    if (!isFinishing()) {
                                        dialog_red.dismiss();
                                    }
                                }else{
                                    if (!isFinishing()) {
                                        dialog_red.dismiss();
                                    }
                                    Toast.makeText(MainActivity.this,"手机上微信版本不支持分享到朋友圈",Toast.LENGTH_SHORT).show();
                                }

                            }
                        });
                    }
                });

            } else if (type == 4) {
                // Type 4 skips the open step: amount, deposit button and second prompt are visible
                // at once, and the payment amount is stored right away so onReceive7 can send it.
                txt_money.setVisibility(View.VISIBLE);
                txt_money.setText(String.format("%.2f",(redBean.prize_amount_real.doubleValue()))+"元");
                img_deposit_or_join.setVisibility(View.VISIBLE);
                txt_prompt1.setVisibility(View.VISIBLE);
                DataShare.put("red_getprize_money", "" + redBean.prize_amount);

                img_deposit_or_join.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!isFinishing()) {
                            dialog_red.dismiss();
                        }
                        AlipayLogin tools = new AlipayLogin();
                        tools.authV2(v, MainActivity.this);
                    }
                });

            }
        }
    }



    /**
     * Starts true and is assigned by the background share threads in redPacket; the UI thread
     * reads it right after starting such a thread.
     */
    boolean result_wenxin=true;
    String sessionTitle="";
    String sessionDescription="";
    String sessionUrl="";
    String sessionlogo="";

    /**
     * Runs after account login and sends the customer id, the stored alipay_user_id, the user's
     * mobile and the red_getprize_money stored by redPacket. The reply arrives on the
     * redPacket_payment tag.
     */
    @Receive("login_alipay")
    public void onReceive7() {
        Api.service().red_Payment(DataShare.getSerializableObject(RegisterUserBean.class)._id,
                DataShare.get("alipay_user_id"),
                DataShare.getSerializableObject(RegisterUserBean.class).mobile,
                DataShare.get("red_getprize_money")
        ).compose(AsHttp.transformer("redPacket_payment"));
        Log.i("小c", "money:" + DataShare.get("red_getprize_money"));
    }

    /**
     * Registers with RegisterToWX again before sharing and stores the reply's shareUrl under
     * share_red_packet, then opens the join dialog for the reply.
     */
    @Receive("redPacket_payment")
    public void onReceive9(RedPacketPayMentBean redBean) {
        RegisterToWX.regToWx(this);
        DataShare.put("share_red_packet", redBean.shareUrl);
        Log.i("小c", "微信分享url" + redBean.shareUrl);
        redPacket_join(redBean);
    }
    /**
     * A failed payment shows the exception text in a red-packet prompt dialog.
     */
    @Receive("redPacket_payment")
    public void onReceive9(Exception e) {
       redPacket_prompt(e.toString());
    }

    /**
     * The prize id is turned into text by concatenation before the request is sent; the reply uses
     * the redPacket_open tag.
     */
    public void red_open(String prizeId) {
        Api.service()
                .redPack_Open(""+prizeId)
                .compose(AsHttp.transformer("redPacket_open"));
    }


    /**
     * Same non-cancelable red-packet layout, with the open button hidden and only the prompt text
     * and the thank text shown. Only the close icon dismisses it.
     */
    public void redPacket_prompt(String prompt) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_redpacket, null);
        final Dialog dialog_red = new Dialog(this, R.style.Theme_Design_BottomSheetDialog);
        dialog_red.setCancelable(false);
        dialog_red.setCanceledOnTouchOutside(false);
        dialog_red.show();
        dialog_red.setContentView(contentView);
        ImageView img_close = (ImageView) contentView.findViewById(R.id.img_close);
        ImageView img_open = (ImageView) contentView.findViewById(R.id.img_open);
        TextView txt_prompt = (TextView) contentView.findViewById(R.id.txt_prompt);
        TextView txt_thank = (TextView) contentView.findViewById(R.id.txt_thank);
        TextView view1 = (TextView) contentView.findViewById(R.id.txt_money);
        ImageView view2 = (ImageView) contentView.findViewById(R.id.img_deposit_or_join);
        ImageView view3 = (ImageView) contentView.findViewById(R.id.img_line);

        ImageView view4 = (ImageView) contentView.findViewById(R.id.img_share_weixin);
        ImageView view5 = (ImageView) contentView.findViewById(R.id.img_share_circle);
        LinearLayout layout = (LinearLayout) contentView.findViewById(R.id.lay_weixin);
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isFinishing()) {
                    dialog_red.dismiss();
                }
            }
        });
        txt_prompt.setVisibility(View.VISIBLE);
        txt_prompt.setText("" + prompt);
        img_open.setVisibility(View.GONE);
        txt_thank.setVisibility(View.VISIBLE);

    }
    /**
     * Result dialog after payment. Code 3 hides the amount and asks for another account; any other
     * code parses prize_amount as a float, so that string has to be numeric there. The join button
     * swaps itself for the share row; both share buttons send a bundled square logo and a fixed
     * link, and share_red_packet is only logged.
     */
    public void redPacket_join(RedPacketPayMentBean redBeans) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_redpacket, null);
        final Dialog dialog_red = new Dialog(this, R.style.Theme_Design_BottomSheetDialog);
        dialog_red.setCancelable(false);
        dialog_red.setCanceledOnTouchOutside(false);
        dialog_red.show();
        dialog_red.setContentView(contentView);
        ImageView img_close = (ImageView) contentView.findViewById(R.id.img_close);
        ImageView img_open = (ImageView) contentView.findViewById(R.id.img_open);
        TextView txt_prompt = (TextView) contentView.findViewById(R.id.txt_prompt);
        TextView txt_thank = (TextView) contentView.findViewById(R.id.txt_thank);
        TextView txt_money = (TextView) contentView.findViewById(R.id.txt_money);
        ImageView img_deposit_or_join = (ImageView) contentView.findViewById(R.id.img_deposit_or_join);
        ImageView img_line = (ImageView) contentView.findViewById(R.id.img_line);

        ImageView img_share_weixin = (ImageView) contentView.findViewById(R.id.img_share_weixin);
        ImageView img_share_circle = (ImageView) contentView.findViewById(R.id.img_share_circle);
        final LinearLayout lay_weixin = (LinearLayout) contentView.findViewById(R.id.lay_weixin);
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isFinishing()) {
                    dialog_red.dismiss();
                }
            }
        });

        Log.i("小c", "微信分享url1" + redBeans.shareUrl);
        if(redBeans.code==3){
            txt_money.setVisibility(View.GONE);
            txt_prompt.setVisibility(View.VISIBLE);
            txt_prompt.setText("您的支付宝账号已领过，请更换支付宝账号");
        }else{
            txt_money.setVisibility(View.VISIBLE);
            txt_money.setText(String.format("%.2f",(Float.parseFloat(redBeans.prize_amount)))+"元");
        }
        img_deposit_or_join.setVisibility(View.VISIBLE);
        img_deposit_or_join.setBackgroundResource(R.drawable.icon_red_join_friend);
        img_deposit_or_join.setOnClickListener(new View.OnClickListener() {
            // Held by this listener, so both inner share threads write the same flag. It starts
            // true, so D.show stays silent until a share call has returned false.
            boolean result_wenxin_join = true;

            @Override
            public void onClick(View v) {
                Log.i("小c", "微信分享点击url1" + redBeans.shareUrl);
                img_deposit_or_join.setVisibility(View.GONE);
                img_line.setVisibility(View.VISIBLE);
                lay_weixin.setVisibility(View.VISIBLE);

                img_share_weixin.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // The bundled icon is decoded on the worker thread next to the
                                // share call, so no network fetch is needed here, unlike the share
                                // in redPacket.
                                Bitmap bitmap= BitmapFactory.decodeResource(getResources(),R.drawable.icon_logo_square);
                                String sessionUrl="https://mp.weixin.qq.com/s/RrMxyYSfO5bOY47pdS45gg";

                                Log.i("小c", "微信分享0"+DataShare.get("share_red_packet"));
                                Log.i("小c","微信分享0/1" +redBeans.shareUrl);

                                if(DataShare.get("share_red_packet")!=null){
                                    Log.i("小c", "微信分享1/0"+DataShare.get("share_red_packet"));
                                    Log.i("小c","微信分享1/1" +redBeans.shareUrl);

                                }
                                result_wenxin_join = RegisterToWX.shareUrl(sessionUrl, redBeans.shareTitle,bitmap, redBeans.shareContent, 0);
                            }
                        }).start();
                        if (!result_wenxin_join) {
                            D.show("没有检测到微信");
                        }


                    }
                });
                img_share_circle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // If the share API is not supported, only a toast is shown and this dialog
                        // stays open, unlike the same branch in redPacket.
                        if (RegisterToWX.isSupportWX()) {
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    Bitmap bitmap= BitmapFactory.decodeResource(getResources(),R.drawable.icon_logo_square);
                                    String sessionUrl="https://mp.weixin.qq.com/s/RrMxyYSfO5bOY47pdS45gg";

                                    Log.i("小c", "朋友圈分享0/0"+DataShare.get("share_red_packet"));
                                    Log.i("小c","朋友圈分享0/1" +redBeans.shareUrl);

                                    if(DataShare.get("share_red_packet")!=null){
                                        Log.i("小c", "朋友圈分享1/0"+DataShare.get("share_red_packet"));
                                        Log.i("小c","朋友圈分享1/1" +redBeans.shareUrl);

                                    }
                                    result_wenxin_join = RegisterToWX.shareUrl(sessionUrl, redBeans.shareTitle,bitmap, redBeans.shareContent, 1);

                                }
                            }).start();
                        } else {
                            Toast.makeText(MainActivity.this,"手机上微信版本不支持分享到朋友圈",Toast.LENGTH_SHORT).show();
                        }

                    }
                });
            }
        });
    }



    /**
     * Stores only the real-name flag from the customer info requested in afterOnCreate;
     * introducePage reads it later.
     */
    @Receive("customer_bean_red")
    public void onReceive10(CustomerBean customerBean) {
        isRealName=customerBean.isRealName;
    }

    /**
     * Receives either a Throwable or a success value on one tag. txt_id_red, txt_personal, view1,
     * txt_des and dialog_IdCard are assigned by RealName, whose submit sends the request behind
     * this event. Both branches catch any exception and print it.
     */
    @Receive("real_name_redpacket")
    public void onReceive8(Object o) {
        if (o instanceof Throwable){
            try {
                // On failure the error message is shown in the open ID-card dialog, together with
                // a link that closes it and opens the personal info screen for the stored user.
                txt_id_red.setText(""+((Throwable) o).getMessage());
                txt_personal.setVisibility(View.VISIBLE);
                view1.setVisibility(View.VISIBLE);
                txt_des.setText("请输入真实的姓名和真实的身份证号认证");
                txt_personal.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (dialog_IdCard != null && !isFinishing()) {
                            dialog_IdCard.dismiss();
                        }
                        IntentUtils.goto_Personal_Info(MainActivity.this,"1",DataShare.getSerializableObject(RegisterUserBean.class)._id);
                    }
                });


            }catch (Exception e){e.printStackTrace();}
        }else{
            // On success the dialog is closed, isRealName is set to 1 so the next intro-page tap
            // goes straight to the packet, and the soft keyboard is hidden from the window that
            // holds focus.
            try {
                if (dialog_IdCard != null && !isFinishing()) {
                    dialog_IdCard.dismiss();
                }
                D.show("认证成功！可以去领红包啦~");
                isRealName=1;
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }catch (Exception e){e.printStackTrace();}
        }

    }
    /**
     * Set in RealName; onReceive8 changes its text when verification fails.
     */
    TextView txt_des;



    /**
     * Reuses the dialog_tel_phone layout with the cancel button hidden, so the confirm button or
     * the dialog's default cancel are the only ways out. Confirm closes this dialog and opens the
     * ID-card dialog.
     */
    private void realname_prompt() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_tel_phone, null);
        final Dialog dialog_real = new Dialog(this, R.style.Theme_Design_BottomSheetDialog);
        dialog_real.show();
        dialog_real.setContentView(contentView);
        TextView txt_title = (TextView) contentView.findViewById(R.id.txt_title);
        TextView tv_cancel = (TextView) contentView.findViewById(R.id.txt_cancel);
        TextView tv_confirm = (TextView) contentView.findViewById(R.id.txt_confirm);
        TextView txt_call = (TextView) contentView.findViewById(R.id.txt_call);
        txt_title.setText("温馨提示");
        txt_call.setText("实名认证后可参与天降红包活动~");
        tv_cancel.setVisibility(View.GONE);
        tv_confirm.setTextColor(0xff157EFB);
        tv_confirm.setText("进行实名认证");

        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isFinishing()) {
                    dialog_real.dismiss();
                }
                RealName();
            }
        });
    }

    /**
     * A field so onReceive8 can dismiss the ID-card dialog after the reply; each call to RealName
     * replaces it.
     */
    Dialog dialog_IdCard;


    /**
     * Assigned by RealName from the ID-card dialog and changed by onReceive8, so they refer to the
     * most recently built dialog.
     */
    TextView txt_id_red,txt_personal;
    View view1;
    EditText edit_idCard;
    /**
     * Builds the ID-card dialog and keeps its views in fields for onReceive8. Submit sends the
     * stored user's _id and the typed number through setrealname, composed with
     * GifDialog.loadIngDialog and then the AsHttp transformer on the real_name_redpacket tag, then
     * calls hintKbTwo.
     */
    public void RealName() {
        View content_view = LayoutInflater.from(this).inflate(R.layout.dialog_idcard, null);
        dialog_IdCard = new Dialog(this, R.style.Theme_Design_BottomSheetDialog);
        if (!isFinishing()) {
            dialog_IdCard.show();
        }
        dialog_IdCard.setContentView(content_view);
        LinearLayout lay_commit = (LinearLayout) content_view.findViewById(R.id.lay_commit);
        edit_idCard = (EditText) content_view.findViewById(R.id.edit_idCard);
        txt_id_red= (TextView) content_view.findViewById(R.id.txt_id_red);
        txt_personal= (TextView) content_view.findViewById(R.id.txt_person_info);
        view1= content_view.findViewById(R.id.view1);
        txt_des= (TextView) content_view.findViewById(R.id.txt_des);
        txt_des.setText("实名认证后可参与天降红包活动~");

        lay_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the exact empty string is refused; for example "  " passes and is sent as
                // typed.
                if ("".equals(edit_idCard.getText().toString())) {
                    D.show("请输入身份证号");
                } else {
                    Api.service()
                            .setrealname(DataShare.getSerializableObject(RegisterUserBean.class)._id, edit_idCard.getText().toString())
                            .compose(GifDialog.loadIngDialog(MainActivity.this))
                            .compose(AsHttp.transformer("real_name_redpacket"));
                    hintKbTwo();
                }


            }
        });

    }
    /**
     * Intro dialog for a code 1 prize. It keeps the Dialog's default cancel behavior, unlike the
     * String overload. Tapping the image closes it, then either asks for real-name verification
     * (isRealName 0) or opens redPacket as type 1 with the same bean.
     */
    public void introducePage(final RedPacketGetPrizeBean redBean_in){
            View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_float_red, null);
            final Dialog dialog = new Dialog(this, R.style.Theme_Design_BottomSheetDialog);
            if (!isFinishing()) {
                dialog.show();
            }

            dialog.setContentView(contentView);
            final ImageView img_close= (ImageView)contentView.findViewById(R.id.img_close);
            final ImageView  image_onclick= (ImageView)contentView.findViewById(R.id.image_onclick);

            img_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!isFinishing()) {
                        dialog.dismiss();
                    }
                }
            });
            image_onclick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!isFinishing()) {
                        dialog.dismiss();
                    }
                    if (isRealName==0){
                        realname_prompt();
                    }else{
                        redPacket(redBean_in,1);
                    }
                }
            });
    }
    /**
     * Intro dialog for a failed prize request; it cannot be cancelled by back or an outside touch.
     * Tapping the image either asks for real-name verification or shows s in a prompt dialog.
     */
    public void introducePage(final String s){
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_float_red, null);
        final Dialog dialog = new Dialog(this, R.style.Theme_Design_BottomSheetDialog);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        if (!isFinishing()) {
            dialog.show();
        }

        dialog.setContentView(contentView);
        final ImageView img_close= (ImageView)contentView.findViewById(R.id.img_close);
        final ImageView  image_onclick= (ImageView)contentView.findViewById(R.id.image_onclick);

        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isFinishing()) {
                    dialog.dismiss();
                }
            }
        });
        image_onclick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isFinishing()) {
                    dialog.dismiss();
                }
                if (isRealName==0){
                    realname_prompt();
                }else{
                    redPacket_prompt(s);
                }
            }
        });
    }



    /**
     * Blocking download of an image. Returns null for a malformed URL, for an IOException, or when
     * BitmapFactory cannot decode the stream. Callers in this class run it on worker threads.
     */
    public Bitmap getBitmap(String url) {
        Bitmap bm = null;
        URL myFileUrl = null;
        try {
            myFileUrl = new URL(url);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        if (myFileUrl == null) {
            return bm;
        }
        try {
            // The connection is passed through HttpInstrumentation.openConnection before use;
            // setDoInput(true) enables reading the response body.
            HttpURLConnection conn = (HttpURLConnection) HttpInstrumentation.openConnection(myFileUrl.openConnection());
            conn.setDoInput(true);
            conn.connect();
            InputStream is = conn.getInputStream();
            bm = BitmapFactory.decodeStream(is);
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bm;
    }
    /**
     * Sets the icon_trans background on the bottom strip; bottom_white below turns it back to
     * transparent.
     */
    @Receive("bottom_trans")
    public void onReceive11() {
        lay_trans.setBackgroundResource(R.drawable.icon_trans);
    }
    @Receive("bottom_white")
    public void onReceive12() {
        lay_trans.setBackgroundResource(R.color.transparent);
    }

    /**
     * Back does not finish this activity: it starts the home screen with FLAG_ACTIVITY_CLEAR_TOP
     * and consumes the key by returning true, so the app goes to the background with this activity
     * still alive. Every other key goes to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean return_ = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent home = new Intent(Intent.ACTION_MAIN);
            home.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            home.addCategory(Intent.CATEGORY_HOME);
            startActivity(home);
            return_ = true;
        } else {
            return_ = super.onKeyDown(keyCode, event);
        }
        return return_;
    }


    /**
     * Builds a notification with the launcher icon and default sound and posts it under id 10;
     * posting again with the same id replaces the earlier one. D.show runs afterwards.
     */
    public void notificat(){


        // 获取系统的通知管理器

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

// 用于生成通知对象

        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this);

        mBuilder.setContentTitle("我是标题")

                .setContentText("我是内容")

                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher))

                .setSmallIcon(R.mipmap.ic_launcher)

                .setWhen(System.currentTimeMillis())

                .setTicker("我是测试内容")

                .setDefaults(NotificationCompat.DEFAULT_SOUND);

        notificationManager.notify(10, mBuilder.build());
        D.show("ss");
    }



}
