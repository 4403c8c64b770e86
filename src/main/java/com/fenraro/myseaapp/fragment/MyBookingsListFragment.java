/*
 * Lists the current user's bookings like MyBookingsFutureListFragment, from the same layout,
 * adapter type and request type. The difference is that both the MyBookingsAdapter and the
 * LastBookingsRequest get the trailing flag false. onCreateView sets up the adapter with the
 * user's locale and starts the request with the fixed values 1 and 50. Progress is shown on the
 * activity's shared progress bar. onResume adds nothing, so the data is loaded only when the view
 * is created.
 */
package com.fenraro.myseaapp.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.fenraro.myseaapp.MySeaApp;
import com.fenraro.myseaapp.R;
import com.fenraro.myseaapp.adapters.MyBookingsAdapter;
import com.fenraro.myseaapp.persistence.rest.SecurityContext;
import com.fenraro.myseaapp.request.berthbooking.LastBookingsRequest;

public class MyBookingsListFragment extends Fragment {

    private View progressBar;

    private MySeaApp app;
    private MyBookingsAdapter listAdapter;
    private ListView listView;
    private TextView headerView;

    @Override
    public void onResume(){
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        app = (MySeaApp)getActivity().getApplication();

        View view = inflater.inflate(R.layout.bookings_scroll_layout, container, false);
        listView = (ListView) view.findViewById(R.id.my_bookings_scroll_layout_list_view);
        // Looked up in the host activity, so this fragment and its sibling screens share one
        // progress bar.
        progressBar = getActivity().findViewById(R.id.smooth_progress_bar);

        SecurityContext securityContext = app.getSecurityContext();
        //Create adapter and assign it to the ListView
        listAdapter = new MyBookingsAdapter(getActivity(), app.getSecurityContext().getUser().getLocale(), false);
        listView.setAdapter(listAdapter);

        // Runs once per view creation; the false flag matches the one passed to the adapter above.
        new LastBookingsRequest(securityContext, this, listView, listAdapter, 1, 50, progressBar, false).execute();

        return view;
    }

}
