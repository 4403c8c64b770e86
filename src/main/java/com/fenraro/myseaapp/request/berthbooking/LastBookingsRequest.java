/*
 * Loads one page of the user's berth bookings in the background and appends either the upcoming or
 * the past list to a shared adapter bound to a ListView. onPreExecute checks the network and shows
 * the progress view, doInBackground sends token, page, size and locale to the server and parses
 * the reply, and onPostExecute fills the adapter on the main thread. When the chosen list is empty
 * or missing, addHeaderViewIfNeeaded puts a no-results row above the list instead.
 */
package com.fenraro.myseaapp.request.berthbooking;

import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.fenraro.myseaapp.R;
import com.fenraro.myseaapp.adapters.MyBookingsAdapter;
import com.fenraro.myseaapp.persistence.rest.SecurityContext;
import com.fenraro.myseaapp.persistence.rest.berthbooking.BookingRest;
import com.fenraro.myseaapp.persistence.rest.berthbooking.LastBookingsResult;
import com.fenraro.myseaapp.request.RestClientRequest;
import com.fenraro.myseaapp.util.CheckNetworkAvailability;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LastBookingsRequest extends AsyncTask<Void, Void, LastBookingsResult> {
    /**
     * Relative endpoint handed to RestClientRequest; the query values are built per call in
     * doInBackground.
     */
    private final String pathExt = "/v3/berthReservation/lastBookings";

    private SecurityContext sc;
    private Fragment fragment;
    private ListView listView;
    private MyBookingsAdapter myBookingsAdapter;
    /**
     * Chooses which of the two result lists is shown and which empty-state text the header uses.
     */
    private boolean futureBookings;
    /**
     * Paging values are sent as strings, so both must be non-null: toString on null throws inside
     * doInBackground, and the task then yields null.
     */
    private Integer page;
    private Integer size;
    private View progressBar;

    public LastBookingsRequest(SecurityContext sc, Fragment fragment, ListView listView, MyBookingsAdapter myBookingsAdapter, Integer page, Integer size, View progressBar,
                               boolean futureBookings) {
        super();
        this.sc = sc;
        this.fragment = fragment;
        this.page = page;
        this.size = size;
        this.progressBar = progressBar;
        this.listView = listView;
        this.myBookingsAdapter = myBookingsAdapter;
        this.futureBookings = futureBookings;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (!CheckNetworkAvailability.isNetworkAvailable(fragment.getActivity())) {
            // After a cancel AsyncTask skips onPostExecute, so the progress view is neither shown
            // nor hidden by this task.
            cancel(true);
            return;
        } else {
            this.progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected LastBookingsResult doInBackground(Void... arg0) {
        LastBookingsResult clientResult = null;
        try {
            Map<String, String> map = new HashMap<>();
            map.put("token", sc.getToken());
            map.put("size", size.toString());
            map.put("page", this.page.toString());
            map.put("locale", sc.getUser().getLocale());
            map.put("berthBookableV2", "true");
            RestClientRequest clientRequest = new RestClientRequest(this.pathExt, map);
            String response = clientRequest.sendRequest();
            clientResult = new LastBookingsResult().readJson(this.fragment.getActivity(), response);
            return clientResult;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return clientResult;
    }

    @Override
    protected void onProgressUpdate(Void... values) {
        super.onProgressUpdate(values);

        if (this.progressBar.getVisibility() != View.VISIBLE) {
            this.progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onPostExecute(LastBookingsResult rest) {
        super.onPostExecute(rest);
        if (rest != null) {

            // Items are appended to the adapter, not replaced, so repeated pages accumulate.
            // Example: futureBookings true with an empty upcoming list skips both fill branches
            // and adds the no-upcoming header, even if past bookings came back.
            if(futureBookings && rest.getFutureAuctions() != null && !rest.getFutureAuctions().isEmpty()){
                this.myBookingsAdapter.addAll(rest.getFutureAuctions());
                addHeaderViewIfNeeaded(futureBookings, rest.getFutureAuctions());
            } else if(!futureBookings && rest.getPastAuctions() != null && !rest.getPastAuctions().isEmpty()){
                this.myBookingsAdapter.addAll(rest.getPastAuctions());
                addHeaderViewIfNeeaded(futureBookings, rest.getPastAuctions());
            } else {
                addHeaderViewIfNeeaded(futureBookings, null);
            }
            // The header is added before setAdapter; older ListView versions reject addHeaderView
            // once an adapter is set.
            this.listView.setAdapter(this.myBookingsAdapter);

            this.myBookingsAdapter.notifyDataSetChanged();
        }
        // Hidden after one second on every outcome, including a null result.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                progressBar.setVisibility(View.GONE);
            }
        }, 1000);
    }

    /**
     * Adds a no-results header only when list is null or empty; futureBookings picks the upcoming
     * or past message, and both use the same layout, style and 18 sp text. Each qualifying call
     * adds one more header to the ListView.
     */
    public void addHeaderViewIfNeeaded(boolean futureBookings, List<BookingRest> list) {
        if (futureBookings && (list == null || list.isEmpty())) {
            View noBookingsHeaderView = this.fragment.getActivity().getLayoutInflater().inflate(R.layout.no_results_row, null);
            TextView noBookingsTextView = noBookingsHeaderView.findViewById(R.id.no_results_row_text_view);
            noBookingsTextView.setText(R.string.last_bookings_no_upcoming_bookings_title);
            noBookingsTextView.setTextAppearance(this.fragment.getActivity(), R.style.VoucherTitle);
            noBookingsTextView.setTextSize(18);
            this.listView.addHeaderView(noBookingsHeaderView);
        } else if (!futureBookings && (list == null || list.isEmpty())) {
            View noBookingsHeaderView = this.fragment.getActivity().getLayoutInflater().inflate(R.layout.no_results_row, null);
            TextView noBookingsTextView = noBookingsHeaderView.findViewById(R.id.no_results_row_text_view);
            noBookingsTextView.setText(R.string.last_bookings_no_past_bookings_text);
            noBookingsTextView.setTextAppearance(this.fragment.getActivity(), R.style.VoucherTitle);
            noBookingsTextView.setTextSize(18);
            this.listView.addHeaderView(noBookingsHeaderView);
        }
    }
}
