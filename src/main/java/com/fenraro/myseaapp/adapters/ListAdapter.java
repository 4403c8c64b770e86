/*
 * Backs a list of favorite lists, each row showing the owner's picture, item count, list name,
 * last update date and follower count. Callers fill it with add or one of the addAll overloads, or
 * put in a single placeholder with addNoResultsNotification. getView recognizes that placeholder
 * by its null user at position 0 and shows a no-results row for it. Pictures load through the
 * shared Universal Image Loader instance with the options built in the constructor. Recycled rows
 * keep their image view in a ViewHolder tag.
 */
package com.fenraro.myseaapp.adapters;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenraro.myseaapp.MySeaApp;
import com.fenraro.myseaapp.R;
import com.fenraro.myseaapp.persistence.rest.FavoriteList;
import com.fenraro.myseaapp.persistence.rest.User;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ListAdapter extends BaseAdapter
{
    private List<FavoriteList> items;

    private Activity            activity;
    private LayoutInflater      mInflater;

    private ImageLoader imageLoader;
    private DisplayImageOptions options;

    /**
     * Formats the last update date as day.month.year with a trailing dot, following English locale
     * rules.
     */
    private SimpleDateFormat    sdf = new SimpleDateFormat("dd.MM.yyyy.", Locale.ENGLISH);

    public ListAdapter(Activity activity) {
        items                           = new ArrayList<>();
        this.activity                   = activity;
        mInflater                       = activity.getLayoutInflater();
        imageLoader                     = ImageLoader.getInstance();
        // Uses a placeholder while loading, another for an empty link and another on failure,
        // caches in memory and on disk, and decodes to RGB_565, which takes two bytes per pixel
        // instead of four.
        options                         = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.ic_launcher)
                .showImageForEmptyUri(R.drawable.ic_empty)
                .showImageOnFail(R.drawable.ic_error)
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }

    public int getCount() {
        return items.size();
    }

    public FavoriteList getItem(int position) {
        return items.get(position);
    }

    /**
     * Returns the index of the appended item, which is always the last position.
     */
    public int add(FavoriteList value) {
        items.add(value);
        return items.size() - 1;
    }

    /**
     * Replaces all items with one empty FavoriteList. Its null user is what getView checks to show
     * the no-results row.
     */
    public void addNoResultsNotification() {
        items.clear();
        items.add(new FavoriteList());
    }

    /**
     * Clears the list and attaches the given user to each list before adding it. getView can then
     * read the owner's picture, and none of these rows counts as the placeholder.
     */
    public void addAll(List<FavoriteList> fList, User u) {
        items.clear();
        for (FavoriteList fl : fList) {
            fl.setUser(u);
            items.add(fl);
        }
    }

    /**
     * Takes the lists as they are, so each one must already carry a user, because getView calls
     * getUser() on every row that is not the placeholder.
     */
    public void addAll(List<FavoriteList> fList) {
        items.clear();
        items.addAll(fList);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        MySeaApp app = (MySeaApp) activity.getApplication();
        // Only position 0 is checked. The no-results row is inflated fresh and never tagged.
        if (position == 0 && getItem(position).getUser() == null) {
            return mInflater.inflate(R.layout.no_results_row, parent, false);
        }
        // A recycled view is reused only when its tag is a ViewHolder, so a no-results row is
        // never bound as a list row.
        if(convertView == null || !(convertView.getTag() instanceof ViewHolder)) {
            convertView = mInflater.inflate(R.layout.favorite_lists_row, parent, false);
            holder      = new ViewHolder();

            holder.imageView    = (ImageView) convertView.findViewById(R.id.favorite_lists_row_icon);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        FavoriteList f =  getItem(position);
        // The picture link may contain a "[size]" token, which loadUserIcon fills in.
        loadUserIcon(holder, f.getUser().getUserPicture());
        ((TextView) convertView.findViewById(R.id.favorite_lists_row_number_of_items_text)).setText(f.getListSize() + " " + activity.getString(R.string.lists_number_of_items_text));
        ((TextView) convertView.findViewById(R.id.favorite_lists_row_list_name_text)).setText(f.getListName(app.getSecurityContext()));
        // Without a last update date, the last update text view is not written.
        if (f.getLastUpdate() != null) {
            ((TextView) convertView.findViewById(R.id.favorite_lists_row_last_update_text)).setText(activity.getString(R.string.lists_last_update_text) + " " + sdf.format(f.getLastUpdate()));
        }
        ((TextView) convertView.findViewById(R.id.favorite_lists_row_number_of_following_users_text)).setText(f.getNumberOfFollowers() + " " + activity.getString(R.string.lists_number_of_followers_text));
        return convertView;
    }
    /**
     * A null, empty or blank link shows the empty-URI placeholder from options. The "[size]"
     * token is swapped for the pixel size, e.g. "a/[size]/b.jpg" becomes "a/100x100/b.jpg".
     */
    private void loadUserIcon(final ViewHolder holder, String link) {
        if(link != null && !link.trim().isEmpty()) {
            link = link.replace("[size]", "100x100");
            imageLoader.displayImage(link, holder.imageView, options, new SimpleImageLoadingListener() {
                @Override public void onLoadingStarted(String imageUri, View view) {}
                @Override public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    holder.imageView.setImageResource(R.drawable.ic_launcher);
                }
                @Override public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {}
            }, new ImageLoadingProgressListener() {
                @Override public void onProgressUpdate(String imageUri, View view, int current, int total) {}
            });
        } else {
            imageLoader.displayImage(null, holder.imageView, options);
        }
    }

    /**
     * Holds the row's image view so a recycled row needs no lookup for it. Being the view's tag
     * also marks the view as a regular list row for the check in getView.
     */
    private class ViewHolder
    {
        ImageView imageView;
    }
}
