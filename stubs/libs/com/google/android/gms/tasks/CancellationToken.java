// Stand-in for Google Play services' CancellationToken (com.google.android.gms.tasks): the token of a
// CancellationTokenSource, handed to work that may be cancelled. Nothing here cancels one, so it only
// identifies its source.
package com.google.android.gms.tasks;

public class CancellationToken {

    CancellationToken() {
    }
}
