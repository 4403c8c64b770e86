/*
 * Builds the rows of a point-of-interest search result list. Each row's layout is picked from the
 * item's type and flags, then filled with title, category and location, rating, picture and, for
 * berth-booking items, price, refund, discount and on-request state. Items of type "NoPOIAdds" get
 * an advertisement banner row whose tap opens the ad link with a view intent. Tapping any other
 * row, or its quick-details button, stores the item's position in the application object, asks the
 * hosting ExploreActivity to scroll to it and runs a DetailsRequest with the yacht and dates given
 * to the constructor. Items are only appended or prepended, never removed here.
 */
package com.fenraro.myseaapp.adapters;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fenraro.myseaapp.MySeaApp;
import com.fenraro.myseaapp.R;
import com.fenraro.myseaapp.activities.ExploreActivity;
import com.fenraro.myseaapp.persistence.rest.PoiRest;
import com.fenraro.myseaapp.persistence.rest.PoiTitle;
import com.fenraro.myseaapp.persistence.rest.berthbooking.AuctionType;
import com.fenraro.myseaapp.persistence.rest.berthbooking.OfferRest;
import com.fenraro.myseaapp.persistence.rest.berthbooking.YachtRest;
import com.fenraro.myseaapp.request.DetailsRequest;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SearchResultsAdapter extends BaseAdapter
{
	/**
	 * Click handlers cast this to ExploreActivity, so the adapter has to be hosted by one.
	 */
	private Activity activity;
	private MySeaApp app;
	private List<PoiRest> items = new ArrayList<>();

	private LayoutInflater mInflater;

	private ImageLoader imageLoader;
	private DisplayImageOptions options;
	/**
	 * The signed-in user's locale string; only an exact "DE" changes anything, swapping the
	 * voucher badge image.
	 */
	private String locale;
	/**
	 * The yacht and the two dates are handed unchanged to every DetailsRequest started from a row.
	 */
	private YachtRest yacht;
	private Date dateFrom;
	private Date dateTo;

	private class ViewHolder
	{
		ImageView imageView;
		ProgressBar progressBar;
	}

	public SearchResultsAdapter(Activity activity, MySeaApp app, YachtRest yacht, Date dateFrom, Date dateTo)
	{
		this.imageLoader = ImageLoader.getInstance();
		this.activity = activity;
		this.app = app;
		locale = app.getSecurityContext().getUser().getLocale();
		this.mInflater = this.activity.getLayoutInflater();

		this.options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.picture_placeholder_loading)
				.showImageForEmptyUri(R.drawable.picture_placeholder_loading)
				.showImageOnFail(R.drawable.picture_placeholder_loading)
				.cacheInMemory(true).cacheOnDisc(true).considerExifParams(true)
				.bitmapConfig(Bitmap.Config.RGB_565).build();
		this.yacht = yacht;
		this.dateFrom = dateFrom;
		this.dateTo = dateTo;
	}

	@Override
	public int getCount()
	{
		return items.size();
	}

	@Override
	public PoiRest getItem(int position)
	{
		return items.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	public int add(PoiRest item)
	{
		items.add(item);
		return items.size() - 1;
	}

	/**
	 * Inserts at the front, shifting every existing item one place down, and always returns index
	 * 0.
	 */
	public int addFirst(PoiRest item)
	{
		items.add(0, item);
		return 0;
	}

	/**
	 * Appends after the existing items without clearing them.
	 */
	public void addAll(List<PoiRest> poiRestList)
	{
		items.addAll(poiRestList);
	}

	/**
	 * Rounds half up to two decimals and prints without an exponent: 12.345 becomes "12.35" and
	 * 1E+3 becomes "1000.00". The price must not be null.
	 */
	private String formatPrice(BigDecimal price)
	{
		return price.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent)
	{
		// Every branch below replaces this with a freshly inflated layout, so a recycled view is
		// never reused.
		View rowView = convertView;

		final PoiRest resultItem = getItem(position);
		// The item's type must be non-null; the literal "NoPOIAdds" marks an advertisement slot
		// instead of a real result.
		if(resultItem.getType().equals("NoPOIAdds"))
		{
			final ViewHolder viewHolder = new ViewHolder();
			// Inflated without a parent, so the root element's own layout parameters are not
			// applied.
			rowView = mInflater.inflate(R.layout.explore_search_result_no_poi_add, null);
			viewHolder.imageView = rowView.findViewById(R.id.search_result_no_poi_add_picture);
			viewHolder.progressBar = rowView.findViewById(R.id.search_result_no_poi_add_progress);
			rowView.setTag(viewHolder);
			rowView.findViewById(R.id.search_result_no_poi_add_layout).setOnClickListener(
					new View.OnClickListener()
					{
						@Override
						public void onClick(View v)
						{
							// A slot without an advertisement ignores taps, since there is no link
							// to open.
							if(resultItem.getAdvertisement() == null)
							{
								return;
							}
							Intent intent = new Intent(Intent.ACTION_VIEW);
							intent.setData(Uri.parse(resultItem.getAdvertisement().getLink()));
							activity.startActivity(intent);
						}
					});
			// The banner is loaded only when an advertisement is attached; otherwise the image
			// view keeps whatever the layout defines.
			if(resultItem.getAdvertisement() != null)
			{
				String bannerURL = resultItem.getAdvertisement().getBannerURL();

				imageLoader.displayImage(bannerURL,viewHolder.imageView, options, new SimpleImageLoadingListener()
				{
					@Override
					public void onLoadingStarted(String imageUri, View view)
					{
						viewHolder.progressBar.setProgress(0);
						viewHolder.progressBar.setVisibility(View.VISIBLE);
					}

					@Override
					public void onLoadingFailed(String imageUri, View view, FailReason failReason)
					{
						viewHolder.progressBar.setVisibility(View.GONE);
					}

					@Override
					public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage)
					{
						viewHolder.progressBar.setVisibility(View.GONE);
					}
				}, new ImageLoadingProgressListener()
				{
					@Override
					public void onProgressUpdate(String imageUri, View view, int current, int total)
					{
						viewHolder.progressBar.setProgress(Math.round(100.0f * current / total));
					}
				});
			}
		}
		else
		{

		// Layout precedence: an active voucher wins, then sponsored, then berth booking with an
		// offer, then berth booking without one, then the plain row. An item that is both
		// sponsored and voucher-active gets the voucher layout.
		if(resultItem.getVoucherActive() != null && resultItem.getVoucherActive())
		{
			rowView = mInflater.inflate(R.layout.explore_search_result_row_voucher, null);
			resultItem.getSponsored().booleanValue();
			// Only the exact string "DE" switches to the German badge; every other locale keeps
			// the badge from the layout.
			if(locale.equals("DE"))
			{
				rowView.<ImageView>findViewById(R.id.search_result_voucher_indicator).setBackgroundResource(R.drawable.search_result_voucher_notification_de);
			}
		}
		else if(resultItem.getSponsored() != null && resultItem.getSponsored())
		{
			rowView = mInflater.inflate(R.layout.explore_search_result_row_sponsored, null);
		}
		else if(resultItem.getOffer() !=null && resultItem.getBerthBooking() != null && resultItem.getBerthBooking())
		{
			rowView = mInflater.inflate(R.layout.explore_search_result_row_berthbooking_bb_mode, null);
		}
		else if(resultItem.getBerthBooking() != null && resultItem.getBerthBooking())
		{
			rowView = mInflater.inflate(R.layout.explore_search_result_row_berthbooking, null);
		}
		else
		{
			rowView = mInflater.inflate(R.layout.explore_search_result_row, null);
		}

		// Without a picture URL the image view is shown with the layout's own content and nothing
		// is loaded.
		if(resultItem.getPicture() == null || resultItem.getPicture().trim().isEmpty())
		{
			rowView.findViewById(R.id.search_result_picture).setVisibility(View.VISIBLE);
		}
		else
		{
			ImageView imageView = rowView.findViewById(R.id.search_result_picture);
			imageView.setVisibility(View.VISIBLE);

			final View finalResultView = rowView;

			final ViewHolder viewHolder = new ViewHolder();
			viewHolder.imageView = imageView;
			viewHolder.progressBar = rowView.findViewById(R.id.progress);
			finalResultView.setTag(viewHolder);
			String url = resultItem.getPicture();
			// The "[size]" token in the picture URL is replaced so that an 800x600 rendition is
			// requested.
			url = url.replace("[size]","800x600");

			imageLoader.displayImage(url,viewHolder.imageView, options, new SimpleImageLoadingListener()
			{
				@Override
				public void onLoadingStarted(String imageUri, View view)
				{
					viewHolder.progressBar.setProgress(0);
					viewHolder.progressBar.setVisibility(View.VISIBLE);
				}

				@Override
				public void onLoadingFailed(String imageUri, View view, FailReason failReason)
				{
					viewHolder.progressBar.setVisibility(View.GONE);
				}

				@Override
				public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage)
				{
					viewHolder.progressBar.setVisibility(View.GONE);
				}
			}, new ImageLoadingProgressListener()
			{
				@Override
				public void onProgressUpdate(String imageUri, View view, int current, int total)
				{
					// Byte counts become a percentage; 300 of 1200 shows 25.
					viewHolder.progressBar.setProgress(Math.round(100.0f * current / total));
				}
			});
		}
		// A missing title leaves both the title and the category part of the text empty instead of
		// failing.
		final PoiTitle poiTitle = resultItem.getTitle();
		((TextView) rowView.findViewById(R.id.search_result_title)).setText(poiTitle != null ? poiTitle.getTitle() : "");
		// The rating block appears only when at least one evaluation exists. The second setText
		// replaces the first, so the visible text is the view-ready total rating followed by the
		// review count.
		if(resultItem.getQuestionaryRating() != null &&
				resultItem.getQuestionaryRating().getTotalNumberOfEvaluations() != 0)
			{
			rowView.findViewById(R.id.evaluation_rating_container).setVisibility(View.VISIBLE);
			((TextView) rowView.findViewById(R.id.evaluation_rating_text)).setText(activity.getString(R.string.evaluation_rating_text_short, resultItem.getQuestionaryRating().getTotalRating()));

			((TextView) rowView.findViewById(R.id.evaluation_rating_text)).setText(resultItem.getQuestionaryRating().getQuestionaryTotalRatingForView() + " " + activity.getResources().getString(R.string.number_of_reviews_label, resultItem.getQuestionaryRating().getTotalNumberOfEvaluations()));
		}


		final TextView cat = (TextView) rowView.findViewById(R.id.search_result_category_name);
		// The item must carry a location; it reads as place, comma, country.
		String location = resultItem.getLocation().getPlace() + ", " + resultItem.getLocation().getCountry();
		// Joins the category title, a localized connecting word and the location, separated by
		// single spaces.
		cat.setText((poiTitle != null ? poiTitle.getCategoryTitle() : "") + " " + activity.getString(R.string.search_result_location_text_part) + " " + location);

		if(resultItem.getBerthBooking() != null && resultItem.getBerthBooking())
		{
			if(resultItem.getOffer() != null)
			{
				OfferRest offer = resultItem.getOffer();

				TextView priceView = (TextView) rowView.findViewById(R.id.search_result_berthbbooking_price);
				// Price, refund, discount and best-price details are set only when a price-list
				// price exists; the on-request check below runs regardless.
				if(offer.getPriceListPrice() != null)
				{
					String priceText;
					// Euro offers show the final price per night or for the stay. Other currencies
					// show a night-count prefix and then both the local and the euro price.
					if(offer.getCurrency().equals("EUR"))
					{
						// For three nights the multiple-nights template gets the formatted final
						// price and the number 3.
						if(offer.getNumberOfNights() > 1)
						{
							priceText = " <b>" + activity.getString(R.string.details_berthbooking_price_eur_multiple_nights,
									formatPrice(offer.getFinalPrice()), offer.getNumberOfNights()) +"</b>";
						}
						else
						{
							priceText = " <b>"+activity.getString(R.string.details_berthbooking_price_eur_night,
									formatPrice(offer.getFinalPrice()))+ "</b>";
						}
					}
					else
					{
						// Here the night count comes from the size of the offers list, not from
						// getNumberOfNights.
						if(offer.getOffersList().size() > 1)
						{
							priceText = activity.getString(R.string.berthbooking_search_price_for_x_nights, offer.getOffersList().size());
						}
						else
						{
							priceText = activity.getString(R.string.berthbooking_search_price_for_one_night);
						}
						priceText += " <b>" + activity.getString(R.string.book_berth_price_with_eur,
						offer.getCurrency(), formatPrice(offer.getFinalPrice()), formatPrice(offer.getFinalPriceEUR())) + "</b>";
					}

					// Parsed as HTML so the bold tags around the price take effect.
					priceView.setText(Html.fromHtml(priceText));

					if(offer.getFinalRefund() != null)
					{
						TextView refundView = rowView.findViewById(R.id.search_result_berthbbooking_refund);

						// The refund amount goes into the template as it stands, without
						// formatPrice rounding.
						String refundText = activity.getString(R.string.berthbooking_search_refund_for_night) +
								" <b>" + activity.getString(R.string.details_berthbooking_price, offer.getCurrency(),
								offer.getFinalRefund()) + "</b>)";
						refundView.setText(Html.fromHtml(refundText));
					}
					else
					{
						// With no refund the whole refund layout is hidden, not just the text.
						rowView.findViewById(R.id.berthbooking_search_refund_layout).setVisibility(View.GONE);
					}
					// A discount shows only when strictly greater than zero; null or zero hides
					// it.
					if(offer.getDiscount() != null && offer.getDiscount().compareTo(BigDecimal.ZERO) > 0)
					{
						rowView.findViewById(R.id.search_result_booking_discount).setVisibility(View.VISIBLE);
						((TextView) rowView.findViewById(R.id.search_result_booking_discount)).setText(offer.getFormatedDiscount());
					}
					else
					{
						rowView.findViewById(R.id.search_result_booking_discount).setVisibility(View.GONE);
					}
					// Boolean.TRUE.equals lets a null guarantee flag count as false.
					if(Boolean.TRUE.equals(offer.getBestPriceGuarantee()))
					{
						rowView.findViewById(R.id.best_price_garantie).setVisibility(View.VISIBLE);
					}
				}
				// Either request-based auction type replaces the availability icon and text with
				// the on-request versions.
				if(AuctionType.AVAILABILITY_ON_REQUEST.equals(offer.getAuctionType()) ||
						AuctionType.PRICE_ON_REQUEST.equals(offer.getAuctionType()))
				{
					((ImageView) rowView.findViewById(R.id.search_result_booking_availability_icon)).setImageDrawable(activity.getDrawable(R.drawable.available_on_request_icon));
					((TextView) rowView.findViewById(R.id.search_result_booking_availability_text)).setText(activity.getString(R.string.details_berthbooking_on_request));
				}
			}
		}
		else
		{
			// Not every row layout contains the availability block, hence the null check before
			// hiding it.
			if(rowView.findViewById(R.id.search_result_booking_availability_layout) != null)
			{
				rowView.findViewById(R.id.search_result_booking_availability_layout).setVisibility(View.GONE);
			}
		}

		View quickDetailsButton = rowView.findViewById(R.id.search_result_quick_details);
		// Only some row layouts include a quick-details button.
		if(quickDetailsButton != null)
		{
			quickDetailsButton.setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View view)
					{
						// Same steps as a tap on the row: the item is looked up by position at
						// click time and its uuid and type are sent with the search context.
						app.setPoiGeopoint(getItem(position).getPosition());
						((ExploreActivity) activity).scrollToItemInResults(position);
						new DetailsRequest(app, activity, activity.findViewById(R.id.searchResultProgressBar),
								getItem(position).getUuid(), getItem(position).getType(), yacht, dateFrom, dateTo, null).execute();
					}
				});
		}

		// The whole row opens the details the same way, with the progress bar from the hosting
		// activity passed to the request.
		rowView.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				app.setPoiGeopoint(getItem(position).getPosition());
				((ExploreActivity) activity).scrollToItemInResults(position);
				new DetailsRequest(app, activity, activity.findViewById(R.id.searchResultProgressBar),
						getItem(position).getUuid(), getItem(position).getType(), yacht, dateFrom, dateTo, null).execute();
			}
		});
	}
		return rowView;
	}
}
