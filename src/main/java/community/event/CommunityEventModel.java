/*
 * Turns a CommunityMeta into the JSON properties shared by community events: id, name, member
 * count, a derived user status and, when known, a public or private community type.
 * CommunityEvent.applyMeta wraps a meta in this class, and toJson recomputes everything on each
 * call. Equality and hashing follow the wrapped meta alone.
 */
package community.event;

import app.event.json.JsonSource;

import app.community.CommunityVisibility;

import app.community.MemberRole;

import io.venti.data.community.CommunityMeta;

import java.util.Objects;

import kotlin.text.StringsKt;

import org.json.JSONException;

import org.json.JSONObject;

public final class CommunityEventModel implements JsonSource {

    final private CommunityMeta communityMeta;

    public CommunityEventModel(CommunityMeta communityMeta) {
        this.communityMeta = communityMeta;
    }

    @Override public JSONObject toJson() {
        try {
            JSONObject dataSet = new JSONObject();
            dataSet.put(CommunityEvent.Key.COMMUNITY_ID.value, communityMeta.getCommunityId());
            dataSet.put(CommunityEvent.Key.COMMUNITY_NAME.value, communityMeta.getCommunityName());
            dataSet.put(CommunityEvent.Key.COMMUNITY_USER_COUNT.value, communityMeta.getMemberCount());

            String userStatus;
            // The checks run in priority order, so a leader who is also blocked is logged as
            // moderator, and a blocked user is logged as banned even if joined.
            if (communityMeta.getCommunityAuthorityLevel() == MemberRole.LEADER.value) {
                userStatus = "moderator";
            } else {
                if (communityMeta.getBlocked()) {
                    userStatus = "banned";
                } else {
                    if (communityMeta.getJoined()) {
                        userStatus = "member";
                    } else {
                        userStatus = "visitor";
                    }
                }
            }
            dataSet.put(CommunityEvent.Key.SNAPPED_USER_STATUS.value, userStatus);

            // visibility whose value matches the meta's community type, NONE if there is none
            int type = communityMeta.getCommunityType();
            CommunityVisibility visibility = null;
            // The loop stops at the first match, so if two constants share a code, the one
            // declared earlier is used.
            for (CommunityVisibility candidate : CommunityVisibility.values()) {
                if (candidate.code == type) {
                    visibility = candidate;
                    break;
                }
            }
            if (visibility == null) {
                visibility = CommunityVisibility.NONE;
            }

            String communityType;
            // Picks the label by the visibility's ordinal, not its code: ordinal 1 gives public, 2
            // gives private, and anything else gives an empty string. Reordering
            // CommunityVisibility therefore changes the result.
            switch(visibility.ordinal()) {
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
            // An empty label leaves community_type out of the JSON entirely rather than writing a
            // blank value.
            if(!StringsKt.isBlank(communityType)) {
                dataSet.put(CommunityEvent.Key.COMMUNITY_TYPE.value, communityType);
            }

            return dataSet;
        } catch (JSONException e) {
            // The JSONException from put is rethrown unchecked, so toJson needs no throws clause.
            throw sneakyThrow(e);
        }
    }

    @Override public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CommunityEventModel)) {
            return false;
        }
        // Objects.equals treats two models wrapping null metas as equal, which matches hashCode
        // returning 0 for null.
        return Objects.equals(communityMeta, ((CommunityEventModel) o).communityMeta);
    }

    @Override public int hashCode() {
        return communityMeta != null ? communityMeta.hashCode() : 0;
    }

    @Override public String toString() {
        return "CommunityEventModel(communityMeta=" + communityMeta + ")";
    }

    // rethrows a checked exception without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
