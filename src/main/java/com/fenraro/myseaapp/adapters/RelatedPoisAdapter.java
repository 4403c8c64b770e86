/*
 * Lists points of interest related to the current one, and each row shows an icon, a title and a
 * category title taken from a SubPoisRest. Items are appended and read by position, and getView
 * refills recycled rows.
 */
package com.fenraro.myseaapp.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenraro.myseaapp.R;
import com.fenraro.myseaapp.persistence.rest.SubPoisRest;

import java.util.ArrayList;
import java.util.List;

public class RelatedPoisAdapter extends BaseAdapter {

	private List<SubPoisRest> items = new ArrayList<SubPoisRest>();
	private LayoutInflater mInflater;

	public RelatedPoisAdapter(Activity activity) {
		super();
		this.mInflater = activity.getLayoutInflater();
	}

	public int getCount() {
		return items.size();
	}

	public SubPoisRest getItem(int position) {
		return items.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	/**
	 * Returns the index of the added item, which is the last position.
	 */
	public int add(SubPoisRest item) {
		items.add(item);
		return items.size() - 1;
	}

	/**
	 * Appends to the existing items; a null list adds nothing.
	 */
	public void addAll(List<SubPoisRest> pois) {
		if(pois != null) {
			items.addAll(pois);
		}
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.related_pois_adapter_row, null);	
		}

		ImageView icon = (ImageView) convertView.findViewById(R.id.related_pois_icon);
		// getInfoWindowImage is used as a drawable resource id, so it has to name an existing
		// drawable.
		icon.setImageResource(getItem(position).getInfoWindowImage());

		TextView title = (TextView) convertView.findViewById(R.id.related_pois_title);
		title.setText(getItem(position).getTitle());

		TextView type = (TextView) convertView.findViewById(R.id.related_pois_type);
		type.setText(getItem(position).getCategoryPOITitle());


		return convertView;
	}

}
