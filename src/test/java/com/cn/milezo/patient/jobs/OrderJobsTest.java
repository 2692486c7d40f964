/*
 * Robolectric end-to-end tests of orders, invoices, prescriptions, after-sale and consultation
 * screens, run on a 400dp by 2400dp screen so long lists lay out more rows. Each test calls
 * backend(), signs in and seeds appointments, prescriptions, family members or addresses with
 * posts. It then builds screens through start() or picks up the ones the app opened through
 * opened(), taps by id or by shown text, and waits for texts, toasts or server state read back
 * through the detail endpoints. Every activity built here is kept in the static controllers map,
 * and destroyScreens() tears all of them down after each test; slot is also static and keeps
 * rising across tests.
 */
package com.cn.milezo.patient.jobs;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.cn.milezo.patient.Activity_CollectGood_Add;
import com.cn.milezo.patient.Activity_ConfirmOrderDrugs;
import com.cn.milezo.patient.Activity_ConfirmOrderPhysiotherapy;
import com.cn.milezo.patient.Activity_Doctor_Evaluate;
import com.cn.milezo.patient.Activity_Drug_Details;
import com.cn.milezo.patient.Activity_Drugs_Problem_Commit;
import com.cn.milezo.patient.Activity_Drugs_Problem_Details;
import com.cn.milezo.patient.Activity_Condition_Description;
import com.cn.milezo.patient.Activity_Expert_Appointment;
import com.cn.milezo.patient.Activity_Invoice;
import com.cn.milezo.patient.Activity_Invoice_Details;
import com.cn.milezo.patient.Activity_Kefu_Detail;
import com.cn.milezo.patient.Activity_Medicinal_Detail;
import com.cn.milezo.patient.Activity_Medicinal_Eval;
import com.cn.milezo.patient.Activity_Order_Condition_Description;
import com.cn.milezo.patient.Activity_Order_Details;
import com.cn.milezo.patient.Activity_Search_Order;
import com.cn.milezo.patient.Activity_Wuliu;
import com.cn.milezo.patient.MainActivity;
import com.cn.milezo.patient.My_Order;
import com.cn.milezo.patient.R;
import com.cn.milezo.patient.bean.MapCityBean;
import com.cn.milezo.patient.bean.RegisterUserBean;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorsalix.apollo.core.Apollo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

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

/** Orders, invoices, prescriptions and after-sale, through the app's own screens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class OrderJobsTest {

    /**
     * Never reset, so every booking made by this class in one run gets its own day and time slot.
     */
    private static int slot = 0;

    /** A door appointment with doctor doc1 booked on the backend for the given person; returns its number. */
    private static String book(String parentId, String subId) throws Exception {
        // k gives a day 2 + k/7 days ahead and time slot 1 + k%7: k=0 is slot 1 two days ahead,
        // k=6 is slot 7 on the same day, k=7 is slot 1 on the third day, so a day's seven slots
        // are used before moving on.
        int k = slot++;
        String day = new SimpleDateFormat("yyyy/MM/dd").format(new Date(System.currentTimeMillis() + (2 + k / 7) * 86400000L));
        String r = post("v1/appointment/create", "parentId", parentId, "subId", subId, "doctorId", "doc1", "serverDate", day,
                "timeSlot", String.valueOf(1 + k % 7), "descriptions", "头痛三天", "step", "2");
        return data(r).get("number").getAsString();
    }

    private static JsonObject data(String envelope) {
        // Parses the JSON answer and returns its "data" object; throws if the answer is not an
        // object with one.
        return new JsonParser().parse(envelope).getAsJsonObject().getAsJsonObject("data");
    }

    private static String member(String parentId, String name) throws Exception {
        // Adds the member, then searches page 1 of the member list for that exact name and returns
        // its subId; an AssertionError is thrown if it is not there.
        post("v1/customer-relationship/add", "parentId", parentId, "name", name, "sex", "2");
        for (com.google.gson.JsonElement e : data(post("v1/customer-relationship/index", "parentId", parentId, "type", "2", "page", "1")).getAsJsonArray("data")) {
            if (name.equals(e.getAsJsonObject().get("name").getAsString())) return e.getAsJsonObject().get("subId").getAsString();
        }
        throw new AssertionError("no member " + name);
    }

    private static void address(String parentId) throws Exception {
        // The fixed street 建国路1号 is what the medicine payment screens are later expected to show
        // as the shipping address.
        post("v1/shipping-address/create", "parent_id", parentId, "name", "收件人", "sex", "1", "mobile", "13811112222",
                "province", "北京市", "city", "北京市", "area", "朝阳区", "address", "建国路1号", "house_number", "101");
    }

    /** A prescription (1 herbal medicine, 2 physiotherapy) for a new appointment of this customer; returns its number. */
    private static String prescription(String parentId, int type) throws Exception {
        // Books a new appointment for the customer himself and attaches a prescription of the
        // given type to it.
        return backend().addPrescription(book(parentId, parentId), type);
    }

    private static JsonObject presc(String number) throws Exception {
        return data(post("v1/prescription/detail", "id", number));
    }

    private static JsonObject appt(String number) throws Exception {
        return data(post("v1/appointment/detail", "number", number));
    }

    /** The date and time of the appointment a prescription was written at. */
    private static String visitTime(String prescription) throws Exception {
        // Follows the prescription's appointmentNumber to its appointment and returns that
        // appointment's serverDate.
        return appt(presc(prescription).get("appointmentNumber").getAsString()).get("serverDate").getAsString();
    }

    private static JsonObject invoice(String number) throws Exception {
        return data(post("v1/invoice/detail", "number", number));
    }

    private static List<String> screen(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    private static boolean shows(Activity a, String text) {
        // Matches parts of texts, so see() passes when a wanted text is contained in a longer
        // shown text.
        for (String t : screen(a)) if (t.contains(text)) return true;
        return false;
    }

    /** Waits until the screen shows every one of the texts (as parts of its shown texts). */
    private static void see(Activity a, String... wanted) throws Exception {
        try {
            waitFor(() -> {
                for (String w : wanted) if (!shows(a, w)) return false;
                return true;
            });
        } catch (AssertionError e) {
            // Replaces the timeout error with one listing everything on the screen.
            throw new AssertionError("screen shows " + screen(a));
        }
    }

    private static TextView withText(View root, String text) {
        // Invisible subtrees are skipped, so hidden views with the same text are never returned;
        // the match is exact and depth-first.
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView t = withText(((ViewGroup) root).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** Taps the first shown text view with exactly this text on the screen. */
    private static void tap(Activity a, String text) throws Exception {
        // see() waits until the text is shown, then the exact-match view is clicked and queued
        // main-thread work is run so the click's handlers take effect.
        see(a, text);
        withText(a.getWindow().getDecorView(), text).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }

    private static View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** Taps the view with this id in the latest dialog. */
    private static void tapDialog(int id) {
        // Fails with the dialog's texts when the id is absent.
        View v = dialog().findViewById(id);
        assertNotNull("dialog has no such view: " + texts(dialog()), v);
        v.performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }

    /** Taps the text view with exactly this text in the latest dialog. */
    private static void tapDialog(String text) {
        TextView t = withText(dialog(), text);
        assertNotNull("dialog has no " + text + ": " + texts(dialog()), t);
        t.performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }

    private static void pick(AdapterView<?> list, int position) {
        // Asks the adapter for a fresh row view rather than a laid-out child, so positions that
        // are not on screen can be clicked as well.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, 0);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }

    /** Starts the screen of this class that the app opened last (skipping others it opened before). */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> T opened(Class<T> c) throws Exception {
        final Intent[] found = new Intent[1];
        // Drains the whole started-activity queue on each poll, keeping the last intent for class
        // c and discarding the others; it polls until one is found.
        waitFor(() -> {
            Intent i;
            while ((i = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(c.getName())) found[0] = i;
            }
            return found[0] != null;
        });
        // Built with the found intent so its extras reach the screen, and recorded for teardown.
        org.robolectric.android.controller.ActivityController<T> controller = Robolectric.buildActivity(c, found[0]).setup();
        controllers.put(controller.get(), controller);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        return controller.get();
    }

    /**
     * Every screen built by start() or opened(), keyed by instance, so destroyScreens() and
     * destroy() can reach its controller.
     */
    private static final java.util.Map<Activity, org.robolectric.android.controller.ActivityController<?>> controllers = new java.util.HashMap<>();

    /** Starts a screen directly (as a push message or a screen outside these jobs would). */
    private static <T extends Activity> T start(Class<T> c, Intent intent) {
        // setup() takes the screen through create, start and resume; the looper is then idled so
        // posted work runs.
        org.robolectric.android.controller.ActivityController<T> controller = Robolectric.buildActivity(c, intent).setup();
        controllers.put(controller.get(), controller);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        return controller.get();
    }

    /** Screens stay bound to the app's static event bus until destroyed, and would answer the next test's events. */
    @After
    public void destroyScreens() throws Exception {
        waitFor(() -> loaded());                       // no answer of this test lands in the next one's start
        // Each controller is taken through pause, stop and destroy; a RuntimeException from one
        // whose screen is already gone is ignored so the rest still get destroyed.
        for (org.robolectric.android.controller.ActivityController<?> c : controllers.values()) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished and destroyed by the app
            }
        }
        // Cleared so the next test starts with an empty map.
        controllers.clear();
    }

    /** Ends a screen that finished itself (Robolectric leaves it alive, still bound to the event bus). */
    private static void destroy(Activity a) {
        // The screen must have been built through start() or opened(); otherwise remove returns
        // null and this throws.
        controllers.remove(a).pause().stop().destroy();
    }

    private static void toast(String text) throws Exception {
        try {
            waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        } catch (AssertionError e) {
            // Replaces the timeout with the toast actually shown last.
            throw new AssertionError("latest toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    private static MainActivity main() {
        // A new MainActivity on each call, registered for teardown.
        return start(MainActivity.class, new Intent());
    }

    /** The Orders tab on its prescription sub-tab. */
    private static MainActivity prescriptionOrders() throws Exception {
        MainActivity home = main();
        click(home, R.id.lay_order);
        ((ViewGroup) home.findViewById(R.id.stv_tabs)).getChildAt(1).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        return home;
    }

    // ------------------------------------------------------------------ jobs

    @Test
    public void ordersTabListsAppointmentsAndFiltersByStatusPatientAndDate() throws Exception {
        backend();
        RegisterUserBean me = signIn("13900110001", "列表甲");
        String sub = member(me._id, "列表乙");
        // Three appointments: the customer's own unpaid one, a paid one for the member, and a paid
        // one for the member with doc2 today in slot 7, so the date filter has a match for today.
        book(me._id, me._id);
        backend().setPaid(book(me._id, sub));
        String today = new SimpleDateFormat("yyyy/MM/dd").format(new Date());
        backend().setPaid(data(post("v1/appointment/create", "parentId", me._id, "subId", sub, "doctorId", "doc2", "serverDate", today,
                "timeSlot", "7", "descriptions", "今天看诊", "step", "2")).get("number").getAsString());
        MainActivity home = main();
        click(home, R.id.lay_order);
        // The unpaid and the paid appointments show as 待支付 and 待接单.
        see(home, "列表甲", "列表乙", "待支付 >", "待接单 >");
        // existing note aside, the filter dialogs read their choices from the loaded list, so
        // loading must finish before they are opened.
        waitFor(() -> loaded());                                      // the filters' choices come with the list
        click(home, R.id.txt_tag_status);
        pick((GridView) dialog().findViewById(R.id.gird_status), 1);   // 待支付
        // Filtering to unpaid removes both of the member's paid rows and leaves the customer's
        // own.
        waitFor(() -> !shows(home, "列表乙"));
        assertTrue(shows(home, "列表甲"));
        assertEquals("待支付", ((TextView) home.findViewById(R.id.txt_tag_status)).getText().toString());
        click(home, R.id.txt_tag_status);
        pick((GridView) dialog().findViewById(R.id.gird_status), 0);   // 全部
        see(home, "列表乙");
        click(home, R.id.txt_tag_customer);
        pick((GridView) dialog().findViewById(R.id.gird_status), 2);   // 全部, 列表甲, 列表乙
        // Filtering to the member leaves its two appointments, one with each doctor.
        waitFor(() -> !shows(home, "列表甲"));
        see(home, "王明", "李华");
        click(home, R.id.txt_tag_time);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && withText(dialog(), "清空") != null);
        // Confirming the date dialog without changing it picks today, which keeps only the doc2
        // appointment booked for today.
        tapDialog("确定");                                            // today
        waitFor(() -> !shows(home, "王明"));
        // The row shows the date with dashes, while the filter label keeps the slashes of the
        // format used to book it.
        see(home, "李华", today.replace('/', '-'));
        assertEquals(today, ((TextView) home.findViewById(R.id.txt_tag_time)).getText().toString());
        click(home, R.id.txt_tag_time);
        waitFor(() -> withText(dialog(), "清空") != null);
        // Clearing the date brings back both of the member's appointments.
        tapDialog("清空");
        see(home, "王明", "李华");
    }

    @Test
    public void myOrdersShortcutOpensToPayTab() throws Exception {
        backend();
        RegisterUserBean me = signIn("13900110002", "我的甲");
        book(me._id, me._id);
        backend().setPaid(book(me._id, me._id));
        String refund = book(me._id, me._id);
        backend().setPaid(refund);
        // Paid then cancelled, so it is expected under the after-sale tab as 退款中.
        post("v1/appointment/cancel", "number", refund, "parentId", me._id);
        MainActivity home = main();
        click(home, R.id.lay_my);
        // The My tab's pay shortcut opens My_Order on its unpaid tab, which lists the unpaid
        // booking but not the paid one.
        click(home, R.id.fly_pay);
        Activity orders = opened(My_Order.class);
        see(orders, "待支付 >");
        assertFalse(shows(orders, "待接单 >"));
        ((ViewGroup) orders.findViewById(R.id.stv_tabs)).getChildAt(4).performClick();   // 售后/退款
        see(orders, "退款中 >");
    }

    @Test
    public void searchOrdersKeepsHistory() throws Exception {
        backend();
        RegisterUserBean me = signIn("13900110003", "搜索甲");
        String sub = member(me._id, "搜索乙");
        book(me._id, me._id);
        book(me._id, sub);
        MainActivity home = main();
        click(home, R.id.lay_order);
        click(home, R.id.lay_text);
        Activity search = opened(Activity_Search_Order.class);
        EditText box = search.findViewById(R.id.tv_text);
        box.setText("搜索乙");
        // The IME search action runs the search on the typed keyword.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        see(search, "搜索乙");
        assertFalse(shows(search, "搜索甲"));
        // A new search screen shows the earlier keyword, so search history outlives the screen.
        Activity again = start(Activity_Search_Order.class, new Intent());
        assertTrue(shows(again, "搜索乙"));
    }

    @Test
    public void orderDetailsThenCancel() throws Exception {
        backend();
        RegisterUserBean me = signIn("13900110004", "详情甲");
        String number = book(me._id, me._id);
        MainActivity home = main();
        click(home, R.id.lay_order);
        tap(home, "待支付 >");
        Activity details = opened(Activity_Order_Details.class);
        see(details, "详情甲", "¥ 200.00", "待支付", number, appt(number).get("serverDate").getAsString());
        // No invoice was asked for, so the invoice phone row is absent.
        assertFalse(shows(details, "收票人手机"));
        tap(details, "取消订单");
        tapDialog(R.id.tv_submit);
        see(details, "已取消");
        // The server state after a cancel of an unpaid appointment is expected to be 3.
        assertEquals(3, appt(number).get("state").getAsInt());
        tap(details, "再次预约");                                  // one tap books again once the doctor has loaded
        opened(Activity_Condition_Description.class);
    }

    @Test
    public void rebookAnExpertFromSearchedOrders() throws Exception {
        backend();
        RegisterUserBean me = signIn("13900110040", "搜约甲");
        String day = new SimpleDateFormat("yyyy/MM/dd").format(new Date(System.currentTimeMillis() + 3 * 86400000L));
        // An appointment with doc2 rather than doc1; after cancelling it, 再次预约 opens
        // Activity_Expert_Appointment, while the doc1 order in orderDetailsThenCancel opens
        // Activity_Condition_Description.
        String number = data(post("v1/appointment/create", "parentId", me._id, "subId", me._id, "doctorId", "doc2", "serverDate", day,
                "timeSlot", "1", "descriptions", "头痛三天", "step", "2")).get("number").getAsString();
        post("v1/appointment/cancel", "number", number, "parentId", me._id);
        Activity search = start(Activity_Search_Order.class, new Intent());
        EditText box = search.findViewById(R.id.tv_text);
        box.setText("搜约甲");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        tap(search, "再次预约");
        see(opened(Activity_Expert_Appointment.class), "李华");
    }

    @Test
    public void invoiceInAllFourForms() throws Exception {
        backend();
        RegisterUserBean me = signIn("13900110005", "发票甲");
        String number = prescription(me._id, 1);
        MainActivity home = prescriptionOrders();
        tap(home, "支付订单");
        Activity_ConfirmOrderDrugs confirm = opened(Activity_ConfirmOrderDrugs.class);
        see(confirm, "京华中医药房");

        // First form: ordinary invoice for a person with an email; confirming asks for a final
        // check in a dialog, and 确认无误 closes the form and labels the order 普通发票.
        click(confirm, R.id.lay_invoice);
        Activity_Invoice form = opened(Activity_Invoice.class);
        waitFor(() -> loaded());
        click(form, R.id.txt_ordinary);
        click(form, R.id.txt_personal);
        ((EditText) form.findViewById(R.id.ed_person_mail)).setText("me@mail.example");
        click(form, R.id.txt_confirm);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && withText(dialog(), "确认无误") != null);
        tapDialog("确认无误");
        assertTrue(form.isFinishing());
        assertEquals("普通发票", ((TextView) confirm.findViewById(R.id.tv_invoice)).getText().toString());
        JsonObject inv = invoice(number);
        // The saved invoice has title 1 and the email typed.
        assertEquals(1, inv.get("title").getAsInt());
        assertEquals("me@mail.example", inv.get("email").getAsString());

        // Reopening the form with its old intent shows the saved email, so the form loads the
        // invoice saved on the server.
        form = start(Activity_Invoice.class, form.getIntent());
        Activity_Invoice f2 = form;
        waitFor(() -> "me@mail.example".equals(((EditText) f2.findViewById(R.id.ed_person_mail)).getText().toString()));
        click(form, R.id.txt_company);
        ((EditText) form.findViewById(R.id.ed_company_name)).setText("示例科技有限公司");
        ((EditText) form.findViewById(R.id.ed_company_taxpayer)).setText("91110000123456789X");
        click(form, R.id.txt_confirm);
        // Waits for the confirmation dialog and then for the server to hold title 2; no dialog
        // button is tapped for this save.
        waitFor(() -> withText(dialog(), "确认无误") != null);
        waitFor(() -> invoice(number).get("title").getAsInt() == 2);
        assertEquals("示例科技有限公司", invoice(number).get("company_name").getAsString());

        // A type 2 invoice with bank and address details is written straight to the server
        // ("addresss" is the server's field name as used here).
        post("v1/invoice/create", "number", number, "type", "2", "mobile", "010-66668888", "company_name", "示例科技有限公司",
                "credit_code", "91110000123456789X", "tax_register_address", "建国路1号", "bank_name", "示例银行", "bank_number", "6222000011112222",
                "province", "北京市", "city", "北京市", "area", "朝阳区", "addresss", "建国路2号");
        form = start(Activity_Invoice.class, form.getIntent());
        Activity_Invoice f3 = form;
        // Reopening fills the special-invoice fields from the server, including the bank name and
        // phone.
        waitFor(() -> "示例银行".equals(((EditText) f3.findViewById(R.id.ed_bank_name)).getText().toString()));
        assertEquals("010-66668888", ((EditText) form.findViewById(R.id.ed_special_phone)).getText().toString());
        ((EditText) form.findViewById(R.id.edt_address)).setText("建国路3号");
        // Only the street is changed; the server keeps the saved area.
        click(form, R.id.txt_confirm);
        waitFor(() -> "建国路3号".equals(invoice(number).get("addresss").getAsString()));
        assertEquals("朝阳区", invoice(number).get("area").getAsString());

        // The txt_other choice saves type 0.
        click(form, R.id.txt_other);
        click(form, R.id.txt_confirm);
        waitFor(() -> invoice(number).get("type").getAsInt() == 0);
    }

    @Test
    public void invoiceDetailsFromOrderDetails() throws Exception {
        backend();
        RegisterUserBean me = signIn("13900110006", "发票乙");
        String number = book(me._id, me._id);
        // An ordinary invoice with email, then an order with payType 2 before marking it paid; the
        // details screen is expected to show 微信 and the payment time read back from the server.
        post("v1/invoice/create", "number", number, "type", "1", "title", "1", "mobile", "13900110006", "email", "b@mail.example");
        post("v1/order/create", "number", number, "payType", "2");
        backend().setPaid(number);
        Activity details = start(Activity_Order_Details.class, new Intent().putExtra("number", number));
        JsonObject paid = appt(number);
        see(details, "普通发票", "b@mail.example", number, paid.get("createdAt").getAsString(), "微信", paid.get("payCompletedAt").getAsString());
        click(details, R.id.txt_invoice_look);
        Activity look = opened(Activity_Invoice_Details.class);
        see(look, "待开具", "普通发票", "13900110006", "发票乙", number);
    }

    @Test
    public void updateConditionDescriptionFromList() throws Exception {
        backend();
        RegisterUserBean me = signIn("13900110007", "病情甲");
        String number = book(me._id, me._id);
        MainActivity home = main();
        click(home, R.id.lay_order);
        tap(home, "病情更新");
        Activity form = opened(Activity_Order_Condition_Description.class);
        // The form is filled from the appointment, showing the description it was booked with.
        waitFor(() -> "头痛三天".equals(((EditText) form.findViewById(R.id.editText)).getText().toString()));
        ((EditText) form.findViewById(R.id.editText)).setText("头痛加重，伴有发热");
        click(form, R.id.tv_submit);
        waitFor(form::isFinishing);
        // The server stores the updated description.
        assertEquals("头痛加重，伴有发热", appt(number).get("descriptions").getAsString());
    }

    @Test
    public void rateTheDoctor() throws Exception {
        backend();
        RegisterUserBean me = signIn("13900110008", "评价甲");
        String number = book(me._id, me._id);
        backend().setPaid(number);
        // State 7 makes the list offer 评价订单 for this appointment.
        backend().setState(number, 7);
        MainActivity home = main();
        click(home, R.id.lay_order);
        tap(home, "评价订单");
        Activity rate = opened(Activity_Doctor_Evaluate.class);
        see(rate, "王明", "服务类型：上门问诊", "服务态度");
        // The rating type starts at 非常满意 before anything is picked.
        assertEquals("非常满意", ((TextView) rate.findViewById(R.id.txt_type)).getText().toString());
        pick((GridView) rate.findViewById(R.id.gird_attitude), 2);          // 服务态度: 热情
        ((EditText) rate.findViewById(R.id.edt_comment)).setText("医生非常耐心");
        click(rate, R.id.txt_commit);
        waitFor(rate::isFinishing);
        // After rating, the appointment's state is expected to be 4 and the comment, with its
        // picked tag, listed for doc1.
        assertEquals(4, appt(number).get("state").getAsInt());
        JsonObject comments = data(post("v1/commentdoctor/index", "doctorId", "doc1", "type", "0", "page", "1"));
        assertTrue(comments.toString().contains("医生非常耐心"));
        // servicefall holds the picked attitude tags as a JSON array.
        assertEquals("[\"热情\"]", comments.getAsJsonArray("data").get(0).getAsJsonObject().get("servicefall").toString());
    }

    @Test
    public void payMedicineForPickupThenDelivery() throws Exception {
        backend();
        RegisterUserBean me = signIn("13900110009", "药品甲");
        address(me._id);
        // Two prescriptions; which one the list shows first is not assumed, so the pickup payment
        // is found afterwards by its pickup time.
        String pickup = prescription(me._id, 1), delivery = prescription(me._id, 1);
        MainActivity home = prescriptionOrders();
        tap(home, "支付订单");
        Activity_ConfirmOrderDrugs first = opened(Activity_ConfirmOrderDrugs.class);
        // Delivery costs ¥180.00; pickup costs ¥170.00, ten less, and shows the pickup place and
        // the appointment's visit time.
        see(first, "¥ 180.00", "建国路1号");
        click(first, R.id.txt_tab_ziqu);
        see(first, "¥ 170.00", "北京市北京市东城区东四北大街8号", "010-64001234", visitTime(first.getIntent().getStringExtra("id")));
        click(first, R.id.lay_self_time);
        // Saving the time picker with its default choice sets the pickup time that payment
        // requires.
        tapDialog(R.id.txt_save);
        click(first, R.id.tv_pay);
        // WeChat is chosen and confirmed; the screen then finishes itself.
        tapDialog(R.id.rl_btn_pay_wx);
        tapDialog(R.id.txt_pay_confirm);
        waitFor(first::isFinishing);
        // Destroyed at once because a finished screen stays alive and bound to the event bus.
        destroy(first);
        // The prescription whose pickup time is set is the one just paid; the other one is paid
        // for delivery next.
        String paid = presc(pickup).get("takeMedicineTime").getAsString().isEmpty() ? delivery : pickup;
        JsonObject one = presc(paid);
        assertEquals(1, one.get("takeWay").getAsInt());
        assertFalse(one.get("takeMedicineTime").getAsString().isEmpty());
        // Still 待支付 on the server, since the payment itself is not completed here.
        assertEquals("待支付", one.get("stateName").getAsString());
        see(start(Activity_Drug_Details.class, new Intent().putExtra("number", paid)), "东四北大街8号", "010-64001234", visitTime(paid));

        String other = paid.equals(pickup) ? delivery : pickup;
        // Started directly for the other prescription; the shipping address is filled from the
        // saved one.
        Activity_ConfirmOrderDrugs second = start(Activity_ConfirmOrderDrugs.class, new Intent().putExtra("id", other));
        see(second, "¥ 180.00", "建国路1号");
        click(second, R.id.tv_pay);
        tapDialog(R.id.rl_btn_pay_wx);
        tapDialog(R.id.txt_pay_confirm);
        waitFor(second::isFinishing);
        JsonObject two = presc(other);
        assertEquals(2, two.get("takeWay").getAsInt());
        // Delivery leaves takeMedicineTime empty and keeps the ¥180.00 price.
        assertEquals("", two.get("takeMedicineTime").getAsString());
        assertEquals("180.00", two.get("price").getAsString());
        assertEquals("待支付", two.get("stateName").getAsString());
    }

    @Test
    public void payPhysiotherapyOrder() throws Exception {
        backend();
        RegisterUserBean me = signIn("13900110010", "理疗甲");
        String number = prescription(me._id, 2);
        MainActivity home = prescriptionOrders();
        tap(home, "支付订单");
        Activity_ConfirmOrderPhysiotherapy pay = opened(Activity_ConfirmOrderPhysiotherapy.class);
        // The physiotherapy order lists its two treatments at ¥540.00.
        see(pay, "针灸", "推拿", "¥ 540.00");
        click(pay, R.id.lay_address);
        Activity add = opened(Activity_CollectGood_Add.class);
        ((EditText) add.findViewById(R.id.edt_name)).setText("收件人");
        ((EditText) add.findViewById(R.id.edit_phone)).setText("13811112222");
        MapCityBean picked = new MapCityBean();      // what the map picker answers (its path: PersonalJobsTest.shippingAddressesListAddEditDelete)
        picked.province = "北京市";
        picked.city = "北京市";
        picked.area = "朝阳区";
        picked.address = "建国路1号";
        // Sends the picked location over the app's event bus under refresh_collect_address, as the
        // map picker would, so the add screen fills its address from it.
        Apollo.emit("refresh_collect_address", picked);
        see(add, "北京市北京市朝阳区建国路1号");
        // Committing the new address returns it to the payment screen.
        click(add, R.id.txt_commit);
        see(pay, "北京市北京市朝阳区建国路1号");
        click(pay, R.id.tv_pay);
        tapDialog(R.id.rl_btn_pay_wx);
        tapDialog(R.id.txt_pay_confirm);
        waitFor(pay::isFinishing);
        assertEquals("微信", presc(number).get("payType").getAsString());
        assertEquals("北京市北京市朝阳区建国路1号", presc(number).get("shippingAddress").getAsString());
        assertEquals("待支付", presc(number).get("stateName").getAsString());
        // Only after the backend marks it paid does the list show it as 待预约.
        backend().setPaid(number);
        MainActivity again = prescriptionOrders();
        tap(again, "待预约 >");
        Activity details = opened(Activity_Drug_Details.class);
        see(details, "待预约", "针灸", "推拿");
    }

    @Test
    public void cancelPrescriptionOrderFromList() throws Exception {
        backend();
        RegisterUserBean me = signIn("13900110011", "取消甲");
        String number = prescription(me._id, 1);
        MainActivity home = prescriptionOrders();
        tap(home, "取消订单");
        tapDialog(R.id.tv_submit);
        see(home, "已取消 >");
        // The server state after cancelling an unpaid prescription is expected to be 1.
        assertEquals(1, presc(number).get("state").getAsInt());
    }

    @Test
    public void prescriptionDetailsLogisticsAndSheet() throws Exception {
        backend();
        RegisterUserBean me = signIn("13900110012", "物流甲");
        address(me._id);
        String number = prescription(me._id, 1);
        // Chooses delivery (take 2) before payment, so the paid order at state 7 lists as 待收货 with
        // logistics.
        post("v1/prescription/confirm-order", "number", number, "take", "2", "type", "1");
        backend().setPaid(number);
        backend().setState(number, 7);
        MainActivity home = prescriptionOrders();
        tap(home, "待收货 >");
        Activity details = opened(Activity_Drug_Details.class);
        see(details, number, "待收货", "在途中", "运输中", visitTime(number));
        click(details, R.id.lay_transport);
        Activity wuliu = opened(Activity_Wuliu.class);
        // Logistics show a tracking number built as "SF" plus the prescription number.
        see(wuliu, "顺丰速运", "SF" + number, "在途中", "已揽件");
        // The prescription sheet opens from the same details screen.
        click(details, R.id.txt_drugs_look);
        Activity sheet = opened(Activity_Medicinal_Detail.class);
        see(sheet, "脾胃虚弱", "每日一剂，早晚分服", "黄芪", "党参", "物流甲");
    }

    @Test
    public void urgeShipment() throws Exception {
        backend();
        RegisterUserBean me = signIn("13900110013", "催单甲");
        backend().setPaid(prescription(me._id, 1));
        MainActivity home = prescriptionOrders();
        tap(home, "我要催单");
        tapDialog(R.id.txt_confirm);
        // The urge is confirmed in a dialog and answered with a toast.
        toast("催单成功");
    }

    @Test
    public void confirmReceipt() throws Exception {
        backend();
        RegisterUserBean me = signIn("13900110014", "收货甲");
        String number = prescription(me._id, 1);
        backend().setPaid(number);
        backend().setState(number, 7);
        MainActivity home = prescriptionOrders();
        tap(home, "确认收货");
        tapDialog(R.id.txt_confirm);
        toast("确认收货成功");
        // After confirming receipt the state is 3 and the row moves to 待评价 without the 确认收货
        // button.
        assertEquals(3, presc(number).get("state").getAsInt());
        see(home, "待评价 >");
        assertFalse(shows(home, "确认收货"));
    }

    @Test
    public void afterSaleWithPhotoThenProgress() throws Exception {
        backend();
        RegisterUserBean me = signIn("13900110015", "售后甲");
        String number = prescription(me._id, 1);
        backend().setPaid(number);
        // State 3 is the state at which the list offers 申请售后.
        backend().setState(number, 3);
        MainActivity home = prescriptionOrders();
        tap(home, "申请售后");
        Activity_Drugs_Problem_Commit form = opened(Activity_Drugs_Problem_Commit.class);
        pick((GridView) form.findViewById(R.id.gird_problem), 1);          // 快递寄丢了
        // The solution grid gets its adapter only after a problem is picked.
        waitFor(() -> ((GridView) form.findViewById(R.id.gird_solve)).getAdapter() != null);
        pick((GridView) form.findViewById(R.id.gird_solve), 0);            // 重新发货
        ((EditText) form.findViewById(R.id.editText)).setText("包装破损");
        ((EditText) form.findViewById(R.id.edt_solve)).setText("请尽快补发");
        // Storage and camera permissions are granted up front so no permission prompt interrupts
        // the photo path.
        Shadows.shadowOf(form.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // Writes a 40×40 JPEG into the app's external pictures folder, giving the device one
        // picture file.
        File photo = new File(form.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "box.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        GridView photos = form.findViewById(R.id.gridview1);
        java.lang.reflect.Field dexter = com.karumi.dexter.Dexter.class.getDeclaredField("instance");
        dexter.setAccessible(true);
        dexter.set(null, null);   // Dexter serves one request at a time; MainActivity's own request never ends here
        // Position 0 of the photo grid opens the album/camera choice dialog.
        pick(photos, 0);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && dialog().findViewById(R.id.txt_pop_album) != null);
        tapDialog(R.id.txt_pop_album);
        Activity picker = opened(me.lxz.photopicker.camera.PhotoPickerActivity.class);
        GridView grid = null;
        // The last GridView in the picker's view tree is taken as its photo grid.
        for (View v : all(picker.getWindow().getDecorView())) if (v instanceof GridView) grid = (GridView) v;
        pick(grid, 0);
        see(picker, "完成(1/");
        // The done button's label starts with 完成(1/ once one photo is selected; clicking it
        // returns the photo to the form.
        for (View v : all(picker.getWindow().getDecorView())) {
            if (v instanceof TextView && ((TextView) v).getText().toString().startsWith("完成(1/")) v.performClick();
        }
        // The form's photo grid grows to two items once the photo is added.
        waitFor(() -> photos.getAdapter().getCount() == 2);
        form.findViewById(R.id.tv_submit).performClick();
        Activity progress = opened(Activity_Drugs_Problem_Details.class);
        JsonObject visit = data(post("v1/prescriptionvisit/detail", "number", number));
        // The server stores the picked problem and the typed description joined by a comma, with
        // one image.
        assertEquals("快递寄丢了,包装破损", visit.get("content").getAsString());
        assertEquals(1, visit.getAsJsonArray("images").size());
        see(progress, "快递寄丢了,包装破损", "重新发货", "请尽快补发");
        backend().handleAfterSale(number, "药师小王", "同意重新发货");
        // A freshly started copy of the progress screen shows the backend's handling note.
        see(start(Activity_Drugs_Problem_Details.class, progress.getIntent()), "药师小王", "同意重新发货", "补发进度", "售后中 >");
    }

    @Test
    public void rateMedicineAndService() throws Exception {
        backend();
        RegisterUserBean me = signIn("13900110016", "药评甲");
        String number = prescription(me._id, 1);
        backend().setPaid(number);
        backend().setState(number, 3);
        MainActivity home = prescriptionOrders();
        tap(home, "评价订单");
        Activity_Medicinal_Eval rate = opened(Activity_Medicinal_Eval.class);
        // The attitude grid gets its adapter only after the screen's data loads.
        waitFor(() -> ((GridView) rate.findViewById(R.id.gird_attitude)).getAdapter() != null);
        pick((GridView) rate.findViewById(R.id.gird_attitude), 0);
        pick((GridView) rate.findViewById(R.id.gird_drugs), 1);
        ((EditText) rate.findViewById(R.id.edt_comment)).setText("效果不错");
        rate.findViewById(R.id.txt_commit).performClick();
        waitFor(rate::isFinishing);
        // After rating, the prescription's state is expected to be 4.
        assertEquals(4, presc(number).get("state").getAsInt());
    }

    @Test
    public void consultationTicketsAndTheirChat() throws Exception {
        backend();
        signIn("13900110017", "咨询甲");
        MainActivity home = main();
        click(home, R.id.lay_order);
        ((ViewGroup) home.findViewById(R.id.stv_tabs)).getChildAt(2).performClick();
        see(home, "在线咨询 >", "电话咨询 >", "2026-11-02 10:15:00");
        View row = withText(home.getWindow().getDecorView(), "在线咨询 >");
        while (!(row.getParent() instanceof android.support.v7.widget.RecyclerView)) row = (View) row.getParent();
        row.performClick();
        Activity chat = opened(Activity_Kefu_Detail.class);
        see(chat, "中药需要饭前还是饭后服用？", "建议饭后半小时温服。", "客服小米");
    }

    // ------------------------------------------------------------------ rules and error paths

    private static int count(Activity a, String text) {
        // Counts exact matches only, unlike shows(), which matches parts.
        int n = 0;
        for (String t : screen(a)) if (t.equals(text)) n++;
        return n;
    }

    @Test
    public void appointmentRowsShowTheirStatusAndOnlyTheActionsItAllows() throws Exception {
        backend();
        RegisterUserBean me = signIn("13900110021", "状态甲");
        book(me._id, me._id);                                   // 待支付
        // Three more appointments, taken to 待看诊, cancelled and 待评价; each status must offer only
        // its own buttons, counted below.
        String seen = book(me._id, me._id), cancelled = book(me._id, me._id), rated = book(me._id, me._id);
        backend().setPaid(seen);
        backend().setState(seen, 2);                            // 待看诊
        post("v1/appointment/cancel", "number", cancelled, "parentId", me._id);
        backend().setPaid(rated);
        backend().setState(rated, 7);                           // 待评价
        MainActivity home = main();
        click(home, R.id.lay_order);
        see(home, "待支付 >", "待看诊 >", "已取消 >", "待评价 >");
        assertEquals(1, count(home, "支付订单"));
        assertEquals(2, count(home, "取消订单"));
        assertEquals(2, count(home, "病情更新"));
        assertEquals(2, count(home, "再次预约"));
        assertEquals(1, count(home, "评价订单"));
        // Rows not paid (the unpaid one and the one cancelled before payment) show 金额, the paid
        // ones show 实付金额.
        assertEquals(2, count(home, "金额：¥ 200.00"));         // unpaid: 待支付 and the cancelled one
        assertEquals(2, count(home, "实付金额：¥ 200.00"));
    }

    @Test
    public void prescriptionRowsShowTheirStatusAndOnlyTheActionsItAllows() throws Exception {
        backend();
        RegisterUserBean me = signIn("13900110022", "状态乙");
        address(me._id);
        prescription(me._id, 1);                                // 待支付
        String pickup = prescription(me._id, 1), sent = prescription(me._id, 1), after = prescription(me._id, 1);
        // Paid without confirm-order, so it waits for pickup and offers 我要催单.
        backend().setPaid(pickup);                              // paid for pickup: 待取药
        post("v1/prescription/confirm-order", "number", sent, "take", "2", "type", "1");
        backend().setPaid(sent);
        backend().setState(sent, 7);                            // 待收货
        backend().setPaid(after);
        backend().setState(after, 3);
        // An after-sale request on the state 3 order turns it into 售后中 with 查看售后 and no 评价订单.
        post("v1/prescriptionvisit/create", "number", after, "content", "漏液", "method", "2", "method_describe", "");
        MainActivity home = prescriptionOrders();
        see(home, "待支付 >", "待取药 >", "待收货 >", "售后中 >");
        assertEquals(1, count(home, "支付订单"));
        assertEquals(1, count(home, "我要催单"));
        assertEquals(1, count(home, "查看物流"));
        assertEquals(1, count(home, "确认收货"));
        assertEquals(1, count(home, "查看售后"));
        assertEquals(0, count(home, "评价订单"));
    }

    @Test
    public void cancelRulesRefundPaidAppointmentsAndShowTheServersRefusal() throws Exception {
        backend();
        RegisterUserBean me = signIn("13900110023", "退款甲");
        String paid = book(me._id, me._id);
        backend().setPaid(paid);
        Activity details = start(Activity_Order_Details.class, new Intent().putExtra("number", paid));
        see(details, "待接单");
        tap(details, "取消订单");
        // Cancelling a paid appointment warns of a full refund; the server state then is 5 and the
        // screen shows 退款中.
        assertTrue(texts(dialog()).toString().contains("全额退款"));
        tapDialog(R.id.tv_submit);
        see(details, "退款中");
        assertEquals(5, appt(paid).get("state").getAsInt());

        String number = prescription(me._id, 1);
        MainActivity home = prescriptionOrders();
        tap(home, "取消订单");
        // The backend marks the prescription paid while the cancel dialog is open, so the server
        // refuses the cancel and its state stays 2.
        backend().setPaid(number);                              // paid while the dialog was open
        tapDialog(R.id.tv_submit);
        toast("订单已支付，无法取消");
        assertEquals(2, presc(number).get("state").getAsInt());
    }

    @Test
    public void medicinePriceTakesPostagePointsAndCouponLikeTheServer() throws Exception {
        backend();
        RegisterUserBean me = signIn("13900110024", "价格甲");
        String number = prescription(me._id, 1);
        Activity_ConfirmOrderDrugs pay = start(Activity_ConfirmOrderDrugs.class, new Intent().putExtra("id", number));
        // Delivery ¥180.00; pickup ¥170.00; 100 points take off ¥1.00 to ¥169.00; the ¥20 coupon
        // (over ¥100) brings it to ¥149.00, the values the server stores after payment.
        see(pay, "¥ 180.00", "共1张可用", "可用100积分，抵扣1.00元");
        click(pay, R.id.txt_tab_ziqu);
        see(pay, "¥ 170.00");
        click(pay, R.id.img_integral);
        see(pay, "¥ 169.00");
        // Reads the private couponBean field by reflection to wait until the coupon list has come
        // back before opening the coupon dialog.
        java.lang.reflect.Field coupons = Activity_ConfirmOrderDrugs.class.getDeclaredField("couponBean");
        coupons.setAccessible(true);
        waitFor(() -> coupons.get(pay) != null);                  // the coupon list has come back
        click(pay, R.id.rl_youhuiquan);
        tapDialog(R.id.txt_confirm);                                // confirming with no coupon picked changes nothing
        see(pay, "¥ 169.00");
        click(pay, R.id.rl_youhuiquan);
        pick((ListView) dialog().findViewById(R.id.gird_coupon), 0);   // 满100减20
        tapDialog(R.id.txt_confirm);
        see(pay, "¥ 149.00", "优惠20.00元");
        click(pay, R.id.lay_self_time);
        tapDialog(R.id.txt_save);
        click(pay, R.id.tv_pay);
        tapDialog(R.id.rl_btn_pay_ali);
        tapDialog(R.id.txt_pay_confirm);
        waitFor(pay::isFinishing);
        JsonObject order = presc(number);
        assertEquals("149.00", order.get("presentPrice").getAsString());
        assertEquals("20.00", order.get("couponMondy").getAsString());
        assertEquals("1.00", order.get("integralMoney").getAsString());
        assertEquals("待支付", order.get("stateName").getAsString());
    }

    @Test
    public void emptyRequiredFieldsAreRefused() throws Exception {
        backend();
        RegisterUserBean me = signIn("13900110025", "必填甲");
        String number = prescription(me._id, 1);
        Activity_ConfirmOrderDrugs pay = start(Activity_ConfirmOrderDrugs.class, new Intent().putExtra("id", number));
        see(pay, "¥ 180.00");
        click(pay, R.id.tv_pay);
        // Paying for delivery without an address is refused, and so is pickup without a time.
        toast("请选择收货地址");
        click(pay, R.id.txt_tab_ziqu);
        see(pay, "¥ 170.00");
        click(pay, R.id.tv_pay);
        toast("请选择取药时间");

        click(pay, R.id.lay_invoice);
        Activity_Invoice form = opened(Activity_Invoice.class);
        waitFor(() -> loaded());
        see(form, "不开发票");
        click(form, R.id.txt_special);
        click(form, R.id.txt_confirm);
        // A special invoice with empty fields is refused, and an ordinary one without a title
        // choice too.
        toast("请完善专用发票信息");
        click(form, R.id.txt_ordinary);                             // ordinary, with no title picked yet
        click(form, R.id.txt_confirm);
        toast("请选择发票类型,抬头,或其他");

        String appointment = book(me._id, me._id);
        backend().setPaid(appointment);
        backend().setState(appointment, 7);
        Activity rate = start(Activity_Doctor_Evaluate.class, new Intent().putExtra("number", appointment));
        ((EditText) rate.findViewById(R.id.edt_comment)).setText("很好");
        click(rate, R.id.txt_commit);
        // A comment under four characters is refused in a dialog, not a toast, and the appointment
        // keeps state 7.
        assertEquals("评论最少输入四个字", ((TextView) dialog().findViewById(R.id.txt)).getText().toString());
        waitFor(() -> loaded());
        assertEquals(7, appt(appointment).get("state").getAsInt());

        Activity eval = start(Activity_Medicinal_Eval.class, new Intent().putExtra("number", number));
        eval.findViewById(R.id.txt_commit).performClick();
        // Submitting an empty medicine rating and an empty after-sale form each name the first
        // missing field.
        toast("请选择医生态度");

        Activity problem = start(Activity_Drugs_Problem_Commit.class, new Intent().putExtra("number", number));
        problem.findViewById(R.id.tv_submit).performClick();
        toast("请描述你遇到的问题");
        ((EditText) problem.findViewById(R.id.editText)).setText("包装破损");
        problem.findViewById(R.id.tv_submit).performClick();
        toast("请选择您希望的解决方案");
    }

    private static List<View> all(View root) {
        // Pre-order list of the root and every descendant, hidden ones included, unlike withText.
        List<View> out = new java.util.ArrayList<>();
        out.add(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(all(((ViewGroup) root).getChildAt(i)));
        }
        return out;
    }
}
