/*
 * Runs a scored questionnaire one question at a time. The question list is fetched for the stored
 * user's sex, and a one-row list shows the current question with a nested list of its answers.
 * Tapping an answer adds its score to a per-corporeity map, records which answer was picked on
 * that page, serializes the map to JSON and advances after 300 ms. The back button steps the page
 * and the progress down and restores the earlier highlight. next_position, position,
 * progressCount, last and isChecked_item are shared by both adapters and the back handler, and the
 * commit button posts the JSON with the user id.
 */
package com.cn.milezo.patient;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.milezo.patient.base.BaseLangActivity;
import com.cn.milezo.patient.bean.HealthyQuestionCommitBean;
import com.cn.milezo.patient.bean.HealthyQuestionsBean;
import com.cn.milezo.patient.bean.RegisterUserBean;
import com.cn.milezo.patient.value.Api;
import com.google.gson.Gson;
import com.lorsalix.apollo.core.annotations.Receive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.jaltafen.utils.base.LayoutId;
import org.jaltafen.utils.http.AsHttp;
import org.jaltafen.utils.log.D;
import org.jaltafen.utils.share.DataShare;

@LayoutId(R.layout.activity_healthy_question)
public class Activity_Healthy_TestQuestion extends BaseLangActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.action_back)
    RelativeLayout actionBack;
    @BindView(R.id.txt_back)
    TextView txtBack;
    @BindView(R.id.titile)
    TextView titile;
    @BindView(R.id.txt_right)
    TextView txtRight;
    @BindView(R.id.txt_call)
    TextView txtCall;
    @BindView(R.id.tv_title_check)
    TextView tvTitleCheck;
    @BindView(R.id.tv_image_check)
    ImageView tvImageCheck;
    @BindView(R.id.lay_img)
    LinearLayout layImg;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.btn_test)
    Button btnTest;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.list_question)
    ListView listQuestion;
    @BindView(R.id.btn_test_commit)
    Button btnTestCommit;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.txt_progress)
    TextView txtProgress;
    @BindView(R.id.lay_progress)
    LinearLayout layProgress;

    /**
     * JSON of map, rebuilt on every answer; it stays null until the first answer, and it is what
     * the commit sends.
     */
    String jsonStr;
    String record_id;

    /**
     * Scratch copies of the page and answer index read while restoring a highlight.
     */
    int number_page = -1;
    int click_position = -1;

    questionAdapter questionAdapter;
    answerAdapter answerAdapter;
    List<HealthyQuestionsBean> data;
    /**
     * Index of the question on screen; also the key into onclickMap and the question whose
     * corporeity is scored.
     */
    int next_position = 0;
    /**
     * Mirror of the index the question adapter last drew; the back button and the delayed advance
     * both step from it.
     */
    int position = 0;
    /**
     * Running percentage; each step adds or subtracts about 1.67, so after two answers it is 3.33,
     * the bar shows 3 and the text shows 3%.
     */
    double progressCount = 0.0;
    double progressNumber = 0.0;
    /**
     * -1 means no earlier answer is shown; the back button sets 0 so the next answer list paints
     * the choice stored for last_num, and a new answer resets it to -1.
     */
    int last = -1;
    int last_num = 0;
    /**
     * Gate that ignores answer taps between a choice and the delayed advance; after the last
     * question it stays false until the user goes back.
     */
    boolean isChecked_item = true;


    /**
     * Instance field initializers run before this body, so map already exists here; keys "1" to
     * "9" each start with an empty score list, and all nine go into the JSON even when empty.
     */
    public Activity_Healthy_TestQuestion() {
        for (int i = 1; i < 10; i++) {
            map.put("" + i, new ArrayList<Integer>());
        }
    }

    /**
     * Scores grouped by corporeity key. Answering a page again, after going back, replaces the
     * score that page added before.
     */
    Map<String, List<Integer>> map = new HashMap<>();
    /**
     * Page index to chosen answer position; read when restoring a highlight and when replacing a
     * page's old score.
     */
    Map<Integer, Integer> onclickMap = new HashMap<>();
    Map<Integer, String> item = new HashMap<>();

    @Override
    public void afterOnCreate(@Nullable Bundle savedInstanceState) {

        titile.setText("体质测试");
        res_http();
    }

    @OnClick(R.id.btn_test_commit)
    public void btn_test_commit(View view) {
        // The server reply is handled by the two HealthyAnswerCommit receivers below.
        Api.service().healthyAnswerCommit(jsonStr, DataShare.getSerializableObject(RegisterUserBean.class)._id).compose(AsHttp.transformer("HealthyAnswerCommit"));
    }

    @OnClick(R.id.action_back)
    public void action_back(View view) {
        finish();
    }

    public void res_http() {
        // The response tagged HealthyQuestions comes back through receive with the question list.
        Api.service().healthyQuestion(DataShare.getSerializableObject(RegisterUserBean.class).sex).compose(AsHttp.transformer("HealthyQuestions"));
    }

    @Receive("HealthyQuestions")
    public void receive(List<HealthyQuestionsBean> bean) {

        data = bean;
        // Starts the single-row adapter at next_position, which is 0 on first load.
        questionAdapter = new questionAdapter(bean, next_position);
        listQuestion.setAdapter(questionAdapter);
        textTitle.setText("本部分共有" + bean.size() + "道题，请根据实际情况答题");
        progressBar.setProgress(0);
        layProgress.setVisibility(View.VISIBLE);
    }

    @Receive("HealthyAnswerCommit")
    public void receive1(HealthyQuestionCommitBean bean) {
        finish();
        // Passes the id from the commit response and a fixed "-1" to the result screen.
        IntentUtils.goto_Healthy_TestResult(Activity_Healthy_TestQuestion.this, bean._id, "-1");
    }

    @Receive("HealthyAnswerCommit")
    public void receive1(Exception e) {
        D.show("" + e);
    }

    public class questionAdapter extends BaseAdapter {
        public List<HealthyQuestionsBean> bean;
        public int next_positions;

        public questionAdapter(List<HealthyQuestionsBean> bean, int next_position) {
            this.bean = bean;
            this.next_positions = next_position;
        }

        @Override
        public int getCount() {
            // One row only: that row redraws the question at next_positions whenever the adapter
            // is notified.
            return 1;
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
            View view = LayoutInflater.from(Activity_Healthy_TestQuestion.this).inflate(R.layout.item_questions, null);

            TextView txt_ques_title = (TextView) view.findViewById(R.id.txt_ques_title);
            ListView listAnswer = (ListView) view.findViewById(R.id.list_answer);
            txt_ques_title.setText("Q" + (next_positions + 1) + "." + bean.get(next_positions).question);

            // A new answer adapter on every redraw, so its clickTemp restarts at -1 and no answer
            // is red until one is chosen or restored.
            answerAdapter = new answerAdapter(bean.get(next_positions).answers);

            listAnswer.setAdapter(answerAdapter);
            listAnswer.setOnItemClickListener(answerAdapter);

            // Published so the back button and the delayed advance step from the page just drawn.
            Activity_Healthy_TestQuestion.this.position = next_positions;
            if (Activity_Healthy_TestQuestion.this.position <= 0) {
                btnTest.setVisibility(View.GONE);
            } else {
                btnTest.setVisibility(View.VISIBLE);
                // Go back to the previous question
                btnTest.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Lets the next answer list repaint the choice saved for this earlier
                        // page.
                        last = 0;
                        if (Activity_Healthy_TestQuestion.this.position > 0) {
                            next_positions = Activity_Healthy_TestQuestion.this.position - 1;
                            next_position = Activity_Healthy_TestQuestion.this.position - 1;
                            questionAdapter.notifyDataSetChanged();
                            // Steps back by the same amount an advance adds; for example 3.33
                            // becomes 1.67, the bar shows 1 and the text shows 2%.
                            progressNumber = progressCount - (1.6666666666666667);
                            progressBar.setProgress((int) progressNumber);
                            txtProgress.setText(Math.round(progressNumber) + "%");


                            progressCount = progressNumber;
                            // Hidden because the last question is no longer the one on screen.
                            btnTestCommit.setVisibility(View.GONE);

                            // Page the restored highlight is matched against; with isChecked_item
                            // true the page can be answered again.
                            last_num = next_position;
                            isChecked_item = true;

                        } else {
                            // Reached only if position has dropped to 0 after this listener was
                            // set; resets the page and progress to the start.
                            btnTest.setVisibility(View.GONE);
                            next_positions = 0;
                            next_position = 0;
                            questionAdapter.notifyDataSetChanged();
                            progressBar.setProgress(0);
                            txtProgress.setText("0%");
                            progressCount = 0.0;

                            last_num = next_position;
                        }

                    }
                });
            }
            return view;
        }
    }


    private Handler handler = new Handler();

    public class answerAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {

        public int clickTemp = -1;
        public List<HealthyQuestionsBean.Answers> answers;
        ImageView img_answer;

        public answerAdapter(List<HealthyQuestionsBean.Answers> answers) {
            this.answers = answers;
        }

        @Override
        public int getCount() {
            return answers.size();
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
        public View getView(final int position, View convertView, ViewGroup parent) {
            View view = LayoutInflater.from(Activity_Healthy_TestQuestion.this).inflate(R.layout.item_answer, null);
            TextView txt_answer = (TextView) view.findViewById(R.id.txt_answer);
            img_answer = (ImageView) view.findViewById(R.id.img_answer);
            txt_answer.setText("" + answers.get(position).name);

            // Sorted copy of the page-to-answer choices; it is null when nothing has been chosen,
            // and the loop below reads it only after going back.
            Map<Integer, Integer> resultMap = sortMapByKey(onclickMap);


            Log.d("小c", "2*****************************2");

            // The answer tapped in this adapter takes precedence over any restored choice.
            if (clickTemp == position) {
                img_answer.setBackgroundResource(R.drawable.icon_ques_red);
            } else {

                img_answer.setBackgroundResource(R.drawable.icon_ques_white);
                // After going back, highlight the answer chosen earlier on this page
                if (last != -1) {
                    for (Map.Entry<Integer, Integer> entry : resultMap.entrySet()) {
                        number_page = entry.getKey();
                        click_position = entry.getValue();
                        Log.d("小c", "1*****************************1");
                        Log.d("小c", "页数：" + String.valueOf(entry.getKey()) + "点击了第" + String.valueOf(entry.getValue()) + "个");
                        Log.d("小c", "存的页数" + number_page + ":当前页数" + last_num + " ========存的点击事件" + click_position + ":当前点击" + position);
                        // Red only for the entry whose page equals last_num and whose answer index
                        // is this row.
                        if (last_num == number_page && click_position == position) {
                            img_answer.setBackgroundResource(R.drawable.icon_ques_red);
                        }

                    }
                }
            }
            return view;
        }


        /**
         * Marks the row to draw red on the next notifyDataSetChanged.
         */
        public void setSeclection(int position) {
            clickTemp = position;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {

            // Taps are ignored while the gate is closed.
            if (isChecked_item) {
                // Adds this answer's score to the list for the question's corporeity; a corporeity
                // outside "1" to "9" gives a null list and throws. A page answered before drops its old score first.
                if (onclickMap.containsKey(next_position)) map.get("" + data.get(next_position).corporeity).remove((Integer) answers.get(onclickMap.get(next_position)).score);
                map.get("" + data.get(next_position).corporeity).add(answers.get(position).score);

                // Overwrites the page's earlier choice, so each page keeps at most one.
                onclickMap.put(next_position, position);

                // A fresh choice supersedes the restored highlight.
                last = -1;
                jsonStr = new Gson().toJson(map);


                setSeclection(position);
                notifyDataSetChanged();
                // Closed until the delayed advance reopens it.
                isChecked_item = false;
                // Move on to the next question after a short delay
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Reads position when the delay ends; on the last question nothing
                        // advances and the gate stays closed.
                        if (Activity_Healthy_TestQuestion.this.position != (data.size() - 1)) {

                            // Setting the adapter's index and next_position together keeps the
                            // drawn page and the scored page in step.
                            questionAdapter.next_positions = Activity_Healthy_TestQuestion.this.position + 1;
                            next_position = Activity_Healthy_TestQuestion.this.position + 1;
                            questionAdapter.notifyDataSetChanged();
                            progressNumber = progressCount + (1.6666666666666667);
                            progressBar.setProgress((int) progressNumber);
                            txtProgress.setText(Math.round(progressNumber) + "%");
                            progressCount = progressNumber;
                            isChecked_item = true;
                        }


                    }
                }, 300);

                // Runs at once, without the delay; the bar is set to 100 rather than adding
                // another step.
                if (Activity_Healthy_TestQuestion.this.position == (data.size() - 1)) {
                    progressBar.setProgress(100);
                    txtProgress.setText("100%");

                    btnTestCommit.setVisibility(View.VISIBLE);
                }
            }
        }
    }


    static class MapKeyComparator implements Comparator<Integer> {

        @Override
        public int compare(Integer str1, Integer str2) {

            // Ascending natural order of page indexes.
            return str1.compareTo(str2);
        }
    }

    /**
     * Returns null for a null or empty map; otherwise a TreeMap copy whose entries iterate by
     * ascending key.
     */
    public static Map<Integer, Integer> sortMapByKey(Map<Integer, Integer> map) {
        if (map == null || map.isEmpty()) {
            return null;
        }

        Map<Integer, Integer> sortMap = new TreeMap<Integer, Integer>(new MapKeyComparator());

        sortMap.putAll(map);

        return sortMap;
    }
}
