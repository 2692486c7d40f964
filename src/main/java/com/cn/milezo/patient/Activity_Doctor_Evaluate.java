/*
 * Builds the screen where a patient rates a doctor after a visit. It reads the order number and an
 * evaluate flag from the Intent, requests the doctor's details and rating categories, and renders
 * them when they arrive. A star bar sets an overall level. Each category row offers choice chips,
 * and the picks from all rows are gathered in one shared map and serialised to JSON. Tapping
 * commit checks the flag and a minimum comment length, then posts number, level, text and that
 * JSON; it closes the screen on success or shows the error in a prompt dialog.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.milezo.patient.adapter.NoScrollListview;
import com.cn.milezo.patient.base.BaseLangActivity;
import com.cn.milezo.patient.bean.DoctorEvaluateBean;
import com.cn.milezo.patient.dialog.PutPatientDetailsDialog;
import com.cn.milezo.patient.tool.ImageLoadTools;
import com.cn.milezo.patient.value.Api;
import com.eugeneek.smilebar.SmileBar;
import com.google.gson.Gson;
import com.lorsalix.apollo.core.annotations.Receive;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.annotations.NonNull;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.lxz.photopicker.view.NoScrollGridview;

import org.jaltafen.utils.base.LayoutId;
import org.jaltafen.utils.http.AsHttp;
import org.jaltafen.utils.http.SuchObsever;
import org.jaltafen.utils.log.D;

@LayoutId(R.layout.activity_doctor_evaluate)
public class Activity_Doctor_Evaluate extends BaseLangActivity {

    @BindView(R.id.txt_back)
    TextView txtBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_right)
    TextView txtRight;
    @BindView(R.id.img_user)
    CircleImageView imgUser;
    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.txt_commit)
    TextView txtCommit;
    @BindView(R.id.edt_comment)
    EditText edtComment;
    @BindView(R.id.txt_type)
    TextView txtType;
    @BindView(R.id.starBar)
    SmileBar starBar;
    @BindView(R.id.gird_item)
    NoScrollListview girdItem;
    @BindView(R.id.txt_doctor_type)
    TextView txtDoctorType;

    @BindView(R.id.txt_hospital)
    TextView txtHospital;
    @BindView(R.id.txt_service_time)
    TextView txtServiceTime;
    @BindView(R.id.txt_service_type)
    TextView txtServiceType;
    /**
     * Overwritten by ItemAdapter.getView for every row it builds, so it refers only to the most
     * recently created chip adapter; each grid keeps its own instance.
     */
    AttitudeAdapter adapter;
    RatingBarAdapter ratingBar;
    ItemAdapter itemadapter;
    String number;
    /**
     * Overall rating sent on commit; it stays 5 until the star bar reports a final rating.
     */
    int level = 5;
    /**
     * JSON of map, rebuilt on every chip pick; if no chip is ever chosen it stays empty and is
     * posted that way.
     */
    String jsonStr = "";
    /**
     * Maps a category key, as a string, to the 1-based index of the chosen chip. Every row shares
     * it, so picks from all categories accumulate, and picking again in the same category
     * overwrites that category's entry.
     */
    Map<String, Integer> map = new HashMap<>();

    /**
     * Read from the Intent in afterOnCreate and true when the extra is absent; false blocks every
     * commit.
     */
    private boolean canEvaluate;
    /**
     * Prompt text shown when evaluating is not allowed, both on entry and on each commit attempt.
     */
    public String canEvaluateContent = "该订单不是完成状态,不可评价";

    @OnClick(R.id.action_back)
    public void txt_back(View view) {
        this.finish();
        IntentUtils.anims(Activity_Doctor_Evaluate.this);
    }

    @Override
    public void afterOnCreate(@Nullable Bundle savedInstanceState) {
        txtTitle.setText("医生评价");
        number = getIntent().getStringExtra("number");
        canEvaluate = getIntent().getBooleanExtra("canEvaluate", true);

        // Warns at once but still lets the rest of setup run, so the doctor details are still
        // requested and shown.
        if (!canEvaluate) {
            new PutPatientDetailsDialog(Activity_Doctor_Evaluate.this).setTvContentText(canEvaluateContent).show();
        }

        ratingBar = new RatingBarAdapter();
        starBar.setOnRatingSliderChangeListener(ratingBar);
        // Tagged "doctor_comment", the same tag onReceive listens on, which is how the response
        // reaches that method.
        Api.service().doctorcomment(number).compose(AsHttp.transformer("doctor_comment"));

        txtCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!canEvaluate) {
                    new PutPatientDetailsDialog(Activity_Doctor_Evaluate.this).setTvContentText(canEvaluateContent).show();
                    return;
                }
                // Counts raw characters, spaces included, so a three-character comment is rejected
                // and a four-character one passes.
                if (edtComment.getText().toString().length() < 4) {
                    View inflate = LayoutInflater.from(Activity_Doctor_Evaluate.this).inflate(R.layout.dialog_prompt, null);
                    Dialog dialog = new Dialog(Activity_Doctor_Evaluate.this, R.style.Theme_Design_BottomSheetDialog);
                    // Skips showing when the activity is already finishing; the content is still
                    // set on the dialog either way.
                    if (!isFinishing()) dialog.show();
                    dialog.setContentView(inflate);
                    TextView txt_back = (TextView) inflate.findViewById(R.id.txt);
                    txt_back.setText("评论最少输入四个字");
                    return;
                } else {
                    commit();
                }

            }
        });


    }

    /**
     * Fills the header and category list from the response; each servicefall entry becomes one
     * row.
     */
    @Receive("doctor_comment")
    public void onReceive(DoctorEvaluateBean bean) {

        itemadapter = new ItemAdapter(bean.servicefall);
        girdItem.setAdapter(itemadapter);

        // With no picture, falls back to a built-in avatar: sex 1 gets the male icon and any other
        // value the female one.
        if (bean.doctor.picture.isEmpty()) {
            if (bean.doctor.sex == 1) {
                imgUser.setBackgroundResource(R.drawable.icon_doctor_boy);
            } else {
                imgUser.setBackgroundResource(R.drawable.icon_doctor_girl);
            }
        } else {
            ImageLoadTools.displayCircleImageView(bean.doctor.picture, imgUser);
        }
        // The "" + concatenation turns a null field into the text "null" rather than throwing.
        txtName.setText("" + bean.doctor.name);
        txtDoctorType.setText("" + bean.doctor.occupation);
        txtHospital.setText("所属医馆：" + bean.doctor.hospital);
        txtServiceTime.setText("预约时间：" + bean.doctor.serverDate);
        txtServiceType.setText("服务类型：" + bean.doctor.type);

    }

    //number,level,describes,servicefall
    public void commit() {
        // Shows a loading dialog that both callbacks hide before acting. servicefall carries
        // jsonStr, e.g. {"3":2} if only category 3 had its second chip chosen.
        showDialog();
        AsHttp.create().url("https://api.clinic.example/v1/commentdoctor/create")
                .parms("number", number)
                .parms("level", "" + level)
                .parms("describes", edtComment.getText().toString())
                .parms("servicefall", jsonStr)
                .subscribe(new SuchObsever<String>() {
                    @Override
                    public void accept(@NonNull String o) throws Exception {
                        // On success the page closes with the app's transition animation; the
                        // response body is only logged.
                        hideDialog();
                        D.test("提交评价成功");
                        Activity_Doctor_Evaluate.this.finish();
                        IntentUtils.anims(Activity_Doctor_Evaluate.this);
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideDialog();
                        View inflate = LayoutInflater.from(Activity_Doctor_Evaluate.this).inflate(R.layout.dialog_prompt, null);
                        Dialog dialog = new Dialog(Activity_Doctor_Evaluate.this, R.style.Theme_Design_BottomSheetDialog);
                        if (!isFinishing()) dialog.show();
                        dialog.setContentView(inflate);
                        TextView txt_back = (TextView) inflate.findViewById(R.id.txt);

                        // Shows the throwable's message verbatim; a null message becomes the text
                        // "null".
                        txt_back.setText("" + e.getMessage());
                    }
                });
    }


    /**
     * Chip grid for one rating category. It tracks which chip is highlighted and, on tap, records
     * the choice in the activity's shared map under this category's key.
     */
    public class AttitudeAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {

        List<String> attitude;
        int strkey;

        public AttitudeAdapter(List<String> attitude, int strkey) {
            this.attitude = attitude;
            this.strkey = strkey;
        }

        /**
         * -1 means nothing is highlighted, so a fresh grid shows every chip in grey.
         */
        private int clickTemp = -1;

        @Override
        public int getCount() {
            return attitude.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }


        /**
         * Inflates a new chip view on each call and styles it yellow when its position matches
         * clickTemp, grey otherwise.
         */
        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            View inflate = LayoutInflater.from(Activity_Doctor_Evaluate.this).inflate(R.layout.item_healthy_commit, null);
            TextView txt_back = (TextView) inflate.findViewById(R.id.txt_name);

            txt_back.setText("" + attitude.get(i));
            if (clickTemp == i) {  // 点击
                txt_back.setBackgroundResource(R.drawable.shape_round_yellow_line_empty);
                txt_back.setTextColor(Color.parseColor("#ffbe21"));
            } else {
                txt_back.setBackgroundResource(R.drawable.shape_round_gray_line_empty_r15);
                txt_back.setTextColor(Color.parseColor("#9d9d9d"));
            }
            return inflate;
        }

        public void setSeclection(int position) {
            clickTemp = position;
        }

        /**
         * Sets the highlight first, then notifyDataSetChanged redraws every chip so the previous
         * pick turns grey.
         */
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
            setSeclection(position);
            notifyDataSetChanged();

            // Example: strkey 7 and the third chip (position 2) store "7" -> 3. jsonStr then holds
            // the whole map, e.g. {"7":3}, plus any other categories already chosen.
            map.put("" + strkey, position + 1);
            jsonStr = new Gson().toJson(map);
        }
    }


    /**
     * One row per rating category: it shows the category name and attaches a fresh AttitudeAdapter
     * as both adapter and click listener of the row's chip grid.
     */
    public class ItemAdapter extends BaseAdapter {
        List<DoctorEvaluateBean.Servicefall> servicefall;

        public ItemAdapter(List<DoctorEvaluateBean.Servicefall> servicefall) {
            this.servicefall = servicefall;
        }

        @Override
        public int getCount() {
            return servicefall.size();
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

            View inflate = LayoutInflater.from(Activity_Doctor_Evaluate.this).inflate(R.layout.item_eva, null);
            TextView txt_attitude_name = (TextView) inflate.findViewById(R.id.txt_attitude_name);

            txt_attitude_name.setText("" + servicefall.get(i).name);

            adapter = new AttitudeAdapter(servicefall.get(i).value, servicefall.get(i).key);
            NoScrollGridview gird_attitude = (NoScrollGridview) inflate.findViewById(R.id.gird_attitude);
            gird_attitude.setAdapter(adapter);
            gird_attitude.setOnItemClickListener(adapter);

            return inflate;
        }
    }


    public class RatingBarAdapter implements SmileBar.OnRatingSliderChangeListener {

        /**
         * Intermediate values while sliding are ignored; only the released rating counts.
         */
        @Override
        public void onPendingRating(int rating) {
        }

        /**
         * Stores the released rating as the level sent on commit and updates the label. Values 1
         * to 5 map to labels from least to most satisfied; any other value is stored but leaves
         * the label unchanged.
         */
        @Override
        public void onFinalRating(int rating) {
            level = rating;

            switch (level) {
                //不满意
                case 1: {
                    txtType.setText("不满意");
                }
                break;
                case 2: {
                    txtType.setText("一般");
                }
                break;
                case 3: {
                    txtType.setText("满意");
                }
                break;
                case 4: {
                    txtType.setText("很满意");
                }
                break;
                case 5: {
                    txtType.setText("非常满意");
                }
                break;
            }
        }

        /**
         * Cancelling keeps the previous level and label.
         */
        @Override
        public void onCancelRating() {
        }
    }


}
