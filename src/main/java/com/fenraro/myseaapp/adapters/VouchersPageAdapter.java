/*
 * Supplies ViewPager2 with voucher list pages. Position 0 creates a VouchersListFragment whose
 * BUNDLE_VARIABLE argument is true, and position 1 creates one whose argument is false. Created
 * fragments are cached in fragments by position and returned again on later requests. The page
 * count is the length of the titles array, and any position other than 0 or 1 yields null.
 */
package com.fenraro.myseaapp.adapters;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.fenraro.myseaapp.fragment.VouchersListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Page adapter for vouchers tabs
 */
public class VouchersPageAdapter extends FragmentStateAdapter {

	/**
	 * The argument key each page fragment reads to learn which of the two lists it shows.
	 */
	public static final String BUNDLE_VARIABLE = "saved_vouchers";

	/**
	 * Only its length is used, as the page count.
	 */
	private String[] pages;

	List<VouchersListFragment> fragments;
	
	public VouchersPageAdapter(FragmentActivity activity, String[] pages) {
		super(activity);
		this.pages = pages;
		fragments = new ArrayList<>();
	}

	@Override
	public VouchersListFragment createFragment(int position) {
		// A cached, non-null fragment is reused. For example, with only page 0 cached, a request
		// for position 1 falls through and creates a new fragment.
		if (fragments != null && fragments.size() > position && fragments.get(position) != null) {
			return fragments.get(position);
		} else {
			switch (position) {
				case 0:
					Bundle bundle = new Bundle();
					bundle.putBoolean(BUNDLE_VARIABLE, true);
					VouchersListFragment unconvertedFragment = new VouchersListFragment();
					unconvertedFragment.setArguments(bundle);
					// Slot 0 may already exist as a null filler left by creating page 1 first, so
					// it is overwritten rather than appended.
					if (fragments.isEmpty()) {
						fragments.add(unconvertedFragment);
					} else {
						fragments.set(0, unconvertedFragment);
					}
					return unconvertedFragment;
				case 1:
					Bundle bundle2 = new Bundle();
					bundle2.putBoolean(BUNDLE_VARIABLE, false);
					VouchersListFragment convertedFragment = new VouchersListFragment();
					convertedFragment.setArguments(bundle2);
					// Pads the list so index 1 exists even if page 0 was not created
					// first.
					while (fragments.size() < 2) {
						fragments.add(null);
					}
					fragments.set(1, convertedFragment);
					return convertedFragment;
			}
			return null;
		}
	}

	@Override
	public int getItemCount() {
		return pages.length;
	}
}
