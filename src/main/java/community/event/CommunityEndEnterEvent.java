/*
 * Records the community_end_enter event, keeping its properties in a JSONObject owned by each
 * instance; withReferrerChannel writes the referrer's key through the inherited putProperty and
 * returns the same event, so it can be chained before send.
 */
package community.event;

import app.referrer.HomeReferrer;

import org.json.JSONObject;

public final class CommunityEndEnterEvent extends CommunityEvent {

    public enum ExtraKey {
        SNAPPED_IS_JOINED("snapped_is_joined"),
        REFERRER_CHANNEL("referrer_channel")
        ;

        final public String value;

        private ExtraKey(String value) {
            this.value = value;
        }
    }

    final public String eventName = "community_end_enter";
    @Override final public String getEventName() {
        return eventName;
    }

    final public JSONObject properties = new JSONObject();
    @Override final public JSONObject getEventProperties() {
        return properties;
    }

    final public CommunityEndEnterEvent withReferrerChannel(HomeReferrer type) {
        // Calling this again replaces the earlier referrer_channel value, because JSONObject.put
        // overwrites an existing key.
        putProperty(ExtraKey.REFERRER_CHANNEL.value, type.key);
        return this;
    }
}
