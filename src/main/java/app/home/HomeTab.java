/*
 * Main pager tabs; MainPagerAdapter chooses fragments by ordinal, so their order matters.
 */
package app.home;

public enum HomeTab {
    HOME,
    SETTING,
    MY_LIST,
    MY_PROFILE
}
