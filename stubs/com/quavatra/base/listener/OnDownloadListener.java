// Stand-in for the maker's base library: result of a DownLoadUtils download.
package com.quavatra.base.listener;

import com.quavatra.base.util.DownLoadUtils;

public interface OnDownloadListener {
    void onDownloadError(DownLoadUtils downLoadUtils, Exception e);

    void onDownloadComplete(DownLoadUtils downLoadUtils, Object file);
}
