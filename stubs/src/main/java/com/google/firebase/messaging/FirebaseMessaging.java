/*
 * Stand-in for Firebase Cloud Messaging (push needs Google's servers). getToken answers this
 * installation's token, made once and kept in the app's preferences; topic calls record the
 * subscription there. Every call returns a completed Task of the real play-services-tasks.
 */
package com.google.firebase.messaging;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class FirebaseMessaging {
    private final SharedPreferences store;

    private FirebaseMessaging(Context context) {
        store = context.getSharedPreferences("standin_firebase_messaging", Context.MODE_PRIVATE);
    }

    public static FirebaseMessaging getInstance() {
        try {
            Context app = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            return new FirebaseMessaging(app);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Made and kept locally; Firebase gets the token from its servers, so no push reaches this
     * one.
     */
    public Task<String> getToken() {
        String token = store.getString("token", null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            store.edit().putString("token", token).apply();
        }
        return Tasks.forResult(token);
    }

    public Task<Void> subscribeToTopic(String topic) {
        return setTopic(topic, true);
    }

    public Task<Void> unsubscribeFromTopic(String topic) {
        return setTopic(topic, false);
    }

    /**
     * Recorded only in preferences; Firebase registers topics with its servers.
     */
    private Task<Void> setTopic(String topic, boolean on) {
        Set<String> topics = new HashSet<>(store.getStringSet("topics", new HashSet<>()));
        if (on) topics.add(topic); else topics.remove(topic);
        store.edit().putStringSet("topics", topics).apply();
        return Tasks.forResult(null);
    }
}
