/*
 * Drives the app from the Start launch activity through the permission, Login, Signup, EmailCheck
 * and Main screens, under BackendRunner with a fake Backend. Each test builds Start, then steps
 * through the screens with Flow helpers. A finished child's result is passed back to its parent
 * with Flow.returnResult before the next screen is expected. Assertions read stored preferences,
 * result intents, toasts, the FirebaseAuth user and the member records the fake server keeps.
 */
package com.daltario.Login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.daltario.Flow;
import com.daltario.Main.Main;
import com.daltario.Popup.languagePopup;
import com.daltario.Signup.EmailCheck;
import com.daltario.Signup.Signup;
import com.daltario.hashbrown.Permission;
import com.daltario.hashbrown.R;
import com.daltario.hashbrown.Start;
import com.google.firebase.auth.FirebaseAuth;
import com.smart.util.sPreference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;
import backend.BackendRunner;

@RunWith(BackendRunner.class)
public class LoginTest {
    /**
     * Fake backend for the current test; tests read its members map by uid and override its
     * handlers with on().
     */
    Backend server;

    @Before
    public void setUp() {
        // Fetched before any activity is built, so handlers set with server.on apply from the
        // first request.
        server = Flow.server();
    }

    private static String pref(String key) {
        // Falls back to "" for a missing key, so an unset PROVIDER fails assertEquals with a clear
        // value instead of null.
        return new sPreference(RuntimeEnvironment.getApplication()).getValue(key, "");
    }

    /** First launch: permission agreed, nobody signed in, so appStart leads to Login. */
    private Login firstLaunchToLogin(Start start) {
        Flow.idleFor(1100);
        Permission permission = Flow.next(start, Permission.class);
        Flow.click(permission, R.id.agree);
        // Permission's result must reach Start by hand, or Start never moves on to Login.
        Flow.returnResult(start, permission);
        return Flow.next(start, Login.class);
    }

    @Test
    public void firstLaunchAgreedOpensLogin() {
        Start start = Robolectric.buildActivity(Start.class, new Intent()).setup().get();
        Login login = firstLaunchToLogin(start);
        // "START" in the MODE extra marks a Login opened by the launch flow and not from another
        // screen.
        assertEquals("START", login.getIntent().getStringExtra("MODE"));
    }

    @Test
    public void backOnLoginOpenedStraightFromLaunchOpensLoginAgain() {
        // Storage granted and permissionAccess already true let Start open Login directly, without
        // Permission.
        Flow.grantStorage();
        new sPreference(RuntimeEnvironment.getApplication()).put("permissionAccess", true);
        Start start = Robolectric.buildActivity(Start.class, new Intent()).setup().get();
        Login login = Flow.next(start, Login.class);
        // Backing out finishes Login with no account; once Start gets that result it shows Login
        // again.
        login.onBackPressed();
        Flow.returnResult(start, login);
        Flow.next(start, Login.class);
    }

    @Test
    public void newAccountSignsInAndSignsUpThenMainOpens() {
        // Registers the account a sign-in will return, as an email and a display name separated by
        // a comma.
        Flow.account("ann@example.com,Ann Lee");
        Start start = Robolectric.buildActivity(Start.class, new Intent()).setup().get();
        Login login = firstLaunchToLogin(start);
        Flow.click(login, R.id.login_google);
        // Sign-in completes asynchronously, so the pref and result intent are only checked once
        // Login is finishing.
        Flow.waitFor(login::isFinishing);
        assertEquals("GOOGLE", pref("PROVIDER"));
        // The second RETMSG entry "NOMEMBER" means the server has no record for this account,
        // which is why Start opens Signup next.
        assertEquals("NOMEMBER", shadowOf(login).getResultIntent().getStringArrayExtra("RETMSG")[1]);
        Flow.returnResult(start, login);
        Signup signup = Flow.next(start, Signup.class);

        // terms: one left unchecked is refused
        Flow.click(signup, R.id.b_terms);
        // Two of the three terms are checked, so Next shows the agree-policy toast; b_use
        // completes the set.
        Flow.click(signup, R.id.b_privacy);
        Flow.click(signup, R.id.b_next);
        assertEquals(signup.getString(R.string.alert_agree_policy), ShadowToast.getTextOfLatestToast());
        Flow.click(signup, R.id.b_use);
        Flow.click(signup, R.id.b_next);

        // names, gender, age: a blank is refused
        assertEquals("ann@example.com", ((TextView) signup.findViewById(R.id.email)).getText().toString());
        ((EditText) signup.findViewById(R.id.b_first_name)).setText("Ann");
        // With only the first name filled, the page is refused with the fill-incomplete toast.
        Flow.click(signup, R.id.b_next);
        assertEquals(signup.getString(R.string.alert_fill_incomplete), ShadowToast.getTextOfLatestToast());
        ((EditText) signup.findViewById(R.id.b_last_name)).setText("Lee");
        ((ViewGroup) signup.findViewById(R.id.b_gender)).getChildAt(1).performClick();
        ((ViewGroup) signup.findViewById(R.id.b_age)).getChildAt(1).performClick();
        Flow.click(signup, R.id.b_next);

        // location, themes, group, languages
        ((EditText) signup.findViewById(R.id.b_location)).setText("Busan");
        // Themes are rows of options: the third option of the first row and of the third row are
        // chosen here.
        ViewGroup themes = signup.findViewById(R.id.b_theme);
        ((ViewGroup) themes.getChildAt(0)).getChildAt(2).performClick();
        ((ViewGroup) themes.getChildAt(2)).getChildAt(2).performClick();
        ((ViewGroup) signup.findViewById(R.id.b_group)).getChildAt(1).performClick();
        Flow.click(signup, R.id.a_language);
        languagePopup popup = Flow.next(signup, languagePopup.class);
        ListView list = popup.findViewById(R.id.popup_list);
        // Picking list item 1 adds a second language to the one already shown, giving the two
        // children checked below.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        Flow.click(popup, R.id.back);
        Flow.returnResult(signup, popup);
        assertEquals(2, ((ViewGroup) signup.findViewById(R.id.b_language)).getChildCount());
        Flow.click(signup, R.id.b_next);

        // The last Next saves to the server asynchronously; the record is only checked once Signup
        // is finishing with RESULT_OK.
        Flow.waitFor(signup::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(signup).getResultCode());
        // The signed-in uid is the key for the member record the fake server created.
        String uid = FirebaseAuth.getInstance().getUid();
        assertEquals("Busan", server.members.get(uid).get("LOCATION_NM"));
        // Multiple codes are stored in one field joined by "|".
        assertEquals("01|03", server.members.get(uid).get("THEME_CD"));
        assertEquals("02", server.members.get(uid).get("GROUP_CD"));
        assertEquals("EN|KO", server.members.get(uid).get("LANGUAGE_LIST"));
        Flow.returnResult(start, signup);
        Flow.next(start, Main.class);
    }

    @Test
    public void appleSignInStoresItsProvider() {
        // No member exists for this account either, so after an Apple sign-in Start still opens
        // Signup.
        Flow.account("bo@example.com");
        Start start = Robolectric.buildActivity(Start.class, new Intent()).setup().get();
        Login login = firstLaunchToLogin(start);
        Flow.click(login, R.id.login_apple);
        Flow.waitFor(login::isFinishing);
        assertEquals("APPLE", pref("PROVIDER"));
        Flow.returnResult(start, login);
        Flow.next(start, Signup.class);
    }

    @Test
    public void memberLaunchesStraightToMain() {
        Flow.member(server, "cy@example.com", "Cy", "M", "01");
        Flow.launchToMain();
    }

    @Test
    public void sameEmailThroughOtherProviderIsSentToTheProviderOnFile() {
        // The member is created on file, then the current sign-in uses Apple with the same email.
        String uid = Flow.member(server, "dee@example.com", "Dee", "F", "02");
        Flow.signIn("dee@example.com", "APPLE");
        Start start = Robolectric.buildActivity(Start.class, new Intent()).setup().get();
        // Start sends this user to EmailCheck, which names the email and the provider on file
        // (Google here).
        EmailCheck check = Flow.next(start, EmailCheck.class);
        assertTrue(((TextView) check.findViewById(R.id.email_ment)).getText().toString().contains("dee@example.com"));
        assertEquals(check.getString(R.string.sign_up_with_google), ((TextView) check.findViewById(R.id.signwith1)).getText().toString());
        Flow.click(check, R.id.b_next);
        Login login = Flow.next(check, Login.class);
        // Login receives the provider to use in the SNS extra and signs in with it, ending on the
        // member's own uid.
        assertEquals("GOOGLE", login.getIntent().getStringExtra("SNS"));
        Flow.waitFor(login::isFinishing);
        assertEquals(uid, FirebaseAuth.getInstance().getUid());
        // Results go back in reverse order of opening: Login to EmailCheck, then EmailCheck to
        // Start.
        Flow.returnResult(check, login);
        Flow.returnResult(start, check);
        Flow.next(start, Main.class);
    }

    @Test
    public void serverErrorOnSignInSignsOutAndReturnsToLogin() {
        // Every call to appMember.php now answers with an error, so the sign-in is rolled back and
        // no user stays signed in.
        server.on("server.example/app/xml/appMember.php", p -> Backend.error("maintenance"));
        Flow.account("eve@example.com");
        Start start = Robolectric.buildActivity(Start.class, new Intent()).setup().get();
        Login login = firstLaunchToLogin(start);
        Flow.click(login, R.id.login_google);
        Flow.waitFor(login::isFinishing);
        Flow.returnResult(start, login);
        Flow.next(start, Login.class);
        assertEquals(null, FirebaseAuth.getInstance().getCurrentUser());
    }
}
