/*
 * Builds the home tab from two server replies and the stored user. On creation it shows any
 * SystemText already saved in DataShare, then requests a fresh SystemText and the article list.
 * Each reply reaches the @Receive method whose tag matches the string given to AsHttp.transformer;
 * that method refills a backing list and notifies its adapter. Taps on entries that need an
 * account pass through isNotLogin first. The physiotherapy entry fetches the user's orders,
 * flattens their remaining sessions into two index-aligned lists, and shows them in a bottom sheet
 * where a pick opens the booking screen.
 */
package com.cn.milezo.patient.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.milezo.patient.IntentUtils;
import com.cn.milezo.patient.R;
import com.cn.milezo.patient.adapter.NoScrollGirdview;
import com.cn.milezo.patient.adapter.NoScrollListview;
import com.cn.milezo.patient.base.BaseLangFragment;
import com.cn.milezo.patient.bean.AppIndexActicleBean;
import com.cn.milezo.patient.bean.OrderBean;
import com.cn.milezo.patient.bean.PhyBean;
import com.cn.milezo.patient.bean.RegisterUserBean;
import com.cn.milezo.patient.bean.SystemText;
import com.cn.milezo.patient.dialog.LogoutDialog;
import com.cn.milezo.patient.value.Api;
import com.lorsalix.apollo.core.annotations.Receive;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.jaltafen.utils.base.LayoutId;
import org.jaltafen.utils.http.AsHttp;
import org.jaltafen.utils.log.D;
import org.jaltafen.utils.share.DataShare;

/**
 * Home tab: search, the door, expert and physiotherapy bookings, the guide categories and the
 * health articles. It loads and stores the SystemText the other screens read.
 */
@LayoutId(R.layout.fragment_homepage)
public class Fragment_HomePage extends BaseLangFragment {

    /**
     * The generated Fragment_HomePage_ViewBinding assigns these header and list views by id, and
     * its unbind sets them back to null.
     */
    @BindView(R.id.txt_guide)
    TextView txtGuide;
    @BindView(R.id.txt_door_title)
    TextView txtDoorTitle;
    @BindView(R.id.txt_door_content)
    TextView txtDoorContent;
    @BindView(R.id.txt_expert_title)
    TextView txtExpertTitle;
    @BindView(R.id.txt_expert_content)
    TextView txtExpertContent;
    @BindView(R.id.grid_category)
    NoScrollGirdview gridCategory;
    @BindView(R.id.list_article)
    NoScrollListview listArticle;

    /**
     * The adapters hold these same list instances, so the lists must be refilled in place, never
     * reassigned, and each change must be followed by notifyDataSetChanged.
     */
    List<AppIndexActicleBean> articles = new ArrayList<>();
    List<String> categories = new ArrayList<>();

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        listArticle.setAdapter(new ArrayAdapter<AppIndexActicleBean>(getActivity(), R.layout.item_home_article, articles) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Each row is inflated fresh. It shows the title above the source and creation
                // time joined by two spaces, so a source "X" and a time "T" read "X  T".
                View view = LayoutInflater.from(getContext()).inflate(R.layout.item_home_article, null);
                ((TextView) view.findViewById(R.id.txt_title)).setText(getItem(position).title);
                ((TextView) view.findViewById(R.id.txt_time)).setText(getItem(position).source + "  " + getItem(position).created_at);
                return view;
            }
        });
        listArticle.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped bean itself is handed on, so the article screen receives what the
                // list already loaded.
                IntentUtils.gotoActivity_ActicleView(getActivity(), articles.get(position));
            }
        });
        gridCategory.setAdapter(new ArrayAdapter<>(getActivity(), R.layout.item_text, R.id.txt, categories));
        gridCategory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Guide categories are sub-categories 1, 2, ... of parent category "1".
                IntentUtils.goto_Activity_Default(getActivity(), categories.get(position), "" + (position + 1));
            }
        });
        // Showing the cached copy first fills the header before the network answers. No error
        // handler exists for systemText, so if the request fails the cached text stays on screen.
        SystemText systemText = DataShare.getSerializableObject(SystemText.class);
        if (systemText != null) {
            onReceive_sys(systemText);
        }
        // The tags given to AsHttp.transformer are the same strings as the @Receive annotations
        // below, and that shared tag is how each reply reaches its handler.
        Api.service().systemText(1).compose(AsHttp.transformer("systemText"));
        Api.service().appIndexActicle().compose(AsHttp.transformer("app_index_acticle"));
    }

    @Receive("systemText")
    public void onReceive_sys(SystemText systemText) {
        // The save comes before the null check, so a reply without index still replaces the cached
        // copy. The cached object is also saved again when it is passed in at start.
        DataShare.saveSerializableObject(systemText);
        if (systemText.index == null) {
            return;
        }
        txtGuide.setText(systemText.index.guide);
        if (systemText.index.door_describes != null) {
            txtDoorTitle.setText(systemText.index.door_describes.title);
            txtDoorContent.setText(systemText.index.door_describes.content);
        }
        if (systemText.index.expert_describes != null) {
            txtExpertTitle.setText(systemText.index.expert_describes.title);
            txtExpertContent.setText(systemText.index.expert_describes.content);
        }
        // When category_name is null the grid keeps its previous categories and is not emptied.
        if (systemText.index.category_name != null) {
            categories.clear();
            categories.addAll(systemText.index.category_name);
            ((BaseAdapter) gridCategory.getAdapter()).notifyDataSetChanged();
        }
    }

    /**
     * This handler receives a raw List, and both the adapter and the click handler treat its
     * elements as AppIndexActicleBean. Clearing first makes each reply replace the articles rather
     * than append to them.
     */
    @Receive("app_index_acticle")
    public void onRecive(List list) {
        articles.clear();
        articles.addAll(list);
        ((BaseAdapter) listArticle.getAdapter()).notifyDataSetChanged();
    }

    /**
     * This handler shares its tag with the list handler, and the parameter type selects the error
     * path. The current articles are left as they are.
     */
    @Receive("app_index_acticle")
    public void onRecive(Throwable e) {
        D.show("" + e.getMessage());
    }

    /**
     * Returns true when no user is stored and, in that case, also shows LogoutDialog, so callers
     * only need to skip their action.
     */
    public boolean isNotLogin() {
        if (DataShare.getSerializableObject(RegisterUserBean.class) == null) {
            new LogoutDialog(getActivity()).show();
            return true;
        }
        return false;
    }

    @OnClick(R.id.txt_search)
    public void txt_search(View view) {
        IntentUtils.goto_Activity_SearchHistore(getActivity(), "2", false);
    }

    @OnClick(R.id.img_message)
    public void img_message(View view) {
        if (!isNotLogin()) {
            IntentUtils.goto_Activity_Message(getActivity());
        }
    }

    @OnClick(R.id.txt_kefu)
    public void txt_kefu(View view) {
        IntentUtils.goto_Activity_Kefu(getActivity());
    }

    /**
     * 上门咨询
     */
    @OnClick(R.id.lay_door)
    public void lay_door(View view) {
        if (!isNotLogin()) {
            IntentUtils.goto_Activity_Condition_Description(getActivity());
        }
    }

    /**
     * 专家门诊: the doctor search with the department grid.
     */
    @OnClick(R.id.lay_expert)
    public void lay_expert(View view) {
        IntentUtils.goto_SerchActivity(getActivity(), "1", true);
    }

    /**
     * 理疗预约: the physiotherapy sessions still to book in the prescription orders.
     */
    @OnClick(R.id.lay_phy)
    public void lay_phy(final View view) {
        // Nothing is requested when the user is signed out; the dialog from isNotLogin is the only
        // feedback.
        if (isNotLogin()) {
            return;
        }
        Api.service().OrderList(2, DataShare.getSerializableObject(RegisterUserBean.class)._id, 1)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<OrderBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull OrderBean orderBean) {
                        // orders and items stay index-aligned because an order is added once for
                        // each of its remaining sessions. An order A with sessions a1 and a2 and
                        // an order B with b1 give orders [A, A, B] and items [a1, a2, b1], so
                        // position 2 books b1 with B's doctor.
                        List<OrderBean.Order.Data> orders = new ArrayList<>();
                        List<OrderBean.Order.Data.RemainPhysiotherapy> items = new ArrayList<>();
                        for (OrderBean.Order.Data data : orderBean.order.data) {
                            // An order whose remainPhysiotherapy is null contributes no rows.
                            if (data.remainPhysiotherapy != null) {
                                for (OrderBean.Order.Data.RemainPhysiotherapy item : data.remainPhysiotherapy) {
                                    orders.add(data);
                                    items.add(item);
                                }
                            }
                        }
                        // When no session is left in any order, a toast is shown instead of the
                        // sheet.
                        if (items.isEmpty()) {
                            D.show("暂无待预约的理疗项目");
                        } else {
                            dialog_phy(view, orders, items);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        D.show("" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Bottom sheet of the sessions left; picking one opens the physiotherapy booking.
     */
    public void dialog_phy(View view, final List<OrderBean.Order.Data> orders, final List<OrderBean.Order.Data.RemainPhysiotherapy> items) {
        View contentView = LayoutInflater.from(view.getContext()).inflate(R.layout.dialog_phy_list, null);
        final Dialog dialog = new Dialog(view.getContext(), R.style.Theme_Design_BottomSheetDialog);
        TextView txt_cancel = contentView.findViewById(R.id.txt_cancel);
        NoScrollListview list_phy = (NoScrollListview) contentView.findViewById(R.id.list_phy);
        List<String> names = new ArrayList<>();
        // Each line reads name( ×times ), so a session named "Massage" with times 3 shows
        // "Massage( ×3 )".
        for (OrderBean.Order.Data.RemainPhysiotherapy item : items) {
            names.add(item.name + "( ×" + item.times + " )");
        }
        list_phy.setAdapter(new ArrayAdapter<>(view.getContext(), R.layout.item_text, R.id.txt, names));
        list_phy.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position is valid in names, orders and items alike, because all three were built
                // in the same order with one entry per session.
                OrderBean.Order.Data data = orders.get(position);
                PhyBean phy = new PhyBean();
                phy.doctorId = data.doctorId;
                phy.doctorName = data.doctorName;
                phy.number = data.number;
                // The order's serverAddress becomes the booking bean's shippingAddress.
                phy.shippingAddress = data.serverAddress;
                IntentUtils.goto_Activity_Expert_Physiotherapy(getActivity(), phy, "" + items.get(position).type, "" + items.get(position).name);
                dialog.dismiss();
            }
        });
        dialog.show();
        dialog.setContentView(contentView);
        // A tap outside the sheet closes it, and so does the cancel text.
        dialog.setCanceledOnTouchOutside(true);
        txt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(android.R.style.Animation_InputMethod);
            // Zero decor padding and a MATCH_PARENT width make the sheet span the screen's full
            // width at the bottom, with its height following the list.
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
    }
}
