// Stand-in for the Twitter Kit (com.twitter.sdk.android), a sign-in service that no registry here
// serves and that is not rebuilt.
package com.twitter.sdk.android.core;

/** Told how a Twitter request ended. */
public abstract class Callback<T> {
    public abstract void success(Result<T> result);

    public abstract void failure(TwitterException exception);
}
