/*
 * Downloads the description article of a POI through the parent article request and keeps a
 * black-text HTML version of it on the POI details object. The article UUID is read from
 * poiDetails in the constructor, so poiDetails and its description article must be non-null when
 * the task is created.
 */
package com.fenraro.myseaapp.request;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import com.fenraro.myseaapp.persistence.rest.Article;
import com.fenraro.myseaapp.persistence.rest.PoiDetailsRest;
import com.fenraro.myseaapp.persistence.rest.SecurityContext;

/**
 * Request to get a POI Article
 */
public class PoiArticleRequest extends AbstractArticleRequest {

    private final String pathExt = "/v1/articles/article";
    private PoiDetailsRest poiDetails;


    public PoiArticleRequest(SecurityContext sc,
                             Context context,
                             WebView webView,
                             View webViewProgressBar,
                             PoiDetailsRest poiDetails) {
        super(sc, context, webView, webViewProgressBar, poiDetails.getDescriptionArticle().getUuid(), "black");

        this.poiDetails = poiDetails;
    }

    @Override
    protected Article doInBackground(String... params) {

        Article art = super.doInBackground(pathExt);

        return art;
    }

    @Override
    protected void onPostExecute(Article article) {
        // The parent's post-processing runs first; the wrapped HTML is stored only for a non-null
        // article.
        super.onPostExecute(article);

        if(article!=null){

            String body = "<html><body style='color:black' > ";
            body += article.getContent();
            body += "</body></html>";

            poiDetails.setDescriptionArticleDownloadedHTML(body);
        }
    }

}
