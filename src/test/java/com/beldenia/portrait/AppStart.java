/*
 * Runs the first launch as one test, in the order a user meets it, and after each stage hands that
 * screen's decor view to print. print writes a heading and then lets printTexts recurse through
 * the view tree. The privacy dialog is read through ShadowAlertDialog right after setup, while it
 * is the newest dialog, and before agreePrivacy. AppFlow.follow runs only after grantPermissions,
 * and the final screen is drawn into a bitmap in native graphics mode.
 */
package com.beldenia.portrait;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.FileOutputStream;

/**
 * The start: Robolectric's part only. Launches the splash as a first-time user does, agrees to the privacy
 * dialog, lets the permission screen grant and return, prints each screen's visible texts and saves the
 * main screen as target/main-screen.png, on a phone of the density the pictures are drawn for. Run: mvn test -Dtest=AppStart -Davoscloud.data=stubs/avoscloud-data.json
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "xxhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        print("privacy dialog", ShadowAlertDialog.getLatestDialog().getWindow().getDecorView());
        AppFlow.agreePrivacy();
        print("splash", splash.getWindow().getDecorView());
        AppFlow.grantPermissions(splash);
        Activity main = AppFlow.follow(splash);
        View screen = main.getWindow().getDecorView();
        print("main screen", screen);
        // The bitmap takes the decor view's laid-out width and height, and createBitmap throws if
        // layout left either of them at zero.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so the target folder must already exist,
        // or FileOutputStream throws.
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved target/main-screen.png");
    }

    private static void print(String title, View root) {
        System.out.println("== " + title + " ==");
        printTexts(root);
    }

    private static void printTexts(View view) {
        // isShown is false when this view or any ancestor is not visible, so a hidden subtree is
        // skipped as a whole.
        if (!view.isShown()) {
            return;
        }
        // Empty texts are skipped; buttons and edit fields are TextView subclasses, so their
        // labels print too.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
