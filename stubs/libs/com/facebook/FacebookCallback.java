// Stand-in for the Facebook SDK's FacebookCallback (com.facebook; Facebook's sign-in service is not here):
// hears how a sign-in ended.
package com.facebook;

public interface FacebookCallback<RESULT> {

    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
