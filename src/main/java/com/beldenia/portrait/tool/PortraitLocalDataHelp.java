/*
 * Saves remote images into the device gallery and keeps a local database list of favorite groups.
 * saveToLocal works in two passes: when no cached copy of the URL exists it starts a download and,
 * on completion, calls itself again. The second pass moves the cached file into the download
 * folder and registers it with the media store. The favorite methods form a toggle keyed on a
 * group's objectId: isSaved decides whether saveToFavarite inserts the group or hands off to
 * delete, and both branches update the given ImageView on the UI thread.
 */
package com.beldenia.portrait.tool;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.widget.ImageView;

import com.j256.ormlite.stmt.DeleteBuilder;
import com.quavatra.base.db.BaseOrmModel;
import com.quavatra.base.db.CommDao;
import com.quavatra.base.listener.OnDownloadListener;
import com.quavatra.base.util.CommonData;
import com.quavatra.base.util.DownLoadUtils;
import com.quavatra.base.util.ToastTool;
import com.beldenia.portrait.PortraitContext;
import com.beldenia.portrait.R;
import com.beldenia.portrait.model.PortraitGroupModel;

import java.io.File;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PortraitLocalDataHelp {

    //全局的文件下载位置
    public static String DOWNLOAD_PATH = CommonData.ALBUM_PATH + "download/";

    /**
     * filename is the base name without extension; isGif chooses between .gif and .png.
     */
    public static void saveToLocal(final Context context, String filename, String url, final boolean isGif) {

        // ALBUM_PATH is shared state that may still be empty; it is filled once, preferring
        // external storage when mounted, and later calls reuse it.
        if (TextUtils.isEmpty(CommonData.ALBUM_PATH)) {
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                CommonData.ALBUM_PATH = Environment.getExternalStorageDirectory() + "/beldenia/" + context.getPackageName() + "/";
            } else {
                CommonData.ALBUM_PATH = "/mnt/emmc/beldenia/" + context.getPackageName() + "/";
            }
        }

        // Recomputed here because the field initializer may have run while ALBUM_PATH was still
        // empty.
        DOWNLOAD_PATH = CommonData.ALBUM_PATH + "download/";

        final String mfilename = filename;
        final String murl = url;
        final Context mcontext = context;
        // Sets the shared cache folder where the lookup below, and SystemShareHelp, expect
        // downloads to land.
        DownLoadUtils.PIC_PATH = CommonData.ALBUM_PATH + "diary/pic/";
        // Cached copies are named by the URL's hashCode, so one URL always maps to one file name,
        // and two URLs with equal hash codes would share it.
        if (!new File(DownLoadUtils.PIC_PATH, "" + murl.hashCode()).exists()) {
            DownLoadUtils utils = new DownLoadUtils();
            utils.download(murl);
            utils.setListener(new OnDownloadListener() {

                @Override
                public void onDownloadError(DownLoadUtils downLoadUtils, Exception e) {
                    ToastTool.showToast("保存失败：" + e.getMessage());
                }

                @Override
                public void onDownloadComplete(DownLoadUtils downLoadUtils, Object obj) {
                    // The second pass reaches the else branch only if the finished download sits
                    // under PIC_PATH with that hashCode name; otherwise it starts another
                    // download.
                    saveToLocal(context, filename, url, isGif);
                }
            });
        } else {

            File oldFile = new File(DownLoadUtils.PIC_PATH, "" + murl.hashCode());//声明要修改的文件
            File downloadDir = new File(DOWNLOAD_PATH);//目标目录
            if (!downloadDir.exists()) {
                downloadDir.mkdirs();
            }
            File newfile = null;
            if (isGif) {
                newfile = new File(DOWNLOAD_PATH, mfilename + ".gif");

            } else {
                newfile = new File(DOWNLOAD_PATH, mfilename + ".png");

            }

            // The cached file is moved rather than copied, so saving the same URL again downloads
            // it afresh. Example: filename cat with isGif false ends up at ALBUM_PATH plus
            // download/cat.png.
            oldFile.renameTo(newfile);

            ToastTool.showToast("图片已经保存至：" + newfile.getAbsolutePath());
            // Also inserts a decoded bitmap into MediaStore under the new file's name, as an entry
            // separate from the file on disk.
            MediaStore.Images.Media.insertImage(context.getContentResolver(), BitmapFactory.decodeFile(newfile.getAbsolutePath()), newfile.getName(), null);
            // 最后通知图库更新
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // On KitKat and later the file is scanned directly, and the URI the scanner
                // reports is then broadcast as a scan request.
                MediaScannerConnection.scanFile(context, new String[]{newfile.getAbsolutePath()}, null, new MediaScannerConnection.OnScanCompletedListener() {
                    public void onScanCompleted(String path, Uri uri) {
                        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        mediaScanIntent.setData(uri);
                        mcontext.sendBroadcast(mediaScanIntent);
                    }
                });
            } else {
                Uri uri = null;
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    uri = FileProvider.getUriForFile(mcontext, CommonData.PACKAGENAME + ".fileprovider", newfile);
                } else {
                    uri = Uri.fromFile(newfile);
                }
                // Older devices are asked to rescan by broadcasting a media-mounted intent.
                context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, uri));
            }
        }
    }


    /**
     * Toggles the group's local favorite state. A saved group is removed; otherwise it is stored
     * through createOrUpdateByKeys keyed on objectId, so repeated saves update one row instead of
     * adding duplicates.
     */
    public static void saveToFavarite(final PortraitGroupModel model, final ImageView imageView) {

        if (isSaved(model)) {
            delete(model, imageView);
            return;
        }
        Map<String, Object> searchMap = new HashMap<String, Object>();
        searchMap.put("objectId", model.objectId);
        CommDao.createOrUpdateByKeys(model, searchMap);

        // The toast and icon change are posted to the UI thread, so this method can be called from
        // a worker thread.
        PortraitContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastTool.showToast("已收藏");
                imageView.setImageResource(R.drawable.icon_detail_save_after);
            }
        });


    }


    /**
     * Removes every local row whose objectId matches. A SQLException is only printed, and the UI
     * still switches to the unsaved icon and message.
     */
    private static void delete(final PortraitGroupModel model, final ImageView imageView) {

        Map<String, Object> searchMap = new HashMap<String, Object>();
        searchMap.put("objectId", model.objectId);
        final DeleteBuilder<BaseOrmModel, Integer> deleteBuilder = CommDao.deleteBuilder(PortraitGroupModel.class);
        try {
            deleteBuilder.where().eq("objectId", model.objectId);
            deleteBuilder.delete();
        } catch (SQLException e) {
            e.printStackTrace();
        }

        PortraitContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastTool.showToast("取消收藏");
                imageView.setImageResource(R.drawable.icon_detail_save);
            }
        });

    }


    /**
     * Queries the local table by objectId; a null or empty result counts as not saved.
     */
    public static boolean isSaved(PortraitGroupModel model) {
        Map<String, Object> searchMap = new HashMap<String, Object>();
        searchMap.put("objectId", model.objectId);

        List local = CommDao.query(searchMap, PortraitGroupModel.class);

        return local != null && local.size() > 0;
    }

}
