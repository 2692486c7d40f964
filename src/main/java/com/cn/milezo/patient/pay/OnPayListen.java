package com.cn.milezo.patient.pay;

/**
 * Outcome of a payment, called on the main thread: success is true only when the server reports
 * the order paid; payStatus is the status it reported (0 when it could not be asked).
 */
public interface OnPayListen {
    /**
     * Called exactly once per PayTask. Any failed request reports (false, 0).
     */
    void onCallBack(boolean success, int payStatus);
}
