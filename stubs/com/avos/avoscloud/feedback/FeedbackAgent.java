// Stand-in for the LeanCloud feedback SDK: one feedback thread per application, shown by ThreadActivity.
package com.avos.avoscloud.feedback;

import android.content.Context;
import android.content.Intent;

public class FeedbackAgent {
    private static Context app;
    private static FeedbackThread thread;
    private final Context context;

    public FeedbackAgent(Context context) {
        this.context = context;
    }

    public void startDefaultThreadActivity() {
        context.startActivity(new Intent(context, ThreadActivity.class));
    }

    public FeedbackThread getDefaultThread() {
        Context appContext = context.getApplicationContext();
        if (appContext != app) {
            app = appContext;
            thread = new FeedbackThread();
        }
        return thread;
    }
}
