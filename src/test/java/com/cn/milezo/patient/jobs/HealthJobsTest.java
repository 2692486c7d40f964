/*
 * Robolectric end-to-end tests that drive the patient app's health screens against a backend
 * prepared through TestSupport. Each test calls TestSupport.backend() first, signs in, seeds
 * records or questionnaire results with HTTP posts, then builds MainActivity or a screen directly,
 * taps views and polls with waitFor until shown texts or list data match. A screen opened by a tap
 * is fetched with next() on the activity that started it, so the application's queue of started
 * activities is shared state: signIn empties it so that later next() calls see only what the
 * test's own taps opened. After each test, settle() waits for TestSupport.loaded().
 */
package com.cn.milezo.patient.jobs;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.cn.milezo.patient.Activity_Healthy_Case;
import com.cn.milezo.patient.Activity_Healthy_Case_Details;
import com.cn.milezo.patient.Activity_Healthy_History_Record;
import com.cn.milezo.patient.Activity_Healthy_Info;
import com.cn.milezo.patient.Activity_Healthy_Info_Cancel;
import com.cn.milezo.patient.Activity_Healthy_Info_Commit;
import com.cn.milezo.patient.Activity_Healthy_TestQuestion;
import com.cn.milezo.patient.Activity_Healthy_TestResult;
import com.cn.milezo.patient.Activity_Healthy_TestStart;
import com.cn.milezo.patient.Activity_Medicinal_Detail;
import com.cn.milezo.patient.MainActivity;
import com.cn.milezo.patient.R;
import com.cn.milezo.patient.TestSupport;
import com.cn.milezo.patient.bean.RegisterUserBean;
import com.cn.milezo.doctor.view.RefreshSwiepView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.TimeUnit;

import static com.cn.milezo.patient.TestSupport.click;
import static com.cn.milezo.patient.TestSupport.next;
import static com.cn.milezo.patient.TestSupport.post;
import static com.cn.milezo.patient.TestSupport.texts;
import static com.cn.milezo.patient.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The health tab, medical records, health information and the constitution questionnaire. */
@RunWith(RobolectricTestRunner.class)
public class HealthJobsTest {

    /** No answer of this test lands in the next one's start. */
    @After
    public void settle() throws Exception {
        TestSupport.waitFor(TestSupport::loaded);
    }

    @Test
    public void healthTabShowsRecordCountTodaysConstitutionAndArticles() throws Exception {
        // Called first in every test here, before signing in; the later addCase and
        // addPrescription calls go through the same backend() accessor.
        TestSupport.backend();
        RegisterUserBean me = signIn("13900470001", "林晓");
        // Two records for this customer's own appointments, so the tab's record count is expected
        // to read "2".
        TestSupport.backend().addCase(appointment(me._id));
        TestSupport.backend().addCase(appointment(me._id));
        // Every question is scored 5 on the server; the tab is then expected to name 气虚质, the same
        // constitution the questionnaire test gets by answering every question with the fifth row.
        answerOnServer(me._id, 5);
        Activity main = healthTab();
        // Waits for both values and for loading to settle, so the text snapshot below is taken
        // after every server answer has been applied.
        waitFor(() -> "2".equals(text(main, R.id.txt_caseCount)) && "气虚质".equals(text(main, R.id.txt_result_name))
                && TestSupport.loaded());
        List<String> shown = texts(main.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("林晓"));
        assertTrue(shown.toString(), shown.contains("气虚质调养"));
        assertTrue(shown.toString(), shown.contains("每天喝足八杯水。"));
        // With a result already on the server, the constitution card opens the result screen
        // instead of the start screen that the questionnaire test reaches.
        main.findViewById(R.id.lay_constitution).performClick();
        Activity result = next(main);
        waitFor(() -> text(result, R.id.txt_prompt_title).equals("您的体质为：气虚质"));
    }

    @Test
    public void medicalRecordsListDetailsConfirmOneRejectTheOther() throws Exception {
        TestSupport.backend();
        RegisterUserBean me = signIn("13900480001", "周宁");
        // Both appointments get records, but only the first gets a type 1 prescription; the first
        // is used for the confirm path and the second for the reject path.
        String first = appointment(me._id), second = appointment(me._id);
        TestSupport.backend().addCase(first);
        TestSupport.backend().addCase(second);
        String rx = TestSupport.backend().addPrescription(first, 1);
        Activity main = healthTab();
        click(main, R.id.lay_case);
        Activity list = next(main);
        assertEquals(Activity_Healthy_Case.class, list.getClass());
        RefreshSwiepView rows = list.findViewById(R.id.refreshView);
        waitFor(() -> rows.datas.size() == 2);
        // Lets the RecyclerView bind rows for the two loaded items before their texts are read.
        ShadowLooper.idleMainLooper();
        assertTrue(texts(list.getWindow().getDecorView()).contains("病历号 ：BL" + first));

        Activity details = openRow(list, rows, first);
        waitFor(() -> text(details, R.id.tv_linchangzhenduan).equals("BL" + first));
        assertTrue(texts(details.getWindow().getDecorView()).contains("脾胃虚弱证"));
        click(details, R.id.look);                                     // 查看处方, unpaid
        // An unpaid prescription shows a dialog with this message instead of opening the
        // prescription screen.
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("药品订单支付后可查看处方"));
        // After the backend marks the prescription paid, the same tap opens the prescription
        // screen; opened() polls because it opens only after a server answer.
        TestSupport.backend().setPaid(rx);
        click(details, R.id.look);
        assertEquals(Activity_Medicinal_Detail.class, opened(details).getClass());
        // txt_right asks for confirmation in a dialog; its tv_submit confirms, which finishes the
        // details screen and shows a toast.
        click(details, R.id.txt_right);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_submit).performClick();
        waitFor(details::isFinishing);
        assertEquals("确认病历成功", ShadowToast.getTextOfLatestToast());
        waitFor(TestSupport::loaded);                                  // the list reloads after the confirmation

        // The list screen is still alive and has reloaded, so the second record's row is opened
        // from the same list.
        Activity other = openRow(list, rows, second);
        waitFor(() -> "确认病历".equals(text(other, R.id.txt_right)));
        click(other, R.id.txt_right);
        // tv_cancel in the confirmation dialog does not just close it: it opens the screen for a
        // rejection reason.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        Activity cancel = next(other);
        assertEquals(Activity_Healthy_Info_Cancel.class, cancel.getClass());
        ((EditText) cancel.findViewById(R.id.editText)).setText("诊断与实际不符");
        click(cancel, R.id.tv_submit);
        // A successful submission finishes both the reason screen and the details screen
        // underneath it.
        waitFor(() -> cancel.isFinishing() && other.isFinishing());
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        // A fresh health tab, after one record was confirmed and the other rejected, is expected
        // to show 50%.
        Activity tab = healthTab();
        waitFor(() -> "50%".equals(text(tab, R.id.txt_percent)));
    }

    @Test
    public void healthInformationIsEditedAndShown() throws Exception {
        TestSupport.backend();
        signIn("13900490001", "韩梅");
        Activity main = healthTab();
        click(main, R.id.lay_heal_info);
        Activity info = next(main);
        assertEquals(Activity_Healthy_Info.class, info.getClass());
        click(info, R.id.txt_right);
        Activity edit = next(info);
        // The edit screen shows its scroll view only after its data has loaded; picking earlier
        // would hit empty grids.
        waitFor(() -> edit.findViewById(R.id.scroll).getVisibility() == View.VISIBLE);
        // Position 1 in each grid, expected to read back as 已婚, 阑尾切除 and 青霉素 on the info screen.
        pick(edit, R.id.gird_marry, 1);
        pick(edit, R.id.grid_Operation, 1);
        pick(edit, R.id.grid_drugs, 1);
        ((EditText) edit.findViewById(R.id.edit_food)).setText("芒果");
        click(edit, R.id.txt_right);
        waitFor(edit::isFinishing);
        // The info screen reloads after the edit screen finishes; waiting on one field makes the
        // following direct asserts safe to read.
        waitFor(() -> text(info, R.id.txt_drugs).equals("青霉素"));
        assertEquals("已婚", text(info, R.id.txt_marry));
        assertEquals("阑尾切除", text(info, R.id.txt_operation));
        assertEquals("芒果", text(info, R.id.txt_food));
    }

    @Test
    public void questionnaireAnsweredTwoWaysGivesTwoResults() throws Exception {
        TestSupport.backend();
        // Not signed in yet: the constitution card shows a dialog carrying a login button instead
        // of opening any screen.
        click(healthTab(), R.id.lay_constitution);
        assertTrue(ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.tv_login) != null);
        signIn("13900500001", "陈静");
        Activity main = healthTab();
        // txt_start becomes visible for this new user, who has no result on the server yet.
        waitFor(() -> main.findViewById(R.id.txt_start).getVisibility() == View.VISIBLE);
        click(main, R.id.lay_constitution);
        Activity start = next(main);
        assertEquals(Activity_Healthy_TestStart.class, start.getClass());
        // Every question answered with row 0 is expected to give 平和质.
        Activity result = takeTest(start, 0);
        waitFor(() -> text(result, R.id.txt_prompt_title).equals("您的体质为：平和质"));

        // btn_res on the result screen opens the start screen again, which next(result) hands to
        // takeTest.
        click(result, R.id.btn_res);
        Activity again = takeTest(next(result), 4);
        waitFor(() -> text(again, R.id.txt_prompt_title).equals("您的体质为：气虚质"));
        assertTrue(texts(again.getWindow().getDecorView()).contains("气虚质倾向：100分"));
    }

    @Test
    public void historyListsResultsAndDeletesOne() throws Exception {
        TestSupport.backend();
        RegisterUserBean me = signIn("13900510001", "吴迪");
        // Two results, scored 1 and then 5; the tab names the later 气虚质 and the history lists
        // both.
        answerOnServer(me._id, 1);
        answerOnServer(me._id, 5);
        Activity main = healthTab();
        waitFor(() -> "气虚质".equals(text(main, R.id.txt_result_name)));
        main.findViewById(R.id.lay_constitution).performClick();
        Activity result = next(main);
        click(result, R.id.txt_right);
        Activity history = next(result);
        assertEquals(Activity_Healthy_History_Record.class, history.getClass());
        RefreshSwiepView rows = history.findViewById(R.id.refreshView);
        waitFor(() -> rows.datas.size() == 2);
        ShadowLooper.idleMainLooper();
        List<String> shown = texts(history.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("体质为：气虚质") && shown.contains("体质为：平和质"));

        // Deleting the top row leaves one result; opening that remaining row must show 平和质, so the
        // 气虚质 result is the one removed.
        row(rows, 0).findViewById(R.id.tv_delete).performClick();
        waitFor(() -> rows.datas.size() == 1);
        row(rows, 0).findViewById(R.id.llContent).performClick();
        Activity left = next(history);
        waitFor(() -> text(left, R.id.txt_prompt_title).equals("您的体质为：平和质"));
        // A freshly built history screen also lists one entry, which shows the deletion reached
        // the server and not only the local list.
        Activity reopened = Robolectric.buildActivity(Activity_Healthy_History_Record.class).setup().get();
        RefreshSwiepView again = reopened.findViewById(R.id.refreshView);
        waitFor(() -> again.datas.size() == 1);
    }

    // ------------------------------------------------------------ rules and error paths

    /** Going back and answering a page again replaces its score instead of adding a second one. */
    @Test
    public void goingBackAndReansweringReplacesTheScore() throws Exception {
        TestSupport.backend();
        signIn("13900500002", "赵敏");
        // The questionnaire start screen is built directly, bypassing the health tab.
        Activity start = Robolectric.buildActivity(Activity_Healthy_TestStart.class).setup().get();
        click(start, R.id.btn_test);
        Activity q = next(start);
        assertEquals(Activity_Healthy_TestQuestion.class, q.getClass());
        waitFor(() -> ((ListView) q.findViewById(R.id.list_question)).getAdapter() != null);
        // The back button is hidden while the first question is on screen.
        assertEquals(View.GONE, q.findViewById(R.id.btn_test).getVisibility());
        // Questions 1 to 3 get row 0 and question 4 gets row 4, which moves on to question 5;
        // btn_test then steps back to question 4.
        for (int i = 0; i < 3; i++) answer(q, 0);
        answer(q, 4);
        assertTrue(question(q).startsWith("Q5."));
        click(q, R.id.btn_test);
        assertTrue(question(q).startsWith("Q4."));
        // Question 4 is answered again with row 0, then questions 5 to 10 (i from 4 to 9), ten
        // answers in all; a 平和质 result with 阳虚质 at 0 shows the earlier row 4 answer was replaced,
        // not added.
        answer(q, 0);
        for (int i = 4; i < 10; i++) answer(q, 0);
        // The commit button shows only after the tenth answer.
        assertEquals(View.VISIBLE, q.findViewById(R.id.btn_test_commit).getVisibility());
        click(q, R.id.btn_test_commit);
        Activity result = opened(q);
        assertEquals(Activity_Healthy_TestResult.class, result.getClass());
        waitFor(() -> text(result, R.id.txt_prompt_title).equals("您的体质为：平和质"));
        assertTrue(texts(result.getWindow().getDecorView()).contains("阳虚质倾向：0分"));
    }

    /**
     * Saves that do not go through leave their screen open with the reason shown: health information
     * while the server cannot be reached (not treated as saved), and a rejection with no reason.
     */
    @Test
    public void failedSavesStayOpenAndShowWhy() throws Exception {
        TestSupport.backend();
        RegisterUserBean me = signIn("13900490002", "钱坤");
        Activity edit = Robolectric.buildActivity(Activity_Healthy_Info_Commit.class).setup().get();
        waitFor(() -> edit.findViewById(R.id.scroll).getVisibility() == View.VISIBLE);
        ((EditText) edit.findViewById(R.id.edit_habit)).setText("久坐");
        // The app's server address is pointed at a local port where nothing is expected to listen;
        // finally puts the previous value back so later requests in this and other tests reach the
        // backend again.
        String server = System.getProperty("milezo.server");
        System.setProperty("milezo.server", "http://127.0.0.1:1/");
        try {
            click(edit, R.id.txt_right);
            waitFor(() -> "无法连接".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            System.setProperty("milezo.server", server);
        }
        // A request that cannot connect shows a toast but leaves the edit screen open.
        assertFalse(edit.isFinishing());

        String caseId = TestSupport.backend().addCase(appointment(me._id));
        // The reason screen gets the extras it needs (customer, record, type "1"); submitting with
        // the reason box empty is refused with a toast and the screen stays open.
        Activity cancel = Robolectric.buildActivity(Activity_Healthy_Info_Cancel.class, new Intent()
                .putExtra("customerid", me._id).putExtra("caseid", caseId).putExtra("type", "1")).setup().get();
        click(cancel, R.id.tv_submit);
        waitFor(() -> "请填写原因".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(cancel.isFinishing());
    }

    /** Records filtered to one family member stay filtered when the user pulls for more. */
    @Test
    public void recordsFilteredToAFamilyMemberLoadNoUnfilteredPages() throws Exception {
        TestSupport.backend();
        RegisterUserBean me = signIn("13900480002", "孙强");
        // Adds one family member; the index call with type 2 is then read at its first entry for
        // that member's subId.
        post("v1/customer-relationship/add", "parentId", me._id, "name", "孙小宝", "sex", "1", "birthday", "2015/06/01");
        // Eleven records for the customer's own appointments, one more than the ten the first page
        // holds, so the unfiltered list has another page to load.
        for (int i = 0; i < 11; i++) TestSupport.backend().addCase(appointment(me._id));
        String child = new JsonParser().parse(post("v1/customer-relationship/index", "parentId", me._id, "type", "2"))
                .getAsJsonObject().getAsJsonObject("data").getAsJsonArray("data").get(0).getAsJsonObject().get("subId").getAsString();
        String childs = appointment(me._id, child);
        TestSupport.backend().addCase(childs);
        Activity list = Robolectric.buildActivity(Activity_Healthy_Case.class).setup().get();
        RefreshSwiepView rows = list.findViewById(R.id.refreshView);
        waitFor(() -> rows.datas.size() == 10);
        click(list, R.id.txt_right);
        Activity people = next(list);
        RefreshSwiepView persons = people.findViewById(R.id.refreshView);
        // The person list holds two entries; row 1 is picked, and the filtered list is expected to
        // hold just the member's single record.
        waitFor(() -> persons.datas.size() == 2);
        row(persons, 1).findViewById(R.id.llContent).performClick();
        waitFor(() -> rows.datas.size() == 1);
        assertTrue(texts(row(rows, 0)).contains("病历号 ：BL" + childs));
        // After pulling for more and waiting for loading to settle, still exactly one row: no
        // unfiltered page was appended to the filtered list.
        pullUp(rows);
        waitFor(TestSupport::loaded);
        assertEquals(1, rows.datas.size());
    }

    // ------------------------------------------------------------ helpers

    /** Signs in, and drops the screens the login opened, so that next() finds what the test's taps open. */
    private static RegisterUserBean signIn(String mobile, String name) throws Exception {
        RegisterUserBean me = TestSupport.signIn(mobile, name);
        // The empty loop body pops pending started-activity intents until the queue is empty.
        while (Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
        return me;
    }

    /** Waits for the screen that `from` opens after a server answer, and starts it. */
    private static Activity opened(Activity from) throws Exception {
        // A one-element array lets the lambda store the activity it found, since a captured local
        // must be effectively final; waitFor polls until next(from) returns non-null.
        Activity[] a = new Activity[1];
        waitFor(() -> (a[0] = next(from)) != null);
        return a[0];
    }

    private static Activity healthTab() {
        // Builds a new MainActivity on each call; lay_healthy switches it to the health tab.
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.lay_healthy);
        return main;
    }

    /** A home-consultation order of this customer, made on the backend; returns its number. */
    private static String appointment(String customerId) throws Exception {
        // The customer is his own patient here.
        return appointment(customerId, customerId);
    }

    private static String appointment(String customerId, String patientId) throws Exception {
        // Creates the appointment with fixed values and returns the "number" field of the answer's
        // data object; the caller passes it to addCase.
        String answer = post("v1/appointment/create", "parentId", customerId, "subId", patientId, "step", "2",
                "doctorLevel", "1", "serverDate", "2026-12-20", "timeSlot", "1", "descriptions", "胃胀");
        return new JsonParser().parse(answer).getAsJsonObject().getAsJsonObject("data").get("number").getAsString();
    }

    /** A questionnaire result made on the backend with the same score for every question. */
    private static void answerOnServer(String customerId, int score) throws Exception {
        JsonObject answer = new JsonObject();
        // Keys "1" to "9" each map to a one-element array, e.g. score 5 gives {"1":[5],…,"9":[5]};
        // the object is sent as a JSON string in the "answer" form field.
        for (int key = 1; key <= 9; key++) answer.add("" + key, new JsonParser().parse("[" + score + "]"));
        post("v1/corporeity/complete-answer", "customer_id", customerId, "answer", answer.toString());
    }

    private static String text(Activity a, int id) {
        // Throws if the id is missing from the screen or is not a TextView.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static View row(RefreshSwiepView list, int position) {
        // Idling first lets the RecyclerView lay out its rows; findViewHolderForAdapterPosition
        // returns null for a position that is not laid out, and itemView then throws.
        ShadowLooper.idleMainLooper();
        return list.getRecyclerView().findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the record row of this appointment and returns the details screen. */
    private static Activity openRow(Activity list, RefreshSwiepView rows, String number) {
        // Rows are matched by their record number text, so the order of the list does not matter;
        // if no row matches, an AssertionError names the number.
        for (int i = 0; i < rows.datas.size(); i++) {
            View row = row(rows, i);
            if (texts(row).contains("病历号 ：BL" + number)) {
                row.performClick();
                Activity details = next(list);
                assertEquals(Activity_Healthy_Case_Details.class, details.getClass());
                return details;
            }
        }
        throw new AssertionError("no row for " + number);
    }

    /** Drags the list up past its end and lets go, as a user does to load more. */
    private static void pullUp(View list) {
        // One down event, moves of 30 px and then 270 px upward, then up, all at x 100 with a
        // shared down time; the looper is then run 1100 ms ahead so delayed load-more work
        // executes.
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 400, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, 370, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 100, 100, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 100, 100, 0));
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);
    }

    private static void pick(Activity a, int grid, int position) {
        GridView g = a.findViewById(grid);
        // Clicks the laid-out child at that position with id 0, then runs 50 ms of delayed
        // main-thread work so the selection is applied.
        g.performItemClick(g.getChildAt(position), position, 0);
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
    }

    private static String question(Activity q) {
        ShadowLooper.idleMainLooper();
        ListView outer = q.findViewById(R.id.list_question);
        // Only child 0 of the outer list is read, as the question on screen.
        return ((TextView) outer.getChildAt(0).findViewById(R.id.txt_ques_title)).getText().toString();
    }

    /** Taps answer row `row` of the question on screen and waits for the next question. */
    private static void answer(Activity q, int row) {
        ShadowLooper.idleMainLooper();
        ListView outer = q.findViewById(R.id.list_question);
        // The answer list sits inside the outer list's first child; 300 ms of looper time lets the
        // screen move on to the next question.
        ListView answers = outer.getChildAt(0).findViewById(R.id.list_answer);
        answers.performItemClick(answers.getChildAt(row), row, 0);
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
    }

    /** TestStart -> TestQuestion, every question answered with row `row`, committed: the result screen. */
    private static Activity takeTest(Activity start, int row) throws Exception {
        click(start, R.id.btn_test);
        Activity q = next(start);
        // The question list's adapter appears once the questions have loaded; ten answers then
        // fill the questionnaire, and the result screen opens only after the commit's server
        // answer, hence opened().
        waitFor(() -> ((ListView) q.findViewById(R.id.list_question)).getAdapter() != null);
        for (int i = 0; i < 10; i++) answer(q, row);
        click(q, R.id.btn_test_commit);
        return opened(q);
    }
}
