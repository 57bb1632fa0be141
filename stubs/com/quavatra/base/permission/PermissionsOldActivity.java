// Stand-in for the maker's base library: asks for the permissions in "all" that are not granted yet,
// then returns RESULT_OK when every one of them outside "notNeed" is granted, else RESULT_CANCELED.
package com.quavatra.base.permission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.quavatra.base.util.CommonData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PermissionsOldActivity extends Activity {
    private static final String EXTRA_ALL = "permissions_all";
    private static final String EXTRA_NOT_NEED = "permissions_not_need";
    private static final String KEY_REQUESTED = "requested";
    private static final int REQUEST = 1;

    public static void startActivityForResult(Activity activity, int requestCode, String[] notNeed, String... all) {
        Intent intent = new Intent(activity, PermissionsOldActivity.class);
        intent.putExtra(EXTRA_ALL, all);
        intent.putExtra(EXTRA_NOT_NEED, notNeed);
        activity.startActivityForResult(intent, requestCode);
    }

    public static boolean isRequestedPermission() {
        return prefs().getBoolean(KEY_REQUESTED, false);
    }

    private static SharedPreferences prefs() {
        return CommonData.context.getSharedPreferences("permissions_old", Context.MODE_PRIVATE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefs().edit().putBoolean(KEY_REQUESTED, true).apply();
        PermissionsOldChecker checker = new PermissionsOldChecker(this);
        List<String> lacking = new ArrayList<>();
        for (String permission : getIntent().getStringArrayExtra(EXTRA_ALL)) {
            if (checker.lacksPermissions(permission)) {
                lacking.add(permission);
            }
        }
        if (lacking.isEmpty()) {
            finishWith(true);
        } else if (savedInstanceState == null) {
            requestPermissions(lacking.toArray(new String[0]), REQUEST);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        String[] notNeedArray = getIntent().getStringArrayExtra(EXTRA_NOT_NEED);
        List<String> notNeed = notNeedArray == null ? new ArrayList<>() : Arrays.asList(notNeedArray);
        PermissionsOldChecker checker = new PermissionsOldChecker(this);
        boolean ok = true;
        for (String permission : getIntent().getStringArrayExtra(EXTRA_ALL)) {
            if (!notNeed.contains(permission) && checker.lacksPermissions(permission)) {
                ok = false;
            }
        }
        finishWith(ok);
    }

    private void finishWith(boolean ok) {
        setResult(ok ? RESULT_OK : RESULT_CANCELED);
        finish();
    }
}
