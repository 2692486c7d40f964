/*
 * Drives the account screens under Robolectric by typing into views and tapping them. It runs
 * against a backend reached through TestSupport, and checks both what that backend records
 * (v1/customer/view) and what the app leaves in DataShare. Screens the app starts are taken from
 * the queue of started Intents and launched by open(), and every launched controller is torn down
 * after each test. SMS codes are read from the backend server, and newCode waits for a code that
 * differs from one seen earlier, so a stale code is never typed.
 */
package com.cn.milezo.patient.jobs;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.cn.milezo.patient.Activity_AccountSettings;
import com.cn.milezo.patient.Activity_Change_Password;
import com.cn.milezo.patient.Activity_Forget_Password;
import com.cn.milezo.patient.Activity_Login;
import com.cn.milezo.patient.Activity_LongTime_Login;
import com.cn.milezo.patient.Activity_Personal_Info;
import com.cn.milezo.patient.Activity_Personal_Name;
import com.cn.milezo.patient.Activity_Personal_Phone;
import com.cn.milezo.patient.Activity_Register;
import com.cn.milezo.patient.Activity_Register_Info;
import com.cn.milezo.patient.Activity_Register_Join;
import com.cn.milezo.patient.Activity_Set;
import com.cn.milezo.patient.Activity_SetChangePsd;
import com.cn.milezo.patient.AgreemetWebActivity;
import com.cn.milezo.patient.MainActivity;
import com.cn.milezo.patient.R;
import com.cn.milezo.patient.bean.RegisterUserBean;
import com.cn.milezo.patient.tool.UtilsApply;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.jaltafen.utils.share.DataShare;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import backend.BackendServer;
import cn.jpush.android.api.JPushInterface;

import static com.cn.milezo.patient.TestSupport.backend;
import static com.cn.milezo.patient.TestSupport.click;
import static com.cn.milezo.patient.TestSupport.loaded;
import static com.cn.milezo.patient.TestSupport.post;
import static com.cn.milezo.patient.TestSupport.signIn;
import static com.cn.milezo.patient.TestSupport.texts;
import static com.cn.milezo.patient.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The account jobs (register, log in, passwords, WeChat, real name, log out, profile, agreements). */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    /**
     * Seeded from the clock so that reruns against the same backend start at other numbers. It is
     * static, so every test in the class draws from the same counter.
     */
    private static int seq = (int) (System.currentTimeMillis() % 100000);
    /** The screens a test started: destroyed after it, so that they leave the event bus. */
    private final List<ActivityController<?>> started = new ArrayList<>();

    @After
    public void closeScreens() throws Exception {
        waitFor(() -> loaded());                       // no answer of this test lands in the next one's start
        for (ActivityController<?> c : started) {
            try {
                // The lifecycle has to run in this order. A screen that already finished itself
                // may throw, which is ignored.
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished
            }
        }
    }

    private <T extends Activity> T start(Class<T> c, Intent intent) {
        // The controller is recorded before the looper is idled, so a screen is still torn down if
        // idling throws.
        ActivityController<T> controller = Robolectric.buildActivity(c, intent).setup();
        started.add(controller);
        // Runs work the screen posted while starting, so its views are ready before the test
        // touches them.
        ShadowLooper.idleMainLooper();
        return controller.get();
    }

    private <T extends Activity> T start(Class<T> c) {
        return start(c, new Intent());
    }

    /** A mobile number no other test uses. */
    private static String mobile() {
        // "1378" plus seven digits always makes 11 digits, so seq 42 gives "13780000042". The
        // modulo wraps the counter before it could grow a twelfth digit.
        return String.format("1378%07d", seq++ % 10000000);
    }

    @Test
    public void registerWithSmsCodeThenLogOutAndLogInWithPassword() throws Exception {
        BackendServer b = backend();
        String mobile = mobile();
        Activity main = start(MainActivity.class);
        click(main, R.id.lay_my);
        click(main, R.id.lay_info);
        // The header of the My tab opens a dialog offering login or register.
        tap(dialogView(R.id.tv_register));
        Activity join = open(Activity_Register_Join.class);
        click(join, R.id.txt_join);
        Activity reg = open(Activity_Register.class);
        type(reg, R.id.edt_name, "林小雨");
        type(reg, R.id.edt_phone, mobile);
        click(reg, R.id.txt_getCode);
        // Getting the code is asynchronous, so the test waits until the backend has made one for
        // this number.
        waitFor(() -> b.smsCode(mobile) != null);
        type(reg, R.id.edt_code, b.smsCode(mobile));
        type(reg, R.id.edt_psd, "abc12345");
        click(reg, R.id.txt_next);
        Activity info = open(Activity_Register_Info.class);
        click(info, R.id.txt_birthday);
        // The date picker is accepted with its default value.
        tap(dialogText("确定"));
        click(info, R.id.check_female);
        click(info, R.id.lay_province);
        // The province picker is accepted with its default, which the check below expects to be
        // 上海市.
        tap(dialogText("确定"));
        type(info, R.id.txt_address, "幸福路1号");
        click(info, R.id.txt_login);
        // Registration has finished once the user bean is saved in DataShare.
        waitFor(() -> DataShare.getSerializableObject(RegisterUserBean.class) != null);
        String id = DataShare.getSerializableObject(RegisterUserBean.class)._id;
        JsonObject c = view(id);
        assertEquals("林小雨", c.get("name").getAsString());
        // Choosing female is recorded as sex 2.
        assertEquals(2, c.get("sex").getAsInt());
        assertEquals("上海市", c.get("province").getAsString());
        // The push alias set after registration is "dev_message_" followed by the user id.
        assertEquals("dev_message_" + id, JPushInterface.alias);
        Activity home = open(MainActivity.class);
        click(home, R.id.lay_my);
        // The name appears only after the My tab has loaded the profile.
        waitFor(() -> texts(home.getWindow().getDecorView()).contains("林小雨"));

        // log out: Settings -> 退出登录 -> confirm
        click(home, R.id.lay_set);
        Activity set = open(Activity_Set.class);
        click(set, R.id.txt_exit);
        tap(dialogView(R.id.txt_confirm));
        // Logging out clears the stored user and the push alias before returning. The backend's
        // loginStatus changes later, so that check waits.
        assertNull(DataShare.getSerializableObject(RegisterUserBean.class));
        assertNull(JPushInterface.alias);
        waitFor(() -> view(id).get("loginStatus").getAsInt() == 0);

        // log in again: 登录 on the remembered-account screen -> 更多 -> 切换账号 -> password login
        Activity out = open(MainActivity.class);
        click(out, R.id.lay_my);
        click(out, R.id.lay_info);
        tap(dialogView(R.id.tv_login));
        // The stored mobile makes 登录 open the remembered-account screen instead of the plain login
        // screen.
        Activity quick = open(Activity_LongTime_Login.class);
        click(quick, R.id.txt_right);
        tap(dialogView(R.id.txt_account));
        Activity login = open(Activity_Login.class);
        click(login, R.id.lay_psd_login);
        type(login, R.id.edt_phone, mobile);
        type(login, R.id.edt_psd, "abc12345");
        click(login, R.id.txt_login);
        waitFor(() -> DataShare.getSerializableObject(RegisterUserBean.class) != null);
        // Logging in with the password gives back the same account that was registered above.
        assertEquals(id, DataShare.getSerializableObject(RegisterUserBean.class)._id);
        assertEquals(1, view(id).get("loginStatus").getAsInt());
        open(MainActivity.class);
    }

    @Test
    public void logInWithSmsCode() throws Exception {
        BackendServer b = backend();
        String mobile = account("周大为");
        Activity main = start(MainActivity.class);
        click(main, R.id.lay_my);
        click(main, R.id.lay_info);
        tap(dialogView(R.id.tv_login));
        Activity login = open(Activity_Login.class);
        type(login, R.id.edt_phone, mobile);
        // The current code, here the one made at registration, is captured before getCode is
        // tapped, so newCode can tell the fresh one apart.
        String made = b.smsCode(mobile);
        click(login, R.id.txt_getCode);
        type(login, R.id.edt_code, newCode(b, mobile, made));
        click(login, R.id.txt_login);
        waitFor(() -> DataShare.getSerializableObject(RegisterUserBean.class) != null);
        assertEquals("周大为", DataShare.getSerializableObject(RegisterUserBean.class).name);
        assertEquals("dev_message_" + DataShare.getSerializableObject(RegisterUserBean.class)._id, JPushInterface.alias);
        Activity home = open(MainActivity.class);
        click(home, R.id.lay_my);
        waitFor(() -> texts(home.getWindow().getDecorView()).contains("周大为"));
    }

    @Test
    public void weChatLogInSaysWeChatIsNotInstalled() throws Exception {
        backend();
        Activity login = start(Activity_Login.class);
        click(login, R.id.image_weixin);
        // Without WeChat the app shows a toast, and no user is saved.
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
        assertNull(DataShare.getSerializableObject(RegisterUserBean.class));
    }

    @Test
    public void quickReLoginOfTheRememberedAccount() throws Exception {
        BackendServer b = backend();
        String mobile = account("吴晓梅");
        DataShare.put("usermobile", mobile); // what a sign-in leaves on the phone after logging out
        DataShare.put("username", "吴晓梅");
        Activity main = start(MainActivity.class);
        click(main, R.id.lay_my);
        click(main, R.id.lay_info);
        tap(dialogView(R.id.tv_login));
        Activity quick = open(Activity_LongTime_Login.class);
        // The remembered name from DataShare is shown on the quick-login screen.
        assertTrue(texts(quick.getWindow().getDecorView()).contains("吴晓梅"));
        String made = b.smsCode(mobile);
        click(quick, R.id.txt_getCode);
        type(quick, R.id.edt_code, newCode(b, mobile, made));
        click(quick, R.id.txt_login);
        waitFor(() -> DataShare.getSerializableObject(RegisterUserBean.class) != null);
        assertEquals(mobile, DataShare.getSerializableObject(RegisterUserBean.class).mobile);
        open(MainActivity.class);
    }

    @Test
    public void forgotPasswordSetsANewOneToLogInWith() throws Exception {
        BackendServer b = backend();
        String mobile = account("郑一鸣");
        Activity login = start(Activity_Login.class);
        click(login, R.id.txt_forget);
        Activity forget = open(Activity_Forget_Password.class);
        type(forget, R.id.edt_phone, mobile);
        String made = b.smsCode(mobile);
        click(forget, R.id.txt_getCode);
        type(forget, R.id.edt_code, newCode(b, mobile, made));
        // Typing a valid code is enough for the app to move on to the reset screen; no button is
        // tapped.
        Activity reset = open(Activity_Change_Password.class);
        type(reset, R.id.edit_psd, "newpass99");
        click(reset, R.id.txt_right);
        Activity again = open(Activity_Login.class);
        // The success toast is checked only after the app has returned to the login screen.
        assertEquals("密码重置成功，请登录", ShadowToast.getTextOfLatestToast());
        click(again, R.id.lay_psd_login);
        type(again, R.id.edt_phone, mobile);
        type(again, R.id.edt_psd, "newpass99");
        click(again, R.id.txt_login);
        waitFor(() -> DataShare.getSerializableObject(RegisterUserBean.class) != null);
    }

    @Test
    public void changePasswordInAccountSettings() throws Exception {
        backend();
        String mobile = mobile();
        signIn(mobile, "冯立");
        Activity account = accountSettings();
        click(account, R.id.lay_changePsd);
        ((EditText) dialogView(R.id.edit_psd)).setText("pass1234");
        tap(dialogView(R.id.lay_confirm));
        Activity change = open(Activity_SetChangePsd.class);
        type(change, R.id.edit_psd, "better2020");
        click(change, R.id.txt_right);
        waitFor(change::isFinishing);
        // The backend answers code 200 for the new password and 400 for the old one. The passwords
        // are MD5-hashed the way the app sends them.
        assertEquals(200, code(post("v1/customer/login", "mobile", mobile, "password", UtilsApply.md5("better2020"))));
        assertEquals(400, code(post("v1/customer/login", "mobile", mobile, "password", UtilsApply.md5("pass1234"))));
    }

    @Test
    public void bindWeChatSaysWeChatIsNotInstalled() throws Exception {
        backend();
        signIn(mobile(), "蒋文");
        Activity account = accountSettings();
        click(account, R.id.lay_BindWeiXin);
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void realNameCheckInAccountSettings() throws Exception {
        backend();
        RegisterUserBean user = signIn(mobile(), "沈佳");
        Activity account = accountSettings();
        click(account, R.id.lay_realName);
        ((EditText) dialogView(R.id.edit_idCard)).setText("11010519900307123X");
        tap(dialogView(R.id.lay_commit));
        // The label changes only after the backend has accepted the id number.
        waitFor(() -> "已认证".equals(((TextView) account.findViewById(R.id.txt_realname)).getText().toString()));
        assertEquals(1, view(user._id).get("isRealName").getAsInt());
        click(account, R.id.lay_realName);
        // A second tap is refused once the account is verified.
        assertEquals("已认证的身份证账号不可更改", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void editProfileNameGenderBirthdayAndAvatar() throws Exception {
        backend();
        RegisterUserBean user = signIn(mobile(), "韩梅");
        Activity info = personalInfo();
        waitFor(() -> texts(info.getWindow().getDecorView()).contains("韩梅"));
        click(info, R.id.lay_name);
        Activity name = open(Activity_Personal_Name.class);
        type(name, R.id.edt_name, "韩梅梅");
        click(name, R.id.txt_right);
        waitFor(() -> "韩梅梅".equals(text(info, R.id.txt_name)));
        assertEquals("韩梅梅", view(user._id).get("name").getAsString());

        click(info, R.id.lay_sex);
        tap(dialogView(R.id.lay_gender_female));
        tap(dialogView(R.id.txt_gender_confirm));
        assertEquals("女", text(info, R.id.txt_sex));
        waitFor(() -> view(user._id).get("sex").getAsInt() == 2);

        click(info, R.id.lay_birth);
        tap(dialogText("确定"));
        // The picker's default is today. The screen shows it with dashes and the backend stores it
        // with slashes. Locale.ENGLISH keeps the digits ASCII.
        String today = new SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH).format(new Date());
        assertEquals(today.replace('/', '-'), text(info, R.id.txt_birth));
        waitFor(() -> today.equals(view(user._id).get("birthday").getAsString()));

        // Granted up front, so the album flow does not stop at a permission prompt.
        Shadows.shadowOf(info.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        freeDexter();
        // A 40×40 JPEG in the app's pictures directory gives the picker exactly one image to list.
        File photo = new File(info.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "me.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        click(info, R.id.img_user);
        tap(dialogView(R.id.txt_pop_album));
        Activity picker = open(me.lxz.photopicker.camera.PhotoPickerActivity.class);
        GridView grid = find(picker.getWindow().getDecorView(), GridView.class);
        // Clicking the first cell selects that one photo.
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        // The done button's label shows one photo chosen out of one allowed.
        tap(withText(picker.getWindow().getDecorView(), "完成(1/1)"));
        // The upload is asynchronous, so the test waits until the backend has a picture set.
        waitFor(() -> !view(user._id).get("picture").getAsString().isEmpty());
        waitFor(() -> view(user._id).get("picture").getAsString().equals(DataShare.get("")));
    }

    @Test
    public void changePhoneByOldSmsCodeAndByIdCard() throws Exception {
        BackendServer b = backend();
        String old = mobile(), second = mobile(), third = mobile();
        RegisterUserBean user = signIn(old, "秦川");
        // The real name is set on the backend directly, so the change by id card is allowed later
        // in the test.
        post("v1/customer/setrealname", "customerId", user._id, "identity", "11010519900307123X");
        Activity info = personalInfo();
        waitFor(() -> texts(info.getWindow().getDecorView()).contains(old));

        click(info, R.id.lay_phone);
        tap(dialogView(R.id.lay_select_phone));
        String made = b.smsCode(old);
        tap(dialogView(R.id.txt_code));
        ((EditText) dialogView(R.id.edt_code)).setText(newCode(b, old, made));
        Activity phone = open(Activity_Personal_Phone.class);
        newNumber(b, phone, second);
        waitFor(() -> second.equals(text(info, R.id.txt_phone)));
        assertEquals(second, view(user._id).get("mobile").getAsString());
        // The stored mobile used for quick login follows the change.
        assertEquals(second, DataShare.get("usermobile"));

        click(info, R.id.lay_phone);
        tap(dialogView(R.id.lay_select_IdCard));
        ((EditText) dialogView(R.id.edit_idCard1)).setText("11010519900307123X");
        tap(dialogView(R.id.lay_verify));
        Activity byId = open(Activity_Personal_Phone.class);
        newNumber(b, byId, third);
        waitFor(() -> third.equals(view(user._id).get("mobile").getAsString()));
        // The second change also updates the user bean saved on the phone.
        assertEquals(third, DataShare.getSerializableObject(RegisterUserBean.class).mobile);
    }

    @Test
    public void agreementAndLegalTextsFromTheRegisterScreen() throws Exception {
        backend();
        Activity join = start(Activity_Register_Join.class);
        click(join, R.id.tv_zhucexieyi);
        Activity terms = open(AgreemetWebActivity.class);
        assertEquals("注册协议", text(terms, R.id.titile));
        // The agreement text is checked through the data last given to loadDataWithBaseURL.
        assertTrue(Shadows.shadowOf((WebView) terms.findViewById(R.id.web)).getLastLoadDataWithBaseURL().data.contains("用户注册协议"));
        click(join, R.id.tv_falvshengming);
        Activity legal = open(AgreemetWebActivity.class);
        assertEquals("法律声明", text(legal, R.id.titile));
        assertTrue(Shadows.shadowOf((WebView) legal.findViewById(R.id.web)).getLastLoadDataWithBaseURL().data.contains("法律声明"));
    }

    // ------------------------------------------------------------------ rules and error paths

    @Test
    public void registerChecksNameNumberCodeAndPasswordRulesAndRefusesKnownNumbers() throws Exception {
        BackendServer b = backend();
        String taken = account("陈默"), fresh = mobile();
        Activity reg = start(Activity_Register.class);
        // An empty form fails on the name first. Each later step fixes one field and meets the
        // next rule.
        assertEquals("请填写姓名", next(reg));
        type(reg, R.id.edt_name, "Tom");
        // A Latin name is refused as not a real name.
        assertEquals("应医疗业务要求，请输入您的真实姓名", next(reg));
        type(reg, R.id.edt_name, "陈静");
        // A number of the right length but with an invalid prefix is refused.
        type(reg, R.id.edt_phone, "12345678901");
        assertEquals("手机号有误，请重新输入", next(reg));
        type(reg, R.id.edt_phone, "17012345678");                   // 14, 16 and 17 are mobile numbers too
        assertEquals("请填写验证码", next(reg));
        type(reg, R.id.edt_phone, fresh);
        assertEquals("请填写验证码", next(reg));
        type(reg, R.id.edt_code, "123");
        assertEquals("验证码有误，请重新输入", next(reg));
        type(reg, R.id.edt_code, "123456");
        type(reg, R.id.edt_psd, "12345678");
        // Digits alone fail the rule, and "ab1" below fails it on length.
        assertEquals("请设置由6-15位数字+字母组合的密码", next(reg));
        type(reg, R.id.edt_psd, "ab1");
        assertEquals("请设置由6-15位数字+字母组合的密码", next(reg));

        // For a number that is already registered, no new code is sent, which the unchanged code
        // below shows.
        type(reg, R.id.edt_phone, taken);
        String before = b.smsCode(taken);
        click(reg, R.id.txt_getCode);
        waitFor(() -> "该手机号已注册，请更换手机号".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before, b.smsCode(taken));

        type(reg, R.id.edt_phone, fresh);
        click(reg, R.id.txt_getCode);
        waitFor(() -> "验证码已发送，请及时查收".equals(ShadowToast.getTextOfLatestToast()));
        // wrong() gives a six-digit code that surely differs from the one sent.
        type(reg, R.id.edt_code, wrong(newCode(b, fresh, null)));
        type(reg, R.id.edt_psd, "abc12345");
        click(reg, R.id.txt_next);
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A refused code starts no next screen.
        assertNull(Shadows.shadowOf(reg).getNextStartedActivity());
    }

    @Test
    public void loginTellsWhyItFails() throws Exception {
        BackendServer b = backend();
        String mobile = account("褚红");
        Activity login = start(Activity_Login.class);
        // A number that is too short is refused before any request is made.
        type(login, R.id.edt_phone, "1380");
        click(login, R.id.txt_getCode);
        assertEquals("您的号码输入有误，请重新输入", promptText());
        type(login, R.id.edt_phone, mobile());
        click(login, R.id.txt_getCode);
        waitFor(() -> "该手机号未注册".equals(promptText()));
        type(login, R.id.edt_phone, mobile);
        click(login, R.id.txt_login);
        // Login with an empty code is refused locally.
        assertEquals("手机号或验证码不能为空", promptText());
        String made = b.smsCode(mobile);
        click(login, R.id.txt_getCode);
        type(login, R.id.edt_code, wrong(newCode(b, mobile, made)));
        click(login, R.id.txt_login);
        waitFor(() -> "验证码错误".equals(promptText()));

        click(login, R.id.lay_psd_login);
        click(login, R.id.txt_login);
        // In password mode an empty password is refused locally. A wrong one reaches the backend,
        // which answers 密码错误.
        assertEquals("账号或密码错误", promptText());
        type(login, R.id.edt_psd, "wrong123");
        click(login, R.id.txt_login);
        waitFor(() -> "密码错误".equals(promptText()));
        assertNull(DataShare.getSerializableObject(RegisterUserBean.class));
    }

    @Test
    public void passwordChangesCheckTheOldPasswordAndTheRules() throws Exception {
        BackendServer b = backend();
        signIn(mobile(), "卫东");
        Activity account = accountSettings();
        click(account, R.id.lay_changePsd);
        tap(dialogView(R.id.lay_confirm));
        // An empty old password is refused by a toast, not by the dialog.
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        ((EditText) dialogView(R.id.edit_psd)).setText("nottheone1");
        tap(dialogView(R.id.lay_confirm));
        TextView title = (TextView) dialogView(R.id.txt_title);
        // A wrong old password shows its error in the dialog's own title, and the dialog stays
        // open.
        waitFor(() -> "原密码错误".equals(title.getText().toString()));
        ((EditText) dialogView(R.id.edit_psd)).setText("pass1234");
        tap(dialogView(R.id.lay_confirm));
        Activity change = open(Activity_SetChangePsd.class);
        click(change, R.id.txt_right);
        assertEquals("请输入密码", promptText());
        type(change, R.id.edit_psd, "onlyletters");
        click(change, R.id.txt_right);
        // This screen's rule text ends with a full stop, unlike the register screen's.
        assertEquals("请设置由6-15位数字+字母组合的密码。", promptText());

        Activity forget = start(Activity_Forget_Password.class);
        type(forget, R.id.edt_phone, mobile());
        click(forget, R.id.txt_getCode);
        // An unregistered number is refused when the code is requested.
        waitFor(() -> "用户不存在".equals(promptText()));
        String known = account("杨柳");
        type(forget, R.id.edt_phone, known);
        String made = b.smsCode(known);
        click(forget, R.id.txt_getCode);
        type(forget, R.id.edt_code, wrong(newCode(b, known, made)));
        waitFor(() -> "验证码错误".equals(promptText()));
    }

    @Test
    public void familyMemberIdCardIsRecordedForTheMember() throws Exception {
        backend();
        RegisterUserBean user = signIn(mobile(), "许多");
        // The member is added through the backend, and its subId is read from the first entry of
        // the type-2 list.
        post("v1/customer-relationship/add", "parentId", user._id, "name", "许小多", "sex", "1", "birthday", "2010/01/01");
        String subId = new JsonParser().parse(post("v1/customer-relationship/index", "parentId", user._id, "type", "2", "page", "1"))
                .getAsJsonObject().getAsJsonObject("data").getAsJsonArray("data").get(0).getAsJsonObject().get("subId").getAsString();
        // The type and id extras make the info screen show the member, not the signed-in user.
        Activity info = start(Activity_Personal_Info.class,
                new Intent().putExtra("type", "2").putExtra("id", subId));
        waitFor(() -> texts(info.getWindow().getDecorView()).contains("许小多") && loaded());
        click(info, R.id.lay_IdCard);
        ((EditText) dialogView(R.id.edit_idCard)).setText("110105201001011234");
        tap(dialogView(R.id.lay_commit));
        // The 18-character id is shown masked: the first 4 and last 2 characters, with 12 stars
        // between.
        waitFor(() -> "1101************34".equals(text(info, R.id.txt_IdCard)));
        // Only the member is marked as verified; the parent's flag stays 0.
        assertEquals(0, view(user._id).get("isRealName").getAsInt());
        JsonObject member = new JsonParser().parse(post("v1/customer-relationship/view", "parentId", user._id, "subId", subId))
                .getAsJsonObject().getAsJsonObject("data");
        assertEquals(1, member.get("isRealName").getAsInt());
    }

    // ------------------------------------------------------------------ helpers

    /** A customer registered on the backend (not signed in on the phone); returns the mobile number. */
    private static String account(String name) throws Exception {
        // Sends an SMS, reads its code from the backend, and registers at step 2 with the MD5 of
        // pass1234. The phone is never signed in.
        String mobile = mobile();
        post("v1/queuesms/send", "mobile", mobile);
        post("v1/customer/register", "step", "2", "mobile", mobile, "name", name, "sex", "1",
                "code", backend().smsCode(mobile), "password", UtilsApply.md5("pass1234"), "source", "android");
        return mobile;
    }

    private static JsonObject view(String id) throws Exception {
        // Returns the data object of the backend's customer record.
        return new JsonParser().parse(post("v1/customer/view", "id", id)).getAsJsonObject().getAsJsonObject("data");
    }

    private static int code(String answer) {
        return new JsonParser().parse(answer).getAsJsonObject().get("code").getAsInt();
    }

    /** My -> 设置 -> 账号设置, for the signed-in user. */
    private Activity accountSettings() throws Exception {
        Activity main = start(MainActivity.class);
        click(main, R.id.lay_my);
        click(main, R.id.lay_set);
        Activity set = open(Activity_Set.class);
        click(set, R.id.lay_account);
        Activity screen = open(Activity_AccountSettings.class);
        // Waits until the settings screen has loaded the account before returning it.
        waitFor(() -> loaded());
        return screen;
    }

    /** My -> the header with the user's name -> 个人信息. */
    private Activity personalInfo() throws Exception {
        Activity main = start(MainActivity.class);
        click(main, R.id.lay_my);
        click(main, R.id.lay_info);
        Activity screen = open(Activity_Personal_Info.class);
        waitFor(() -> loaded());
        return screen;
    }

    /**
     * Types the new number, waits for the backend to make its code, types the code and commits. It
     * returns once the screen finishes.
     */
    private static void newNumber(BackendServer b, Activity phone, String number) throws Exception {
        type(phone, R.id.edt_phone, number);
        click(phone, R.id.txt_getCode);
        waitFor(() -> b.smsCode(number) != null);
        type(phone, R.id.edt_code, b.smsCode(number));
        click(phone, R.id.txt_commit);
        waitFor(phone::isFinishing);
    }

    /**
     * Dexter (the permission library) keeps one request at a time in a static field; a request of an earlier
     * screen whose permission page never opened here would block the next one.
     */
    private static void freeDexter() throws Exception {
        java.lang.reflect.Field f = com.karumi.dexter.Dexter.class.getDeclaredField("instance");
        f.setAccessible(true);
        f.set(null, null);
    }

    /** Waits for an SMS code other than the one made before and returns it. */
    private static String newCode(BackendServer b, String mobile, String before) throws Exception {
        waitFor(() -> b.smsCode(mobile) != null && !b.smsCode(mobile).equals(before));
        return b.smsCode(mobile);
    }

    /** A code of the same form that is not this one. */
    private static String wrong(String code) {
        // If the given code is "000000", it returns "111111"; otherwise it returns "000000".
        // Either way it has six digits and differs from the given code.
        return code.equals("000000") ? "111111" : "000000";
    }

    /** Taps 下一步 on the register screen and returns the toast it shows. */
    private static String next(Activity reg) {
        click(reg, R.id.txt_next);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits until the app has started a screen of this class (skipping others it started) and starts it. */
    private Activity open(Class<? extends Activity> c) throws Exception {
        // A one-element array, so the lambda can hand the found Intent out.
        final Intent[] found = new Intent[1];
        waitFor(() -> {
            Intent i;
            // Drains the queue of started Intents. Intents for other classes, or with no
            // component, are thrown away, so a later open() cannot find them.
            while ((i = Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(c.getName())) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        // The app's own Intent is launched, so its extras reach the screen.
        return start(c, found[0]);
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
        // Runs work posted by text watchers before the next step.
        ShadowLooper.idleMainLooper();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void tap(View v) {
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static View dialogView(int id) {
        // Always the latest dialog shown, so a tap must target the dialog that opened last.
        Dialog d = ShadowDialog.getLatestDialog();
        return d.getWindow().getDecorView().findViewById(id);
    }

    private static View dialogText(String text) {
        return withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }

    /** The text of the latest dialog_prompt the screen showed. */
    private static String promptText() {
        ShadowLooper.idleMainLooper();
        // Null when the latest dialog has no view with this id.
        View v = dialogView(R.id.txt);
        return v == null ? null : ((TextView) v).getText().toString();
    }

    private static View withText(View root, String text) {
        // A depth-first search for the first view, in child order, whose whole text equals the
        // given text.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = withText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    private static <T extends View> T find(View root, Class<T> type) {
        // A depth-first search that returns the first view of the given type, the root included.
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T v = find(((ViewGroup) root).getChildAt(i), type);
                if (v != null) return v;
            }
        }
        return null;
    }
}
