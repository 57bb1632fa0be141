// Stand-in for the maker's base library: shared statics the app reads and writes.
package com.quavatra.base.util;

import android.content.Context;

public class CommonData {
    public static Context context;
    public static String ALBUM_PATH = "";
    public static boolean ISFIRST_OPEN = true;
    public static String LOCAL_VERSION = "";
    public static String PACKAGENAME = "";
    public static String UM_APPKEY = "";
    public static String channelId = "";
    public static int screenWidth = 0;
    public static int screenHeight = 0;
    public static float screenDesiny = 0;
}
