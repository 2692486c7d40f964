/*
 * Collects a patient's evaluation of a prescription order and posts it to the server. On creation
 * it reads the order number from the launching intent and wires each rating bar to a listener that
 * stores a rounded level and shows a matching label. It also fetches two option lists that fill
 * the attitude and inquiry grids. The grid adapters write the tapped position into attitude_type
 * and inquiry_type while redrawing. The commit button calls commit() only once both fields have
 * left -1, and a successful submit finishes the screen and emits two Apollo events.
 */
package com.cn.milezo.patient;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.milezo.patient.base.BaseLangActivity;
import com.cn.milezo.patient.bean.DrugsCommentBean;
import com.lorsalix.apollo.core.Apollo;

import io.reactivex.annotations.NonNull;

import java.util.List;

import me.lxz.photopicker.view.NoScrollGridview;

import org.jaltafen.utils.base.LayoutId;
import org.jaltafen.utils.http.AsHttp;
import org.jaltafen.utils.http.SuchObsever;
import org.jaltafen.utils.log.D;

@LayoutId(R.layout.activity_drugs_eval)
public class Activity_Medicinal_Eval extends BaseLangActivity {
    @BindView(R.id.txt_back)
    TextView txtBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_right)
    TextView txtRight;
    /**
     * Listener instances kept as fields; each one writes back into the level field and label of
     * its own rating bar.
     */
    RatingBarAdapter ratingBarAdapter;
    RatingBarlogis ratingBarlogis;
    /**
     * Both levels start at 5, so a rating bar the user never touches is submitted as 5; each
     * listener overwrites its field with Math.round(rating).
     */
    int level_all = 5;
    int level_log = 5;
    /**
     * -1 means no option picked yet; the grid adapters replace it with the picked position, and
     * the commit click handler refuses to submit while either is still -1.
     */
    int inquiry_type = -1;
    int attitude_type = -1;
    @BindView(R.id.rb_eva)
    RatingBar rbEva;
    @BindView(R.id.txt_type_all)
    TextView txtTypeAll;
    @BindView(R.id.rb_logistics)
    RatingBar rbLogistics;
    @BindView(R.id.txt_type_log)
    TextView txtTypeLog;
    @BindView(R.id.gird_attitude)
    NoScrollGridview girdAttitude;
    @BindView(R.id.gird_drugs)
    NoScrollGridview girdDrugs;
    @BindView(R.id.edt_comment)
    EditText edtComment;
    @BindView(R.id.txt_commit)
    TextView txtCommit;
    /**
     * Order number from the "number" intent extra, sent unchanged as the "number" request
     * parameter.
     */
    String number;
    AttitudeAdapter adapter;
    InquiryAdapter inadapter;

    @Override
    public void afterOnCreate(@Nullable Bundle savedInstanceState) {
        txtTitle.setText("用药评价");
        // getStringExtra yields null when the launcher did not supply this extra.
        number = getIntent().getStringExtra("number");
        ratingBarAdapter = new RatingBarAdapter();
        ratingBarlogis = new RatingBarlogis();
        rbEva.setOnRatingBarChangeListener(ratingBarAdapter);
        rbLogistics.setOnRatingBarChangeListener(ratingBarlogis);
        txtCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Attitude is checked first, so when both choices are missing only the attitude
                // prompt is shown.
                if (attitude_type == -1) {
                    D.show("请选择医生态度");
                } else if (inquiry_type == -1) {
                    D.show("请选择医生问诊情况");
                } else {
                    commit();
                }
            }
        });

        // The settings response supplies both option lists: effect fills the attitude grid and
        // timely fills the inquiry grid, matching the effect and timely parameters that commit()
        // sends.
        AsHttp.create().url("https://api.clinic.example/v1/commentprescription/getsettings")
                .subscribe(new SuchObsever<DrugsCommentBean>() {
                    @Override
                    public void accept(@NonNull DrugsCommentBean drugsCommentBean) throws Exception {
                        // The adapters are created only here, so until this response arrives the
                        // grids are empty and no choice can be made.
                        adapter = new AttitudeAdapter(drugsCommentBean.effect);
                        girdAttitude.setAdapter(adapter);
                        girdAttitude.setOnItemClickListener(adapter);

                        inadapter = new InquiryAdapter(drugsCommentBean.timely);
                        girdDrugs.setAdapter(inadapter);
                        girdDrugs.setOnItemClickListener(inadapter);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed load shows the error text in a prompt dialog; show() is skipped
                        // while the activity is finishing, so no window is opened for a screen
                        // that is going away.
                        View view = LayoutInflater.from(Activity_Medicinal_Eval.this).inflate(R.layout.dialog_prompt, null);
                        Dialog dialog = new Dialog(Activity_Medicinal_Eval.this, R.style.Theme_Design_BottomSheetDialog);
                        if (!Activity_Medicinal_Eval.this.isFinishing()) {
                            dialog.show();
                        }
                        dialog.setContentView(view);
                        TextView txt = (TextView) view.findViewById(R.id.txt);
                        // Prefixing "" turns a null message into the text "null" instead of
                        // passing null to setText.
                        txt.setText("" + e.getMessage());
                    }
                });
    }

    /**
     * Shows the progress dialog, then posts every field as a string parameter. The effect and
     * timely values are grid positions, not option labels: picking the second attitude option
     * sends effect "1". hideDialog() runs on both success and error so the progress dialog never
     * stays open.
     */
    public void commit() {
        showDialog();
        AsHttp.create().url("https://api.clinic.example/v1/commentprescription/create")
                .parms("number", number)
                .parms("level", level_all + "")
                .parms("logistics", level_log + "")
                .parms("effect", attitude_type + "")
                .parms("timely", inquiry_type + "")
                .parms("describes", edtComment.getText().toString())
                .subscribe(new SuchObsever<String>() {
                    @Override
                    public void accept(@NonNull String s) throws Exception {
                        hideDialog();
                        D.test("提交评价成功");
                        finish();
                        // Emits these two event keys after finishing so subscribers elsewhere can
                        // react to the new evaluation.
                        Apollo.emit("finish_drugs_details");
                        Apollo.emit("refresh_drugs_order");
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideDialog();
                        View view = LayoutInflater.from(Activity_Medicinal_Eval.this).inflate(R.layout.dialog_prompt, null);
                        Dialog dialog = new Dialog(Activity_Medicinal_Eval.this, R.style.Theme_Design_BottomSheetDialog);
                        if (!Activity_Medicinal_Eval.this.isFinishing()) {
                            dialog.show();
                        }
                        dialog.setContentView(view);
                        TextView txt = (TextView) view.findViewById(R.id.txt);
                        txt.setText("" + e.getMessage());
                    }
                });
    }

    @OnClick(R.id.txt_back)
    public void txt_back(View view) {
        finish();
    }

    /**
     * Logistics rating listener. Example: a rating of 3.5 rounds to 4, sets level_log to 4 and
     * shows the label for 4. A rating of 0 stores 0 but leaves the previous label text unchanged.
     */
    public class RatingBarlogis implements RatingBar.OnRatingBarChangeListener {
        @Override
        public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
            level_log = Math.round(rating);
            switch (level_log) {
                case 0:
                    break;
                case 1:
                    txtTypeLog.setText("不满意");
                    break;
                case 2:
                    txtTypeLog.setText("一般");
                    break;
                case 3:
                    txtTypeLog.setText("一般");
                    break;
                case 4:
                    txtTypeLog.setText("满意");
                    break;
                case 5:
                    txtTypeLog.setText("非常满意");
                    break;
            }
        }
    }

    /**
     * Overall rating listener, identical in logic to RatingBarlogis but writing level_all and
     * txtTypeAll; levels 2 and 3 share one label.
     */
    public class RatingBarAdapter implements RatingBar.OnRatingBarChangeListener {
        @Override
        public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
            level_all = Math.round(rating);
            switch (level_all) {
                case 0:
                    break;
                case 1:
                    txtTypeAll.setText("不满意");
                    break;
                case 2:
                    txtTypeAll.setText("一般");
                    break;
                case 3:
                    txtTypeAll.setText("一般");
                    break;
                case 4:
                    txtTypeAll.setText("满意");
                    break;
                case 5:
                    txtTypeAll.setText("非常满意");
                    break;
            }
        }
    }

    /**
     * Single-choice grid over the server's effect list; the adapter is also the grid's click
     * listener, so one object holds the selection and renders it.
     */
    public class AttitudeAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {
        List<String> attitude;

        public AttitudeAdapter(List<String> attitude) {
            this.attitude = attitude;
        }

        @Override
        public int getCount() {
            return attitude.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        /**
         * Tapped position; -1 leaves every cell unhighlighted until the first tap.
         */
        private int clickTemp = -1;

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View info_view = LayoutInflater.from(Activity_Medicinal_Eval.this).inflate(R.layout.item_healthy_commit, null);
            TextView txt_name = (TextView) info_view.findViewById(R.id.txt_name);
            txt_name.setText("" + attitude.get(position));
            if (clickTemp == position) {
                txt_name.setBackgroundResource(R.drawable.shape_circle_red_40);
                txt_name.setTextColor(Color.parseColor("#FFFFFF"));
                // The choice reaches the activity here, during redraw and not in onItemClick, so
                // attitude_type changes only when the grid re-renders the tapped cell.
                attitude_type = position;
            } else {
                txt_name.setBackgroundResource(R.drawable.shape_round_gray_line_empty_r15);
                txt_name.setTextColor(Color.parseColor("#9d9d9d"));
            }
            return info_view;
        }

        public void setSeclection(int position) {
            clickTemp = position;
        }

        /**
         * Stores the tapped position, then notifyDataSetChanged forces the redraw that highlights
         * it and updates attitude_type; tapping the same cell again keeps it selected.
         */
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int postion, long id) {
            setSeclection(postion);
            notifyDataSetChanged();
        }
    }

    /**
     * Same single-choice grid as AttitudeAdapter, over the server's timely list, writing the
     * selection into inquiry_type.
     */
    public class InquiryAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {
        List<String> inquiry;

        public InquiryAdapter(List<String> inquiry) {
            this.inquiry = inquiry;
        }

        @Override
        public int getCount() {
            return inquiry.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        private int temp = -1;

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View info_view = LayoutInflater.from(Activity_Medicinal_Eval.this).inflate(R.layout.item_healthy_commit, null);
            TextView txt_name = (TextView) info_view.findViewById(R.id.txt_name);
            txt_name.setText("" + inquiry.get(position));
            if (temp == position) {
                txt_name.setBackgroundResource(R.drawable.shape_circle_red_40);
                txt_name.setTextColor(Color.parseColor("#FFFFFF"));
                // As in AttitudeAdapter, the activity's field is set only when the selected cell
                // is drawn.
                inquiry_type = position;
            } else {
                txt_name.setBackgroundResource(R.drawable.shape_round_gray_line_empty_r15);
                txt_name.setTextColor(Color.parseColor("#9d9d9d"));
            }
            return info_view;
        }

        public void setSeclection(int position) {
            temp = position;
        }

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int postion, long id) {
            setSeclection(postion);
            notifyDataSetChanged();
        }
    }
}
