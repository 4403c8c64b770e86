/*
 * Supplies spinner rows listing the parks available for a ticket booking, each shown by its name
 * in the locale given at construction. Parks are appended through addAll and read back by
 * position, and getView reuses the recycled spinner_simple_row when there is one.
 */
package com.fenraro.myseaapp.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenraro.myseaapp.R;
import com.fenraro.myseaapp.persistence.rest.parks.AvailableParkRest;

import java.util.ArrayList;
import java.util.List;

public class ParkTicketBookingWhereAdapter extends BaseAdapter {

	private List<AvailableParkRest> items = new ArrayList<AvailableParkRest>();
	private LayoutInflater mInflater;
	private String locale;

	public ParkTicketBookingWhereAdapter(Activity activity, String locale) {
		super();
		this.mInflater = activity.getLayoutInflater();
		this.locale = locale;
	}

	/**
	 * Gives the list size; an empty list keeps the initial 0.
	 */
	public int getCount() {
		int numOfItems = 0;
		if(items.size() > 0){
			numOfItems = items.size();
		}
		return numOfItems;
	}

	public AvailableParkRest getItem(int position) {
		return items.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	/**
	 * Appends rather than replaces, so repeated calls accumulate parks; a null list is ignored.
	 */
	public void addAll(List<AvailableParkRest> itemsFromServer) {
		if(itemsFromServer != null) {
			items.addAll(itemsFromServer);
		}
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.spinner_simple_row, parent, false);
		}

		TextView parkName = (TextView) convertView.findViewById(R.id.spinner_row);

		// Only the text is rebound, so a recycled row shows the park now at this position.
		parkName.setText(getItem(position).getName(locale));

		return convertView;
	}

}
