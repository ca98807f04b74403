// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth), a sign-in service that
// no registry here serves and that is not rebuilt.
package com.google.firebase.auth;

import java.util.Collections;
import java.util.List;

/** The signed-in user. */
public class FirebaseUser {
    private final String providerId;

    FirebaseUser(String providerId) {
        this.providerId = providerId;
    }

    /**
     * Gives the credential's provider, such as twitter.com, where Firebase's FirebaseUser gives
     * firebase.
     */
    public String getProviderId() {
        return providerId;
    }

    public List<String> getProviders() {
        return Collections.singletonList(providerId);
    }

    @Override
    public String toString() {
        return "FirebaseUser(" + providerId + ")";
    }
}
