/*
 * Stand-in for the WeChat SDK's BaseReq (billing service stand-in; see WXAPIFactory).
 */
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {

    public abstract int getType();
}
