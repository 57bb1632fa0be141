/*
 * A FrameLayout with only the two-argument constructor, so it can be inflated from layout XML.
 */
package com.beldenia.portrait.module.setting.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Plain container for the setting page's tool grid.
 */
public class ShadowContainer extends FrameLayout {
    public ShadowContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
