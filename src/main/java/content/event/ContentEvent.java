/*
 * Base for content analytics events: subclasses supply the name and the properties object,
 * applyInfo derives content and community fields from a ContentInfo, and send hands the finished
 * event to an AmplitudeLogger. Writes go through putProperty, which uses the subclass's
 * getEventProperties, so they must not happen before that field is initialised.
 */
package content.event;

import app.amplitude.AmplitudeLogger;

import app.amplitude.event.AmplitudeEvent;

import app.content.page.ContentInfo;

import org.json.JSONException;

import org.json.JSONObject;

public abstract class ContentEvent implements AmplitudeEvent {

    public enum Key {
        COMMUNITY_ID("community_id"),
        COMMUNITY_NAME("community_name"),
        CONTENT_ID("content_id"),
        VIDEO_DURATION("video_duration"),
        UPLOADER_USER_ID("uploader_user_id"),
        UPLOADER_NICKNAME("uploader_nickname"),
        SNAPPED_REPLY_COUNT("snapped_reply_count"),
        SNAPPED_VIEW_COUNT("snapped_view_count"),
        IS_SAME_USER("is_same_user"),
        CONTENT_DESCRIPTION("content_description"),
        SNAPPED_COMMUNITY_LEVEL("snapped_community_level"),
        SNAPPED_USER_STATUS("snapped_user_status"),
        COMMUNITY_TYPE("community_type"),
        CONTENT_TYPE("content_type"),
        COMMUNITY_USER_COUNT("community_user_count"),
        COMMUNITY_NEW_CONTENT_COUNT("community_new_content_count")
        ;

        final public String value;

        private Key(String value) {
            this.value = value;
        }
    }

    final public ContentEvent applyInfo(ContentInfo info) {
        // Wraps the info in a ContentEventModel, whose toJson derives the content, uploader and
        // community fields, and passes that model with this event to o0.
        k3.k.b.c.f.d.a.o0(this, new ContentEventModel(info));
        return this;
    }

    @Override
    public AmplitudeEvent setProperties(JSONObject dataSet) {
        // Passes dataSet, together with this event, to p0 and returns this for chaining.
        k3.k.b.c.f.d.a.p0(this, dataSet);
        return this;
    }

    public void send(AmplitudeLogger logger) {
        logger.logEvent(this);
    }

    public AmplitudeEvent putProperty(String key, Object value) {
        try {
            // A repeated key overwrites the earlier value; the checked JSONException is rethrown
            // as it is through sneakyThrow.
            getEventProperties().put(key, value);
            return this;
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    // rethrows a checked exception without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
