/*
 * Keeps one lazily built ApiService: the first service() call creates it via AsHttp and caches it,
 * and later calls return that cached instance.
 */
package com.cn.milezo.patient.value;

import org.jaltafen.utils.http.AsHttp;

public class Api {


    /**
     * 获取service
     */
    private static ApiService apiService;

    private static ApiService services;

    /**
     * 获取请求service
     */
    public static ApiService service() {
        return apiService != null ? apiService : (apiService = AsHttp.create().retrofit(ApiService.class));
    }


}
