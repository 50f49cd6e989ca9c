/*
 * Base for side-area Amplitude events, plus a converter from community metadata to event
 * properties. CommunityMetaEvent reads a CommunityMeta and builds a JSONObject of id, name, member
 * count, the user's status and visibility type, usable as a JsonSource; CommunityKey names those
 * fields. Equality and hashing of the converter follow the wrapped metadata.
 */
package app.event.side;

import app.amplitude.event.AmplitudeEvent;
import community.event.CommunityEvent;
import app.event.json.JsonSource;
import app.community.CommunityVisibility;
import app.community.MemberRole;

import kotlin.jvm.internal.Intrinsics;

import io.venti.data.community.CommunityMeta;

import org.json.JSONObject;

public abstract class SideEventBase implements AmplitudeEvent {

  @Override public AmplitudeEvent setProperties(JSONObject dataSet) {
    // A null dataSet fails Kotlin's parameter check, which throws.
    if (dataSet == null) {
      Intrinsics.checkParameterIsNotNull(dataSet, "dataSet");
      throw null;
    }
    k3.k.b.c.f.d.a.p0(this, dataSet);
    return this;
  }

  public enum CommunityKey {
    COMMUNITY_ID("community_id"),
    COMMUNITY_NAME("community_name"),
    COMMUNITY_USER_COUNT("community_user_count"),
    SNAPPED_USER_STATUS("snapped_user_status"),
    COMMUNITY_TYPE("community_type");

    public final String key;

    CommunityKey(String key) {
      this.key = key;
    }
  }

  public static final class CommunityMetaEvent implements JsonSource {
    public final CommunityMeta communityMeta;

    public CommunityMetaEvent(CommunityMeta communityMeta) {
      this.communityMeta = communityMeta;
    }

    @Override public JSONObject toJson() {
      try {
        JSONObject data = new JSONObject();
        data.put(CommunityKey.COMMUNITY_ID.key, this.communityMeta.getCommunityId());
        data.put(CommunityKey.COMMUNITY_NAME.key, this.communityMeta.getCommunityName());
        data.put(CommunityKey.COMMUNITY_USER_COUNT.key, this.communityMeta.getMemberCount());
        // Status precedence: leader level first, then blocked, then joined, else visitor; a leader
        // who is also marked blocked is reported as moderator.
        String value = "visitor";
        if (this.communityMeta.getCommunityAuthorityLevel() == MemberRole.LEADER.value) {
          value = "moderator";
        } else if (this.communityMeta.getBlocked()) {
          value = "blocked";
        } else if (this.communityMeta.getJoined()) {
          value = "member";
        }
        data.put(CommunityKey.SNAPPED_USER_STATUS.key, value);

        // Matches the stored integer against each constant's code; the first match wins and an
        // unmatched code falls back to NONE.
        int type = this.communityMeta.getCommunityType();
        CommunityVisibility communityType = null;
        CommunityVisibility[] various = CommunityVisibility.values();
        for (CommunityVisibility cv : various) {
          boolean isCv = cv.code == type;
          if (isCv) {
            communityType = cv;
            break;
          }
        }
        if (communityType == null) {
          communityType = CommunityVisibility.NONE;
        }

        // Ordinal 1 is the public type, ordinal 2 the private one.
        String str;
        switch (communityType.ordinal()) {
          case 1:
            str = "public";
            break;
          case 2:
            str = "private";
            break;
          default:
            str = "";
        }

        // Only the public and private ordinals produce a value; the key name here comes from
        // CommunityEvent.Key rather than CommunityKey.
        if (!kotlin.text.StringsKt.isBlank(str)) {
          data.put(CommunityEvent.Key.COMMUNITY_TYPE.value, str);
        }
        return data;
      } catch (Throwable thrown) {
        throw sneakyThrow(thrown);
      }
    }

    /**
     * Two wrappers are equal when they are the same object or hold equal metadata, with two null
     * metadata counting as equal.
     */
    @Override public boolean equals(Object other) {
      if (this != other) {
        if (other instanceof CommunityMetaEvent) {
          CommunityMetaEvent communityMetaEvent = (CommunityMetaEvent) other;
          if (Intrinsics.areEqual(this.communityMeta, communityMetaEvent.communityMeta)) {
            return true;
          }
        }
        return false;
      }
      return true;
    }

    @Override public int hashCode() {
      CommunityMeta communityMeta = this.communityMeta;
      // Null metadata hashes to 0, consistent with equals treating two nulls as equal.
      return communityMeta != null ? communityMeta.hashCode() : 0;
    }

    @Override public String toString() {
      StringBuilder builder = k3.d.b.a.a.B("SideEventModel(communityMeta=");
      builder.append(this.communityMeta);
      builder.append(")");
      return builder.toString();
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
    }
  }
}
