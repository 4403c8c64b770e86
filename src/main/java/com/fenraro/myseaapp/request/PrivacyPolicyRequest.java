/*
 * Fetches the privacy-policy article through the parent article request, using the constructor
 * that also takes a URL, a WebView and a progress bar. It caches the article content in
 * MySeaPreferences under "privacyPolicy".
 */
package com.fenraro.myseaapp.request;

import android.content.Context;
import android.content.SharedPreferences;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.fenraro.myseaapp.persistence.rest.Article;
import com.fenraro.myseaapp.persistence.rest.SecurityContext;

/**
 * Request to get the PRIVACY policy for MySea
 */
public class PrivacyPolicyRequest extends AbstractArticleRequest {

    private final String pathExt = "/v1/articles/privacyPolicy";

    public PrivacyPolicyRequest(SecurityContext sc, String url,
                                Context context, WebView webView,
                            ProgressBar progressBar) {
        super(sc, url, context, webView, progressBar, "white");
    }

    @Override
    protected Article doInBackground(String... params) {
        Article art = super.doInBackground(pathExt);
        // The cache is written on the worker thread and only for a non-null article, so a failed
        // download keeps the previously saved policy.
        if( art!= null) {
            SharedPreferences sharedPref = context.getSharedPreferences(
                    "MySeaPreferences", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putString("privacyPolicy", art.getContent());
            editor.commit();
        }
        return art;
    }

}
