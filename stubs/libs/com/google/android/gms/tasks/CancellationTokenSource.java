// Stand-in for Google Play services' CancellationTokenSource (com.google.android.gms.tasks): hands out the
// CancellationToken for work started with it.
package com.google.android.gms.tasks;

public class CancellationTokenSource {

    /**
     * This stub has no cancel(), which Play services' source offers, so its token is never
     * cancelled.
     */
    private final CancellationToken token = new CancellationToken();

    public CancellationToken getToken() {
        return token;
    }
}
