/*
 * Sets every activity built on this class to draw edge to edge under a transparent status bar. It
 * also makes an optional back image close the screen. The setup runs when content is set through
 * setContentView(View). setColor first applies KitKat translucency and reveals a view whose id
 * resource is named "emptyView", if the layout has one. On Lollipop and later it switches to a
 * transparent, app-drawn status bar. It always ends with setStatusBar in immersion mode, which
 * reapplies those flags and adds light status-bar styling.
 */
package com.beldenia.portrait.base;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.quavatra.base.swipeactivity.BaseSwipeBackActivity;
import com.beldenia.portrait.R;

public class BaseActivity extends BaseSwipeBackActivity {
    private ImageView imgBack;

    public static void setColor(Activity activity, View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // The id is looked up by resource name at run time, so layouts that have no such view
            // need no special handling here.
            int id = view.getResources().getIdentifier("emptyView", "id",
                    activity.getPackageName());
            if (view != null && view.findViewById(id) != null) {
                view.findViewById(id).setVisibility(View.VISIBLE);
            }
            // On Lollipop and later, the translucent flag just added is cleared again in favour of
            // a transparent bar the window draws itself.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = activity.getWindow();
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams
                        .FLAG_TRANSLUCENT_NAVIGATION);
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View
                        .SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
            }
        }
        // This runs after the block above and overwrites its system UI visibility, so the final
        // state always includes the light-status-bar flag.
        setStatusBar(activity, true);
    }

    /**
     * Does nothing below Lollipop; both branches differ only in whether
     * SYSTEM_UI_FLAG_LIGHT_STATUS_BAR is set.
     */
    protected static void setStatusBar(Activity activity, boolean isImmersion) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (isImmersion) {
                Window window = activity.getWindow();
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams
                        .FLAG_TRANSLUCENT_NAVIGATION);
                // The light status bar flag asks for dark status-bar icons, for screens whose top
                // is drawn in a light colour.
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View
                        .SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
            } else {
                Window window = activity.getWindow();
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams
                        .FLAG_TRANSLUCENT_NAVIGATION);
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View
                        .SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
            }
        }
    }

    @Override
    public void setContentView(View view) {
        // The view must be attached first, or the lookups in setColor and for imgBack would find
        // nothing.
        super.setContentView(view);
        setColor(this, view);
        imgBack = (ImageView) this.findViewById(R.id.imgBack);
        // Layouts without an imgBack view simply get no back handler.
        if (imgBack != null) {
            imgBack.setOnClickListener(v -> finish());
        }
    }
}
