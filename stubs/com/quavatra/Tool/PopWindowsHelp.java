// Stand-in for the maker's base library: animations for pop-up sheets.
package com.quavatra.Tool;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;

public class PopWindowsHelp {

    /** Slides the view up from below its own height and lets it bounce past its place before settling. */
    public static void doRebound(View view) {
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        animation.setDuration(400);
        animation.setInterpolator(new OvershootInterpolator());
        view.startAnimation(animation);
    }
}
