/*
 * Loads the terms article through AbstractArticleRequest with the white style, and on success also
 * caches its content in shared preferences.
 */
package com.fenraro.myseaapp.request;

import android.content.Context;
import android.content.SharedPreferences;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.fenraro.myseaapp.persistence.rest.Article;
import com.fenraro.myseaapp.persistence.rest.SecurityContext;

/**
 * Request for retrieving Terms and conditions to show it in a WebView
 * This class overrides doInBackground from AbstractArticleRequest in order to add an additional operation
 * for saving the Terms and Conditions (termsAndConditions) in sharedPreferences
 *
 */
public class TermsAndConditionsRequest extends AbstractArticleRequest {
    private final String pathExt;

    public TermsAndConditionsRequest(SecurityContext sc, String token, Context context, WebView webView, ProgressBar progressBar) {
        super(sc, token, context, webView, progressBar, "white");
        this.pathExt = "/v1/articles/terms";
    }

    @Override
    protected Article doInBackground(String... params) {
        // The fixed terms path replaces whatever params were passed to execute.
        Article article = super.doInBackground(pathExt);

        if (article != null) {
            SharedPreferences preferences = context.getSharedPreferences("MySeaPreferences", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();

            editor.putString("termsAndConditions", article.getContent());
            // commit writes synchronously, here on the background thread; a null article leaves
            // any earlier cached copy in place.
            editor.commit();
        }
        return article;
    }

}
