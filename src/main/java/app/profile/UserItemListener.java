/*
 * Callbacks for follow, unfollow, remove-follower and row clicks on a UserItem; UserListFragment
 * passes its implementation to UserListAdapter.
 */
package app.profile;

public interface UserItemListener {
    void onFollowClick(UserItem userItem);

    void onUnfollowClick(UserItem userItem);

    void onRemoveFollowerClick(UserItem userItem);

    void onItemClick(UserItem userItem);
}
