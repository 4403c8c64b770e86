/*
 * Shows yacht models as single text rows holding each model's name. The list is filled with add or
 * addAll and emptied with removeAll. add returns the new model's position, and getItemId uses the
 * position as the ID.
 */
package com.fenraro.myseaapp.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenraro.myseaapp.R;
import com.fenraro.myseaapp.persistence.rest.berthbooking.YachtModelRest;

import java.util.ArrayList;
import java.util.List;

/**
 * Used to show list of yacht models
 */
public class YachtModelAdapter extends BaseAdapter {
	
	private LayoutInflater mInflater;
	
	/**
	 * Insertion order is display order.
	 */
	private List<YachtModelRest> items = new ArrayList<YachtModelRest>();
	
    public YachtModelAdapter(Activity activity) {
        mInflater = activity.getLayoutInflater();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public YachtModelRest getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int position) {
		return position;
	}

    /**
     * Adds yacht model to the list
     * @param item
     */
    public int add(YachtModelRest item) {
    	items.add(item);
    	// Returns the new model's position: with 5 models already listed, add returns 5.
    	return items.size()-1;
    }

	/**
	 * Add array of yacht models to the list
	 * @param itemsArray
	 */
	public void addAll(List<YachtModelRest> itemsArray) {
		// A null list is ignored and leaves the current models unchanged.
		if (itemsArray != null)
			items.addAll(itemsArray);
	}

	/**
	 * Removes all elements
	 */
	public void removeAll() {
		if (items != null)
			items.clear();
	}

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        View vi = view;
        if (vi == null) {
            // Every row uses the same layout, so any recycled view can be rebound by just
            // replacing its text.
            vi = mInflater.inflate(R.layout.simple_adapter_row, null);
        }

        ((TextView)vi.findViewById(R.id.simple_text_adapter_row)).setText(getItem(i).getName());

        return vi;
    }
}
