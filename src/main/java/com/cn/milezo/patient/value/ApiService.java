/*
 * Maps each HTTP call the client makes to its backend onto an annotated Retrofit method. Each
 * method names a verb and a path. It turns its parameters into query keys, url-encoded form fields
 * or a raw request body, and returns an RxJava 2 Observable that emits the converted response. The
 * calls cover sign-up and SMS codes, orders and invoices, shipping addresses, family members,
 * appointments, prescriptions, coupons, messages, QR and red-packet rewards, and health
 * questionnaires. Paths that start with a slash resolve against the host of the Retrofit base URL,
 * and full URLs bypass it. Nothing here holds state, so each call stands alone.
 */
package com.cn.milezo.patient.value;

import com.cn.milezo.patient.bean.AddAttendanceBean;
import com.cn.milezo.patient.bean.AppIndexActicleBean;
import com.cn.milezo.patient.bean.AppointMentIndexListBean;
import com.cn.milezo.patient.bean.ChangeInfoBean;
import com.cn.milezo.patient.bean.ChangePhoneBean;
import com.cn.milezo.patient.bean.CheckAttendanceBean;
import com.cn.milezo.patient.bean.CheckExistPhoneBean;
import com.cn.milezo.patient.bean.CityDepartmentBean;
import com.cn.milezo.patient.bean.CollectionBean;
import com.cn.milezo.patient.bean.CommentdoctorBean;
import com.cn.milezo.patient.bean.CommentdoctorListBean;
import com.cn.milezo.patient.bean.ConfirmOrderBean;
import com.cn.milezo.patient.bean.ConfirmOrderDrugsBean;
import com.cn.milezo.patient.bean.CouponBean;
import com.cn.milezo.patient.bean.CouponBeans;
import com.cn.milezo.patient.bean.CreateOrderBean;
import com.cn.milezo.patient.bean.CustoemrcaseBean;
import com.cn.milezo.patient.bean.CustomerBean;
import com.cn.milezo.patient.bean.CustomerMessageBean;
import com.cn.milezo.patient.bean.CustomerRelationshipDetails;
import com.cn.milezo.patient.bean.CustomerrelationshipListBean;
import com.cn.milezo.patient.bean.DoctorBeanList;
import com.cn.milezo.patient.bean.DoctorEvaluateBean;
import com.cn.milezo.patient.bean.DoctorListBean;
import com.cn.milezo.patient.bean.DoctorSettingBean;
import com.cn.milezo.patient.bean.DoctorViewBean;
import com.cn.milezo.patient.bean.DrugDetailsBean;
import com.cn.milezo.patient.bean.DrugsInfoBean;
import com.cn.milezo.patient.bean.FeedBackBean;
import com.cn.milezo.patient.bean.HealthyArticleBean;
import com.cn.milezo.patient.bean.HealthyCaseBean;
import com.cn.milezo.patient.bean.HealthyCaseDetailsBean;
import com.cn.milezo.patient.bean.HealthyCommitBean;
import com.cn.milezo.patient.bean.HealthyHistoryRecordBean;
import com.cn.milezo.patient.bean.HealthyInfoBean;
import com.cn.milezo.patient.bean.HealthyNewRecordBean;
import com.cn.milezo.patient.bean.HealthyQuestionCommitBean;
import com.cn.milezo.patient.bean.HealthyQuestionsBean;
import com.cn.milezo.patient.bean.HealthyTestResultBean;
import com.cn.milezo.patient.bean.Healthy_GetDayBean;
import com.cn.milezo.patient.bean.Healthy_InfoAndCancel;
import com.cn.milezo.patient.bean.IntegralLogBean;
import com.cn.milezo.patient.bean.InvoiceBean;
import com.cn.milezo.patient.bean.InvoiceDetailsBean;
import com.cn.milezo.patient.bean.MedicinalDetailBean;
import com.cn.milezo.patient.bean.MedicinalListBean;
import com.cn.milezo.patient.bean.MessageOrderBean;
import com.cn.milezo.patient.bean.MessageSystemBean;
import com.cn.milezo.patient.bean.MyOrderBean;
import com.cn.milezo.patient.bean.OrderBean;
import com.cn.milezo.patient.bean.OrderDetailsBean;
import com.cn.milezo.patient.bean.OrderViewBean;
import com.cn.milezo.patient.bean.PrescriptioninfoBean;
import com.cn.milezo.patient.bean.PrescriptionvisitDetailsBean;
import com.cn.milezo.patient.bean.QrcodeBean;
import com.cn.milezo.patient.bean.QrcodecoreBean;
import com.cn.milezo.patient.bean.RedPacketGetPrizeBean;
import com.cn.milezo.patient.bean.RedPacketOpen;
import com.cn.milezo.patient.bean.RedPacketPayMentBean;
import com.cn.milezo.patient.bean.RegisterUserBean;
import com.cn.milezo.patient.bean.ReminderBean;
import com.cn.milezo.patient.bean.ReservationFormOrder;
import com.cn.milezo.patient.bean.SearchOrderBean;
import com.cn.milezo.patient.bean.ShippingAddressBean;
import com.cn.milezo.patient.bean.ShippingAddressListBean;
import com.cn.milezo.patient.bean.StatisticsMyBean;
import com.cn.milezo.patient.bean.SystemText;
import com.cn.milezo.patient.bean.TimeslotByCustomerBean;
import com.cn.milezo.patient.bean.TipsBean;
import com.cn.milezo.patient.bean.UdesksettingBean;
import com.cn.milezo.patient.bean.UnreadnumberBean;
import com.cn.milezo.patient.bean.UpImageHeadBean;
import com.cn.milezo.patient.bean.UpgradeBean;
import com.cn.milezo.patient.bean.UseListCouponBean;
import com.cn.milezo.patient.bean.UserCityBean;
import com.cn.milezo.patient.bean.WuliuBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit builds the implementation at runtime from these annotations, so no request is made
 * until a caller subscribes. Returning Observable needs the RxJava 2 call adapter registered on
 * the Retrofit instance, and each subscription issues a fresh request. Wire keys come from the
 * annotation strings, not from parameter names, and they are case-sensitive, so customerId,
 * customerid and customer_id are three different keys. Some endpoints are reached through several
 * methods: order/index-type through five, couponcustomer/index and invoice/create through four
 * each, and customermessage/index and appointment/create through three each. These differ only in
 * the keys they send and the bean the response is decoded into.
 */
public interface ApiService {

    //登录相关
    //1、用户注册
    @FormUrlEncoded
    @POST("https://api.patient.example/v1/customer/register")
    Observable<Object> RegisterUser(@Field("step") String step,
                                    @Field("name") String name,
                                    @Field("mobile") String mobile,
                                    @Field("code") String code,
                                    @Field("password") String password);

    /**
     * Posts only the mobile number as a form field, to a full URL, so the request goes to that
     * host whatever base URL Retrofit holds. The result is declared as Object, so the decoded body
     * has no bean type, and callers must read its structure themselves. A null mobile is left out
     * of the form by Retrofit, and the request still goes out with no fields.
     */
    @FormUrlEncoded
    @POST("https://api.patient.example/v1/queuesms/send")
    Observable<Object> SetSendSMS(@Field("mobile") String mobile);

    /**
     * Sends the mobile and code pair as two form fields to the verify-code endpoint, through a
     * full URL like SetSendSMS. The result is untyped Object, so success must be read from the
     * decoded body. A non-2xx reply never reaches onNext, because the RxJava adapter raises it as
     * an HttpException through onError. Callers therefore need both an onNext and an onError path
     * to cover a wrong or expired code.
     */
    @FormUrlEncoded
    @POST("https://api.patient.example/v1/queuesms/checkverifycode")
    Observable<Object> SmsCheck(@Field("mobile") String mobile, @Field("code") String code);

    /**
     * Creates a reminder from a single number form field and decodes the reply into ReminderBean.
     * The same number key identifies the record in the appointment detail, order confirmation,
     * order creation and invoice calls below. Unlike most of those, this call goes to a full URL
     * rather than a path relative to the base URL.
     */
    @FormUrlEncoded
    @POST("https://api.patient.example/v1/reminder/create")
    Observable<ReminderBean> Reminder(@Field("number") String number);

    //检查账户是否存在
    @FormUrlEncoded
    @POST("/v1/customer/checkexist")
    Observable<CheckExistPhoneBean> checkPhone(@Field("mobile") String mobile);

    //修改身份证号
    @FormUrlEncoded
    @POST("/v1/customer/setrealname")
    Observable<Object> setrealname(@Field("customerId") String customerId,
                                   @Field("identity") String identity);


    //获取个人统计
    @GET("/v1/customer/statistics")
    Observable<StatisticsMyBean> StatisticsMy(@Query("id") String id);

    //个人订单
    @GET("/v1/order/index")
    Observable<MyOrderBean> Order_My(@Query("parentId") String parentId, @Query("state") int state, @Query("page") int page);

    @GET("https://api.patient.example/v1/doctor/index")
    Observable<DoctorBeanList> doctorSearch(@Query("city") String city,
                                            @Query("keyword") String keyword,
                                            @Query("department") String department,
                                            @Query("type") String type,
                                            @Query("page") String page
                                            );


    //订单
    //有气泡列表
    @GET("/v1/order/index-type")
    Observable<OrderBean> OrderList(@Query("type") int type,@Query("parentId") String parentId, @Query("page") int page);

    //订单界面红点提示
    @FormUrlEncoded
    @POST("/v1/customermessage/unreadnumber")
    Observable<UnreadnumberBean> unReadNumber_Red(@Field("customerId") String customerId);

    //订单
    //筛选列表
    @GET("/v1/order/index-type")
    Observable<OrderBean> OrderList(@Query("type") int type,@Query("parentId") String parentId, @Query("subId") String subId, @Query("state") String state, @Query("serverDate") String serverDate, @Query("page") int page);

    //全部未完成
    @GET("/v1/order/index-type")
    Observable<OrderBean> OrderListAll(@Query("type") int type,@Query("parentId") String parentId, @Query("page") int page);
    //根据状态
    @GET("/v1/order/index-type")
    Observable<OrderBean> OrderListByStatus(@Query("type") int type,@Query("parentId") String parentId, @Query("state") int state , @Query("page") int page);
    //根据子类型
    @GET("/v1/order/index-type")
    Observable<OrderBean> OrderListBySubId(@Query("type") int type,@Query("parentId") String parentId, @Query("subId") String subId , @Query("page") int page);

    //订单详情
    @GET("/v1/appointment/detail")
    Observable<OrderDetailsBean> OrderDetails(@Query("number") String number);

    //电子处方详情
    @GET("/v1/prescription/detail")
    Observable<DrugDetailsBean> DrugsDetails(@Query("id") String id);

    //发票详情
    @GET("/v1/invoice/detail")
    Observable<InvoiceDetailsBean> InvoiceDetails(@Query("number") String number);

    //开发票
    @FormUrlEncoded
    @POST("/v1/invoice/create")
    Observable<InvoiceBean> invoice(@Field("number") String number, @Field("type") int type);

    /**
     * This invoice/create overload adds title, mobile and email to number and type. Java picks an
     * overload from the argument count and static types at compile time, so a call with (String,
     * int, int, String, String) always binds here. Primitive int fields are always sent, so a
     * title of 0 goes out as title=0 instead of being omitted. Only the String arguments can be
     * dropped, by passing null.
     */
    @FormUrlEncoded
    @POST("/v1/invoice/create")
    Observable<InvoiceBean> invoice(@Field("number") String number,
                                    @Field("type") int type,
                                    @Field("title") int title,
                                    @Field("mobile") String mobile,
                                    @Field("email") String email);

    /**
     * This six-argument invoice overload keeps number, type, title and mobile, and swaps email for
     * company_name and taxpayer_id. All four overloads post to the same path, so on the wire this
     * request differs from the others only in which keys arrive and in the values of type and
     * title. Passing null for either company field drops that key from the form entirely.
     */
    @FormUrlEncoded
    @POST("/v1/invoice/create")
    Observable<InvoiceBean> invoice(@Field("number") String number,
                                    @Field("type") int type,
                                    @Field("title") int title,
                                    @Field("mobile") String mobile,
                                    @Field("company_name") String company_name,
                                    @Field("taxpayer_id") String taxpayer_id);

    /**
     * The twelve-argument invoice overload sends no title key at all. Instead it carries
     * company_name, credit_code, tax_register_address, bank_name and bank_number, plus a postal
     * address split into province, city, area and addresss. Keys go out exactly as spelled in the
     * annotations, addresss included. Renaming a Java parameter changes nothing on the wire, but
     * editing an annotation string changes what the server receives.
     */
    @FormUrlEncoded
    @POST("/v1/invoice/create")
    Observable<InvoiceBean> invoice(@Field("number") String number,
                                    @Field("type") int type,
                                    @Field("mobile") String mobile,
                                    @Field("company_name") String company_name,
                                    @Field("credit_code") String credit_code,
                                    @Field("tax_register_address") String tax_register_address,
                                    @Field("bank_name") String bank_name,
                                    @Field("bank_number") String bank_number,
                                    @Field("province") String province,
                                    @Field("city") String city,
                                    @Field("area") String area,
                                    @Field("addresss") String addresss);

    //查找订单
    @GET("/v1/order/search")
    Observable<SearchOrderBean> SearchOrder(@Query("parentId") String parentId, @Query("keyword") String keyword, @Query("page") int page);

    //查找我的处方单
    @GET("/v1/medicine/prescription-detail")
    Observable<PrescriptioninfoBean> prescriptioninfo(@Query("id") String id);


    //获取Order 准备订单信息
    @GET("/v1/appointment/confirm-order")
    Observable<ConfirmOrderBean> Confirm_Order(@Query("number") String number);

    //创建订单
    @FormUrlEncoded
    @POST("/v1/order/create")
    Observable<CreateOrderBean> createOrder(@Field("number") String number,
                                            @Field("source") String source,
                                            @Field("price") String price,
                                            @Field("take_way") String take_way,
                                            @Field("take_medicine_time") String take_medicine_time,
                                            @Field("shipping_address_id") String shipping_address_id,
                                            @Field("couponId") String couponId,
                                            @Field("integral") String integral,
                                            @Field("invoiceId") String invoiceId,
                                            @Field("payType") String payType);


    //获取Order 准备订单信息   电子处方
    @GET("/v1/prescription/confirm-order")
    Observable<ConfirmOrderDrugsBean> ConfirmOrderDrugs(@Query("number") String number,
                                                        @Query("take") int take,
                                                        @Query("type") int type);



    //优惠券
    //可用优惠券列表
    @GET("/v1/couponcustomer/use-list")
    Observable<UseListCouponBean> UseListCoupon(@Query("parentId") String parentId,
                                              @Query("subId") String subId,
                                              @Query("price") String price,
                                              @Query("kind") int kind,
                                              @Query("doctorId") String doctorId);

    //电子处方确认订单(收货地址)
    @GET("/v1/prescription/confirm-order")
    Observable<ConfirmOrderDrugsBean> ConfirmOrderDrugs_Address(@Query("number") String number,
                                                                @Query("shipping_address_id") String shipping_address_id,
                                                                @Query("take") int take);

    /************************************/
    //地址管理
    //列表
    @GET("/v1/shipping-address/index")
    Observable<ShippingAddressListBean> Shipping_Address_List(@Query("type") int type, @Query("parent_id") String parent_id, @Query("sub_id") String sub_id, @Query("page") String page);

    //新建地址
    @FormUrlEncoded
    @POST("/v1/shipping-address/create")
    Observable<ShippingAddressBean> Create_Shipping_Address(@Field("parent_id") String parent_id,
                                                            @Field("name") String name,
                                                            @Field("sex") int sex,
                                                            @Field("mobile") String mobile,
                                                            @Field("province") String province,
                                                            @Field("city") String city,
                                                            @Field("area") String area,
                                                            @Field("address") String address,
                                                            @Field("house_number") String house_number);
    //更新地址
    @FormUrlEncoded
    @POST("/v1/shipping-address/update")
    Observable<ShippingAddressBean> Update_Shipping_Address(@Field("id") String id,
                                                            @Field("name") String name,
                                                            @Field("sex") int sex,
                                                            @Field("mobile") String mobile,
                                                            @Field("province") String province,
                                                            @Field("city") String city,
                                                            @Field("area") String area,
                                                            @Field("address") String address,
                                                            @Field("house_number") String house_number);

    //删除地址
    @GET("/v1/shipping-address/del")
    Observable<Object> Delect_Shipping_Address(@Query("id")String id);
    /**************************************/

    //病例列表
    @GET("/v1/custoemrcase/index")
    Observable<HealthyCaseBean> healthy_case(@Query("parentId") String parentId, @Query("subId") String subId);

    //病例列表分页
    @GET("/v1/custoemrcase/index")
    Observable<HealthyCaseBean> healthy_case_list(@Query("parentId") String parentId, @Query("page") int page);

    //病例详情
    @GET("/v1/custoemrcase/view")
    Observable<HealthyCaseDetailsBean> casedetails(@Query("number") String number);

    //上传头像
    @POST("https://api.patient.example/v1/customer/uploadpicture")
    Observable<UpImageHeadBean> Upload_Image_head(@Query("id") String id,
                                                  @Query("picture") String picture,
                                                  @Body RequestBody body);


    //获取病例数量
    @FormUrlEncoded
    @POST("/v1/custoemrcase/getcount")
    Observable<CustoemrcaseBean> custoemrcase(@Field("parentId") String parentId);


    //收藏夹列表
    @GET("/v1/collectiondoctor/index")
    Observable<CollectionBean> collectiondoctor(@Query("customerId")String customerId,@Query("page") int page);

    //搜索收藏夹
    @GET("/v1/collectiondoctor/index")
    Observable<CollectionBean> collectiondoctor_search(@Query("customerId")String customerId,@Query("keyword")String keyword,@Query("page") int page);

    //取消收藏
    @FormUrlEncoded
    @POST("/v1/collectiondoctor/delete")
    Observable<Object> deleteCollectiondoctor(@Field("doctorId") String doctorId,@Field("customerId") String customerId);

    //查看医生信息
    @GET("/v1/doctor/view")
    Observable<DoctorViewBean> doctorView(@Query("doctorId") String doctorId, @Query("customerId") String customerId);

    //添加专家=>收藏夹
    @FormUrlEncoded
    @POST("/v1/collectiondoctor/create")
    Observable<Object> createCollectiondoctor(@Field("doctorId") String doctorId,@Field("customerId") String customerId);


    //修改家属信息
    @FormUrlEncoded
    @POST("/v1/customer-relationship/updaterelationship")
    Observable<Object> customerrelationshipUpdate(
            @Field("subId") String subId,@Field("parentId") String parentId,
            @Field("name") String name,@Field("sex") String sex,
            @Field("birthday") String birthday,@Field("identity") String identity,
            @Field("marriage") String marriage,@Field("pregnant") String pregnant,
            @Field("mobile") String mobile,@Field("code") String code,
            @Field("province") String province,@Field("city") String city,
            @Field("area") String area,@Field("address") String address);


    //添加家属信息
    @FormUrlEncoded
    @POST("/v1/customer-relationship/add")
    Observable<Object> customerrelationshipAdd(
            @Field("parentId") String parentId,
            @Field("name") String name,@Field("sex") String sex,
            @Field("birthday") String birthday,@Field("identity") String identity,
            @Field("marriage") String marriage,@Field("pregnant") String pregnant,
            @Field("mobile") String mobile,@Field("code") String code,
            @Field("province") String province,@Field("city") String city,
            @Field("area") String area,
            @Field("address") String address,
            @Field("house_number") String house_number);


    //获取家属 分类
    @GET("/v1/customer-relationship/index")
    Observable<CustomerrelationshipListBean> customerrelationshipIndex(@Query("parentId") String parentId,
                                                                       @Query("type") String type,
                                                                       @Query("page") String page);
    //删除家里人信息
    @FormUrlEncoded
    @POST("/v1/customer-relationship/deleterelationship")
    Observable<Object> customerrelationshipDelete(@Field("parentId") String parentId, @Field("subId") String subId);

    //预约挂号
    @GET("/v1/doctor/timeslotbycustomer")
    Observable<TimeslotByCustomerBean> timeslotbycustomer(@Query("sex") String sex,
                                                          @Query("city") String city,
                                                          @Query("area") String area,
                                                          @Query("serverDate") String serverDate,
                                                          @Query("doctorLevel") String doctorLevel,
                                                          @Query("daysRange") String daysRange);

    //快速挂号
    @GET("v1/doctor/timeslotbyid")
    Observable<TimeslotByCustomerBean> timeslotbvid(@Query("doctorid") String doctorid,
                                                          @Query("serverDate") String serverDate,
                                                          @Query("daysRange") String daysRange);

    //订单评论
    @FormUrlEncoded
    @POST("/v1/commentdoctor/getsettings")
    Observable<DoctorEvaluateBean> doctorcomment(@Field("number") String number);

    //获取专家列表
    @FormUrlEncoded
    @POST("/v1/doctor/customerdoctor")
    Observable<List<DoctorListBean>> doctorList( @Field("customerId")String customerId);

    //预约表单
    @POST("/v1/appointment/create")
    Observable<ReservationFormOrder> createCollectiondoctor(@Field("step") int step
            ,@Field("parentId") String parentId
            ,@Field("subId") String subId
            ,@Field("descriptions") String descriptions
            ,@Body RequestBody body
            ,@Field("doctorSex") String doctorSex
            ,@Field("doctorLevel") String doctorLevel
            ,@Field("serverDate") String serverDate
            ,@Field("timeSlot") String timeSlot
            ,@Field("doctorId") String doctorId);

    //点评列表
    @GET("/v1/commentdoctor/index")
    Observable<CommentdoctorBean> commentdoctor_list(@Query("doctorId") String doctorId,
                                                      @Query("type") String type,
                                                      @Query("page") String page);

    //提交预约表单
    @POST("/v1/appointment/create")
    Observable<ReservationFormOrder> createCollectiondoctor(@Body RequestBody builder);

    //提交预约表单
    @POST("/v1/appointment/create")
    Observable<Object> checkCreateCollectiondoctor(@Body RequestBody builder);


    //开处方
    @POST("/v1/prescriptionvisit/create")
    Observable<Object> createprescriptionvisit(@Body RequestBody builder);


    //上传预约资料
    @POST("/v1/appointment/upload")
    Observable<Object> uploadAppointment(@Body RequestBody builder);

    //上传处方资料
    @POST("/v1/prescriptionvisit/upload")
    Observable<Object> uploadDrugs(@Body RequestBody builder);


    //医生信息修改选择
    @FormUrlEncoded
    @POST("/v1/doctor/doctorsetting")
    Observable<DoctorSettingBean> doctorSetting(@Field("type") String type);

    //预约界面 选择城市
    @GET("/v1/doctor/city-department")
    Observable<List<CityDepartmentBean>>  City_Department(@Query("city") String city);

    //新闻指南
    @FormUrlEncoded
    @POST("/v1/article/categoryfristacticle")
    Observable<AppIndexActicleBean> articleCategoryfristacticle(@Field("parentCategory") String parentCategory,@Field("subCategory") String subCategory);


    //取消预约
    @FormUrlEncoded
    @POST("/v1/appointment/cancel")
    Observable<Object>  cancelOrder(@Field("number") String number ,@Field("parentId") String parentId);

    //取消处方
    @FormUrlEncoded
    @POST("/v1/prescription/cancelprescription")
    Observable<Object>  cancelprescription(@Field("number") String number ,@Field("parentId") String parentId);

    //物流信息
    @FormUrlEncoded
    @POST("/v1/prescription/getlogistics")
    Observable<WuliuBean>  conlogistics(@Field("number") String number);

    //获取用户信息
    @GET("https://api.patient.example/v1/customer/view")
    Observable<RegisterUserBean>  customerView(@Query("id") String id);
    //系统文本设置
    @FormUrlEncoded
    @POST("/v1/systemsetting/customersetting")
    Observable<SystemText>  systemText(@Field("system") int system);

    //文章详情
    @FormUrlEncoded
    @POST("/v1/article/view")
    Observable<AppIndexActicleBean>  acticleView(@Field("articleId") String articleId);

    //获取优惠券
    @GET("/v1/couponcustomer/index")
    Observable<CouponBean>  couponcustomer(@Query("parentId") String parentId, @Query("subId") String subId, @Query("price") String price, @Query("kind") String kind);

    //我的用户券
    @GET("/v1/couponcustomer/index")
    Observable<CouponBean>  couponcustomer(@Query("parentId") String parentId, @Query("coupon_status") int coupon_status);


    //我的用户券分页
    @GET("/v1/couponcustomer/index")
    Observable<CouponBeans>  couponcustomer_list(@Query("parentId") String parentId, @Query("coupon_status") int coupon_status);

    //获取优惠券
    @GET("/v1/couponcustomer/index")
    Observable<CouponBean>  couponcustomer_doc(@Query("parentId") String parentId, @Query("subId") String subId, @Query("price") String price, @Query("kind") String kind, @Query("doctorId") String doctorId);


    //获取健康资讯
    @GET("/v1/article/appindexacticle")
    Observable<List<AppIndexActicleBean>>  appIndexActicle();

    //消息标记已读
    @FormUrlEncoded
    @POST("/v1/customermessage/changeread")
    Observable<Object>  changeRead(@Field("messageId") String messageId,@Field("customerId") String customerId,@Field("whole") String whole);



    //系统设置
    @GET("/v1/systemsetting/doctor")
    Observable<Map<String,String>>  systemSetting();

    //未读消息数
    @FormUrlEncoded
    @POST("/v1/customermessage/unreadnumber")
    Observable<Object>  unReadNumber(@Field("customerId") String customerId);

    //消息详情
    @GET("/v1/customermessage/view")
    Observable<CustomerMessageBean>  customerMessage(@Query("messageId") String messageId);

    //检测更新
    @FormUrlEncoded
    @POST("/v1/app/upgrade")
    Observable<UpgradeBean>  upgrade(@Field("type") String type);

    //订单提醒列表
    @GET("/v1/customermessage/index")
    Observable<MessageOrderBean>  messageOrderIndex(@Query("customerId") String customerId,@Query("type") String type,@Query("page") String page);

    //消息  服务提醒
    @GET("/v1/customermessage/index")
    Observable<MessageSystemBean> messageSystemIndex(@Query("customerId") String customerId,@Query("type") String type,@Query("page") String page);

    //消息医疗信息
    @GET("/v1/customermessage/index")
    Observable<MessageOrderBean>  messageMedicinalIndex(@Query("customerId") String customerId,@Query("type") String type,@Query("page") String page);

    /**
     * Fetches one page of the integral log for a customer. Here page is a String, as in the
     * message, prescription, appointment, address and comment lists. The order, search, collection
     * and case lists take an int page instead. A null String page is omitted from the query
     * string, while an int page is always sent, even when it is 0.
     */
    @GET("/v1/customer/integral-log")
    Observable<IntegralLogBean>  integral_log(@Query("customerId") String customerId,@Query("page") String page);



    /**
     * Looks up a score for a pair of users, sent as the from_userid and accept_userid query keys,
     * and decodes the reply into QrcodecoreBean. Both ids travel in the URL of a GET. If either is
     * null, Retrofit drops that key rather than sending an empty value.
     */
    @GET("/v1/qrcode/score")
    Observable<QrcodecoreBean>  qrcode_core(@Query("from_userid") String from_userid,@Query("accept_userid") String accept_userid);
    /**
     * Opens a red packet named by prizeId with a plain GET and decodes the reply into
     * RedPacketOpen. Resubscribing to the returned Observable repeats the request with the same
     * prizeId. Nothing in this interface caches or deduplicates such calls, so any guard against
     * opening twice has to come from the caller or the server.
     */
    @GET("/v1/red-packet/open")
    Observable<RedPacketOpen>  redPack_Open(@Query("prizeId") String prizeId);
    /**
     * Requests share data for a customer. The type and system arguments are primitive ints, so
     * both are always in the query, while a null customerid is dropped. The key is lowercase
     * customerid, not the customerId used by the message, collection and attendance calls. The two
     * spellings are not interchangeable, because the server sees whichever string the annotation
     * holds.
     */
    @GET("/v1/qrcode/index")
    Observable<QrcodeBean>  qrcode_share(@Query("customerid") String customerid,@Query("type") int type,@Query("system") int system);
    /**
     * Requests a prize for the customer named by customerid and decodes the reply into
     * RedPacketGetPrizeBean. No prize identifier is sent, unlike redPack_Open, which takes only a
     * prizeId. The customer id is the whole input.
     */
    @GET("/v1/red-packet/get-prize")
    Observable<RedPacketGetPrizeBean>  red_getPrize(@Query("customerid") String customerid);
    /**
     * Requests a red-packet payout with a GET carrying four query keys: customerid, user_id,
     * login_id and prize_amount. The amount is a String and reaches the server as the caller
     * formats it, apart from URL encoding, because Retrofit applies no numeric conversion. For
     * example, "1.50" arrives as prize_amount=1.50. Any key whose argument is null is omitted, and
     * the request is still sent.
     */
    @GET("/v1/red-packet/payment")
    Observable<RedPacketPayMentBean>  red_Payment(@Query("customerid") String customerid, @Query("user_id") String user_id, @Query("login_id") String login_id, @Query("prize_amount") String prize_amount);


    //获取城市列表
    @GET("/v1/doctor/city")
    Observable<List<UserCityBean>>  UserCityList();

    //获取客户信息
    @GET("https://api.patient.example/v1/customer/view")
    Observable<CustomerBean>  customer_info(@Query("id") String id);
    //获取家属个人信息
    @GET("/v1/customer-relationship/view")
    Observable<CustomerRelationshipDetails>  customerrelationshipView(@Query("parentId") String parentId,@Query("subId") String subId);

    //处方列表
    @GET("/v1/prescription/index")
    Observable<MedicinalListBean>  prescriptionIndex(@Query("parentId") String parentId,@Query("keyword") String keyword,@Query("page") String page);

    //获取电子处方信息
    @GET("/v1/prescription/prescriptioninfo")
    Observable<DrugsInfoBean>  drugsInfo(@Query("number") String number);


    //预约详情
    @GET("/v1/appointment/view")
    Observable<OrderViewBean>  orderView(@Query("number") String number);

    //更改客户信息
    @FormUrlEncoded
    @POST("https://api.patient.example/v1/customer/updatemulti")
    Observable<ChangeInfoBean>  changeInfo(@Field("parentId") String parentId,@Field("subId") String subId,@Field("fields") String fields,@Field("values") String values);


    //约单列表
    @GET("/v1/appointment/index")
    Observable<AppointMentIndexListBean>  appointmentIndex(@Query("parentId") String parentId,@Query("keyword") String keyword,@Query("page") String page);

    // 我的用药
    @GET("/v1/prescription/view")
    Observable<MedicinalDetailBean>  prescriptionView(@Query("appointmentNumber") String appointmentNumber);

    //电子处方
    @GET("/v1/prescriptionvisit/detail")
    Observable<PrescriptionvisitDetailsBean>  prescriptionvisitDetails(@Query("number") String number);

    //修改预约
    @POST("/v1/appointment/update")
    Observable<Object> appointmentUpdateappointment(@Body RequestBody builder);


    //更改手机号式2  idcard
    @FormUrlEncoded
    @POST("https://api.patient.example/v1/customer/updatemobile")
    Observable<ChangePhoneBean>  changeIdCard(@Field("id") String id,@Field("type") int type,@Field("identity") String identity,@Field("newMobile") String newMobile,@Field("newCode") String newCode);
    //更改手机号式1  号码
    @FormUrlEncoded
    @POST("https://api.patient.example/v1/customer/updatemobile")
    Observable<ChangePhoneBean>  changePhone(@Field("id") String id,@Field("type") int type,@Field("oldMobile") String oldMobile,@Field("oldCode") String oldCode,@Field("newMobile") String newMobile,@Field("newCode") String newCode);

    //取消病例
    @FormUrlEncoded
    @POST("/v1/medicine/cancel-case")
    Observable<Healthy_InfoAndCancel>  confirmCancel(@Field("customerid") String customerid,@Field("caseid") String caseid,@Field("content") String content);

    //确认病例
    @GET("/v1/medicine/confirm-case")
    Observable<Healthy_InfoAndCancel>  confirmCase(@Query("system") String system,@Query("number") String number);

    //检查打卡
    @FormUrlEncoded
    @POST("https://api.patient.example/v1/customerattendance/checkattendance")
    Observable<CheckAttendanceBean> checkAttendanceBean(@Field("customerId") String customerId);

    //打卡
    @FormUrlEncoded
    @POST("https://api.patient.example/v1/customerattendance/create")
    Observable<AddAttendanceBean>  addAttendanceBean(@Field("customerId") String customerId);

    //专科客户检测
    @FormUrlEncoded
    @POST("/v1/corporeity/get-day")
    Observable<Healthy_GetDayBean>  healthyGetDay(@Field("customer_id") String customer_id);

    //专科测试题目
    @FormUrlEncoded
    @POST("/v1/corporeity/questions")
    Observable<List<HealthyQuestionsBean>> healthyQuestion(@Field("sex") int sex);

    //专科测试提交
    @FormUrlEncoded
    @POST("/v1/corporeity/complete-answer")
    Observable<HealthyQuestionCommitBean> healthyAnswerCommit(@Field("answer") String answer,
                                                              @Field("customer_id") String customer_id);

    //专科历史
    @GET("/v1/corporeity/record-list")
    Observable<HealthyHistoryRecordBean> healthyHistory(@Query("customer_id") String customer_id,
                                                        @Query("page") String page);

    //专科测试结果
    @GET("/v1/corporeity/view")
    Observable<HealthyTestResultBean> healthyTestResult(@Query("customer_id") String customer_id,
                                                        @Query("record_id") String recordId);

    //专科历史删除
    @FormUrlEncoded
    @POST("/v1/corporeity/delete-record")
    Observable<Object> healthyHistoryRecordDelete(@Field("customer_id") String customer_id,
                                                        @Field("record_id") String recordId);

    //专科历史新建
    @FormUrlEncoded
    @POST("/v1/corporeity/new-record")
    Observable<HealthyNewRecordBean> HealthyHistoryRecordNew(@Field("customer_id")
                                                           String customer_id);

    //健康信息
    @GET("/v1/customer-health/index")
    Observable<HealthyInfoBean> healthy_info(@Query("customerid")
                                                     String customer_id);
    // 个人基本信息
    @GET("/v1/customer-health/edit")
    Observable<List<HealthyCommitBean>> healthy_info_commit(@Query("customerid")
                                                     String customer_id);

    //提交个人基本信息
    @FormUrlEncoded
    @POST("/v1/customer-health/add")
    Observable<Object> healthy_info_commit_edit(@Field("customerid") String customerid,
                                                @Field("marry") String marry,
                                                @Field("child") String child,
                                                @Field("operation_select") String operation_select,
                                                @Field("operation_input") String operation_input,
                                                @Field("chronic_select") String chronic_select,
                                                @Field("chronic_input") String chronic_input,
                                                @Field("infect_select") String infect_select,
                                                @Field("infect_input") String infect_input,
                                                @Field("family_select") String family_select,
                                                @Field("family_input") String family_input,
                                                @Field("drug_allergy_select") String drug_allergy_select,
                                                @Field("drug_allergy_input") String drug_allergy_input,
                                                @Field("food_allergy_select") String food_allergy_select,
                                                @Field("food_allergy_input") String food_allergy_input,
                                                @Field("habit_select") String habit_select,
                                                @Field("habit_input") String habit_input);


    //单独反馈
    @FormUrlEncoded
    @POST("/v1/customer/create-feedback")
    Observable<FeedBackBean>  feedback(@Field("customer_id") String customer_id,
                                       @Field("type") String type,
                                       @Field("content") String content);

    //专家预约
    @POST("/v1/appointment/create-expert")
    Observable<ReservationFormOrder> createExpertdoctor(@Body RequestBody builder);

    //理疗新建
    @POST("/v1/physiotherapy/create-expert")
    Observable<ReservationFormOrder> createphysiotherapyappointment(@Body RequestBody builder);

    // 专科内容
    @GET("/v1/article/index-list")
    Observable<HealthyArticleBean> HealthyArticle(@Query("customer_id") String customer_id);


    /**
     * Fetches a settings object with no parameters at all and decodes it into UdesksettingBean.
     * With no arguments to vary, every subscription sends an identical GET, so callers that need
     * the result more than once must keep it themselves.
     */
    @GET("/v1/systemsetting/udesksetting")
    Observable<UdesksettingBean>  udesksetting();

    /**
     * Posts to the same category endpoint as articleCategoryfristacticle, but takes int categories
     * and decodes into TipsBean instead of AppIndexActicleBean. Retrofit turns each int into its
     * string form. So tips(3, 7) sends parentCategory=3 and subCategory=7, the same form body the
     * String method would send for "3" and "7". The choice of method changes only the response
     * type, and with ints neither key can be left out.
     */
    @FormUrlEncoded
    @POST("/v1/article/categoryfristacticle")
    Observable<TipsBean>  tips(@Field("parentCategory") int parentCategory,@Field("subCategory") int subCategory);

    /**
     * Posts a payNumber to the payment status endpoint and returns the reply as untyped Object.
     * The caller therefore decides paid or unpaid from the decoded structure. Checking again means
     * subscribing again, and each subscription sends a new POST. A non-2xx status arrives through
     * onError as an HttpException, not as a value.
     */
    @FormUrlEncoded
    @POST("/v1/payment/checkstatus")
    Observable<Object>  checkPayStatus(@Field("payNumber") String payNumber);

    /**
     * Reads the same comment index as commentdoctor_list but sends no page key, and decodes into
     * CommentdoctorListBean. With page absent, the server decides which page and how many items
     * come back. Passing null for doctorId or type drops that key, just as in the paged variant.
     */
    @GET("/v1/commentdoctor/index")
    Observable<CommentdoctorListBean> doctorCommentDoctor(@Query("doctorId") String doctorId,@Query("type") String type);

}
