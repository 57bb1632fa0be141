// Stand-in for the maker's base library: ORMLite access to the app's SQLite database; each model
// class gets its table the first time it is used.
package com.quavatra.base.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.quavatra.base.util.CommonData;

import java.sql.SQLException;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CommDao {
    private static Context helperContext;
    private static OrmLiteSqliteOpenHelper helper;
    private static final Set<Class<?>> tables = new HashSet<>();

    private static class Helper extends OrmLiteSqliteOpenHelper {
        Helper(Context context) {
            super(context, "comm_dao.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
            // tables are created per class on first use
        }

        @Override
        public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
            // only one version so far
        }
    }

    @SuppressWarnings("unchecked")
    private static synchronized <T> Dao<T, Integer> dao(Class<?> clazz) throws SQLException {
        if (helperContext != CommonData.context) {
            // a new application context (a new process, or a new test) opens its own database
            if (helper != null) {
                helper.close();
            }
            helperContext = CommonData.context;
            helper = new Helper(helperContext);
            tables.clear();
        }
        if (tables.add(clazz)) {
            TableUtils.createTableIfNotExists(helper.getConnectionSource(), clazz);
        }
        return (Dao<T, Integer>) helper.getDao((Class<Object>) clazz);
    }

    public static void deleteClass(Class<? extends BaseOrmModel> clazz) {
        try {
            dao(clazz).deleteBuilder().delete();
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    /** Updates the first row whose columns equal keys (keeping its id), or inserts the model when none does. */
    public static void createOrUpdateByKeys(BaseOrmModel model, Map<String, Object> keys) {
        try {
            Dao<BaseOrmModel, Integer> dao = dao(model.getClass());
            List<BaseOrmModel> found = dao.queryForFieldValuesArgs(keys);
            if (found.isEmpty()) {
                dao.create(model);
            } else {
                model.id = found.get(0).id;
                dao.update(model);
            }
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    public static <T extends BaseOrmModel> List<T> queryAll(Class<T> clazz) {
        try {
            return CommDao.<T>dao(clazz).queryForAll();
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    public static <T extends BaseOrmModel> List<T> query(Map<String, Object> keys, Class<T> clazz) {
        try {
            return CommDao.<T>dao(clazz).queryForFieldValuesArgs(keys);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    public static DeleteBuilder<BaseOrmModel, Integer> deleteBuilder(Class<? extends BaseOrmModel> clazz) {
        try {
            return CommDao.<BaseOrmModel>dao(clazz).deleteBuilder();
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }
}
