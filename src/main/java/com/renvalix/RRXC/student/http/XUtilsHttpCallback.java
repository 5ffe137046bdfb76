/*
 * Turns an xUtils string reply into calls on the same kind of listener as HttpCallBack, but
 * failures carry a ReturnBean instead of an exception. onSuccess reads code first. Only a code of
 * 200 is parsed into the bean type that ApiInt.getApiType gives for apiInt. Any other code is
 * parsed as a plain ReturnBean, so the server's own fields reach onFail.
 */
package com.renvalix.RRXC.student.http;

import com.library.http.JsonUtil;
import com.renvalix.RRXC.student.bean.ReturnBean;

import org.xutils.common.util.LogUtil;

public class XUtilsHttpCallback implements org.xutils.common.Callback.CommonCallback<String> {

    private Callback callback;
    private int apiInt;

    public interface Callback {
        void onSuccess(ReturnBean returnBean, int apiInt);

        void onFail(int apiInt, ReturnBean e);
    }

    @Override
    public void onSuccess(String result) {
        if(callback != null){
            int code = JsonUtil.getNoteJsonStringInt(result, "code");
            if(code == 200){
                LogUtil.e("onSuccess:"+apiInt);
                ReturnBean returnBean = (ReturnBean) JsonUtil.fromJson(result,
                        ApiInt.getApiType(apiInt));
                if(returnBean != null){
                    callback.onSuccess(returnBean, apiInt);
                }else{
                    // A 200 reply that cannot be parsed becomes a ReturnBean built from apiInt and
                    // "Json Error".
                    callback.onFail(apiInt, new ReturnBean(apiInt,"Json Error"));
                }
            }else{
                ReturnBean returnBean = JsonUtil.fromJson(result,ReturnBean.class);
                if(returnBean != null){
                    callback.onFail(apiInt, returnBean);
                }else{
                    callback.onFail(apiInt, new ReturnBean(apiInt,"Json Error"));
                }
            }
        }
    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
        // Network and HTTP errors are wrapped in a ReturnBean built from apiInt and the exception
        // message.
        callback.onFail(apiInt, new ReturnBean(apiInt, ex.getMessage()));
    }

    @Override
    public void onCancelled(org.xutils.common.Callback.CancelledException cex) {

    }

    @Override
    public void onFinished() {

    }

    public XUtilsHttpCallback(int apiInt, Callback callback) {
        this.apiInt = apiInt;
        this.callback = callback;
    }
}
