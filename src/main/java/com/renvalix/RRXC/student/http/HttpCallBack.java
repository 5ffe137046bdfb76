/*
 * Turns an OkHttp response into calls on a two-method listener. A successful HTTP reply is parsed
 * with JsonUtil into the bean type that ApiInt.getApiType gives for apiInt, and it is passed on
 * only if its code is 200. Every other outcome reaches onFail with an IOException carrying the
 * server message, "Json Error" or "Server Error".
 */
package com.renvalix.RRXC.student.http;

import com.library.http.JsonUtil;
import com.renvalix.RRXC.student.bean.ReturnBean;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

public class HttpCallBack implements okhttp3.Callback {

    private Callback callback;
    private int apiInt;

    public interface Callback {
        void onSuccess(ReturnBean returnBean, int apiInt);

        void onFail(int apiInt, IOException e);
    }

    @Override
    public void onFailure(Call call, IOException e) {
        callback.onFail(apiInt, e);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        if (callback != null) {
            if (response.isSuccessful()) {
                ReturnBean returnBean = (ReturnBean) JsonUtil.fromJson(response.body().string(),
                        ApiInt.getApiType(apiInt));
                if (returnBean != null) {
                    if (returnBean.getCode() == 200) {
                        callback.onSuccess(returnBean, apiInt);
                    } else {
                        callback.onFail(apiInt, new IOException(returnBean.getMsg()));
                    }
                } else {
                    callback.onFail(apiInt, new IOException("Json Error"));
                }
            } else {
                callback.onFail(apiInt, new IOException("Server Error"));
            }
        }
        // Runs even when callback is null and releases the response after body().string() has
        // consumed the body.
        response.close();
    }

    public HttpCallBack(int apiInt, Callback callback) {
        this.apiInt = apiInt;
        this.callback = callback;
    }
}
