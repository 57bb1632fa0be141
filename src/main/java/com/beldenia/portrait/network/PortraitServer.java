/*
 * Wraps paged reads and small writes against the cloud tables of portrait groups, portraits and
 * per-user favorites. Each query method builds an AVQuery, runs it off the main thread with
 * findInBackground, maps every returned row through PortraitParser, and hands the list with any
 * exception to the caller's listener. The listener gets null instead of a list whenever the SDK
 * returned no rows object. Paging is zero-based: nextNumber whole pages of onePageNumber rows are
 * skipped. Favorites written by addPortraitFavirate are the rows getPortraitFavirate reads back,
 * linked to groups through the groupModel pointer.
 */
package com.beldenia.portrait.network;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVQuery;
import com.avos.avoscloud.AVUser;
import com.avos.avoscloud.FindCallback;
import com.avos.avoscloud.SaveCallback;
import com.beldenia.portrait.listener.ILeancloudListListener;
import com.beldenia.portrait.model.PortraitGroupModel;
import com.beldenia.portrait.model.PortraitModel;
import com.beldenia.portrait.network.parser.PortraitParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PortraitServer {

    /**
     * Lists the undeleted groups of one category, newest first. With onePageNumber 20 and
     * nextNumber 2 the query skips 40 rows and returns at most rows 41 to 60.
     */
    public static void getPortraitGroupByCategory(int onePageNumber, int nextNumber, final String categoryId, final ILeancloudListListener<PortraitGroupModel> listener) {
        AVQuery<AVObject> query = new AVQuery<AVObject>("PortraitGroupModel");
        query.limit(onePageNumber);
        query.skip(onePageNumber * nextNumber);
        query.orderByDescending("createdAt");
        // Only rows whose delete column equals 0 come back; any other value hides a group from
        // every listing in this class.
        query.whereEqualTo("delete", 0);
        // createWithoutData builds a bare pointer from the id, so the match is made on the
        // category reference without fetching the category itself.
        query.whereEqualTo("category", AVObject.createWithoutData("PortraitCategoryModel", categoryId));


        query.findInBackground(new FindCallback<AVObject>() {
            @Override
            public void done(List<AVObject> avObjects, AVException e) {
                List<PortraitGroupModel> ret = new ArrayList<>();
                if (avObjects != null) {
                    for (int i = 0; i < avObjects.size(); i++) {
                        AVObject object = avObjects.get(i);

                        ret.add(PortraitParser.parseGroup(object));
                    }
                }

                // An empty result still arrives as an empty list; null reaches the listener only
                // when the SDK returned no list, which normally comes with e set.
                listener.onResponse(avObjects != null ? ret : null, e);
            }
        });
    }

    /**
     * Searches a single fixed category; keyword only chooses the ordering. The first recognized
     * keyword sorts by download count, the second by creation time, and any other keyword leaves
     * the server's default order.
     */
    public static void getPortraitGroupByKeyWord(int onePageNumber, int nextNumber, final String keyword, final ILeancloudListListener listener) {
        AVQuery<AVObject> query = new AVQuery<AVObject>("PortraitGroupModel");
        query.limit(onePageNumber);
        query.skip(onePageNumber * nextNumber);
        query.whereEqualTo("category", AVObject.createWithoutData("PortraitCategoryModel", "5d999e340237d70068529e5f"));
        if (keyword.equals("热门")) {
            query.skip(onePageNumber * nextNumber);
            query.orderByDescending("download");
        } else if (keyword.equals("最新")) {
            query.orderByDescending("createdAt");
        }
        query.whereEqualTo("delete", 0);
        query.findInBackground(new FindCallback<AVObject>() {
            @Override
            public void done(List<AVObject> avObjects, AVException e) {
                List<PortraitGroupModel> ret = new ArrayList<>();
                if (avObjects != null) {
                    for (int i = 0; i < avObjects.size(); i++) {
                        AVObject object = avObjects.get(i);

                        ret.add(PortraitParser.parseGroup(object));
                    }
                }

                listener.onResponse(avObjects != null ? ret : null, e);
            }
        });
    }

    /**
     * Pages through the portraits of one group, matched by a pointer built from group.objectId. No
     * ordering is set, so page boundaries follow the server's default order.
     */
    public static void getPortraitByGroup(PortraitGroupModel group, int onePageNumber, int nextNumber, final ILeancloudListListener listener) {
        AVQuery<AVObject> query = new AVQuery<AVObject>("PortraitModel");
        query.whereEqualTo("group", AVObject.createWithoutData("PortraitGroupModel", group.objectId));
        query.limit(onePageNumber);
        query.skip(onePageNumber * nextNumber);

        query.findInBackground(new FindCallback<AVObject>() {
            @Override
            public void done(List<AVObject> avObjects, AVException e) {
                List<PortraitModel> ret = new ArrayList<>();
                if (avObjects != null) {
                    for (int i = 0; i < avObjects.size(); i++) {
                        AVObject object = avObjects.get(i);
                        ret.add(PortraitParser.parsePortrait(object));
                    }
                }

                listener.onResponse(avObjects != null ? ret : null, e);
            }
        });
    }

    /**
     * Returns the groups the current user has favorited, each with favObjId set to the id of its
     * favorite row so that row can be addressed later.
     */
    public static void getPortraitFavirate(final ILeancloudListListener<PortraitGroupModel> listener) {

        // Without a logged-in user the listener is called at once, on the caller's thread, with
        // neither list nor error, and no query is made.
        if (AVUser.getCurrentUser() == null) {
            listener.onResponse(null, null);
            return;
        }
        AVQuery<AVObject> query = new AVQuery<AVObject>("PortraitFavirateModel");
        query.whereEqualTo("user", AVUser.getCurrentUser());
        query.include("groupModel");//嵌套查询对象

        // At most 500 favorites are read in one call, with no paging beyond that.
        query.limit(500);
        query.findInBackground(new FindCallback<AVObject>() {

            @Override
            public void done(List<AVObject> list, AVException e) {
                List<PortraitGroupModel> ret = new ArrayList<>();
                if (list != null) {
                    for (int i = 0; i < list.size(); i++) {
                        AVObject object = list.get(i).getAVObject("groupModel");
                        // A row with no group, or whose group is gone so include left a bare
                        // pointer without its preview, is skipped.
                        if (object == null || object.getAVFile("preview") == null) {
                            continue;
                        }
                        PortraitGroupModel group = PortraitParser.parseGroup(object);
                        group.favObjId = list.get(i).getObjectId();
                        ret.add(group);
                    }
                }


                listener.onResponse(list != null ? ret : null, e);
            }
        });
    }

    /**
     * Saves one PortraitFavirateModel row for the logged-in user, pointing at the group: the shape
     * getPortraitFavirate reads back. On success the group gets the new row's id as favObjId and is
     * passed on; on failure the listener gets null. A user must be logged in.
     */
    public static void addPortraitFavirate(final PortraitGroupModel group, final ILeancloudListListener<PortraitGroupModel> listener) {
        final AVObject fav = new AVObject("PortraitFavirateModel");
        fav.put("user", AVUser.getCurrentUser());
        fav.put("groupModel", AVObject.createWithoutData("PortraitGroupModel", group.objectId));
        fav.saveInBackground(new SaveCallback() {
            @Override
            public void done(AVException e) {
                if (e == null) {
                    group.favObjId = fav.getObjectId();
                }
                listener.onResponse(e == null ? Collections.singletonList(group) : null, e);
            }
        });
    }

    /**
     * Bumps a counter column such as download by one on the server, without reading it first, so
     * concurrent bumps are not lost. The save runs in the background with no callback, so the
     * caller learns of neither success nor failure, and model's own counter is left unchanged.
     */
    public static void upgradeParamter(PortraitGroupModel model, String key) {
        final AVObject group = AVObject.createWithoutData("PortraitGroupModel", model.objectId);
        group.increment(key);
        // Asks the server to send the saved values back into this local object.
        group.setFetchWhenSave(true);
        group.saveInBackground();
    }


}
