/*
 * Serves as the base for notice analytics events. Subclasses supply the name and the property
 * object. withMeta and putIsSameUser fill that object and return this, so calls can be chained.
 * track then passes the event itself to the logger, which means properties must be set before
 * tracking.
 */
package app.analytics.event.notice;

import io.venti.data.community.CommunityMeta;
import io.venti.data.notice.NoticeMeta;

import app.amplitude.AmplitudeLogger;
import app.amplitude.event.AmplitudeEvent;

import k3.k.b.c.f.d.a;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class NoticeEvent implements AmplitudeEvent {

    @Override
    public AmplitudeEvent setProperties(JSONObject dataSet) {
        a.p0(this, dataSet);
        return this;
    }

    public void track(AmplitudeLogger logger) {
        logger.logEvent2(this);
    }

    /**
     * Builds a NoticeEventModel from both metas and returns this. The model's toJson yields the
     * community, status and notice fields named in NoticeKey.
     */
    public final NoticeEvent withMeta(NoticeMeta noticeMeta, CommunityMeta communityMeta) {
        a.o0(this, new NoticeEventModel(noticeMeta, communityMeta));
        return this;
    }

    /**
     * Writes into the subclass's property object. Calling it again replaces the earlier value for
     * the same key.
     */
    public final NoticeEvent putIsSameUser(boolean isSameUser) {
        try {
            getEventProperties().put(NoticeKey.IS_SAME_USER.key, isSameUser);
            return this;
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Holds the JSON key strings used both by putIsSameUser and by NoticeEventModel.toJson.
     */
    public static enum NoticeKey {

        COMMUNITY_ID("community_id"),
        COMMUNITY_NAME("community_name"),
        COMMUNITY_TYPE("community_type"),
        SNAPPED_USER_STATUS("snapped_user_status"),
        NOTICE_ID("notice_id"),
        NOTICE_DESCRIPTION("notice_description"),
        UPLOADER_ID("uploader_id"),
        UPLOADER_NICKNAME("uploader_nickname"),
        IS_SAME_USER("is_same_user");

        public final String key;

        NoticeKey(String value) {
            key = value;
        }

    }

}
