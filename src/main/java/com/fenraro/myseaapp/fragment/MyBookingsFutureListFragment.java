/*
 * Lists the current user's bookings in a ListView. onCreateView builds a MyBookingsAdapter with
 * the user's locale and attaches it. It then starts a LastBookingsRequest with the security
 * context, this fragment, the list, the adapter, the fixed values 1 and 50 and the activity's
 * shared progress bar. Both the adapter and the request get the trailing flag true, while
 * MyBookingsListFragment passes false. onResume only calls super, so the list is not reloaded when
 * the user comes back.
 */
package com.fenraro.myseaapp.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.fenraro.myseaapp.MySeaApp;
import com.fenraro.myseaapp.R;
import com.fenraro.myseaapp.adapters.MyBookingsAdapter;
import com.fenraro.myseaapp.persistence.rest.SecurityContext;
import com.fenraro.myseaapp.request.berthbooking.LastBookingsRequest;

public class MyBookingsFutureListFragment extends Fragment {

    private View progressBar;

    private MySeaApp app;
    private MyBookingsAdapter listAdapter;
    private ListView listView;

    @Override
    public void onResume(){
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        app = (MySeaApp)getActivity().getApplication();

        View view = inflater.inflate(R.layout.bookings_scroll_layout, container, false);
        listView = (ListView) view.findViewById(R.id.my_bookings_scroll_layout_list_view);
        // Taken from the host activity rather than this layout, so the request drives the
        // activity's shared progress bar.
        progressBar = getActivity().findViewById(R.id.smooth_progress_bar);

        SecurityContext securityContext = app.getSecurityContext();
        //Create adapter and assign it to the ListView
        listAdapter = new MyBookingsAdapter(getActivity(), app.getSecurityContext().getUser().getLocale(), true);
        listView.setAdapter(listAdapter);

        // The request receives the list and adapter built just above, so it must start after
        // setAdapter.
        new LastBookingsRequest(securityContext, this, listView, listAdapter, 1, 50, progressBar, true).execute();

        return view;
    }
}
