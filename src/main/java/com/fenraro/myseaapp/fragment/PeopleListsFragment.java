/*
 * Shows a paged list of users tied to one user uuid and opens a tapped user's profile. The
 * ListView drives paging: onScroll issues a FollowersOfUserRequest for the next 20-item page
 * whenever the end of the list comes within visibleThreshold rows. The loading, page and
 * previousTotal fields carry that state between scroll callbacks. onResume closes the host
 * activity after logout; otherwise it resets paging through refreshAdapterIfNeeded when
 * PeopleActivity asks for it.
 */
package com.fenraro.myseaapp.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.fenraro.myseaapp.MySeaApp;
import com.fenraro.myseaapp.R;
import com.fenraro.myseaapp.activities.PeopleActivity;
import com.fenraro.myseaapp.activities.UserProfileActivity;
import com.fenraro.myseaapp.adapters.UsersAdapter;
import com.fenraro.myseaapp.persistence.rest.SecurityContext;
import com.fenraro.myseaapp.persistence.rest.User;
import com.fenraro.myseaapp.request.FollowersOfUserRequest;

import java.io.FileOutputStream;

public class PeopleListsFragment extends Fragment implements AdapterView.OnItemClickListener, AbsListView.OnScrollListener {

	private ListView listView;
	private UsersAdapter userAdapter;
	private SecurityContext sc;
	private MySeaApp app;
	/**
	 * Item count seen when the last request finished; loading clears only once the list grows past
	 * this number.
	 */
	private int previousTotal = 0;
	private int visibleThreshold = 1;
	private boolean loading = false;
	/**
	 * Last page requested; it is incremented before each request, so the first request asks for
	 * page 1.
	 */
	private long page = 0;
	private String currentUserUuid;
	private boolean following;

	@Override
	public void onResume() {
		super.onResume();
		SharedPreferences preferences = getActivity().getSharedPreferences("MySeaPreferences", Context.MODE_PRIVATE);
	    Boolean logout = preferences.getBoolean("logout",false); 
	      
	    // A true "logout" flag in the shared preferences closes the host activity instead of
	    // refreshing the list.
	    if (logout){
	    	getActivity().finish();
	    } else {
			if (app!=null) {
				sc = app.getSecurityContext();
			}
			if (getArguments()!=null) {
				// The "following" flag is re-read from the arguments, defaulting to false, and is
				// passed to every later request.
				following = getArguments().getBoolean("following", false);
			}
			refreshAdapterIfNeeded();
	    }
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		app = (MySeaApp) getActivity().getApplication();

		View view = inflater.inflate(R.layout.people_scroll_layout, container,false);
		
		following = getArguments().getBoolean("following");
		currentUserUuid = getArguments().getString("userUuidBundle");
		
		listView = (ListView) view.findViewById(R.id.people_list_view);
		
		sc = app.getSecurityContext();
		//initial request is made by onScroll listener because uses same code
		userAdapter = new UsersAdapter(getActivity());
		
		listView.setOnItemClickListener(this);
		listView.setAdapter(userAdapter);
		listView.setOnScrollListener(this);
		
		return view;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		ImageView imageView = (ImageView) view
				.findViewById(R.id.contributors_row_image);
		openSelectedUser(getActivity(), imageView, userAdapter.getItem(position));
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {

		// If it's still loading, we check to see if the dataset count has
		// changed, if so we conclude it has finished loading and update the
		// total item count.
		if (loading) {
			// If a request adds no rows, the total never grows, loading stays true and no further
			// page is requested.
			if (totalItemCount > previousTotal) {
				loading = false;
				previousTotal = totalItemCount;
			}
		}
		// If it isn't currently loading, we check to see if we have breached
		// the visibleThreshold and need to load more data.
		// If we do, we request the next page.
		if (!loading
				&& (totalItemCount - visibleItemCount) <= (firstVisibleItem + visibleThreshold)) {
			// Example: with 20 rows loaded, 8 visible and the first visible at index 11, 20 - 8 =
			// 12 <= 11 + 1, so page 2 is requested; on an empty list 0 - 0 <= 0 + 1 triggers page
			// 1.
			loading = true;
			page++;

			// Asks for 20 users of this page with the session token and the user's locale, handing
			// over the adapter, the activity's progress bar view and the following flag.
			FollowersOfUserRequest usersTask = new FollowersOfUserRequest(
					getActivity(), sc.getToken(), currentUserUuid,
					sc.getUser().getLocale(), 20L,
					page,
					getActivity().findViewById(R.id.smooth_progress_bar),
					userAdapter, following);
			usersTask.execute();
		}

	}
	
	private void refreshAdapterIfNeeded(){
		// The host is cast to PeopleActivity, so any other host throws here. Resetting page,
		// loading and previousTotal and swapping in an empty adapter makes onScroll start again
		// from page 1; the refresh flag itself is not cleared here.
		if ((listView!=null) && ((PeopleActivity) getActivity()).getRefreshAdapter()) {
			page = 0;
			loading = false;
			previousTotal = 0;
			visibleThreshold = 1;
			userAdapter = new UsersAdapter(getActivity());
			
			listView.setOnItemClickListener(this);
			listView.setAdapter(userAdapter);
			listView.setOnScrollListener(this);
		}
		
	}
	
	public void openSelectedUser(final Activity context, ImageView imageView, User user) {
		Intent intent;
		intent = new Intent(context, UserProfileActivity.class);
		intent.putExtra("userUuidBundle", user.getUserUuid());
		intent.putExtra("userShownTextBundle", user.getUserShownText());
		
		try {
			// The row image is saved as a PNG at quality 100 in the app's private file
			// viewedUserProfilePicture before the profile screen starts.
			Bitmap image = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
			FileOutputStream fos = context.openFileOutput("viewedUserProfilePicture", Context.MODE_PRIVATE); //to store profile picture on device
			image.compress(Bitmap.CompressFormat.PNG, 100, fos);
			fos.close();
		}catch(ClassCastException cce){
			// A drawable that is not a BitmapDrawable deletes that file instead, so no picture
			// from an earlier selection is left behind; other errors are only logged and the
			// profile still opens.
			context.deleteFile("viewedUserProfilePicture");
		}catch (Exception e) {
			e.printStackTrace();
		}
		context.startActivity(intent);
		// The calling activity is finished right after the profile activity starts, taking the
		// list screen off the back stack.
		context.finish();
	}
}
