/*
 * Books visits end to end through the app's own screens under Robolectric, against the backend
 * reached through TestSupport. A test registers and signs in a customer and seeds orders with
 * post() where it needs them. It then taps through the home, search, doctor, time-picker and
 * confirm screens and waits for the texts they show. Every screen is built through start(), which
 * records its controller so the @After hook can unbind the screens and their fragments from the
 * Apollo bus. open() waits for the intent a screen fired and builds the next screen from it.
 * Replies arrive asynchronously, so checks poll through waitFor, see and settle, and seeded
 * bookings use distinct day offsets counted from today.
 */
package com.cn.milezo.patient.jobs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.cn.milezo.patient.Activity_ActicleView;
import com.cn.milezo.patient.Activity_Collection_Doctor;
import com.cn.milezo.patient.Activity_Condition_Description;
import com.cn.milezo.patient.Activity_ConfirmOrder;
import com.cn.milezo.patient.Activity_Doctor_List;
import com.cn.milezo.patient.Activity_Doctor_Visit;
import com.cn.milezo.patient.Activity_Expert_Appointment;
import com.cn.milezo.patient.Activity_Expert_Detail;
import com.cn.milezo.patient.Activity_Expert_Physiotherapy;
import com.cn.milezo.patient.Activity_Make_Appointment;
import com.cn.milezo.patient.Activity_Order_Condition_Description;
import com.cn.milezo.patient.Activity_Order_Details;
import com.cn.milezo.patient.Activity_Patient_List;
import com.cn.milezo.patient.Activity_SearchHistore;
import com.cn.milezo.patient.Activity_Start;
import com.cn.milezo.patient.Activity_TimeOfAppointment;
import com.cn.milezo.patient.MainActivity;
import com.cn.milezo.patient.R;
import com.cn.milezo.patient.SearchActivity;
import com.cn.milezo.patient.bean.DownOrderBean;
import com.cn.milezo.patient.bean.RegisterUserBean;
import com.cn.milezo.patient.tool.UtilsApply;
import com.cn.milezo.patient.value.DefShareKey;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorsalix.apollo.core.Apollo;

import org.jaltafen.utils.share.DataShare;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static com.cn.milezo.patient.TestSupport.backend;
import static com.cn.milezo.patient.TestSupport.click;
import static com.cn.milezo.patient.TestSupport.loaded;
import static com.cn.milezo.patient.TestSupport.post;
import static com.cn.milezo.patient.TestSupport.signIn;
import static com.cn.milezo.patient.TestSupport.texts;
import static com.cn.milezo.patient.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The home page, doctors and booking, through the app's own screens. */
@RunWith(RobolectricTestRunner.class)
public class BookingJobsTest {

    /**
     * JUnit builds a new test object for every test method, so this list only holds the
     * controllers that start() built during the current test.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    /** Screens left alive would still get the bus events of the next test. */
    @After
    public void unbindScreens() throws Exception {
        waitFor(() -> loaded());                       // no answer of this test lands in the next one's start
        // Each started activity is unbound from Apollo. For a FragmentActivity, every fragment its
        // support manager holds is unbound as well, because Apollo.bind takes one object at a
        // time.
        for (ActivityController<?> c : started) {
            Apollo.bind(c.get()).unbind();
            if (c.get() instanceof FragmentActivity) {
                for (Fragment f : ((FragmentActivity) c.get()).getSupportFragmentManager().getFragments()) Apollo.bind(f).unbind();
            }
        }
    }

    private <T extends Activity> T start(Class<T> c, Intent i) {
        // setup() runs the create, start and resume steps; the controller is kept so the @After
        // hook can unbind the screen later.
        ActivityController<T> controller = Robolectric.buildActivity(c, i).setup();
        started.add(controller);
        // Idling runs what those lifecycle callbacks posted to the main looper before the caller
        // reads the screen.
        ShadowLooper.idleMainLooper();
        return controller.get();
    }

    /** A customer registered with a home address (the default visit address), signed in. */
    private static RegisterUserBean user(String mobile, String name) throws Exception {
        backend();
        // A code is sent before registering so that backend().smsCode can hand it back for the
        // step 2 call below. The password goes in as its MD5. The province, city, area and address
        // given here reappear joined on the condition screen, as 北京市北京市东城区和平里1号.
        post("v1/queuesms/send", "mobile", mobile);
        post("v1/customer/register", "step", "2", "mobile", mobile, "name", name, "sex", "1", "code", backend().smsCode(mobile),
                "password", UtilsApply.md5("pass1234"), "province", "北京市", "city", "北京市", "area", "东城区", "address", "和平里1号");
        // signIn makes this customer the current one, so the screens opened afterwards act for it.
        return signIn(mobile, name);
    }

    private static List<String> screen(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    /**
     * Substring match over every text on the screen, so part of a text, such as a price figure, is
     * enough.
     */
    private static boolean shows(Activity a, String text) {
        for (String t : screen(a)) if (t.contains(text)) return true;
        return false;
    }

    /** Waits until the screen shows all the texts; a timeout names what it shows instead. */
    private static void see(Activity a, String... t) throws Exception {
        try {
            // All texts must show at the same poll; one that showed earlier and then went away
            // does not count.
            waitFor(() -> {
                for (String x : t) if (!shows(a, x)) return false;
                return true;
            });
        } catch (AssertionError e) {
            // The timeout's own error is replaced by one that lists the screen's texts and the
            // latest toast, which is what a failing run needs to read.
            throw new AssertionError(a.getClass().getSimpleName() + " shows " + screen(a) + ", toast " + toast());
        }
    }

    /** The shown dialog that holds a view with the given id. */
    private static Dialog dialogWith(int id) {
        // getShownDialogs can still list dialogs that were dismissed, so isShowing is checked; the
        // first match in list order is returned.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && d.findViewById(id) != null) return d;
        throw new AssertionError("no dialog");
    }

    private MainActivity main() {
        return start(MainActivity.class, new Intent());
    }

    /** Starts the screen of class c that the given one opened (passing over permission screens). */
    private <T extends Activity> T open(Activity from, Class<T> c) throws Exception {
        // A one-element array lets the polling lambda keep the intent it read.
        final Intent[] i = new Intent[1];
        // Every poll takes the next started intent off the queue. Intents for other screens, such
        // as permission screens, are therefore thrown away until one names class c.
        waitFor(() -> (i[0] = Shadows.shadowOf(from).getNextStartedActivity()) != null
                && c.getName().equals(i[0].getComponent().getClassName()));
        // The new screen is built from that very intent, so it gets whatever extras the opening
        // screen put in.
        return start(c, i[0]);
    }

    private static void tapRow(AdapterView<?> list, int i) {
        // Idling first lets the list lay out its children. getChildAt(i) counts visible children,
        // so i equals the adapter position only while the list is scrolled to its top.
        ShadowLooper.idleMainLooper();
        list.performItemClick(list.getChildAt(i), i, 0);
        // Idling again runs the work that the item listener posted.
        ShadowLooper.idleMainLooper();
    }

    /** Goes n days on in the time picker, one day (and one reply) at a time. */
    private static void laterDays(Activity time, int n) throws Exception {
        for (int k = 0; k < n; k++) {
            // Each arrow tap moves the picker one day on and asks for that day's slots.
            click(time, R.id.rl_arrow_right);
            // Waiting after each tap means that when the loop ends, the grid holds the slots of
            // day n and not those of an earlier day whose reply came late.
            settle();
        }
    }

    /** Taps the slot at position i of the morning grid once the slots have come. */
    private static void pickSlot(Activity time, int i) throws Exception {
        AdapterView<?> am = time.findViewById(R.id.gv_am);
        // The grid must be shown and hold more than i cells: slot index 2 needs at least three.
        waitFor(() -> am.getVisibility() == View.VISIBLE && am.getChildCount() > i);
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);   // a frame: the grid lays out the last reply
        am.getChildAt(i).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Taps the shown view whose text is exactly t (buttons drawn inside list rows). */
    private static void tapText(Activity a, String t) throws Exception {
        final View[] v = new View[1];
        // Unlike shows, the text has to match exactly and the view must be visible; the first
        // match in depth-first order is tapped.
        waitFor(() -> (v[0] = find(a.getWindow().getDecorView(), t)) != null);
        v[0].performClick();
        ShadowLooper.idleMainLooper();
    }

    private static View find(View v, String t) {
        // A view that is not VISIBLE ends the search for its whole subtree, so texts inside a GONE
        // or INVISIBLE layout are never found.
        if (v.getVisibility() != View.VISIBLE) return null;
        // Only TextViews and their subclasses, such as buttons, can match.
        if (v instanceof TextView && t.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), t);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** The view with the given id in the same list row as the text t. */
    private static View inRow(Activity a, String t, int id) {
        // The text must be on screen, or find yields null. From its view the walk goes up to the
        // first ancestor that holds the id, so in a list the button of the row showing t is taken,
        // not one from another row.
        View v = find(a.getWindow().getDecorView(), t);
        while (v.findViewById(id) == null) v = (View) v.getParent();
        return v.findViewById(id);
    }

    /** Taps the list row that shows the text t. */
    private static void tapRow(Activity a, String t) {
        // The walk stops at the view whose parent is the RecyclerView, which is the row's root,
        // and clicks that; the text must be shown.
        View v = find(a.getWindow().getDecorView(), t);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static JsonObject data(String envelope) {
        // Unwraps the data object of a backend JSON envelope; if the envelope has no data member,
        // the result is null.
        return new JsonParser().parse(envelope).getAsJsonObject().getAsJsonObject("data");
    }

    /** An appointment booked on the backend (setup only): doctor, days from today, slot index. */
    private static String book(String parentId, String doctorId, int days, int slot) throws Exception {
        // Days are added in milliseconds as a long: 30 days is 2,592,000,000 ms, more than an int
        // holds, which is why the literal ends in L. The backend takes yyyy/MM/dd dates. timeSlot
        // is one more than the slot's index in the picker grid: timeSlot 1 is the 08:00-09:00 cell
        // at index 0, as the full-slot test shows.
        String day = new SimpleDateFormat("yyyy/MM/dd").format(new Date(System.currentTimeMillis() + days * 86400000L));
        return data(post("v1/appointment/create", "parentId", parentId, "subId", parentId, "doctorId", doctorId, "serverDate", day,
                "timeSlot", String.valueOf(slot), "descriptions", "复查", "step", "2")).get("number").getAsString();
    }

    /** Waits until the app's requests have come back, for replies that show nothing. */
    private static void settle() throws Exception {
        waitFor(() -> loaded());
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    // ------------------------------------------------------------------ jobs

    @Test
    public void bookHomeConsultationAndPayWithCouponAndPoints() throws Exception {
        // Home-visit flow: the address stored at registration fills the condition screen, and the
        // price comes down step by step before paying.
        user("13700100001", "上门甲");
        MainActivity home = main();
        click(home, R.id.lay_door);
        Activity_Condition_Description desc = open(home, Activity_Condition_Description.class);
        // The prefilled address is province, city, area and address joined with no separator.
        assertTrue(shows(desc, "北京市北京市东城区和平里1号"));
        ((EditText) desc.findViewById(R.id.editText)).setText("胃胀两周");
        click(desc, R.id.tv_submit);
        Activity_Make_Appointment make = open(desc, Activity_Make_Appointment.class);
        AdapterView<?> levels = make.findViewById(R.id.lv_config);
        // The level list is polled until all five rows are there, and only then is row 1 tapped.
        waitFor(() -> levels.getChildCount() == 5);
        levels.getChildAt(1).performClick();            // 主任医师 200
        click(make, R.id.tv_time);
        Activity_TimeOfAppointment time = open(make, Activity_TimeOfAppointment.class);
        pickSlot(time, 1);
        // The make-appointment screen stays alive while the time picker runs and shows the chosen
        // slot once the picker hands it back; grid index 1 is 09:00-10:00.
        waitFor(() -> ((TextView) make.findViewById(R.id.tv_time)).getText().toString().contains("09:00-10:00"));
        click(make, R.id.tv_submit);
        Activity_ConfirmOrder confirm = open(make, Activity_ConfirmOrder.class);
        // The starting price is 200.00. The points toggle takes off 1.00 and the coupon 20.00, so
        // 200 − 1 − 20 = 179.00 is what the order details must show.
        waitFor(() -> shows(confirm, "¥ 200.00"));
        click(confirm, R.id.img_integral);             // 100 points = 1.00
        assertTrue(shows(confirm, "¥ 199.00"));
        settle();                                      // the coupon list comes after the order
        click(confirm, R.id.rl_youhuiquan);
        // The coupon dialog is taken as the latest shown dialog, so no other dialog may open
        // between the click and this line.
        Dialog coupons = ShadowDialog.getLatestDialog();
        AdapterView<?> list = coupons.findViewById(R.id.gird_coupon);
        tapRow(list, 0);                               // 满100减20
        coupons.findViewById(R.id.txt_confirm).performClick();
        assertTrue(shows(confirm, "¥ 179.00"));
        click(confirm, R.id.tv_pay);
        // The payment dialog needs a method picked before its confirm button is tapped.
        Dialog pay = ShadowDialog.getLatestDialog();
        pay.findViewById(R.id.rl_btn_pay_wx).performClick();
        pay.findViewById(R.id.txt_pay_confirm).performClick();
        Activity_Order_Details details = open(confirm, Activity_Order_Details.class);
        see(details, "待支付", "179.00");
        // Payment is recorded on the backend only; the open details screen keeps the state it
        // already loaded.
        backend().setPaid(details.getIntent().getStringExtra("number"));
        // A second details screen, built from the same intent with its number extra, loads the
        // paid state afresh.
        Activity_Order_Details paid = start(Activity_Order_Details.class, details.getIntent());
        see(paid, "待接单", "179.00");
    }

    @Test
    public void homeListsArticlesAndOpensOne() throws Exception {
        user("13700100002", "首页甲");
        MainActivity home = main();
        // All three article titles must be on the home page before a row is tapped, so that the
        // list is filled.
        waitFor(() -> shows(home, "春季养肝正当时") && shows(home, "上门问诊服务指南") && shows(home, "专业中医上门服务"));
        // Row 1 is the second article. The article screen must show its title and not the first
        // one's, so the tapped position, not row 0, decides what opens.
        tapRow(home.findViewById(R.id.list_article), 1);
        Activity_ActicleView article = open(home, Activity_ActicleView.class);
        waitFor(() -> shows(article, "上门问诊服务指南") && shows(article, "服务中心"));
        assertFalse(shows(article, "春季养肝正当时"));
    }

    @Test
    public void searchDoctorsByCityDepartmentAndKeywordKeepsHistory() throws Exception {
        // No default city is stored for this customer, so the search screen opens with the city
        // dialog.
        user("13700100003", "搜索甲");
        MainActivity home = main();
        click(home, R.id.lay_expert);
        SearchActivity search = open(home, SearchActivity.class);
        Dialog cities = dialogWith(R.id.gird_city);
        AdapterView<?> grid = cities.findViewById(R.id.gird_city);
        // The dialog's grid is ready once its adapter holds the three cities; index 0 is then
        // chosen.
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 3);
        tapRow(grid, 0);                               // 北京市
        cities.findViewById(R.id.txt_confirm).performClick();
        waitFor(() -> shows(search, "王明") && shows(search, "李华"));
        // This doctor belongs to another city, so the city filter must leave that doctor out.
        assertFalse(shows(search, "张强"));             // 上海市
        EditText box = search.findViewById(R.id.et_putin);
        box.setText("x");
        box.setText("");                               // the department grid comes back
        AdapterView<?> departments = search.findViewById(R.id.grid_department);
        // The department grid holds three entries, and index 2 keeps only the second doctor in the
        // list.
        waitFor(() -> departments.getAdapter() != null && departments.getAdapter().getCount() == 3);
        tapRow(departments, 2);                        // 中医妇科
        waitFor(() -> shows(search, "李华") && !shows(search, "王明"));
        box.setText("王");
        // The keyword is sent by the search editor action, after which only the doctor matching
        // the typed character is left.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> shows(search, "王明") && !shows(search, "李华"));
        // Opening a doctor's detail page is what puts that doctor in the search history; the
        // doctor who was only listed stays out of it.
        tapRow(search, "王明");
        open(search, Activity_Expert_Detail.class);
        // The home screen is still alive, so its search box can open the history screen.
        click(home, R.id.txt_search);
        Activity_SearchHistore history = open(home, Activity_SearchHistore.class);
        waitFor(() -> shows(history, "王明"));
        assertFalse(shows(history, "李华"));
    }

    @Test
    @Config(qualifiers = "h1000dp")
    public void doctorProfileReviewsAndFavourites() throws Exception {
        RegisterUserBean me = user("13700100004", "收藏甲");
        // One favourite is seeded on the backend before any screen opens, so the favourites list
        // holds two doctors once the detail page adds the first.
        post("v1/collectiondoctor/create", "doctorId", "doc3", "customerId", me._id);
        // With a default city stored, the search list shows without the city dialog having to be
        // answered first.
        DataShare.put("default_city", "北京市");
        MainActivity home = main();
        click(home, R.id.lay_expert);
        SearchActivity search = open(home, SearchActivity.class);
        see(search, "王明");
        tapRow(search, "王明");
        Activity_Expert_Detail detail = open(search, Activity_Expert_Detail.class);
        see(detail, "王明", "京华中医门诊部", "医生很耐心，调理效果不错。", "按时上门，服务周到。");
        assertFalse(shows(detail, "诊断细致。"));        // another doctor's review
        // The control on the detail page adds the doctor to the favourites; settle waits for that
        // request to come back.
        click(detail, R.id.rl_shouchang);
        settle();
        click(home, R.id.lay_my);
        click(home, R.id.lay_collection);
        Activity_Collection_Doctor favs = open(home, Activity_Collection_Doctor.class);
        waitFor(() -> shows(favs, "王明") && shows(favs, "张强"));
        ((EditText) favs.findViewById(R.id.edt_search)).setText("针灸");
        // The typed keyword matches only the seeded doctor's entry, so the list narrows to it.
        waitFor(() -> shows(favs, "张强") && !shows(favs, "王明"));
        click(detail, R.id.rl_shouchang);               // unfavourite
        settle();
        // A fresh favourites screen is opened because the earlier one loaded its list only once.
        click(home, R.id.lay_collection);
        Activity_Collection_Doctor again = open(home, Activity_Collection_Doctor.class);
        waitFor(() -> shows(again, "张强"));
        assertFalse(shows(again, "王明"));
    }

    @Test
    public void myDoctorsRebookFollowUpVisit() throws Exception {
        RegisterUserBean me = user("13700100005", "复诊甲");
        // Seeds a visit 30 days out at timeSlot 1. The list shows it as a yyyy-MM-dd date plus
        // 08:00-09:00, a different date form from the yyyy/MM/dd that the backend takes.
        book(me._id, "doc1", 30, 1);
        MainActivity home = main();
        settle();                                      // the home page stores the system texts the rows use
        click(home, R.id.lay_healthy);
        click(home, R.id.lay_doctor);
        Activity_Doctor_List doctors = open(home, Activity_Doctor_List.class);
        String day = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + 30 * 86400000L));
        see(doctors, "王明", "预约时间:" + day + " 08:00-09:00");
        // The rebooking button sits inside the list row, so it is tapped by its exact text.
        tapText(doctors, "再次预约");
        Activity_Condition_Description desc = open(doctors, Activity_Condition_Description.class);
        ((EditText) desc.findViewById(R.id.editText)).setText("失眠好转，复诊");
        click(desc, R.id.tv_submit);
        Activity_Doctor_Visit visit = open(desc, Activity_Doctor_Visit.class);
        // A rebooking skips the level choice: the visit screen already names the doctor and the
        // level.
        see(visit, "王明", "主任医师");
        click(visit, R.id.txt_select_time);
        Activity_TimeOfAppointment time = open(visit, Activity_TimeOfAppointment.class);
        pickSlot(time, 2);
        // Grid index 2 is 10:00-11:00. This screen writes it with spaces round the dash, while the
        // confirm screen writes it without them.
        waitFor(() -> shows(visit, "10:00 - 11:00"));
        click(visit, R.id.txt_next);
        Activity_ConfirmOrder confirm = open(visit, Activity_ConfirmOrder.class);
        waitFor(() -> shows(confirm, "复诊甲") && shows(confirm, "¥ 200.00") && shows(confirm, "10:00-11:00"));
    }

    @Test
    public void expertAppointmentFromSearch() throws Exception {
        user("13700100006", "专家甲");
        // A default city is stored, so the list loads at once without the city dialog.
        DataShare.put("default_city", "北京市");
        MainActivity home = main();
        click(home, R.id.lay_expert);
        SearchActivity search = open(home, SearchActivity.class);
        waitFor(() -> shows(search, "李华"));
        // The booking button sits in the doctor's row; inRow finds it from the row's text.
        inRow(search, "李华", R.id.tv_yuyue).performClick();
        Activity_Expert_Appointment expert = open(search, Activity_Expert_Appointment.class);
        // The expert screen shows the doctor and the clinic address before anything is typed.
        waitFor(() -> shows(expert, "李华") && shows(expert, "西单北大街2号"));
        ((EditText) expert.findViewById(R.id.editText)).setText("月经不调");
        click(expert, R.id.rl_timepick);
        Activity_TimeOfAppointment time = open(expert, Activity_TimeOfAppointment.class);
        // One day on and grid index 0 give 08:00-09:00 on the next day.
        laterDays(time, 1);
        pickSlot(time, 0);
        waitFor(() -> shows(expert, "08:00-09:00"));
        click(expert, R.id.tv_submit);
        Activity_ConfirmOrder confirm = open(expert, Activity_ConfirmOrder.class);
        // This doctor's visit costs 150.00.
        waitFor(() -> shows(confirm, "看诊医生") && shows(confirm, "李华") && shows(confirm, "¥ 150.00"));
        // Reaching the confirm screen has left a draft order in DataShare with its number set; the
        // back-key test below relies on such a draft.
        assertNotNull(DataShare.getSerializableObject(DownOrderBean.class).number);
    }

    @Test
    public void physiotherapySessionFromTheHomePage() throws Exception {
        RegisterUserBean me = user("13700100007", "理疗甲");
        // The booking with doc3 is 31 days out at timeSlot 4. A prescription is added to it and
        // the order is marked paid, and this is what the physiotherapy dialog lists as two session
        // kinds.
        backend().setPaid(backend().addPrescription(book(me._id, "doc3", 31, 4), 2));
        MainActivity home = main();
        click(home, R.id.lay_phy);
        // The dialog opens after a reply, so the poll waits for a dialog that holds list_phy.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.list_phy) != null);
        AdapterView<?> sessions = dialogWith(R.id.list_phy).findViewById(R.id.list_phy);
        assertEquals(2, sessions.getAdapter().getCount());
        tapRow(sessions, 1);                           // 推拿 ×3
        Activity_Expert_Physiotherapy phy = open(home, Activity_Expert_Physiotherapy.class);
        see(phy, "张强", "理疗甲");
        click(phy, R.id.rl_timepick);
        Activity_TimeOfAppointment time = open(phy, Activity_TimeOfAppointment.class);
        laterDays(time, 1);
        pickSlot(time, 0);
        see(phy, "08:00-09:00");
        click(phy, R.id.tv_submit);
        // Submitting the session closes the physiotherapy screen.
        waitFor(phy::isFinishing);
        // Reset clears the old dialog, so the next poll can only see the one opened by the second
        // tap.
        ShadowDialog.reset();
        click(home, R.id.lay_phy);
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        AdapterView<?> left = dialogWith(R.id.list_phy).findViewById(R.id.list_phy);
        // The chosen kind had 3 sessions and now shows 2 left.
        assertEquals("推拿( ×2 )", left.getAdapter().getItem(1));
        // No draft order is left behind: either none is stored or its number is null.
        assertTrue(DataShare.getSerializableObject(DownOrderBean.class) == null
                || DataShare.getSerializableObject(DownOrderBean.class).number == null);
    }

    @Test
    public void abandonDraftWithBackKeyCancelsTheOrder() throws Exception {
        RegisterUserBean me = user("13700100008", "放弃甲");
        // The expert screen is opened straight from the doctor id doc2, with no search first.
        Activity_Expert_Appointment expert = start(Activity_Expert_Appointment.class, new Intent().putExtra("id", "doc2"));
        see(expert, "李华");
        click(expert, R.id.rl_timepick);
        Activity_TimeOfAppointment time = open(expert, Activity_TimeOfAppointment.class);
        // Three days on, grid index 2 gives 10:00-11:00.
        laterDays(time, 3);
        pickSlot(time, 2);
        see(expert, "10:00-11:00");
        click(expert, R.id.tv_submit);
        open(expert, Activity_ConfirmOrder.class);     // the user comes back from paying
        // The draft's number is read while the draft still exists, so it can be checked on the
        // backend after abandoning.
        String number = DataShare.getSerializableObject(DownOrderBean.class).number;
        // Back on the expert screen, not on the confirm screen, raises the question dialog that
        // holds txt_call and txt_cancel.
        expert.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Dialog ask = dialogWith(R.id.txt_call);
        ask.findViewById(R.id.txt_cancel).performClick();  // 放弃
        waitFor(expert::isFinishing);
        // Choosing to abandon cancels the order on the backend and removes the local draft.
        assertEquals("已取消", data(post("v1/appointment/detail", "number", number)).get("stateName").getAsString());
        assertTrue(DataShare.getSerializableObject(DownOrderBean.class) == null);
    }

    @Test
    public void abandonDraftAtAppStart() throws Exception {
        RegisterUserBean me = user("13700100009", "放弃乙");
        String number = book(me._id, "doc2", 32, 5);
        // A draft naming a booked order is planted and the first-start mark is set, so the
        // launcher takes the splash path and meets the draft.
        DownOrderBean draft = new DownOrderBean();
        draft.number = number;                         // an order left unpaid the last time
        DataShare.saveSerializableObject(draft);
        DataShare.put(DefShareKey.FRIST_START, "1");
        Activity_Start start = start(Activity_Start.class, new Intent(Intent.ACTION_MAIN));
        // 2100 ms is past the splash delay, the point at which the launcher would otherwise open
        // the home screen.
        ShadowLooper.idleMainLooper(2100, TimeUnit.MILLISECONDS);
        Dialog ask = dialogWith(R.id.txt_call);
        assertFalse(start.isFinishing());              // the question stays until answered
        ask.findViewById(R.id.txt_cancel).performClick();  // 放弃
        // The draft is removed asynchronously, so its removal is polled for.
        waitFor(() -> DataShare.getSerializableObject(DownOrderBean.class) == null);
        assertEquals("已取消", data(post("v1/appointment/detail", "number", number)).get("stateName").getAsString());
        // After the answer, the launcher still starts the home screen.
        assertEquals(MainActivity.class.getName(), Shadows.shadowOf(start).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rebookFromACancelledOrder() throws Exception {
        RegisterUserBean me = user("13700100010", "再约甲");
        // The order is cancelled on the backend before the order list is opened.
        String number = book(me._id, "doc2", 33, 6);
        post("v1/appointment/cancel", "number", number, "parentId", me._id);
        MainActivity home = main();
        click(home, R.id.lay_order);
        see(home, "李华");
        // The cancelled order's row offers a rebooking button, tapped by its exact text.
        tapText(home, "再次预约");
        Activity_Expert_Appointment expert = open(home, Activity_Expert_Appointment.class);
        // The new expert screen is filled from the old order: doctor, clinic address and patient.
        see(expert, "李华", "西单北大街2号", "再约甲");
    }

    // ------------------------------------------------------------------ rules and error paths

    @Test
    public void bookingNeedsAnAddressAndATimeAndSkipsAFullSlot() throws Exception {
        // Another customer books doc2 four days out at timeSlot 1, which the picker shows as grid
        // index 0, 08:00-09:00.
        RegisterUserBean other = user("13700100011", "别人");
        book(other._id, "doc2", 4, 1);                 // takes 08:00-09:00 in four days
        // signIn switches the current customer to one with no address.
        signIn("13700100012", "无址甲");                // registered without an address
        MainActivity home = main();
        click(home, R.id.lay_door);
        Activity_Condition_Description desc = open(home, Activity_Condition_Description.class);
        // Submitting with no visit address stops with a toast and keeps the screen open.
        click(desc, R.id.tv_submit);
        assertEquals("请输入看诊地址", toast());
        assertFalse(desc.isFinishing());
        Activity_Expert_Appointment expert = start(Activity_Expert_Appointment.class, new Intent().putExtra("id", "doc2"));
        see(expert, "李华");
        // Submitting with no time chosen is refused in the same way.
        click(expert, R.id.tv_submit);
        assertEquals("请选择预约时间", toast());
        click(expert, R.id.rl_timepick);
        Activity_TimeOfAppointment time = open(expert, Activity_TimeOfAppointment.class);
        // On the day of the other booking, grid index 0 is full: the picker shows a toast and
        // stays open, while index 1 is accepted.
        laterDays(time, 4);
        pickSlot(time, 0);
        assertEquals("该时间段已约满,请重新选择上门时间", toast());
        assertFalse(time.isFinishing());
        pickSlot(time, 1);
        see(expert, "09:00-10:00");
    }

    @Test
    public void patientPickedForOneBookingGoesOnlyToIt() throws Exception {
        RegisterUserBean me = user("13700100013", "本人甲");
        // A family member in another city is added for this customer on the backend.
        post("v1/customer-relationship/add", "parentId", me._id, "name", "家人乙", "sex", "2",
                "province", "上海市", "city", "上海市", "area", "黄浦区", "address", "外滩5号");
        Activity_Expert_Appointment expert = start(Activity_Expert_Appointment.class, new Intent().putExtra("id", "doc2"));
        // This expert screen is opened first and shows the account holder as the patient.
        see(expert, "李华", "本人甲");
        MainActivity home = main();
        click(home, R.id.lay_door);
        Activity_Condition_Description desc = open(home, Activity_Condition_Description.class);
        click(desc, R.id.lay_customer);
        Activity_Patient_List patients = open(desc, Activity_Patient_List.class);
        see(patients, "家人乙");
        // Picking the member on the patient list sets both the patient and the address of the door
        // consultation.
        inRow(patients, "家人乙", R.id.llContent).performClick();
        see(desc, "家人乙", "上海市上海市黄浦区外滩5号");
        // The pick stays with the booking it was made for: the expert screen opened earlier still
        // names the account holder.
        assertTrue(shows(expert, "本人甲"));
        assertFalse(shows(expert, "家人乙"));
        String number = book(me._id, "doc1", 35, 3);   // a paid order: its patient can still change
        backend().setPaid(number);
        MainActivity orders = main();
        click(orders, R.id.lay_order);
        // The paid order's row offers the condition update, which opens with the account holder as
        // the patient.
        tapText(orders, "病情更新");
        Activity_Order_Condition_Description update = open(orders, Activity_Order_Condition_Description.class);
        see(update, "本人甲");
        click(update, R.id.rl_jiuzhenren);
        Activity_Patient_List again = open(update, Activity_Patient_List.class);
        see(again, "家人乙");
        inRow(again, "家人乙", R.id.llContent).performClick();
        see(update, "家人乙");
        click(update, R.id.tv_submit);
        // The change reaches the backend asynchronously, so the order's customerName is polled
        // until it names the member.
        waitFor(() -> "家人乙".equals(data(post("v1/appointment/detail", "number", number)).get("customerName").getAsString()));
    }

    @Test
    public void discountCouponAndPointsMakeThePrice() throws Exception {
        RegisterUserBean me = user("13700100015", "折扣甲");
        // An empty draft with no number is stored before the order is made.
        DataShare.saveSerializableObject(new DownOrderBean());
        String day = new SimpleDateFormat("yyyy/MM/dd").format(new Date(System.currentTimeMillis() + 34 * 86400000L));
        // The order is made by doctor level 3 rather than by doctor id; that level costs 150.00.
        String number = data(post("v1/appointment/create", "parentId", me._id, "subId", me._id, "doctorLevel", "3",
                "serverDate", day, "timeSlot", "7", "descriptions", "咳嗽", "step", "2")).get("number").getAsString();
        Activity_ConfirmOrder confirm = start(Activity_ConfirmOrder.class, new Intent()
                .putExtra("id", number).putExtra("type", "1").putExtra("index", "0"));
        // Two coupons are shown as usable for this order.
        see(confirm, "¥ 150.00", "共2张可用");
        settle();                                      // the coupon list comes after the order
        click(confirm, R.id.rl_youhuiquan);
        Dialog coupons = dialogWith(R.id.gird_coupon);
        // Coupon row 1 is the 10% off one: 150 × 0.9 = 135, a saving of 15.00.
        tapRow(coupons.findViewById(R.id.gird_coupon), 1);   // 上门问诊9折
        coupons.findViewById(R.id.txt_confirm).performClick();
        see(confirm, "优惠15.00元", "¥ 135.00");
        // Points take a further 1.00 (134.00), and a second tap undoes them, so the points control
        // works as an on/off switch.
        click(confirm, R.id.img_integral);
        see(confirm, "¥ 134.00");
        click(confirm, R.id.img_integral);
        see(confirm, "¥ 135.00");
        click(confirm, R.id.tv_pay);
        Dialog pay = dialogWith(R.id.txt_pay_confirm);
        // Paying by balance leads to the same details screen, with the discounted 135.00 still
        // due.
        pay.findViewById(R.id.rl_btn_pay_money).performClick();
        pay.findViewById(R.id.txt_pay_confirm).performClick();
        Activity_Order_Details details = open(confirm, Activity_Order_Details.class);
        see(details, "待支付", "135.00");
    }

    @Test
    public void aDraftLeftByAnotherOrderIsNotShown() throws Exception {
        RegisterUserBean me = user("13700100017", "草稿甲");
        DownOrderBean draft = new DownOrderBean();
        // The stored draft belongs to another order and carries its own 99.00 price, points flag
        // and 20.00 coupon.
        draft.number = book(me._id, "doc2", 36, 2);    // an order left unpaid with points and a coupon
        draft.price = "99.00";
        draft.is_integral = 1;
        draft.couponmoney = "20.00";
        DataShare.saveSerializableObject(draft);
        // A second order with doc1 is the one opened on the confirm screen.
        String number = book(me._id, "doc1", 37, 2);
        Activity_ConfirmOrder confirm = start(Activity_ConfirmOrder.class, new Intent()
                .putExtra("id", number).putExtra("type", "1").putExtra("index", "0"));
        // The confirm screen shows this order's own 200.00 and never the draft's 99.00.
        see(confirm, "¥ 200.00", "共2张可用");
        assertFalse(shows(confirm, "99.00"));
        // Points then take off only 1.00, so the draft's coupon is not carried over.
        click(confirm, R.id.img_integral);
        see(confirm, "¥ 199.00");
    }

    @Test
    public void emptiedDefaultCityAsksForTheCityAgain() throws Exception {
        user("13700100016", "城市甲");
        DataShare.put("default_city", "");             // what logging out leaves
        MainActivity home = main();
        click(home, R.id.lay_expert);
        SearchActivity search = open(home, SearchActivity.class);
        // The city dialog appears again with its three cities, as if no city had ever been chosen.
        AdapterView<?> grid = dialogWith(R.id.gird_city).findViewById(R.id.gird_city);
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 3);
    }
}
