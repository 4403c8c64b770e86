/*
 * Shows vouchers as rows that describe the point of interest offering each one. A row gives the
 * point's category and place, its distance from a location fixed at construction, the voucher
 * title in the signed-in user's locale, and the validity dates. A first item with no voucher data
 * is drawn as a no-results row. add returns the new item's index, and both addAll overloads
 * replace the whole list. getView reads the user's locale through the application's security
 * context, so that chain must resolve to a user while rows are drawn.
 */
package com.fenraro.myseaapp.adapters;

import android.app.Activity;
import android.location.Location;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenraro.myseaapp.MySeaApp;
import com.fenraro.myseaapp.R;
import com.fenraro.myseaapp.persistence.rest.PoiRest;
import com.fenraro.myseaapp.persistence.rest.User;
import com.fenraro.myseaapp.persistence.rest.VoucherObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class VoucherAdapter extends BaseAdapter {

	private LayoutInflater mInflater;
	
	private List<VoucherObject> items;
	
	/**
	 * May be null; the distance text is then empty.
	 */
	private Location myLocation;
	
	/**
	 * Formats dates as day.month.year with a trailing dot, using English locale rules.
	 */
	private SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy.", Locale.ENGLISH);
	
	private Activity activity;
	/**
	 * Constructor
	 * @param activity
	 */
	public VoucherAdapter(Activity activity, Location location) {
		items = new ArrayList<>();
		mInflater = activity.getLayoutInflater();
		this.activity = activity;
        
        myLocation = location;
	}
	
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public VoucherObject getItem(int index) {
		return items.get(index);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	/**
	 * Add voucher to the list
	 * @param item
	 */
	public int add(VoucherObject item) {
		items.add(item);
		// The appended item is last, so its index is the new size minus one: adding to 4 vouchers
		// returns 4.
		return items.size() - 1;
	}
	
	/**
	 * Remove voucher from the list
	 * @param index
	 */
	public void remove(int index) {
		// Later vouchers move down one position, and because IDs are positions, their IDs change
		// too.
		items.remove(index);
	}
	
	/**
	 * Remove all vouchers from list, and add a vouchers array
	 * @param objectsArray
	 */
	public void addAll(List<VoucherObject> objectsArray, User user) {
		// Clears before copying, so this replaces the current vouchers rather than appending to
		// them.
		items.clear();
		items.addAll(objectsArray);
	}
	
	/**
	 * Replace all vouchers in the list with a vouchers array
	 * @param objectsArray
	 */
	public void addAll(List<VoucherObject> objectsArray) {
		items.clear();
		items.addAll(objectsArray);
	}

	@Override
	public View getView(int index, View currentView, ViewGroup parent) {
		View returnedView;
		// Only position 0 is checked for missing voucher data; that row is freshly inflated each
		// time.
		if (index == 0 && getItem(index).getVoucherData() == null) {
			returnedView = mInflater.inflate(R.layout.no_results_row, parent, false);
        } else {
        	MySeaApp app = (MySeaApp)activity.getApplication();
        	View view = currentView;
    		// A voucher row is inflated only when no view is offered for reuse.
    		if (view == null) {
    			view = mInflater.inflate(R.layout.voucher_row, parent, false);
    		}

    		PoiRest poi = getItem(index).getVoucherData().getPoi();
			
			ImageView imageIcon = (ImageView)view.findViewById(R.id.voucher_row_icon);
			imageIcon.setImageResource(poi.getInfoWindowImage());
			
			TextView poiTtitle = (TextView)view.findViewById(R.id.voucher_row_poi_title);
			poiTtitle.setText(activity.getString(R.string.vouchers_poi_offers_you, poi.getTitle().getTitle()));
			
			TextView locationText = (TextView)view.findViewById(R.id.voucher_row_location);
	        // With place "Split" and country "Croatia", this gives "Split, Croatia". The line
	        // shown is the category, the localized connector text and then that place string.
	        String location = poi.getLocation().getPlace() + ", " + poi.getLocation().getCountry();
	        locationText.setText( poi.getTitle().getCategoryName() + " " +
	        		activity.getString(R.string.search_result_location_text_part) + " " + location);

	        // Calculate distance to poi
	        Location destination = new Location("");
            // A provider-less Location only carries the coordinates so that distanceTo can be
            // used.
            destination.setLatitude(poi.getPosition().getLatitude().doubleValue());
            destination.setLongitude(poi.getPosition().getLongitude().doubleValue());
	        String distance = getDistanceToPoiText(destination);
	        TextView distanceTextView = ((TextView)view.findViewById(R.id.voucher_row_distance));
	        distanceTextView.setText(distance);

			TextView separator = (TextView)view.findViewById(R.id.voucher_title_text_view);
			separator.setText(getItem(index).getVoucherData().getTitle().getText(app.getSecurityContext().getUser().getLocale()));
			// A set convert date marks a converted voucher, and its title gets the green
			// background.
			if (getItem(index).getConvertDate() != null) {
				separator.setBackgroundResource(R.drawable.voucher_title_contentarea_green);
			}
			
			TextView dateTextView = (TextView)view.findViewById(R.id.voucher_row_validity);
			// The vouchers_valid_text string receives the start and end dates, both formatted with
			// sdf.
			dateTextView.setText(activity.getString(R.string.vouchers_valid_text, sdf.format(
					getItem(index).getVoucherData().getDateFrom()), sdf.format(getItem(index).getVoucherData().getDateTo())));
			returnedView = view;
        }
        return returnedView;
	}
	
	/**
	 * Builds a distance label from meters. Under 200 it shows truncated meters (150.7 gives
	 * "150m"). Under 10000 it shows one decimal of kilometers in the default locale (1234 gives
	 * "1.2 km"). Otherwise it shows truncated whole kilometers (25600 gives "25km"). It returns an
	 * empty string when no own location is known.
	 */
	private String getDistanceToPoiText(Location poiPosition) {
		// Get distance
        Float distanceInitial = calculateDistanceToPoi(poiPosition);
		String parsedDistance = "";
		if (distanceInitial != null) {
			if (distanceInitial < 200.0f) {
				parsedDistance = distanceInitial.intValue()+"m";
			} else if (distanceInitial < 10000.0f) {
				parsedDistance = String.format("%.1f km",distanceInitial/1000.0f);
			} else {
				parsedDistance = (Float.valueOf(distanceInitial/1000.0f).intValue()) + "km";
			}
		}
		return parsedDistance;
	}
	
	/**
	 * distanceTo gives meters along the earth's surface; the result is null when the adapter has
	 * no location of its own.
	 */
	private Float calculateDistanceToPoi(Location poiPosition) {
		if (myLocation != null) {
			return poiPosition.distanceTo(myLocation);
		}
		return null;
	}
}
