/*
 * Shows delivery tracking for an order. afterOnCreate sends the number from the extra to
 * conlogistics behind a loading dialog and passes the reply through AsHttp with the tag "wuliu".
 * onReceive, which is annotated with that same tag, fills the carrier, tracking number, phone,
 * state and trace list from the WuliuBean.
 */
package com.cn.milezo.patient;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.milezo.patient.base.BaseLangActivity;
import com.cn.milezo.patient.bean.WuliuBean;
import com.cn.milezo.patient.dialog.GifDialog;
import com.cn.milezo.patient.value.Api;
import com.lorsalix.apollo.core.annotations.Receive;

import java.util.ArrayList;
import java.util.List;

import org.jaltafen.utils.base.LayoutId;
import org.jaltafen.utils.http.AsHttp;

/**
 * 物流信息 of the prescription order in extra "number".
 */
@LayoutId(R.layout.activity_wuliu)
public class Activity_Wuliu extends BaseLangActivity {

    @BindView(R.id.titile)
    TextView titile;
    @BindView(R.id.txt_company)
    TextView txtCompany;
    @BindView(R.id.txt_number)
    TextView txtNumber;
    @BindView(R.id.txt_phone)
    TextView txtPhone;
    @BindView(R.id.txt_state)
    TextView txtState;
    @BindView(R.id.list_traces)
    ListView listTraces;

    @OnClick(R.id.action_back)
    public void action_back(View view) {
        finish();
        IntentUtils.anims(this);
    }

    @Override
    public void afterOnCreate(@Nullable Bundle savedInstanceState) {
        titile.setText("物流信息");
        // The tag "wuliu" given here is the same string that @Receive uses on onReceive.
        Api.service().conlogistics(getIntent().getStringExtra("number")).compose(GifDialog.loadIngDialog(this))
                .compose(AsHttp.<WuliuBean>transformer("wuliu"));
    }

    @Receive("wuliu")
    public void onReceive(WuliuBean bean) {
        // The header fields are set only when info is present. "" + turns each value into text, so
        // a null value shows as the word null.
        if (bean.info != null) {
            txtCompany.setText("" + bean.info.logistics_company);
            txtNumber.setText("" + bean.info.logistics_number);
            txtPhone.setText("" + bean.info.phone);
        }
        // Without logistics the method stops here, leaving the state label and the trace list as
        // they were.
        if (bean.logistics == null) {
            return;
        }
        // Only codes 0, 2, 3 and 4 have labels; any other code leaves txtState showing its
        // previous text.
        switch (bean.logistics.State) {
            case "0":
                txtState.setText("待揽件");
                break;
            case "2":
                txtState.setText("在途中");
                break;
            case "3":
                txtState.setText("签收");
                break;
            case "4":
                txtState.setText("问题件");
                break;
        }
        // The server lists the newest trace last; the newest is shown first.
        List<String> traces = new ArrayList<>();
        if (bean.logistics.Traces != null) {
            // Each trace is inserted at index 0, which reverses the order: traces A, B, C arrive
            // and the list holds C, B, A. Each item is the accept time, a line break, then the
            // station.
            for (WuliuBean.Logistics.Traces trace : bean.logistics.Traces) {
                traces.add(0, trace.AcceptTime + "\n" + trace.AcceptStation);
            }
        }
        // ArrayAdapter inflates item_text for each row and writes its string into the R.id.txt
        // view; when Traces is null, the empty list leaves the view with no rows.
        listTraces.setAdapter(new ArrayAdapter<>(this, R.layout.item_text, R.id.txt, traces));
    }
}
