/*
 * Tabs of the community screen, each holding a string value; RECENT's value is "new".
 */
package app.community.ui;

public enum CommunityTab {
    POPULAR("popular"),
    RECENT("new"),
    ABOUT("about"),
    NOTICE("notice"),
    NONE("none");
    
    public final String value;

    private CommunityTab(String str) {
        this.value = str;
    }
}
