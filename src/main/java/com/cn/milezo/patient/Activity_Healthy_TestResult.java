/*
 * Shows a test result screen that is filled in from two asynchronous requests. afterOnCreate reads
 * the "type" and "id" extras and sends both requests, and Apollo delivers the replies by tag to
 * the two @Receive methods. The result reply picks one of two layouts by bean.source. Source 1
 * fills the score list and the long pager, and any other value fills the doctor box and the short
 * pager. Both pagers share this activity as their page listener, along with phyBean, phy_position
 * and mPitch. onPageScrolled uses these to slide a red marker over the dots that initDot builds,
 * so phyBean must be set before initDot or any page callback runs.
 */
package com.cn.milezo.patient;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.milezo.patient.base.BaseLangActivity;
import com.cn.milezo.patient.bean.HealthyTestResultBean;
import com.cn.milezo.patient.bean.Healthy_GetDayBean;
import com.cn.milezo.patient.bean.RegisterUserBean;
import com.cn.milezo.patient.value.Api;
import com.lorsalix.apollo.core.Apollo;
import com.lorsalix.apollo.core.annotations.Receive;

import java.util.List;

import org.jaltafen.utils.base.LayoutId;
import org.jaltafen.utils.http.AsHttp;
import org.jaltafen.utils.share.DataShare;

/**
 * The layout comes from the LayoutId annotation. The class implements OnPageChangeListener so that
 * whichever pager is set up reports to the same onPageScrolled.
 */
@LayoutId(R.layout.activity_healthy_test_result)
public class Activity_Healthy_TestResult extends BaseLangActivity implements ViewPager.OnPageChangeListener {
    /**
     * Taken from the "id" intent extra and sent with the user id in request_http to pick the
     * record to show.
     */
    String record_id;
    @BindView(R.id.titile)
    TextView titile;
    @BindView(R.id.txt_right)
    TextView txtRight;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.action_back)
    RelativeLayout actionBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_call)
    TextView txtCall;
    @BindView(R.id.txt_back)
    TextView txtBack;
    @BindView(R.id.iv_red)
    ImageView ivRed;
    @BindView(R.id.txt_page_name)
    TextView txtPageName;
    @BindView(R.id.txt_prompt_title)
    TextView txtPromptTitle;
    @BindView(R.id.txt_prompt_content)
    TextView txtPromptContent;
    @BindView(R.id.txt_long_update_time)
    TextView txtLongUpdateTime;
    @BindView(R.id.img_left_page)
    ImageView imgLeftPage;
    @BindView(R.id.img_right_page)
    ImageView imgRightPage;
    @BindView(R.id.rel_red_point)
    RelativeLayout relRedPoint;
    @BindView(R.id.list_long_type)
    ListView listLongType;
    @BindView(R.id.viewPager_long)
    ViewPager viewPagerLong;
    @BindView(R.id.viewPager_short)
    ViewPager viewPagerShort;
    @BindView(R.id.img_left_page_doc)
    ImageView imgLeftPageDoc;
    @BindView(R.id.img_right_page_Doc)
    ImageView imgRightPageDoc;
    @BindView(R.id.rel_red_point_doc)
    RelativeLayout relRedPointDoc;
    @BindView(R.id.txt_page_name_doc)
    TextView txtPageNameDoc;
    @BindView(R.id.txt_short_update_time)
    TextView txtShortUpdateTime;
    @BindView(R.id.txt_short_update_doc)
    TextView txtShortUpdateDoc;
    @BindView(R.id.txt_short_update_result)
    TextView txtShortUpdateResult;
    @BindView(R.id.iv_red_doc)
    ImageView ivRedDoc;
    @BindView(R.id.ll_dot)
    LinearLayout llDot;
    @BindView(R.id.ll_dot_doc)
    LinearLayout llDotDoc;
    @BindView(R.id.lay_img)
    LinearLayout layImg;
    @BindView(R.id.lay_prompt)
    LinearLayout layPrompt;
    @BindView(R.id.lay_long_box)
    LinearLayout layLongBox;
    @BindView(R.id.lay_short_box)
    LinearLayout layShortBox;
    @BindView(R.id.tv_image_check)
    ImageView tvImageCheck;
    @BindView(R.id.tv_title_check)
    TextView tvTitleCheck;
    @BindView(R.id.lay_top)
    LinearLayout layTop;
    @BindView(R.id.btn_test_commit)
    Button btnTestCommit;
    @BindView(R.id.btn_res)
    Button btnRes;

    /**
     * Closes this screen first, then opens the start screen through IntentUtils.
     */
    @OnClick(R.id.btn_res)
    public void btn_res(View view) {
        finish();
        IntentUtils.goto_Healthy_Start(this);
    }

    /**
     * Closes the screen, then posts "SendToMainIndexHealthy" to any Apollo subscriber before
     * applying the IntentUtils transition.
     */
    @OnClick(R.id.action_back)
    public void action_back(View view) {
        finish();
        Apollo.emit("SendToMainIndexHealthy");
        IntentUtils.anims(this);
    }

    /**
     * Built from bean.result only on the source 1 path.
     */
    physiqueAdapter phyAdapter;
    /**
     * Set by physiqueResult or doctorResult. res_name, onPageScrolled and initDot all read it, so
     * they can only run after the result reply has arrived.
     */
    HealthyTestResultBean phyBean;
    /**
     * Rebuilt on every pageSlide call and handed to whichever pager that call sets up.
     */
    physiquePageAdapter physiquePageAdapter;
/**
 * Pixel gap between the first two dots, measured after layout in initDot. It stays 0 until that
 * measure runs, and with zero or one dot it is never measured.
 */
private int mPitch;
    @Override
    public void afterOnCreate(@Nullable Bundle savedInstanceState) {
        titile.setText("体质结果");
        // getStringExtra is dereferenced directly, so callers must always pass "type". Only "0"
        // shows the history text, but the click listener below is attached in every case.
        type = getIntent().getStringExtra("type");
        if (type.equals("0")) {
            txtRight.setText("历史记录");
            txtRight.setVisibility(View.VISIBLE);
        }
        txtRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes before opening history, so going back from history does not return
                // here.
                finish();
                IntentUtils.goto_Healthy_History(Activity_Healthy_TestResult.this);
            }
        });
        record_id = getIntent().getStringExtra("id");
        // The two replies can arrive in either order. receive1 only touches layTop and
        // btnTestCommit, so it does not depend on the result reply.
        request_http();
        // The "HealthyGetDay" tag given to the transformer is what routes the reply to receive1.
        Api.service().healthyGetDay(DataShare.getSerializableObject(RegisterUserBean.class)._id).compose(AsHttp.transformer("HealthyGetDay"));
    }

    public void request_http() {
        Api.service().healthyTestResult(DataShare.getSerializableObject(RegisterUserBean.class)._id, record_id).compose(AsHttp.transformer("HealthyTestResult"));
    }

    @Receive("HealthyTestResult")
    public void receive(HealthyTestResultBean bean) {
        // A null reply leaves the screen unchanged.
        if (bean != null) {
            txtPromptTitle.setText("您的体质为：" + bean.corporeity_names);
            // With one name or none, the prompt box is hidden. Otherwise each name is appended
            // with a trailing comma, so ["A","B"] shows "包含：A,B,".
            if (bean.corporeity_name_arr.size() < 2) {
                layPrompt.setVisibility(View.GONE);
            } else {
                layPrompt.setVisibility(View.VISIBLE);
                for (int i = 0; i < bean.corporeity_name_arr.size(); i++) {
                    str += bean.corporeity_name_arr.get(i) + ",";
                }
                txtPromptContent.setText("包含：" + str);
            }
            // Only source 1 uses the scored list layout. Every other value, including 0, goes to
            // the doctor layout.
            if (bean.source == 1) {
                physiqueResult(bean);
            } else {
                doctorResult(bean);
            }
        }
    }


    private void physiqueResult(HealthyTestResultBean bean) {
        phyBean = bean;
        // Shows the long box and hides the short one, so only one pager is live at a time.
        layLongBox.setVisibility(View.VISIBLE);
        layShortBox.setVisibility(View.GONE);
        txtLongUpdateTime.setText("更新时间" + bean.updated_at);
        phyAdapter = new physiqueAdapter(bean.result);
        listLongType.setAdapter(phyAdapter);
        pageSlide_phy(bean);
    }

    /**
     * Reads only the first entry of bean.result, so the list must hold at least one item on this
     * path.
     */
    private void doctorResult(HealthyTestResultBean bean) {
        phyBean = bean;
        layLongBox.setVisibility(View.GONE);
        layShortBox.setVisibility(View.VISIBLE);
        txtShortUpdateTime.setText("更新时间 : " + bean.updated_at);
        txtShortUpdateDoc.setText("更新医生 : " + bean.result.get(0).doctor_name);
        txtShortUpdateResult.setText("更新结果 : " + bean.result.get(0).corporeity_name);
        pageSlide_doc(bean);
    }

    @Receive("HealthyGetDay")
    public void receive1(Healthy_GetDayBean bean) {
        // The top bar and its button are wired only when day is 30 or more. For example, day 30
        // shows the bar, while day 29 leaves the bar as the layout defines it and the button
        // without a listener.
        if (bean.day >= 30) {
            layTop.setVisibility(View.VISIBLE);
            btnTestCommit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Finishes before opening the start screen, the same order as btn_res.
                    finish();
                    IntentUtils.goto_Healthy_Start(Activity_Healthy_TestResult.this);
                }
            });
        }
    }

    /**
     * Replaced in afterOnCreate by the intent extra.
     */
    String type = "-1";
    /**
     * Built up by receive across names and never cleared here.
     */
    String str = "";

    public void pageSlide_phy(HealthyTestResultBean bean) {

        // The red marker area appears only when there is more than one page to move between.
        if (bean.type.size() > 1) {
            relRedPoint.setVisibility(View.VISIBLE);
        }
        // initDot must run after phyBean is set, because it reads phyBean.source to choose the dot
        // row.
        initDot(bean.type.size());
        physiquePageAdapter = new physiquePageAdapter(bean.type);
        viewPagerLong.setAdapter(physiquePageAdapter);
        viewPagerLong.addOnPageChangeListener(this);
        imgLeftPage.setOnClickListener(new View.OnClickListener() {//一直能点
            @Override
            public void onClick(View v) {
                // phy_position is kept current by onPageScrolled. ViewPager clamps an index
                // outside 0..count-1 to the nearest end, so tapping at either end just stays put.
                viewPagerLong.setCurrentItem(phy_position - 1);

            }
        });
        imgRightPage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPagerLong.setCurrentItem(phy_position + 1);
            }
        });

    }

    /**
     * Mirrors pageSlide_phy on the short pager and its doctor widgets, sharing the same
     * phy_position and listener.
     */
    public void pageSlide_doc(HealthyTestResultBean bean) {

        if (bean.type.size() > 1) {
            relRedPointDoc.setVisibility(View.VISIBLE);
        }
        initDot(bean.type.size());
        physiquePageAdapter = new physiquePageAdapter(bean.type);
        viewPagerShort.setAdapter(physiquePageAdapter);
        viewPagerShort.addOnPageChangeListener(this);
        imgLeftPageDoc.setOnClickListener(new View.OnClickListener() {//一直能点
            @Override
            public void onClick(View v) {
                // Same clamping applies as on the long pager.
                viewPagerShort.setCurrentItem(phy_position - 1);

            }
        });
        imgRightPageDoc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPagerShort.setCurrentItem(phy_position + 1);
            }
        });

    }

    /**
     * Produces one row per result entry. getView inflates a fresh row on every call and ignores
     * the recycled view, and getItem and getItemId return fixed placeholders.
     */
    public class physiqueAdapter extends BaseAdapter {
        List<HealthyTestResultBean.Result> result;

        public physiqueAdapter(List<HealthyTestResultBean.Result> result) {
            this.result = result;
        }

        @Override
        public int getCount() {
            return result.size();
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
            view = LayoutInflater.from(Activity_Healthy_TestResult.this).inflate(R.layout.item_healthy_type, null);
            TextView txt_long_name = view.findViewById(R.id.txt_long_name);
            ImageView img_long_pro = view.findViewById(R.id.img_long_pro);
            txt_long_name.setText(result.get(i).name + "倾向：" + result.get(i).conversion_score + "分");
            // Scores are bucketed in steps of 10: 0 gives icon_pre0, 1–10 gives icon_pre1, up to
            // 31–40 giving icon_pre4. Above 40, key 1 uses plain icons up to icon_pre10, while
            // other keys use red icons only for 41–60. For example, score 45 gives icon_pre5 with
            // key 1 and icon_pre5_red otherwise.
            int score = result.get(i).conversion_score;
            if (score == 0) {
                img_long_pro.setBackgroundResource(R.drawable.icon_pre0);
            } else if (score > 0 && score <= 10) {
                img_long_pro.setBackgroundResource(R.drawable.icon_pre1);
            } else if (score > 10 && score <= 20) {
                img_long_pro.setBackgroundResource(R.drawable.icon_pre2);
            } else if (score > 20 && score <= 30) {
                img_long_pro.setBackgroundResource(R.drawable.icon_pre3);
            } else if (score > 30 && score <= 40) {
                img_long_pro.setBackgroundResource(R.drawable.icon_pre4);
            } else {
                // Negative scores also reach this branch, since they fail every earlier test. With
                // key 1, a score of -5 passes none of the inner tests and ends at icon_pre10.
                if (result.get(i).key == 1) {
                    if (score > 40 && score <= 50) {
                        img_long_pro.setBackgroundResource(R.drawable.icon_pre5);
                    } else if (score > 50 && score <= 60) {
                        img_long_pro.setBackgroundResource(R.drawable.icon_pre6);
                    } else if (score > 60 && score <= 70) {
                        img_long_pro.setBackgroundResource(R.drawable.icon_pre7);
                    } else if (score > 70 && score <= 80) {
                        img_long_pro.setBackgroundResource(R.drawable.icon_pre8);
                    } else if (score > 80 && score <= 99) {
                        img_long_pro.setBackgroundResource(R.drawable.icon_pre9);
                    } else {
                        img_long_pro.setBackgroundResource(R.drawable.icon_pre10);
                    }
                } else {
                    if (score > 40 && score <= 50) {
                        img_long_pro.setBackgroundResource(R.drawable.icon_pre5_red);
                    } else if (score > 50 && score <= 60) {
                        img_long_pro.setBackgroundResource(R.drawable.icon_pre6_red);
                    } else if (score > 60 && score <= 70) {
                        img_long_pro.setBackgroundResource(R.drawable.icon_pre7);
                    } else if (score > 70 && score <= 80) {
                        img_long_pro.setBackgroundResource(R.drawable.icon_pre8);
                    } else if (score > 80 && score <= 99) {
                        img_long_pro.setBackgroundResource(R.drawable.icon_pre9);
                    } else {
                        img_long_pro.setBackgroundResource(R.drawable.icon_pre10);
                    }
                }
            }
            return view;
        }
    }

    /**
     * One page per type entry. The inflated page itself is the key returned by instantiateItem,
     * which is why isViewFromObject compares identity and destroyItem removes the same view.
     */
    public class physiquePageAdapter extends PagerAdapter {
        List<HealthyTestResultBean.Type> type;

        public physiquePageAdapter(List<HealthyTestResultBean.Type> type) {
            this.type = type;
        }

        @Override
        public int getCount() {
            return type.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {

            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = LayoutInflater.from(Activity_Healthy_TestResult.this).inflate(R.layout.item_page_phy, null);
            TextView txt_long_overall = view.findViewById(R.id.txt_long_overall);
            TextView txt_long_body = view.findViewById(R.id.txt_long_body);
            TextView txt_long_general = view.findViewById(R.id.txt_long_general);
            TextView txt_long_psychological = view.findViewById(R.id.txt_long_psychological);
            TextView txt_long_diseases_tendency = view.findViewById(R.id.txt_long_diseases_tendency);
            TextView txt_long_adaptability = view.findViewById(R.id.txt_long_adaptability);
            // Html.fromHtml renders the font tag so the label is colored separately from the text.
            // The overall text is always set, while the other fields are set only when they are
            // not the empty string.
            txt_long_overall.setText(Html.fromHtml("<font color='#333333'>总体特征：</font>" + type.get(position).data.overall));
            if (!"".equals(type.get(position).data.body)) {
                txt_long_body.setText(Html.fromHtml("<font color='#333333'>形体特征：</font>" + type.get(position).data.body));
            }
            if (!"".equals(type.get(position).data.general)) {
                txt_long_general.setText(Html.fromHtml("<font color='#333333'>常见表现：</font>" + type.get(position).data.general));
            }
            if (!"".equals(type.get(position).data.psychological)) {
                txt_long_psychological.setText(Html.fromHtml("<font color='#333333'>心理特征：</font>" + type.get(position).data.psychological));
            }
            if (!"".equals(type.get(position).data.diseases_tendency)) {
                txt_long_diseases_tendency.setText(Html.fromHtml("<font color='#333333'>发病倾向：</font>" + type.get(position).data.diseases_tendency));
            }
            if (!"".equals(type.get(position).data.adaptability)) {
                txt_long_adaptability.setText(Html.fromHtml("<font color='#333333' >适应能力：</font>" + type.get(position).data.adaptability));
            }
            // The page must be added to the container here, because ViewPager only shows views the
            // adapter attaches itself.
            container.addView(view);
            return view;
        }
    }

    /**
     * Current page index of whichever pager is active. It is written only in onPageScrolled and
     * read by the arrow click handlers.
     */
    int phy_position;

    /**
     * The source decides which page-name label gets the text, matching the layout chosen in
     * receive.
     */
    public void res_name(String typename) {
        if (phyBean.source == 1) {
            txtPageName.setText(typename + "体质");
        } else {
            txtPageNameDoc.setText(typename + "体质");
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // The marker moves one pitch per page plus the fraction scrolled. For example, mPitch 40,
        // position 1 and offset 0.5 give 20 + 40 = 60 pixels.
        int leftMargin = Math.round(mPitch * positionOffset) + position * mPitch;
        // position is the page at the left edge while dragging, so the name follows that page
        // until the scroll settles.
        res_name(phyBean.type.get(position).name);
        phy_position = position;
        if (phyBean.source == 1) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivRed.getLayoutParams();
            layoutParams.leftMargin = leftMargin;
            ivRed.setLayoutParams(layoutParams);
            // The left arrow is hidden on the first page and the right arrow on the last, so a
            // single page hides both.
            if (position == 0 || phyBean.type.size() == 1) {
                imgLeftPage.setVisibility(View.INVISIBLE);
            } else {
                imgLeftPage.setVisibility(View.VISIBLE);
            }
            if (position == phyBean.type.size() - 1 || phyBean.type.size() == 1) {
                imgRightPage.setVisibility(View.INVISIBLE);
            } else {
                imgRightPage.setVisibility(View.VISIBLE);
            }
        } else {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivRedDoc.getLayoutParams();
            layoutParams.leftMargin = leftMargin;
            ivRedDoc.setLayoutParams(layoutParams);
            if (position == 0 || phyBean.type.size() == 1) {
                imgLeftPageDoc.setVisibility(View.INVISIBLE);
            } else {
                imgLeftPageDoc.setVisibility(View.VISIBLE);
            }
            if (position == phyBean.type.size() - 1 || phyBean.type.size() == 1) {
                imgRightPageDoc.setVisibility(View.INVISIBLE);
            } else {
                imgRightPageDoc.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Left empty because page tracking, naming and arrow visibility are all handled in
     * onPageScrolled.
     */
    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * @declare 初始化圆点
     */
    private void initDot(int pointSize) {
        // Each dot is a square of dot_size pixels. Every dot after the first has a left margin of
        // one dot width, so the gap between dot starts is two dot widths with no other spacing.
        int pointSizes = getResources().getDimensionPixelSize(R.dimen.dot_size);
        for (int i = 0; i < pointSize; i++) {
            ImageView imageView = new ImageView(this);
            imageView.setImageResource(R.drawable.dot_normal);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(pointSizes, pointSizes);
            if (i != 0) {
                layoutParams.leftMargin = pointSizes;
            }
            imageView.setLayoutParams(layoutParams);
            // Dots go into the row that matches the layout chosen by source, so initDot depends on
            // phyBean being assigned first.
            if (phyBean.source == 1) {
                llDot.addView(imageView);
                // The listener is registered once, when the second dot is added. Positions are
                // only valid after layout, so the gap is read in a one-shot global layout callback
                // that removes itself. For example, a 10-pixel dot_size with no padding gives
                // child lefts of 0 and 20, so mPitch is 20.
                if (llDot.getChildCount() == 2) {
                    llDot.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            mPitch = llDot.getChildAt(1).getLeft() - llDot.getChildAt(0).getLeft();
                            llDot.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                        }
                    });

                }
            } else {
                llDotDoc.addView(imageView);
                if (llDotDoc.getChildCount() == 2) {
                    llDotDoc.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            mPitch = llDotDoc.getChildAt(1).getLeft() - llDotDoc.getChildAt(0).getLeft();
                            llDotDoc.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                        }
                    });

                }
            }

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event){
        // A first press of back finishes the screen and posts the same event as action_back, but
        // skips the IntentUtils transition.
        boolean consumed = false;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Auto-repeated back events and all other keys are not handled here and fall
                // through to the superclass.
                if (event.getRepeatCount() == 0){
                    finish();
                    Apollo.emit("SendToMainIndexHealthy");
                    consumed=true;
                }
        }
        if (consumed==false){
            consumed = super.onKeyDown(keyCode, event);
        }
        return consumed;
    }

}
