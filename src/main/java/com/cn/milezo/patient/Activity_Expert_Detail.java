/*
 * Shows a doctor's profile to a patient and lets them book the doctor, mark the doctor as a
 * favourite, and read a paged list of patient comments. afterOnCreate reads the intent extras,
 * starts requestDoctor and builds the comment list. requestDoctor stores the server profile in
 * doctorView and fills the header views. The booking branch of onClick and doctorStarIconAction do
 * nothing until doctorView is set. A favourite change is never applied locally: it calls
 * requestDoctor again, so the star icon follows the server's collection value.
 */
package com.cn.milezo.patient;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.milezo.doctor.view.RefreshSwiepView;
import com.cn.milezo.patient.adapter.NoScrollGirdview;
import com.cn.milezo.patient.base.BaseLangActivity;
import com.cn.milezo.patient.bean.CommentdoctorBean;
import com.cn.milezo.patient.bean.DoctorListBean;
import com.cn.milezo.patient.bean.DoctorViewBean;
import com.cn.milezo.patient.bean.RegisterUserBean;
import com.cn.milezo.patient.dialog.PutPatientDetailsDialog;
import com.cn.milezo.patient.helper.ImageLoadHelper;
import com.cn.milezo.patient.value.Api;
import com.lorsalix.apollo.core.annotations.Receive;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.jaltafen.utils.base.LayoutId;
import org.jaltafen.utils.share.DataShare;

@LayoutId(R.layout.activity_expert_detail)
public class Activity_Expert_Detail extends BaseLangActivity {


    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_occupation)
    TextView tvOccupation;
    @BindView(R.id.tv_service_count)
    TextView tvServiceCount;
    @BindView(R.id.tv_eval_num)
    TextView tvEvalNum;

    @BindView(R.id.tv_star)
    TextView tvStar;
    @BindView(R.id.ll_star)
    LinearLayout llStar;
    @BindView(R.id.tv_department)
    TextView tvDepartment;
    @BindView(R.id.tv_motto)
    TextView tvMotto;
    @BindView(R.id.img_background)
    ImageView imgBackground;
    @BindView(R.id.refreshview)
    RefreshSwiepView refreshview;
    @BindView(R.id.iv_address)
    ImageView ivAddress;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_service_bespoke)
    TextView tvServiceBespoke;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.app_bar)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.img_top)
    ImageView imgTop;
    @BindView(R.id.iv_shouchan)
    ImageView ivShouchan;
    @BindView(R.id.collapse_toolbar)
    CollapsingToolbarLayout collapseToolbar;
    @BindView(R.id.text_beapoke_name)
    TextView textBeapokeName;
    @BindView(R.id.lay_on)
    LinearLayout layOn;

    @BindView(R.id.action_back)
    RelativeLayout actionBack;
    @BindView(R.id.img_back)
    ImageView img_back;
    /**
     * Comes from the "id" intent extra and keys every request on this screen: profile, comments
     * and booking.
     */
    private String doctorID;
    /**
     * Stays null until the first requestDoctor response arrives, and is replaced on every later
     * refresh; onClick and doctorStarIconAction depend on it.
     */
    private DoctorViewBean doctorView;
    List<CommentdoctorBean> list = new ArrayList<>();
    /**
     * The "-1" default is overwritten in afterOnCreate by the "index" extra, which becomes null
     * when the extra is absent.
     */
    String collect="-1";
    /**
     * Handles three ids: tv_submit books, action_back closes the screen and rl_shouchang toggles
     * the favourite.
     */
    @OnClick({R.id.tv_submit,R.id.action_back,R.id.rl_shouchang})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_submit://预约
                // A tap before the profile has loaded is ignored.
                if (doctorView == null)
                    return;
                // 0名额满   1可约
                if (doctorView.appointmentStatus==1){
                    // Fetches the profile again before navigating, so the DoctorListBean is built
                    // from the current server data rather than the cached doctorView.
                    Api.service().doctorView(doctorID, DataShare.getSerializableObject(RegisterUserBean.class)._id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<DoctorViewBean>() {
                        @Override
                        public void onSubscribe(@NonNull Disposable d) {
                        }

                        @Override
                        public void onNext(@NonNull DoctorViewBean data) {
                            Object o = DataShare.getSerializableObject(RegisterUserBean.class);
                            RegisterUserBean user = (RegisterUserBean) o;
                            // Replaces any DoctorListBean that came in through the "object" extra.
                            doctorListBean = new DoctorListBean();
                            doctorListBean.doctorInfo = new DoctorListBean.DoctorInfo();
                            doctorListBean.doctorInfo.occupation = data.occupation + "";
                            doctorListBean.doctorInfo._id = data._id;
                            doctorListBean.doctorInfo.name = data.name;
                            doctorListBean.doctorInfo.type = data.type;
                            doctorListBean.doctorInfo.picture = data.picture;
                            doctorListBean.doctorInfo.sex= data.sex;
                            doctorListBean.appointment = new DoctorListBean.Appointment();
                            doctorListBean.appointment.doctorId = data._id;//医生id
                            doctorListBean.appointment.parentId = user._id;
                            doctorListBean.appointment.subId = user._id;//病人id
                            doctorListBean.appointment.doctorSex = data.sex;//性别
                            // The doctor level is always 1 here, whatever the response says.
                            doctorListBean.appointment.doctorLevel = 1;
                            // The route is chosen from the cached doctorView.type, not from the
                            // fresh response. Type 1 opens the condition description screen with
                            // fixed "1" arguments; any other type opens the expert appointment
                            // screen with the cached profile.
                            if (doctorView.type == 1) {
                                IntentUtils.goto_Activity_Condition_Description(Activity_Expert_Detail.this, "1", doctorID, "1");
                            } else {
                                IntentUtils.goto_Activity_Expert_Appointment(Activity_Expert_Detail.this, doctorID, doctorView);
                            }
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            org.jaltafen.utils.log.D.show(e.toString());
                        }

                        @Override
                        public void onComplete() {

                        }
                    });


                }else{
                    // When appointmentStatus is not 1, a dialog reports that the doctor is fully
                    // booked and no request is made.
                    new PutPatientDetailsDialog(v.getContext()).setTvContentText("已约满").show();
                }

                break;
            case R.id.action_back:
                // finish runs first, and IntentUtils.anims is then called to apply the exit
                // transition.
                finish();
                IntentUtils.anims(this);
                break;
            case R.id.rl_shouchang:
                doctorStarIconAction();
                break;
        }
    }

    List<DoctorListBean> beans;
    @Override
    public void afterOnCreate(@Nullable Bundle savedInstanceState) {

        new LinearLayoutManager(this);
        doctorID = getIntent().getStringExtra("id");
        collect=getIntent().getStringExtra("index");
        // This may be null if the caller passed no "object" extra; a successful booking tap
        // rebuilds it anyway.
        doctorListBean = (DoctorListBean) getIntent().getSerializableExtra("object");
        // Both the profile request and the first comment page load asynchronously, and neither
        // waits for the other.
        requestDoctor(doctorID);
        // The view inflates the row layout and calls request for each page. onSuccsussful appends
        // the page to the shown data, and convert binds each row.
        refreshview.build(R.layout.adapter_expert_detail_evaluate, new RefreshSwiepView.Build<CommentdoctorBean.Data, CommentdoctorBean>() {
            @Override
            public void convert(BaseQuickAdapter adapter, BaseViewHolder helper, final CommentdoctorBean.Data data1) {
                ImageView img_status= (ImageView) helper.convertView.findViewById(R.id.img_status);
                TextView txt_status= (TextView) helper.convertView.findViewById(R.id.txt_status);
                final TextView tv_reply= (TextView) helper.convertView.findViewById(R.id.tv_reply);
                final TextView tv_evaluate= (TextView) helper.convertView.findViewById(R.id.tv_evaluate);
                TextView tv_name= (TextView) helper.convertView.findViewById(R.id.tv_name);
                NoScrollGirdview noScrollGridview= (NoScrollGirdview) helper.convertView.findViewById(R.id.gird_attitude);

                // keep the first character of the name, mask the rest
                StringBuilder maskedName = new StringBuilder();
                // Keeps only the first character and turns every later one into '*'. For example,
                // "Wang" becomes "W***", a one-letter name stays as it is, and an empty name gives
                // an empty string.
                for (int i= 0;i<data1.subId.name.length();i++){
                    char ch= data1.subId.name.charAt(i);
                    if (i>=1&&i<=data1.subId.name.length()){
                        maskedName.append('*');
                    }else{
                        maskedName.append(ch);
                    }
                }
                tv_name.setText(""+maskedName.toString());
                helper.setText(R.id.tv_time,data1.createDate);
                // With no service tags the grid is hidden. Otherwise a new ItemAdapter is attached
                // on every bind, and the grid is made non-interactive so a tap falls through to
                // the row's click listener.
                if (data1.servicefall.size()==0){
                    noScrollGridview.setVisibility(View.GONE);
                }else{
                    noScrollGridview.setVisibility(View.VISIBLE);
                    itemAdapter = new ItemAdapter(data1.servicefall);
                    noScrollGridview.setAdapter(itemAdapter);
                    noScrollGridview.setClickable(false);
                    noScrollGridview.setPressed(false);
                    noScrollGridview.setEnabled(false);
                }
                tv_evaluate.setText(""+data1.describes);
                // A tap toggles between showing the full comment plus any reply, and a single
                // line. The flag field is shared by all rows. For example, after row A is expanded
                // (flag is false), a tap on row B collapses B and sets flag back to true, so a
                // second tap on B is needed to expand it.
                helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (flag){
                            flag=false;
                            tv_evaluate.setMaxLines(100);
                            // An empty reply hides the reply line even when the row is expanded.
                            if ("".equals(data1.reply)){
                                tv_reply.setVisibility(View.GONE);
                            }else {
                                tv_reply.setVisibility(View.VISIBLE);
                                tv_reply.setText("回复："+data1.reply);
                            }
                        }else{
                            tv_reply.setVisibility(View.GONE);
                            flag=true;
                            // Collapsing forces the comment back to exactly one line and hides the
                            // reply.
                            tv_evaluate.setLines(1);
                        }
                    }
                });

                // Only the scores 2, 4, 6, 8 and 10 are mapped, to five icons ranging from
                // dissatisfied to very satisfied. Any other score sets nothing, so the row keeps
                // whatever icon and text its view already shows.
                switch (data1.score) {
                    case 2:
                        img_status.setBackgroundResource(R.drawable.img_list_eva1);
                        txt_status.setText("不满意");
                        break;
                    case 4:
                        img_status.setBackgroundResource(R.drawable.img_list_eva2);
                        txt_status.setText("一般");
                        break;
                    case 6:
                        img_status.setBackgroundResource(R.drawable.img_list_eva3);
                        txt_status.setText("满意");
                        break;
                    case 8:
                        img_status.setBackgroundResource(R.drawable.img_list_eva4);
                        txt_status.setText("很满意");
                        break;
                    case 10:
                        img_status.setBackgroundResource(R.drawable.img_list_eva5);
                        txt_status.setText("非常满意");
                        break;
                }
                // This is checked on each row bind. A non-zero getIsTop shows the back-to-top
                // button, which scrolls the list to its start, and zero hides it.
                if (refreshview.getIsTop()!=0){
                    imgTop.setVisibility(View.VISIBLE);
                    imgTop.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            refreshview.ScrollTop();
                        }
                    });
                }else{
                    imgTop.setVisibility(View.GONE);
                }
            }

            @Override
            public Observable<CommentdoctorBean> request(int pageCount, int pageSize) {
                // The page number is sent as a string and the second argument is the fixed "0";
                // pageSize is not passed to the service.
                return Api.service().commentdoctor_list(doctorID, "0", String.valueOf(pageCount));
            }

            @Override
            public void onSuccsussful(List<CommentdoctorBean.Data> datas, CommentdoctorBean data) {
                // Appends the page's comments to the adapter's list and records the server's page
                // count, so the view knows when to stop loading more pages.
                datas.addAll(data.data);
                refreshview.setMaxPageSize(data.pageCount);


            }

            @Override
            public void onError(int code, int logicCode, Throwable throwable) {
                org.jaltafen.utils.log.D.show(throwable.toString());
            }
        });

    }

    /**
     * Loads the profile for doctorID and the logged-in user id stored in DataShare. On success it
     * caches the profile in doctorView and refreshes every header view. Errors are dropped, so
     * doctorView and the views keep their previous state.
     */
    public void requestDoctor(final String doctorID) {
        Api.service().doctorView(doctorID, DataShare.getSerializableObject(RegisterUserBean.class)._id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<DoctorViewBean>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
            }

            @Override
            public void onNext(@NonNull DoctorViewBean data) {
                doctorView = data;

                // An empty or null hospital shows "无" (none) instead of a blank field.
                tvAddress.setText(TextUtils.isEmpty(data.hospital) ? "无" : data.hospital);
                tvMotto.setText(data.feat);

                tvServiceCount.setText(data.appointmentNumber + "");
                tvDepartment.setText(data.department + "");
                // Type 1 labels the price as a home consultation; any other type labels it as a
                // clinic appointment.
                if (doctorView.type == 1) {
                    textBeapokeName.setText("上门咨询：");
                } else {
                    textBeapokeName.setText("门诊预约：");
                }
                // Shown as the price followed by "/次", e.g. 200 becomes "200/次" (per visit).
                tvServiceBespoke.setText(data.price + "/次");

                // The score arrives as a string; if it is null or empty, the screen shows "0.0".
                if (data.score!=null&&!data.score.isEmpty()){
                    tvStar.setText("" + data.score);
                }else{
                    tvStar.setText("0.0");
                }
                tvName.setText(data.name);

                // An empty background URL falls back to the bundled background drawable.
                if (data.picture_back.isEmpty()) {
                    imgBackground.setBackgroundResource(R.drawable.icon_expert_detail_backgroup);
                } else {
                    ImageLoadHelper.displayCircleImageView(data.picture_back, imgBackground);
                }

                tvOccupation.setText(data.occupation);
                // With no photo, the placeholder is chosen by sex: 1 gives the male icon, anything
                // else the female icon.
                if (data.picture.isEmpty()) {
                    if (data.sex == 1) {
                        ivHead.setBackgroundResource(R.drawable.icon_doctor_boy);
                    } else {
                        ivHead.setBackgroundResource(R.drawable.icon_doctor_girl);
                    }
                } else {
                    ImageLoadHelper.displayCircleImageView(data.picture, ivHead);
                }
                // The same collection value decides whether the next star tap deletes or creates
                // the favourite.
                if ( data.collection == 1) {
                    ivShouchan.setImageResource(R.drawable.icon_star_full_52);
                } else {
                    ivShouchan.setImageResource(R.drawable.icon_star_gray);
                }

            }

            @Override
            public void onError(@NonNull Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * When collection is 1 it calls delete, otherwise create. After a successful response it
     * re-runs requestDoctor, which updates both doctorView.collection and the star icon. Nothing
     * happens while doctorView is null.
     */
    public void doctorStarIconAction() {
        if (doctorView != null) {
            if (doctorView.collection == 1) {//取消收藏
                Api.service().deleteCollectiondoctor(doctorView._id, DataShare.getSerializableObject(RegisterUserBean.class)._id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NonNull Object o) {
                        // The response is only checked for not being a Throwable; on success the
                        // profile is reloaded to show the changed favourite state.
                        if (!(o instanceof Throwable)){
                            requestDoctor(doctorID);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        org.jaltafen.utils.log.D.show(e.toString());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
            } else {//添加收藏
                Api.service().createCollectiondoctor(doctorView._id, DataShare.getSerializableObject(RegisterUserBean.class)._id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NonNull Object o) {
                        if (!(o instanceof Throwable)){
                            requestDoctor(doctorID);
                        }else{
                            // A Throwable delivered as a value is logged, and the profile is not
                            // reloaded.
                            org.jaltafen.utils.log.D.show(o.toString());
                        }

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        org.jaltafen.utils.log.D.show(e.toString());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
            }
        }
    }


    /**
     * When an event with this tag is received, the screen closes with the same exit transition as
     * the back button.
     */
    @Receive("CLOSE_APPOINTMENT_AND_GOTO_ORDERLIST")
    public void close() {
        finish();
        IntentUtils.anims(this);
    }

    ItemAdapter itemAdapter;
    /**
     * When true, the next row tap expands; when false, it collapses. This one value is shared by
     * every comment row.
     */
    Boolean flag=true;
    /**
     * Feeds the service-tag strings of one comment into the grid. getItem returns null and
     * getItemId returns 0, and getView inflates a new tag view for each position.
     */
    public class ItemAdapter extends BaseAdapter {
        List<String> servicefall;
        public  ItemAdapter(List<String> servicefall){
            this.servicefall=servicefall;
        }
        @Override
        public int getCount() {
            return servicefall.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            view = LayoutInflater.from(Activity_Expert_Detail.this).inflate(R.layout.item_healthy_commit_yellow, null);
            TextView txt_name_att= (TextView) view.findViewById(R.id.txt_name_att);
            txt_name_att.setText(""+servicefall.get(i));
            return view;
        }
    }
    int isItemTop=1;
    /**
     * Starts from the "object" intent extra and is rebuilt from the fresh profile on each
     * successful booking tap.
     */
    DoctorListBean doctorListBean;
}
