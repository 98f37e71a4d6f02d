/*
 * Drives each Settings menu row from a logged-in Main. The public static open() is also used by
 * NoticeTest. openMenu fills the controller and setting fields that cycleRow, bold, confirm and
 * the assertions read, so each test calls it first. The tests check both the app's sPreference
 * values and the backend's records. They cover the mail cycle choice and how the store gates it,
 * notification channels mapped to push flags and topic subscriptions, the policy pages and
 * navigation rows. They also cover log-out and sign-out, including a log-out the server refuses.
 */
package com.daltario.Setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.daltario.Flow;
import com.daltario.Login.Login;
import com.daltario.Main.Main;
import com.daltario.Store.PointPolicy;
import com.daltario.hashbrown.R;
import com.daltario.hashbrown.Start;
import com.daltario.myInfo.myInfo;
import com.daltario.myWrite.MyWrite;
import com.smart.util.sPreference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Set;

import backend.Backend;
import backend.BackendRunner;

@RunWith(BackendRunner.class)
public class SettingTest {
    Backend server;
    String uid;
    /**
     * Both stay null until openMenu runs; controller is kept so a test can pause and resume the
     * same Setting.
     */
    ActivityController<Setting> controller;
    Setting setting;

    @Before
    public void setUp() {
        server = Flow.server();
        uid = Flow.member(server, "ann@example.com", "Ann", "F", "01|02");
    }

    /** Start → Main, then Main's setting button; returns Settings on its menu once Main's sync is done. */
    public static ActivityController<Setting> open() {
        // The intent Main produces is taken from its shadow, not started. Setting is then built
        // from that same intent, so it gets whatever extras Main put on it.
        Main main = Flow.launchToMain();
        Flow.settle();
        Flow.click(main, R.id.setting);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(Setting.class.getName(), intent.getComponent().getClassName());
        ActivityController<Setting> c = Robolectric.buildActivity(Setting.class, intent).setup();
        // Work posted while the activity is created has run by the time the controller is
        // returned.
        Flow.idle();
        return c;
    }

    void openMenu(int id) {
        controller = open();
        setting = controller.get();
        Flow.click(setting, id);
    }

    String nextStarted(android.app.Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Gives the class name for an explicit intent, the action for an implicit one, and null
        // when nothing was started; getNextStartedActivity removes the intent it returns, so each
        // intent is reported once.
        return intent == null ? null : intent.getComponent() == null ? intent.getAction() : intent.getComponent().getClassName();
    }

    @Test
    public void versionShowsVersionName() {
        openMenu(R.id.b_ver);
        assertEquals("Version 1.0", ((TextView) setting.findViewById(R.id.version)).getText().toString());
    }

    /** Mail cycle rows; the row of the saved cycle is bold. */
    ViewGroup cycleRow(int i) {
        // Each child of mail_cycle is one cycle row; the tests treat child 0 as its label and
        // child 2 as the control that picks it.
        return (ViewGroup) ((ViewGroup) setting.findViewById(R.id.mail_cycle)).getChildAt(i);
    }

    boolean bold(int i) {
        TextView t = (TextView) cycleRow(i).getChildAt(0);
        Typeface face = t.getTypeface();
        // A null typeface counts as not bold; masking the style reads a bold-italic face as bold
        // too.
        return face != null && (face.getStyle() & Typeface.BOLD) != 0;
    }

    @Test
    public void choosingMailCycleSavesIt() {
        openMenu(R.id.b_receiver);
        // Three cycle rows; with nothing saved, the first row ("01") is the bold one.
        assertEquals(3, ((ViewGroup) setting.findViewById(R.id.mail_cycle)).getChildCount());
        assertEquals("Twice a day", ((TextView) cycleRow(1).getChildAt(0)).getText().toString());
        assertTrue(bold(0));
        cycleRow(1).getChildAt(2).performClick();
        sPreference pref = new sPreference(setting);
        // With "01" as the default, the wait only ends once "02" is saved locally; the server's
        // copy is then expected to match.
        Flow.waitFor(() -> pref.getValue("MAILCYCLE", "01").equals("02"));
        assertEquals("02", server.settings.mailCycle(uid));
        assertTrue(bold(1));
        assertFalse(bold(0));
    }

    @Test
    public void rowsPastTheSecondNeedTheStore() {
        // The store is closed both on the server and in the app's preferences, so the third row
        // answers with a toast and box_receive is hidden.
        server.home.settings(uid).put("STORE_OPERATION", "N");
        new sPreference(RuntimeEnvironment.getApplication()).put("STORE_OPERATION", "N");
        openMenu(R.id.b_receiver);
        assertEquals(View.INVISIBLE, setting.findViewById(R.id.box_receive).getVisibility());
        cycleRow(2).getChildAt(2).performClick();
        Flow.idle();
        assertEquals("Coming soon.", ShadowToast.getTextOfLatestToast());

        // The app's store is open but the server's isn't for this member: the server refuses.
        sPreference pref = new sPreference(setting);
        pref.put("STORE_OPERATION", "Y");
        // Going back and clicking b_receiver again rebuilds the menu, so it reads the
        // STORE_OPERATION value just saved.
        setting.backButton();
        Flow.idle();
        Flow.click(setting, R.id.b_receiver);
        ViewGroup receive = setting.findViewById(R.id.b_receive_add);
        assertEquals(View.VISIBLE, setting.findViewById(R.id.box_receive).getVisibility());
        assertEquals(2, receive.getChildCount());
        cycleRow(2).getChildAt(2).performClick();
        Flow.settle();
        Flow.idle();
        // The server still has the store closed for this member, so the cycle stays "01" both
        // locally and on the server.
        assertEquals("01", pref.getValue("MAILCYCLE", "01"));
        assertEquals("01", server.settings.mailCycle(uid));

        server.home.settings(uid).put("STORE_OPERATION", "Y");
        // Once the server opens the store, the same click saves "03" in both places.
        cycleRow(2).getChildAt(2).performClick();
        Flow.waitFor(() -> pref.getValue("MAILCYCLE", "01").equals("03"));
        assertEquals("03", server.settings.mailCycle(uid));
    }

    Set<String> topics() {
        // Returns the empty set when the topics key was never written.
        return RuntimeEnvironment.getApplication().getSharedPreferences("standin_firebase_messaging", Context.MODE_PRIVATE)
                .getStringSet("topics", Set.of());
    }

    @Test
    public void notificationsFollowTheSystemSettings() {
        openMenu(R.id.b_noti);
        // Opening the menu sends all five flags; the wait ends once the server holds five entries.
        Flow.waitFor(() -> server.settings.push(uid).size() == 5);
        assertEquals(Map.of("PUSH", "Y", "RECEIVE", "Y", "REPLY", "Y", "EXCHANGE", "Y", "NOTICE", "Y"), server.settings.push(uid));
        assertEquals(Set.of("RECEIVE", "REPLY", "EXCHANGE", "NOTICE"), topics());

        // toggle_20 opens the system's channel settings for RECEIVE instead of switching the flag
        // in the app.
        Flow.click(setting, R.id.toggle_20);
        Intent system = shadowOf(setting).getNextStartedActivity();
        assertEquals(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS, system.getAction());
        assertEquals("RECEIVE", system.getStringExtra(Settings.EXTRA_CHANNEL_ID));

        // In the system's screen the member turns new-letter notifications off, then comes back.
        NotificationManager nm = setting.getSystemService(NotificationManager.class);
        nm.getNotificationChannel("RECEIVE").setImportance(NotificationManager.IMPORTANCE_NONE);
        // On resume the channel importance is read again: RECEIVE now at IMPORTANCE_NONE is sent
        // as "N" and its topic dropped, while the other three stay "Y" and subscribed.
        controller.pause().resume();
        Flow.waitFor(() -> "N".equals(server.settings.push(uid).get("RECEIVE")));
        assertEquals("Y", server.settings.push(uid).get("REPLY"));
        assertEquals(Set.of("REPLY", "EXCHANGE", "NOTICE"), topics());
    }

    @Test
    public void termsOpenThePolicyPages() throws Exception {
        openMenu(R.id.b_term);
        Flow.click(setting, R.id.v_terms);
        TncView tnc = Flow.next(setting, TncView.class);
        String url = shadowOf((WebView) tnc.findViewById(R.id.popup_web)).getLastLoadedUrl();
        assertEquals("https://policy.example/policy/Popup.php?mode=TNC&part=TERMS", url);
        // The page at the loaded URL is fetched, and its body must contain the terms heading.
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<h1>Terms of service</h1>"));
        }
        Flow.click(tnc, R.id.back);
        assertTrue(tnc.isFinishing());

        Flow.click(setting, R.id.v_point);
        Flow.next(setting, PointPolicy.class);
    }

    @Test
    public void mailboxAndProfileRowsOpenTheirScreens() {
        openMenu(R.id.b_mymailbox);
        assertEquals(MyWrite.class.getName(), nextStarted(setting));
        Flow.click(setting, R.id.b_myinfo);
        assertEquals(myInfo.class.getName(), nextStarted(setting));
        Flow.click(setting, R.id.b_sender);
        assertEquals(myInfo.class.getName(), nextStarted(setting));
    }

    /**
     * The click must show an AlertDialog, or getLatestDialog returns an earlier one or null;
     * positive is pressed, then posted work runs.
     */
    void confirm(int button) {
        Flow.click(setting, button);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Flow.idle();
    }

    @Test
    public void logOutLeadsToLogin() {
        openMenu(R.id.b_logout);
        confirm(R.id.b_logout);
        Start start = Flow.next(setting, Start.class);
        assertTrue(setting.isFinishing());
        assertFalse(server.members.get(uid).loggedIn);
        // Log-out keeps the saved PROVIDER "GOOGLE", while sign-out below clears it to an empty
        // string and the server forgets the member.
        assertEquals("GOOGLE", new sPreference(setting).getValue("PROVIDER", "-"));
        Flow.next(start, Login.class);
    }

    @Test
    public void signOutForgetsTheMember() {
        openMenu(R.id.b_logout);
        confirm(R.id.b_signout);
        Start start = Flow.next(setting, Start.class);
        assertNull(server.members.get(uid));
        assertEquals("", new sPreference(setting).getValue("PROVIDER", "-"));
        Flow.next(start, Login.class);
    }

    @Test
    public void logOutRefusedByTheServerStays() {
        openMenu(R.id.b_logout);
        // After reset the server no longer knows this member, so the confirmed log-out is refused
        // with "not a member".
        server.reset();
        confirm(R.id.b_logout);
        Flow.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("not a member", ShadowToast.getTextOfLatestToast());
        // A second of idle time lets any delayed navigation run; Setting must still be open and
        // nothing started.
        Flow.idleFor(1000);
        assertFalse(setting.isFinishing());
        assertNull(nextStarted(setting));
    }
}
