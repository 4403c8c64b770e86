/*
 * Supplies the rows of a list of the client's own berths, each showing location, yacht details,
 * release state and a map thumbnail. Callers fill the backing list with add or addAll, or put in a
 * single empty berth with addNoResultsNotification, and the list view then asks getView for each
 * position. An available berth gets a button that opens the release details screen. Any other
 * berth shows until when it is released and gets an edit button instead. Both buttons and the map
 * image pass this row's berth to the started screen through intent extras.
 */
package com.fenraro.myseaapp.adapters;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.fenraro.myseaapp.MySeaApp;
import com.fenraro.myseaapp.R;
import com.fenraro.myseaapp.activities.ClientBerthMapActivity;
import com.fenraro.myseaapp.activities.ReleaseBerthDetailsActivity;
import com.fenraro.myseaapp.activities.ReleaseBerthEditDetailsActivity;
import com.fenraro.myseaapp.persistence.rest.SecurityContext;
import com.fenraro.myseaapp.persistence.rest.User;
import com.fenraro.myseaapp.persistence.rest.berthbooking.BerthInfoRest;
import com.fenraro.myseaapp.persistence.rest.berthrelease.ClientBerth;
import com.google.android.gms.maps.GoogleMap;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ReleaseBerthAdapter extends BaseAdapter
{
	/**
	 * Used to inflate rows, resolve string resources and start the follow-up activities.
	 */
	private FragmentActivity activity;

	/**
	 * Parses the release day sent with each berth, laid out as two-digit day, two-digit month and
	 * four-digit year separated by dots; the fixed English locale is harmless because the pattern
	 * holds no month or day names.
	 */
	private SimpleDateFormat sdf;
	/**
	 * Formats the parsed release day for display with the full weekday name first, in the language
	 * of the signed-in user.
	 */
	private SimpleDateFormat sdfWithNameOfDay;

	private LayoutInflater mInflater;
	/**
	 * Backing list for the rows; addAll and addNoResultsNotification replace its whole content.
	 */
	private List<ClientBerth> items = new ArrayList<>();

	private ImageLoader imageLoader;
	private GoogleMap mMap;

	/**
	 * Shared by every map thumbnail: one placeholder for loading, empty URI and failure, caching
	 * in memory and on disk, and RGB_565 bitmaps, which take half the memory of ARGB_8888.
	 */
	private DisplayImageOptions options;

	/**
	 * The security context must hold a user, because that user's locale tag is read here to build
	 * the weekday formatter.
	 */
	public ReleaseBerthAdapter(SecurityContext securityContext, FragmentActivity activity)
	{
		this.imageLoader = ImageLoader.getInstance();

		this.activity = activity;
		this.sdf = new SimpleDateFormat("dd.MM.yyyy", Locale.ENGLISH);
		this.sdfWithNameOfDay = new SimpleDateFormat("EEEE, dd.MM.yyyy", Locale.forLanguageTag(securityContext.getUser().getLocale()));
		this.mInflater = this.activity.getLayoutInflater();

		options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.picture_placeholder_loading)
				.showImageForEmptyUri(R.drawable.picture_placeholder_loading)
				.showImageOnFail(R.drawable.picture_placeholder_loading)
				.cacheInMemory(true)
				.cacheOnDisc(true)
				.considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565).build();
	}

	@Override
	public int getCount()
	{
		return items.size();
	}

	@Override
	public ClientBerth getItem(int position)
	{
		return items.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		// The position doubles as the id, so ids follow list order and are not tied to a berth.
		return position;
	}

	/**
	 * Appends the berth and returns its index; adding to a list of two berths returns 2.
	 */
	public int add(ClientBerth item)
	{
		items.add(item);
		return items.size() - 1;
	}

	/**
	 * Leaves exactly one default-constructed berth; getView shows the no-results layout when
	 * position 0 holds a berth with a null berth id.
	 */
	public void addNoResultsNotification()
	{
		items.clear();
		items.add(new ClientBerth());
	}

	/**
	 * Drops all earlier rows and copies the given berths in order.
	 */
	public void addAll(List<ClientBerth> clientBerthsList, User user)
	{
		items.clear();
		for(ClientBerth item : clientBerthsList)
		{
			items.add(item);
		}
	}

	/**
	 * Also discards earlier rows; neither addAll overload calls notifyDataSetChanged, so the
	 * caller must refresh the list.
	 */
	public void addAll(List<ClientBerth> clientBerthsList)
	{
		items.clear();
		items.addAll(clientBerthsList);
	}

	/**
	 * Keeps the map image and its progress bar together so the image-loading callbacks can reach
	 * both.
	 */
	private class ViewHolder
	{
		ImageView imageView;
		ProgressBar progressBar;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent)
	{
		final MySeaApp app = (MySeaApp) activity.getApplication();

		// This check comes before any reuse, so the no-results row is always a freshly inflated
		// view.
		if(position == 0 && getItem(position).getBerthId() == null)
		{
			return mInflater.inflate(R.layout.no_results_row, parent, false);
		}

		View rowView = convertView;

			// A recycled row is reused as is; a new one is inflated only when the list has none to
			// offer.
			if(convertView == null)
			{
				rowView = mInflater.inflate(R.layout.release_berth_row, parent, false);
			}

			final ClientBerth clientBerth = getItem(position);

			TextView berthNumberTextView = rowView.findViewById(R.id.release_berth_row_berth_number_text);
			// Row numbers shown to the user start at 1, so position 0 appears as berth 1.
			berthNumberTextView.setText(activity.getString(R.string.release_berth_row_berth_number_text, position+1));

			TextView locationTextView = rowView.findViewById(R.id.release_berth_row_berth_location_text);
			locationTextView.setText(activity.getString(R.string.release_berth_row_location_template_text, clientBerth.getBaseName(), clientBerth.getPierNumber(), clientBerth.getBerthNumber()));

			TextView yachtInfoTextView = rowView.findViewById(R.id.release_berth_row_berth_yacht_info_text);
			yachtInfoTextView.setText(activity.getString(R.string.release_berth_row_yacht_info_template_text, clientBerth.getBoatModel(), clientBerth.getBoatName(), clientBerth.getBoatRegistration()));

			Button releaseBerthButton = rowView.findViewById(R.id.release_berth_row_release_button);
			Button releaseBerthEditButton = rowView.findViewById(R.id.release_berth_row_edit_button);
			TextView notAvailableText = rowView.findViewById(R.id.release_berth_row_not_available_text);

			// Picks which controls this row shows: the release button when the berth is available,
			// otherwise the release-until text and the edit button.
			if(clientBerth.getAvailable())
			{
				releaseBerthButton.setVisibility(View.VISIBLE);
				notAvailableText.setVisibility(View.GONE);
				releaseBerthEditButton.setVisibility(View.GONE);
				releaseBerthButton.setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
						Intent intent = new Intent(activity, ReleaseBerthDetailsActivity.class);

						// The details screen receives the berth under this extra key; the item is
						// looked up by position when the click happens.
						intent.putExtra("extraClientBerthObject",getItem(position));
						activity.startActivity(intent);
					}
				});
			}
			else
			{
				releaseBerthButton.setVisibility(View.GONE);
				try
				{
					// If the day cannot be parsed, the stack trace is printed and the text keeps
					// its previous content and visibility, while the edit button below is still
					// shown.
					Date date = sdf.parse(clientBerth.getReleasedUntilDay());
					// The template receives the weekday-formatted day and the release hours string
					// exactly as the berth supplies them.
					notAvailableText.setText(activity.getString(R.string.release_berth_row_not_available, sdfWithNameOfDay.format(date), clientBerth.getReleasedUntilHours()));
					notAvailableText.setVisibility(View.VISIBLE);
				}
				catch(ParseException pe)
				{
					pe.printStackTrace();
				}
				releaseBerthEditButton.setVisibility(View.VISIBLE);
				releaseBerthEditButton.setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
						Intent intent = new Intent(activity, ReleaseBerthEditDetailsActivity.class);

						intent.putExtra("extraClientBerthObject",getItem(position));
						activity.startActivity(intent);
					}
				});
			}

			ImageView mapView = rowView.findViewById(R.id.release_berth_row_map_view);
			mapView.setVisibility(View.VISIBLE);

			// A new holder is made on every call and stored as the row's tag, so the callbacks
			// below update this row's own views.
			final ViewHolder viewHolder = new ViewHolder();
			viewHolder.imageView = mapView;
			viewHolder.progressBar = rowView.findViewById(R.id.release_berth_row_map_progress);
			rowView.setTag(viewHolder);

			// Loads the berth's map picture into the row; the listeners show the progress bar from
			// the start of loading and hide it on success or failure.
			imageLoader.displayImage(clientBerth.getMapUrl(), viewHolder.imageView, options, new SimpleImageLoadingListener()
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
					// Converts bytes loaded to a percentage: 512 of 2048 gives round(25.0), so the
					// bar shows 25.
					viewHolder.progressBar.setProgress(Math.round(100.0f * current / total));
				}
			});

			mapView.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View view)
				{
					Intent intent = new Intent(activity.getApplicationContext(), ClientBerthMapActivity.class);
					// The map screen gets a BerthInfoRest built from this berth under its own
					// extra key, unlike the buttons, which pass the berth itself.
					intent.putExtra("clientBerthSelectedBerth", new BerthInfoRest(clientBerth));
					activity.startActivity(intent);
				}
			});

		return rowView;
	}
}
