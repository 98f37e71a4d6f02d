/*
 * The app's start here: Robolectric, the host, launches the manifest's launcher activity (Start)
 * with the backend replacement running, and this prints what each screen shows as a user goes
 * through: the permission screen (agreed), then the sign-in screen, and, with an account named by
 * -Dstandin.auth.account, the screen the server's answer leads to.
 * Run: mvn -q test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false
 */
package launcher;

import backend.BackendRunner;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.List;

@RunWith(BackendRunner.class)
public class AppLauncher {
    @Test
    public void start() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        main.setClassName(found.get(0).activityInfo.packageName, found.get(0).activityInfo.name);
        // The system brings up the manifest's library providers when the app starts; Robolectric doesn't.
        RuntimeEnvironment.getApplication().getContentResolver()
                .acquireContentProviderClient(RuntimeEnvironment.getApplication().getPackageName() + ".com.squareup.picasso");
        Activity start = Robolectric.buildActivity(Class.forName(main.getComponent().getClassName()).asSubclass(Activity.class), main).setup().get();
        Activity screen = start;
        for (int step = 0; step < 6; step++) {
            Activity next = follow(screen, start);
            if (next == null) break;
            print(next);
            if (!act(next)) break;
            if (next.isFinishing()) {
                ShadowActivity s = shadowOf(next);
                shadowOf(start).receiveResult(next.getIntent(), s.getResultCode(), s.getResultIntent());
            }
            screen = next;
        }
    }

    /** What a user does on the screen: agree, or sign in with Google; false when there is nothing to do. */
    private boolean act(Activity a) {
        String name = a.getClass().getSimpleName();
        int id = 0;
        if (name.equals("Permission")) id = a.getResources().getIdentifier("agree", "id", a.getPackageName());
        if (name.equals("Login") && !System.getProperty("standin.auth.account", "").isEmpty())
            id = a.getResources().getIdentifier("login_google", "id", a.getPackageName());
        if (id == 0) return false;
        a.findViewById(id).performClick();
        for (int i = 0; i < 200 && !a.isFinishing(); i++) idle();
        return true;
    }

    /** The next screen that `screen` or `start` opened, brought up. */
    private Activity follow(Activity screen, Activity start) throws Exception {
        for (int i = 0; i < 300; i++) {
            idle();
            for (Activity from : new Activity[]{screen, start}) {
                Intent intent;
                while ((intent = shadowOf(from).getNextStartedActivity()) != null) {
                    if (intent.getComponent() == null) continue;
                    ActivityController<? extends Activity> c = Robolectric.buildActivity(
                            Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
                    Activity a = c.setup().get();
                    idle();
                    return a;
                }
            }
        }
        return null;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private static void print(Activity a) {
        System.out.println("== " + a.getClass().getSimpleName());
        texts(a.getWindow().getDecorView());
    }

    private static void texts(View v) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            String t = ((TextView) v).getText().toString().trim();
            if (!t.isEmpty()) System.out.println("  " + t.replace("\n", " / "));
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) texts(g.getChildAt(i));
        }
    }
}
