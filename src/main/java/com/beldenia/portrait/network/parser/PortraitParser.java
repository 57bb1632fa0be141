/*
 * Converts raw cloud rows into the app's model objects by copying named columns field by field;
 * both methods return null for a null row.
 */
package com.beldenia.portrait.network.parser;

import com.avos.avoscloud.AVObject;
import com.beldenia.portrait.model.PortraitGroupModel;
import com.beldenia.portrait.model.PortraitModel;

public class PortraitParser {


    public static PortraitGroupModel parseGroup(AVObject object) {
        if (object == null)
            return null;

        final PortraitGroupModel model = new PortraitGroupModel();
        model.date = object.getString("date");
        model.delete = object.getInt("delete");
        model.description = object.getString("description");
        model.objectId = object.getObjectId();
        model.keyword = object.getString("keyword");
        model.source = object.getString("source");
        // Requires the row to hold a preview file, since getUrl is called on whatever getAVFile
        // returns; getPortraitFavirate filters out rows without one before calling here.
        model.preview = object.getAVFile("preview").getUrl();

        model.download = object.getInt("download");
        model.save = object.getInt("save");
        model.use = object.getInt("use");

        return model;
    }

    public static PortraitModel parsePortrait(AVObject object) {
        if (object == null)
            return null;

        final PortraitModel model = new PortraitModel();
        model.objectId = object.getObjectId();
        model.name = object.getString("name");
        // As with preview above, the portrait column must hold a file for the URL lookup to
        // succeed.
        model.url = object.getAVFile("portrait").getUrl();
        return model;
    }


}
