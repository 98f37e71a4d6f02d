/*
 * Test helpers that drive the app through Robolectric: they start the local backend, sign members
 * in, launch screens, follow the activities the app starts and return their results. Waiting works
 * by polling: waitFor idles the paused main looper in 10 ms steps, with short real sleeps between
 * them, for up to 15 seconds, so AsyncTasks on real worker threads can finish and post back. next,
 * returnResult and settle are all built on waitFor.
 */
package com.daltario;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.daltario.Main.Main;
import com.daltario.hashbrown.Start;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.OAuthProvider;
import com.smart.util.sPreference;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.Backend;

/** Drives the app the way a user does: launches, follows started screens, waits for server calls. */
public class Flow {
    public static Backend server() {
        Backend b = Backend.start();
        // reset wipes the backend, so each test starts with no members or letters.
        b.reset();
        host();
        return b;
    }

    /** What the system does when the app starts and Robolectric doesn't: brings up the manifest's library providers. */
    public static void host() {
        RuntimeEnvironment.getApplication().getContentResolver()
                .acquireContentProviderClient("com.daltario.hashbrown.com.squareup.picasso");
    }

    /** Names the account the sign-in stand-in signs in. */
    public static void account(String email) {
        System.setProperty(FirebaseAuth.ACCOUNT_PROPERTY, email);
    }

    /** Signs in through the sign-in stand-in as Login does, and stores PROVIDER; returns the uid. */
    public static String signIn(String email, String provider) {
        account(email);
        FirebaseAuth.getInstance().startActivityForSignInWithProvider(null,
                OAuthProvider.newBuilder(provider.equals("APPLE") ? "apple.com" : "google.com").build());
        new sPreference(RuntimeEnvironment.getApplication()).put("PROVIDER", provider);
        return FirebaseAuth.getInstance().getUid();
    }

    /**
     * A member who signed up before, signed in with Google, storage granted and agreed: the app as
     * it is on a later launch. Returns the uid.
     */
    public static String member(Backend server, String email, String first, String gender, String themes) {
        String uid = signIn(email, "GOOGLE");
        // The uid is registered with the given email, name, gender and themes, plus fixed values
        // for the other profile fields.
        server.members.register(uid, "GOOGLE", email, first, "Lee", gender, "20", "01", themes, "Seoul");
        grantStorage();
        new sPreference(RuntimeEnvironment.getApplication()).put("permissionAccess", true);
        return uid;
    }

    /** Launches Start and follows it to Main, as a signed-in member's launch goes, and lets Main's sync finish. */
    public static Main launchToMain() {
        // setup() drives Start through create, start and resume, like a real launch.
        Start start = Robolectric.buildActivity(Start.class, new Intent()).setup().get();
        Main main = next(start, Main.class);
        settle();
        return main;
    }

    /** Waits until the app's earlier AsyncTasks (run one after another) have done their work. */
    public static void settle() {
        // execute queues on AsyncTask's serial executor, so this empty task runs only after every
        // task queued before it. Its status turns FINISHED only once its result has been posted to
        // the main looper, which waitFor keeps idling.
        AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... v) {
                return null;
            }
        }.execute();
        waitFor(() -> task.getStatus() == AsyncTask.Status.FINISHED);
    }

    public static void grantStorage() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    public static void idle() {
        // Runs everything already due on the main looper without moving its clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void idleFor(long ms) {
        // Moves the paused looper clock ahead by ms, so posts delayed up to that time run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Runs the main looper until cond holds, letting background tasks finish. */
    public static void waitFor(BooleanSupplier cond) {
        // Real time is used for the 15-second limit; when it runs out the test fails with "timed
        // out".
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            // Looper time moves 10 ms, the condition is checked, then the thread sleeps 20 ms so
            // worker threads get time to run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (cond.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("timed out");
    }

    /** The next screen `from` started (system requests skipped), waited for, checked for its class and brought up. */
    public static <T extends Activity> T next(Activity from, Class<T> cls) {
        ShadowActivity shadow = shadowOf(from);
        Intent[] found = new Intent[1];
        waitFor(() -> {
            Intent i;
            while ((i = shadow.peekNextStartedActivity()) != null && i.getComponent() == null) shadow.getNextStartedActivity();
            return (found[0] = i) != null;
        });
        // Takes off the same intent that was peeked.
        Intent intent = shadow.getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        // The child is built from the very intent the parent sent, so its getIntent extras are the
        // real ones.
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return activity;
    }

    public static void returnResult(Activity parent, Activity child) {
        waitFor(child::isFinishing);
        ShadowActivity c = shadowOf(child);
        // Hands the child's result code and data to the parent's onActivityResult, matching the
        // request by the child's intent.
        shadowOf(parent).receiveResult(child.getIntent(), c.getResultCode(), c.getResultIntent());
        idle();
    }

    public static void click(Activity a, int id) {
        View v = a.findViewById(id);
        // Fails the test at once when the view is missing, instead of throwing a
        // NullPointerException.
        assertNotNull(v);
        v.performClick();
        idle();
    }
}
