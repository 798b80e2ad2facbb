// Stand-in for okhttputils' StringCallback, which no registry here serves: the two callbacks the app implements.
package com.zhy.http.okhttp.callback;

import okhttp3.Call;

/**
 * Unlike okhttputils, where StringCallback extends Callback<String> and turns the response body
 * into a string, this stub has no superclass and no parsing.
 */
public abstract class StringCallback {

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(String response, int id);
}
