/*
 * Records the community_share event. withShareType adds a share_type label chosen from a
 * ShareTarget, on top of whatever the inherited community setters wrote into the same properties
 * object.
 */
package community.event;

import app.common.ui.ShareTarget;

import kotlin.NoWhenBranchMatchedException;

import org.json.JSONObject;

public final class CommunityShareEvent extends CommunityEvent {

    public enum Key {
        SHARE_TYPE("share_type"),
        REFERRER_CHANNEL("referrer_channel");

        final public String value;

        private Key(String value) {
            this.value = value;
        }
    }

    final public String eventName = "community_share";

    final public String getEventName() {
        return eventName;
    }

    final public JSONObject properties = new JSONObject();

    final public JSONObject getEventProperties() {
        return properties;
    }

    public final CommunityShareEvent withShareType(ShareTarget type) {
        // share targets by ordinal: save, link, Facebook, Kakao, WhatsApp
        String shareType;
        // The label depends on ShareTarget's declaration order; for example, ordinal 2 logs FB.
        // Reordering the enum changes the labels, and a sixth constant throws
        // NoWhenBranchMatchedException.
        switch(type.ordinal()) {
            case 0:
                shareType = "save";
                break;
            case 1:
                shareType = "link";
                break;
            case 2:
                shareType = "FB";
                break;
            case 3:
                shareType = "Kakao";
                break;
            case 4:
                shareType = "WhatsApp";
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        // Returns this, so withShareType can sit in the same chain as applyMeta before send.
        putProperty(CommunityShareEvent.Key.SHARE_TYPE.value,
                shareType);
        return this;
    }
}
