/*
 * Shows the stored user's orders as a paged list and turns each order's type and state into the
 * row's texts, price line and up to four action buttons. afterOnCreate reads the stored user id
 * and hands refreshView a builder with three jobs: request fetches a page from
 * Api.service().Order_My, onSuccsussful appends it and shows an empty-list message, and convert
 * fills one row. The order filter is currentIndex, which stays -1 until a "set_index_by_order" bus
 * event sets it; until then the value saved under "my_order_index" is used. That event empties the
 * list and reloads from page 1. Row buttons open other screens through IntentUtils or run cancel,
 * reminder and receipt actions through Order_Click.
 */
package com.cn.milezo.patient.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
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
import com.cn.milezo.patient.bean.MyOrderBean;
import com.cn.milezo.patient.bean.RegisterUserBean;
import com.cn.milezo.patient.value.Api;
import com.lorsalix.apollo.core.annotations.Receive;

import io.reactivex.Observable;

import java.util.List;

import org.jaltafen.utils.base.LayoutId;
import org.jaltafen.utils.http.AsHttp;
import org.jaltafen.utils.share.DataShare;

/**
 * Inflates view_refreshview, which must contain both refreshView and txt_order because both are
 * bound below and used as soon as afterOnCreate runs.
 */
@LayoutId(R.layout.view_refreshview)
public class Fragment_My_Order extends BaseLangFragment {
    /**
     * Order filter sent to Order_My and used to pick the empty-list message. -1 means no
     * "set_index_by_order" event has arrived yet, so the number stored under "my_order_index" is
     * read instead. The receiver stores the tab index plus one, so tab 0 gives filter 1.
     */
    int currentIndex = -1;
    @BindView(R.id.refreshView)
    RefreshSwiepView refreshView;
    @BindView(R.id.txt_order)
    TextView txtOrder;
    /**
     * User id sent with every page request. It stays "" when no RegisterUserBean is stored, and
     * requests then still go out carrying the empty string.
     */
    String id = "";

    @Override
    protected void afterOnCreate(Bundle savedInstanceState)
    {
        // The stored object is fetched twice, once for the null check and once to read _id. A null
        // record leaves id at "".
        if (DataShare.getSerializableObject(RegisterUserBean.class) != null)
        {
            id = DataShare.getSerializableObject(RegisterUserBean.class)._id;
        }
        // Rows are MyOrderBean.Data and each page response is a MyOrderBean. convert binds one
        // row, and request, onSuccsussful and onError handle paging.
        refreshView.build(R.layout.item_order, new RefreshSwiepView.Build<MyOrderBean.Data, MyOrderBean>()
        {


            // Fills one item_order row in two passes. The first splits on orderType below 3 versus
            // 3 and up, and sets texts, the price line and which layout blocks show. The second
            // switches on item.state and sets the four buttons' visibility, labels, status colour
            // and click targets. Each branch sets views that another branch may have changed, so
            // both passes must keep setting every view they touch.
            @Override
            public void convert(BaseQuickAdapter adapter, BaseViewHolder helper, MyOrderBean.Data item)
            {
                // The four action buttons, the status label and the divider view1 are looked up
                // once, because the state switch below changes their visibility, text and
                // listeners in many places.
                TextView btn1 = (TextView) helper.convertView.findViewById(R.id.txt_btn1);
                TextView btn2 = (TextView) helper.convertView.findViewById(R.id.txt_btn2);
                TextView btn3 = (TextView) helper.convertView.findViewById(R.id.txt_btn3);
                TextView btn4 = (TextView) helper.convertView.findViewById(R.id.txt_btn4);
                TextView txt_status = (TextView) helper.convertView.findViewById(R.id.txt_status);
                View view1 = helper.convertView.findViewById(R.id.view1);
                // The status label doubles as a link to the order's detail. Its text is stateName
                // followed by " >", so a stateName of "X" shows "X >".
                helper.setText(R.id.txt_title, item.serverType)
                        .setText(R.id.txt_status, item.stateName + " >");

                // Orders with orderType below 3 open the order-detail screen keyed by item.number.
                // All others open the drug-detail screen keyed by item.id, so the two kinds need
                // different bean fields filled.
                helper.convertView.findViewById(R.id.txt_status).setOnClickListener
                        (new View.OnClickListener()
                        {
                            @Override
                            public void onClick(View view)
                            {
                                if (item.orderType < 3)
                                {
                                    IntentUtils.goto_Order_Details(getContext(), item.number);
                                }
                                else
                                {
                                    IntentUtils.goto_Drug_Details(getContext(), item.id);
                                }
                            }
                        });


                // Any orderType below 3, negatives included, is laid out with the name and address
                // blocks. Types 3 and up use the drugs block.
                if (item.orderType < 3)
                {
                    // txt_times is cleared because the drug branch writes counts into it. A reused
                    // row view that was last bound to a drug order would otherwise keep those
                    // counts.
                    helper.setText(R.id.txt_times, "");
                    // The prefix reads "appointment time:" and is followed by serverDate exactly
                    // as received.
                    helper.setText(R.id.txt_time, "预约时间：" + item.serverDate);
                    helper.setText(R.id.txt_customer_name, item.customerName);
                    helper.setText(R.id.txt_doctor_name, item.doctorName);
                    TextView txt_doctor_name = (TextView) helper.convertView.findViewById(R.id.txt_doctor_name);
                    // Only an exact empty string hides the doctor name. Any other value, null
                    // included, leaves the name visible.
                    if ("".equals(item.doctorName))
                    {
                        txt_doctor_name.setVisibility(View.GONE);
                    }
                    else
                    {
                        txt_doctor_name.setVisibility(View.VISIBLE);
                    }
                    helper.setText(R.id.txt_address, item.serverAddress);
                    helper.setText(R.id.txt_department, item.doctorDepartment);
                    // These three visibilities mirror the ones set in the drug branch, so both
                    // branches must keep setting all three for reused rows to show the right
                    // block.
                    helper.convertView.findViewById(R.id.lay_name).setVisibility(View.VISIBLE);
                    helper.convertView.findViewById(R.id.lay_address).setVisibility(View.VISIBLE);
                    helper.convertView.findViewById(R.id.lay_drugs).setVisibility(View.GONE);

                    // Price line rule: afterSale == 1 shows presentPrice alone. payState 0 or 2
                    // prefixes "金额：¥ " (amount). Any other payState prefixes "实付金额：¥ " (amount
                    // paid), so payState 1 with presentPrice 30 gives "实付金额：¥ 30".
                    if (item.afterSale == 1)
                    {

                        helper.setText(R.id.txt_money, "" + item.presentPrice);
                    }
                    else if (item.payState == 0 || item.payState == 2)
                    {
                        helper.setText(R.id.txt_money, "金额：¥ " + item.presentPrice);


                    }
                    else
                        helper.setText(R.id.txt_money, "实付金额：¥ " + item.presentPrice);
                }
                else
                {
                    // Here txt_time shows the pharmacy name. The session-count case just below
                    // overwrites it with the used count.
                    helper.setText(R.id.txt_time, item.pharmacyName);
                    helper.setText(R.id.txt_drugs_name, item.content);
                    // Only orderType 4 with type 2 shows session counts. A total of 10, 3 used and
                    // 7 remaining yields "共10次", "已使用3次," and "待预约7次,".
                    if (item.orderType == 4 && item.type == 2)
                    {
                        helper.setText(R.id.txt_drugs_mode, "共" + item.physiotherapyTotalTimes + "次");
                        helper.setText(R.id.txt_time, "已使用" + item.physiotherapyUsedTimes + "次,");
                        helper.setText(R.id.txt_times, "待预约" + item.physiotherapyRemainTimes + "次,");
                    }
                    else
                    {
                        // Every other drug order shows doses and the boilWay text. doseTotal 7
                        // gives "共7贴(" followed by boilWay and ")". txt_times is emptied so counts
                        // from an earlier binding do not remain.
                        helper.setText(R.id.txt_drugs_mode, "共" + item.doseTotal + "贴(" + item.boilWay + ")");
                        helper.setText(R.id.txt_time, item.pharmacyName);
                        helper.setText(R.id.txt_times, "");
                    }
                    // Same price-line rule as the consult branch, applied to drug rows.
                    if (item.afterSale == 1)
                    {

                        helper.setText(R.id.txt_money, "" + item.presentPrice);
                    }
                    else if (item.payState == 0 || item.payState == 2)
                    {
                        helper.setText(R.id.txt_money, "金额：¥ " + item.presentPrice);


                    }
                    else
                        helper.setText(R.id.txt_money, "实付金额：¥ " + item.presentPrice);


                    // Drug rows show only the drugs block. Consult rows set these layouts the
                    // other way in their own branch.
                    LinearLayout lay_name,lay_address,lay_drugs;
                    lay_name=(LinearLayout)helper.convertView.findViewById(R.id.lay_name);
                    lay_address=(LinearLayout)helper.convertView.findViewById(R.id.lay_address);
                    lay_drugs=(LinearLayout)helper.convertView.findViewById(R.id.lay_drugs);
                    lay_drugs.setVisibility(View.VISIBLE);
                    lay_address.setVisibility(View.GONE);
                    lay_name.setVisibility(View.GONE);
                }
                // Buttons are driven by item.state, with cases 0 to 8. A state outside that range
                // sets no button, colour or listener, so the row keeps whatever its last binding
                // left. Listeners are reassigned on every binding so that a click acts on the item
                // now shown.
                switch (item.state)
                {
                    // State 0 shows cancel on btn2 and pay on btn3 for every order type. btn3 gets
                    // a filled background and btn4 is hidden. btn1 appears only for orderType
                    // below 3.
                    case 0:
                        btn2.setVisibility(View.VISIBLE);
                        btn3.setVisibility(View.VISIBLE);
                        btn4.setVisibility(View.GONE);
                        btn2.setText("取消订单");
                        btn3.setText("支付订单");
                        txt_status.setTextColor(0xffFD4C44);
                        btn3.setBackgroundResource(R.drawable.shape_round_red_r10);
                        btn3.setTextColor(0xffffffff);
                        if (item.orderType < 3)
                        {

                            btn1.setVisibility(View.VISIBLE);

                            // 病情更新 (condition update) opens the condition-description screen for
                            // this order number.
                            btn1.setText("病情更新");
                            btn1.setOnClickListener(new View.OnClickListener()
                            {
                                @Override
                                public void onClick(View view)
                                {
                                    IntentUtils.goto_Activity_Order_Condition_Description(getContext(), item.number);
                                }
                            });


                            btn2.setOnClickListener(new View.OnClickListener()
                            {
                                @Override
                                public void onClick(View view)
                                {
                                    Order_Click order_click = new Order_Click();
                                    // Consult cancellation in state 0 passes "2" as the second
                                    // argument. States 1 and 2 pass "1" to the same call, and
                                    // refreshView is handed over so the call can work on the list.
                                    order_click.cancelOrder(item.number, "2", getContext(), refreshView);
                                }
                            });
                            btn3.setOnClickListener(new View.OnClickListener()
                            {
                                @Override
                                public void onClick(View view)
                                {
                                    // Payment receives the order number, the orderType as a string
                                    // (1 becomes "1"), and a fixed "1".
                                    IntentUtils.goto_Activity_Order_Pay(getContext(), item.number, item.orderType + "", "1");
                                }
                            });

                        }
                        else
                        {
                            // Drug orders in state 0 have no btn1. Cancel and pay go through the
                            // drug-specific calls, which take only the order number.
                            btn1.setVisibility(View.GONE);
                            btn2.setOnClickListener(new View.OnClickListener()
                            {
                                @Override
                                public void onClick(View view)
                                {
                                    Order_Click order_click = new Order_Click();
                                    order_click.cancelDrugsOrder(item.number, getContext(), refreshView);
                                }
                            });
                            btn3.setTextColor(0xffffffff);
                            btn3.setOnClickListener(new View.OnClickListener()
                            {
                                @Override
                                public void onClick(View v)
                                {
                                    IntentUtils.goto_Activity_Drugs_Pay(getContext(), item.number);
                                }
                            });
                        }
                        break;
                    // State 1 hides btn3 and btn4 for all orders. Consult orders show condition
                    // update and cancel. Drug orders hide btn1, btn2 and the divider view1 and use
                    // a different status colour.
                    case 1:
                        if (item.orderType < 3)
                        {
                            btn1.setVisibility(View.VISIBLE);
                            btn2.setVisibility(View.VISIBLE);
                            txt_status.setTextColor(0xffFD4C44);
                        }
                        else
                        {
                            btn1.setVisibility(View.GONE);
                            btn2.setVisibility(View.GONE);
                            view1.setVisibility(View.GONE);
                            txt_status.setTextColor(0xff7F7F7F);
                        }

                        btn3.setVisibility(View.GONE);
                        btn4.setVisibility(View.GONE);
                        btn1.setText("病情更新");
                        btn1.setOnClickListener(new View.OnClickListener()
                        {
                            @Override
                            public void onClick(View view)
                            {
                                IntentUtils.goto_Activity_Order_Condition_Description(getContext(), item.number);
                            }
                        });
                        btn2.setText("取消订单");
                        btn2.setOnClickListener(new View.OnClickListener()
                        {
                            @Override
                            public void onClick(View view)
                            {
                                Order_Click order_click = new Order_Click();
                                order_click.cancelOrder(item.number, "1", getContext(), refreshView);
                            }
                        });
                        break;
                    // State 2 shows btn1 and btn2 and hides btn3 and btn4 for every order. Only
                    // the buttons' labels and actions depend on orderType.
                    case 2:

                        btn1.setVisibility(View.VISIBLE);
                        btn2.setVisibility(View.VISIBLE);
                        btn3.setVisibility(View.GONE);
                        btn4.setVisibility(View.GONE);
                        if (item.orderType < 3)
                        {
                            txt_status.setTextColor(0xffE77800);
                            btn1.setText("病情更新");
                            btn1.setOnClickListener(new View.OnClickListener()
                            {
                                @Override
                                public void onClick(View view)
                                {
                                    IntentUtils.goto_Activity_Order_Condition_Description(getContext(), item.number);
                                }
                            });
                            btn2.setText("取消订单");
                            btn2.setOnClickListener(new View.OnClickListener()
                            {
                                @Override
                                public void onClick(View view)
                                {
                                    Order_Click order_click = new Order_Click();
                                    order_click.cancelOrder(item.number, "1", getContext(), refreshView);
                                }
                            });
                        }
                        else
                        {
                            txt_status.setTextColor(0xffFD4C44);
                            // Drug rows offer 我要催单 (hurry the order), which opens a reminder
                            // dialog for the order number, and 查看处方 (view prescription), which is
                            // keyed by item.id rather than the number.
                            btn1.setText("我要催单");
                            btn1.setOnClickListener(new View.OnClickListener()
                            {
                                @Override
                                public void onClick(View view)
                                {
                                    Order_Click order_click = new Order_Click();
                                    order_click.dialog_reminder(getContext(), item.number);
                                }
                            });
                            btn2.setText("查看处方");
                            btn2.setOnClickListener(new View.OnClickListener()
                            {
                                @Override
                                public void onClick(View view)
                                {
                                    IntentUtils.goto_Activity_Medicinal_Detail(getContext(),item.id);


                                }
                            });
                        }


                        break;


                    // Consult orders show only 再次预约 (book again), routed through again(). Drug
                    // orders branch on type: type 2 offers booking the doctor again. Any other
                    // type offers the prescription and, unless afterSale is already 1, 申请售后 (apply
                    // for after-sales). btn3 then becomes 评价订单 (rate the order) for every drug
                    // order.
                    case 3:
                        if (item.orderType < 3)
                        {
                            btn1.setVisibility(View.VISIBLE);
                            btn1.setText("再次预约");
                            btn1.setOnClickListener(new View.OnClickListener()
                            {
                                @Override
                                public void onClick(View view)
                                {
                                    // again() picks the booking screen from doctorId and
                                    // doctorType.
                                    again(item.doctorId, item.doctorType);

                                }
                            });
                            btn2.setVisibility(View.GONE);
                            btn3.setVisibility(View.GONE);
                            txt_status.setTextColor(0xff7F7F7F);
                        }
                        else
                        {
                            btn1.setVisibility(View.VISIBLE);
                            txt_status.setTextColor(0xffFF9A95);
                            if (item.type == 2)
                            {
                                btn1.setText("再次预约");
                                btn2.setVisibility(View.GONE);
                                btn1.setOnClickListener(new View.OnClickListener()
                                {
                                    @Override
                                    public void onClick(View v)
                                    {
                                        // This path opens the expert appointment screen directly
                                        // with getActivity() instead of going through again(), so
                                        // doctorType is not consulted here.
                                        IntentUtils.goto_Activity_Expert_Appointment(getActivity(), item.doctorId, "");

                                    }
                                });

                            }
                            else
                            {
                                btn1.setText("查看处方");
                                // afterSale == 1 hides the after-sales button, matching the bare
                                // price line that such orders get above.
                                if (item.afterSale == 1)
                                {
                                    btn2.setVisibility(View.GONE);

                                }
                                else
                                {
                                    btn2.setVisibility(View.VISIBLE);
                                    btn2.setText("申请售后");
                                }
                                btn1.setOnClickListener(new View.OnClickListener()
                                {
                                    @Override
                                    public void onClick(View view)
                                    {
                                        IntentUtils.goto_Activity_Medicinal_Detail(getContext(),item.id);
                                    }
                                });
                                btn2.setOnClickListener(new View.OnClickListener()
                                {
                                    @Override
                                    public void onClick(View v)
                                    {
                                        IntentUtils.goto_Drugs_Problem_Commit(getContext(), item.number, "");
                                    }
                                });
                            }
                            btn3.setVisibility(View.VISIBLE);
                            btn3.setText("评价订单");
                            btn3.setOnClickListener(new View.OnClickListener()
                            {
                                @Override
                                public void onClick(View view)
                                {
                                    IntentUtils.goto_Medicinal_Eval(getContext(), item.number);
                                }
                            });

                        }
                        btn4.setVisibility(View.GONE);
                        break;
                    // State 4 shows btn1 alone. Consult orders book again through again(). Drug
                    // orders show the prescription for type 1 and book the doctor again for any
                    // other type.
                    case 4:
                        btn1.setVisibility(View.VISIBLE);
                        btn2.setVisibility(View.GONE);
                        btn3.setVisibility(View.GONE);
                        btn4.setVisibility(View.GONE);
                        if (item.orderType < 3)
                        {
                            btn1.setText("再次预约");
                            btn1.setOnClickListener(new View.OnClickListener()
                            {
                                @Override
                                public void onClick(View view)
                                {
                                    again(item.doctorId, item.doctorType);

                                }
                            });
                            txt_status.setTextColor(0xffFD4C44);
                        }
                        else
                        {
                            txt_status.setTextColor(0xffFD4C44);
                            if (item.type == 1)
                            {
                                btn1.setText("查看处方");
                                btn1.setOnClickListener(new View.OnClickListener()
                                {
                                    @Override
                                    public void onClick(View view)
                                    {
                                        IntentUtils.goto_Activity_Medicinal_Detail(getContext(),item.id);
                                    }
                                });

                            }
                            else {
                                btn1.setText("再次预约");
                                btn1.setOnClickListener(new View.OnClickListener()
                                {
                                    @Override
                                    public void onClick(View v)
                                    {
                                        IntentUtils.goto_Activity_Expert_Appointment(getActivity(), item.doctorId, "");

                                    }
                                });

                            }
                        }
                        break;
                    // State 5 shows a book-again or prescription button on btn1 and 评价订单 on btn2,
                    // with btn3 and btn4 hidden.
                    case 5:
                        btn1.setVisibility(View.VISIBLE);
                        btn2.setVisibility(View.VISIBLE);
                        btn3.setVisibility(View.GONE);
                        btn4.setVisibility(View.GONE);
                        txt_status.setTextColor(0xffFD4C44);
                        if (item.orderType < 3)
                        {
                            // This overrides the VISIBLE set just above for consult orders. An
                            // exact empty doctorId hides the book-again button, while null does
                            // not.
                            if ("".equals(item.doctorId)){
                                btn1.setVisibility(View.GONE);
                            }else {
                                btn1.setVisibility(View.VISIBLE);
                            }
                            btn1.setText("再次预约");
                            btn1.setOnClickListener(new View.OnClickListener()
                            {
                                @Override
                                public void onClick(View view)
                                {
                                    again(item.doctorId, item.doctorType);

                                }
                            });
                            btn2.setText("评价订单");
                            btn2.setOnClickListener(new View.OnClickListener()
                            {
                                @Override
                                public void onClick(View v)
                                {
                                    // Consult ratings open the evaluate screen with true. Drug
                                    // ratings below use the medicine evaluation screen, keyed by
                                    // the same order number.
                                    IntentUtils.goto_Activity_Evaluate(getContext(), item.number, true);
                                }
                            });
                        }
                        else
                        {
                            if (item.type == 1)
                            {
                                btn1.setText("查看处方");
                                btn1.setOnClickListener(new View.OnClickListener()
                                {
                                    @Override
                                    public void onClick(View view)
                                    {
                                        IntentUtils.goto_Activity_Medicinal_Detail(getContext(),item.id);

                                    }
                                });

                            }
                            else{
                                btn1.setText("再次预约");
                                btn1.setOnClickListener(new View.OnClickListener()
                                {
                                    @Override
                                    public void onClick(View v)
                                    {
                                        IntentUtils.goto_Activity_Expert_Appointment(getActivity(), item.doctorId, "");

                                    }
                                });
                            }
                            btn2.setText("评价订单");
                            btn2.setOnClickListener(new View.OnClickListener()
                            {
                                @Override
                                public void onClick(View view)
                                {
                                    IntentUtils.goto_Medicinal_Eval(getContext(), item.number);


                                }
                            });

                        }
                        break;
                    // State 6 hides btn3 and btn4 and otherwise mirrors state 5. For consult
                    // orders, btn1 and btn2 depend on the order's fields.
                    case 6:
                        txt_status.setTextColor(0xffFD4C44);
                        btn1.setVisibility(View.VISIBLE);
                        btn3.setVisibility(View.GONE);
                        btn4.setVisibility(View.GONE);
                        if (item.orderType < 3)
                        {
                            // btn2 depends on caseId and btn1 depends on doctorId, and the divider
                            // view1 hides only when both are "". With caseId "" and doctorId "d1",
                            // btn2 is gone while btn1 and view1 are visible.
                            if ("".equals(item.caseId)){
                                btn2.setVisibility(View.GONE);
                            }else {
                                btn2.setVisibility(View.VISIBLE);
                            }

                            if ("".equals(item.doctorId)){
                                btn1.setVisibility(View.GONE);
                            }else {
                                btn1.setVisibility(View.VISIBLE);
                            }
                            if ("".equals(item.caseId) && "".equals(item.doctorId)){
                                view1.setVisibility(View.GONE);
                            }else
                                view1.setVisibility(View.VISIBLE);

                            btn1.setText("再次预约");
                            btn1.setOnClickListener(new View.OnClickListener()
                            {
                                @Override
                                public void onClick(View view)
                                {
                                    again(item.doctorId, item.doctorType);

                                }
                            });
                            btn2.setText("评价订单");
                            btn2.setOnClickListener(new View.OnClickListener()
                            {
                                @Override
                                public void onClick(View v)
                                {
                                    IntentUtils.goto_Activity_Evaluate(getContext(), item.number, true);
                                }
                            });
                        }
                        else
                        {
                            // Drug orders always show btn2 here, whatever caseId holds.
                            btn2.setVisibility(View.VISIBLE);
                            if (item.type == 1)
                            {
                                btn1.setText("查看处方");
                                btn1.setOnClickListener(new View.OnClickListener()
                                {
                                    @Override
                                    public void onClick(View view)
                                    {
                                        IntentUtils.goto_Activity_Medicinal_Detail(getContext(),item.id);

                                    }
                                });
                            }
                            else{
                                btn1.setText("再次预约");
                                btn1.setOnClickListener(new View.OnClickListener()
                                {
                                    @Override
                                    public void onClick(View v)
                                    {
                                        IntentUtils.goto_Activity_Expert_Appointment(getActivity(), item.doctorId, "");

                                    }
                                });

                            }
                            btn2.setText("评价订单");
                            btn2.setOnClickListener(new View.OnClickListener()
                            {
                                @Override
                                public void onClick(View view)
                                {
                                    IntentUtils.goto_Medicinal_Eval(getContext(), item.number);


                                }
                            });
                        }

                        break;

                    // State 7 shows btn1 and btn2. Consult orders offer book again and rate.
                    case 7:
                        btn1.setVisibility(View.VISIBLE);
                        btn2.setVisibility(View.VISIBLE);
                        if (item.orderType < 3)
                        {
                            txt_status.setTextColor(0xffFF9A95);
                            btn3.setVisibility(View.GONE);
                            btn4.setVisibility(View.GONE);
                            btn1.setText("再次预约");
                            btn1.setOnClickListener(new View.OnClickListener()
                            {
                                @Override
                                public void onClick(View view)
                                {
                                    again(item.doctorId, item.doctorType);

                                }
                            });
                            btn2.setText("评价订单");
                            btn2.setOnClickListener(new View.OnClickListener()
                            {
                                @Override
                                public void onClick(View v)
                                {
                                    IntentUtils.goto_Activity_Evaluate(getContext(), item.number, true);
                                }
                            });

                        }
                        else
                        {
                            // Drug orders in state 7 can use all four buttons: the prescription,
                            // 查看物流 (view logistics), 申请售后 unless afterSale is 1, and 确认收货 (confirm
                            // receipt).
                            txt_status.setTextColor(0xffFB8720);
                            btn1.setText("查看处方");

                            btn2.setText("查看物流");
                            if (item.afterSale == 1)
                            {
                                btn3.setVisibility(View.GONE);
                            }
                            else
                                btn3.setVisibility(View.VISIBLE);
                            btn4.setVisibility(View.VISIBLE);
                            btn3.setText("申请售后");
                            btn4.setText("确认收货");
                            btn1.setOnClickListener(new View.OnClickListener()
                            {
                                @Override
                                public void onClick(View view)
                                {
                                    IntentUtils.goto_Activity_Medicinal_Detail(getContext(),item.id);
                                }
                            });
                            btn2.setOnClickListener(new View.OnClickListener()
                            {
                                @Override
                                public void onClick(View v)
                                {
                                    IntentUtils.goto_Wuliu(getContext(), item.number);
                                }
                            });

                            btn3.setOnClickListener(new View.OnClickListener()
                            {
                                @Override
                                public void onClick(View v)
                                {
                                    IntentUtils.goto_Drugs_Problem_Commit(getContext(), item.number, "");
                                }
                            });
                            btn4.setOnClickListener(new View.OnClickListener()
                            {
                                @Override
                                public void onClick(View v)
                                {
                                    Order_Click order_click = new Order_Click();
                                    // Receipt confirmation receives the clicked view, the order
                                    // number and the list to reload.
                                    order_click.confirm_harvest(v, item.number, refreshView);
                                }
                            });
                        }
                        break;
                    // State 8 ignores orderType. Every row shows 查看处方 and 查看售后 (view after-sales),
                    // and the latter opens the problem details by order number.
                    case 8:
                        txt_status.setTextColor(0xffFD4C44);
                        btn1.setVisibility(View.VISIBLE);
                        btn2.setVisibility(View.VISIBLE);
                        btn3.setVisibility(View.GONE);
                        btn4.setVisibility(View.GONE);
                        btn1.setText("查看处方");
                        btn2.setText("查看售后");
                        btn1.setOnClickListener(new View.OnClickListener()
                        {
                            @Override
                            public void onClick(View view)
                            {
                                IntentUtils.goto_Activity_Medicinal_Detail(getContext(),item.id);

                            }
                        });
                        btn2.setOnClickListener(new View.OnClickListener()
                        {
                            @Override
                            public void onClick(View v)
                            {

                                IntentUtils.goto_Drugs_Problem_Details(getContext(), item.number);
                            }
                        });
                        break;


                }
            }

            // Only pageCount reaches Order_My, together with the user id and the current filter;
            // pageSize is not forwarded. While currentIndex is -1 the stored "my_order_index" is
            // parsed with Integer.parseInt, so that key must hold a number before the first
            // request or parsing throws.
            @Override
            public Observable<MyOrderBean> request(int pageCount, int pageSize)
            {
                return Api.service().Order_My("" + id, currentIndex == -1 ? Integer.parseInt(DataShare.get("my_order_index")) : currentIndex, pageCount);
            }

            // Appends this page's rows to the list the view already holds and records
            // data.pageCount as the page limit. Because the size check runs after appending, the
            // empty message appears only when no page so far has returned rows. A later empty page
            // does not trigger it.
            @Override
            public void onSuccsussful(List<MyOrderBean.Data> datas, MyOrderBean data)
            {
                datas.addAll(data.data);
                refreshView.setMaxPageSize(data.pageCount);
                if (datas.size() == 0)
                {
                    txtOrder.setVisibility(View.VISIBLE);
                    if (currentIndex == -1)
                    {
                        // Uses the same -1 fallback as request to decide which filter's message to
                        // show, and keeps the result in temp.
                        temp = Integer.parseInt(DataShare.get("my_order_index"));
                    }
                    else
                        temp = currentIndex;
                    // Filters 1 to 5 each have a message; for example, 1 shows 暂无待看诊订单 (no orders
                    // awaiting consultation). Any other value makes txtOrder visible but leaves
                    // its previous text.
                    switch (temp)
                    {
                        case 1:
                            txtOrder.setText("暂无待看诊订单");
                            break;
                        case 2:
                            txtOrder.setText("暂无待付款订单");
                            break;
                        case 3:
                            txtOrder.setText("暂无待收货订单");
                            break;
                        case 4:
                            txtOrder.setText("暂无待评价订单");
                            break;
                        case 5:
                            txtOrder.setText("暂无售后/退款订单");
                            break;
                    }
                }
                else
                    txtOrder.setVisibility(View.GONE);
            }

            // A failed request changes nothing here. The list, the page limit and the empty-state
            // text keep their previous values.
            @Override
            public void onError(int pageCount, int pageSize, Throwable e)
            {

            }
        });

    }

    /**
     * Filter value last used to choose the empty message. It is written only in onSuccsussful.
     */
    int temp = -1;

    /**
     * Bus receiver for tab changes. Tab index 0 becomes filter 1 and index 4 becomes filter 5,
     * matching the empty-message cases. It empties the list and resets the page count before
     * asking for page 1, so the new filter's rows replace the old ones instead of being appended
     * after them.
     */
    @Receive("set_index_by_order")
    public void SetIndexByOrder(int index)
    {
        currentIndex = index + 1;
        refreshView.datas.clear();
        refreshView.setPageCount(1);
        // The 4 is the pageSize argument, which request does not pass on to the API.
        refreshView.request(1, 4);

    }

    /**
     * Routes a book-again action by doctor. An empty doctor_id opens condition description with
     * "-1" as its first argument. doctorType 1 opens the same screen with "1". doctorType 2 opens
     * the expert appointment. Any other type with a non-empty id does nothing. For example, ("d1",
     * 1) opens the description screen with "1", "d1", "-1".
     */
    public void again(String doctor_id, int type)
    {
        if ("".equals(doctor_id))
        {
            IntentUtils.goto_Activity_Condition_Description(getContext(), "-1", doctor_id, "-1");
        }
        else if (type == 1)
        {
            IntentUtils.goto_Activity_Condition_Description(getContext(), "1", doctor_id, "-1");
        }
        else if (type == 2)
        {
            // The appointment screen loads the doctor itself.
            IntentUtils.goto_Activity_Expert_Appointment(getContext(), doctor_id, "");

        }

    }

    /**
     * Bus receiver for the "doctor_details" tag. It stores the latest doctor record.
     */
    @Receive("doctor_details")
    public void onReceive1(DoctorViewBean beans)
    {
        bean = beans;
    }

    DoctorViewBean bean;
}
