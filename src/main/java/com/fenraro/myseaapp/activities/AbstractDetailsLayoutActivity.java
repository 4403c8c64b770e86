/*
 * Fills a POI details screen from the poi loaded by the parent activity and sends its buttons to
 * sub-pages. onCreate fills the picture pager, description, facilities and berth booking offer
 * once. A photo upload runs through the context menu, then the camera or gallery result, then
 * decoding, then an upload request for this POI. Booking results that report a finished booking
 * are passed back, and the screen closes.
 */
package com.fenraro.myseaapp.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager2.widget.ViewPager2;

import com.fenraro.myseaapp.R;
import com.fenraro.myseaapp.adapters.DetailsPicturesAdapter;
import com.fenraro.myseaapp.persistence.rest.InternationalTextRest;
import com.fenraro.myseaapp.persistence.rest.PoiDetailsRest;
import com.fenraro.myseaapp.persistence.rest.SubPoisRest;
import com.fenraro.myseaapp.persistence.rest.UploadPictureRest;
import com.fenraro.myseaapp.persistence.rest.berthbooking.AuctionType;
import com.fenraro.myseaapp.persistence.rest.berthbooking.OfferRest;
import com.fenraro.myseaapp.persistence.rest.berthbooking.ReservationProposalResult;
import com.fenraro.myseaapp.request.UploadPoiImageRequest;
import com.fenraro.myseaapp.util.ImageUtil;

import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.List;

import me.relex.circleindicator.CircleIndicator3;

/**
 * Base of the POI details screens opened for a bucket through R.string.type_&lt;bucket&gt;. On top of
 * AbstractDetailsActivity it shows the sections the layout holds (picture pager, description,
 * facilities, tags, berth booking offer) and opens the details sub-pages. Each sub-page reads the
 * POI from app.getPoiDetails(), so the intents carry no extras.
 * <p>
 * Handlers named by android:onClick in the details layouts: clickComments, clickDescription,
 * clickContact, clickContributors, clickFurtherInformation, clickRelatedPois, clickSafetyNote,
 * clickWorkingHours, clickNauticalServices, clickFavorite, clickPictures, clickUploadPhoto,
 * clickBookBerth, clickBookNow, clickFacility, plus clickEvaluations of the parent class.
 * Views are looked up by id and every section is optional, so a layout holds only the parts it
 * needs. Subclasses call handleVisibilityOfButtons(poi) from onResume.
 */
public abstract class AbstractDetailsLayoutActivity extends AbstractDetailsActivity {

	/**
	 * BerthBookingActivity limited to this POI (extra SEACRH_POI_BERTHS).
	 */
	public static final int BOOK_A_BERTH_REQUEST_CODE = 28;
	/**
	 * BookYourBerthActivity for the offer shown on this screen.
	 */
	public static final int BOOK_YOUR_BERTH_REQUEST_CODE = 42982;
	/**
	 * Request codes for the camera and gallery results handled in onActivityResult; they must not
	 * collide with the booking codes.
	 */
	private static final int TAKE_PHOTO_REQUEST_CODE = 61;
	private static final int SELECT_PHOTO_REQUEST_CODE = 62;
	/**
	 * Item ids of the upload menu, built in onCreateContextMenu and dispatched in
	 * onContextItemSelected.
	 */
	private static final int CONTEXT_MENU_TAKE_PHOTO = 1;
	private static final int CONTEXT_MENU_PHOTO_UPLOAD = 2;

	/**
	 * Kept from the constructor so onCreate knows whether to build the picture pager; the parent
	 * receives the same flag.
	 */
	private boolean showPictures;

	public AbstractDetailsLayoutActivity(int contentViewValue, boolean showMap, boolean showPictures) {
		super(contentViewValue, showMap, showPictures);
		this.showPictures = showPictures;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The parent has already called finish() when there is no POI to show.
		if (this.poi == null || isFinishing()) {
			return;
		}
		// The signed-in user's locale picks which translation of multilingual fields is shown.
		String locale = app.getSecurityContext().getUser().getLocale();

		if (showPictures) {
			fillPicturePager();
		}
		fillDescription(locale);
		fillFacilities();
		fillBerthBookingOffer();

		TextView headerName = (TextView) findViewById(R.id.details_header_poiName);
		if (headerName != null) {
			headerName.setText(poi.getTitle().getTitle());
		}
		TextView discoveredBy = (TextView) findViewById(R.id.details_discoveredByName);
		// The creator is optional; without one the view keeps its layout text.
		if (discoveredBy != null && poi.getCreator() != null) {
			discoveredBy.setText(poi.getCreator().getUserShownText());
		}
	}

	/**
	 * Shows the buttons of the sub-pages that have something to show for this POI. Buttons are only
	 * ever made visible here; subclasses add their own (safety note, assortment...).
	 */
	protected void handleVisibilityOfButtons(PoiDetailsRest poi) {
		// A null count shows as 0, and the comments button is shown whether or not there are any
		// comments.
		long comments = poi.getNumberOfComments() != null ? poi.getNumberOfComments() : 0;
		showView(R.id.details_comments_button, true);
		setText(R.id.details_comments_button_text, comments + " " + getString(R.string.details_comments_button_text));

		// The Boolean is unboxed only after the null check, so a missing flag counts as false
		// instead of throwing.
		if (poi.getQuestionaryExist() != null && poi.getQuestionaryExist()) {
			showView(R.id.details_evaluations_button, true);
			setText(R.id.details_evaluations_button_text, poi.getTotalNumberOfEvaluations() + " " + getString(R.string.details_evaluations_label));
		}

		showView(R.id.details_contact_button, poi.getOwner() != null
				|| (poi.getContacts() != null && !poi.getContacts().isEmpty()));

		long contributors = poi.getNumberOfContributors() != null ? poi.getNumberOfContributors() : 0;
		// A named contributor with a null or zero count still shows 1: count 0 with a contributor
		// gives "1 …", and count 3 gives "3 …".
		if (poi.getContributor() != null || contributors > 0) {
			showView(R.id.details_contributors_button, true);
			setText(R.id.details_contributors_button_text, Math.max(contributors, 1) + " " + getString(R.string.details_contributors_button_label));
		}

		showView(R.id.details_further_information_button, hasFurtherInformation(poi));

		// Sub-POIs, nearby POIs and description POIs are counted on one button, with null lists
		// counting 0: 2 sub-POIs, null nearby and 1 description POI give 3.
		int related = size(poi.getSubpois()) + size(poi.getNearby()) + size(poi.getDescpois());
		if (related > 0) {
			showView(R.id.details_related_pois_button, true);
			setText(R.id.details_related_pois_button_text, related + " " + getString(R.string.details_related_pois_on_button_text));
		}

		showView(R.id.details_working_hours_button, poi.getWorkingHours() != null && !poi.getWorkingHours().isEmpty());
		showView(R.id.details_nautical_service_services_button, poi.getNauticalServices() != null);
		showView(R.id.details_book_berth_button, poi.getBerthBooking() != null && poi.getBerthBooking());

		// The favourite icon follows whether the POI is in at least one of the user's lists.
		ImageButton favorite = (ImageButton) findViewById(R.id.bottom_menu_layout_favorite_button);
		if (favorite != null) {
			boolean inList = poi.getFavoriteLists() != null && !poi.getFavoriteLists().isEmpty();
			favorite.setImageResource(inList ? R.drawable.details_icon_favorite_selector : R.drawable.details_icon_favorite_not_selector);
		}
	}

	/**
	 * Adds the tags' texts in the locale to the tags section, joined with ", ", and shows it. Called
	 * once per tag list (e.g. anchorage then pier tags), each call appending to the text so far. A
	 * null or empty list changes nothing.
	 */
	protected void fillTagsIfExist(List<InternationalTextRest> tags, String locale) {
		TextView tagsText = (TextView) findViewById(R.id.details_tags_text);
		if (tags == null || tags.isEmpty() || tagsText == null) {
			return;
		}
		// Starting from the view's current text is what makes successive calls add up; any default
		// text from the layout is kept as well.
		StringBuilder text = new StringBuilder(tagsText.getText());
		for (InternationalTextRest tag : tags) {
			String value = tag.getText(locale);
			// Tags that are blank or have no text in the locale are skipped, so no empty entry or
			// doubled separator appears.
			if (value == null || value.trim().isEmpty()) {
				continue;
			}
			// The separator goes before every value except the first of the combined text:
			// existing "Sand" plus the tags Rock and Mud gives "Sand, Rock, Mud".
			if (text.length() > 0) {
				text.append(", ");
			}
			text.append(value.trim());
		}
		tagsText.setText(text.toString());
		// If every tag was skipped and the view was empty, the section stays as the layout set it.
		showView(R.id.details_tags_layout, text.length() > 0);
	}

	/**
	 * Handlers take the clicked view only because android:onClick requires that signature.
	 */
	public void clickComments(View view) {
		startActivity(new Intent(getApplicationContext(), CommentActivity.class));
	}

	public void clickDescription(View view) {
		startActivity(new Intent(getApplicationContext(), DetailsArticleActivity.class));
	}

	public void clickContact(View view) {
		startActivity(new Intent(getApplicationContext(), DetailsContactActivity.class));
	}

	public void clickContributors(View view) {
		startActivity(new Intent(getApplicationContext(), DetailsContributorsActivity.class));
	}

	public void clickFurtherInformation(View view) {
		startActivity(new Intent(getApplicationContext(), FurtherInformationActivity.class));
	}

	public void clickRelatedPois(View view) {
		startActivity(new Intent(getApplicationContext(), RelatedPoisActivity.class));
	}

	public void clickSafetyNote(View view) {
		startActivity(new Intent(getApplicationContext(), SafetyNoteActivity.class));
	}

	public void clickWorkingHours(View view) {
		startActivity(new Intent(getApplicationContext(), WorkingHoursActivity.class));
	}

	public void clickNauticalServices(View view) {
		startActivity(new Intent(getApplicationContext(), NauticalServicesServicesDetailsActivity.class));
	}

	public void clickFavorite(View view) {
		startActivity(new Intent(getApplicationContext(), ManageFavoritesActivity.class));
	}

	/**
	 * Opens the grid of the POI's pictures, when it has real ones.
	 */
	public void clickPictures(View view) {
		// Without real pictures the tap does nothing, so the gallery never opens for an empty
		// list.
		if (hasPictures()) {
			startActivity(new Intent(getApplicationContext(), PictureGaleryActivity.class));
		}
	}

	/**
	 * Offers to take a photo or pick one from the gallery; the picture is then uploaded to this POI.
	 */
	public void clickUploadPhoto(View view) {
		// Registering lets the view show a context menu, and openContextMenu then shows it on this
		// plain tap instead of waiting for a long press.
		registerForContextMenu(view);
		openContextMenu(view);
	}

	/**
	 * Opens the berth booking search for this POI only, to choose dates and yacht.
	 */
	public void clickBookBerth(View view) {
		Intent intent = new Intent(this, BerthBookingActivity.class);
		intent.putExtra("SEACRH_POI_BERTHS", true);
		// Started for a result so that a completed booking can close this screen too, as
		// onActivityResult does.
		startActivityForResult(intent, BOOK_A_BERTH_REQUEST_CODE);
	}

	/**
	 * Books the offer shown in the berth booking section.
	 */
	public void clickBookNow(View view) {
		// Opened only when an offer exists, the same condition under which fillBerthBookingOffer
		// shows the booking section.
		if (poi.getReservationProposalResult() != null && poi.getReservationProposalResult().getOffer() != null) {
			startActivityForResult(new Intent(this, BookYourBerthActivity.class), BOOK_YOUR_BERTH_REQUEST_CODE);
		}
	}

	/**
	 * A facility icon names its facility; its label is the view's content description.
	 */
	public void clickFacility(View view) {
		// Icons without a content description show no toast.
		if (view.getContentDescription() != null) {
			Toast.makeText(this, view.getContentDescription(), Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
		// Both items serve the upload menu opened from clickUploadPhoto, and their ids choose the
		// branch in onContextItemSelected.
		menu.add(0, CONTEXT_MENU_TAKE_PHOTO, 0, R.string.details_photo_take_picture);
		menu.add(0, CONTEXT_MENU_PHOTO_UPLOAD, 0, getString(R.string.details_photo_from_gallery_text));
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		// startActivityForResult throws ActivityNotFoundException when no app can handle the
		// intent; the toast reports it, and the call then falls through to super.
		try {
			switch (item.getItemId()) {
				case CONTEXT_MENU_TAKE_PHOTO:
					// Without an output file the camera returns a thumbnail in the "data" extra.
					startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), TAKE_PHOTO_REQUEST_CODE);
					return true;
				case CONTEXT_MENU_PHOTO_UPLOAD:
					Intent intent = new Intent(Intent.ACTION_PICK);
					// ACTION_PICK with an image MIME type lets the user choose a picture, and the
					// result returns its content Uri in getData().
					intent.setType("image/*");
					startActivityForResult(intent, SELECT_PHOTO_REQUEST_CODE);
					return true;
			}
		} catch (ActivityNotFoundException e) {
			Toast.makeText(this, R.string.request_faled_text, Toast.LENGTH_LONG).show();
		}
		return super.onContextItemSelected(item);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
			// Both booking flows share one rule: only RESULT_OK with berthBookedCode true closes
			// this screen; anything else leaves it open.
			case BOOK_A_BERTH_REQUEST_CODE:
			case BOOK_YOUR_BERTH_REQUEST_CODE:
				// A finished booking goes back to the screen that opened the details (request 48).
				if (resultCode == RESULT_OK && data != null && data.getExtras() != null
						&& data.getExtras().getBoolean("berthBookedCode", false)) {
					// The result intent is passed on unchanged, so the caller sees the same
					// berthBookedCode extra.
					setResult(RESULT_OK, data);
					finish();
				}
				break;
			case TAKE_PHOTO_REQUEST_CODE:
				if (resultCode == RESULT_OK && data != null && data.getExtras() != null) {
					// The camera's bitmap is read from the "data" extra, and uploadPicture ignores
					// a null one.
					uploadPicture((Bitmap) data.getExtras().get("data"));
				}
				break;
			case SELECT_PHOTO_REQUEST_CODE:
				if (resultCode == RESULT_OK && data != null && data.getData() != null) {
					try {
						// The picture is read through the content resolver and decoded at full
						// size; a failed decode gives null, which uploadPicture ignores.
						InputStream inputStream = getContentResolver().openInputStream(data.getData());
						Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
						inputStream.close();
						uploadPicture(bitmap);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				break;
		}
	}

	/**
	 * Packs the bitmap with the user's token and the POI's uuid and bucket under a fixed file
	 * name, then runs the upload request, which receives the progress bar, the photos indicator
	 * and the POI.
	 */
	private void uploadPicture(Bitmap bitmap) {
		// A null bitmap uploads nothing, for example a gallery file that could not be decoded.
		if (bitmap == null || poi == null) {
			return;
		}
		UploadPictureRest uploadPictureRest = new UploadPictureRest(app.getSecurityContext().getToken(),
				poi.getUuid(), poi.getBucket(), "uploaded_picture.jpg", ImageUtil.convert(bitmap));
		new UploadPoiImageRequest(this, uploadPictureRest, findViewById(R.id.details_progress_bar),
				findViewById(R.id.details_header_photos_indicator), poi).execute();
	}

	/**
	 * Binds the POI's media to the pager and its dot indicator; the header's photos indicator
	 * shows only when the first picture is real.
	 */
	private void fillPicturePager() {
		ViewPager2 pager = (ViewPager2) findViewById(R.id.pager);
		if (pager == null) {
			return;
		}
		pager.setAdapter(new DetailsPicturesAdapter(this, poi.getMedia()));
		CircleIndicator3 indicator = (CircleIndicator3) findViewById(R.id.indicator);
		if (indicator != null) {
			indicator.setViewPager(pager);
		}
		showView(R.id.details_header_photos_indicator, hasPictures());
	}

	/**
	 * Shows the description section when there is localized text or a separate description
	 * article, so an article without short text still shows the section.
	 */
	private void fillDescription(String locale) {
		String description = poi.getDescription() != null ? poi.getDescription().getText(locale) : null;
		boolean hasDescription = description != null && !description.trim().isEmpty();
		if (hasDescription) {
			// Only the trimmed text is set; a blank translation leaves the view's layout text.
			setText(R.id.details_description_text, description.trim());
		}
		showView(R.id.details_description_layout, hasDescription || poi.getDescriptionArticle() != null);
	}

	/**
	 * Shows the icon of each facility the POI has, matched on the facility's type (its bucket).
	 */
	private void fillFacilities() {
		if (poi.getFacilities() == null || poi.getFacilities().isEmpty()) {
			return;
		}
		// any records whether at least one matching icon was shown, so the scroll row appears only
		// when something in it is visible.
		boolean any = false;
		for (SubPoisRest facility : poi.getFacilities()) {
			// Types with no known icon, and icons the layout lacks, are skipped without error.
			int id = facilityButtonId(facility.getType());
			if (id != 0 && findViewById(id) != null) {
				findViewById(id).setVisibility(View.VISIBLE);
				any = true;
			}
		}
		showView(R.id.details_facilities_scroll_layout, any);
	}

	/**
	 * Maps a facility type to its icon id regardless of case, with 0 for null or unknown types:
	 * "WiFi" lowers to "wifi" and gives the wifi icon.
	 */
	private static int facilityButtonId(String type) {
		if (type == null) {
			return 0;
		}
		switch (type.toLowerCase()) {
			case "boatlift": return R.id.details_facilities_boatLift_service;
			case "cashpoint": return R.id.details_facilities_cashMachine_service;
			case "electricity": return R.id.details_facilities_electricity_service;
			case "fuelstation": return R.id.details_facilities_fuelStation_service;
			case "gasstation": return R.id.details_facilities_gasStation_service;
			case "ice": return R.id.details_facilities_ice_service;
			case "laundry": return R.id.details_facilities_laundry_service;
			case "marinaoffice": return R.id.details_facilities_marinaOffice_service;
			case "parking": return R.id.details_facilities_parking_service;
			case "sanitary": return R.id.details_facilities_sanitaryFacility_service;
			case "slip": return R.id.details_facilities_slipway_service;
			case "wastedisposal": return R.id.details_facilities_wasteDisposal_service;
			case "water": return R.id.details_facilities_water_service;
			case "wifi": return R.id.details_facilities_wifi_service;
			default: return 0;
		}
	}

	/**
	 * Fills the berth booking section from the proposal DetailsRequest attached for bookable POIs:
	 * period, nights, price and refund of the offer. Without an offer the section stays hidden.
	 */
	private void fillBerthBookingOffer() {
		ReservationProposalResult proposal = poi.getReservationProposalResult();
		// If the proposal, its offer or the section's layout is missing, the section stays hidden
		// and every field below is skipped.
		if (proposal == null || proposal.getOffer() == null || findViewById(R.id.details_berth_booking_layout) == null) {
			return;
		}
		OfferRest offer = proposal.getOffer();
		showView(R.id.details_berth_booking_layout, true);

		// The period is shown only when both dates exist; one missing date leaves the period text
		// as the layout set it.
		SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy");
		if (offer.getDateFrom() != null && offer.getDateTo() != null) {
			setText(R.id.details_berthbooking_period, sdf.format(offer.getDateFrom()) + " - " + sdf.format(offer.getDateTo()));
		}
		if (offer.getNumberOfNights() != null) {
			int nights = offer.getNumberOfNights();
			// nights is passed as the format argument to both strings, and only exactly 1 picks
			// the singular, so 0 uses the plural.
			setText(R.id.details_berthbooking_number_of_nights,
					getString(nights == 1 ? R.string.details_berthbooking_night : R.string.details_berthbooking_nights, nights));
		}
		if (offer.getFinalPrice() != null) {
			// Prices are rounded half up to two places and printed without an exponent: 12.345
			// gives "12.35", and 7 gives "7.00".
			setText(R.id.details_berthbooking_price, getString(R.string.details_berthbooking_price, offer.getCurrency(), offer.getFinalPrice().setScale(2, RoundingMode.HALF_UP).toPlainString()));
		}
		// The refund row shows only for a positive refund; zero or a negative value leaves it
		// hidden.
		if (offer.getFinalRefund() != null && offer.getFinalRefund().compareTo(BigDecimal.ZERO) > 0) {
			showView(R.id.details_berthbooking_refund_layout, true);
			setText(R.id.details_berthbooking_refund, getString(R.string.details_berthbooking_price, offer.getCurrency(), offer.getFinalRefund().setScale(2, RoundingMode.HALF_UP).toPlainString()));
		}
		// Any non-zero discount, positive or negative, shows the header badge with the offer's own
		// formatted text.
		if (offer.getDiscount() != null && offer.getDiscount().compareTo(BigDecimal.ZERO) != 0) {
			showView(R.id.details_header_booking_discount, true);
			setText(R.id.details_header_booking_discount, offer.getFormatedDiscount());
		}
		String waiting = offer.getMarinaWaitingForResponseText();
		if (waiting != null && !waiting.trim().isEmpty()) {
			showView(R.id.details_berthbooking_response_time, true);
			setText(R.id.details_berthbooking_response_time, waiting);
		}
		showView(R.id.details_berth_booking_availability_on_request_title, AuctionType.AVAILABILITY_ON_REQUEST.equals(offer.getAuctionType()));
		showView(R.id.best_price_garantie, offer.getBestPriceGuarantee() != null && offer.getBestPriceGuarantee());
		showView(R.id.price_if_no_show_text, offer.getPriceIfNoShow() != null && offer.getPriceIfNoShow());
	}

	/**
	 * The POI counts as having pictures only when its first media entry has a file location other
	 * than "dummyPicture"; later entries are not checked.
	 */
	private boolean hasPictures() {
		return poi != null && poi.getMedia() != null && !poi.getMedia().isEmpty()
				&& poi.getMedia().get(0).getFileLocation() != null
				&& !"dummyPicture".equals(poi.getMedia().get(0).getFileLocation());
	}

	/**
	 * Any one of these fields being present shows the further information button; paymentComment
	 * and connectorType only need to be non-null, so an empty comment still counts.
	 */
	private static boolean hasFurtherInformation(PoiDetailsRest poi) {
		return (poi.getPaymentOptions() != null && !poi.getPaymentOptions().isEmpty())
				|| poi.getPaymentComment() != null
				|| (poi.getAwards() != null && !poi.getAwards().isEmpty())
				|| (poi.getBottomType() != null && !poi.getBottomType().isEmpty())
				|| (poi.getReservationPossibility() != null && !poi.getReservationPossibility().isEmpty())
				|| poi.getConnectorType() != null;
	}

	/**
	 * Null-safe size, so absent lists add 0 to the related count.
	 */
	private static int size(List<?> list) {
		return list == null ? 0 : list.size();
	}

	/**
	 * Makes the view visible when the condition holds. A false condition leaves it as the layout
	 * set it, and a layout without the view is skipped.
	 */
	private void showView(int id, boolean condition) {
		View view = findViewById(id);
		if (view != null && condition) {
			view.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Views that are missing or are not TextViews are skipped, so callers need no null checks.
	 */
	private void setText(int id, CharSequence text) {
		View view = findViewById(id);
		if (view instanceof TextView) {
			((TextView) view).setText(text);
		}
	}
}
