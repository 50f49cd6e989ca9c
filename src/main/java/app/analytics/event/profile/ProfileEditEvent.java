/*
 * Defines the profile edit event. ProfileEvent's helpers fill its per-instance property object,
 * and two setters here store the profile info text and the referrer channel under this event's own
 * keys.
 */
package app.analytics.event.profile;

import app.referrer.ProfileTabReferrer;

import org.json.JSONObject;

public final class ProfileEditEvent extends ProfileEvent {

    public final JSONObject data = new JSONObject();
    public final String name = "profile_edit";

    public static enum ProfileEditKey {

        PROFILE_INFO("profile_info"),
        REFERRER_CHANNEL("referrer_channel");

        public final String key;

        ProfileEditKey(String value) {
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

    public final void setProfileInfo(String value) {
        putValue(ProfileEditKey.PROFILE_INFO.key, value);
    }

    public final void setReferrerChannel(ProfileTabReferrer referrer) {
        // Stores the referrer's key string rather than the enum itself. A null referrer throws
        // before anything is written.
        putValue(ProfileEditKey.REFERRER_CHANNEL.key, referrer.key);
    }

}
