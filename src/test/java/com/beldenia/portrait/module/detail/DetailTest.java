/*
 * Tests the portrait detail screen: previewing, downloading, keeping and sharing, plus the failure
 * paths. Each test saves groups whose portraits point at the local server, and then opens the
 * newest group from the home page. Background downloads and image loads are waited for with await.
 * Results are read from toasts, saved files, the local CommDao table, and the counters that
 * counter reads from the last PortraitGroupModel row the query returns.
 */
package com.beldenia.portrait.module.detail;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVFile;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVQuery;
import com.avos.avoscloud.FindCallback;
import com.beldenia.portrait.AppFlow;
import com.beldenia.portrait.MainActivity;
import com.beldenia.portrait.R;
import com.beldenia.portrait.model.PortraitGroupModel;
import com.beldenia.portrait.module.mainpage.view.RecommendView;
import com.beldenia.portrait.network.parser.PortraitParser;
import com.quavatra.base.db.CommDao;
import com.quavatra.base.permission.PermissionsOldActivity;
import com.quavatra.base.util.CommonData;
import com.quavatra.base.util.DownLoadUtils;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DetailTest {
    /**
     * Opaque red, green, blue and yellow; they are distinct, so the header's single pixel tells
     * which portrait is showing.
     */
    private static final int[] COLORS = {0xffff0000, 0xff00ff00, 0xff0000ff, 0xffffff00};
    private HttpServer server;
    private String base;

    @BeforeClass
    public static void data() {
        System.setProperty("avoscloud.data", "src/test/resources/detail-data.json");
    }

    /** A server giving /pN.png as a picture of COLORS[N - 1], else 404. */
    @Before
    public void serve() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            String path = ex.getRequestURI().getPath();
            // Only one digit may follow p, so names such as /bad.png and /g.png get the 404.
            if (path.matches("/p\\d\\.png")) {
                BufferedImage img = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB);
                // charAt(2) is the digit after /p, and subtracting '1' turns p1 into index 0 and
                // p4 into 3.
                img.setRGB(0, 0, COLORS[path.charAt(2) - '1']);
                ByteArrayOutputStream png = new ByteArrayOutputStream();
                ImageIO.write(img, "png", png);
                // The body is built fully in memory first, so its exact length can be sent.
                ex.sendResponseHeaders(200, png.size());
                ex.getResponseBody().write(png.toByteArray());
            } else {
                // Length -1 means no body; this 404 is what makes the download of "bad" fail.
                ex.sendResponseHeaders(404, -1);
            }
            ex.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @After
    public void stop() {
        server.stop(0);
    }

    @Test
    public void previewDownloadAndKeepAGroup() throws Exception {
        AVObject group = group("p1", "p2", "p3", "p4");
        MainActivity main = AppFlow.launchMain();
        PortraitDetailActivity detail = open(main);
        ListView list = detail.findViewById(R.id.listview);
        // Four portraits at three per row give two rows.
        assertEquals(2, list.getAdapter().getCount());
        ImageView header = detail.findViewById(R.id.main_img);
        // The header starts on the first portrait, p1, which is red.
        await(() -> color(header) == COLORS[0]);
        // layout2 of row 0 is the second portrait, p2, which then fills the header.
        list.getChildAt(0).findViewById(R.id.layout2).performClick();
        await(() -> color(header) == COLORS[1]);

        detail.findViewById(R.id.img_download).performClick();
        // The saved name is the portrait's name, the hash code of its URL and .png, inside the
        // album's download folder.
        File saved = new File(CommonData.ALBUM_PATH + "download/p2" + (base + "p2.png").hashCode() + ".png");
        await(saved::exists);
        assertEquals("图片已经保存至：" + saved.getAbsolutePath(), ShadowToast.getTextOfLatestToast());
        // One successful download adds one to the group's download counter.
        assertEquals(1, counter("download"));

        ImageView keep = detail.findViewById(R.id.img_shoucang);
        keep.performClick();
        AppFlow.idle();
        assertEquals("已收藏", ShadowToast.getTextOfLatestToast());
        // The button now shows the saved-state drawable.
        assertTrue(shows(keep, R.drawable.icon_detail_save_after));
        // Keeping stores the group in the local table under the same objectId.
        List<PortraitGroupModel> kept = CommDao.queryAll(PortraitGroupModel.class);
        assertEquals(1, kept.size());
        assertEquals(group.getObjectId(), kept.get(0).objectId);
        assertEquals(1, counter("save"));

        detail.finish();
        // A freshly opened screen for the same group starts in the saved state, and a second tap
        // removes the group from the table.
        ImageView again = open(main).findViewById(R.id.img_shoucang);
        assertTrue(shows(again, R.drawable.icon_detail_save_after));
        again.performClick();
        AppFlow.idle();
        assertEquals("取消收藏", ShadowToast.getTextOfLatestToast());
        assertTrue(shows(again, R.drawable.icon_detail_save));
        assertEquals(0, CommDao.queryAll(PortraitGroupModel.class).size());

        // 45 portraits: the first 40 fill 14 rows, the other 5 come when the list is scrolled to its end
        String[] many = new String[45];
        Arrays.fill(many, "p1");
        // toActivity starts the detail screen straight from a parsed group, not through the home
        // page.
        PortraitDetailActivity.toActivity(main, PortraitParser.parseGroup(group(many)));
        ListView rows = AppFlow.<PortraitDetailActivity>follow(main).findViewById(R.id.listview);
        assertEquals(14, rows.getAdapter().getCount());
        // Selecting the last of 14 rows counts as reaching the end. The first page ended on a row
        // with one portrait (40 = 13 × 3 + 1), so the other 5 add two new rows: 14 + 2 = 16.
        rows.setSelection(13);
        AppFlow.idle();
        assertEquals(16, rows.getAdapter().getCount());
    }

    @Test
    public void shareSendsThePictureToTheAppsShareScreen() throws Exception {
        group("p1");
        MainActivity main = AppFlow.launchMain();
        // Both share targets' packages are registered with the shadow package manager, so the app
        // sees them as installed.
        for (String app : new String[]{"com.tencent.mobileqq", "com.tencent.mm"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = app;
            shadowOf(main.getPackageManager()).installPackage(info);
        }
        PortraitDetailActivity detail = open(main);
        String[] screens = {"com.tencent.mobileqq.activity.JumpActivity", "com.tencent.mm.ui.tools.ShareImgUI"};
        int[] buttons = {R.id.img_qq, R.id.img_wechat};
        for (int i = 0; i < 2; i++) {
            detail.findViewById(buttons[i]).performClick();
            // Sharing waits on background work, so the test polls until an activity start is
            // queued.
            await(() -> shadowOf(detail).peekNextStartedActivity() != null);
            // The started intent carries the actual share intent in EXTRA_INTENT, and that one
            // names the target app's activity.
            Intent share = shadowOf(detail).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(screens[i], share.getComponent().getClassName());
            Uri picture = share.getParcelableExtra(Intent.EXTRA_STREAM);
            assertEquals("com.beldenia.portrait.fileprovider", picture.getAuthority());
            // The shared file is named by the hash code of the portrait URL and is exposed through
            // the app's FileProvider authority.
            assertTrue(picture.getPath().endsWith("/" + (base + "p1.png").hashCode()));
            // The group's use counter rises by one with each share.
            assertEquals(i + 1, counter("use"));
        }
    }

    @Test
    public void deniedPermissionMissingWechatFailedDownloadAndEmptyGroup() throws Exception {
        AVObject empty = group();
        group("p1", "bad");
        MainActivity main = AppFlow.launchMain();
        PortraitDetailActivity detail = open(main);
        // Storage access is denied after the screen is open, so each of the three actions first
        // starts the permission screen.
        shadowOf(main.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        for (int button : new int[]{R.id.img_qq, R.id.img_wechat, R.id.img_download}) {
            detail.findViewById(button).performClick();
            AppFlow.idle();
            assertEquals(PermissionsOldActivity.class.getName(),
                    shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        }
        // None of the three actions counted anything or showed a toast while permission was
        // missing.
        assertEquals(0, counter("use") + counter("download"));
        assertNull(ShadowToast.getTextOfLatestToast());

        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        detail.findViewById(R.id.img_wechat).performClick();
        // No share app is installed in this test, so the button ends in the not-installed toast,
        // and the use counter still goes up.
        await(() -> "您需要安装微信客户端".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, counter("use"));

        ((ListView) detail.findViewById(R.id.listview)).getChildAt(0).findViewById(R.id.layout2).performClick();
        detail.findViewById(R.id.img_download).performClick();
        // The failure toast carries the HTTP status code.
        await(() -> "保存失败：HTTP 404".equals(ShadowToast.getTextOfLatestToast()));

        // A group with no portraits shows the no-data layout, and its header is GONE.
        PortraitDetailActivity.toActivity(main, PortraitParser.parseGroup(empty));
        PortraitDetailActivity none = AppFlow.follow(main);
        assertEquals(View.VISIBLE, none.findViewById(R.id.layout_nodata).getVisibility());
        assertEquals(View.GONE, none.findViewById(R.id.header).getVisibility());
    }

    /** Writes the newest group of the home page's category, with portraits /name.png. */
    private AVObject group(String... names) throws InterruptedException {
        // The pause makes each group strictly newer than the one before, so the group saved last
        // is the newest.
        Thread.sleep(5);
        AVObject group = new AVObject("PortraitGroupModel");
        // createWithoutData builds a pointer from the class and objectId alone, without fetching
        // the category.
        group.put("category", AVObject.createWithoutData("PortraitCategoryModel", "5d999e340237d70068529e5f"));
        group.put("delete", 0);
        group.put("preview", new AVFile(base + "g.png"));
        group.saveInBackground();
        AppFlow.idle();
        for (String name : names) {
            AVObject p = new AVObject("PortraitModel");
            p.put("group", group);
            p.put("name", name);
            p.put("portrait", new AVFile(base + name + ".png"));
            // The portrait saves are all started first, and the single AppFlow.idle after the loop
            // completes them together.
            p.saveInBackground();
        }
        AppFlow.idle();
        return group;
    }

    /** Taps the newest group on the home page and starts the screen that opens. */
    private PortraitDetailActivity open(MainActivity main) throws Exception {
        ViewPager pages = main.findViewById(R.id.viewpager);
        // The pager's children may be in either order, so RecommendView is picked by its type.
        View recommend = pages.getChildAt(0) instanceof RecommendView ? pages.getChildAt(0) : pages.getChildAt(1);
        RecyclerView groups = recommend.findViewById(R.id.recyclerview);
        // Adapter position 1 holds the newest group, and layout1 is its first slot.
        groups.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.layout1).performClick();
        // as in a new process, DownLoadUtils is loaded after the splash has set the album path
        DownLoadUtils.PIC_PATH = CommonData.ALBUM_PATH + "diary/pic/";
        PortraitDetailActivity detail = AppFlow.follow(main);
        // Clears the activity starts made while opening, so each later check sees only the starts
        // caused by its own tap.
        shadowOf(detail).clearNextStartedActivities();
        return detail;
    }

    private int counter(String key) {
        int[] value = new int[1];
        new AVQuery<AVObject>("PortraitGroupModel").findInBackground(new FindCallback<AVObject>() {
            @Override
            public void done(List<AVObject> rows, AVException e) {
                // The last row of the query result is taken as the group under test.
                value[0] = rows.get(rows.size() - 1).getInt(key);
            }
        });
        AppFlow.idle();
        // value is an array so that the anonymous callback can write to it; the idle before the
        // read lets the query callback run.
        return value[0];
    }

    private static int color(ImageView view) {
        // Reads the top-left pixel, or 0 when no bitmap is set yet; 0 matches none of COLORS, so
        // await keeps polling.
        return view.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) view.getDrawable()).getBitmap().getPixel(0, 0) : 0;
    }

    private static boolean shows(ImageView view, int drawable) {
        // Drawables loaded from the same resource share a ConstantState, so comparing the two
        // tells which resource the view shows.
        return view.getDrawable().getConstantState() == view.getContext().getDrawable(drawable).getConstantState();
    }

    /** Runs the main looper until background work (downloads, image loads) makes done true. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // Up to 200 tries at 25 ms, about five seconds, running the main looper each time so that
        // posted results are delivered.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }
}
