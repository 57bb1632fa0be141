/*
 * Shows a rewarded video from one of two ad SDKs and holds the static settings that
 * VideoFullScreenHelper also reads. showRewardVideo checks the ids, the reward_chance switch and a
 * cooldown stored under last_reward_time, then picks an SDK by random draw in the same way as the
 * full-screen path. Each show method starts with type 0; on a load error it calls the other method
 * with type 1, and that method's error goes to the caller. Unlike the full-screen path, only the
 * SDK reward callbacks write the cooldown timestamp, so failed or unrewarded attempts leave it
 * unchanged. The caller's onReward follows the ad closing or, for TT, a playback error, rather
 * than the reward callback.
 */
package com.quavatra.addam;

import android.app.Activity;
import android.os.SystemClock;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.quavatra.base.util.RhythmUtil;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

import java.util.Map;
import java.util.Random;

public class VideoRewardHelper {
  /**
   * Holds the current ad so its callbacks can reach it; each new load replaces the previous one.
   */
  private static TTRewardVideoAd mttRewardVideoAd;
  private static RewardVideoAD rewardVideoAD;

  public static String gdt_reward_id;
  public static String tt_reward_id;

  /**
   * -1 disables both helpers. Other values set the TT share through the <= draw; for example, 49
   * gives 50 of 100 draws to TT.
   */
  public static  int reward_chance=-1;//机率
  public static String videoType;
  /**
   * Cooldown length in seconds. It is multiplied by 1000 in int arithmetic, so values above
   * 2147483 wrap.
   */
  public static int delayTime=60;

  public static void showRewardVideo(IRewardListener listener, Activity activity) {
    if(TextUtils.isEmpty(tt_reward_id)||TextUtils.isEmpty(gdt_reward_id)){
      listener.onError("error",-1,"没有设置id");
      return;
    }
    if(reward_chance==-1){
      listener.onError("关闭激励视频",-1,"激励视频开关未打开");
      return;
    }
    // This key is only read here. It is written in the reward callbacks below, so repeated
    // failures never start the cooldown.
    String value=RhythmUtil.getValue("last_reward_time");
    if(!TextUtils.isEmpty(value)){
      long lastTime=Long.parseLong(value);
      if((System.currentTimeMillis()-lastTime)<=(delayTime*1000)){
        //delayTime秒之内不再显示
        if(listener!=null) {
          listener.onError("noAd",-1024, "noAd");
        }
        return;
      }
    }
    int index=new Random().nextInt(100);
    if(index<=reward_chance) {
      showToutiaoRewardVideo(listener,0,activity);
    }else{
      showGDTRewardVideo(listener,0,activity);
    }
  }

  private static void showGDTRewardVideo(IRewardListener listener,int type,Activity activity) {
    rewardVideoAD = new RewardVideoAD(activity,
            gdt_reward_id,
            new RewardVideoADListener() {
              @Override
              public void onADLoad() {
                // Shows the ad only if it has not been shown and at least 1000 ms remain before
                // expiry on the elapsedRealtime clock. With an expiry of 50000 and a current time
                // of 49200, the check 49200 < 49000 fails and the error below is reported.
                if (rewardVideoAD != null && !rewardVideoAD.hasShown()) {
                  long currentTimeMillis = SystemClock.elapsedRealtime();
                  if (currentTimeMillis < rewardVideoAD.getExpireTimestamp() - 1000) {
                    rewardVideoAD.showAD();
                    return;
                  }
                }
                // This error goes straight to the caller and never falls back to the other SDK,
                // whatever type is.
                listener.onError("gdt_reward", -1, "广告过期了");
              }
              @Override
              public void onVideoCached() {
              }
              @Override
              public void onADShow() {
              }
              @Override
              public void onADExpose() {
              }
              @Override
              public void onReward(Map<String, Object> map) {
                // The cooldown starts only when the SDK grants the reward.
                RhythmUtil.saveValue("last_reward_time",""+System.currentTimeMillis());
              }
              @Override
              public void onADClick() {
              }
              @Override
              public void onVideoComplete() {
              }
              @Override
              public void onADClose() {
                // Runs on every close, so the caller gets onReward even if onReward(map) never
                // fired.
                listener.onReward();
              }
              @Override
              public void onError(AdError adError) {
                // type 0 hands off to TT once, and type 1 ends the chain with the SDK's error.
                if(type==1){
                  listener.onError("gdt_reward",adError.getErrorCode(),adError.getErrorMsg());
                }else{
                  showToutiaoRewardVideo(listener,1,activity);
                }
              }
            });
    rewardVideoAD.loadAD();
  }
  private static void showToutiaoRewardVideo(final IRewardListener listener, final int type, final Activity activity) {
    // The loader comes from TTAdManagerHolder here, while the full-screen path uses
    // TTAdSdk.getAdManager().
    TTAdNative mTTAdNative = TTAdManagerHolder.get().createAdNative(activity);
    AdSlot adSlot = new AdSlot.Builder()
            .setCodeId(tt_reward_id)
            .setSupportDeepLink(true)
            .setImageAcceptedSize(1080, 1920)
            .setUserID("user")
            .setDownloadType(1)
            .setOrientation(1)
            .build();
    mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
      @Override
      public void onError(int code, String message) {
        if(type==1){
          listener.onError("toutiao_reward",code,message);
        }else{
          showGDTRewardVideo(listener, 1, activity);
        }
      }
      //视频广告加载后，视频资源缓存到本地的回调，在此回调后，播放本地视频，流畅不阻塞。
      @Override
      public void onRewardVideoCached() {
      }
      @Override
      public void onRewardVideoCached(TTRewardVideoAd ad) {
      }
      //视频广告素材加载到，如title,视频url等，不包括视频文件
      @Override
      public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
        // The ad is stored in the static field before its listeners are set and it is shown.
        mttRewardVideoAd = ad;
        mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
          // onReward reaches the caller once per ad, on a playback error or on close, whichever
          // comes first.
          private boolean rewarded;
          private void reward() {
            if (!rewarded) {
              rewarded = true;
              listener.onReward();
            }
          }
          public void onAdShow() {
          }
          public void onAdVideoBarClick() {
          }
          public void onAdClose() {
            reward();
          }

          public void onVideoComplete() {
          }
          public void onVideoError() {
            reward();
          }
          public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
            // Written whenever this callback fires, regardless of the rewardVerify flag or
            // errorCode.
            RhythmUtil.saveValue("last_reward_time",""+System.currentTimeMillis());
          }
          public void onSkippedVideo() {
          }
        });
        //监听下载器，可以使用下载进度显示下载状态
        mttRewardVideoAd.setDownloadListener(new TTAppDownloadListener() {
          @Override
          public void onIdle() {

          }
          @Override
          public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {

          }
          @Override
          public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

          }
          @Override
          public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

          }

          @Override
          public void onDownloadFinished(long totalBytes, String fileName, String appName) {

          }

          @Override
          public void onInstalled(String fileName, String appName) {

          }
        });
        // Shown only after both listeners are attached, so close and error events reach reward().
        mttRewardVideoAd.showRewardVideoAd(activity);
      }
    });
  }  public interface IRewardListener {
    /**
     * Called after an ad closes (and, for TT rewarded video, also on a playback error), not only
     * after a verified reward.
     */
    void onReward();
    /**
     * platform is a tag set in this code, such as noAd, gdt_reward or toutiao_reward. code is -1
     * or -1024 when this code sets it, and otherwise the SDK's error code.
     */
    void onError(String platform, int code, String msg);
  }
}
