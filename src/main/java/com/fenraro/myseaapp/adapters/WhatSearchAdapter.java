/*
 * Lists search items, each with an icon and a title in the user's locale, and filters them by
 * case-insensitive substring match on that title. items holds what is shown, while the filter's
 * allItems holds the unfiltered source; on first getFilter it is the very same list object.
 * Standard Filter runs performFiltering off the UI thread, then publishResults swaps items for the
 * result and notifies the view. addAll and replaceElements keep allItems in step so later
 * filtering still sees the new elements.
 */
package com.fenraro.myseaapp.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenraro.myseaapp.R;
import com.fenraro.myseaapp.persistence.SearchItem;
import com.fenraro.myseaapp.persistence.rest.SecurityContext;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * POI search adapter
 */
public class WhatSearchAdapter extends BaseAdapter implements Filterable {

	private LayoutInflater mInflater;
	
	private List<SearchItem> items = new ArrayList<SearchItem>();
	private WhatFilter whatFilter;
	
	/**
	 * Supplies the user's locale for both the row titles and the text that filtering matches
	 * against.
	 */
	private SecurityContext sc;
    
	/**
	 * Constructor
	 * @param activity
	 */
    public WhatSearchAdapter(Activity activity, SecurityContext securityContext) {
        mInflater = activity.getLayoutInflater();
        sc = securityContext;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public SearchItem getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int position) {
		return position;
	}

    /**
     * Add element to the list
     * @param element
     */
    public void add(SearchItem element) {
    	items.add(element);
    }
    
	/**
	 * Add element list to adapter
	 * @param elements
	 */
	public void addAll(List<SearchItem> elements) {
		// If a filter has published its own list, items and allItems are different objects and the
		// source needs the elements too. When they are the same object, one append already updates
		// both.
		items.addAll(elements);
		if (whatFilter != null && whatFilter.allItems != items) {
			whatFilter.allItems.addAll(elements);
		}
	}

	/**
	 * Replace all elements with another list
	 * @param arrayItems
	 */
	public void replaceElements(List<SearchItem> arrayItems) {
		// Copies the argument so the caller's list is not shared, then points the filter's source
		// at the same copy so future addAll calls append only once.
		items = new ArrayList<SearchItem>(arrayItems);
		if (whatFilter != null) {
			whatFilter.allItems = items;
		}
	}
	
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        View vi = view;
        if (vi == null) {
            // A row is inflated only when no recycled view is offered.
            vi = mInflater.inflate(R.layout.search_row, null);
        }

        ((ImageView)vi.findViewById(R.id.search_row_icon)).setImageResource(getItem(i).getIconRes());
        ((TextView)vi.findViewById(R.id.search_row_title)).setText(getItem(i).getInternationalText().getText(sc.getUser().getLocale()));

        return vi;
    }
    
    @Override
    public Filter getFilter() {
        if (whatFilter == null) {
        	// Created lazily, with the current items list as its source.
        	whatFilter = new WhatFilter(items);
        }

        return whatFilter;
    }
    
    /**
     * Class that filters elements found by name
     *
     */
    public class WhatFilter extends Filter {
		List<SearchItem> allItems;
		
		public WhatFilter(List<SearchItem> allItems) {
			super();
			this.allItems = allItems;
		}

		@Override
		protected FilterResults performFiltering(CharSequence constraint) {
			FilterResults results = new FilterResults();
			// An empty constraint publishes the source list itself, not a copy, which makes items
			// and allItems the same object again.
			if (constraint == null || constraint.length() == 0) {
				results.values = allItems;
				results.count = allItems.size();
			} else {
	            List<SearchItem> mList = new ArrayList<SearchItem>();
	            for (SearchItem p : allItems) {
	            	 // Both sides are lowercased in the default locale, so "Mar" matches "Marina"
	            	 // and also "Supermarket".
	            	 if (p.getInternationalText().getText(sc.getUser().getLocale()).toLowerCase(Locale.getDefault()).contains(
	                		 constraint.toString().toLowerCase(Locale.getDefault()))) {
	                	 mList.add(p);
	                 }
	            }
	            results.count = mList.size();
	            results.values = mList;
			}
			return results;
		}
		
		@Override
		protected void publishResults(CharSequence constraint, FilterResults results) {
			// The shown list becomes the filter result; notifyDataSetChanged makes the view redraw
			// from it.
			items = (ArrayList<SearchItem>)results.values;
			notifyDataSetChanged();
		}
    }
}
