package com.fenraro.myseaapp.adapters;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.fenraro.myseaapp.fragment.ShowPictureFragment;
import com.fenraro.myseaapp.persistence.rest.Picture;

import java.util.List;

/**
 * Pages through a list of pictures in a ViewPager2, with one ShowPictureFragment per page that
 * receives the picture's link under the pictureURL argument. The page count starts at the list
 * size and can later be changed through setCount.
 */
public class PictureAdapter extends FragmentStateAdapter {
	private List<Picture> pictures;
	private int mCount;

	public PictureAdapter(@NonNull FragmentActivity fragmentActivity,
			List<Picture> pictures) {
		super(fragmentActivity);
		this.pictures = pictures;
		this.mCount = pictures.size();
	}

	@NonNull
	@Override
	public Fragment createFragment(int position) {

		ShowPictureFragment fragment = new ShowPictureFragment();

		Bundle args = new Bundle();

		List<Picture> pictures = this.pictures;
		Picture picture = pictures.get(position);
		args.putString("pictureURL", picture.getLink());

		fragment.setArguments(args);

		return fragment;
	}

	@Override
	public int getItemCount() {
		return mCount;
	}

	public void setCount(int count) {
		// Only counts from 1 to 10 are taken and refresh the pager; 0 or 11 leave the count as it
		// was.
		if (count > 0 && count <= 10) {
			mCount = count;
			notifyDataSetChanged();
		}
	}
}
