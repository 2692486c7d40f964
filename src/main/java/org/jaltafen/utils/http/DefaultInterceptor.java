/*
 * Default interceptor that returns JSON unchanged and maps known exception classes to an
 * HttpException with code 0 and a message from the MessageException table. getInstance creates the
 * single instance lazily, with no locking. A throwable whose exact class is not in the table gives
 * null.
 */
package org.jaltafen.utils.http;

import android.util.Log;

import com.google.gson.JsonSyntaxException;

import java.io.EOFException;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.BindException;
import java.net.ConnectException;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.SocketException;
import java.net.SocketTimeoutException;

import okhttp3.Response;

public class DefaultInterceptor implements AsHttpInterceptor {

    public static DefaultInterceptor instance;

    public static DefaultInterceptor getInstance() {
        if (instance == null) instance = new DefaultInterceptor();
        return instance;
    }

    private DefaultInterceptor() {

    }

    @Override
    public String interceptor(Response response, String json) throws Exception {
        return json;
    }

    @Override
    public HttpException interceptor(Throwable throwable) {
        Log.e("http", "-->interceptor" + throwable.toString());
        if (throwable != null) for (MessageException messageException : MessageException.values()) {
            // Class.equals is an exact match, so subclasses do not fall back to a listed parent. A
            // FileNotFoundException matches FileNotFound, not Io, even though it is an
            // IOException.
            if (messageException.cla.equals(throwable.getClass())) {
                return new HttpException(0, messageException.message);
            }
        }
        return null;
    }

    /**
     * Table of exception classes and user-facing messages, searched in declaration order; the
     * first exact class match wins.
     */
    public enum MessageException {
        EOF(EOFException.class, "连接丢失"),
        Connect(ConnectException.class, "无法连接"),
        Socket(SocketException.class, "连接已关闭"),
        socketTimeout(SocketTimeoutException.class, "连接服务器超时"),
        Bind(BindException.class, "端口被占用"),
        JSON(JsonSyntaxException.class, "数据解析异常"),


        NULL(NullPointerException.class, "应用错误"),
        Array(ArrayIndexOutOfBoundsException.class, "数组越界"),
        ClassCase(ClassCastException.class, "类型转换异常"),
        IllegalAccess(IllegalAccessException.class, ""),

        Io(IOException.class, "输入输出流异常"),

        FileNotFound(FileNotFoundException.class, "文件未找到"),
        Protocol(ProtocolException.class, "网络协议异常"),
        MalformedURL(MalformedURLException.class, "统一资源定位符（URL）的格式不正确的异常");

        Class cla;
        String message;

        MessageException(Class cla, String message) {
            this.cla = cla;
            this.message = message;
        }
    }
}
