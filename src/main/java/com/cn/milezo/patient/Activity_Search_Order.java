/*
 * Lets a patient search their own orders by keyword and keeps a list of past keywords on the
 * device. Past keywords are read and written through DataShare as a HistorySearchBean and shown as
 * up to ten tags. Tapping a tag or pressing the keyboard's search key sets the shared keyword
 * field and calls SearchOrder, which gives refreshView a builder that loads result pages from
 * Api.service().SearchOrder. convert fills each result row: orderType below 3 gets the appointment
 * block, any other value the drug block, and then state decides which of four buttons appear and
 * where they lead. keyword must be set before SearchOrder runs, because request reads it for every
 * page. dialog_phy and PhyItemAdapte share dialog_item, so a chosen list entry can close its own
 * dialog.
 */
package com.cn.milezo.patient;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import co.lujun.androidtagview.TagContainerLayout;
import co.lujun.androidtagview.TagView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.milezo.doctor.view.RefreshSwiepView;
import com.cn.milezo.patient.adapter.NoScrollListview;
import com.cn.milezo.patient.base.BaseLangActivity;
import com.cn.milezo.patient.bean.DoctorViewBean;
import com.cn.milezo.patient.bean.HistorySearchBean;
import com.cn.milezo.patient.bean.PhyBean;
import com.cn.milezo.patient.bean.RegisterUserBean;
import com.cn.milezo.patient.bean.SearchOrderBean;
import com.cn.milezo.patient.value.Api;
import com.lorsalix.apollo.core.annotations.Receive;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import org.jaltafen.utils.base.LayoutId;
import org.jaltafen.utils.http.AsHttp;
import org.jaltafen.utils.share.DataShare;

/**
 * 订单搜索
 */
@LayoutId(R.layout.activity_search_order)

public class Activity_Search_Order extends BaseLangActivity {
    /**
     * onSuccsussful swaps this view with txtCancel: back is shown once a search has loaded at
     * least one row, and txtCancel is shown while none are loaded.
     */
    @BindView(R.id.back)
    ImageView back;
    //层容器
    @BindView(R.id.gird_attitude)
    TagContainerLayout girdAttitude;
    //列表
    @BindView(R.id.refreshView)
    RefreshSwiepView refreshView;

    /**
     * History section. isExistHistory sets its visibility once when the screen opens. Starting a
     * search or clearing the history hides it, and no later step in this class shows it again.
     */
    @BindView(R.id.lay_history)
    LinearLayout layHistory;
    @BindView(R.id.lay_back)
    LinearLayout layBack;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    /**
     * Search input. Its IME search action runs the search that afterOnCreate wires up. Typing
     * alone never searches.
     */
    @BindView(R.id.tv_text)
    EditText tvText;
    @BindView(R.id.txt_cancel)
    TextView txtCancel;
    @BindView(R.id.img_delete)
    ImageView imgDelete;
    /**
     * Current search term, shared by the tag click, the IME search handler and request. It starts
     * empty and is sent to the server untrimmed.
     */
    String keyword = "";
    /**
     * Physiotherapy choice dialog. It is a field so that PhyItemAdapte.onItemClick can dismiss it
     * after navigating. Each dialog_phy call replaces it.
     */
    Dialog dialog_item;
    /**
     * Holds the last DoctorViewBean delivered to onReceive1 under the "doctor_details" key.
     */
    DoctorViewBean bean;
    /**
     * Adapter of the current physiotherapy dialog, rebuilt on every dialog_phy call.
     */
    PhyItemAdapte phyItemAdapte;

    /**
     * The delete icon and the lay_delete area both open the same confirmation dialog. Nothing is
     * cleared until the user confirms in that dialog.
     */
    @OnClick({R.id.img_delete, R.id.lay_delete})
    public void img_delete(View view) {
        dialog_delete(view);
    }

    @OnClick(R.id.txt_cancel)
    public void txt_cancel(View view) {
        // finish is called first and then IntentUtils.anims gets this activity. lay_back does
        // exactly the same as this button.
        finish();
        IntentUtils.anims(this);
    }

    @OnClick(R.id.lay_back)
    public void lay_back(View view) {
        finish();
        IntentUtils.anims(this);
    }

    /**
     * 初始化view
     */

    @Override
    public void afterOnCreate(@Nullable Bundle savedInstanceState) {
        // Decides once, from whether a HistorySearchBean is stored, if the history section starts
        // visible. A keyword saved later by a search does not bring the section back, because
        // every search hides it.
        isExistHistory();//判断是否存在搜索记录
        tvText.setCursorVisible(true);
        // Asks for the soft keyboard to open as the screen appears, so the user can type at once.
        // Both search paths later switch the mode to ALWAYS_HIDDEN.
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);// 显示键盘
        // Same tag setup as history(), with a click listener added. When no history is stored, the
        // tag container is left as the layout defines it and gets no listener.
        HistorySearchBean history = DataShare.getSerializableObject(HistorySearchBean.class);
        if (history != null) {
            girdAttitude.setVisibility(View.VISIBLE);
            girdAttitude.setTheme(-1);
            girdAttitude.setVisibility(View.VISIBLE);
            // Shows only the first ten keywords. New keywords are inserted at index 0, so these
            // are the ten most recently added. For example, with 12 stored, subList(0, 10) shows
            // indexes 0 to 9 and leaves out the two oldest.
            if (history.name.size() > 10) {
                girdAttitude.setTags(history.name.subList(0, 10));
            } else {
                girdAttitude.setTags(history.name);
            }
            girdAttitude.setOnTagClickListener(new TagView.OnTagClickListener() {

                @Override
                public void onTagClick(int position, String text) {
                    // Reads the keyword from the tag's label at this position and copies it into
                    // the field. The tag is not moved to the front of the stored history.
                    keyword = girdAttitude.getTagText(position);
                    tvText.setText("" + keyword);
                    refreshView.setVisibility(View.VISIBLE);
                    layHistory.setVisibility(View.GONE);
                    // Old rows are cleared before SearchOrder rebuilds the list, so results for
                    // the previous keyword are not mixed with the new ones. notifyDataSetChanged
                    // then redraws the list.
                    refreshView.datas.clear();
                    SearchOrder();
                    refreshView.adapter.notifyDataSetChanged();
                    // Hides the keyboard once a tag is chosen, because the field does not need to
                    // be edited.
                    getWindow().setSoftInputMode(
                            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                }

                @Override
                public void onTagLongClick(int position, String text) {

                }

            });
        }
        // Touching the field shows the cursor again, since onSuccsussful hides it after each
        // successful page. Returning false lets the EditText handle the touch as usual.
        tvText.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View arg0, MotionEvent arg1) {
                tvText.setCursorVisible(true);
                return false;
            }
        });
        // All three callbacks are empty, so text changes have no effect. Only the IME search
        // action or a tag tap starts a search.
        tvText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        tvText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView v, int actionId,
                                          KeyEvent event) {
                // Only the IME search action is handled here. Any other action returns false and
                // is left to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {//修改回车键功能
                    // The raw text becomes the keyword. An empty field only hides the keyboard,
                    // and nothing is saved or searched.
                    keyword = tvText.getText().toString();
                    getWindow().setSoftInputMode(
                            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);// 隐藏键盘
                    if (!"".equals(keyword)) {
                        HistorySearchBean history1 = DataShare.getSerializableObject(HistorySearchBean.class);
                        if (history1 != null) {
                            // A keyword already present is neither added again nor moved. With
                            // history ["b", "a"], searching "a" keeps ["b", "a"], and searching
                            // "c" gives ["c", "b", "a"]. The presence check uses the trimmed text.
                            if (!history1.name.contains(keyword.trim())) {
                                history1.name.add(0, keyword);
                                DataShare.saveSerializableObject(history1);
                            }
                        } else {
                            // On the first search ever, creates the bean with a one-entry list and
                            // saves it. The Log line prints that list's size.
                            HistorySearchBean history = new HistorySearchBean();
                            history.name = new ArrayList<>();
                            history.name.add(0, keyword);
                            DataShare.saveSerializableObject(history);
                            Log.i("小c", "name:" + history.name.size());
                        }

                        // Shows results and hides history, then clears rows, runs SearchOrder and
                        // redraws. This is the same order of steps as the tag click.
                        refreshView.setVisibility(View.VISIBLE);
                        refreshView.datas.clear();
                        SearchOrder();
                        layHistory.setVisibility(View.GONE);
                        refreshView.adapter.notifyDataSetChanged();
                    }
                    // Returns true, consuming the search action, even when the keyword was empty.
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * 删除选框
     */
    public void dialog_delete(View view) {
        // Builds a bottom-sheet styled confirmation dialog. show runs before setContentView, and
        // the view argument is not read.
        View contentView = LayoutInflater.from(this).inflate(
                R.layout.dialog_delete, null);
        final Dialog dialog = new Dialog(this, R.style.Theme_Design_BottomSheetDialog);
        dialog.show();
        dialog.setContentView(contentView);
        TextView txt_title = (TextView) contentView.findViewById(R.id.txt_title);
        TextView tv_cancel = (TextView) contentView.findViewById(R.id.txt_cancel);
        TextView tv_confirm = (TextView) contentView.findViewById(R.id.txt_confirm);
        // The title asks whether to clear all search history.
        txt_title.setText("确定清空搜索记录吗？");
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Confirm deletes the stored HistorySearchBean and hides the history section. The
                // tags already set on girdAttitude are not reset here.
                DataShare.clean(HistorySearchBean.class);
                layHistory.setVisibility(View.GONE);
                dialog.dismiss();
            }
        });
    }

    /**
     * 显示历史搜索记录
     */
    public void history() {
        // Rebuilds the tags from storage with the same ten-tag limit as afterOnCreate, but
        // attaches no click listener. When nothing is stored it changes nothing.
        HistorySearchBean history = DataShare.getSerializableObject(HistorySearchBean.class);
        if (history != null) {
            girdAttitude.setVisibility(View.VISIBLE);
            girdAttitude.setTheme(-1);
            girdAttitude.setVisibility(View.VISIBLE);
            if (history.name.size() > 10) {
                girdAttitude.setTags(history.name.subList(0, 10));
            } else {
                girdAttitude.setTags(history.name);
            }
        }
    }

    /**
     * 判断是否存在历史记录
     */
    public void isExistHistory() {
        // Only checks whether the bean exists, not how long its list is, so a stored bean with an
        // empty list still shows the section.
        if (DataShare.getSerializableObject(HistorySearchBean.class) == null) {
            layHistory.setVisibility(View.GONE);
        } else {
            layHistory.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 按关键字搜索订单
     */
    public void SearchOrder() {
        // Each call gives refreshView a new builder for item_order rows. request reads the keyword
        // field at request time, so the field must be set before this runs.
        refreshView.build(R.layout.item_order, new RefreshSwiepView.Build<SearchOrderBean.Data, SearchOrderBean>() {

            @Override
            public void convert(final BaseQuickAdapter adapter, final BaseViewHolder helper, final SearchOrderBean.Data item) {
                // Row views are reused for different orders. The state switch below sets their
                // visibility, text and listeners again for the order being shown.
                final TextView btn1 = (TextView) helper.convertView.findViewById(R.id.txt_btn1);
                final TextView btn2 = (TextView) helper.convertView.findViewById(R.id.txt_btn2);
                final TextView btn3 = (TextView) helper.convertView.findViewById(R.id.txt_btn3);
                final TextView btn4 = (TextView) helper.convertView.findViewById(R.id.txt_btn4);
                View view1 = (View) helper.convertView.findViewById(R.id.view1);
                helper.setText(R.id.txt_title, item.serverType);
                helper.setText(R.id.txt_status, item.stateName + " >");
                final TextView txt_status = (TextView) helper.convertView.findViewById(R.id.txt_status);
                // The status text also works as a link. orderType below 3 opens order details by
                // number; any other value opens drug details by id.
                helper.convertView.findViewById(R.id.txt_status).setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (item.orderType < 3) {
                            IntentUtils.goto_Order_Details(Activity_Search_Order.this, item.number);
                        } else {
                            IntentUtils.goto_Drug_Details(Activity_Search_Order.this, item.id);
                        }
                    }
                });
                // orderType below 3 shows the appointment layout: appointment time, customer and
                // doctor, with the name and address blocks visible and the drug block hidden.
                if (item.orderType < 3) {
                    helper.setText(R.id.txt_time, "预约时间：" + item.serverDate);
                    helper.setText(R.id.txt_customer_name, item.customerName);
                    helper.setText(R.id.txt_doctor_name, item.doctorName);
                    TextView txt_doctor_name = (TextView) helper.convertView.findViewById(R.id.txt_doctor_name);
                    // Hides the doctor name view when the name is an empty string and shows it
                    // otherwise.
                    if ("".equals(item.doctorName)) {
                        txt_doctor_name.setVisibility(View.GONE);
                    } else {
                        txt_doctor_name.setVisibility(View.VISIBLE);
                    }
                    helper.setText(R.id.txt_address, item.serverAddress);
                    helper.setText(R.id.txt_department, item.doctorDepartment);
                    // payState 0 or 2 uses the plain amount label; any other value uses the
                    // paid-amount label. presentPrice is shown as received.
                    if (item.payState == 0 || item.payState == 2) {
                        helper.setText(R.id.txt_money, "金额：¥ " + item.presentPrice);
                    } else {
                        helper.setText(R.id.txt_money, "实付金额：¥ " + item.presentPrice);
                    }
                    // Clears txt_times because the same row may earlier have shown physiotherapy
                    // counts for a drug order.
                    helper.setText(R.id.txt_times, "");
                    helper.convertView.findViewById(R.id.lay_name).setVisibility(View.VISIBLE);
                    helper.convertView.findViewById(R.id.lay_address).setVisibility(View.VISIBLE);
                    helper.convertView.findViewById(R.id.lay_drugs).setVisibility(View.GONE);
                } else {
                    // Drug rows show the pharmacy name in txt_time. For physiotherapy orders the
                    // next branch overwrites it with the used count.
                    helper.setText(R.id.txt_time, item.pharmacyName);
                    helper.setText(R.id.txt_drugs_name, item.content);
                    // orderType 4 with type 2 shows physiotherapy counts. For example, total 10,
                    // used 3 and remaining 7 give "共10次", "已使用3次," and "待预约7次,". Other drug orders
                    // show the dose count with the boil method, e.g. doseTotal 7 gives "共7贴(" plus
                    // boilWay plus ")".
                    if (item.orderType == 4 && item.type == 2) {
                        helper.setText(R.id.txt_drugs_mode, "共" + item.physiotherapyTotalTimes + "次");
                        helper.setText(R.id.txt_time, "已使用" + item.physiotherapyUsedTimes + "次,");
                        helper.setText(R.id.txt_times, "待预约" + item.physiotherapyRemainTimes + "次,");
                    } else {
                        helper.setText(R.id.txt_drugs_mode, "共" + item.doseTotal + "贴" + "(" + item.boilWay + ")");
                        helper.setText(R.id.txt_time, item.pharmacyName);
                        helper.setText(R.id.txt_times, "");
                    }
                    if (item.payState == 0 || item.payState == 2) {
                        helper.setText(R.id.txt_money, "金额：¥ " + item.presentPrice);
                    } else {
                        helper.setText(R.id.txt_money, "实付金额：¥ " + item.presentPrice);
                    }
                    final LinearLayout lay_name = (LinearLayout) helper.convertView.findViewById(R.id.lay_name);
                    final LinearLayout lay_mode = (LinearLayout) helper.convertView.findViewById(R.id.lay_address);
                    LinearLayout lay_drugs = (LinearLayout) helper.convertView.findViewById(R.id.lay_drugs);
                    // Shows the drug block and hides the name and address blocks, the reverse of
                    // the appointment layout.
                    lay_drugs.setVisibility(View.VISIBLE);
                    lay_mode.setVisibility(View.GONE);
                    lay_name.setVisibility(View.GONE);
                }
                // state selects which buttons appear and what they open. A state without a case
                // leaves the buttons as they were.
                switch (item.state) {
                    case 0:
                        // State 0 shows cancel and pay buttons and hides btn4. Appointment orders
                        // also get the condition-update button. Drug orders hide btn1 and use
                        // cancelDrugsOrder and the drug payment page instead.
                        txt_status.setTextColor(0xFFFD4C44);
                        btn2.setVisibility(View.VISIBLE);
                        btn3.setVisibility(View.VISIBLE);
                        btn4.setVisibility(View.GONE);

                        btn2.setText("取消订单");
                        btn3.setText("支付订单");
                        if (item.orderType < 3) {
                            btn1.setVisibility(View.VISIBLE);
                            btn1.setText("病情更新");
                            btn1.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    IntentUtils.goto_Activity_Order_Condition_Description(Activity_Search_Order.this, item.number);
                                }
                            });
                            btn2.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Order_Click order_click = new Order_Click();
                                    // Cancelling here passes "2" with the order number. The cancel
                                    // buttons in states 1 and 2 pass "1".
                                    order_click.cancelOrder(item.number, "2", Activity_Search_Order.this, refreshView);
                                }
                            });
                            btn3.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The payment page gets the order number, the orderType as
                                    // text, and "1".
                                    IntentUtils.goto_Activity_Order_Pay(Activity_Search_Order.this, item.number, "" + item.orderType, "1");
                                }
                            });
                        } else {
                            btn1.setVisibility(View.GONE);
                            btn2.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Order_Click order_click = new Order_Click();
                                    order_click.cancelDrugsOrder(item.number, Activity_Search_Order.this, refreshView);
                                }
                            });
                            btn3.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    IntentUtils.goto_Activity_Drugs_Pay(Activity_Search_Order.this, item.number);
                                }
                            });
                        }
                        break;
                    case 1:
                        // State 1: appointment orders show update and cancel with a red status.
                        // Drug orders hide both buttons and the divider, and the status turns
                        // grey. The texts and listeners below are set in both cases but only
                        // matter when the buttons are visible.
                        if (item.orderType < 3) {
                            btn1.setVisibility(View.VISIBLE);
                            btn2.setVisibility(View.VISIBLE);
                            txt_status.setTextColor(0xFFFD4C44);
                        } else {
                            btn1.setVisibility(View.GONE);
                            btn2.setVisibility(View.GONE);
                            view1.setVisibility(View.GONE);
                            txt_status.setTextColor(0xFF7f7f7f);
                        }
                        btn3.setVisibility(View.GONE);
                        btn4.setVisibility(View.GONE);
                        btn1.setText("病情更新");
                        btn1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                IntentUtils.goto_Activity_Order_Condition_Description(Activity_Search_Order.this, item.number);
                            }
                        });
                        btn2.setText("取消订单");
                        btn2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Order_Click order_click = new Order_Click();
                                order_click.cancelOrder(item.number, "1", Activity_Search_Order.this, refreshView);
                            }
                        });
                        break;
                    case 2:
                        // State 2 shows two buttons. Appointment orders get condition update and
                        // cancel, which passes "1". Drug orders get the reminder dialog and the
                        // prescription view.
                        btn1.setVisibility(View.VISIBLE);
                        btn2.setVisibility(View.VISIBLE);
                        btn3.setVisibility(View.GONE);
                        btn4.setVisibility(View.GONE);
                        if (item.orderType < 3) {
                            txt_status.setTextColor(0xFFE77800);
                            btn1.setText("病情更新");
                            btn1.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    IntentUtils.goto_Activity_Order_Condition_Description(Activity_Search_Order.this, item.number);
                                }
                            });
                            btn2.setText("取消订单");
                            btn2.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Order_Click order_click = new Order_Click();
                                    order_click.cancelOrder(item.number, "1", Activity_Search_Order.this, refreshView);
                                }
                            });
                        } else {
                            txt_status.setTextColor(0xFFFD4C44);
                            btn1.setText("我要催单");
                            btn1.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Order_Click order_click = new Order_Click();
                                    order_click.dialog_reminder(Activity_Search_Order.this, item.number);
                                }
                            });
                            btn2.setText("查看处方");
                            btn2.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    IntentUtils.goto_Activity_Medicinal_Detail(Activity_Search_Order.this, item.id);
                                }
                            });
                        }
                        break;
                    case 3:
                        // State 3: appointment orders offer only rebooking through again. Drug
                        // orders of type 2 rebook through the expert page. Other drug orders view
                        // the prescription and offer after-sale unless afterSale is 1. Every drug
                        // order in this state also gets the evaluate button.
                        if (item.orderType < 3) {
                            btn1.setVisibility(View.VISIBLE);
                            btn1.setText("再次预约");
                            btn1.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    again(item.doctorId, item.doctorType);
                                }
                            });
                            btn2.setVisibility(View.GONE);
                            btn3.setVisibility(View.GONE);
                            txt_status.setTextColor(0xFF7f7f7f);
                        } else {
                            txt_status.setTextColor(0xFFFF9A95);
                            btn1.setVisibility(View.VISIBLE);
                            // Type 2 goes straight to the expert appointment page with doctorId,
                            // so doctorType is not consulted, unlike again.
                            if (item.type == 2) {
                                btn1.setText("再次预约");
                                btn2.setVisibility(View.GONE);
                                btn1.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        IntentUtils.goto_Activity_Expert_Appointment(Activity_Search_Order.this, item.doctorId, "");
                                    }
                                });
                            } else {
                                btn1.setText("查看处方");
                                // afterSale 1 hides the after-sale button; any other value shows
                                // it with its label.
                                if (item.afterSale == 1) {
                                    btn2.setVisibility(View.GONE);
                                } else {
                                    btn2.setVisibility(View.VISIBLE);
                                    btn2.setText("申请售后");
                                }
                                btn1.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        IntentUtils.goto_Activity_Medicinal_Detail(Activity_Search_Order.this, item.id);
                                    }
                                });
                                btn2.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        IntentUtils.goto_Drugs_Problem_Commit(Activity_Search_Order.this, item.number,"");
                                    }
                                });
                            }

                            btn3.setVisibility(View.VISIBLE);
                            btn3.setText("评价订单");
                            btn3.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    IntentUtils.goto_Medicinal_Eval(Activity_Search_Order.this, item.number);
                                }
                            });
                        }
                        btn4.setVisibility(View.GONE);
                        break;
                    case 4:
                        // State 4 shows a single button. Appointment orders rebook through again.
                        // Drug orders view the prescription when type is 1 and otherwise rebook
                        // through the expert page.
                        btn1.setVisibility(View.VISIBLE);
                        btn2.setVisibility(View.GONE);
                        btn3.setVisibility(View.GONE);
                        btn4.setVisibility(View.GONE);
                        if (item.orderType < 3) {
                            btn1.setText("再次预约");
                            btn1.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    again(item.doctorId, item.doctorType);
                                }
                            });
                            txt_status.setTextColor(0xFFFD4C44);
                        } else {
                            txt_status.setTextColor(0xFFFD4C44);
                            if (item.type == 1) {
                                btn1.setText("查看处方");
                                btn1.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        IntentUtils.goto_Activity_Medicinal_Detail(Activity_Search_Order.this, item.id);
                                    }
                                });

                            } else {
                                btn1.setText("再次预约");
                                btn1.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        IntentUtils.goto_Activity_Expert_Appointment(Activity_Search_Order.this, item.doctorId, "");
                                    }
                                });

                            }
                        }
                        break;
                    case 5:
                        // State 5 pairs rebooking or prescription with an evaluate button. For
                        // appointment orders the rebook button is hidden when doctorId is an empty
                        // string.
                        btn1.setVisibility(View.VISIBLE);
                        btn2.setVisibility(View.VISIBLE);
                        btn3.setVisibility(View.GONE);
                        btn4.setVisibility(View.GONE);
                        if (item.orderType < 3) {
                            txt_status.setTextColor(0xFFFD4C44);
                            if ("".equals(item.doctorId)) {
                                btn1.setVisibility(View.GONE);
                            } else {
                                btn1.setVisibility(View.VISIBLE);
                            }
                            btn1.setText("再次预约");
                            btn1.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    again(item.doctorId, item.doctorType);
                                }
                            });
                            // Appointment evaluation uses goto_Activity_Evaluate with true. Drug
                            // evaluation below uses goto_Medicinal_Eval.
                            btn2.setText("评价订单");
                            btn2.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    IntentUtils.goto_Activity_Evaluate(Activity_Search_Order.this, item.number, true);
                                }
                            });
                        } else {
                            txt_status.setTextColor(0xFFFD4C44);
                            if (item.type == 1) {
                                btn1.setText("查看处方");
                                btn1.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        IntentUtils.goto_Activity_Medicinal_Detail(Activity_Search_Order.this, item.id);
                                    }
                                });

                            } else {
                                btn1.setText("再次预约");
                                btn1.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        IntentUtils.goto_Activity_Expert_Appointment(Activity_Search_Order.this, item.doctorId, "");
                                    }
                                });

                            }
                            btn2.setText("评价订单");
                            btn2.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    IntentUtils.goto_Medicinal_Eval(Activity_Search_Order.this, item.number);
                                }
                            });
                        }
                        break;
                    case 6:
                        // State 6 works like state 5. The difference is that appointment rows hide
                        // the evaluate button when caseId is empty and keep the divider only while
                        // caseId or doctorId is non-empty. For example, caseId "" with a non-empty
                        // doctorId hides evaluate but shows rebook and the divider.
                        btn1.setVisibility(View.VISIBLE);
                        btn3.setVisibility(View.GONE);
                        btn4.setVisibility(View.GONE);
                        if (item.orderType < 3) {
                            if ("".equals(item.caseId)) {
                                btn2.setVisibility(View.GONE);
                            } else {
                                btn2.setVisibility(View.VISIBLE);
                            }
                            txt_status.setTextColor(0xFFFD4C44);
                            if ("".equals(item.doctorId)) {
                                btn1.setVisibility(View.GONE);
                            } else {
                                btn1.setVisibility(View.VISIBLE);
                            }

                            if ("".equals(item.caseId) && "".equals(item.doctorId)) {
                                view1.setVisibility(View.GONE);
                            } else {
                                view1.setVisibility(View.VISIBLE);
                            }
                            btn1.setText("再次预约");
                            btn1.setOnClickListener(new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    again(item.doctorId, item.doctorType);
                                }
                            });
                            btn2.setText("评价订单");
                            btn2.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    IntentUtils.goto_Activity_Evaluate(Activity_Search_Order.this, item.number, true);
                                }
                            });
                        } else {
                            btn2.setVisibility(View.VISIBLE);
                            txt_status.setTextColor(0xFFFD4C44);
                            if (item.type == 1) {
                                btn1.setText("查看处方");
                                btn1.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        IntentUtils.goto_Activity_Medicinal_Detail(Activity_Search_Order.this, item.id);
                                    }
                                });

                            } else {
                                btn1.setText("再次预约");
                                btn1.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        IntentUtils.goto_Activity_Expert_Appointment(Activity_Search_Order.this, item.doctorId, "");
                                    }
                                });

                            }
                            btn2.setText("评价订单");
                            btn2.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    IntentUtils.goto_Medicinal_Eval(Activity_Search_Order.this, item.number);
                                }
                            });
                        }
                        break;
                    case 7:
                        // State 7: appointment orders rebook and evaluate. Drug orders get
                        // prescription, logistics, after-sale and confirm-receipt; after-sale is
                        // hidden when afterSale is 1.
                        btn1.setVisibility(View.VISIBLE);
                        btn2.setVisibility(View.VISIBLE);
                        if (item.orderType < 3) {
                            txt_status.setTextColor(0xFFFF9A95);
                            btn3.setVisibility(View.GONE);
                            btn4.setVisibility(View.GONE);
                            btn1.setText("再次预约");
                            btn1.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    again(item.doctorId, item.doctorType);
                                }
                            });
                            btn2.setText("评价订单");
                            btn2.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    IntentUtils.goto_Activity_Evaluate(Activity_Search_Order.this, item.number, true);
                                }
                            });
                        } else {
                            txt_status.setTextColor(0xFFFB8720);
                            btn1.setText("查看处方");
                            btn2.setText("查看物流");
                            if (item.afterSale == 1) {
                                btn3.setVisibility(View.GONE);
                            } else {
                                btn3.setVisibility(View.VISIBLE);
                            }
                            btn4.setVisibility(View.VISIBLE);
                            btn3.setText("申请售后");
                            btn4.setText("确认收货");
                            btn1.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    IntentUtils.goto_Activity_Medicinal_Detail(Activity_Search_Order.this, item.id);
                                }
                            });
                            btn2.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    IntentUtils.goto_Wuliu(Activity_Search_Order.this, item.number);
                                }
                            });
                            btn3.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    IntentUtils.goto_Drugs_Problem_Commit(Activity_Search_Order.this, item.number,"");
                                }
                            });
                            btn4.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Order_Click order_click = new Order_Click();
                                    // Confirm-receipt gives Order_Click the clicked view, the
                                    // order number and refreshView.
                                    order_click.confirm_harvest(view, item.number, refreshView);
                                }
                            });
                        }
                        break;
                    case 8:
                        // State 8 shows the prescription and after-sale details for any orderType,
                        // and hides the other two buttons.
                        txt_status.setTextColor(0xFFFD4C44);
                        btn1.setVisibility(View.VISIBLE);
                        btn2.setVisibility(View.VISIBLE);
                        btn3.setVisibility(View.GONE);
                        btn4.setVisibility(View.GONE);
                            btn1.setText("查看处方");
                            btn2.setText("查看售后");
                            btn1.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    IntentUtils.goto_Activity_Medicinal_Detail(Activity_Search_Order.this, item.id);
                                }
                            });
                            btn2.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    IntentUtils.goto_Drugs_Problem_Details(Activity_Search_Order.this, item.number);
                                }
                            });
                        break;
                    case 9:
                        // State 9 shows only the rebook button, and only while remainPhysiotherapy
                        // is non-empty; the divider follows the same rule. The listener calls
                        // again with the doctor fields, not with the remaining list.
                        btn2.setVisibility(View.GONE);
                        btn3.setVisibility(View.GONE);
                        btn4.setVisibility(View.GONE);
                        btn1.setText("再次预约");
                        if (item.remainPhysiotherapy.size() > 0) {
                            btn1.setVisibility(View.VISIBLE);
                            btn1.setText("再次预约");
                            view1.setVisibility(View.VISIBLE);
                            btn1.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    again(item.doctorId, item.doctorType);
                                }
                            });
                        } else {
                            btn1.setVisibility(View.GONE);
                            view1.setVisibility(View.GONE);
                        }
                        txt_status.setTextColor(0xFFD09E17);
                        break;
                }
            }

            @Override
            public Observable<SearchOrderBean> request(int pageCount, int pageSize) {
                // pageSize is not sent. The server gets the stored RegisterUserBean's _id as text,
                // the keyword and the page number, so a RegisterUserBean must already be stored
                // when a page is requested.
                return Api.service().SearchOrder("" + DataShare.getSerializableObject(RegisterUserBean.class)._id, keyword, pageCount);
            }


            @Override
            public void onSuccsussful(List<SearchOrderBean.Data> datas, SearchOrderBean searchOrderBean) {
                // Appends this page's rows to datas and passes the response's pageCount to
                // refreshView as its page limit.
                datas.addAll(searchOrderBean.data);
                refreshView.setMaxPageSize(searchOrderBean.pageCount);
                // Hides the cursor once results arrive. The touch listener shows it again.
                tvText.setCursorVisible(false);
                // Checks the adapter's data after appending. For example, a first page with 0 rows
                // shows txtCancel and hides back; 3 rows do the opposite.
                if (refreshView.adapter.getData().size() >= 1) {
                    txtCancel.setVisibility(View.GONE);
                    back.setVisibility(View.VISIBLE);
                } else {
                    txtCancel.setVisibility(View.VISIBLE);
                    back.setVisibility(View.GONE);
                }
            }

            // onError does nothing, so a failed page shows no message.
            @Override
            public void onError(int pageCount, int pageSize, Throwable e) {
            }

        });
        // Sets the no-results layout as the adapter's empty view, inflated into the RecyclerView's
        // parent. This runs after build has been given the builder.
        refreshView.getAdapter().setEmptyView(R.layout.item_empty_search, (ViewGroup) refreshView.getRecyclerView().getParent());
    }

    /**
     * 再次预约
     */
    public void again(String doctor_id, int type) {
        // An empty doctorId opens the condition page with "-1" as the first and last arguments.
        // doctorType 1 passes "1" as the first argument with the doctor's id.
        if ("".equals(doctor_id)) {
            IntentUtils.goto_Activity_Condition_Description(Activity_Search_Order.this, "-1", doctor_id, "-1");
        } else {
            if (type == 1) {
                IntentUtils.goto_Activity_Condition_Description(Activity_Search_Order.this, "1", doctor_id, "-1");
            } else if (type == 2) {
                // For doctorType 2 the expert page opens for this doctor and loads the doctor
                // itself. Any other doctorType does nothing.
                IntentUtils.goto_Activity_Expert_Appointment(Activity_Search_Order.this, doctor_id, "");
            }
        }
    }

    /**
     * Shows the remaining physiotherapy entries in a bottom dialog built from view's context.
     * Tapping an entry opens the expert physiotherapy page with phy and closes the dialog. The new
     * adapter serves as both list adapter and item click listener.
     */
    public void dialog_phy(View view, List<SearchOrderBean.Data.RemainPhysiotherapy> item, PhyBean phy) {
        View contentView = LayoutInflater.from(view.getContext()).inflate(R.layout.dialog_phy_list, null);
        dialog_item = new Dialog(view.getContext(), R.style.Theme_Design_BottomSheetDialog);
        TextView txt_cancel = (TextView) contentView.findViewById(R.id.txt_cancel);
        NoScrollListview list_phy = (NoScrollListview) contentView.findViewById(R.id.list_phy);
        phyItemAdapte = new PhyItemAdapte(item, phy);
        list_phy.setAdapter(phyItemAdapte);
        list_phy.setOnItemClickListener(phyItemAdapte);
        // show runs before setContentView, as in dialog_delete. The window is adjusted after the
        // dialog is shown.
        dialog_item.show();
        dialog_item.setContentView(contentView);
        dialog_item.setCanceledOnTouchOutside(true);
        txt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_item.dismiss();
            }
        });
        // 获取dialog对应的window
        Window window = dialog_item.getWindow();
        // getWindow can return null, so styling is skipped in that case.
        if (window != null) {
            //设置窗口从底部弹出
            window.setGravity(Gravity.BOTTOM);
            // Uses the platform's input-method animation for the dialog sliding in and out.
            window.setWindowAnimations(android.R.style.Animation_InputMethod);
            //去掉窗口周边留白
            window.getDecorView().setPadding(0, 0, 0, 0);
            // Full screen width and content height, together with bottom gravity, make the dialog
            // a full-width sheet at the bottom.
            android.view.WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

            window.setAttributes(lp);
        }
    }

    //    获取医生的信息
    @Receive("doctor_details")
    public void onReceive1(DoctorViewBean beans) {
        // Replaces the stored bean each time a "doctor_details" event arrives.
        this.bean = beans;
    }

    /**
     * 隐藏键盘
     */
    @Override
    public void hintKbTwo() {
        // Hides the keyboard only when the input method is active and a focused view with a window
        // token exists. HIDE_NOT_ALWAYS keeps a keyboard open if it was opened with SHOW_FORCED.
        InputMethodManager imm =
                (InputMethodManager) getSystemService(Context
                        .INPUT_METHOD_SERVICE);
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus()
                                .getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * Lists remaining physiotherapy entries and handles taps on them, serving as both adapter and
     * item click listener for list_phy.
     */
    class PhyItemAdapte extends BaseAdapter implements AdapterView.OnItemClickListener {
        List<SearchOrderBean.Data.RemainPhysiotherapy> item;
        PhyBean phy;

        public PhyItemAdapte(List<SearchOrderBean.Data.RemainPhysiotherapy> item, PhyBean phy) {
            this.item = item;
            this.phy = phy;
        }

        @Override
        public int getCount() {
            // The count follows the list given at construction. getItem returns null and getItemId
            // returns 0 for every position, so the click handler reads item directly.
            return item.size();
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
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates a fresh row on every call and does not reuse convertView. The text is the
            // name plus the count; for example, times 3 gives the name followed by "( ×3 )".
            View view = LayoutInflater.from(Activity_Search_Order.this).inflate(R.layout.item_text, null);
            TextView txt = (TextView) view.findViewById(R.id.txt);
            txt.setText(item.get(position).name + "( ×" + item.get(position).times + " )");
            return view;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Passes type and name as strings. It then dismisses dialog_item, which closes
            // whichever dialog dialog_phy created last.
            IntentUtils.goto_Activity_Expert_Physiotherapy(Activity_Search_Order.this, phy, "" + item.get(position).type, "" + item.get(position).name);
            dialog_item.dismiss();
        }
    }
}
