// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth), a sign-in service that
// no registry here serves and that is not rebuilt. Every credential signs in; the Task is the real
// one of com.google.android.gms:play-services-tasks.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseAuth {
    private static final FirebaseAuth instance = new FirebaseAuth();
    private FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return instance;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /**
     * Always succeeds at once; Firebase's own call verifies the credential with its server and can
     * fail.
     */
    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        currentUser = new FirebaseUser(credential.provider);
        return Tasks.<AuthResult>forResult(new AuthResult() {
        });
    }
}
