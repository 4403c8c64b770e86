// Stand-in for the Facebook SDK's GraphRequest (com.facebook; Facebook's Graph API is not here): the "me"
// request, answered from the signed-in user of the setting (SignedInUser) when the access token is the
// current one and belongs to that user. It gives the fields asked for in the "fields" parameter (comma
// separated; "id,name" without it), "email" only with the email permission; "picture" comes as
// {"data":{"url":...}}. The callback runs on the main thread.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class GraphRequest {

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    private static final String FIELDS = "fields";
    private static final String DEFAULT_FIELDS = "id,name";

    private final AccessToken accessToken;
    private final GraphJSONObjectCallback callback;
    private Bundle parameters = new Bundle();

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    public Bundle getParameters() {
        return parameters;
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters != null ? parameters : new Bundle();
    }

    public void executeAsync() {
        // Answered without any network call, on a later pass of the main thread's loop; the SDK
        // runs the request on a background thread and only delivers the callback on the main
        // thread.
        new Handler(Looper.getMainLooper()).post(() -> {
            JSONObject me = null;
            FacebookRequestError error = null;
            try {
                me = answer();
            } catch (FacebookException e) {
                error = new FacebookRequestError(e.getMessage());
            }
            if (callback != null) {
                callback.onCompleted(me, new GraphResponse(error));
            }
        });
    }

    private JSONObject answer() {
        AccessToken current = AccessToken.getCurrentAccessToken();
        // Any token but the current one fails here, while Graph answers "me" for any valid token.
        if (accessToken == null || current == null || !current.getToken().equals(accessToken.getToken())) {
            throw new FacebookException("An active access token must be used to query information about the current user.");
        }
        JSONObject user = SignedInUser.read();
        if (user == null || !user.optString("id").equals(accessToken.getUserId())) {
            throw new FacebookException("Error validating access token: the user is no longer signed in.");
        }
        String fields = parameters.getString(FIELDS, DEFAULT_FIELDS);
        JSONObject me = new JSONObject();
        try {
            me.put("id", user.getString("id"));
            for (String field : fields.split(",")) {
                field = field.trim();
                if (field.isEmpty() || field.equals("id")) {
                    continue;
                }
                if (field.equals("email") && !accessToken.getPermissions().contains("email")) {
                    continue;
                }
                if (field.equals("name") && !user.has("name")) {
                    String name = (user.optString("first_name") + " " + user.optString("last_name")).trim();
                    if (!name.isEmpty()) {
                        me.put("name", name);
                    }
                } else if (field.equals("picture") && user.has("picture")) {
                    // Only the url goes into data here; Graph's picture data also has height,
                    // width and is_silhouette.
                    me.put("picture", new JSONObject().put("data", new JSONObject().put("url", user.getString("picture"))));
                } else if (user.has(field)) {
                    me.put(field, user.get(field));
                }
            }
        } catch (JSONException e) {
            throw new FacebookException("User fields not readable: " + e.getMessage());
        }
        return me;
    }
}
