/*
 * Shows the favorite lists as checkable rows, and a tap adds the POI held in the app's POI details
 * to a list or removes it from one. A row starts checked when its list has a favorite UUID. A tap
 * on a checked row starts a RemoveFavoriteFromFavoriteList request, and a tap on an unchecked row
 * starts an AddFavoriteToFavoriteList request. Both requests get the activity's progress bar view.
 * The checkmark flips as soon as the request is started, without waiting for its result.
 */
package com.fenraro.myseaapp.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import com.fenraro.myseaapp.MySeaApp;
import com.fenraro.myseaapp.R;
import com.fenraro.myseaapp.persistence.rest.FavoriteList;
import com.fenraro.myseaapp.request.favoritelist.AddFavoriteToFavoriteList;
import com.fenraro.myseaapp.request.favoritelist.RemoveFavoriteFromFavoriteList;

import java.util.ArrayList;
import java.util.List;

public class ManageFavoritesAdapter extends BaseAdapter
{
    private List<FavoriteList>  items           = new ArrayList<>();

    private LayoutInflater      mInflater;
    private Activity            activity;
    /**
     * Supplies the security context and the current POI details, both read when a row is tapped.
     */
    private MySeaApp            app;

    public ManageFavoritesAdapter(Activity activity) {
        this.mInflater  = activity.getLayoutInflater();
        this.activity   = activity;
        this.app        = (MySeaApp) activity.getApplication();
    }

    public int getCount() {
        return items.size();
    }

    public FavoriteList getItem(int position) {
        return items.get(position);
    }

    public void add(FavoriteList fList) {
        items.add(fList);
    }

    public void addAll(List<FavoriteList> fList) {
        items.clear();
        items.addAll(fList);
    }

    /**
     * Replaces all items with a single empty FavoriteList.
     */
    public void addNoResultsNotification() {
        items.clear();
        items.add(new FavoriteList());
    }

    public void removeAll() {
        items.clear();
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        if(convertView == null) {
            convertView = mInflater.inflate(R.layout.filter_checkbox_row, parent, false);
        }
        final FavoriteList fList = getItem(position);
        CheckedTextView ctv         = (CheckedTextView) convertView.findViewById(R.id.categories_checkbox);
        ctv.setText(fList.getListName(app.getSecurityContext()));
        // The checked state comes only from the list's favorite UUID and is set again on every
        // bind of a recycled row.
        ctv.setChecked(fList.getUuidFavorite() != null);
        // A new listener is set on each bind, so a recycled row acts on the list now at its
        // position. The checked state is read when the tap happens, not when the row was bound.
        ctv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ctv.isChecked()) {
                    new RemoveFavoriteFromFavoriteList(
                            activity,
                            app.getSecurityContext(),
                            app.getPoiDetails().getUuid(),
                            fList.getUuidList(),
                            activity.findViewById(R.id.progress_bar)
                    ).execute();
                    ctv.setChecked(false);
                } else {
                    // Adding also passes the POI's bucket and the whole FavoriteList, while
                    // removing passes only the list's UUID.
                    new AddFavoriteToFavoriteList(
                            activity,
                            app.getSecurityContext(),
                            app.getPoiDetails().getUuid(),
                            app.getPoiDetails().getBucket(),
                            fList,
                            activity.findViewById(R.id.progress_bar)
                    ).execute();
                    ctv.setChecked(true);
                }
            }
        });
        return convertView;
    }
}
