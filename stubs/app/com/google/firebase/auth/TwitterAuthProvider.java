// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth), a sign-in service that
// no registry here serves and that is not rebuilt.
package com.google.firebase.auth;

public class TwitterAuthProvider {
    /**
     * Token and secret are ignored here; Firebase's credential carries them.
     */
    public static AuthCredential getCredential(String token, String secret) {
        return new AuthCredential("twitter.com");
    }
}
