/*
 * Fetches the user's yachts with the token and locale taken from the security context, then
 * refills the given list adapter with them. When the server marks an active yacht it can be placed
 * first in the list, and on MyYachtsActivity it is also written into the security context and
 * shown in its own clickable panel. When no active yacht, no list or no result comes back,
 * MyYachtsActivity switches to its no-yacht layout. The progress view is optional and may be null.
 */
package com.fenraro.myseaapp.request.berthbooking;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;
import android.widget.Button;

import com.fenraro.myseaapp.MySeaApp;
import com.fenraro.myseaapp.R;
import com.fenraro.myseaapp.activities.MyYachtsActivity;
import com.fenraro.myseaapp.activities.YachtBasicSpecificationActivity;
import com.fenraro.myseaapp.adapters.YachtListAdapter;
import com.fenraro.myseaapp.persistence.rest.SecurityContext;
import com.fenraro.myseaapp.persistence.rest.berthbooking.GetYachtsResult;
import com.fenraro.myseaapp.request.RestClientRequest;
import com.fenraro.myseaapp.util.CheckNetworkAvailability;

import java.util.HashMap;
import java.util.Map;

/**
 * Request retrieving the user's yachts.
 */
public class GetMyYachtsRequest extends AsyncTask<Void, Void, GetYachtsResult> {

    private final String pathExt = "/v1/berthReservation/getMyYachts";
    private boolean includeMainYacht;

    private String token;
    private String locale;
    private Activity activity;
    private View progressBar;
    private YachtListAdapter adapter;

    /**
     * Token and locale are read here, so sc and its user must be non-null at construction, and
     * later changes to the context do not reach this request.
     */
    public GetMyYachtsRequest(Activity a, SecurityContext sc, View progressBar, YachtListAdapter adapter, boolean includeMainYacht) {
        this.token = sc.getToken();
        this.locale = sc.getUser().getLocale();
        this.adapter = adapter;
        this.activity = a;
        this.progressBar = progressBar;
        this.includeMainYacht = includeMainYacht;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if(! CheckNetworkAvailability.isNetworkAvailable(activity)) {
            cancel(true);
        }else {
            // The null check lets callers run the request without any progress view.
            if(progressBar != null){
                progressBar.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected GetYachtsResult doInBackground(Void... p) {
        try {
            Map<String, String> params = new HashMap<>();
            params.put("token", token);
            params.put("locale", locale);
            RestClientRequest request = new RestClientRequest(pathExt, params);
            String jsonString = request.sendRequest();
            GetYachtsResult res = new GetYachtsResult().readSCFromString(jsonString);
            return res;
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    @Override
    protected void onPostExecute(final GetYachtsResult simpleResult) {
        super.onPostExecute(simpleResult);

        // An empty yachts list still counts as success; only a null result or a null list leads to
        // the no-yacht branch.
        if(simpleResult != null && simpleResult.getYachts() != null) {
            // Cleared first so that each run replaces the entries instead of appending to them.
            adapter.removeAll();
            // The active yacht is added ahead of the returned list: for example, an active yacht
            // plus a list of two yachts gives three rows.
            if (includeMainYacht && simpleResult.getActiveYacht() != null) {
                adapter.add(simpleResult.getActiveYacht());
            }
            adapter.addAll(simpleResult.getYachts());
            adapter.notifyDataSetChanged();

            // The views below are looked up by ids from MyYachtsActivity, so the instance check
            // guards them; any other host only gets the refreshed adapter.
            if(activity instanceof  MyYachtsActivity) {
                if (simpleResult.getActiveYacht() != null) {
                    final MySeaApp application= (MySeaApp) activity.getApplication();
                    // Makes the server's active yacht the one held by the shared security context,
                    // which the click handler below reads.
                    application.getSecurityContext().setYacht(simpleResult.getActiveYacht());

                    View view = activity.findViewById(R.id.yachts_main_yacht_part);
                    view.setVisibility(View.VISIBLE);

                    view = activity.findViewById(R.id.main_yacht);
                    simpleResult.getActiveYacht().fillYachtParams(activity, view);
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The yacht is taken from the context when the panel is clicked, not
                            // when it is set up, and is marked as not new before the editor opens
                            // with the active yacht.
                            application.getSecurityContext().getYacht().setNewYachtFlag(false);
                            application.setYachtForEdit(simpleResult.getActiveYacht());
                            Intent addMyYachtIntent = new Intent(activity.getApplicationContext(), YachtBasicSpecificationActivity.class);
                            activity.startActivity(addMyYachtIntent);
                        }
                    });

                    Button addButon =  ((Button) activity.findViewById(R.id.yachts_list_add_new_button));
                    addButon.setText(activity.getText(R.string.my_yachts_add_another_yacht));
                } else {
                    activity.findViewById(R.id.yachts_main_yacht_part).setVisibility(View.GONE);

                    ((Button) activity.findViewById(R.id.yachts_list_add_new_button)).setText(activity.getText(R.string.yacht_specification_add_a_yacht));

                    activity.findViewById(R.id.yacht_specification_no_yacht_text).setVisibility(View.VISIBLE);
                }
            }

        } else {
            if(activity instanceof  MyYachtsActivity) {
                activity.findViewById(R.id.yachts_main_yacht_part).setVisibility(View.GONE);

                ((Button) activity.findViewById(R.id.yachts_list_add_new_button)).setText(activity.getText(R.string.yacht_specification_add_a_yacht));

                activity.findViewById(R.id.yacht_specification_no_yacht_text).setVisibility(View.VISIBLE);
            }
        }

        // Hidden after 500 ms on every path, since this task starts no follow-up request.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if(progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
            }
        }, 500);

    }

}
