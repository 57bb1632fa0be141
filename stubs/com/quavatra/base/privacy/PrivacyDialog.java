// Stand-in for the maker's base library: the agree/disagree privacy dialog shown before the app starts.
package com.quavatra.base.privacy;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.quavatra.base.activity.WebH5Activity;
import com.quavatra.base.util.CommonData;

public class PrivacyDialog {
    private static final String KEY_AGREED = "agreed";

    public interface OnPrivacyListener {
        void onResult(boolean agreed);
    }

    public static void showPrivacyDialog(final Activity activity, String agreementUrl, String privacyUrl, final OnPrivacyListener listener) {
        final SharedPreferences prefs = CommonData.context.getSharedPreferences("privacy_dialog", Context.MODE_PRIVATE);
        if (prefs.getBoolean(KEY_AGREED, false)) {
            listener.onResult(true);
            return;
        }
        SpannableStringBuilder text = new SpannableStringBuilder("感谢您的使用！请您在使用前仔细阅读");
        appendLink(activity, text, "《用户协议》", agreementUrl);
        text.append("和");
        appendLink(activity, text, "《隐私政策》", privacyUrl);
        text.append("，点击“同意”即表示您已阅读并同意全部条款。");
        TextView message = new TextView(activity);
        int pad = (int) (20 * activity.getResources().getDisplayMetrics().density);
        message.setPadding(pad, pad, pad, 0);
        message.setText(text);
        message.setMovementMethod(LinkMovementMethod.getInstance());
        new AlertDialog.Builder(activity)
                .setTitle("用户协议与隐私政策")
                .setView(message)
                .setCancelable(false)
                .setPositiveButton("同意", (dialog, which) -> {
                    prefs.edit().putBoolean(KEY_AGREED, true).apply();
                    listener.onResult(true);
                })
                .setNegativeButton("不同意", (dialog, which) -> activity.finish())
                .show();
    }

    private static void appendLink(final Activity activity, SpannableStringBuilder text, final String title, final String url) {
        int start = text.length();
        text.append(title);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(activity, WebH5Activity.class);
                intent.putExtra("url", url);
                intent.putExtra("title", title.substring(1, title.length() - 1));
                activity.startActivity(intent);
            }
        }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
