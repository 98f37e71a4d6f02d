/*
 * Tests the reply screen against the test backend. setUp registers Bob and Ann before each test.
 * The public static helpers take Main into Reply and run a whole Ann-writes, Bob-replies,
 * Ann-reads round so other tests can start from an opened reply. They depend on the members from
 * setUp, and annReadsBobsReply must run before anything reads the opened letter's views.
 */
package com.daltario.LetterReply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.TextView;

import com.daltario.Exchange.Exchange;
import com.daltario.Flow;
import com.daltario.LetterHash.HashTest;
import com.daltario.Main.Main;
import com.daltario.hashbrown.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import backend.Backend;
import backend.BackendRunner;
import backend.Letters;

@RunWith(BackendRunner.class)
public class ReplyTest {
    Backend server;
    String ann, bob;

    @Before
    public void setUp() {
        server = Flow.server();
        // Flow.member returns the key that the tests later pass to server.letters.boxes as the box
        // owner.
        bob = Flow.member(server, "bob@example.com", "Bob", "M", "01");
        ann = Flow.member(server, "ann@example.com", "Ann", "F", "01|02");
    }

    /** Main b_reply: the replies to my letters, n of them (plus the box and space rows). */
    public static Reply openReply(Main main, int n) {
        // Only Flow.next after the click gets hold of the started Reply, so the click must come
        // first.
        Flow.click(main, R.id.b_reply);
        Reply reply = Flow.next(main, Reply.class);
        // The list holds n reply rows plus a box row and a space row, so n = 0 still waits for two
        // rows.
        HashTest.waitList(reply, n + 2);
        return reply;
    }

    /** Ann writes, Bob replies, Ann signs in again and opens the reply. */
    public static Reply annReadsBobsReply() {
        HashTest.bobReplies(HashTest.annWritesBobOpensMain());
        Flow.signIn("ann@example.com", "GOOGLE");
        Reply reply = openReply(Flow.launchToMain(), 1);
        // Row 0 is the newest reply; clicking its select control loads it into the letter views,
        // and the 500 ms idle lets that load land before callers read them.
        HashTest.row(reply, 0).findViewById(R.id.letter_select).performClick();
        Flow.idleFor(500);
        return reply;
    }

    @Test
    public void replyListIsEmptyBeforeAnyReply() {
        Reply reply = openReply(Flow.launchToMain(), 0);
        // With zero replies the adapter has just the two extra rows, so count − 2 = 0 is the box
        // row's index.
        int box = ((ListView) reply.findViewById(R.id.list_daily)).getAdapter().getCount() - 2;
        assertEquals("Reply boxes: 5", ((TextView) HashTest.row(reply, box).findViewById(R.id.letter_num)).getText().toString());
    }

    @Test
    public void bobsReplyIsReadDeletedAndLeadsToExchange() throws Exception {
        Reply reply = annReadsBobsReply();
        Letters.Box box = server.letters.boxes(ann, "REPLY").get(0);
        // Opening the letter marks the box read on the server only asynchronously, so the test
        // polls instead of asserting at once.
        Flow.waitFor(() -> box.read);
        assertTrue(HashTest.paperShown().endsWith("/paper_03.png"));
        assertEquals(HashTest.REPLY, ((TextView) reply.findViewById(R.id.letter)).getText().toString());
        assertEquals("from Bob", ((TextView) reply.findViewById(R.id.letter_from)).getText().toString());
        // The test steps back with letter_previous before deleting, and then waits until Ann's
        // REPLY boxes are empty on the server.
        Flow.click(reply, R.id.letter_previous);
        Flow.click(reply, R.id.letter_delete);
        Flow.waitFor(() -> server.letters.boxes(ann, "REPLY").isEmpty());
        // The mutual button must still start Exchange after the deletion, and Reply finishes
        // itself when it does.
        Flow.click(reply, R.id.letter_mutual);
        Flow.next(reply, Exchange.class);
        assertTrue(reply.isFinishing());
    }
}
