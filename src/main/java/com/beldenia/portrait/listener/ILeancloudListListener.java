/*
 * Callback for a query returning a list, or its exception.
 */
package com.beldenia.portrait.listener;

import com.avos.avoscloud.AVException;

import java.util.List;

public interface ILeancloudListListener<T> {
    void onResponse(List<T> list, AVException e);
}
