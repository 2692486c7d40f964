/*
 * Shows a full-width filter panel under an anchor view, where the user picks tags from two grids
 * and a region, then runs a doctor search and hands the result to a callback. show() dismisses any
 * earlier panel, builds the views, wires the handlers and asks doctorSetting for the tag lists
 * that fill the grids. Tapping a tag flips isSelect on the bean itself. Submit then collects the
 * selected beans and the city chosen in the picker, calls doctorSearch on an IO thread and handles
 * the reply on the main thread. Every handler reads the static popup, so it acts on whichever
 * instance show() created last.
 */
package com.cn.milezo.patient.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cn.milezo.patient.R;
import com.cn.milezo.patient.base.BaseLangActivity;
import com.cn.milezo.patient.bean.DoctorBeanList;
import com.cn.milezo.patient.bean.DoctorSettingBean;
import com.cn.milezo.patient.bean.SystemText;
import com.cn.milezo.patient.helper.ToastHelper;
import com.cn.milezo.patient.value.Api;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;
import com.zhy.autolayout.utils.AutoUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.jaltafen.utils.share.DataShare;

public class ScreeningPopup {
    /**
     * The one current panel; handlers, the picker callback and both network observers all reach
     * state through this field instead of through a captured instance.
     */
    public static ScreeningPopup popup;
    public static int layoutId = R.layout.dialog_doctor_screening;
    /**
     * One picker shared by every panel; show() initialises it again with the anchor's context each
     * time.
     */
    public static CityPickerView mCityPickerView = new CityPickerView();
    private SceeningListen listen;
    private LayoutInflater inflater;
    private PopupWindow window;
    private View popupView;

    GridView gvYiguan;
    GridView gvKeshi;
    TextView tvSubmit;
    TextView tvCancel;
    TextView tvAddress;
    TextView txt_level;
    TextView txt_department;
    Adapter occupationAdapter;
    Adapter departmentAdapter;
    /**
     * province, city and district stay null until the picker's onSelected sets them; Submit reads
     * only city, and TextUtils.isEmpty treats null as empty.
     */
    String province;
    String city;
    String district;
    String code;
    private String type;

    private View lay_bottom;

    /**
     * popup must be assigned before onClickInit and requestData run, because both read it instead
     * of taking an instance.
     */
    public static void show(View root, String onLineType, SceeningListen listen) {
        // Only one panel is open at a time; the old window is closed before the field is replaced.
        if (popup != null) {
            popup.window.dismiss();
        }


        popup = new ScreeningPopup();
        popup.listen = listen;
        popup.type = onLineType;
        popup.inflater = LayoutInflater.from(root.getContext());
        popup.popupView = popup.inflater.inflate(layoutId, null);
        AutoUtils.autoSize(popup.popupView);

        popup.gvYiguan = popup.popupView.findViewById(R.id.gv_yiguan);
        popup.gvKeshi = popup.popupView.findViewById(R.id.gv_keshi);
        popup.tvCancel = popup.popupView.findViewById(R.id.tv_cancel);
        popup.tvSubmit = popup.popupView.findViewById(R.id.tv_submit);
        popup.tvAddress = popup.popupView.findViewById(R.id.tv_address);
        popup.txt_level = popup.popupView.findViewById(R.id.txt_level);
        popup.txt_department = popup.popupView.findViewById(R.id.txt_department);
        AutoUtils.auto(popup.popupView);

        popup.lay_bottom = popup.popupView.findViewById(R.id.lay_bottom);

        // -1 is MATCH_PARENT for both width and height, so the panel spans the screen below the
        // anchor.
        popup.window = new Solve7PopupWindow(popup.popupView, -1, -1);
        popup.window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F8F8F8")));
        // Focus lets the panel receive key events, which the back-key listener in onClickInit
        // relies on.
        popup.window.setFocusable(true);
        popup.window.setOutsideTouchable(true);
        popup.window.update();

        popup.window.showAsDropDown(root);

        // The three labels come from the cached SystemText; if none is cached, the layout's own
        // text stays. Prefixing "" turns each value into a string.
        SystemText systemtext = DataShare.getSerializableObject(SystemText.class);
        if (systemtext != null) {
            popup.tvAddress.setText("" + systemtext.doctor_list.address);
            popup.txt_level.setText("" + systemtext.doctor_list.level);
            popup.txt_department.setText("" + systemtext.doctor_list.department);
        }

        // Handlers are wired before the tag request, so the grids stay empty until doctorSetting
        // answers.
        onClickInit();
        requestData();

        mCityPickerView.init(root.getContext());
    }

    private static void onClickInit() {
        // Tapping the bottom area closes the panel without searching.
        popup.lay_bottom.setOnClickListener(

                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (popup != null) {
                            popup.window.dismiss();
                        }
                    }
                });

        //地址选择按钮点击事件性。
        popup.tvAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCity(view.getContext());
            }
        });
        popup.popupView.setOnKeyListener(
                new View.OnKeyListener() {
                    @Override
                    public boolean onKey(View v, int keyCode, KeyEvent event) {
                        // Returning false leaves the back key unconsumed after the panel is
                        // dismissed.
                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                            if (popup.window != null) {
                                popup.window.dismiss();
                            }
                        }
                        return false;
                    }
                });

        popup.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popup != null) {
                    popup.window.dismiss();
                }
            }
        });

        popup.tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The adapters are null if the settings request has not answered yet; an empty
                // list then stands in for their tags.
                List<DoctorSettingBean.Occupation> temp_occupationList = popup.occupationAdapter != null
                        ? popup.occupationAdapter.list : new ArrayList<DoctorSettingBean.Occupation>();
                List<DoctorSettingBean.Occupation> temp_departmentList = popup.departmentAdapter != null
                        ? popup.departmentAdapter.list : new ArrayList<DoctorSettingBean.Occupation>();


                List<DoctorSettingBean.Occupation> occupationList = new ArrayList<>();
                List<DoctorSettingBean.Occupation> departmentList = new ArrayList<>();


                String strOccupation = "";
                String strDepartment = "";

                // Only items whose isSelect was flipped by the grid adapters are kept.
                for (DoctorSettingBean.Occupation item : temp_occupationList) {
                    if (item.isSelect) {
                        occupationList.add(item);
                    }
                }
                for (DoctorSettingBean.Occupation item : temp_departmentList) {
                    if (item.isSelect) {
                        departmentList.add(item);
                    }
                }

                // Each index gets a leading comma, and the first character is cut off afterwards;
                // for indexes 3 and 7 this builds ",3", then ",3,7", then "3,7". An empty
                // selection leaves "".
                if (!occupationList.isEmpty()) {
                    for (DoctorSettingBean.Occupation occupation : occupationList) {
                        strOccupation = strOccupation + "," + occupation.index;
                    }
                    strOccupation = strOccupation.substring(1, strOccupation.length());
                }

                if (!departmentList.isEmpty()) {
                    for (DoctorSettingBean.Occupation department : departmentList) {
                        strDepartment = strDepartment + "," + department.index;
                    }
                    strDepartment = strDepartment.substring(1, strDepartment.length());
                }

                // A search needs at least one condition: a picked city, a selected occupation tag
                // or a selected department tag.
                if (TextUtils.isEmpty(popup.city) && TextUtils.isEmpty(strOccupation) && TextUtils.isEmpty(strDepartment)) {
                    ToastHelper.show("请先选择筛选条件");
                } else {

                    // The cast fails if the context is not a BaseLangActivity; the exception is
                    // printed and the search still runs, only without the loading dialog.
                    try {
                        ((BaseLangActivity) view.getContext()).showDialog();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // The request sends the city, an empty string, the joined department indexes,
                    // the panel's type and another empty string, in that order.
                    Api.service().doctorSearch( popup.city, "",
                            strDepartment,
                            popup.type,
                            "")
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<DoctorBeanList>() {
                                @Override
                                public void onSubscribe(@NonNull Disposable d) {

                                }

                                @Override
                                public void onNext(@NonNull DoctorBeanList doctorBeanList) {
                                    // On a reply the loading dialog is hidden, the panel closed,
                                    // and only then is the list passed to the listener.
                                    try {
                                        ((BaseLangActivity) popup.popupView.getContext()).hideDialog();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    if (popup.window != null) {
                                        popup.window.dismiss();
                                    }

                                    if (popup.listen != null) {
                                        popup.listen.onSearch(doctorBeanList);
                                    }
                                }

                                @Override
                                public void onError(@NonNull Throwable e) {
                                    // A failed search hides the loader and closes the panel, but
                                    // the listener is never called.
                                    try {
                                        ((BaseLangActivity) popup.popupView.getContext()).hideDialog();
                                    } catch (Exception e1) {
                                        e.printStackTrace();
                                    }
                                    if (popup.window != null) {
                                        popup.window.dismiss();
                                    }
                                }

                                @Override
                                public void onComplete() {

                                }
                            });
                }

            }
        });
    }

    /**
     * Loads the tag lists for the panel's type and builds one adapter per grid from them.
     */
    private static void requestData() {

        Api.service().doctorSetting(popup.type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DoctorSettingBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull DoctorSettingBean bean) {

                        // Each adapter holds the bean's own list, so selections toggled in the
                        // grid are what Submit reads later. If this request fails, both adapters
                        // stay null and Submit falls back to empty lists.
                        popup.occupationAdapter = new Adapter(popup.inflater, bean.occupation,
                                Adapter.mode_occupation);
                        popup.gvYiguan.setAdapter(popup.occupationAdapter);
                        popup.departmentAdapter = new Adapter(popup.inflater, bean.department,
                                Adapter.mode_department);
                        popup.gvKeshi.setAdapter(popup.departmentAdapter);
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
     * 省市区联动,
     * 用第三方库修改主题后的效果
     */
    public static void showCity(Context context) {

        // A three-wheel province, city and district picker that opens on Shanghai and Pudong; only
        // the province wheel wraps around.
        CityConfig cityConfig = new CityConfig.Builder()
                .titleTextColor("#333333")
                .titleTextSize(14)
                .titleBackgroundColor("#ffffff")
                .confirTextColor("#e9463f")
                .confirmText("确定")
                .confirmTextSize(13)
                .cancelTextColor("#585858")
                .cancelText("取消")
                .cancelTextSize(13)
                .setCityWheelType(CityConfig.WheelType.PRO_CITY_DIS)
                .showBackground(true)
                .visibleItemsCount(7)
                .province("上海市")
                .city("上海市")
                .district("浦东新区")
                .provinceCyclic(true)
                .cityCyclic(false)
                .districtCyclic(false)
                .setCustomItemLayout(R.layout.item_city)
                .setCustomItemTextViewId(R.id.item_city_name_tv)
                .drawShadows(false)
                .setLineColor("#c9c9c9")
                .setLineHeigh(1)
                .setShowGAT(true)
                .build();

        // The config must be set before showCityPicker; the selection listener is attached right
        // after the picker opens.
        mCityPickerView.setConfig(cityConfig);
        mCityPickerView.showCityPicker();


        mCityPickerView.setOnCityItemClickListener(
                new OnCityItemClickListener() {
                    @Override
                    public void onSelected(ProvinceBean province,
                                           CityBean city,
                                           DistrictBean district) {
                        // Each field is overwritten only when the picker returns that level, so a
                        // null level keeps the earlier pick.
                        super.onSelected(province, city, district);
                        if (province != null) {
                            popup.province = province.getName();
                        }
                        if (city != null) {
                            popup.city = city.getName();
                        }

                        if (district != null) {
                            popup.district = district.getName();
                        }

                        // The label is built from the bean objects themselves, so it shows each
                        // bean's string form.
                        popup.tvAddress.setText(province + " " + city + " " + district);

                    }

                    @Override
                    public void onCancel() {
                        super.onCancel();
                    }
                });


    }

    //7.0解决bug
    public static class Solve7PopupWindow extends PopupWindow {
        /**
         * Width and height are passed straight to PopupWindow.
         */
        public Solve7PopupWindow(View contentView, int width, int height) {
            super(contentView, width, height);
        }

        @Override
        public void showAsDropDown(View anchor) {
            // Only on API level 24 is the height replaced by the space left under the anchor; for
            // example, a 1920-pixel screen with the anchor's bottom at 300 gives a height of 1620.
            if (Build.VERSION.SDK_INT == 24) {
                Rect rect = new Rect();
                anchor.getGlobalVisibleRect(rect);
                int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
                setHeight(h);
            }
            super.showAsDropDown(anchor);
        }
    }


    /**
     * Backs one tag grid: each cell shows an item's name and toggles that item's isSelect when
     * tapped.
     */
    public static class Adapter extends BaseAdapter {

        private final LayoutInflater inflater;
        public List<DoctorSettingBean.Occupation> list;
        public static final int mode_occupation = 0;
        public static final int mode_department = 1;
        /**
         * Either mode_occupation or mode_department, chosen by requestData for each grid.
         */
        private int mode = 0;

        public Adapter(LayoutInflater inflater, List<DoctorSettingBean.Occupation> occupation, int mode) {
            this.inflater = inflater;
            this.list = occupation;
            this.mode = mode;
        }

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
        public View getView(int i, View view, ViewGroup viewGroup) {
            // A recycled cell is reused as it is; a layout is inflated only when the grid has none
            // to offer.
            if (view == null) {
                view = inflater.inflate(R.layout.adapter_grid_tag, null);
            }
            TextView tvTag = view.findViewById(R.id.tv_tag);
            DoctorSettingBean.Occupation item =list.get(i);
            tvTag.setText(item.name);
            // Selected tags get white text on a red rounded shape, and the rest get grey text on a
            // grey outline.
            if (item.isSelect) {
                tvTag.setTextColor(view.getContext().getResources().getColor(R.color.white));
                tvTag.setBackgroundResource(R.drawable.shape_round_red_r10);
            } else {
                tvTag.setTextColor(view.getContext().getResources().getColor(R.color.text_6e));
                tvTag.setBackgroundResource(R.drawable.shape_round_gray_line_empty_r10);
            }
            // The position goes into the view's tag because recycled cells are rebound to other
            // positions; the click handler reads it back at click time.
            view.setTag(i);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        int i =(int) view.getTag();
                        DoctorSettingBean.Occupation item=null;
                        if(mode==mode_occupation){
                            item = list.get(i);
                        }
                        if(mode==mode_department){
                            item = list.get(i);
                        }
                        // The flag is changed on the shared bean, and notifyDataSetChanged redraws
                        // the grid so the colours follow.
                        item.isSelect=!item.isSelect;
                        notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            return view;
        }
    }

    /**
     * Receives the doctor list from a successful search; it is not called on failure or when
     * validation stops the search.
     */
    public interface SceeningListen {
        void onSearch(DoctorBeanList doctorBeanList);
    }


}
