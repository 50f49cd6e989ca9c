/*
 * Checked exception for a failed SNS authentication step; getMessage returns the message given at
 * construction.
 */
package app.sns.auth;

import androidx.annotation.NonNull;

import app.constant.SnsChannel;

public final class SnsAuthException extends Exception {
    public final String message;

    public SnsAuthException(SnsChannel snsType, @NonNull String message){
        super(message);
        this.message = message;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
