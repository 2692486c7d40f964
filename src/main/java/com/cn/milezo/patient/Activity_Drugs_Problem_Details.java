/*
 * Shows the details of one after-sales case identified by the "number" intent extra. afterOnCreate
 * requests the case details under the tag "PrescriptionvisitDetails".
 * onReceive(PrescriptionvisitDetailsBean) then fills the text fields and shows or hides sections
 * depending on whether fields are empty strings. For solution 1 with state 7 it also issues a
 * second request tagged "wuliu", and onReceive(WuliuBean) turns that result into the progress
 * label. MyAdapter shows the case images in a grid and opens them in a gallery dialog on tap, and
 * the action_back click finishes the activity.
 */
package com.cn.milezo.patient;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.milezo.patient.base.BaseLangActivity;
import com.cn.milezo.patient.bean.PrescriptionvisitDetailsBean;
import com.cn.milezo.patient.bean.WuliuBean;
import com.cn.milezo.patient.tool.ImageLoadTools;
import com.cn.milezo.patient.tool.UtilsApply;
import com.cn.milezo.patient.value.Api;
import com.lorsalix.apollo.core.annotations.Receive;

import java.util.ArrayList;
import java.util.List;

import me.lxz.photopicker.tools.GalleryDialog;
import me.lxz.photopicker.view.NoScrollGridview;

import org.jaltafen.utils.base.LayoutId;
import org.jaltafen.utils.http.AsHttp;

@LayoutId(R.layout.activity_drugs_problem_details)
public class Activity_Drugs_Problem_Details extends BaseLangActivity {


    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.action_back)
    RelativeLayout actionBack;
    @BindView(R.id.titile)
    TextView titile;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_describe)
    TextView tvDescribe;
    @BindView(R.id.gridView)
    NoScrollGridview gridView;
    @BindView(R.id.tv_progress)
    TextView tvProgress;
    @BindView(R.id.lay_img)
    LinearLayout layImg;
    @BindView(R.id.tv_problem)
    TextView tvProblem;
    @BindView(R.id.tv_result)
    TextView tvResult;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_service)
    TextView tvService;
    @BindView(R.id.tv_auditor_time)
    TextView tvAuditorTime;
    @BindView(R.id.tv_update_time)
    TextView tvUpdateTime;
    @BindView(R.id.lay_call)
    LinearLayout layCall;
    @BindView(R.id.txt_type_title)
    TextView txtTypeTitle;
    @BindView(R.id.lay_progress)
    LinearLayout layProgress;
    @BindView(R.id.lay_auditor)
    LinearLayout layAuditor;
    @BindView(R.id.lay_result)
    LinearLayout layResult;
    @BindView(R.id.lay_service)
    LinearLayout layService;
    @BindView(R.id.lay_updated)
    LinearLayout layUpdated;
    @BindView(R.id.lay_time)
    LinearLayout layTime;

    /**
     * data holds the last received case; number is the case key from the intent, which is reused
     * for the logistics request and shown in tvNumber.
     */
    PrescriptionvisitDetailsBean data;
    String number;
    @BindView(R.id.txt_call)
    TextView txt_call;
    @BindView(R.id.tv_problem_content)
    TextView tv_problem_content;
    @BindView(R.id.tv_title_check)
    TextView tvTitleCheck;

    @BindView(R.id.tv_image_check)
    ImageView tvImageCheck;
    MyAdapter myAdapter;

    @Override
    public void afterOnCreate(@Nullable Bundle savedInstanceState) {
        titile.setText("售后详情");
        // If the extra is absent, number is null, and that null reaches the detail request, the
        // logistics request and tvNumber, which then reads "null".
        number = getIntent().getStringExtra("number");

        // The tag passed to the transformer is the same string the @Receive annotation on
        // onReceive(PrescriptionvisitDetailsBean) carries; the logistics request below pairs
        // "wuliu" with onReceive(WuliuBean) the same way.
        Api.service()
                .prescriptionvisitDetails(number)
                .compose(AsHttp.transformer("PrescriptionvisitDetails"));

        // The call row is wired here by hand rather than in the binding class, and it passes the
        // clicked view to UtilsApply.createTelPhone.
        layCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UtilsApply.createTelPhone(v);
            }
        });

    }


    /**
     * Empty checks use "".equals(value), so a null field counts as present: its section stays
     * visible and, through the + "" concatenation, its text reads "null".
     */
    @Receive("PrescriptionvisitDetails")
    public void onReceive(final PrescriptionvisitDetailsBean bean) {
        data = bean;
        tvDescribe.setText(bean.content + "");

        tvProblem.setText(bean.expected_solution + "");

        // The layProgress visibility set in this block is overwritten by the verify_at check
        // below, so only tv_problem_content follows this test; for example, an empty describe with
        // a non-empty verify_at still leaves layProgress visible.
        if ("".equals(bean.expected_solution_describe)) {
            tv_problem_content.setVisibility(View.GONE);
            layProgress.setVisibility(View.GONE);
        } else {
            layProgress.setVisibility(View.VISIBLE);
            tv_problem_content.setText(bean.expected_solution_describe + "");
            tv_problem_content.setVisibility(View.VISIBLE);
        }

        if ("".equals(bean.verify_at)) {
            layProgress.setVisibility(View.GONE);

        } else {
            layProgress.setVisibility(View.VISIBLE);
        }
        // Solution 1 gets a clickable progress row that opens the prescription details, and
        // solution 2 gets a fixed grey label with no click handler; any other value leaves the
        // title, label and listener as the layout defines them.
        if (bean.solution == 1) {
            txtTypeTitle.setText("补发进度");
            layProgress.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IntentUtils.goto_Drug_Details(Activity_Drugs_Problem_Details.this, bean.prescription_id);
                }
            });
            // State 7 has no fixed label of its own: its label comes later from
            // onReceive(WuliuBean). States 0 to 6 and 8 map to fixed labels, and any other value
            // leaves tvProgress unchanged.
            if (bean.state == 7) {
                Api.service()
                        .conlogistics(number)
                        .compose(AsHttp.transformer("wuliu"));
            } else {
                switch (bean.state) {
                    case 0:
                        tvProgress.setText("待付款 >");

                        break;
                    case 1:
                        tvProgress.setText("已取消 >");

                        break;
                    case 2:
                        tvProgress.setText("待发货 >");

                        break;
                    case 3:
                        tvProgress.setText("待评价 >");

                        break;
                    case 4:
                        tvProgress.setText("已完成 >");

                        break;
                    case 5:
                        tvProgress.setText("退款中 >");

                        break;
                    case 6:
                        tvProgress.setText("已退款 >");

                        break;
                    case 8:
                        tvProgress.setText("售后中 >");

                        break;
                }
            }

        } else if (bean.solution == 2) {
            txtTypeTitle.setText("退款进度");
            tvProgress.setText("已退款");
            tvProgress.setTextColor(0xff6a6a6a);
        }


        // The row is hidden when final_decision is the empty string, but tvResult is still set
        // either way.
        if ("".equals(bean.final_decision)) {
            layResult.setVisibility(View.GONE);
        } else {
            layResult.setVisibility(View.VISIBLE);
        }
        tvResult.setText(bean.final_decision + "");
        tvNumber.setText(number + "");
        tvTime.setText(bean.created_at + "");

        tvService.setText(bean.handlers + "");
        if ("".equals(bean.handlers)) {
            layService.setVisibility(View.GONE);

        } else {
            layService.setVisibility(View.VISIBLE);
        }

        // verify_at alone decides both the auditor and updated rows, while layTime hides only when
        // handlers and verify_at are both empty; for example, handlers "" with verify_at set keeps
        // layTime visible.
        if ("".equals(bean.verify_at)) {
            layAuditor.setVisibility(View.GONE);
            layUpdated.setVisibility(View.GONE);
        } else {
            layAuditor.setVisibility(View.VISIBLE);
            layUpdated.setVisibility(View.VISIBLE);
        }
        if ("".equals(bean.handlers) && "".equals(bean.verify_at)) {
            layTime.setVisibility(View.GONE);
        } else {
            layTime.setVisibility(View.VISIBLE);
        }
        tvAuditorTime.setText(bean.verify_at + "");


        tvUpdateTime.setText(bean.updated_at + "");

        // A new adapter is built for each response, so a repeated delivery replaces the grid's
        // contents; images must be non-null, and an empty list hides the grid.
        myAdapter = new MyAdapter(bean.images);
        if (bean.images.size() > 0) {
            gridView.setVisibility(View.VISIBLE);
        } else {
            gridView.setVisibility(View.GONE);
        }
        gridView.setAdapter(myAdapter);
        gridView.setOnItemClickListener(myAdapter);
    }

    /**
     * Maps the logistics state string to the progress label; a null logistics object, or any state
     * other than "0", "2", "3" or "4" (such as "1"), leaves the label as it was.
     */
    @Receive("wuliu")
    public void onReceive(WuliuBean beans) {
        if (beans.logistics != null) {
            switch (beans.logistics.State) {

                case "0":
                    tvProgress.setText("待揽件 >");

                    break;
                case "2":
                    tvProgress.setText("在途中 >");

                    break;
                case "3": //已签收
                    tvProgress.setText("签收 >");

                    break;
                case "4": //问题件
                    tvProgress.setText("问题件 >");

                    break;
            }
        }
    }

    /**
     * Grid adapter over the image address strings that doubles as the item click listener, so one
     * list feeds both the thumbnails and the gallery.
     */
    public class MyAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {
        List<String> images;

        public MyAdapter(List<String> images) {
            this.images = images;
        }


        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The whole list is converted in order, so position points at the same image in the
            // gallery as in the grid; the final true argument is passed straight to GalleryDialog.
            GalleryDialog dialog = new GalleryDialog(Activity_Drugs_Problem_Details.this);
            dialog.startUri(changeTo(images), position, true);
        }

        @Override
        public int getCount() {
            return images.size();
        }

        /**
         * Items are addressed only by position, and getItem and getItemId carry no data.
         */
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

            // Each call inflates a new cell and loads the image at position into its ImageView
            // through ImageLoadTools.displayCircleImageView.
            View view = LayoutInflater.from(Activity_Drugs_Problem_Details.this).inflate(R.layout.imageview_patient, null);
            ImageView iv = (ImageView) view.findViewById(R.id.iv);
            ImageLoadTools.displayCircleImageView(images.get(position), iv);
            return view;
        }

        /**
         * Parses each string with Uri.parse, keeping order and length; an empty list yields an
         * empty list.
         */
        public List<Uri> changeTo(List<String> list) {

            List<Uri> newLists = new ArrayList<>();
            for (String str : list) {
                newLists.add(Uri.parse(str));
            }
            return newLists;
        }
    }

    /**
     * Reached through the debouncing listener that the binding class attaches to action_back; it
     * closes this screen.
     */
    @OnClick({R.id.action_back})
    public void action_back(View view) {
        finish();
    }
}
