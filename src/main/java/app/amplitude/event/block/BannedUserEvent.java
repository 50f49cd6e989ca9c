/*
 * Describes the banned_user analytics event. setBlockedUser copies the community, user and content
 * fields of a BanEventInfo into a new JSON object under the EventProperty keys and hands it to
 * setProperties. send then passes the event to AmplitudeLogger.logEvent2, which reads the name and
 * the properties field.
 */
package app.amplitude.event.block;

import androidx.annotation.NonNull;

import app.amplitude.AmplitudeLogger;

import app.amplitude.event.AmplitudeEvent;

import app.media.BanEventInfo;

import k3.k.b.c.f.d.a;

import org.json.JSONObject;

public final class BannedUserEvent implements AmplitudeEvent {
    public final String eventName;
    /**
     * Final, so getEventProperties always returns this same object; it is empty when the event is
     * created.
     */
    public final JSONObject properties = new JSONObject();

    public BannedUserEvent() {
        eventName = "banned_user";
    }

    public String getEventName() {
        return eventName;
    }

    public JSONObject getEventProperties() {
        return properties;
    }

    /**
     * Returns this same event so calls can be chained.
     */
    public AmplitudeEvent setProperties(JSONObject jSONObject) {
        a.p0(this, jSONObject);
        return this;
    }

    public void send(@NonNull AmplitudeLogger amplitudeLogger) {
        amplitudeLogger.logEvent2(this);
    }

    public enum EventProperty {
        /**
         * Each constant carries the JSON key written for it; the analytics payload contains these
         * key strings, not the constant names.
         */
        COMMUNITY_ID("community_id"), COMMUNITY_NAME("community_name"), BLOCKED_USER_ID("blocked_user_id"), BLOCKED_USER_NICKNAME("blocked_user_nickname"), BLOCKED_USER_USERNAME("blocked_user_username"), CONTENT_ID("content_id");
        public final String key;

        private EventProperty(String key) {
            this.key = key;
        }
    }

    public final BannedUserEvent setBlockedUser(@NonNull BanEventInfo eventInfo) {
        try {
            JSONObject jSONObject = new JSONObject();
            // Each constant is used exactly once, so no key written here overwrites another.
            jSONObject.put(EventProperty.COMMUNITY_ID.key, eventInfo.communityId);
            jSONObject.put(EventProperty.BLOCKED_USER_ID.key, eventInfo.blockedUserId);
            jSONObject.put(EventProperty.BLOCKED_USER_NICKNAME.key, eventInfo.blockedUserNickname);
            jSONObject.put(EventProperty.BLOCKED_USER_USERNAME.key, eventInfo.blockedUserUsername);
            jSONObject.put(EventProperty.COMMUNITY_NAME.key, eventInfo.communityName);
            jSONObject.put(EventProperty.CONTENT_ID.key, eventInfo.contentId);
            setProperties(jSONObject);
            return this;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
