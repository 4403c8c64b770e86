/*
 * Hosts a web questionnaire for one point of interest inside a WebView and keeps its own
 * navigation history in urlStack. onCreate builds the start URL from the saved locale, the session
 * token and the poiUuid/poiType extras, then pushes and loads it.
 * MyWebViewClient.shouldOverrideUrlLoading and onBackPressed both edit the stack by comparing the
 * "action" query parameter read through getQueryString. Leaving a page whose URL contains
 * "action=fill" goes through showExitNewEvaluationNotification, which moves away and pops the
 * stack only after the user confirms.
 */
package com.fenraro.myseaapp.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.fenraro.myseaapp.MySeaApp;
import com.fenraro.myseaapp.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class EvaluationActivity extends AppCompatActivity {

    private MySeaApp app;

    private WebView htmlView;

    /**
     * Visited URLs in order; the last entry is the page on screen and the one before it is the
     * back target.
     */
    private List<String> urlStack;

    /**
     * Kept as the context for the exit dialog's builder.
     */
    private Activity evaluationActivity;

    /**
     * Intent extra keys that onCreate reads to build the questionnaire URL.
     */
    public static final String POI_UUID = "evaluation_poi_uuid";
    public static final String POI_TYPE = "evaluation_poi_type";

    @Override
    protected void onStart() {
        super.onStart();
        // Asks the application for the last valid location each time the screen becomes visible.
        if(app != null) app.getLastValidLocation(this);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SharedPreferences prefs = getSharedPreferences("MySeaPreferences", Context.MODE_PRIVATE);
        String localeName = prefs.getString("locale", "");
        // The language is applied before setContentView so the layout inflates with the chosen
        // locale's resources.
        setLanguage(localeName);

        setContentView(R.layout.activity_evaluation);
        urlStack = new ArrayList<>();

        this.app = (MySeaApp) getApplication();
        this.evaluationActivity = this;
        htmlView = findViewById(R.id.evaluation_html_view);

        Bundle extras = getIntent().getExtras();
        // Without extras there is no point of interest to evaluate, so the screen closes at once.
        if(extras == null) {
            finish();
            return;
        }

        String poiUuid = extras.getString(EvaluationActivity.POI_UUID);
        String poiType = extras.getString(EvaluationActivity.POI_TYPE);

        StringBuilder fullUrl = new StringBuilder();

        // The portal base URL can be overridden through a system property, with the given address
        // as the fallback.
        fullUrl.append(System.getProperty("mysea.marina.portal.url", "http://127.0.0.1:8080/"));
        // The locale becomes the first path segment, e.g. "DE" gives
        // ".../de/ajax/questionary?...".
        fullUrl.append(localeName.toLowerCase());
        fullUrl.append("/ajax/questionary?token=");
        fullUrl.append(app.getSecurityContext().getToken());
        fullUrl.append("&poiUuid=");
        fullUrl.append(poiUuid);
        fullUrl.append("&poiType=");
        fullUrl.append(poiType);

        fullUrl.append("&fw=0&w=1170");

        Display display = getWindowManager().getDefaultDisplay();
        Point dispalyPoint = new Point();
        display.getSize(dispalyPoint);

        // The start URL is the stack's bottom entry, so back from any later page can unwind to it.
        urlStack.add(fullUrl.toString());
        htmlView.loadUrl(fullUrl.toString());
        htmlView.setBackgroundColor(0); // make WebView transparent

        htmlView.setWebViewClient(new MyWebViewClient());

        htmlView.getSettings().setJavaScriptEnabled(true);
        htmlView.getSettings().setDefaultTextEncodingName("utf-8");
        htmlView.getSettings().setDomStorageEnabled(true);
        htmlView.getSettings().setDatabaseEnabled(true);
        // Every page is fetched again rather than served from the WebView cache.
        htmlView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        htmlView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);

        htmlView.setLayerType(WebView.LAYER_TYPE_HARDWARE, null);
        htmlView.setLayerType(WebView.LAYER_TYPE_SOFTWARE, null);
    }

    private class MyWebViewClient extends WebViewClient {

        @Override
        public void onUnhandledKeyEvent(WebView view, KeyEvent event) {
            super.onUnhandledKeyEvent(view, event);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            EvaluationActivity.this.findViewById(R.id.smooth_progress_bar).setVisibility(View.VISIBLE);
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            EvaluationActivity.this.findViewById(R.id.smooth_progress_bar).setVisibility(View.GONE);
        }

        @Override
        public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
            return super.shouldOverrideKeyEvent(view, event);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            return super.shouldInterceptRequest(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            String lastAction = null;
            String nextAction = null;
            // Reads the action of the entry below the current page and of the requested URL; both
            // stay null if there is only one entry.
            if(EvaluationActivity.this.urlStack.size() > 1) {
                HashMap<String, String> lastQueryMap = getQueryString(EvaluationActivity.this.urlStack.get(EvaluationActivity.this.urlStack.size() - 2));
                HashMap<String, String> nextQueryMap = getQueryString(url);
                for(Map.Entry<String, String> entry : lastQueryMap.entrySet()) {
                    if(entry.getKey().equals("action")) lastAction = entry.getValue();
                }
                for(Map.Entry<String, String> entry : nextQueryMap.entrySet()) {
                    if(entry.getKey().equals("action")) nextAction = entry.getValue();
                }
            }

            // Same action as the entry below means the user is returning there. Example: stack
            // [show, fill] and a new "action=show" URL opens the exit dialog and blocks the load;
            // stack [list, show] and a new "action=list" URL just pops "show".
            if(EvaluationActivity.this.urlStack.size() > 1 && lastAction != null && lastAction.equals(nextAction)) {
                if(EvaluationActivity.this.urlStack.get(EvaluationActivity.this.urlStack.size() - 1).contains("action=fill")) {
                    return showExitNewEvaluationNotification(view, url);
                }
                EvaluationActivity.this.urlStack.remove(EvaluationActivity.this.urlStack.size() - 1);
            }
            else if (EvaluationActivity.this.urlStack.size() > 1 && (nextAction != null && nextAction.equals("fill"))
                    && EvaluationActivity.this.urlStack.get(urlStack.size()-1).contains("action=show")) {

                EvaluationActivity.this.urlStack.remove(EvaluationActivity.this.urlStack.size() - 1);
                EvaluationActivity.this.urlStack.add(url);

            } else {
                EvaluationActivity.this.urlStack.add(url);
            }

            // This URL is still pushed and loaded before finish() takes effect.
            if (url.equals("inapp://dismissView")) {
                EvaluationActivity.this.finish();
            }

            // Returning false lets the WebView load the URL itself; only the exit-dialog path
            // returns true.
            return false; // return false to load URL
        }
    }

    @Override
    public void onBackPressed() {
        // With only the start page left, back falls through to the default behaviour.
        if(urlStack.size() > 1) {
            if(urlStack.get(urlStack.size() - 1).contains("action=fill")) {
                // The previous page loads only if the user confirms leaving the form; the dialog
                // also pops the top entry then.
                showExitNewEvaluationNotification(htmlView, urlStack.get(urlStack.size() - 2));
            }
            else {
                // Loads the previous entry first, then drops the current one so the stack matches
                // what is shown.
                htmlView.loadUrl(urlStack.get(urlStack.size() - 2).toString());
                urlStack.remove(urlStack.size() - 1);
            }
        }
        else super.onBackPressed();
    }

    private void setLanguage(String language) {
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        // The locale is pushed into the base context's resources so later getString calls use it.
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
    }

    /**
     * Shows a yes/no dialog and returns true at once, before the user answers; callers return this
     * to block the pending load.
     */
    private boolean showExitNewEvaluationNotification(final WebView view, final String urlForLoad) {
        Drawable dialogIcon = ContextCompat.getDrawable(this, android.R.drawable.ic_dialog_alert);
        DrawableCompat.setTint(dialogIcon, android.graphics.Color.RED);

        new AlertDialog.Builder(evaluationActivity)
                .setIcon(dialogIcon)
                .setTitle(getString(R.string.evaluation_exit_title))
                .setMessage(getString(R.string.evaluation_exit))
                .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog,
                                        int which) {

                        view.loadUrl(urlForLoad);
                        // Runs only on "yes"; "no" leaves both the page and the stack as they are.
                        EvaluationActivity.this.urlStack.remove(EvaluationActivity.this.urlStack.size() - 1);

                    }
                })
                .setNegativeButton(R.string.no, null)
                .show();

        return true;
    }

    /**
     * Maps each query key to its value, taking the first value for repeated keys. Example:
     * "x?action=fill&poiType=A" gives {action=fill, poiType=A}. An opaque URI such as "mailto:x"
     * gives an empty map.
     */
    public static HashMap<String, String> getQueryString(String url) {
        Uri uri = Uri.parse(url);
        HashMap<String, String> parameters = new HashMap<String, String>();
        // Android's Uri cannot list query parameter names for opaque URIs, so these return early.
        if(uri.isOpaque()) return parameters;
        Iterator<String> iterator = uri.getQueryParameterNames().iterator();
        while(iterator.hasNext()) { // for all keys
            String key = iterator.next();
            if(key != null) {
                String value = uri.getQueryParameter(key);
                if(value != null)
                    parameters.put(key, value);
            }
        }
        return parameters;
    }

}
