/*
 * Drives a Robolectric run from the splash screen to MainActivity. launchMain builds the splash,
 * accepts the latest dialog, answers the permission request and starts the activity the splash
 * opened. Each step ends with idle, so posted and delayed work finishes before the next step reads
 * any state. The order matters: grantPermissions takes the splash's next started-for-result
 * intent, and follow takes its next started intent.
 */
package com.beldenia.portrait;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.quavatra.base.permission.PermissionsOldActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** What a first-time user does to get from the splash to the main screen, for the tests and the start. */
public final class AppFlow {
    private AppFlow() {
    }

    /** Runs the main looper's posted work, timers included, until it settles. */
    public static void idle() {
        // Five rounds of three seconds move the main looper clock fifteen seconds in all. Work
        // posted for later than that stays pending.
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        }
    }

    public static void agreePrivacy() {
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /**
     * Lets the permission screen the splash opened grant everything and return its result, on a phone whose
     * external storage is mounted (where the splash then makes its album folder).
     */
    public static void grantPermissions(Activity splash) {
        // Set before the result is delivered, so the splash sees mounted storage when it reacts.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Intent ask = shadowOf(splash).getNextStartedActivityForResult().intent;
        shadowOf(splash.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Runs the permission screen with the splash's own request intent, then hands its result
        // code back to the splash with null data, as the system would.
        Activity permissions = Robolectric.buildActivity(PermissionsOldActivity.class, ask).setup().get();
        shadowOf(splash).receiveResult(ask, shadowOf(permissions).getResultCode(), null);
        idle();
    }

    /** Records each range of rows that the adapter reports as inserted, as "start+count". */
    public static List<String> insertions(RecyclerView.Adapter<?> adapter) {
        List<String> inserted = new ArrayList<>();
        // Only insertions after this call are recorded. The observer stays registered for as long
        // as the adapter lives.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                inserted.add(positionStart + "+" + itemCount);
            }
        });
        return inserted;
    }

    /** Starts the activity that the given one opened last, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T follow(Activity from) throws ClassNotFoundException {
        Intent next = shadowOf(from).getNextStartedActivity();
        // The class is found by the intent's component name, so the intent must name an explicit
        // class. The cast is unchecked and fails where the result is used if T differs.
        Class<T> type = (Class<T>) Class.forName(next.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, next).setup().get();
        idle();
        return activity;
    }

    /** Splash, privacy dialog, permission screen, then the main screen the splash opens. */
    public static MainActivity launchMain() throws ClassNotFoundException {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        agreePrivacy();
        grantPermissions(splash);
        return follow(splash);
    }
}
