/*
 * Shows the long description of the current point of interest in a transparent WebView. It prefers
 * article HTML that has already been downloaded. Without it, it starts a PoiArticleRequest that
 * fills the WebView and drives a progress bar. When there is no article at all, it builds a small
 * HTML page from the plain description in the user's locale and stores it as the downloaded HTML.
 */
package com.fenraro.myseaapp.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import com.fenraro.myseaapp.R;
import com.fenraro.myseaapp.request.PoiArticleRequest;

public class DetailsArticleActivity extends AbstractDetailsActivity {
	public DetailsArticleActivity() {
		super(R.layout.activity_details_article, false, true);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (this.poi == null) {
			finish();
			return;
		}
		WebView contentWebView = (WebView) findViewById(R.id.description_article_text);
		contentWebView.setBackgroundColor(Color.TRANSPARENT);

		if (this.poi.getDescriptionArticle() != null) {
			// Text is shown at 110 percent of the default size.
			contentWebView.getSettings().setTextZoom(110);
			if (this.poi.getDescriptionArticleDownloadedHTML() != null) {
				contentWebView.loadDataWithBaseURL(null, app.getPoiDetails().getDescriptionArticleDownloadedHTML(), "text/html", "UTF-8", null);
			} else {
				View progressBar = findViewById(R.id.smooth_progress_bar);
				new PoiArticleRequest(app.getSecurityContext(), getApplicationContext(), contentWebView, progressBar, app.getPoiDetails()).execute();
			}

		} else if (this.poi.getDescription() != null) {

			// The description is HTML-escaped before being wrapped, so markup characters in it are
			// shown as text.
			String description = TextUtils.htmlEncode(String.valueOf(poi.getDescription().getText(app.getSecurityContext().getUser().getLocale())));
			contentWebView.loadDataWithBaseURL(null, "<html><body style='color:black' > " + description + "</body></html>", "text/html", "UTF-8", null);
			contentWebView.setBackgroundColor(Color.TRANSPARENT);
			
			String html ="<html><body style='color:black' > " + description + "</body></html>";
			// The same wrapper is stored on the POI, so later checks of
			// getDescriptionArticleDownloadedHTML find it set.
			this.poi.setDescriptionArticleDownloadedHTML(html);
		}
		getSupportActionBar().setTitle(R.string.title_activity_description_article);
	}
}
