/*
 * Lists point-of-interest categories as single text rows, each labelled with the category's name
 * in the locale given at construction. Categories are added one at a time or appended in bulk and
 * are read back by position, and recycled rows are reused.
 */
package com.fenraro.myseaapp.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenraro.myseaapp.R;
import com.fenraro.myseaapp.persistence.rest.PoiCategory;

import java.util.ArrayList;
import java.util.List;

public class PoiCategoryAdapter extends BaseAdapter {

	private List<PoiCategory> items = new ArrayList<PoiCategory>();
	private LayoutInflater mInflater;
	private String locale;

	public PoiCategoryAdapter(Activity activity, String locale) {
		super();
		this.mInflater = activity.getLayoutInflater();
		this.locale = locale;
	}

	public int getCount() {
		return items.size();
	}

	public PoiCategory getItem(int position) {
		return items.get(position);
	}

	public long getItemId(int position) {
		return position;
	}
	
	/**
	 * Returns the new item's index, which is the last position.
	 */
	public int add(PoiCategory item) {
		items.add(item);
		return items.size() - 1;
	}
	
	/**
	 * Appends to what is already there; a null list adds nothing.
	 */
	public void addAll(List<PoiCategory> categories) {
		if(categories != null) {
			items.addAll(categories);
		}
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is reused and only its text is replaced.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.simple_adapter_row, null);
		}

		TextView text = (TextView) convertView.findViewById(R.id.simple_text_adapter_row);

		text.setText(getItem(position).getName().getText(locale));

		return convertView;
	}

}
