/*
 * Shows the comments of the current point of interest in a list that loads one page at a time and
 * lets the user post a new comment. Scrolling near the end of the list starts a background thread
 * that fetches the next page through one shared CommentRequest and appends it to the adapter on
 * the UI thread. Posting only stores the text and resets paging and the adapter. The next fetch
 * then sends the stored comment, and the server's reply becomes the first page of the list.
 */
package com.fenraro.myseaapp.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fenraro.myseaapp.R;
import com.fenraro.myseaapp.adapters.CommentsAdapter;
import com.fenraro.myseaapp.persistence.rest.CommentResults;
import com.fenraro.myseaapp.request.CommentRequest;

public class CommentActivity extends AbstractDetailsActivity implements AbsListView.OnScrollListener {

	private ProgressBar progressBar;
	private CommentRequest commentsRequest;
	/**
	 * Last server reply. It is written on the worker thread and read again in the final UI
	 * runnable to decide whether to refresh the list and the count label.
	 */
	private CommentResults commentResult;
	private TextView numberOfComments;
	/**
	 * Comment text waiting to be sent. When it is not null, the next page load sends it with
	 * sendAddCommentsRequest instead of a plain fetch, then clears it.
	 */
	private String newComment;
	private ListView commentsView;
	private CommentsAdapter commentsAdapter;

	public CommentActivity() {
		super(R.layout.activity_comment, false, true);
	}

	/**
	 * True while a page request is in flight. It is cleared only once the list has grown beyond
	 * previousTotal.
	 */
	private boolean loading = false;
	/**
	 * How many rows from the end the user may be before the next page is requested.
	 */
	private int visibleThreshold = 1;
	/**
	 * Item count seen when the last load finished. Growth beyond it marks that load as done.
	 */
	private int previousTotal = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (this.poi == null) {
			finish();
			return;
		}
		getSupportActionBar().setTitle(R.string.title_activity_poi_comments);

		// Number Of Comments Label
		numberOfComments = (TextView) findViewById(R.id.poi_comments_title_number_of_comments_label);
		numberOfComments.setText(this.poi.getNumberOfComments() + " " + getString(R.string.poi_comments_title_number_of_comments));

		// ProgressBar and it's Handler
		progressBar = (ProgressBar) findViewById(R.id.poi_comments_progressBar);
		
		// Comments are requested 20 per page. The page counter starts at 0 and is incremented
		// before every send, so the first request asks for page 1.
		commentsRequest = new CommentRequest(app.getSecurityContext(), getApplicationContext(), this.poi.getUuid(), this.poi.getBucket(), "POI", 0, 20);
		commentsAdapter = new CommentsAdapter(this);
		commentsView = (ListView) findViewById(R.id.poi_comments_list);
		commentsView.setAdapter(commentsAdapter);

		// Registering the listener is what starts the first load, because an empty list already
		// meets the end-of-list test in onScroll.
		commentsView.setOnScrollListener(this);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(final AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

		if (loading) {
			if (totalItemCount > previousTotal) {
				loading = false;
				previousTotal = totalItemCount;
			}
		}
		// Example: with 20 rows, 8 visible and the first visible at 11, 20-8=12 is at most
		// 11+1=12, so the next page loads. With an empty list, 0-0 is at most 0+1, so loading
		// starts at once.
		if (!loading && (totalItemCount - visibleItemCount) <= (firstVisibleItem + visibleThreshold)) {

			// Start progressbar
			loading = true;
			// Network calls run off the UI thread, and every view change is posted back with
			// runOnUiThread.
			Thread request = new Thread(new Runnable() {

				@Override
				public void run() {
					// Start progress bar
					runOnUiThread(new Runnable() {

						@Override
						public void run() {
							progressBar.setVisibility(ProgressBar.VISIBLE);
						}
					});
					
					try {
						// New page and request data.
						commentsRequest.setPage(commentsRequest.getPage() + 1);
						if (newComment != null) {
							commentResult = commentsRequest.sendAddCommentsRequest(newComment);
							newComment = null;
							// The total in the reply updates the shared POI details, and the label
							// is refreshed from there at the end.
							app.getPoiDetails().setNumberOfComments(commentResult.getTotal());

						} else {
							commentResult = commentsRequest.sendGetCommentsRequest();
						}
						if (commentResult != null && commentResult.getComments() != null && !commentResult.getComments().isEmpty()) {

							// The reply is copied to a final local so the posted runnable keeps
							// this page even if commentResult is replaced later.
							final CommentResults pageResult = commentResult;
							runOnUiThread(new Runnable() {

								@Override
								public void run() {
									commentsAdapter.addAll(pageResult.getComments());
								}
							});
						}
					} catch (Exception whatever) {
						// whatever happens, it's okay. Next time maybe. Redraw
						// progress bar, should disappear.
						whatever.printStackTrace();
					}

					// Stop progress bar.
					runOnUiThread(new Runnable() {

						@Override
						public void run() {
							// Update Screen
							if (commentResult != null && commentResult.getErrorCode() == null && commentResult.getComments() != null && !commentResult.getComments().isEmpty()) {
								commentsAdapter.notifyDataSetChanged();
								numberOfComments.setText(app.getPoiDetails().getNumberOfComments() + " " + getString(R.string.poi_comments_title_number_of_comments));
							}
							progressBar.setVisibility(ProgressBar.GONE);
						}
					});
				}
			});
			request.start();
		}
	}

	/**
	 * The dialog's view is named newComment and shadows the field of the same name, which is why
	 * the field is reached through CommentActivity.this below.
	 */
	public void clickWriteComment(View v) {

		LayoutInflater factory = LayoutInflater.from(this);
		final View newComment = factory.inflate(R.layout.new_comment, null);
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
		alertDialogBuilder.setView(newComment);

		final EditText input = (EditText) newComment.findViewById(R.id.new_comment_text);

		final AlertDialog alertD = alertDialogBuilder.create();
		alertD.setCanceledOnTouchOutside(true);

		final CommentActivity activity = this;

		final Button btset = (Button) newComment.findViewById(R.id.dialogButtonOK);

		btset.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				alertD.dismiss();
				Handler handler = new Handler();
				// After 250 ms the text is stored, the page goes back to 0 and the loading state
				// is cleared. A fresh empty adapter is also set, so the next onScroll passes the
				// end-of-list test and sends the comment.
				handler.postDelayed(new Runnable() {

					public void run() {
						// Store the new comment and reload the list from the first page
						CommentActivity.this.newComment = input.getText().toString();
						 previousTotal = 0;
						 loading = false;
						 commentsRequest.setPage(0);
						 commentsAdapter = new CommentsAdapter((Activity)activity);
						 commentsView.setAdapter(commentsAdapter);
						 commentsAdapter.notifyDataSetChanged();
						 
						 
					}
				}, 250);
			}
		});

		if (poi.getTitle() != null) {
			TextView title = (TextView) newComment.findViewById(R.id.new_comment_title);
			title.setText(poi.getTitle().getTitle());
		}

		alertD.show();
		Handler handler = new Handler();
		// After 100 ms a synthetic down and up at (0,0) are sent to the input, so it takes focus
		// like a user tap. Both events come from MotionEvent.obtain and are recycled once
		// dispatched.
		handler.postDelayed(new Runnable() {

			public void run() {
				long downTime = SystemClock.uptimeMillis();
				long eventTime = SystemClock.uptimeMillis();
				float xpos = 0;
				float ypos = 0;
				int metaState = 0;
				MotionEvent motionEvent = MotionEvent.obtain(
				        downTime, 
				        eventTime, 
				        MotionEvent.ACTION_DOWN, 
				        xpos, 
				        ypos, 
				        metaState
				);
				MotionEvent motionEvent2 = MotionEvent.obtain(
				        downTime, 
				        eventTime, 
				        MotionEvent.ACTION_UP, 
				        xpos, 
				        ypos, 
				        metaState
				);

				input.dispatchTouchEvent(motionEvent);
				
				// Dispatch touch event to view
				input.dispatchTouchEvent(motionEvent2);
				
				motionEvent.recycle();
				motionEvent2.recycle();
				
			}
		}, 100);

	}
	
}
