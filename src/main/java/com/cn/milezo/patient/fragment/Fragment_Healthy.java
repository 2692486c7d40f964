/*
 * Shows the signed-in user's health dashboard: a profile header, case and doctor counts, the
 * latest constitution test result and health articles. Each loader method first checks for a
 * stored RegisterUserBean. It then sends one request through Api.service(), composed with an
 * AsHttp tag string, and the @Receive method with the same tag fills the views. With no stored
 * user nothing is requested and the views keep their layout defaults. Loads run on creation, again
 * on every onResume, and (all but the profile) on a "refresh_healthy" event; receive1 chains a
 * second request, so the test area depends on two responses.
 */
package com.cn.milezo.patient.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cn.milezo.patient.IntentUtils;
import com.cn.milezo.patient.R;
import com.cn.milezo.patient.adapter.NoScrollListview;
import com.cn.milezo.patient.base.BaseLangFragment;
import com.cn.milezo.patient.bean.CustoemrcaseBean;
import com.cn.milezo.patient.bean.CustomerBean;
import com.cn.milezo.patient.bean.HealthyArticleBean;
import com.cn.milezo.patient.bean.HealthyNewRecordBean;
import com.cn.milezo.patient.bean.Healthy_GetDayBean;
import com.cn.milezo.patient.bean.RegisterUserBean;
import com.cn.milezo.patient.value.Api;
import com.lorsalix.apollo.core.annotations.Receive;

import org.jaltafen.utils.base.LayoutId;
import org.jaltafen.utils.http.AsHttp;
import org.jaltafen.utils.share.DataShare;

@LayoutId(R.layout.fragment_healthy)
public class Fragment_Healthy extends BaseLangFragment {
    @BindView(R.id.txt_caseCount)
    TextView txtCaseCount;
    @BindView(R.id.txt_doctorCount)
    TextView txtDoctorCount;
    @BindView(R.id.txt_percent)
    TextView txtPercent;
    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.txt_sex)
    TextView txtSex;
    @BindView(R.id.txt_age)
    TextView txtAge;
    @BindView(R.id.txt_tips)
    TextView txtTips;
    @BindView(R.id.txt_diet)
    TextView txtDiet;
    @BindView(R.id.lay_case)
    LinearLayout layCase;
    @BindView(R.id.lay_doctor)
    LinearLayout layDoctor;
    @BindView(R.id.lay_heal_info)
    LinearLayout layHealInfo;
    @BindView(R.id.rela_img)
    RelativeLayout relaImg;
    @BindView(R.id.txt_title1)
    TextView txtTitle1;
    @BindView(R.id.txt_title2)
    TextView txtTitle2;
    @BindView(R.id.lay_test)
    LinearLayout layTest;
    @BindView(R.id.txt_start)
    TextView txtStart;
    @BindView(R.id.txt_result_name)
    TextView txtResultName;
    @BindView(R.id.txt_result_content)
    TextView txtResultContent;
    @BindView(R.id.lay_constitution)
    LinearLayout layConstitution;
    @BindView(R.id.list_article)
    NoScrollListview listArticle;
    /**
     * Created anew by onReceive4 on each article delivery with non-null corporeity data; null
     * before the first such delivery.
     */
    ArticleAdapter articleAdapter;

    /**
     * Each of the three entry tiles (and lay_constitution, below) opens the login/register sheet
     * instead of navigating when no RegisterUserBean is stored.
     */
    @OnClick(R.id.lay_case)
    public void lay_case(View view) {
        //空用户
        if (DataShare.getSerializableObject(RegisterUserBean.class) == null) {
            outLogin(view);
        } else {
            IntentUtils.goto_Healthy_Case(getActivity());
        }
    }

    @OnClick(R.id.lay_doctor)
    public void layDoctor(View view) {
        if (DataShare.getSerializableObject(RegisterUserBean.class) == null) {
            outLogin(view);
        } else {
            IntentUtils.goto_Doctor_List(getActivity());
        }
    }

    @OnClick(R.id.lay_heal_info)
    public void layHealInfo(View view) {
        if (DataShare.getSerializableObject(RegisterUserBean.class) == null) {
            outLogin(view);
        } else {
            IntentUtils.goto_Healthy_Info(getActivity());
        }
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        // Sends all four loads; onResume sends the same four again each time the fragment resumes.
        dataUi();
        http_case();
        initHealthy();
        healthyArticleBean();
    }

    public void http_case() {
        // The "custoemrcase" tag (spelled as in the Api call) matches the @Receive handler that
        // fills the three counters.
        if (DataShare.getSerializableObject(RegisterUserBean.class) != null) {
            //获取病例数、医生数等
            Api.service().custoemrcase(DataShare.getSerializableObject(RegisterUserBean.class)._id)
                    .compose(AsHttp.transformer("custoemrcase"));
        }
    }

    public void dataUi() {
        // The profile load pairs with onReceive(CustomerBean) through the "customer_bean_refresh"
        // tag. onRefreshHealthy does not call it, so the header reloads only on create and resume.
        if (DataShare.getSerializableObject(RegisterUserBean.class) != null) {
            //获取用户信息
            Api.service().customer_info(DataShare.getSerializableObject(RegisterUserBean.class)._id)
                    .compose(AsHttp.transformer("customer_bean_refresh"));

        }
    }

    @Receive("customer_bean_refresh")
    public void onReceive(CustomerBean customerBean) {
        // Any sex value other than 1 takes the female icon and label; age gets the 岁 suffix, so
        // age 42 shows "42岁".
        txtName.setText(customerBean.name + "");
        txtAge.setText(customerBean.age + "岁");
        if (customerBean.sex == 1) {
            relaImg.setBackgroundResource(R.drawable.icon_male);
            txtSex.setText("男");
        } else {
            relaImg.setBackgroundResource(R.drawable.icon_remale);
            txtSex.setText("女");
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads every section on each resume, which picks up changes made while another screen
        // was in front.
        dataUi();
        initHealthy();
        healthyArticleBean();
        http_case();
    }

    //根据当前信息，判断是否完成了健康测试记录
    public void initHealthy() {
        // The day count in the response decides, in receive1, whether the retest tile shows and
        // whether the latest result is fetched.
        if (DataShare.getSerializableObject(RegisterUserBean.class) != null) {
            Api.service().healthyGetDay(DataShare.getSerializableObject(RegisterUserBean.class)._id)
                    .compose(AsHttp.transformer("HealthyGetDay"));
        }
    }

    @Receive("HealthyGetDay")
    public void receive1(final Healthy_GetDayBean bean) {
        // Hidden first so that a later delivery with a smaller day count clears an earlier VISIBLE
        // state; INVISIBLE keeps the tile's space in the layout.
        layTest.setVisibility(View.INVISIBLE);
        //如果相隔一个月
        if (bean.day >= 30) {
            // Example: day 45 shows the tile and, since 45 is not -1, also reaches the
            // latest-result request below; day 10 keeps the tile hidden and still fetches the
            // result.
            layTest.setVisibility(View.VISIBLE);
            layTest.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IntentUtils.goto_Healthy_Start(getActivity());
                }
            });
        }
        // On -1 the start prompt replaces the two result views and the constitution tile goes
        // straight to the test start screen.
        if (bean.day == -1) {
            //文字有变化
            txtStart.setVisibility(View.VISIBLE);

            txtResultName.setVisibility(View.GONE);
            txtResultContent.setVisibility(View.GONE);
            // setOnClickListener replaces the listener bound to lay_constitution, so from here on
            // taps skip onClick()'s login check.
            layConstitution.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //开始开测
                    IntentUtils.goto_Healthy_Start(getActivity());
                }
            });

        } else {
            //再获取最新结果
            txtStart.setVisibility(View.GONE);
            // Precondition: a RegisterUserBean is stored, as initHealthy checked before requesting
            // this response; the newest record arrives at receive2.
            Api.service().HealthyHistoryRecordNew(DataShare.getSerializableObject(RegisterUserBean.class)._id)
                    .compose(AsHttp.transformer("HealthyNewRecord"));

        }

    }

    @Receive("HealthyNewRecord")
    public void receive2(final HealthyNewRecordBean bean) {
        // The summary line appears only for non-empty overall text; for example, overall "" hides
        // txtResultContent and shows only the constitution name.
        txtResultName.setVisibility(View.VISIBLE);
        //设置体质名
        txtResultName.setText(bean.corporeity_name + "");
        if (!"".equals(bean.overall)) {
            txtResultContent.setVisibility(View.VISIBLE);
            txtResultContent.setText(bean.overall + "");
        } else {
            txtResultContent.setVisibility(View.GONE);
        }

        // Replaces the tile's listener again, so taps open this record's result page with its _id
        // and "0".
        layConstitution.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtils.goto_Healthy_TestResult(getActivity(), bean._id, "0");
            }
        });
    }

    @Receive("custoemrcase")
    public void onReceive(CustoemrcaseBean caseBean) {
        // Bean values are shown unformatted, e.g. a percent of 85 displays as "85".
        txtCaseCount.setText(caseBean.caseCount + "");
        txtDoctorCount.setText(caseBean.doctorCount + "");
        txtPercent.setText(caseBean.percent + "");
    }

    @Receive("refresh_healthy")
    public void onRefreshHealthy() {
        // Reloads counts, test state and articles, but not the profile header from dataUi.
        http_case();
        initHealthy();
        healthyArticleBean();
    }

    public void outLogin(View v) {
        // Each call builds a new bottom-sheet style Dialog from dialog_logout, so every restricted
        // tap makes a fresh sheet; it is shown before its content view is set.
        View layDg = LayoutInflater.from(v.getContext())
                .inflate(R.layout.dialog_logout, null);
        final Dialog dialog = new Dialog(v.getContext(), R.style.Theme_Design_BottomSheetDialog);
        dialog.show();
        dialog.setContentView(layDg);
        TextView tv_login = (TextView) layDg.findViewById(R.id.tv_login);
        TextView tv_register = (TextView) layDg.findViewById(R.id.tv_register);
        TextView tv_cancel = (TextView) layDg.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        //登陆
        tv_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A stored "usermobile" value leads to goto_Longtime instead of the regular login
                // screen; each button dismisses the sheet after navigating.
                if (DataShare.get("usermobile") != null) IntentUtils.goto_Longtime(getActivity());
                else IntentUtils.goto_Login(getActivity());
                dialog.dismiss();
            }
        });
        //跳转注册
        tv_register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtils.goto_Register_Join(getActivity());
                dialog.dismiss();
            }
        });
    }

    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields and listeners to the root view from the base class and keeps
        // the Unbinder for onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound view field and clears the four click listeners; a second unbind throws
        // IllegalStateException.
        unbinder.unbind();
    }

    @OnClick(R.id.lay_constitution)
    public void onClick() {
        // This handler runs only until receive1 or receive2 installs its own listener on the same
        // view.
        if (DataShare.getSerializableObject(RegisterUserBean.class) == null) {
            outLogin(layConstitution);
        } else {
            IntentUtils.goto_Healthy_Start(getActivity());
        }
    }

    public void healthyArticleBean() {
        // The "HealthyArticle" tag pairs with onReceive4.
        if (DataShare.getSerializableObject(RegisterUserBean.class) != null) {
            //获取健康文章
            Api.service().HealthyArticle(DataShare.getSerializableObject(RegisterUserBean.class)._id)
                    .compose(AsHttp.transformer("HealthyArticle"));
        }
    }

    @Receive("HealthyArticle")
    public void onReceive4(HealthyArticleBean bean) {
        // Each of the three sections updates only when its own content is non-null, and the others
        // keep what they showed before; Html.fromHtml renders the tips and diet bodies as styled
        // text.
        if (bean.corporeity.data != null) {
            articleAdapter = new ArticleAdapter(bean);
            listArticle.setAdapter(articleAdapter);
        }
        if (bean.tips.content != null) {
            txtTips.setText(Html.fromHtml(bean.tips.content));
            txtTitle1.setText(bean.tips.title + "");
        }
        if (bean.seasonal_diet.content != null) {
            txtDiet.setText(Html.fromHtml(bean.seasonal_diet.content));
            txtTitle2.setText(bean.seasonal_diet.title + "");
        }

    }

    /**
     * Lists bean.corporeity.data; it holds the bean it was built with, so newer data needs a new
     * adapter, which onReceive4 provides.
     */
    public class ArticleAdapter extends BaseAdapter {

        HealthyArticleBean bean;

        public ArticleAdapter(HealthyArticleBean bean) {
            this.bean = bean;
        }

        @Override
        public int getCount() {
            return bean.corporeity.data.size();
        }

        @Override
        public Object getItem(int i) {
            // No item objects or stable ids are exposed; rows read straight from the bean by
            // position.
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // Inflates a new row on each call and does not reuse the passed-in view.
            View view1 = LayoutInflater.from(getContext())
                    .inflate(R.layout.item_article_healthy, null);
            TextView txt_tips_healthy = (TextView) view1.findViewById(R.id.txt_tips_healthy);
            TextView txt_title_healthy = (TextView) view1.findViewById(R.id.txt_title_healthy);

            // Content is shown as raw text. The title goes through Html.fromHtml and then back to
            // a plain String, so its markup is interpreted but the styling is dropped.
            txt_tips_healthy.setText(bean.corporeity.data.get(i).content + "");
            txt_title_healthy.setText(Html.fromHtml(bean.corporeity.data.get(i).title) + "");
            return view1;
        }
    }



}
