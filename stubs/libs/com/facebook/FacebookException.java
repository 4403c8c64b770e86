// Stand-in for the Facebook SDK's FacebookException (com.facebook; Facebook's sign-in service is not here): a
// sign-in or Graph request that went wrong.
package com.facebook;

public class FacebookException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public FacebookException(String message) {
        super(message);
    }
}
