// Stand-in for the WeChat SDK: a response from WeChat; errCode 0 is success.
package com.tencent.mm.sdk.openapi;

public abstract class BaseResp {
    public int errCode;
}
