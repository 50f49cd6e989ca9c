// STAND-IN for the Facebook SDK's GraphRequest (see FacebookStandIn.java): asks no Facebook server. A "me"
// request made with the current, unexpired token answers the requested fields that the FacebookStandIn account
// holds (id, name, email, gender, picture as picture.data.url); with another token it fails as the Graph API
// does, with no object. The answer comes on the main thread.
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

    public final void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    /**
     * Returns nothing here, while the SDK's executeAsync returns the GraphRequestAsyncTask it
     * starts.
     */
    public final void executeAsync() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                answer();
            }
        });
    }

    private void answer() {
        AccessToken current = AccessToken.getCurrentAccessToken();
        if (accessToken == null || current == null || !current.getToken().equals(accessToken.getToken())
                || accessToken.isExpired()) {
            callback.onCompleted(null, new GraphResponse(
                    new FacebookRequestError("Error validating access token: the session is invalid.")));
            return;
        }
        JSONObject me = new JSONObject();
        String fields = parameters.getString("fields", "id,name");
        try {
            for (String field : fields.split(",")) {
                // "picture.width(400).height(400)" asks for the picture field
                String key = field.trim().split("[.{]", 2)[0];
                if (key.equals("id")) {
                    me.put("id", accessToken.getUserId());
                } else if (key.equals("name")) {
                    me.putOpt("name", FacebookStandIn.name);
                } else if (key.equals("email")) {
                    me.putOpt("email", FacebookStandIn.email);
                } else if (key.equals("gender")) {
                    me.putOpt("gender", FacebookStandIn.gender);
                } else if (key.equals("picture") && FacebookStandIn.pictureUrl != null) {
                    me.put("picture", new JSONObject().put("data", new JSONObject().put("url", FacebookStandIn.pictureUrl)));
                }
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        callback.onCompleted(me, new GraphResponse(null));
    }
}
