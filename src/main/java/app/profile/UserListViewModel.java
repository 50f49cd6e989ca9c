/*
 * Backs a paged user list for one of five list types: followers or followings of a given user, the
 * signed-in user's own followers or followings, and a community's members. fetchUserList picks the
 * request by listType, stores the follow count and next-page cursor, maps the response to UserItem
 * rows, and sets paging.loading for the length of the request. loadUsers resets paging,
 * subscribes, toggles the loading live data when asked, and publishes the rows to users.
 * updateAllStatus switches every row's mode at once and stores it in userStatus, which the mappers
 * read for rows built later.
 */
package app.profile;

import android.app.Application;

import app.account.UserStore;
import app.amplitude.AmplitudeLogger;
import app.community.CommunityMemberListMapper;
import app.community.CommunityRepository2;
import app.common.ui.RequestLoginEvent;
import app.entercode.LoginItem;
import app.follow.FollowRepository;
import app.lifecycle.SafeLiveData;
import app.paging.PagingInfo;
import app.community.MemberRole;

import io.venti.data.community.CommunityMemberListResp;
import io.venti.data.community.CommunityUserInfo;
import io.venti.data.follow.FollowListResp;

import java.util.ArrayList;
import java.util.List;

/**
 * 유저 목록 viewmodel
 */
public final class UserListViewModel extends androidx.lifecycle.AndroidViewModel {
  public UserListViewModel(Application application) {
    super(application);
  }

  // 로그인 요청 이벤트
  public final io.reactivex.subjects.PublishSubject<RequestLoginEvent> changes = io.reactivex.subjects.PublishSubject.create();
  // 리스트에 표시될 유저 정보 목록
  public final SafeLiveData<List<UserItem>> users = new SafeLiveData<>();
  public final SafeLiveData<UserItem> selectedUser = new SafeLiveData<>();
  // 전체 현재 상태
  public final SafeLiveData<ProfileRelationAction> userStatus = new SafeLiveData<>(ProfileRelationAction.NORMAL);
  // 팔로잉/팔로워 수
  public final SafeLiveData<Integer> followCount = new SafeLiveData<>();
  public final SafeLiveData<Boolean> loading = new SafeLiveData<>();
  public final SafeLiveData<LoginItem> resultState = new SafeLiveData<>();

  // listType 에 따라서 필요..
  public ArrayList<Long> userIds = new ArrayList<>();

  /**
   * Supplies the signed-in user's id for the own-list requests and for the own-row flag on each
   * UserItem.
   */
  public UserStore userSessionManager;

  @Override
  public void onCleared() {
    disposables.dispose();
  }

  public final void updateAllStatus(ProfileRelationAction uiModel) {
    // Rows are changed in place, so the list held by users keeps its identity. With no list
    // loaded, only userStatus takes the new mode, which the mappers then apply to rows built
    // later.
    List<UserItem> userItems = users.getValue();
    if (userItems != null) {
      for (UserItem userItem : userItems) {
        userItem.mode = uiModel;
      }
    }
    users.refresh();
    userStatus.dispatchValue(uiModel);
  }

  /** FollowListEditClickListener's name for {@link #updateAllStatus}. */
  public final void setListMode(ProfileRelationAction uiModel) {
    updateAllStatus(uiModel);
  }

  public AmplitudeLogger ventiAmplitude;

  public final UserStore getUserSessionManager() {
    return userSessionManager;
  }

  public final AmplitudeLogger getVentiAmplitude() {
    return ventiAmplitude;
  }

  public FollowRepository followRepository;
  public CommunityRepository2 communityRepository;

  public ProfileListType listType;
  public boolean hasLoaded;

  public final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

  /**
   * Shared by fetchUserList, the UserListUpdater instances and loadUsers. lastSeq is the cursor
   * sent with each request, and allowMore and loading are updated from responses and subscription
   * events.
   */
  public final PagingInfo paging = new PagingInfo(0L, false, false, 7);

  public final io.reactivex.Single<List<UserItem>> fetchUserList() {
    io.reactivex.Single<List<UserItem>> single;
    // Switches on the ordinal, so reordering ProfileListType constants changes which request each
    // type makes.
    switch (listType.ordinal()) {
      case 0:
        // Another user's followers: the lambda publishes the count, UserListUpdater 3 stores the
        // cursor, and mapper 1 builds the rows.
        single = FollowRepository.getFollowerList(followRepository,
                ((Number) kotlin.collections.CollectionsKt.first(userIds)).longValue(), paging.lastSeq, 0, 4)
            .doOnSuccess(res -> followCount.dispatchValue(((FollowListResp) res).getFollowCount()))
            .doOnSuccess(new UserListUpdater(3, this))
            .map(new UserListMapper(1, this));
        break;
      case 1:
        // Another user's followings follow the same shape, with updater 5 and mapper 2.
        single = FollowRepository.getFollowingList(followRepository,
                ((Number) kotlin.collections.CollectionsKt.first(userIds)).longValue(), paging.lastSeq, 0, 4)
            .doOnSuccess(res -> followCount.dispatchValue(((FollowListResp) res).getFollowCount()))
            .doOnSuccess(new UserListUpdater(5, this))
            .map(new UserListMapper(2, this));
        break;
      case 2:
        // Own followers, with the id taken from the session: updater 6 publishes the count,
        // updater 7 stores the cursor, and mapper 3 builds the rows.
        single = FollowRepository.getFollowerList(followRepository, userSessionManager.getUserKey().getId(), paging.lastSeq, 0, 4)
            .doOnSuccess(new UserListUpdater(6, this))
            .doOnSuccess(new UserListUpdater(7, this))
            .map(new UserListMapper(3, this));
        break;
      case 3:
        // Own followings: updater 0 publishes the count, updater 1 stores the cursor, and mapper 0
        // builds the rows.
        single = FollowRepository.getFollowingList(followRepository, userSessionManager.getUserKey().getId(), paging.lastSeq, 0, 4)
            .doOnSuccess(new UserListUpdater(0, this))
            .doOnSuccess(new UserListUpdater(1, this))
            .map(new UserListMapper(0, this));
        break;
      case 4:
        // Community members come in pages of 50. CommunityMemberListMapper yields a
        // CommunityMemberListResp, which the next steps cast to. No count is published here, so
        // followCount keeps its previous value.
        single = communityRepository.getCommunityApi()
            .getMembers(((Number) kotlin.collections.CollectionsKt.first(userIds)).longValue(), paging.lastSeq, 50)
        .map(CommunityMemberListMapper.INSTANCE)
        .doOnSuccess(resp -> {
          paging.lastSeq = ((CommunityMemberListResp) resp).getLastSeq();
          paging.allowMore = ((CommunityMemberListResp) resp).getAllowMore();
        })
        .map(resp -> {
          List<CommunityUserInfo> communityUserList = ((CommunityMemberListResp) resp).getCommunityUserList();
          List<UserItem> userList = new ArrayList<>(k3.k.b.c.f.d.a.o(communityUserList, 10));
          for (CommunityUserInfo userInfo : communityUserList) {
            // Same row shape as UserListMapper, except the seventh argument is true when the
            // member's authority level equals MemberRole.LEADER.value.
            ProfileRelationAction uiUserStatus = userStatus.getValue();
            userList.add(
                new UserItem(
                    userInfo.getUserId(),
                    userInfo.getNickname(),
                    userInfo.getUsername() != null ? userInfo.getUsername() : "",
                    userInfo.getUserProfileImagePath(),
                    userInfo.getFollowStatus(),
                    uiUserStatus != null ? uiUserStatus : ProfileRelationAction.NORMAL,
                    userInfo.getCommunityAuthorityLevel() == MemberRole.LEADER.value,
                    userInfo.getUserId() == getUserSessionManager().getUserKey().getId())
            );
          }
          return userList;
        });
        break;
      default:
        // Reached only for a ProfileListType constant past ordinal 4; a null listType throws
        // earlier, when ordinal() is called.
        throw new kotlin.NoWhenBranchMatchedException();
    }
    // 요청 중에는 paging 의 loading 플래그를 유지
    return single
        .doOnSubscribe(disposable -> paging.loading = true)
        .doOnEvent((list, error) -> paging.loading = false);
  }

  public final void loadUsers(final boolean showLoading) {
    // A second call while a request runs is ignored, because doOnSubscribe in fetchUserList has
    // already set paging.loading.
    if (paging.loading) {
      return;
    }
    // Runs before fetchUserList reads paging.lastSeq, so the request is built from the reset
    // paging state.
    paging.reset();
    disposables.add(
            fetchUserList()
                    .doOnEvent((l, t) -> {
                      // The loading live data changes only when showLoading is true: it is set on
                      // subscribe and cleared on success or error.
                      if (showLoading) {
                        loading.dispatchValue(Boolean.FALSE);
                      }
                    })
            .doOnSubscribe(d -> {
              if (showLoading) {
                loading.dispatchValue(Boolean.TRUE);
              }
            })
            .doOnSuccess(users::dispatchValue)
            .subscribe());
  }
}
