/*
 * Turns a FollowListResp page into the UserItem rows a UserListViewModel shows. which (0 to 3)
 * picks a branch; fetchUserList chooses it per list type. All four branches build the same rows:
 * id, nickname, the username or an empty string, image path, follower status, the view model's
 * current userStatus mode (NORMAL when unset), false in the slot the community branch fills with a
 * leader check, and whether the row is the signed-in user. Any other which throws.
 */
package app.profile;

import io.venti.data.follow.FollowListResp;
import io.venti.data.follow.FollowUserInfo;

import java.util.ArrayList;
import java.util.List;

public final class UserListMapper<T, R> implements io.reactivex.functions.Function<T, R> {
    public UserListMapper(int i, Object obj) {
        this.which = i;
        this.viewModel = obj;
    }

    @Override
    public final R apply(T it) {
        // Mode given to rows when userStatus holds no value.
        ProfileRelationAction uiStatus = ProfileRelationAction.NORMAL;
        int i = this.which;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        // A which outside 0 to 3 throws a NullPointerException.
                        throw null;
                    }
                    // which 3 serves list type ordinal 2 in fetchUserList (own followers).
                    FollowListResp resp = (FollowListResp) it;
                    List<FollowUserInfo> userList = resp.getFollowUserList().getUserList();
                    List<UserItem> users = new ArrayList<>(k3.k.b.c.f.d.a.o(userList, 10));
                    for (FollowUserInfo userInfo : userList) {
                        // userStatus is read for each row, so every row of the page gets the mode
                        // current at mapping time. Later, updateAllStatus rewrites mode on rows
                        // already built.
                        ProfileRelationAction status = ((UserListViewModel) this.viewModel).userStatus.getValue();
                        // The last argument marks the signed-in user's own row by comparing its id
                        // with the session user key. The username falls back to an empty string,
                        // so rows never carry a null username.
                        users.add(new UserItem(userInfo.getUserId(), userInfo.getNickname(),
                                userInfo.getUsername() != null ? userInfo.getUsername() : "",
                                userInfo.getUserProfileImagePath(),
                                userInfo.getFollowerStatusEnum(), status != null ? status : uiStatus, false,
                                userInfo.getUserId() == ((UserListViewModel) this.viewModel).getUserSessionManager()
                                        .getUserKey().getId()));
                    }
                    return (R) users;
                }
                // which 2 serves list type ordinal 1 (another user's followings).
                FollowListResp resp2 = (FollowListResp) it;
                List<FollowUserInfo> userList2 = resp2.getFollowUserList().getUserList();
                List<UserItem> users2 = new ArrayList<>(k3.k.b.c.f.d.a.o(userList2, 10));
                for (FollowUserInfo userInfo2 : userList2) {
                    ProfileRelationAction status2 = ((UserListViewModel) this.viewModel).userStatus.getValue();
                    users2.add(new UserItem(userInfo2.getUserId(), userInfo2.getNickname(),
                            userInfo2.getUsername() != null ? userInfo2.getUsername() : "",
                            userInfo2.getUserProfileImagePath(),
                            userInfo2.getFollowerStatusEnum(), status2 != null ? status2 : uiStatus, false,
                            userInfo2.getUserId() == ((UserListViewModel) this.viewModel).getUserSessionManager()
                                    .getUserKey().getId()));
                }
                return (R) users2;
            }
            // which 1 serves list type ordinal 0 (another user's followers).
            FollowListResp resp3 = (FollowListResp) it;
            List<FollowUserInfo> userList3 = resp3.getFollowUserList().getUserList();
            List<UserItem> users3 = new ArrayList<>(k3.k.b.c.f.d.a.o(userList3, 10));
            for (FollowUserInfo userInfo3 : userList3) {
                ProfileRelationAction storeStatus = ((UserListViewModel) this.viewModel).userStatus.getValue();
                users3.add(new UserItem(userInfo3.getUserId(), userInfo3.getNickname(),
                        userInfo3.getUsername() != null ? userInfo3.getUsername() : "",
                        userInfo3.getUserProfileImagePath(),
                        userInfo3.getFollowerStatusEnum(), storeStatus != null ? storeStatus : uiStatus, false,
                        userInfo3.getUserId() == ((UserListViewModel) this.viewModel).getUserSessionManager()
                                .getUserKey().getId()));
            }
            return (R) users3;
        }
        // which 0 serves list type ordinal 3 (own followings).
        FollowListResp resp4 = (FollowListResp) it;
        List<FollowUserInfo> userList4 = resp4.getFollowUserList().getUserList();
        List<UserItem> users4 = new ArrayList<>(k3.k.b.c.f.d.a.o(userList4, 10));
        for (FollowUserInfo userInfo4 : userList4) {
            ProfileRelationAction uiModel = ((UserListViewModel) this.viewModel).userStatus.getValue();
            users4.add(new UserItem(userInfo4.getUserId(), userInfo4.getNickname(),
                    userInfo4.getUsername() != null ? userInfo4.getUsername() : "",
                    userInfo4.getUserProfileImagePath(),
                    userInfo4.getFollowerStatusEnum(), uiModel != null ? uiModel : uiStatus, false,
                    userInfo4.getUserId() == ((UserListViewModel) this.viewModel).getUserSessionManager()
                            .getUserKey().getId()));
        }
        return (R) users4;
    }

    public final int which;
    /**
     * Typed Object and cast to UserListViewModel in every branch, so any other object fails with a
     * ClassCastException when apply runs.
     */
    public final Object viewModel;
}
