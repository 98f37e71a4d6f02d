/*
 * Robolectric tests of the daily hash screen and its letter detail: reading, keeping, reporting,
 * deleting and replying, each checked against the boxes the server holds. The static helpers are
 * shared with other test classes, as ExchangeTest uses waitList, row and REPLY. setUp leaves ann
 * signed in; annWritesBobOpensMain writes as ann, switches the account to bob and launches Main
 * again, so the later steps act as the receiver.
 */
package com.daltario.LetterHash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.daltario.Flow;
import com.daltario.LetterWrite.LetterWriteTest;
import com.daltario.Main.Main;
import com.daltario.ReplyWrite.ReplyWrite;
import com.daltario.hashbrown.R;
import com.smart.util.sPreference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;

import backend.Backend;
import backend.BackendRunner;
import backend.Letters;

@RunWith(BackendRunner.class)
public class HashTest {
    /**
     * The text is 127 ASCII bytes, over the 120-byte minimum the reply editor enforces.
     */
    public static final String REPLY = "Dear Ann, it has been raining here as well, so I read your letter twice by the window with a cup of tea. Take care of yourself.";
    Backend server;
    String ann, bob;

    @Before
    public void setUp() {
        server = Flow.server();
        bob = Flow.member(server, "bob@example.com", "Bob", "M", "01");
        ann = Flow.member(server, "ann@example.com", "Ann", "F", "01|02");
    }

    /** Ann writes to anyone with theme 01, hiding her last name and area; then Bob is signed in at Main. */
    public static Main annWritesBobOpensMain() {
        LetterWriteTest.write(Flow.launchToMain(), 0, R.id.c_last_name, R.id.c_area);
        // Switching accounts only changes the sign-in, so Main is launched again to load bob's
        // data.
        Flow.signIn("bob@example.com", "GOOGLE");
        return Flow.launchToMain();
    }

    /** Main b_hash: the daily hashes with n letters (plus the ad and space rows). */
    public static Hash openHash(Main main, int n) {
        Flow.click(main, R.id.b_hash);
        Hash hash = Flow.next(main, Hash.class);
        waitRows(hash, n);
        return hash;
    }

    static void waitRows(Hash hash, int n) {
        // One row is added for the space row; waitList then adds the ad row, so with n 1 and
        // ADVIEW "Y" the list waits for 3 rows.
        waitList(hash, n + 1);
    }

    /** Waits until the screen's list holds these rows besides the ad row, when ads show. */
    public static void waitList(Activity a, int rows) {
        // ADVIEW is read once before waiting, "Y" when unset.
        int all = rows + (new sPreference(a).getValue("ADVIEW", "Y").equals("Y") ? 1 : 0);
        Flow.waitFor(() -> {
            ListView list = a.findViewById(R.id.list_daily);
            return list != null && list.getAdapter() != null && list.getAdapter().getCount() == all;
        });
    }

    /** Row i of the screen's list, as its adapter draws it. */
    public static View row(Activity a, int i) {
        ListView list = a.findViewById(R.id.list_daily);
        // Passing a null view makes the adapter draw a fresh row; it is not attached to the list,
        // but performClick still reaches the listeners getView set on it.
        return list.getAdapter().getView(i, null, list);
    }

    /** Bob opens Ann's letter and replies to it. */
    public static void bobReplies(Main main) {
        Hash hash = openHash(main, 1);
        openDetail(hash);
        Flow.click(hash, R.id.letter_write);
        ReplyWrite reply = Flow.next(hash, ReplyWrite.class);
        // The second paper is chosen before writing.
        LetterWriteTest.pickPaper(reply, 2);
        ((EditText) reply.findViewById(R.id.title)).setText("Re: Rainy days");
        ((EditText) reply.findViewById(R.id.letter)).setText(REPLY);
        Flow.click(reply, R.id.b_next);
        Flow.waitFor(reply::isFinishing);
    }

    static String text(Hash hash, int id) {
        return ((TextView) hash.findViewById(id)).getText().toString();
    }

    /** The file of the paper image the screen loaded last. */
    public static String paperShown() throws Exception {
        // imgFile is a private static field, so it is made accessible and read with a null
        // instance.
        Field paper = Class.forName("com.daltario.Utility.loadImageUrl").getDeclaredField("imgFile");
        paper.setAccessible(true);
        return (String) paper.get(null);
    }

    /** A row's letter_select: HashDetail opens and reports READ. */
    public static void openDetail(Hash hash) {
        row(hash, 0).findViewById(R.id.letter_select).performClick();
        // Half a second of looper time lets the detail's delayed posts run.
        Flow.idleFor(500);
    }

    @Test
    public void dailyHashShowsAnnsLetterAsSheRevealedIt() throws Exception {
        Hash hash = openHash(annWritesBobOpensMain(), 1);
        assertTrue(((TextView) row(hash, 0).findViewById(R.id.letter_text)).getText().toString().startsWith("Rainy days"));
        openDetail(hash);
        Letters.Box box = server.letters.boxes(bob, "HASH").get(0);
        // Opening the detail marks the server box read.
        Flow.waitFor(() -> box.read);
        TextView body = hash.findViewById(R.id.letter);
        assertEquals(LetterWriteTest.BODY, body.getText().toString());
        // The letter is drawn in the gothic font.
        assertEquals(ResourcesCompat.getFont(hash, R.font.gothic), body.getTypeface());
        assertEquals("English", text(hash, R.id.letter_lang));
        assertTrue(paperShown().endsWith("/paper_03.png"));
        assertEquals("from Ann", text(hash, R.id.letter_from));
        Flow.click(hash, R.id.letter_from);
        assertEquals(View.VISIBLE, hash.findViewById(R.id.sender).getVisibility());
        // The sender details are shown one per line.
        assertEquals("Female\n20s\nStudent", text(hash, R.id.letter_senderdetail));
        float size = body.getTextSize();
        Flow.click(hash, R.id.b_size_plus);
        Flow.click(hash, R.id.b_size_plus);
        // Two presses make the text bigger than it was.
        assertTrue(body.getTextSize() > size);
        Flow.click(hash, R.id.letter_copy);
        ClipboardManager clip = (ClipboardManager) hash.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text is the title, a space and the body.
        assertEquals("Rainy days " + LetterWriteTest.BODY, clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(hash.getString(R.string.content_copied), LetterWriteTest.toast());
    }

    @Test
    public void keepHidesThePostscriptAndReportSendsTheReason() {
        Hash hash = openHash(annWritesBobOpensMain(), 1);
        openDetail(hash);
        Letters.Box box = server.letters.boxes(bob, "HASH").get(0);
        Flow.click(hash, R.id.letter_save);
        // Keeping the letter hides the postscript and sets keep on the server box.
        Flow.waitFor(() -> hash.findViewById(R.id.postscript).getVisibility() == View.GONE);
        assertTrue(box.keep);
        Flow.click(hash, R.id.alert_warning);
        assertEquals(View.VISIBLE, hash.findViewById(R.id.report).getVisibility());
        ((ViewGroup) hash.findViewById(R.id.report_box)).getChildAt(1).performClick();
        Flow.waitFor(() -> box.report);
        assertEquals("02", box.reason);

        Flow.click(hash, R.id.back);
        // settle lets the reload started by back finish before the rows are counted.
        Flow.settle();
        waitRows(hash, 1);
        openDetail(hash);
        // The postscript is still hidden after reopening, so the kept state comes from the server.
        assertEquals(View.GONE, hash.findViewById(R.id.postscript).getVisibility());
    }

    @Test
    public void secondReportIsRefusedAndNotForMeDropsTheLetter() {
        Hash hash = openHash(annWritesBobOpensMain(), 1);
        openDetail(hash);
        Letters.Box box = server.letters.boxes(bob, "HASH").get(0);
        ViewGroup reasons = hash.findViewById(R.id.report_box);
        reasons.getChildAt(0).performClick();
        Flow.waitFor(() -> box.report);
        // A second reason on an already reported letter leaves the stored reason "01".
        reasons.getChildAt(2).performClick();
        Flow.idleFor(1000);
        assertEquals("01", box.reason);

        Flow.click(hash, R.id.letter_not);
        Flow.waitFor(() -> box.nottome);
        Flow.click(hash, R.id.back);
        // After "not for me" the list holds no letters, only its extra rows.
        waitRows(hash, 0);
    }

    @Test
    public void deleteAfterConfirmReloadsTheListWithoutIt() {
        Hash hash = openHash(annWritesBobOpensMain(), 1);
        row(hash, 0).findViewById(R.id.letter_erase).performClick();
        Flow.idle();
        // The delete only happens once the confirm dialog's positive button is pressed.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitRows(hash, 0);
        assertEquals(0, server.letters.boxes(bob, "HASH").size());
    }

    /** The colour in the middle of a view's background image. */
    static int colour(View v) {
        // The background must be a BitmapDrawable; the pixel is read at the centre, e.g. 50,80 for
        // a 100 by 160 bitmap.
        Bitmap b = ((BitmapDrawable) v.getBackground()).getBitmap();
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
    }

    /** Native graphics, so that the paper the editor shows is told by its colour. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void replyOfEnoughBytesReachesTheWriter() {
        Hash hash = openHash(annWritesBobOpensMain(), 1);
        openDetail(hash);
        Flow.click(hash, R.id.letter_write);
        ReplyWrite reply = Flow.next(hash, ReplyWrite.class);
        // Half a second lets the editor's paper image load before its colour is read.
        Flow.idleFor(500);
        int shown = colour(reply.findViewById(R.id.letter_board_img));
        Flow.click(reply, R.id.b_size_plus);
        EditText letter = reply.findViewById(R.id.letter);
        letter.setText("Thanks");
        Flow.click(reply, R.id.b_next);
        // "Thanks" is 6 bytes, so the send is refused and the screen stays open.
        assertEquals("A letter needs at least 120 bytes. Now: 6", LetterWriteTest.toast());
        ((EditText) reply.findViewById(R.id.title)).setText("Re: Rainy days");
        letter.setText(REPLY);
        Flow.click(reply, R.id.b_next);
        Flow.waitFor(reply::isFinishing);
        Letters.Box got = server.letters.boxes(ann, "REPLY").get(0);
        assertEquals("Re: Rainy days", got.letter.title);
        assertEquals(bob, got.letter.writer);
        ViewGroup papers = reply.findViewById(R.id.paper);
        // The paper number is 1-based: paper "3" is child 2 of the picker, and its image must
        // match the colour the editor showed.
        assertEquals(shown, colour(((ViewGroup) papers.getChildAt(Integer.parseInt(got.letter.paper) - 1)).getChildAt(0)));
        // One b_size_plus press leads to the stored size "28".
        assertEquals("28", got.letter.size);
    }
}
