/*
 * Value that pairs a RequestLoginEvent, which may be null, with a joined flag. Two instances are
 * equal when their events compare equal (null-safe) and their flags match. hashCode uses the same
 * two fields, so equal instances hash alike.
 */
package app.content.page;

import app.common.ui.RequestLoginEvent;

import kotlin.jvm.internal.Intrinsics;

public final class RequestJoin {
    public final boolean joined;
    public final RequestLoginEvent requestLoginEvent;

    public RequestJoin(RequestLoginEvent requestLoginEvent2, boolean z) {
        this.requestLoginEvent = requestLoginEvent2;
        this.joined = z;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof RequestJoin) {
                RequestJoin requestJoin = (RequestJoin) obj;
                if (!Intrinsics.areEqual(this.requestLoginEvent, requestJoin.requestLoginEvent) || this.joined != requestJoin.joined) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        RequestLoginEvent requestLoginEvent2 = this.requestLoginEvent;
        // A null event hashes as 0, so RequestJoin(null, true) hashes to 0*31+1 = 1 and
        // RequestJoin(null, false) hashes to 0.
        int hashCode = (requestLoginEvent2 != null ? requestLoginEvent2.hashCode() : 0) * 31;
        boolean z = this.joined;
        return hashCode + (z ? 1 : 0);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("RequestJoin(requestLoginEvent=");
        sb.append(this.requestLoginEvent);
        sb.append(", joined=");
        sb.append(this.joined);
        sb.append(")");
        return sb.toString();
    }
}
