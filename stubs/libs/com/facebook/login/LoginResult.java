// Stand-in for the Facebook SDK's LoginResult (com.facebook.login; Facebook's sign-in service is not here): a
// successful sign-in's access token.
package com.facebook.login;

import com.facebook.AccessToken;

public final class LoginResult {

    private final AccessToken accessToken;

    LoginResult(AccessToken accessToken) {
        this.accessToken = accessToken;
    }

    /**
     * Only the token is carried; the SDK's result also lists the permissions granted and denied in
     * this sign-in.
     */
    public AccessToken getAccessToken() {
        return accessToken;
    }
}
