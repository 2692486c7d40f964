/*
 * Shows the signed-in user's favourite doctors in a paged pull-to-refresh list and lets them
 * filter it by keyword. afterOnCreate sets up the search box and calls http_refreshView, which
 * gives the list its row binder, its page request and its success handler. Each keystroke starts a
 * page-1 search tagged "collection_doctor", the same tag onReceive listens on, and onReceive swaps
 * the whole list for the result. The type field is shared by these paths: it decides whether an
 * empty result means "no favourites yet" or "no match for this keyword". Rows also record the
 * doctor locally and lead on to booking or detail screens.
 */
package com.cn.milezo.patient;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.milezo.doctor.view.RefreshSwiepView;
import com.cn.milezo.patient.base.BaseInitAppcation;
import com.cn.milezo.patient.base.BaseLangActivity;
import com.cn.milezo.patient.bean.CollectionBean;
import com.cn.milezo.patient.bean.CollectionBeanList;
import com.cn.milezo.patient.bean.DoctorListBean;
import com.cn.milezo.patient.bean.DoctorViewBean;
import com.cn.milezo.patient.bean.RegisterUserBean;
import com.cn.milezo.patient.dialog.PutPatientDetailsDialog;
import com.cn.milezo.patient.helper.ImageLoadHelper;
import com.cn.milezo.patient.sqlite.Sql_SearchDoctor;
import com.cn.milezo.patient.value.Api;
import com.lorsalix.apollo.core.annotations.Receive;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.jaltafen.utils.base.LayoutId;
import org.jaltafen.utils.http.AsHttp;
import org.jaltafen.utils.log.D;
import org.jaltafen.utils.share.DataShare;

@LayoutId(R.layout.activity_collection_doctor)
public class Activity_Collection_Doctor extends BaseLangActivity{
    @BindView(R.id.refreshView)
    RefreshSwiepView refreshView;
    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.lay_search)
    LinearLayout laySearch;
    @BindView(R.id.txt_back)
    LinearLayout txtBack;

    /**
     * Wired through the binding's debounced listener, so rapid double taps on the back button are
     * dropped. It closes the screen and then runs the shared exit animation.
     */
    @OnClick(R.id.txt_back)
    public void txt_back(View view){
        finish();
        IntentUtils.anims(this);
    }
    @BindView(R.id.txt_prompt_search)
    TextView txtPromptSearch;
    InputMethodManager imm;
    @Override
    public void afterOnCreate(@Nullable Bundle savedInstanceState) {
        // With pan mode the window shifts up to keep the search box visible above the keyboard,
        // and the layout is not resized.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        imm=(InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
        //点击搜索框
        edtSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cursor shows only once the box has been tapped.
                edtSearch.setCursorVisible(true);
            }
        });
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Once any text has changed, type stays 2 for the rest of this screen's life.
                // Clearing the box back to empty does not reset it.
                type=2;
                // Always asks for page 1 with the box's current text. The tag passed to the
                // transformer matches the one on onReceive.
                Api.service().collectiondoctor_search(DataShare.getSerializableObject(RegisterUserBean.class)._id,edtSearch.getText().toString(),1)
                        .compose(AsHttp.transformer("collection_doctor"));
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Built once. The first page then loads with an empty keyword, which means all favourites.
        http_refreshView();
    }
    /**
     * 1 means the list holds the plain favourites load, 2 means a keyword search has run. Only
     * onTextChanged changes it.
     */
    int type=1;
    public void http_refreshView() {
        // Each row uses item_search_doctor. The list items are CollectionBeanList entries taken
        // from a CollectionBean page response.
        refreshView.build(R.layout.item_search_doctor, new RefreshSwiepView.Build<CollectionBeanList, CollectionBean>() {
            @Override
            public void convert(BaseQuickAdapter adapter, final BaseViewHolder helper, final CollectionBeanList item) {
                ImageView img=helper.getConvertView().findViewById(R.id.img_icon);
                // With no picture, a stock avatar is chosen by sex. 1 gets the male icon and any
                // other value gets the female icon.
                if(item.picture.isEmpty()){
                    if(item.sex==1){
                        img. setBackgroundResource(R.drawable.icon_doctor_boy);
                    }else{
                        img. setBackgroundResource(R.drawable.icon_doctor_girl);
                    }
                }
                else{ ImageLoadHelper.displayCircleImageView(item.picture,img);}
                helper.setText(R.id.tv_name, item.name);
                helper.setText(R.id.tv_job, item.occupation);
                helper.setText(R.id.txt_score, item.score);
                // The number is prefixed with "" so that a string is passed. The department and
                // price lines add fixed Chinese labels and the yuan unit.
                helper.setText(R.id.tv_yuyue_num, "" + item.appointmentNumber);
                helper.setText(R.id.tv_department, "科室 : " + item.department);
                helper.setText(R.id.tv_shoufei, "¥ : " + item.price + "元/次");
                // This runs on every bind, so scrolling a row back into view saves the same doctor
                // again.
                Sql_SearchDoctor sql_searchDoctor = new Sql_SearchDoctor();
                sql_searchDoctor.department = item.department;
                sql_searchDoctor.occupation = item.occupation;
                sql_searchDoctor.doctor_id = item._id;
                sql_searchDoctor.hospital = item.hospital;
                sql_searchDoctor.doctor_name = item.name;
                sql_searchDoctor.user_id = DataShare.getSerializableObject(RegisterUserBean.class)._id;
                BaseInitAppcation.getDb(Activity_Collection_Doctor.this).save(sql_searchDoctor);
                // Built here for the row-click handler below, which captures it as final.
                final RegisterUserBean user = DataShare.getSerializableObject(RegisterUserBean.class);
                final DoctorListBean doctorListBean = new DoctorListBean();
                doctorListBean.doctorInfo = new DoctorListBean.DoctorInfo();
                doctorListBean.doctorInfo.occupation = "" + item.occupation;
                doctorListBean.doctorInfo._id = item._id;
                doctorListBean.doctorInfo.name = item.name;
                doctorListBean.doctorInfo.type = item.type;
                doctorListBean.doctorInfo.picture = item.picture;
                doctorListBean.doctorInfo.sex = item.sex;
                doctorListBean.appointment = new DoctorListBean.Appointment();
                doctorListBean.appointment.doctorId = item._id;
                // parentId and subId are both set to the signed-in user's own id.
                doctorListBean.appointment.parentId = user._id;
                doctorListBean.appointment.subId = user._id;
                doctorListBean.appointment.doctorSex=item.sex;
                // The level is fixed at 1 and is not taken from the item.
                doctorListBean.appointment.doctorLevel=1;
                // Only status 1 shows the yellow "book" label. Any other value shows the grey
                // "fully booked" label.
                if(item.appointmentStatus==1){
                    helper.setText(R.id.tv_yuyue,"预约");
                    TextView tvYuyue=(TextView)helper.convertView.findViewById(R.id.tv_yuyue);
                    tvYuyue.setBackgroundResource(R.drawable.shape_yellow_15);
                }else {
                    helper.setText(R.id.tv_yuyue, "已约满");
                    TextView tvYuyue=(TextView)helper.convertView.findViewById(R.id.tv_yuyue);
                    tvYuyue.setBackgroundResource(R.drawable.shape_hui_15);
                }
                //预约

                helper.getConvertView().findViewById(R.id.tv_yuyue).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The tap handler checks only for status 0. Any other status goes on to
                        // fetch the doctor's view data.
                        if(item.appointmentStatus==0){
                            new PutPatientDetailsDialog(view.getContext()).setTvContentText("已约满").show();
                        }else {
                            // Tapping records the doctor again, in the same way as the bind above.
                            Sql_SearchDoctor sql_searchDoctor = new Sql_SearchDoctor();
                            sql_searchDoctor.department = item.department;
                            sql_searchDoctor.occupation = item.occupation;
                            sql_searchDoctor.doctor_id = item._id;
                            sql_searchDoctor.hospital = item.hospital;
                            sql_searchDoctor.doctor_name = item.name;
                            sql_searchDoctor.user_id = DataShare.getSerializableObject(RegisterUserBean.class)._id;
                            BaseInitAppcation.getDb(Activity_Collection_Doctor.this).save(sql_searchDoctor);
                            // The request runs on the IO scheduler and its result is delivered on
                            // the main thread, so the screen navigation in onNext happens on the
                            // UI thread.
                            Api.service().doctorView(item._id, DataShare.getSerializableObject(RegisterUserBean.class)._id)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Observer<DoctorViewBean>() {
                                        @Override
                                        public void onSubscribe(@NonNull Disposable d) {
                                        }

                                        @Override
                                        public void onNext(@NonNull DoctorViewBean data) {
                                            // A doctor of type 1 opens the condition description
                                            // screen with fixed "1" arguments. Any other type
                                            // opens expert appointment and passes along the
                                            // fetched DoctorViewBean.
                                            if (item.type == 1)
                                                IntentUtils.goto_Activity_Condition_Description(Activity_Collection_Doctor.this, "1", item._id, "1");
                                            else {
                                                IntentUtils.goto_Activity_Expert_Appointment(Activity_Collection_Doctor.this, item._id, data);
                                            }
                                        }

                                        @Override
                                        public void onError(@NonNull Throwable e) {
                                            // A failed lookup only shows the error text and no
                                            // navigation happens.
                                            D.show(e.toString());
                                        }

                                        @Override
                                        public void onComplete() {

                                        }
                                    });
                        }
                    }
                });


                // Each row's view is tagged with its item, and the click listener is set again on
                // every bind.
                helper.getConvertView().setTag(item);
                helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A tap on the row body opens the expert detail screen, using the
                        // DoctorListBean built from this item.
                        IntentUtils.goto_Activity_Expert_Detail(Activity_Collection_Doctor.this, item._id,doctorListBean,"1");
                    }
                });
            }

            @Override
            public Observable<CollectionBean> request(int pageCount, int pageSize) {
                // pageSize is ignored here, and the page number passes straight through to the
                // server, with the keyword in the search box (empty: all favourites).
                return Api.service()
                        .collectiondoctor_search(DataShare.getSerializableObject(RegisterUserBean.class)._id,edtSearch.getText().toString(),pageCount);
            }

            @Override
            public void onSuccsussful(List<CollectionBeanList> datas, CollectionBean collectionBean) {
                // The "no favourites yet" prompt appears only before any search has run. When type
                // is 2, an empty page leaves the prompt as it is.
                if(type==1){
                    if(collectionBean.data.size()<=0){
                        txtPromptSearch.setVisibility(View.VISIBLE);
                        txtPromptSearch.setText("您尚未收藏医生");
                    }
                }
                // Each page is appended to the list that the view passes in.
                datas.addAll(collectionBean.data);
               // The server's pageCount is handed over as the maximum page, which caps further
               // load-more requests.
               refreshView.setMaxPageSize(collectionBean.pageCount);
            }

            @Override
            public void onError(int pageCount, int pageSize, Throwable e) {
                // Page load failures only show the message. The list is left unchanged.
                D.show("" + e.getMessage());
            }
        });
    }

    /**
     * Receives a page tagged "collection_doctor", the tag the search box's request is composed
     * with.
     */
    @Receive("collection_doctor")
    public void onReceive(CollectionBean collectionBean) {
        // An empty result after a search shows the "no matching doctor" prompt. Any non-empty
        // result hides the prompt, and so does any result while type is still 1.
        if (type==2&&collectionBean.data.size()<=0){
            txtPromptSearch.setVisibility(View.VISIBLE);
            txtPromptSearch.setText("暂无对应医生，请更换关键字搜索");
            // If the box is empty, the prompt stays visible but with blank text, so an emptied
            // search box shows no message.
            if("".equals(edtSearch.getText().toString()))
                txtPromptSearch.setText("");
        }
        else{
            txtPromptSearch.setVisibility(View.GONE);
        }
        // Search results replace the whole list instead of being appended. Setting the page count
        // back to 1 makes the next load-more fetch page 2 of the same search.
        refreshView.datas.clear();
        refreshView.datas.addAll(collectionBean.data);
       refreshView.setPageCount(1);
        // Refreshes the adapter so the replaced rows are redrawn.
        refreshView.adapter.notifyDataSetChanged();
    }
}
