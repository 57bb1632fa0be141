// Stand-in for the maker's base library: pressed/normal colour selectors.
package com.quavatra.base.util;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;

public class SelectorHelp {

    public static StateListDrawable newSeletor(int normalColor, int pressedColor) {
        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(pressedColor));
        drawable.addState(new int[]{}, new ColorDrawable(normalColor));
        return drawable;
    }
}
