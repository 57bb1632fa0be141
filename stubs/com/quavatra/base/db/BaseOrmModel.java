// Stand-in for the maker's base library: base of the models kept in the local ORMLite database.
package com.quavatra.base.db;

import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;

public class BaseOrmModel implements Serializable {
    @DatabaseField(generatedId = true)
    public int id;
    @DatabaseField(columnName = "objectId")
    public String objectId;
}
