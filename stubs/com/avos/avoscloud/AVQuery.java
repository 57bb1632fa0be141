// Stand-in for the LeanCloud SDK: a query answered from the in-process store's rows.
package com.avos.avoscloud;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AVQuery<T extends AVObject> {
    private final String className;
    private final Map<String, Object> equal = new LinkedHashMap<>();
    private final Set<String> includes = new HashSet<>();
    private String order;
    private boolean descending;
    private int limit = 100;
    private int skip;
    // Full-text search (AVSearchQuery): rows must hold one of its words in one of their text fields.
    protected String text;

    public AVQuery(String className) {
        this.className = className;
    }

    public AVQuery<T> whereEqualTo(String key, Object value) {
        equal.put(key, value);
        return this;
    }

    public AVQuery<T> orderByAscending(String key) {
        order = key;
        descending = false;
        return this;
    }

    public AVQuery<T> orderByDescending(String key) {
        order = key;
        descending = true;
        return this;
    }

    public AVQuery<T> limit(int limit) {
        this.limit = limit;
        return this;
    }

    public AVQuery<T> skip(int skip) {
        this.skip = skip;
        return this;
    }

    public AVQuery<T> include(String key) {
        includes.add(key);
        return this;
    }

    public void findInBackground(FindCallback<T> callback) {
        AVOSCloud.post(() -> {
            List<T> list = null;
            AVException err = null;
            try {
                list = find();
            } catch (AVException e) {
                err = e;
            }
            callback.done(list, err);
        });
    }

    @SuppressWarnings("unchecked")
    private List<T> find() throws AVException {
        List<AVObject> rows = new ArrayList<>();
        for (AVObject row : AVOSCloud.rows(className)) {
            if (matches(row)) {
                rows.add(row);
            }
        }
        if (order != null) {
            Comparator<AVObject> c = (a, b) -> compare(a.get(order), b.get(order));
            rows.sort(descending ? c.reversed() : c);
        }
        List<T> out = new ArrayList<>();
        for (AVObject row : rows.subList(Math.min(skip, rows.size()), Math.min(skip + limit, rows.size()))) {
            AVObject o = row.copy();
            // Only one level is followed here: a dotted key such as "a.b" finds nothing, whereas
            // the real SDK follows each step.
            for (String k : includes) {
                AVObject p = o.getAVObject(k);
                AVObject full = p == null ? null : AVOSCloud.row(p.className, p.objectId);
                if (full != null) {
                    o.data.put(k, full.copy());
                }
            }
            out.add((T) o);
        }
        return out;
    }

    private boolean matches(AVObject row) {
        for (Map.Entry<String, Object> e : equal.entrySet()) {
            if (!AVObject.same(row.get(e.getKey()), e.getValue())) {
                return false;
            }
        }
        return text == null || row.hasText(text);
    }

    // Missing values sort first, as on the server.
    @SuppressWarnings("unchecked")
    private static int compare(Object a, Object b) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        if (a instanceof Number && b instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        return ((Comparable<Object>) a).compareTo(b);
    }
}
