/*
 * Builds profile properties from a login response: only created_community_list, holding the names
 * of communities whose authority level equals the leader level.
 */
package app.event.profile;

import app.event.json.JsonSource;
import app.community.MemberRole;

import io.venti.data.community.CommunityMeta;
import io.venti.data.user.LoginResp;

import org.json.JSONArray;
import org.json.JSONObject;

public final class LoginJsonSource implements JsonSource {

  public final LoginResp loginResp;

  public LoginJsonSource(LoginResp loginResp) {
    this.loginResp = loginResp;
  }

  @Override public JSONObject toJson() {
    try {
      JSONObject data = new JSONObject();

      JSONArray myCommunityList = new JSONArray();
      // An empty community list still yields an empty array under the key.
      for (Object obj : this.loginResp.getMyCommunityList()) {
        if (((CommunityMeta) obj).getCommunityAuthorityLevel() == MemberRole.LEADER.value) {
          myCommunityList.put(((CommunityMeta) obj).getCommunityName());
        }
      }

      // Shares the created_community_list key with HomeJsonSource, so whichever source
      // JsonCollector merges last decides that value.
      data.put(UserKey2.CREATED_COMMUNITY_LIST.key, myCommunityList);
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
