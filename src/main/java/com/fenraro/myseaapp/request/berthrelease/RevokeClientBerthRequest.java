/*
 * Revokes a berth release, or in info mode first asks the server what a revoke would do, and
 * routes the user to the matching next screen. When a preview comes back with revoke type ALL, the
 * real revoke is sent at once and cancelAnyway records that. After any real revoke, all client
 * berths are reloaded and handed to the application object, and the one with the same id is
 * attached to the result. The UI thread then shows a toast on failure, a preview message on the
 * current edit screen, or a confirmation screen that replaces the current one.
 */
package com.fenraro.myseaapp.request.berthrelease;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import com.fenraro.myseaapp.MySeaApp;
import com.fenraro.myseaapp.R;
import com.fenraro.myseaapp.activities.ReleaseBerthConfirmationActivity;
import com.fenraro.myseaapp.activities.ReleaseBerthEditDetailsActivity;
import com.fenraro.myseaapp.activities.RevokeClientBerthConfirmationActivity;
import com.fenraro.myseaapp.persistence.rest.SecurityContext;
import com.fenraro.myseaapp.persistence.rest.berthrelease.ClientBerth;
import com.fenraro.myseaapp.persistence.rest.berthrelease.ClientBerthRevokeOfferResult;
import com.fenraro.myseaapp.persistence.rest.berthrelease.ClientBerthRevokeType;
import com.fenraro.myseaapp.persistence.rest.berthrelease.ClientBerthsResult;
import com.fenraro.myseaapp.request.RestClientRequest;
import com.fenraro.myseaapp.util.CheckNetworkAvailability;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class RevokeClientBerthRequest extends AsyncTask<String, Void, ClientBerthRevokeOfferResult> {

    private Activity activity;
    private View progressBar;
    private String token;
    private String locale;
    private ClientBerth clientBerth;
    private String dateTo;
    private String departureTime;
    private SimpleDateFormat sdfDate = new SimpleDateFormat("dd.MM.yyyy");
    private SimpleDateFormat sdfTime = new SimpleDateFormat("HH:mm");

    private final String pathExt = "/v1/berthRelease/revokeBerthRelease";
    private final String pathExtInfo = "/v1/berthRelease/revokeBerthReleaseInfo";
    private boolean info;
    /**
     * Set in the background step only when a preview was turned into a real revoke. It is read in
     * onPostExecute on the UI thread to tell that case apart from a plain preview.
     */
    private boolean cancelAnyway = false;

    public RevokeClientBerthRequest(Activity activity, View progressBar, SecurityContext securityContext,
                                    ClientBerth clientBerth, Date dateTo, Date departureTime, boolean info) {
        this.token = securityContext.getToken();
        this.activity = activity;
        this.locale = securityContext.getUser().getLocale();
        this.clientBerth = clientBerth;
        this.dateTo = sdfDate.format(dateTo);
        this.departureTime = sdfTime.format(departureTime);
        this.progressBar = progressBar;
        this.info = info;
    }

    @Override
    protected void onPreExecute() {
        if (!CheckNetworkAvailability.isNetworkAvailable(activity)) {
            cancel(true);
        } else {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected ClientBerthRevokeOfferResult doInBackground(String... params) {
        try {
            Map<String, String> requestedParams = new HashMap<>();
            requestedParams.put("token", token);
            requestedParams.put("locale", locale);
            requestedParams.put("clientBerthId", clientBerth.getBerthId().toString());
            requestedParams.put("dateTo", dateTo);
            // The time goes under the key timeTo here, while the release request sends it as
            // departureTime.
            requestedParams.put("timeTo", departureTime);

            String path = this.info ? pathExtInfo : pathExt;

            RestClientRequest clientRequest = new RestClientRequest(path, requestedParams);
            String result = clientRequest.sendRequest();

            ClientBerthRevokeOfferResult revokeOfferResult = new ClientBerthRevokeOfferResult().parseJsonObject(result);

            // ako je type REVOKE_ALL:
            // - ako je bila samo informacija, onda PRAVI ZAHTJEV
            if (this.info && revokeOfferResult.getRevokeType().equals(ClientBerthRevokeType.ALL)) {
                // The preview reply is replaced by the reply of the real revoke, sent with the
                // same parameters to the non-info path.
                cancelAnyway = true;
                clientRequest = new RestClientRequest(pathExt, requestedParams);
                result = clientRequest.sendRequest();
                revokeOfferResult = new ClientBerthRevokeOfferResult().parseJsonObject(result);
            }

            // Reloading runs only after a real revoke: when info is false, or when the ALL case
            // above forced one. For example, info true with any other type leaves cancelAnyway
            // false, so the preview result is returned with no berth attached and the stored
            // berths stay as they were.
            if (revokeOfferResult != null && (!this.info || this.cancelAnyway)) {
                clientRequest = new RestClientRequest("/v1/berthRelease/allClientBerths", requestedParams);
                result = clientRequest.sendRequest();
                ClientBerthsResult clientBerthResult = new ClientBerthsResult().parseJsonObject(result);
                ((MySeaApp) activity.getApplication()).setClientBerths(clientBerthResult, result);

                // Stops at the first berth with the requested id; if none matches, no berth is set
                // on the result here.
                for (ClientBerth clientBerth : clientBerthResult.getClientBerths()) {
                    if (clientBerth.getBerthId().equals(this.clientBerth.getBerthId())) {
                        revokeOfferResult.setClientBerth(clientBerth);
                        break;
                    }
                }
            }

            // The result is returned even for a plain preview, so onPostExecute can show it.
            return revokeOfferResult;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPostExecute(final ClientBerthRevokeOfferResult result) {
        super.onPostExecute(result);
        try {
            if (result == null) {
                Toast.makeText(activity, R.string.error_try_again, Toast.LENGTH_SHORT).show();
            } else {
                // A plain preview whose type is not NOT_POSSIBLE is shown on the current screen,
                // which must then be a ReleaseBerthEditDetailsActivity for the cast to succeed. A
                // NOT_POSSIBLE preview, a forced revoke and a direct revoke all go on to the
                // navigation below.
                if (info && !cancelAnyway && !result.getRevokeType().equals(ClientBerthRevokeType.NOT_POSSIBLE)) {
                    ((ReleaseBerthEditDetailsActivity) activity).showMessage(result);
                } else {
                    // An ALL revoke whose reloaded berth still has a release end day returns to
                    // the release confirmation with that berth. Any other outcome opens the revoke
                    // confirmation with the whole result.
                    if (result.getRevokeType().equals(ClientBerthRevokeType.ALL) && result.getClientBerth().getReleasedUntilDay() != null) {
                        Intent intent = new Intent(activity, ReleaseBerthConfirmationActivity.class);
                        intent.putExtra("extraClientBerthObject", result.getClientBerth());
                        activity.startActivity(intent);
                        activity.finish();
                    } else {
                        Intent intent = new Intent(activity, RevokeClientBerthConfirmationActivity.class);
                        intent.putExtra("extraRevokeClientBerthObject", result);
                        activity.startActivity(intent);
                        activity.finish();
                    }
                }
            }
            // Only the bar is hidden after 500 ms. The navigating branches have already finished
            // the screen, and the preview and error paths leave it open.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    progressBar.setVisibility(View.GONE);
                }
            }, 500);
        } catch (Throwable t) {

        }
    }
}
