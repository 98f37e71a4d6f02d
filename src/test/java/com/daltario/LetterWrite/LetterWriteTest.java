/*
 * Tests the three-step letter writer. Step 1 picks a theme and recipient filters, step 2 takes
 * font, paper, title and body, and step 3 takes the delivery checkboxes and sends. The static
 * helpers click through these steps in that order and are reused by other tests. Each test then
 * checks what the backend stored and the preference keys TODAY_WRITE, LETTER_RECIEVER and
 * LETTER_SENDER. Leaving the writer keeps a draft, and reopening shows a load-or-discard dialog
 * that a test must answer before it clicks anything else.
 */
package com.daltario.LetterWrite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.daltario.Flow;
import com.daltario.Main.Main;
import com.daltario.hashbrown.R;
import com.daltario.myWrite.MyWrite;
import com.smart.util.sPreference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;
import backend.BackendRunner;
import backend.Letters;

@RunWith(BackendRunner.class)
public class LetterWriteTest {
    /**
     * The body is 127 ASCII bytes, just over the 120-byte minimum that the short-letter test shows
     * step 2 enforces.
     */
    public static final String BODY = "Dear friend, the rain has not stopped for three days and I keep thinking about the summer we spent by the sea. Write back soon.";
    Backend server;
    String bob, ann;

    @Before
    public void setUp() {
        server = Flow.server();
        bob = Flow.member(server, "bob@example.com", "Bob", "M", "01|02");
        ann = Flow.member(server, "ann@example.com", "Ann", "F", "01|02");
    }

    public static LetterWrite open(Main main) {
        Flow.click(main, R.id.letter_write);
        return Flow.next(main, LetterWrite.class);
    }

    /**
     * Theme tiles are groups whose third child takes the click; tiles in other flexboxes, such as
     * gender, are clicked directly.
     */
    public static void tap(LetterWrite w, int flexbox, int index) {
        ViewGroup box = w.findViewById(flexbox);
        View tile = box.getChildAt(index);
        (flexbox == R.id.b_theme ? ((ViewGroup) tile).getChildAt(2) : tile).performClick();
    }

    /**
     * Each paper tile is a group whose second child is the select control; index 2 is the third
     * paper, which the backend stores as "3".
     */
    public static void pickPaper(Activity w, int index) {
        Flow.click(w, R.id.b_paper);
        ((ViewGroup) ((ViewGroup) w.findViewById(R.id.paper)).getChildAt(index)).getChildAt(1).performClick();
    }

    /** Steps 1 and 2: a theme, then title, body, the gothic font and the third paper; stops on step 3. */
    public static LetterWrite toStep3(Main main, int theme) {
        LetterWrite w = open(main);
        tap(w, R.id.b_theme, theme);
        Flow.click(w, R.id.b_next);
        Flow.click(w, R.id.b_font);
        // font1 is the font that MyWrite later shows as gothic; font_close2 must close the picker
        // before the paper button can be used.
        Flow.click(w, R.id.font1);
        Flow.click(w, R.id.font_close2);
        pickPaper(w, 2);
        ((EditText) w.findViewById(R.id.title)).setText("Rainy days");
        ((EditText) w.findViewById(R.id.letter)).setText(BODY);
        Flow.click(w, R.id.b_next);
        return w;
    }

    /** Writes a letter to anyone with this theme, unchecking the step-3 boxes given; MyWrite opens. */
    public static MyWrite write(Main main, int theme, int... step3) {
        LetterWrite w = toStep3(main, theme);
        // The clicks happen after toStep3, because these checkboxes exist only on step 3.
        for (int id : step3) Flow.click(w, id);
        Flow.click(w, R.id.letter_send);
        return Flow.next(w, MyWrite.class);
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast().toString();
    }

    @Test
    public void writeLetterDeliversItWithTheRevealedSenderAndOpensMyWrite() {
        Main main = Flow.launchToMain();
        LetterWrite w = open(main);
        tap(w, R.id.b_theme, 0);
        Flow.click(w, R.id.b_next);
        Flow.click(w, R.id.b_size_plus);
        pickPaper(w, 2);
        ((EditText) w.findViewById(R.id.title)).setText("Q&A = 1+1");
        ((EditText) w.findViewById(R.id.letter)).setText(BODY + " Tom & Jerry: 50% off, 1+1=2.");
        Flow.click(w, R.id.b_next);
        Flow.click(w, R.id.c_last_name);
        Flow.click(w, R.id.letter_send);
        MyWrite my = Flow.next(w, MyWrite.class);
        ListView list = my.findViewById(R.id.list_daily);
        // Three rows means the one sent letter plus the two extra rows the daily list always adds.
        Flow.waitFor(() -> list.getAdapter().getCount() == 3);
        assertEquals(1, server.letters.boxes(ann, "MYWRITE").size());
        // Ann's letter has reached Bob's HASH box, and Ann keeps her own MYWRITE copy.
        Letters.Letter sent = server.letters.boxes(bob, "HASH").get(0).letter;
        assertEquals("Q&A = 1+1", sent.title);
        assertEquals(BODY + " Tom & Jerry: 50% off, 1+1=2.", sent.body);
        // The stored size "28" comes from one b_size_plus step on step 2.
        assertEquals("28", sent.size);
        assertEquals("3", sent.paper);
        assertEquals("Ann", sent.sender);
        // The sender info starts with "Female" because Ann was registered with "F". The visible
        // sender name comes from c_last_name being toggled on step 3.
        assertTrue(sent.senderInfo.startsWith("Female"));
        assertEquals(1, new sPreference(my).getValue("TODAY_WRITE", 0));
        // TODAY_WRITE has counted the send, and LETTER_RECIEVER is emptied, so no draft is left
        // behind.
        assertEquals("", new sPreference(my).getValue("LETTER_RECIEVER", ""));
    }

    @Test
    public void stepsRefuseMissingThemeBlankFieldAndShortLetter() {
        Main main = Flow.launchToMain();
        LetterWrite w = open(main);
        Flow.click(w, R.id.b_next);
        assertEquals(w.getString(R.string.alert_letter_theme), toast());
        tap(w, R.id.b_theme, 0);
        // This checks the first-name filter with its field left blank, so step 1 is refused; the
        // second click at 205 unchecks it again so step 1 can pass.
        Flow.click(w, R.id.c_first_name);
        Flow.click(w, R.id.b_next);
        assertEquals(w.getString(R.string.alert_fill_incomplete), toast());
        Flow.click(w, R.id.c_first_name);
        Flow.click(w, R.id.b_next);
        ((EditText) w.findViewById(R.id.letter)).setText("Too short");
        Flow.click(w, R.id.b_next);
        // "Too short" is 9 bytes, and the toast shows both the minimum and the current count.
        assertEquals("A letter needs at least 120 bytes. Now: 9", toast());
        // The fragment tagged "2" is still attached, so the refusal kept the writer on step 2.
        assertTrue(w.getSupportFragmentManager().findFragmentByTag("2") != null);
    }

    @Test
    public void draftIsDeletedOrLoadedWhenWritingAgain() {
        Main main = Flow.launchToMain();
        LetterWrite w = toStep3(main, 1);
        // Three backs walk from step 3 past step 1 and close the writer, leaving the entries as a
        // draft.
        for (int i = 0; i < 3; i++) Flow.click(w, R.id.back);
        assertTrue(w.isFinishing());

        w = open(main);
        // The negative button discards the draft: LETTER_RECIEVER is cleared, and step 1 asks for
        // a theme again.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        Flow.idle();
        assertEquals("", new sPreference(w).getValue("LETTER_RECIEVER", ""));
        Flow.click(w, R.id.b_next);
        assertEquals(w.getString(R.string.alert_letter_theme), toast());
        tap(w, R.id.b_theme, 1);
        tap(w, R.id.b_gender, 1);
        Flow.click(w, R.id.b_next);
        ((EditText) w.findViewById(R.id.title)).setText("Kept title");
        ((EditText) w.findViewById(R.id.letter)).setText(BODY);
        Flow.click(w, R.id.b_next);
        for (int i = 0; i < 3; i++) Flow.click(w, R.id.back);

        w = open(main);
        // The positive button loads the second draft, so step 2 shows its title again.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Flow.idle();
        Flow.click(w, R.id.b_next);
        assertEquals("Kept title", ((EditText) w.findViewById(R.id.title)).getText().toString());
        Flow.click(w, R.id.b_next);
        Flow.click(w, R.id.letter_send);
        Flow.next(w, MyWrite.class);
        Letters.Letter sent = server.letters.boxes(ann, "MYWRITE").get(0).letter;
        // Theme tile 1 is stored as "02" and gender tile 1 as "F". Bob is registered "M" and
        // receives nothing.
        assertEquals("02", sent.theme);
        assertEquals("F", sent.sent.get("GENDER"));
        assertEquals(0, server.letters.boxes(bob, "HASH").size());
    }

    @Test
    public void dailyLimitClosesLetterWriteAndServerRefusesBeyondIt() {
        Main main = Flow.launchToMain();
        write(main, 0);
        write(main, 1);
        LetterWrite w = open(main);
        AlertDialog limit = ShadowAlertDialog.getLatestAlertDialog();
        // Two sends use up the day, so opening the writer a third time shows the limit dialog, and
        // confirming it closes the writer.
        assertTrue(shadowOf(limit).getMessage().toString().endsWith("Daily limit: 2"));
        limit.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Flow.idle();
        assertTrue(w.isFinishing());

        // Resetting the local counter gets past the client-side check, so the send reaches the
        // server. The server still counts two letters today, refuses the third and leaves the
        // writer open with its draft kept.
        new sPreference(main).put("TODAY_WRITE", 0);
        w = toStep3(main, 0);
        // The board checkbox is toggled from its default before the refused send.
        Flow.click(w, R.id.permit_board);
        Flow.click(w, R.id.letter_send);
        Flow.idleFor(1500);
        assertFalse(w.isFinishing());
        assertEquals(2, server.writing.writtenToday(ann));
        assertFalse(new sPreference(w).getValue("LETTER_RECIEVER", "").isEmpty());

        // the refused letter stays a draft, and loading it keeps the board unchecked
        w = open(main);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Flow.idle();
        Flow.click(w, R.id.b_next);
        Flow.click(w, R.id.b_next);
        Flow.click(w, R.id.letter_send);
        Flow.idleFor(1500);
        // Loading the refused draft and sending again leaves LETTER_SENDER ending in "REPLY|",
        // which the test takes as the board still unchecked.
        assertTrue(new sPreference(w).getValue("LETTER_SENDER", "").endsWith("REPLY|"));
    }

    @Test
    public void tappingIntoACheckedNameFieldKeepsItsFilter() {
        LetterWrite w = open(Flow.launchToMain());
        tap(w, R.id.b_theme, 0);
        Flow.click(w, R.id.c_last_name);
        ((EditText) w.findViewById(R.id.b_last_name)).setText("Lee");
        // Tapping into the already checked field must not toggle its checkbox off, so "Lee" stays
        // in the filter stored in LETTER_RECIEVER.
        Flow.click(w, R.id.b_last_name);
        Flow.click(w, R.id.b_next);
        assertTrue(new sPreference(w).getValue("LETTER_RECIEVER", "").contains("|Lee|"));
    }

    @Test
    public void myWriteRowOpensTheLetterInItsFontWithSizeControls() {
        Main main = Flow.launchToMain();
        MyWrite my = write(main, 0);
        ListView list = my.findViewById(R.id.list_daily);
        Flow.waitFor(() -> list.getAdapter().getCount() == 3);
        // The row view is built from the adapter and clicked directly; it has to show the letter
        // in the font chosen in toStep3.
        list.getAdapter().getView(0, null, list).findViewById(R.id.letter_select).performClick();
        Flow.idle();
        TextView body = my.findViewById(R.id.letter);
        assertEquals(BODY, body.getText().toString());
        assertEquals("Rainy days", ((TextView) my.findViewById(R.id.letter_title)).getText().toString());
        assertEquals("Delivered to 1 member", ((TextView) my.findViewById(R.id.matching)).getText().toString());
        assertEquals(ResourcesCompat.getFont(my, R.font.gothic), body.getTypeface());
        // After one step up, a second step must enlarge the text and one step down must bring it
        // back within 0.1 of the recorded size.
        Flow.click(my, R.id.b_size_plus);
        float size = body.getTextSize();
        Flow.click(my, R.id.b_size_plus);
        assertTrue(body.getTextSize() > size);
        Flow.click(my, R.id.b_size_minus);
        assertEquals(size, body.getTextSize(), 0.1);
    }
}
