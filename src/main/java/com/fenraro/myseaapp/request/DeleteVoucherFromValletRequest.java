/*
 * Deletes one voucher from the user's wallet on the server, then drops the matching row from the
 * list adapter. onPreExecute cancels the task when there is no network and otherwise shows the
 * progress view. doInBackground posts the token, voucher id and locale and parses a boolean
 * answer. onPostExecute runs on the UI thread and changes the adapter only after a true answer.
 * Once a task is cancelled, AsyncTask calls onCancelled instead of onPostExecute, so the list and
 * the progress view are left as they were.
 */
package com.fenraro.myseaapp.request;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;

import com.fenraro.myseaapp.adapters.VoucherAdapter;
import com.fenraro.myseaapp.persistence.rest.SimpleResult;
import com.fenraro.myseaapp.util.CheckNetworkAvailability;

import java.util.HashMap;
import java.util.Map;

public class DeleteVoucherFromValletRequest extends AsyncTask<Void, Void, SimpleResult> {

    private final String pathExt = "/v1/activity/voucherWalet/deleteVoucher";
    private String token;
    private String voucherDataId;
    private String locale;
    private Activity activity;
    private View progressBar;
    private VoucherAdapter voucherAdapter;
    /**
     * Adapter index of the row removed on success. It is read only in onPostExecute, so it must
     * still point at the same row when the answer arrives.
     */
    private int itemPosition;

    public DeleteVoucherFromValletRequest(Activity activity, String token, String voucherDataId, String locale,
                                          View progressBar, VoucherAdapter voucherAdapter, int itemPosition) {
        this.token = token;
        this.voucherDataId = voucherDataId;
        this.locale = locale;
        this.activity = activity;
        this.progressBar = progressBar;
        this.voucherAdapter = voucherAdapter;
        this.itemPosition = itemPosition;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        //Check network connection
        if (!CheckNetworkAvailability.isNetworkAvailable(activity)) {
            cancel(true);
        }
        else {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected SimpleResult doInBackground(Void... arg0) {
        try {
            Map<String, String> parms = new HashMap<String, String>();
            parms.put("token", token);
            parms.put("voucherDataId", voucherDataId);
            parms.put("locale", locale);

            //Send Rest request
            RestClientRequest request = new RestClientRequest(pathExt, parms);
            String response = request.sendRequest();

            SimpleResult result = new SimpleResult();

            result = result.readResultAsBoolean(response);
            // A true answer also starts a separate task that reloads the vouchers. This is in
            // addition to the local row removal done later in onPostExecute.
            if (result.getBooleanResult())
                new GetVouchersRequest(activity, token, locale).execute();

            return result;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPostExecute(SimpleResult result) {
        super.onPostExecute(result);

        // Null when the request or parsing threw; the row is removed only when the server answers true.
        if (result != null && result.getBooleanResult()) {
            voucherAdapter.remove(itemPosition);
            voucherAdapter.notifyDataSetChanged();
        }

        Handler handler = new Handler();
        Runnable r = new Runnable() {
            public void run() {
                progressBar.setVisibility(View.GONE);
            }
        };
        // The progress view is hidden half a second after any result. The Handler is created in
        // onPostExecute on the UI thread, so the Runnable runs there.
        handler.postDelayed(r, 500);
    }
}
