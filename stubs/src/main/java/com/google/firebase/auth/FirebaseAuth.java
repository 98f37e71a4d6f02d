/*
 * Stand-in for Firebase Authentication (sign-in services are not rebuilt here). It never calls
 * out: a sign-in signs in the account that the system property "standin.auth.account" names, as
 * "e-mail" or "e-mail,Display Name". The uid is derived from the provider and the e-mail, so the
 * same e-mail through another provider is another account. The signed-in user is kept in the
 * app's own preferences, so it outlives the activity that signed in, as the real one does.
 */
package com.google.firebase.auth;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class FirebaseAuth {
    public static final String ACCOUNT_PROPERTY = "standin.auth.account";
    private static FirebaseAuth instance;
    private final Context context;
    private final SharedPreferences store;

    private FirebaseAuth(Context context) {
        this.context = context;
        store = context.getSharedPreferences("standin_firebase_auth", Context.MODE_PRIVATE);
    }

    public static synchronized FirebaseAuth getInstance() {
        Context app = currentApplication();
        if (instance == null || instance.context != app) instance = new FirebaseAuth(app);
        return instance;
    }

    private static Context currentApplication() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public FirebaseUser getCurrentUser() {
        String uid = store.getString("uid", null);
        if (uid == null) return null;
        return new FirebaseUser(uid, store.getString("email", null), store.getString("name", null));
    }

    public String getUid() {
        FirebaseUser user = getCurrentUser();
        return user == null ? null : user.getUid();
    }

    public void signOut() {
        store.edit().clear().apply();
    }

    /** Signs in through the provider; fails when no account is named. */
    public Task<AuthResult> startActivityForSignInWithProvider(Activity activity, OAuthProvider provider) {
        // The user is stored and a finished task returned within this call, with no sign-in
        // screen; Firebase's task completes only after the provider's flow.
        String account = System.getProperty(ACCOUNT_PROPERTY, "").trim();
        if (account.isEmpty()) {
            return Tasks.forException(new Exception("No account to sign in"));
        }
        String[] parts = account.split(",", 2);
        String email = parts[0].trim();
        String name = parts.length > 1 ? parts[1].trim() : null;
        // A name-based UUID of provider and lowercased e-mail, so a given account's uid is fixed;
        // Firebase assigns uids itself.
        String uid = UUID.nameUUIDFromBytes((provider.getProviderId() + ":" + email.toLowerCase())
                .getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
        store.edit().putString("uid", uid).putString("email", email).putString("name", name).commit();
        return Tasks.forResult(new AuthResult());
    }
}
