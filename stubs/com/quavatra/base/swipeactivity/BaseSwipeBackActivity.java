// Stand-in for the maker's base library: base activity of the app's screens, which inflates their
// layouts itself and draws them under a transparent, light status bar.
package com.quavatra.base.swipeactivity;

import android.app.Activity;
import android.graphics.Color;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class BaseSwipeBackActivity extends AppCompatActivity {

    /** Inflates the layout itself, so the screens' setContentView(View) sees every layout. */
    @Override
    public void setContentView(int layoutResID) {
        setContentView(getLayoutInflater().inflate(layoutResID, null));
    }

    /** Lays the content out under a transparent status bar and shows the layout's "emptyView" spacer, if any. */
    public static void setColor(Activity activity, View view) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        window.setStatusBarColor(Color.TRANSPARENT);
        View spacer = view.findViewById(view.getResources().getIdentifier("emptyView", "id", activity.getPackageName()));
        if (spacer != null) {
            spacer.setVisibility(View.VISIBLE);
        }
    }
}
