package com.fenraro.myseaapp.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.fenraro.myseaapp.R;
import com.fenraro.myseaapp.adapters.ListsPageAdapter;
import com.fenraro.myseaapp.request.favoritelist.AddFavoriteListRequest;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

/**
 * This class manage the my lists 
 */
public class ListsActivity extends AbstractUserCommonActivity implements DialogInterface.OnDismissListener{

	/**
	 * The adapter that provides the fragments for each tab.
	 */
	private ListsPageAdapter mAdapter;

	/**
	 * The {@link ViewPager2} that will host the section contents.
	 */
	private ViewPager2 viewPager;
	
	private AlertDialog alertDialog;
	
	/**
	 * Registers the navigation item and the title of this activity
	 */
	public ListsActivity() {
		// Passes this screen's navigation item and title to the base activity.
		super(R.id.nav_lists_activity, R.string.title_activity_lists);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// check valid legal note
		SharedPreferences sharedPreferences = getSharedPreferences("MySeaPreferences", MODE_PRIVATE);
		String validLegalNote = sharedPreferences.getString("legalNote", "");
		// The empty default means a missing key also closes the screen. The check runs on every
		// resume, not only on creation.
		if (validLegalNote.trim().isEmpty()){
			finish();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_lists);
		
		// change the icon of the active tab
		(findViewById(R.id.user_bottom_menu_list_image)).setBackgroundResource(R.drawable.menu_icn_list_active);
		
		// Create the adapter that will return a fragment for each of the two
		// tabs of the activity.
		String[] tabTitles = { getString(R.string.lists_my_lists_label), getString(R.string.lists_lists_i_follow_label) };
		mAdapter = new ListsPageAdapter(this, tabTitles, currentUserUuid);
		
		// Set up the ViewPager with the sections adapter.
		viewPager = (ViewPager2) findViewById(R.id.lists_pager);
		viewPager.setAdapter(mAdapter);
		
		TabLayout tabLayout = (TabLayout) findViewById(R.id.lists_indicator);

		// add title on tabs
		new TabLayoutMediator(tabLayout, viewPager, ((tab, position) -> tab.setText(tabTitles[position]))).attach();
	}

	/**
	 * Adding the create new list button in action bar
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// add the add menu item to the action bar
		getMenuInflater().inflate(R.menu.my_lists, menu);
		return true;
	}

	/**
	 * Show alertDialog to create new list
	 * 
	 * @param item
	 */
	public void createNewList(MenuItem item) {
		// Keeps a reference to the activity, because inside the listeners below "this" is the
		// listener.
		final Context context = this;
		// prepare the alert box
		AlertDialog.Builder alertBox = new AlertDialog.Builder(this, R.style.Theme_MyDialog);
		// set title for alert box
		alertBox.setTitle(R.string.list_create_a_list);

		View inflate = View.inflate(context, R.layout.custom_edit_text_view, null);
		final EditText input = inflate.findViewById(R.id.custom_edit_text);
		
		input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS);
		input.setHint(R.string.list_create_a_list_hint);
		input.selectAll();
		alertBox.setView(input);

		// validation
	    input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
	        @Override
	        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
	            
	            // Submits the new list name from the keyboard's done action. Returning false lets
	            // the default editor handling continue.
	            if (actionId == EditorInfo.IME_ACTION_DONE) {
	            	try {
	            		new AddFavoriteListRequest((Activity) context, app.getSecurityContext(), input.getText().toString(), findViewById(R.id.smooth_progress_bar)).execute();
	            		if (alertDialog != null) {
	            			// hide keeps the dialog instance and does not call the dismiss
	            			// listener.
	            			alertDialog.hide();
	            			}
					} catch (Exception e) {
						// If building or starting the request throws, the error is only printed
						// and the dialog stays open.
						e.printStackTrace();
					}
	            }
	            return false;
	        }
	    });
	    
		alertBox.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface we, int which) {
				// Sends the same request as the keyboard's done action. The button click closes
				// the dialog, which triggers onDismiss.
				new AddFavoriteListRequest((Activity) context, app.getSecurityContext(), input.getText().toString(), findViewById(R.id.smooth_progress_bar)).execute();
			}
		});
		
		alertBox.setOnDismissListener(this);
		alertDialog = alertBox.show();
		
	}
	
	@Override
	public void onDismiss(DialogInterface dialog) {
		((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
	}
}
