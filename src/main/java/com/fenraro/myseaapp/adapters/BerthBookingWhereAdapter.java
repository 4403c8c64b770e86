/*
 * Feeds autocomplete location results to a spinner-style list, each row showing the result's
 * location name in the locale given at construction. Items can be appended one at a time, appended
 * in bulk, or replaced wholesale.
 */
package com.fenraro.myseaapp.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenraro.myseaapp.R;
import com.fenraro.myseaapp.persistence.rest.AutocompleteResult;

import java.util.ArrayList;
import java.util.List;

public class BerthBookingWhereAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    private List<AutocompleteResult> items = new ArrayList<>();
    private String locale;

    public BerthBookingWhereAdapter(Activity activity, String locale) {
        mInflater = activity.getLayoutInflater();
        this.locale = locale;
    }

    @Override
    public int getCount() {
        if (items.size() > 0) {
            return items.size();
        }
        else
            return 0;
    }

    @Override
    public AutocompleteResult getItem(int position) {
        return items.get(position);
    }

    /**
     * Appends one result and returns the new size, not the index of the added item; the first add
     * returns 1.
     */
    public int add(AutocompleteResult poi) {
        items.add(poi);

        return items.size();
    }

    public void addAll(List<AutocompleteResult> list) {
        if (list != null) {
            items.addAll(list);
        }
    }

    /**
     * Clears first, so a null list leaves the adapter empty instead of keeping the old results.
     */
    public void removeAndAddAll(List<AutocompleteResult> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A recycled row passed back by the list is reused, and only its text is reset.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.spinner_simple_row, parent, false);
        }

        TextView tv = convertView.findViewById(R.id.spinner_row);
        tv.setText(getItem(position).getLocation().getName().getText(locale));

        return convertView;
    }
}
