package com.cn.milezo.patient;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Blocking GET and form POST that return the response body; run them off the main thread. Like
 * AsHttp, every url is sent to the server named by the system property milezo.server, keeping the
 * path and query.
 */
public class HttpRequest {

    public static String sendGet(String url) throws Exception {
        HttpURLConnection conn = open(url);
        return read(conn);
    }

    public static String sendPost(String url, String param) throws Exception {
        HttpURLConnection conn = open(url);
        // param is written as is, so it must already be URL-encoded key=value pairs.
        conn.setRequestMethod("POST");
        conn.setDoOutput(true);
        conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
        OutputStream out = conn.getOutputStream();
        out.write(param.getBytes("UTF-8"));
        out.close();
        return read(conn);
    }

    private static HttpURLConnection open(String url) throws Exception {
        URL u = new URL(url);
        String file = u.getFile();
        String server = System.getProperty("milezo.server", "https://api.patient-app.example/");
        // An absolute path replaces any path in the server value, so a server ending in /v1/ loses
        // /v1.
        URL target = new URL(new URL(server), file.startsWith("/") ? file : "/" + file);
        HttpURLConnection conn = (HttpURLConnection) target.openConnection();
        // After 15 seconds without a connection or data, a SocketTimeoutException is thrown.
        conn.setConnectTimeout(15000);
        conn.setReadTimeout(15000);
        return conn;
    }

    private static String read(HttpURLConnection conn) throws Exception {
        // A non-2xx status makes getInputStream throw IOException instead of returning the error
        // body.
        BufferedReader in = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));
        StringBuilder sb = new StringBuilder();
        String line;
        // readLine drops line breaks, so a multi-line body comes back on one line.
        while ((line = in.readLine()) != null) {
            sb.append(line);
        }
        in.close();
        conn.disconnect();
        return sb.toString();
    }
}
