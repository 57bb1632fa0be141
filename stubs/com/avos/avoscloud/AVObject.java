// Stand-in for the LeanCloud SDK: a row of a class; saving writes it into the in-process store.
package com.avos.avoscloud;

import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class AVObject {
    final String className;
    String objectId;
    Date createdAt;
    Date updatedAt;
    final Map<String, Object> data = new HashMap<>();
    private final Set<String> changed = new HashSet<>();
    private final Map<String, Integer> increments = new HashMap<>();
    private boolean fetchWhenSave;

    public AVObject(String className) {
        this.className = className;
    }

    public static AVObject createWithoutData(String className, String objectId) {
        AVObject o = "_User".equals(className) ? new AVUser() : new AVObject(className);
        o.objectId = objectId;
        return o;
    }

    public void put(String key, Object value) {
        data.put(key, value);
        changed.add(key);
        increments.remove(key);
    }

    public Object get(String key) {
        switch (key) {
            case "objectId": return objectId;
            case "createdAt": return createdAt;
            case "updatedAt": return updatedAt;
            default: return data.get(key);
        }
    }

    public String getString(String key) {
        Object v = get(key);
        return v instanceof String ? (String) v : null;
    }

    public int getInt(String key) {
        Object v = get(key);
        return v instanceof Number ? ((Number) v).intValue() : 0;
    }

    public String getObjectId() {
        return objectId;
    }

    public AVFile getAVFile(String key) {
        Object v = get(key);
        return v instanceof AVFile ? (AVFile) v : null;
    }

    @SuppressWarnings("unchecked")
    public <T extends AVObject> T getAVObject(String key) {
        Object v = get(key);
        return v instanceof AVObject ? (T) v : null;
    }

    // Adds 1 here at once, and to the server's value (not this copy's) on save.
    public void increment(String key) {
        data.put(key, getInt(key) + 1);
        if (!changed.contains(key)) {
            increments.merge(key, 1, Integer::sum);
        }
    }

    public void setFetchWhenSave(boolean fetchWhenSave) {
        this.fetchWhenSave = fetchWhenSave;
    }

    public void saveInBackground() {
        saveInBackground(null);
    }

    public void saveInBackground(SaveCallback callback) {
        // The save runs on the main thread here, while the real SDK sends it over the network in
        // the background.
        AVOSCloud.post(() -> {
            AVException err = null;
            try {
                save();
            } catch (AVException e) {
                err = e;
            }
            if (callback != null) {
                callback.done(err);
            }
        });
    }

    void save() throws AVException {
        Map<String, Object> values = new HashMap<>();
        for (String k : changed) {
            values.put(k, pointer(data.get(k)));
        }
        List<AVObject> rows = AVOSCloud.table(className);
        Date now = new Date();
        AVObject row;
        if (objectId == null) {
            row = new AVObject(className);
            row.objectId = AVOSCloud.newId();
            row.createdAt = now;
            rows.add(row);
        } else if ((row = AVOSCloud.row(className, objectId)) == null) {
            throw new AVException(101, "Object not found.");
        }
        row.data.putAll(values);
        for (Map.Entry<String, Integer> e : increments.entrySet()) {
            row.data.put(e.getKey(), row.getInt(e.getKey()) + e.getValue());
        }
        row.updatedAt = now;
        objectId = row.objectId;
        createdAt = row.createdAt;
        updatedAt = now;
        changed.clear();
        increments.clear();
        if (fetchWhenSave) {
            data.clear();
            data.putAll(row.copy().data);
        }
    }

    // Objects are stored as pointers; an unsaved one is saved first.
    private static Object pointer(Object v) throws AVException {
        if (!(v instanceof AVObject)) {
            return v;
        }
        AVObject o = (AVObject) v;
        if (o.objectId == null) {
            o.save();
        }
        return createWithoutData(o.className, o.objectId);
    }

    AVObject copy() {
        AVObject c = createWithoutData(className, objectId);
        c.createdAt = createdAt;
        c.updatedAt = updatedAt;
        for (Map.Entry<String, Object> e : data.entrySet()) {
            Object v = e.getValue();
            c.data.put(e.getKey(), v instanceof AVObject ? ((AVObject) v).copy() : v);
        }
        return c;
    }

    // A value matches a field as the server compares them: objects by class and id, numbers by value.
    static boolean same(Object a, Object b) {
        if (a instanceof AVObject && b instanceof AVObject) {
            AVObject x = (AVObject) a;
            AVObject y = (AVObject) b;
            return x.className.equals(y.className) && Objects.equals(x.objectId, y.objectId);
        }
        if (a instanceof Number && b instanceof Number) {
            return ((Number) a).doubleValue() == ((Number) b).doubleValue();
        }
        return Objects.equals(a, b);
    }

    // A hit holds any of the text's space-separated words; a text without words finds nothing.
    boolean hasText(String text) {
        for (String word : text.toLowerCase().split("\\s+")) {
            for (Object v : data.values()) {
                if (!word.isEmpty() && v instanceof String && ((String) v).toLowerCase().contains(word)) {
                    return true;
                }
            }
        }
        return false;
    }
}
