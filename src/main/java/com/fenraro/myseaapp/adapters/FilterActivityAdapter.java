/*
 * Builds the list of advanced search filters that are worth opening, each row showing the filter's
 * label and launching SearchSubfilterActivity for that filter. The "_type" filter goes first when
 * it offers more than one value, and the others follow in the map's iteration order. A filter is
 * listed only when it has more than one value or its type is SELECT_ONE.
 */
package com.fenraro.myseaapp.adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenraro.myseaapp.R;
import com.fenraro.myseaapp.activities.SearchSubfilterActivity;
import com.fenraro.myseaapp.persistence.rest.AdvancedFilter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FilterActivityAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    private List<AdvancedFilter> items = new ArrayList<>();
    private Activity activity;

    public FilterActivityAdapter(Activity activity) {
        mInflater = activity.getLayoutInflater();
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public AdvancedFilter getItem(int position) {
        return items.get(position);
    }

    public void add(Map<String, AdvancedFilter> filters) {
        items.clear();

        // The map must contain "_type"; otherwise get returns null and this call fails.
        if (filters.get("_type").getValues().size() > 1) {
            items.add(filters.get("_type"));
        }
        for(Map.Entry<String, AdvancedFilter> entry: filters.entrySet()) {

            if(!entry.getKey().equals("_type")) {
                AdvancedFilter filter = entry.getValue();
                // For example, a filter with one value and type SELECT_ONE is still listed, while
                // a filter with one value and any other type is skipped.
                if ((filter.getValues().size() > 1) || filter.getType().equals("SELECT_ONE")) {
                    items.add(filter);
                }
            }
        }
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

        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.filter_arrow_row, null);
        }
        final AdvancedFilter filter = getItem(position);
        String filterName = getItem(position).getName().equals("_type") ? getItem(position).getLabel(): getItem(position).getLabel();
        TextView filterTitle = convertView.findViewById(R.id.filter_name);
        filterTitle.setText(filterName);
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(activity, SearchSubfilterActivity.class);
                // The filter's name is what the subfilter screen receives under the "subfilterKey"
                // extra.
                i.putExtra("subfilterKey", filter.getName());
                // Started for a result, so the outcome returns to the host activity's
                // onActivityResult with request code 91.
                activity.startActivityForResult(i, 91);
            }
        });
        return convertView;
    }
}
