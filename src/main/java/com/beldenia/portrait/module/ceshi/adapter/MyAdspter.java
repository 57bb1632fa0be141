/*
 * Adapts a list of maps to rows of Android's built-in one-TextView layout, with each map's "title"
 * as the row text. Count, item and id all come from the list's size and the position. The list
 * must not change without notifying the adapter.
 */
package com.beldenia.portrait.module.ceshi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

/**
 * List rows showing each map's "title".
 */
public class MyAdspter extends BaseAdapter {
    private final Context context;
    private final List<Map<String, Object>> data;

    public MyAdspter(Context context, List<Map<String, Object>> data) {
        this.context = context;
        // The constructor keeps the caller's list itself, so later changes by the caller show up
        // in the next getView.
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused as they are. A row is only inflated when the list has none to
        // hand back.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(String.valueOf(data.get(position).get("title")));
        return convertView;
    }
}
