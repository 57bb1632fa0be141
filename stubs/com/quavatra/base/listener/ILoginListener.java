// Stand-in for the maker's base library: told how a sign-in ended (platform, 0 = success).
package com.quavatra.base.listener;

public interface ILoginListener {
    void onLogin(String platform, int code);
}
