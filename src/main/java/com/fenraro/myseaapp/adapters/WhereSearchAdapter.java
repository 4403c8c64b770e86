/*
 * Shows address and place autocomplete results as rows with a title and a location line, which
 * each result builds from the context and the locale string given at construction. A result whose
 * UUID is "AroundMe" is shown as the localized around-me label with an empty location line. Items
 * are appended with add or addAll and cleared with removeAll, and the view refresh is left to the
 * caller.
 */
package com.fenraro.myseaapp.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenraro.myseaapp.R;
import com.fenraro.myseaapp.persistence.rest.AutocompleteResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Where to start searching Address/Places adapter
 */
public class WhereSearchAdapter extends BaseAdapter {

	private LayoutInflater mInflater;
	
	private List<AutocompleteResult> items = new ArrayList<AutocompleteResult>();
	
	private Context context;

	/**
	 * Passed to every result when it builds its title and location texts.
	 */
	private String locale;
	
	/**
	 * Constructor
	 * @param context
	 */
    public WhereSearchAdapter(Activity context, String locale) {
        mInflater = context.getLayoutInflater();
        this.context = context;
        this.locale = locale;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public AutocompleteResult getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int position) {
		// The position doubles as the ID, so IDs follow list order.
		return position;
	}

    /**
     * Add element to list
     * @param item
     */
    public void add(AutocompleteResult item) {
    	items.add(item);
    }
    
	/**
	 * Add array of elements to list
	 * @param itemsArray
	 */
	public void addAll(List<AutocompleteResult> itemsArray) {
		items.addAll(itemsArray);
	}

	/**
     * Remove all elements from adapter
     */
    public void removeAll() {
    	items.clear();
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        View vi = view;
        // A row is inflated only when no recycled view is offered; every row uses the same layout.
        if (vi == null) {
            vi = mInflater.inflate(R.layout.where_row, null);
        }

        AutocompleteResult item = getItem(i);
       	// equals is called on the UUID itself, so every result must carry a non-null UUID. The
       	// location line is set to empty because a recycled row may still hold another result's
       	// text.
       	if (item.getUuid().equals("AroundMe")) {
            ((TextView)vi.findViewById(R.id.where_row_title)).setText(context.getString(R.string.around_me));
            ((TextView)vi.findViewById(R.id.where_row_location)).setText("");
      	} else {
            ((TextView)vi.findViewById(R.id.where_row_title)).setText(item.getTitleInfo(context, locale));
            ((TextView)vi.findViewById(R.id.where_row_location)).setText(item.getLocationInfo(context, locale));
      	}
        return vi;
    }
}
