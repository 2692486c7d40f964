/*
 * Exercises the app's HTTP layer in both of its calling styles against the backend that
 * TestSupport.backend() provides, and checks the DataShare preference store. The first test sends
 * Api.service() calls through AsHttp.transformer and collects whatever reaches an Apollo tag. The
 * second builds form requests with AsHttp.create().url().parms() and handles them with SuchObsever
 * callbacks. Answers arrive asynchronously, so every assertion on the shared list follows a
 * TestSupport.waitFor that polls until the list has grown.
 */
package org.jaltafen.utils;

import android.app.Application;

import com.cn.milezo.patient.TestSupport;
import com.cn.milezo.patient.bean.CheckExistPhoneBean;
import com.cn.milezo.patient.bean.OrderBean;
import com.cn.milezo.patient.value.Api;
import com.lorsalix.apollo.core.Apollo;

import org.jaltafen.utils.http.AsHttp;
import org.jaltafen.utils.http.HttpException;
import org.jaltafen.utils.http.SuchObsever;
import org.jaltafen.utils.share.DataShare;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The HTTP layer (both ways of calling) and the preference store, as the app's screens use them. */
@RunWith(RobolectricTestRunner.class)
public class FrameworkTest {

    @Test
    public void transformerDeliversTheParsedBeanAndTheServerMessageToTheTag() throws Exception {
        TestSupport.backend();
        final List<Object> got = new ArrayList<>();
        // The subscription is made before either call, so both the parsed bean from the first call
        // and the error from the second are collected from this one tag.
        Disposable d = Apollo.toFlowable("t_exist").subscribe(got::add);
        Api.service().checkPhone("13900000001").compose(AsHttp.transformer("t_exist"));
        TestSupport.waitFor(() -> !got.isEmpty());
        // exist is 0 as long as no customer has registered with this number.
        assertEquals(0, ((CheckExistPhoneBean) got.get(0)).exist);

        got.clear();
        // The account "nobody" does not exist, so the backend answers with code 400 and 请先登录. The
        // test expects that answer to reach the tag as an HttpException whose getMessage() and
        // toString() both carry the server's message.
        Api.service().OrderListAll(1, "nobody", 1).compose(AsHttp.<OrderBean>transformer("t_exist"));
        TestSupport.waitFor(() -> !got.isEmpty());
        assertTrue(got.get(0) instanceof HttpException);
        assertEquals("请先登录", ((HttpException) got.get(0)).getMessage());
        assertEquals("请先登录", got.get(0).toString());
        d.dispose();
    }

    @Test
    public void urlParmsSubscribePostsTheFormAndParsesTheAnswer() throws Exception {
        TestSupport.backend();
        final String mobile = "13900000002";
        final List<Object> got = new ArrayList<>();
        // smsSend accepts only 11-digit numbers that start with 1, and it answers with data null.
        // Even so, accept is expected to receive a String.
        AsHttp.create().url("https://api.patient-app.example/v1/queuesms/send")
                .parms("mobile", mobile)
                .subscribe(new SuchObsever<String>() {
                    @Override
                    public void accept(String s) {
                        got.add(s);
                    }

                    @Override
                    public void onError(Throwable e) {
                        got.add(e);
                    }
                });
        TestSupport.waitFor(() -> !got.isEmpty());
        // Passing the item as the assertion message shows the Throwable when onError ran instead
        // of accept.
        assertTrue(String.valueOf(got.get(0)), got.get(0) instanceof String);
        // The backend records the code it generated for this number, and BackendServer.smsCode
        // reads it back.
        assertNotNull(TestSupport.backend().smsCode(mobile));

        // This call gives only a path, with no host, and the test expects the answer to arrive as
        // a CheckExistPhoneBean.
        AsHttp.create().url("/v1/customer/checkexist").parms("mobile", mobile)
                .subscribe(new SuchObsever<CheckExistPhoneBean>() {
                    @Override
                    public void accept(CheckExistPhoneBean b) {
                        got.add(b);
                    }
                });
        TestSupport.waitFor(() -> got.size() == 2);
        // Sending a code does not register the number, so exist is still 0.
        assertEquals(0, ((CheckExistPhoneBean) got.get(1)).exist);
    }

    @Test
    public void dataShareKeepsStringsAndObjectsAcrossANewInstance() {
        Application app = RuntimeEnvironment.getApplication();
        CheckExistPhoneBean bean = new CheckExistPhoneBean();
        bean.exist = 1;
        // Both values are written before init(app) runs again, so reading them back afterwards
        // checks that they outlive the instance that wrote them.
        DataShare.put("k", "v");
        DataShare.saveSerializableObject(bean);
        DataShare.init(app);
        assertEquals("v", DataShare.get("k"));
        assertEquals(1, DataShare.getSerializableObject(CheckExistPhoneBean.class).exist);
        // A key that was never written reads as null.
        assertNull(DataShare.get("absent"));
        DataShare.clean(CheckExistPhoneBean.class);
        // clean removes the stored object of that class, so reading it afterwards gives null.
        assertNull(DataShare.getSerializableObject(CheckExistPhoneBean.class));
    }
}
