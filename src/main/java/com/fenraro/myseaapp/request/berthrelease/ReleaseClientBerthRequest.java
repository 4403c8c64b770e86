/*
 * Releases one client berth on the server from today until a chosen day and departure time, then
 * shows the updated berth. The constructor formats both dates once. The background step sends the
 * release and, only when the reply says the offer was created, reloads all client berths, hands
 * them to the application object and returns the one with the same berth id. The UI thread then
 * shows either a retry toast or the release confirmation screen.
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
import com.fenraro.myseaapp.persistence.rest.SecurityContext;
import com.fenraro.myseaapp.persistence.rest.berthrelease.ClientBerth;
import com.fenraro.myseaapp.persistence.rest.berthrelease.ClientBerthsResult;
import com.fenraro.myseaapp.persistence.rest.berthrelease.CreateClientOfferResult;
import com.fenraro.myseaapp.request.RestClientRequest;
import com.fenraro.myseaapp.util.CheckNetworkAvailability;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class ReleaseClientBerthRequest extends AsyncTask<String, Void, ClientBerth> {

    private Activity activity;
    private View progressBar;
    private String token;
    private String locale;
    private ClientBerth clientBerth;
    private String dateTo;
    private String departureTime;
    /**
     * Dates are sent day first with dots and times in 24-hour form; both patterns decide the exact
     * text the server receives.
     */
    private SimpleDateFormat sdfDate = new SimpleDateFormat("dd.MM.yyyy");
    private SimpleDateFormat sdfTime = new SimpleDateFormat("HH:mm");

    private final String pathExt = "/v1/berthRelease/releaseClientBerth";

    public ReleaseClientBerthRequest(Activity activity, View progressBar, SecurityContext securityContext,
                                     ClientBerth clientBerth, Date dateTo, Date departureTime) {

        this.token = securityContext.getToken();
        this.activity = activity;
        this.locale = securityContext.getUser().getLocale();
        this.clientBerth = clientBerth;
        this.dateTo = sdfDate.format(dateTo);
        this.departureTime = sdfTime.format(departureTime);
        this.progressBar = progressBar;
    }

    @Override
    protected void onPreExecute() {
        // Cancelling here stops the background step from running, and AsyncTask then skips
        // onPostExecute, so no toast appears and the screen stays open.
        if (!CheckNetworkAvailability.isNetworkAvailable(activity)) {
            cancel(true);
        } else {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected ClientBerth doInBackground(String... params) {
        try {
            Map<String, String> requestedParams = new HashMap<>();
            requestedParams.put("token", token);
            requestedParams.put("locale", locale);
            requestedParams.put("clientBerthId", clientBerth.getBerthId().toString());
            // dateFrom is taken when the background step runs, as today's date in the device's
            // default time zone.
            requestedParams.put("dateFrom", sdfDate.format(new Date()));
            requestedParams.put("dateTo", dateTo);
            requestedParams.put("departureTime", departureTime);

            RestClientRequest clientRequest = new RestClientRequest(pathExt, requestedParams);
            String result = clientRequest.sendRequest();

            CreateClientOfferResult createClientOfferResult = new CreateClientOfferResult().parseJsonObject(result);
            if (createClientOfferResult != null && createClientOfferResult.getCreated()) {
                // The same map, release keys included, is sent to the endpoint that lists all
                // client berths.
                clientRequest = new RestClientRequest("/v1/berthRelease/allClientBerths", requestedParams);
                result = clientRequest.sendRequest();
                ClientBerthsResult clientBerthResult = new ClientBerthsResult().parseJsonObject(result);
                ((MySeaApp) activity.getApplication()).setClientBerths(clientBerthResult, result);

                // The first berth whose id equals the requested one is returned; no match, or an
                // offer not created, falls through to null and so to the error toast.
                for (ClientBerth clientBerth : clientBerthResult.getClientBerths()) {
                    if (clientBerth.getBerthId().equals(this.clientBerth.getBerthId())) {
                        return clientBerth;
                    }
                }
            }

        } catch (Exception e) {
            // Any exception, from the network or from parsing, also ends in null.
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPostExecute(final ClientBerth result) {
        super.onPostExecute(result);
        try {
            if (result == null) {
                Toast.makeText(activity, R.string.error_try_again, Toast.LENGTH_SHORT).show();
            } else {
                // These setters put the chosen end day and departure time onto the berth passed to
                // the confirmation screen, replacing what the reloaded berth carried in those
                // fields.
                result.setReleasedUntilDay(dateTo);
                result.setReleasedUntilHours(departureTime);
                Intent intent = new Intent(activity, ReleaseBerthConfirmationActivity.class);
                intent.putExtra("extraClientBerthObject", result);
                activity.startActivity(intent);
            }
            // The screen is finished and the bar hidden 500 ms later on both paths, so a failed
            // request also closes the screen after its toast.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    activity.finish();
                    progressBar.setVisibility(View.GONE);
                }
            }, 500);
        } catch (Throwable t) {

        }
    }

}
