/*
 * Turns a home response into user-profile properties: community names split by leader role, a
 * joined count, the blocked total, allowed notification labels, and profile picture and download
 * flags. Keys come from UserKey2, and the result can be merged by JsonCollector.
 */
package app.event.profile;

import app.event.json.JsonSource;
import app.community.MemberRole;

import io.venti.data.common.HomeResp;
import io.venti.data.community.CommunityMeta;
import io.venti.data.setting.SettingPush;

import org.json.JSONArray;
import org.json.JSONObject;

public final class HomeJsonSource implements JsonSource {

  public final HomeResp homeResp;

  public HomeJsonSource(HomeResp homeResp) {
    this.homeResp = homeResp;
  }

  @Override public JSONObject toJson() {
    try {
      MemberRole leader = MemberRole.LEADER;
      JSONObject data = new JSONObject();

      JSONArray joinedCommunityList = new JSONArray();
      // Keeps only communities where the user's authority level is not the leader level; e.g.
      // three joined with one led gives two names.
      for (Object obj : this.homeResp.getJoinedCommunityList()) {
        if (((CommunityMeta) obj).getCommunityAuthorityLevel() != leader.value) {
          joinedCommunityList.put(((CommunityMeta) obj).getCommunityName());
        }
      }

      JSONArray myCommunityList = new JSONArray();
      // The opposite filter: only communities the user leads are listed as created.
      for (Object obj : this.homeResp.getMyCommunityList()) {
        if (((CommunityMeta) obj).getCommunityAuthorityLevel() == leader.value) {
          myCommunityList.put(((CommunityMeta) obj).getCommunityName());
        }
      }

      // The joined total is the filtered array's length, so led communities are not counted.
      data.put(UserKey2.TOTAL_COMMUNITY_JOINED.key, joinedCommunityList.length());
      data.put(UserKey2.JOINED_COMMUNITY_LIST.key, joinedCommunityList);
      data.put(UserKey2.CREATED_COMMUNITY_LIST.key, myCommunityList);
      data.put(UserKey2.TOTAL_COMMUNITY_BLOCKED.key, this.homeResp.getBlockedCommunityCount());

      JSONArray notiAllowedList = new JSONArray();
      SettingPush pushSetting = this.homeResp.getPushSetting();
      // Without push settings the allowed list stays an empty array; otherwise each enabled flag
      // appends a label in this fixed order.
      if (pushSetting != null) {
        if (pushSetting.getPopularContentPush()) {
          notiAllowedList.put("upvote");
        }
        if (pushSetting.getResponseReplyPush()) {
          notiAllowedList.put("reply");
        }
        if (pushSetting.getPopularContentPush()) {
          notiAllowedList.put("recommended");
        }
        if (pushSetting.getCommunityNewContentPush()) {
          notiAllowedList.put("recent");
        }
      }

      // Inverted: true when the response does not report a default profile image.
      data.put(UserKey2.HAS_PROFILE_PIC.key, !this.homeResp.getDefaultProfileImage());
      data.put(UserKey2.NOTI_ALLOWED_LIST.key, notiAllowedList);
      data.put(UserKey2.ALLOW_VIDEO_DOWNLOAD.key, this.homeResp.getContentAllowSave());
      return data;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  // Rethrows checked exceptions without declaring them.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
