// Stand-in for the maker's base library: holds the app's start-up status.
package com.quavatra.base.util;

public class AppStatusManager {
    private static final AppStatusManager instance = new AppStatusManager();
    private int appStatus;

    public static AppStatusManager getInstance() {
        return instance;
    }

    public void setAppStatus(int appStatus) {
        this.appStatus = appStatus;
    }
}
