package com.fenraro.myseaapp.adapters;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.fenraro.myseaapp.MySeaApp;
import com.fenraro.myseaapp.R;
import com.fenraro.myseaapp.persistence.rest.PoiRest;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists POIs for berth location selection. Each row is filled by PoiRest.fillSearchResultView.
 */
public class PayBerthLocationSelectionAdapter extends BaseAdapter {

	private List<PoiRest> items = new ArrayList<PoiRest>();
	private LayoutInflater mInflater;
	private Activity activity;
	private MySeaApp app;

	private ImageLoader imageLoader = ImageLoader.getInstance(); // Get singleton instance
	private DisplayImageOptions options;

	private String locale;

	public PayBerthLocationSelectionAdapter(Activity activity, MySeaApp app) {
		this.activity = activity;
		this.app = app;
		// The locale is read once, here. The security context must have a non-null user, and later
		// locale changes are not picked up.
		this.locale = this.app.getSecurityContext().getUser().getLocale();
		this.mInflater = activity.getLayoutInflater();
		// DisplayImageOptions.Builder define options for imageLoader - we want
		// to reuse this imageLoader options
		this.options = new DisplayImageOptions.Builder()
				// show this image while loading
				.showImageOnLoading(R.drawable.picture_placeholder_loading)
				// if empty Uri requested.
				.showImageForEmptyUri(R.drawable.picture_placeholder_loading)
				// if loading failed
				.showImageOnFail(R.drawable.picture_placeholder_loading)
				// bitmaps will be cached in memory
				.cacheInMemory(true)
				// bitmaps will be cached on disc
				.cacheOnDisc(true)
				// take the EXIF orientation of the image into account
				.considerExifParams(true)
				// Determines the type of Bitmap that will be returned by the
				// decoder.
				.bitmapConfig(Bitmap.Config.RGB_565)
				// Builds configured DisplayImageOptions object
				.build();
	}

	public int getCount() {
		return items.size();
	}

	public PoiRest getItem(int position) {
		return items.get(position);
	}

	public long getItemId(int position) {
		return position;
	}
	
	public int add(PoiRest item) {
		items.add(item);
		return items.size() - 1;
	}
	
	/**
	 * Appends without clearing. A null list throws.
	 */
	public void addAll(List<PoiRest> pois) {
		items.addAll(pois);
	}

	/**
	 * A new view is inflated on every call and convertView is never reused. Because the parent is
	 * null, the layout params of the row root are not applied.
	 */
	public View getView(int position, View convertView, ViewGroup parent) {
		final PoiRest poi = getItem(position);
		View view = mInflater.inflate(R.layout.search_result_row_black_text, null);

		PoiRest.fillSearchResultView(activity, view, getItem(position), app);

		return view;
	}

}
