/*
 * Gathers shared constants: string keys, two fixed date strings, login-related values and two int
 * request codes. All are static final, so Java copies each value into every class that uses it,
 * and a changed value takes effect there only after those classes are recompiled.
 */
package com.cn.milezo.patient.tool;

public class ConstantsData {

    public static final String my_order_index = "my_order_index";

    public static final String OrderCustomer = "order_customer";    //选择就诊人的数据
    public static final String OrderState = "order_state";  // 订单状态
    public static final String OrderTime = "order_time";    // 就诊时间（线上）
    public static final String VisitDate = "VisitDate";     // 就诊时间（面诊）
    public static final String UnCaseDate = "2018/02/02";     // 用于未结案 专家门诊 日期选择
    public static final String SignDate = "2018/01/01";     // 用于签约 采用固定的日期
    public static final String DefaultCity = "default_city";    //默认城市(接口用)
    /**
     * This key differs from DefaultCity's, so the interface city and the map city are kept under
     * separate entries.
     */
    public static final String DefaultMapCity = "default_map+city";    //默认城市（地图用）

    // 登陆的数据
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
    public static final String APP_Secret = "YOUR_WECHAT_APP_SECRET";
    public static final String OPEN_ID = "OPENID";
    public static final String ALIPAY_USER_ID = "alipay_user_id";
    public static final String Red_GetPrize_Money = "red_getprize_money";
    public static final String share_red_packet_url = "share_red_packet";  //分享红包url
    public static final String User_Mobile = "usermobile";  // 用户的手机号码
    public static final String User_Name = "username";
    public static final String User_Picture = "";
    public static final String ANDROID_ID = "android_id";

    /**
     * A request code only needs to differ from every other code checked by the same result
     * handler. 1234 and 555 differ, so the two replies can be told apart.
     */
    public static final int ACCESS_FINE_LOCATION_COMMANDS_REQUEST_CODE = 1234;

    public static final int REQUEST_CODE_SCAN = 555;
}
