/*
 * Backs a list view of users held in an in-memory list, drawing either a placeholder "no results"
 * row or a user row with the user's name, country and picture. Callers fill the list with add,
 * addAll, addNoResultsLabel or addNoResultsCell, and empty it with removeAll; none of these calls
 * notifyDataSetChanged, so refreshing the view is left to the caller. getView treats any user
 * without a UUID as the placeholder. It reuses a recycled view only if that view is a user row,
 * and keeps a ViewHolder in the view's tag. Pictures load asynchronously through the shared
 * ImageLoader, using one set of display options built in the constructor.
 */
package com.fenraro.myseaapp.adapters;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fenraro.myseaapp.R;
import com.fenraro.myseaapp.persistence.rest.User;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * User list adapter
 */
public class UsersAdapter extends BaseAdapter {

	private LayoutInflater mInflater;
	
	/**
	 * Display order follows insertion order; a User whose UUID is null stands for the "no results"
	 * row.
	 */
	private List<User> items = new ArrayList<User>();
	
	/**
	 * The ImageLoader singleton, so its caches are shared with every other user of the library in
	 * the app.
	 */
	private ImageLoader imageLoader = ImageLoader.getInstance();
	
	private DisplayImageOptions options;
    
	/**
	 * Constructor
	 * @param activity
	 */
    public UsersAdapter(Activity activity) {
        mInflater = activity.getLayoutInflater();
        
        // While an image loads, the row shows the stub drawable. The launcher icon appears when
        // the URI is empty or loading fails. Loaded bitmaps are cached in memory and on disk, and
        // RGB_565 stores 2 bytes per pixel instead of the 4 of ARGB_8888.
        options = new DisplayImageOptions.Builder()
			.showImageOnLoading(R.drawable.ic_stub)
			.showImageForEmptyUri(R.drawable.ic_launcher)
			.showImageOnFail(R.drawable.ic_launcher)
			.cacheInMemory(true)
			.cacheOnDisc(true)
			.considerExifParams(true)
			.bitmapConfig(Bitmap.Config.RGB_565)
			.build();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public User getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int position) {
		// The position doubles as the ID, so IDs shift whenever earlier items are removed.
		return position;
	}

    /**
     * Add no results label to the list
     */
    public void addNoResultsLabel() {
    	// Appends the placeholder after any users already in the list, unlike addNoResultsCell,
    	// which clears the list first.
    	items.add(new User());
    }

    /**
     * Add User to the list
     * @param user
     */
    public void add(User user) {
    	items.add(user);
    }
    
    /**
     * Add "No results" cell
     */
    public void addNoResultsCell() {
    	// Clearing first makes the placeholder the only row, at position 0.
    	items.clear();
    	items.add(new User());
    }
    
	/**
	 * Add array of users to the list
	 * @param userArray
	 */
	public void addAll(List<User> userArray) {
		// A null list is ignored and leaves the current items unchanged.
		if (userArray != null)
			items.addAll(userArray);
	}
    
	/**
	 * Remove all elements from the list
	 */
    public void removeAll() {
    	items.clear();
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
    	ViewHolder holder;
        View vi;
        // Holder pattern... Reuse view if we can
    	if (i == 0 && getItem(i).getUserUuid() == null) {
    		vi = mInflater.inflate(R.layout.no_results_row, viewGroup, false);
        } else {
        	// A placeholder at any position other than 0 also gets the no-results layout, so one
        	// appended by addNoResultsLabel still renders. Placeholder rows are always freshly
        	// inflated and never reuse the offered view.
        	User item = getItem(i);
        	if (item.getUserUuid() == null) {
        		vi = mInflater.inflate(R.layout.no_results_row, viewGroup, false);
        	} else {
    	        // A recycled no_results_row has no name field and no ViewHolder in its tag, so it
    	        // is replaced by a newly inflated user row instead of being reused.
    	        if (view == null || view.findViewById(R.id.contributors_row_name) == null) {
    	        	vi = mInflater.inflate(R.layout.contributors_adapter_row, viewGroup, false);
    	        	holder = new ViewHolder();
    	        	holder.imageView = ((ImageView) vi.findViewById(R.id.contributors_row_image));
    	        	holder.progressBar = ((ProgressBar) vi.findViewById(R.id.contributors_row_progress));
    	        	vi.setTag(holder);
    	        } else {
    	        	// Get ViewHolder back to get fast access to the ImageView and the ProgressBar.
    	            vi = view;
                    holder = (ViewHolder) view.getTag();
    	        }
    	        
    	        // Name and location views are looked up on every bind; only the image and the
    	        // progress bar are held in the ViewHolder.
    	        TextView title = (TextView)vi.findViewById(R.id.contributors_row_name);
    	        title.setText(item.getUserShownText());
    	        
    	        TextView location = ((TextView)vi.findViewById(R.id.contributors_row_location));
    	        if (item.getCountry() != null) {
    	        	// A Locale with an empty language and just a country code yields the country's
    	        	// name in the device language, e.g. "DE" gives "Germany" in English. If no
    	        	// name comes back, the raw code from the user is shown instead.
    	        	Locale obj = new Locale("", item.getCountry());
    	        	String capCountry = obj.getDisplayCountry();
    	        	if (capCountry == null || capCountry.trim().isEmpty())
    	        		capCountry = item.getCountry();
   		            location.setText(capCountry);
   	            } else {
   	            	// Cleared explicitly because the row may be recycled from a user who had a
   	            	// country.
   	            	location.setText("");
   	            }
            	String picture = item.getUserPicture();
            	if (picture == null || picture.trim().isEmpty()) {
            		 // The default picture is also needed here to replace the image a recycled row
            		 // still shows from its previous user.
            		 holder.imageView.setImageResource(R.drawable.profile_picture_default_selector);
            	} else {
            		// The "[size]" token in the picture URL becomes "150x150", so
            		// ".../[size]/a.jpg" is requested as ".../150x150/a.jpg". The listeners show
            		// the row's progress bar at 0 when loading starts and hide it when loading
            		// fails or completes.
            		imageLoader.displayImage(picture.replace("[size]", "150x150"), holder.imageView,
            				options, new SimpleImageLoadingListener() {
            			@Override
            			public void onLoadingStarted(String imageUri, View view) {
            				holder.progressBar.setProgress(0);
            				holder.progressBar.setVisibility(View.VISIBLE);
            			}

            			@Override
            		    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
            		    	holder.progressBar.setVisibility(View.GONE);
            		    }

            			@Override
            			public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
            				holder.progressBar.setVisibility(View.GONE);
            			}
            		}, new ImageLoadingProgressListener() {
            			@Override
            		    public void onProgressUpdate(String imageUri, View view, int current, int total) {
            		    	// The 100.0f factor makes the division floating point: 512 of 2048
            		    	// bytes gives 25, where integer division would give 0.
            		    	holder.progressBar.setProgress(Math.round(100.0f * current / total));
            		    }
            		});
            	}
        	}
        }
        return vi;
    }
    
    /**
     * ViewHolder for maximum performance users list view
     */
    private class ViewHolder {
    	ImageView imageView;
    	ProgressBar progressBar;
    }
}
