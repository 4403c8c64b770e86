/*
 * Feeds a list view with park ticket offers for one park and one chosen yacht. The caller fills
 * the list through addAll, which replaces the contents, or through add and remove, which work by
 * index. getView binds each offer to a recycled park_offer_row, picks texts by day count and
 * currency, and loads the offer's picture through the shared Universal Image Loader singleton. A
 * first item without an offer id stands for an empty result and gets the no_results_row layout
 * instead. Tapping a row's buy button starts a ParkTicketProposalRequest built from the stored
 * activity, park id, yacht and progress bar, plus that row's offer id and arrival date.
 */
package com.fenraro.myseaapp.adapters;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenraro.myseaapp.R;
import com.fenraro.myseaapp.persistence.rest.berthbooking.YachtRest;
import com.fenraro.myseaapp.persistence.rest.parks.ParkOfferDetailsRest;
import com.fenraro.myseaapp.request.parks.ParkTicketProposalRequest;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ParkOffersAdapter extends BaseAdapter {

	/**
	 * Backing list read by getCount, getItem and getView; positions passed in by the list view
	 * index straight into it.
	 */
	private List<ParkOfferDetailsRest> items = new ArrayList<ParkOfferDetailsRest>();
	private LayoutInflater mInflater;
	private Activity activity;
	private String locale;

	private ImageLoader imageLoader = ImageLoader.getInstance(); // Get singleton instance
	private DisplayImageOptions options;

	private YachtRest choosenYacht;

	private String parkId;

	private boolean furtherOffers;
	private View progressBar;

	/**
	 * The activity supplies the inflater and string resources and is handed on to each proposal
	 * request; parkId, choosenYacht and progressBar are kept only to build those requests when buy
	 * is tapped.
	 */
	public ParkOffersAdapter(Activity activity, String parkId, YachtRest choosenYacht, String locale, boolean furtherOffers, View progressBar) {
		super();
		this.activity = activity;
		this.locale = locale;
		this.mInflater = activity.getLayoutInflater();
		// DisplayImageOptions.Builder define options for imageLoader - we want
		// to reuse this imageLoader options
		this.options = new DisplayImageOptions.Builder()
				// show this image while loading
				.showImageOnLoading(R.drawable.picture_placeholder_loading)
				// if empty Uri requested.
				.showImageForEmptyUri(R.drawable.picture_placeholder_loading)
				// if loading failed
				.showImageOnFail(R.drawable.picture_placeholder_loading)
				// bitmaps will be cached in memory
				.cacheInMemory(true)
				// bitmaps will be cached on disc
				.cacheOnDisc(true)
				// take the EXIF orientation of the image into account
				.considerExifParams(true)
				// Determines the type of Bitmap that will be returned by the
				// decoder.
				.bitmapConfig(Bitmap.Config.RGB_565)
				// Builds configured DisplayImageOptions object
				.build();
		this.furtherOffers = furtherOffers;

		this.parkId = parkId;
		this.choosenYacht = choosenYacht;
		this.progressBar = progressBar;
	}

	public int getCount() {
		return items.size();
	}

	public ParkOfferDetailsRest getItem(int position) {
		return items.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	/**
	 * Returns the index the item now has, which is the new last position, e.g. 3 after adding to a
	 * list of three.
	 */
	public int add(ParkOfferDetailsRest item) {
		items.add(item);

		return items.size() - 1;
	}

	/**
	 * Removes by position, so every later item shifts down one place.
	 */
	public void remove(int locationToRemove) {
		items.remove(locationToRemove);
	}

	/**
	 * Clears first, so each server response replaces the previous offers instead of being appended
	 * to them.
	 */
	public void addAll(List<ParkOfferDetailsRest> itemsFromServer) {
		items.clear();
		items.addAll(itemsFromServer);
	}

	public View getView(int position, View convertView, ViewGroup parent) {

		final ParkOfferDetailsRest parkOffer = getItem(position);
		View view;

		// An empty result is marked by a placeholder offer at position 0 whose offer id is null;
		// it gets its own layout and the recycled view is not used for it.
		if(position == 0 && parkOffer.getOfferId() == null ){
			view = mInflater.inflate(R.layout.no_results_row, parent, false);
		} else {
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.park_offer_row, parent, false);
			}

			TextView name = (TextView) convertView.findViewById(R.id.park_offer_row_name);
			name.setText(parkOffer.getParkName());

			TextView description = (TextView) convertView.findViewById(R.id.park_offer_row_description);
			// More than one day uses the multiple-days string, which also takes the day count;
			// otherwise only the minimum and maximum lengths are shown, and toPlainString keeps
			// those BigDecimal lengths out of exponent notation.
			if (parkOffer.getNumberOfDays() > 1) {
				description.setText(activity.getString(R.string.park_offer_row_description_text_multiple_days, parkOffer.getMinLength().toPlainString(), parkOffer.getMaxLength().toPlainString(), parkOffer.getNumberOfDays()));
			} else {
				description.setText(activity.getString(R.string.park_offer_row_description_text_one_day, parkOffer.getMinLength().toPlainString(), parkOffer.getMaxLength().toPlainString()));
			}

			TextView arrivalDate = (TextView) convertView.findViewById(R.id.park_offer_row_arrival_date);
			arrivalDate.setText(activity.getString(R.string.park_offer_row_arrival_text, parkOffer.getDateFrom()));

			TextView price = (TextView) convertView.findViewById(R.id.park_offer_row_price);
			// A price in EUR shows one amount; any other currency shows its own amount followed by
			// the EUR equivalent from getPriceEUR, each rounded by formatPrice.
			if (parkOffer.getCurrency().equals("EUR")) {
				price.setText(activity.getString(R.string.park_offer_row_price_text_eur, parkOffer.getCurrency(), formatPrice(parkOffer.getPrice())));
			} else {
				price.setText(activity.getString(R.string.park_offer_row_price_text_other_currency, parkOffer.getCurrency(), formatPrice(parkOffer.getPrice()), formatPrice(parkOffer.getPriceEUR())));
			}

			if (parkOffer.getTicketInfo() != null) {
				convertView.findViewById(R.id.park_offer_row_ticket_info_layout).setVisibility(View.VISIBLE);
				TextView ticketInfo = (TextView) convertView.findViewById(R.id.park_offer_row_ticket_info);
				ticketInfo.setText(parkOffer.getTicketInfo());
			} else {
				// Set to GONE explicitly because a recycled row may still have this layout visible
				// from an earlier offer that had ticket info.
				convertView.findViewById(R.id.park_offer_row_ticket_info_layout).setVisibility(View.GONE);
			}

			ImageView picture = (ImageView) convertView.findViewById(R.id.park_offer_row_picture);
			loadPoiPicture(picture, parkOffer.getPicture());

			Button buyNow = (Button) convertView.findViewById(R.id.park_offer_row_buy_button);
			// The listener is replaced on every bind so that a recycled button acts on the offer
			// now shown in its row, captured through the final parkOffer.
			buyNow.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					ParkTicketProposalRequest req = new ParkTicketProposalRequest(activity, parkId, parkOffer.getOfferId(), parkOffer.getDateFrom(), choosenYacht, progressBar);
					req.execute();
				}
			});

			view = convertView;
		}

		return view;
	}

	/**
	 * A null or blank URL starts no load, and the view is left as it is. Otherwise the [size]
	 * token in the URL is replaced so that a 300x300 image is requested, e.g. .../p_[size].jpg
	 * becomes .../p_300x300.jpg, and the image is displayed with the shared options and loading
	 * placeholder.
	 */
	private void loadPoiPicture(ImageView picture, String pictureUrl) {
		if(pictureUrl != null && !pictureUrl.trim().isEmpty()) {
			String size300x300 = pictureUrl.replace("[size]", "300x300");

			imageLoader.displayImage(size300x300, picture, options, new SimpleImageLoadingListener() {
				@Override
				public void onLoadingStarted(String imageUri, View view) {
				}

				@Override
				public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
				}

				@Override
				public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
				}
			}, new ImageLoadingProgressListener() {
				@Override
				public void onProgressUpdate(String imageUri, View view, int current, int total) {
				}
			});
		}
	}

	/**
	 * Rounds to two decimals, half up, and prints without an exponent, e.g. 12.345 gives 12.35 and
	 * 7 gives 7.00.
	 */
	private String formatPrice(BigDecimal price) {
		return price.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
	}

}
