/*
 * Part of the NoHttp stand-in (NoHttp is not served here): what string and download requests
 * share (url, method, parameters, headers, priority, cancel sign) and how they become an OkHttp
 * request and call.
 */
package com.yolanda.nohttp;

import com.yolanda.nohttp.error.NetworkError;
import com.yolanda.nohttp.error.TimeoutError;
import com.yolanda.nohttp.error.URLError;
import com.yolanda.nohttp.error.UnKnownHostError;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.HttpUrl;

public abstract class BasicRequest {

    private final String url;
    private final RequestMethod method;
    private final List<String[]> params = new ArrayList<>();
    private final okhttp3.Headers.Builder headers = new okhttp3.Headers.Builder();
    private Priority priority = Priority.DEFAULT;
    private Object cancelSign;
    private volatile boolean canceled;
    private volatile Call call;

    protected BasicRequest(String url, RequestMethod method) {
        this.url = url;
        this.method = method;
    }

    public String url() {
        return url;
    }

    public void add(String key, String value) {
        params.add(new String[]{key, value == null ? "" : value});
    }

    public void add(String key, int value) {
        add(key, String.valueOf(value));
    }

    public void add(String key, long value) {
        add(key, String.valueOf(value));
    }

    public void addHeader(String key, String value) {
        headers.add(key, value);
    }

    public void setPriority(Priority priority) {
        this.priority = priority;
    }

    public Priority getPriority() {
        return priority;
    }

    public void setCancelSign(Object sign) {
        this.cancelSign = sign;
    }

    public Object getCancelSign() {
        return cancelSign;
    }

    /** Stops the request; a running call is broken off. */
    public void cancel() {
        canceled = true;
        Call c = call;
        if (c != null) {
            c.cancel();
        }
    }

    public boolean isCanceled() {
        return canceled;
    }

    /** Starts the call: GET sends the parameters in the query, POST as a form body. */
    protected okhttp3.Response execute(String range) throws IOException {
        HttpUrl httpUrl = HttpUrl.parse(url);
        if (httpUrl == null) {
            throw new MalformedURLException(url);
        }
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().headers(headers.build());
        if (range != null) {
            builder.header("Range", range);
        }
        if (method == RequestMethod.POST) {
            FormBody.Builder form = new FormBody.Builder();
            for (String[] p : params) {
                form.add(p[0], p[1]);
            }
            builder.url(httpUrl).post(form.build());
        } else {
            HttpUrl.Builder query = httpUrl.newBuilder();
            for (String[] p : params) {
                query.addQueryParameter(p[0], p[1]);
            }
            builder.url(query.build()).get();
        }
        NoHttp.Config config = NoHttp.getConfig();
        call = config.getNetworkExecutor().newCall(builder.build(), config);
        if (canceled) {
            call.cancel();
        }
        Logger.d(method + " " + url);
        return call.execute();
    }

    private static Handler mainHandler;

    /** Runs r on the main thread, where the app's listeners expect their callbacks. */
    public static synchronized void postToMain(Runnable r) {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        mainHandler.post(r);
    }

    /** The error type the app tells apart for an exception met while talking to the server. */
    protected static Exception toError(Exception e) {
        if (e instanceof UnknownHostException) {
            return new UnKnownHostError(e);
        } else if (e instanceof SocketTimeoutException) {
            return new TimeoutError(e);
        } else if (e instanceof MalformedURLException) {
            return new URLError(e);
        } else if (e instanceof ProtocolException) {
            return e;
        } else if (e instanceof IOException) {
            return new NetworkError(e);
        }
        return e;
    }
}
