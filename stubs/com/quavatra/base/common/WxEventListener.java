// Stand-in for the maker's base library: a third-party sign-in's answer (code 0 = success, text).
package com.quavatra.base.common;

public interface WxEventListener {
    void loginResponse(int code, String text);
}
