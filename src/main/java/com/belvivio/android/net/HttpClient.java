/*
 * Sends HTTPS requests to three kinds of endpoints (API, bridge and safe store) and decodes each
 * reply with the parser for that kind. Every public request method follows one path: getUrl builds
 * the URL, createConnection opens a pinned HttpsURLConnection and sends the parameters, getBody
 * reads the reply and turns non-2xx codes or exceptions into a PMError, and a parser decodes the
 * text. The only shared state is the static disabledPooling flag read by
 * disableConnectionReuseIfNecessary, which may set the process-wide http.keepAlive property.
 */
package com.belvivio.android.net;

import android.os.Build;
import android.util.Base64;

import com.belvivio.android.api.APIParser;
import com.belvivio.android.api.SafeStoreParser;
import com.belvivio.android.api.SafeStoreResponse;
import com.belvivio.android.net.bridge.BridgeMain;
import com.belvivio.android.net.bridge.BridgeParser;
import com.belvivio.android.service.PMError;
import com.belvivio.android.utils.Utils;

import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Collection;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONException;

public class HttpClient {
	/**
	 * Connect timeout in milliseconds (15 seconds); it is the only timeout set on the connection.
	 */
	private final static int HTTPS_TIMEOUT = 15000;

	private static boolean disabledPooling = false;

	public static enum Method {GET, POST, PUT, DELETE}

	/**
	 * Chooses how errors are classified and, for safe store, how error bodies are parsed.
	 */
	private static enum RequestType {API, BRIDGE, SAFE_STORE}

	/**
	 * If the reply body cannot be decoded into resClass, a PMError of type API is thrown, carrying
	 * the raw JSON.
	 */
	public <T> T apiRequest(String path, String username, String password,
			Map<String, String> params, Method method, Class<T> resClass, boolean skipChecks,
			boolean basicAuth) throws PMError {
		URL url = getUrl(path);

		String resultJson = getBody(createConnection(RequestType.API, url, basicAuth, username,
				password, params, method), RequestType.API);

		try {
			return APIParser.decodeObject(resultJson, resClass, skipChecks);
		} catch (Exception e) {
			throw new PMError(PMError.Type.API, resultJson);
		}
	}

	public <T> Collection<T> apiRequestList(String path, String username, String password,
			Map<String, String> params, Method method, Class<T> resClass, boolean skipChecks,
			boolean basicAuth) throws PMError {
		URL url = getUrl(path);

		String resultJson = getBody(createConnection(RequestType.API, url, basicAuth, username,
				password, params, method), RequestType.API);

		try {
			return APIParser.decodeList(resultJson, resClass, skipChecks);
		} catch (Exception e) {
			throw new PMError(PMError.Type.API, resultJson);
		}
	}

	/**
	 * Bridge calls never send Basic authentication.
	 */
	public BridgeMain bridgeRequest(String path, Map<String, String> params, Method method,
			String rootTag) throws PMError {
		URL url = getUrl(path);
		HttpURLConnection connection =
				createConnection(RequestType.BRIDGE, url, false, null, null, params, method);

		// For example, with a 4-character rootTag and a 20-character body, chars 5 through 18 are
		// kept. If the remainder cannot be decoded, an unknown bridge error is thrown.
		String xmlResult = getBody(connection, RequestType.BRIDGE);

		// Strip the root tag plus one leading character and the trailing character
		String onlyResultFromXml =
				xmlResult.substring(rootTag.length() + 1, xmlResult.length() - 1);

		try {
			return BridgeParser.decodeObject(onlyResultFromXml, BridgeMain.class, false);
		} catch (Exception e) {
			throw new PMError(PMError.BridgeError.UNKNOWN, onlyResultFromXml);
		}
	}

	/**
	 * Same flow as apiRequest, but decoding goes through SafeStoreParser and failures are typed
	 * SAFE_STORE.
	 */
	public <T> T safeStoreRequest(String path, String username, String password,
			Map<String, String> params, Method method, Class<T> resClass, boolean skipChecks,
			boolean basicAuth) throws PMError {
		URL url = getUrl(path);

		String resultJson = getBody(createConnection(RequestType.SAFE_STORE, url, basicAuth,
				username, password, params, method), RequestType.SAFE_STORE);

		try {
			return SafeStoreParser.decodeObject(resultJson, resClass, skipChecks);
		} catch (Exception e) {
			throw new PMError(PMError.Type.SAFE_STORE, resultJson);
		}
	}

	public <T> Collection<T> safeStoreRequestList(String path, String username, String password,
			Map<String, String> params, Method method, Class<T> resClass, boolean skipChecks,
			boolean basicAuth) throws PMError {
		URL url = getUrl(path);

		String resultJson = getBody(createConnection(RequestType.SAFE_STORE, url, basicAuth,
				username, password, params, method), RequestType.SAFE_STORE);

		try {
			return SafeStoreParser.decodeList(resultJson, resClass, skipChecks);
		} catch (Exception e) {
			throw new PMError(PMError.Type.SAFE_STORE, resultJson);
		}
	}

	/**
	 * The body is read before the status code. For 4xx and 5xx, getInputStream throws, so those
	 * replies reach getErrorFromStream. Other non-2xx codes go through extractException. A PMError
	 * is rethrown as is so it is not wrapped again.
	 */
	private String getBody(HttpURLConnection connection, RequestType requestType) throws PMError {
		String result;
		try {
			result = Utils.toStringAndClose(connection.getInputStream());
			int code = connection.getResponseCode();
			// Accepts only 200 through 299.
			if (code < HttpURLConnection.HTTP_OK || code >= HttpURLConnection.HTTP_MULT_CHOICE) {
				PMError e = extractException(requestType, code, result);
				throw e;
			}
		} catch (PMError e) {
			throw e;
		} catch (Exception e) {
			throw getErrorFromStream(connection, e, requestType);
		}
		return result;
	}

	/**
	 * A safe store error body is decoded to tell a blocked store from a wrong password. A decoding
	 * failure throws out of here and ends up in getErrorFromStream through getBody's generic
	 * catch.
	 */
	private PMError extractException(RequestType requestType, int code, String result)
			throws JSONException, SafeStoreParser.ParserInvalidClassException {
		switch (requestType) {
		case API:
			return new PMError(result, code);
		case SAFE_STORE:
			SafeStoreResponse response = SafeStoreParser.decodeObject(result,
					SafeStoreResponse.class, false);

			if (response.isBlocked()) {
				return new PMError(PMError.SafeStoreError.SAFE_STORE_BLOCKED, result);
			} else {
				return new PMError(PMError.SafeStoreError.SAFE_STORE_INCORRECT_PASSWORD, result);
			}
		default:
			// Bridge specific error is not parsed for now
			// Every error is mapped to unknown
			return new PMError(PMError.BridgeError.UNKNOWN, result);
		}
	}

	private HttpsURLConnection createConnection(RequestType requestType, URL url,
			boolean basicAuth, String username, String password, Map<String,String> params,
			Method method) throws PMError {
		HttpsURLConnection connection = null;
		String enocdedParams = null;
		// Parameters are encoded once and then go either into the query or into the body,
		// depending on method.
		if (params != null) {
			enocdedParams = UrlEncoder.encodeMap(params);
		}

		disableConnectionReuseIfNecessary();

		// GET and DELETE carry their parameters in the query string, for example path?a=1&b=2.
		if (enocdedParams != null && (method == Method.GET || method == Method.DELETE)) {
			url = getUrl(url.toString() + "?" + enocdedParams);
		}

		try {
			connection = (HttpsURLConnection) url.openConnection();

			// Pinning is applied before any request data is sent.
			BelviVioTrustManager.pinConnection(connection);

			connection.setConnectTimeout(HTTPS_TIMEOUT);
			connection.setRequestMethod(method.name());

			if (basicAuth) {
				setAuthentication(connection, username, password);
			}

			if (enocdedParams != null && method != Method.GET && method != Method.DELETE) {
				connection.setDoOutput(true);
				// Writing the body sends the request, so POST and PUT are already under way when
				// getBody runs.
				connection.getOutputStream().write(enocdedParams.getBytes("UTF-8"));
			}
		} catch (Exception e) {
			// connection is null if openConnection failed, and getErrorFromStream then reports
			// only the exception.
			throw getErrorFromStream(connection, e, requestType);
		}
		return connection;
	}

	private static URL getUrl(String address) throws PMError {
		try {
			return new URL(address);
		} catch (MalformedURLException e) {
			throw new PMError(PMError.Type.INTERNAL, "Internal error #1: Invalid address \""
					+ address + "\"");
		}
	}

	private void setAuthentication(HttpURLConnection connection, String username, String password)
			throws UnsupportedEncodingException {
		// For username u and password p the header is "Basic " plus Base64 of "u:p". NO_WRAP keeps
		// line breaks out of the header value.
		connection.setRequestProperty("Authorization", "Basic "
				+ Base64.encodeToString((username + ":" + password).getBytes("UTF-8"), Base64.NO_WRAP));
	}

	/**
	 * Build.VERSION.SDK is a string. If it cannot be parsed, or the level is GINGERBREAD_MR1 or
	 * higher, the property is left unchanged. Otherwise keep-alive is turned off for every
	 * HttpURLConnection in the process.
	 */
	private static void disableConnectionReuseIfNecessary() {
		if (disabledPooling) {
			return;
		}
		try {
			int versionInt = Integer.parseInt(Build.VERSION.SDK);
			if (versionInt >= Build.VERSION_CODES.GINGERBREAD_MR1) {
				return;
			}
		} catch (Exception e) {
			return;
		}
		System.setProperty("http.keepAlive", "false");
	}

	/**
	 * Builds diagnostic text from whatever can still be read: the status code, the error body and
	 * the exception with its stack trace. code stays 0 and responseBody stays null when they
	 * cannot be read.
	 */
	private static PMError getErrorFromStream(HttpURLConnection connection, Exception e,
			RequestType requestType) {
		int code = 0;
		String responseBody = null;
		StringBuffer errorBuffer = new StringBuffer();
		SafeStoreResponse safeStoreResponse = null;

		if (connection != null) {
			try {
				code = connection.getResponseCode();
				errorBuffer.append("HTTP Status code:" + code + ";\n");
			} catch (Exception e1) {
				// nop
			}
			try {
				responseBody = Utils.toStringAndClose(connection.getErrorStream());
				errorBuffer.append("HTTP Body:" + responseBody + ";\n");
			} catch (Exception e1) {
				// nop
			}

			if (requestType == RequestType.SAFE_STORE) {
				try {
					safeStoreResponse = SafeStoreParser.decodeObject(responseBody,
							SafeStoreResponse.class, false);
					errorBuffer.append("HTTP Body:" + responseBody + ";\n");
				} catch (Exception e1) {
					// nop
				}
			}
		}

		if (e != null) {
			errorBuffer.append("Exception:" + e.getClass().getName() + ";\n");
			errorBuffer.append("Stacktrace" + Utils.stackTraceToString(e) + ";\n");
		}

		// The error is classified as IO only when there is no status code and no body. Otherwise
		// the request type decides, and for safe store anything other than a decoded blocked
		// response counts as an incorrect password.
		if (code > 0 || (responseBody != null && !responseBody.isEmpty())) {
			if (requestType == RequestType.BRIDGE) {
				return new PMError(PMError.BridgeError.UNKNOWN, errorBuffer.toString());
			} else if (requestType == RequestType.SAFE_STORE) {

				if (safeStoreResponse != null && safeStoreResponse.isBlocked()) {
					return new PMError(PMError.SafeStoreError.SAFE_STORE_BLOCKED, errorBuffer.toString());
				} else {
					return new PMError(PMError.SafeStoreError.SAFE_STORE_INCORRECT_PASSWORD,
							errorBuffer.toString());
				}
			} else {
				return new PMError(PMError.Type.API, errorBuffer.toString());
			}
		} else {
			return new PMError(PMError.Type.IO, errorBuffer.toString());
		}
	}
}
