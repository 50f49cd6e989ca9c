/*
 * Turns a notice and its community into the flat JSON fields that notice analytics events carry.
 * toJson reads both metas on each call. It derives a viewer status from role, ban and membership,
 * and maps the community type code to a public or private label or leaves it out. equals, hashCode
 * and toString are defined over the two metas alone.
 */
package app.analytics.event.notice;

import app.analytics.event.notice.NoticeEvent.NoticeKey;
import app.event.json.JsonSource;
import app.community.CommunityVisibility;
import app.community.MemberRole;

import kotlin.text.StringsKt;

import io.venti.data.community.CommunityMeta;
import io.venti.data.notice.NoticeMeta;

import org.json.JSONException;
import org.json.JSONObject;

public final class NoticeEventModel implements JsonSource {

    public final NoticeMeta noticeMeta;
    public final CommunityMeta communityMeta;

    public NoticeEventModel(NoticeMeta noticeMeta, CommunityMeta communityMeta) {
        this.noticeMeta = noticeMeta;
        this.communityMeta = communityMeta;
    }

    @Override
    public JSONObject toJson() {
        try {
            JSONObject dataSet = new JSONObject();

            dataSet.put(NoticeKey.COMMUNITY_ID.key, communityMeta.getCommunityId());
            dataSet.put(NoticeKey.COMMUNITY_NAME.key, communityMeta.getCommunityName());

            String snappedUserStatus;
            // The first matching test wins. A leader is "moderator" even if blocked or not joined,
            // and a blocked user is "banned" even when joined. For example, blocked=true with
            // joined=true gives "banned".
            if (communityMeta.getCommunityAuthorityLevel() == MemberRole.LEADER.value) {
                snappedUserStatus = "moderator";
            } else if (communityMeta.getBlocked()) {
                snappedUserStatus = "banned";
            } else if (communityMeta.getJoined()) {
                snappedUserStatus = "member";
            } else {
                snappedUserStatus = "visitor";
            }
            dataSet.put(NoticeKey.SNAPPED_USER_STATUS.key, snappedUserStatus);

            // Unknown type codes fall back to NONE.
            int typeCode = communityMeta.getCommunityType();
            CommunityVisibility visibility = null;
            // Searches linearly by code, and the first constant whose code matches is used.
            for (CommunityVisibility candidate : CommunityVisibility.values()) {
                if (candidate.code == typeCode) {
                    visibility = candidate;
                    break;
                }
            }
            if (visibility == null) {
                visibility = CommunityVisibility.NONE;
            }
            String communityType;
            // Chooses the label by the constant's position in CommunityVisibility, not by its
            // code. Position 1 gives "public", position 2 gives "private", and any other position
            // gives an empty string.
            int ordinal = visibility.ordinal();
            if (ordinal == 1) {
                communityType = "public";
            } else if (ordinal != 2) {
                communityType = "";
            } else {
                communityType = "private";
            }
            // An empty label leaves the key out entirely, so readers see no community_type instead
            // of an empty value.
            if (!StringsKt.isBlank(communityType)) {
                dataSet.put(NoticeKey.COMMUNITY_TYPE.key, communityType);
            }

            dataSet.put(NoticeKey.NOTICE_ID.key, noticeMeta.getNoticeId());
            dataSet.put(NoticeKey.NOTICE_DESCRIPTION.key, noticeMeta.getNoticeContent());
            // The notice's nickname and user id are recorded as the uploader's.
            dataSet.put(NoticeKey.UPLOADER_NICKNAME.key, noticeMeta.getNickname());
            dataSet.put(NoticeKey.UPLOADER_ID.key, noticeMeta.getUserId());

            return dataSet;
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof NoticeEventModel) {
                NoticeEventModel noticeEventModel = (NoticeEventModel) other;
                if (kotlin.jvm.internal.Intrinsics.areEqual(this.noticeMeta, noticeEventModel.noticeMeta) && kotlin.jvm.internal.Intrinsics.areEqual(this.communityMeta, noticeEventModel.communityMeta)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Computes 31 * hash(noticeMeta) + hash(communityMeta), counting a null as 0. For example,
        // hashes 2 and 5 give 67, which stays consistent with equals.
        NoticeMeta noticeMeta = this.noticeMeta;
        int hashCode = (noticeMeta != null ? noticeMeta.hashCode() : 0) * 31;
        CommunityMeta communityMeta = this.communityMeta;
        return hashCode + (communityMeta != null ? communityMeta.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Builds the text NoticeEventModel(noticeMeta=…, communityMeta=…) from each meta's own
        // toString.
        StringBuilder all = k3.d.b.a.a.B("NoticeEventModel(noticeMeta=");
        all.append(this.noticeMeta);
        all.append(", communityMeta=");
        all.append(this.communityMeta);
        all.append(")");
        return all.toString();
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
