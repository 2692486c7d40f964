/*
 * Shows the orders of the user stored as RegisterUserBean as a paged list inside RefreshSwiepView.
 * afterOnCreate reads the user id from DataShare and passes the view a Build: its request fetches
 * pages from Api.service().OrderList, its onSuccsussful appends each page and sets the page limit,
 * and its convert fills each row and picks that row's buttons by order state. An "order_status"
 * broadcast replaces the rows and sets status to 1. After that, every request also sends the
 * customer, state and date filters read from DataShare. onResume reloads the list from page 1 each
 * time the fragment resumes.
 */
package com.cn.milezo.patient.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.milezo.doctor.view.RefreshSwiepView;
import com.cn.milezo.patient.IntentUtils;
import com.cn.milezo.patient.Order_Click;
import com.cn.milezo.patient.R;
import com.cn.milezo.patient.base.BaseLangFragment;
import com.cn.milezo.patient.bean.DoctorViewBean;
import com.cn.milezo.patient.bean.OrderBean;
import com.cn.milezo.patient.bean.RegisterUserBean;
import com.cn.milezo.patient.value.Api;
import com.lorsalix.apollo.core.annotations.Receive;

import io.reactivex.Observable;

import java.util.List;

import org.jaltafen.utils.base.LayoutId;
import org.jaltafen.utils.http.AsHttp;
import org.jaltafen.utils.share.DataShare;

@LayoutId(R.layout.view_refreshview)
public class Fragment_Order_SeeDoctor extends BaseLangFragment {


    /**
     * Bound by Fragment_Order_SeeDoctor_ViewBinding, which throws if R.id.refreshView is missing
     * from the layout and sets this field back to null on unbind.
     */
    @BindView(R.id.refreshView)
    RefreshSwiepView refreshView;

    /**
     * Holds the latest DoctorViewBean received on "doctor_view" through onReceive1, replacing any
     * earlier one.
     */
    DoctorViewBean bean;

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        // getSerializableObject is called twice, once for the null check and once for the id. If
        // nothing is stored, id stays "" and requests send an empty user id.
        if (DataShare.getSerializableObject(RegisterUserBean.class) != null) {
            id = DataShare.getSerializableObject(RegisterUserBean.class)._id;
        }

        // Each row is inflated from item_order and typed as OrderBean.Order.Data, and one
        // OrderBean response feeds one page.
        refreshView.build(R.layout.item_order, new RefreshSwiepView.Build<OrderBean.Order.Data, OrderBean>() {
            @Override
            public void convert(BaseQuickAdapter adapter, BaseViewHolder helper, OrderBean.Order.Data item) {
                helper.setText(R.id.txt_title, item.serverType);
                helper.setText(R.id.txt_status, item.stateName + " >");
                helper.setText(R.id.txt_time, "预约时间：" + item.serverDate);
                helper.setText(R.id.txt_customer_name, item.customerName);
                helper.setText(R.id.txt_doctor_name, item.doctorName);
                helper.setText(R.id.txt_address, item.serverAddress);
                helper.setText(R.id.txt_department, item.doctorDepartment);

                View view1 = helper.convertView.findViewById(R.id.view1);

                TextView txt_status = helper.convertView.findViewById(R.id.txt_status);
                TextView txt_doctor_name = helper.convertView.findViewById(R.id.txt_doctor_name);
                // Only an exact empty string hides the doctor name. A null doctorName makes this
                // equals false, so the name stays visible.
                if ("".equals(item.doctorName)) {
                    txt_doctor_name.setVisibility(View.GONE);
                } else {
                    txt_doctor_name.setVisibility(View.VISIBLE);
                }

                // A payState of 0 or 2 gets the first amount prefix and any other value gets the
                // second; both show presentPrice. For example, payState 1 takes the else branch.
                if (item.payState == 0 || item.payState == 2) {
                    helper.setText(R.id.txt_money, "金额：¥ " + item.presentPrice);
                } else {
                    helper.setText(R.id.txt_money, "实付金额：¥ " + item.presentPrice);
                }

                TextView btn1 = helper.convertView.findViewById(R.id.txt_btn1);
                TextView btn2 = helper.convertView.findViewById(R.id.txt_btn2);
                TextView btn3 = helper.convertView.findViewById(R.id.txt_btn3);

                TextView btn4 = helper.convertView.findViewById(R.id.txt_btn4);

                // Tapping the status text opens the order details for item.number in every state,
                // including states that no case handles.
                helper.convertView.findViewById(R.id.txt_status).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IntentUtils.goto_Order_Details(getActivity(), item.number);
                    }
                });

                // Rows are recycled, so btn3's styling and view1's visibility are reset on every
                // bind. Without this, a row that once showed state 0's red pay button would keep
                // that look when reused for another state.
                btn3.setBackgroundResource(R.drawable.shape_round_white_line_r10);
                btn3.setTextColor(0xFFA5A5A5);
                view1.setVisibility(View.VISIBLE);
                // Each case sets the visibility of all four buttons, and btn4 is hidden in every
                // case. Labels and listeners are set only on the buttons that case shows. A state
                // outside 0 to 7 matches no case and leaves the buttons as this reused row last
                // had them.
                switch (item.state) {
                    case 0:
                        //待支付
                        btn1.setVisibility(View.VISIBLE);
                        btn2.setVisibility(View.VISIBLE);
                        btn3.setVisibility(View.VISIBLE);
                        btn4.setVisibility(View.GONE);

                        // State 0 is the only state with three buttons: the condition update,
                        // cancel, and a highlighted pay button.
                        btn1.setText("病情更新");
                        btn1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                IntentUtils.goto_Activity_Order_Condition_Description(getActivity(), item.number);
                            }
                        });
                        btn2.setText("取消订单");
                        btn3.setText("支付订单");

                        // The red background and white text are undone for other states by the
                        // reset at the top of convert.
                        btn3.setBackgroundResource(R.drawable.shape_round_red_r10);
                        btn3.setTextColor(0xFFFFFFFF);

                        btn3.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // orderType is an int, so + "" turns it into the string the pay
                                // screen takes. The final "1" is passed through as is.
                                IntentUtils.goto_Activity_Order_Pay(getActivity(), item.number, item.orderType + "", "1");
                            }
                        });

                        btn2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Order_Click order_click = new Order_Click();
                                // State 0 cancels with "2", while states 1 and 2 below pass "1".
                                // The refreshView is passed along with the order number.
                                order_click.cancelOrder(item.number, "2", getContext(), refreshView);
                            }
                        });

                        txt_status.setTextColor(0xFFFD4C44);

                        break;
                    // States 1 and 2 show the same two buttons (the condition update, and cancel
                    // with "1") and differ only in the colour of the status text.
                    case 1:

                        btn1.setVisibility(View.VISIBLE);
                        btn2.setVisibility(View.VISIBLE);
                        btn3.setVisibility(View.GONE);
                        btn4.setVisibility(View.GONE);

                        btn1.setText("病情更新");
                        btn1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                IntentUtils.goto_Activity_Order_Condition_Description(getContext(), item.number);
                            }
                        });
                        btn2.setText("取消订单");

                        btn2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Order_Click order_click = new Order_Click();
                                order_click.cancelOrder(item.number, "1", getContext(), refreshView);
                            }
                        });

                        txt_status.setTextColor(0xFFFD4C44);


                        break;
                    case 2:

                        btn1.setVisibility(View.VISIBLE);
                        btn2.setVisibility(View.VISIBLE);
                        btn3.setVisibility(View.GONE);
                        btn4.setVisibility(View.GONE);

                        btn1.setText("病情更新");
                        btn1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                IntentUtils.goto_Activity_Order_Condition_Description(getContext(), item.number);
                            }
                        });
                        btn2.setText("取消订单");

                        btn2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Order_Click order_click = new Order_Click();
                                order_click.cancelOrder(item.number, "1", getContext(), refreshView);
                            }
                        });

                        txt_status.setTextColor(0xFFE77800);

                        break;
                    // States 3 and 4 offer a single button, which calls again with this row's
                    // doctorId and doctorType.
                    case 3:

                        btn1.setVisibility(View.VISIBLE);
                        btn2.setVisibility(View.GONE);
                        btn3.setVisibility(View.GONE);
                        btn4.setVisibility(View.GONE);

                        btn1.setText("再次预约");
                        btn1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                again(item.doctorId,item.doctorType);
                            }
                        });

                        txt_status.setTextColor(0xFF7F7F7F);

                        break;
                    case 4:

                        btn1.setVisibility(View.VISIBLE);
                        btn2.setVisibility(View.GONE);
                        btn3.setVisibility(View.GONE);
                        btn4.setVisibility(View.GONE);

                        btn1.setText("再次预约");
                        btn1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                again(item.doctorId,item.doctorType);
                            }
                        });

                        txt_status.setTextColor(0xFFFD4C44);

                        break;
                    case 5:
                        // With no doctor on the order, btn1 is hidden. btn2 stays visible and
                        // opens the evaluation screen for the order number.
                        if ("".equals(item.doctorId)){
                            btn1.setVisibility(View.GONE);
                        }else{
                            btn1.setVisibility(View.VISIBLE);
                        }
                        btn2.setVisibility(View.VISIBLE);
                        btn3.setVisibility(View.GONE);
                        btn4.setVisibility(View.GONE);

                        btn1.setText("再次预约");
                        btn2.setText("评价订单");
                        btn1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                again(item.doctorId,item.doctorType);
                            }
                        });

                        btn2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                IntentUtils.goto_Activity_Evaluate(getContext(), item.number, true);
                            }
                        });

                        txt_status.setTextColor(0xFFFD4C44);

                        break;
                    case 6:
                        // Like state 5, but btn2 is also hidden when caseId is empty. For example,
                        // doctorId "" and caseId "" hide both buttons and view1, leaving only the
                        // status link.
                        if ("".equals(item.doctorId)){
                            btn1.setVisibility(View.GONE);
                        }else{
                            btn1.setVisibility(View.VISIBLE);
                        }
                        btn2.setVisibility(View.VISIBLE);
                        if("".equals(item.caseId)) {
                            btn2.setVisibility(View.GONE);
                        }
                        // view1 is reset to visible before the switch and can be hidden only in
                        // this case.
                        if("".equals(item.caseId) && "".equals(item.doctorId)){
                            view1.setVisibility(View.GONE);
                        }else{
                            view1.setVisibility(View.VISIBLE);
                        }
                        btn3.setVisibility(View.GONE);
                        btn4.setVisibility(View.GONE);

                        btn1.setText("再次预约");
                        btn2.setText("评价订单");
                        btn1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                again(item.doctorId,item.doctorType);
                            }
                        });

                        btn2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                IntentUtils.goto_Activity_Evaluate(getContext(), item.number, true);
                            }
                        });

                        txt_status.setTextColor(0xFFFD4C44);

                        break;
                    case 7:

                        // State 7 shows both buttons without checking doctorId, so an empty id
                        // reaches again and takes its no-doctor branch.
                        btn1.setVisibility(View.VISIBLE);
                        btn2.setVisibility(View.VISIBLE);

                        btn3.setVisibility(View.GONE);
                        btn4.setVisibility(View.GONE);

                        btn1.setText("再次预约");
                        btn2.setText("评价订单");
                        btn1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                again(item.doctorId,item.doctorType);
                            }
                        });

                        btn2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                IntentUtils.goto_Activity_Evaluate(getContext(), item.number, true);
                            }
                        });

                        txt_status.setTextColor(0xFFFF9A95);

                        break;
                }

            }

            @Override
            public void onError(int pageCount, int pageSize, Throwable throwable) {

            }

            // pageCount is the page number passed to OrderList; pageSize is not sent. Until an
            // "order_status" broadcast sets status to 1, the short overload without filters is
            // used.
            @Override
            public Observable<OrderBean> request(int pageCount, int pageSize) {
                Observable<OrderBean> orderBeanObservable = null;
                // Each filter key is read again on every page, so a change in DataShare applies to
                // the next page request. A missing or empty value is sent as null rather than "".
                if (status == 1) {
                    if (DataShare.get("order_customer") == null || "".equals(DataShare.get("order_customer"))) {
                        subId = null;
                        Log.i("小c", "1*subId:" + subId);
                    } else {
                        subId = DataShare.get("order_customer");
                        Log.i("小c", "2*subId:" + subId);
                    }

                    if (DataShare.get("order_state") == null || "".equals(DataShare.get("order_state"))) {
                        state = null;
                        Log.i("小c", "1*state:" + state);
                    } else {
                        state = DataShare.get("order_state");
                        Log.i("小c", "2*state:" + state);
                    }

                    if (DataShare.get("order_time") == null || "".equals(DataShare.get("order_time"))) {
                        serverDate = null;
                        Log.i("小c", "1*serverDate:" + serverDate);
                    } else {
                        serverDate = DataShare.get("order_time");
                        Log.i("小c", "2*serverDate:" + serverDate);
                    }
                    // The first argument is fixed at 1 for this list, and id is concatenated into
                    // a string.
                    orderBeanObservable = Api.service().OrderList(1, id + "", subId, state, serverDate, pageCount);
                } else {
                    orderBeanObservable = Api.service().OrderList(1, id + "", pageCount);
                }
                return orderBeanObservable;
            }

            @Override
            public void onSuccsussful(List<OrderBean.Order.Data> datas, OrderBean orderBean) {
                datas.addAll(orderBean.order.data);
                refreshView.setMaxPageSize(orderBean.order.pageCount);
            }
        });

        // The empty-order layout is attached to the RecyclerView's parent, which must be a
        // ViewGroup for this cast to succeed.
        refreshView.getAdapter().setEmptyView(R.layout.item_empty_order,
                (ViewGroup) refreshView.getRecyclerView().getParent());
    }


    /**
     * These hold the filter values for the filtered request. They start as "", but request
     * overwrites all three whenever status is 1, so the initial values are never sent.
     */
    String subId = "";
    String serverDate = "";
    String state = "";

    /**
     * Fills the list straight from the broadcast OrderBean instead of requesting it: it clears the
     * rows, adds bean.order.data, resets paging to page 1 and redraws. Unlike onSuccsussful, it
     * does not call setMaxPageSize. Setting status to 1 makes every later request, including the
     * one from onResume, use the DataShare filters.
     */
    @Receive("order_status")
    public void onReceive(OrderBean bean) {
        Log.i("小c", "**state" + DataShare.get("order_state")
                + "\n**subId" + DataShare.get("order_customer") + "\n**time" + DataShare.get("order_time") + "\n");
        status = 1;
        refreshView.datas.clear();
        refreshView.datas.addAll(bean.order.data);
        refreshView.setPageCount(1);
        refreshView.adapter.notifyDataSetChanged();
    }

    /**
     * The user id sent with every request. It stays "" unless afterOnCreate finds a stored
     * RegisterUserBean.
     */
    String id = "";

    /**
     * -1 means no filter broadcast has arrived yet. onReceive sets it to 1, and nothing shown sets
     * it back.
     */
    int status = -1;

    @Override
    public void onResume() {
        super.onResume();

        // Each resume clears the rows and restarts at page 1, so returning from any screen opened
        // by the row buttons reloads the list. request(1, 4) asks for page 1, and the 4 is not
        // passed to OrderList.
        refreshView.datas.clear();
        refreshView.setPageCount(1);
        refreshView.request(1, 4);
    }

    /**
     * An empty doctor_id starts a new request without a doctor. Type 1 goes straight to the
     * condition form. Type 2 opens the expert appointment. Any other type does nothing.
     */
    public void again(String doctor_id, int type) {
        if ("".equals(doctor_id)) {
            IntentUtils.goto_Activity_Condition_Description(getContext(), "-1", doctor_id, "-1");
        } else if (type==1){
            // Only the first argument differs from the empty-id branch: "1" instead of "-1",
            // together with the real doctor_id.
            IntentUtils.goto_Activity_Condition_Description(getContext(), "1", doctor_id, "-1");
        }else if (type==2){
            // The appointment screen loads the doctor itself.
            IntentUtils.goto_Activity_Expert_Appointment(getContext(), doctor_id, "");
        }

    }
    /**
     * Runs when a "doctor_view" broadcast arrives and only stores the received bean.
     */
    @Receive("doctor_view")
    public void onReceive1(DoctorViewBean beans) {
     this.bean=beans;
    }


}
