/*
 * Stand-in for Firebase Authentication: the signed-in account (see FirebaseAuth).
 */
package com.google.firebase.auth;

import android.net.Uri;

/**
 * Firebase's FirebaseUser is abstract, with more members such as getIdToken.
 */
public class FirebaseUser {
    private final String uid;
    private final String email;
    private final String displayName;

    FirebaseUser(String uid, String email, String displayName) {
        this.uid = uid;
        this.email = email;
        this.displayName = displayName;
    }

    public String getUid() {
        return uid;
    }

    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        return displayName;
    }

    /** The stand-in's accounts have no photo. */
    public Uri getPhotoUrl() {
        return null;
    }
}
