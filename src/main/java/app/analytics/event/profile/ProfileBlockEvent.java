/*
 * Defines the profile block event. It inherits ProfileEvent's property helpers and tracking and
 * supplies its own name and property object.
 */
package app.analytics.event.profile;

import org.json.JSONObject;

public final class ProfileBlockEvent extends ProfileEvent {

    public final JSONObject data = new JSONObject();
    public final String name = "profile_block";

    @Override
    public JSONObject getEventProperties() {
        return data;
    }

    @Override
    public String getEventName() {
        return name;
    }

}
