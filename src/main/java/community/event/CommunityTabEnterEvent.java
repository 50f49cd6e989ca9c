/*
 * Records the community_tab_enter event, with category preset to CommunityTab.NONE's value for
 * every new instance.
 */
package community.event;

import app.community.ui.CommunityTab;

import org.json.JSONObject;

public final class CommunityTabEnterEvent extends CommunityEvent {

    public enum Key {
        CATEGORY("category")
        ;

        final public String value;

        private Key(String value) {
            this.value = value;
        }
    }

    final public String eventName = "community_tab_enter";
    @Override final public String getEventName() {
        return eventName;
    }

    final public JSONObject properties = new JSONObject();
    @Override final public JSONObject getEventProperties() {
        return properties;
    }

    {
        // Runs after the properties field initialiser because it follows it in the source; any
        // later putProperty with category replaces this default.
        putProperty(Key.CATEGORY.value, CommunityTab.NONE.value);
    }
}
