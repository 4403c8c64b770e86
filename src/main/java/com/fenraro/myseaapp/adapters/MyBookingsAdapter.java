/*
 * Lists the user's bookings, with separate row layouts for berth bookings and park bookings, and
 * loads POI or park pictures through the shared Universal Image Loader. The futureBookings flag is
 * fixed at construction. It picks the berth layout and decides whether the booking fills in
 * additional data or that section is hidden. addAll rebuilds the list through add, which drops
 * berth bookings without a POI, and reports each booking to the hosting MyBookingsActivity. A
 * booking at position 0 with no reference id is drawn as a no-results row.
 */
package com.fenraro.myseaapp.adapters;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.fenraro.myseaapp.R;
import com.fenraro.myseaapp.activities.MyBookingsActivity;
import com.fenraro.myseaapp.commons.BookingType;
import com.fenraro.myseaapp.persistence.rest.PoiRest;
import com.fenraro.myseaapp.persistence.rest.berthbooking.AuctionType;
import com.fenraro.myseaapp.persistence.rest.berthbooking.BookingRest;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.ArrayList;
import java.util.List;

public class MyBookingsAdapter extends BaseAdapter
{
    private List<BookingRest> items;

    private Activity            activity;
    private String              locale;
    private LayoutInflater      mInflater;

    private ImageLoader         imageLoader;
    private DisplayImageOptions options;

    private boolean             futureBookings;

    public MyBookingsAdapter(Activity activity, String locale, boolean futureBookings) {
        items                           = new ArrayList<>();
        this.activity                   = activity;
        this.locale                     = locale;
        mInflater                       = activity.getLayoutInflater();
        imageLoader                     = ImageLoader.getInstance();
        // The same loading placeholder is shown while loading, for an empty link and on failure.
        options                         = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.picture_placeholder_loading)
                .showImageForEmptyUri(R.drawable.picture_placeholder_loading)
                .showImageOnFail(R.drawable.picture_placeholder_loading)
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();

        this.futureBookings             = futureBookings;
    }

    public int getCount() {
        return items.size();
    }

    public BookingRest getItem(int position) {
        return items.get(position);
    }

    /**
     * Keeps every non-berth booking, but a berth booking only when it has a POI. The return value
     * is the index of the last item. After a skipped booking it points at the item added before,
     * and on an empty list it is -1.
     */
    public int add(BookingRest value) {
        // Berth bookings without a POI are skipped
        if (!value.getBookingType().equals(BookingType.BERTH_BOOKING.name()) || value.getPoi() != null) {
            items.add(value);
        }
        return items.size() - 1;
    }

    public void remove(int index) {
        items.remove(index);
    }

    /**
     * The activity must be a MyBookingsActivity. Every booking is passed to it, including berth
     * bookings that add dropped.
     */
    public void addAll(List<BookingRest> values) {
        items.clear();
        for (BookingRest b : values) {
            add(b);
            ((MyBookingsActivity) activity).addBooking(b);
        }
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        PoiRest poi;
        BookingRest b =  getItem(position);
        // The no-results row is inflated fresh each time.
        if (position == 0 && b.getReferenceId() == null) {
            return mInflater.inflate(R.layout.no_results_row, parent, false);
        }

        if (b.getBookingType().equals(BookingType.BERTH_BOOKING.name())) {
            // A recycled view is reused only if it has the berth picture view, which sets a berth
            // row apart from a park row or a no-results row. Because futureBookings is fixed, a
            // reused berth row already has the right layout.
            if (convertView == null || convertView.findViewById(R.id.last_bookings_row_poi_picture) == null) {
                if (futureBookings) {
                    convertView = mInflater.inflate(R.layout.my_bookings_future_row, parent, false);
                } else {
                    convertView = mInflater.inflate(R.layout.my_bookings_past_row, parent, false);
                }
            }
            poi = b.getPoi();
            if (poi.getPicture() != null) {
                // For availability-on-request or price-on-request bookings with a waiting timer
                // expiry set, the picture goes into the on-request image view. Every other berth
                // case uses the regular picture view.
                if (b.getAuctionType().equals(AuctionType.AVAILABILITY_ON_REQUEST) || b.getAuctionType().equals(AuctionType.PRICE_ON_REQUEST)) {
                    if (b.getWaitingTimerExpires() != null) {
                        loadPoiPicture((ImageView) convertView.findViewById(R.id.booking_confirmation_availability_on_request_row_poi_picture), poi.getPicture());
                    } else {
                        loadPoiPicture((ImageView) convertView.findViewById(R.id.last_bookings_row_poi_picture), poi.getPicture());
                    }
                } else {
                    loadPoiPicture((ImageView) convertView.findViewById(R.id.last_bookings_row_poi_picture), poi.getPicture());
                }
            } else {
                // Both image views are cleared because either may still hold a picture from the
                // booking this recycled row showed before. clearPoiPicture skips any view the
                // layout lacks.
                clearPoiPicture((ImageView) convertView.findViewById(R.id.last_bookings_row_poi_picture));
                clearPoiPicture((ImageView) convertView.findViewById(R.id.booking_confirmation_availability_on_request_row_poi_picture));
            }

            if (futureBookings) {
                b.fillBerthBookingListViewWithAdditionalData(activity, convertView, locale);
            } else {
                b.fillBerthBookingView(activity, convertView, locale);
                // Past rows hide the additional booking data section.
                convertView.findViewById(R.id.last_bookings_additional_booking_data).setVisibility(View.GONE);
            }
        } else {
            // Park rows always use the future park layout, whatever futureBookings holds.
            if (convertView == null || convertView.findViewById(R.id.park_bookings_row_poi_picture) == null) {
                convertView = mInflater.inflate(R.layout.my_park_bookings_future_row, parent, false);
            }
            if (b.getParkPicture() != null) {
                loadPoiPicture((ImageView) convertView.findViewById(R.id.park_bookings_row_poi_picture), b.getParkPicture());
            } else {
                clearPoiPicture((ImageView) convertView.findViewById(R.id.park_bookings_row_poi_picture));
            }
            b.fillParkBookingsView(activity, convertView, locale, true);
        }
        return convertView;
    }
    /**
     * Cancels any pending load into the view and shows the empty-URI placeholder from options.
     */
    private void clearPoiPicture(ImageView piv) {
        if (piv != null) {
            imageLoader.displayImage(null, piv, options);
        }
    }
    /**
     * Swaps the "[size]" token for "800x600", so "a/[size]/b.jpg" becomes "a/800x600/b.jpg". A
     * null or blank link leaves the view as it is, unlike clearPoiPicture. The listeners do
     * nothing.
     */
    private void loadPoiPicture(ImageView piv, String link) {
        if(link != null && !link.trim().isEmpty()) {
            link = link.replace("[size]", "800x600");
            imageLoader.displayImage(link, piv, options, new SimpleImageLoadingListener() {
                @Override public void onLoadingStarted(String imageUri, View view) {}
                @Override public void onLoadingFailed(String imageUri, View view, FailReason failReason) {}
                @Override public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {}
            }, new ImageLoadingProgressListener() {
                @Override public void onProgressUpdate(String imageUri, View view, int current, int total) {}
            });
        }
    }
}
