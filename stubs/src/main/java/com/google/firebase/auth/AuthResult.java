/*
 * Stand-in for Firebase Authentication: the result of a sign-in (see FirebaseAuth).
 */
package com.google.firebase.auth;

/**
 * Empty here; Firebase's AuthResult is an interface with getUser.
 */
public class AuthResult {
}
