/*
 * Checks the recommendation card on Main and the reader it opens. The server holds two recommended
 * letters, one by another author and one written by the launched member. The card must show the
 * other letter's title and body. The reader must draw the letter in the gothic font at 30dp on a
 * paper background. A pause and resume must rebuild the shown fragment without leaving a second
 * one behind.
 */
package com.daltario.Recom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.test.platform.app.InstrumentationRegistry;

import com.daltario.Flow;
import com.daltario.Main.Main;
import com.daltario.Main.MainTest;
import com.daltario.hashbrown.R;

import org.junit.Test;
import org.junit.runner.RunWith;

import backend.Backend;
import backend.BackendRunner;

@RunWith(BackendRunner.class)
public class RecomTest {
    @Test
    public void recommendedCardOpensTheLetterOnItsPaper() {
        Backend server = Flow.server();
        String ann = Flow.member(server, "ann@example.com", "Ann", "F", "01|02");
        // recom is set on the objects MainTest.put returns; the card text asserted below is this
        // letter, not the member's own letter put next.
        MainTest.put(server, "bob", "HASH", 0, "carol", "Snow", "It snowed all night.", MainTest.YESTERDAY).recom = true;
        MainTest.put(server, "bob", "HASH", 0, ann, "Mine", "my own letter", MainTest.TODAY).recom = true;

        Main main = Flow.launchToMain();
        // The card's text is empty until it is filled, so the test waits for a non-empty text
        // before comparing it.
        Flow.waitFor(() -> ((TextView) main.findViewById(R.id.t_recommand)).getText().length() > 0);
        assertEquals("Snow\nIt snowed all night.", ((TextView) main.findViewById(R.id.t_recommand)).getText().toString());
        Flow.click(main, R.id.b_recommand);
        recomRead read = Flow.next(main, recomRead.class);
        View content = shown(read);
        TextView letter = content.findViewById(R.id.letter);
        assertEquals("It snowed all night.", letter.getText().toString());
        assertSame(ResourcesCompat.getFont(read, R.font.gothic), letter.getTypeface());
        // 30dp is converted to pixels with the reader's own display metrics, so the check holds at
        // any density; 0.01 allows for float rounding.
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, read.getResources().getDisplayMetrics()), letter.getTextSize(), 0.01);
        View paper = content.findViewById(R.id.letter_paper);
        Flow.waitFor(() -> paper.getBackground() != null);

        // A second resume loads the letter again in a transaction of its own.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(read);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(read);
        // A view different from content shows a new fragment was attached under the RECOM tag; the
        // count of 1 below shows the old one did not stay alongside it.
        Flow.waitFor(() -> shownFragment(read) != null && shownFragment(read).getView() != content);
        assertEquals(1, read.getSupportFragmentManager().getFragments().size());
    }

    static Fragment shownFragment(recomRead read) {
        return read.getSupportFragmentManager().findFragmentByTag("RECOM");
    }

    /**
     * The wait ends only once the RECOM fragment exists and has a view, so callers can read child
     * views at once.
     */
    static View shown(recomRead read) {
        Flow.waitFor(() -> shownFragment(read) != null && shownFragment(read).getView() != null);
        assertNotNull(shownFragment(read).getView());
        return shownFragment(read).getView();
    }
}
