// Stand-in for the LeanCloud SDK: full-text search, matching the keyword in the class's text fields.
package com.avos.avoscloud.search;

import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVQuery;
import com.avos.avoscloud.FindCallback;

import java.util.ArrayList;
import java.util.List;

public class AVSearchQuery<T extends AVObject> {
    private final String keyword;
    private String className;
    private int limit = 100;
    private int skip;
    private String order;
    private final List<String> includes = new ArrayList<>();
    // Highlight markup for matched text; nothing in this stand-in renders highlights.
    private String highlights;

    public AVSearchQuery(String queryString) {
        this.keyword = queryString;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setSkip(int skip) {
        this.skip = skip;
    }

    public void include(String key) {
        includes.add(key);
    }

    public void setHightLights(String highlights) {
        this.highlights = highlights;
    }

    public void orderByDescending(String key) {
        order = key;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    /**
     * This stub runs the search as an ordinary AVQuery on the class, unlike LeanCloud, whose
     * AVSearchQuery sends the keyword to its app search service over the class's indexed fields.
     */
    public void findInBackground(FindCallback<T> callback) {
        AVQuery<T> q = new AVQuery<T>(className) {
            {
                text = keyword;
            }
        };
        q.limit(limit).skip(skip);
        if (order != null) {
            q.orderByDescending(order);
        }
        for (String k : includes) {
            q.include(k);
        }
        q.findInBackground(callback);
    }
}
