/*
 * Lists the user's favorite points of interest, each row showing the POI's icon, title, category
 * title and comment count. Favorites are only appended, one at a time or in bulk, and a null bulk
 * list is ignored.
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
import com.fenraro.myseaapp.persistence.rest.PoiRest;
import com.fenraro.myseaapp.persistence.rest.lastActivities.Favorite;

import java.util.ArrayList;
import java.util.List;

public class FavoritesInListAdapter extends BaseAdapter {

    private Activity activity;
    private LayoutInflater mInflater;
    private List<Favorite> items = new ArrayList<>();

    public FavoritesInListAdapter(Activity activity) {
        this.activity = activity;
        mInflater = activity.getLayoutInflater();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Favorite getItem(int position) {
        return items.get(position);
    }

    /**
     * Returns the index of the added favorite, which is the size before adding; the first add
     * returns 0.
     */
    public int add(Favorite f) {
        items.add(f);

        return items.size()-1;
    }

    public void addAll(List<Favorite> l) {
        if (l != null)
            items.addAll(l);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            // Recycled rows are reused, and all four views are set on every call so no stale data
            // from an earlier item remains.
            convertView = mInflater.inflate(R.layout.favorites_in_list_adapter_row, null);
        }
        Favorite fav = getItem(position);
        PoiRest poi = fav.getPoi();

        ImageView poiImageView = convertView.findViewById(R.id.favorites_in_list_row_icon);
        // getInfoWindowImage is used directly as a drawable resource id.
        poiImageView.setImageResource(poi.getInfoWindowImage());

        TextView title = convertView.findViewById(R.id.favorites_in_list_row_title);
        title.setText(poi.getTitle().getTitle());

        TextView categories = convertView.findViewById(R.id.favorites_in_list_row_type);
        categories.setText(poi.getTitle().getCategoryTitle());

        TextView comments = convertView.findViewById(R.id.favorites_in_list_row_number_of_comments);
        // Shows the count followed by the localized comment word, so 4 comments gives "4 " plus
        // that word; getNumberOfComments must not return null.
        comments.setText(poi.getNumberOfComments().toString() + " " + activity.getString(R.string.search_result_comment_text_part));


        return convertView;
    }
}
