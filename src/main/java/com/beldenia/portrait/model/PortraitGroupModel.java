/*
 * Portrait group record stored through ORMLite. Each public field is saved in the column named by
 * its annotation.
 */
package com.beldenia.portrait.model;

import com.j256.ormlite.field.DatabaseField;
import com.quavatra.base.db.BaseOrmModel;

public class PortraitGroupModel extends BaseOrmModel {
    @DatabaseField(columnName = "name")
    public String name;
    @DatabaseField(columnName = "description")
    public String description;
    @DatabaseField(columnName = "preview")
    public String preview;
    @DatabaseField(columnName = "favObjId")
    public String favObjId;
    @DatabaseField(columnName = "date")
    public String date;
    @DatabaseField(columnName = "source")
    public String source;
    @DatabaseField(columnName = "keyword")
    public String keyword;
    @DatabaseField(columnName = "save")
    public int save;
    @DatabaseField(columnName = "use")
    public int use;
    @DatabaseField(columnName = "download")
    public int download;
    @DatabaseField(columnName = "millions")
    public long millions;
    /**
     * New objects start with delete set to 0, the same value the remote category query uses to
     * mean a live record.
     */
    @DatabaseField(columnName = "delete")
    public int delete = 0;

}
