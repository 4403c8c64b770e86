/*
 * Supplies picture pages to a ViewPager2: one DetailsPictureFragment per Media item, with the
 * picture's file location passed as a fragment argument. A missing or empty list is replaced by a
 * single placeholder Media, so the pager always has at least one page. The page at position 2, the
 * third one, is also flagged to show more pictures.
 */
package com.fenraro.myseaapp.adapters;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.fenraro.myseaapp.fragment.DetailsPictureFragment;
import com.fenraro.myseaapp.persistence.rest.Media;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.List;

public class DetailsPicturesAdapter extends FragmentStateAdapter {

    private List<Media> pictures;
    private int pictureCount;


    public DetailsPicturesAdapter(FragmentActivity fragmentActivity, List<Media> pictures) {
        super(fragmentActivity);

        if(pictures == null || pictures.isEmpty()) {
            this.pictures = new ArrayList<>();
            this.pictures.add(new Media(true));
        } else {
            // The caller's list is held by reference, so later changes the caller makes to it
            // change what getItemCount reports.
            this.pictures = pictures;
        }

        this.pictureCount = this.pictures.size();
    }

    @Override
    public Fragment createFragment(int position) {
        // Each call returns a new instance; the pager manages fragment lifecycle and state.
        DetailsPictureFragment fragment = new DetailsPictureFragment();
        Bundle extras = new Bundle();
        extras.putString("pictureURL", pictures.get(position).getFileLocation());

        if(position == 2) {
            extras.putBoolean("showMorePictures", true);
        }
        fragment.setArguments(extras);

        return fragment;
    }

    @Override
    public int getItemCount() {
        // If reading the size throws ConcurrentModificationException, it falls back to the count
        // captured in the constructor.
        try {
            return pictures.size();
        } catch(ConcurrentModificationException e) {
            return pictureCount;
        }
    }

}
