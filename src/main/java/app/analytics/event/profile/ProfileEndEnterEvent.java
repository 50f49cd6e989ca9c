/*
 * Defines the event for entering a profile end screen. Its nested keys name community, status,
 * referrer and same-user fields, which can be stored through the inherited putValue alongside the
 * user fields.
 */
package app.analytics.event.profile;

import org.json.JSONObject;

public final class ProfileEndEnterEvent extends ProfileEvent {

    public final JSONObject data = new JSONObject();
    public final String name = "profile_end_enter";

    public static enum ProfileEndKey {

        PROFILE_COMMUNITY_ID("profile_community_id"),
        PROFILE_COMMUNITY_NAME("profile_community_name"),
        SNAPPED_USER_STATUS("snapped_user_status"),
        REFERRER_CHANNEL("referrer_channel"),
        IS_SAME_USER("is_same_user");

        public final String key;

        ProfileEndKey(String value) {
            key = value;
        }

    }

    @Override
    public JSONObject getEventProperties() {
        return data;
    }

    @Override
    public String getEventName() {
        return name;
    }

}
