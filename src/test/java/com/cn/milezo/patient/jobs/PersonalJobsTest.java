/*
 * Exercises the personal centre and the app's background entry points under Robolectric. It covers
 * family members, shipping and visit addresses, messages, points and daily sign-in, coupons,
 * invitations by code, feedback, the about and settings screens, the red-packet entry, the upgrade
 * check, a deep link and push notifications. Screens are chained with next(), which turns the
 * latest intent a screen fired into a started activity. Views are found by walking the view tree
 * (find, row, dialog, lists), and work done on another screen is seen again by resuming a list or
 * building a fresh screen. book() keeps a static counter so seeded doc1 bookings get distinct days
 * and slots, and the @After hook waits for pending requests.
 */
package com.cn.milezo.patient.jobs;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.milezo.patient.Activity_Add_Address;
import com.cn.milezo.patient.Activity_CollectGood_List;
import com.cn.milezo.patient.Activity_Healthy_Case_Details;
import com.cn.milezo.patient.Activity_Message;
import com.cn.milezo.patient.Activity_Message_System;
import com.cn.milezo.patient.Activity_My_Integral;
import com.cn.milezo.patient.Activity_My_Share;
import com.cn.milezo.patient.Activity_My_Share_Two;
import com.cn.milezo.patient.Activity_Order_Details;
import com.cn.milezo.patient.Activity_Patient_List;
import com.cn.milezo.patient.Activity_Personal_Info;
import com.cn.milezo.patient.Activity_Welcome;
import com.cn.milezo.patient.MainActivity;
import com.cn.milezo.patient.R;
import com.cn.milezo.patient.bean.CouponBeanData;
import com.cn.milezo.patient.bean.RegisterUserBean;
import com.cn.milezo.patient.tool.FloatingLayer;
import com.cn.milezo.patient.value.DefShareKey;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.jaltafen.utils.share.DataShare;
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import jpush.MyReceiver;

import static com.cn.milezo.patient.TestSupport.backend;
import static com.cn.milezo.patient.TestSupport.click;
import static com.cn.milezo.patient.TestSupport.loaded;
import static com.cn.milezo.patient.TestSupport.next;
import static com.cn.milezo.patient.TestSupport.post;
import static com.cn.milezo.patient.TestSupport.signIn;
import static com.cn.milezo.patient.TestSupport.texts;
import static com.cn.milezo.patient.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The personal centre and what runs in the background, through the app's own screens. */
@RunWith(RobolectricTestRunner.class)
public class PersonalJobsTest {

    /** No answer of this test lands in the next one's start. */
    @After
    public void settle() throws Exception {
        waitFor(() -> loaded());
    }

    // ------------------------------------------------------------------ helpers

    private static MainActivity home() {
        // Every call builds a new main screen, and nothing keeps a list of them.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The "my" tab of a fresh home screen. */
    private static MainActivity my() {
        MainActivity home = home();
        click(home, R.id.lay_my);
        return home;
    }

    /**
     * Substring match over every text under root, which can be a dialog's decor view as well as a
     * screen's.
     */
    private static boolean shows(View root, String text) {
        for (String t : texts(root)) if (t.contains(text)) return true;
        return false;
    }

    private static boolean shows(Activity a, String text) {
        return shows(a.getWindow().getDecorView(), text);
    }

    private static View find(View v, String text) {
        // A view that is not VISIBLE cuts off its whole subtree.
        if (v.getVisibility() != View.VISIBLE) return null;
        // contentEquals compares the characters of the CharSequence, so styled text matches as
        // well.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** Taps the shown text (or the nearest clickable view around it). */
    private static void tap(View root, String text) {
        // The text must be shown; otherwise the assertion names it.
        View v = find(root, text);
        assertNotNull("not shown: " + text, v);
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        // The walk up stops at the first clickable view, or at the top of the tree if none is
        // clickable, and that view is clicked, so a tap on a label reaches the layout around it
        // that holds the listener.
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static void tap(View v) {
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The list row that shows the text. */
    private static View row(View root, String text) {
        View v = find(root, text);
        // The row is the ancestor whose parent is the RecyclerView, so item views such as tv_edit
        // can be looked up inside it.
        assertNotNull("no row: " + text, v);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    /** The newest dialog still showing that shows the text, or null. */
    private static View dialog(String text) {
        List<android.app.Dialog> shown = ShadowDialog.getShownDialogs();
        // Newest first, so when several dialogs show the same text the latest one is returned;
        // dismissed dialogs are passed over through isShowing.
        for (int i = shown.size() - 1; i >= 0; i--) {
            View v = shown.get(i).getWindow().getDecorView();
            if (shown.get(i).isShowing() && shows(v, text)) return v;
        }
        return null;
    }

    /** The newest dialog still showing that holds a view with the id, or null. */
    private static View dialog(int id) {
        List<android.app.Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            // The decor view is returned rather than the dialog, so callers look the id up again
            // inside it.
            if (shown.get(i).isShowing() && shown.get(i).findViewById(id) != null) return shown.get(i).getWindow().getDecorView();
        }
        return null;
    }

    /**
     * Sets the text directly, without any key events.
     */
    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void lists(View v, List<ListView> out) {
        // Depth-first order: a ListView comes before any ListView nested below it, and earlier
        // siblings before later ones. pickCity relies on the region sheet's three lists arriving
        // in province, city, district order.
        if (v instanceof ListView) out.add((ListView) v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) lists(((ViewGroup) v).getChildAt(i), out);
    }

    /** In the city picker sheet: taps province, city and district, then 确定. */
    private static void pickCity(String... names) {
        // The sheet is found by its title text.
        View sheet = dialog("选择地区");
        List<ListView> levels = new ArrayList<>();
        lists(sheet, levels);
        for (int k = 0; k < names.length; k++) {
            ListView l = levels.get(k);
            int at = -1;
            // The loop does not stop at a match, so with repeated names the last index wins.
            for (int i = 0; i < l.getAdapter().getCount(); i++) if (names[k].equals(String.valueOf(l.getAdapter().getItem(i)))) at = i;
            // A missing name fails here instead of clicking position -1.
            assertTrue("no " + names[k], at >= 0);
            // performItemClick with a null view still calls the list's item listener for that
            // position, which fills the next level's list.
            l.performItemClick(null, at, at);
        }
        tap(sheet, "确定");
    }

    /** Picks a region and types a street on the address picker (Activity_Map_Address), then confirms. */
    private static void mapAddress(Activity map, String province, String city, String district, String street) throws Exception {
        click(map, R.id.txt_city);
        pickCity(province, city, district);
        // The city label changes only once the sheet has been confirmed, so typing waits for it.
        waitFor(() -> city.equals(text(map, R.id.txt_city)));
        type(map, R.id.edt_address, street);
        click(map, R.id.txt_confirm);
    }

    private static void resume(Activity a) {
        // Each activity is built on its own, so a list whose child screen has finished is not
        // resumed by itself; calling onResume lets it reload.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(a);
        ShadowLooper.idleMainLooper();
    }

    private static void grant(String... permissions) {
        // Permissions are granted on the application, so permission checks pass with no request
        // dialog.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    private static JsonObject data(String envelope) {
        return new JsonParser().parse(envelope).getAsJsonObject().getAsJsonObject("data");
    }

    /**
     * Shared by every call of book(). It is static and never reset, so bookings made in different
     * tests of the class do not hit the same day and slot.
     */
    private static int slot = 0;

    /** A door appointment with doctor doc1 booked on the backend; returns its number. */
    private static String book(String parentId) throws Exception {
        int k = slot++;
        // For k = 0, 1, 2 and so on, the day is 9 + k / 7 days ahead and the slot is 1 + k % 7, so
        // seven bookings fill slots 1 to 7 of one day before the next day is used; k = 8 gives day
        // 10, slot 2. The L keeps the millisecond product in long arithmetic.
        String day = new SimpleDateFormat("yyyy/MM/dd").format(new Date(System.currentTimeMillis() + (9 + k / 7) * 86400000L));
        return data(post("v1/appointment/create", "parentId", parentId, "subId", parentId, "doctorId", "doc1", "serverDate", day,
                "timeSlot", String.valueOf(1 + k % 7), "descriptions", "咳嗽一周", "step", "2")).get("number").getAsString();
    }

    // ------------------------------------------------------------------ 12, 13, 14: family and addresses

    /** Adds a family member on Activity_Patient_Add, with the SMS code the backend sent to that number. */
    private static void addMember(Activity list, String name, String mobile, String... address) throws Exception {
        click(list, R.id.txt_right);
        // next() turns the intent the list fired into the add screen.
        Activity add = next(list);
        // When an address is given, it is picked on the map screen and finished on a door-number
        // screen; its five entries are province, city, district, street and door number.
        if (address.length > 0) {
            click(add, R.id.rl_address);
            Activity map = next(add);
            mapAddress(map, address[0], address[1], address[2], address[3]);
            Activity door = next(map);
            type(door, R.id.txt_door_number, address[4]);
            click(door, R.id.txt_submit);
            // Submitting the door number finishes the map screen as well, and the add screen's
            // address then ends with street and door number, such as 解放大道6号8楼.
            waitFor(() -> map.isFinishing() && text(add, R.id.tv_address).endsWith(address[3] + address[4]));
        }
        type(add, R.id.et_name, name);
        click(add, R.id.rl_ck_boy);
        click(add, R.id.rl_birthday);
        // The birthday picker is confirmed with the date it opens on.
        tap(dialog("确定"), "确定");
        click(add, R.id.rl_yihun);
        click(add, R.id.rl_ck_yiyu);
        type(add, R.id.et_tel, mobile);
        click(add, R.id.tv_check_code);
        // The code is sent after a reply, so the backend is polled until it holds one for this
        // number.
        waitFor(() -> backend().smsCode(mobile) != null);
        type(add, R.id.et_code, backend().smsCode(mobile));
        click(add, R.id.tv_submit);
        // The add screen closes once the member is saved.
        waitFor(add::isFinishing);
        // The list is resumed so it reloads and shows the new member.
        resume(list);
    }

    @Test
    public void familyMembersListAddEditDelete() throws Exception {
        backend();
        signIn("13913000001", "关心甲");
        // Location permission is granted before the map picker is used.
        grant(Manifest.permission.ACCESS_FINE_LOCATION);
        MainActivity home = my();
        click(home, R.id.txt_patient);
        Activity list = next(home);
        assertTrue(list instanceof Activity_Patient_List);
        addMember(list, "王小明", "13913000101", "湖北省", "武汉市", "江汉区", "解放大道6号", "8楼");
        addMember(list, "李小红", "13913000102");
        // The member with an address shows it joined: province, city, district, street and door
        // number.
        waitFor(() -> shows(list, "王小明") && shows(list, "李小红") && shows(list, "湖北省武汉市江汉区解放大道6号8楼"));

        // The edit control inside the member's row opens the personal info screen.
        tap(row(list.getWindow().getDecorView(), "王小明").findViewById(R.id.tv_edit));
        Activity info = next(list);
        assertTrue(info instanceof Activity_Personal_Info);
        // The gender saved on the add screen shows as 男.
        waitFor(() -> "男".equals(text(info, R.id.txt_sex)));
        click(info, R.id.lay_sex);
        // The female option and then confirm are tapped in the gender dialog.
        tap(dialog(R.id.lay_gender_female).findViewById(R.id.lay_gender_female));
        tap(dialog(R.id.txt_gender_confirm).findViewById(R.id.txt_gender_confirm));
        // The save must finish before a new info screen reads the member.
        waitFor(() -> loaded());
        Activity again = Robolectric.buildActivity(Activity_Personal_Info.class, info.getIntent()).setup().get();
        waitFor(() -> "女".equals(text(again, R.id.txt_sex)));
        click(again, R.id.lay_sex);                                 // confirming without a new pick keeps 女
        tap(dialog(R.id.txt_gender_confirm).findViewById(R.id.txt_gender_confirm));
        assertEquals("女", text(again, R.id.txt_sex));

        // Deleting asks for confirmation through a dialog with a 删除 button.
        tap(row(list.getWindow().getDecorView(), "李小红").findViewById(R.id.tv_delete));
        tap(dialog("删除"), "删除");
        // The removed member must be gone and no request pending before the other member is
        // checked.
        waitFor(() -> !shows(list, "李小红") && loaded());
        assertTrue(shows(list, "王小明"));
    }

    @Test
    public void shippingAddressesListAddEditDelete() throws Exception {
        backend();
        signIn("13913000002", "收货甲");
        MainActivity home = my();
        click(home, R.id.lay_set);
        Activity set = next(home);
        click(set, R.id.lay_collect_address);
        Activity list = next(set);
        assertTrue(list instanceof Activity_CollectGood_List);
        // Each row holds name, phone, province, city, district and street. The house number 5栋 is
        // typed for both entries and ends up after the street in the list.
        String[][] input = {{"赵收货", "13913000201", "浙江省", "杭州市", "西湖区", "文三路1号"},
                {"钱收货", "13913000202", "广东省", "深圳市", "南山区", "科技园2号"}};
        for (String[] x : input) {
            click(list, R.id.txt_add);
            Activity add = next(list);
            type(add, R.id.edt_name, x[0]);
            type(add, R.id.edit_phone, x[1]);
            type(add, R.id.edit_house_number, "5栋");
            click(add, R.id.lay_address);
            // The map picker returns to the add screen, which then shows region and street joined,
            // without the house number.
            mapAddress(next(add), x[2], x[3], x[4], x[5]);
            waitFor(() -> text(add, R.id.edt_address).equals(x[2] + x[3] + x[4] + x[5]));
            click(add, R.id.txt_commit);
            waitFor(add::isFinishing);
            // The list is resumed so it reloads after the add screen closes.
            resume(list);
        }
        waitFor(() -> shows(list, "浙江省杭州市西湖区文三路1号5栋") && shows(list, "广东省深圳市南山区科技园2号5栋"));

        tap(row(list.getWindow().getDecorView(), "赵收货").findViewById(R.id.txt_edit));
        Activity edit = next(list);
        // The edit screen opens prefilled with the stored phone.
        assertEquals("13913000201", text(edit, R.id.edit_phone));
        type(edit, R.id.edt_name, "孙收货");
        click(edit, R.id.txt_commit);
        waitFor(edit::isFinishing);
        resume(list);
        // Renaming replaces the name in the list rather than adding a row.
        waitFor(() -> shows(list, "孙收货") && !shows(list, "赵收货"));

        // The delete control in the row, then 确定 in the confirmation dialog.
        tap(row(list.getWindow().getDecorView(), "钱收货").findViewById(R.id.txt_delect));
        tap(dialog("是否删除此地址"), "确定");
        waitFor(() -> !shows(list, "钱收货"));
        assertTrue(shows(list, "孙收货"));
    }

    @Test
    public void visitAddressesAddedOnTheMapPickerAndChosen() throws Exception {
        backend();
        signIn("13913000003", "地址甲");
        MainActivity home = my();
        click(home, R.id.lay_set);
        Activity set = next(home);
        click(set, R.id.lay_look_address);
        Activity visits = next(set);
        assertTrue(visits instanceof Activity_Add_Address);
        // Each entry is province, city, district, street and door number.
        String[][] input = {{"上海市", "上海市", "徐汇区", "漕溪路8号", "301室"}, {"江苏省", "苏州市", "姑苏区", "人民路9号", "502室"}};
        for (String[] x : input) {
            click(visits, R.id.txt_add);
            assertTrue(visits.isFinishing());           // no province stored yet: the door number screen opens the list anew
            Activity map = next(visits);
            mapAddress(map, x[0], x[1], x[2], x[3]);
            Activity door = next(map);
            // The door-number screen shows the picked region and street joined.
            assertEquals(x[0] + x[1] + x[2] + x[3], text(door, R.id.txt_address));
            type(door, R.id.txt_door_number, x[4]);
            click(door, R.id.txt_submit);
            // Submitting the door number opens a new address list, so the loop goes on with that
            // screen.
            visits = next(door);
            ListView list = visits.findViewById(R.id.list_address);
            // The newest address is row 0, so it must end with the street and door number just
            // entered.
            waitFor(() -> map.isFinishing() && String.valueOf(list.getAdapter().getItem(0)).endsWith(x[3] + x[4]));
        }
        ListView list = visits.findViewById(R.id.list_address);
        // Two addresses, with the later one first.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("江苏省苏州市姑苏区人民路9号502室", list.getAdapter().getItem(0));
        // Choosing row 1, the first address added, makes it the account's visit address and closes
        // the list.
        list.performItemClick(null, 1, 1);
        waitFor(visits::isFinishing);
        RegisterUserBean me = DataShare.getSerializableObject(RegisterUserBean.class);
        // Locally, the stored user holds province, area and address without the city or the door
        // number.
        assertEquals("上海市徐汇区漕溪路8号", me.province + me.area + me.address);
        JsonObject saved = data(post("v1/customer/view", "id", me._id));
        // The backend keeps the door number in its own houseNumber field.
        assertEquals("徐汇区漕溪路8号301室", saved.get("area").getAsString() + saved.get("address").getAsString() + saved.get("houseNumber").getAsString());
    }

    // ------------------------------------------------------------------ 52-58: messages, points, coupons, invite, feedback

    @Test
    public void messagesByKindAndMarkingRead() throws Exception {
        backend();
        RegisterUserBean me = signIn("13913000004", "消息甲");
        // A booking made first gives the order tab a message holding its number.
        String number = book(me._id);
        MainActivity home = my();
        click(home, R.id.lay_information);
        Activity messages = next(home);
        assertTrue(messages instanceof Activity_Message);
        // The screen opens on order messages: the booking message is there and the welcome message
        // is not.
        waitFor(() -> shows(messages, "预约成功") && shows(messages, number));
        assertFalse(shows(messages, "欢迎加入"));
        // The 系统消息 tab switches the list to system messages.
        tap(messages.getWindow().getDecorView(), "系统消息");
        waitFor(() -> shows(messages, "欢迎加入"));
        assertFalse(shows(messages, "预约成功"));
        View welcome = row(messages.getWindow().getDecorView(), "欢迎加入");
        // An unread message shows its red dot.
        assertEquals(View.VISIBLE, welcome.findViewById(R.id.iv_redpoint).getVisibility());
        tap(welcome);
        // Opening the message shows its full text on the system message screen.
        Activity one = next(messages);
        assertTrue(one instanceof Activity_Message_System);
        waitFor(() -> shows(one, "感谢您的注册"));
        // A new message screen shows the same message with the dot gone, so the read state
        // outlives the screen that opened it.
        Activity reopened = Robolectric.buildActivity(Activity_Message.class).setup().get();
        tap(reopened.getWindow().getDecorView(), "系统消息");
        waitFor(() -> shows(reopened, "欢迎加入"));
        assertEquals(View.GONE, row(reopened.getWindow().getDecorView(), "欢迎加入").findViewById(R.id.iv_redpoint).getVisibility());
    }

    @Test
    public void dailySignInAddsToThePointsHistory() throws Exception {
        backend();
        signIn("13913000005", "积分甲");
        MainActivity home = my();
        click(home, R.id.lay_my_integral);
        Activity points = next(home);
        assertTrue(points instanceof Activity_My_Integral);
        // The balance starts at 100 from the registration reward.
        waitFor(() -> "100".equals(text(points, R.id.txt_integral_num)) && shows(points, "注册奖励"));
        // The sign-in area is tapped only once it has a click listener, which is set while the
        // screen loads.
        waitFor(() -> points.findViewById(R.id.lay_sign).hasOnClickListeners());
        click(points, R.id.lay_sign);
        waitFor(() -> dialog("签到成功，明天继续哦！") != null);
        // The success dialog shows the 10 points gained.
        assertEquals("10", ((TextView) dialog("签到成功，明天继续哦！").findViewById(R.id.txt_sign)).getText().toString());
        Activity again = Robolectric.buildActivity(Activity_My_Integral.class).setup().get();
        // A fresh points screen shows 100 + 10 = 110 and both history entries.
        waitFor(() -> "110".equals(text(again, R.id.txt_integral_num)) && shows(again, "每日签到") && shows(again, "注册奖励"));
        // The sign-in button now reads 已签到.
        waitFor(() -> "已签到".equals(text(again, R.id.txt_sign)));
    }

    @Test
    public void b1_automaticSignInThenTheRecordPrompt() throws Exception {
        backend();
        RegisterUserBean me = signIn("13913000006", "自动甲");
        // A case record is added on a booked order, so the home screen has one to ask about.
        backend().addCase(book(me._id));
        Activity points = Robolectric.buildActivity(Activity_My_Integral.class).setup().get();
        waitFor(() -> points.findViewById(R.id.lay_sign).hasOnClickListeners());
        // Ticking automatic sign-in hides the manual sign-in area.
        click(points, R.id.cb_sign);
        waitFor(() -> points.findViewById(R.id.lay_sign).getVisibility() == View.INVISIBLE);
        // With DefShareKey.FIRST set, the next home screen signs in by itself.
        DataShare.put(DefShareKey.FIRST, "true");
        MainActivity home = home();
        waitFor(() -> dialog("签到成功，明天继续哦！") != null);
        // Four seconds of looper time is enough for the success dialog to go away by itself.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        assertNull(dialog("签到成功，明天继续哦！"));
        // The record-confirmation dialog then shows, and its 查看病历 button opens the case details.
        tap(dialog("病历确认"), "查看病历");
        assertTrue(next(home) instanceof Activity_Healthy_Case_Details);
        Activity again = Robolectric.buildActivity(Activity_My_Integral.class).setup().get();
        waitFor(() -> "110".equals(text(again, R.id.txt_integral_num)) && loaded());
        // A fresh points screen shows 110, with the automatic box still ticked.
        assertTrue(((CheckBox) again.findViewById(R.id.cb_sign)).isChecked());
    }

    @Test
    public void couponsUnusedUsedExpired() throws Exception {
        backend();
        signIn("13913000007", "优惠甲");
        MainActivity home = my();
        click(home, R.id.lay_coupon);
        Activity coupons = next(home);
        // The unused tab lists the two unused coupons and not the voucher.
        waitFor(() -> shows(coupons, "新人满减券") && shows(coupons, "上门问诊折扣券"));
        assertFalse(shows(coupons, "代金券"));
        // The row check runs on this tabbed screen and again on Activity_Coupon, the plain coupon
        // list.
        voucherTakesItsOwnBackgroundInARecycledRow(row(coupons.getWindow().getDecorView(), "新人满减券"));
        Activity all = Robolectric.buildActivity(com.cn.milezo.patient.Activity_Coupon.class).setup().get();
        waitFor(() -> shows(all, "新人满减券") && loaded());
        voucherTakesItsOwnBackgroundInARecycledRow(row(all.getWindow().getDecorView(), "新人满减券"));
        tap(coupons.getWindow().getDecorView(), "已使用");
        // The used tab lists only used coupons.
        waitFor(() -> shows(coupons, "10元代金券（已使用）"));
        assertFalse(shows(coupons, "新人满减券"));
        tap(coupons.getWindow().getDecorView(), "已过期");
        // The expired tab lists only expired coupons.
        waitFor(() -> shows(coupons, "过期满减券"));
        assertFalse(shows(coupons, "10元代金券（已使用）"));
    }

    /** Binds an unused type-3 coupon into the row that shows a 满减 coupon, as a scrolled list does. */
    @SuppressWarnings("unchecked")
    private static void voucherTakesItsOwnBackgroundInARecycledRow(View shown) {
        // The row's direct parent is the RecyclerView, as row() guarantees.
        RecyclerView list = (RecyclerView) shown.getParent();
        RecyclerView.ViewHolder row = list.getChildViewHolder(shown);
        BaseQuickAdapter<CouponBeanData, ?> adapter = (BaseQuickAdapter<CouponBeanData, ?>) list.getAdapter();
        // The data at the row's position is replaced by an unused type-3 voucher, and the same
        // holder is bound again, as happens when a scrolled list reuses a row.
        adapter.getData().set(row.getAdapterPosition(), new Gson().fromJson(
                "{\"_id\": \"c5\", \"name\": \"代金券\", \"type\": 3, \"cash\": \"10\", \"coupon_status\": 0}", CouponBeanData.class));
        ((RecyclerView.Adapter<RecyclerView.ViewHolder>) (RecyclerView.Adapter<?>) adapter).bindViewHolder(row, row.getAdapterPosition());
        // lay_back must now have the icon_coupon_back background. Drawables are compared by
        // constant state because each getDrawable call returns a new object.
        assertEquals(shown.getContext().getDrawable(R.drawable.icon_coupon_back).getConstantState(),
                shown.findViewById(R.id.lay_back).getBackground().getConstantState());
    }

    /** Scans a code on the scanner stand-in that the share screen opened, and brings the result back. */
    private static void scan(Activity share, String code) {
        click(share, R.id.txt_right);
        // The intent fired for a result is kept so the result can be delivered against it.
        Intent asked = Shadows.shadowOf(share).peekNextStartedActivityForResult().intent;
        Activity scanner = next(share);
        // The code goes into the second child of the scanner screen's root layout, and then 确定 is
        // tapped.
        ViewGroup root = (ViewGroup) ((ViewGroup) scanner.findViewById(android.R.id.content)).getChildAt(0);
        ((TextView) root.getChildAt(1)).setText(code);
        tap(scanner.getWindow().getDecorView(), "确定");
        // Separately built activities do not pass results to each other, so the scanner's result
        // code and intent are handed to the share screen by hand.
        Shadows.shadowOf(share).receiveResult(asked, Shadows.shadowOf(scanner).getResultCode(), Shadows.shadowOf(scanner).getResultIntent());
        ShadowLooper.idleMainLooper();
    }

    /** Taps 认证 on the share screen until its settings have arrived and it opens the next screen. */
    private static Activity verifyAsReferrer(Activity share) throws Exception {
        // Intents already queued are drained, so the poll below can only see one fired by the 认证
        // tap.
        while (Shadows.shadowOf(share).getNextStartedActivity() != null) { }
        waitFor(() -> {
            // The tap is repeated inside the poll because it opens nothing until the screen's
            // settings have arrived.
            click(share, R.id.txt_authentication);
            return Shadows.shadowOf(share).peekNextStartedActivity() != null;
        });
        return next(share);
    }

    @Test
    public void inviteByQrCodeAndScanAFriendsCode() throws Exception {
        backend();
        RegisterUserBean friend = signIn("13913000008", "邀请甲");
        // The invitee signs in last and so is the current user.
        signIn("13913000009", "受邀乙");
        grant(Manifest.permission.CAMERA);
        MainActivity home = my();
        click(home, R.id.lay_share);
        Activity share = next(home);
        assertTrue(share instanceof Activity_My_Share);
        waitFor(() -> shows(share, "总共邀请到0位用户"));
        // Scans run in order: plain text, then the inviter's code twice; the repeated code brings
        // up the already-scanned dialog.
        scan(share, "门诊挂号");                                     // plain text is no invitation and is ignored
        scan(share, "{\"from_userid\":\"" + friend._id + "\"}");
        scan(share, "{\"from_userid\":\"" + friend._id + "\"}");
        waitFor(() -> dialog("您已扫描过邀请二维码") != null);

        DataShare.clean(RegisterUserBean.class);
        signIn("13913000008", "邀请甲");
        Activity mine = Robolectric.buildActivity(Activity_My_Share.class).setup().get();
        // Seen as the inviter, the share screen counts one invited user and 50 points gained.
        waitFor(() -> shows(mine, "总共邀请到1位用户") && shows(mine, "获得50积分"));
        Activity two = verifyAsReferrer(mine);
        assertTrue(two instanceof Activity_My_Share_Two);
        // The referrer screen shows the same count.
        waitFor(() -> shows(two, "请扫我认证我为推荐人") && shows(two, "总共邀请到1位用户"));
    }

    @Test
    public void feedbackThenPoints() throws Exception {
        backend();
        signIn("13913000010", "反馈甲");
        MainActivity home = my();
        click(home, R.id.lay_set);
        Activity set = next(home);
        click(set, R.id.lay_feed_back);
        Activity feedback = next(set);
        // The checks come in order: content first, then the rating.
        click(feedback, R.id.txt_commit);
        assertEquals("请输入您遇到的问题", ShadowToast.getTextOfLatestToast());
        type(feedback, R.id.edt_content, "预约页面加载很慢");
        click(feedback, R.id.txt_commit);
        assertEquals("请选择该问题造成的影响", ShadowToast.getTextOfLatestToast());
        // The fourth star, child index 3, sets the rating text to 有点小问题.
        tap(((ViewGroup) feedback.findViewById(R.id.starBar)).getChildAt(3));
        assertEquals("有点小问题", text(feedback, R.id.txt_desc));
        click(feedback, R.id.txt_commit);
        // A successful submit shows a dialog; confirming it closes the feedback screen and opens
        // the points screen.
        waitFor(() -> dialog(R.id.txt_confirm) != null);
        tap(dialog(R.id.txt_confirm).findViewById(R.id.txt_confirm));
        assertTrue(feedback.isFinishing());
        assertTrue(next(feedback) instanceof Activity_My_Integral);
    }

    // ------------------------------------------------------------------ 59-62: about, rating, hotline, guide

    @Test
    public void aboutUsSaysTheAppIsUpToDate() throws Exception {
        backend();
        signIn("13913000011", "关于甲");
        MainActivity home = my();
        click(home, R.id.lay_set);
        Activity set = next(home);
        click(set, R.id.lay_aboutUs);
        Activity about = next(set);
        // The version line is there as soon as the screen opens.
        assertTrue(shows(about, "版本号 正式版 1.2.2"));
        waitFor(() -> {
            // The tap is repeated until the check's reply produces the up-to-date toast.
            about.findViewById(R.id.txt_update).performClick();
            return "当前版本已是最新版".equals(ShadowToast.getTextOfLatestToast());
        });
    }

    @Test
    public void rateTheAppCallTheHotlineReplayTheGuide() throws Exception {
        backend();
        signIn("13913000012", "设置甲");
        // A store package is installed on the package manager, so the rating intent has a store to
        // aim at.
        PackageInfo store = new PackageInfo();
        store.packageName = "com.tencent.android.qqdownloader";
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(store);
        MainActivity home = my();
        // The hotline number comes from the system texts that the home screen stores, so the test
        // waits for them.
        waitFor(() -> DataShare.getSerializableObject(com.cn.milezo.patient.bean.SystemText.class) != null);
        click(home, R.id.lay_tel);
        // The hotline dialog's button starts a dial intent with a tel: URI.
        tap(dialog("400-000-0000").findViewById(R.id.tv_submit));
        Intent dial = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:400-000-0000"), dial.getData());

        click(home, R.id.lay_set);
        Activity set = next(home);
        click(set, R.id.lay_evaluate_score);
        Intent rate = Shadows.shadowOf(set).getNextStartedActivity();
        // The rating intent opens the app's market page and names the installed store package as
        // its component.
        assertEquals(Uri.parse("market://details?id=com.cn.milezo.patient"), rate.getData());
        assertEquals("com.tencent.android.qqdownloader", rate.getComponent().getPackageName());

        click(set, R.id.ll_huanyinye);
        Activity guide = next(set);
        assertTrue(guide instanceof Activity_Welcome);
        ViewPager pager = guide.findViewById(R.id.guide);
        // The replayed guide has five pages; moving to index 3 keeps it open, and reaching index 4
        // closes it.
        assertEquals(5, pager.getAdapter().getCount());
        pager.setCurrentItem(3);
        assertFalse(guide.isFinishing());
        pager.setCurrentItem(4);
        assertTrue(guide.isFinishing());
    }

    // ------------------------------------------------------------------ 64: red packet

    /** The main screen that the launcher opens on a later run. */
    private static MainActivity launched() {
        // With the first-start mark stored, the launcher takes the splash path; two seconds of
        // looper time let it hand over to the main screen that next() returns.
        DataShare.put(DefShareKey.FRIST_START, "true");
        Activity start = Robolectric.buildActivity(com.cn.milezo.patient.Activity_Start.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        return (MainActivity) next(start);
    }

    /** The floating red-packet entry over the main screen's content, or null. */
    private static View redPacketEntry(MainActivity home) {
        ViewGroup content = home.findViewById(android.R.id.content);
        // The floating entry is looked for as the last child of the content frame.
        View last = content.getChildAt(content.getChildCount() - 1);
        // isShown also needs every parent to be visible, so a hidden entry counts as none.
        return last instanceof FloatingLayer && last.isShown() ? last : null;
    }

    /** Taps the view with the id in the newest dialog that holds it. */
    private static void tapIn(int id) throws Exception {
        // The dialogs open after replies, so tapIn first polls for the one holding the id.
        waitFor(() -> dialog(id) != null);
        tap(dialog(id).findViewById(id));
    }

    @Test
    public void redPacketFromTheFloatingEntryToTheAlipayStepAndNoEntrySignedOut() throws Exception {
        backend();
        signIn("13913000018", "红包甲");
        MainActivity home = launched();
        waitFor(() -> loaded());
        // The first round meets the real-name step: an empty ID number gives a toast, and a filled
        // one verifies the account.
        tap(redPacketEntry(home));
        tapIn(R.id.image_onclick);
        tap(dialog("实名认证后可参与天降红包活动~"), "进行实名认证");
        tapIn(R.id.lay_commit);
        assertEquals("请输入身份证号", ShadowToast.getTextOfLatestToast());
        ((TextView) dialog(R.id.edit_idCard).findViewById(R.id.edit_idCard)).setText("110101199003071234");
        tapIn(R.id.lay_commit);
        waitFor(() -> "认证成功！可以去领红包啦~".equals(ShadowToast.getTextOfLatestToast()));

        // The second round opens the packet, which shows 5.00元, and the deposit step ends with a
        // toast that the authorization service is unavailable.
        tap(redPacketEntry(home));
        tapIn(R.id.image_onclick);
        tapIn(R.id.img_open);
        assertTrue(shows(dialog(R.id.img_open), "5.00元"));
        tapIn(R.id.img_deposit_or_join);
        assertEquals("支付宝授权服务不可用", ShadowToast.getTextOfLatestToast());

        // With no stored user, the main screen that the launcher opens has no floating entry.
        DataShare.clean(RegisterUserBean.class);
        assertNull(redPacketEntry(launched()));
    }

    // ------------------------------------------------------------------ background

    @Test
    public void b2_upgradeCheckOffersTheNewerVersionAndDownloadsIt() throws Exception {
        backend();
        // Lowering the installed versionName to 1.0.0 makes the backend's 1.2.2 newer, so the new
        // home screen offers it.
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).versionName = "1.0.0";
        home();
        waitFor(() -> dialog("发现新版本 1.2.2") != null);
        tap(dialog("发现新版本 1.2.2"), "立即更新");
        DownloadManager dm = (DownloadManager) RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE);
        // 立即更新 hands exactly one request to the download manager.
        assertEquals(1, Shadows.shadowOf(dm).getRequestCount());
    }

    @Test
    public void b7_deepLinkIntoTheLauncherOpensHome() throws Exception {
        backend();
        DataShare.put(DefShareKey.FRIST_START, "true");
        // A view intent with the app's own scheme sent into the launcher still ends on the main
        // screen.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("milezo://patient/open?id=42"));
        Activity start = Robolectric.buildActivity(com.cn.milezo.patient.Activity_Start.class, link).setup().get();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue(next(start) instanceof MainActivity);
        assertTrue(start.isFinishing());
        // The launcher leaves DefShareKey.FIRST set to true.
        assertEquals("true", DataShare.get(DefShareKey.FIRST));
    }

    private static void push(String action, String extra) {
        // The intent carries the extras the push receiver reads: notification id 7, alert text,
        // title and an extras JSON.
        Intent i = new Intent(action);
        i.putExtra("cn.jpush.android.NOTIFICATION_ID", 7);
        i.putExtra("cn.jpush.android.ALERT", "您有一条新消息");
        i.putExtra("cn.jpush.android.NOTIFICATION_CONTENT_TITLE", "米乐众");
        i.putExtra("cn.jpush.android.EXTRA", extra);
        // The receiver is called directly with the application context, and no broadcast is sent.
        new MyReceiver().onReceive(RuntimeEnvironment.getApplication(), i);
    }

    private static Intent opened() {
        // Each call takes the next intent started from the application off the queue, so repeated
        // calls walk the queue, and null means it is empty.
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void b3_pushNotificationsOpenTheScreenOfTheirType() throws Exception {
        backend();
        RegisterUserBean me = signIn("13913000013", "推送甲");
        String number = book(me._id);
        // Intents left from sign-in and booking are drained first.
        while (opened() != null) { }
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);

        // A received notification is posted under id 7 on a channel named after the package, and
        // it opens nothing.
        push("cn.jpush.android.intent.NOTIFICATION_RECEIVED", "{\"extras\":{\"type\":3,\"message_id\":\"m1\"}}");
        Notification posted = Shadows.shadowOf(nm).getNotification(7);
        assertNotNull(posted);
        assertEquals(RuntimeEnvironment.getApplication().getPackageName(), posted.getChannelId());
        assertNull(opened());

        // Opening a type 1 order notification starts the order details with the number, then the
        // main screen, in that order.
        push("cn.jpush.android.intent.NOTIFICATION_OPENED", "{\"extras\":{\"type\":1,\"number\":\"" + number + "\"}}");
        Intent order = opened();
        assertEquals(Activity_Order_Details.class.getName(), order.getComponent().getClassName());
        assertEquals(number, order.getStringExtra("number"));
        assertEquals(MainActivity.class.getName(), opened().getComponent().getClassName());

        // Type 3 opens the system message, with its message_id passed as the id extra.
        push("cn.jpush.android.intent.NOTIFICATION_OPENED", "{\"extras\":{\"type\":3,\"message_id\":\"m9\"}}");
        Intent system = opened();
        assertEquals(Activity_Message_System.class.getName(), system.getComponent().getClassName());
        assertEquals("m9", system.getStringExtra("id"));

        // Type 1 with confirm set to 1 opens the case details instead, with the number taken from
        // extend.
        push("cn.jpush.android.intent.NOTIFICATION_OPENED", "{\"extras\":{\"type\":1,\"confirm\":\"1\",\"extend\":{\"number\":\"CASE1\"}}}");
        Intent record = opened();
        assertEquals(Activity_Healthy_Case_Details.class.getName(), record.getComponent().getClassName());
        assertEquals("CASE1", record.getStringExtra("number"));

        while (opened() != null) { }
        nm.cancelAll();
        // A registration event posts no notification and opens no screen.
        push("cn.jpush.android.intent.REGISTRATION", "");
        assertEquals(0, Shadows.shadowOf(nm).size());
        assertNull(opened());
    }

    // ------------------------------------------------------------------ rules and error paths

    @Test
    public void familyMemberRulesOnTheAddScreen() throws Exception {
        backend();
        signIn("13913000014", "规则甲");
        // The patient list is opened with index 2.
        Activity list = Robolectric.buildActivity(Activity_Patient_List.class, new Intent().putExtra("index", "2")).setup().get();
        click(list, R.id.txt_right);
        Activity add = next(list);
        // Submitting stops at the first failing check: an empty name, then a name that fails the
        // real-name rule, then the phone number.
        click(add, R.id.tv_submit);
        assertEquals("请填写姓名", ShadowToast.getTextOfLatestToast());
        type(add, R.id.et_name, "Tom");
        click(add, R.id.tv_submit);
        assertEquals("应医疗业务要求，请输入您的真实姓名", ShadowToast.getTextOfLatestToast());
        type(add, R.id.et_name, "周小周");
        click(add, R.id.rl_birthday);
        tap(dialog("确定"), "确定");
        type(add, R.id.et_tel, "12345678901");
        click(add, R.id.tv_submit);
        assertEquals("手机号有误，请重新输入", ShadowToast.getTextOfLatestToast());
        type(add, R.id.et_tel, "13913000014");
        // Asking for a code for an already registered number, here the signed-in one, brings up a
        // dialog.
        click(add, R.id.tv_check_code);
        waitFor(() -> dialog("该手机号码已被注册") != null);
        type(add, R.id.et_tel, "13913000114");
        type(add, R.id.et_code, "123456");
        click(add, R.id.tv_submit);
        // A wrong code gives a toast, and the screen stays open.
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(add.isFinishing());
    }

    @Test
    public void shippingAddressRules() throws Exception {
        backend();
        signIn("13913000015", "规则乙");
        Activity add = Robolectric.buildActivity(com.cn.milezo.patient.Activity_CollectGood_Add.class, new Intent().putExtra("type", "0")).setup().get();
        // The add screen checks name, phone and region in that order, one toast at a time.
        click(add, R.id.txt_commit);
        assertEquals("请输入收货人姓名", ShadowToast.getTextOfLatestToast());
        type(add, R.id.edt_name, "吴收货");
        // A seven-digit phone number is refused.
        type(add, R.id.edit_phone, "1391300");
        click(add, R.id.txt_commit);
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        type(add, R.id.edit_phone, "13913000215");
        click(add, R.id.txt_commit);
        assertEquals("请选择所在地区", ShadowToast.getTextOfLatestToast());
        click(add, R.id.lay_address);
        Activity map = next(add);
        // The map screen checks the city first, then the street.
        click(map, R.id.txt_confirm);
        assertEquals("请选择城市", ShadowToast.getTextOfLatestToast());
        click(map, R.id.txt_city);
        pickCity("北京市", "北京市", "海淀区");
        waitFor(() -> "北京市".equals(text(map, R.id.txt_city)));
        click(map, R.id.txt_confirm);
        assertEquals("请输入详细地址", ShadowToast.getTextOfLatestToast());
        assertFalse(map.isFinishing());
    }

    @Test
    public void ownAddressScreenShowsAFailedSaveAndClosesOnceSaved() throws Exception {
        backend();
        RegisterUserBean me = signIn("13913000019", "地址丙");
        // Opened with type 2, the personal address screen saves the account's own address.
        Activity address = Robolectric.buildActivity(com.cn.milezo.patient.Activity_Personal_Address.class, new Intent().putExtra("type", "2")).setup().get();
        type(address, R.id.edt_address, "和平里2号");
        String id = me._id;
        me._id = "gone";                               // an account the server does not know
        DataShare.saveSerializableObject(me);
        // With an id the server does not know, the save fails with a dialog and the screen stays
        // open.
        click(address, R.id.txt_right);
        waitFor(() -> dialog("用户不存在") != null);
        assertFalse(address.isFinishing());
        me._id = id;
        DataShare.saveSerializableObject(me);
        // With the real id restored, the same screen saves and closes, and the backend then holds
        // the typed address.
        click(address, R.id.txt_right);
        waitFor(address::isFinishing);
        assertEquals("和平里2号", data(post("v1/customer/view", "id", id)).get("address").getAsString());
    }

    @Test
    public void inviteButtonWorksBeforeAnyScanAndTheSecondQrDoesNotReachTheFirstScreen() throws Exception {
        backend();
        signIn("13913000016", "分享甲");
        Activity share = Robolectric.buildActivity(Activity_My_Share.class).setup().get();
        waitFor(() -> shows(share, "总共邀请到0位用户"));
        ((TextView) share.findViewById(R.id.txt_user)).setText("");
        // Clearing txt_user first shows that 认证 does not need its content.
        Activity two = verifyAsReferrer(share);
        assertTrue(two instanceof Activity_My_Share_Two);
        waitFor(() -> shows(two, "总共邀请到0位用户"));
        // The first screen's txt_user stays empty after the second screen has loaded, so the
        // second screen writes nothing back into it.
        assertEquals("", text(share, R.id.txt_user));
    }

    @Test
    public void automaticSignInIsNotRepeatedOnADayAlreadySigned() throws Exception {
        backend();
        RegisterUserBean me = signIn("13913000017", "签到乙");
        // The account is marked as signed in both on the backend and in the stored user.
        post("v1/customer/updatemulti", "parentId", me._id, "subId", me._id, "fields", "sign_in", "values", "1");
        me.sign_in = 1;
        DataShare.saveSerializableObject(me);
        String today = new SimpleDateFormat("yyyy/MM/dd").format(new Date());
        // The date-formatted key is given today's date in yyyy/MM/dd form.
        DataShare.put("2018/01/01", today);
        home();
        waitFor(() -> loaded());
        // No dialog shown since the home screen opened may carry a sign-in success text.
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            assertFalse("signed today already: no automatic sign-in", shows(d.getWindow().getDecorView(), "签到成功"));
        }
    }
}
