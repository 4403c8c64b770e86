/*
 * Shows the values of a filter as checkable rows and keeps the app-wide count of selected filter
 * values in step with the user's taps. Toggling a row flips the value's selected flag and asks
 * MySeaApp to add one to that count or remove one from it. In ExploreActivity the returned number
 * also updates the on-screen counter. The list can end with a sentinel value whose uuid is
 * OTHER_FILTERS, rendered as a separate row that reports how many other filters exist.
 */
package com.fenraro.myseaapp.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.fenraro.myseaapp.MySeaApp;
import com.fenraro.myseaapp.R;
import com.fenraro.myseaapp.activities.ExploreActivity;
import com.fenraro.myseaapp.persistence.rest.AdvancedFilter;
import com.fenraro.myseaapp.persistence.rest.FilterValue;

import java.util.ArrayList;
import java.util.List;

public class FilterResultsAdapter extends BaseAdapter {

    /**
     * Serves as the uuid of the sentinel row, so it must differ from every real value's uuid.
     */
    private final String OTHER_FILTERS = "showOtherFillters";
    private LayoutInflater mInflater;
    private List<FilterValue> items = new ArrayList<>();
    private Activity activity;
    private MySeaApp app;

    public FilterResultsAdapter(Activity activity) {
        mInflater = activity.getLayoutInflater();
        this.activity = activity;
        this.app = (MySeaApp) activity.getApplication();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public FilterValue getItem(int position) {
        return items.get(position);
    }

    /**
     * Replaces the list with the given values and, when showOtherFilters is true, appends the
     * sentinel as the last row.
     */
    public void add(List<FilterValue> values, boolean showOtherFilters) {
        items.clear();
        items.addAll(values);

        if (showOtherFilters) {
            items.add(new FilterValue(OTHER_FILTERS));
        }
    }

    /**
     * Replaces the list with the filter's values and never appends the sentinel.
     */
    public void add(AdvancedFilter filter) {
        items.clear();
        items.addAll(filter.getValues());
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

        final FilterValue filter = getItem(position);
        View view;
        // The two row kinds use different layouts, so a fresh view is inflated each time instead
        // of reusing convertView.
        if (!filter.getUuid().equals(OTHER_FILTERS)) {
            view = mInflater.inflate(R.layout.filter_checkbox_row, null);
            final CheckedTextView checkedTextView = (CheckedTextView) view.findViewById(R.id.categories_checkbox);
            checkedTextView.setText(filter.getLabel());
            checkedTextView.setChecked(filter.getSelected());
            checkedTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (checkedTextView.isChecked()) {
                        checkedTextView.setChecked(false);
                        filter.setSelected(false);
                        // Only in ExploreActivity is the new count shown right away; in any other
                        // host the count still changes but nothing on screen is updated here.
                        if (activity instanceof ExploreActivity) {
                            ((ExploreActivity)activity).changeFilterNumberText(app.removeFilterValueNumber());
                        } else {
                            app.removeFilterValueNumber();
                        }
                    } else {
                        // Sets the model flag and the check mark together, as the uncheck branch
                        // does, so both paths leave the model and the view matching.
                        filter.setSelected(true);
                        checkedTextView.setChecked(true);
                        if (activity instanceof ExploreActivity) {
                            ((ExploreActivity) activity).changeFilterNumberText(app.addFilterValueNumber());
                        } else {
                            app.addFilterValueNumber();
                        }
                    }
                }
            });
        } else {
            // Takes the app's filter count minus one, so 5 filters give 4 in the label.
            int otherFilters = ((MySeaApp)activity.getApplication()).getFilters().size() - 1;
            view = mInflater.inflate(R.layout.explore_filter_result_other_filters_row, null);
            TextView tv = (TextView) view.findViewById(R.id.other_filter_text_view);
            tv.setText(activity.getString(R.string.filter_other_filters_number, otherFilters));
        }

        return view;
    }
}
