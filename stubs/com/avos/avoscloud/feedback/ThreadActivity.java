// Stand-in for the LeanCloud feedback SDK: shows the default thread's contact and messages, and sends new ones.
package com.avos.avoscloud.feedback;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVQuery;
import com.avos.avoscloud.FindCallback;
import com.avos.avoscloud.SaveCallback;

import java.util.List;

public class ThreadActivity extends Activity {
    private FeedbackThread thread;
    private TextView contact;
    private TextView messages;
    private EditText input;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        thread = new FeedbackAgent(this).getDefaultThread();
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        contact = new TextView(this);
        messages = new TextView(this);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(messages);
        input = new EditText(this);
        input.setHint("请输入反馈内容");
        Button send = new Button(this);
        send.setText("发送");
        send.setOnClickListener(v -> send());
        root.addView(contact);
        root.addView(scroll, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(input);
        root.addView(send);
        setContentView(root);
    }

    @Override
    protected void onResume() {
        super.onResume();
        String c = thread.row.getString("contact");
        contact.setText("联系方式：" + (c == null ? "" : c));
        loadMessages();
    }

    private void send() {
        String text = input.getText().toString().trim();
        if (text.isEmpty()) {
            return;
        }
        AVObject reply = new AVObject("FeedbackReply");
        reply.put("feedback", thread.row);
        reply.put("content", text);
        reply.put("type", "user");
        reply.saveInBackground(new SaveCallback() {
            @Override
            public void done(AVException e) {
                if (e == null) {
                    input.setText("");
                    loadMessages();
                } else {
                    Toast.makeText(ThreadActivity.this, "发送失败：" + e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void loadMessages() {
        AVQuery<AVObject> query = new AVQuery<>("FeedbackReply");
        query.whereEqualTo("feedback", thread.row);
        query.orderByAscending("createdAt");
        query.findInBackground(new FindCallback<AVObject>() {
            @Override
            public void done(List<AVObject> list, AVException e) {
                StringBuilder sb = new StringBuilder();
                for (int i = 0; list != null && i < list.size(); i++) {
                    sb.append(list.get(i).getString("content")).append('\n');
                }
                messages.setText(sb);
            }
        });
    }
}
