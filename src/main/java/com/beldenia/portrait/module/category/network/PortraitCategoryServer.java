/*
 * Fetches categories from the LeanCloud class "PortraitCategoryModel" and converts each record to
 * a PortraitCategoryModel. Only records whose delete field is 0 are kept, sorted by weight in
 * ascending order. The listener gets the full list on success, or null with the exception on
 * failure.
 */
package com.beldenia.portrait.module.category.network;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVQuery;
import com.avos.avoscloud.FindCallback;
import com.beldenia.portrait.listener.ILeancloudListListener;
import com.beldenia.portrait.model.PortraitCategoryModel;

import java.util.ArrayList;
import java.util.List;

public class PortraitCategoryServer {
    public static void getCategory(ILeancloudListListener<PortraitCategoryModel> listener) {
        AVQuery<AVObject> avQuery = new AVQuery<>("PortraitCategoryModel");
        avQuery.whereEqualTo("delete", 0);
        avQuery.orderByAscending("weight");
        // The query runs in the background, so callers must move UI work to the main thread
        // themselves, as CategoryMainView does with post.
        avQuery.findInBackground(new FindCallback<AVObject>() {
            @Override
            public void done(List<AVObject> list, AVException e) {
                if (e == null && list != null) {
                    List<PortraitCategoryModel> categories = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        categories.add(parseCategory(list.get(i)));
                    }
                    listener.onResponse(categories, e);
                } else {
                    listener.onResponse(null, e);
                }
            }
        });
    }

    private static PortraitCategoryModel parseCategory(AVObject avObject) {
        if (avObject == null) {
            return null;
        }
        PortraitCategoryModel model = new PortraitCategoryModel();
        // The remote field "des" becomes the model's description.
        model.description = avObject.getString("des");
        model.name = avObject.getString("name");
        model.objectId = avObject.getObjectId();
        // Each record must carry a preview file, because its URL is read directly.
        model.url = avObject.getAVFile("preview").getUrl();
        return model;
    }
}
