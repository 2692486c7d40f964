/*
 * Backend stand-in for tests and the start (no real backend exists here).
 * The in-memory store behind BackendServer: it keeps what the app sends (customers, SMS codes,
 * family members, addresses, favourites, orders, invoices, feedback, health data, sign-ins, points,
 * messages) and reads what the app only reads from /backend/seed.json. One method per endpoint;
 * each returns the payload of the envelope or throws Fail with the message the app shows.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

final class Store {

    /** A business failure: the envelope's code 400 with this message. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;

        Fail(String msg) {
            super(msg);
        }
    }

    static final int PAGE = 10;
    static final long SMS_TTL = 10 * 60 * 1000L;
    static final String[] A_STATE = {"待支付", "待接单", "待看诊", "已取消", "已完成", "退款中", "已退款", "待评价"};
    static final String[] P_STATE = {"待支付", "已取消", "待发货", "待评价", "已完成", "退款中", "已退款", "待收货", "售后中", "待预约"};
    static final String[] SERVER_TYPE = {"", "上门问诊", "专家门诊", "理疗预约"};

    final JsonObject seed;
    String baseUrl = "";
    private int seq = 0;
    private final Random random = new Random();

    final Map<String, JsonObject> customers = new LinkedHashMap<>();
    final Map<String, JsonObject> members = new LinkedHashMap<>();
    final Map<String, String[]> sms = new HashMap<>();           // mobile -> {code, millis made, "1" if used}
    final List<JsonObject> addresses = new ArrayList<>();
    final Map<String, Set<String>> favourites = new HashMap<>();  // customerId -> doctor ids
    final Map<String, JsonObject> appts = new LinkedHashMap<>();  // number -> appointment order
    final Map<String, JsonObject> prescs = new LinkedHashMap<>(); // number (= _id) -> prescription order
    final Map<String, JsonObject> invoices = new HashMap<>();     // order number -> invoice
    final Map<String, String> images = new HashMap<>();           // image id -> uploaded file name
    final List<JsonObject> feedback = new ArrayList<>();
    final List<JsonObject> comments = new ArrayList<>();
    final List<JsonObject> messages = new ArrayList<>();
    final List<JsonObject> points = new ArrayList<>();
    final List<JsonObject> records = new ArrayList<>();           // constitution questionnaire results
    final List<JsonObject> cases = new ArrayList<>();
    final List<JsonObject> visits = new ArrayList<>();            // after-sale requests
    final List<JsonObject> scans = new ArrayList<>();             // QR invitations
    final Map<String, JsonObject> health = new HashMap<>();
    final Map<String, Set<String>> signed = new HashMap<>();      // customerId -> sign-in dates
    final Map<String, JsonArray> coupons = new HashMap<>();       // customerId -> own coupons

    Store() {
        try (InputStreamReader r = new InputStreamReader(Store.class.getResourceAsStream("/backend/seed.json"), StandardCharsets.UTF_8)) {
            seed = new JsonParser().parse(r).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("cannot read /backend/seed.json", e);
        }
        for (JsonElement c : seed.getAsJsonArray("comments")) {
            JsonObject x = c.getAsJsonObject().deepCopy();
            x.add("subId", o("name", str(x, "name")));
            comments.add(x);
        }
    }

    synchronized JsonElement call(String path, Map<String, String> p, List<String> files) {
        if (path.matches("/api/v1/tickets/\\d+\\.json")) return ticket(path.replaceAll("\\D", "").substring(1));
        switch (path) {
            // account
            case "/v1/queuesms/send": return smsSend(p);
            case "/v1/queuesms/checkverifycode": checkCode(q(p, "mobile"), q(p, "code")); return null;
            case "/v1/customer/checkexist": return o("exist", byMobile(q(p, "mobile")) == null ? 0 : 1);
            case "/v1/customer/register": return register(p);
            case "/v1/customer/login": return login(p);
            case "/v1/customer/loginbywechat": return loginByWechat(p);
            case "/v1/customer/bindwechat": return bindWechat(p);
            case "/v1/customer/updatepassword": return updatePassword(p);
            case "/v1/customer/resetpassword": return updatePassword(p);
            case "/v1/customer/logout": customer(q(p, "customerId")).addProperty("loginStatus", 0); return null;
            case "/v1/customer/setrealname": return setRealName(p);
            case "/v1/customer/view": return personView(q(p, "id"));
            case "/v1/customer/statistics": return statistics(q(p, "id"));
            case "/v1/customer/updatemulti": return updateMulti(p);
            case "/v1/customer/uploadpicture": return uploadPicture(p, files);
            case "/v1/customer/updatemobile": return updateMobile(p);
            case "/v1/customer/create-feedback": return createFeedback(p);
            case "/v1/customer/integral-log": return integralLog(p);
            case "/v1/customerattendance/checkattendance": return checkAttendance(q(p, "customerId"));
            case "/v1/customerattendance/create": return attend(q(p, "customerId"));
            // family and addresses
            case "/v1/customer-relationship/index": return relationshipIndex(p);
            case "/v1/customer-relationship/view": return personView(q(p, "parentId"), q(p, "subId"));
            case "/v1/customer-relationship/add": return relationshipSave(p, null);
            case "/v1/customer-relationship/updaterelationship": return relationshipSave(p, member(q(p, "parentId"), q(p, "subId")));
            case "/v1/customer-relationship/deleterelationship": member(q(p, "parentId"), q(p, "subId")); members.remove(q(p, "subId")); return null;
            case "/v1/shipping-address/index": return addressIndex(p);
            case "/v1/shipping-address/create": return addressSave(p, null);
            case "/v1/shipping-address/update": return addressSave(p, address(q(p, "id")));
            case "/v1/shipping-address/del": addresses.remove(address(q(p, "id"))); return null;
            // doctors
            case "/v1/doctor/index": return doctorIndex(p);
            case "/v1/doctor/city": return seed.get("cities");
            case "/v1/doctor/city-department": return cityDepartment(q(p, "city"));
            case "/v1/doctor/view": return doctorView(doctor(q(p, "doctorId")), q(p, "customerId"));
            case "/v1/doctor/doctorsetting": return seed.get("doctorsetting");
            case "/v1/doctor/timeslotbycustomer": return timeslots(null, q(p, "serverDate"));
            case "/v1/doctor/timeslotbyid": return timeslots(doctor(q(p, "doctorid")), q(p, "serverDate"));
            case "/v1/doctor/customerdoctor": return customerDoctors(q(p, "customerId"));
            case "/v1/collectiondoctor/index": return favouriteIndex(p);
            case "/v1/collectiondoctor/create": doctor(q(p, "doctorId")); favs(q(p, "customerId")).add(q(p, "doctorId")); return null;
            case "/v1/collectiondoctor/delete": favs(q(p, "customerId")).remove(q(p, "doctorId")); return null;
            case "/v1/commentdoctor/index": return commentIndex(p);
            case "/v1/commentdoctor/getsettings": return commentSettings(appt(q(p, "number")));
            case "/v1/commentdoctor/create": return commentCreate(p);
            case "/v1/systemsetting/customersetting": return seed.get("systemtext");
            case "/v1/systemsetting/udesksetting": return seed.get("udesk");
            case "/v1/systemsetting/doctor": return seed.get("systemsetting_doctor");
            case "/v1/app/upgrade": return seed.get("upgrade");
            // appointments and orders
            case "/v1/appointment/upload":
            case "/v1/prescriptionvisit/upload": return upload(files);
            case "/v1/appointment/create": return apptCreate(p, 0);
            case "/v1/appointment/create-expert": return apptCreate(p, 2);
            case "/v1/physiotherapy/create-expert": return physioCreate(p);
            case "/v1/appointment/confirm-order": return confirmOrder(appt(q(p, "number")));
            case "/v1/appointment/detail": return apptDetail(appt(q(p, "number")));
            case "/v1/appointment/update": return apptUpdate(p);
            case "/v1/appointment/cancel": return apptCancel(p);
            case "/v1/appointment/index": return apptIndex(p);
            case "/v1/appointment/view": return apptView(appt(q(p, "number")));
            case "/v1/couponcustomer/use-list": return useList(p);
            case "/v1/couponcustomer/index": return couponIndex(p);
            case "/v1/order/create": return orderCreate(p);
            case "/v1/payment/checkstatus": return payStatus(q(p, "payNumber"));
            case "/v1/order/index-type": return orderIndexType(p);
            case "/v1/order/index": return myOrders(p);
            case "/v1/order/search": return searchOrders(p);
            case "/v1/invoice/detail": return invoiceDetail(q(p, "number"));
            case "/v1/invoice/create": return invoiceCreate(p);
            // prescriptions
            case "/v1/prescription/confirm-order": return prescConfirm(p);
            case "/v1/prescription/detail": return prescDetail(presc(q(p, "id")));
            case "/v1/prescription/cancelprescription": return prescCancel(presc(q(p, "number")));
            case "/v1/prescription/obtain": return prescObtain(presc(q(p, "number")));
            case "/v1/prescription/getlogistics": return logistics(presc(q(p, "number")));
            case "/v1/prescription/view": return prescView(q(p, "appointmentNumber"));
            case "/v1/prescription/index": return prescIndex(p);
            case "/v1/prescription/prescriptioninfo": return drugsInfo(presc(q(p, "number")));
            case "/v1/medicine/prescription-detail": return prescSheet(presc(q(p, "id")));
            case "/v1/reminder/create": return reminder(presc(q(p, "number")));
            case "/v1/prescriptionvisit/getmethod": return seed.get("aftersale_methods");
            case "/v1/prescriptionvisit/create": return visitCreate(p);
            case "/v1/prescriptionvisit/detail": return visitDetail(q(p, "number"));
            case "/v1/commentprescription/getsettings": return seed.get("drugscomment");
            case "/v1/commentprescription/create": return prescComment(p);
            // health
            case "/v1/custoemrcase/getcount": return caseCount(q(p, "parentId"));
            case "/v1/custoemrcase/index": return caseIndex(p);
            case "/v1/custoemrcase/view": return caseView(caseOf(q(p, "number")));
            case "/v1/medicine/confirm-case": return caseConfirm(caseOf(q(p, "number")));
            case "/v1/medicine/cancel-case": return caseReject(p);
            case "/v1/customer-health/index": return healthInfo(q(p, "customerid"));
            case "/v1/customer-health/edit": return healthEdit(q(p, "customerid"));
            case "/v1/customer-health/add": return healthSave(p);
            case "/v1/corporeity/get-day": return getDay(q(p, "customer_id"));
            case "/v1/corporeity/questions": return questions();
            case "/v1/corporeity/complete-answer": return completeAnswer(p);
            case "/v1/corporeity/view": return recordView(q(p, "customer_id"), q(p, "record_id"));
            case "/v1/corporeity/record-list": return recordList(p);
            case "/v1/corporeity/delete-record": records.remove(record(q(p, "customer_id"), q(p, "record_id"))); return null;
            case "/v1/corporeity/new-record": return newRecord(q(p, "customer_id"));
            case "/v1/article/index-list": return healthArticles(q(p, "customer_id"));
            case "/v1/article/categoryfristacticle": return firstArticle(q(p, "parentCategory"), q(p, "subCategory"));
            case "/v1/article/view": return article(q(p, "articleId"));
            case "/v1/article/appindexacticle": return articles();
            // messages, sharing, red packet
            case "/v1/customermessage/index": return messageIndex(p);
            case "/v1/customermessage/changeread": return messageRead(p);
            case "/v1/customermessage/view": return messageView(q(p, "messageId"));
            case "/v1/customermessage/unreadnumber": return o("count", unread(q(p, "customerId")));
            case "/v1/qrcode/index": return qrcode(q(p, "customerid"));
            case "/v1/qrcode/score": return qrcodeScore(p);
            case "/v1/red-packet/get-prize": customer(q(p, "customerid")); return redPacket(1);
            case "/v1/red-packet/open": return redPacket(1);
            case "/v1/red-packet/payment": return redPacketPayment(p);
            // Udesk's ticket list (KeFuHelper), answered in Udesk's own body (BackendServer does not wrap it)
            case "/api/v1/tickets/get": return tickets(p);
            // WeChat's own token exchange (WXEntryActivity), sent here by AsHttp: there is no WeChat service here
            case "/sns/oauth2/access_token": throw new Fail("微信授权服务不可用");
            default: throw new Fail("接口不存在: " + path);
        }
    }

    // ---------------------------------------------------------------- account

    private JsonElement smsSend(Map<String, String> p) {
        String mobile = q(p, "mobile");
        if (!mobile.matches("1\\d{10}")) throw new Fail("手机号格式不正确");
        if ("1".equals(q(p, "purpose")) && byMobile(mobile) == null) throw new Fail("该手机号未注册");
        String code = String.format("%06d", random.nextInt(1000000));
        sms.put(mobile, new String[]{code, String.valueOf(System.currentTimeMillis()), "0"});
        return null;
    }

    void checkCode(String mobile, String code) {
        String[] made = sms.get(mobile);
        if (code.isEmpty()) throw new Fail("请输入验证码");
        if (made == null || !made[0].equals(code)) throw new Fail("验证码错误");
        if (System.currentTimeMillis() - Long.parseLong(made[1]) > SMS_TTL) throw new Fail("验证码已过期，请重新获取");
        if ("1".equals(made[2])) throw new Fail("验证码已失效，请重新获取");
    }

    /** A code is used up once it signed someone up, in, or changed a number or password. */
    private void useCode(String mobile) {
        sms.get(mobile)[2] = "1";
    }

    private JsonElement register(Map<String, String> p) {
        String mobile = q(p, "mobile");
        if (!mobile.matches("1\\d{10}")) throw new Fail("手机号格式不正确");
        if (byMobile(mobile) != null) throw new Fail("该手机号已注册，请更换手机号");
        checkCode(mobile, q(p, "code"));
        if (q(p, "password").isEmpty()) throw new Fail("请设置密码");
        if (!"2".equals(q(p, "step"))) return null;
        useCode(mobile);
        String id = id("c");
        JsonObject c = o("_id", id, "mobile", mobile, "name", q(p, "name"), "birthday", q(p, "birthday"), "identity", "",
                "sex", i(q(p, "sex")), "age", 0, "address", q(p, "address"), "houseNumber", "", "marriage", i(q(p, "marriage")),
                "pregnant", i(q(p, "pregnant")), "diploma", 0, "ethnic", "", "occupation", "", "province", q(p, "province"),
                "city", q(p, "city"), "area", q(p, "area"), "medicare", "", "picture", "", "openid", "", "password", q(p, "password"),
                "status", 1, "activation", 1, "updateDate", now(), "source", q(p, "source"), "createDate", now(), "loginStatus", 1,
                "isRealName", 0, "integral", 0, "sign_in", 0, "token", q(p, "token"));
        customers.put(id, c);
        JsonArray own = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("coupons")) own.add(e.deepCopy());
        coupons.put(id, own);
        addPoints(id, num(seed, "register_integral"), "注册奖励");
        message(id, 3, "欢迎加入", "感谢您的注册，祝您身体健康！", null);
        return customerView(c);
    }

    private JsonElement login(Map<String, String> p) {
        String mobile = q(p, "mobile");
        JsonObject c = byMobile(mobile);
        if (c == null) throw new Fail("该手机号未注册");
        if ("1".equals(q(p, "type"))) {
            checkCode(mobile, q(p, "captcha"));
            useCode(mobile);
        } else if (!str(c, "password").equals(q(p, "password"))) {
            throw new Fail("密码错误");
        }
        c.addProperty("loginStatus", 1);
        c.addProperty("token", q(p, "token"));
        return customerView(c);
    }

    private JsonElement loginByWechat(Map<String, String> p) {
        String openid = q(p, "openid");
        if (openid.isEmpty()) throw new Fail("微信授权失败");
        for (JsonObject c : customers.values()) {
            if (openid.equals(str(c, "openid"))) {
                c.addProperty("loginStatus", 1);
                return customerView(c);
            }
        }
        throw new Fail("该微信尚未绑定账号，请先用手机号登录后绑定微信");
    }

    private JsonElement bindWechat(Map<String, String> p) {
        JsonObject c = customer(q(p, "customerId"));
        String openid = q(p, "openid");
        if (openid.isEmpty()) throw new Fail("微信授权失败");
        for (JsonObject other : customers.values()) {
            if (other != c && openid.equals(str(other, "openid"))) throw new Fail("该微信已绑定其他账号");
        }
        c.addProperty("openid", openid);
        return null;
    }

    /** step=1 checks the old password, step=2 changes it; mobile+code+newPassword (no customerId, or /resetpassword) resets it. */
    private JsonElement updatePassword(Map<String, String> p) {
        JsonObject c;
        if (q(p, "customerId").isEmpty() && !q(p, "mobile").isEmpty()) {
            c = byMobile(q(p, "mobile"));
            if (c == null) throw new Fail("该手机号未注册");
            checkCode(q(p, "mobile"), q(p, "code"));
            useCode(q(p, "mobile"));
        } else {
            c = customer(q(p, "customerId"));
            if (!str(c, "password").equals(q(p, "oldPassword"))) throw new Fail("原密码错误");
            if (!"2".equals(q(p, "step"))) return null;
        }
        String pw = q(p, "newPassword").isEmpty() ? q(p, "password") : q(p, "newPassword");
        if (pw.isEmpty()) throw new Fail("请设置新密码");
        c.addProperty("password", pw);
        return null;
    }

    private JsonElement setRealName(Map<String, String> p) {
        JsonObject c = members.containsKey(q(p, "customerId")) ? members.get(q(p, "customerId")) : customer(q(p, "customerId"));
        String identity = q(p, "identity");
        if (!identity.matches("\\d{17}[0-9Xx]")) throw new Fail("身份证号码格式不正确");
        c.addProperty("identity", identity.toUpperCase());
        c.addProperty("isRealName", 1);
        return null;
    }

    private JsonElement statistics(String id) {
        JsonObject c = customer(id);
        int unused = 0;
        for (JsonElement e : coupons.get(id)) if (num(e.getAsJsonObject(), "coupon_status") == 0) unused++;
        JsonArray counts = new JsonArray();
        for (int s = 1; s <= 5; s++) counts.add(myOrderList(id, s).size());
        int invited = 0;
        for (JsonObject x : scans) if (id.equals(str(x, "from_userid"))) invited++;
        return o("doctorNumber", favs(id).size(), "integralNumber", num(c, "integral"), "couponNumber", unused,
                "shareNumber", o("number", invited, "score", invited * num(seed.getAsJsonObject("qrcode"), "score")),
                "orderNumber", counts, "unreadMsg", unread(id));
    }

    private JsonElement updateMulti(Map<String, String> p) {
        JsonObject who = person(q(p, "parentId"), q(p, "subId"));
        String[] fields = q(p, "fields").split("#", -1);
        String[] values = q(p, "values").split("#", -1);
        for (int k = 0; k < fields.length; k++) {
            String f = "house_number".equals(fields[k]) ? "houseNumber" : fields[k];
            String v = k < values.length ? values[k] : "";
            if (f.isEmpty() || "_id".equals(f) || "password".equals(f) || "mobile".equals(f)) continue;
            if (f.equals("sex") || f.equals("marriage") || f.equals("pregnant") || f.equals("sign_in")) who.addProperty(f, i(v));
            else who.addProperty(f, v);
        }
        return customerView(who);
    }

    private JsonElement uploadPicture(Map<String, String> p, List<String> files) {
        JsonObject who = customers.containsKey(q(p, "id")) ? customers.get(q(p, "id")) : members.get(q(p, "id"));
        if (who == null) throw new Fail("用户不存在");
        if (files.isEmpty()) throw new Fail("请选择图片");
        who.addProperty("picture", imageUrl(saveImage(files.get(0))));
        return customerView(who);
    }

    private JsonElement updateMobile(Map<String, String> p) {
        JsonObject who = customers.containsKey(q(p, "id")) ? customers.get(q(p, "id")) : members.get(q(p, "id"));
        if (who == null) throw new Fail("用户不存在");
        String newMobile = q(p, "newMobile");
        if (!newMobile.matches("1\\d{10}")) throw new Fail("手机号格式不正确");
        if (byMobile(newMobile) != null) throw new Fail("该手机号已注册，请更换手机号");
        if ("1".equals(q(p, "type"))) {
            if (str(who, "identity").isEmpty() || !str(who, "identity").equalsIgnoreCase(q(p, "identity"))) throw new Fail("身份证号码不正确");
        } else {
            if (!str(who, "mobile").equals(q(p, "oldMobile"))) throw new Fail("原手机号不正确");
            checkCode(q(p, "oldMobile"), q(p, "oldCode"));
        }
        checkCode(newMobile, q(p, "newCode"));
        useCode(newMobile);
        who.addProperty("mobile", newMobile);
        return customerView(who);
    }

    private JsonElement createFeedback(Map<String, String> p) {
        customer(q(p, "customer_id"));
        if (q(p, "content").trim().isEmpty()) throw new Fail("请输入反馈内容");
        JsonObject f = o("_id", id("f"), "customer_id", q(p, "customer_id"), "type", q(p, "type"), "content", q(p, "content"),
                "status", 0, "created_at", now(), "updated_at", now());
        feedback.add(f);
        return f;
    }

    private JsonElement integralLog(Map<String, String> p) {
        JsonObject c = customers.get(q(p, "customerId"));
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject x : points) if (q(p, "customerId").equals(str(x, "customerId"))) mine.add(0, x);
        JsonObject page = page(mine, q(p, "page"));
        page.addProperty("sum", c == null ? 0 : num(c, "integral"));
        return page;
    }

    private JsonElement checkAttendance(String id) {
        customer(id);
        String unconfirmed = "";
        for (JsonObject x : cases) {
            if (id.equals(str(x, "parent_id")) && num(x, "confirm") == 0) {
                unconfirmed = str(x, "number");
                break;
            }
        }
        return o("attendance", signs(id).contains(today()) ? 1 : 0, "unconfirmedCase", unconfirmed);
    }

    private JsonElement attend(String id) {
        customer(id);
        if (!signs(id).add(today())) throw new Fail("今日已签到");
        JsonObject a = seed.getAsJsonObject("attendance");
        addPoints(id, num(a, "integral"), "每日签到");
        return o("integral", num(a, "integral"), "cueWords", str(a, "cueWords"));
    }

    // ---------------------------------------------------------------- family and addresses

    private JsonElement relationshipIndex(Map<String, String> p) {
        String parentId = q(p, "parentId");
        JsonObject c = customers.get(parentId);
        List<JsonObject> rows = new ArrayList<>();
        if ("1".equals(q(p, "type")) && c != null) rows.add(familyRow(c, parentId));
        for (JsonObject m : members.values()) if (parentId.equals(str(m, "parentId"))) rows.add(familyRow(m, str(m, "_id")));
        return page(rows, q(p, "page"));
    }

    private JsonObject familyRow(JsonObject x, String subId) {
        return o("subId", subId, "name", str(x, "name"), "mobile", str(x, "mobile"), "province", str(x, "province"),
                "city", str(x, "city"), "area", str(x, "area"), "info", str(x, "address"), "houseNumber", str(x, "houseNumber"),
                "picture", str(x, "picture"), "sex", num(x, "sex"));
    }

    private JsonElement relationshipSave(Map<String, String> p, JsonObject m) {
        String parentId = q(p, "parentId");
        customer(parentId);
        if (q(p, "name").trim().isEmpty()) throw new Fail("请输入姓名");
        String mobile = q(p, "mobile");
        if (m == null || !mobile.equals(str(m, "mobile"))) {
            if (!mobile.isEmpty()) {
                if (!mobile.matches("1\\d{10}")) throw new Fail("手机号格式不正确");
                checkCode(mobile, q(p, "code"));
                useCode(mobile);
            }
        }
        if (!q(p, "identity").isEmpty() && !q(p, "identity").matches("\\d{17}[0-9Xx]")) throw new Fail("身份证号码格式不正确");
        if (m == null) {
            m = o("_id", id("s"), "parentId", parentId, "picture", "", "isRealName", 0, "houseNumber", "");
            members.put(str(m, "_id"), m);
        }
        m.addProperty("name", q(p, "name"));
        m.addProperty("sex", i(q(p, "sex")));
        m.addProperty("birthday", q(p, "birthday"));
        m.addProperty("identity", q(p, "identity"));
        m.addProperty("isRealName", q(p, "identity").isEmpty() ? 0 : 1);
        m.addProperty("marriage", i(q(p, "marriage")));
        m.addProperty("pregnant", i(q(p, "pregnant")));
        m.addProperty("mobile", mobile);
        m.addProperty("province", q(p, "province"));
        m.addProperty("city", q(p, "city"));
        m.addProperty("area", q(p, "area"));
        m.addProperty("address", q(p, "address"));
        if (p.containsKey("house_number")) m.addProperty("houseNumber", q(p, "house_number"));
        return null;
    }

    private JsonElement addressIndex(Map<String, String> p) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject a : addresses) if (q(p, "parent_id").equals(str(a, "parent_id"))) rows.add(a);
        return page(rows, q(p, "page"));
    }

    private JsonElement addressSave(Map<String, String> p, JsonObject a) {
        if (a == null) {
            customer(q(p, "parent_id"));
            a = o("_id", id("addr"), "parent_id", q(p, "parent_id"), "sub_id", q(p, "parent_id"), "source", 1, "status", 1, "created_at", now());
            addresses.add(a);
        }
        if (q(p, "name").trim().isEmpty()) throw new Fail("请输入收货人");
        if (!q(p, "mobile").matches("1\\d{10}")) throw new Fail("手机号格式不正确");
        for (String k : new String[]{"name", "mobile", "province", "city", "area", "address", "house_number"}) a.addProperty(k, q(p, k));
        a.addProperty("sex", i(q(p, "sex")));
        a.addProperty("updated_at", now());
        return a;
    }

    // ---------------------------------------------------------------- doctors

    private JsonElement doctorIndex(Map<String, String> p) {
        String city = q(p, "city"), keyword = q(p, "keyword").trim(), department = q(p, "department");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("doctors")) {
            JsonObject d = e.getAsJsonObject();
            if (!city.isEmpty() && !"null".equals(city) && !city.equals(str(d, "cityName"))) continue;
            if (!department.isEmpty() && !department.equals(str(d, "departmentId"))) continue;
            if (!keyword.isEmpty() && !(str(d, "name") + str(d, "department") + str(d, "hospital") + str(d, "feat")).contains(keyword)) continue;
            rows.add(doctorView(d, ""));
        }
        return page(rows, q(p, "page"));
    }

    private JsonElement cityDepartment(String city) {
        JsonArray out = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("departments")) {
            JsonObject d = e.getAsJsonObject();
            boolean any = city.isEmpty() || "null".equals(city);
            for (JsonElement c : d.getAsJsonArray("cities")) if (c.getAsString().equals(city)) any = true;
            if (any) out.add(o("id", str(d, "id"), "name", str(d, "name")));
        }
        return out;
    }

    private JsonObject doctorView(JsonObject d, String customerId) {
        JsonObject v = o("_id", str(d, "_id"), "name", str(d, "name"), "sex", num(d, "sex"), "type", num(d, "type"),
                "occupation", str(d, "occupation"), "hospital", str(d, "hospital"), "department", str(d, "department"),
                "feat", str(d, "feat"), "describes", str(d, "feat"), "motto", str(d, "motto"), "score", str(d, "score"),
                "price", num(d, "price"), "appointmentNumber", num(d, "appointmentNumber"), "appointmentStatus", num(d, "appointmentStatus"),
                "picture", str(d, "picture"), "picture_back", str(d, "picture_back"), "mobile", str(d, "mobile"),
                "verify", 1, "online", 1, "status", 1, "doctorAddress", d.get("doctorAddress"),
                "collection", favs(customerId).contains(str(d, "_id")) ? 1 : 0);
        return v;
    }

    private JsonElement timeslots(JsonObject doctor, String serverDate) {
        boolean past = !serverDate.isEmpty() && day(serverDate).compareTo(today()) < 0;
        JsonObject slots = new JsonObject();
        for (String part : new String[]{"am", "pm", "night"}) {
            JsonArray list = new JsonArray();
            for (JsonElement e : seed.getAsJsonObject("timeslots").getAsJsonArray(part)) {
                JsonObject t = e.getAsJsonObject().deepCopy();
                boolean taken = false;
                if (doctor != null) {
                    for (JsonObject a : appts.values()) {
                        if (str(doctor, "_id").equals(str(a, "doctorId")) && day(str(a, "serverDate")).equals(day(serverDate))
                                && num(a, "timeSlot") == num(t, "index") && num(a, "state") != 3 && num(a, "state") != 6) taken = true;
                    }
                    if (num(doctor, "appointmentStatus") != 1) taken = true;
                }
                t.addProperty("disabled", past || taken);
                list.add(t);
            }
            slots.add(part, list);
        }
        return o("days", "", "timeSlot", slots);
    }

    private JsonElement customerDoctors(String customerId) {
        customer(customerId);
        Map<String, JsonObject> last = new LinkedHashMap<>();
        for (JsonObject a : appts.values()) {
            if (customerId.equals(str(a, "parentId")) && !str(a, "doctorId").isEmpty()) last.put(str(a, "doctorId"), a);
        }
        JsonArray out = new JsonArray();
        for (JsonObject a : last.values()) {
            JsonObject d = doctor(str(a, "doctorId"));
            out.add(o("doctorInfo", o("_id", str(d, "_id"), "name", str(d, "name"), "occupation", str(d, "occupation"),
                    "picture", str(d, "picture"), "sex", num(d, "sex"), "type", num(d, "type"), "price", num(d, "price"), "verify", 1),
                    "appointment", o("_id", str(a, "_id"), "number", str(a, "number"), "parentId", str(a, "parentId"),
                            "subId", str(a, "subId"), "doctorId", str(a, "doctorId"), "serverDate", str(a, "serverDate"),
                            "timeSlot", num(a, "timeSlot"), "timeSlotString", slotText(num(a, "timeSlot")), "type", num(a, "orderType"),
                            "status", num(a, "state"), "price", str(a, "price"), "descriptions", str(a, "descriptions"), "images", a.get("images"))));
        }
        return out;
    }

    private JsonElement favouriteIndex(Map<String, String> p) {
        List<JsonObject> rows = new ArrayList<>();
        for (String doctorId : favs(q(p, "customerId"))) {
            JsonObject d = doctor(doctorId);
            if (!q(p, "keyword").isEmpty() && !(str(d, "name") + str(d, "department") + str(d, "hospital")).contains(q(p, "keyword"))) continue;
            rows.add(doctorView(d, q(p, "customerId")));
        }
        return page(rows, q(p, "page"));
    }

    private JsonElement commentIndex(Map<String, String> p) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : comments) if (q(p, "doctorId").equals(str(c, "doctorId"))) rows.add(0, c);
        return page(rows, q(p, "page"));
    }

    private JsonElement commentSettings(JsonObject a) {
        JsonObject d = str(a, "doctorId").isEmpty() ? new JsonObject() : doctor(str(a, "doctorId"));
        JsonArray level = new JsonArray();
        for (int k = 1; k <= 5; k++) level.add(k);
        return o("servicefall", seed.get("servicefall"), "level", level,
                "doctor", o("doctorId", str(d, "_id"), "name", str(d, "name"), "picture", str(d, "picture"), "sex", num(d, "sex"),
                        "occupation", occupationOf(a), "hospital", str(d, "hospital"), "serverDate", str(a, "serverDate"),
                        "type", SERVER_TYPE[num(a, "orderType")]));
    }

    private JsonElement commentCreate(Map<String, String> p) {
        JsonObject a = appt(q(p, "number"));
        if (num(a, "commented") == 1) throw new Fail("该订单已评价");
        if (num(a, "state") != 7 && num(a, "state") != 4) throw new Fail("订单完成后才能评价");
        JsonArray tags = new JsonArray();
        try {
            JsonObject chosen = new JsonParser().parse(q(p, "servicefall")).getAsJsonObject();
            for (JsonElement e : seed.getAsJsonArray("servicefall")) {
                JsonObject s = e.getAsJsonObject();
                JsonElement pick = chosen.get(String.valueOf(num(s, "key")));
                if (pick != null) {
                    int idx = pick.getAsInt() - 1;   // the app sends each pick 1-based
                    JsonArray vals = s.getAsJsonArray("value");
                    tags.add(idx >= 0 && idx < vals.size() ? vals.get(idx).getAsString() : str(s, "name"));
                }
            }
        } catch (RuntimeException ignored) {
            // servicefall is optional text; tags stay empty when it is not a JSON object
        }
        JsonObject who = person(str(a, "parentId"), str(a, "subId"));
        comments.add(o("doctorId", str(a, "doctorId"), "number", str(a, "number"), "subId", o("name", str(who, "name")),
                "createDate", today(), "servicefall", tags, "describes", q(p, "describes"), "reply", "",
                "score", i(q(p, "level")) * 2));
        a.addProperty("commented", 1);
        a.addProperty("state", 4);
        return null;
    }

    // ---------------------------------------------------------------- appointments

    private JsonElement upload(List<String> files) {
        JsonArray ids = new JsonArray();
        for (String f : files) ids.add(saveImage(f));
        return ids;
    }

    /** expertType 0: /appointment/create (door, or the doctor's own type); 2: /create-expert. */
    private JsonElement apptCreate(Map<String, String> p, int expertType) {
        String parentId = q(p, "parentId");
        customer(parentId);
        person(parentId, q(p, "subId"));
        JsonObject d = q(p, "doctorId").isEmpty() ? null : doctor(q(p, "doctorId"));
        if ("1".equals(q(p, "step"))) return null;
        int orderType = expertType == 2 ? 2 : d == null ? 1 : num(d, "type");
        if (q(p, "serverDate").isEmpty() || q(p, "timeSlot").isEmpty()) throw new Fail("请选择预约时间");
        if (d != null) {
            if (num(d, "appointmentStatus") != 1) throw new Fail("该医生暂停预约");
            JsonObject ts = timeslots(d, q(p, "serverDate")).getAsJsonObject();
            for (String part : new String[]{"am", "pm", "night"}) {
                for (JsonElement e : ts.getAsJsonObject("timeSlot").getAsJsonArray(part)) {
                    JsonObject t = e.getAsJsonObject();
                    if (num(t, "index") == i(q(p, "timeSlot")) && t.get("disabled").getAsBoolean()) throw new Fail("该时段已被预约，请选择其他时间");
                }
            }
        }
        double price = d != null ? num(d, "price") : levelPrice(i(q(p, "doctorLevel")));
        JsonObject a = newAppt(p, orderType, d, price);
        return reservation(a);
    }

    private JsonObject newAppt(Map<String, String> p, int orderType, JsonObject d, double price) {
        String number = nextNumber("1");
        JsonObject a = o("_id", id("a"), "number", number, "orderType", orderType, "parentId", q(p, "parentId"),
                "subId", q(p, "subId").isEmpty() ? q(p, "parentId") : q(p, "subId"), "doctorId", d == null ? "" : str(d, "_id"),
                "doctorSex", i(q(p, "doctorSex")), "doctorLevel", i(q(p, "doctorLevel")), "serverDate", day(q(p, "serverDate")),
                "timeSlot", i(q(p, "timeSlot")), "descriptions", q(p, "descriptions"), "images", ids(q(p, "images")),
                "state", 0, "payState", 0, "price", money(price), "presentPrice", money(price), "couponId", "", "couponMoney", "0.00",
                "integral", 0, "integralMoney", "0.00", "invoiceId", "", "payType", "", "createdAt", nowText(), "createDate", now(),
                "payCompletedAt", "", "commented", 0, "caseId", "", "prescriptionNumber", q(p, "number"));
        appts.put(number, a);
        message(str(a, "parentId"), 1, "预约成功", "您的" + SERVER_TYPE[orderType] + "订单" + number + "已提交。", a);
        return a;
    }

    private JsonObject reservation(JsonObject a) {
        return o("_id", str(a, "_id"), "number", str(a, "number"), "parentId", str(a, "parentId"), "subId", str(a, "subId"),
                "doctorId", str(a, "doctorId"), "descriptions", str(a, "descriptions"), "serverDate", str(a, "serverDate"),
                "timeSlot", num(a, "timeSlot"), "doctorSex", num(a, "doctorSex"), "doctorLevel", num(a, "doctorLevel"),
                "type", num(a, "orderType"), "status", num(a, "state"), "price", str(a, "price"), "accept_status", 0,
                "appointmentStatus", 0, "problem", 0, "createDate", num(a, "createDate"), "updateDate", num(a, "createDate"));
    }

    private JsonElement physioCreate(Map<String, String> p) {
        JsonObject pr = presc(q(p, "number"));
        if (num(pr, "type") != 2 || num(pr, "payState") != 1) throw new Fail("该理疗处方不可预约");
        JsonObject left = null;
        for (JsonElement e : pr.getAsJsonArray("remain")) {
            JsonObject r = e.getAsJsonObject();
            if ((q(p, "type").isEmpty() || num(r, "type") == i(q(p, "type"))) && num(r, "times") > 0) {
                left = r;
                break;
            }
        }
        if (left == null) throw new Fail("理疗次数已用完");
        if (q(p, "serverDate").isEmpty() || q(p, "timeSlot").isEmpty()) throw new Fail("请选择预约时间");
        left.addProperty("times", num(left, "times") - 1);
        Map<String, String> f = new HashMap<>(p);
        f.put("parentId", str(pr, "parentId"));
        f.put("subId", str(pr, "subId"));
        JsonObject a = newAppt(f, 3, doctor(str(pr, "doctorId")), 0);
        a.addProperty("state", 2);
        a.addProperty("payState", 1);
        a.addProperty("physioName", str(left, "name"));
        return reservation(a);
    }

    private JsonElement confirmOrder(JsonObject a) {
        JsonObject parent = customer(str(a, "parentId"));
        JsonObject who = person(str(a, "parentId"), str(a, "subId"));
        JsonObject d = str(a, "doctorId").isEmpty() ? null : doctor(str(a, "doctorId"));
        double usable = Math.min(num(parent, "integral") / 100.0, dbl(a, "price"));
        return o("number", str(a, "number"), "type", num(a, "orderType"), "price", str(a, "price"),
                "integral", (int) Math.round(usable * 100), "integralMoney", money(usable), "serverType", SERVER_TYPE[num(a, "orderType")],
                "occupation", occupationOf(a), "serverDate", str(a, "serverDate") + " " + slotText(num(a, "timeSlot")),
                "address", serverAddress(a), "subName", str(who, "name"), "subMobile", str(who, "mobile"),
                "parentMobile", str(parent, "mobile"), "doctorName", d == null ? "" : str(d, "name"),
                "hosLibraryName", d == null ? "" : str(d, "hospital"),
                "useCoupon", usableCoupons(str(a, "parentId"), dbl(a, "price"), num(a, "orderType")).size(),
                "invoiceSelected", invoiceLabel(str(a, "number")), "invoiceId", str(a, "invoiceId"));
    }

    private JsonElement apptDetail(JsonObject a) {
        JsonObject who = person(str(a, "parentId"), str(a, "subId"));
        JsonObject d = str(a, "doctorId").isEmpty() ? null : doctor(str(a, "doctorId"));
        JsonArray pics = new JsonArray();
        for (JsonElement e : a.getAsJsonArray("images")) pics.add(imageUrl(e.getAsString()));
        JsonObject c = caseOfAppt(str(a, "number"));
        int sex = num(a, "doctorSex");
        JsonObject detail = o("number", str(a, "number"), "createdAt", str(a, "createdAt"),
                "serverDate", str(a, "serverDate") + " " + slotText(num(a, "timeSlot")), "parentId", str(a, "parentId"),
                "subId", str(a, "subId"), "images", pics, "descriptions", str(a, "descriptions"), "doctorId", str(a, "doctorId"),
                "doctorName", d == null ? "" : str(d, "name"), "occupation", occupationOf(a),
                "doctorSex", d != null ? (num(d, "sex") == 1 ? "男" : "女") : sex == 1 ? "男" : sex == 2 ? "女" : "全部",
                "hosLibraryName", d == null ? "" : str(d, "hospital"), "caseStartAt", c == null ? "" : str(c, "created_at"),
                "caseCreatedAt", c == null ? "" : str(c, "created_at"), "customerName", str(who, "name"),
                "customerMobile", str(who, "mobile"), "payCompletedAt", str(a, "payCompletedAt"), "payType", payTypeText(str(a, "payType")),
                "address", serverAddress(a), "presentPrice", str(a, "presentPrice"), "price", str(a, "price"),
                "integralMoney", str(a, "integralMoney"), "couponMondy", str(a, "couponMoney"), "state", num(a, "state"),
                "stateName", A_STATE[num(a, "state")], "physiotherapy", num(a, "orderType") == 3 ? 1 : 0,
                "serverType", SERVER_TYPE[num(a, "orderType")], "type", num(a, "orderType"));
        JsonObject inv = invoices.get(str(a, "number"));
        if (inv != null) detail.add("invoice", inv);
        return detail;
    }

    private JsonElement apptUpdate(Map<String, String> p) {
        JsonObject a = appt(q(p, "number"));
        if (!q(p, "parentId").equals(str(a, "parentId"))) throw new Fail("订单不存在");
        if (num(a, "state") > 2) throw new Fail("当前订单状态不能修改病情");
        if (!q(p, "subId").isEmpty()) a.addProperty("subId", person(str(a, "parentId"), q(p, "subId")).get("_id").getAsString());
        a.addProperty("descriptions", q(p, "descriptions"));
        a.add("images", ids(q(p, "images")));
        return null;
    }

    private JsonElement apptCancel(Map<String, String> p) {
        JsonObject a = appt(q(p, "number"));
        if (!q(p, "parentId").equals(str(a, "parentId"))) throw new Fail("订单不存在");
        int state = num(a, "state");
        if (state == 0) a.addProperty("state", 3);
        else if (state == 1 || state == 2) a.addProperty("state", 5);
        else throw new Fail("当前订单状态不能取消");
        message(str(a, "parentId"), 1, "订单已取消", "您的订单" + str(a, "number") + "已取消。", a);
        return null;
    }

    private JsonElement apptIndex(Map<String, String> p) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject a : appts.values()) {
            if (!q(p, "parentId").equals(str(a, "parentId"))) continue;
            JsonObject v = apptView(a);
            if (!q(p, "keyword").isEmpty() && !v.toString().contains(q(p, "keyword"))) continue;
            rows.add(0, v);
        }
        return page(rows, q(p, "page"));
    }

    private JsonObject apptView(JsonObject a) {
        JsonObject who = person(str(a, "parentId"), str(a, "subId"));
        JsonObject d = str(a, "doctorId").isEmpty() ? null : doctor(str(a, "doctorId"));
        JsonArray pics = new JsonArray();
        for (JsonElement e : a.getAsJsonArray("images")) pics.add(imageUrl(e.getAsString()));
        return o("_id", str(a, "_id"), "number", str(a, "number"), "type", num(a, "orderType"), "descriptions", str(a, "descriptions"),
                "serverDate", str(a, "serverDate"), "timeSlot", slotText(num(a, "timeSlot")), "parentId", str(a, "parentId"),
                "status", num(a, "state"), "appointmentStatus", num(a, "state"), "price", str(a, "price"),
                "presentPrice", str(a, "presentPrice"), "createDate", str(a, "createdAt"), "doctorLevel", num(a, "doctorLevel"),
                "doctorSex", num(a, "doctorSex"), "images", pics, "payType", i(str(a, "payType")), "couponId", str(a, "couponId"),
                "integral", num(a, "integral"), "payNumber", str(a, "number"), "commentDoctor", num(a, "commented"),
                "subId", o("_id", str(who, "_id"), "name", str(who, "name"), "mobile", str(who, "mobile"), "identity", str(who, "identity"),
                        "province", str(who, "province"), "city", str(who, "city"), "area", str(who, "area"), "address", str(who, "address")),
                "doctorId", d == null ? new JsonObject() : o("_id", str(d, "_id"), "name", str(d, "name"), "picture", str(d, "picture"),
                        "verify", 1, "occupation", num(d, "occupationIndex"), "doctorAddress", d.get("doctorAddress")));
    }

    // ---------------------------------------------------------------- coupons, paying, order lists

    private List<JsonObject> usableCoupons(String customerId, double price, int kind) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : coupons(customerId)) {
            JsonObject c = e.getAsJsonObject();
            if (num(c, "coupon_status") == 0 && (num(c, "kind") == 0 || num(c, "kind") == kind) && price >= num(c, "totalMoney")) out.add(c);
        }
        return out;
    }

    /** Coupon kind of an order: 1 door, 2 expert, 3 physiotherapy, 4 medicine. */
    private static int kindOf(JsonObject x) {
        if ("p".equals(str(x, "kind"))) return num(x, "type") == 2 ? 3 : 4;
        return Math.min(3, num(x, "orderType"));
    }

    private JsonObject couponItem(JsonObject c) {
        JsonObject x = c.deepCopy();
        x.addProperty("couponId", str(c, "_id"));
        x.addProperty("source", 1);
        x.addProperty("customer_sex", 0);
        x.addProperty("is_superposition", 0);
        x.addProperty("departments", "");
        return x;
    }

    private JsonElement useList(Map<String, String> p) {
        List<JsonObject> ok = usableCoupons(q(p, "parentId"), dbl(q(p, "price")), i(q(p, "kind")));
        JsonArray available = new JsonArray(), invalid = new JsonArray();
        for (JsonElement e : coupons(q(p, "parentId"))) {
            JsonObject c = e.getAsJsonObject();
            if (ok.contains(c)) available.add(couponItem(c));
            else if (num(c, "coupon_status") == 0) invalid.add(couponItem(c));
        }
        return o("available", available, "invalid", invalid);
    }

    private JsonElement couponIndex(Map<String, String> p) {
        JsonObject c = customer(q(p, "parentId"));
        JsonArray out = new JsonArray();
        if (p.containsKey("kind") || p.containsKey("price")) {
            for (JsonObject x : usableCoupons(q(p, "parentId"), dbl(q(p, "price")), i(q(p, "kind")))) out.add(couponItem(x));
        } else {
            for (JsonElement e : coupons(q(p, "parentId"))) {
                if (num(e.getAsJsonObject(), "coupon_status") == i(q(p, "coupon_status"))) out.add(couponItem(e.getAsJsonObject()));
            }
        }
        return o("coupon", out, "integral", String.valueOf(num(c, "integral")));
    }

    /** Records the payment choices; the order stays unpaid until BackendServer.setPaid. */
    private JsonElement orderCreate(Map<String, String> p) {
        JsonObject x = order(q(p, "number"));
        if (num(x, "payState") == 1 || num(x, "state") != 0) throw new Fail("订单状态已变更，请刷新");
        double price = dbl(x, "price"), coupon = 0;
        String couponId = q(p, "couponId");
        if (!couponId.isEmpty() && !"null".equals(couponId)) {
            JsonObject c = null;
            for (JsonObject k : usableCoupons(str(x, "parentId"), price, kindOf(x))) {
                if (couponId.equals(str(k, "_id"))) c = k;
            }
            if (c == null) throw new Fail("优惠券不可用");
            coupon = num(c, "type") == 2 ? price * (1 - dbl(str(c, "discount")) / 10) : dbl(str(c, "cash"));
        } else {
            couponId = "";
        }
        int integral = i(q(p, "integral"));
        if (integral > num(customer(str(x, "parentId")), "integral")) throw new Fail("积分不足");
        double pay = Math.max(0, price - coupon - integral / 100.0);
        x.addProperty("couponId", couponId);
        x.addProperty("couponMoney", money(coupon));
        x.addProperty("integral", integral);
        x.addProperty("integralMoney", money(integral / 100.0));
        x.addProperty("presentPrice", money(pay));
        x.addProperty("payType", q(p, "payType"));
        if (!q(p, "invoiceId").isEmpty()) x.addProperty("invoiceId", q(p, "invoiceId"));
        if (p.containsKey("take_way") && !q(p, "take_way").isEmpty()) x.addProperty("takeWay", i(q(p, "take_way")));
        if (!q(p, "shipping_address_id").isEmpty()) x.addProperty("shippingAddressId", q(p, "shipping_address_id"));
        if (!q(p, "take_medicine_time").trim().isEmpty()) x.addProperty("takeMedicineTime", q(p, "take_medicine_time"));
        // The WeChat Pay fields (appid, partnerid, prepayid, package, noncestr, timestamp, sign)
        // and orderString always come back empty. A real payment order fills them, and a payment
        // app cannot be opened with empty ones. Here the order becomes paid only through setPaid.
        return o("payNumber", str(x, "number"), "number", str(x, "number"), "price", money(pay), "payType", q(p, "payType"),
                "orderString", "", "appid", "", "partnerid", "", "prepayid", "", "package", "", "noncestr", "", "timestamp", "", "sign", "");
    }

    private JsonElement payStatus(String payNumber) {
        JsonObject x = order(payNumber);
        boolean paid = num(x, "payState") == 1;
        return o("payNumber", payNumber, "status", paid ? 1 : 0, "paid", paid);
    }

    /** Marks an appointment or prescription paid (test hook through BackendServer.setPaid). */
    synchronized void setPaid(String number) {
        JsonObject x = order(number);
        if (num(x, "payState") == 1) return;
        x.addProperty("payState", 1);
        x.addProperty("payCompletedAt", nowText());
        boolean presc = "p".equals(str(x, "kind"));
        x.addProperty("state", presc ? (num(x, "type") == 2 ? 9 : 2) : num(x, "orderType") == 1 ? 1 : 2);
        for (JsonElement e : coupons(str(x, "parentId"))) {
            if (str(e.getAsJsonObject(), "_id").equals(str(x, "couponId"))) e.getAsJsonObject().addProperty("coupon_status", 1);
        }
        if (num(x, "integral") > 0) addPoints(str(x, "parentId"), -num(x, "integral"), "订单抵扣");
        message(str(x, "parentId"), presc ? 2 : 1, "支付成功", "订单" + number + "已支付" + str(x, "presentPrice") + "元。", x);
    }

    /** Test hook: sets an order's state (e.g. 7 = appointment to be rated). */
    synchronized void setState(String number, int state) {
        order(number).addProperty("state", state);
    }

    private JsonObject orderItem(JsonObject x) {
        boolean presc = "p".equals(str(x, "kind"));
        JsonObject who = person(str(x, "parentId"), str(x, "subId"));
        JsonObject d = str(x, "doctorId").isEmpty() ? null : doctor(str(x, "doctorId"));
        JsonObject item = o("_id", str(x, "_id"), "id", presc ? str(x, "_id") : str(x, "number"), "number", str(x, "number"),
                "parentId", str(x, "parentId"), "subId", str(x, "subId"), "state", num(x, "state"),
                "payState", num(x, "payState"), "presentPrice", str(x, "presentPrice"), "customerName", str(who, "name"),
                "doctorId", str(x, "doctorId"), "doctorName", d == null ? "" : str(d, "name"), "doctorType", d == null ? 1 : num(d, "type"),
                "doctorDepartment", d == null ? occupationOf(x) : str(d, "department"), "createdAt", str(x, "createdAt"),
                "orderCreatedAt", str(x, "createdAt"), "hosLibraryLogo", "", "caseId", str(x, "caseId"));
        if (presc) {
            JsonObject rx = seed.getAsJsonObject("prescription");
            int total = 0, left = 0;
            for (JsonElement e : x.getAsJsonArray("remain")) left += num(e.getAsJsonObject(), "times");
            for (JsonElement e : rx.getAsJsonArray("physiotherapy")) total += num(e.getAsJsonObject(), "times");
            item.addProperty("type", num(x, "type"));
            item.addProperty("orderType", 4);
            item.addProperty("stateName", num(x, "state") == 2 && num(x, "takeWay") == 1 ? "待取药" : P_STATE[num(x, "state")]);
            item.addProperty("afterSale", num(x, "afterSale"));
            item.addProperty("appointmentNumber", str(x, "appointmentNumber"));
            item.addProperty("content", num(x, "type") == 2 ? "理疗处方" : str(rx, "content"));
            item.addProperty("doseTotal", num(x, "type") == 2 ? 0 : num(rx, "doseTotal"));
            item.addProperty("boilWay", str(rx, "boilWay"));
            item.addProperty("pharmacyName", str(rx, "pharmacyName"));
            item.addProperty("serverDate", str(x, "createdAt"));
            item.addProperty("serverType", num(x, "type") == 2 ? "理疗处方" : "中药处方");
            item.addProperty("physiotherapyTotalTimes", num(x, "type") == 2 ? total : 0);
            item.addProperty("physiotherapyRemainTimes", num(x, "type") == 2 ? left : 0);
            item.addProperty("physiotherapyUnUsedTimes", num(x, "type") == 2 ? left : 0);
            item.addProperty("physiotherapyUsedTimes", num(x, "type") == 2 ? total - left : 0);
            item.add("remainPhysiotherapy", x.get("remain"));
            item.addProperty("serverAddress", "");
            item.addProperty("descriptions", "");
        } else {
            item.addProperty("type", num(x, "orderType"));
            item.addProperty("orderType", num(x, "orderType"));
            item.addProperty("stateName", A_STATE[num(x, "state")]);
            item.addProperty("afterSale", 0);
            item.addProperty("appointmentNumber", str(x, "number"));
            item.addProperty("descriptions", str(x, "descriptions"));
            item.addProperty("content", str(x, "descriptions"));
            item.addProperty("serverDate", str(x, "serverDate") + " " + slotText(num(x, "timeSlot")));
            item.addProperty("serverType", SERVER_TYPE[num(x, "orderType")]);
            item.addProperty("serverAddress", serverAddress(x));
            item.addProperty("pharmacyName", "");
            item.addProperty("boilWay", "");
            item.add("remainPhysiotherapy", new JsonArray());
        }
        return item;
    }

    private List<JsonObject> allOrders(String parentId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : appts.values()) if (parentId.equals(str(a, "parentId"))) out.add(0, a);
        for (JsonObject x : prescs.values()) if (parentId.equals(str(x, "parentId"))) out.add(0, x);
        out.sort((l, r) -> Integer.compare(num(r, "createDate"), num(l, "createDate")));
        return out;
    }

    private JsonElement orderIndexType(Map<String, String> p) {
        String parentId = q(p, "parentId"), subId = q(p, "subId"), state = q(p, "state"), date = day(q(p, "serverDate"));
        if (!customers.containsKey(parentId)) throw new Fail("请先登录");
        boolean presc = "2".equals(q(p, "type"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject x : allOrders(parentId)) {
            if (presc != "p".equals(str(x, "kind"))) continue;
            if (!subId.isEmpty() && !subId.equals(parentId) && !subId.equals(str(x, "subId"))) continue;
            if (!state.isEmpty() && !"0".equals(state) && num(x, "state") != i(state) - 1) continue;
            if (!date.isEmpty() && !date.equals(day(presc ? str(x, "createdAt") : str(x, "serverDate")))) continue;
            rows.add(orderItem(x));
        }
        JsonArray people = new JsonArray();
        if (customers.containsKey(parentId)) people.add(o("id", parentId, "name", str(customers.get(parentId), "name")));
        for (JsonObject m : members.values()) if (parentId.equals(str(m, "parentId"))) people.add(o("id", str(m, "_id"), "name", str(m, "name")));
        return o("order", page(rows, q(p, "page")), "customers", people, "state", new JsonArray(), "unreadMsg", unread(parentId));
    }

    /** "My orders" tabs: 1 to be seen, 2 to pay, 3 to receive, 4 to rate, 5 after-sale and refunds. */
    private List<JsonObject> myOrderList(String parentId, int tab) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject x : allOrders(parentId)) {
            int s = num(x, "state");
            boolean presc = "p".equals(str(x, "kind"));
            boolean in = tab == 1 ? !presc && (s == 1 || s == 2)
                    : tab == 2 ? s == 0
                    : tab == 3 ? presc && (s == 2 || s == 7)
                    : tab == 4 ? (!presc && s == 7) || (presc && s == 3)
                    : s == 5 || s == 6 || s == 8;
            if (in) rows.add(orderItem(x));
        }
        return rows;
    }

    private JsonElement myOrders(Map<String, String> p) {
        return page(myOrderList(q(p, "parentId"), i(q(p, "state"))), q(p, "page"));
    }

    private JsonElement searchOrders(Map<String, String> p) {
        String keyword = q(p, "keyword").trim();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject x : allOrders(q(p, "parentId"))) {
            JsonObject item = orderItem(x);
            String text = str(item, "number") + str(item, "doctorName") + str(item, "customerName") + str(item, "serverType")
                    + str(item, "content") + str(item, "pharmacyName") + str(item, "stateName");
            if (keyword.isEmpty() || text.contains(keyword)) rows.add(item);
        }
        return page(rows, q(p, "page"));
    }

    // ---------------------------------------------------------------- invoices

    private String invoiceLabel(String number) {
        JsonObject inv = invoices.get(number);
        if (inv == null || num(inv, "type") == 0) return "不开发票";
        if (num(inv, "type") == 2) return "增值税专用发票";
        return num(inv, "title") == 1 ? "个人发票" : "公司发票";
    }

    private JsonElement invoiceDetail(String number) {
        order(number);
        JsonObject inv = invoices.get(number);
        if (inv != null) return inv;
        return o("_id", "", "number", number, "type", "0", "title", 0, "status", 0, "source", 1, "mobile", "", "email", "",
                "company_name", "", "taxpayer_id", "", "credit_code", "", "tax_register_address", "", "bank_name", "",
                "bank_number", "", "province", "", "city", "", "area", "", "addresss", "", "desc", "", "created_at", 0, "updated_at", 0);
    }

    private JsonElement invoiceCreate(Map<String, String> p) {
        JsonObject x = order(q(p, "number"));
        int type = i(q(p, "type"));
        if (type == 1 && !q(p, "mobile").matches("1\\d{10}")) throw new Fail("请输入正确的手机号");
        if (type == 2 && (q(p, "company_name").isEmpty() || q(p, "credit_code").isEmpty())) throw new Fail("请完善专用发票信息");
        JsonObject inv = o("_id", id("inv"), "number", q(p, "number"), "user_id", str(x, "parentId"), "type", type,
                "title", i(q(p, "title")), "status", type == 0 ? 0 : 1, "source", 1, "desc", "", "confirm_at", 0,
                "created_at", now(), "updated_at", now());
        for (String k : new String[]{"mobile", "email", "company_name", "taxpayer_id", "credit_code", "tax_register_address",
                "bank_name", "bank_number", "province", "city", "area", "addresss"}) inv.addProperty(k, q(p, k));
        invoices.put(q(p, "number"), inv);
        x.addProperty("invoiceId", str(inv, "_id"));
        return inv;
    }

    // ---------------------------------------------------------------- prescriptions

    /** Test hook: a doctor's prescription for an appointment (type 1 herbal medicine, 2 physiotherapy). */
    synchronized String addPrescription(String appointmentNumber, int type) {
        JsonObject a = appt(appointmentNumber);
        JsonObject rx = seed.getAsJsonObject("prescription");
        String number = nextNumber("2");
        double price = 0;
        JsonArray remain = new JsonArray();
        if (type == 2) {
            for (JsonElement e : rx.getAsJsonArray("physiotherapy")) {
                JsonObject t = e.getAsJsonObject();
                price += dbl(t, "price");
                remain.add(o("type", num(t, "type"), "name", str(t, "name"), "times", num(t, "times")));
            }
        } else {
            price = dbl(rx, "medicine_price") + dbl(rx, "serviceFee") + dbl(rx, "boil_price") + dbl(rx, "additionalFee");
        }
        JsonObject x = o("kind", "p", "_id", number, "number", number, "type", type, "parentId", str(a, "parentId"),
                "subId", str(a, "subId"), "doctorId", str(a, "doctorId").isEmpty() ? "doc1" : str(a, "doctorId"),
                "appointmentNumber", appointmentNumber, "state", 0, "payState", 0, "basePrice", money(price), "price", money(price),
                "presentPrice", money(price), "takeWay", 1, "shippingAddressId", "", "takeMedicineTime", "", "couponId", "",
                "couponMoney", "0.00", "integral", 0, "integralMoney", "0.00", "invoiceId", "", "payType", "", "afterSale", 0,
                "commented", 0, "remain", remain, "createdAt", nowText(), "createDate", now(), "payCompletedAt", "",
                "caseId", "", "reminded", 0);
        prescs.put(number, x);
        message(str(a, "parentId"), 2, "处方已开具", "医生为您开具了处方" + number + "，请及时支付。", x);
        return number;
    }

    private JsonElement prescConfirm(Map<String, String> p) {
        JsonObject x = presc(q(p, "number"));
        JsonObject rx = seed.getAsJsonObject("prescription");
        int take = p.containsKey("take") ? i(q(p, "take")) : num(x, "takeWay");
        if (take != 2) take = 1;
        JsonObject addr = take == 1 ? rx.getAsJsonObject("pharmacy") : null;   // pickup: fetched at the pharmacy
        if (take == 2) {
            String addrId = q(p, "shipping_address_id").isEmpty() ? str(x, "shippingAddressId") : q(p, "shipping_address_id");
            for (JsonObject ad : addresses) {
                if (str(x, "parentId").equals(str(ad, "parent_id")) && (addrId.isEmpty() || addrId.equals(str(ad, "_id")))) {
                    addr = ad;
                    break;
                }
            }
        }
        if (num(x, "state") == 0) {
            double price = dbl(x, "basePrice") + (take == 2 && num(x, "type") == 1 ? dbl(rx, "postage") : 0);
            x.addProperty("takeWay", take);
            x.addProperty("shippingAddressId", addr == null ? "" : str(addr, "_id"));
            x.addProperty("price", money(price));
            x.addProperty("presentPrice", money(price));
        }
        JsonObject parent = customer(str(x, "parentId"));
        JsonObject who = person(str(x, "parentId"), str(x, "subId"));
        JsonObject a = appts.get(str(x, "appointmentNumber"));
        JsonObject appInv = a == null ? null : invoices.get(str(a, "number"));
        double usable = Math.min(num(parent, "integral") / 100.0, dbl(x, "price"));
        JsonArray items = new JsonArray();
        if (num(x, "type") == 2) {
            for (JsonElement e : rx.getAsJsonArray("physiotherapy")) {
                JsonObject t = e.getAsJsonObject();
                items.add(o("name", str(t, "name"), "total_times", num(t, "times"), "total_price", str(t, "price")));
            }
        }
        return o("_id", str(x, "_id"), "number", str(x, "number"), "price", str(x, "price"), "presentPrice", str(x, "presentPrice"),
                "integral", (int) Math.round(usable * 100), "integralMoney", money(usable), "integralSwitch", num(x, "integral") > 0 ? 1 : 0, "state", str(x, "payType").isEmpty() ? 1 : 0,
                "shippingAddress", addr == null ? "" : str(addr, "province") + str(addr, "city") + str(addr, "area") + str(addr, "address") + str(addr, "house_number"),
                "shippingAddressId", addr == null ? "" : str(addr, "_id"), "shippingAddressName", addr == null ? "" : str(addr, "name"),
                "shippingAddressMobile", addr == null ? "" : str(addr, "mobile"), "additionalFee", str(rx, "additionalFee"),
                "pharmacyName", str(rx, "pharmacyName"), "content", num(x, "type") == 2 ? "理疗处方" : str(rx, "content"),
                "doseTotal", num(rx, "doseTotal"), "boilWay", str(rx, "boilWay"), "medicine_price", str(rx, "medicine_price"),
                "serviceFee", str(rx, "serviceFee"), "boil_price", str(rx, "boil_price"),
                "postage", take == 2 && num(x, "type") == 1 ? str(rx, "postage") : "0.00", "subName", str(who, "name"), "subId", str(x, "subId"),
                "serverDate", a == null ? "" : str(a, "serverDate") + " " + slotText(num(a, "timeSlot")), "doctorName", str(doctor(str(x, "doctorId")), "name"),
                "appointmentInvoice", appInv != null && num(appInv, "type") > 0 ? 1 : 0, "appointmentNumber", str(x, "appointmentNumber"),
                "couponMoney", "", "invoiceSelected", invoiceLabel(str(x, "number")),
                "useCoupon", usableCoupons(str(x, "parentId"), dbl(x, "price"), kindOf(x)).size(),
                "parentMobile", str(parent, "mobile"), "subMobile", str(who, "mobile"), "takeMedicine", o("date", pickupDays(), "time", rx.getAsJsonObject("takeMedicine").get("time")), "item", items);
    }

    /** Pickup dates offered: the next three days from tomorrow, as yyyy-MM-dd. */
    private static JsonArray pickupDays() {
        JsonArray days = new JsonArray();
        for (int k = 1; k <= 3; k++) days.add(new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + k * 86400000L)));
        return days;
    }

    private JsonElement prescDetail(JsonObject x) {
        JsonObject rx = seed.getAsJsonObject("prescription");
        JsonObject who = person(str(x, "parentId"), str(x, "subId"));
        JsonObject d = doctor(str(x, "doctorId"));
        JsonObject addr = num(x, "takeWay") == 1 ? rx.getAsJsonObject("pharmacy") : null;   // pickup: fetched at the pharmacy
        if (addr == null) for (JsonObject ad : addresses) if (str(ad, "_id").equals(str(x, "shippingAddressId"))) addr = ad;
        JsonObject booked = appts.get(str(x, "appointmentNumber"));
        JsonArray items = new JsonArray(), done = new JsonArray();
        if (num(x, "type") == 2) {
            for (JsonElement e : rx.getAsJsonArray("physiotherapy")) {
                JsonObject t = e.getAsJsonObject();
                items.add(o("name", str(t, "name"), "total_times", String.valueOf(num(t, "times")), "total_price", str(t, "price")));
            }
            for (JsonObject a : appts.values()) {
                if (str(x, "number").equals(str(a, "prescriptionNumber"))) {
                    done.add(o("name", str(a, "physioName"), "doctorName", str(d, "name"), "serverDate", str(a, "serverDate") + " " + slotText(num(a, "timeSlot"))));
                }
            }
        }
        JsonObject detail = o("_id", str(x, "_id"), "number", str(x, "number"), "parentId", str(x, "parentId"), "subId", str(x, "subId"),
                "customerName", str(who, "name"), "customerMobile", str(who, "mobile"), "doctorName", str(d, "name"),
                "doctorType", num(d, "type"), "doctorId", str(d, "_id"), "pharmacyName", str(rx, "pharmacyName"),
                "price", str(x, "price"), "presentPrice", str(x, "presentPrice"), "state", num(x, "state"),
                "stateName", num(x, "state") == 2 && num(x, "takeWay") == 1 ? "待取药" : P_STATE[num(x, "state")],
                "createdAt", str(x, "createdAt"), "payCompletedAt", str(x, "payCompletedAt"), "deliveryAt", "", "receivingAt", "",
                "serverDate", booked == null ? "" : str(booked, "serverDate") + " " + slotText(num(booked, "timeSlot")),
                "payType", payTypeText(str(x, "payType")), "takeWay", num(x, "takeWay"),
                "takeWayName", num(x, "takeWay") == 2 ? "快递配送" : "到店自取", "takeMedicineTime", str(x, "takeMedicineTime").matches("\\d+") ? new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(Long.parseLong(str(x, "takeMedicineTime")) * 1000)) : "",
                "shippingAddress", addr == null ? "" : str(addr, "province") + str(addr, "city") + str(addr, "area") + str(addr, "address") + str(addr, "house_number"),
                "shippingAddressId", addr == null ? "" : str(addr, "_id"), "shippingAddressName", addr == null ? "" : str(addr, "name"),
                "shippingAddressMobile", addr == null ? "" : str(addr, "mobile"),
                "postage", num(x, "takeWay") == 2 && num(x, "type") == 1 ? str(rx, "postage") : "0.00",
                "additionalFee", str(rx, "additionalFee"), "serviceFee", str(rx, "serviceFee"),
                "logisticsCompany", str(rx.getAsJsonObject("logistics"), "logistics_company"), "medicine_price", str(rx, "medicine_price"),
                "boilWay", str(rx, "boilWay"), "boil_price", str(rx, "boil_price"), "doseTotal", num(rx, "doseTotal"),
                "afterSale", num(x, "afterSale") == 1 ? "售后处理中" : "", "appointmentNumber", str(x, "appointmentNumber"),
                "couponMondy", str(x, "couponMoney"), "integralMoney", str(x, "integralMoney"), "type", num(x, "type"),
                "content", num(x, "type") == 2 ? "理疗处方" : str(rx, "content"), "item", items, "remainPhysiotherapy", x.get("remain"),
                "physiotherapyItem", done);
        JsonObject inv = invoices.get(str(x, "number"));
        if (inv != null) detail.add("invoice", inv);
        return detail;
    }

    private JsonElement prescCancel(JsonObject x) {
        if (num(x, "state") != 0) throw new Fail("订单已支付，无法取消");
        x.addProperty("state", 1);
        return null;
    }

    private JsonElement prescObtain(JsonObject x) {
        if (num(x, "state") != 2 && num(x, "state") != 7) throw new Fail("当前订单状态不能确认收货");
        x.addProperty("state", 3);
        return null;
    }

    private JsonElement logistics(JsonObject x) {
        JsonObject l = seed.getAsJsonObject("prescription").getAsJsonObject("logistics");
        JsonArray traces = new JsonArray();
        int shown = num(x, "state") == 7 ? 2 : num(x, "state") == 3 || num(x, "state") == 4 || num(x, "state") == 8 ? 3 : 0;
        JsonArray all = l.getAsJsonArray("traces");
        for (int k = 0; k < shown && k < all.size(); k++) traces.add(o("AcceptTime", str(x, "payCompletedAt"), "AcceptStation", all.get(k).getAsString()));
        return o("info", o("logistics_number", "SF" + str(x, "number"), "phone", str(l, "phone"),
                        "logistics_company_code", str(l, "logistics_company_code"), "logistics_company", str(l, "logistics_company"), "status", shown > 0 ? 1 : 0),
                "logistics", o("EBusinessID", "", "LogisticCode", "SF" + str(x, "number"), "Success", true, "ShipperCode", str(l, "logistics_company_code"),
                        "State", shown == 0 ? "0" : shown == 3 ? "3" : "2", "Traces", traces));
    }

    private JsonObject prescSubject(JsonObject x) {
        JsonObject who = person(str(x, "parentId"), str(x, "subId"));
        return o("_id", str(who, "_id"), "name", str(who, "name"), "sex", num(who, "sex"), "mobile", str(who, "mobile"),
                "identity", str(who, "identity"), "age", age(str(who, "birthday")), "birthday", str(who, "birthday"),
                "address", str(who, "address"), "pregnant", num(who, "pregnant"), "marriage", num(who, "marriage"),
                "province", str(who, "province"), "city", str(who, "city"), "area", str(who, "area"));
    }

    private JsonObject prescDoctor(JsonObject x) {
        JsonObject d = doctor(str(x, "doctorId"));
        return o("_id", str(d, "_id"), "name", str(d, "name"), "picture", str(d, "picture"), "verify", 1, "occupation", num(d, "occupationIndex"));
    }

    private JsonObject medicinal(JsonObject x) {
        JsonObject rx = seed.getAsJsonObject("prescription");
        JsonArray items = new JsonArray();
        for (JsonElement e : rx.getAsJsonArray("items")) {
            JsonObject t = e.getAsJsonObject();
            items.add(o("_id", str(t, "name"), "name", str(t, "name"), "number", str(t, "amount"), "unit", str(t, "unit")));
        }
        return o("_id", str(x, "_id"), "parentId", str(x, "parentId"), "number", str(x, "number"), "p_type", num(x, "type"),
                "m_type", 1, "conclusion", str(rx, "conclusion"), "appointment_number", str(x, "appointmentNumber"), "usage", str(rx, "usage"),
                "dose_total", num(rx, "doseTotal"), "simple_total", items.size(), "prescription_status", num(x, "state"), "status", num(x, "state"),
                "deal_way", num(x, "takeWay"), "payType", i(str(x, "payType")), "created_at", str(x, "createdAt"), "updated_at", now(),
                "price", str(x, "price"), "presentPrice", str(x, "presentPrice"), "postage", str(rx, "postage"), "annotation", "",
                "serverDate", str(x, "createdAt"), "timeSlot", "", "special_shop", 0, "doctorId", prescDoctor(x), "subId", prescSubject(x),
                "prescriptionItem", items);
    }

    private JsonElement prescView(String appointmentNumber) {
        for (JsonObject x : prescs.values()) {
            if (appointmentNumber.equals(str(x, "appointmentNumber"))) {
                JsonObject m = medicinal(x);
                m.addProperty("created_at", num(x, "createDate"));
                return m;
            }
        }
        throw new Fail("暂无处方");
    }

    private JsonElement prescIndex(Map<String, String> p) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject x : prescs.values()) {
            if (!q(p, "parentId").equals(str(x, "parentId"))) continue;
            if (!q(p, "keyword").isEmpty() && !(str(x, "number") + str(doctor(str(x, "doctorId")), "name")).contains(q(p, "keyword"))) continue;
            rows.add(0, medicinal(x));
        }
        return page(rows, q(p, "page"));
    }

    private JsonElement drugsInfo(JsonObject x) {
        JsonObject m = medicinal(x);
        m.addProperty("medicinePrice", str(seed.getAsJsonObject("prescription"), "medicine_price"));
        m.addProperty("order_exist", 1);
        m.addProperty("integral", num(x, "integral"));
        m.addProperty("payNumber", str(x, "number"));
        m.addProperty("payTime", str(x, "payCompletedAt"));
        m.addProperty("couponId", str(x, "couponId"));
        m.remove("prescriptionItem");
        return m;
    }

    private JsonElement prescSheet(JsonObject x) {
        JsonObject rx = seed.getAsJsonObject("prescription");
        JsonObject who = prescSubject(x);
        who.addProperty("updateDate", String.valueOf(num(x, "createDate")));
        JsonArray items = new JsonArray();
        for (JsonElement e : rx.getAsJsonArray("items")) items.add(e.deepCopy());
        return o("info", o("_id", str(x, "_id"), "subId", str(x, "subId"), "number", str(x, "number"), "created_at", str(x, "createdAt"),
                        "conclusion", str(rx, "conclusion"), "usage", str(rx, "usage"), "p_type", num(x, "type"),
                        "p_type_name", num(x, "type") == 2 ? "理疗" : str(rx, "p_type_name"), "m_type", 1, "m_type_name", "",
                        "price", str(x, "price"), "simple_total", items.size(), "dose_total", num(rx, "doseTotal"),
                        "dose_total_each", num(rx, "dose_total_each"), "appointment_number", str(x, "appointmentNumber"),
                        "doctorId", str(x, "doctorId"), "deal_way", num(x, "takeWay"), "deal_reasons", "", "deal_pharmacist", ""),
                "customer", who, "case", o("caseNumber", str(x, "appointmentNumber")),
                "signedPic", o("doctorSignedPic", "", "pharmacistSignedPic", ""), "item", items);
    }

    private JsonElement reminder(JsonObject x) {
        if (num(x, "state") != 2) throw new Fail("当前订单状态不能催单");
        x.addProperty("reminded", 1);
        return o("_id", id("r"), "number", str(x, "number"), "handle_way", 0, "status", 0, "created_at", now(), "updated_at", now());
    }

    private JsonElement visitCreate(Map<String, String> p) {
        JsonObject x = presc(q(p, "number"));
        if (num(x, "afterSale") == 1) throw new Fail("该订单已申请售后");
        if (num(x, "state") != 3 && num(x, "state") != 7) throw new Fail("当前订单状态不能申请售后");
        if (q(p, "content").trim().isEmpty()) throw new Fail("请描述您遇到的问题");
        visits.add(o("number", str(x, "number"), "prescription_id", str(x, "_id"), "content", q(p, "content"), "progress", "处理中",
                "final_decision", "", "verify_at", "", "handlers", "", "expected_solution", methodName(q(p, "method")),
                "expected_solution_describe", q(p, "method_describe"), "updated_at", nowText(), "created_at", nowText(),
                "images", ids(q(p, "images")), "solution", i(q(p, "method"))));
        x.addProperty("afterSale", 1);
        x.addProperty("state", 8);
        return null;
    }

    /** The after-sale method's name for its key, e.g. "1" -> 重新发货. */
    private String methodName(String key) {
        for (JsonElement e : seed.getAsJsonArray("aftersale_methods")) {
            if (key.equals(str(e.getAsJsonObject(), "key"))) return str(e.getAsJsonObject(), "name");
        }
        return key;
    }

    private JsonElement visitDetail(String number) {
        for (JsonObject v : visits) {
            if (number.equals(str(v, "number")) || number.equals(str(v, "prescription_id"))) {
                JsonObject out = v.deepCopy();
                JsonArray pics = new JsonArray();
                for (JsonElement e : v.getAsJsonArray("images")) pics.add(imageUrl(e.getAsString()));
                out.add("images", pics);
                out.addProperty("state", num(presc(str(v, "number")), "state"));   // the progress of the order itself
                return out;
            }
        }
        throw new Fail("暂无售后记录");
    }

    /** Test hook: the clinic's handling of an order's after-sale request (who handled it, the decision). */
    synchronized void handleAfterSale(String number, String handlers, String decision) {
        for (JsonObject v : visits) {
            if (number.equals(str(v, "number"))) {
                v.addProperty("handlers", handlers);
                v.addProperty("final_decision", decision);
                v.addProperty("verify_at", nowText());
                v.addProperty("updated_at", nowText());
                return;
            }
        }
        throw new Fail("暂无售后记录");
    }

    private JsonElement prescComment(Map<String, String> p) {
        JsonObject x = presc(q(p, "number"));
        if (num(x, "commented") == 1) throw new Fail("该订单已评价");
        if (num(x, "state") != 3) throw new Fail("确认收货后才能评价");
        x.addProperty("commented", 1);
        x.addProperty("commentText", q(p, "describes"));
        x.addProperty("state", 4);
        return null;
    }

    // ---------------------------------------------------------------- medical records

    /** Test hook: the doctor's medical record for an appointment (unconfirmed). */
    synchronized String addCase(String appointmentNumber) {
        JsonObject a = appt(appointmentNumber);
        JsonObject c = seed.getAsJsonObject("case").deepCopy();
        String id = id("case");
        for (Map.Entry<String, JsonElement> e : o("_id", id, "number", appointmentNumber, "case_number", "BL" + appointmentNumber,
                "doctorid", str(a, "doctorId").isEmpty() ? "doc1" : str(a, "doctorId"), "customerid", str(a, "subId"),
                "parent_id", str(a, "parentId"), "created_at", nowText(), "updated_at", now(), "begin_time", str(a, "serverDate"),
                "end_time", str(a, "serverDate"), "describe", str(a, "descriptions"), "confirm", 0, "read", 0, "status", 1,
                "frist", 1, "reject", "").entrySet()) c.add(e.getKey(), e.getValue());
        cases.add(c);
        a.addProperty("caseId", id);
        message(str(a, "parentId"), 1, "病历待确认", "医生已为订单" + appointmentNumber + "填写病历，请确认。", a).getAsJsonObject("extend").addProperty("confirm", "1");
        return id;
    }

    private JsonObject caseOf(String key) {
        for (JsonObject c : cases) if (key.equals(str(c, "number")) || key.equals(str(c, "_id")) || key.equals(str(c, "case_number"))) return c;
        throw new Fail("病历不存在");
    }

    private JsonObject caseOfAppt(String number) {
        for (JsonObject c : cases) if (number.equals(str(c, "number"))) return c;
        return null;
    }

    private JsonElement caseCount(String parentId) {
        customer(parentId);
        int n = 0, done = 0;
        Set<String> doctors = new LinkedHashSet<>();
        for (JsonObject c : cases) {
            if (!parentId.equals(str(c, "parent_id"))) continue;
            n++;
            if (num(c, "confirm") == 1) done++;
            doctors.add(str(c, "doctorid"));
        }
        return o("caseCount", n, "doctorCount", doctors.size(), "percent", (n == 0 ? 0 : done * 100 / n) + "%");
    }

    private JsonElement caseIndex(Map<String, String> p) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : cases) {
            if (!q(p, "parentId").equals(str(c, "parent_id"))) continue;
            if (!q(p, "subId").isEmpty() && !q(p, "subId").equals(q(p, "parentId")) && !q(p, "subId").equals(str(c, "customerid"))) continue;
            rows.add(0, o("_id", str(c, "_id"), "doctorid", str(c, "doctorid"), "customerid", str(c, "customerid"),
                    "case_number", str(c, "case_number"), "created_at", str(c, "created_at"), "confirm", num(c, "confirm"),
                    "status", num(c, "status"), "number", str(c, "number"), "updated_at", num(c, "updated_at"),
                    "describe", str(c, "describe"), "frist", num(c, "frist"), "first_analyse", c.get("first_analyse")));
        }
        return page(rows, q(p, "page"));
    }

    private JsonElement caseView(JsonObject c) {
        JsonObject a = appts.get(str(c, "number"));
        JsonObject who = person(str(c, "parent_id"), str(c, "customerid")).deepCopy();
        who.remove("password");
        who.addProperty("age", age(str(who, "birthday")));
        JsonObject data = c.deepCopy();
        data.remove("parent_id");
        data.remove("reject");
        return o("case", data, "customer", who, "serverDate", a == null ? "" : str(a, "serverDate") + " " + slotText(num(a, "timeSlot")),
                "signedPicture", "");
    }

    private JsonElement caseConfirm(JsonObject c) {
        if (num(c, "confirm") == 1) return o("code", 1);
        if (num(c, "confirm") == -1) return o("code", 2);
        c.addProperty("confirm", 1);
        return o("code", 0);
    }

    private JsonElement caseReject(Map<String, String> p) {
        JsonObject c = caseOf(q(p, "caseid"));
        if (num(c, "confirm") == 1) return o("code", 1);
        if (num(c, "confirm") == -1) return o("code", 2);
        if (q(p, "content").trim().isEmpty()) throw new Fail("请填写原因");
        c.addProperty("confirm", -1);
        c.addProperty("reject", q(p, "content"));
        return o("code", 0);
    }

    // ---------------------------------------------------------------- health information

    private JsonObject healthOf(String customerId) {
        customer(customerId);
        JsonObject h = health.get(customerId);
        if (h == null) health.put(customerId, h = new JsonObject());
        return h;
    }

    private static final String[] SECTIONS = {"marry", "child", "operation", "chronic", "infect", "family", "drug_allergy", "food_allergy", "habit"};

    private String chosenText(JsonObject section, String ids) {
        StringBuilder sb = new StringBuilder();
        for (JsonElement e : section.getAsJsonArray("child")) {
            JsonObject ch = e.getAsJsonObject();
            for (String id : ids.split("、|,")) if (id.equals(str(ch, "_id"))) sb.append(sb.length() > 0 ? "、" : "").append(str(ch, "cname"));
        }
        return sb.toString();
    }

    private JsonElement healthInfo(String customerId) {
        JsonObject h = healthOf(customerId);
        JsonArray opts = seed.getAsJsonArray("healthoptions");
        JsonObject out = o("customerid", customerId);
        String marry = chosenText(opts.get(0).getAsJsonObject(), str(h, "marry"));
        String child = chosenText(opts.get(1).getAsJsonObject(), str(h, "child"));
        out.addProperty("marriage", marry + (marry.isEmpty() || child.isEmpty() ? "" : "、") + child);
        for (int k = 2; k < SECTIONS.length; k++) {
            String text = chosenText(opts.get(k).getAsJsonObject(), str(h, SECTIONS[k] + "_select"));
            String input = str(h, SECTIONS[k] + "_input");
            out.addProperty(SECTIONS[k], text + (text.isEmpty() || input.isEmpty() ? "" : "、") + input);
        }
        return out;
    }

    private JsonElement healthEdit(String customerId) {
        JsonObject h = healthOf(customerId);
        JsonArray out = new JsonArray();
        JsonArray opts = seed.getAsJsonArray("healthoptions");
        for (int k = 0; k < SECTIONS.length; k++) {
            JsonObject s = opts.get(k).getAsJsonObject().deepCopy();
            String chosen = k < 2 ? str(h, SECTIONS[k]) : str(h, SECTIONS[k] + "_select");
            for (JsonElement e : s.getAsJsonArray("child")) {
                JsonObject ch = e.getAsJsonObject();
                boolean on = false;
                for (String id : chosen.split("、|,")) if (id.equals(str(ch, "_id"))) on = true;
                ch.addProperty("default", on ? 1 : 0);
            }
            s.addProperty("desc", k < 2 ? "" : str(h, SECTIONS[k] + "_input"));
            out.add(s);
        }
        return out;
    }

    private JsonElement healthSave(Map<String, String> p) {
        JsonObject h = healthOf(q(p, "customerid"));
        h.addProperty("marry", q(p, "marry"));
        h.addProperty("child", q(p, "child"));
        for (int k = 2; k < SECTIONS.length; k++) {
            h.addProperty(SECTIONS[k] + "_select", q(p, SECTIONS[k] + "_select"));
            h.addProperty(SECTIONS[k] + "_input", q(p, SECTIONS[k] + "_input"));
        }
        return null;
    }

    // ---------------------------------------------------------------- constitution questionnaire

    private JsonObject latestRecord(String customerId) {
        JsonObject last = null;
        for (JsonObject r : records) if (customerId.equals(str(r, "customer_id"))) last = r;
        return last;
    }

    private JsonObject record(String customerId, String recordId) {
        for (JsonObject r : records) if (customerId.equals(str(r, "customer_id")) && recordId.equals(str(r, "_id"))) return r;
        throw new Fail("记录不存在");
    }

    private JsonElement getDay(String customerId) {
        customer(customerId);
        JsonObject r = latestRecord(customerId);
        return o("day", r == null ? -1 : (int) ((System.currentTimeMillis() / 1000 - num(r, "createDate")) / 86400), "_id", r == null ? "" : str(r, "_id"));
    }

    private JsonElement questions() {
        JsonArray out = new JsonArray();
        int n = 0;
        for (JsonElement e : seed.getAsJsonArray("questions")) {
            JsonObject x = e.getAsJsonObject().deepCopy();
            x.addProperty("number", ++n);
            x.add("answers", seed.get("answers"));
            out.add(x);
        }
        return out;
    }

    private JsonObject corporeity(int key) {
        for (JsonElement e : seed.getAsJsonArray("corporeity")) if (num(e.getAsJsonObject(), "key") == key) return e.getAsJsonObject();
        throw new Fail("体质不存在");
    }

    /** Transformed score per constitution: (sum - n) / (4n) * 100; the highest wins (平和质 when no other reaches 40). */
    private JsonElement completeAnswer(Map<String, String> p) {
        String customerId = q(p, "customer_id");
        customer(customerId);
        JsonObject answer;
        try {
            answer = new JsonParser().parse(q(p, "answer")).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new Fail("答题数据有误");
        }
        JsonArray result = new JsonArray();
        int best = 1, bestScore = -1, answered = 0;
        for (int key = 1; key <= 9; key++) {
            JsonElement list = answer.get(String.valueOf(key));
            int sum = 0, n = 0;
            if (list != null && list.isJsonArray()) for (JsonElement s : list.getAsJsonArray()) { sum += s.getAsInt(); n++; }
            answered += n;
            int conversion = n == 0 ? 0 : (sum - n) * 100 / (4 * n);
            result.add(o("key", key, "name", str(corporeity(key), "name"), "corporeity_name", str(corporeity(key), "name"),
                    "total_score", sum, "conversion_score", conversion, "doctor_name", ""));
            if (key > 1 && n > 0 && conversion > bestScore) { best = key; bestScore = conversion; }
        }
        if (answered == 0) throw new Fail("请完成答题");
        if (bestScore < 40) best = 1;
        JsonObject r = o("_id", id("rec"), "customer_id", customerId, "main", best, "result", result, "created_at", nowText(),
                "updated_at", nowText(), "createDate", now());
        records.add(r);
        return o("_id", str(r, "_id"));
    }

    private JsonElement recordView(String customerId, String recordId) {
        JsonObject r = recordId.isEmpty() ? latestRecord(customerId) : record(customerId, recordId);
        if (r == null) throw new Fail("暂无测试记录");
        JsonObject c = corporeity(num(r, "main"));
        JsonArray names = new JsonArray();
        names.add(str(c, "name"));
        JsonArray type = new JsonArray();
        type.add(o("index", num(c, "key"), "flag_status", 1, "name", str(c, "name"), "flag_en", str(c, "flag_en"),
                "data", o("name", str(c, "name"), "overall", str(c, "overall"), "body", str(c, "body"), "general", str(c, "general"),
                        "psychological", str(c, "psychological"), "diseases_tendency", str(c, "diseases_tendency"),
                        "adaptability", str(c, "adaptability"), "solution", str(c, "solution"))));
        return o("_id", str(r, "_id"), "customer_id", customerId, "doctor_id", "", "corporeity_names", str(c, "name"),
                "corporeity_name_arr", names, "source", 1, "result", r.get("result"), "type", type,
                "created_at", str(r, "created_at"), "updated_at", str(r, "updated_at"));
    }

    private JsonElement recordList(Map<String, String> p) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject r : records) {
            if (q(p, "customer_id").equals(str(r, "customer_id"))) {
                rows.add(0, o("_id", str(r, "_id"), "corporeity_name", str(corporeity(num(r, "main")), "name"),
                        "created_at", str(r, "created_at"), "updated_at", str(r, "updated_at")));
            }
        }
        return page(rows, q(p, "page"));
    }

    /** The latest result for the health tab (nothing is created here). */
    private JsonElement newRecord(String customerId) {
        customer(customerId);
        JsonObject r = latestRecord(customerId);
        if (r == null) return o("_id", "", "customer_id", customerId, "corporeity_name", "未测试", "overall", "");
        JsonObject c = corporeity(num(r, "main"));
        return o("_id", str(r, "_id"), "customer_id", customerId, "corporeity_name", str(c, "name"), "overall", str(c, "overall"));
    }

    private JsonElement healthArticles(String customerId) {
        JsonObject r = customers.containsKey(customerId) ? latestRecord(customerId) : null;
        JsonObject c = corporeity(r == null ? 1 : num(r, "main"));
        JsonArray data = new JsonArray();
        data.add(o("_id", "ca" + num(c, "key"), "title", str(c, "name") + "调养", "describes", str(c, "solution"),
                "content", str(c, "article"), "created_at", today()));
        return o("corporeity", o("totalCount", 1, "pageCount", 1, "data", data), "tips", seed.get("tips"), "seasonal_diet", seed.get("seasonal_diet"));
    }

    // ---------------------------------------------------------------- articles

    private JsonObject articleView(JsonObject a) {
        return o("_id", str(a, "_id"), "title", str(a, "title"), "source", str(a, "source"), "created_at", str(a, "created_at"),
                "updated_at", str(a, "created_at"), "content", str(a, "content"), "describes", str(a, "describes"),
                "cover_image", str(a, "cover_image"), "author", str(a, "source"), "author_image", "", "tags", "", "source_url", "");
    }

    private JsonElement firstArticle(String parent, String sub) {
        for (JsonElement e : seed.getAsJsonArray("articles")) {
            JsonObject a = e.getAsJsonObject();
            if ((parent.isEmpty() || parent.equals(str(a, "parentCategory"))) && (sub.isEmpty() || sub.equals(str(a, "subCategory")))) return articleView(a);
        }
        throw new Fail("暂无文章");
    }

    private JsonElement article(String id) {
        for (JsonElement e : seed.getAsJsonArray("articles")) if (id.equals(str(e.getAsJsonObject(), "_id"))) return articleView(e.getAsJsonObject());
        throw new Fail("文章不存在");
    }

    private JsonElement articles() {
        JsonArray out = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("articles")) out.add(articleView(e.getAsJsonObject()));
        return out;
    }

    // ---------------------------------------------------------------- Udesk consultation tickets

    /** Every customer's tickets are the seed's; the list pages by page and per_page. */
    private JsonElement tickets(Map<String, String> p) {
        String secret = str(seed.getAsJsonObject("udesk"), "Secret");
        String query = "page=" + q(p, "page") + "&per_page=" + q(p, "per_page");
        if (!q(p, "sign").equals(md5(query + "&" + secret))) return o("status", 1003, "message", "签名错误");
        if (!customers.containsKey(q(p, "email").replace("@users.example", ""))) return o("status", 1004, "message", "用户不存在");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("tickets")) {
            JsonObject t = e.getAsJsonObject();
            rows.add(o("id", str(t, "id"), "subject", str(t, "subject"), "platform", str(t, "platform"),
                    "created_at", str(t, "created_at"), "updated_at", str(t, "updated_at"), "status", "已解决"));
        }
        int page = Math.max(1, i(q(p, "page"))), per = Math.max(1, i(q(p, "per_page")));
        JsonArray contents = new JsonArray();
        for (int k = (page - 1) * per; k < rows.size() && k < page * per; k++) contents.add(rows.get(k));
        return o("status", 0, "message", "", "total", rows.size(), "size", contents.size(),
                "total_pages", (rows.size() + per - 1) / per, "contents", contents);
    }

    /** One ticket: its first reply carries the chat log as JSON text, each item's content JSON text again. */
    private JsonElement ticket(String id) {
        for (JsonElement e : seed.getAsJsonArray("tickets")) {
            JsonObject t = e.getAsJsonObject();
            if (!id.equals(str(t, "id"))) continue;
            JsonArray items = new JsonArray();
            for (JsonElement m : t.getAsJsonArray("messages")) {
                JsonObject x = m.getAsJsonObject();
                items.add(o("sender", str(x, "sender"), "agent_nick_name", str(x, "agent_nick_name"), "created_at", str(t, "created_at"),
                        "content", o("data", o("content", str(x, "content"))).toString()));
            }
            String log = o("type", "chat", "data", o("created_at", str(t, "created_at"), "items", items)).toString();
            JsonArray replies = new JsonArray();
            replies.add(o("reply_content", log, "reply_user_type", "agent", "reply_type", "chat"));
            return o("status", 0, "message", "", "contents", o("id", i(id), "user", str(t, "user"), "subject", str(t, "subject"),
                    "platform", str(t, "platform"), "created_at", str(t, "created_at"), "updated_at", str(t, "updated_at"),
                    "replies", replies));
        }
        return o("status", 1002, "message", "工单不存在");
    }

    private static String md5(String text) {
        try {
            StringBuilder out = new StringBuilder();
            for (byte b : java.security.MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) out.append(String.format("%02x", b));
            return out.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------- messages, sharing

    private JsonObject message(String customerId, int type, String title, String content, JsonObject order) {
        JsonObject extend = o("_id", order == null ? "" : str(order, "_id"), "number", order == null ? "" : str(order, "number"),
                "parentId", customerId, "subId", order == null ? "" : str(order, "subId"), "doctorId", order == null ? "" : str(order, "doctorId"),
                "prescription_status", order != null && "p".equals(str(order, "kind")) ? String.valueOf(num(order, "state")) : "");
        JsonObject m = o("_id", id("m"), "customer_id", customerId, "title", title, "content", content, "type", type, "status", 1,
                "is_read", 0, "updated_at", now(), "created_at", nowText(), "extend", extend);
        messages.add(m);
        return m;
    }

    private JsonElement messageIndex(Map<String, String> p) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject m : messages) {
            if (q(p, "customerId").equals(str(m, "customer_id")) && (q(p, "type").isEmpty() || num(m, "type") == i(q(p, "type")))) rows.add(0, m);
        }
        return page(rows, q(p, "page"));
    }

    private JsonElement messageRead(Map<String, String> p) {
        boolean all = "1".equals(q(p, "whole"));
        for (JsonObject m : messages) {
            if (q(p, "customerId").equals(str(m, "customer_id")) && (all || q(p, "messageId").equals(str(m, "_id")))) m.addProperty("is_read", 1);
        }
        return null;
    }

    private JsonElement messageView(String id) {
        for (JsonObject m : messages) if (id.equals(str(m, "_id"))) return o("title", str(m, "title"), "created_at", str(m, "created_at"), "content", str(m, "content"));
        throw new Fail("消息不存在");
    }

    private int unread(String customerId) {
        int n = 0;
        for (JsonObject m : messages) if (customerId.equals(str(m, "customer_id")) && num(m, "is_read") == 0) n++;
        return n;
    }

    private JsonElement qrcode(String customerId) {
        customer(customerId);
        int invited = 0;
        for (JsonObject x : scans) if (customerId.equals(str(x, "from_userid"))) invited++;
        return o("picture", str(seed.getAsJsonObject("qrcode"), "picture"), "number", invited,
                "score", invited * num(seed.getAsJsonObject("qrcode"), "score"));
    }

    private JsonElement qrcodeScore(Map<String, String> p) {
        String from = q(p, "from_userid"), to = q(p, "accept_userid");
        customer(from);
        customer(to);
        if (from.equals(to)) throw new Fail("不能扫描自己的二维码");
        for (JsonObject x : scans) if (to.equals(str(x, "accept_userid"))) throw new Fail("您已扫描过邀请二维码");
        int score = num(seed.getAsJsonObject("qrcode"), "score");
        JsonObject x = o("_id", id("q"), "from_userid", from, "accept_userid", to, "score", score, "status", 1, "created_at", now(), "updated_at", now());
        scans.add(x);
        addPoints(from, score, "邀请好友");
        return x;
    }

    private JsonElement redPacket(int code) {
        return o("code", code, "title", "新人红包", "activity_name", "新人红包", "prize_amount", "5.00", "prize_amount_real", 5.0, "logo", "",
                "shareTitle", "", "shareContent", "", "shareUrl", "", "prizeId", "prize1");
    }

    private JsonElement redPacketPayment(Map<String, String> p) {
        customer(q(p, "customerid"));
        return o("code", 0, "status", 0, "result", "", "prize_amount", q(p, "prize_amount"), "error_msg", "红包提现暂未开通",
                "logo", "", "title", "", "shareTitle", "", "shareContent", "", "shareUrl", "");
    }

    // ---------------------------------------------------------------- lookups

    JsonObject byMobile(String mobile) {
        for (JsonObject c : customers.values()) if (mobile.equals(str(c, "mobile"))) return c;
        return null;
    }

    JsonObject customer(String id) {
        JsonObject c = customers.get(id);
        if (c == null) throw new Fail("用户不存在");
        return c;
    }

    private JsonObject member(String parentId, String subId) {
        JsonObject m = members.get(subId);
        if (m == null || !parentId.equals(str(m, "parentId"))) throw new Fail("就诊人不存在");
        return m;
    }

    /** The account itself (subId empty or the account's id) or one of its family members. */
    private JsonObject person(String parentId, String subId) {
        if (subId.isEmpty() || subId.equals(parentId)) return customer(parentId);
        return member(parentId, subId);
    }

    private JsonElement personView(String id) {
        if (customers.containsKey(id)) return customerView(customers.get(id));
        if (members.containsKey(id)) return customerView(members.get(id));
        throw new Fail("用户不存在");
    }

    private JsonElement personView(String parentId, String subId) {
        return customerView(person(parentId, subId));
    }

    private JsonObject customerView(JsonObject c) {
        JsonObject v = c.deepCopy();
        v.remove("password");
        v.remove("token");
        v.remove("parentId");
        v.addProperty("age", age(str(c, "birthday")));
        return v;
    }

    private JsonObject address(String id) {
        for (JsonObject a : addresses) if (id.equals(str(a, "_id"))) return a;
        throw new Fail("地址不存在");
    }

    private JsonObject doctor(String id) {
        for (JsonElement e : seed.getAsJsonArray("doctors")) if (id.equals(str(e.getAsJsonObject(), "_id"))) return e.getAsJsonObject();
        throw new Fail("医生不存在");
    }

    private JsonObject appt(String number) {
        JsonObject a = appts.get(number);
        if (a == null) throw new Fail("订单不存在");
        return a;
    }

    private JsonObject presc(String number) {
        JsonObject x = prescs.get(number);
        if (x == null) throw new Fail("处方订单不存在");
        return x;
    }

    JsonObject order(String number) {
        if (appts.containsKey(number)) return appts.get(number);
        return presc(number);
    }

    private Set<String> favs(String customerId) {
        Set<String> s = favourites.get(customerId);
        if (s == null) favourites.put(customerId, s = new LinkedHashSet<>());
        return s;
    }

    private Set<String> signs(String customerId) {
        Set<String> s = signed.get(customerId);
        if (s == null) signed.put(customerId, s = new LinkedHashSet<>());
        return s;
    }

    private JsonArray coupons(String customerId) {
        JsonArray c = coupons.get(customerId);
        return c == null ? new JsonArray() : c;
    }

    private void addPoints(String customerId, int n, String why) {
        JsonObject c = customer(customerId);
        c.addProperty("integral", num(c, "integral") + n);
        points.add(o("customerId", customerId, "number", (n >= 0 ? "+" : "") + n, "type", n >= 0 ? 1 : 2, "desc", why, "created_at", nowText()));
    }

    private double levelPrice(int index) {
        for (JsonElement e : seed.getAsJsonObject("doctorsetting").getAsJsonArray("occupation")) {
            if (num(e.getAsJsonObject(), "index") == index) return num(e.getAsJsonObject(), "price");
        }
        return 0;
    }

    private String occupationOf(JsonObject order) {
        if (!str(order, "doctorId").isEmpty()) return str(doctor(str(order, "doctorId")), "occupation");
        for (JsonElement e : seed.getAsJsonObject("doctorsetting").getAsJsonArray("occupation")) {
            if (num(e.getAsJsonObject(), "index") == num(order, "doctorLevel")) return str(e.getAsJsonObject(), "name");
        }
        return "";
    }

    private String slotText(int index) {
        for (String part : new String[]{"am", "pm", "night"}) {
            for (JsonElement e : seed.getAsJsonObject("timeslots").getAsJsonArray(part)) {
                JsonObject t = e.getAsJsonObject();
                if (num(t, "index") == index) return str(t, "start_time") + "-" + str(t, "end_time");
            }
        }
        return "";
    }

    private String serverAddress(JsonObject a) {
        if (num(a, "orderType") != 1 && !str(a, "doctorId").isEmpty()) {
            JsonObject d = doctor(str(a, "doctorId"));
            JsonObject ad = d.getAsJsonObject("doctorAddress");
            return str(d, "hospital") + " " + str(ad, "city") + str(ad, "area") + str(ad, "address");
        }
        JsonObject who = person(str(a, "parentId"), str(a, "subId"));
        return str(who, "province") + str(who, "city") + str(who, "area") + str(who, "address") + str(who, "houseNumber");
    }

    private static String payTypeText(String payType) {
        switch (payType) {
            case "0": return "无需支付";
            case "1": return "支付宝";
            case "2": return "微信";
            case "3": return "现金/POS";
            default: return "";
        }
    }

    private String saveImage(String fileName) {
        String id = id("img");
        images.put(id, fileName);
        return id;
    }

    private String imageUrl(String id) {
        return baseUrl + "v1/image/get?id=" + id;
    }

    private static JsonArray ids(String csv) {
        JsonArray out = new JsonArray();
        for (String s : csv.replace("[", "").replace("]", "").replace("\"", "").split(",")) if (!s.trim().isEmpty()) out.add(s.trim());
        return out;
    }

    // ---------------------------------------------------------------- small helpers

    private static JsonObject page(List<JsonObject> rows, String pageText) {
        int page = Math.max(1, i(pageText));
        JsonArray data = new JsonArray();
        for (int k = (page - 1) * PAGE; k < rows.size() && k < page * PAGE; k++) data.add(rows.get(k));
        return o("totalCount", rows.size(), "pageCount", Math.max(1, (rows.size() + PAGE - 1) / PAGE), "data", data);
    }

    private String id(String prefix) {
        return prefix + (++seq);
    }

    private String nextNumber(String prefix) {
        return prefix + new SimpleDateFormat("yyMMdd").format(new Date()) + String.format("%04d", ++seq);
    }

    static JsonObject o(Object... kv) {
        JsonObject j = new JsonObject();
        for (int k = 0; k < kv.length; k += 2) j.add((String) kv[k], el(kv[k + 1]));
        return j;
    }

    static JsonElement el(Object v) {
        if (v == null) return new JsonPrimitive("");
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Collection) {
            JsonArray a = new JsonArray();
            for (Object x : (Collection<?>) v) a.add(el(x));
            return a;
        }
        return new JsonPrimitive(v.toString());
    }

    static String q(Map<String, String> p, String k) {
        String v = p.get(k);
        return v == null ? "" : v;
    }

    static String str(JsonObject j, String k) {
        JsonElement e = j == null ? null : j.get(k);
        return e == null || e instanceof JsonNull ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int num(JsonObject j, String k) {
        return i(str(j, k));
    }

    static double dbl(JsonObject j, String k) {
        return dbl(str(j, k));
    }

    static int i(String s) {
        try {
            return (int) Double.parseDouble(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static double dbl(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static String money(double v) {
        return String.format("%.2f", v);
    }

    static int now() {
        return (int) (System.currentTimeMillis() / 1000);
    }

    static String nowText() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    /** "2019/3/1", "2019-03-01 10:00" -> "2019-03-01"; "" stays "". */
    static String day(String s) {
        String[] parts = s.trim().split("[ T]")[0].split("[-/.]");
        if (parts.length != 3) return s.trim();
        return String.format("%04d-%02d-%02d", i(parts[0]), i(parts[1]), i(parts[2]));
    }

    static int age(String birthday) {
        String d = day(birthday);
        if (d.length() != 10) return 0;
        Calendar now = Calendar.getInstance();
        int years = now.get(Calendar.YEAR) - i(d.substring(0, 4));
        if (now.get(Calendar.MONTH) + 1 < i(d.substring(5, 7))
                || (now.get(Calendar.MONTH) + 1 == i(d.substring(5, 7)) && now.get(Calendar.DAY_OF_MONTH) < i(d.substring(8, 10)))) years--;
        return Math.max(0, years);
    }
}
