/*
 * Runs the doctor search screen. While the input is empty it lists the doctors the user has viewed
 * before, read from a local table. Pressing the keyboard's search action builds a paged keyword
 * search instead. Both modes share one RefreshSwiepView: searchHistory puts searchAdapter on its
 * RecyclerView, while initBuild hands the view its own row layout and callbacks. Tapping a search
 * result, or its booking button, saves that doctor as a Sql_SearchDoctor row before moving to the
 * detail or appointment screen. The saved rows are what the history list later shows.
 */
package com.cn.milezo.patient;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.milezo.doctor.view.RefreshSwiepView;
import com.cn.milezo.patient.base.BaseInitAppcation;
import com.cn.milezo.patient.base.BaseLangActivity;
import com.cn.milezo.patient.bean.DoctorBeanList;
import com.cn.milezo.patient.bean.DoctorViewBean;
import com.cn.milezo.patient.bean.RegisterUserBean;
import com.cn.milezo.patient.bean.SystemText;
import com.cn.milezo.patient.dialog.PutPatientDetailsDialog;
import com.cn.milezo.patient.dialog.ScreeningPopup;
import com.cn.milezo.patient.helper.ImageLoadHelper;
import com.cn.milezo.patient.sqlite.Sql_SearchDoctor;
import com.cn.milezo.patient.value.Api;
import com.lorsalix.apollo.core.annotations.Receive;
import com.zhy.autolayout.utils.AutoUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.jaltafen.utils.base.LayoutId;
import org.jaltafen.utils.log.D;
import org.jaltafen.utils.share.DataShare;

/**搜索历史
 */
@LayoutId(R.layout.activity_search_zhuanjiawenzhen)
public class Activity_SearchHistore extends BaseLangActivity {


    @BindView(R.id.black)
    ImageView black;
    @BindView(R.id.et_putin)
    EditText etPutin;
    @BindView(R.id.search)
    ImageView search;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    /**
     * Hosts both the history adapter and the paged result list that initBuild configures, so code
     * that touches recyclerView.datas or recyclerView.adapter works on the paged list.
     */
    @BindView(R.id.refreshView)
    RefreshSwiepView recyclerView;
    @BindView(R.id.tv_screening)
    TextView tvScreening;
    @BindView(R.id.rl_tools)
    RelativeLayout rlTools;
    @BindView(R.id.tv_black)
    TextView tvBlack;
    /**
     * afterOnCreate overwrites this with the intent extra "type". It is passed to ScreeningPopup
     * and to request().
     */
    private String type = "2";

    @Override
    @OnClick({R.id.black, R.id.tv_black, R.id.tv_screening})
    public void onViewClicked(View view) {
        // Both back controls finish first and then run the IntentUtils.anims transition. The
        // screening control opens a popup anchored to rlTools.
        switch (view.getId()) {
            case R.id.black:
                finish();
                IntentUtils.anims(this);
                break;
            case R.id.tv_black:
                finish();
                IntentUtils.anims(this);


                break;
            case R.id.tv_screening:
                ScreeningPopup.show(rlTools, type, new ScreeningPopup.SceeningListen() {
                    @Override
                    public void onSearch(DoctorBeanList beanList) {
                        // An empty screening result leaves the current rows on screen instead of
                        // clearing them.
                        if (!beanList.data.isEmpty()) {
                            recyclerView.datas.clear();
                            recyclerView.datas.addAll(beanList.data);
                            recyclerView.adapter.notifyDataSetChanged();
                        }
                    }
                });
                break;
        }
    }

    @Override
    public void afterOnCreate(@Nullable Bundle savedInstanceState) {
        // hideBtn is read here with a default of false when the extra is absent.
        type = getIntent().getStringExtra("type");
        hideBtn = getIntent().getBooleanExtra("hideBtn", false);
        recyclerView.setVisibility(View.VISIBLE);
        // The layout manager is set before any adapter is attached, so either adapter can be
        // swapped in later without further setup.
        recyclerView.getRecyclerView().setHasFixedSize(true);
        recyclerView.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        // Listeners and the hidden delete icon are set up before searchHistory runs. On open the
        // field is empty, so saved history shows if the table has rows.
        initEtPut();

        //初始化筛选按钮属性
        tvScreening.setVisibility(View.GONE);
        searchHistory();
        // SystemText is read from the shared-preference cache. The hint is skipped only when no
        // object is cached.
        SystemText systemtext = DataShare.getSerializableObject(SystemText.class);
        if (systemtext != null) {
            etPutin.setHint(systemtext.doctor_list.input + "");
        }
    }

    /**
     * Called on every keyboard search action. It gives RefreshSwiepView the item layout and four
     * callbacks: convert binds one doctor row, request fetches a page, onSuccsussful appends that
     * page, and onError is called on failure.
     */
    private void initBuild() {
        recyclerView.build(R.layout.item_search_doctor, new RefreshSwiepView.Build<DoctorBeanList.Data, DoctorBeanList>() {
            @Override
            public void convert(BaseQuickAdapter adapter, BaseViewHolder helper, final DoctorBeanList.Data item) {
                ImageView img = (ImageView) helper.getConvertView().findViewById(R.id.img_icon);
                ImageLoadHelper.displayCircleImageView(item.picture, img);
                helper.setText(R.id.tv_name, item.name);
                helper.setText(R.id.tv_job, item.occupation);
                // The + "" turns the number into text, so BaseViewHolder uses its text overload
                // rather than the one that takes a string resource id.
                helper.setText(R.id.tv_yuyue_num, item.online + "");
                helper.setText(R.id.tv_department, "擅长病种 : " + item.department);
                helper.setText(R.id.tv_shoufei, "收费标准 : " + item.price + "元/次");
                // Status 1 shows the bookable label. Any other value shows the fully-booked label.
                if (item.appointmentStatus == 1) {
                    helper.setText(R.id.tv_yuyue, "预约");
                } else {
                    helper.setText(R.id.tv_yuyue, "已约满");
                }
                helper.getConvertView().findViewById(R.id.tv_yuyue).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Status 0 opens a notice dialog. For any other value the doctor is saved
                        // to history and the doctor's details are fetched.
                        if (item.appointmentStatus == 0) {
                            new PutPatientDetailsDialog(view.getContext()).setTvContentText("已约满").show();
                        } else {
                            // The history row is saved before the network call. The doctor
                            // therefore enters history even when doctorView fails. The user id
                            // comes from the cached RegisterUserBean.
                            Sql_SearchDoctor sql_searchDoctor = new Sql_SearchDoctor();
                            sql_searchDoctor.department = item.department;
                            sql_searchDoctor.occupation = item.occupation;
                            sql_searchDoctor.doctor_id = item._id;
                            sql_searchDoctor.hospital = item.hospital;
                            sql_searchDoctor.doctor_name = item.name;
                            sql_searchDoctor.user_id = DataShare.getSerializableObject(RegisterUserBean.class)._id;
                            BaseInitAppcation.getDb(Activity_SearchHistore.this).save(sql_searchDoctor);
                            // Runs on the io scheduler and delivers on the main thread. onNext
                            // opens the appointment screen with the fetched DoctorViewBean, and
                            // errors only go to D.show.
                            Api.service().doctorView(
                                    item._id
                                    , DataShare.getSerializableObject(RegisterUserBean.class)._id
                            ).subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Observer<DoctorViewBean>() {
                                        @Override
                                        public void onSubscribe(@NonNull Disposable d) {

                                        }

                                        @Override
                                        public void onNext(@NonNull DoctorViewBean data) {
                                            IntentUtils.goto_Activity_Expert_Appointment(Activity_SearchHistore.this, item._id, data);
                                        }

                                        @Override
                                        public void onError(@NonNull Throwable e) {
                                            D.show(e.toString());
                                        }

                                        @Override
                                        public void onComplete() {

                                        }
                                    });
                        }
                    }
                });
                // The item is stored as the row's tag so the row click handler reads it back from
                // the clicked view.
                helper.getConvertView().setTag(item);
                helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        DoctorBeanList.Data item = (DoctorBeanList.Data) view.getTag();
                        // Makes the same history entry as the booking path, then opens the detail
                        // screen directly with no network request.
                        Sql_SearchDoctor sql_searchDoctor = new Sql_SearchDoctor();
                        sql_searchDoctor.department = item.department;
                        sql_searchDoctor.occupation = item.occupation;
                        sql_searchDoctor.doctor_id = item._id;
                        sql_searchDoctor.hospital = item.hospital;
                        sql_searchDoctor.doctor_name = item.name;
                        sql_searchDoctor.user_id = DataShare.getSerializableObject(RegisterUserBean.class)._id;
                        BaseInitAppcation.getDb(Activity_SearchHistore.this).save(sql_searchDoctor);
                        IntentUtils.goto_Activity_Expert_Detail(Activity_SearchHistore.this, item._id);
                    }
                });
            }

            @Override
            public Observable<DoctorBeanList> request(int pageCount, int pageSize) {
                // This path ignores pageSize and type, so each page asks for the unfiltered
                // keyword results.
                return Api.service().doctorSearch("", etPutin.getText().toString(), "", "", String.valueOf(pageCount));
            }

            @Override
            public void onSuccsussful(List<DoctorBeanList.Data> datas, DoctorBeanList beanList) {
                // Each page is appended to the list the view passes in. The response's pageCount
                // goes to setMaxPageSize.
                datas.addAll(beanList.data);
                recyclerView.setMaxPageSize(beanList.pageCount);
            }

            @Override
            public void onError(int pageCount, int pageSize, Throwable e) {
            }
        });
    }

    private void initEtPut() {
//初始态搜索图标删除按钮不显示
        ivDelete.setVisibility(View.GONE);
//设置输入框监听事件
        etPutin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchHistory();
            }
        });
        // Only IME_ACTION_SEARCH rebuilds the list. Returning false lets the editor carry on with
        // its default handling of every action.
        etPutin.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    initBuild();
                }
                return false;
            }
        });

        etPutin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The delete icon follows the text. Typing "a" shows it, and deleting back to ""
                // hides it.
                if (TextUtils.isEmpty(etPutin.getText().toString())) {
                    ivDelete.setVisibility(View.GONE);
                } else {
                    ivDelete.setVisibility(View.VISIBLE);
                }
            }
        });
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ivDelete.setVisibility(View.GONE);
                // Setting "" also fires afterTextChanged, which hides the icon as well.
                etPutin.setText("");
            }
        });
    }

    /**
     * Backing list for searchAdapter. It is declared before searchAdapter because field
     * initializers run in source order, so the list exists when the adapter is built. It is
     * changed in place with clear and addAll, never reassigned, so the adapter keeps seeing it.
     */
    private List<Sql_SearchDoctor> doctorBeanHistory = new ArrayList<>();

    /**
     * Does nothing while the field has text. A null or empty table also returns early and leaves
     * whatever adapter is already attached.
     */
    private void searchHistory() {
        if (TextUtils.isEmpty(etPutin.getText().toString())) {
            List<Sql_SearchDoctor> datas = Sql_SearchDoctor.findALL();
            if (null == datas || datas.isEmpty()) {
                return;
            }
            doctorBeanHistory.clear();
            doctorBeanHistory.addAll(datas);
            // A blank entry is appended last, after the saved rows. convert draws a row with a
            // null doctor_id as the clear-history control, so 3 saved doctors give 4 rows with the
            // control at the bottom.
            doctorBeanHistory.add(new Sql_SearchDoctor());
            // Puts the history adapter on the shared RecyclerView in place of the paged list's
            // adapter.
            recyclerView.getRecyclerView().setAdapter(searchAdapter);
            searchAdapter.notifyDataSetChanged();
            recyclerView.setVisibility(View.VISIBLE);
        }
    }


    BaseQuickAdapter searchAdapter = new BaseQuickAdapter<Sql_SearchDoctor, BaseViewHolder>(R.layout.item_search_doctor_log, doctorBeanHistory) {
        @Override
        protected View getItemView(int layoutResId, ViewGroup parent) {
            // Inflates against the parent without attaching it, then AutoUtils.auto scales the
            // row's sizes for the screen.
            final View view = mLayoutInflater.inflate(layoutResId, parent, false);
            AutoUtils.auto(view);
            return view;
        }

        @Override
        protected void convert(BaseViewHolder helper, final Sql_SearchDoctor item) {
            // Any exception while binding a row is printed and the row is left as it was.
            try {
                View view = helper.getConvertView();
                View ll_history_clear = helper.getConvertView().findViewById(R.id.ll_history_clear);
                View rl_layout = helper.getConvertView().findViewById(R.id.rl_layout);

                // Rows with a doctor_id show name and occupation and open the expert detail. Any
                // other row is the clear-history control.
                if (item.doctor_id != null) {
                    rl_layout.setVisibility(View.VISIBLE);
                    ll_history_clear.setVisibility(View.GONE);

                    helper.setText(R.id.tv_name, item.doctor_name);
                    helper.setText(R.id.tv_zhiwei, item.occupation);
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            IntentUtils.goto_Expert_Detail(Activity_SearchHistore.this, item.doctor_id);
                        }
                    });
                } else {
                    rl_layout.setVisibility(View.GONE);
                    ll_history_clear.setVisibility(View.VISIBLE);
                    ll_history_clear.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Empties the table and the in-memory list, then refreshes. The
                            // trailing control row goes too, so the list ends up empty.
                            Sql_SearchDoctor.clear();
                            doctorBeanHistory.clear();
                            searchAdapter.notifyDataSetChanged();
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    private boolean hideBtn;

    /**
     * One-shot search by keyword and type with an empty page argument. On success it replaces the
     * paged list's rows. onError does nothing, so a failure leaves the rows as they were.
     */
    public void request() {
        Api.service().doctorSearch("", etPutin.getText().toString(), "", type, "").subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DoctorBeanList>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull DoctorBeanList doctorBean) {
                        recyclerView.datas.clear();
                        recyclerView.datas.addAll(doctorBean.data);
                        recyclerView.adapter.notifyDataSetChanged();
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
     * Apollo calls this when the "CLOSE_APPOINTMENT_AND_GOTO_ORDERLIST" event is received. It
     * closes the screen with the same transition as the back controls.
     */
    @Receive("CLOSE_APPOINTMENT_AND_GOTO_ORDERLIST")
    public void close() {
        finish();
        IntentUtils.anims(this);
    }
}
