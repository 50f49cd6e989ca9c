/*
 * Defines the notice delete event. It inherits property helpers and tracking from NoticeEvent and
 * supplies its own name and property object.
 */
package app.analytics.event.notice;

import org.json.JSONObject;

public final class NoticeDeleteEvent extends NoticeEvent {

    public final JSONObject data = new JSONObject();
    public final String name = "notice_delete";

    @Override
    public JSONObject getEventProperties() {
        return data;
    }

    @Override
    public String getEventName() {
        return name;
    }

}
