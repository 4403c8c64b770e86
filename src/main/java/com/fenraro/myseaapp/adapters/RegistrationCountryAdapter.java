/*
 * Lists countries for registration from ISO country codes, showing each code as the country name
 * in the device's default locale. Codes are added one at a time or appended in bulk, and getView
 * reuses recycled rows.
 */
package com.fenraro.myseaapp.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenraro.myseaapp.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class RegistrationCountryAdapter extends BaseAdapter {

	private List<String> items = new ArrayList<>();
	private LayoutInflater mInflater;

	public RegistrationCountryAdapter(Activity activity) {
		super();
		this.mInflater = activity.getLayoutInflater();
	}

	public int getCount() {
		return items.size();
	}

	public String getItem(int position) {
		return items.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public int add(String item) {
		items.add(item);
		return items.size() - 1;
	}

	/**
	 * Appends to the existing codes; a null list is ignored.
	 */
	public void addAll(List<String> countries) {
		if(countries != null) {
			items.addAll(countries);
		}
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.registration_country_adapter_row, null);
		}

		TextView text = (TextView) convertView.findViewById(R.id.country_title);

		String iso = getItem(position);

		// A Locale with an empty language and the code as its region yields the country name, e.g.
		// HR gives Croatia on an English-language device.
		text.setText(new Locale("", iso).getDisplayCountry());


		return convertView;
	}

}
