/*
 * Stand-in for the WeChat SDK's BaseResp (billing service stand-in; see WXAPIFactory).
 * errCode 0 is success; any other value is a failed or cancelled request.
 */
package com.tencent.mm.sdk.modelbase;

public abstract class BaseResp {

    public int errCode;

    public abstract int getType();
}
