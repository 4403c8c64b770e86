/*
 * A people screen with two tabs, following and followers, in a ViewPager2, plus a search mode that
 * autocompletes users as the user types. onCreate builds the pager and its tabs, selects the
 * followers tab when the bundle asks for it, and wires the search EditText and result list. Each
 * text change cancels the previous AsyncTask and starts a new AutocompleteUserRequest that fills
 * UsersAdapter. isSearchShown records which mode is showing; the right bar button and the back key
 * flip between the pager and the search layout. Picking a result saves that row's picture to a
 * private file, then opens UserProfileActivity and finishes.
 */
package com.fenraro.myseaapp.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.viewpager2.widget.ViewPager2;

import com.fenraro.myseaapp.R;
import com.fenraro.myseaapp.adapters.PeoplePageAdapter;
import com.fenraro.myseaapp.adapters.UsersAdapter;
import com.fenraro.myseaapp.persistence.rest.AutocompleteUserResults;
import com.fenraro.myseaapp.persistence.rest.SecurityContext;
import com.fenraro.myseaapp.persistence.rest.User;
import com.fenraro.myseaapp.request.AutocompleteUserRequest;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.io.FileOutputStream;

public class PeopleActivity extends AbstractUserCommonActivity implements AdapterView.OnItemClickListener, TextWatcher {

	/**
	 * Read from the inherited bundle in onCreate. When true, the second tab (followers) is
	 * selected.
	 */
	public static final String BUNDLE_FOLLOWERS_KEY = "followers_key";

	private ViewPager2 viewPager;
	private PeoplePageAdapter mAdapter;

	/**
	 * True while the search layout is visible. changeSearchMode is the only method that changes
	 * it.
	 */
	private boolean isSearchShown;

	// AutocompleteEditext elements.
	private AsyncTask<String, Void, AutocompleteUserResults> autocompleteUser;
	/**
	 * These views are created in onCreate, and onTextChanged passes them to each new autocomplete
	 * request.
	 */
	private ListView listView;
	private UsersAdapter userAutocompleteAdapter;
	private EditText autocompleteUserEditText;

	// Flag needed for the refreshment of the adapter.
	private boolean refreshNeeded = false;

	public PeopleActivity() {
		super(R.id.nav_people_activity, R.string.title_activity_people);
	}

	/**
	 * Method to finish the activity if logout was called.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		SharedPreferences mainPreferences = getSharedPreferences("MySeaPreferences", Context.MODE_PRIVATE);
		// An absent value counts as empty through the "" default, so the screen closes on every
		// resume until a legal note is stored.
		if (mainPreferences.getString("legalNote", "").trim().isEmpty()) {

			finish();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_people);
		findViewById(R.id.user_bottom_menu_people_image).setBackgroundResource(R.drawable.menu_icn_people_active);

		// Create the page adapter...
		String[] pageTitles = new String[] { getString(R.string.people_following_label), getString(R.string.people_followers_label) };
		// currentUserUuid is inherited from AbstractUserCommonActivity.
		mAdapter = new PeoplePageAdapter(this, pageTitles, currentUserUuid);

		// Set up the ViewPager, attaching the adapter.
		viewPager = findViewById(R.id.people_pager);
		viewPager.setAdapter(mAdapter);

		TabLayout tabLayout = findViewById(R.id.people_indicator);

		// The mediator labels tab i with pageTitles[i], so the order of the array must match the
		// adapter's page order.
		new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> tab.setText(pageTitles[position])).attach();

		if (bundle != null && bundle.getBoolean(BUNDLE_FOLLOWERS_KEY)) {
			// Index 1 is the followers entry in pageTitles.
			tabLayout.getTabAt(1).select();
		}

		// Init AutoCompleteEditText.
		listView = (ListView) findViewById(R.id.searchUsersAutocompleteList);

		userAutocompleteAdapter = new UsersAdapter(this);

		listView.setOnItemClickListener(this);
		listView.setAdapter(userAutocompleteAdapter);

		autocompleteUserEditText = (EditText) findViewById(R.id.searchUsersAutocompleteEditText);
		autocompleteUserEditText.addTextChangedListener(this);
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(autocompleteUserEditText, 0);
	}

	public void clickOnRightButtonOnBar(View view) {
		changeSearchMode();
	}

	/**
	 * The two modes are exclusive: search hides the pager and its tab indicator and raises the
	 * keyboard. Leaving search restores both views and hides the keyboard.
	 */
	private void changeSearchMode() {
		if (isSearchShown) {
			findViewById(R.id.searchUsersAutocompleteLayout).setVisibility(View.GONE);
			findViewById(R.id.people_pager).setVisibility(View.VISIBLE);
			findViewById(R.id.people_indicator).setVisibility(View.VISIBLE);
			isSearchShown = false;
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(autocompleteUserEditText.getApplicationWindowToken(), 0);
		} else {
			findViewById(R.id.searchUsersAutocompleteLayout).setVisibility(View.VISIBLE);
			findViewById(R.id.people_pager).setVisibility(View.GONE);
			findViewById(R.id.people_indicator).setVisibility(View.GONE);
			isSearchShown = true;
			autocompleteUserEditText.requestFocus();
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.showSoftInput(autocompleteUserEditText, 0);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		final User user = userAutocompleteAdapter.getItem(position);
		// The picture is taken from the tapped row, so the profile screen can get it from the file
		// written below.
		final ImageView image = ((ImageView) view.findViewById(R.id.contributors_row_image));
		openSelectedUser(this, image, user);
	}

	private void openSelectedUser(final Activity sourceActivity, final ImageView imageView, final User user) {
		Intent newIntent = new Intent(sourceActivity, UserProfileActivity.class);
		newIntent.putExtra("userUuidBundle", user.getUserUuid());
		newIntent.putExtra("userShownTextBundle", user.getUserShownText());

		// A drawable that is not a BitmapDrawable raises ClassCastException. The saved file is
		// then deleted, so no picture from an earlier user remains.
		try {
			Drawable image = imageView.getDrawable();
			Bitmap bitmap = ((BitmapDrawable) image).getBitmap();

			FileOutputStream fos;
			fos = sourceActivity.openFileOutput("viewedUserProfilePicture", android.content.Context.MODE_PRIVATE);
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
			fos.close();
		} catch (ClassCastException e) {
			// There is no image for this user.
			sourceActivity.deleteFile("viewedUserProfilePicture");
		} catch (Exception e) {
			// Any other failure is only logged, and navigation still goes ahead.
			e.printStackTrace();
		}

		sourceActivity.startActivity(newIntent);
		// Finishing removes the people screen from the back stack behind the profile.
		finish();
	}

	@Override
	public void afterTextChanged(Editable editable) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// A cancelled AsyncTask does not deliver its result through onPostExecute, so only the
		// newest query fills the list. Typing "ann" starts three tasks, and the first two are
		// cancelled.
		if (autocompleteUser != null) {
			autocompleteUser.cancel(true);
		}
		final SecurityContext securityContext = app.getSecurityContext();

		// The request is built from the session token and user locale in the security context,
		// together with the current query length.
		final AutocompleteUserRequest tk = new AutocompleteUserRequest(getApplicationContext(), userAutocompleteAdapter, securityContext.getToken(), securityContext.getUser().getLocale(), listView, findViewById(R.id.smooth_progress_bar), (int) s.length());

		autocompleteUser = tk.execute(s.toString());
	}

	@Override
	public void onBackPressed() {
		// Back first leaves search mode; only when the pager is already showing does it close the
		// screen.
		if (isSearchShown) {

			changeSearchMode();

		} else {

			super.onBackPressed();
		}
	}

	/**
	 * Stores the flag that getRefreshAdapter returns to callers.
	 */
	public void setRefreshAdapter(boolean refreshNeeded) {
		this.refreshNeeded = refreshNeeded;
	}

	public boolean getRefreshAdapter() {
		return this.refreshNeeded;
	}
}
