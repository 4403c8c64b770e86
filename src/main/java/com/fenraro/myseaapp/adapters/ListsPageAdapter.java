/*
 * Supplies the two pages of a ViewPager2, each a FavoriteListsFragment whose arguments carry the
 * currentUserUuid string under "userUuidBundle" and a boolean under BUNDLE_VARIABLE. The boolean
 * is true for the first page and false for the second. The page count comes from the length of the
 * pages array, while createFragment returns null for any position other than 0 or 1.
 */
package com.fenraro.myseaapp.adapters;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.fenraro.myseaapp.fragment.FavoriteListsFragment;

public class ListsPageAdapter extends FragmentStateAdapter {

    /**
     * Key of the boolean argument that sets the two pages apart.
     */
    public static final String BUNDLE_VARIABLE = "my_lists";

    private String[]    pages;
    private String      currentUserUuid;

    public ListsPageAdapter(FragmentActivity fa, String[] pages, String currentUserUuid) {
        super(fa);
        this.pages          = pages;
        this.currentUserUuid= currentUserUuid;
    }

    @Override
    public Fragment createFragment(int position) {
        FavoriteListsFragment flf;
        Bundle                bundle;

        switch (position) {
            case 0:
                bundle = new Bundle();
                bundle.putBoolean(BUNDLE_VARIABLE, true);
                bundle.putString("userUuidBundle", currentUserUuid);
                flf    = new FavoriteListsFragment();
                flf.setArguments(bundle);
                return flf;
            case 1:
                bundle = new Bundle();
                bundle.putBoolean(BUNDLE_VARIABLE, false);
                bundle.putString("userUuidBundle", currentUserUuid);
                flf    = new FavoriteListsFragment();
                flf.setArguments(bundle);
                return flf;
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return pages.length;
    }
}
