/*
 * Chains two requests. build() creates the PayTask and starts it at once; start posts order/create
 * with the builder's fields, and on success checkStatus posts payment/checkstatus with the
 * returned payNumber. Both requests run off the main thread and deliver on it. Each failure path
 * and the status reply ends in a call to onCallBack. The builder is the only state the steps
 * share, and each build() call starts a separate payment.
 */
package com.cn.milezo.patient.pay;

import android.app.Activity;

import com.cn.milezo.patient.bean.CreateOrderBean;
import com.cn.milezo.patient.value.Api;

import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.jaltafen.utils.log.D;

/**
 * Pays an order: creates the payment with order/create, then asks payment/checkstatus whether it
 * is paid and reports that to the listener.
 * No payment SDK runs in this build (the Alipay SDK is not served and the WeChat app is not
 * installed), so nothing pays the order in between: it comes back paid only when the server
 * already has it paid. The server answers checkstatus with {"status":1} for a paid order.
 */
public class PayTask {

    /**
     * The task keeps the builder itself, and its fields are read when each request is made.
     */
    private PayTaskBuild build;

    private PayTask(PayTaskBuild build) {
        this.build = build;
    }

    private void start() {
        // The arguments must follow the createOrder declaration's order; since all of them are
        // Strings, swapping two would still compile.
        Api.service().createOrder(build.number, build.source, build.price, build.take_way,
                build.take_medicine_time, build.shipping_address_id, build.couponId, build.integral,
                build.invoiceId, build.payType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CreateOrderBean>() {
                    @Override
                    public void accept(CreateOrderBean bean) throws Exception {
                        checkStatus(bean.payNumber);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed create shows the error text and reports (false, 0), and the
                        // status request is never made.
                        D.show(throwable.getMessage());
                        build.payListen.onCallBack(false, 0);
                    }
                });
    }

    private void checkStatus(String payNumber) {
        Api.service().checkPayStatus(payNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // The reply is read as a generic map. A numeric status such as 1 or 1.0
                        // becomes 1 through intValue, while a string "1", a missing key or a reply
                        // that is not a map all give 0.
                        Object status = o instanceof Map ? ((Map) o).get("status") : null;
                        int payStatus = status instanceof Number ? ((Number) status).intValue() : 0;
                        // Only status 1 counts as success, and the raw value is passed through: a
                        // reply of 2 reports (false, 2), while a failed request reports (false,
                        // 0).
                        build.payListen.onCallBack(payStatus == 1, payStatus);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed status request reports (false, 0) without showing any message,
                        // unlike a failed create.
                        build.payListen.onCallBack(false, 0);
                    }
                });
    }

    /**
     * The values sent to order/create, named as its fields. payType: "0" nothing to pay,
     * "1" Alipay, "2" WeChat, "3" cash/POS.
     */
    public static class PayTaskBuild {
        /**
         * Setters store values without checks, and any field left unset is passed to createOrder
         * as null.
         */
        private Activity context;
        private String number;
        private String couponId;
        private String integral;
        private String payType;
        private String price;
        private String source;
        private String take_way;
        private String take_medicine_time;
        private String shipping_address_id;
        private String invoiceId;
        /**
         * Must be set before build(), because every outcome calls it.
         */
        private OnPayListen payListen;

        public PayTaskBuild setContext(Activity context) {
            this.context = context;
            return this;
        }

        public PayTaskBuild setNumber(String number) {
            this.number = number;
            return this;
        }

        public PayTaskBuild setCouponId(String couponId) {
            this.couponId = couponId;
            return this;
        }

        public PayTaskBuild setIntegral(String integral) {
            this.integral = integral;
            return this;
        }

        public PayTaskBuild setPayType(String payType) {
            this.payType = payType;
            return this;
        }

        public PayTaskBuild setPrice(String price) {
            this.price = price;
            return this;
        }

        public PayTaskBuild setSource(String source) {
            this.source = source;
            return this;
        }

        public PayTaskBuild setTake_way(String take_way) {
            this.take_way = take_way;
            return this;
        }

        public PayTaskBuild setTake_medicine_time(String take_medicine_time) {
            this.take_medicine_time = take_medicine_time;
            return this;
        }

        public PayTaskBuild setShipping_address_id(String shipping_address_id) {
            this.shipping_address_id = shipping_address_id;
            return this;
        }

        public PayTaskBuild setInvoiceId(String invoiceId) {
            this.invoiceId = invoiceId;
            return this;
        }

        public PayTaskBuild setPayListen(OnPayListen payListen) {
            this.payListen = payListen;
            return this;
        }

        /**
         * build() also starts the payment, so every field must be set first, and calling build
         * twice starts two payments.
         */
        public PayTask build() {
            PayTask task = new PayTask(this);
            task.start();
            return task;
        }
    }
}
