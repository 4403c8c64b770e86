/*
 * An AsyncTask taking no parameters or progress values, typed to deliver a SecurityContext from
 * background work.
 */
package com.fenraro.myseaapp.request.tokenisation;

import android.os.AsyncTask;

import com.fenraro.myseaapp.persistence.rest.SecurityContext;

public class DirectPaymentWithTokenRequest extends AsyncTask<Void,Void,SecurityContext> {
    @Override
    protected SecurityContext doInBackground(Void... voids) {
        // The task's result is always null, with no work done off the main thread.
        return null;
    }
}
