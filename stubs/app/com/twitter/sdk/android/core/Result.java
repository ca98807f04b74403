// Stand-in for the Twitter Kit (com.twitter.sdk.android), a sign-in service that no registry here
// serves and that is not rebuilt.
package com.twitter.sdk.android.core;

public class Result<T> {
    public final T data;

    /**
     * Takes only the data; the Twitter Kit's Result also holds the HTTP response.
     */
    public Result(T data) {
        this.data = data;
    }
}
