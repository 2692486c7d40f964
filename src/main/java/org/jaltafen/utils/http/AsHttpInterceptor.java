/*
 * Hooks that rewrite a response's JSON text or turn a failure into an HttpException.
 */
package org.jaltafen.utils.http;

import okhttp3.Response;

public interface AsHttpInterceptor {
    /**
     * 拦截一般的json
     */
    String interceptor(Response response, String json) throws Exception;

    /**
     * 拦截网络层数据
     */
    HttpException interceptor(Throwable throwable);


}
