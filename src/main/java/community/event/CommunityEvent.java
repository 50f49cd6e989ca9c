/*
 * Base for community analytics events: subclasses supply the event name and their own properties
 * JSONObject, and these methods fill that object and hand the event to an AmplitudeLogger. The
 * setters each return the same instance, so they can be chained and ended with send. Every write
 * goes through putProperty, which reads the subclass's getEventProperties, so the subclass field
 * must already be initialised when any setter runs; a write made from a superclass constructor
 * would meet a null object.
 */
package community.event;

import app.amplitude.AmplitudeLogger;

import app.amplitude.event.AmplitudeEvent;

import app.community.ui.CommunityEnterModel;

import io.venti.data.community.CommunityMeta;

import kotlin.NoWhenBranchMatchedException;

import org.json.JSONException;

import org.json.JSONObject;

public abstract class CommunityEvent implements AmplitudeEvent {

    public enum Key {
        COMMUNITY_ID("community_id"),
        COMMUNITY_NAME("community_name"),
        COMMUNITY_USER_COUNT("community_user_count"),
        SNAPPED_COMMUNITY_LEVEL("snapped_community_level"),
        SNAPPED_USER_STATUS("snapped_user_status"),
        COMMUNITY_TYPE("community_type")
        ;

        final public String value;

        private Key(String value) {
            this.value = value;
        }
    }

    /**
     * Maps the recommend type to a level letter by its ordinal, stores the letter, then applies
     * the model's community meta. Reordering that enum's constants changes the logged letters, and
     * a constant past index 3 throws NoWhenBranchMatchedException.
     */
    final public CommunityEvent applyModel(CommunityEnterModel model) {
        // recommend level by ordinal: none, A, B, C
        String level;
        switch (model.recommendType.ordinal()) {
            case 0:
                level = "";
                break;
            case 1:
                level = "A";
                break;
            case 2:
                level = "B";
                break;
            case 3:
                level = "C";
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        putProperty(Key.SNAPPED_COMMUNITY_LEVEL.value, level);
        applyMeta(model.communityMeta);
        return this;
    }

    /** SnappedJoinConsumer's name for {@link #applyModel}. */
    final public CommunityEvent withEnterModel(CommunityEnterModel model) {
        return applyModel(model);
    }

    final public CommunityEvent applyMeta(CommunityMeta communityMeta) {
        // Wraps the meta in a CommunityEventModel, whose toJson builds the community id, name,
        // member count, user status and type fields, and passes that model with this event to o0.
        k3.k.b.c.f.d.a.o0(this, new CommunityEventModel(communityMeta));
        return this;
    }

    /** ShareOptionHandler's name for {@link #applyMeta}. */
    final public CommunityEvent withCommunityMeta(CommunityMeta communityMeta) {
        return applyMeta(communityMeta);
    }

    @Override public AmplitudeEvent setProperties(JSONObject dataSet) {
        // Passes the incoming dataSet, together with this event, to p0 and returns this for
        // chaining.
        k3.k.b.c.f.d.a.p0(this, dataSet);
        return this;
    }

    public void send(AmplitudeLogger logger) {
        logger.logEvent(this);
    }

    public AmplitudeEvent putProperty(String key, Object value) {
        try {
            // JSONObject.put replaces any earlier value under the same key, so the last write for
            // a key wins; its checked JSONException is rethrown unchanged through sneakyThrow.
            getEventProperties().put(key, value);
            return this;
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    // rethrows a checked exception without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original exception is thrown as it is. The
        // compiler infers T as an unchecked type at the call site and asks for no throws clause,
        // and the RuntimeException return type lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }

}
