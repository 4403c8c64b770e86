/*
 * Supplies the two pages of a bookings ViewPager2. Position 0 gets a MyBookingsFutureListFragment
 * with BUNDLE_VARIABLE set to true, and position 1 gets a MyBookingsListFragment with it set to
 * false. The page count follows the length of the pages array, while createFragment returns null
 * for any other position.
 */
package com.fenraro.myseaapp.adapters;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.fenraro.myseaapp.fragment.MyBookingsFutureListFragment;
import com.fenraro.myseaapp.fragment.MyBookingsListFragment;

public class MyBookingsPageAdapter extends FragmentStateAdapter {

    /**
     * Key of the boolean argument that marks which page holds future bookings.
     */
    public static final String BUNDLE_VARIABLE = "future_bookings";

    private String[]    pages;

    public MyBookingsPageAdapter(FragmentActivity fa, String[] pages) {
        super(fa);
        this.pages          = pages;
    }

    @Override
    public Fragment createFragment(int position) {
        MyBookingsFutureListFragment bflf;
        MyBookingsListFragment blf;
        Bundle b;

        switch (position) {
            case 0:
                b = new Bundle();
                b.putBoolean(BUNDLE_VARIABLE, true);
                bflf    = new MyBookingsFutureListFragment();
                bflf.setArguments(b);
                return bflf;
            case 1:
                b = new Bundle();
                b.putBoolean(BUNDLE_VARIABLE, false);
                blf     = new MyBookingsListFragment();
                blf.setArguments(b);
                return blf;
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return pages.length;
    }
}
