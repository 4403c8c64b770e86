/*
 * Base for user-related screens. onCreate picks whose data to show: the user in the intent extras,
 * or the signed-in user when the intent has no extras. The click handlers move between the lists,
 * profile and people screens, passing on the same uuid and shown text and finishing the current
 * screen. Each handler does nothing when the current screen is already its target.
 */
package com.fenraro.myseaapp.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

public abstract class AbstractUserCommonActivity extends MenuBaseActivity {

	/**
	 * Extra keys shared by every screen these handlers open.
	 */
	public static final String USER_UUID_BUNDLE = "userUuidBundle";
	public static final String USER_SHOWN_TEXT_BUNDLE = "userShownTextBundle";
	protected String currentUserUuid;
	protected String userShownText;
	protected Bundle bundle;

	public AbstractUserCommonActivity(int contentViewValue, int menu) {
		super(contentViewValue, menu);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		bundle = getIntent().getExtras();
		// If extras exist but lack these keys, both fields become null, with no fallback to the
		// signed-in user.
		if (bundle != null) {
			currentUserUuid = bundle.getString(USER_UUID_BUNDLE);
			userShownText = bundle.getString(USER_SHOWN_TEXT_BUNDLE);
		} else {
			currentUserUuid = app.getSecurityContext().getUser().getUserUuid();
			userShownText = app.getSecurityContext().getUser().getUserShownText();
		}
	}

	public void clickLists(View view) {
		// An exact class match is used, so a subclass of the target still navigates. finish()
		// keeps the back stack from growing with each switch.
		if (!getClass().equals(ListsActivity.class)) {
			Intent listActivity = new Intent(this, ListsActivity.class);
			listActivity.putExtra(USER_UUID_BUNDLE, currentUserUuid);
			listActivity.putExtra(USER_SHOWN_TEXT_BUNDLE, userShownText);
			startActivity(listActivity);
			finish();
		}
	}

	public void clickActivity(View view) {
		if (!getClass().equals(UserProfileActivity.class)) {
			Intent activity = new Intent(this, UserProfileActivity.class);
			activity.putExtra(USER_UUID_BUNDLE, currentUserUuid);
			activity.putExtra(USER_SHOWN_TEXT_BUNDLE, userShownText);
			startActivity(activity);
			finish();
		}
	}

	public void clickUsers(View view) {
		if (!getClass().equals(PeopleActivity.class)) {
			Intent people = new Intent(this, PeopleActivity.class);
			people.putExtra(USER_UUID_BUNDLE, currentUserUuid);
			people.putExtra(USER_SHOWN_TEXT_BUNDLE, userShownText);
			startActivity(people);
			finish();
		}
	}

}
