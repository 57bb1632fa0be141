// Stand-in for the maker's base library: a click listener that ignores repeat clicks within a second.
package com.quavatra.base.listener;

import android.os.SystemClock;
import android.view.View;

public abstract class NoDoubleViewClickListener implements View.OnClickListener {
    private static final long MIN_DELAY = 1000;
    private long lastClick = -MIN_DELAY;

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClick >= MIN_DELAY) {
            lastClick = now;
            onNoDoubleClick(v);
        }
    }

    public abstract void onNoDoubleClick(View v);
}
