// Stand-in for the Facebook SDK's FacebookRequestError (com.facebook; Facebook's Graph API is not here): why a
// Graph request failed.
package com.facebook;

public final class FacebookRequestError {

    private final String errorMessage;

    FacebookRequestError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    /**
     * The message is reachable only through toString here, unlike the SDK's getErrorMessage().
     */
    @Override
    public String toString() {
        return "FacebookRequestError{errorMessage=" + errorMessage + "}";
    }
}
