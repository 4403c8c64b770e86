/*
 * Parses one point of interest from a REST JSON object into a serializable model and fills a
 * search-result row view from it. readJSON or createObjectFromPoiDetails fills the fields, and
 * both end in fillResources, which turns the type into icon and info-window drawable ids.
 * fillSearchResultView then reads only the getters. A row of type "NoPOIAdds" shows an
 * advertisement banner that opens its link. Any other row shows an icon or picture, title, rating,
 * category and place, berth-booking prices, and a quick-details button. All image loads share the
 * static ImageLoader and options, and a ViewHolder on the row tag lets the load callbacks drive
 * that row's progress bar.
 */
package com.fenraro.myseaapp.persistence.rest;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fenraro.myseaapp.MySeaApp;
import com.fenraro.myseaapp.R;
import com.fenraro.myseaapp.activities.ExploreActivity;
import com.fenraro.myseaapp.persistence.rest.berthbooking.OfferRest;
import com.fenraro.myseaapp.persistence.rest.berthbooking.YachtRest;
import com.fenraro.myseaapp.request.DetailsRequest;
import com.fenraro.myseaapp.util.ImageResources;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;

import org.json.JSONObject;

public class PoiRest implements Serializable {
	private static final long serialVersionUID = 1L;
	private String uuid;
	private GeoPoint position;
	private String type;
	private String picture;
	private PoiTitle title;
	private LocationResult location;
	private BigDecimal numberOfComments;
	/**
	 * These are wrappers. berthBooking stays null unless the JSON has a non-null value, and all of
	 * them stay null after createObjectFromPoiDetails, so callers check for null before unboxing.
	 */
	private Boolean descriptionPoint, needPosition, sponsored, voucherActive, berthBooking;
	private Advertisement advertisement;
	private QuestionaryRating questionaryRating;
	/**
	 * Drawable resource id derived from type by fillResources, never read from JSON.
	 */
	private Integer infoWindowImage;
	private Integer iconResource;
	private OfferRest offer;
	/**
	 * Set only when the JSON carries a "distance" key.
	 */
	private BigDecimal distance;
	
	/**
	 * Static, so it is shared by every row and, being static, is not part of the serialized state.
	 */
	private static ImageLoader imageLoader = ImageLoader.getInstance();
	/**
	 * Loading, empty-URI and failed images all use the same placeholder. Images are cached in
	 * memory and on disc, and RGB_565 stores 2 bytes per pixel instead of 4.
	 */
	private static DisplayImageOptions options = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.picture_placeholder_loading) // resource or drawable
            .showImageForEmptyUri(R.drawable.picture_placeholder_loading) // resource or drawable
            .showImageOnFail(R.drawable.picture_placeholder_loading) // resource or drawable
            .cacheInMemory(true)
            .cacheOnDisc(true)
            .considerExifParams(true)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .build();
	

	/**
	 * Fills this instance and returns it, or returns null if a required key is missing or
	 * malformed, since getString/getBoolean throw and the catch below returns null. The required
	 * keys are uuid, type, numberOfComments, isDescriptionPoint, sponsored, voucherActive and
	 * needPosition, plus location for every type except "NoPOIAdds". Fields assigned before a
	 * failure stay set on this object.
	 */
	public PoiRest readJSON(Context context, JSONObject obj) {
		try {
			uuid = obj.getString("uuid");
			type = obj.getString("type");
			if (obj.has("position") && !obj.isNull("position")) {
				position = new GeoPoint().readResult(obj.getJSONObject("position"));				
			}
			// isNull is also true for an absent key, so a missing picture leaves the field null.
			if (!obj.isNull("picture")) {
				picture = obj.getString("picture");
			}
			if (!obj.isNull("title")) {
				title = new PoiTitle().readTitle(obj.getJSONObject("title"));
			}
			// Read as a string and parsed by BigDecimal, so both 12 and "12" give 12. A
			// non-numeric value throws and the method returns null.
			numberOfComments = new BigDecimal(obj.getString("numberOfComments"));
			
			// Advertisement entries carry no location. For every other type an unreadable location
			// aborts the whole parse with null.
			if (!type.equals("NoPOIAdds")) {
				location = new LocationResult().readLocationFromPoiRest(obj.getJSONObject("location"));
				if (location == null) return null;
			}
			
			if (obj.has("distance")) distance = new BigDecimal(obj.getString("distance"));

			descriptionPoint = obj.getBoolean("isDescriptionPoint");
			sponsored = obj.getBoolean("sponsored");
			voucherActive = obj.getBoolean("voucherActive");
			if (obj.has("advertisement")) {
				advertisement = new Advertisement().readJSONObject(obj.getJSONObject("advertisement"));
			}
			if (obj.has("questionaryRating")) {
				questionaryRating = new QuestionaryRating().readData(obj.getJSONObject("questionaryRating"));
			}
			if (obj.has("offer")) {
				offer = new OfferRest().readResult(obj.getJSONObject("offer"));
			}
			needPosition = obj.getBoolean("needPosition");
			// Optional. It stays null when the key is absent or null, which fillSearchResultView
			// treats as no booking.
			if (obj.has("berthBooking") && !obj.isNull("berthBooking")) {
				berthBooking = obj.getBoolean("berthBooking");
			}
			
			// Runs last because the resource lookup depends on type being set.
			fillResources(context);

			return this;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	private void fillResources(Context context) {
		iconResource = ImageResources.getResourceForIcon(context, getType());
		infoWindowImage = ImageResources.getResourceForInfoWindow(
				context, getType());
	}

	/**
	 * Builds the model from a details response, with the bucket becoming the type. Only uuid,
	 * type, position, title, comment count and location are set. Picture, offer, voucher,
	 * sponsored and booking flags stay null, so a row built this way shows the type icon and skips
	 * the voucher and booking blocks.
	 */
	public PoiRest createObjectFromPoiDetails(Context context, PoiDetailsRest detais) {
		uuid = detais.getUuid();
		type = detais.getBucket();
		position = detais.getPosition();
		title = detais.getTitle();
		// Comment count is taken as a long and rewrapped, so it compares like the readJSON value.
		numberOfComments = new BigDecimal(detais.getNumberOfComments().longValue());
		location = detais.getLocation();
		detais.getLocation();
		fillResources(context);
		return this;
	}
	
	/**
	 * Overload with no yacht, dates or list position. A quick-details button, if the row has one,
	 * is therefore hidden.
	 */
	public static void fillSearchResultView(final Activity activity, final View rowView, final PoiRest resultItem, final MySeaApp app) {
		fillSearchResultView(activity, rowView, resultItem, app, null, null, null, null);
	}
	
	/**
	 * Binds resultItem into rowView, which must contain the view ids looked up in the branch for
	 * its type. yacht, dateFrom, dateTo and positionInList are used only by the quick-details
	 * click.
	 */
	public static void fillSearchResultView(final Activity activity, final View rowView, final PoiRest resultItem, final MySeaApp app, final YachtRest yacht, final Date dateFrom, final Date dateTo, final Integer positionInList) {
		Integer resourceIcon = resultItem.getIconResource();
		if (resultItem.getType().equals("NoPOIAdds")) {
			final ViewHolder holder = new ViewHolder();
			holder.imageView = (ImageView)rowView.findViewById(R.id.search_result_no_poi_add_picture);
			holder.progressBar = (ProgressBar)rowView.findViewById(R.id.search_result_no_poi_add_progress);
			// The holder is kept as the row tag, and the load listeners below reach the progress
			// bar through it.
			rowView.setTag(holder);
			
			View openLink = rowView.findViewById(R.id.search_result_no_poi_add_layout);
			openLink.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// A row without an advertisement ignores clicks instead of building an intent
					// from a null link.
					if (resultItem.getAdvertisement() == null) return;
					Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(resultItem.getAdvertisement().getLink()));
					activity.startActivity(browserIntent);
				}
			});
			
			if (resultItem.getAdvertisement() != null) {
				String imageUrl = resultItem.getAdvertisement().getBannerURL();
				imageLoader.displayImage(imageUrl, holder.imageView, options, new SimpleImageLoadingListener() {
				    @Override
				    public void onLoadingStarted(String imageUri, View view) {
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
				        // Converts bytes loaded into a percentage. For example, 512 of 2048 gives
				        // round(25.0) = 25.
				        holder.progressBar.setProgress(Math.round(100.0f * current / total));
				    }
				});
			}
		} else {
			// The sponsored background and the localized voucher badge are applied only while a
			// voucher is active.
			if (resultItem.getVoucherActive() != null && resultItem.getVoucherActive()) {				
				if (resultItem.getSponsored()) {
					rowView.setBackgroundResource(R.drawable.search_result_sponsored_row_pattern);
				}
				// Users with locale "DE" get the German voucher badge; everyone else keeps the
				// layout's default.
				if (app.getSecurityContext().getUser().getLocale().equals("DE")) {
					ImageView voucherIndicator = (ImageView)rowView.findViewById(R.id.search_result_voucher_indicator);
					voucherIndicator.setBackgroundResource(R.drawable.search_result_voucher_notification_de);
				}
			}
		
			ImageView imageView = (ImageView)rowView.findViewById(R.id.search_result_icon);
			// A null or blank picture falls back to the drawable chosen from the type. Otherwise
			// the icon view is hidden and the separate picture view loads the URL.
			if (resultItem.getPicture() == null || resultItem.getPicture().trim().isEmpty()){
				imageView.setImageResource(resourceIcon);
			} else {
				imageView.setVisibility(View.GONE);
				imageView = (ImageView)rowView.findViewById(R.id.search_result_picture);
				imageView.setVisibility(View.VISIBLE);
				
				final ViewHolder holder = new ViewHolder();
				holder.imageView = imageView;
				holder.progressBar = (ProgressBar)rowView.findViewById(R.id.progress);
				rowView.setTag(holder);
				
				// Fills the "[size]" placeholder in the picture URL. For example,
				// ".../[size]/a.jpg" becomes ".../800x600/a.jpg".
				String url = resultItem.getPicture().replace("[size]", "800x600");
				imageLoader.displayImage(url, holder.imageView, options, new SimpleImageLoadingListener() {
				    @Override
				    public void onLoadingStarted(String imageUri, View view) {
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
				        holder.progressBar.setProgress(Math.round(100.0f * current / total));
				    }
				});
			}
			
			TextView textView = (TextView)rowView.findViewById(R.id.search_result_title);
			final PoiTitle poiTitle = resultItem.getTitle();
			// A missing title shows an empty string. PoiTitle.getTitle itself falls back to the
			// category title.
			textView.setText(poiTitle != null ? poiTitle.getTitle() : "");
			// The rating container appears only when there is at least one evaluation. For
			// example, a totalRating of 45 with 12 evaluations shows "4.5" followed by the
			// review-count string for 12.
			if (resultItem.getQuestionaryRating() != null && resultItem.getQuestionaryRating().getTotalNumberOfEvaluations() != 0) {
				rowView.findViewById(R.id.evaluation_rating_container).setVisibility(View.VISIBLE);
				textView = (TextView)rowView.findViewById(R.id.evaluation_rating_text);
				textView.setText(activity.getString(R.string.evaluation_rating_text_short, resultItem.getQuestionaryRating().getTotalRating()));
				textView = (TextView)rowView.findViewById(R.id.evaluation_rating_text);
				textView.setText(resultItem.getQuestionaryRating().getQuestionaryTotalRatingForView() + " " + activity.getString(R.string.number_of_reviews_label, resultItem.getQuestionaryRating().getTotalNumberOfEvaluations()));
			}
			
			textView = (TextView)rowView.findViewById(R.id.search_result_category_name);
			
			// Location is non-null for rows parsed by readJSON, because that parse returns null
			// without it.
			String locString = resultItem.getLocation().getPlace()+", "+resultItem.getLocation().getCountry();

			// Produces "<category name> <location word> <place>, <country>".
			textView.setText((poiTitle != null ? poiTitle.getCategoryName() : "") + " " + activity.getString(R.string.search_result_location_text_part) + " " + locString);
			
			//berthbooking		
			if (resultItem.getBerthBooking() != null && resultItem.getBerthBooking() && resultItem.getOffer() != null){
				// The booking block runs only when booking is flagged true and an offer was
				// parsed.
				OfferRest coffer = resultItem.getOffer();
				TextView bookingPrice = (TextView)rowView.findViewById(R.id.search_result_berthbbooking_price);
				String price = "";
		
				// EUR offers show the average nightly price. Other currencies show a night-count
				// label (the "x nights" form when the offer list has more than one entry), then
				// the final price in that currency and its EUR equivalent.
				if (coffer.getCurrency().equals("EUR")){
					bookingPrice.setText(Html.fromHtml(" <b>" + activity.getString(R.string.details_berthbooking_price_eur_night, formatPrice(coffer.getAveragePricePerNight())) + "</b>"));					
				} else {
					if (coffer.getOffersList().size() > 1 ){
						price +=  activity.getString(R.string.berthbooking_search_price_for_x_nights, coffer.getOffersList().size());						
					}else {
						price +=  activity.getString(R.string.berthbooking_search_price_for_one_night);						
					}
					price += " <b>"+ activity.getString(R.string.book_berth_price_with_eur, coffer.getCurrency(), formatPrice(coffer.getFinalPrice()), formatPrice(coffer.getFinalPriceEUR())) + "</b>";
										
					bookingPrice.setText(Html.fromHtml(price));
				}
				
				// refund
				if (coffer.getFinalRefund() != null){
					TextView bookingRefund = (TextView)rowView.findViewById(R.id.search_result_berthbbooking_refund);
					String refund = activity.getString(R.string.berthbooking_search_refund_for_night) + " <b>" +  activity.getString(R.string.details_berthbooking_price, coffer.getCurrency(), coffer.getFinalRefund()) + "</b>)";
					
					bookingRefund.setText(Html.fromHtml(refund));
				}else{
					rowView.findViewById(R.id.berthbooking_search_refund_layout).setVisibility(View.GONE);					
				}
				//discounts
				if (coffer.getDiscount() != null && coffer.getDiscount().compareTo(BigDecimal.ZERO) > 0){
					rowView.findViewById(R.id.search_result_booking_discount).setVisibility(View.VISIBLE);
					TextView bookingDiscount = (TextView)rowView.findViewById(R.id.search_result_booking_discount);
					bookingDiscount.setText(coffer.getFormatedDiscount());
				}else{
					rowView.findViewById(R.id.search_result_booking_discount).setVisibility(View.GONE);
				}
			}
			
			View quickDetailsButton = rowView.findViewById(R.id.search_result_quick_details);
			// The click stores the POI position on the app and scrolls the results list, which
			// requires activity to be an ExploreActivity. It then starts a DetailsRequest with the
			// row's uuid, type, yacht and dates.
			if (yacht != null && quickDetailsButton != null) {
				quickDetailsButton.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						app.setPoiGeopoint(resultItem.getPosition());
						((ExploreActivity)activity).scrollToItemInResults(positionInList);
						new DetailsRequest(app, activity, activity.findViewById(R.id.searchResultProgressBar), resultItem.getUuid(), resultItem.getType(), yacht, dateFrom, dateTo, null).execute();
					}
				});
			} else if (quickDetailsButton != null) {
				quickDetailsButton.setVisibility(View.GONE);
			}
		}
	}
	
	/**
	 * Rounds to two decimals half-up. toPlainString avoids exponent form, so 12.345 gives "12.35"
	 * and 1E+2 gives "100.00".
	 */
	private static String formatPrice(BigDecimal price){
		return price.setScale(2, RoundingMode.HALF_UP).toPlainString();
	}

	/**
	 * Pairs the image view with its progress bar so anonymous listeners can reach both; it is
	 * stored as the row tag.
	 */
	private static class ViewHolder {
		ImageView imageView;
		ProgressBar progressBar;
	}
	
	public GeoPoint getPosition() {
		return position;
	}

	public String getPicture() {
		return picture;
	}

	public PoiTitle getTitle() {
		return title;
	}

	public String getUuid() {
		return uuid;
	}

	public String getType() {
		return type;
	}

	public LocationResult getLocation() {
		return location;
	}
	
	public BigDecimal getNumberOfComments() {
		return numberOfComments;
	}

	public Boolean isDescriptionPoint() {
		return descriptionPoint;
	}

	public Boolean getNeedPosition() {
		return needPosition;
	}

	public Boolean getSponsored() {
		return sponsored;
	}

	public Boolean getVoucherActive() {
		return voucherActive;
	}

	public Advertisement getAdvertisement() {
		return advertisement;
	}

	public Integer getInfoWindowImage() {
		return infoWindowImage;
	}

	public Integer getIconResource() {
		return iconResource;
	}

	public QuestionaryRating getQuestionaryRating() {
		return questionaryRating;
	}

	public Boolean getBerthBooking() {
		return berthBooking;
	}
	
	public OfferRest getOffer() {
        return offer;
    }

    public BigDecimal getDistance() {
		return distance;
	}

	public static long getSerialversionuid() {
		return serialVersionUID;
	}
}
