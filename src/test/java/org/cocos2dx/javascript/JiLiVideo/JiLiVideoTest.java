/*
 * Robolectric tests that start the reward video module from a new AppActivity and drive it as the
 * game script does: NewVideoManage.initServerPercentage with a "|"-joined tag list and a matching
 * "|"-joined code list, then PlayJiLiVideo, plus direct calls on each network's class. Results
 * posted to the main looper appear only after idle(). js() then reads them back in order from the
 * log entries under the bridge's tag. setUp clears the module's shared static state before each
 * test, so tests don't depend on each other's order.
 */
package org.cocos2dx.javascript.JiLiVideo;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.sigmob.windad.rewardedVideo.WindRewardedVideoAd;
import com.tencent.klevin.ads.ad.RewardAd;
import com.umeng.analytics.MobclickAgent;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.Constants;
import org.cocos2dx.javascript.NewVideoManage;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Each use from AppActivity's start, with the game script's calls made as the engine makes them;
 * results are read where the game script gets them, in the JavaScript that AppActivity evaluates.
 */
@RunWith(RobolectricTestRunner.class)
public class JiLiVideoTest {
    /**
     * The host built fresh in setUp. Tests compare the networks' stored activity against it and
     * check whether clicks finish it.
     */
    private AppActivity activity;

    @Before
    public void setUp() {
        // The module's state is static and outlives each test: start every test from a new host.
        CSJJiliActivty.mActivity = null;
        GDTJiLiActivty.activity = null;
        SigmobJiLiActivity.mActivity = null;
        NewVideoManage.CurrentIndex = 0;
        NewVideoManage.CurrentVideoName = "";
        Constants.Current_Video_Key = "";
        // This comes after the resets, so the start's hand-off of the activity to each network is
        // not wiped. setup() runs the lifecycle up to resume.
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        // Drops whatever the start logged, so js() holds only the scripts caused by the test
        // itself.
        ShadowLog.reset();
    }

    private static void idle() {
        // Runs everything queued on the main looper. Load results and play callbacks are only seen
        // after this.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Each log message under the bridge's tag counts as one evaluated script, kept in the order it
     * was logged.
     */
    private static List<String> js() {
        List<String> scripts = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(Cocos2dxJavascriptJavaBridge.TAG)) {
            scripts.add(item.msg);
        }
        return scripts;
    }

    /**
     * Builds the expected load report, in the format of Constants.VideoKeyPingJieNew. For example
     * status("KS", "k", "0", 2) gives ReqGangGaoStatus("KS|k|0|2"). In these tests 1 marks a
     * filled load and 2 a failed one.
     */
    private static String status(String net, String app, String code, int status) {
        return "ReqGangGaoStatus(\"" + net + "|" + app + "|" + code + "|" + status + "\")";
    }

    // ---- Start

    @Test
    public void startHandsTheActivityToEachNetwork() {
        assertSame(activity, CSJJiliActivty.mActivity);
        assertSame(activity, GDTJiLiActivty.activity);
        assertSame(activity, KSJiLiActivty.activity);
        assertSame(activity, SigmobJiLiActivity.mActivity);
    }

    // ---- Rotation

    @Test
    public void rotationMovesOnFromFailedLoadsAndWaitsOnAFilledOne() {
        // Entries 0 to 2 have empty codes and entry 3 is KS with code "0", so all four fail with
        // status 2. Entry 4 (CSJ c1) fills, and the rotation stops there, so YLH y1 is never
        // tried.
        NewVideoManage.initServerPercentage("CSJ|YLH|SB|KS|CSJ|YLH", "|||0|c1|y1");
        idle();
        assertEquals(asList(
                status("CSJ", Constants.CSJ_ID_APP, "", 2),
                status("YLH", Constants.YLH_APPID, "", 2),
                status("SB", Constants.SIGMOB_ID_APP, "", 2),
                status("KS", Constants.KS_ID_APP, "0", 2),
                status("CSJ", Constants.CSJ_ID_APP, "c1", 1)), js());
        // The play index points at the filled entry, and CurrentIndex points one past it.
        assertEquals(4, NewVideoManage.CurrentCanPlayIndex);
        assertEquals(5, NewVideoManage.CurrentIndex);
    }

    @Test
    public void rotationWrapsToTheFirstEntryAfterTheLast() {
        // Starting at the last entry: KS fails, the index wraps to 0, and CSJ c1 fills.
        NewVideoManage.CurrentIndex = 1;
        NewVideoManage.initServerPercentage("CSJ|KS", "c1|0");
        idle();
        assertEquals(asList(
                status("KS", Constants.KS_ID_APP, "0", 2),
                status("CSJ", Constants.CSJ_ID_APP, "c1", 1)), js());
        assertEquals(0, NewVideoManage.CurrentCanPlayIndex);
    }

    // ---- Play

    @Test
    public void playShowsTheReadyAdExtendsTheKeyAndLoadsTheNext() {
        // A pre-seeded key shows that a play appends to the key after a comma rather than
        // replacing it.
        Constants.Current_Video_Key = "KS|k|1";
        NewVideoManage.initServerPercentage("CSJ|YLH", "c1|y1");
        idle();
        NewVideoManage.PlayJiLiVideo();
        idle();
        // This is VideoKeyPingJie("KS|k|1", "CSJ", app, "c1").
        String played = "KS|k|1,CSJ|" + Constants.CSJ_ID_APP + "|c1";
        // The order is load report, click-down, the callback with the extended key, and then the
        // load of the next entry.
        assertEquals(asList(
                status("CSJ", Constants.CSJ_ID_APP, "c1", 1),
                "UserWatckClickDown(1)",
                "CallbackCocos(\"" + played + "\")",
                status("YLH", Constants.YLH_APPID, "y1", 1)), js());
        assertEquals(played, Constants.Current_Video_Key);
        assertEquals(1, NewVideoManage.CurrentCanPlayIndex);
    }

    @Test
    public void unknownTagLoadsNothingAndPlayThenReportsFailure() {
        // Tag XX matches no network, so nothing is loaded. The play finds nothing ready, and CSJ
        // at index 1 is not loaded either.
        NewVideoManage.initServerPercentage("XX|CSJ", "x|c1");
        idle();
        assertEquals(0, NewVideoManage.CurrentCanPlayIndex);
        NewVideoManage.PlayJiLiVideo();
        idle();
        assertEquals(asList("VideoFailure(0)"), js());
        assertEquals(1, NewVideoManage.CurrentIndex);
    }

    @Test
    public void aNewLoadLeavesNothingToPlayUntilItsResultArrives() {
        // The second init starts a new load whose result is still queued. The play therefore fails
        // first, and only after idle() does that load report status 1. The reset drops the first
        // load's report.
        for (String[] net : new String[][] {{"CSJ", Constants.CSJ_ID_APP}, {"SB", Constants.SIGMOB_ID_APP}}) {
            NewVideoManage.initServerPercentage(net[0], "a1");
            idle();
            NewVideoManage.initServerPercentage(net[0], "a1");
            ShadowLog.reset();
            NewVideoManage.PlayJiLiVideo();
            idle();
            assertEquals(asList("VideoFailure(0)", status(net[0], net[1], "a1", 1)), js());
        }
    }

    // ---- Skip

    @Test
    public void skipPassesOverTheNetworkJustPlayedTwoSecondsLater() throws InterruptedException {
        // After entry 0 plays, entry 1 is CSJ again. It is passed over and entry 2 (YLH) is loaded
        // instead, with no report for c2.
        NewVideoManage.initServerPercentage("CSJ|CSJ|YLH", "c1|c2|y1");
        idle();
        long start = System.currentTimeMillis();
        NewVideoManage.PlayJiLiVideo();
        idle();
        // Right after the play the index has not moved yet.
        assertEquals(0, NewVideoManage.CurrentCanPlayIndex);
        // This polls real time with Thread.sleep for up to 5 s (50 × 100 ms), because the move
        // does not happen on idle().
        for (int i = 0; i < 50 && NewVideoManage.CurrentCanPlayIndex != 2; i++) {
            Thread.sleep(100);
        }
        // The lower bound shows the move is delayed by about two seconds rather than made at once.
        assertTrue(System.currentTimeMillis() - start >= 1900);
        idle();
        assertEquals(asList(
                status("CSJ", Constants.CSJ_ID_APP, "c1", 1),
                "UserWatckClickDown(1)",
                "CallbackCocos(\"CSJ|" + Constants.CSJ_ID_APP + "|c1\")",
                status("YLH", Constants.YLH_APPID, "y1", 1)), js());
    }

    @Test
    public void aRotationOfOneNetworkLoadsItAgainAfterAPlay() {
        // With only one entry there is nothing to skip to, so CSJ loads again and the second play
        // also succeeds.
        NewVideoManage.initServerPercentage("CSJ", "c1");
        idle();
        NewVideoManage.PlayJiLiVideo();
        idle();
        NewVideoManage.PlayJiLiVideo();
        idle();
        assertEquals(2, Collections.frequency(js(), "UserWatckClickDown(1)"));
        assertFalse(js().contains("VideoFailure(0)"));
    }

    // ---- Each network of the rotation: load, play once, close, user id, clicks

    /** Loads the network's ad as the only entry before an unknown one, plays it and checks what the game script got. */
    private void loadAndPlay(String net, String app, String code, BooleanSupplier verification) {
        // The user id is set so that each network receives "u7|app|code" as its user id.
        AppActivity.setUserGameId("u7");
        // The trailing unknown entry loads nothing after the play, which keeps js() to exactly
        // three scripts.
        NewVideoManage.initServerPercentage(net + "|XX", code + "|x");
        idle();
        assertTrue(verification.getAsBoolean());
        NewVideoManage.PlayJiLiVideo();
        idle();
        assertFalse(verification.getAsBoolean());
        String key = net + "|" + app + "|" + code;
        assertEquals(asList(status(net, app, code, 1), "UserWatckClickDown(1)", "CallbackCocos(\"" + key + "\")"), js());
        ShadowLog.reset();
    }

    /** MAX_CLICK_JI_LI clicks count; the next one finishes the activity. Each reports setUserClickDownload. */
    private void clicksFinishTheActivityPastTheLimit(Runnable click) {
        // MAX_CLICK_JI_LI (3) clicks leave the activity running. The fourth click finishes it, and
        // all four report setUserClickDownload.
        for (int i = 0; i < Constants.MAX_CLICK_JI_LI; i++) {
            click.run();
        }
        assertFalse(activity.isFinishing());
        click.run();
        assertTrue(activity.isFinishing());
        idle();
        assertEquals(Constants.MAX_CLICK_JI_LI + 1, Collections.frequency(js(), "setUserClickDownload()"));
    }

    @Test
    public void csj() {
        loadAndPlay("CSJ", Constants.CSJ_ID_APP, "c1", CSJJiliActivty::Verification);
        // The ad last shown carries the combined user id.
        assertEquals("u7|" + Constants.CSJ_ID_APP + "|c1", TTRewardVideoAd.shown.userId);
        clicksFinishTheActivityPastTheLimit(() -> TTRewardVideoAd.shown.listener.onAdVideoBarClick());
        // CSJ also reports each of the four clicks under MobclickAgent's tag.
        assertEquals(Constants.MAX_CLICK_JI_LI + 1, ShadowLog.getLogsForTag(MobclickAgent.TAG).size());
    }

    @Test
    public void ylh() {
        loadAndPlay("YLH", Constants.YLH_APPID, "y1", GDTJiLiActivty::Verification);
        assertEquals("u7|" + Constants.YLH_APPID + "|y1", RewardVideoAD.shown.userId);
        clicksFinishTheActivityPastTheLimit(() -> RewardVideoAD.shown.listener.onADClick());
        // YLH's click script names the ad as "com.ylh.ad." followed by its code.
        assertTrue(js().contains("sendylhRewardVideoClick(\"com.ylh.ad.y1\")"));
    }

    @Test
    public void ks() {
        loadAndPlay("KS", Constants.KS_ID_APP, "9001", KSJiLiActivty::Verification);
        // KS passes the user id in the reward callback's extra data under "thirdUserId".
        assertEquals("u7|" + Constants.KS_ID_APP + "|9001",
                KsRewardVideoAd.shown.rewardCallbackExtraData.get("thirdUserId"));
        clicksFinishTheActivityPastTheLimit(() -> KsRewardVideoAd.shown.listener.onAdClicked());
    }

    @Test
    public void sb() {
        loadAndPlay("SB", Constants.SIGMOB_ID_APP, "s1", SigmobJiLiActivity::Verification);
        // Sigmob carries the user id on the request, and its click callback receives the placement
        // code.
        assertEquals("u7|" + Constants.SIGMOB_ID_APP + "|s1", WindRewardedVideoAd.shown.request.userId);
        clicksFinishTheActivityPastTheLimit(() -> WindRewardedVideoAd.shown.listener.onVideoAdClicked("s1"));
    }

    // ---- YKY, outside the rotation

    @Test
    public void ykyLoadsPlaysRewardsAndLoadsAgainOnClose() {
        // A play before the load's result is delivered produces no script at all. After idle() the
        // ad is ready.
        YKYJiLiActivty.loadYKYJili();
        YKYJiLiActivty.playJili();
        assertTrue(js().isEmpty());
        idle();
        assertTrue(YKYJiLiActivty.Verification());

        // The key is "有可赢|YKY_APPID|YKY_JILI", built on an empty Current_Video_Key.
        YKYJiLiActivty.playJili();
        idle();
        String played = "CallbackCocos(\"有可赢|" + Constants.YKY_APPID + "|31583\")";
        assertEquals(asList("UserWatckClickDown(1)", played), js());
        // The ad is ready again after the play, because closing it loads another.
        assertTrue(YKYJiLiActivty.Verification());

        ShadowLog.reset();
        // After the reset, the click yields the callback with the played key followed by
        // SetUserDownloadFinish.
        RewardAd.shown.listener.onAdClick();
        idle();
        assertEquals(asList(played, "SetUserDownloadFinish()"), js());
    }
}
