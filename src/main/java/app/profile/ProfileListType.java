/*
 * Five list kinds: follower, following and member lists for users, oneself and communities.
 */
package app.profile;

public enum ProfileListType {
    USER_FOLLOWER,
    USER_FOLLOWING,
    MY_FOLLOWER,
    MY_FOLLOWING,
    COMMUNITY_MEMBER
}
