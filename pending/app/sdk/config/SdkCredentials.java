/*
 * Holds the app key, client key and extra JSON, and refuses construction without a key hash.
 */
package app.sdk.config;

import org.json.JSONObject;

public class SdkCredentials implements Component {
    public String appKey;
    public String clientKey;
    public JSONObject extras;

    public SdkCredentials(String keyHash, String appKey, String clientKey, String applicationName, JSONObject extras) throws k3.k.d.d.a {
        // A null or empty keyHash throws with MISS_CONFIGURATION. keyHash and applicationName are
        // only checked or ignored, never stored.
        if (keyHash == null || keyHash.length() == 0) {
            throw new k3.k.d.d.a(k3.k.d.d.a.a_2.MISS_CONFIGURATION, "Android key hash is null.");
        } else {
            this.appKey = appKey;
            this.clientKey = clientKey;
            this.extras = extras;
        }
    }
}
