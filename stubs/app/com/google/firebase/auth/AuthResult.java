// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth), a sign-in service that
// no registry here serves and that is not rebuilt.
package com.google.firebase.auth;

/** The outcome of a successful sign-in. */
public interface AuthResult {
}
