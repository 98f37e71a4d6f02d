/*
 * Tests the home screen. put writes letters and boxes straight into the backend's lists, and
 * launch opens Main and waits until its sync has finished. The tests then read counters, cards,
 * fonts, preferences and the screens each control starts. opens pops Robolectric's queue of
 * started activities, so tests first empty that queue with a while loop so that starts from
 * launching are not mistaken for the click's. TODAY and YESTERDAY are formatted with Letters.DATE
 * so that seeded dates match the backend's own format.
 */
package com.daltario.Main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.AsyncTask;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.test.platform.app.InstrumentationRegistry;

import com.daltario.Exchange.Exchange;
import com.daltario.Flow;
import com.daltario.LetterHash.Hash;
import com.daltario.LetterReply.Reply;
import com.daltario.LetterWrite.LetterWrite;
import com.daltario.Notice.NoticeDetail;
import com.daltario.Setting.Setting;
import com.daltario.Store.Store;
import com.daltario.Utility.Utility;
import com.daltario.hashbrown.R;
import com.smart.util.sPreference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;
import java.time.LocalDateTime;

import backend.Backend;
import backend.BackendRunner;
import backend.Letters;

@RunWith(BackendRunner.class)
public class MainTest {
    public static final String TODAY = LocalDateTime.now().format(Letters.DATE);
    public static final String YESTERDAY = LocalDateTime.now().minusDays(1).format(Letters.DATE);
    Backend server;
    String ann;

    @Before
    public void setUp() {
        server = Flow.server();
        ann = Flow.member(server, "ann@example.com", "Ann", "F", "01|02");
        server.members.register("bob", "GOOGLE", "bob@example.com", "Bob", "Kim", "M", "20", "01", "01", "Busan");
    }

    /** A letter `writer` wrote, as it sits in `owner`'s box of this type in thread hashNo (0: a thread of its own). */
    public static Letters.Box put(Backend s, String owner, String type, int hashNo, String writer, String title, String body, String date) {
        Letters.Letter l = new Letters.Letter();
        // Letter numbers and fresh thread numbers come from the same nextNo counter.
        l.letterNo = s.letters.nextNo();
        l.writer = writer;
        l.title = title;
        l.body = body;
        l.font = "gothic";
        l.size = "30";
        l.paper = "2";
        l.date = date;
        l.sender = writer;
        s.letters.letters.add(l);
        Letters.Box b = new Letters.Box();
        b.owner = owner;
        b.type = type;
        // 0 draws a new thread number. Passing a hashNo returned by an earlier put adds a second
        // letter to that thread, as the home test does for the exchange.
        b.hashNo = hashNo == 0 ? s.letters.nextNo() : hashNo;
        b.letter = l;
        // Replies and exchange letters are written inside their thread.
        if (type.equals("REPLY") || type.equals("EXCHANGE")) l.hashNo = b.hashNo;
        // The box is added after its letter, so a sync never finds a box whose letter is missing.
        s.letters.boxes.add(b);
        return b;
    }

    static Main launch() {
        Main main = Flow.launchToMain();
        Flow.waitFor(() -> synced(main));
        return main;
    }

    /** The MAINLIST pass has shown its result and the PAPER pass is over. */
    static boolean synced(Main main) {
        // Both must hold: after the mode reaches "PAPER", the task may still be running, and
        // reading the views then would race it.
        return main.setSyncMode.equals("PAPER") && main.task.getStatus() == AsyncTask.Status.FINISHED;
    }

    static String text(Main main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    static boolean shown(Main main, int id) {
        return main.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** Clicks the control and answers the class of the screen it started, or null. */
    static String opens(Main main, int id) {
        Flow.click(main, id);
        Intent next = shadowOf(main).getNextStartedActivity();
        // Returns null when the click started nothing, for example when the store is closed or
        // there is no recommendation.
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void homeSyncShowsCountsCardsAndEvent() {
        Letters.Box kept = put(server, ann, "HASH", 0, "bob", "Old", "kept letter", YESTERDAY);
        // Of the three HASH boxes, the kept-and-read one counts under save_num, the nottome one is
        // left out, and only "Hello" counts as new.
        kept.keep = kept.read = true;
        put(server, ann, "HASH", 0, "bob", "Hello", "new letter", TODAY);
        put(server, ann, "HASH", 0, "bob", "Not", "not for me", TODAY).nottome = true;
        put(server, ann, "REPLY", 0, "bob", "", "a reply", TODAY);
        int thread = put(server, ann, "EXCHANGE", 0, "bob", "", "from bob", YESTERDAY).hashNo;
        // The thread holds Bob's older letter and Ann's newer one; the card shows the newest text,
        // "from ann", and names bob as the other party.
        put(server, ann, "EXCHANGE", thread, ann, "", "from ann", TODAY);
        put(server, ann, "MYWRITE", 0, ann, "", "written today", TODAY);
        put(server, ann, "MYWRITE", 0, ann, "", "written yesterday", YESTERDAY);

        Main main = launch();

        assertEquals("1", text(main, R.id.new_num));
        assertEquals("1", text(main, R.id.save_num));
        assertEquals("1", text(main, R.id.rep_num));
        assertEquals("1", text(main, R.id.reply_num));
        TextView hash = main.findViewById(R.id.t_hash);
        assertEquals("Hello\nnew letter", hash.getText().toString());
        assertSame(ResourcesCompat.getFont(main, R.font.gothic), hash.getTypeface());
        // The text size is the display width times the stored size 30, divided by 750. For a width
        // of 1080: 1080 × 30 / 750 = 43.2, which the int cast turns into 43.
        assertEquals(Utility.dispWidth(main) * 30 / 750, (int) hash.getTextSize());
        // The date shows the first ten characters of TODAY with each hyphen turned into a dot and
        // a space.
        assertEquals(TODAY.substring(0, 10).replace("-", ". "), text(main, R.id.d_hash));
        assertTrue(shown(main, R.id.hash_yes) && shown(main, R.id.reply_yes) && shown(main, R.id.exchange_yes));
        assertEquals("a reply", text(main, R.id.t_reply));
        assertEquals("from ann", text(main, R.id.t_exchange));
        assertEquals("bob", text(main, R.id.info_exchange));
        assertTrue(shown(main, R.id.recommand_no));
        assertTrue(shown(main, R.id.card_event));
        sPreference pref = new sPreference(main);
        // TODAY_WRITE counts only the MYWRITE letter dated today; the one dated yesterday is left
        // out.
        assertEquals(1, pref.getValue("TODAY_WRITE", 0));
        assertEquals(2, pref.getValue("LETTER_WRITE", 0));
        assertEquals("Y", pref.getValue("STORE_OPERATION", "N"));
    }

    @Test
    public void eachControlOpensItsScreen() {
        Main main = launch();
        while (shadowOf(main).getNextStartedActivity() != null) ;
        assertEquals(Hash.class.getName(), opens(main, R.id.b_hash));
        assertEquals(Hash.class.getName(), opens(main, R.id.main_logo_btn));
        assertEquals(Reply.class.getName(), opens(main, R.id.b_reply));
        assertEquals(Reply.class.getName(), opens(main, R.id.main_logo2_btn));
        assertEquals(Exchange.class.getName(), opens(main, R.id.b_exchange));
        assertEquals(LetterWrite.class.getName(), opens(main, R.id.letter_write));
        assertEquals(Setting.class.getName(), opens(main, R.id.setting));
        assertEquals(Store.class.getName(), opens(main, R.id.shop));
        Flow.click(main, R.id.b_event);
        Intent event = shadowOf(main).getNextStartedActivity();
        assertEquals(NoticeDetail.class.getName(), event.getComponent().getClassName());
        // The event's detail screen is opened with the event title in slot 3 of DATALIST.
        assertEquals("Winter letter week", event.getStringArrayExtra("DATALIST")[3]);
    }

    @Test
    public void storeClosedShowsPreparing() {
        server.home.settings(ann).put("STORE_OPERATION", "N");
        Main main = launch();
        while (shadowOf(main).getNextStartedActivity() != null) ;
        // With the store closed, the shop button starts nothing and shows the preparing toast.
        assertNull(opens(main, R.id.shop));
        assertEquals(main.getString(R.string.preparing), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyListsShowTheNoCards() {
        Main main = launch();
        assertTrue(shown(main, R.id.hash_no) && shown(main, R.id.recommand_no) && shown(main, R.id.reply_no) && shown(main, R.id.exchange_no));
        assertFalse(shown(main, R.id.hash_yes) || shown(main, R.id.recommand_yes) || shown(main, R.id.reply_yes) || shown(main, R.id.exchange_yes));
        assertEquals("0", text(main, R.id.new_num));
        while (shadowOf(main).getNextStartedActivity() != null) ;
        // With no recommendation, b_recommand starts nothing.
        assertNull(opens(main, R.id.b_recommand));
    }

    @Test
    public void serverErrorLeavesScreenUsable() {
        put(server, ann, "HASH", 0, "bob", "Hello", "new letter", TODAY);
        Main main = launch();
        // The backend is reset and the resume triggers a new sync. That sync must close the
        // progress dialog, keep the card already shown and leave the controls working.
        server.reset();
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
        Flow.waitFor(() -> synced(main));
        assertFalse(main.customProgressDialog.isShowing());
        assertEquals("Hello\nnew letter", text(main, R.id.t_hash));
        while (shadowOf(main).getNextStartedActivity() != null) ;
        assertEquals(Hash.class.getName(), opens(main, R.id.b_hash));
    }

    @Test
    public void backTwiceWithinTwoSecondsCloses() {
        Main main = launch();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals(main.getString(R.string.message_end), ShadowToast.getTextOfLatestToast());
        // Waiting 2100 ms lets the two-second window run out, so the second press counts as a new
        // first press: it shows a second toast and does not finish.
        Flow.idleFor(2100);
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(main.isFinishing());
        SecurityManager before = System.getSecurityManager();
        // The manager turns System.exit into a SecurityException the test can catch. The empty
        // checkPermission overrides let every other check pass, so installing the manager does not
        // itself fail.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkPermission(Permission perm, Object context) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
            fail("the app did not exit");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            // The earlier manager is always put back, even when the assertions fail, so later
            // tests can exit normally.
            System.setSecurityManager(before);
        }
        // The exit call threw, so finishing and killing the process must have happened before it
        // inside the same key handler.
        assertTrue(main.isFinishing());
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }
}
