/*
 * Loads a fixed article by uuid, rendered in white, and caches its content in private shared
 * preferences under "additionalTerms" so it can be read later without another request.
 */
package com.fenraro.myseaapp.request;

import android.content.Context;
import android.content.SharedPreferences;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.fenraro.myseaapp.persistence.rest.Article;
import com.fenraro.myseaapp.persistence.rest.SecurityContext;

/**
 * Additional terms article request<br>
 * 
 * Loads the additional terms article and stores its content in shared preferences.
 * 
 * 
 */
public class AdditionalTermsRequest extends AbstractArticleRequest{

	private final String pathExt = "/v1/articles/article";

	
	public AdditionalTermsRequest(SecurityContext sc, Context context, WebView webView, ProgressBar progressBar) {
		// The uuid reaches the server through the parent's "uuid" parameter. No locale is passed,
		// so a guest request carries none.
		super(sc, context, webView, progressBar,"6c4fd709-954d-4056-9fc1-2753dc2883fb", "white");
	}


	

	@Override
	protected Article doInBackground(String... urlExt) {
		// Any execute arguments are ignored and the fixed path is used instead.
		Article result = super.doInBackground(pathExt);	
		
		if (result != null) {
			Context context = this.context;	
			SharedPreferences mesPref = context.getSharedPreferences("MySeaPreferences", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = mesPref.edit();
			editor.putString("additionalTerms", result.getContent());
			// commit writes synchronously, here on the background thread. A null result leaves the
			// stored value unchanged.
			editor.commit();
		}
		
		
		return result;
	}

	

}
