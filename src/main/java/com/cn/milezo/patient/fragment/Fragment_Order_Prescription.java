/*
 * Shows the user's orders in a paged RefreshSwiepView whose rows are bound in the anonymous Build
 * callback. Row buttons, labels and colors are chosen from each order's state and type, and taps
 * go to IntentUtils screens or Order_Click actions. Paging calls request, which sends the user id
 * read in afterOnCreate. After onReceive sets status to 1, request also sends filter values read
 * from DataShare. onResume clears the rows and reloads page 1 each time the fragment returns.
 * dialog_phy opens a bottom dialog of remaining physiotherapy entries, and a tap on an entry in
 * PhyItemAdapte dismisses the dialog_item field that dialog_phy set.
 */
package com.cn.milezo.patient.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.milezo.doctor.view.RefreshSwiepView;
import com.cn.milezo.patient.IntentUtils;
import com.cn.milezo.patient.Order_Click;
import com.cn.milezo.patient.R;
import com.cn.milezo.patient.adapter.NoScrollListview;
import com.cn.milezo.patient.base.BaseLangFragment;
import com.cn.milezo.patient.bean.OrderBean;
import com.cn.milezo.patient.bean.PhyBean;
import com.cn.milezo.patient.bean.RegisterUserBean;
import com.cn.milezo.patient.value.Api;
import com.lorsalix.apollo.core.annotations.Receive;

import io.reactivex.Observable;

import java.util.List;

import org.jaltafen.utils.base.LayoutId;
import org.jaltafen.utils.share.DataShare;

/**
 * The LayoutId annotation supplies the fragment layout. The refreshView field is filled by the
 * generated binding before afterOnCreate uses it.
 */
@LayoutId(R.layout.view_refreshview)
public class Fragment_Order_Prescription extends BaseLangFragment {

    @BindView(R.id.refreshView)
    RefreshSwiepView refreshView;
    /**
     * Set by dialog_phy and stays null until then. The cancel listener and
     * PhyItemAdapte.onItemClick both dismiss this dialog.
     */
    Dialog dialog_item;
    /**
     * Starts at -1. onReceive sets it to 1, and from then on request sends the filtered OrderList
     * call. Nothing shown here sets it back, so filtered mode lasts for the fragment's lifetime.
     */
    int status=-1;
    /**
     * subId, serverDate and state hold the filter values that request copies from DataShare when
     * status is 1. A missing or empty entry is stored as null.
     */
    String subId="";
    String serverDate="";
    String state="";
    /**
     * User id sent with every list request. It stays an empty string when no RegisterUserBean is
     * stored.
     */
    String id="";


    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        // The stored bean is read twice. The null check only guards the second read's field
        // access.
        if (DataShare.getSerializableObject(RegisterUserBean.class)!=null) {
            id = DataShare.getSerializableObject(RegisterUserBean.class)._id;
        }
        // The type arguments are the row type, whose list convert binds, and the response type
        // that request returns and onSuccsussful unpacks.
        refreshView.build(R.layout.item_order, new RefreshSwiepView.Build<OrderBean.Order.Data, OrderBean>() {
            @Override
            public void convert(BaseQuickAdapter adapter, BaseViewHolder helper, final OrderBean.Order.Data item) {
                helper.setText(R.id.txt_title, item.serverType);
                helper.setText(R.id.txt_status, item.stateName + " >");
                helper.setText(R.id.txt_drugs_name, item.content);
                // Type 1 rows show the dose total with the boil way and the pharmacy name. Any
                // other type shows physiotherapy counts: total 10, used 3 and remaining 7 fill
                // three separate text views.
                if (item.type == 1) {
                    helper.setText(R.id.txt_drugs_mode, "共" + item.doseTotal + "贴" + "(" + item.boilWay + ")");
                    helper.setText(R.id.txt_time, item.pharmacyName);
                    helper.setText(R.id.txt_times, "");
                } else {
                    helper.setText(R.id.txt_drugs_mode, "共" + item.physiotherapyTotalTimes + "次");
                    helper.setText(R.id.txt_time, "已使用" + item.physiotherapyUsedTimes + "次,");
                    helper.setText(R.id.txt_times, "待预约" + item.physiotherapyRemainTimes + "次,");
                }
                // afterSale 1 shows the bare price with no label. Otherwise payState 0 or 2 uses
                // the plain amount label, and any other payState uses the paid-amount label. For
                // example, afterSale 0 with payState 1 takes the last branch.
                if (item.afterSale == 1) {
                    helper.setText(R.id.txt_money, item.presentPrice + "");
                } else if (item.payState == 0||item.payState == 2) {
                    helper.setText(R.id.txt_money, "金额：¥ " + item.presentPrice);
                } else {
                    helper.setText(R.id.txt_money, "实付金额：¥ " + item.presentPrice);
                }
                // view1 is shown or hidden together with btn1 in states 1 and 9.
                final View view1 = helper.convertView.findViewById(R.id.view1);
                final TextView btn1 = (TextView) helper.convertView.findViewById(R.id.txt_btn1);
                final TextView btn2 = (TextView) helper.convertView.findViewById(R.id.txt_btn2);
                final TextView btn3 = (TextView) helper.convertView.findViewById(R.id.txt_btn3);
                final TextView btn4 = (TextView) helper.convertView.findViewById(R.id.txt_btn4);
                TextView txt_status = (TextView) helper.convertView.findViewById(R.id.txt_status);

                LinearLayout lay_name = (LinearLayout) helper.convertView.findViewById(R.id.lay_name);
                LinearLayout lay_mode = (LinearLayout) helper.convertView.findViewById(R.id.lay_address);
                LinearLayout lay_detail = (LinearLayout) helper.convertView.findViewById(R.id.lay_drugs);

                // This list always shows the drug block and always hides the address and name
                // blocks.
                lay_detail.setVisibility(View.VISIBLE);

                lay_mode.setVisibility(View.GONE);
                lay_name.setVisibility(View.GONE);
                // Tapping the status text opens the details screen with the order id, whatever the
                // state.
                helper.convertView.findViewById(R.id.txt_status).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        IntentUtils.goto_Drug_Details(getActivity(), item.id);
                    }
                });

                // Puts btn2 back to the grey outlined style on every bind. Only state 0 switches
                // it to the red fill, so a reused row that held a state-0 order would otherwise
                // keep the red style.
                btn2.setBackgroundResource(R.drawable.shape_round_white_line_r10);
                btn2.setTextColor(0xffa5a5a5);

                // Chooses which of the four buttons show, what they say and where they lead. The
                // key is item.state, and within several cases item.type.
                switch (item.state) {
                    case 0:
                        // State 0 shows two buttons: cancel and pay.
                        btn1.setVisibility(View.VISIBLE);
                        btn2.setVisibility(View.VISIBLE);
                        btn3.setVisibility(View.GONE);
                        btn4.setVisibility(View.GONE);

                        btn1.setText("取消订单");
                        btn2.setText("支付订单");

                        btn2.setBackgroundResource(R.drawable.shape_round_red_r10);
                        btn2.setTextColor(0xffffffff);

                        // Order_Click gets the order number plus the refreshView, which it
                        // receives for use after cancelling.
                        btn1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Order_Click order_click = new Order_Click();
                                order_click.cancelDrugsOrder(item.number, getContext(), refreshView);
                            }
                        });
                        btn2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Type 1 opens the drug payment screen and any other type opens
                                // the physiotherapy payment screen, both keyed by order number.
                                if (item.type == 1) {
                                    IntentUtils.goto_Activity_Drugs_Pay(getContext(), item.number);//支付处方
                                } else {
                                    IntentUtils.goto_Activity_Physioth_Pay(getContext(), item.number);//支付理疗
                                }
                            }
                        });

                        txt_status.setTextColor(0xfffd4c44);

                        break;
                    // State 1 hides btn2 to btn4. btn1 and its divider view1 show only for types
                    // other than 2, and there btn1 reopens the expert appointment for the same
                    // doctor with an empty second argument.
                    case 1:
                        btn2.setVisibility(View.GONE);
                        btn3.setVisibility(View.GONE);
                        btn4.setVisibility(View.GONE);

                        txt_status.setTextColor(0xff7f7f7f);
                        if (item.type == 2) {
                            btn1.setVisibility(View.GONE);
                            view1.setVisibility(View.GONE);
                        } else {
                            btn1.setVisibility(View.VISIBLE);
                            view1.setVisibility(View.VISIBLE);
                            btn1.setText("再次预约");
                            btn1.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    IntentUtils.goto_Activity_Expert_Appointment(getActivity(), item.doctorId, "");
                                }
                            });
                        }
                        break;
                    // State 2: btn1 opens the reminder dialog for the order number, and btn2 opens
                    // the prescription detail by id. btn2 keeps the grey style set before the
                    // switch.
                    case 2:
                        btn1.setVisibility(View.VISIBLE);
                        btn2.setVisibility(View.VISIBLE);
                        btn3.setVisibility(View.GONE);
                        btn4.setVisibility(View.GONE);
                        btn1.setText("我要催单");
                        btn1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Order_Click order_click = new Order_Click();
                                order_click.dialog_reminder(getContext(), item.number);
                            }
                        });
                        btn2.setText("查看处方");
                        btn2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                IntentUtils.goto_Activity_Medicinal_Detail(getActivity(), item.id);
                            }
                        });
                        txt_status.setTextColor(0xfffd4c44);
                        break;
                    // State 3 always shows btn3 for evaluation. Type 2 gets only a rebook button
                    // beside it. Other types get prescription detail and an after-sale button,
                    // which is hidden once afterSale is 1.
                    case 3:
                        btn1.setVisibility(View.VISIBLE);
                        if (item.type == 2) {
                            btn2.setVisibility(View.GONE);
                            btn1.setText("再次预约");
                            btn1.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    IntentUtils.goto_Activity_Expert_Appointment(getActivity(), item.doctorId, "");
                                }
                            });
                        } else {
                            btn1.setText("查看处方");
                            if (item.afterSale==1){
                                btn2.setVisibility(View.GONE);
                            }else {
                                btn2.setVisibility(View.VISIBLE);
                            }
                            btn2.setText("申请售后");
                            btn1.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    IntentUtils.goto_Activity_Medicinal_Detail(getActivity(), item.id);
                                }
                            });
                            btn2.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    IntentUtils.goto_Drugs_Problem_Commit(getContext(), item.number,"");
                                }
                            });
                        }
                        btn3.setVisibility(View.VISIBLE);
                        btn3.setText("评价订单");
                        btn4.setVisibility(View.GONE);
                        btn3.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                IntentUtils.goto_Medicinal_Eval(getContext(), item.number);
                            }
                        });
                        txt_status.setTextColor(0xffff9a95);
                        break;
                    // State 4 shows only btn1. Type 1 opens the prescription detail by id, and any
                    // other type rebooks with the order's doctor.
                    case 4:
                        btn1.setVisibility(View.VISIBLE);
                        if (item.type == 1) {
                            btn1.setText("查看处方");
                            btn1.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    IntentUtils.goto_Activity_Medicinal_Detail(getContext(), item.id);
                                }
                            });
                        } else {
                            btn1.setText("再次预约");
                            btn1.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    IntentUtils.goto_Activity_Expert_Appointment(getActivity(), item.doctorId, "");
                                }
                            });
                        }
                        btn2.setVisibility(View.GONE);
                        btn3.setVisibility(View.GONE);
                        btn4.setVisibility(View.GONE);
                        txt_status.setTextColor(0xfffd4c44);
                        break;
                    // States 5 and 6 bind the same way: btn1 as in state 4, plus btn2 leading to
                    // evaluation by order number.
                    case 5:
                        btn1.setVisibility(View.VISIBLE);
                        btn2.setVisibility(View.VISIBLE);
                        btn3.setVisibility(View.GONE);
                        btn4.setVisibility(View.GONE);
                        btn2.setText("评价订单");
                        if (item.type == 1) {
                            btn1.setText("查看处方");
                            btn1.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    IntentUtils.goto_Activity_Medicinal_Detail(getContext(), item.id);
                                }
                            });
                        } else {
                            btn1.setText("再次预约");
                            btn1.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    IntentUtils.goto_Activity_Expert_Appointment(getActivity(), item.doctorId, "");
                                }
                            });
                        }
                        btn2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                IntentUtils.goto_Medicinal_Eval(getContext(), item.number);
                            }
                        });
                        txt_status.setTextColor(0xfffd4c44);
                        break;
                    case 6:
                        btn1.setVisibility(View.VISIBLE);
                        btn2.setVisibility(View.VISIBLE);
                        btn3.setVisibility(View.GONE);
                        btn4.setVisibility(View.GONE);
                        btn2.setText("评价订单");
                        if (item.type == 1) {
                            btn1.setText("查看处方");
                            btn1.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    IntentUtils.goto_Activity_Medicinal_Detail(getContext(), item.id);
                                }
                            });
                        } else {
                            btn1.setText("再次预约");
                            btn1.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    IntentUtils.goto_Activity_Expert_Appointment(getActivity(), item.doctorId, "");
                                }
                            });
                        }
                        btn2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                IntentUtils.goto_Medicinal_Eval(getContext(), item.number);
                            }
                        });
                        txt_status.setTextColor(0xfffd4c44);
                        break;
                    // State 7 can show all four buttons: prescription detail, logistics by order
                    // number, after-sale (hidden when afterSale is 1) and confirm receipt.
                    case 7:
                        btn1.setVisibility(View.VISIBLE);
                        btn2.setVisibility(View.VISIBLE);
                        btn1.setText("查看处方");
                        btn2.setText("查看物流");
                        if (item.afterSale==1){
                            btn3.setVisibility(View.GONE);
                        }else {
                            btn3.setVisibility(View.VISIBLE);
                        }
                        btn4.setVisibility(View.VISIBLE);
                        btn3.setText("申请售后");
                        btn4.setText("确认收货");
                        btn1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                IntentUtils.goto_Activity_Medicinal_Detail(getContext(), item.id);
                            }
                        });
                        btn2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                IntentUtils.goto_Wuliu(getContext(), item.number);
                            }
                        });
                        btn3.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                IntentUtils.goto_Drugs_Problem_Commit(getContext(), item.number,"");
                            }
                        });
                        // Confirm receipt hands Order_Click the tapped view, the order number and
                        // the refreshView.
                        btn4.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Order_Click order_click = new Order_Click();
                                order_click.confirm_harvest(view, item.number, refreshView);
                            }
                        });
                        txt_status.setTextColor(0xfffb8720);
                        break;
                    // State 8 shows prescription detail by id and after-sale details by order
                    // number.
                    case 8:
                        btn1.setVisibility(View.VISIBLE);
                        btn2.setVisibility(View.VISIBLE);
                        btn3.setVisibility(View.GONE);
                        btn4.setVisibility(View.GONE);

                        btn1.setText("查看处方");
                        btn2.setText("查看售后");


                        btn1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                IntentUtils.goto_Activity_Medicinal_Detail(getContext(), item.id);
                            }
                        });
                        btn2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                IntentUtils.goto_Drugs_Problem_Details(getContext(), item.number);//售后详情
                            }
                        });

                        txt_status.setTextColor(0xfffd4c44);
                        break;
                    // State 9 shows btn1 only when remainPhysiotherapy has entries. A list of two
                    // entries shows the rebook button and its divider, and an empty list hides
                    // both.
                    case 9:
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
                                    IntentUtils.goto_Activity_Expert_Appointment(getActivity(), item.doctorId, "");
                                }
                            });
                        } else {
                            btn1.setVisibility(View.GONE);
                            view1.setVisibility(View.GONE);
                        }
                        txt_status.setTextColor(0xffd09e17);
                        break;
                }
            }
            // Called by the refresh view with the page number; pageSize is not passed to the API.
            // While status is not 1, the three-argument call is used. Otherwise the three
            // DataShare filter keys are read again on every page, so values stored after onReceive
            // apply to later pages.
            @Override
            public Observable<OrderBean> request(int pageCount, int pageSize) {
                Observable observable;
                if (status == 1){
                    // Each filter follows the same rule: a null or empty stored value becomes
                    // null, and anything else is passed through as stored.
                    if (DataShare.get("order_customer")==null|| "".equals(DataShare.get("order_customer"))){
                        subId=null;
                    }else {
                        subId = DataShare.get("order_customer");
                    }
                    if (DataShare.get("order_state")==null|| "".equals(DataShare.get("order_state"))){
                        state=null;
                    }else {
                        state = DataShare.get("order_state");
                    }
                    if (DataShare.get("order_time")==null|| "".equals(DataShare.get("order_time"))){
                        serverDate=null;
                    }else {
                        serverDate = DataShare.get("order_time");
                    }
                    observable = Api.service().OrderList(2, id + "",
                            subId,
                            state,
                            serverDate,
                            pageCount);
                }else {
                    observable = Api.service().OrderList(2, id + "", pageCount);
                }
                return observable;
            }

            @Override
            public void onError(int pageCount, int pageSize, Throwable e) {

            }

            // Appends this page's rows to the adapter's list and passes the response's pageCount
            // to setMaxPageSize.
            @Override
            public void onSuccsussful(List<OrderBean.Order.Data> datas, OrderBean orderBean) {
                datas.addAll(orderBean.order.data);
                refreshView.setMaxPageSize(orderBean.order.pageCount);
            }
        });

        // The empty layout is added to the recycler view's parent, so it appears when the adapter
        // has no rows.
        refreshView.getAdapter().setEmptyView(R.layout.item_empty_prescription, (ViewGroup) refreshView.getRecyclerView().getParent());
    }
    /**
     * Gets an OrderBean posted under "drugs_status" and puts its rows in place of the current list
     * with the page count reset to 1. It also sets status to 1, so later load-more and onResume
     * requests send the DataShare filters.
     */
    @Receive(value = "drugs_status")
    public void onReceive(OrderBean bean) {
        Log.i("小c","**state"+DataShare.get("order_state")+"\n"+
                "**subId"+DataShare.get("order_customer")+"\n"+
                "**time"+DataShare.get("order_time")+"\n");
        status=1;
        this.refreshView.datas.clear();
        this.refreshView.datas.addAll(bean.order.data);
        this.refreshView.setPageCount(1);
        this.refreshView.adapter.notifyDataSetChanged();
    }

    /**
     * Builds a bottom-anchored dialog that lists the given remaining physiotherapy entries. The
     * list and the PhyBean go to a new PhyItemAdapte, which acts as both adapter and click
     * listener.
     */
    public void dialog_phy(View view, final List<OrderBean.Order.Data.RemainPhysiotherapy> item, final PhyBean phy) {

        View contentView;
        // 加载布局
        contentView = LayoutInflater.from(view.getContext()).inflate(R.layout.dialog_phy_list, null);
        // 设置Content前设定
        dialog_item = new Dialog(view.getContext(), R.style.Theme_Design_BottomSheetDialog);

        TextView txt_cancel = contentView.findViewById(R.id.txt_cancel);

        NoScrollListview list_phy = (NoScrollListview) contentView.findViewById(R.id.list_phy);
        // Each call replaces the phyItemAdapte field and dialog_item, so only the latest dialog is
        // reachable from them.
        phyItemAdapte = new PhyItemAdapte(item, phy);
        list_phy.setAdapter(phyItemAdapte);
        list_phy.setOnItemClickListener(phyItemAdapte);

        dialog_item.show();
        dialog_item.setContentView(contentView);
        // A tap outside the dialog closes it, as does the cancel text.
        dialog_item.setCanceledOnTouchOutside(true);
        txt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_item.dismiss();

            }
        });

        // getWindow can return null, hence the check. The window is pinned to the bottom with the
        // input-method slide animation and no decor padding. It is set to full screen width and to
        // the height of its content.
        Window window = dialog_item.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(android.R.style.Animation_InputMethod);
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }


    }

    /**
     * Most recent adapter created by dialog_phy; null before the first call.
     */
    PhyItemAdapte phyItemAdapte;

    /**
     * Lists each entry's name and times, and turns a tap into navigation. getItem and getItemId
     * return fixed values, so rows are found only by position in item.
     */
    class PhyItemAdapte extends BaseAdapter implements AdapterView.OnItemClickListener {

        List<OrderBean.Order.Data.RemainPhysiotherapy> item;
        PhyBean phy;

        public PhyItemAdapte(List<OrderBean.Order.Data.RemainPhysiotherapy> item, PhyBean phy) {
            this.item = item;
            this.phy = phy;
        }

        @Override
        public int getCount() {
            // The row count is the list size, so an empty list gives an empty dialog.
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

            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_text, null);
            TextView txt = view.findViewById(R.id.txt);
            txt.setText(item.get(position).name + "( ×" + item.get(position).times + " )");


            return view;
        }


        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            IntentUtils.goto_Activity_Expert_Physiotherapy(getContext(), phy, "" + item.get(position).type, "" + item.get(position).name);
            dialog_item.dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        this.refreshView.datas.clear();
        this.refreshView.setPageCount(1);
        refreshView.request(1,4);
    }
}
