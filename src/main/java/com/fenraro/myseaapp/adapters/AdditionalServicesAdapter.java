/*
 * Shows a list of additional berth services as checkable rows, and how a row behaves depends on
 * the host activity. Inside BookYourBerthActivity the rows are read-only previews: they get a
 * transparent background, and any tap opens AdditionalServicesActivity. In any other activity a
 * tap toggles both the row's check mark and the item's selected flag, so getAllSelected later
 * returns the ids of exactly the items left checked. add replaces the whole list rather than
 * appending to it.
 */
package com.fenraro.myseaapp.adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import com.fenraro.myseaapp.R;
import com.fenraro.myseaapp.activities.AdditionalServicesActivity;
import com.fenraro.myseaapp.activities.BookYourBerthActivity;
import com.fenraro.myseaapp.persistence.rest.berthbooking.AdditionalServiceRest;

import java.util.ArrayList;
import java.util.List;

public class AdditionalServicesAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    private List<AdditionalServiceRest> items = new ArrayList<>();
    private Activity activity;

    public AdditionalServicesAdapter(Activity activity) {
        this.activity = activity;
        mInflater = activity.getLayoutInflater();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public AdditionalServiceRest getItem(int position) {
        return items.get(position);
    }

    /**
     * Replaces the current contents with the given list; the list view only refreshes once the
     * caller calls notifyDataSetChanged.
     */
    public void add(List<AdditionalServiceRest> l) {
        items.clear();
        items.addAll(l);
    }

    /**
     * Walks the items in list order and collects the id of each one whose selected flag is true;
     * when nothing is selected it returns an empty list.
     */
    public List<Long> getAllSelected() {
        List<Long> result = new ArrayList<>();
        if (items != null) {
            for (AdditionalServiceRest r: items) {
                if (r.getSelected()) {
                    result.add(r.getId());
                }
            }
        }
        return result;
    }

    public void removeAll() {
        items.clear();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

            final AdditionalServiceRest curr = getItem(position);
            // A fresh row is inflated on every call and convertView is not reused, so each row
            // gets its own listener bound to its own position.
            convertView = mInflater.inflate(R.layout.aditional_services_checkbox_row, null);
            final CheckedTextView checkedTextView = (CheckedTextView) convertView.findViewById(R.id.aditional_services_checkbox);
            // The label is the service name, a space, then the bracketed price string built from
            // the item's currency and price.
            checkedTextView.setText(curr.getServiceName() + " " + activity.getString(R.string.details_berthbooking_price_with_brackets, curr.getCurrency(), curr.getServicePrice()));
            checkedTextView.setChecked(curr.getSelected());
        if (activity instanceof BookYourBerthActivity) {
            checkedTextView.setBackgroundColor(activity.getColor(R.color.transparent));
        }
            checkedTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (activity instanceof BookYourBerthActivity) {
                        Intent i = new Intent(activity.getApplicationContext(), AdditionalServicesActivity.class);
                        activity.startActivity(i);
                    } else {
                        // Flips the visible check and the model flag together, so what the row
                        // shows and what getAllSelected returns stay in agreement.
                        if (checkedTextView.isChecked()) {
                            checkedTextView.setChecked(false);
                            getItem(position).setSelected(false);
                        } else {
                            checkedTextView.setChecked(true);
                            getItem(position).setSelected(true);
                        }
                    }
                }
            });


        return convertView;
    }
}
