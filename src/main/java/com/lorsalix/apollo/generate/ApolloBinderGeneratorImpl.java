/*
 * Connects screen objects to tagged event streams and carries events between processes through
 * Android broadcasts. generate(bindObject) tests the object's runtime class against a long series
 * of screen classes; for each test that passes it subscribes to one tag from Apollo.toFlowable,
 * runs the upstream subscribe on the IO scheduler, delivers items on the MAIN scheduler, filters
 * each item by its Java type and passes matching items to one method of the bound object. Every
 * subscriber is collected in the ApolloBinderImpl that generate returns. registerReceiver and
 * broadcastEvent share the intent action "apollo": the first listens for it and the second sends a
 * serialized Event under the extra key "event" to this app's own package. All of this relies on
 * static state held by Apollo (context, serializer, scheduler provider), and instance() hands out
 * one lazily created generator.
 */
package com.lorsalix.apollo.generate;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.cn.milezo.patient.Activity_AboutUs;
import com.cn.milezo.patient.Activity_AccountSettings;
import com.cn.milezo.patient.Activity_ActicleView;
import com.cn.milezo.patient.Activity_Add_Address;
import com.cn.milezo.patient.Activity_CollectGood_Add;
import com.cn.milezo.patient.Activity_Collection_Doctor;
import com.cn.milezo.patient.Activity_Condition_Description;
import com.cn.milezo.patient.Activity_ConfirmOrder;
import com.cn.milezo.patient.Activity_ConfirmOrderDrugs;
import com.cn.milezo.patient.Activity_ConfirmOrderPhysiotherapy;
import com.cn.milezo.patient.Activity_Doctor_Evaluate;
import com.cn.milezo.patient.Activity_Doctor_List;
import com.cn.milezo.patient.Activity_Doctor_Visit;
import com.cn.milezo.patient.Activity_Drug_Details;
import com.cn.milezo.patient.Activity_Drugs_Details;
import com.cn.milezo.patient.Activity_Drugs_Problem_Details;
import com.cn.milezo.patient.Activity_Expert_Appointment;
import com.cn.milezo.patient.Activity_Expert_Detail;
import com.cn.milezo.patient.Activity_Expert_Physiotherapy;
import com.cn.milezo.patient.Activity_FeedBack;
import com.cn.milezo.patient.Activity_Forget_Password;
import com.cn.milezo.patient.Activity_Healthy_Case;
import com.cn.milezo.patient.Activity_Healthy_Case_Details;
import com.cn.milezo.patient.Activity_Healthy_Info;
import com.cn.milezo.patient.Activity_Healthy_Info_Commit;
import com.cn.milezo.patient.Activity_Healthy_TestQuestion;
import com.cn.milezo.patient.Activity_Healthy_TestResult;
import com.cn.milezo.patient.Activity_Invoice;
import com.cn.milezo.patient.Activity_Invoice_Details;
import com.cn.milezo.patient.Activity_Login;
import com.cn.milezo.patient.Activity_LongTime_Login;
import com.cn.milezo.patient.Activity_Make_Appointment;
import com.cn.milezo.patient.Activity_Map_Address;
import com.cn.milezo.patient.Activity_Medicinal_Detail;
import com.cn.milezo.patient.Activity_Message_System;
import com.cn.milezo.patient.Activity_My_Integral;
import com.cn.milezo.patient.Activity_My_Share;
import com.cn.milezo.patient.Activity_My_Share_Two;
import com.cn.milezo.patient.Activity_Order_Condition_Description;
import com.cn.milezo.patient.Activity_Order_Detail;
import com.cn.milezo.patient.Activity_Order_Details;
import com.cn.milezo.patient.Activity_Order_Pay;
import com.cn.milezo.patient.Activity_Order_Pay_New;
import com.cn.milezo.patient.Activity_Patient_Add;
import com.cn.milezo.patient.Activity_Personal_Address;
import com.cn.milezo.patient.Activity_Personal_Info;
import com.cn.milezo.patient.Activity_Personal_Name;
import com.cn.milezo.patient.Activity_Personal_Phone;
import com.cn.milezo.patient.Activity_Register;
import com.cn.milezo.patient.Activity_Register_Join;
import com.cn.milezo.patient.Activity_SearchHistore;
import com.cn.milezo.patient.Activity_Search_Order;
import com.cn.milezo.patient.Activity_Set;
import com.cn.milezo.patient.Activity_TimeOfAppointment;
import com.cn.milezo.patient.Activity_Wuliu;
import com.cn.milezo.patient.Activity_expert_Condition_Description;
import com.cn.milezo.patient.MainActivity;
import com.cn.milezo.patient.SearchActivity;
import com.cn.milezo.patient.bean.AddAttendanceBean;
import com.cn.milezo.patient.bean.AddressSimpleBean;
import com.cn.milezo.patient.bean.AppIndexActicleBean;
import com.cn.milezo.patient.bean.ChangeInfoBean;
import com.cn.milezo.patient.bean.ChangePhoneBean;
import com.cn.milezo.patient.bean.CheckAttendanceBean;
import com.cn.milezo.patient.bean.CheckExistPhoneBean;
import com.cn.milezo.patient.bean.CollectionBean;
import com.cn.milezo.patient.bean.ConfirmOrderBean;
import com.cn.milezo.patient.bean.ConfirmOrderDrugsBean;
import com.cn.milezo.patient.bean.CouponBean;
import com.cn.milezo.patient.bean.CouponBeanData;
import com.cn.milezo.patient.bean.CustoemrcaseBean;
import com.cn.milezo.patient.bean.CustomerBean;
import com.cn.milezo.patient.bean.CustomerMessageBean;
import com.cn.milezo.patient.bean.CustomerRelationshipDetails;
import com.cn.milezo.patient.bean.CustomerrelationshipListBean;
import com.cn.milezo.patient.bean.DateTimeSlot;
import com.cn.milezo.patient.bean.DoctorEvaluateBean;
import com.cn.milezo.patient.bean.DoctorViewBean;
import com.cn.milezo.patient.bean.DrugDetailsBean;
import com.cn.milezo.patient.bean.DrugsInfoBean;
import com.cn.milezo.patient.bean.FeedBackBean;
import com.cn.milezo.patient.bean.HealthyArticleBean;
import com.cn.milezo.patient.bean.HealthyCaseBean;
import com.cn.milezo.patient.bean.HealthyCaseDetailsBean;
import com.cn.milezo.patient.bean.HealthyInfoBean;
import com.cn.milezo.patient.bean.HealthyNewRecordBean;
import com.cn.milezo.patient.bean.HealthyQuestionCommitBean;
import com.cn.milezo.patient.bean.HealthyTestResultBean;
import com.cn.milezo.patient.bean.Healthy_GetDayBean;
import com.cn.milezo.patient.bean.InvoiceBean;
import com.cn.milezo.patient.bean.InvoiceDetailsBean;
import com.cn.milezo.patient.bean.MapCityBean;
import com.cn.milezo.patient.bean.MedicinalDetailBean;
import com.cn.milezo.patient.bean.MedicinalListBean;
import com.cn.milezo.patient.bean.OrderBean;
import com.cn.milezo.patient.bean.OrderDetailsBean;
import com.cn.milezo.patient.bean.OrderViewBean;
import com.cn.milezo.patient.bean.PrescriptioninfoBean;
import com.cn.milezo.patient.bean.PrescriptionvisitDetailsBean;
import com.cn.milezo.patient.bean.QrcodeBean;
import com.cn.milezo.patient.bean.QrcodecoreBean;
import com.cn.milezo.patient.bean.RedPacketGetPrizeBean;
import com.cn.milezo.patient.bean.RedPacketPayMentBean;
import com.cn.milezo.patient.bean.RegisterUserBean;
import com.cn.milezo.patient.bean.ShippingAddressListBean;
import com.cn.milezo.patient.bean.StatisticsMyBean;
import com.cn.milezo.patient.bean.SystemText;
import com.cn.milezo.patient.bean.TimeslotByCustomerBean;
import com.cn.milezo.patient.bean.UnreadnumberBean;
import com.cn.milezo.patient.bean.UpImageHeadBean;
import com.cn.milezo.patient.bean.UpgradeBean;
import com.cn.milezo.patient.bean.UseListCouponBean;
import com.cn.milezo.patient.bean.WuliuBean;
import com.cn.milezo.patient.fragment.Fragment_Healthy;
import com.cn.milezo.patient.fragment.Fragment_HomePage;
import com.cn.milezo.patient.fragment.Fragment_Medicinal_List;
import com.cn.milezo.patient.fragment.Fragment_My;
import com.cn.milezo.patient.fragment.Fragment_My_Order;
import com.cn.milezo.patient.fragment.Fragment_Order_New;
import com.cn.milezo.patient.fragment.Fragment_Order_Prescription;
import com.cn.milezo.patient.fragment.Fragment_Order_SeeDoctor;
import com.lorsalix.apollo.core.Apollo;
import com.lorsalix.apollo.core.contract.ApolloBinder;
import com.lorsalix.apollo.core.contract.ApolloBinderGenerator;
import com.lorsalix.apollo.core.entity.ApolloBinderImpl;
import com.lorsalix.apollo.core.entity.Event;
import com.lorsalix.apollo.core.entity.SchedulerProvider;
import com.lorsalix.apollo.ipc.ApolloProcessEventReceiver;

import io.reactivex.subscribers.DisposableSubscriber;

import java.util.List;

/**
 * The class is final and declares no constructor, so the compiler supplies a public no-argument
 * one; instance() shares one generator, but other code can still construct more. The class keeps
 * no per-instance state, so any extra instance behaves exactly like the shared one.
 */
final public class ApolloBinderGeneratorImpl implements ApolloBinderGenerator {

    /**
     * Holds the generator that instance() returns. It is read and written only inside the
     * synchronized instance(), so two threads racing on the first call still end up with the same
     * object.
     */
    private static ApolloBinderGenerator sInstance;

    /**
     * Starts listening for the broadcasts that broadcastEvent sends; both sides use the action
     * "apollo". Apollo.getContext() must already hold an Android Context, because this method does
     * not test it the way broadcastEvent does: a null value fails with NullPointerException at
     * registerReceiver, and a non-Context fails at the cast. Each call registers a new receiver,
     * so calling it twice in one process means each broadcast reaches two receivers there.
     */
    @Override
    public void registerReceiver() {
        Context context = (Context) Apollo.getContext();
        // A new receiver object is created on each call. This class keeps no reference to it after
        // the method returns.
        ApolloProcessEventReceiver apolloReceiver = new ApolloProcessEventReceiver();

        // Matches intents whose action is exactly "apollo", the same string broadcastEvent puts on
        // its Intent. Changing one string without the other means broadcasts no longer reach this
        // receiver.
        IntentFilter filter = new IntentFilter("apollo");
        // TIRAMISU is API level 33, the first level where registerReceiver accepts export flags.
        // Apps targeting API 34 or later must pass one of these flags for a receiver like this, or
        // registration throws.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // RECEIVER_NOT_EXPORTED limits senders to this app and the system, so broadcasts from
            // other installed apps do not reach the receiver.
            context.registerReceiver(apolloReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            // Releases before API 33 have no export flags, so the two-argument overload is used.
            // On those releases the package that broadcastEvent sets on its Intent is what aims
            // the app's own broadcasts at this receiver.
            context.registerReceiver(apolloReceiver, filter);
        }
    }

    /**
     * Sends one Event to every receiver in this app that listens for the action "apollo",
     * whichever process registered it. This includes the sender's own process if registerReceiver
     * ran there. When Apollo holds no context, or holds something that is not an Android Context,
     * the event is dropped and no exception is raised.
     */
    @Override
    public void broadcastEvent(Event event) {
        // instanceof alone is already false for null, so either failure skips the whole body and
        // nothing is broadcast. getContext() is called again inside, so the static getter runs up
        // to three times per event.
        if (Apollo.getContext() != null &&
                Apollo.getContext() instanceof Context) {

            // Uses the same action string as the IntentFilter built in registerReceiver.
            Intent intent = new Intent("apollo");

            // The cast cannot fail here, because the condition above has just checked instanceof
            // Context.
            Context context = (Context) Apollo.getContext();

            // setPackage restricts delivery to components of this package on every API level, so
            // other installed apps never receive the serialized event.
            intent.setPackage(context.getPackageName());

            // The serializer's output is the whole payload. The extra key "event" is the only
            // thing that links it to whatever decodes these intents. serialize runs on the
            // caller's thread before the broadcast is sent, so a serializer failure propagates to
            // the caller of broadcastEvent.
            intent.putExtra("event", Apollo.getSerializer().serialize(event));

            // sendBroadcast returns before any receiver runs, so the event has not been handled
            // yet when broadcastEvent returns.
            context.sendBroadcast(intent);


        }
    }

    /**
     * Lazy singleton guarded by the class lock: the first call creates the generator and later
     * calls return the same one. Every call takes the lock, including calls made after the
     * instance exists.
     */
    public synchronized static ApolloBinderGenerator instance() {

        if (sInstance == null) {
            sInstance = new ApolloBinderGeneratorImpl();
        }

        return sInstance;
    }

    /**
     * Builds the binder for one object. Each if below is independent rather than part of an
     * else-if chain, so an object gets a subscription from every test its class passes. For
     * example, a MainActivity passes fourteen tests and gets fourteen subscriptions. An object
     * whose class is named in no test gets a binder with nothing added. A null bindObject throws
     * NullPointerException at the first getClass() call, after the binder has already been
     * constructed.
     */
    @Override
    public ApolloBinder generate(final Object bindObject) {
        // The binder wraps the bound object and receives each subscriber through add. Because
        // DisposableSubscriber is an RxJava Disposable, whatever the binder does with these
        // handles decides when the subscriptions end.
        ApolloBinderImpl apolloBinder = new ApolloBinderImpl(bindObject);

        // isAssignableFrom(bindObject.getClass()) is true when the object's class is
        // Fragment_Healthy or a subclass of it, the same result as instanceof. Fragment_Healthy
        // gets six subscriptions in this method; this one is for the tag "HealthyNewRecord".
        if (Fragment_Healthy.class.isAssignableFrom(bindObject.getClass())) {

            // toFlowable returns the stream for one tag. subscribeOn moves the upstream subscribe
            // call onto the IO scheduler, so with an asynchronous IO scheduler the subscription
            // becomes active after generate has returned, not during it. observeOn hands each item
            // to onNext on the MAIN scheduler. subscribeWith returns the subscriber itself, which
            // is what add stores.
            apolloBinder.add(Apollo.toFlowable("HealthyNewRecord")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        // Completion needs no action here. After onComplete or onError a
                        // subscriber receives no further items, so once this tag's stream ends the
                        // object stops hearing it until generate runs for it again.
                        @Override
                        public void onComplete() {
                        }

                        // An error signal ends this subscription for good. Nothing is logged and
                        // nothing is passed to the bound object; this holds for every subscriber
                        // in the method.
                        @Override
                        public void onError(Throwable t) {
                        }

                        // Runs on the MAIN scheduler once for each item on the tag. RxJava 2 never
                        // passes null to onNext, so o is always a real object and the type tests
                        // below never see null.
                        @Override
                        public void onNext(Object o) {

                            // The cast cannot fail, because this subscriber exists only after the
                            // isAssignableFrom test above passed for this same final bindObject.
                            // Capturing bindObject in the anonymous class keeps the bound object
                            // strongly reachable for as long as the subscription lives.
                            Fragment_Healthy onSubscribe = (Fragment_Healthy) bindObject;

                            // Items of any other type on this tag are ignored without a trace. A
                            // sender must post a HealthyNewRecordBean, or a subclass of it, for
                            // receive2 to run.
                            if (o instanceof HealthyNewRecordBean) {

                                onSubscribe.receive2((HealthyNewRecordBean) o);
                            }
                        }
                    })
            );
        }

        // Activity_ConfirmOrderDrugs gets nine subscriptions in this method. It shares the tag
        // "confirm_order" with Activity_ConfirmOrder, which filters for ConfirmOrderBean instead,
        // so the class of each posted object decides which of the two screens reacts.
        if (Activity_ConfirmOrderDrugs.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("confirm_order")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            Activity_ConfirmOrderDrugs onSubscribe = (Activity_ConfirmOrderDrugs) bindObject;

                            // ConfirmOrderDrugsBean is also what
                            // Activity_ConfirmOrderPhysiotherapy expects, but that screen reads it
                            // from its own tag "confirm_phy". A post on one tag never reaches the
                            // other screen.
                            if (o instanceof ConfirmOrderDrugsBean) {

                                onSubscribe.onReceive((ConfirmOrderDrugsBean) o);
                            }
                        }
                    })
            );
        }

        // Activity_Expert_Appointment gets nine subscriptions here. Activity_Expert_Physiotherapy
        // subscribes to the same tags with the same filters and methods, except that it has no
        // "doctor_info" subscription.
        if (Activity_Expert_Appointment.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("refresh_expert")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            // No payload check is made: any item on "refresh_expert", whatever its
                            // type, triggers onRefreshExpert() with no argument.
                            // Activity_Expert_Physiotherapy has an identical subscription, so one
                            // post refreshes both screens if both are bound.
                            Activity_Expert_Appointment onSubscribe = (Activity_Expert_Appointment) bindObject;

                            onSubscribe.onRefreshExpert();
                        }
                    })
            );
        }

        // This is the first of two subscriptions this screen holds on "add_attendance"; the
        // second, further down, filters for Exception. Each posted item reaches both subscribers,
        // and the type tests send a bean to one onReceive2 overload and a failure to the other, so
        // a sender can report either outcome on one tag.
        if (Activity_My_Integral.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("add_attendance")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            Activity_My_Integral onSubscribe = (Activity_My_Integral) bindObject;

                            if (o instanceof AddAttendanceBean) {

                                // The cast to AddAttendanceBean makes the compiler pick the
                                // onReceive2 overload for that type. The Exception subscriber
                                // picks its overload the same way.
                                onSubscribe.onReceive2((AddAttendanceBean) o);
                            }
                        }
                    })
            );
        }

        // Activity_Personal_Phone listens to "change_phone" twice. This subscriber takes only
        // Exception items; another near the end of the method takes ChangePhoneBean.
        // Activity_Personal_Info also hears this tag, but it accepts only a String.
        if (Activity_Personal_Phone.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("change_phone")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            Activity_Personal_Phone onSubscribe = (Activity_Personal_Phone) bindObject;

                            if (o instanceof Exception) {

                                // Both "change_phone" subscribers on this screen call a method
                                // named onReceive. Which overload runs is fixed at compile time by
                                // the cast, not by the runtime class of o.
                                onSubscribe.onReceive((Exception) o);
                            }
                        }
                    })
            );
        }

        // Every item on "SendCloseHealthyCaseDetails", of any type, calls onReceive1() with no
        // argument. The screen's other subscription, to "case_details", is the one that carries
        // data.
        if (Activity_Healthy_Case_Details.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("SendCloseHealthyCaseDetails")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            Activity_Healthy_Case_Details onSubscribe = (Activity_Healthy_Case_Details) bindObject;

                            onSubscribe.onReceive1();
                        }
                    })
            );
        }

        // Fragment_HomePage subscribes to "app_index_acticle" twice: here for Throwable, and later
        // for List, both passed to an onRecive overload. Throwable is wider than the Exception
        // filters used elsewhere in this method, so an Error posted on this tag also reaches the
        // handler.
        if (Fragment_HomePage.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("app_index_acticle")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            Fragment_HomePage onSubscribe = (Fragment_HomePage) bindObject;

                            if (o instanceof Throwable) {

                                onSubscribe.onRecive((Throwable) o);
                            }
                        }
                    })
            );
        }

        // instanceof Object is true for every item RxJava delivers, so this test filters nothing
        // and every "real_name" item reaches onReceive2. Activity_Expert_Physiotherapy and
        // Activity_Make_Appointment subscribe to this tag the same way.
        if (Activity_Expert_Appointment.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("real_name")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            Activity_Expert_Appointment onSubscribe = (Activity_Expert_Appointment) bindObject;

                            if (o instanceof Object) {

                                // The cast to Object makes the call bind to an onReceive2 overload
                                // whose parameter accepts Object, even when the runtime item is
                                // something more specific.
                                onSubscribe.onReceive2((Object) o);
                            }
                        }
                    })
            );
        }

        // Any item on "finish_drugs_details" calls onReceive_finish(); the payload is neither
        // inspected nor passed. Activity_Drugs_Details also subscribes to "drugs_details" and
        // "coupon" further down.
        if (Activity_Drugs_Details.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("finish_drugs_details")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            Activity_Drugs_Details onSubscribe = (Activity_Drugs_Details) bindObject;

                            onSubscribe.onReceive_finish();
                        }
                    })
            );
        }

        // This is one of four subscriptions to "customer_info". Activity_AccountSettings and
        // Activity_My_Share route a CustomerBean into onReceive2, while Activity_Personal_Info
        // takes the bean through onReceive1 and an Exception through a separate subscriber.
        if (Activity_AccountSettings.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("customer_info")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            Activity_AccountSettings onSubscribe = (Activity_AccountSettings) bindObject;

                            if (o instanceof CustomerBean) {

                                // Activity_AccountSettings also has an onReceive2 call fed from
                                // "real_name_info_set" with the cast to Object. Here the cast to
                                // CustomerBean selects the CustomerBean overload.
                                onSubscribe.onReceive2((CustomerBean) o);
                            }
                        }
                    })
            );
        }

        // MainActivity passes fourteen separate tests in this method, each adding a different
        // subscription. Its "SendToMainIndex" tags map to separate methods: Order to onReceive3,
        // Message_Medicinal to onReceive2, my to onReceive4 and Healthy to onReceive5.
        if (MainActivity.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("SendToMainIndexOrder")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            MainActivity onSubscribe = (MainActivity) bindObject;

                            // The "SendToMainIndexOrder" payload is ignored; only the arrival of
                            // an item matters.
                            onSubscribe.onReceive3();
                        }
                    })
            );
        }

        // Whatever arrives on this login tag calls onReceive() with no argument. Activity_Login
        // subscribes to the same tag in the same way near the end of the method, so both screens
        // react if both are bound.
        if (Activity_LongTime_Login.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("login_weixin")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            Activity_LongTime_Login onSubscribe = (Activity_LongTime_Login) bindObject;

                            onSubscribe.onReceive();
                        }
                    })
            );
        }

        // This is the first of thirteen subscriptions to "CLOSE_APPOINTMENT_AND_GOTO_ORDERLIST".
        // None of them checks the payload; each calls close() on its own screen, so one post of
        // any object reaches every bound screen on that list.
        if (SearchActivity.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("CLOSE_APPOINTMENT_AND_GOTO_ORDERLIST")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            SearchActivity onSubscribe = (SearchActivity) bindObject;

                            // SearchActivity also receives raw Lists from "city_department" and
                            // "UserCityList" further down.
                            onSubscribe.close();
                        }
                    })
            );
        }

        // Activity_Personal_Info gets eleven subscriptions in this method. On "change_info" it has
        // two: this one for Exception and one near the end for ChangeInfoBean, both calling
        // onReceive2. Activity_Set and Activity_Personal_Address use the same success-or-failure
        // pair on this tag.
        if (Activity_Personal_Info.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("change_info")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            Activity_Personal_Info onSubscribe = (Activity_Personal_Info) bindObject;

                            if (o instanceof Exception) {

                                // A ChangeInfoBean on this tag fails this test and passes the
                                // other subscriber's test, so exactly one of the two handlers runs
                                // for it.
                                onSubscribe.onReceive2((Exception) o);
                            }
                        }
                    })
            );
        }

        // Activity_My_Share_Two holds four subscriptions, two each on "QrcodeShareTwo" and
        // "QrcodeCoreTwo". Here a QrcodeBean goes to onReceive; the Exception subscriber on the
        // same tag comes later.
        if (Activity_My_Share_Two.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("QrcodeShareTwo")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            Activity_My_Share_Two onSubscribe = (Activity_My_Share_Two) bindObject;

                            // The tags for this screen end in "Two", while Activity_My_Share reads
                            // "QrcodeShare" and "QrcodeCore", so neither screen hears results
                            // posted for the other.
                            if (o instanceof QrcodeBean) {

                                onSubscribe.onReceive((QrcodeBean) o);
                            }
                        }
                    })
            );
        }

        // DoctorViewBean on "doctor_info" goes to onReceive. This is the only subscription to
        // "doctor_info"; the other DoctorViewBean readers use "doctor_details" or "doctor_view",
        // so the tag a sender picks decides which screens react.
        if (Activity_Expert_Appointment.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("doctor_info")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            Activity_Expert_Appointment onSubscribe = (Activity_Expert_Appointment) bindObject;

                            if (o instanceof DoctorViewBean) {

                                onSubscribe.onReceive((DoctorViewBean) o);
                            }
                        }
                    })
            );
        }

        // Four subscribers share "drugs_details" but expect three different classes.
        // Activity_Order_Pay_New and Activity_Order_Pay take MedicinalDetailBean,
        // Activity_Drugs_Details takes DrugsInfoBean and Activity_Drug_Details takes
        // DrugDetailsBean. The instanceof test in each subscriber decides, item by item, which of
        // them reacts.
        if (Activity_Order_Pay_New.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("drugs_details")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            Activity_Order_Pay_New onSubscribe = (Activity_Order_Pay_New) bindObject;

                            if (o instanceof MedicinalDetailBean) {

                                onSubscribe.onReceive((MedicinalDetailBean) o);
                            }
                        }
                    })
            );
        }

        // Activity_Order_Pay_New, Activity_Order_Pay and Activity_Drugs_Details all route a
        // CouponBean on "coupon" to onReceive_coupon. A CouponBeanData travels on
        // "send_youhuiquan" instead and reaches the two pay screens only.
        if (Activity_Order_Pay_New.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("coupon")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            Activity_Order_Pay_New onSubscribe = (Activity_Order_Pay_New) bindObject;

                            if (o instanceof CouponBean) {

                                onSubscribe.onReceive_coupon((CouponBean) o);
                            }
                        }
                    })
            );
        }

        // Activity_Order_Pay and Activity_Order_Pay_New each subscribe to the same five tags in
        // this method ("drugs_details", "coupon", "send_youhuiquan", "order_view" and the close
        // tag), with the same type filters and method names.
        if (Activity_Order_Pay.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("coupon")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            Activity_Order_Pay onSubscribe = (Activity_Order_Pay) bindObject;

                            if (o instanceof CouponBean) {

                                onSubscribe.onReceive_coupon((CouponBean) o);
                            }
                        }
                    })
            );
        }

        // Activity_My_Share gets seven subscriptions. "QrcodeCore" and "QrcodeShare" each appear
        // twice, one subscriber for the bean and one for Exception, with one method name per tag.
        if (Activity_My_Share.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("QrcodeCore")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            Activity_My_Share onSubscribe = (Activity_My_Share) bindObject;

                            if (o instanceof QrcodecoreBean) {

                                // A QrcodecoreBean goes to onReceive1; the later "QrcodeCore"
                                // subscriber sends an Exception to the other onReceive1 overload.
                                onSubscribe.onReceive1((QrcodecoreBean) o);
                            }
                        }
                    })
            );
        }

        // This is the one test in the method that adds two subscriptions inside a single if. Both
        // call onReceive: the first with an OrderDetailsBean from "order_details", the second with
        // a CustomerrelationshipListBean.Data, so the casts choose between two onReceive
        // overloads.
        if (Activity_Order_Condition_Description.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("order_details")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            Activity_Order_Condition_Description onSubscribe = (Activity_Order_Condition_Description) bindObject;

                            if (o instanceof OrderDetailsBean) {

                                // OrderDetailsBean on "order_details" also reaches
                                // Activity_Order_Details and Activity_ConfirmOrder, each through
                                // onReceive.
                                onSubscribe.onReceive((OrderDetailsBean) o);
                            }
                        }
                    })
            );

            // This second subscription shares its tag with Activity_Expert_Appointment and
            // Activity_Expert_Physiotherapy, which receive the same Data through recive instead.
            apolloBinder.add(Apollo.toFlowable("Send_CustomerrelationshipBean_Expert")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            Activity_Order_Condition_Description onSubscribe = (Activity_Order_Condition_Description) bindObject;

                            // Data is the class nested inside CustomerrelationshipListBean. A
                            // whole CustomerrelationshipListBean, the type Fragment_My expects on
                            // "add_customer", does not pass this test unless its class extends
                            // Data.
                            if (o instanceof CustomerrelationshipListBean.Data) {

                                onSubscribe.onReceive((CustomerrelationshipListBean.Data) o);
                            }
                        }
                    })
            );
        }

        // A HealthyArticleBean from "HealthyArticle" reaches onReceive4. No other subscription in
        // this method uses this tag.
        if (Fragment_Healthy.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("HealthyArticle")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            Fragment_Healthy onSubscribe = (Fragment_Healthy) bindObject;

                            if (o instanceof HealthyArticleBean) {

                                onSubscribe.onReceive4((HealthyArticleBean) o);
                            }
                        }
                    })
            );
        }

        // This subscriber handles success on "up_image_head": an UpImageHeadBean goes to
        // onReceive. A later subscriber on the same tag passes an Exception to another onReceive
        // overload of this screen.
        if (Activity_Personal_Info.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("up_image_head")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            Activity_Personal_Info onSubscribe = (Activity_Personal_Info) bindObject;

                            if (o instanceof UpImageHeadBean) {

                                onSubscribe.onReceive((UpImageHeadBean) o);
                            }
                        }
                    })
            );
        }

        // All three confirm screens, Activity_ConfirmOrder, Activity_ConfirmOrderDrugs and
        // Activity_ConfirmOrderPhysiotherapy, take UseListCouponBean from "coupon_list" through
        // onReceive1, so one post updates each of them that is bound.
        if (Activity_ConfirmOrder.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("coupon_list")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            Activity_ConfirmOrder onSubscribe = (Activity_ConfirmOrder) bindObject;

                            if (o instanceof UseListCouponBean) {

                                // onReceive1 on this screen is also fed a String from
                                // "refresh_invoice_id"; the cast type selects the overload.
                                onSubscribe.onReceive1((UseListCouponBean) o);
                            }
                        }
                    })
            );
        }

        // instanceof Object passes every item, so anything posted on "real_name_redpacket" reaches
        // onReceive8 exactly as it was sent.
        if (MainActivity.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("real_name_redpacket")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            MainActivity onSubscribe = (MainActivity) bindObject;

                            if (o instanceof Object) {

                                onSubscribe.onReceive8((Object) o);
                            }
                        }
                    })
            );
        }

        // Fragment_My holds seven subscriptions and has two on "customer_bean_refresh": this one
        // for CustomerBean and one near the end for Exception, both named onReceive.
        // Fragment_Healthy and Activity_Set also take the CustomerBean from this tag, so one
        // CustomerBean post can reach three handlers.
        if (Fragment_My.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("customer_bean_refresh")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            Fragment_My onSubscribe = (Fragment_My) bindObject;

                            if (o instanceof CustomerBean) {

                                // Fragment_My's onReceive is overloaded three ways in this method:
                                // CustomerBean here, Exception from the same tag, and no argument
                                // from "send_close_my_info".
                                onSubscribe.onReceive((CustomerBean) o);
                            }
                        }
                    })
            );
        }

        // Activity_Expert_Physiotherapy gets eight subscriptions. Here every "real_name" item goes
        // to onReceive2, because the Object test filters nothing.
        if (Activity_Expert_Physiotherapy.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("real_name")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            Activity_Expert_Physiotherapy onSubscribe = (Activity_Expert_Physiotherapy) bindObject;

                            if (o instanceof Object) {

                                onSubscribe.onReceive2((Object) o);
                            }
                        }
                    })
            );
        }

        // Another screen on the close tag: the payload is ignored and close() runs.
        // Activity_Condition_Description also subscribes to "Send_Appointment_Address" and
        // "Send_CustomerrelationshipBean_Appointment" further down.
        if (Activity_Condition_Description.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("CLOSE_APPOINTMENT_AND_GOTO_ORDERLIST")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            Activity_Condition_Description onSubscribe = (Activity_Condition_Description) bindObject;

                            onSubscribe.close();
                        }
                    })
            );
        }

        // Activity_Personal_Name listens only to "change_info_name", twice: ChangeInfoBean here
        // and Exception near the end, both through onReceive. ChangeInfoBean is also the type
        // carried by "change_info" and "change_patient_address" to other screens.
        if (Activity_Personal_Name.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("change_info_name")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            Activity_Personal_Name onSubscribe = (Activity_Personal_Name) bindObject;

                            if (o instanceof ChangeInfoBean) {

                                onSubscribe.onReceive((ChangeInfoBean) o);
                            }
                        }
                    })
            );
        }

        // Three screens read WuliuBean from "wuliu" through onReceive: this one, Activity_Wuliu
        // and Activity_Drug_Details. Activity_Drugs_Problem_Details also hears
        // "PrescriptionvisitDetails".
        if (Activity_Drugs_Problem_Details.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("wuliu")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            Activity_Drugs_Problem_Details onSubscribe = (Activity_Drugs_Problem_Details) bindObject;

                            if (o instanceof WuliuBean) {

                                // A WuliuBean post reaches every one of the three bound screens,
                                // since they share the tag and the filter.
                                onSubscribe.onReceive((WuliuBean) o);
                            }
                        }
                    })
            );
        }

        // This subscriber handles failure on "QrcodeCoreTwo": an Exception goes to onReceive1. The
        // QrcodecoreBean subscriber further down uses the same method name with a different
        // parameter type.
        if (Activity_My_Share_Two.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("QrcodeCoreTwo")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            Activity_My_Share_Two onSubscribe = (Activity_My_Share_Two) bindObject;

                            if (o instanceof Exception) {

                                onSubscribe.onReceive1((Exception) o);
                            }
                        }
                    })
            );
        }

        // Six subscriptions in this method use "doctor_details". Five expect DoctorViewBean
        // (Fragment_My_Order, Activity_Order_Detail, Activity_Order_Details, Activity_Doctor_Visit
        // and Activity_Search_Order), and one more on Activity_Order_Detail expects Exception.
        if (Fragment_My_Order.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("doctor_details")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            Fragment_My_Order onSubscribe = (Fragment_My_Order) bindObject;

                            if (o instanceof DoctorViewBean) {

                                // A DoctorViewBean post reaches every bound screen among those
                                // five, each through onReceive1.
                                onSubscribe.onReceive1((DoctorViewBean) o);
                            }
                        }
                    })
            );
        }

        // A CouponBeanData on "send_youhuiquan" goes to receice. Activity_Order_Pay_New has the
        // matching subscription with the same filter.
        if (Activity_Order_Pay.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("send_youhuiquan")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            Activity_Order_Pay onSubscribe = (Activity_Order_Pay) bindObject;

                            if (o instanceof CouponBeanData) {

                                onSubscribe.receice((CouponBeanData) o);
                            }
                        }
                    })
            );
        }

        // Fragment_Healthy also refreshes from "customer_bean_refresh" with a CustomerBean. Unlike
        // Fragment_My it has no Exception subscriber on this tag, so failures posted there do not
        // reach it.
        if (Fragment_Healthy.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("customer_bean_refresh")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            Fragment_Healthy onSubscribe = (Fragment_Healthy) bindObject;

                            if (o instanceof CustomerBean) {

                                onSubscribe.onReceive((CustomerBean) o);
                            }
                        }
                    })
            );
        }

        // A MapCityBean from "refresh_add_patient_address" goes to add_patient_address.
        // Activity_CollectGood_Add takes the same bean type from its own tag,
        // "refresh_collect_address", so neither screen receives the other's posts.
        if (Activity_Patient_Add.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("refresh_add_patient_address")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            Activity_Patient_Add onSubscribe = (Activity_Patient_Add) bindObject;

                            if (o instanceof MapCityBean) {

                                onSubscribe.add_patient_address((MapCityBean) o);
                            }
                        }
                    })
            );
        }

        // Activity_Healthy_Case has three refresh tags: "refresh_case_list" with a String payload
        // here, "refresh_case_list_data" with HealthyCaseBean, and "refresh_case_lists" with no
        // payload. The names differ by a suffix or a single letter, so posting on the wrong one
        // reaches a different handler or none.
        if (Activity_Healthy_Case.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("refresh_case_list")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            Activity_Healthy_Case onSubscribe = (Activity_Healthy_Case) bindObject;

                            if (o instanceof String) {

                                // Only String items pass; for example a post of "abc" calls
                                // onRefreshCaseList("abc"), while an Integer on this tag is
                                // ignored.
                                onSubscribe.onRefreshCaseList((String) o);
                            }
                        }
                    })
            );
        }

        // Every item on "upload_appointment" reaches onUpload, since the Object test passes all of
        // them. This is the only subscription to this tag.
        if (Activity_expert_Condition_Description.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("upload_appointment")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            Activity_expert_Condition_Description onSubscribe = (Activity_expert_Condition_Description) bindObject;

                            if (o instanceof Object) {

                                onSubscribe.onUpload((Object) o);
                            }
                        }
                    })
            );
        }

        // This matches Activity_Order_Pay's subscription on "send_youhuiquan", with the same
        // CouponBeanData filter and receice method.
        if (Activity_Order_Pay_New.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("send_youhuiquan")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            Activity_Order_Pay_New onSubscribe = (Activity_Order_Pay_New) bindObject;

                            if (o instanceof CouponBeanData) {

                                onSubscribe.receice((CouponBeanData) o);
                            }
                        }
                    })
            );
        }

        // An UnreadnumberBean from "unreadnumber_red" reaches onReceive3. MainActivity's
        // "customer_bean_red" is a separate tag that carries a CustomerBean.
        if (Fragment_My.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("unreadnumber_red")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            Fragment_My onSubscribe = (Fragment_My) bindObject;

                            if (o instanceof UnreadnumberBean) {

                                onSubscribe.onReceive3((UnreadnumberBean) o);
                            }
                        }
                    })
            );
        }

        // Activity_Doctor_List holds two subscriptions: this one and the close tag.
        if (Activity_Doctor_List.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("doctor_list")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            Activity_Doctor_List onSubscribe = (Activity_Doctor_List) bindObject;

                            // The raw List test checks only the container. A list of any element
                            // type, including an empty list, passes, and a mismatch in element
                            // types shows up only where onReceive reads the elements.
                            if (o instanceof List) {

                                onSubscribe.onReceive((List) o);
                            }
                        }
                    })
            );
        }

        // Any item on "finish_register" calls onReceive_finish(). Activity_Register listens to the
        // same tag with the same method, so one post reaches both screens.
        if (Activity_Register_Join.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("finish_register")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            Activity_Register_Join onSubscribe = (Activity_Register_Join) bindObject;

                            onSubscribe.onReceive_finish();
                        }
                    })
            );
        }

        // Six screens read SystemText from "systemText", each through onReceive_sys:
        // Activity_Personal_Info, Activity_Expert_Physiotherapy, Activity_Make_Appointment,
        // Activity_Expert_Appointment, Activity_My_Share and Fragment_HomePage.
        if (Activity_Personal_Info.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("systemText")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            Activity_Personal_Info onSubscribe = (Activity_Personal_Info) bindObject;

                            if (o instanceof SystemText) {

                                onSubscribe.onReceive_sys((SystemText) o);
                            }
                        }
                    })
            );
        }

        // Activity_Invoice has three subscriptions. Two are on "invoices" (Exception here,
        // InvoiceBean further down, both through onReceive), and the third reads "invoice_details"
        // through Receive.
        if (Activity_Invoice.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("invoices")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            Activity_Invoice onSubscribe = (Activity_Invoice) bindObject;

                            if (o instanceof Exception) {

                                onSubscribe.onReceive((Exception) o);
                            }
                        }
                    })
            );
        }

        // An UpgradeBean on "Upgrade_About_Us" is read by Activity_AboutUs here and by
        // Activity_Set, both through onReceive.
        if (Activity_AboutUs.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("Upgrade_About_Us")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            Activity_AboutUs onSubscribe = (Activity_AboutUs) bindObject;

                            if (o instanceof UpgradeBean) {

                                onSubscribe.onReceive((UpgradeBean) o);
                            }
                        }
                    })
            );
        }

        // A CheckExistPhoneBean from "check_exist_phone" goes to onReceive on three screens:
        // Activity_Register, Activity_Forget_Password and Activity_Personal_Phone. Only
        // Activity_Forget_Password also takes an Exception from this tag.
        if (Activity_Register.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("check_exist_phone")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            Activity_Register onSubscribe = (Activity_Register) bindObject;

                            if (o instanceof CheckExistPhoneBean) {

                                onSubscribe.onReceive((CheckExistPhoneBean) o);
                            }
                        }
                    })
            );
        }

        // An OrderViewBean from "order_view" reaches onReceive here and on Activity_Order_Pay.
        // Activity_Order_Detail takes the same bean type, but from the tag "order_detail".
        if (Activity_Order_Pay_New.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("order_view")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            Activity_Order_Pay_New onSubscribe = (Activity_Order_Pay_New) bindObject;

                            if (o instanceof OrderViewBean) {

                                onSubscribe.onReceive((OrderViewBean) o);
                            }
                        }
                    })
            );
        }

        // A CustomerRelationshipDetails on "sub_info" goes to onReceive1. This class differs from
        // CustomerrelationshipListBean and its nested Data, which travel on other tags.
        if (Activity_Personal_Info.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("sub_info")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            Activity_Personal_Info onSubscribe = (Activity_Personal_Info) bindObject;

                            if (o instanceof CustomerRelationshipDetails) {

                                onSubscribe.onReceive1((CustomerRelationshipDetails) o);
                            }
                        }
                    })
            );
        }

        // A CollectionBean from "collection_doctor" reaches onReceive. This tag has no other
        // subscriber in this method.
        if (Activity_Collection_Doctor.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("collection_doctor")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            Activity_Collection_Doctor onSubscribe = (Activity_Collection_Doctor) bindObject;

                            if (o instanceof CollectionBean) {

                                onSubscribe.onReceive((CollectionBean) o);
                            }
                        }
                    })
            );
        }

        // Activity_Personal_Info listens to "customer_info" twice: CustomerBean here and Exception
        // further down, both through onReceive1. Activity_AccountSettings and Activity_My_Share
        // take the same bean but call onReceive2.
        if (Activity_Personal_Info.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("customer_info")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            Activity_Personal_Info onSubscribe = (Activity_Personal_Info) bindObject;

                            if (o instanceof CustomerBean) {

                                onSubscribe.onReceive1((CustomerBean) o);
                            }
                        }
                    })
            );
        }

        // Activity_Expert_Detail has only this subscription: any item on the close tag calls
        // close().
        if (Activity_Expert_Detail.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("CLOSE_APPOINTMENT_AND_GOTO_ORDERLIST")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            Activity_Expert_Detail onSubscribe = (Activity_Expert_Detail) bindObject;

                            onSubscribe.close();
                        }
                    })
            );
        }

        // Activity_Forget_Password subscribes to "check_exist_phone" twice: CheckExistPhoneBean
        // here and Exception further down. Both call onReceive, with the overload picked by the
        // cast.
        if (Activity_Forget_Password.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("check_exist_phone")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            Activity_Forget_Password onSubscribe = (Activity_Forget_Password) bindObject;

                            if (o instanceof CheckExistPhoneBean) {

                                onSubscribe.onReceive((CheckExistPhoneBean) o);
                            }
                        }
                    })
            );
        }

        // Any item on "finish_city" calls onReceive1(), and the payload is dropped. The same
        // screen reads a String from "up_city" near the end of the method.
        if (Activity_Map_Address.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("finish_city")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            Activity_Map_Address onSubscribe = (Activity_Map_Address) bindObject;

                            onSubscribe.onReceive1();
                        }
                    })
            );
        }

        // Activity_Wuliu listens only to "wuliu" and takes a WuliuBean through onReceive, like the
        // other two screens on this tag.
        if (Activity_Wuliu.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("wuliu")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            Activity_Wuliu onSubscribe = (Activity_Wuliu) bindObject;

                            if (o instanceof WuliuBean) {

                                onSubscribe.onReceive((WuliuBean) o);
                            }
                        }
                    })
            );
        }

        // A MapCityBean from "refresh_collect_address" goes to refresh. This is the only
        // subscription for both this screen and this tag.
        if (Activity_CollectGood_Add.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("refresh_collect_address")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            Activity_CollectGood_Add onSubscribe = (Activity_CollectGood_Add) bindObject;

                            if (o instanceof MapCityBean) {

                                onSubscribe.refresh((MapCityBean) o);
                            }
                        }
                    })
            );
        }

        // A CustomerrelationshipListBean.Data from "Send_CustomerrelationshipBean_Expert" goes to
        // recive. A different tag, "Send_CustomerrelationshipBean_Appointment", feeds the same
        // type to Activity_Condition_Description.
        if (Activity_Expert_Appointment.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("Send_CustomerrelationshipBean_Expert")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            Activity_Expert_Appointment onSubscribe = (Activity_Expert_Appointment) bindObject;

                            if (o instanceof CustomerrelationshipListBean.Data) {

                                // recive on this screen is overloaded: it also takes a
                                // DateTimeSlot from "send_times_expert". The cast picks the
                                // overload.
                                onSubscribe.recive((CustomerrelationshipListBean.Data) o);
                            }
                        }
                    })
            );
        }

        // Four subscribers take InvoiceDetailsBean from "invoice_details".
        // Activity_Invoice_Details and Activity_Invoice call Receive, while
        // Activity_ConfirmOrderDrugs and Activity_ConfirmOrderPhysiotherapy call onReceive3.
        if (Activity_Invoice_Details.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("invoice_details")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            Activity_Invoice_Details onSubscribe = (Activity_Invoice_Details) bindObject;

                            if (o instanceof InvoiceDetailsBean) {

                                onSubscribe.Receive((InvoiceDetailsBean) o);
                            }
                        }
                    })
            );
        }

        // Any item on "send_close_main_activity" calls the no-argument onReceive() of
        // MainActivity.
        if (MainActivity.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("send_close_main_activity")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            MainActivity onSubscribe = (MainActivity) bindObject;

                            onSubscribe.onReceive();
                        }
                    })
            );
        }

        // Activity_SearchHistore has only this subscription; close() runs for any item on the
        // close tag.
        if (Activity_SearchHistore.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("CLOSE_APPOINTMENT_AND_GOTO_ORDERLIST")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            Activity_SearchHistore onSubscribe = (Activity_SearchHistore) bindObject;

                            onSubscribe.close();
                        }
                    })
            );
        }

        // Activity_My_Share takes a CustomerBean from "customer_info" through onReceive2. Unlike
        // Activity_Personal_Info, it has no Exception subscriber on this tag.
        if (Activity_My_Share.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("customer_info")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            Activity_My_Share onSubscribe = (Activity_My_Share) bindObject;

                            if (o instanceof CustomerBean) {

                                // Activity_My_Share also calls onReceive2 from "real_name_share"
                                // with a cast to Object. The CustomerBean cast here selects a
                                // different overload.
                                onSubscribe.onReceive2((CustomerBean) o);
                            }
                        }
                    })
            );
        }

        // The drugs confirm screen's "coupon_list" subscriber works like Activity_ConfirmOrder's:
        // a UseListCouponBean goes into onReceive1.
        if (Activity_ConfirmOrderDrugs.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("coupon_list")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            Activity_ConfirmOrderDrugs onSubscribe = (Activity_ConfirmOrderDrugs) bindObject;

                            if (o instanceof UseListCouponBean) {

                                onSubscribe.onReceive1((UseListCouponBean) o);
                            }
                        }
                    })
            );
        }

        // An OrderBean from "drugs_status" goes to onReceive. Fragment_Order_SeeDoctor and
        // Fragment_Order_New take OrderBean too, but from "order_status" and "order_all", so each
        // fragment hears only its own tag.
        if (Fragment_Order_Prescription.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("drugs_status")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            Fragment_Order_Prescription onSubscribe = (Fragment_Order_Prescription) bindObject;

                            if (o instanceof OrderBean) {

                                onSubscribe.onReceive((OrderBean) o);
                            }
                        }
                    })
            );
        }

        // Activity_Set holds four subscriptions, two of them on "change_info". This one takes
        // Exception and the later one takes ChangeInfoBean; both call onReceive1, with the
        // overload chosen by the cast.
        if (Activity_Set.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("change_info")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            Activity_Set onSubscribe = (Activity_Set) bindObject;

                            if (o instanceof Exception) {

                                onSubscribe.onReceive1((Exception) o);
                            }
                        }
                    })
            );
        }

        // This subscriber handles failure on "QrcodeShare": Exception items reach onReceive. The
        // QrcodeBean subscriber comes near the end of the method.
        if (Activity_My_Share.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("QrcodeShare")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            Activity_My_Share onSubscribe = (Activity_My_Share) bindObject;

                            if (o instanceof Exception) {

                                onSubscribe.onReceive((Exception) o);
                            }
                        }
                    })
            );
        }

        // This is the second "QrcodeShareTwo" subscription on this screen, for Exception. A
        // QrcodeBean on this tag passes only the earlier subscriber, and an Exception passes only
        // this one.
        if (Activity_My_Share_Two.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("QrcodeShareTwo")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            Activity_My_Share_Two onSubscribe = (Activity_My_Share_Two) bindObject;

                            if (o instanceof Exception) {

                                onSubscribe.onReceive((Exception) o);
                            }
                        }
                    })
            );
        }

        // An InvoiceDetailsBean from "invoice_details" reaches onReceive3. This screen also takes
        // InvoiceBean from "invoice_no" (onReceive2) and "invoice" (onReceive4), plus Strings from
        // "refresh_invoice" and "refresh_invoice_id".
        if (Activity_ConfirmOrderDrugs.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("invoice_details")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            Activity_ConfirmOrderDrugs onSubscribe = (Activity_ConfirmOrderDrugs) bindObject;

                            if (o instanceof InvoiceDetailsBean) {

                                onSubscribe.onReceive3((InvoiceDetailsBean) o);
                            }
                        }
                    })
            );
        }

        // A StatisticsMyBean from "statistics_my" reaches onReceive1 on Fragment_My. No other
        // screen listens to this tag.
        if (Fragment_My.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("statistics_my")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            Fragment_My onSubscribe = (Fragment_My) bindObject;

                            if (o instanceof StatisticsMyBean) {

                                onSubscribe.onReceive1((StatisticsMyBean) o);
                            }
                        }
                    })
            );
        }

        // Activity_Make_Appointment holds five subscriptions; on the close tag it calls close()
        // for any item.
        if (Activity_Make_Appointment.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("CLOSE_APPOINTMENT_AND_GOTO_ORDERLIST")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            Activity_Make_Appointment onSubscribe = (Activity_Make_Appointment) bindObject;

                            onSubscribe.close();
                        }
                    })
            );
        }

        // A CheckAttendanceBean from "check_attendance" goes to onReceive1, and the Exception
        // subscriber for this tag follows further down. With the "add_attendance" pair,
        // Activity_My_Integral has four subscriptions, two per tag.
        if (Activity_My_Integral.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("check_attendance")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            Activity_My_Integral onSubscribe = (Activity_My_Integral) bindObject;

                            if (o instanceof CheckAttendanceBean) {

                                onSubscribe.onReceive1((CheckAttendanceBean) o);
                            }
                        }
                    })
            );
        }

        // A HealthyInfoBean from "health_info" goes to onReceive. This screen's
        // "refresh_healthy_list" subscriber calls onRefreshCaseList with no argument.
        if (Activity_Healthy_Info.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("health_info")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            Activity_Healthy_Info onSubscribe = (Activity_Healthy_Info) bindObject;

                            if (o instanceof HealthyInfoBean) {

                                onSubscribe.onReceive((HealthyInfoBean) o);
                            }
                        }
                    })
            );
        }

        // This subscriber handles success on "QrcodeCoreTwo": a QrcodecoreBean goes into
        // onReceive1, the same method name the Exception subscriber uses.
        if (Activity_My_Share_Two.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("QrcodeCoreTwo")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            Activity_My_Share_Two onSubscribe = (Activity_My_Share_Two) bindObject;

                            if (o instanceof QrcodecoreBean) {

                                onSubscribe.onReceive1((QrcodecoreBean) o);
                            }
                        }
                    })
            );
        }

        // Any item on "send_close_my_info" calls Fragment_My.onReceive() with no argument, an
        // overload separate from the CustomerBean and Exception ones fed by
        // "customer_bean_refresh".
        if (Fragment_My.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("send_close_my_info")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            Fragment_My onSubscribe = (Fragment_My) bindObject;

                            onSubscribe.onReceive();
                        }
                    })
            );
        }

        // A SystemText from "systemText" goes to onReceive_sys, as on the other screens that hear
        // this tag.
        if (Activity_Expert_Physiotherapy.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("systemText")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            Activity_Expert_Physiotherapy onSubscribe = (Activity_Expert_Physiotherapy) bindObject;

                            if (o instanceof SystemText) {

                                onSubscribe.onReceive_sys((SystemText) o);
                            }
                        }
                    })
            );
        }

        // An OrderViewBean on "order_detail" reaches onReceive. The pay screens read the same bean
        // type from "order_view", so posts on one tag do not reach the other.
        if (Activity_Order_Detail.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("order_detail")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            Activity_Order_Detail onSubscribe = (Activity_Order_Detail) bindObject;

                            if (o instanceof OrderViewBean) {

                                onSubscribe.onReceive((OrderViewBean) o);
                            }
                        }
                    })
            );
        }

        // The payload class ExpertCondtionDescBean is nested inside
        // Activity_expert_Condition_Description. Only Activity_Expert_Appointment and
        // Activity_Expert_Physiotherapy listen for it, both through reciveExpertCondtionDescBean.
        if (Activity_Expert_Appointment.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("Send_ExpertCondtionDescBean")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            Activity_Expert_Appointment onSubscribe = (Activity_Expert_Appointment) bindObject;

                            if (o instanceof Activity_expert_Condition_Description.ExpertCondtionDescBean) {

                                onSubscribe.reciveExpertCondtionDescBean((Activity_expert_Condition_Description.ExpertCondtionDescBean) o);
                            }
                        }
                    })
            );
        }

        // Any item on "SendToMainIndexMessage_Medicinal" calls onReceive2(); no data is read from
        // it.
        if (MainActivity.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("SendToMainIndexMessage_Medicinal")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            MainActivity onSubscribe = (MainActivity) bindObject;

                            onSubscribe.onReceive2();
                        }
                    })
            );
        }

        // A String from "change_name" goes to onChange_Name. Items of any other type, such as a
        // ChangeInfoBean, are ignored by this subscriber.
        if (Activity_Personal_Info.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("change_name")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            Activity_Personal_Info onSubscribe = (Activity_Personal_Info) bindObject;

                            if (o instanceof String) {

                                onSubscribe.onChange_Name((String) o);
                            }
                        }
                    })
            );
        }

        // The close tag reaches Activity_Order_Pay too; close() runs whatever the item is.
        if (Activity_Order_Pay.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("CLOSE_APPOINTMENT_AND_GOTO_ORDERLIST")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            Activity_Order_Pay onSubscribe = (Activity_Order_Pay) bindObject;

                            onSubscribe.close();
                        }
                    })
            );
        }

        // An AddressSimpleBean from "Send_Appointment_Address" goes to the method of the same
        // name. This is the only subscription to this tag.
        if (Activity_Condition_Description.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("Send_Appointment_Address")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            Activity_Condition_Description onSubscribe = (Activity_Condition_Description) bindObject;

                            if (o instanceof AddressSimpleBean) {

                                onSubscribe.Send_Appointment_Address((AddressSimpleBean) o);
                            }
                        }
                    })
            );
        }

        // A DoctorViewBean on "doctor_view" reaches onReceive1 on Fragment_Order_SeeDoctor, the
        // only subscriber of this tag.
        if (Fragment_Order_SeeDoctor.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("doctor_view")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            Fragment_Order_SeeDoctor onSubscribe = (Fragment_Order_SeeDoctor) bindObject;

                            if (o instanceof DoctorViewBean) {

                                onSubscribe.onReceive1((DoctorViewBean) o);
                            }
                        }
                    })
            );
        }

        // Activity_TimeOfAppointment closes on the close tag and also reads TimeslotByCustomerBean
        // from "timeslotbycustomer" further down.
        if (Activity_TimeOfAppointment.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("CLOSE_APPOINTMENT_AND_GOTO_ORDERLIST")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            Activity_TimeOfAppointment onSubscribe = (Activity_TimeOfAppointment) bindObject;

                            onSubscribe.close();
                        }
                    })
            );
        }

        // Any item on "bottom_white" calls onReceive12(). The related tag "bottom_trans" calls
        // onReceive11(); neither reads the payload.
        if (MainActivity.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("bottom_white")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            MainActivity onSubscribe = (MainActivity) bindObject;

                            onSubscribe.onReceive12();
                        }
                    })
            );
        }

        // A String from "refresh_invoice" goes to onReceive on all three confirm screens. Each of
        // them also reads a String from "refresh_invoice_id" through onReceive1, so the tag, not
        // the String value, decides which method runs.
        if (Activity_ConfirmOrderPhysiotherapy.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("refresh_invoice")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            Activity_ConfirmOrderPhysiotherapy onSubscribe = (Activity_ConfirmOrderPhysiotherapy) bindObject;

                            if (o instanceof String) {

                                // onReceive on this screen is also fed a ConfirmOrderDrugsBean
                                // from "confirm_phy". The cast to String picks the other overload.
                                onSubscribe.onReceive((String) o);
                            }
                        }
                    })
            );
        }

        // Every item on "real_name_info_set" reaches onReceive2, because the Object test lets
        // everything through.
        if (Activity_AccountSettings.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("real_name_info_set")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            Activity_AccountSettings onSubscribe = (Activity_AccountSettings) bindObject;

                            if (o instanceof Object) {

                                // The static type Object selects the onReceive2 overload that
                                // accepts Object. Even a CustomerBean posted here would not go to
                                // the CustomerBean overload that the "customer_info" subscriber
                                // calls.
                                onSubscribe.onReceive2((Object) o);
                            }
                        }
                    })
            );
        }

        // A SystemText from "systemText" goes to onReceive_sys on Activity_Make_Appointment.
        if (Activity_Make_Appointment.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("systemText")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            Activity_Make_Appointment onSubscribe = (Activity_Make_Appointment) bindObject;

                            if (o instanceof SystemText) {

                                onSubscribe.onReceive_sys((SystemText) o);
                            }
                        }
                    })
            );
        }

        // Activity_Order_Pay_New closes on the close tag, like Activity_Order_Pay.
        if (Activity_Order_Pay_New.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("CLOSE_APPOINTMENT_AND_GOTO_ORDERLIST")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            Activity_Order_Pay_New onSubscribe = (Activity_Order_Pay_New) bindObject;

                            onSubscribe.close();
                        }
                    })
            );
        }

        // A MedicinalDetailBean on "drugs_details" reaches onReceive, matching
        // Activity_Order_Pay_New's subscription.
        if (Activity_Order_Pay.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("drugs_details")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            Activity_Order_Pay onSubscribe = (Activity_Order_Pay) bindObject;

                            if (o instanceof MedicinalDetailBean) {

                                onSubscribe.onReceive((MedicinalDetailBean) o);
                            }
                        }
                    })
            );
        }

        // On the same "drugs_details" tag this screen expects DrugsInfoBean, so the instanceof
        // test decides which of the four subscribers to this tag run for a given item.
        if (Activity_Drugs_Details.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("drugs_details")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            Activity_Drugs_Details onSubscribe = (Activity_Drugs_Details) bindObject;

                            if (o instanceof DrugsInfoBean) {

                                onSubscribe.onReceive((DrugsInfoBean) o);
                            }
                        }
                    })
            );
        }

        // This subscriber takes the ChangeInfoBean on Activity_Set's "change_info" and passes it
        // to onReceive1.
        if (Activity_Set.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("change_info")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            Activity_Set onSubscribe = (Activity_Set) bindObject;

                            if (o instanceof ChangeInfoBean) {

                                onSubscribe.onReceive1((ChangeInfoBean) o);
                            }
                        }
                    })
            );
        }

        // Any item on "close_order_time" calls close() on Fragment_Order_New. The fragment's other
        // tag, "order_all", carries OrderBean.
        if (Fragment_Order_New.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("close_order_time")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            Fragment_Order_New onSubscribe = (Fragment_Order_New) bindObject;

                            onSubscribe.close();
                        }
                    })
            );
        }

        // A HealthyCaseDetailsBean from "case_details" goes to onReceive. The same screen's
        // "SendCloseHealthyCaseDetails" subscriber takes no payload.
        if (Activity_Healthy_Case_Details.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("case_details")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            Activity_Healthy_Case_Details onSubscribe = (Activity_Healthy_Case_Details) bindObject;

                            if (o instanceof HealthyCaseDetailsBean) {

                                onSubscribe.onReceive((HealthyCaseDetailsBean) o);
                            }
                        }
                    })
            );
        }

        // A Healthy_GetDayBean from "HealthyGetDay" reaches receive1 here and on
        // Activity_Healthy_TestResult, so one post updates both when both are bound.
        if (Fragment_Healthy.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("HealthyGetDay")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            Fragment_Healthy onSubscribe = (Fragment_Healthy) bindObject;

                            if (o instanceof Healthy_GetDayBean) {

                                onSubscribe.receive1((Healthy_GetDayBean) o);
                            }
                        }
                    })
            );
        }

        // Any item on this login tag calls MainActivity.onReceive7() with no argument.
        if (MainActivity.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("login_alipay")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            MainActivity onSubscribe = (MainActivity) bindObject;

                            onSubscribe.onReceive7();
                        }
                    })
            );
        }

        // This subscriber handles failure on Activity_Forget_Password's "check_exist_phone". The
        // Register and Personal_Phone screens have no Exception subscriber on this tag, so a
        // failure posted there reaches only this screen.
        if (Activity_Forget_Password.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("check_exist_phone")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            Activity_Forget_Password onSubscribe = (Activity_Forget_Password) bindObject;

                            if (o instanceof Exception) {

                                onSubscribe.onReceive((Exception) o);
                            }
                        }
                    })
            );
        }

        // A ShippingAddressListBean.Data from "refresh_collect_info" goes to refresh_collect_info.
        // The separate "refresh_collect_info_drug" tag calls the no-argument
        // refresh_collect_info_drug() on both this screen and the drugs confirm screen.
        if (Activity_ConfirmOrderPhysiotherapy.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("refresh_collect_info")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            Activity_ConfirmOrderPhysiotherapy onSubscribe = (Activity_ConfirmOrderPhysiotherapy) bindObject;

                            if (o instanceof ShippingAddressListBean.Data) {

                                onSubscribe.refresh_collect_info((ShippingAddressListBean.Data) o);
                            }
                        }
                    })
            );
        }

        // Every item on "real_name_info" reaches onReceive3, since the Object test lets all of
        // them through.
        if (Activity_Personal_Info.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("real_name_info")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            Activity_Personal_Info onSubscribe = (Activity_Personal_Info) bindObject;

                            if (o instanceof Object) {

                                onSubscribe.onReceive3((Object) o);
                            }
                        }
                    })
            );
        }

        // MainActivity listens to "redPacket_payment" twice: Exception here and
        // RedPacketPayMentBean further down, both into onReceive9.
        if (MainActivity.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("redPacket_payment")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            MainActivity onSubscribe = (MainActivity) bindObject;

                            if (o instanceof Exception) {

                                onSubscribe.onReceive9((Exception) o);
                            }
                        }
                    })
            );
        }

        // Every "real_name" item reaches onReceive2 here, as on the two expert screens.
        if (Activity_Make_Appointment.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("real_name")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            Activity_Make_Appointment onSubscribe = (Activity_Make_Appointment) bindObject;

                            if (o instanceof Object) {

                                onSubscribe.onReceive2((Object) o);
                            }
                        }
                    })
            );
        }

        // Activity_Register's "finish_register" subscriber reads no payload and uses the same
        // method name as Activity_Register_Join.
        if (Activity_Register.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("finish_register")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            Activity_Register onSubscribe = (Activity_Register) bindObject;

                            onSubscribe.onReceive_finish();
                        }
                    })
            );
        }

        // Activity_Personal_Address listens only to "change_info", twice: ChangeInfoBean here and
        // Exception further down, both through onReceive.
        if (Activity_Personal_Address.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("change_info")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            Activity_Personal_Address onSubscribe = (Activity_Personal_Address) bindObject;

                            if (o instanceof ChangeInfoBean) {

                                onSubscribe.onReceive((ChangeInfoBean) o);
                            }
                        }
                    })
            );
        }

        // This subscriber handles failure on "add_attendance"; onReceive2 is overloaded for
        // Exception and for AddAttendanceBean.
        if (Activity_My_Integral.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("add_attendance")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            Activity_My_Integral onSubscribe = (Activity_My_Integral) bindObject;

                            if (o instanceof Exception) {

                                onSubscribe.onReceive2((Exception) o);
                            }
                        }
                    })
            );
        }

        // On "change_phone" this screen expects a String and calls onChange_Refresh, while
        // Activity_Personal_Phone on the same tag expects ChangePhoneBean or Exception. A post
        // reaches this screen only when its payload is a String.
        if (Activity_Personal_Info.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("change_phone")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            Activity_Personal_Info onSubscribe = (Activity_Personal_Info) bindObject;

                            if (o instanceof String) {

                                onSubscribe.onChange_Refresh((String) o);
                            }
                        }
                    })
            );
        }

        // Any item on "bottom_trans" calls onReceive11() with no argument.
        if (MainActivity.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("bottom_trans")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            MainActivity onSubscribe = (MainActivity) bindObject;

                            onSubscribe.onReceive11();
                        }
                    })
            );
        }

        // An AppIndexActicleBean from "acticleView" reaches onRecive. Activity_ActicleView has no
        // other subscription in this method.
        if (Activity_ActicleView.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("acticleView")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            Activity_ActicleView onSubscribe = (Activity_ActicleView) bindObject;

                            if (o instanceof AppIndexActicleBean) {

                                onSubscribe.onRecive((AppIndexActicleBean) o);
                            }
                        }
                    })
            );
        }

        // A ConfirmOrderBean on "confirm_order" goes to onReceive. Activity_ConfirmOrderDrugs
        // reads the same tag but filters for ConfirmOrderDrugsBean.
        if (Activity_ConfirmOrder.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("confirm_order")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            Activity_ConfirmOrder onSubscribe = (Activity_ConfirmOrder) bindObject;

                            if (o instanceof ConfirmOrderBean) {

                                onSubscribe.onReceive((ConfirmOrderBean) o);
                            }
                        }
                    })
            );
        }

        // MainActivity subscribes to "redPacket_getprize" twice: RedPacketGetPrizeBean here and
        // Exception in the next block, both into onReceive6.
        if (MainActivity.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("redPacket_getprize")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            MainActivity onSubscribe = (MainActivity) bindObject;

                            if (o instanceof RedPacketGetPrizeBean) {

                                onSubscribe.onReceive6((RedPacketGetPrizeBean) o);
                            }
                        }
                    })
            );
        }

        // An OrderDetailsBean from "order_details" reaches onReceive on three screens:
        // Activity_Order_Condition_Description, Activity_Order_Details and Activity_ConfirmOrder.
        if (Activity_Order_Details.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("order_details")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            Activity_Order_Details onSubscribe = (Activity_Order_Details) bindObject;

                            if (o instanceof OrderDetailsBean) {

                                onSubscribe.onReceive((OrderDetailsBean) o);
                            }
                        }
                    })
            );
        }

        // Every item on "health_info_commit_edit" reaches onReceive. The similar tag
        // "health_info_commit" carries a List to another onReceive overload on this screen.
        if (Activity_Healthy_Info_Commit.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("health_info_commit_edit")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            Activity_Healthy_Info_Commit onSubscribe = (Activity_Healthy_Info_Commit) bindObject;

                            if (o instanceof Object) {

                                onSubscribe.onReceive((Object) o);
                            }
                        }
                    })
            );
        }

        // Activity_Order_Detail listens to "doctor_details" twice: DoctorViewBean here and
        // Exception near the end, both through onReceive1.
        if (Activity_Order_Detail.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("doctor_details")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            Activity_Order_Detail onSubscribe = (Activity_Order_Detail) bindObject;

                            if (o instanceof DoctorViewBean) {

                                onSubscribe.onReceive1((DoctorViewBean) o);
                            }
                        }
                    })
            );
        }

        // This subscriber handles failure on "redPacket_getprize": the cast to Exception selects
        // the other onReceive6 overload.
        if (MainActivity.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("redPacket_getprize")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            MainActivity onSubscribe = (MainActivity) bindObject;

                            if (o instanceof Exception) {

                                onSubscribe.onReceive6((Exception) o);
                            }
                        }
                    })
            );
        }

        // This screen gets DateTimeSlot from two tags: "send_times_expert" into receive2 here, and
        // "send_timesolt_make_an_appointment" into receive1 further down. The expert screens also
        // read "send_times_expert", through recive.
        if (Activity_Doctor_Visit.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("send_times_expert")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            Activity_Doctor_Visit onSubscribe = (Activity_Doctor_Visit) bindObject;

                            if (o instanceof DateTimeSlot) {

                                onSubscribe.receive2((DateTimeSlot) o);
                            }
                        }
                    })
            );
        }

        // An OrderBean on "order_status" goes to onReceive, while a DoctorViewBean on
        // "doctor_view" goes to onReceive1 on the same fragment.
        if (Fragment_Order_SeeDoctor.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("order_status")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            Fragment_Order_SeeDoctor onSubscribe = (Fragment_Order_SeeDoctor) bindObject;

                            if (o instanceof OrderBean) {

                                onSubscribe.onReceive((OrderBean) o);
                            }
                        }
                    })
            );
        }

        // This subscriber handles failure on Activity_Personal_Info's "customer_info": an
        // Exception goes into onReceive1.
        if (Activity_Personal_Info.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("customer_info")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            Activity_Personal_Info onSubscribe = (Activity_Personal_Info) bindObject;

                            if (o instanceof Exception) {

                                onSubscribe.onReceive1((Exception) o);
                            }
                        }
                    })
            );
        }

        // A DateTimeSlot on "send_times_expert" reaches recive. Activity_Doctor_Visit and
        // Activity_Expert_Physiotherapy read the same tag, so one post reaches all three if they
        // are bound.
        if (Activity_Expert_Appointment.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("send_times_expert")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            Activity_Expert_Appointment onSubscribe = (Activity_Expert_Appointment) bindObject;

                            if (o instanceof DateTimeSlot) {

                                onSubscribe.recive((DateTimeSlot) o);
                            }
                        }
                    })
            );
        }

        // A whole CustomerrelationshipListBean from "add_customer" goes to onReceive2. The screens
        // that take its nested Data do so on other tags.
        if (Fragment_My.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("add_customer")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            Fragment_My onSubscribe = (Fragment_My) bindObject;

                            if (o instanceof CustomerrelationshipListBean) {

                                onSubscribe.onReceive2((CustomerrelationshipListBean) o);
                            }
                        }
                    })
            );
        }

        // A Healthy_GetDayBean on "HealthyGetDay" reaches receive1; Fragment_Healthy reads this
        // tag too.
        if (Activity_Healthy_TestResult.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("HealthyGetDay")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            Activity_Healthy_TestResult onSubscribe = (Activity_Healthy_TestResult) bindObject;

                            if (o instanceof Healthy_GetDayBean) {

                                onSubscribe.receive1((Healthy_GetDayBean) o);
                            }
                        }
                    })
            );
        }

        // A FeedBackBean from "feed_back" goes to the method named FeedBack, the only subscription
        // on Activity_FeedBack.
        if (Activity_FeedBack.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("feed_back")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            Activity_FeedBack onSubscribe = (Activity_FeedBack) bindObject;

                            if (o instanceof FeedBackBean) {

                                onSubscribe.FeedBack((FeedBackBean) o);
                            }
                        }
                    })
            );
        }

        // Activity_ConfirmOrderPhysiotherapy has nine subscriptions, on the same tags and methods
        // as Activity_ConfirmOrderDrugs except that "confirm_phy" replaces "confirm_order". This
        // keeps a post meant for one of these screens from reaching the other.
        if (Activity_ConfirmOrderPhysiotherapy.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("confirm_phy")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            Activity_ConfirmOrderPhysiotherapy onSubscribe = (Activity_ConfirmOrderPhysiotherapy) bindObject;

                            if (o instanceof ConfirmOrderDrugsBean) {

                                onSubscribe.onReceive((ConfirmOrderDrugsBean) o);
                            }
                        }
                    })
            );
        }

        // An InvoiceBean on "invoice_no" reaches onReceive2 on all three confirm screens. The
        // drugs and physiotherapy screens also read InvoiceBean from "invoice" into onReceive4, so
        // the same bean takes a different path depending on the tag it is posted to.
        if (Activity_ConfirmOrderDrugs.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("invoice_no")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            Activity_ConfirmOrderDrugs onSubscribe = (Activity_ConfirmOrderDrugs) bindObject;

                            if (o instanceof InvoiceBean) {

                                onSubscribe.onReceive2((InvoiceBean) o);
                            }
                        }
                    })
            );
        }

        // This subscriber handles failure on Fragment_My's "customer_bean_refresh";
        // Fragment_Healthy and Activity_Set do not take an Exception from this tag.
        if (Fragment_My.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("customer_bean_refresh")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            Fragment_My onSubscribe = (Fragment_My) bindObject;

                            if (o instanceof Exception) {

                                onSubscribe.onReceive((Exception) o);
                            }
                        }
                    })
            );
        }

        // A raw List from "health_info_commit" reaches onReceive. Element types are not checked,
        // and an empty list passes.
        if (Activity_Healthy_Info_Commit.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("health_info_commit")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            Activity_Healthy_Info_Commit onSubscribe = (Activity_Healthy_Info_Commit) bindObject;

                            if (o instanceof List) {

                                onSubscribe.onReceive((List) o);
                            }
                        }
                    })
            );
        }

        // This subscriber takes the InvoiceBean on "invoices" and passes it to onReceive,
        // alongside the earlier Exception subscriber.
        if (Activity_Invoice.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("invoices")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            Activity_Invoice onSubscribe = (Activity_Invoice) bindObject;

                            if (o instanceof InvoiceBean) {

                                onSubscribe.onReceive((InvoiceBean) o);
                            }
                        }
                    })
            );
        }

        // This subscription mirrors Activity_Expert_Appointment's "Send_ExpertCondtionDescBean"
        // subscriber, with the same nested bean type and method name.
        if (Activity_Expert_Physiotherapy.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("Send_ExpertCondtionDescBean")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            Activity_Expert_Physiotherapy onSubscribe = (Activity_Expert_Physiotherapy) bindObject;

                            if (o instanceof Activity_expert_Condition_Description.ExpertCondtionDescBean) {

                                onSubscribe.reciveExpertCondtionDescBean((Activity_expert_Condition_Description.ExpertCondtionDescBean) o);
                            }
                        }
                    })
            );
        }

        // An InvoiceDetailsBean on "invoice_details" reaches onReceive3, as on the drugs confirm
        // screen.
        if (Activity_ConfirmOrderPhysiotherapy.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("invoice_details")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            Activity_ConfirmOrderPhysiotherapy onSubscribe = (Activity_ConfirmOrderPhysiotherapy) bindObject;

                            if (o instanceof InvoiceDetailsBean) {

                                onSubscribe.onReceive3((InvoiceDetailsBean) o);
                            }
                        }
                    })
            );
        }

        // Activity_Doctor_List closes on the close tag; its other subscription reads a List from
        // "doctor_list".
        if (Activity_Doctor_List.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("CLOSE_APPOINTMENT_AND_GOTO_ORDERLIST")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            Activity_Doctor_List onSubscribe = (Activity_Doctor_List) bindObject;

                            onSubscribe.close();
                        }
                    })
            );
        }

        // Any item on this tag calls the no-argument onReceive() on Activity_AccountSettings,
        // which also has onReceive2 subscribers for "customer_info" and "real_name_info_set".
        if (Activity_AccountSettings.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("bind_weixin")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            Activity_AccountSettings onSubscribe = (Activity_AccountSettings) bindObject;

                            onSubscribe.onReceive();
                        }
                    })
            );
        }

        // A CustomerBean on "customer_bean_red" reaches onReceive10. No other MainActivity
        // subscription in this method takes CustomerBean.
        if (MainActivity.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("customer_bean_red")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            MainActivity onSubscribe = (MainActivity) bindObject;

                            if (o instanceof CustomerBean) {

                                onSubscribe.onReceive10((CustomerBean) o);
                            }
                        }
                    })
            );
        }

        // This is the second subscription to "refresh_expert"; like the first, it ignores the
        // payload.
        if (Activity_Expert_Physiotherapy.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("refresh_expert")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            Activity_Expert_Physiotherapy onSubscribe = (Activity_Expert_Physiotherapy) bindObject;

                            onSubscribe.onRefreshExpert();
                        }
                    })
            );
        }

        // A PrescriptioninfoBean on "prescriptioninfo" goes to a method named test. This is the
        // only subscription on Activity_Medicinal_Detail.
        if (Activity_Medicinal_Detail.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("prescriptioninfo")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            Activity_Medicinal_Detail onSubscribe = (Activity_Medicinal_Detail) bindObject;

                            if (o instanceof PrescriptioninfoBean) {

                                onSubscribe.test((PrescriptioninfoBean) o);
                            }
                        }
                    })
            );
        }

        // A String from "refresh_invoice_id" reaches onReceive1, while a String on
        // "refresh_invoice" reaches onReceive instead.
        if (Activity_ConfirmOrder.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("refresh_invoice_id")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            Activity_ConfirmOrder onSubscribe = (Activity_ConfirmOrder) bindObject;

                            if (o instanceof String) {

                                onSubscribe.onReceive1((String) o);
                            }
                        }
                    })
            );
        }

        // A MedicinalListBean from "refresh_drugs_order" reaches onReceive_re. This is
        // Fragment_Medicinal_List's only subscription.
        if (Fragment_Medicinal_List.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("refresh_drugs_order")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            Fragment_Medicinal_List onSubscribe = (Fragment_Medicinal_List) bindObject;

                            if (o instanceof MedicinalListBean) {

                                onSubscribe.onReceive_re((MedicinalListBean) o);
                            }
                        }
                    })
            );
        }

        // A DateTimeSlot on "send_timesolt_make_an_appointment" reaches receive here and receive1
        // on Activity_Doctor_Visit.
        if (Activity_Make_Appointment.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("send_timesolt_make_an_appointment")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            Activity_Make_Appointment onSubscribe = (Activity_Make_Appointment) bindObject;

                            if (o instanceof DateTimeSlot) {

                                onSubscribe.receive((DateTimeSlot) o);
                            }
                        }
                    })
            );
        }

        // Activity_Drugs_Details also reads a CouponBean from "coupon", so a coupon post reaches
        // it alongside the two pay screens.
        if (Activity_Drugs_Details.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("coupon")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            Activity_Drugs_Details onSubscribe = (Activity_Drugs_Details) bindObject;

                            if (o instanceof CouponBean) {

                                onSubscribe.onReceive_coupon((CouponBean) o);
                            }
                        }
                    })
            );
        }

        // SearchActivity takes raw Lists from two tags: "city_department" into onReceive here and
        // "UserCityList" into onReceive1 near the end.
        if (SearchActivity.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("city_department")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            SearchActivity onSubscribe = (SearchActivity) bindObject;

                            if (o instanceof List) {

                                onSubscribe.onReceive((List) o);
                            }
                        }
                    })
            );
        }

        // This subscriber handles failure on "check_attendance": an Exception goes into
        // onReceive1.
        if (Activity_My_Integral.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("check_attendance")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            Activity_My_Integral onSubscribe = (Activity_My_Integral) bindObject;

                            if (o instanceof Exception) {

                                onSubscribe.onReceive1((Exception) o);
                            }
                        }
                    })
            );
        }

        // Activity_Drug_Details reads a WuliuBean from "wuliu" here and a DrugDetailsBean from
        // "drugs_details" further down.
        if (Activity_Drug_Details.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("wuliu")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            Activity_Drug_Details onSubscribe = (Activity_Drug_Details) bindObject;

                            if (o instanceof WuliuBean) {

                                onSubscribe.onReceive((WuliuBean) o);
                            }
                        }
                    })
            );
        }

        // Every item on "real_name_share" reaches onReceive2, with no filtering by type.
        if (Activity_My_Share.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("real_name_share")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            Activity_My_Share onSubscribe = (Activity_My_Share) bindObject;

                            if (o instanceof Object) {

                                onSubscribe.onReceive2((Object) o);
                            }
                        }
                    })
            );
        }

        // Any item on "refresh_my" calls onReceive_re() with no argument.
        if (Fragment_My.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("refresh_my")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            Fragment_My onSubscribe = (Fragment_My) bindObject;

                            onSubscribe.onReceive_re();
                        }
                    })
            );
        }

        // A DoctorViewBean from "doctor_details" reaches onReceive1; this screen's other tag is
        // "order_details".
        if (Activity_Order_Details.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("doctor_details")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            Activity_Order_Details onSubscribe = (Activity_Order_Details) bindObject;

                            if (o instanceof DoctorViewBean) {

                                onSubscribe.onReceive1((DoctorViewBean) o);
                            }
                        }
                    })
            );
        }

        // Activity_Doctor_Visit also takes a DoctorViewBean from "doctor_details". With its two
        // DateTimeSlot tags and the close tag, it holds four subscriptions.
        if (Activity_Doctor_Visit.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("doctor_details")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            Activity_Doctor_Visit onSubscribe = (Activity_Doctor_Visit) bindObject;

                            if (o instanceof DoctorViewBean) {

                                onSubscribe.onReceive1((DoctorViewBean) o);
                            }
                        }
                    })
            );
        }

        // This subscriber handles failure on Activity_Personal_Address's "change_info"; the cast
        // picks the Exception overload of onReceive.
        if (Activity_Personal_Address.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("change_info")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            Activity_Personal_Address onSubscribe = (Activity_Personal_Address) bindObject;

                            if (o instanceof Exception) {

                                onSubscribe.onReceive((Exception) o);
                            }
                        }
                    })
            );
        }

        // This subscriber handles failure on "QrcodeCore"; the bean subscriber comes earlier in
        // the method and uses the same name, onReceive1.
        if (Activity_My_Share.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("QrcodeCore")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            Activity_My_Share onSubscribe = (Activity_My_Share) bindObject;

                            if (o instanceof Exception) {

                                onSubscribe.onReceive1((Exception) o);
                            }
                        }
                    })
            );
        }

        // A DoctorEvaluateBean on "doctor_comment" reaches onReceive. Activity_Doctor_Evaluate has
        // no other subscription here.
        if (Activity_Doctor_Evaluate.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("doctor_comment")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            Activity_Doctor_Evaluate onSubscribe = (Activity_Doctor_Evaluate) bindObject;

                            if (o instanceof DoctorEvaluateBean) {

                                onSubscribe.onReceive((DoctorEvaluateBean) o);
                            }
                        }
                    })
            );
        }

        // Any item on "refresh_collect_info_drug" calls refresh_collect_info_drug() here and on
        // Activity_ConfirmOrderDrugs.
        if (Activity_ConfirmOrderPhysiotherapy.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("refresh_collect_info_drug")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            Activity_ConfirmOrderPhysiotherapy onSubscribe = (Activity_ConfirmOrderPhysiotherapy) bindObject;

                            onSubscribe.refresh_collect_info_drug();
                        }
                    })
            );
        }

        // A HealthyCaseBean from "refresh_case_list_data" goes to onReceive; this screen's other
        // two refresh tags carry a String or nothing.
        if (Activity_Healthy_Case.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("refresh_case_list_data")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            Activity_Healthy_Case onSubscribe = (Activity_Healthy_Case) bindObject;

                            if (o instanceof HealthyCaseBean) {

                                onSubscribe.onReceive((HealthyCaseBean) o);
                            }
                        }
                    })
            );
        }

        // An InvoiceBean on "invoice" goes to onReceive4, not to the onReceive2 that the same bean
        // reaches from "invoice_no".
        if (Activity_ConfirmOrderPhysiotherapy.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("invoice")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            Activity_ConfirmOrderPhysiotherapy onSubscribe = (Activity_ConfirmOrderPhysiotherapy) bindObject;

                            if (o instanceof InvoiceBean) {

                                onSubscribe.onReceive4((InvoiceBean) o);
                            }
                        }
                    })
            );
        }

        // This subscriber handles failure on "up_image_head" and calls the Exception overload of
        // onReceive.
        if (Activity_Personal_Info.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("up_image_head")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            Activity_Personal_Info onSubscribe = (Activity_Personal_Info) bindObject;

                            if (o instanceof Exception) {

                                onSubscribe.onReceive((Exception) o);
                            }
                        }
                    })
            );
        }

        // Activity_Personal_Phone takes a CheckExistPhoneBean from "check_exist_phone". With the
        // two "change_phone" subscribers it holds three subscriptions, all calling onReceive with
        // different argument types.
        if (Activity_Personal_Phone.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("check_exist_phone")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            Activity_Personal_Phone onSubscribe = (Activity_Personal_Phone) bindObject;

                            if (o instanceof CheckExistPhoneBean) {

                                onSubscribe.onReceive((CheckExistPhoneBean) o);
                            }
                        }
                    })
            );
        }

        // This is the drugs confirm screen's "refresh_collect_info_drug" subscriber, which reads
        // no payload.
        if (Activity_ConfirmOrderDrugs.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("refresh_collect_info_drug")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            Activity_ConfirmOrderDrugs onSubscribe = (Activity_ConfirmOrderDrugs) bindObject;

                            onSubscribe.refresh_collect_info_drug();
                        }
                    })
            );
        }

        // This subscriber handles failure on "change_info_name"; the cast selects the Exception
        // overload of onReceive.
        if (Activity_Personal_Name.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("change_info_name")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            Activity_Personal_Name onSubscribe = (Activity_Personal_Name) bindObject;

                            if (o instanceof Exception) {

                                onSubscribe.onReceive((Exception) o);
                            }
                        }
                    })
            );
        }

        // A raw List from "HealthyQuestions" reaches receive. Activity_Healthy_TestQuestion also
        // listens to "HealthyAnswerCommit" twice further down.
        if (Activity_Healthy_TestQuestion.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("HealthyQuestions")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            Activity_Healthy_TestQuestion onSubscribe = (Activity_Healthy_TestQuestion) bindObject;

                            if (o instanceof List) {

                                onSubscribe.receive((List) o);
                            }
                        }
                    })
            );
        }

        // This subscriber takes the RedPacketPayMentBean on "redPacket_payment" and passes it to
        // onReceive9, next to the Exception subscriber.
        if (MainActivity.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("redPacket_payment")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            MainActivity onSubscribe = (MainActivity) bindObject;

                            if (o instanceof RedPacketPayMentBean) {

                                onSubscribe.onReceive9((RedPacketPayMentBean) o);
                            }
                        }
                    })
            );
        }

        // A ChangeInfoBean from "change_patient_address" goes to Change_Patient_Address.
        // Activity_Add_Address also has a no-payload subscriber on "refresh_add_address".
        if (Activity_Add_Address.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("change_patient_address")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            Activity_Add_Address onSubscribe = (Activity_Add_Address) bindObject;

                            if (o instanceof ChangeInfoBean) {

                                onSubscribe.Change_Patient_Address((ChangeInfoBean) o);
                            }
                        }
                    })
            );
        }

        // A CustoemrcaseBean from "custoemrcase" reaches onReceive on Fragment_Healthy, next to
        // the CustomerBean overload fed by "customer_bean_refresh".
        if (Fragment_Healthy.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("custoemrcase")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            Fragment_Healthy onSubscribe = (Fragment_Healthy) bindObject;

                            if (o instanceof CustoemrcaseBean) {

                                onSubscribe.onReceive((CustoemrcaseBean) o);
                            }
                        }
                    })
            );
        }

        // A String from "refresh_invoice_id" goes into onReceive1, as on the other two confirm
        // screens.
        if (Activity_ConfirmOrderDrugs.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("refresh_invoice_id")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            Activity_ConfirmOrderDrugs onSubscribe = (Activity_ConfirmOrderDrugs) bindObject;

                            if (o instanceof String) {

                                onSubscribe.onReceive1((String) o);
                            }
                        }
                    })
            );
        }

        // A RegisterUserBean from "refresh_user" reaches onReceive3 on three screens: this one,
        // Activity_Make_Appointment and Activity_Expert_Appointment.
        if (Activity_Expert_Physiotherapy.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("refresh_user")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            Activity_Expert_Physiotherapy onSubscribe = (Activity_Expert_Physiotherapy) bindObject;

                            if (o instanceof RegisterUserBean) {

                                onSubscribe.onReceive3((RegisterUserBean) o);
                            }
                        }
                    })
            );
        }

        // Any item on "refresh_healthy_list" calls onRefreshCaseList() with no argument.
        // Activity_Healthy_Case has a method with the same name that takes a String from another
        // tag.
        if (Activity_Healthy_Info.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("refresh_healthy_list")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            Activity_Healthy_Info onSubscribe = (Activity_Healthy_Info) bindObject;

                            onSubscribe.onRefreshCaseList();
                        }
                    })
            );
        }

        // Any item on "refresh_case_lists" calls the no-argument onReceive(), an overload separate
        // from the HealthyCaseBean one.
        if (Activity_Healthy_Case.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("refresh_case_lists")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            Activity_Healthy_Case onSubscribe = (Activity_Healthy_Case) bindObject;

                            onSubscribe.onReceive();
                        }
                    })
            );
        }

        // This subscriber takes the QrcodeBean on "QrcodeShare" and passes it to onReceive.
        if (Activity_My_Share.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("QrcodeShare")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            Activity_My_Share onSubscribe = (Activity_My_Share) bindObject;

                            if (o instanceof QrcodeBean) {

                                onSubscribe.onReceive((QrcodeBean) o);
                            }
                        }
                    })
            );
        }

        // Activity_Set also takes a CustomerBean from "customer_bean_refresh" into onReceive, so
        // it refreshes whenever Fragment_My and Fragment_Healthy do.
        if (Activity_Set.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("customer_bean_refresh")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            Activity_Set onSubscribe = (Activity_Set) bindObject;

                            if (o instanceof CustomerBean) {

                                onSubscribe.onReceive((CustomerBean) o);
                            }
                        }
                    })
            );
        }

        // An InvoiceBean from "invoice_no" goes into onReceive2.
        if (Activity_ConfirmOrderPhysiotherapy.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("invoice_no")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            Activity_ConfirmOrderPhysiotherapy onSubscribe = (Activity_ConfirmOrderPhysiotherapy) bindObject;

                            if (o instanceof InvoiceBean) {

                                onSubscribe.onReceive2((InvoiceBean) o);
                            }
                        }
                    })
            );
        }

        // Any item on "refresh_add_address" calls Refresh_Add_Address().
        if (Activity_Add_Address.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("refresh_add_address")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            Activity_Add_Address onSubscribe = (Activity_Add_Address) bindObject;

                            onSubscribe.Refresh_Add_Address();
                        }
                    })
            );
        }

        // A CustomerMessageBean from "customer_message" reaches onReceive. This is the only
        // subscription for both this screen and this tag.
        if (Activity_Message_System.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("customer_message")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            Activity_Message_System onSubscribe = (Activity_Message_System) bindObject;

                            if (o instanceof CustomerMessageBean) {

                                onSubscribe.onReceive((CustomerMessageBean) o);
                            }
                        }
                    })
            );
        }

        // This is the third "coupon_list" subscriber: a UseListCouponBean goes into onReceive1.
        if (Activity_ConfirmOrderPhysiotherapy.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("coupon_list")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            Activity_ConfirmOrderPhysiotherapy onSubscribe = (Activity_ConfirmOrderPhysiotherapy) bindObject;

                            if (o instanceof UseListCouponBean) {

                                onSubscribe.onReceive1((UseListCouponBean) o);
                            }
                        }
                    })
            );
        }

        // Fragment_My_Order holds two subscriptions: "doctor_details" and this one.
        if (Fragment_My_Order.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("set_index_by_order")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            Fragment_My_Order onSubscribe = (Fragment_My_Order) bindObject;

                            // Only boxed Integer items pass. Posting the int value 2 autoboxes to
                            // Integer and calls SetIndexByOrder, while 2L (a Long) or "2" (a
                            // String) is ignored.
                            if (o instanceof Integer) {

                                onSubscribe.SetIndexByOrder((Integer) o);
                            }
                        }
                    })
            );
        }

        // Activity_ConfirmOrder closes on the close tag; neither of the other two confirm screens
        // subscribes to it.
        if (Activity_ConfirmOrder.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("CLOSE_APPOINTMENT_AND_GOTO_ORDERLIST")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            Activity_ConfirmOrder onSubscribe = (Activity_ConfirmOrder) bindObject;

                            onSubscribe.close();
                        }
                    })
            );
        }

        // This subscriber takes the ChangePhoneBean on "change_phone" for Activity_Personal_Phone;
        // its Exception counterpart comes earlier in the method.
        if (Activity_Personal_Phone.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("change_phone")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            Activity_Personal_Phone onSubscribe = (Activity_Personal_Phone) bindObject;

                            if (o instanceof ChangePhoneBean) {

                                onSubscribe.onReceive((ChangePhoneBean) o);
                            }
                        }
                    })
            );
        }

        // Activity_Search_Order has only this subscription: a DoctorViewBean from "doctor_details"
        // goes into onReceive1.
        if (Activity_Search_Order.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("doctor_details")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            Activity_Search_Order onSubscribe = (Activity_Search_Order) bindObject;

                            if (o instanceof DoctorViewBean) {

                                onSubscribe.onReceive1((DoctorViewBean) o);
                            }
                        }
                    })
            );
        }

        // This subscriber handles failure on Activity_Order_Detail's "doctor_details". It is the
        // only Exception subscriber on this tag, so a failure posted there reaches just this
        // screen.
        if (Activity_Order_Detail.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("doctor_details")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            Activity_Order_Detail onSubscribe = (Activity_Order_Detail) bindObject;

                            if (o instanceof Exception) {

                                onSubscribe.onReceive1((Exception) o);
                            }
                        }
                    })
            );
        }

        // An UpgradeBean on "Upgrade_About_Us" reaches Activity_Set as well as Activity_AboutUs.
        if (Activity_Set.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("Upgrade_About_Us")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            Activity_Set onSubscribe = (Activity_Set) bindObject;

                            if (o instanceof UpgradeBean) {

                                onSubscribe.onReceive((UpgradeBean) o);
                            }
                        }
                    })
            );
        }

        // This subscriber takes the ChangeInfoBean on Activity_Personal_Info's "change_info" and
        // passes it to onReceive2.
        if (Activity_Personal_Info.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("change_info")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            Activity_Personal_Info onSubscribe = (Activity_Personal_Info) bindObject;

                            if (o instanceof ChangeInfoBean) {

                                onSubscribe.onReceive2((ChangeInfoBean) o);
                            }
                        }
                    })
            );
        }

        // This subscriber takes a List on Fragment_HomePage's "app_index_acticle". An empty list
        // passes the test, and elements are not checked.
        if (Fragment_HomePage.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("app_index_acticle")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            Fragment_HomePage onSubscribe = (Fragment_HomePage) bindObject;

                            if (o instanceof List) {

                                onSubscribe.onRecive((List) o);
                            }
                        }
                    })
            );
        }

        // A String from "refresh_invoice_id" goes into onReceive1 on the physiotherapy confirm
        // screen.
        if (Activity_ConfirmOrderPhysiotherapy.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("refresh_invoice_id")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            Activity_ConfirmOrderPhysiotherapy onSubscribe = (Activity_ConfirmOrderPhysiotherapy) bindObject;

                            if (o instanceof String) {

                                onSubscribe.onReceive1((String) o);
                            }
                        }
                    })
            );
        }

        // A SystemText goes to onReceive_sys on Activity_Expert_Appointment.
        if (Activity_Expert_Appointment.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("systemText")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            Activity_Expert_Appointment onSubscribe = (Activity_Expert_Appointment) bindObject;

                            if (o instanceof SystemText) {

                                onSubscribe.onReceive_sys((SystemText) o);
                            }
                        }
                    })
            );
        }

        // A RegisterUserBean from "refresh_user" goes into onReceive3.
        if (Activity_Make_Appointment.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("refresh_user")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            Activity_Make_Appointment onSubscribe = (Activity_Make_Appointment) bindObject;

                            if (o instanceof RegisterUserBean) {

                                onSubscribe.onReceive3((RegisterUserBean) o);
                            }
                        }
                    })
            );
        }

        // Any item on "SendToMainIndexmy" calls onReceive4(); the letter case must match the
        // posted tag exactly.
        if (MainActivity.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("SendToMainIndexmy")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            MainActivity onSubscribe = (MainActivity) bindObject;

                            onSubscribe.onReceive4();
                        }
                    })
            );
        }

        // An InvoiceDetailsBean from "invoice_details" goes into Receive on Activity_Invoice.
        if (Activity_Invoice.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("invoice_details")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            Activity_Invoice onSubscribe = (Activity_Invoice) bindObject;

                            if (o instanceof InvoiceDetailsBean) {

                                onSubscribe.Receive((InvoiceDetailsBean) o);
                            }
                        }
                    })
            );
        }

        // This subscriber takes the HealthyQuestionCommitBean on "HealthyAnswerCommit" and passes
        // it to receive1; the Exception subscriber follows later.
        if (Activity_Healthy_TestQuestion.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("HealthyAnswerCommit")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            Activity_Healthy_TestQuestion onSubscribe = (Activity_Healthy_TestQuestion) bindObject;

                            if (o instanceof HealthyQuestionCommitBean) {

                                onSubscribe.receive1((HealthyQuestionCommitBean) o);
                            }
                        }
                    })
            );
        }

        // A Data on "Send_CustomerrelationshipBean_Appointment" reaches onReceive. The expert
        // screens take the same type from the Expert tag instead.
        if (Activity_Condition_Description.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("Send_CustomerrelationshipBean_Appointment")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            Activity_Condition_Description onSubscribe = (Activity_Condition_Description) bindObject;

                            if (o instanceof CustomerrelationshipListBean.Data) {

                                onSubscribe.onReceive((CustomerrelationshipListBean.Data) o);
                            }
                        }
                    })
            );
        }

        // Any item on "refresh_healthy" calls onRefreshHealthy(). This is the last of
        // Fragment_Healthy's six subscriptions.
        if (Fragment_Healthy.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("refresh_healthy")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            Fragment_Healthy onSubscribe = (Fragment_Healthy) bindObject;

                            onSubscribe.onRefreshHealthy();
                        }
                    })
            );
        }

        // A DateTimeSlot on "send_times_expert" goes into recive on the physiotherapy screen.
        if (Activity_Expert_Physiotherapy.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("send_times_expert")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            Activity_Expert_Physiotherapy onSubscribe = (Activity_Expert_Physiotherapy) bindObject;

                            if (o instanceof DateTimeSlot) {

                                onSubscribe.recive((DateTimeSlot) o);
                            }
                        }
                    })
            );
        }

        // A Data on "Send_CustomerrelationshipBean_Expert" goes into recive, the same method name
        // used for DateTimeSlot just above; the cast type picks the overload.
        if (Activity_Expert_Physiotherapy.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("Send_CustomerrelationshipBean_Expert")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            Activity_Expert_Physiotherapy onSubscribe = (Activity_Expert_Physiotherapy) bindObject;

                            if (o instanceof CustomerrelationshipListBean.Data) {

                                onSubscribe.recive((CustomerrelationshipListBean.Data) o);
                            }
                        }
                    })
            );
        }

        // An OrderBean from "order_all" reaches onReceive on Fragment_Order_New.
        if (Fragment_Order_New.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("order_all")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            Fragment_Order_New onSubscribe = (Fragment_Order_New) bindObject;

                            if (o instanceof OrderBean) {

                                onSubscribe.onReceive((OrderBean) o);
                            }
                        }
                    })
            );
        }

        // Activity_Expert_Appointment closes on the close tag; this is the last of its nine
        // subscriptions.
        if (Activity_Expert_Appointment.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("CLOSE_APPOINTMENT_AND_GOTO_ORDERLIST")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            Activity_Expert_Appointment onSubscribe = (Activity_Expert_Appointment) bindObject;

                            onSubscribe.close();
                        }
                    })
            );
        }

        // An InvoiceBean on "invoice" goes into onReceive4.
        if (Activity_ConfirmOrderDrugs.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("invoice")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            Activity_ConfirmOrderDrugs onSubscribe = (Activity_ConfirmOrderDrugs) bindObject;

                            if (o instanceof InvoiceBean) {

                                onSubscribe.onReceive4((InvoiceBean) o);
                            }
                        }
                    })
            );
        }

        // An InvoiceBean on "invoice_no" goes into onReceive2. Activity_ConfirmOrder has no
        // "invoice" subscriber, so an InvoiceBean posted on that tag does not reach it.
        if (Activity_ConfirmOrder.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("invoice_no")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            Activity_ConfirmOrder onSubscribe = (Activity_ConfirmOrder) bindObject;

                            if (o instanceof InvoiceBean) {

                                onSubscribe.onReceive2((InvoiceBean) o);
                            }
                        }
                    })
            );
        }

        // A TimeslotByCustomerBean from "timeslotbycustomer" reaches recive.
        if (Activity_TimeOfAppointment.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("timeslotbycustomer")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            Activity_TimeOfAppointment onSubscribe = (Activity_TimeOfAppointment) bindObject;

                            if (o instanceof TimeslotByCustomerBean) {

                                onSubscribe.recive((TimeslotByCustomerBean) o);
                            }
                        }
                    })
            );
        }

        // This subscriber handles failure on "HealthyAnswerCommit"; receive1 is overloaded for
        // both Exception and HealthyQuestionCommitBean.
        if (Activity_Healthy_TestQuestion.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("HealthyAnswerCommit")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            Activity_Healthy_TestQuestion onSubscribe = (Activity_Healthy_TestQuestion) bindObject;

                            if (o instanceof Exception) {

                                onSubscribe.receive1((Exception) o);
                            }
                        }
                    })
            );
        }

        // Activity_Doctor_Visit closes on the close tag.
        if (Activity_Doctor_Visit.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("CLOSE_APPOINTMENT_AND_GOTO_ORDERLIST")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            Activity_Doctor_Visit onSubscribe = (Activity_Doctor_Visit) bindObject;

                            onSubscribe.close();
                        }
                    })
            );
        }

        // An OrderDetailsBean from "order_details" goes into onReceive; onReceive on this screen
        // also takes a ConfirmOrderBean and a String from other tags.
        if (Activity_ConfirmOrder.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("order_details")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            Activity_ConfirmOrder onSubscribe = (Activity_ConfirmOrder) bindObject;

                            if (o instanceof OrderDetailsBean) {

                                onSubscribe.onReceive((OrderDetailsBean) o);
                            }
                        }
                    })
            );
        }

        // A DrugDetailsBean on "drugs_details" goes into Receive.
        if (Activity_Drug_Details.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("drugs_details")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            Activity_Drug_Details onSubscribe = (Activity_Drug_Details) bindObject;

                            if (o instanceof DrugDetailsBean) {

                                onSubscribe.Receive((DrugDetailsBean) o);
                            }
                        }
                    })
            );
        }

        // This is the last of the thirteen close-tag subscriptions in this method.
        if (Activity_Expert_Physiotherapy.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("CLOSE_APPOINTMENT_AND_GOTO_ORDERLIST")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            Activity_Expert_Physiotherapy onSubscribe = (Activity_Expert_Physiotherapy) bindObject;

                            onSubscribe.close();
                        }
                    })
            );
        }

        // A ShippingAddressListBean.Data from "refresh_collect_info" goes into
        // refresh_collect_info.
        if (Activity_ConfirmOrderDrugs.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("refresh_collect_info")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            Activity_ConfirmOrderDrugs onSubscribe = (Activity_ConfirmOrderDrugs) bindObject;

                            if (o instanceof ShippingAddressListBean.Data) {

                                onSubscribe.refresh_collect_info((ShippingAddressListBean.Data) o);
                            }
                        }
                    })
            );
        }

        // A String from "refresh_invoice" goes into onReceive, the overload next to the
        // ConfirmOrderDrugsBean one.
        if (Activity_ConfirmOrderDrugs.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("refresh_invoice")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            Activity_ConfirmOrderDrugs onSubscribe = (Activity_ConfirmOrderDrugs) bindObject;

                            if (o instanceof String) {

                                onSubscribe.onReceive((String) o);
                            }
                        }
                    })
            );
        }

        // A raw List from "UserCityList" goes into onReceive1, with no element check.
        if (SearchActivity.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("UserCityList")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            SearchActivity onSubscribe = (SearchActivity) bindObject;

                            if (o instanceof List) {

                                onSubscribe.onReceive1((List) o);
                            }
                        }
                    })
            );
        }

        // A DateTimeSlot on "send_timesolt_make_an_appointment" goes into receive1.
        if (Activity_Doctor_Visit.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("send_timesolt_make_an_appointment")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            Activity_Doctor_Visit onSubscribe = (Activity_Doctor_Visit) bindObject;

                            if (o instanceof DateTimeSlot) {

                                onSubscribe.receive1((DateTimeSlot) o);
                            }
                        }
                    })
            );
        }

        // A SystemText goes into onReceive_sys on Activity_My_Share.
        if (Activity_My_Share.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("systemText")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            Activity_My_Share onSubscribe = (Activity_My_Share) bindObject;

                            if (o instanceof SystemText) {

                                onSubscribe.onReceive_sys((SystemText) o);
                            }
                        }
                    })
            );
        }

        // A String from "up_city" goes into onReceive; this screen's "finish_city" subscriber
        // takes no argument.
        if (Activity_Map_Address.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("up_city")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            Activity_Map_Address onSubscribe = (Activity_Map_Address) bindObject;

                            if (o instanceof String) {

                                onSubscribe.onReceive((String) o);
                            }
                        }
                    })
            );
        }

        // An OrderViewBean from "order_view" goes into onReceive on Activity_Order_Pay.
        if (Activity_Order_Pay.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("order_view")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            Activity_Order_Pay onSubscribe = (Activity_Order_Pay) bindObject;

                            if (o instanceof OrderViewBean) {

                                onSubscribe.onReceive((OrderViewBean) o);
                            }
                        }
                    })
            );
        }

        // A RegisterUserBean from "refresh_user" goes into onReceive3.
        if (Activity_Expert_Appointment.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("refresh_user")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            Activity_Expert_Appointment onSubscribe = (Activity_Expert_Appointment) bindObject;

                            if (o instanceof RegisterUserBean) {

                                onSubscribe.onReceive3((RegisterUserBean) o);
                            }
                        }
                    })
            );
        }

        // A PrescriptionvisitDetailsBean from "PrescriptionvisitDetails" goes into onReceive.
        if (Activity_Drugs_Problem_Details.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("PrescriptionvisitDetails")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            Activity_Drugs_Problem_Details onSubscribe = (Activity_Drugs_Problem_Details) bindObject;

                            if (o instanceof PrescriptionvisitDetailsBean) {

                                onSubscribe.onReceive((PrescriptionvisitDetailsBean) o);
                            }
                        }
                    })
            );
        }

        // Any item on "SendToMainIndexHealthy" calls onReceive5(). This is the last of
        // MainActivity's fourteen subscriptions.
        if (MainActivity.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("SendToMainIndexHealthy")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            MainActivity onSubscribe = (MainActivity) bindObject;

                            onSubscribe.onReceive5();
                        }
                    })
            );
        }

        // A String from "refresh_invoice" goes into onReceive.
        if (Activity_ConfirmOrder.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("refresh_invoice")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            Activity_ConfirmOrder onSubscribe = (Activity_ConfirmOrder) bindObject;

                            if (o instanceof String) {

                                onSubscribe.onReceive((String) o);
                            }
                        }
                    })
            );
        }

        // A SystemText goes into onReceive_sys on Fragment_HomePage, the last of the six
        // subscriptions to this tag.
        if (Fragment_HomePage.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("systemText")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            Fragment_HomePage onSubscribe = (Fragment_HomePage) bindObject;

                            if (o instanceof SystemText) {

                                onSubscribe.onReceive_sys((SystemText) o);
                            }
                        }
                    })
            );
        }

        // Activity_Login listens only to this login tag; any item calls onReceive().
        if (Activity_Login.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("login_weixin")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            Activity_Login onSubscribe = (Activity_Login) bindObject;

                            onSubscribe.onReceive();
                        }
                    })
            );
        }

        // A HealthyTestResultBean from "HealthyTestResult" goes into receive, next to the receive1
        // fed by "HealthyGetDay".
        if (Activity_Healthy_TestResult.class.isAssignableFrom(bindObject.getClass())) {

            apolloBinder.add(Apollo.toFlowable("HealthyTestResult")

                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))

                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))

                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(Object o) {

                            Activity_Healthy_TestResult onSubscribe = (Activity_Healthy_TestResult) bindObject;

                            if (o instanceof HealthyTestResultBean) {

                                onSubscribe.receive((HealthyTestResultBean) o);
                            }
                        }
                    })
            );
        }
        // The binder is returned even when no test matched, in which case it holds no
        // subscriptions. The add calls follow the order of the tests above, so an object with
        // several subscriptions has them added in the order they appear in this method.
        return apolloBinder;
    }
}
