/*
 * Patient-side doctor search screen. It fetches a paged doctor list either by the typed keyword or
 * by a department chosen from a grid, and shows the list in RefreshSwiepView. The stored
 * "default_city" in DataShare scopes both the department list and every doctor search; when no
 * city is stored, a bottom dialog asks for one first. City and department lists come back through
 * AsHttp transformer tags that match the @Receive handlers below. The department field picks which
 * search the list's request callback sends, so it must be set before initBuild is called. Tapping
 * a doctor saves a local history record, then opens the booking or detail screen.
 */
package com.cn.milezo.patient;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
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
import com.cn.milezo.patient.base.BaseInitAppcation;
import com.cn.milezo.patient.base.BaseLangActivity;
import com.cn.milezo.patient.bean.CityDepartmentBean;
import com.cn.milezo.patient.bean.DoctorBeanList;
import com.cn.milezo.patient.bean.DoctorListBean;
import com.cn.milezo.patient.bean.RegisterUserBean;
import com.cn.milezo.patient.bean.SystemText;
import com.cn.milezo.patient.bean.UserCityBean;
import com.cn.milezo.patient.dialog.PutPatientDetailsDialog;
import com.cn.milezo.patient.helper.ImageLoadHelper;
import com.cn.milezo.patient.sqlite.Sql_SearchDoctor;
import com.cn.milezo.patient.value.Api;
import com.lorsalix.apollo.core.annotations.Receive;
import com.zhy.autolayout.utils.AutoUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import org.jaltafen.utils.base.LayoutId;
import org.jaltafen.utils.http.AsHttp;
import org.jaltafen.utils.log.D;
import org.jaltafen.utils.share.DataShare;

/**
 * The layout is set through the LayoutId annotation, and the fields below are bound to its views
 * by ButterKnife.
 */
@LayoutId(R.layout.activity_search_zhuanjiawenzhen)
public class SearchActivity extends BaseLangActivity {
    @BindView(R.id.et_putin)
    EditText etPutin;
    @BindView(R.id.search)
    ImageView search;
    @BindView(R.id.refreshView)
    RefreshSwiepView recyclerView;
    @BindView(R.id.rl_tools)
    RelativeLayout rlTools;
    @BindView(R.id.black)
    ImageView black;
    @BindView(R.id.tv_black)
    TextView tvBlack;
    @BindView(R.id.grid_department)
    NoScrollGirdview gridDepartment;
    @BindView(R.id.lay_search_doctor_type)
    LinearLayout lay_searchDoctorType;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.txt_prompt_search)
    TextView txtPromptSearch;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_screening)
    TextView tvScreening;
    /**
     * Doctor type passed in by the caller; the intent value replaces this default and may be null
     * when the extra is absent.
     */
    private String type = "2";//医生类型
    /**
     * True keeps the screening button and loads an initial list on open; false hides that button
     * and loads nothing until a search or department tap.
     */
    private boolean hideBtn;

    @Override
    @OnClick({R.id.lay_back, R.id.search, R.id.tv_screening})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Only the back control is handled here: it finishes the activity, then calls
            // IntentUtils.anims.
            case R.id.lay_back:
                finish();
                IntentUtils.anims(this);
                break;
        }
    }

    @Override
    public void afterOnCreate(@Nullable Bundle savedInstanceState) {

        // "1".equals(type) further down tolerates a null type, so a missing extra just skips the
        // type-1 prompt.
        type = getIntent().getStringExtra("type");
        hideBtn = getIntent().getBooleanExtra("hideBtn", true);//是否显示筛选
        Log.i("阿木", "defaultdefault_city");
        // A stored city counts as unset when it is null, the literal text "null" or empty; then
        // the picker dialog opens and the city label stays invisible until a city is confirmed.
        if (DataShare.get("default_city") == null || "null".equals(DataShare.get("default_city")) || "".equals(DataShare.get("default_city")))
        {
            selectCity();
            tvCity.setVisibility(View.INVISIBLE);
        }
        else
        {
            tvCity.setVisibility(View.VISIBLE);
            tvCity.setText("" + DataShare.get("default_city"));
        }
      //请求所有科室显示在科室网格中
        doctor_department();
        initEtPut();
        // Type "1" shows the hint text and the department grid right away instead of waiting for a
        // touch on the input field.
        if ("1".equals(type)) {
            txtPromptSearch.setVisibility(View.VISIBLE);
            txtPromptSearch.setText("请输入医生姓名，或点击下方科室选择医生");
            lay_searchDoctorType.setVisibility(View.VISIBLE);
        }
        if (hideBtn) {
            Log.i("阿木","请求方法");
            // Clearing department before initBuild makes the first request a keyword search, using
            // whatever text the field holds.
            department = "";
            initBuild();
        } else {
            tvScreening.setVisibility(View.GONE);
        }
        // If a SystemText object was saved earlier, its doctor_list.input text replaces the search
        // field's hint.
        SystemText systemtext = DataShare.getSerializableObject(SystemText.class);
        if (systemtext != null) {
            etPutin.setHint("" + systemtext.doctor_list.input);
        }
    }

    /**
     * Each call hands RefreshSwiepView a new Build, so the list is rebuilt from the first page.
     * department and the input text are read when request runs, not when this method is called.
     */
    private void initBuild() {
        recyclerView.build(R.layout.item_search_doctor, new RefreshSwiepView.Build<DoctorBeanList.Data, DoctorBeanList>() {
            @Override
            public void convert(BaseQuickAdapter adapter, BaseViewHolder helper, final DoctorBeanList.Data item) {
                Log.i("阿木","datasize:"+recyclerView.datas.size());
                helper.setText(R.id.tv_name, item.name);
                helper.setText(R.id.tv_job, item.occupation);
                helper.setText(R.id.txt_score, item.score+"分");
                CircleImageView img_civ = (CircleImageView) helper.getConvertView().findViewById(R.id.img_icon);
                // The drawable is cleared first so that a reused row never keeps the previous
                // doctor's picture while the new one loads.
                img_civ.setImageDrawable(null);
                helper.setText(R.id.tv_yuyue_num, "" + item.appointmentNumber);
                helper.setText(R.id.tv_department, "科室 : " + item.department);
                helper.setText(R.id.tv_shoufei, "¥ : " + item.price + "元/次");
                // An empty picture falls back to a placeholder chosen by sex: 1 gives the boy
                // icon, and any other value gives the girl icon.
                if (item.picture.isEmpty()) {
                    if (item.sex == 1) {
                        img_civ.setBackgroundResource(R.drawable.icon_doctor_boy);
                    } else {
                        img_civ.setBackgroundResource(R.drawable.icon_doctor_girl);
                    }
                } else {
                    ImageLoadHelper.displayCircleImageView(item.picture, img_civ);
                }
                // Status 1 shows the bookable label with a yellow background; any other value
                // shows the full label with a grey one.
                if (item.appointmentStatus ==1) {
                    helper.setText(R.id.tv_yuyue, "预约");
                    ((TextView)helper.convertView.findViewById(R.id.tv_yuyue)).setBackgroundResource(R.drawable.shape_yellow_15);
                } else {
                    helper.setText(R.id.tv_yuyue, "已约满");
                    ((TextView)helper.convertView.findViewById(R.id.tv_yuyue)).setBackgroundResource(R.drawable.shape_hui_15);

                }
                helper.getConvertView().findViewById(R.id.tv_yuyue).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Status 0 only shows the "full" dialog and stops, so no history record is
                        // saved and no navigation happens.
                        if (item.appointmentStatus==0) {
                            new PutPatientDetailsDialog(view.getContext()).setTvContentText("已约满")
                                    .show();
                            return;
                        }
                        // Before navigating, the doctor is saved as a search-history row tied to
                        // the logged-in user's id, read from the stored RegisterUserBean.
                        Sql_SearchDoctor sql_searchDoctor = new Sql_SearchDoctor();
                        sql_searchDoctor.department = item.department;
                        sql_searchDoctor.occupation = item.occupation;

                        sql_searchDoctor.doctor_id = item._id;
                        sql_searchDoctor.hospital = item.hospital;
                        sql_searchDoctor.doctor_name = item.name;
                        sql_searchDoctor.user_id = DataShare.getSerializableObject(RegisterUserBean.class)._id;
                        BaseInitAppcation.getDb(SearchActivity.this).save(sql_searchDoctor);
                        RegisterUserBean user = DataShare.getSerializableObject(RegisterUserBean.class);
                        // Builds the shared doctorListBean field from the tapped item. The current
                        // user is both parentId and subId, and doctorLevel is fixed at 1.
                        doctorListBean = new DoctorListBean();
                        doctorListBean.doctorInfo = new DoctorListBean.DoctorInfo();
                        doctorListBean.doctorInfo.occupation = "" + item.occupation;
                        doctorListBean.doctorInfo._id = item._id;
                        doctorListBean.doctorInfo.name = item.name;
                        doctorListBean.doctorInfo.type = item.type;
                        doctorListBean.doctorInfo.picture = item.picture;
                        doctorListBean.doctorInfo.sex = item.sex;
                        doctorListBean.appointment = new DoctorListBean.Appointment();
                        doctorListBean.appointment.doctorId = item._id;
                        doctorListBean.appointment.parentId = user._id;
                        doctorListBean.appointment.subId = user._id;

                        doctorListBean.appointment.doctorSex = item.sex;
                        doctorListBean.appointment.doctorLevel = 1;
                        //如果该科为全科，则直接进入病情描述界面
                        if (item.type==1) {
                            IntentUtils.goto_Activity_Condition_Description(SearchActivity.this
                                    ,"1",item._id,"1");
                        } else {
                            IntentUtils.goto_Activity_Expert_Appointment(SearchActivity.this, item._id, "");
                        }
                    }
                });

                // The item is stored on the row view so that the row click listener below reads it
                // back with getTag instead of capturing it.
                helper.getConvertView().setTag(item);

                helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        DoctorBeanList.Data item = (DoctorBeanList.Data) view.getTag();
                        Sql_SearchDoctor sql_searchDoctor = new Sql_SearchDoctor();
                        sql_searchDoctor.department = item.department;
                        sql_searchDoctor.occupation = item.occupation;//职务
                        sql_searchDoctor.doctor_id = item._id;
                        sql_searchDoctor.hospital = item.hospital;
                        sql_searchDoctor.doctor_name = item.name;
                        sql_searchDoctor.user_id = DataShare.getSerializableObject(RegisterUserBean.class)._id;
                        BaseInitAppcation.getDb(SearchActivity.this).save(sql_searchDoctor);
                        // Saves the same history row as the booking button, then passes the shared
                        // doctorListBean field, which holds whatever the last booking-button tap
                        // built and may still be null.
                        IntentUtils.goto_Activity_Expert_Detail(SearchActivity.this, item._id, doctorListBean, "1");
                    }
                });

            }

            @Override
            public Observable<DoctorBeanList> request(int pageCount, int pageSize) {
                if (!department.equals("")) {
                    return Api.service().doctorSearch("" + DataShare.get("default_city"), "", department, "2", String.valueOf(pageCount));
                }
                return Api.service().doctorSearch("" + DataShare.get("default_city"), etPutin.getText().toString(), department, "2", String.valueOf(pageCount));
            }

            @Override
            public void onSuccsussful(List<DoctorBeanList.Data> datas, DoctorBeanList t) {
                // Appends the page to the adapter's list, then uses the server's pageCount as the
                // page limit for further loads.
                datas.addAll(t.data);
                recyclerView.setMaxPageSize(t.pageCount);
                // An empty list after appending hides the list and shows the department grid with
                // a "no matching doctor" prompt. backStatus records 1 for this state and 0 when
                // the list is visible.
                if (recyclerView.datas.size() == 0) {
                    recyclerView.setVisibility(View.GONE);
                    lay_searchDoctorType.setVisibility(View.VISIBLE);
                    txtPromptSearch.setVisibility(View.VISIBLE);
                    txtPromptSearch.setText("暂无对应医生，请更换关键字搜索");
                    Log.i("阿木","列表隐藏"+recyclerView.datas.size());
                    backStatus = 1;

                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                    lay_searchDoctorType.setVisibility(View.GONE);
                    txtPromptSearch.setVisibility(View.GONE);
                    Log.i("阿木","列表显示"+recyclerView.datas.size());
                    backStatus = 0;
                }
            }

            @Override
            public void onError(int pageCount, int pageSize, Throwable e) {
                // Failures are only logged; the visible views keep their current state.
                Log.i("阿木", e.toString());

            }
        });
    }

    /**
     * Written by the booking button in convert and read by the row click, so it always holds the
     * last booked doctor, not the tapped row's.
     */
    DoctorListBean doctorListBean;

    int backStatus = 0;



    /**
     * Wires the input field: touching or emptying it switches back to the prompt and department
     * grid, the search key runs a keyword search, and the delete icon clears the text.
     */
    private void initEtPut() {
        ivDelete.setVisibility(View.GONE);
        Log.i("阿木",etPutin.getText().toString());

        //触摸输入框时显示光标
        etPutin.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                etPutin.setCursorVisible(true);

                // Text that is empty after trim counts as empty here, so a field of spaces also
                // shows the prompt and hides the list.
                if("".equals(etPutin.getText().toString().trim()))
                {
                    txtPromptSearch.setVisibility(View.VISIBLE);
                    txtPromptSearch.setText("请输入医生姓名，或点击下方科室选择医生");
                    recyclerView.setVisibility(View.GONE);
                    lay_searchDoctorType.setVisibility(View.VISIBLE);
                    backStatus = 1;
                    Log.i("阿木","获取焦点"+Log.i("阿木",etPutin.getText().toString()));
                }
                // Returning false lets the EditText still handle the touch itself, so focus and
                // the keyboard work as usual.
                return false;
            }
        });

        // 搜索监听
        etPutin.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed. It returns true even for empty text, where
                // no request is made, and any other action goes on to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (!"".equals(etPutin.getText().toString())) {
                        hintKbTwo();
                        // Clearing department makes request() send the typed keyword instead of
                        // the last chosen department.
                        department = "";
                        initBuild();
                        etPutin.setCursorVisible(false);
                        Log.i("阿木", "搜索");
                    }
                    return true;
                }
                return false;
            }
        });

        //输入框文本变化监听
        etPutin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

                // Runs on every edit. Emptying the field (trim-based) hides the delete icon and
                // brings back the prompt and grid; any other text just shows the delete icon.
                if("".equals(etPutin.getText().toString().trim()))
                {
                    ivDelete.setVisibility(View.GONE);
                    txtPromptSearch.setVisibility(View.VISIBLE);
                    txtPromptSearch.setText("请输入医生姓名，或点击下方科室选择医生");
                    recyclerView.setVisibility(View.GONE);
                    lay_searchDoctorType.setVisibility(View.VISIBLE);
                    backStatus = 1;
                }else
                {
                    ivDelete.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

//清空输入框的删除按钮
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // setText("") also fires the TextWatcher above, which repeats these same view
                // changes; the list is hidden but not reloaded.
                ivDelete.setVisibility(View.GONE);
                etPutin.setText("");
                txtPromptSearch.setVisibility(View.VISIBLE);
                txtPromptSearch.setText("请输入医生姓名，或点击下方科室选择医生");
                recyclerView.setVisibility(View.GONE);
                lay_searchDoctorType.setVisibility(View.VISIBLE);
                backStatus = 1;
            }
        });


    }

    private List<Sql_SearchDoctor> doctorBeanHistory = new ArrayList<>();

    private void searchHistory() {

        String et = etPutin.getText().toString();
        if (TextUtils.isEmpty(et)) {
            // 从数据库拿医生搜索日志
            List<Sql_SearchDoctor> datas = Sql_SearchDoctor.findALL();
            if (datas != null && !datas.isEmpty()) {
                doctorBeanHistory.clear();
                doctorBeanHistory.addAll(datas);
                doctorBeanHistory.add(new Sql_SearchDoctor());
                recyclerView.getRecyclerView().setAdapter(searchAdapter);
            }
        }
    }

    BaseQuickAdapter searchAdapter = new BaseQuickAdapter<Sql_SearchDoctor, BaseViewHolder>(R.layout.item_search_doctor_log, doctorBeanHistory) {
        @Override
        protected View getItemView(int layoutResId, ViewGroup parent) {
            View view = mLayoutInflater.inflate(layoutResId, parent, false);
            AutoUtils.auto(view);
            return view;
        }

        @Override
        protected void convert(BaseViewHolder helper, final Sql_SearchDoctor item) {

            View ll_history_clear = helper.getConvertView().findViewById(R.id.ll_history_clear);
            View rl_layout = helper.getConvertView().findViewById(R.id.rl_layout);

            if (item.doctor_id != null) {

                rl_layout.setVisibility(View.VISIBLE);
                ll_history_clear.setVisibility(View.GONE);

                helper.setText(R.id.tv_name, item.doctor_name);
                helper.setText(R.id.tv_zhiwei, item.occupation);

                helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        IntentUtils.goto_Expert_Detail(SearchActivity.this, item.doctor_id);
                    }
                });


            } else {
                rl_layout.setVisibility(View.GONE);
                ll_history_clear.setVisibility(View.VISIBLE);
                ll_history_clear.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Sql_SearchDoctor.clear();
                        doctorBeanHistory.clear();
                        searchAdapter.notifyDataSetChanged();
                    }
                });
            }
        }
    };

    /**
     * Read by request() at load time, so every path that calls initBuild sets it just before the
     * call.
     */
    String department = "";//所选科室的id，为空时按关键字搜索

    /**
     * Finishes this screen when the "CLOSE_APPOINTMENT_AND_GOTO_ORDERLIST" event is received.
     */
    @Receive("CLOSE_APPOINTMENT_AND_GOTO_ORDERLIST")
    public void close() {
        finish();
    }

    /**
     * City name picked in the dialog; city_list.setSeclection writes it and the confirm button
     * stores it as "default_city".
     */
    public String txt_city;
    /**
     * Grid inside the city dialog. selectCity assigns it and onReceive1 fills it, so the dialog
     * has to be built before the city list arrives.
     */
    NoScrollGirdview gird_city;
    city_list cl;

    //选择城市
    public void selectCity() {

        // The dialog cannot be cancelled, so it closes only through confirm after a city is
        // picked. show() is skipped if the activity is already finishing.
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_select_citybylist, null);
        //创建底部弹出样式的dialog
        final Dialog dialog_city = new Dialog(this, R.style.Theme_Design_BottomSheetDialog);
        if (!isFinishing())
            dialog_city.show();
        dialog_city.setContentView(contentView);
        dialog_city.setCancelable(false);
        TextView txt_confirm = (TextView) contentView.findViewById(R.id.txt_confirm);
        gird_city = (NoScrollGirdview) contentView.findViewById(R.id.gird_city);
        // The "UserCityList" tag matches the @Receive handler onReceive1, which is where the
        // returned cities fill gird_city.
        Api.service().UserCityList()
                .compose(AsHttp.<List<UserCityBean>>transformer("UserCityList"));
        txt_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // citystatus stays 0 until a grid cell is tapped. After confirm, the city is
                // stored and shown, then the doctor list and the department grid reload for it.
                if(citystatus!=0)
                {
                    DataShare.put("default_city", txt_city);
                    dialog_city.dismiss();
                    tvCity.setVisibility(View.VISIBLE);
                    tvCity.setText("" + txt_city);
                    initBuild();
                    doctor_department();
                }
                else
                {
                    D.show("请选择城市");
                }


            }
        });
    }

    /**
     * Set to 1 by city_list.onItemClick and never set back to 0 in this class, so a later opening
     * of the dialog accepts confirm with the previously picked name.
     */
    int citystatus = 0;

    @Receive("UserCityList")
    public void onReceive1(List<UserCityBean> beans) {
        cl = new city_list(beans);
        gird_city.setAdapter(cl);
        gird_city.setOnItemClickListener(cl);
    }

    /**
     * Grid adapter for the city dialog. clickTemp is the highlighted position and -1 means none;
     * tapping a cell records the name and redraws.
     */
    public class city_list extends BaseAdapter implements AdapterView.OnItemClickListener {
        List<UserCityBean> beans;
        private int clickTemp = -1;

        public city_list(List<UserCityBean> beans) {
            this.beans = beans;
        }




        @Override
        public int getCount() {
            return beans.size();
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
        public View getView(final int i, View view, ViewGroup viewGroup) {
            // A fresh row is inflated on every call instead of reusing the given view, so the
            // highlight check always starts from a clean cell.
            View view1 = LayoutInflater.from(SearchActivity.this).inflate(R.layout.item_city_hospital, null);
            TextView txt_city = (TextView) view1.findViewById(R.id.txt_city);
            txt_city.setText("" + beans.get(i).name);
            // The selected cell is drawn white on red; all others are grey text on a grey outline.
            if (clickTemp == i) {
                txt_city.setBackgroundResource(R.drawable.shape_round_red_r10);
                txt_city.setTextColor(Color.WHITE);

            } else {
                txt_city.setBackgroundResource(R.drawable.shape_round_gray_line_empty_r10);
                txt_city.setTextColor(0xff7f7f7f);
            }

            return view1;
        }
        //记录选中的城市
        public void setSeclection(int position) {
            clickTemp = position;
            // txt_city here is the activity field, because the TextView named txt_city is local to
            // getView.
            txt_city = beans.get(position).name;
        }
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

            // Marks that a city was picked, which the dialog's confirm button checks before
            // storing anything.
            citystatus = 1;

            setSeclection(i);
            notifyDataSetChanged();



        }
    }



    /**
     * Requests departments for the stored city; the "city_department" tag matches the onReceive
     * handler that fills the department grid.
     */
    public void doctor_department() {
        Api.service().City_Department("" + DataShare.get("default_city"))
                .compose(AsHttp.<List<CityDepartmentBean>>transformer("city_department"));
    }

    @Receive("city_department")
    public void onReceive(List<CityDepartmentBean> bean) {
        adapterDepartment = new AdapterDepartment(bean);
        gridDepartment.setAdapter(adapterDepartment);
        gridDepartment.setOnItemClickListener(adapterDepartment);


    }



    AdapterDepartment adapterDepartment;

    /**
     * Department grid adapter. A tap highlights the cell and starts a department search instead of
     * a keyword search.
     */
    public class AdapterDepartment extends BaseAdapter implements AdapterView.OnItemClickListener {
        List<CityDepartmentBean> beans;
        private int clickTemp = -1;


        public AdapterDepartment(List<CityDepartmentBean> beans) {
            this.beans = beans;
        }

        @Override
        public int getCount() {
            return beans.size();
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
            // Inflates a new cell each time; the selected department is drawn white on red and the
            // others grey on a white outline.
            View view1 = LayoutInflater.from(SearchActivity.this).inflate(R.layout.item_department_txt, null);
            TextView txt_department_name = (TextView) view1.findViewById(R.id.txt_department_name);
            txt_department_name.setText(beans.get(i).name);
            if (clickTemp == i) {
                txt_department_name.setTextColor(Color.WHITE);
                txt_department_name.setBackgroundResource(R.drawable.shape_round_red_r10);
                Log.i("阿木","选择科室");
            } else {
                txt_department_name.setTextColor(0xff9d9d9d);
                txt_department_name.setBackgroundResource(R.drawable.shape_round_white_line_r10);
            }

            return view1;
        }

        public void setSeclection(int position) {
            clickTemp = position;
        }


        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            // Example: tapping position 2 sets department to beans.get(2).id, so request() sends
            // that id with an empty keyword; the typed text is ignored until a keyword search
            // clears department again.
            setSeclection(i);
            department = beans.get(i).id;
            initBuild();
            etPutin.setCursorVisible(false);
            notifyDataSetChanged();
        }
    }

    /**
     * Tapping the city label reopens the city picker, whose confirm reloads the doctor list and
     * departments for the new choice.
     */
    @OnClick(R.id.tv_city)
    public void onClick() {

        selectCity();

    }
}
