/*
 * Asks the server to start adding a card for the signed-in user, then opens the payment screen
 * that the reply names. The constructor copies the token and locale from the security context.
 * onPreExecute shows the progress view. doInBackground posts the token and locale to the add-card
 * path and parses the reply. onPostExecute chooses one of two payment screens from the reply's
 * payment system and hides the progress view half a second later.
 */
package com.fenraro.myseaapp.request.tokenisation;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;

import com.fenraro.myseaapp.activities.RevolutPaymentActivity;
import com.fenraro.myseaapp.activities.WebPaymentActivity;
import com.fenraro.myseaapp.commons.PaymentSystem;
import com.fenraro.myseaapp.persistence.rest.SecurityContext;
import com.fenraro.myseaapp.persistence.rest.tokenisation.AddUserCardResult;
import com.fenraro.myseaapp.request.RestClientRequest;

import java.util.HashMap;
import java.util.Map;

public class AddUserCardRequest extends AsyncTask<Void, Void, AddUserCardResult> {

    private final String pathExt = "/v1/user/addUserCard";
    private Activity activity;
    private View progressBar;
    private String token;
    private String locale;

    public AddUserCardRequest(SecurityContext securityContext, Activity activity, View progressBar) {
        // Token and locale are read once, on the calling thread, so later changes to the security
        // context do not reach this request; a null user throws here.
        token = securityContext.getToken();
        locale = securityContext.getUser().getLocale();
        this.activity = activity;
        this.progressBar = progressBar;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected AddUserCardResult doInBackground(Void... params) {
        try {

            Map<String, String> data = new HashMap<String, String>();
            data.put("token", token);
            data.put("locale", locale);

            RestClientRequest genericRestClientRequest = new RestClientRequest(pathExt, data);
            String result = genericRestClientRequest.sendRequest();

            // Any exception thrown while sending or parsing is caught below, and the task then
            // returns null, so nothing is launched.
            AddUserCardResult  addUserCard_result = new AddUserCardResult().readSCFromString(result);
            return addUserCard_result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPostExecute(AddUserCardResult addCardRequest) {
        if (addCardRequest != null) {
            // A payment system that matches neither constant launches nothing, but the progress
            // view is still hidden below.
            if (addCardRequest.getPaymentSystem().equals(PaymentSystem.WSPAY.name())) {
                Intent intent = new Intent(activity, WebPaymentActivity.class);
                intent.putExtra("addCardRequest", addCardRequest);
                // Request codes 129 and 139 let the calling activity's onActivityResult tell which
                // payment screen returned.
                activity.startActivityForResult(intent, 129);
            } else if (addCardRequest.getPaymentSystem().equals(PaymentSystem.REVOLUT.name())) {
                Intent intent = new Intent(activity, RevolutPaymentActivity.class);
                intent.putExtra("addCardRequest", addCardRequest);
                activity.startActivityForResult(intent, 139);
            }
        }
        if (progressBar != null) {
            // The view is hidden 500 ms later rather than at once, through a Handler on the thread
            // running onPostExecute, which is the main thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    progressBar.setVisibility(View.GONE);
                }
            }, 500);
        }
    }
}
