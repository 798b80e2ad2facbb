/*
 * Sends GET and form-encoded POST requests through one shared OkHttp client and hands each result
 * to a StringCallback on the main thread. Both public methods build a request and pass it to
 * enqueue. Its OkHttp callback reads the body on the network thread, then posts a single Runnable
 * to the main looper. A non-2xx status and a transport failure both reach callback.onError; only a
 * successful response reaches onResponse. The int passed as id is always 0.
 */
package com.jalnorio.webkit.baselib.utils;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class HttpUtil {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    public static void OkGet(String url, StringCallback callback) {
        enqueue(new Request.Builder().url(url).build(), callback);
    }

    public static void OkPost(String url, Map<String, String> form, StringCallback callback) {
        FormBody.Builder body = new FormBody.Builder();
        // Each map entry becomes one form field in iteration order; an empty map sends an empty
        // form body.
        for (Map.Entry<String, String> entry : form.entrySet()) {
            body.add(entry.getKey(), entry.getValue());
        }
        enqueue(new Request.Builder().url(url).post(body.build()).build(), callback);
    }

    private static void enqueue(Request request, StringCallback callback) {
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                post(call, e, null);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // The body is read here, off the main thread, because string() blocks and can
                    // be consumed only once.
                    String body = response.body().string();
                    // For example, a 404 still has its body read, but the callback gets an
                    // IOException with the message HTTP 404 instead of the body.
                    post(call, response.isSuccessful() ? null : new IOException("HTTP " + response.code()), body);
                } catch (IOException e) {
                    onFailure(call, e);
                }
            }

            private void post(Call call, IOException e, String body) {
                // Posting to the main looper lets every StringCallback touch views directly
                // without its own thread handling.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (e != null) {
                            callback.onError(call, e, 0);
                        } else {
                            callback.onResponse(body, 0);
                        }
                    }
                });
            }
        });
    }
}
