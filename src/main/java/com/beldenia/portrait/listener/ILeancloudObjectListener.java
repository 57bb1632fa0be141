/*
 * Callback for a query returning one object, or its exception.
 */
package com.beldenia.portrait.listener;

import com.avos.avoscloud.AVException;

public interface ILeancloudObjectListener<T> {
    void onResponse(T t, AVException e);
}
