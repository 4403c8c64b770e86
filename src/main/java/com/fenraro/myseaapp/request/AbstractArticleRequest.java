/*
 * Fetches one article from the REST service on a background thread and, when a web view is given,
 * renders its content as HTML in a chosen text color. onPreExecute checks the network and either
 * cancels or shows the progress view. doInBackground builds the token, locale and optional uuid
 * parameters and parses the JSON reply into an Article. onPostExecute loads that article into the
 * web view and hides the progress view. Subclasses either pass the path extension as the first
 * execute argument or override doInBackground and call this one with their own path.
 */
package com.fenraro.myseaapp.request;

import android.content.Context;
import android.graphics.Color;
import android.os.AsyncTask;
import android.view.View;
import android.webkit.WebView;

import com.fenraro.myseaapp.persistence.rest.Article;
import com.fenraro.myseaapp.persistence.rest.SecurityContext;
import com.fenraro.myseaapp.util.CheckNetworkAvailability;

import java.util.HashMap;
import java.util.Map;

/**
 * Parent article request<br>
 * 
 * <b>Use this instead of extending AsyncTask.</b><br>
 * 
 * This is parent class of all requests which are supposed to receive article as
 * a result. Therefore, subclasses need to specify only path extension and some components. All configurations are done here.<br>
 * <br>
 * 
 * Security context is passed via constructor.
 * 
 * 
 * 
 */
public abstract class AbstractArticleRequest extends AsyncTask<String, Void, Article> {

	/**
	 * Web view component used for loading data
	 */
	private WebView webView;
	/**
	 * Progress bar component used as a progress bar
	 */
	private View progressBar;
	/**
	 * Security context
	 */
	private SecurityContext sc;
	/**
	 * Application context
	 */
	protected Context context;
	/**
	 * Article uuid
	 */
	private String articleUuid;
	/**
	 * This is non localized constructor
	 * For localized version see @link{com.fenraro.myseaapp.request.AbstractArticleRequest#AbstractArticleRequest(SecurityContext, String, Context, WebView, View, String)}<br>
	 * This is used when article is not displayed in a web view
	 * 
	 * @param sc
	 * @param context
	 */
	public AbstractArticleRequest(SecurityContext sc, Context context, String textColor){
		// With this constructor webView, progressBar, locale and articleUuid stay null.
		// onPostExecute therefore renders nothing, and the guest branch of doInBackground puts a
		// null locale into the parameters.
		this.sc = sc;
		this.context = context;
		this.textColor = textColor;
	}
	/**
	 * This is localized constructor<br>
	 * This is used when article is meant to be used within html page<br>
	 * It will show progress bar while loading <br>
	 * 
	 * @param sc
	 * @param context
	 * @param webView
	 * @param progressBar
	 */
	public AbstractArticleRequest(SecurityContext sc, String locale, Context context, WebView webView, View progressBar, String textColor) {
		this.sc = sc;
		this.context = context;
		this.progressBar = progressBar;
		this.webView = webView;
		this.textColor = textColor;
		// locale is read only in doInBackground when sc is null, so it matters only for guest
		// requests.
		this.locale = locale;
	}
	/**
	 * This constructor loads a specific article by its uuid<br>
	 * 
	 * @param sc
	 * @param context
	 * @param webView
	 * @param progressBar
	 * @param articleUuid Article Uuid.
	 */
	public AbstractArticleRequest(SecurityContext sc, Context context, WebView webView, View progressBar, String articleUuid, String textColor) {
		this.sc = sc;
		this.webView = webView;
		this.progressBar = progressBar;
		this.context = context;
		this.articleUuid = articleUuid;
		// No locale is set here, so a guest request built this way carries a null locale; the uuid
		// is what selects the article.
		this.textColor = textColor;
	}
	@Override
	protected void onPreExecute() {
		super.onPreExecute();

		// First check for network availability
		if (!CheckNetworkAvailability.isNetworkAvailable(context)) {
			// progressBar is optional across the constructors, hence the null checks. Cancelling
			// here means onCancelled follows instead of onPostExecute, so doInBackground never
			// runs.
			if(progressBar != null) progressBar.setClickable(true);
			cancel(true);
		} else {
			if(progressBar != null) progressBar.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected Article doInBackground(String... urlExt) {
		try {
			// Only the first execute argument is used; calling execute with no arguments throws
			// here, and the catch turns that into a null result.
			String pathExt = urlExt[0];
			// Prepare params and send rest url.
			Map<String, String> paramMap = new HashMap<String, String>();
			// A security context supplies the signed-in user's token and locale. Without one the
			// request goes out with a fixed guest token literal and the locale given to the
			// localized constructor.
			if (sc != null) {
				paramMap.put("token", sc.getToken());
				paramMap.put("locale", sc.getUser().getLocale());
			} else {
				paramMap.put("token", "GUEST_TOKEN_PLACEHOLDER");
				paramMap.put("locale", this.locale);
			}
			// uuid is added only when the uuid constructor set it; otherwise the path alone
			// decides which article comes back.
			if(this.articleUuid != null){
				paramMap.put("uuid", this.articleUuid);
			}

			String jsonObject = new RestClientRequest(pathExt, paramMap).sendRequest();
			Article article = new Article().readArticleFromJson(jsonObject);
			return article;

		} catch (Exception e) {
			// Any failure while sending or parsing yields null, which onPostExecute treats as
			// nothing to render.
			e.printStackTrace();
			return null;
		}
	}

	
	@Override
	protected void onPostExecute(Article result) {
		super.onPostExecute(result);

		
		// Example: textColor "white" and content "<p>Hi</p>" give "<html><body style='color:white'
		// > <p>Hi</p></body></html>". The transparent background lets the layout behind the web
		// view show through.
		if (webView != null && result != null) {		
			String text = "<html><body style='color:"+textColor+"' > " + result.getContent()
					+ "</body></html>";
			webView.loadDataWithBaseURL(null, text, "text/html", "UTF-8", null);
			webView.setBackgroundColor(Color.TRANSPARENT);
		} 

		// This runs even when result is null, so a failed load still hides the progress view.
		if(progressBar != null) progressBar.setVisibility(View.GONE);
	}
	/**
	 * Inserted verbatim as the CSS color of the body, so it must be a CSS color value such as
	 * "white" or "#rrggbb".
	 */
	private String textColor;
	/**
	 * Set only by the localized constructor.
	 */
	private String locale;

	
}
