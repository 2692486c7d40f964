/*
 * Central screen navigation for the app. Each static method builds an explicit Intent for one
 * target activity, copies its arguments into it as extras under fixed string keys, and starts it
 * from the given Context. Most methods then call anims, which replaces the default window
 * animation with a fade. That call must come right after startActivity, because
 * overridePendingTransition only affects the transition that was just requested. The keys are the
 * contract with each receiving activity, which reads them back by the same name and type, so a
 * parameter's name often differs from the key it is stored under.
 */
package com.cn.milezo.patient;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.cn.milezo.patient.bean.AppIndexActicleBean;
import com.cn.milezo.patient.bean.CustomerBean;
import com.cn.milezo.patient.bean.CustomerRelationshipDetails;
import com.cn.milezo.patient.bean.CustomerrelationshipListBean;
import com.cn.milezo.patient.bean.DoctorListBean;
import com.cn.milezo.patient.bean.DoctorViewBean;
import com.cn.milezo.patient.bean.DrugDetailsBean;
import com.cn.milezo.patient.bean.PhyBean;
import com.cn.milezo.patient.bean.ShippingAddressListBean;

/**
 * 页面跳转管理类
 */
public class IntentUtils {


    /**
     * Bare navigation with no extras, the pattern every argument-free goto method follows: build
     * an explicit intent, start it, then apply the fade.
     */
    public static void goto_Register(Context context) {
        Intent intent = new Intent(context, Activity_Register.class);
        context.startActivity(intent);
        anims(context);
    }

    /**
     * Passes the values collected on the first registration step to the next screen, and the psd
     * parameter is stored under "password". An argument passed as null is stored as a null extra,
     * which getStringExtra returns just as it would for a missing key.
     */
    public static void goto_Register_Info(Context context, String name, String mobile, String code, String psd) {
        Intent intent = new Intent(context, Activity_Register_Info.class);
        intent.putExtra("name", name);
        intent.putExtra("mobile", mobile);
        intent.putExtra("code", code);
        intent.putExtra("password", psd);
        context.startActivity(intent);
        anims(context);
    }

    public static void goto_Forget(Context context) {
        Intent intent = new Intent(context, Activity_Forget_Password.class);
        context.startActivity(intent);
        anims(context);
    }

    /**
     * Mobile number and code go under "mobile" and "code", the same keys goto_Register_Info uses
     * for the same values.
     */
    public static void goto_Change_psd(Context context, String mobile, String code) {
        Intent intent = new Intent(context, Activity_Change_Password.class);
        intent.putExtra("mobile", mobile);
        intent.putExtra("code", code);
        context.startActivity(intent);
        anims(context);
    }

    public static void goto_Longtime(Context context) {
        Intent intent = new Intent(context, Activity_LongTime_Login.class);
        context.startActivity(intent);
        anims(context);
    }

    public static void goto_Login(Context context) {
        Intent intent = new Intent(context, Activity_Login.class);
        context.startActivity(intent);
        anims(context);
    }

    public static void goto_Personal_Info(Context context, String type, String id) {
        Intent intent = new Intent(context, Activity_Personal_Info.class);
        intent.putExtra("type", type);
        intent.putExtra("id", id);
        context.startActivity(intent);
        anims(context);
    }

    public static void goto_Main(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        // CLEAR_TOP finishes the activities stacked above an existing MainActivity in the task, so
        // going home drops the screens that led here from the back stack. NEW_TASK is also set,
        // but anims below still requires the context to be an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        anims(context);
    }

    /**
     * Same launch flags as the one-argument overload. The only difference is the "type" string
     * carried to the main screen.
     */
    public static void goto_Main(Context context, String type) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("type", type);
        context.startActivity(intent);
        anims(context);
    }

    /**
     * The username parameter is stored under "name", not "username". The receiver reads the key,
     * so renaming the key on only one side loses the value.
     */
    public static void goto_Personal_Name(Context context, String username, String id) {
        Intent intent = new Intent(context, Activity_Personal_Name.class);
        intent.putExtra("name", username);
        intent.putExtra("id", id);
        context.startActivity(intent);
        anims(context);
    }

    /**
     * Carries the CustomerBean under "object", which compiles only because the bean is
     * Serializable or Parcelable, plus the address text. The id parameter is stored under the key
     * "type".
     */
    public static void goto_Personal_Address(Context context, CustomerBean object, String address, String id) {
        Intent intent = new Intent(context, Activity_Personal_Address.class);
        intent.putExtra("object", object);
        intent.putExtra("address", address);
        intent.putExtra("type", id);
        context.startActivity(intent);
        anims(context);
    }

    /**
     * Sets only "type", so on the receiving screen the "object" and "address" extras are absent
     * and their getters return null.
     */
    public static void goto_Personal_Address(Context context, String id) {
        Intent intent = new Intent(context, Activity_Personal_Address.class);
        intent.putExtra("type", id);
        context.startActivity(intent);
        anims(context);
    }

    /**
     * The username parameter is stored under "code" and phone under "phone".
     * goto_Personal_PhoneById opens the same screen but fills "IdCard" instead, so the two entry
     * points differ only in which keys are present.
     */
    public static void goto_Personal_Phone(Context context, String phone, String username, String type, String id) {
        Intent intent = new Intent(context, Activity_Personal_Phone.class);
        intent.putExtra("phone", phone);
        intent.putExtra("code", username);
        intent.putExtra("type", type);
        intent.putExtra("id", id);
        context.startActivity(intent);
        anims(context);
    }

    /**
     * Here the username parameter lands under "IdCard", and "phone" and "code" are left unset.
     */
    public static void goto_Personal_PhoneById(Context context, String username, String type, String id) {
        Intent intent = new Intent(context, Activity_Personal_Phone.class);
        intent.putExtra("IdCard", username);
        intent.putExtra("type", type);
        intent.putExtra("id", id);
        context.startActivity(intent);
        anims(context);
    }

    public static void goto_Register_Join(Context context) {
        Intent intent = new Intent(context, Activity_Register_Join.class);
        context.startActivity(intent);
        anims(context);
    }

    public static void goto_AboutUs(Context context) {
        Intent intent = new Intent(context, Activity_AboutUs.class);
        context.startActivity(intent);
        anims(context);
    }

    public static void goto_Address(Context context, String type) {
        Intent intent = new Intent(context, Activity_Map_Address.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
        anims(context);
    }


    /**
     * The county argument is stored under "area", not "county". The other four strings use their
     * parameter names as keys.
     */
    public static void goto_Address_DoorNumber(Context context, String province, String city, String county, String address, String type) {
        Intent intent = new Intent(context, Activity_Map_Address_DoorNumber.class);
        intent.putExtra("province", province);
        intent.putExtra("city", city);
        intent.putExtra("area", county);
        intent.putExtra("address", address);
        intent.putExtra("type", type);
        context.startActivity(intent);
        anims(context);
    }

    public static void goto_Set(Context context) {
        Intent intent = new Intent(context, Activity_Set.class);
        context.startActivity(intent);
        anims(context);
    }

    public static void goto_AccountSetting(Context context) {
        Intent intent = new Intent(context, Activity_AccountSettings.class);
        context.startActivity(intent);
        anims(context);
    }

    /**
     * The id parameter is stored under "psd".
     */
    public static void goto_Set_Psd(Context context, String id) {
        Intent intent = new Intent(context, Activity_SetChangePsd.class);
        intent.putExtra("psd", id);
        context.startActivity(intent);
        anims(context);
    }

    /**
     * Opens the expert detail screen with only an id. goto_Expert_Detail builds an identical
     * intent.
     */
    public static void goto_Activity_Expert_Detail(Context context, String id) {
        Intent intent = new Intent(context, Activity_Expert_Detail.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
        anims(context);
    }

    /**
     * Extends the one-argument form with the DoctorListBean under "object" and a string "index".
     * Both are null on the receiver when the shorter overload is used.
     */
    public static void goto_Activity_Expert_Detail(Context context, String id, DoctorListBean bean, String index) {
        Intent intent = new Intent(context, Activity_Expert_Detail.class);
        intent.putExtra("id", id);
        intent.putExtra("object", bean);
        intent.putExtra("index", index);
        context.startActivity(intent);
        anims(context);
    }

    public static void goto_Expert_Detail(Context context, String id) {
        Intent intent = new Intent(context, Activity_Expert_Detail.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
        anims(context);
    }

    /**
     * hideBt is written as a boolean extra under "hideBtn", so the receiver must read it with
     * getBooleanExtra and its own default.
     */
    public static void goto_SerchActivity(Context context, String type, boolean hideBt) {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("hideBtn", hideBt);
        context.startActivity(intent);
        anims(context);
    }

    /**
     * Uses the same "type" and "hideBtn" pair as goto_SerchActivity, but the name argument becomes
     * "type" and the target is the search-history screen.
     */
    public static void goto_Activity_SearchHistore(Context context, String name, boolean hideBt) {
        Intent intent = new Intent(context, Activity_SearchHistore.class);
        intent.putExtra("type", name);
        intent.putExtra("hideBtn", hideBt);
        context.startActivity(intent);
        anims(context);
    }

    public static void goto_Activity_Expert_Appointment(Context context, String id, DoctorViewBean object) {


        // Carries the doctor id and the DoctorViewBean under "id" and "object".
        Intent intent = new Intent(context, Activity_Expert_Appointment.class);
        intent.putExtra("id", id);
        intent.putExtra("object", object);
        context.startActivity(intent);
        anims(context);
    }

    /**
     * Adds the DoctorListBean under "objects", a separate key from "object", so both beans travel
     * together. This overload does not call anims, so the platform's default transition plays and
     * no cast to Activity happens.
     */
    public static void goto_Activity_Expert_Appointment(Context context, String id, DoctorViewBean object, DoctorListBean mDoctorBean) {
        Intent intent = new Intent(context, Activity_Expert_Appointment.class);
        intent.putExtra("id", id);
        intent.putExtra("object", object);
        intent.putExtra("objects", mDoctorBean);
        context.startActivity(intent);
    }

    /**
     * Stores a PhyBean under "object" and the id argument under "type". No anims call follows, so
     * the default transition applies.
     */
    public static void goto_Activity_Expert_Physiotherapy(Context context, PhyBean object, String id, String name) {
        Intent intent = new Intent(context, Activity_Expert_Physiotherapy.class);
        intent.putExtra("object", object);
        intent.putExtra("type", id);
        intent.putExtra("name", name);
        context.startActivity(intent);
    }

    /**
     * Uses the same "object" key as the PhyBean overload but for a DrugDetailsBean, so the
     * receiver has to check the runtime class of that extra. drugId goes under "index", which the
     * PhyBean overload never sets.
     */
    public static void goto_Activity_Expert_Physiotherapy(Context context, DrugDetailsBean object, String id, String name, String drugId) {
        Intent intent = new Intent(context, Activity_Expert_Physiotherapy.class);
        intent.putExtra("object", object);
        intent.putExtra("type", id);
        intent.putExtra("name", name);
        intent.putExtra("index", drugId);
        context.startActivity(intent);
    }

    /**
     * A third way into the appointment screen, with two plain strings: objec under "id" and
     * objects under "name". "object" and "objects" stay unset.
     */
    public static void goto_Activity_Expert_Appointment(Context context, String objec, String objects) {
        Intent intent = new Intent(context, Activity_Expert_Appointment.class);
        intent.putExtra("id", objec);
        intent.putExtra("name", objects);
        context.startActivity(intent);
        anims(context);
    }

    public static void goto_Activity_Condition_Description(Context context) {
        Intent intent = new Intent(context, Activity_Condition_Description.class);
        context.startActivity(intent);
        anims(context);
    }

    /**
     * All three strings go under keys named like their parameters. The no-argument overload above
     * leaves them absent.
     */
    public static void goto_Activity_Condition_Description(Context context, String type, String id, String index) {
        Intent intent = new Intent(context, Activity_Condition_Description.class);
        intent.putExtra("type", type);
        intent.putExtra("id", id);
        intent.putExtra("index", index);
        context.startActivity(intent);
        anims(context);
    }

    /**
     * mode and sex are int extras, read with getIntExtra. The name parameter is stored under
     * "doctorLevel", and the bean here is a CustomerRelationshipDetails under "object".
     */
    public static void goto_Activity_TimeOfAppointment(Context context, int mode, CustomerRelationshipDetails object, int sex, String name, String id) {
        Intent intent = new Intent(context, Activity_TimeOfAppointment.class);
        intent.putExtra("mode", mode);
        intent.putExtra("object", object);
        intent.putExtra("sex", sex);
        intent.putExtra("doctorLevel", name);
        intent.putExtra("id", id);
        context.startActivity(intent);
        anims(context);
    }

    /**
     * Puts a CustomerrelationshipListBean.Data under the same "object" key the other overload uses
     * for CustomerRelationshipDetails, and sets no "doctorLevel". The two calls therefore differ
     * in the class of that extra and in whether "doctorLevel" is present.
     */
    public static void goto_Activity_TimeOfAppointment(Context context, int mode, CustomerrelationshipListBean.Data object, int sex, String id) {
        Intent intent = new Intent(context, Activity_TimeOfAppointment.class);
        intent.putExtra("mode", mode);
        intent.putExtra("object", object);
        intent.putExtra("sex", sex);
        intent.putExtra("id", id);
        context.startActivity(intent);
        anims(context);
    }

    /**
     * relativeId goes under "id". The overload below opens the same screen without it.
     */
    public static void goto_Activity_Patient_Add(Context context, String relativeId) {
        Intent intent = new Intent(context, Activity_Patient_Add.class);
        intent.putExtra("id", relativeId);
        context.startActivity(intent);
        anims(context);
    }

    public static void goto_Activity_Patient_Add(Context context) {
        Intent intent = new Intent(context, Activity_Patient_Add.class);
        context.startActivity(intent);
        anims(context);
    }

    /**
     * broadcast and index are passed as strings, and the four-argument overload adds "type".
     */
    public static void goto_Activity_Patient_List(Context context, String broadcast, String index) {
        Intent intent = new Intent(context, Activity_Patient_List.class);
        intent.putExtra("broadcast", broadcast);
        intent.putExtra("index", index);
        context.startActivity(intent);
        anims(context);
    }

    public static void goto_Activity_Patient_List(Context context, String broadcast, String index, String type) {
        Intent intent = new Intent(context, Activity_Patient_List.class);
        intent.putExtra("broadcast", broadcast);
        intent.putExtra("index", index);
        intent.putExtra("type", type);
        context.startActivity(intent);
        anims(context);
    }

    public static void goto_Activity_Coupon(Context context) {
        Intent intent = new Intent(context, Activity_Coupon_List.class);
        context.startActivity(intent);
        anims(context);
    }

    public static void goto_Activity_My_Share(Context context) {
        Intent intent = new Intent(context, Activity_My_Share.class);
        context.startActivity(intent);
        anims(context);
    }

    public static void goto_Activity_My_Share_Two(Context context) {
        Intent intent = new Intent(context, Activity_My_Share_Two.class);
        context.startActivity(intent);
        anims(context);
    }

    /**
     * Parameter names and keys differ throughout: id becomes "subId", username becomes "image",
     * content becomes "desc", and the CustomerRelationshipDetails goes under "object".
     */
    public static void goto_Activity_Make_Appointment(Context context, String id, String username, String content, CustomerRelationshipDetails object) {
        Intent intent = new Intent(context, Activity_Make_Appointment.class);
        intent.putExtra("subId", id);
        intent.putExtra("image", username);
        intent.putExtra("desc", content);
        intent.putExtra("object", object);
        context.startActivity(intent);
        anims(context);
    }

    /**
     * Here the CustomerRelationshipDetails is stored under "objects" rather than "object", and id
     * under "orderType". The remaining strings keep their own names as keys.
     */
    public static void goto_Activity_Doctor_Visit(Context context, CustomerRelationshipDetails object, String name, String content, String id, String index, String doctorId, String subId) {
        Intent intent = new Intent(context, Activity_Doctor_Visit.class);
        intent.putExtra("objects", object);
        intent.putExtra("name", name);
        intent.putExtra("content", content);
        intent.putExtra("orderType", id);
        intent.putExtra("index", index);
        intent.putExtra("doctorId", doctorId);
        intent.putExtra("subId", subId);
        context.startActivity(intent);
        anims(context);
    }

    public static void goto_Activity_Collection(Context context) {
        Intent intent = new Intent(context, Activity_Collection_Doctor.class);
        context.startActivity(intent);
        anims(context);
    }


    public static void goto_Activity_My_Integral(Context context) {
        Intent intent = new Intent(context, Activity_My_Integral.class);
        context.startActivity(intent);
        anims(context);
    }

    /**
     * Arguments shift one key along: number goes under "id", id under "type", and type under
     * "index", all three read by Activity_ConfirmOrder.
     */
    public static void goto_Activity_Order_Pay(Context context, String number, String id, String type) {
        Intent intent = new Intent(context, Activity_ConfirmOrder.class);
        intent.putExtra("id", number);
        intent.putExtra("type", id);
        intent.putExtra("index", type);
        context.startActivity(intent);
        anims(context);
    }

    /**
     * Drug and physiotherapy payments each use their own confirm screen, and each receives the
     * order value under "id".
     */
    public static void goto_Activity_Drugs_Pay(Context context, String number) {
        Intent intent = new Intent(context, Activity_ConfirmOrderDrugs.class);
        intent.putExtra("id", number);
        context.startActivity(intent);
        anims(context);
    }

    public static void goto_Activity_Physioth_Pay(Context context, String number) {
        Intent intent = new Intent(context, Activity_ConfirmOrderPhysiotherapy.class);
        intent.putExtra("id", number);
        context.startActivity(intent);
        anims(context);
    }

    public static void goto_Healthy_Case(Context context) {
        Intent intent = new Intent(context, Activity_Healthy_Case.class);
        context.startActivity(intent);
        anims(context);
    }

    /**
     * The bean's nested type belongs to the target activity. The key "expertCondtionDescBean" must
     * be matched character for character by the receiver.
     */
    public static void goto_Activity_expert_Condition_Description(Context context, Activity_expert_Condition_Description.ExpertCondtionDescBean bean) {
        Intent intent = new Intent(context, Activity_expert_Condition_Description.class);
        intent.putExtra("expertCondtionDescBean", bean);
        context.startActivity(intent);
        anims(context);
    }

    public static void goto_Activity_Medicinal_Detail(Context context, String id) {
        Intent intent = new Intent(context, Activity_Medicinal_Detail.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
        anims(context);
    }

    /**
     * The order id travels under "number" and isCancel as a boolean extra. The four-argument
     * overload also adds a "type" string.
     */
    public static void goto_Healthy_Case_Details(Context context, String id, boolean isCancel) {
        Intent intent = new Intent(context, Activity_Healthy_Case_Details.class);
        intent.putExtra("number", id);
        intent.putExtra("isCancel", isCancel);
        context.startActivity(intent);
        anims(context);
    }

    public static void goto_Healthy_Case_Details(Context context, String id, boolean isCancel, String type) {
        Intent intent = new Intent(context, Activity_Healthy_Case_Details.class);
        intent.putExtra("number", id);
        intent.putExtra("isCancel", isCancel);
        intent.putExtra("type", type);
        context.startActivity(intent);
        anims(context);
    }

    public static void goto_Healthy_Info(Context context) {
        Intent intent = new Intent(context, Activity_Healthy_Info.class);
        context.startActivity(intent);
        anims(context);
    }

    public static void goto_Healthy_Info_Commit(Context context) {
        Intent intent = new Intent(context, Activity_Healthy_Info_Commit.class);
        context.startActivity(intent);
        anims(context);
    }

    public static void goto_Activity_Default(Context context, String title, String subCategory) {
        Intent intent = new Intent(context, Activity_Default.class);
        intent.putExtra("title", title);
        intent.putExtra("subCategory", subCategory);
        context.startActivity(intent);
        anims(context);
    }

    public static void goto_Doctor_List(Context context) {
        Intent intent = new Intent(context, Activity_Doctor_List.class);
        context.startActivity(intent);
        anims(context);
    }

    public static void goto_Healthy_Question(Context context) {
        Intent intent = new Intent(context, Activity_Healthy_TestQuestion.class);
        context.startActivity(intent);
        anims(context);
    }

    /**
     * Passes the whole AppIndexActicleBean under "object", which requires it to be Serializable or
     * Parcelable.
     */
    public static void gotoActivity_ActicleView(Context context, AppIndexActicleBean object) {
        Intent intent = new Intent(context, Activity_ActicleView.class);
        intent.putExtra("object", object);
        context.startActivity(intent);
        anims(context);
    }

    public static void goto_Activity_Order_Condition_Description(Context context, String id) {
        Intent intent = new Intent(context, Activity_Order_Condition_Description.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
        anims(context);
    }

    public static void goto_Activity_Message(Context context) {
        Intent intent = new Intent(context, Activity_Message.class);
        // "index" is put as an int 0 here, unlike the string "index" extras elsewhere. This
        // receiver has to use getIntExtra, because getStringExtra on an int extra returns null.
        intent.putExtra("index", 0);
        context.startActivity(intent);
        anims(context);
    }

    public static void goto_Activity_Message_System(Context context, String id) {
        Intent intent = new Intent(context, Activity_Message_System.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
        anims(context);
    }

    /**
     * Opens the same screen as goto_Healthy_Case but skips anims, so the default transition plays
     * and no cast to Activity happens.
     */
    public static void goto_Activity_Healthy_Case(Context context) {
        Intent intent = new Intent(context, Activity_Healthy_Case.class);
        context.startActivity(intent);
    }

    /**
     * 咨询取消问卷
     */
    public static void goto_Activity_Healthy_Info_Cancel(Context context, String customerId, String caseId, String id) {
        // The keys are the lowercase "customerid" and "caseid", and the id argument is stored
        // under "type".
        Intent intent = new Intent(context, Activity_Healthy_Info_Cancel.class);
        intent.putExtra("customerid", customerId);
        intent.putExtra("caseid", caseId);
        intent.putExtra("type", id);
        context.startActivity(intent);
        anims(context);
    }


    /**
     * canEvaluate is stored as a boolean, and the order number under "number".
     */
    public static void goto_Activity_Evaluate(Context context, String orderNumber, boolean canEvaluate) {
        Intent intent = new Intent(context, Activity_Doctor_Evaluate.class);
        intent.putExtra("number", orderNumber);
        intent.putExtra("canEvaluate", canEvaluate);
        context.startActivity(intent);
        anims(context);
    }

    public static void goto_Medicinal_Eval(Context context, String orderNumber) {
        Intent intent = new Intent(context, Activity_Medicinal_Eval.class);
        intent.putExtra("number", orderNumber);
        context.startActivity(intent);
        anims(context);
    }

    /**
     * Uses the same "number" key as the evaluation screens for the order number.
     */
    public static void goto_Wuliu(Context context, String orderNumber) {
        Intent intent = new Intent(context, Activity_Wuliu.class);
        intent.putExtra("number", orderNumber);
        context.startActivity(intent);
        anims(context);
    }

    /**
     * No extras and no anims call, so the platform's default transition applies.
     */
    public static void goto_Activity_Kefu(Context context) {
        Intent intent = new Intent(context, Activity_Kefu.class);
        context.startActivity(intent);
    }

    /**
     * orderNumber is stored under "id", not under "number" as the order screens above use.
     */
    public static void goto_Activity_Kefu_Detail(Context context, String orderNumber) {
        Intent intent = new Intent(context, Activity_Kefu_Detail.class);
        intent.putExtra("id", orderNumber);
        context.startActivity(intent);
        anims(context);
    }

    /**
     * content is an int extra, so the receiver reads it with getIntExtra.
     */
    public static void goto_AgreemetWeb(Context context, String title, int content) {
        Intent intent = new Intent(context, AgreemetWebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("content", content);
        context.startActivity(intent);
        anims(context);
    }


    /**
     * The type parameter is stored under "time".
     */
    public static void goto_Drugs_Problem_Commit(Context context, String orderNumber, String type) {
        Intent intent = new Intent(context, Activity_Drugs_Problem_Commit.class);
        intent.putExtra("number", orderNumber);
        intent.putExtra("time", type);
        context.startActivity(intent);
        anims(context);
    }

    public static void goto_Drugs_Problem_Details(Context context, String orderNumber) {
        Intent intent = new Intent(context, Activity_Drugs_Problem_Details.class);
        intent.putExtra("number", orderNumber);
        context.startActivity(intent);
        anims(context);
    }

    public static void goto_Healthy_Start(Context context) {
        Intent intent = new Intent(context, Activity_Healthy_TestStart.class);
        context.startActivity(intent);
        anims(context);
    }

    public static void goto_Healthy_History(Context context) {
        Intent intent = new Intent(context, Activity_Healthy_History_Record.class);
        context.startActivity(intent);
        anims(context);
    }

    /**
     * orderNumber goes under "id" and number under "type".
     */
    public static void goto_Healthy_TestResult(Context context, String orderNumber, String number) {
        Intent intent = new Intent(context, Activity_Healthy_TestResult.class);
        intent.putExtra("id", orderNumber);
        intent.putExtra("type", number);
        context.startActivity(intent);
        anims(context);
    }

    public static void goto_Evaluate_Score(Context context) {
        // No component is set, so the system resolves ACTION_VIEW on the parsed http address to
        // whatever app handles it. startActivity throws ActivityNotFoundException if no app does,
        // and anims is not called.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri content_url = Uri.parse("http://a.app.qq.com/o/simple.jsp?pkgname=com.cn.milezo.patient");
        intent.setData(content_url);
        context.startActivity(intent);
    }

    /**
     * tag is stored under "number", while id and type keep their names.
     */
    public static void goto_Invoice(Context context, String tag, String id, String type) {
        Intent intent = new Intent(context, Activity_Invoice.class);
        intent.putExtra("number", tag);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        context.startActivity(intent);
        anims(context);
    }

    public static void goto_Order_Details(Context context, String number) {
        Intent intent = new Intent(context, Activity_Order_Details.class);
        intent.putExtra("number", number);
        context.startActivity(intent);
        anims(context);
    }

    /**
     * The id argument is stored under "number".
     */
    public static void goto_Drug_Details(Context context, String id) {
        Intent intent = new Intent(context, Activity_Drug_Details.class);
        intent.putExtra("number", id);
        context.startActivity(intent);
        anims(context);
    }

    /**
     * name goes under "number" and masterRegionId under "time". The four-argument overload also
     * puts type under "name".
     */
    public static void goto_Invoice_Details(Context context, String name, String masterRegionId) {
        Intent intent = new Intent(context, Activity_Invoice_Details.class);
        intent.putExtra("number", name);
        intent.putExtra("time", masterRegionId);
        context.startActivity(intent);
        anims(context);
    }

    public static void goto_Invoice_Details(Context context, String name, String masterRegionId, String type) {
        Intent intent = new Intent(context, Activity_Invoice_Details.class);
        intent.putExtra("number", name);
        intent.putExtra("time", masterRegionId);
        intent.putExtra("name", type);
        context.startActivity(intent);
        anims(context);
    }

    /**
     * Four overloads open the address screen with different extras: the Data bean under "object"
     * here, CustomerRelationshipDetails under "objects" in the next, a string under "number" in
     * the String form, and none at all in the last. The receiver can tell them apart by which key
     * is set.
     */
    public static void goto_Add_Address(Context context, CustomerrelationshipListBean.Data objects) {
        Intent intent = new Intent(context, Activity_Add_Address.class);
        intent.putExtra("object", objects);
        context.startActivity(intent);
        anims(context);
    }

    public static void goto_Add_Address(Context context, String info, CustomerRelationshipDetails objects) {
        Intent intent = new Intent(context, Activity_Add_Address.class);
        intent.putExtra("objects", objects);
        context.startActivity(intent);
        anims(context);
    }

    public static void goto_Add_Address(Context context) {
        Intent intent = new Intent(context, Activity_Add_Address.class);
        context.startActivity(intent);
        anims(context);
    }

    public static void goto_Add_Address(Context context, String id) {
        Intent intent = new Intent(context, Activity_Add_Address.class);
        intent.putExtra("number", id);
        context.startActivity(intent);
        anims(context);
    }

    public static void goto_FeedBack(Context context) {
        Intent intent = new Intent(context, Activity_FeedBack.class);
        context.startActivity(intent);
        anims(context);
    }

    /**
     * The id parameter is stored under "number".
     */
    public static void goto_My_Order(Context context, String id) {
        Intent intent = new Intent(context, My_Order.class);
        intent.putExtra("number", id);
        context.startActivity(intent);
        anims(context);
    }

    public static void goto_collect_good_add(Context context, String id) {
        Intent intent = new Intent(context, Activity_CollectGood_Add.class);
        intent.putExtra("type", id);
        context.startActivity(intent);
        anims(context);
    }

    /**
     * Uses the same "type" key as the one-argument overload, plus a ShippingAddressListBean.Data
     * under "object". The shorter form leaves "object" null on the receiver.
     */
    public static void goto_collect_good_add(Context context, String id, ShippingAddressListBean.Data object) {
        Intent intent = new Intent(context, Activity_CollectGood_Add.class);
        intent.putExtra("type", id);
        intent.putExtra("object", object);
        context.startActivity(intent);
        anims(context);
    }

    /**
     * id becomes "sub_id" and name becomes "type", while index keeps its name.
     */
    public static void goto_collect_good_list(Context context, String id, String name, String index) {
        Intent intent = new Intent(context, Activity_CollectGood_List.class);
        intent.putExtra("sub_id", id);
        intent.putExtra("type", name);
        intent.putExtra("index", index);
        context.startActivity(intent);
        anims(context);
    }

    /**
     * No anims call follows, so the default transition plays.
     */
    public static void goto_search_order(Context context) {
        Intent intent = new Intent(context, Activity_Search_Order.class);
        context.startActivity(intent);
    }


    /**
     * Replaces the transition just started with the platform fade-in and fade-out. It must run
     * right after startActivity to apply to that launch. context must be an Activity, or the cast
     * throws ClassCastException, so every goto method that calls anims shares that precondition.
     */
    public static void anims(Context context) {
        ((Activity) context).overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
