/*
 * Lists either the saved (active) or the converted vouchers of the app's voucher wallet and puts a
 * marker for each voucher's POI on the GoogleMap owned by VoucherListsActivity. The
 * "saved_vouchers" argument picks the list, and a no-results header row is added when that list is
 * empty. Tapping a voucher opens VoucherActivity; an OK result rebuilds the saved list and sets
 * the activity's refresh flag. That flag makes the next fragment that setMenuVisibility reports
 * visible rebuild itself as the converted list. Long-press delete exists only for the saved list,
 * and any map or marker tap opens PoiMapActivity with the activity's current map action.
 */
package com.fenraro.myseaapp.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.fenraro.myseaapp.MySeaApp;
import com.fenraro.myseaapp.R;
import com.fenraro.myseaapp.activities.PoiMapActivity;
import com.fenraro.myseaapp.activities.VoucherActivity;
import com.fenraro.myseaapp.activities.VoucherListsActivity;
import com.fenraro.myseaapp.adapters.VoucherAdapter;
import com.fenraro.myseaapp.commons.MapAction;
import com.fenraro.myseaapp.persistence.rest.PoiRest;
import com.fenraro.myseaapp.persistence.rest.VoucherObject;
import com.fenraro.myseaapp.request.DeleteVoucherFromValletRequest;
import com.fenraro.myseaapp.util.CommonMetods;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.List;
import java.util.Map;

public class VouchersListFragment extends Fragment implements
		AdapterView.OnItemClickListener, GoogleMap.OnMapClickListener, GoogleMap.OnMarkerClickListener {
	private MySeaApp app;
	/**
	 * True for the saved list, false for the converted list; read once from the arguments in
	 * onCreateView.
	 */
	private boolean activeVouchers;
	private ListView voucherListView;
	private VoucherAdapter voucherAdapter;
	/**
	 * List last shown, kept so its markers can be redrawn when this page becomes visible again.
	 */
	private List<VoucherObject> vouchers;
	private TextView headerView;
	private View headerRow;
	private MapAction mapAction;
	private GoogleMap mMap;
	/**
	 * These start as density-point values. onCreateView replaces MAP_PADDING and MAP_HEIGHT with
	 * densityPointsToPixels results and SCREEN_WIDTH with the display width in pixels, so they
	 * hold pixels only after that.
	 */
	private int MAP_PADDING = 20;
	private int MAP_HEIGHT = 100;
	private int SCREEN_WIDTH = 20;

	@Override
	public void onResume() {
		super.onResume();
		SharedPreferences preferences = getActivity().getSharedPreferences(
				"MySeaPreferences", Context.MODE_PRIVATE);
		Boolean logout = preferences.getBoolean("logout", false);

		if (logout) {
			getActivity().finish();
		}
	}

	@Override
	public void setMenuVisibility(boolean menuVisible) {
		super.setMenuVisibility(menuVisible);
		if (menuVisible) {
			if (getActivity()!=null && ((VoucherListsActivity) getActivity()).getRefreshAdapter()) {
				((VoucherListsActivity) getActivity()).setRefreshAdapter(false);
				// The refresh flag is consumed here, and whichever fragment sees it rebuilds as
				// the converted list, since showVoucherVallet(false) follows.
				voucherAdapter = new VoucherAdapter(getActivity(),
						app.getLastValidLocation(getActivity()));
				if (headerRow != null) {
					// The old header is removed before addHeaderViewIfNeeaded may add a fresh one,
					// so at most one no-results row stays in the list.
					voucherListView.removeHeaderView(headerRow);
				}
				voucherListView.setOnItemClickListener(this);
				// The header is added before setAdapter, the order older Android ListView versions
				// require.
				addHeaderViewIfNeeaded();
				voucherListView.setAdapter(voucherAdapter);
				// The map comes from the activity and other pages may have drawn on it, so its
				// markers are cleared first.
				mMap.clear();
				((VoucherListsActivity) getActivity()).setMapAction(MapAction.SHOW_CONVERTED_VOUCHERS);
				showVoucherVallet(false);

			}else if ((mMap!=null) && (vouchers!=null)) {
				// Redraws this page's markers and sets the activity's map action back to this
				// list's action.
				mMap.clear();
				fillMapWIthValues(vouchers, mapAction);
			}
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.vouchers_scroll_layout, container, false);
		app = (MySeaApp) getActivity().getApplication();

		// The map belongs to the host activity; registering listeners here replaces any set
		// earlier on that same map.
		mMap = ((VoucherListsActivity) getActivity()).getmMap();
		mMap.setOnMapClickListener(this);
		mMap.setOnMarkerClickListener(this);

		MAP_PADDING = CommonMetods.densityPointsToPixels(
				getResources(), MAP_PADDING);

		MAP_HEIGHT = CommonMetods.densityPointsToPixels(getResources(), MAP_HEIGHT);

		SCREEN_WIDTH = getScreenWidth();

		voucherListView = (ListView) view.findViewById(R.id.vouchers_scroll_layout_list_view);
		voucherAdapter = new VoucherAdapter(getActivity(),
				app.getLastValidLocation(getActivity()));

		voucherListView.setOnItemClickListener(this);
		activeVouchers = getArguments().getBoolean("saved_vouchers");
		if (activeVouchers) {
			// Only the saved list gets the long-press menu, which offers deletion.
			registerForContextMenu(voucherListView);
		}
		
		addHeaderViewIfNeeaded();

		voucherListView.setAdapter(voucherAdapter);
		showVoucherVallet(activeVouchers);

		return view;
	}
	
	@SuppressLint("InflateParams")
	private void addHeaderViewIfNeeaded(){
		// When the wallet is null or the chosen list is empty, a row with the matching no-results
		// text is inflated and added, then kept in headerRow so it can be removed later.
		if (activeVouchers && (app.getVoucherWallet()==null || app.getVoucherWallet().getActiveVouchers().isEmpty())) {
			View headerView = getActivity().getLayoutInflater().inflate(R.layout.no_results_row, null);
			
			TextView textView = (TextView)headerView.findViewById(R.id.no_results_row_text_view);
			textView.setText(R.string.vouchers_no_saved_vouchers_text);
			textView.setTextAppearance(getActivity(), R.style.VoucherTitle);
			voucherListView.addHeaderView(headerView);
			headerRow = headerView;
		}else if(!activeVouchers && (app.getVoucherWallet()==null || app.getVoucherWallet().getConvertedVouchers().isEmpty())){
			View headerView = getActivity().getLayoutInflater().inflate(R.layout.no_results_row, null);
			
			TextView textView = (TextView)headerView.findViewById(R.id.no_results_row_text_view);
			textView.setText(R.string.vouchers_no_converted_vouchers_text);
			textView.setTextAppearance(getActivity(), R.style.VoucherTitle);
			voucherListView.addHeaderView(headerView);
			headerRow = headerView;
		}
	}

	public void showVoucherVallet(boolean activeVouchers) {
		// Without an app or a wallet nothing is added, leaving the adapter empty.
		if (app != null && app.getVoucherWallet() != null) {
			// Only the active branch tells the activity its map action; the converted branch
			// relies on callers such as setMenuVisibility to set it.
			if (activeVouchers) {
				vouchers = app.getVoucherWallet().getActiveVouchers();
				if (getActivity() != null) {
					((VoucherListsActivity) getActivity())
							.setMapAction(MapAction.SHOW_ACTIVE_VOUCHERS);
				}
				mapAction = MapAction.SHOW_ACTIVE_VOUCHERS;
			} else {
				vouchers = app.getVoucherWallet().getConvertedVouchers();
				mapAction = MapAction.SHOW_CONVERTED_VOUCHERS;
			}
			// addAll appends, which is why every caller that runs this again first creates a new
			// adapter.
			voucherAdapter.addAll(vouchers);
			// Markers are drawn only when this fragment is the page the user sees.
			if (getUserVisibleHint()) {
				fillMapWIthValues(vouchers);
			}
		}
	}

	private void fillMapWIthValues(List<VoucherObject> vouchers) {
		// A null action leaves the activity's map action unchanged.
		fillMapWIthValues(vouchers, null);
	}

	private void fillMapWIthValues(List<VoucherObject> vouchers,
			MapAction mapAction2) {
		LatLngBounds.Builder builder;
		// A null or empty list draws nothing and leaves the camera where it is.
		if ((vouchers != null) && !vouchers.isEmpty()) {
			if (mapAction2 != null) {
				((VoucherListsActivity) getActivity())
						.setMapAction(mapAction2);
			}
			builder = new LatLngBounds.Builder();
			Map<String, Integer> categoryMarkersResourceMap = app
					.getCategoryMarkersResourceMap();
			// Each marker uses the icon resource mapped from its POI title's category uuid, and
			// each position widens the bounds.
			for (VoucherObject voucherObject : vouchers) {
				PoiRest poi = voucherObject.getVoucherData().getPoi();
				mMap.addMarker(new MarkerOptions()
						.position(
								new LatLng(poi.getPosition().getLatitude(), poi
										.getPosition().getLongitude()))
						.icon(BitmapDescriptorFactory
								.fromResource(categoryMarkersResourceMap.get(poi
										.getTitle().getCategoryUuid()))));
				builder.include(poi.getPosition().getLatLng());
			}
			// Left, top and right get MAP_PADDING; the bottom gets none.
			mMap.setPadding(MAP_PADDING, MAP_PADDING, MAP_PADDING,  0);
			// Frames every marker inside a SCREEN_WIDTH by MAP_HEIGHT pixel area; for example,
			// with 1080 and 300 the bounds are fitted into 1080 x 300 within the map padding.
			CameraUpdate update = CameraUpdateFactory.newLatLngBounds(
					builder.build(), SCREEN_WIDTH, MAP_HEIGHT, 0);
			mMap.animateCamera(update);
		}
	}

	private int getScreenWidth() {
		Display display = getActivity().getWindowManager().getDefaultDisplay();
		Point size = new Point();
		display.getSize(size);
		return size.x;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// An empty adapter means the only row is the no-results header, so the click is ignored.
		if (!voucherAdapter.isEmpty()) {
			VoucherObject voucher = voucherAdapter.getItem(position);
			// The chosen voucher is handed over through the app object rather than the intent;
			// request code 987 is the one onActivityResult checks.
			app.setVoucherDetails(voucher);
			Intent intent = new Intent(getActivity(), VoucherActivity.class);
			startActivityForResult(intent, 987);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		// An OK result rebuilds the saved list from the wallet, then sets the activity's refresh
		// flag so the next page shown rebuilds its converted list.
		if (requestCode == 987 && resultCode == Activity.RESULT_OK) {
			voucherAdapter = new VoucherAdapter(getActivity(), app.getLastValidLocation(getActivity()));
			if (headerRow != null) {
				voucherListView.removeHeaderView(headerRow);
			}
			voucherListView.setOnItemClickListener(this);
			addHeaderViewIfNeeaded();
			voucherListView.setAdapter(voucherAdapter);
			showVoucherVallet(true);
			Toast.makeText(getActivity(),R.string.voucher_converted_now_text, Toast.LENGTH_LONG).show();
			((VoucherListsActivity) getActivity()).setRefreshAdapter(true);

		}
	}
	
	/**
	 * Menu.FIRST serves as the id of the single delete item.
	 */
	private final int MENU_CONTEXT_DELETE_ID = Menu.FIRST;

	/**
	 * Created when a voucher in the list is long-clicked
	 */
	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
		// Items are added only for the voucher list and only when it has vouchers, so
		// long-pressing the header row of an empty list adds no menu items.
		if (v.getId() == voucherListView.getId() && !voucherAdapter.isEmpty()) {
			AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;
			VoucherObject voucherObject = voucherAdapter.getItem(info.position);
			// The header shows the voucher title in the signed-in user's locale.
			menu.setHeaderTitle(voucherObject.getVoucherData().getTitle()
					.getText(app.getSecurityContext().getUser().getLocale()));
			menu.add(Menu.NONE, MENU_CONTEXT_DELETE_ID, Menu.NONE,
					R.string.voucher_list_delete_voucher);
		}
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		int selectedMenuItem = item.getItemId();
		switch (selectedMenuItem) {
		case MENU_CONTEXT_DELETE_ID:
			// get voucher object by position
			AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
			// info.position indexes the adapter directly; that position and the adapter go to the
			// request along with the voucher uuid, token, locale and progress bar.
			VoucherObject voucherObject = voucherAdapter
					.getItem(info.position);

			// delete voucher from vallet
			String secToken = app.getSecurityContext().getToken();
			String userLocale = app.getSecurityContext().getUser().getLocale();
			View progressBarLayout = getActivity().findViewById(
					R.id.smooth_progress_bar);
			DeleteVoucherFromValletRequest request = new DeleteVoucherFromValletRequest(
					getActivity(), secToken, voucherObject.getVoucherData()
							.getUuid(), userLocale, progressBarLayout,
					voucherAdapter, info.position);
			request.execute();
			return true;
		}
		return super.onContextItemSelected(item);
	}

	@Override
	public void onMapClick(LatLng point) {
		Intent intent = new Intent(getActivity(), PoiMapActivity.class);
		// The map action is sent as its enum name string.
		intent.putExtra("mapActionType",
				((VoucherListsActivity) getActivity()).getMapAction().name());
		startActivity(intent);
	}

	@Override
	public boolean onMarkerClick(Marker marker) {
		onMapClick(marker.getPosition());
		// Returning true consumes the click, so the map's default marker behavior does not run and
		// the tap only opens the map screen.
		return true;
	}
}
