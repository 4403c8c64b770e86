/*
 * Renders the lines of a berth booking price calculation, one row per item with its quantity,
 * localized name and price. Names are resolved in the locale of the signed-in user from the
 * security context. Prices are shown with the single currency passed at construction. Rows may be
 * reused, so every view property, including the price typeface, is set again on each call.
 */
package com.fenraro.myseaapp.adapters;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenraro.myseaapp.R;
import com.fenraro.myseaapp.persistence.rest.SecurityContext;
import com.fenraro.myseaapp.persistence.rest.berthbooking.CalculationItemRest;

import java.util.ArrayList;
import java.util.List;

public class CalculationItemsAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    private List<CalculationItemRest> items = new ArrayList<>();
    private Activity activity;
    private SecurityContext sc;
    private String currency;

    public CalculationItemsAdapter(Activity activity, SecurityContext sc, String currency) {
        mInflater = activity.getLayoutInflater();
        this.activity = activity;
        this.sc = sc;
        this.currency = currency;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public CalculationItemRest getItem(int position) {
        return items.get(position);
    }

    /**
     * Replaces rather than appends; the argument must be non-null because ArrayList.addAll throws
     * on null.
     */
    public void addAll(List<CalculationItemRest> l) {
        items.clear();
        items.addAll(l);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.calculation_item_row, null);
        }

        CalculationItemRest c = getItem(position);
        TextView tv = convertView.findViewById(R.id.calculation_item_row_number_of_items_and_name);
        // A quantity above one picks the format that includes the count; a quantity of exactly
        // one, zero or less uses the single-item string, which has no number.
        if (c.getNumberOfItems().intValue() > 1) {
            tv.setText(activity.getString(R.string.book_berth_calculation_item_row_name_with_number_of_items, c.getNumberOfItems(), c.getName().getText(sc.getUser().getLocale())));
        } else {
            tv.setText(activity.getString(R.string.book_berth_calculation_item_row_name_with_one_item, c.getName().getText(sc.getUser().getLocale())));
        }

        TextView tvPrice = convertView.findViewById(R.id.calculation_item_row_price);
        // Boolean.TRUE.equals treats a null flag as not bold, and the else branch resets the
        // typeface so a recycled bold row does not stay bold.
        if (Boolean.TRUE.equals(c.getBoldPrice())) {
            tvPrice.setTypeface(null, Typeface.BOLD);
        } else {
            tvPrice.setTypeface(null, Typeface.NORMAL);
        }
        // setScale(2) without a rounding mode pads to two decimals, so 12.5 shows as 12.50, but it
        // throws ArithmeticException for a price with more than two decimal places.
        tvPrice.setText(activity.getString(R.string.details_berthbooking_price, currency, c.getPrice().setScale(2).toString()));

        return convertView;
    }
}
