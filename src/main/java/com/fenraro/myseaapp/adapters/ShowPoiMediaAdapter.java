/*
 * Feeds a ViewPager2 with one picture fragment per media item, handing each fragment the item's
 * file location under "pictureURL". The page count starts at the list size and setCount can change
 * it, accepting only values from 1 to 10 and then refreshing the pager.
 */
package com.fenraro.myseaapp.adapters;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.fenraro.myseaapp.fragment.ShowPictureFragment;
import com.fenraro.myseaapp.persistence.rest.Media;

import java.util.List;

public class ShowPoiMediaAdapter extends FragmentStateAdapter
{
	private List<Media> pictures;
	/**
	 * May be set lower than the list size, limiting how many pages the pager shows.
	 */
	private int mCount;
	private String locale;

	public ShowPoiMediaAdapter(FragmentActivity fragmentActivity, List<Media> pictures, String locale)
	{
		super(fragmentActivity);
		this.pictures = pictures;
		this.mCount = pictures.size();
		this.locale = locale;
	}

	@Override
	public Fragment createFragment(int position)
	{
		ShowPictureFragment pictureFragment = new ShowPictureFragment();

		Bundle args = new Bundle();
		args.putString("pictureURL", pictures.get(position).getFileLocation());

		pictureFragment.setArguments(args);
		return pictureFragment;
	}

	@Override
	public int getItemCount()
	{
		return mCount;
	}

	public void setCount(int count)
	{
		// Values outside 1 to 10 are ignored; setCount(0) and setCount(11) leave the count
		// unchanged.
		if(count > 0 && count <= 10)
		{
			this.mCount = count;
			notifyDataSetChanged();
		}
	}
}
