/*
 * RecyclerView version of the country list. Each row gets a StringViewHolder that is bound to its
 * ISO code and to the click listener from the constructor. The row's text then shows the country
 * name in the device's default locale. Codes are added through add or addAll, which change the
 * list without notifying the adapter, so callers have to notify it for new rows to appear.
 */
package com.fenraro.myseaapp.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenraro.myseaapp.R;
import com.fenraro.myseaapp.adapters.holder.StringViewHolder;
import com.fenraro.myseaapp.adapters.holder.interfaces.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class RegistrationCountryAdapter2 extends RecyclerView.Adapter<StringViewHolder> {

	private List<String> items = new ArrayList<>();
	private LayoutInflater mInflater;
	private OnItemClickListener listener;

	public RegistrationCountryAdapter2(Activity activity, OnItemClickListener listener) {
		super();
		this.mInflater = activity.getLayoutInflater();
		this.listener = listener;
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	@Override
	public StringViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		View view = mInflater.inflate(R.layout.registration_country_adapter_row, null, false);
		return new StringViewHolder(view);
	}

	@Override
	public void onBindViewHolder(StringViewHolder holder, int position) {
		// The raw code goes to the holder together with the listener, and the display name is set
		// afterwards on the holder's text view.
		holder.bind(items.get(position), listener);

		TextView text = (TextView) holder.getTextView();
		String iso = getItem(position);
		// An empty language plus the code as the region gives the country name, e.g. DE gives
		// Germany on an English-language device.
		text.setText(new Locale("", iso).getDisplayCountry());
	}

	public String getItem(int position) {
		return items.get(position);
	}

	public int add(String item) {
		items.add(item);
		return items.size() - 1;
	}

	public void addAll(List<String> countries) {
		if(countries != null) {
			items.addAll(countries);
		}
	}
}
