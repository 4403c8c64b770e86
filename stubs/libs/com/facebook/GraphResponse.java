// Stand-in for the Facebook SDK's GraphResponse (com.facebook; Facebook's Graph API is not here): the answer to
// a GraphRequest, with its error when it failed.
package com.facebook;

public final class GraphResponse {

    private final FacebookRequestError error;

    GraphResponse(FacebookRequestError error) {
        this.error = error;
    }

    /**
     * Only the error is kept; the SDK's response also carries the JSON answer.
     */
    public FacebookRequestError getError() {
        return error;
    }
}
