/*
 * Feeds a list view with activity log entries: add and addAll filter incoming ActivityLog objects
 * into the items list, and getView builds a row for each position, picking a layout by activity
 * type and filling its text from formatted string resources. The same getView wires clicks that
 * open evaluations, POI details and, through the image loader callbacks, pictures and user
 * profiles. The Activity given to the constructor supplies resources, starts the other screens
 * and, when the constructor flag is set, finishes itself after a user profile is opened. One
 * DisplayImageOptions built in the constructor is shared by both image loads, and list selection
 * is turned off, so clicks reach only the listeners set on rows and their child views.
 */
package com.fenraro.myseaapp.adapters;

import android.animation.Animator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenraro.myseaapp.MySeaApp;
import com.fenraro.myseaapp.R;
import com.fenraro.myseaapp.activities.EvaluationActivity;
import com.fenraro.myseaapp.activities.ShowPictureActivity;
import com.fenraro.myseaapp.activities.UserProfileActivity;
import com.fenraro.myseaapp.commons.ActivityAction;
import com.fenraro.myseaapp.persistence.rest.Picture;
import com.fenraro.myseaapp.persistence.rest.PoiRest;
import com.fenraro.myseaapp.persistence.rest.SecurityContext;
import com.fenraro.myseaapp.persistence.rest.User;
import com.fenraro.myseaapp.persistence.rest.lastActivities.ActivityLog;
import com.fenraro.myseaapp.request.DetailsRequest;
import com.fenraro.myseaapp.util.CommonMetods;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.io.FileOutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/***
 * Class to provide the field of Last Activities
 * 
 */

public class LastActivitiesAdapter extends BaseAdapter {

	/**
	 * Used for resources, as the context of every Intent and DetailsRequest, and as the screen
	 * that may be finished after opening a profile.
	 */
	private Activity activity;
	private LayoutInflater mInflater;
	/**
	 * Backing list in display order; it only grows through add, so list positions are indexes into
	 * it.
	 */
	private List<ActivityLog> items = new ArrayList<ActivityLog>();
	/**
	 * Process-wide singleton shared by the user icon and POI photo loads.
	 */
	private ImageLoader imageLoader = ImageLoader.getInstance();
	private int mShortAnimationDuration = 5;
	private Animator mCurrentAnimator;
	/**
	 * Built once in the constructor: the loading drawable covers loading, empty and failed URIs,
	 * results are cached in memory and on disk, and RGB_565 uses two bytes per pixel instead of
	 * four.
	 */
	private DisplayImageOptions options;
	/**
	 * Passed to every getListName call so list names can be resolved for the current session.
	 */
	private SecurityContext sc;
	private int iOrientation = -1;
	private OrientationEventListener myOrientationEventListener;
	/**
	 * Holds 10 as a dp value until the constructor replaces it with the pixel count for this
	 * device.
	 */
	private int margin10dp = 10;
	/**
	 * Formats row timestamps as day, English short month name, four-digit year and 24-hour time.
	 */
	private SimpleDateFormat sdf;
	/**
	 * When true, openSelectedUser finishes the hosting activity after starting the profile screen.
	 */
	private boolean finishActivityOnActivityChange;

	public LastActivitiesAdapter(Activity act, SecurityContext sc,
			boolean finishActivityOnActivityChange) {
		// Locale.ENGLISH keeps the month abbreviations in English whatever the device language is.
		sdf = new SimpleDateFormat("dd MMM yyyy HH:mm", Locale.ENGLISH);
		this.mInflater = act.getLayoutInflater();
		options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.image_loading)
				.showImageForEmptyUri(R.drawable.image_loading)
				.showImageOnFail(R.drawable.image_loading).cacheInMemory(true)
				.cacheOnDisc(true).considerExifParams(true)
				.bitmapConfig(Bitmap.Config.RGB_565).build();
		// Converts the initial 10 dp into pixels using the display metrics of the given activity's
		// resources.
		margin10dp = CommonMetods.densityPointsToPixels(act.getResources(),
				margin10dp);

		this.sc = sc;
		this.activity = act;
		this.finishActivityOnActivityChange = finishActivityOnActivityChange;
	}

	public int getCount() {
		return items.size();
	}

	public ActivityLog getItem(int position) {
		return items.get(position);
	}

	/**
	 * The id is just the position, so ids change whenever items shift.
	 */
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Adds a new item to the adapter, if its type and action are shown.
	 * 
	 * @param object
	 *            An item to be added to the adapter.
	 * @return Index of the last item in the adapter, which could be used with
	 *         getItem(int position).
	 */
	public int add(ActivityLog object) {

		// Only ADD actions are kept, except for POI, which also keeps UPDATE; other types and
		// actions are dropped silently. A null type, or a null action on a type that is checked,
		// throws NullPointerException.
		switch (object.getActivityType()) {
		case REGISTRATION:
			if (object.getActivityAction().equals(ActivityAction.ADD)) {
				items.add(object);
			}
			break;
		case MEDIA:
			if (object.getActivityAction().equals(ActivityAction.ADD)) {
				items.add(object);
			}
			break;
		case EVALUATION:
			if (object.getActivityAction().equals(ActivityAction.ADD)) {
				items.add(object);
			}
			break;
		case COMMENT:
			if (object.getActivityAction().equals(ActivityAction.ADD)) {
				items.add(object);
			}
			break;
		case FOLLOW:
			if (object.getActivityAction().equals(ActivityAction.ADD)) {
				items.add(object);
			}
			break;
		case FAVORITE:
			if (object.getActivityAction().equals(ActivityAction.ADD)) {
				items.add(object);
			}
			break;
		case FAVORITE_LIST:
			if (object.getActivityAction().equals(ActivityAction.ADD)) {
				items.add(object);
			}
			break;
		case POI:
			// POI is the only type whose UPDATE entries reach the list, which is why getView has
			// an edit title for it.
			switch (object.getActivityAction()) {
			case ADD:
				items.add(object);
				break;
			case UPDATE:
				items.add(object);
				break;
			default:
				break;
			}

			break;
		default:
			break;
		}
		// Returned even when nothing was added: with three items, a dropped COMMENT UPDATE returns
		// 2, and on an empty list a dropped entry returns -1.
		return items.size() - 1;
	}

	/**
	 * Adds a collection of items to an adapter
	 * 
	 * @param collection
	 *            The items to add to the Adapter(List)
	 */
	public void addAll(List<ActivityLog> collection) {
		// Each entry goes through add's filter. Neither method calls notifyDataSetChanged, so a
		// caller that wants the list redrawn has to call it.
		for (ActivityLog actLog : collection) {
			add(actLog);
		}
	}

	/**
	 * Fills the row in two passes: the first switch picks the layout, and the second writes the
	 * title and the type-specific views.
	 */
	public View getView(int position, View convertView, ViewGroup parent) {
		final ActivityLog al = getItem(position);
		final ViewHolder holder;
		// If the parent already has a child whose tag equals this position as an Integer, that
		// child is returned unchanged. Otherwise a new row is always inflated, and the list's
		// convertView is overwritten, not reused.
		View currentView = parent.findViewWithTag(position);
		if (currentView != null) {
			return currentView;
		} else {
			holder = new ViewHolder();
			// POI, REGISTRATION, FAVORITE_LIST, FAVORITE and FOLLOW share the title-only layout.
			// Only MEDIA sets poiPhotoImageView, so loadPoiPicture can rely on it only for MEDIA
			// rows.
			switch (al.getActivityType()) {
			case POI:
				convertView = mInflater.inflate(
						R.layout.activity_log_row_just_title, parent, false);
				break;
			case REGISTRATION:
				convertView = mInflater.inflate(
						R.layout.activity_log_row_just_title, parent, false);
				break;
			case MEDIA:
				convertView = mInflater.inflate(
						R.layout.activity_log_row_show_picture, parent, false);
				holder.poiPhotoImageView = (ImageView) convertView
						.findViewById(R.id.activity_log_photo_row_icon);
				break;
			case EVALUATION:
				convertView = mInflater.inflate(
						R.layout.activity_log_row_show_evaluation, parent,
						false);
				break;
			case COMMENT:
				convertView = mInflater.inflate(
						R.layout.activity_log_row_show_content, parent, false);
				break;
			case FAVORITE_LIST:
				convertView = mInflater.inflate(
						R.layout.activity_log_row_just_title, parent, false);
				break;
			case FAVORITE:
				convertView = mInflater.inflate(
						R.layout.activity_log_row_just_title, parent, false);
				break;
			case FOLLOW:
				convertView = mInflater.inflate(
						R.layout.activity_log_row_just_title, parent, false);
				break;
			default:
				break;
			}
			currentView = convertView;

			// The holder travels with the row as its tag; the image callbacks capture it to reach
			// the image views later.
			currentView.setTag(holder);
			/* user icon */
			holder.userImageView = (ImageView) currentView
					.findViewById(R.id.activity_log_row_icon);
			// The user must be non-null here, because loadUserIcon dereferences it immediately.
			loadUserIcon(holder, al.getUser());

			/* POI date */
			TextView whenTV = (TextView) currentView
					.findViewById(R.id.activity_log_time);
			// Every layout must contain activity_log_time and activity_log_title, because both are
			// looked up without a null check.
			whenTV.setText(sdf.format(al.getTimestamp()));

			/* POI title */
			TextView titleTV = (TextView) currentView
					.findViewById(R.id.activity_log_title);

			switch (al.getActivityType()) {
			case EVALUATION:
				// The evaluation title takes the user, POI title, place and country; the POI, its
				// title and its location must all be non-null.
				String title = activity
						.getResources()
						.getString(R.string.activity_log_evaluation_title,
								al.getUser().getUserShownText(),
								al.getPoi().getTitle().getTitle(),
								al.getPoi().getLocation().getPlace(),
								al.getPoi().getLocation().getCountry());
				StringBuilder titleBuilder = new StringBuilder(title);
				// A favorite list source adds a space and a sentence naming the list, so the row
				// shows where the entry was seen.
				if (al.getLogSource() != null
						&& al.getLogSource().getFavoriteList() != null) {
					titleBuilder.append(" ");
					titleBuilder
							.append(activity
									.getResources()
									.getString(
											R.string.activity_log_source_favorite_list,
											al.getLogSource().getFavoriteList()
													.getListName(sc)));
				}
				titleTV.setText(titleBuilder.toString());
				// Each optional evaluation part is made visible only when it has content; null and
				// empty strings leave that view as the layout defines it.
				if (al.getEvaluation().getTitle() != null
						&& !al.getEvaluation().getTitle().isEmpty()) {
					TextView titleEvaluationTV = (TextView) currentView
							.findViewById(R.id.activity_log_evaluation_title);
					titleEvaluationTV.setVisibility(View.VISIBLE);
					titleEvaluationTV.setText(al.getEvaluation().getTitle());
				}
				// A null or zero rating leaves the rating container alone. compareTo is used so
				// that a zero with any scale, such as 0.00, still counts as zero.
				if (al.getEvaluation().getTotalRating() != null
						&& al.getEvaluation().getTotalRating()
								.compareTo(BigDecimal.ZERO) != 0) {
					LinearLayout evaRatingCont = (LinearLayout) currentView
							.findViewById(R.id.evaluation_rating_container);
					evaRatingCont.setVisibility(View.VISIBLE);
					evaRatingCont.setGravity(Gravity.CENTER_HORIZONTAL
							| Gravity.CENTER);
					TextView rating = (TextView) currentView
							.findViewById(R.id.evaluation_rating_text);
					// Divides the stored rating by ten to one decimal place, rounding half up: 87
					// shows "8.7" and 8 shows "0.8". toPlainString keeps scientific notation out.
					rating.setText(al
							.getEvaluation()
							.getTotalRating()
							.divide(BigDecimal.TEN, 1, RoundingMode.HALF_UP)
							.toPlainString());
					// Copied into a final local so the anonymous listener can capture it; the
					// click opens EvaluationActivity keyed by the POI uuid and type.
					final PoiRest currentPoi = al.getPoi();
					evaRatingCont.setOnClickListener(new OnClickListener() {
						public void onClick(View clickedView) {
							Intent intent = new Intent(activity,
									EvaluationActivity.class);
							intent.putExtra("evaluation_poi_uuid",
									currentPoi.getUuid());
							intent.putExtra("evaluation_poi_type",
									currentPoi.getType());
							activity.startActivity(intent);
						}
					});
				}
				if (al.getEvaluation().getPositiveComment() != null
						&& !al.getEvaluation().getPositiveComment().isEmpty()) {
					View v = currentView
							.findViewById(R.id.activity_log_positive_comment_layout);
					v.setVisibility(View.VISIBLE);
					TextView positive = (TextView) currentView
							.findViewById(R.id.activity_log_positive_comment_text);
					positive.setVisibility(View.VISIBLE);
					positive.setText(al.getEvaluation().getPositiveComment());
					// The positive comment block opens the same evaluation screen as the rating,
					// using the same two extras.
					final PoiRest currentPoi = al.getPoi();
					v.setOnClickListener(new OnClickListener() {
						public void onClick(View clickedView) {
							Intent intent = new Intent(activity,
									EvaluationActivity.class);
							intent.putExtra("evaluation_poi_uuid",
									currentPoi.getUuid());
							intent.putExtra("evaluation_poi_type",
									currentPoi.getType());
							activity.startActivity(intent);
						}
					});
				}
				if (al.getEvaluation().getNegativeComment() != null
						&& !al.getEvaluation().getNegativeComment().isEmpty()) {
					View v1 = currentView
							.findViewById(R.id.activity_log_negative_comment_layout);
					v1.setVisibility(View.VISIBLE);
					TextView negative = (TextView) currentView
							.findViewById(R.id.activity_log_negative_comment_text);
					negative.setVisibility(View.VISIBLE);
					negative.setText(al.getEvaluation().getNegativeComment());
					// The negative comment block also opens the evaluation screen, so any visible
					// part of an evaluation row leads there.
					final PoiRest currentPoi = al.getPoi();
					v1.setOnClickListener(new OnClickListener() {
						public void onClick(View clickedView) {
							Intent intent = new Intent(activity,
									EvaluationActivity.class);
							intent.putExtra("evaluation_poi_uuid",
									currentPoi.getUuid());
							intent.putExtra("evaluation_poi_type",
									currentPoi.getType());
							activity.startActivity(intent);
						}
					});
				}
				break;
			case COMMENT:
				TextView commentTV = (TextView) currentView
						.findViewById(R.id.activity_log_content);
				// Comment rows use the same title arguments and source suffix as evaluations, plus
				// the comment body in activity_log_content.
				String commentTitle = activity
						.getResources()
						.getString(R.string.activity_log_comment_title,
								al.getUser().getUserShownText(),
								al.getPoi().getTitle().getTitle(),
								al.getPoi().getLocation().getPlace(),
								al.getPoi().getLocation().getCountry());
				StringBuilder commentTitleBuilder = new StringBuilder(
						commentTitle);
				if (al.getLogSource() != null
						&& al.getLogSource().getFavoriteList() != null) {
					commentTitleBuilder.append(" ");
					commentTitleBuilder
							.append(activity
									.getResources()
									.getString(
											R.string.activity_log_source_favorite_list,
											al.getLogSource().getFavoriteList()
													.getListName(sc)));
				}
				titleTV.setText(commentTitleBuilder.toString());
				commentTV.setText(al.getComment().getContent());

				break;
			case REGISTRATION:
				// Registration rows name only the user.
				String registrationTitle = activity.getResources().getString(
						R.string.activity_log_registration_title,
						al.getUser().getUserShownText());
				titleTV.setText(registrationTitle);
				break;
			case FAVORITE_LIST:
				// add admits only ADD for this type, so the default branch is never reached for
				// items stored through add.
				switch (al.getActivityAction()) {
				case ADD:
					String newList = activity.getResources().getString(
							R.string.activity_log_new_favorite_list_title,
							al.getUser().getUserShownText(),
							al.getFavoriteList().getListName(sc));
					titleTV.setText(newList);
					break;
				default:
					break;
				}
				break;
			case FOLLOW:
				// A non-null second user means a user follow. Otherwise it is a list follow, which
				// needs favoriteList2 and its owner to be non-null.
				if (al.getUser2() != null) {
					titleTV.setText(titleTV
							.getResources()
							.getString(R.string.activity_log_follow_user_title,
									al.getUser().getUserShownText(),
									al.getUser2().getUserShownText()));

				} else {
					titleTV.setText(activity.getResources().getString(
							R.string.activity_log_follow_list_title,
							al.getUser().getUserShownText(),
							al.getFavoriteList2().getListName(sc),
							al.getFavoriteList2().getUser().getUserShownText()));

				}
				break;
			case FAVORITE:
				// The category is appended in parentheses only when isTitleValid is true: title
				// "Reef" with category "Dive site" becomes "Reef (Dive site) ", including the
				// trailing space.
				StringBuilder poiTitleBuilder = new StringBuilder(al
						.getFavorite().getPoi().getTitle().getTitle());
				if (al.getFavorite().getPoi().getTitle().isTitleValid()) {
					poiTitleBuilder.append(" (");
					poiTitleBuilder.append(al.getFavorite().getPoi().getTitle()
							.getCategoryTitle());
					poiTitleBuilder.append(") ");
				}
				// Favorite rows take the POI from the Favorite object, not from getPoi, and the
				// list name from getFavoriteList.
				String newFavoriteTitle = activity
						.getResources()
						.getString(R.string.activity_log_new_favorite_title,
								al.getUser().getUserShownText(),
								poiTitleBuilder.toString(),
								al.getFavorite().getPoi().getLocation()
										.getPlace(),
								al.getFavorite().getPoi().getLocation()
										.getCountry(), al.getFavoriteList()
										.getListName(sc));
				titleTV.setText(newFavoriteTitle);
				break;
			case MEDIA:
				StringBuilder mediaTitleBuilder = new StringBuilder(al
						.getPoi().getTitle().getTitle());
				if (al.getPoi().getTitle().isTitleValid()) {
					mediaTitleBuilder.append(" (");
					mediaTitleBuilder.append(al.getPoi().getTitle()
							.getCategoryTitle());
					mediaTitleBuilder.append(") ");
				}
				// The photo load starts before the title is built; its click listener is attached
				// only after the image finishes loading.
				loadPoiPicture(holder, al.getPicture());
				// A null or empty island uses the four-argument photo title; otherwise the island
				// is inserted between place and country.
				if (al.getPoi().getLocation().getIsland() == null
						|| al.getPoi().getLocation().getIsland().isEmpty()) {
					String commonMediaTitle = activity.getResources()
							.getString(
									R.string.activity_log_photo_title,
									al.getUser().getUserShownText(),
									mediaTitleBuilder.toString(),
									al.getPoi().getLocation().getPlace(),
									al.getPoi().getLocation().getCountry());
					StringBuilder builder = new StringBuilder(commonMediaTitle);
					if (al.getLogSource() != null
							&& al.getLogSource().getFavoriteList() != null) {
						builder.append(" ");
						// A source list with an owner uses the from-others text, which names the
						// list and its owner. A list without an owner names only the list.
						if (al.getLogSource().getFavoriteList().getUser() != null) {
							builder.append(activity
									.getResources()
									.getString(
											R.string.activity_log_source_favorite_list_from_others,
											al.getLogSource().getFavoriteList()
													.getListName(sc),
											al.getLogSource().getFavoriteList()
													.getUser()
													.getUserShownText()));
						} else {
							builder.append(activity
									.getResources()
									.getString(
											R.string.activity_log_source_favorite_list,
											al.getLogSource().getFavoriteList()
													.getListName(sc)));
						}
					}
					titleTV.setText(builder.toString());
				} else {
					String mediaTitle = activity
							.getResources()
							.getString(
									R.string.activity_log_photo_title_island,
									al.getUser().getUserShownText(),
									mediaTitleBuilder.toString(),
									al.getPoi().getLocation().getPlace(),
									al.getPoi().getLocation().getIsland(),
									al.getPoi().getLocation().getCountry());
					StringBuilder builder = new StringBuilder(mediaTitle);
					if (al.getLogSource() != null
							&& al.getLogSource().getFavoriteList() != null) {
						builder.append(" ");
						if (al.getLogSource().getFavoriteList().getUser() != null) {
							builder.append(activity
									.getResources()
									.getString(
											R.string.activity_log_source_favorite_list_from_others,
											al.getLogSource().getFavoriteList()
													.getListName(sc),
											al.getLogSource().getFavoriteList()
													.getUser()
													.getUserShownText()));
						} else {
							builder.append(activity
									.getResources()
									.getString(
											R.string.activity_log_source_favorite_list,
											al.getLogSource().getFavoriteList()
													.getListName(sc)));
						}
					}
					titleTV.setText(builder.toString());
				}
				break;
			case POI:
				// ADD and UPDATE build the same POI title with category but use different string
				// resources; any other action leaves the title as inflated.
				switch (al.getActivityAction()) {
				case ADD:
					StringBuilder titleBuiler = new StringBuilder(al.getPoi()
							.getTitle().getTitle());
					if (al.getPoi().getTitle().isTitleValid()) {
						titleBuiler.append(" (");
						titleBuiler.append(al.getPoi().getTitle()
								.getCategoryTitle());
						titleBuiler.append(") ");
					}
					StringBuilder poiAddTitleBuilder = new StringBuilder(
							activity.getResources().getString(
									R.string.activity_log_poi_add,
									al.getUser().getUserShownText(),
									titleBuiler.toString(),
									al.getPoi().getLocation().getPlace(),
									al.getPoi().getLocation().getCountry()));
					titleTV.setText(poiAddTitleBuilder.toString());
					break;
				case UPDATE:
					StringBuilder titleBuiler1 = new StringBuilder(al.getPoi()
							.getTitle().getTitle());
					if (al.getPoi().getTitle().isTitleValid()) {
						titleBuiler1.append(" (");
						titleBuiler1.append(al.getPoi().getTitle()
								.getCategoryTitle());
						titleBuiler1.append(") ");
					}
					StringBuilder poiEditTitleBuilder = new StringBuilder(
							activity.getResources().getString(
									R.string.activity_log_poi_edit,
									al.getUser().getUserShownText(),
									titleBuiler1.toString(),
									al.getPoi().getLocation().getPlace(),
									al.getPoi().getLocation().getCountry()));
					titleTV.setText(poiEditTitleBuilder.toString());
					break;
				default:
					break;
				}
				break;
			default:
				// The first text is replaced at once, so rows of unhandled types end with an empty
				// title. The user must still be non-null here.
				titleTV.setText(sdf.format(al.getTimestamp())
						+ " **************** " + al.getUser().getUserShownText());
				titleTV.setText("");
				break;
			}

			// Any row with a POI, whatever its type, becomes clickable and loads that POI's
			// details.
			if (al.getPoi() != null) {
				final PoiRest currentPoi = al.getPoi();
				currentView.setOnClickListener(new OnClickListener() {
					public void onClick(View clickedView) {
						// The progress bar is looked up in the activity's layout when the click
						// happens, not when the row is built.
						DetailsRequest details = new DetailsRequest(
								(MySeaApp) activity.getApplication(), activity,
								activity.findViewById(R.id.smooth_progress_bar),
								currentPoi.getUuid(), currentPoi.getType());

						details.execute();
					}
				});
			}
		}
		return currentView;
	}

	/**
	 * Holds the row's image views for the async loaders; poiPhotoImageView stays null except on
	 * MEDIA rows.
	 */
	private class ViewHolder {
		ImageView userImageView;
		ImageView poiPhotoImageView;
	}

	/**
	 * Skips null or blank picture URLs, leaving the layout's icon. Otherwise it substitutes the
	 * "[size]" placeholder, shows the launcher icon on failure, and makes the icon open the
	 * profile only after a successful load, so icons that fail to load are not clickable.
	 */
	private void loadUserIcon(ViewHolder holder, final User user) {
		if (user.getUserPicture() == null
				|| (user.getUserPicture() != null && user.getUserPicture()
						.trim().isEmpty())) {
			return;
		}
		// For example, "…/[size]/a.jpg" becomes "…/150x150/a.jpg"; a URL without the placeholder
		// is used as is.
		String userPictureUrl = user.getUserPicture().replace("[size]",
				"150x150");
		// The final copy lets the anonymous listener reach the holder from the failure callback.
		final ViewHolder myHolder = holder;

		imageLoader.displayImage(userPictureUrl, holder.userImageView, options,
				new SimpleImageLoadingListener() {
					@Override
					public void onLoadingStarted(String imageUri, View view) {
					}

					@Override
					public void onLoadingFailed(String imageUri, View view,
							FailReason failReason) {
						myHolder.userImageView
								.setImageResource(R.drawable.ic_launcher);
					}

					@Override
					public void onLoadingComplete(String imageUri, View view,
							final Bitmap loadedBitmap) {
						// The loaded bitmap is captured so the profile screen can reuse it without
						// downloading it again.
						view.setOnClickListener(new OnClickListener() {
							public void onClick(View clickedView) {
								openSelectedUser(activity, loadedBitmap, user);
							}
						});
					}
				}, new ImageLoadingProgressListener() {
					@Override
					public void onProgressUpdate(String imageUri, View view,
							int current, int total) {
					}
				});

	}

	/**
	 * Same pattern as the user icon, but the image is requested at 800x600. A click passes the
	 * whole Picture as an Intent extra, so Picture must be Serializable or Parcelable for putExtra
	 * to accept it.
	 */
	private void loadPoiPicture(final ViewHolder holder, final Picture pic) {
		if (pic.getLink() == null
				|| (pic.getLink() != null && pic.getLink().trim().isEmpty())) {
			return;
		}
		String pictureUrl = pic.getLink().replace("[size]", "800x600");

		imageLoader.displayImage(pictureUrl, holder.poiPhotoImageView, options,
				new SimpleImageLoadingListener() {
					@Override
					public void onLoadingStarted(String imageUri, View view) {
					}

					@Override
					public void onLoadingFailed(String imageUri, View view,
							FailReason failReason) {
						// On failure the photo shows the launcher icon and stays unclickable,
						// because only onLoadingComplete adds the listener.
						holder.poiPhotoImageView
								.setImageResource(R.drawable.ic_launcher);
					}

					@Override
					public void onLoadingComplete(String imageUri, View view,
							Bitmap loadedImage) {
						view.setOnClickListener(new OnClickListener() {
							public void onClick(View clickedView) {
								Intent intent = new Intent(activity,
										ShowPictureActivity.class);
								intent.putExtra("pictureObject", pic);
								activity.startActivity(intent);
							}
						});
					}
				}, new ImageLoadingProgressListener() {
					@Override
					public void onProgressUpdate(String imageUri, View view,
							int current, int total) {
					}
				});
	}

	/**
	 * Every row reports itself disabled, so the list shows no selection and fires no item clicks;
	 * the listeners on rows and child views still run.
	 */
	@Override
	public boolean isEnabled(int position) {
		return false;
	}

	/**
	 * The parameter shadows the activity field, but both refer to the same activity when called
	 * from the icon listener. The user uuid and display name go into the Intent, and the bitmap is
	 * saved as a private file for the profile screen.
	 */
	private void openSelectedUser(Activity activity, Bitmap bitmap, User user) {
		Intent intent = new Intent(activity, UserProfileActivity.class);
		intent.putExtra("userUuidBundle", user.getUserUuid());
		intent.putExtra("userShownTextBundle", user.getUserShownText());
		try {
			// Mode 0 is Context.MODE_PRIVATE, so each call overwrites the same app-private file.
			FileOutputStream fos = activity.openFileOutput(
					"viewedUserProfilePicture", 0);
			// PNG is lossless, so the quality value of 100 has no effect on the output.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
			fos.close();
		} catch (ClassCastException e) {
			activity.deleteFile("viewedUserProfilePicture");
		} catch (Exception e) {
			e.printStackTrace();
		}
		activity.startActivity(intent);
		// Finishing after startActivity removes the current screen from the back stack, so Back
		// from the profile skips it.
		if (finishActivityOnActivityChange) {
			activity.finish();
		}
	}
}
