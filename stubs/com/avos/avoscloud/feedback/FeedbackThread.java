// Stand-in for the LeanCloud feedback SDK: the "UserFeedback" row; its messages are "FeedbackReply" rows.
package com.avos.avoscloud.feedback;

import com.avos.avoscloud.AVObject;

public class FeedbackThread {
    final AVObject row = new AVObject("UserFeedback");

    public void setContact(String contact) {
        row.put("contact", contact);
        row.saveInBackground();
    }
}
