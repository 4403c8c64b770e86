/*
 * Turns one prepared request into an HTTP POST and returns the raw text of the reply. The caller
 * picks one of two constructors: with a parameter map the request is sent as a URL-encoded form,
 * and with a body object it is serialized with Gson. sendRequest builds the bytes first, then
 * opens a connection to getServerUrl() plus the path, writes a body of fixed length and reads
 * either the normal stream or the error stream. Every failure ends in null, so callers can only
 * tell reply text from no reply.
 */
package com.fenraro.myseaapp.request;

import android.util.Log;

import com.fenraro.myseaapp.persistence.rest.interfaces.RestClassRequest;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * One blocking call to the MySea server, made from a request's background thread.
 * <p>
 * The request is a POST to the server's base URL plus the path extension. Parameters given as a
 * map travel as a form (application/x-www-form-urlencoded, UTF-8; null values are left out). A
 * request body (a RestClassRequest) travels as a JSON object whose keys are its field names. The
 * session token is always a parameter ("token"), never a header.
 * <p>
 * The base URL is a setting: the system property "mysea.server.url", by default this machine
 * (http://127.0.0.1:8080).
 */
public class RestClientRequest {

    public static final String SERVER_URL_PROPERTY = "mysea.server.url";
    public static final String DEFAULT_SERVER_URL = "http://127.0.0.1:8080";

    /**
     * In milliseconds: connecting may take up to 15 s, and once connected each read may wait up to
     * 60 s.
     */
    private static final int CONNECT_TIMEOUT = 15000;
    private static final int READ_TIMEOUT = 60000;

    /**
     * Dates in request bodies use the server's timestamp form, e.g. 2025-07-05T14:00:00.000+0200.
     */
    private static final Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ").create();

    private final String pathExt;
    /**
     * The constructor sets only one of params and body; sendRequest uses body whenever it is
     * non-null.
     */
    private Map<String, String> params;
    private RestClassRequest body;

    public RestClientRequest(String pathExt, Map<String, String> params) {
        this.pathExt = pathExt;
        this.params = params;
    }

    public RestClientRequest(String pathExt, RestClassRequest body) {
        this.pathExt = pathExt;
        this.body = body;
    }

    public static String getServerUrl() {
        // Read on every call, so a change to the property takes effect with the next request.
        String url = System.getProperty(SERVER_URL_PROPERTY);
        if (url == null || url.trim().isEmpty()) {
            url = DEFAULT_SERVER_URL;
        }
        url = url.trim();
        // A trailing "/" is removed, and only one, so a path extension starting with "/" joins
        // without a double slash.
        return url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
    }

    /**
     * Sends the request and waits for the answer. Returns the response body (errors also come as
     * a body, in the status/result envelope), or null when the server cannot be reached or gives
     * no body. Never throws.
     */
    public String sendRequest() {
        HttpURLConnection connection = null;
        try {
            byte[] content;
            String contentType;
            if (body != null) {
                // Serialized before any connection is opened, so a serialization failure never
                // reaches the network.
                content = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
                contentType = "application/json; charset=UTF-8";
            } else {
                // A null or empty map gives an empty form, sent as zero bytes.
                content = encodeForm(params).getBytes(StandardCharsets.UTF_8);
                contentType = "application/x-www-form-urlencoded; charset=UTF-8";
            }

            connection = (HttpURLConnection) new URL(getServerUrl() + pathExt).openConnection();
            connection.setConnectTimeout(CONNECT_TIMEOUT);
            connection.setReadTimeout(READ_TIMEOUT);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", contentType);
            connection.setRequestProperty("Accept", "application/json");
            // The length matches the byte array exactly, so the body is sent with a Content-Length
            // header instead of chunked; it must be set before getOutputStream.
            connection.setFixedLengthStreamingMode(content.length);
            OutputStream out = connection.getOutputStream();
            out.write(content);
            out.close();

            int code = connection.getResponseCode();
            // Codes of 400 and above are read from the error stream, because getInputStream would
            // throw for them and the body would be lost.
            InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
            if (in == null) {
                Log.d("PORUKA", "No answer body from " + pathExt + ", HTTP " + code);
                return null;
            }
            return readFully(in);
        } catch (Exception e) {
            Log.d("PORUKA", "Request to " + pathExt + " failed: " + e);
            return null;
        } finally {
            if (connection != null) {
                // Runs after every outcome, early returns and exceptions included, so each call
                // releases its connection.
                connection.disconnect();
            }
        }
    }

    private static String encodeForm(Map<String, String> params) throws Exception {
        StringBuilder form = new StringBuilder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // A pair with a null key or null value is skipped, so {token=abc, lang=null} sends
                // just token=abc.
                if (entry.getKey() == null || entry.getValue() == null) {
                    continue;
                }
                // An ampersand goes only between pairs, never at the start or the end.
                if (form.length() > 0) {
                    form.append('&');
                }
                // URLEncoder turns spaces into "+" and reserved characters into %XX, so the value
                // "a&b c" becomes a%26b+c.
                form.append(URLEncoder.encode(entry.getKey(), "UTF-8"))
                        .append('=')
                        .append(URLEncoder.encode(entry.getValue(), "UTF-8"));
            }
        }
        return form.toString();
    }

    private static String readFully(InputStream in) throws Exception {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            // All bytes are collected before decoding, so a multi-byte UTF-8 character split
            // across two reads stays whole.
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } finally {
            // Closed even when a read fails; the exception still reaches sendRequest, which turns
            // it into null.
            in.close();
        }
    }
}
