/*
 * Records the community_join event. Every instance starts with referrer_channel set to
 * UploadReferrer.OTHERS's key, and withReferrerChannel overwrites that value with the given
 * referrer's key.
 */
package community.event;

import app.referrer.UploadReferrer;

import org.json.JSONObject;

public final class CommunityJoinEvent extends CommunityEvent {

    public enum Key {
        REFERRER_CHANNEL("referrer_channel")
        ;

        final public String value;

        private Key(String value) {
            this.value = value;
        }
    }

    final public String eventName = "community_join";
    @Override final public String getEventName() {
        return eventName;
    }

    final public JSONObject properties = new JSONObject();
    @Override final public JSONObject getEventProperties() {
        return properties;
    }

    {
        // This initializer runs after the properties field above is set, because Java runs
        // instance initialisers in textual order; moved above that field, putProperty would meet a
        // null object.
        putProperty(Key.REFERRER_CHANNEL.value, UploadReferrer.OTHERS.key);
    }

    final public CommunityJoinEvent withReferrerChannel(UploadReferrer type) {
        putProperty(Key.REFERRER_CHANNEL.value, type.key);
        return this;
    }
}
