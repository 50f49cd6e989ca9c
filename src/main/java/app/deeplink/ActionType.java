package app.deeplink;

/**
 * deep link 타입
 */
public enum ActionType {
    /**
     * content
     */
    CONTENT,
    /**
     * content reply
     */
    CONTENT_REPLY,
    /**
     * login
     */
    LOGIN,
    /**
     * community
     */
    COMMUNITY,
    /**
     * community notice
     */
    COMMUNITY_NOTICE,
    /**
     * coin
     */
    REWARD,
    /**
     * community user profile
     */
    COMMUNITY_USER_PROFILE,
    /**
     * user profile
     */
    USER_PROFILE,
    /**
     * none
     */
    NONE
}
