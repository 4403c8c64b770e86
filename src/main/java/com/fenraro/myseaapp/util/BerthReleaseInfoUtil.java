/*
 * Fills a screen's berth-info panel with where a berth must be freed, an optional departure note
 * and a map image, and makes the map open ClientBerthMapActivity. The short overload takes the
 * berth, alternatives and departure time from an offer and finds the panel in the activity, while
 * the long overload does the work. The map loads asynchronously through Universal Image Loader,
 * with a placeholder image and a progress bar that tracks the download percentage. When more than
 * one alternative berth exists, both the map and a choose-location row open the map screen with
 * the full list.
 */
package com.fenraro.myseaapp.util;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fenraro.myseaapp.R;
import com.fenraro.myseaapp.activities.ClientBerthMapActivity;
import com.fenraro.myseaapp.persistence.rest.berthbooking.BerthInfoRest;
import com.fenraro.myseaapp.persistence.rest.berthbooking.OfferRest;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.io.Serializable;
import java.util.List;

public class BerthReleaseInfoUtil {

    /**
     * Uses the shared ImageLoader singleton, which must be initialised with a configuration before
     * displayImage is called.
     */
    private ImageLoader imageLoader = ImageLoader.getInstance();
    /**
     * One placeholder is used while loading, for an empty Uri and on failure; images are cached in
     * memory and on disk and decoded as RGB_565, at two bytes per pixel.
     */
    private DisplayImageOptions options = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.user_profile_cover_photo).showImageForEmptyUri(R.drawable.user_profile_cover_photo)
            .showImageOnFail(R.drawable.user_profile_cover_photo).cacheInMemory(true).cacheOnDisk(true).considerExifParams(true)
            .bitmapConfig(Bitmap.Config.RGB_565).build();

    /**
     * Groups the map view and its progress bar so the loading listener callbacks can reach both.
     */
    private class ViewHolder {
        ProgressBar progressBar;
        ImageView imageView;
    }

    public void showBerthInfoLayout(final Activity activity, final OfferRest offerRest, String berthMustBeFreeDate) {
        showBerthInfoLayout(activity, offerRest.getBerthInfo(),
                offerRest.getAllAvailableBerthsForRelease(),
                offerRest.getDepartureTime(),
                berthMustBeFreeDate,
                activity.findViewById(R.id.berth_info_layout));
    }

    public void showBerthInfoLayout(final Activity activity,
                                    final BerthInfoRest berthInfoRest,
                                    final List<BerthInfoRest> allAvailableBerthsRest,
                                    final String departureTimeDate,
                                    String berthMustBeFreeDate,
                                    View berthInfoLayout) {
        // With no berth the panel is hidden, and no listeners or image load are set up.
        if (berthInfoRest == null) {
            berthInfoLayout.setVisibility(View.GONE);
            return;
        }
        berthInfoLayout.setVisibility(View.VISIBLE);

        TextView defaultBerthText = (TextView) berthInfoLayout.findViewById(R.id.berth_info_layout_berth_location_text);
        // The template receives three arguments in this order: the free-by date, the pier number
        // and the pier code.
        defaultBerthText.setText(activity.getString(R.string.release_berth_row_location_template_text, berthMustBeFreeDate, berthInfoRest.getPierNumber(), berthInfoRest.getPierCode()));

        TextView infoText = (TextView) berthInfoLayout.findViewById(R.id.berth_info_layout_info_text);
        if (departureTimeDate != null) {
            infoText.setVisibility(View.VISIBLE);
            infoText.setText(activity.getString(R.string.berth_info_layout_berth_must_be_released, departureTimeDate));
        } else {
            infoText.setVisibility(View.GONE);
        }

        ImageView releaseBerthMapView = (ImageView) berthInfoLayout.findViewById(R.id.berth_info_layout_map_view);
        releaseBerthMapView.setVisibility(View.VISIBLE);
        releaseBerthMapView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity.getApplicationContext(), ClientBerthMapActivity.class);
                intent.putExtra("clientBerthSelectedBerth", berthInfoRest);
                // The list is attached only when it holds two or more berths, so with a single
                // berth the map opens with just the selected one.
                if (allAvailableBerthsRest != null && allAvailableBerthsRest.size() > 1) {
                    intent.putExtra("clientBerthAllBerths", (Serializable) allAvailableBerthsRest);
                }
                // Both click paths use request code 436, so the activity cannot tell them apart by
                // code.
                activity.startActivityForResult(intent, 436);
            }
        });


        View chooseBerthForRelease = berthInfoLayout.findViewById(R.id.berth_info_layout_choose_location_layout);
        // The choose-location row is shown only for two or more berths; with none, one or a null
        // list it stays hidden.
        if (allAvailableBerthsRest != null && allAvailableBerthsRest.size() > 1) {
            chooseBerthForRelease.setVisibility(View.VISIBLE);
            chooseBerthForRelease.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(activity.getApplicationContext(), ClientBerthMapActivity.class);
                    intent.putExtra("clientBerthSelectedBerth", berthInfoRest);
                    intent.putExtra("clientBerthAllBerths", (Serializable) allAvailableBerthsRest);
                    activity.startActivityForResult(intent, 436);
                }
            });
        } else {
            chooseBerthForRelease.setVisibility(View.GONE);
        }

        final ViewHolder holder = new ViewHolder();
        holder.imageView = releaseBerthMapView;
        holder.progressBar = berthInfoLayout.findViewById(R.id.berth_info_layout_map_progress);

        imageLoader.displayImage(berthInfoRest.getMapUrl(), holder.imageView, options,
                new SimpleImageLoadingListener() {
                    @Override
                    public void onLoadingStarted(String imageUri, View view) {
                        // Progress is reset to 0 so the bar does not show the value left from an
                        // earlier load.
                        holder.progressBar.setProgress(0);
                        holder.progressBar.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                        holder.progressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        holder.progressBar.setVisibility(View.GONE);
                    }
                }, new ImageLoadingProgressListener() {
                    @Override
                    public void onProgressUpdate(String imageUri, View view, int current, int total) {
                        // Float arithmetic avoids integer truncation: 300 of 1200 gives 25, and 1
                        // of 3 gives 33 after rounding.
                        holder.progressBar.setProgress(Math.round(100.0f * current / total));
                    }
                });
    }
}
