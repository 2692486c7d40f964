/*
 * Each public method passes its own fixed event id to the private onEvent, which reports it
 * through MobclickAgent. Each id is a separate string literal, so renaming a method leaves the
 * reported id unchanged. Changing a literal starts a new counter under the new id instead.
 */
package umeng;

import com.cn.milezo.patient.base.BaseInitAppcation;
import com.umeng.analytics.MobclickAgent;

/**
 * The app's Umeng event counters: each method counts one event, named like the method.
 */
public class UMengEventTools {

    public static void registerFirst() {
        onEvent("registerFirst");
    }

    public static void registerSecond() {
        onEvent("registerSecond");
    }

    public static void registerThird() {
        onEvent("registerThird");
    }

    public static void registerSuccess() {
        onEvent("registerSuccess");
    }

    public static void loginSuccess() {
        onEvent("loginSuccess");
    }

    public static void loginSuccessWeChat() {
        onEvent("loginSuccessWeChat");
    }

    public static void seeDoctor() {
        onEvent("seeDoctor");
    }

    public static void seeDoctor2() {
        onEvent("seeDoctor2");
    }

    public static void order1Pay() {
        onEvent("order1Pay");
    }

    public static void order2Pay() {
        onEvent("order2Pay");
    }

    public static void order3Pay() {
        onEvent("order3Pay");
    }

    public static void order1PayS() {
        onEvent("order1PayS");
    }

    public static void order2PayS() {
        onEvent("order2PayS");
    }

    public static void order3PayS() {
        onEvent("order3PayS");
    }

    public static void order1Success() {
        onEvent("order1Success");
    }

    public static void order2Success() {
        onEvent("order2Success");
    }

    public static void confireCaseSuccess() {
        onEvent("confireCaseSuccess");
    }

    public static void confireCaseCancel() {
        onEvent("confireCaseCancel");
    }

    /**
     * The context is the object returned by BaseInitAppcation.getInitAppcation(), so callers need
     * no screen at hand. That call must already return the running application when any counter is
     * used.
     */
    private static void onEvent(String eventId) {
        MobclickAgent.onEvent(BaseInitAppcation.getInitAppcation(), eventId);
    }
}
