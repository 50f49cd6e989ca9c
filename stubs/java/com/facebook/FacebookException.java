// STAND-IN for the Facebook SDK's FacebookException (see FacebookStandIn.java).
package com.facebook;

public class FacebookException extends RuntimeException {
    public FacebookException(String message) {
        super(message);
    }
}
