/*
 * Holds only public static final String constants that serve as action names, with no methods or
 * state. Because each is a compile-time constant, Java copies its value into every class that
 * reads it, so a changed value takes effect there only after those classes are recompiled. Two
 * actions match only when their strings are equal character for character. Code on both ends
 * should therefore refer to the constant instead of retyping its text, since several values differ
 * in casing or wording from their names.
 */
package com.cn.milezo.patient.value;

/**
 * Used only through static access such as Action.RefreshMy; it has no instance members.
 */
public class Action {

    /**
     * 订单线上未解决（订单操作的刷新状态）
     */
    public final static String SetIndexByOrder = "set_index_by_order";

    /**
     * 订单代买药品操作切换首页至订单(未关闭所有订单)
     */
    public final static String RefreshDrugsOrderList = "refresh_drugs_order";

    /**
     * NO1 未注册
     */
    public final static String REGISTER_USER = "register_user";
    /**
     * NO1 注册完成-- 判断是否实名认证
     */
    public final static String Finish_Register = "finish_register";
    /**
     * NO2 已注册
     */
    public final static String REFRESH_USER = "refresh_user";

    /**
     * 登出操作停在首页
     */
    public final static String SendCloseMain = "send_close_main_activity";
    /**
     * 病例的结案详情
     */
    public final static String Case_details = "case_details";

    /**
     * 发送毕业首页
     */
    public final static String SendToMain = "SendToMain";

    /**
     * 发送毕业首页 病例
     */
    public final static String SendToMainIndexOrder = "SendToMainIndexOrder";

    /**
     * 发送毕业首页 个人信息
     */
    public final static String SendToMainIndexMy = "SendToMainIndexmy";

    /**
     * 发送毕业首页 医药首页数据
     */
    public final static String SendToMainIndexMessage_Medicinal = "SendToMainIndexMessage_Medicinal";

    /**
     * 发送毕业首页 健康服务首页数据
     */
    public final static String SendToMainIndexHealthy = "SendToMainIndexHealthy";

    /**
     * 登出操作停在用户信息
     */
    public final static String SendCloseMy = "send_close_my_info";

    /**
     * 绑定微信
     */
    public final static String Bind_WEIXIN = "bind_weixin";

    /**
     * 注销完成 已经注册
     */
    public final static String LOGIN_ANDWEIXIN = "login_weixin";
    public final static String LOGIN_ANDAliPAY = "login_alipay";

    /**
     * 刷新首页
     */
    public final static String RefreshSign = "refresh_Sign";
    /**
     * These refresh values are lowercase snake_case, but RefreshSign's keeps a capital S. Equality
     * is case-sensitive, so "refresh_sign" would not match it.
     */
    public final static String RefreshMy = "refresh_my";
    public final static String RefreshExpert = "refresh_expert";
    public final static String Statistics_My = "statistics_my";

    /**
     * 优惠券的操作刷新
     */
    public final static String Coupon = "coupon";
    /**
     * CouponList's value extends Coupon's, but the strings are still unequal, so an equality check
     * for one never matches the other.
     */
    public final static String CouponList = "coupon_list";

    public final static String PrescriptionView = "prescription_view";

    /**
     * 个人信息编辑
     */
    public final static String UpgradeAboutUs = "Upgrade_About_Us";
    /**
     * The value is "acticleView" in camel case, unlike the snake_case values around it.
     */
    public final static String ActicleView = "acticleView";
    /**
     * 个人信息修改客户详细信息
     */
    public final static String Change_Info = "change_info";
    public final static String Change_Address = "change_address";
    /**
     * Change_InfoByName and Change_Name hold different values, so a handler for one is not reached
     * by the other.
     */
    public final static String Change_InfoByName = "change_info_name";
    public final static String Change_Name = "change_name";

    /**
     * 刷新地址
     */
    public final static String Refresh_Add_Address = "refresh_add_address";
    public final static String CustomerMessage = "customer_message";

    public final static String Change_Phone = "change_phone";
    public final static String Refresh_Phone = "change_phone";
    /**
     * 意见反馈
     */
    public final static String FeedBack = "feed_back";

    /**
     * 发送客户为null 数据
     */
    public final static String SendCloseHealthyCaseDetails = "SendCloseHealthyCaseDetails";

    /**
     * 刷新健康记录日历状况字段
     */
    public final static String RefreshHealthyList = "refresh_healthy_list";
    public final static String RefreshHealthy = "refresh_healthy";

    /**
     * 生成就诊二维码
     */
    public final static String QrcodeCore = "QrcodeCore";

    /**
     * 分享就诊人的二维码
     */
    public final static String QrcodeShare = "QrcodeShare";
    /**
     * 开通会员
     * 添加客户
     */
    public final static String Add_Customer = "add_customer";

    /**
     * 修改客户信息
     */
    public final static String Customer_Info = "customer_info";
    /**
     * These values use "customer_bean" rather than the name's wording, so a text search for
     * "customer_info_red" finds nothing; search for the constant name instead.
     */
    public final static String Customer_Info_red = "customer_bean_red";
    public final static String Customer_Info_Refresh = "customer_bean_refresh";

    public final static String SMS_CREATE = "sms_create";

    /**
     * 首页
     * 标签签约
     */
    public final static String APP_INDEX_ACTICLE = "app_index_acticle";

    /**
     * 首页签约详情点击
     * 就诊人标签签约
     */
    public final static String Doctor_Details = "doctor_details";
    public final static String Doctor_Info = "doctor_info";
    public final static String Doctor_View = "doctor_view";

    /**
     * 切换城市之后重新加载数据
     */
    public final static String UpgradeHistoryCity = "up_city";
    public final static String City_Department = "city_department";

    /**
     * 绑定的刷新页面
     */
    public final static String Refresh_Search_Map = "refresh_search_map";

    /**
     * 标签/签约-专家列表
     * 就诊人标签签约
     */
    public final static String Doctor_List = "doctor_list";

    /**
     * 预约专家
     */
    public final static String SEND_TIMESOLT_EXPERT = "send_times_expert";

    public final static String SEND_TIMESOLT_MAKE_AN_APPOINTMENT = "send_timesolt_make_an_appointment";

    /**
     * 标签-生成医嘱
     */
    public final static String ConfirmOrder = "confirm_order";
    /**
     * 标签-生成医嘱
     */
    public final static String ConfirmOrderPhy = "confirm_phy";


    /**
     * 添加地址Address
     */
    public final static String Send_Appointment_Address = "Send_Appointment_Address";
    /**
     * These three values equal their names exactly, capitals included, unlike the snake_case
     * values elsewhere.
     */
    public final static String Send_CustomerrelationshipBean_Appointment = "Send_CustomerrelationshipBean_Appointment";
    public final static String Send_CustomerrelationshipBean_Expert = "Send_CustomerrelationshipBean_Expert";
    public final static String Send_ExpertCondtionDescBean = "Send_ExpertCondtionDescBean";

    public final static String Upload_Appointment = "upload_appointment";
    public final static String Send_Youhuiquan = "send_youhuiquan";

    /**
     * 红包上传操作冲减
     */
    public final static String Couponcustomer_Red = "couponcustomer_red";
    public final static String Unreadnumber_Red = "unreadnumber_red";


    /**
     * RefreshCaseLists and RefreshCaseList differ by one letter in both name and value. Pick
     * carefully, since each is its own action.
     */
    public final static String RefreshCaseLists = "refresh_case_lists";
    public final static String RefreshCaseList = "refresh_case_list";
    public final static String Refresh_Add_Patient_Address = "refresh_add_patient_address";
    public final static String Change_Patient_Address = "change_patient_address";
    public final static String RefreshCaseListData = "refresh_case_list_data";
    public final static String Tips = "tips";

    /**
     * REDPACKET_PAYMENT and REDPACKET_GETPRIZE keep a capital P inside their values, so they must
     * be matched with that casing.
     */
    public final static String REDPACKET_PAYMENT = "redPacket_payment";
    public final static String REDPACKET_GETPRIZE = "redPacket_getprize";
    public final static String RedPacket_Open = "redPacket_open";   //跳转其他页面会有自己的处理
    public final static String UserCityList = "UserCityList";   
    public final static String RealName = "real_name";            //实名认证   

    public final static String RealName_Info = "real_name_info";            // 实名认证的信息
    public final static String RealName_Info_Set = "real_name_info_set";            // 上传实名认证的信息 包括姓名、手机号码
    public final static String RealName_Share = "real_name_share";                  //返回实名认证 领取 分享红包
    public final static String RealName_RedPacket = "real_name_redpacket";                  //返回实名认证 领取 分享红包

    /**
     * 面诊 时间通知  添加 删除 查询  五步查询 获取时间
     */
    public final static String timeslotbycustomer = "timeslotbycustomer";
    /**
     * Add_Attendance and Add_Attendance_Main, and likewise the Check_ pair, are separate values,
     * so a _main sender reaches only _main handlers.
     */
    public final static String Add_Attendance = "add_attendance";
    public final static String Add_Attendance_Main = "add_attendance_main";
    public final static String Check_Attendance = "check_attendance";
    public final static String Check_Attendance_Main = "check_attendance_main";
    public final static String Drugs_Status = "drugs_status";
    public final static String Order_Status = "order_status";

    public final static String Prescriptioninfo = "prescriptioninfo";


    /**
     * Prescriptionvisit and PrescriptionvisitDetails use their names as values, capital P
     * included.
     */
    public final static String Prescriptionvisit = "Prescriptionvisit";
    public final static String PrescriptionvisitDetails = "PrescriptionvisitDetails";
    public final static String ConfirmOrderDrugs = "confirm_order";
    public final static String Invoice_Detail = "invoice_details";
    public final static String DrugsDetails = "drugs_details";
    public final static String Finish_Drugs_Details = "finish_drugs_details";
    public final static String OrderDetail = "order_detail";
    public final static String OrderView = "order_view";

    /**
     * Order_Detail is "order_details" and OrderDetail above is "order_detail". The trailing s is
     * the only difference, so the two must not be swapped.
     */
    public final static String Order_Detail = "order_details";
    
    /**
     * 发票
     */
    public final static String invoices = "invoices";
    public final static String Order_All = "order_all";
    public final static String Collection_Doctor = "collection_doctor";
    public final static String Diet = "diet";
    public final static String HealthyTestResult = "HealthyTestResult";

    public final static String FinishCity = "finish_city";
    /**
     * 禁用手势
     */
    public final static String Bottom_Trans = "bottom_trans";
    public final static String Bottom_white = "bottom_white";
    public final static String DoctorComment = "doctor_comment";
    public final static String Health_Info = "health_info";
    /**
     * 上传图片
     */
    public final static String Up_Image_Head = "up_image_head";
    /**
     * 标签-问题列表-答案详情
     */
    public final static String HealthyAnswerCommit = "HealthyAnswerCommit";
    /**
     * 就诊人列表
     */
    public final static String Health_Info_Commit = "health_info_commit";
    public final static String Health_Info_Commit_Edit = "health_info_commit_edit";
    /**
     * 首页签约提交
     */
    public final static String SubInfo = "sub_info";
    /**
     * invoice_no, invoice, the invoices constant above and Invoice_Detail's "invoice_details" are
     * four distinct values.
     */
    public final static String invoice_no = "invoice_no";
    public final static String invoice = "invoice";
    /**
     * 添加锁定Lock
     */
    public final static String Close_Order_Time = "close_order_time";
    public final static String DrugsComment = "drugs_comment";

    /**
     * These four values copy their names, except that SystemText's value starts with a lowercase
     * s.
     */
    public final static String HealthyArticle = "HealthyArticle";
    public final static String HealthyGetDay = "HealthyGetDay";
    public final static String HealthyNewRecord = "HealthyNewRecord";
    public final static String SystemText = "systemText";

    //检查手机号直接跳验证码
    public final static String CHECK_EXIST_PHONE = "check_exist_phone";

    /**
     * The value "wuliu" is not derived from the name, so a text search for the name won't find
     * literal uses.
     */
    public final static String Logistics = "wuliu";
    public final static String HealthyQuestions = "HealthyQuestions";

    public final static String Reminder = "reminder";

    /**
     * These names are lowercase and equal their values, so either can be used when searching.
     */
    public final static String refresh_invoice_id = "refresh_invoice_id";
    public final static String refresh_invoice = "refresh_invoice";
    public final static String refresh_collect_info_drug = "refresh_collect_info_drug";
    public final static String refresh_collect_info = "refresh_collect_info";
    public final static String refresh_collect_address = "refresh_collect_address";

    /**
     * 关闭已处理医嘱的弹窗，回到订单列表
     */
    public final static String CLOSE_APPOINTMENT_AND_GOTO_ORDERLIST = "CLOSE_APPOINTMENT_AND_GOTO_ORDERLIST";

    /**
     * Custoemr_Source holds "android", a plain word rather than an action-style key;
     * Custoemr_Case's value is its name in lowercase.
     */
    public final static String Custoemr_Source = "android";
    public final static String Custoemr_Case = "custoemrcase";

}
