/*
 * Immutable payload of discover contents plus paging info, built by HomeDataHandler mode 3 and
 * consumed by BottomContentShower. Equality and hashing use the list, the last content id and the
 * allowMore flag in that order.
 */
package app.home;

import io.venti.data.content.ContentMeta;

import java.util.List;

public final class HomeContentList {
    public final boolean allowMore;
    public final List<ContentMeta> contentList;
    public final long lastContentId;

    public HomeContentList(List<ContentMeta> list, long j, boolean z) {
        // The list must not be null; a null list throws NullPointerException before any field is
        // set.
        if (list == null) {
            kotlin.jvm.internal.Intrinsics.throwJavaNpe("contentList");
            throw null;
        }
        this.contentList = list;
        this.lastContentId = j;
        this.allowMore = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HomeContentList)) {
            return false;
        }
        HomeContentList homeContentList = (HomeContentList) obj;
        // Lists are compared with List.equals, so two instances holding different list objects
        // with equal elements are equal.
        return kotlin.jvm.internal.Intrinsics.areEqual(this.contentList, homeContentList.contentList) && this.lastContentId == homeContentList.lastContentId && this.allowMore == homeContentList.allowMore;
    }

    @Override
    public final int hashCode() {
        List<ContentMeta> list = this.contentList;
        int hashCode = list != null ? list.hashCode() : 0;
        long j = this.lastContentId;
        // The long is folded to an int by XOR of its high and low halves; with an empty list (hash
        // 1), lastContentId 5 and allowMore true, the result is ((1*31)+5)*31 + 1 = 1117.
        int i2 = ((hashCode * 31) + ((int) (j ^ (j >>> 32)))) * 31;
        boolean z = this.allowMore;
        if (z) {
            z = true;
        }
        return i2 + (z ? 1 : 0);
    }

    @Override
    public final String toString() {
        // Produces text like HomeContentList(contentList=[...], lastContentId=5, allowMore=true).
        StringBuilder r = new StringBuilder("HomeContentList(contentList=");
        r.append(this.contentList);
        r.append(", lastContentId=");
        r.append(this.lastContentId);
        r.append(", allowMore=");
        r.append(this.allowMore);
        r.append(")");
        return r.toString();
    }
}
