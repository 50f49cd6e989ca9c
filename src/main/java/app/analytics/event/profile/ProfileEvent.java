package app.analytics.event.profile;

import io.venti.data.community.CommunityUserInfo;
import io.venti.data.user.UserMyResp;

import app.amplitude.AmplitudeLogger;
import app.amplitude.event.AmplitudeEvent;

import k3.k.b.c.f.d.a;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the base for profile analytics events. Subclasses supply the name and the property
 * object. putValue writes single keys into that object, and withUserInfo or withUserMyResp copy a
 * user's profile fields under the ProfileKey names. track or send then hands the event to the
 * logger. Each helper returns this, so calls can be chained.
 */
public abstract class ProfileEvent implements AmplitudeEvent {

    @Override
    public AmplitudeEvent setProperties(JSONObject dataSet) {
        a.p0(this, dataSet);
        return this;
    }

    public void track(AmplitudeLogger logger) {
        logger.logEvent2(this);
    }

    /** CommunityUserViewModel's name for {@link #track}. */
    public void send(AmplitudeLogger logger) {
        track(logger);
    }

    /**
     * Writes into the subclass's property object and replaces any earlier value for the key. A
     * JSONException is rethrown unchecked, so callers need no catch.
     */
    public AmplitudeEvent putValue(String key, Object value) {
        try {
            getEventProperties().put(key, value);
            return this;
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Takes the user id from the info object itself and stores the three counts exactly as their
     * getters return them.
     */
    public final ProfileEvent withUserInfo(CommunityUserInfo user) {
        putValue(ProfileKey.PROFILE_USER_ID.key, user.getUserId());
        putValue(ProfileKey.PROFILE_NICKNAME.key, user.getNickname());
        putValue(ProfileKey.PROFILE_USERNAME.key, user.getUsername());
        putValue(ProfileKey.PROFILE_BIO.key, user.getUserBio());
        putValue(ProfileKey.PROFILE_FOLLOWER.key, user.getFollowerCount());
        putValue(ProfileKey.PROFILE_FOLLOWING.key, user.getFollowingCount());
        putValue(ProfileKey.PROFILE_LIKES.key, user.getUpvoteCount());
        return this;
    }

    /**
     * Copies the same fields from UserMyResp, but the id comes from the userId argument. If both
     * builders are called, the later call's values win, because the keys are the same.
     */
    public final ProfileEvent withUserMyResp(UserMyResp user, long userId) {
        putValue(ProfileKey.PROFILE_USER_ID.key, userId);
        putValue(ProfileKey.PROFILE_NICKNAME.key, user.getNickname());
        putValue(ProfileKey.PROFILE_USERNAME.key, user.getUsername());
        putValue(ProfileKey.PROFILE_BIO.key, user.getUserBio());
        putValue(ProfileKey.PROFILE_FOLLOWER.key, user.getFollowerCount());
        putValue(ProfileKey.PROFILE_FOLLOWING.key, user.getFollowingCount());
        putValue(ProfileKey.PROFILE_LIKES.key, user.getUpvoteCount());
        return this;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Holds the JSON key strings written by both user builders.
     */
    public static enum ProfileKey {

        PROFILE_USER_ID("profile_user_id"),
        PROFILE_NICKNAME("profile_nickname"),
        PROFILE_USERNAME("profile_username"),
        PROFILE_BIO("profile_bio"),
        PROFILE_FOLLOWER("profile_follower"),
        PROFILE_FOLLOWING("profile_following"),
        PROFILE_LIKES("profile_likes");

        public final String key;

        ProfileKey(String value) {
            key = value;
        }

    }
}
