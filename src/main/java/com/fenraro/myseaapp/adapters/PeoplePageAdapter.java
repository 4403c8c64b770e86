/*
 * Builds the pages of a ViewPager2 people screen, each a PeopleListsFragment for the same user.
 * The page count is the length of the caller's pages array, while createFragment chooses each
 * page's content by position. Each page gets a following flag and the user UUID as its fragment
 * arguments.
 */
package com.fenraro.myseaapp.adapters;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.fenraro.myseaapp.fragment.PeopleListsFragment;

public class PeoplePageAdapter extends FragmentStateAdapter {
	/**
	 * Key of the boolean argument: true asks the fragment for followed users, false for followers.
	 */
	public static final String BUNDLE_VARIABLE_FOLLOWING = "following";

	private String [] pages;
	private String currentUserUuid;


	public PeoplePageAdapter(@NonNull FragmentActivity fragmentActivity, String [] pages,
			String userUuid) {
		super(fragmentActivity);
		this.pages = pages;
		currentUserUuid = userUuid;
	}

	@NonNull
	@Override
	public Fragment createFragment(int position) {

		// Page 0 lists followed users, page 1 lists followers
		switch (position) {
			case 0:
				Bundle followingBundle = new Bundle();
				followingBundle.putBoolean(BUNDLE_VARIABLE_FOLLOWING, true);
				// The UUID is passed under the literal key userUuidBundle, which the fragment has
				// to read with that same key.
				followingBundle.putString("userUuidBundle", currentUserUuid);
				PeopleListsFragment followingFragment = new PeopleListsFragment();
				followingFragment.setArguments(followingBundle);
				return followingFragment;
			case 1:
				Bundle followersBundle = new Bundle();
				followersBundle.putBoolean(BUNDLE_VARIABLE_FOLLOWING, false);
				followersBundle.putString("userUuidBundle", currentUserUuid);
				PeopleListsFragment followersFragment = new PeopleListsFragment();
				followersFragment.setArguments(followersBundle);
				return followersFragment;
		}
		return null;
	}

	@Override
	public int getItemCount() {
		// Taken from the caller's array, not from the cases handled in createFragment.
		return pages.length;
	}
}
