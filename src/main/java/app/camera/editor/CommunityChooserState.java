/*
 * Holds one snapshot of chooser data: the launch community plus the joined and unjoined lists, and
 * any of these may be null. CommunityMetaConsumer2 builds one and passes it to the view model's
 * stateLiveData. Two snapshots are equal when all three fields are equal, with lists compared by
 * their own equals.
 */
package app.camera.editor;

import java.util.List;

public final class CommunityChooserState {
    public final CommunityChooserMeta launchCommunity;
    public final List<CommunityChooserMeta> joinedChoosers;
    public final List<CommunityChooserMeta> unjoinedChoosers;

    public CommunityChooserState(CommunityChooserMeta communityChooserMeta, List<CommunityChooserMeta> list, List<CommunityChooserMeta> list2) {
        this.launchCommunity = communityChooserMeta;
        this.joinedChoosers = list;
        this.unjoinedChoosers = list2;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof CommunityChooserState) {
                CommunityChooserState communityChooserState = (CommunityChooserState) obj;
                if (kotlin.jvm.internal.Intrinsics.areEqual(this.launchCommunity, communityChooserState.launchCommunity) && kotlin.jvm.internal.Intrinsics.areEqual(this.joinedChoosers, communityChooserState.joinedChoosers) && kotlin.jvm.internal.Intrinsics.areEqual(this.unjoinedChoosers, communityChooserState.unjoinedChoosers)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        CommunityChooserMeta communityChooserMeta = this.launchCommunity;
        int i = 0;
        // Uses the 31-multiplier scheme and counts null as 0: (h(launch) * 31 + h(joined)) * 31 +
        // h(unjoined). For example, hashes 1, 2 and 3 give (31 + 2) * 31 + 3 = 1026.
        int hashCode = (communityChooserMeta != null ? communityChooserMeta.hashCode() : 0) * 31;
        List list = this.joinedChoosers;
        hashCode = (hashCode + (list != null ? list.hashCode() : 0)) * 31;
        List list2 = this.unjoinedChoosers;
        if (list2 != null) {
            i = list2.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        // The printed names differ from the Java names, so log text shows CommunityChooserItems
        // and launchCommunityChooser.
        stringBuilder.append("CommunityChooserItems(launchCommunityChooser=");
        stringBuilder.append(this.launchCommunity);
        stringBuilder.append(", joinedCommunityChoosers=");
        stringBuilder.append(this.joinedChoosers);
        stringBuilder.append(", unjoinedCommunityChoosers=");
        stringBuilder.append(this.unjoinedChoosers);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
