/*
 * Runs the app's launch screen: once the privacy dialog reports back, it records screen metrics,
 * starts analytics, sizes an ad container and reads the channel and app key from manifest
 * metadata. After storage permission has been handled, it queries the AppConfig table for this
 * package and version. It stores matching JSON settings through RhythmUtil and static fields on
 * AdHelper and this class, then shows the splash ad. When the ad callback fires, jumpRunnable
 * prepares the album directory and opens MainActivity. isPerssionChecked, jump_time and several
 * CommonData statics are shared across these steps, so their order matters.
 */
package com.beldenia.portrait;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVQuery;
import com.avos.avoscloud.FindCallback;
import com.quavatra.addam.AdHelper;
import com.quavatra.addam.AdUtil;
import com.quavatra.base.permission.PermissionsOldActivity;
import com.quavatra.base.privacy.PrivacyDialog;
import com.quavatra.base.swipeactivity.BaseSwipeBackActivity;
import com.quavatra.base.util.AppStatusManager;
import com.quavatra.base.util.CommonData;
import com.quavatra.base.util.DisplayUtil;
import com.quavatra.base.util.FileUtils;
import com.quavatra.base.util.RhythmUtil;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.io.File;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends AppCompatActivity {
	private static final int AD_REQUEST_CODE = 201;
	/**
	 * Set from the matching config entry's banner_position; stays empty if that entry lacks it or
	 * no entry matches.
	 */
	public static String BANNER_POSTION = "";
	/**
	 * Request code for the permission screen; onActivityResult continues with checkChannel when it
	 * returns, whatever its result code.
	 */
	private static final int REQUEST_CODE = 0;
    private RelativeLayout layoutAd;
    private final String[] need = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * all and notNeed are the two permission lists handed to PermissionsOldActivity in onCreate.
     */
    private final String[] all = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE};

    private final String[] notNeed = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION};
    /**
     * Gates jumpRunnable, which does nothing until permissions have been handled through onCreate
     * or onActivityResult.
     */
    private boolean isPerssionChecked = false;
	/**
	 * Delay in milliseconds before jumpToNextPage; the ad callback sets it to 0 before posting
	 * jumpRunnable, so that path jumps with no wait.
	 */
	private int jump_time = 2000;
    private Handler handler = new Handler();
    private Runnable jumpRunnable = new Runnable() {
        @Override
        public void run() {
            if(isPerssionChecked) {
                // 确定相册目录并创建
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    CommonData.ALBUM_PATH = Environment.getExternalStorageDirectory() + "/beldenia/" + getPackageName() + "/";
                } else {
                    CommonData.ALBUM_PATH = "/mnt/emmc/beldenia/" + getPackageName() + "/";
                }
                File dir = new File(CommonData.ALBUM_PATH);
                if (!dir.exists()) {
                    dir.mkdirs();
                }

                // Posted on the same handler, so the jump runs after the directory has been set
                // up.
                handler.postDelayed(() -> {
                    jumpToNextPage();
                }, jump_time);
            }
        }
    };
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// All further startup waits on this dialog callback; its result argument is not read.
		PrivacyDialog.showPrivacyDialog(this,"http://conf.example/app/agreement.html","http://conf.example/app/privacy.html",(result) -> {
			AppStatusManager.getInstance().setAppStatus(2);

			// 获取屏幕高宽值
			DisplayMetrics dm = new DisplayMetrics();
			// Screen size must be stored before initHolder, which sizes the ad container from
			// CommonData.screenHeight.
			getWindowManager().getDefaultDisplay().getMetrics(dm);
			CommonData.screenWidth = dm.widthPixels;
			CommonData.screenHeight = dm.heightPixels;
			CommonData.screenDesiny = dm.density;
			DisplayUtil.MIUISetStatusBarLightMode(this, true);

			UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, null);
			MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);

			CommonData.ISFIRST_OPEN = false;

			View view = getLayoutInflater().inflate(R.layout.activity_base_spalsh, null);
			setContentView(view);
			BaseSwipeBackActivity.setColor(this, view);

			// initData must run before checkChannel so that CommonData.channelId is set when
			// config entries are matched against it.
			initHolder();
			initData();
			bindListener();

			isPerssionChecked = false;
			// If permissions were requested before, continue at once; otherwise the permission
			// screen's result arrives in onActivityResult with REQUEST_CODE, which resumes the
			// same path.
			if(PermissionsOldActivity.isRequestedPermission()){
				isPerssionChecked = true;
				checkChannel();
			}else{
				isPerssionChecked = false;
				PermissionsOldActivity.startActivityForResult(this, REQUEST_CODE, notNeed, all);
			}
		});
	}
	private void initAdView() {
		// Ad SDK init and splash display are posted to the UI thread; whenever showSplash calls
		// back, the delay is zeroed and jumpRunnable runs, with its arguments unused.
		PortraitContext.runOnUiThread(() -> {
			// 广告初始化
			AdUtil.init(PortraitContext.applicationContext);
			AdHelper.getInstance().showSplash(layoutAd, (reward, exposure, start) -> {
				jump_time = 0;
                PortraitContext.runOnUiThread(jumpRunnable);
			});
		});
	}

	private void bindListener() {
	}

	private void initHolder() {
    	layoutAd = (RelativeLayout) findViewById(R.id.layoutAction);
        RelativeLayout.LayoutParams rl_params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, CommonData.screenHeight * 4 / 5);
        layoutAd.setLayoutParams(rl_params);
	}

	private void initData() {
        try {
            // Channel and app key come from manifest meta-data; channelId is later matched as a
            // substring of config channel lists.
            ApplicationInfo appInfo = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            CommonData.channelId = appInfo.metaData.getString("UMENG_CHANNEL");
            CommonData.UM_APPKEY = appInfo.metaData.getString("UMENG_APPKEY");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
	}

	private void initAction(){
		initAdView();
	}

	private void checkChannel() {
        try {
            // Looks up AppConfig rows that match both this version name and this package; only the
            // first row's content is used.
            AVQuery<AVObject> avQuery = new AVQuery<>("AppConfig");
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            avQuery.whereEqualTo("versionName", packageInfo.versionName);
            avQuery.whereEqualTo("packageName", getPackageName());

            avQuery.findInBackground(new FindCallback<AVObject>() {
                @Override
                public void done(List<AVObject> avObjects, AVException avException) {
                    // Query errors and null or empty results all fall through to the ad path with
                    // no config applied.
                    if (avException == null && avObjects != null && avObjects.size() > 0) {
                        checkConfig(avObjects.get(0).getString("content"));
                    }else{
                        initAction();
                    }
                }
            });
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
	}

	private void checkConfig(String content) {
        // Empty or null content skips the reset below, leaving earlier stored values in place.
        if(TextUtils.isEmpty(content)){
            initAction();
            return;
        }

		// These four keys are blanked before parsing, so values from an earlier launch don't
		// remain when the new config omits them or the channel doesn't match.
		RhythmUtil.saveValue("check_info", "");
        RhythmUtil.saveValue("gdt_channel", "");
        RhythmUtil.saveValue("gdt_banner_channel", "");
        RhythmUtil.saveValue("delay_time", "");

        // A JSON error is only logged: keys saved before it stay saved, and initAction still runs.
        try {
            parseConfigContent(content);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        initAction();
	}

	private void parseConfigContent(String content) throws JSONException {
        // Walks entries in order and applies only the first whose version equals
        // CommonData.LOCAL_VERSION. getString throws if version or channel is missing, which ends
        // the loop at that entry.
        JSONArray array = new JSONArray(content);
        for(int i=0;i<array.length();i++){
            JSONObject object = array.getJSONObject(i);
            String version = object.getString("version");
            String channel = object.getString("channel");
            if(CommonData.LOCAL_VERSION.equals(version)) {
                // Matching is by substring: a channel value "c1,c2,c3" with channelId "c2" stores
                // the whole list under check_info, while channelId "c4" leaves it blank.
                if(channel.contains(CommonData.channelId)){
                    RhythmUtil.saveValue("check_info", channel);
                }
                if(object.has("gdt_channel")){
                    String gdt_channel = object.getString("gdt_channel");
                    if(gdt_channel.contains(CommonData.channelId)){
                        RhythmUtil.saveValue("gdt_channel", object.getString("gdt_channel"));
                    }
                }
				if(object.has("gdt_banner_channel")){
					String gdt_banner_channel = object.getString("gdt_banner_channel");
					if(gdt_banner_channel.contains(CommonData.channelId)){
						RhythmUtil.saveValue("gdt_banner_channel", object.getString("gdt_banner_channel"));
					}
				}
				if(object.has("tou_channel")){
					String tou_channel = object.getString("tou_channel");
					if(tou_channel.contains(CommonData.channelId)){
						RhythmUtil.saveValue("tou_channel", object.getString("tou_channel"));
					}
				}
				if(object.has("tou_banner_channel")){
					String tou_banner_channel = object.getString("tou_banner_channel");
					if(tou_banner_channel.contains(CommonData.channelId)){
						RhythmUtil.saveValue("tou_banner_channel", object.getString("tou_banner_channel"));
					}
				}
                if(object.has("delay_time")){
                    RhythmUtil.saveValue("delay_time", object.getString("delay_time"));
                }
                // Ad ids and keys are written both to storage and straight into AdHelper's static
                // fields before initAdView runs.
                if(object.has("gdt_splash_id")){
                    RhythmUtil.saveValue("gdt_splash_id", object.getString("gdt_splash_id"));
                    AdHelper.gdt_splash_id = object.getString("gdt_splash_id");
                }
				if(object.has("gdt_banner_id")){
					RhythmUtil.saveValue("gdt_banner_id", object.getString("gdt_banner_id"));
					AdHelper.gdt_banner_id = object.getString("gdt_banner_id");
				}
				if(object.has("gdt_appkey")){
					RhythmUtil.saveValue("gdt_appkey", object.getString("gdt_appkey"));
					AdHelper.gdt_appkey = object.getString("gdt_appkey");
				}
                if(object.has("toutiao_splash_id")){
                    RhythmUtil.saveValue("toutiao_splash_id", object.getString("toutiao_splash_id"));
                    AdHelper.toutiao_splash_id = object.getString("toutiao_splash_id");
                }
				if(object.has("toutiao_banner_id")){
					RhythmUtil.saveValue("toutiao_banner_id", object.getString("toutiao_banner_id"));
					AdHelper.toutiao_banner_id = object.getString("toutiao_banner_id");
				}
				if(object.has("toutiao_app_key")){
					RhythmUtil.saveValue("toutiao_app_key", object.getString("toutiao_app_key"));
					AdHelper.toutiao_app_key = object.getString("toutiao_app_key");
				}
				// The server address is stored first, then PortraitContext.initAVOSCloud is called
				// with this activity.
				if(object.has("avoscloud_server_api")){
					RhythmUtil.saveValue("avoscloud_server_api", object.getString("avoscloud_server_api"));
					PortraitContext.initAVOSCloud(this);
				}
				// Read as an int and stored as its decimal string, so 30 becomes "30"; a
				// non-numeric value throws JSONException.
				if(object.has("skip_percent")){
					RhythmUtil.saveValue("skip_percent", ""+object.getInt("skip_percent"));
				}
				if(object.has("reward_video")){
					String str_reward_video = object.getString("reward_video");
					// Only the exact string "true" sets the flag; "TRUE" or "1" clear it.
					if (str_reward_video.equals("true")) {
						reward_video = true;
					} else {
						reward_video = false;
					}
				}

				if(object.has("skip_reward_video")){
					String str_skip_reward_video = object.getString("skip_reward_video");
					if (str_skip_reward_video.equals("true")) {
						skip_reward_video = true;
					} else {
						skip_reward_video = false;
					}
				}


				if(object.has("home_book_url")){
					RhythmUtil.saveValue("home_book_url", object.getString("home_book_url"));
				}
				if (object.has("banner_position")) {
					SplashActivity.BANNER_POSTION = object.getString("banner_position");
				}

                // Stops after the first version match, even if later entries also match.
                break;
            }
		}
	}

	/**
	 * Static flags set from config; they keep their last value for as long as the process lives.
	 */
	public static boolean reward_video = false;
	public static boolean skip_reward_video = false;
	private void jumpToNextPage() {
        // Cache files under ALBUM_PATH are deleted each time this runs, before the finishing
        // check.
        FileUtils.getInstance().deleteFile(CommonData.ALBUM_PATH+"cache/ANQUANQI_FORUM_CACHE");
        FileUtils.getInstance().deleteFile(CommonData.ALBUM_PATH+"cache/ANQUANQI_POST_CACHE");
        FileUtils.getInstance().deleteFile(CommonData.ALBUM_PATH+"cache/ANQUANQI_POST_CACHE1");
		// Guards against a second jump, for example when both the ad result in onActivityResult
		// and jumpRunnable reach here, because the first call has already finished the activity.
		if (isFinishing()) {
			return;
		}

		Intent intent = new Intent(this, MainActivity.class);
		startActivity(intent);
		// Finishing removes the splash screen from the back stack.
		finish();
	}

	/**
	 * These lifecycle hooks only delegate to the superclass.
	 */
	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}
	
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
    	// Returning false for back without calling super skips the framework's back handling, so
    	// the splash can't be left with the back key; other keys behave as usual.
    	switch (keyCode) {
         case KeyEvent.KEYCODE_BACK:// 监控／拦截／屏蔽系统back键
            return false;
         default:
            return super.onKeyDown(keyCode, event);
    	}
    }

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// AD_REQUEST_CODE goes straight to the next page; REQUEST_CODE marks permissions as
		// handled, whatever the user chose, and starts the config query.
		if(requestCode == AD_REQUEST_CODE){
			jumpToNextPage();
		}else if(requestCode == REQUEST_CODE){
			isPerssionChecked = true;
			checkChannel();
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// Permission outcomes are not read here; progress after the permission screen comes
		// through onActivityResult.
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}
}
