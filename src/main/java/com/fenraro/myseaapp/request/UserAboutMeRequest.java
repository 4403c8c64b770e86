/*
 * Fetches a user's "about me" HTML text and shows it in a WebView. Unlike the other tasks it has
 * no network check in onPreExecute and never shows the progress view; it only hides it at the end.
 * The string arguments passed to execute are ignored. sc must hold a token and a user with a
 * locale.
 */
package com.fenraro.myseaapp.request;

import android.content.Context;
import android.graphics.Color;
import android.os.AsyncTask;
import android.view.View;
import android.webkit.WebView;

import com.fenraro.myseaapp.persistence.rest.SecurityContext;
import com.fenraro.myseaapp.persistence.rest.SimpleResult;

import java.util.HashMap;
import java.util.Map;

public class UserAboutMeRequest extends AsyncTask<String, Void, SimpleResult> {

    private final String path = "/v1/user/getAboutMe";
    protected SecurityContext sc;

    private WebView webView;
    private String textColor;
    private View progressBar;
    protected Context context;
    protected String userUuid;

    public UserAboutMeRequest(SecurityContext sc, Context context, WebView webView, View progressBar, String userUuid) {
        this.sc = sc;
        this.webView = webView;
        this.progressBar = progressBar;
        this.context = context;
        this.userUuid = userUuid;
    }

    @Override
    protected SimpleResult doInBackground(String... nothing) {
        try {

            Map<String, String> postParams = new HashMap<>();
            postParams.put("token", sc.getToken());
            postParams.put("locale", sc.getUser().getLocale());
            // A null userUuid leaves the key out of the request entirely.
            if (userUuid != null) {
                postParams.put("userUuid", userUuid);
            }

            String requestParams = new RestClientRequest(path, postParams).sendRequest();
            // An empty or blank reply returns null, the same as a failure.
            if (requestParams != null && !requestParams.trim().isEmpty()) {
                SimpleResult result = new SimpleResult("aboutMe").readResultAsString(requestParams);
                return result;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPostExecute(SimpleResult result) {
        super.onPostExecute(result);
        if (result != null && result.getErrorCode() == null) {

            // The text is wrapped in a body whose CSS color is built from textColor with a '#'
            // prefix. The server text goes in as raw HTML.
            String textHtml = "<html><body style='color:#" + textColor + "' > " + result.getStringResult() + "</body></html>";

            // With a null base URL and history URL, the markup loads as a standalone page. The
            // transparent background lets the hosting layout show through.
            webView.loadDataWithBaseURL(null, textHtml, "text/html", "UTF-8", null);
            webView.setBackgroundColor(Color.TRANSPARENT);
        }
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }

    }
}
