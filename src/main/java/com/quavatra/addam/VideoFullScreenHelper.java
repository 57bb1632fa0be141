/*
 * Shows one full-screen video ad from one of two ad SDKs, with a shared cooldown and a single
 * fallback. showVideoSpalsh checks the ids and the on/off switch, enforces a cooldown kept through
 * RhythmUtil, records the attempt time, and then makes a random draw to pick showTTVideoSpalsh or
 * showGDTVideoSpalsh with type 0. If a type-0 load or render fails, the other SDK's method is
 * called with type 1, and a type-1 failure goes to the caller's onError, so each call makes at
 * most two loads. Closing a shown ad calls onReward. The switch, the odds and the cooldown length
 * come from the static fields of VideoRewardHelper.
 */
package com.quavatra.addam;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.quavatra.addam.VideoRewardHelper.IRewardListener;
import com.quavatra.base.util.RhythmUtil;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.util.AdError;

import java.util.Random;

public class VideoFullScreenHelper {
  public static String gdt_video_id;
  public static String toutiao_video_id;
  /**
   * Holds the ad created most recently; the render-success callback reads this field to show it.
   */
  private static UnifiedInterstitialAD iad;
  private static IRewardListener listener;
  public static void showVideoSpalsh(Activity activity, IRewardListener rewardListener) {
    if(TextUtils.isEmpty(gdt_video_id)||TextUtils.isEmpty(toutiao_video_id)){
      rewardListener.onError("error",-1,"没有设置id");
      return;
    }
    // A reward_chance of -1 in VideoRewardHelper is the off switch for this helper as well as for
    // rewarded video.
    if(VideoRewardHelper.reward_chance==-1){
      rewardListener.onError("关闭激烈视频",-1,"激励视频开关未打开");
      return;
    }
    listener=rewardListener;
    String value=RhythmUtil.getValue("last_full_video_time");
    if(!TextUtils.isEmpty(value)){
      // If the stored value is not a decimal long, parseLong throws NumberFormatException out of
      // this method.
      long lastTime=Long.parseLong(value);
      // delayTime is in seconds and the timestamps are in ms. With the default of 60, a call 59999
      // ms after the last attempt is refused and one 60001 ms after goes ahead. delayTime*1000 is
      // computed in int.
      if((System.currentTimeMillis()-lastTime)<=(VideoRewardHelper.delayTime*1000)){
        //delayTime秒之内不再显示
        if(rewardListener!=null) {
          rewardListener.onError("noAd",-1024, "noAd");
        }
        return;
      }
    }

    // The time is saved before any ad loads, so a failed or fallen-back attempt still starts the
    // cooldown.
    RhythmUtil.saveValue("last_full_video_time",""+System.currentTimeMillis());

    // nextInt(100) gives 0..99 and the test uses <=. So reward_chance 30 sends 31 of 100 draws
    // (0..30) to TT and 69 to GDT, 0 still sends 1 in 100 to TT, and 99 or more sends every draw
    // to TT.
    int index=new Random().nextInt(100);
    if(index<=VideoRewardHelper.reward_chance) {
      showTTVideoSpalsh(activity, 0, rewardListener);
    }else{
      showGDTVideoSpalsh(activity,0,rewardListener);
    }
  }

  private static void showGDTVideoSpalsh(Activity activity,int type, IRewardListener rewardListener) {
    Log.e("adlog","showGDTVideoSpalsh");
    iad = new UnifiedInterstitialAD(
            activity,
            gdt_video_id,
            new UnifiedInterstitialADListener() {
              @Override
              public void onADReceive() {
              }
              @Override
              public void onVideoCached() {
              }
              @Override
              public void onNoAD(AdError adError) {
                // type 1 means this load is already the fallback, so the error ends the chain
                // instead of switching SDKs again.
                if(type==1){
                  rewardListener.onError("GDTVideo",adError.getErrorCode(),adError.getErrorMsg());
                }else{
                  showTTVideoSpalsh(activity,1,rewardListener);
                }
              }
              @Override
              public void onRenderSuccess() {
                // The ad is shown only once rendering succeeds, not when onADReceive fires.
                iad.showFullScreenAD(activity);
              }
              @Override
              public void onRenderFail() {
                if(type==1){
                  rewardListener.onError("GDTVideo",-1024,"onRenderFail");
                }else{
                  showTTVideoSpalsh(activity,1,rewardListener);
                }
              }
              @Override
              public void onADExposure() {
              }
              @Override
              public void onADClicked() {
              }
              @Override
              public void onADLeftApplication() {
              }
              @Override
              public void onADOpened() {
              }
              @Override
              public void onADClosed() {
                // onReward fires on every close, whether or not the video was watched to the end.
                rewardListener.onReward();
              }
            });
    ServerSideVerificationOptions options = new ServerSideVerificationOptions
            .Builder()
            .setCustomData("APP's custom data")
            .build();
    iad.setServerSideVerificationOptions(options);
    VideoOption.Builder builder = new VideoOption.Builder();
    VideoOption videoOption = builder.build();
    // Muted autoplay and policy 0 are set on the builder, and the result is applied through
    // setVideoOption before loadFullScreenAD is called.
    builder.setAutoPlayMuted(true);
    videoOption = builder.setAutoPlayPolicy(0)
            .build();
    iad.setVideoOption(videoOption);
    iad.loadFullScreenAD();
  }


  /**
   * Uses the same type rule as the GDT method: with 0, an error falls back to GDT; with 1, the
   * error is reported to the caller.
   */
  private static void showTTVideoSpalsh(final Activity activity,final int type, final IRewardListener rewardListener) {
    Log.e("adlog","showTTVideoSpalsh");
    TTAdSdk.getAdManager().createAdNative(activity)
            .loadFullScreenVideoAd(new AdSlot.Builder().setCodeId(toutiao_video_id)
                    .setExpressViewAcceptedSize(500,500)
                    .setSupportDeepLink(true).setOrientation(1)
                    .setAdLoadType(TTAdLoadType.PRELOAD)
                    .setDownloadType(1)
                    .build(), new TTAdNative.FullScreenVideoAdListener() {
              @Override
              public void onError(int code, String msg) {
                if(type==1){
                  rewardListener.onError("touVideo",code,msg);
                }else{
                 showGDTVideoSpalsh(activity,1,rewardListener);
                }
              }
              @Override
              public void onFullScreenVideoCached() {
              }
              @Override
              public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
              }
              @Override
              public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                // The interaction listener is attached before showFullScreenVideoAd, so the close
                // event that drives onReward reaches it.
                ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                  public void onAdShow() {
                  }

                  public void onAdVideoBarClick() {
                  }

                  public void onAdClose() {
                    rewardListener.onReward();
                  }

                  public void onVideoComplete() {
                  }

                  public void onSkippedVideo() {
                  }
                });
                ad.showFullScreenVideoAd(activity);
              }
            });
  }

  }
