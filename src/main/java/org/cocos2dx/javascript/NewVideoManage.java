/*
 * Rotates rewarded video requests across networks listed in two parallel "|"-separated strings.
 * initServerPercentage splits the tag and id lists and starts the first load. loadJiliShiping
 * takes the entry at CurrentIndex, wrapping to 0, hands its id to that network's loadJiLiAd,
 * records it as CurrentCanPlayIndex and advances. PlayJiLiVideo plays the recorded network if it
 * is ready and then preloads the next. The network classes call loadJiliShiping again after load
 * errors, and every method, plus the delayed retry, locks the class monitor.
 */
package org.cocos2dx.javascript;

import java.util.Arrays;
import java.util.Collections;
import java.util.Timer;
import java.util.TimerTask;

import org.cocos2dx.javascript.JiLiVideo.CSJJiliActivty;
import org.cocos2dx.javascript.JiLiVideo.GDTJiLiActivty;
import org.cocos2dx.javascript.JiLiVideo.KSJiLiActivty;
import org.cocos2dx.javascript.JiLiVideo.SigmobJiLiActivity;

public class NewVideoManage {
    private static final String TAG="轮播-->";
    /**
     * Parallel to video_adv, so it needs at least as many entries; index i in both lists describes
     * one network slot.
     */
    private static String[] video_pid;
    private static String[] video_adv;
    /**
     * Next entry to load; it may equal the list length until the next load wraps it.
     */
    public static int CurrentIndex;
    /**
     * Stays -1 until the first load, so initServerPercentage must run before PlayJiLiVideo.
     */
    public static int CurrentCanPlayIndex= -1;
    /**
     * Tag of the last network that played, or "" after a failed play attempt. The skip rule in
     * loadJiliShiping reads it.
     */
    public static String CurrentVideoName ="";

    public static synchronized void initServerPercentage(String advTags, String codeIds)
    {
        // split takes a regex, so the pipe is escaped: "CSJ|YLH|KS" gives three tags.
        video_adv = advTags.split("\\|");

        video_pid = codeIds.split("\\|");
        loadJiliShiping();
    }

    public static synchronized void loadJiliShiping(){
        // With three tags, an index of 3 wraps back to 0.
        if (CurrentIndex>=video_adv.length)
            CurrentIndex=0;
        Constants.GameLog(TAG+"请求加载 ["+video_adv[CurrentIndex]+"]  编号 = " + CurrentIndex+"  video_pid[CurrentIndex] + " +video_pid[CurrentIndex]);
        // Skips an entry whose network is the one just played, unless every entry is that network.
        // After a 2 s wait it advances and retries, rather than loading that network again.
        if (CurrentVideoName.equals(video_adv[CurrentIndex]) && Collections.frequency(Arrays.asList(video_adv), CurrentVideoName) < video_adv.length){//如果播放的广告跟请求加载的广告相同
            final String skipped = video_adv[CurrentIndex];
            final Timer nTimer = new Timer() ;
            nTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // The timer thread shares the static state with the game and main threads, and
                    // the list may have been replaced since, so the skipped tag was kept above.
                    synchronized (NewVideoManage.class) {
                        Constants.GameLog(TAG+"播放的广告【"+CurrentVideoName+"】 请求加载的广告 【"+ skipped +"】");
                        Constants.GameLog(TAG+"广告相同 请求下一条");
                        CurrentIndex++;
                        loadJiliShiping();
                    }
                    nTimer.cancel();
                }
            },2*1000);
            return;
        }

        // An unknown tag loads nothing but is still recorded below, so the next PlayJiLiVideo
        // finds no match and reports failure.
        switch (video_adv[CurrentIndex]) {
            case "CSJ":
                Constants.GameLog(TAG+"请求加载 穿山甲");
                CSJJiliActivty.loadJiLiAd(video_pid[CurrentIndex]);
                break;
            case "YLH":
                Constants.GameLog(TAG+"请求加载 广点通");
                GDTJiLiActivty.loadJiLiAd(video_pid[CurrentIndex]);
                break;
            case "KS":
                Constants.GameLog(TAG+"请求加载 快手");
                KSJiLiActivty.loadJiLiAd(video_pid[CurrentIndex]);
                break;
            case "SB":
                Constants.GameLog(TAG+"请求加载 Sigmob");
                SigmobJiLiActivity.loadJiLiAd(video_pid[CurrentIndex]);
                break;
            default:
                break;
        }
        // For tags "CSJ|YLH" at index 0, this loads CSJ, records 0 as playable and leaves 1 for
        // the next load.
        CurrentCanPlayIndex=CurrentIndex;
        CurrentIndex++;
    }

    public static synchronized void PlayJiLiVideo(){
        // Reset so the check below can tell whether any network actually played.
        CurrentVideoName = "";
        Constants.GameLog(TAG+"请求播放 = "+ video_adv[CurrentCanPlayIndex] + " 编号 【"+CurrentCanPlayIndex+"】");
        switch (video_adv[CurrentCanPlayIndex]) {
            case "CSJ":
                if(CSJJiliActivty.Verification()){
                    CSJJiliActivty.playJili();
                    CurrentVideoName = "CSJ";
                }
                break;
            case "YLH":
                if(GDTJiLiActivty.Verification()){
                    GDTJiLiActivty.playJili();
                    CurrentVideoName = "YLH";
                }
                break;
            case "KS":
                if(KSJiLiActivty.Verification()){
                    KSJiLiActivty.playJili();
                    CurrentVideoName = "KS";
                }
                break;
            case "SB":
                if(SigmobJiLiActivity.Verification()){
                    SigmobJiLiActivity.playJili();
                    CurrentVideoName = "SB";
                }
                break;
            default:
                break;
        }
        // On failure no new load is requested, so the entry still loading stays the one checked
        // next time.
        if (CurrentVideoName.equals("")){
            AppActivity.VideoFailure(0);
            return;
        }
            // CurrentVideoName now holds the played tag, so the skip rule steers this preload away
            // from that network. With "CSJ|CSJ|YLH", after CSJ plays at index 0, entry 1 is
            // skipped and entry 2 loads 2 s later.
            loadJiliShiping();
    }




}
