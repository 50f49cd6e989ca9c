/*
 * Builds the JSON properties for content events from a ContentInfo: the raw fields of its
 * ContentMeta, the info's community counters and flags, and labels derived from enum ordinals and
 * flag priority. ContentEvent.applyInfo creates a new model on each call, and toJson recomputes
 * everything every time. Equality and hashing depend only on the wrapped info.
 */
package content.event;

import app.event.json.JsonSource;

import app.content.page.ContentInfo;

import io.venti.data.content.ContentMeta;

import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;

import kotlin.text.StringsKt;

import org.json.JSONException;

import org.json.JSONObject;

final public class ContentEventModel implements JsonSource {
    private final ContentInfo info;

    public ContentEventModel(ContentInfo info) {
        this.info = info;
    }

    @Override public JSONObject toJson() {
        try {
            JSONObject data = new JSONObject();
            // A null info fails at this line, and a null contentMeta at the next line, with a
            // NullPointerException.
            ContentMeta meta = info.contentMeta;
            data.put(ContentEvent.Key.COMMUNITY_ID.value, meta.getCommunityId());
            data.put(ContentEvent.Key.COMMUNITY_NAME.value, meta.getCommunityName());
            data.put(ContentEvent.Key.CONTENT_ID.value, meta.getContentId());
            // The duration is divided by 1000 before logging; for example, 90000 is written as 90.
            data.put(ContentEvent.Key.VIDEO_DURATION.value, meta.getVideoDuration() / 1000);
            data.put(ContentEvent.Key.UPLOADER_USER_ID.value, meta.getUserId());
            data.put(ContentEvent.Key.UPLOADER_NICKNAME.value, meta.getNickname());
            data.put(ContentEvent.Key.SNAPPED_REPLY_COUNT.value, meta.getReplyCount());
            data.put(ContentEvent.Key.CONTENT_DESCRIPTION.value, meta.getDescription());
            data.put(ContentEvent.Key.SNAPPED_VIEW_COUNT.value, meta.getViewCount());

            // content types by ordinal: uploaded video, YouTube
            String contentType;
            // Labels follow ContentType's declaration order, so reordering that enum changes them,
            // and a third constant throws NoWhenBranchMatchedException.
            switch (meta.getContentType().ordinal()) {
                case 0: contentType = "userVideo"; break;
                case 1: contentType = "youtube"; break;
                default: throw new NoWhenBranchMatchedException();
            }
            data.put(ContentEvent.Key.CONTENT_TYPE.value, contentType);

            data.put(ContentEvent.Key.COMMUNITY_USER_COUNT.value, info.communityUserCount);
            data.put(ContentEvent.Key.COMMUNITY_NEW_CONTENT_COUNT.value, info.communityDailyNewContentCount);
            data.put(ContentEvent.Key.IS_SAME_USER.value, info.isSameUser);

            // recommend level by ordinal: none, A, B, C
            String level;
            // Uses the same ordinal-to-letter mapping as CommunityEvent.applyModel, so both event
            // families log matching levels; any constant past index 3 throws.
            switch (info.communityRecommendType.ordinal()) {
                case 0: level = ""; break;
                case 1: level = "A"; break;
                case 2: level = "B"; break;
                case 3: level = "C"; break;
                default: throw new NoWhenBranchMatchedException();
            }
            data.put(ContentEvent.Key.SNAPPED_COMMUNITY_LEVEL.value, level);

            String userStatus;
            // The flags are checked in priority order: a creator who is also blocked logs
            // moderator, and a blocked member logs blocked, not member.
            if (info.isCommunityCreator) {
                userStatus = "moderator";
            } else {
                if (info.isCommunityBlocked) {
                    userStatus = "blocked";
                } else {
                    if (info.isJoined) {
                        userStatus = "member";
                    } else {
                        userStatus = "visitor";
                    }
                }
            }
            data.put(ContentEvent.Key.SNAPPED_USER_STATUS.value, userStatus);

            String communityType;
            // Ordinals 1 and 2 map to public and private; any other ordinal yields an empty label,
            // which the check below keeps out of the JSON.
            switch(info.communityType.ordinal()) {
                case 1:
                    communityType = "public";
                    break;
                case 2:
                    communityType = "private";
                    break;
                default:
                    communityType = "";
                    break;
            }
            if(!StringsKt.isBlank(communityType)) {
                data.put(ContentEvent.Key.COMMUNITY_TYPE.value, communityType);
            }

            return data;
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    @Override public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ContentEventModel)) {
            return false;
        }
        // Objects.equals makes two models with null info equal, which is consistent with hashCode
        // returning 0 for null.
        return Objects.equals(info, ((ContentEventModel) o).info);
    }

    @Override public int hashCode() {
        return info != null ? info.hashCode() : 0;
    }

    @Override public String toString() {
        return "ContentEventModel(info=" + info + ")";
    }

    // rethrows a checked exception without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
