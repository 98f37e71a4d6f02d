/*
 * Checks the first-run permission screen. Start is launched as the home screen would launch it,
 * and after some idle time it must start Permission for a result with request code 8111. Agreeing
 * finishes Permission with RESULT_OK. Finishing it any other way leaves RESULT_CANCELED.
 */
package com.daltario.hashbrown;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltario.Flow;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import backend.BackendRunner;

@RunWith(BackendRunner.class)
public class PermissionTest {

    @Before
    public void setUp() {
        // The returned server is not kept; no test here reads backend data.
        Flow.server();
    }

    static Start launch() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage("com.daltario.hashbrown");
        // The launcher intent limited to the app's own package is what Start receives.
        return Robolectric.buildActivity(Start.class, launch).setup().get();
    }

    private Permission openPermission() {
        Start start = launch();
        // Nothing is asked for after 900 ms of idle time, yet the request is there after another
        // 200 ms, so it starts between those two points.
        Flow.idleFor(900);
        assertNull(shadowOf(start).peekNextStartedActivityForResult());
        Flow.idleFor(200);
        // peek leaves the intent queued, so Flow.next can still take it up to the Permission
        // screen.
        assertEquals(8111, shadowOf(start).peekNextStartedActivityForResult().requestCode);
        return Flow.next(start, Permission.class);
    }

    @Test
    public void launchWithoutStorageOpensPermissionWithItsThreeRows() {
        Permission permission = openPermission();
        ViewGroup rows = (ViewGroup) ((ViewGroup) permission.findViewById(R.id.scroll)).getChildAt(0);
        assertEquals(3, rows.getChildCount());
        assertEquals("Storage", ((TextView) rows.getChildAt(0).findViewById(R.id.name_01)).getText().toString());
        assertTrue(((TextView) permission.findViewById(R.id.version)).getText().toString().contains("1.0"));
    }

    @Test
    public void agreeReturnsOkAndLeavingWithoutAgreeingReturnsCanceled() {
        Permission permission = openPermission();
        Flow.click(permission, R.id.agree);
        assertTrue(permission.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(permission).getResultCode());

        // Built directly rather than from Start; finishing it without agreeing must report
        // RESULT_CANCELED.
        Permission other = Robolectric.buildActivity(Permission.class).setup().get();
        other.finish();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(other).getResultCode());
    }
}
