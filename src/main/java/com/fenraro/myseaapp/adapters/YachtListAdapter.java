/*
 * Shows yachts in a list, with each row's content filled in by the yacht itself through
 * fillYachtParams using the activity and the row view. Yachts are appended with add, which returns
 * the new position, or with addAll, and are removed by index or all at once. Item IDs are the list
 * positions.
 */
package com.fenraro.myseaapp.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.fenraro.myseaapp.R;
import com.fenraro.myseaapp.persistence.rest.berthbooking.YachtRest;

import java.util.ArrayList;
import java.util.List;

/**
 * Used to show list of yachts
 */
public class YachtListAdapter extends BaseAdapter {
	
	private LayoutInflater mInflater;
	
	private List<YachtRest> yachts = new ArrayList<YachtRest>();
	
	final int INVALID_ID = -1;
	
	/**
	 * Passed to each yacht when it fills its row.
	 */
	private Activity activity;

    public YachtListAdapter(Activity activity) {
        mInflater = activity.getLayoutInflater();
        this.activity = activity;
    }

    @Override
    public YachtRest getItem(int i) {
        return yachts.get(i);
    }

    @Override
    public long getItemId(int position) {
		return position;
	}

    @Override
    public int getCount() {
        return yachts.size();
    }

    /**
     * Remove yacht from the list
     * @param index
     */
    public void removeYacht(int index) {
    	// Yachts after index move down one position, and since IDs are positions, their IDs change
    	// with them.
    	yachts.remove(index);
    }

    /**
     * Remove all yachts from the list
     */
    public void removeAll() {
    	yachts.clear();
    }

    /**
     * Add yacht to the list
     * @param yacht
     */
    public int add(YachtRest yacht) {
    	yachts.add(yacht);
    	// Returns the new yacht's position: with 2 yachts listed, add returns 2.
    	return yachts.size()-1;
    }
    
	/**
	 * Add yachts
	 * @param listOfYachts
	 */
	public void addAll(List<YachtRest> listOfYachts) {
		// Appends after the existing yachts, keeping the given order.
		yachts.addAll(listOfYachts);
	}
	
	@Override
	public boolean hasStableIds() {
	    return true;
	}
	
	@Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        View vi = view;
        if (vi == null) {
            // A row is inflated only when no recycled view is offered.
            vi = mInflater.inflate(R.layout.yachts_adapter_row_new, null);
        }
        
        // The yacht writes all of its fields into the row, so a recycled row is fully overwritten
        // here.
        getItem(i).fillYachtParams(activity, vi);
        
        return vi;
    }
}
