// STAND-IN for the Facebook SDK's FacebookCallback (see FacebookStandIn.java).
package com.facebook;

public interface FacebookCallback<RESULT> {
    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
