/*
 * Checks the notice and event screens reached from the Settings menu against the test backend.
 * Each test registers a member in setUp, then opens Settings with SettingTest.open. It drives
 * clicks and picks up each started screen with Flow.next. The first test copies the server's
 * notices and events into the local tables before opening the notice menu. The second withdraws
 * the server's events and expects the event list to hold one disabled placeholder row.
 */
package com.daltario.Notice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.daltario.Db.dbNoticeArray;
import com.daltario.Flow;
import com.daltario.Setting.Setting;
import com.daltario.Setting.SettingTest;
import com.daltario.hashbrown.R;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.smart.util.ServerConnect;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import backend.Backend;
import backend.BackendRunner;

@RunWith(BackendRunner.class)
public class NoticeTest {
    /**
     * Rebuilt for every test in setUp; storeNotices sends uid as the member ID, and
     * emptyEventListShowsNoData changes this server's data before any screen opens.
     */
    Backend server;
    String uid;

    @Before
    public void setUp() {
        server = Flow.server();
        uid = Flow.member(server, "ann@example.com", "Ann", "F", "01|02");
    }

    /** Stores the server's events and notices in SQLite the way Main's sync (appMain) does. */
    void storeNotices(Activity a) throws Exception {
        // The response body must be a JSON object, or getAsJsonObject throws and the test fails
        // before anything is stored.
        JsonObject o = JsonParser.parseString(ServerConnect.httpPost(a, "https://api.example/xml/appNotice.php",
                new String[][]{{"ID", uid}, {"CD", "GOOGLE"}})).getAsJsonObject();
        // The same string names the JSON array read from the response and the group given to del
        // and put, so EVENT rows come only from the EVENT array.
        for (String group : new String[]{"EVENT", "NOTICE"}) {
            dbNoticeArray.del(a, group);
            dbNoticeArray.put(a, o.getAsJsonArray(group), group);
        }
    }

    /**
     * A missing id gives null from findViewById, and the call fails with a NullPointerException
     * rather than returning an empty string.
     */
    String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void noticesAndEventsOpenTheirDetails() throws Exception {
        Setting setting = SettingTest.open().get();
        // The rows are stored before b_notice is clicked, so they are already in SQLite when the
        // notice menu is built.
        storeNotices(setting);
        Flow.click(setting, R.id.b_notice);
        Flow.settle();
        Flow.idle();
        assertEquals("Welcome to Hashbrown", text(setting, R.id.notice_title));
        assertEquals("2026. 12. 01 ~ 2099. 12. 31", text(setting, R.id.notice_date));
        // On the menu only the notice fields are filled; the event's title and content are checked
        // on the NoticeDetail that b_event starts.
        assertEquals(View.INVISIBLE, setting.findViewById(R.id.event_title).getVisibility());

        Flow.click(setting, R.id.b_event);
        NoticeDetail event = Flow.next(setting, NoticeDetail.class);
        assertEquals("Winter letter week", text(event, R.id.event_title));
        assertEquals("Write a letter about winter and get 100 points.", text(event, R.id.event_content));
        assertEquals(View.VISIBLE, event.findViewById(R.id.banner).getVisibility());

        Flow.click(setting, R.id.b_notice_list);
        NoticeList list = Flow.next(setting, NoticeList.class);
        ListView rows = list.findViewById(R.id.list_notice);
        assertEquals(1, rows.getAdapter().getCount());
        // A row view built at position 0 and passed with id 0 fires the list's item listener the
        // way a tap would.
        rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, 0);
        NoticeDetail notice = Flow.next(list, NoticeDetail.class);
        assertEquals("Letters arrive at the rhythm of your mail cycle.", text(notice, R.id.event_content));
        assertEquals("2026. 12. 01 ~ 2099. 12. 31", text(notice, R.id.event_date));
    }

    @Test
    public void emptyEventListShowsNoData() {
        // EVENT is withdrawn before Settings opens, and storeNotices is not called here.
        server.settings.withdraw("EVENT");
        Setting setting = SettingTest.open().get();
        Flow.click(setting, R.id.b_notice);
        Flow.click(setting, R.id.b_event);
        Flow.click(setting, R.id.b_event_list);
        NoticeList list = Flow.next(setting, NoticeList.class);
        ListView rows = list.findViewById(R.id.list_notice);
        // An empty event list still reports one row: a placeholder holding letter_text that
        // isEnabled marks as not clickable.
        assertEquals(1, rows.getAdapter().getCount());
        View row = rows.getAdapter().getView(0, null, rows);
        assertNotNull(row.findViewById(R.id.letter_text));
        assertFalse(rows.getAdapter().isEnabled(0));
    }
}
