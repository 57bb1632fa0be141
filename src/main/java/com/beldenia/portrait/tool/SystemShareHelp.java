/*
 * Shares an image to QQ or WeChat by sending an explicit SEND intent to the installed app. The
 * public methods accept either an http URL, which is downloaded first and then shared from the
 * DownLoadUtils cache folder under the URL's hashCode, or a local file path used as is. The
 * private methods turn the file into a content URI through FileProvider on Android N and later,
 * where file URIs may not be passed to other apps, and use a plain file URI below that.
 */
package com.beldenia.portrait.tool;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import com.quavatra.base.listener.OnDownloadListener;
import com.quavatra.base.util.DownLoadUtils;
import com.quavatra.base.util.ToastTool;

import java.io.File;

public class SystemShareHelp {


    /**
     * Must match the authority of the FileProvider the app declares, or getUriForFile throws.
     */
    public static final String AUTHORITY = "com.beldenia.portrait.fileprovider";


    public static void shareImageToQQ(final Context mContext, final String url) {
        // Any string starting with http, https included, is treated as remote; everything else is
        // read as a file path.
        if (url.startsWith("http")) {
            DownLoadUtils utils = new DownLoadUtils();
            utils.download(url);
            utils.setListener(new OnDownloadListener() {

                @Override
                public void onDownloadError(DownLoadUtils downLoadUtils, Exception e) {
                    ToastTool.showToast("分享失败");
                }

                @Override
                public void onDownloadComplete(DownLoadUtils utils, Object obj) {
                    // Expects the download in DownLoadUtils.PIC_PATH under the URL's hashCode, the
                    // same naming saveToLocal uses for its cache.
                    shareImageToQQ(mContext, new File(DownLoadUtils.PIC_PATH, "" + url.hashCode()));
                }
            });
        } else {
            shareImageToQQ(mContext, new File(url));
        }
    }

    public static void shareImageToWeixin(final Context mContext, final String url) {
        if (url.startsWith("http")) {
            DownLoadUtils utils = new DownLoadUtils();
            utils.download(url);
            utils.setListener(new OnDownloadListener() {

                @Override
                public void onDownloadError(DownLoadUtils downLoadUtils, Exception e) {
                    ToastTool.showToast("分享失败");
                }

                @Override
                public void onDownloadComplete(DownLoadUtils utils, Object obj) {
                    shareWechatFriend(mContext, new File(DownLoadUtils.PIC_PATH, "" + url.hashCode()));
                }
            });
        } else {
            shareWechatFriend(mContext, new File(url));
        }
    }


    /***
     * 利用本地应用分享至QQ
     */
    private static void shareImageToQQ(Context context, File filePath) {
        // When QQ is not installed nothing happens and no message is shown, unlike the WeChat
        // path.
        if (PlatformUtil.isInstallApp(context, "com.tencent.mobileqq")) {
            try {

                Uri imageUri = null;

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    imageUri = FileProvider.getUriForFile(context, AUTHORITY, filePath);
                }else{
                    imageUri = Uri.fromFile(filePath);
                }

                Intent share = new Intent();
                share.setAction("android.intent.action.SEND");
                share.putExtra(Intent.EXTRA_STREAM, imageUri);
                share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                share.setType("image/*");
                // The component pins the target to one QQ activity, so the chooser offers only
                // that target.
                share.setComponent(new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity"));
                context.startActivity(Intent.createChooser(share, "Share"));
            } catch (Exception e) {
                // Any failure here, including a FileProvider error or a missing activity, ends in
                // a toast rather than being thrown to the caller.
                ToastTool.showToast("分析至QQ失败：" + e.getMessage());
            }
        }

    }

    /***
     * 利用本地应用分享至微信好友
     */
    private static void shareWechatFriend(Context context, File filePath) {
        if (PlatformUtil.isInstallApp(context, "com.tencent.mm")) {
            Intent intent = new Intent();
            ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
            intent.setComponent(comp);
            intent.setAction("android.intent.action.SEND");
            intent.setType("image/*");
            // The image is attached only when the path names an existing regular file; otherwise
            // WeChat still opens, with no stream extra.
            if (filePath != null && filePath.isFile() && filePath.exists()) {

                Uri imageUri = null;

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    imageUri = FileProvider.getUriForFile(context, AUTHORITY, filePath);
                }else{
                    imageUri = Uri.fromFile(filePath);
                }

                intent.putExtra(Intent.EXTRA_STREAM, imageUri);
            }
            // FLAG_ACTIVITY_NEW_TASK lets the share start from a context that is not an activity,
            // such as the application context.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(Intent.createChooser(intent, "Share"));
        } else {
            ToastTool.showToast("您需要安装微信客户端");
        }
    }

}
