/*
 * Sends a paged full-text search for portrait groups, newest first, and passes the results to the
 * callback in the background.
 */
package com.beldenia.portrait.module.mainpage.search;

import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.FindCallback;
import com.avos.avoscloud.search.AVSearchQuery;

public class PortraitSearchServer {

    public static void searchByKey(String key, int page, int pageSize, FindCallback callback){
        AVSearchQuery<AVObject> query = new AVSearchQuery<>(key);
        query.setLimit(pageSize);
        query.include("preview");
        // Skip is page times page size: page 2 with 40 per page starts at row 80.
        query.setSkip(page * pageSize);
        query.setHightLights("<font color='#E68A00'>");
        query.orderByDescending("updatedAt");
        query.setClassName("PortraitGroupModel");

        query.findInBackground(callback);
    }

}
