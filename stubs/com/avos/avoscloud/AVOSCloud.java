// Stand-in for the LeanCloud SDK: keeps the "server's" rows in the app's process, one store per Application.
package com.avos.avoscloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

public class AVOSCloud {
    private static Context app;
    static Map<String, List<AVObject>> classes;
    static AVUser currentUser;

    // A new Application starts a fresh store, loaded from the file named by -Davoscloud.data when set.
    public static void initialize(Context context, String appId, String appKey, String serverUrl) {
        // appId, appKey and serverUrl are ignored here because rows live in this process, whereas
        // the real SDK uses them to reach the LeanCloud server.
        Context appContext = context.getApplicationContext();
        if (appContext == app) {
            return;
        }
        app = appContext;
        classes = new HashMap<>();
        currentUser = null;
        String path = System.getProperty("avoscloud.data");
        if (path != null) {
            try {
                load(new JSONObject(new String(Files.readAllBytes(Paths.get(path)), "UTF-8")));
            } catch (Exception e) {
                throw new RuntimeException("avoscloud.data: " + path, e);
            }
        }
    }

    private static void load(JSONObject root) throws Exception {
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        iso.setTimeZone(TimeZone.getTimeZone("UTC"));
        for (Iterator<String> it = root.keys(); it.hasNext(); ) {
            String cls = it.next();
            JSONArray arr = root.getJSONArray(cls);
            List<AVObject> rows = new ArrayList<>();
            for (int i = 0; i < arr.length(); i++) {
                JSONObject j = arr.getJSONObject(i);
                AVObject row = new AVObject(cls);
                row.objectId = j.has("objectId") ? j.getString("objectId") : newId();
                row.createdAt = j.has("createdAt") ? iso.parse(j.getString("createdAt")) : new Date();
                row.updatedAt = j.has("updatedAt") ? iso.parse(j.getString("updatedAt")) : row.createdAt;
                for (Iterator<String> ks = j.keys(); ks.hasNext(); ) {
                    String k = ks.next();
                    if (!k.equals("objectId") && !k.equals("createdAt") && !k.equals("updatedAt")) {
                        row.data.put(k, value(j.get(k)));
                    }
                }
                rows.add(row);
            }
            classes.put(cls, rows);
        }
    }

    private static Object value(Object v) throws Exception {
        if (v instanceof JSONObject) {
            JSONObject o = (JSONObject) v;
            if ("File".equals(o.optString("__type"))) {
                return new AVFile(o.getString("url"));
            }
            if ("Pointer".equals(o.optString("__type"))) {
                return AVObject.createWithoutData(o.getString("className"), o.getString("objectId"));
            }
        }
        return v == JSONObject.NULL ? null : v;
    }

    // The rows of an existing class; errors as the server gives them.
    static List<AVObject> rows(String className) throws AVException {
        if (classes == null) {
            throw new AVException(100, "AVOSCloud.initialize was not called: no server to connect to.");
        }
        if (className == null || className.isEmpty()) {
            throw new AVException(103, "Invalid class name.");
        }
        List<AVObject> rows = classes.get(className);
        if (rows == null) {
            throw new AVException(101, "Class or object doesn't exists.");
        }
        return rows;
    }

    // The rows of a class, creating the class on first save.
    static List<AVObject> table(String className) throws AVException {
        if (classes != null && className != null && !className.isEmpty() && !classes.containsKey(className)) {
            classes.put(className, new ArrayList<>());
        }
        return rows(className);
    }

    static AVObject row(String className, String objectId) throws AVException {
        for (AVObject row : rows(className)) {
            if (row.objectId.equals(objectId)) {
                return row;
            }
        }
        return null;
    }

    static String newId() {
        return UUID.randomUUID().toString().replace("-", "").substring(0, 24);
    }

    static void post(Runnable r) {
        // Requests run on the main looper here; the real SDK does its network work off that thread
        // and only calls back on it.
        new Handler(Looper.getMainLooper()).post(r);
    }
}
