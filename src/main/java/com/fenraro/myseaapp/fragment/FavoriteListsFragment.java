/*
 * Shows a user's lists in a ListView: those from FavoriteListsRequest when the "my_lists" argument
 * is true, otherwise those from FollowedListsRequest. onCreateView builds the ListAdapter and
 * starts the chosen request with the user uuid from "userUuidBundle", the token, the locale and
 * the activity's shared progress bar. The request fills the adapter. onResume issues the same
 * request again to refresh the list. Tapping a row starts a ListRequest for that list's uuid, and
 * the request field tracks the latest one.
 */
package com.fenraro.myseaapp.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.fenraro.myseaapp.MySeaApp;
import com.fenraro.myseaapp.R;
import com.fenraro.myseaapp.adapters.ListAdapter;
import com.fenraro.myseaapp.persistence.rest.ListRest;
import com.fenraro.myseaapp.persistence.rest.SecurityContext;
import com.fenraro.myseaapp.request.FollowedListsRequest;
import com.fenraro.myseaapp.request.ListRequest;
import com.fenraro.myseaapp.request.favoritelist.FavoriteListsRequest;

public class FavoriteListsFragment extends Fragment implements AdapterView.OnItemClickListener {

    private View progressBar;

    private MySeaApp app;
    private ListAdapter listAdapter;
    /**
     * The most recent ListRequest started from a tap, or null when none is tracked; onItemClick
     * uses it to cancel a running request before starting another.
     */
    private AsyncTask<Void, Void, ListRest> request;
    /**
     * Kept from the arguments in onCreateView so onResume can repeat the request for the same
     * user.
     */
    private String currentUserUuid;

    @Override
    public void onResume(){
        super.onResume();

        SharedPreferences settings = getActivity().getSharedPreferences("MySeaPreferences", Context.MODE_PRIVATE);
        Boolean restart = settings.getBoolean("logout", false);

        if(restart){
            getActivity().finish();
        }else{
	       // All three are set in onCreateView, which runs before onResume, so this reload also
	       // runs on the first resume after the view is created, not only on later returns.
	       if(app != null && getArguments() != null && listAdapter != null){
	    	   SecurityContext securityContext = app.getSecurityContext();
	    	   
	    	   if(Boolean.valueOf(getArguments().getBoolean("my_lists"))){
	    		   new FavoriteListsRequest(getActivity(), securityContext.getToken(), currentUserUuid, securityContext.getUser().getLocale(), progressBar, listAdapter).execute();
	    	   }else{
	    		   new FollowedListsRequest(getActivity(), securityContext.getToken(), currentUserUuid, securityContext.getUser().getLocale(), progressBar, listAdapter).execute();
	    	   }
	    		   
	           // Drops tracking of any tap-started request, so the next tap starts a new
	           // ListRequest without cancelling an earlier one.
	           request = null;
	       }
        }
    }

	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        app = (MySeaApp)getActivity().getApplication();

        View view = inflater.inflate(R.layout.favorite_lists_scroll_layout, container, false);
        final ListView listView = (ListView) view.findViewById(R.id.favorite_lists_list_view);
        // The progress bar is looked up in the host activity, not in this fragment's layout, so it
        // is shared with the other screens in that activity.
        progressBar = getActivity().findViewById(R.id.smooth_progress_bar);

        SecurityContext securityContext = app.getSecurityContext();

        //Create adapter and assign it to the ListView
        listAdapter = new ListAdapter(getActivity());
        listView.setOnItemClickListener(this);
        listView.setAdapter(listAdapter);

        Boolean myLists = getArguments().getBoolean("my_lists");
        currentUserUuid = getArguments().getString("userUuidBundle");
        if(myLists){
            new FavoriteListsRequest(getActivity(), securityContext.getToken(), currentUserUuid, securityContext.getUser().getLocale(), progressBar, listAdapter).execute();
        }else{
            new FollowedListsRequest(getActivity(), securityContext.getToken(), currentUserUuid, securityContext.getUser().getLocale(), progressBar, listAdapter).execute();
        }

        return view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // cancel(true) is tried first on any tracked request, so a tap while a request is running
        // interrupts it and starts the new one. When cancel returns false, a new request starts
        // only if the old one has finished.
        if(request == null || (request.cancel(true) || request.getStatus().equals(AsyncTask.Status.FINISHED))){
            request = new ListRequest(getActivity(),
                    app.getSecurityContext().getToken(),
                    listAdapter.getItem(position).getUuidList(),
                    app.getSecurityContext().getUser().getLocale(),
                    progressBar)
                    .execute();
        }
    }
}
