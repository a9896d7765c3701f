/*
 * Drives ChannelApi through QxSDK.init, with the test itself as the game's listener, against the
 * stubbed Nox platform, whose static status fields choose each answer. Each callback is recorded
 * as a short line in heard. The stub posts init's answer to the main looper, so start() idles it
 * before a test looks at results. What the channel sends to the SDK is read back as text from
 * Robolectric's log under the NoxSDK tag. Meta-data edits through SplashActivityTest.meta() change
 * the manifest values the channel reads.
 */
package com.evvanor.channel.api;

import static android.os.Looper.getMainLooper;
import static com.evvanor.channel.SplashActivityTest.meta;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.bignox.sdk.NoxSDKPlatform;
import com.bignox.sdk.export.listener.NoxEvent;
import com.evvanor.common.QxSDK;
import com.evvanor.common.model.QxInitParams;
import com.evvanor.common.model.QxOrder;
import com.evvanor.common.model.QxRoleData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChannelApiTest implements QxSDK.QxSDKListener {

    /**
     * Callbacks in arrival order, as strings such as "init" or "payFailed -1 unpaid", so a test
     * can compare the whole sequence in one assertion.
     */
    private final List<String> heard = new ArrayList<>();
    /**
     * Level "12" and vip "3" show up as lv12 and vip3 in the logged role.
     */
    private final QxRoleData role = new QxRoleData("r1", "Hero", "12", "s1", "S1", "3");
    private Activity activity;

    /**
     * The stub's answers sit in static fields, so they are reset before every test whatever the
     * previous test set: login succeeds, consume reports unpaid and exit answers 4102.
     */
    @Before
    public void setUp() {
        NoxSDKPlatform.loginStatus = 0;
        NoxSDKPlatform.consumeStatus = 1;
        NoxSDKPlatform.exitStatus = 4102;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Without the idle, heard would still be empty, because init's success arrives through a
     * main-looper post.
     */
    private ChannelApi start() {
        ChannelApi channel = QxSDK.init(activity, new QxInitParams(), this);
        shadowOf(getMainLooper()).idle();
        return channel;
    }

    /**
     * Joins every message logged under NoxSDK, one per line, giving the trace of calls that
     * reached the SDK stub.
     */
    private String nox() {
        StringBuilder calls = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("NoxSDK")) {
            calls.append(item.msg).append('\n');
        }
        return calls.toString();
    }

    @Test
    public void initReachesGameAndSdkLogoutReachesOnLogout() {
        start();
        assertEquals(List.of("init"), heard);
        // Fires the logout listener the channel registered at init, as if the SDK itself had
        // logged the user out.
        NoxSDKPlatform.logoutListener.finish(new NoxEvent<>(0, "", null));
        assertEquals(List.of("init", "logout"), heard);
    }

    @Test
    public void initWithEmptyKeyFailsAndKeepsLifecycleFromSdk() {
        // As in metaMsgStripsGowanAndReadsNumbers, the gowan prefix is stripped, which leaves an
        // empty key; the stub then answers 1006, and the game hears -1 with the channel's own
        // message.
        meta().putString("QXG_YESHEN_APPKEY", "gowan");
        ChannelApi channel = start();
        assertEquals(List.of("initFailed -1 初始化失败"), heard);
        channel.onResume(activity);
        channel.onPause(activity);
        // After the failed init, resume and pause log nothing: only init and the logout
        // registration reached the SDK.
        assertEquals("init app 10086\nregisterLogoutListener\n", nox());
    }

    @Test
    public void loginPassesUserOnAndKeepsUid() {
        ChannelApi channel = start();
        channel.login(activity);
        // The stub builds "nox" and "player" plus the app id, so app id 10086 gives nox10086 and
        // player10086, and the channel keeps the uid for getUserId.
        assertEquals(List.of("init", "login nox10086 player10086"), heard);
        assertEquals("nox10086", channel.getUserId());
    }

    @Test
    public void loginFailureAndLoginBeforeInitEnds() {
        ChannelApi channel = QxSDK.init(activity, new QxInitParams(), this);
        // Login is called before init's posted answer has run.
        channel.login(activity);
        shadowOf(getMainLooper()).idle();
        // After the idle only init has been heard, so the early login has neither failed nor
        // succeeded yet.
        assertEquals(List.of("init"), heard);
        NoxSDKPlatform.loginStatus = 7;
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The failure arrives once the clock moves on a second, with the channel's own -1, not the
        // SDK's status 7.
        assertEquals(List.of("init", "loginFailed -1 login failed"), heard);
    }

    @Test
    public void logoutReachesOnLogout() {
        // The stub answers logout at once, so onLogout is heard without idling the looper.
        start().logout(activity);
        assertEquals(List.of("init", "logout"), heard);
    }

    @Test
    public void roleDataReachesSdk() {
        ChannelApi channel = start();
        channel.submitGameData(activity, role);
        channel.roleCreate(activity, role);
        // Both calls turn QxRoleData into an SDK role: roleLevel becomes the grade and vipLevel
        // the vip.
        assertTrue(nox().contains("noxEntryGame role r1 Hero lv12 server s1 S1 vip3"));
        assertTrue(nox().contains("noxCreateRole role r1 Hero lv12 server s1 S1 vip3"));
    }

    @Test
    public void payOrderAndItsResultReachGame() {
        ChannelApi channel = start();
        channel.submitGameData(activity, role);
        QxOrder order = new QxOrder("60 gems", "A1", 6.9);
        channel.pay(activity, order);
        // The amount 6.9 reaches the SDK as coin 6, so the fraction is dropped; the private info
        // is "101||" plus the order id, the notify value is empty, and the role is the one
        // submitted just before.
        assertTrue(nox().contains("order A1 title 60 gems desc 60 gems coin 6 info 101||A1 notify '' for role r1"));
        // consumeStatus 1 from setUp makes the stub answer "unpaid", which reaches the game as
        // payFailed with -1 and the SDK's message.
        assertEquals(List.of("init", "payFailed -1 unpaid"), heard);
        NoxSDKPlatform.consumeStatus = 0;
        channel.pay(activity, order);
        // With status 0 the same order succeeds, and the game gets the QxOrder back, identified
        // here by A1.
        assertEquals(List.of("init", "payFailed -1 unpaid", "pay A1"), heard);
    }

    @Test
    public void exitAsksWithOwnDialog() {
        start().showExitView(activity);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("退出游戏", shadowOf(dialog).getTitle());
        assertEquals("是否退出游戏？", shadowOf(dialog).getMessage());
        // Under the default exit status 4102 the channel shows its own dialog, and the neutral
        // button only dismisses it.
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void exitStatusZeroFinishesAnd4101DoesNothing() {
        ChannelApi channel = start();
        NoxSDKPlatform.exitStatus = 4101;
        channel.showExitView(activity);
        // Status 4101 shows no dialog and leaves the activity running.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertFalse(activity.isFinishing());
        NoxSDKPlatform.exitStatus = 0;
        channel.showExitView(activity);
        // Status 0 finishes the activity at once, without asking.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void lifecycleReachesSdkAfterInit() {
        ChannelApi channel = start();
        channel.onResume(activity);
        channel.onPause(activity);
        channel.onActivityResult(1, 2, null);
        channel.onDestroy(activity);
        // The four calls must arrive in this order and next to each other, mapped to noxResume,
        // noxPause, noxActivityResult with both codes, and noxDestroy.
        assertTrue(nox().contains("noxResume\nnoxPause\nnoxActivityResult 1 2\nnoxDestroy"));
    }

    @Test
    public void metaMsgStripsGowanAndReadsNumbers() {
        meta().putString("K1", "gowanabc");
        meta().putInt("K2", 42);
        // A gowan prefix is stripped, so "gowanabc" gives "abc"; an int 42 comes back as "42", and
        // a missing key gives the text "null", not a null reference.
        assertEquals("abc", ChannelApi.getMetaMsg(activity, "K1"));
        assertEquals("42", ChannelApi.getMetaMsg(activity, "K2"));
        assertEquals("null", ChannelApi.getMetaMsg(activity, "K3"));
    }

    /**
     * Each listener method appends one line to heard, with codes and messages inline so they can
     * be compared exactly.
     */
    @Override
    public void onInitSuccess() {
        heard.add("init");
    }

    @Override
    public void onInitFailed(int code, String msg) {
        heard.add("initFailed " + code + " " + msg);
    }

    @Override
    public void onLoginSuccess(String uid, String userName) {
        heard.add("login " + uid + " " + userName);
    }

    @Override
    public void onLoginFailed(int code, String msg) {
        heard.add("loginFailed " + code + " " + msg);
    }

    @Override
    public void onLogout() {
        heard.add("logout");
    }

    @Override
    public void onPaySuccess(QxOrder order) {
        heard.add("pay " + order.getOrderId());
    }

    @Override
    public void onPayFailed(int code, String msg) {
        heard.add("payFailed " + code + " " + msg);
    }
}
