// Stand-in for the maker's base library: downloads a url into PIC_PATH/url.hashCode() on a
// background thread and reports to the listener on the main thread.
package com.quavatra.base.util;

import android.os.Handler;
import android.os.Looper;

import com.quavatra.base.listener.OnDownloadListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownLoadUtils {
    public static String PIC_PATH = CommonData.ALBUM_PATH + "diary/pic/";
    private OnDownloadListener listener;

    public void setListener(OnDownloadListener listener) {
        this.listener = listener;
    }

    public void download(final String url) {
        final File file = new File(PIC_PATH, "" + url.hashCode());
        new Thread(() -> {
            File tmp = new File(file.getPath() + ".tmp");
            try {
                file.getParentFile().mkdirs();
                HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                if (conn.getResponseCode() / 100 != 2) {
                    throw new Exception("HTTP " + conn.getResponseCode());
                }
                try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(tmp)) {
                    byte[] buf = new byte[8192];
                    for (int n; (n = in.read(buf)) > 0; ) {
                        out.write(buf, 0, n);
                    }
                } finally {
                    conn.disconnect();
                }
                if (!tmp.renameTo(file)) {
                    throw new Exception("cannot write " + file);
                }
                deliver(null, file);
            } catch (Exception e) {
                tmp.delete();
                deliver(e, null);
            }
        }).start();
    }

    private void deliver(final Exception e, final File file) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (e != null) {
                listener.onDownloadError(this, e);
            } else {
                listener.onDownloadComplete(this, file);
            }
        });
    }
}
