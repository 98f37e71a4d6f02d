/*
 * Robolectric tests of the exchange box screen, run against a local backend. setUp registers two
 * members, and the last one signed in stays signed in. Each test reaches the screen from Main's
 * b_exchange and checks both the rows shown and the boxes the server holds.
 */
package com.daltario.Exchange;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.daltario.Flow;
import com.daltario.LetterHash.HashTest;
import com.daltario.LetterReply.Reply;
import com.daltario.LetterReply.ReplyTest;
import com.daltario.LetterWrite.LetterWrite;
import com.daltario.LetterWrite.LetterWriteTest;
import com.daltario.Main.Main;
import com.daltario.ReplyWrite.ReplyWrite;
import com.daltario.hashbrown.R;
import com.smart.util.sPreference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

import backend.Backend;
import backend.BackendRunner;
import backend.Letters;

@RunWith(BackendRunner.class)
public class ExchangeTest {
    Backend server;
    String ann, bob;

    @Before
    public void setUp() {
        server = Flow.server();
        // Order matters: Flow.member signs each account in, so after both calls ann is the
        // signed-in user the tests act as.
        bob = Flow.member(server, "bob@example.com", "Bob", "M", "01");
        ann = Flow.member(server, "ann@example.com", "Ann", "F", "01|02");
    }

    /** Ann answers Bob's reply from its detail, which makes the thread mutual; then Main b_exchange. */
    Exchange annAnswersAndOpensExchange() {
        Reply reply = ReplyTest.annReadsBobsReply();
        Flow.click(reply, R.id.letter_write);
        ReplyWrite answer = Flow.next(reply, ReplyWrite.class);
        ((EditText) answer.findViewById(R.id.letter)).setText(LetterWriteTest.BODY);
        Flow.click(answer, R.id.b_next);
        // The test waits for the writer to finish, so the server has the answer before Main loads
        // again.
        Flow.waitFor(answer::isFinishing);
        Main main = Flow.launchToMain();
        Flow.click(main, R.id.b_exchange);
        Exchange exchange = Flow.next(main, Exchange.class);
        // Three rows, plus the ad row that waitList adds while ADVIEW is "Y".
        HashTest.waitList(exchange, 3);
        return exchange;
    }

    @Test
    public void exchangeBoxOpensTheThreadItsLettersAndAReply() {
        Exchange exchange = annAnswersAndOpensExchange();
        // Row 0 is the thread with bob.
        assertEquals("with Bob", ((TextView) HashTest.row(exchange, 0).findViewById(R.id.letter_info)).getText().toString());
        HashTest.row(exchange, 0).findViewById(R.id.letter_select).performClick();
        Flow.waitFor(() -> exchange.findViewById(R.id.letter_reply) != null);
        ListView list = exchange.findViewById(R.id.list_daily);
        // The opened thread lists three entries.
        assertEquals(3, list.getAdapter().getCount());

        // ADVIEW is turned off before the letter is opened.
        new sPreference(exchange).put("ADVIEW", "N");
        list.getAdapter().getView(1, null, list).findViewById(R.id.letter_select).performClick();
        Flow.idle();
        assertEquals(HashTest.REPLY, ((TextView) exchange.findViewById(R.id.letter)).getText().toString());
        ((ViewGroup) exchange.findViewById(R.id.report_box)).getChildAt(0).performClick();
        List<Letters.Box> mine = server.letters.boxes(ann, "EXCHANGE");
        Flow.waitFor(() -> mine.get(1).report);

        // Back returns to the thread view, whose letter_reply button leads to a new reply.
        Flow.click(exchange, R.id.back);
        Flow.waitFor(() -> exchange.findViewById(R.id.letter_reply) != null);
        Flow.click(exchange, R.id.letter_reply);
        ReplyWrite write = Flow.next(exchange, ReplyWrite.class);
        assertEquals(R.id.letter, write.findViewById(R.id.letter).getId());
    }

    @Test
    public void emptyExchangeBoxOffersWritingALetter() {
        Main main = Flow.launchToMain();
        Flow.click(main, R.id.b_exchange);
        Exchange exchange = Flow.next(main, Exchange.class);
        // An empty exchange box still shows two rows; its letter_write button leads to
        // LetterWrite.
        HashTest.waitList(exchange, 2);
        Flow.click(exchange, R.id.letter_write);
        Flow.next(exchange, LetterWrite.class);
    }

    @Test
    public void deletedBoxIsGoneAfterReload() {
        Exchange exchange = annAnswersAndOpensExchange();
        HashTest.row(exchange, 0).findViewById(R.id.letter_erase).performClick();
        Flow.idle();
        // The delete waits for the confirm dialog, so the positive button is pressed to carry it
        // out.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        HashTest.waitList(exchange, 2);
        assertTrue(server.letters.boxes(ann, "EXCHANGE").isEmpty());
        // Deleting clears only ann's exchange boxes; bob still holds three.
        assertEquals(3, server.letters.boxes(bob, "EXCHANGE").size());
    }
}
