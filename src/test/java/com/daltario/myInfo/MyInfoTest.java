/*
 * Checks the two-page profile editor, myInfo, reached from Main through Setting. The first page
 * holds the names; the second page, with location, themes, group and languages, appears only after
 * the first page saves. Tests read the fake server's member record after each save and read the
 * latest toast when a save is refused or fails.
 */
package com.daltario.myInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.daltario.Flow;
import com.daltario.Main.Main;
import com.daltario.Popup.languagePopup;
import com.daltario.Setting.Setting;
import com.daltario.hashbrown.R;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;
import backend.BackendRunner;
import backend.Members;

@RunWith(BackendRunner.class)
public class MyInfoTest {
    /**
     * Opens myInfo the way a user does, from Main's setting button and then Setting's my-info
     * entry.
     */
    static myInfo open(Main main) {
        Flow.click(main, R.id.setting);
        Setting setting = Flow.next(main, Setting.class);
        Flow.click(setting, R.id.b_myinfo);
        return Flow.next(setting, myInfo.class);
    }

    @Test
    public void profileIsEditedInTwoStepsAndShownAgain() {
        Backend server = Flow.server();
        String ann = Flow.member(server, "ann@example.com", "Ann", "F", "01");
        Main main = Flow.launchToMain();
        myInfo info = open(main);
        EditText first = info.findViewById(R.id.b_first_name);
        // A name of only a space counts as blank and is refused.
        first.setText(" ");
        Flow.click(info, R.id.b_next);
        assertEquals(info.getString(R.string.alert_fill_incomplete), ShadowToast.getTextOfLatestToast().toString());
        first.setText("Anna");
        Flow.click(info, R.id.b_next);
        // The record is fetched once; later reads of m show what each save wrote to it.
        Members.Member m = server.members.get(ann);
        // The second page exists only once the first save has succeeded.
        Flow.waitFor(() -> info.findViewById(R.id.b_location) != null);
        assertEquals("Anna", m.get("FIRST_NAME"));

        ((EditText) info.findViewById(R.id.b_location)).setText("Busan");
        ((ViewGroup) ((ViewGroup) info.findViewById(R.id.b_theme)).getChildAt(2)).getChildAt(2).performClick();
        ((ViewGroup) info.findViewById(R.id.b_group)).getChildAt(1).performClick();
        Flow.click(info, R.id.a_language);
        languagePopup popup = Flow.next(info, languagePopup.class);
        ListView list = popup.findViewById(R.id.popup_list);
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        Flow.click(popup, R.id.back);
        Flow.returnResult(info, popup);
        Flow.click(info, R.id.b_next);
        Flow.waitFor(info::isFinishing);
        assertEquals("Busan", m.get("LOCATION_NM"));
        assertEquals("01|03", m.get("THEME_CD"));
        assertEquals("02", m.get("GROUP_CD"));
        assertEquals("EN|KO", m.get("LANGUAGE_LIST"));

        // Reopening shows the saved first name, so the form is filled from the stored profile.
        myInfo again = open(main);
        assertEquals("Anna", ((EditText) again.findViewById(R.id.b_first_name)).getText().toString());
    }

    @Test
    public void failedSaveKeepsEachPageOpenAndSaysWhy() {
        Backend server = Flow.server();
        Flow.member(server, "ann@example.com", "Ann", "F", "01");
        Main main = Flow.launchToMain();
        myInfo info = open(main);
        // Saving the unchanged first page succeeds against the default handler.
        Flow.click(info, R.id.b_next);
        Flow.waitFor(() -> info.findViewById(R.id.b_location) != null);
        // a reply without codes after the first page's success
        server.on("server.example/hashbrown/xml/appSignup.php", p -> new JsonObject());
        ((EditText) info.findViewById(R.id.b_location)).setText("Busan");
        Flow.click(info, R.id.b_next);
        // The reply and its toast arrive asynchronously; settle and idle let both finish before
        // the page state is checked.
        Flow.settle();
        Flow.idle();
        assertFalse(info.isFinishing());
        assertEquals(info.getString(R.string.error_data), ShadowToast.getTextOfLatestToast().toString());
        Flow.click(info, R.id.back);

        // A reply carrying an error message shows that message as the toast, and the first page
        // stays, with no location field.
        server.on("server.example/hashbrown/xml/appSignup.php", p -> Backend.error("maintenance"));
        myInfo again = open(main);
        ((EditText) again.findViewById(R.id.b_first_name)).setText("Anna");
        Flow.click(again, R.id.b_next);
        Flow.settle();
        Flow.idle();
        assertNull(again.findViewById(R.id.b_location));
        assertEquals("maintenance", ShadowToast.getTextOfLatestToast().toString());
    }
}
