// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth), a sign-in service that
// no registry here serves and that is not rebuilt.
package com.google.firebase.auth;

/** What a provider's sign-in hands to FirebaseAuth. */
public class AuthCredential {
    final String provider;

    AuthCredential(String provider) {
        this.provider = provider;
    }
}
