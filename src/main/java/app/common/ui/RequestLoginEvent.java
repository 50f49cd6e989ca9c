/*
 * Carries a user action together with an optional argument and a mutable consumed flag. Equality
 * and hash code cover all three fields.
 */
package app.common.ui;

import kotlin.jvm.internal.Intrinsics;

public final class RequestLoginEvent {
    public final UserAction event;
    public final Object eventArg;
    public boolean isConsumed;

    /**
     * The int is a bitmask of defaults: bit 2 replaces obj with null and bit 4 replaces z with
     * false. For example, the two-argument constructor passes 4, so it keeps eventArg and starts
     * with isConsumed false.
     */
    public RequestLoginEvent(UserAction userAction, Object obj, boolean z, int i) {
        obj = (i & 2) != 0 ? null : obj;
        z = (i & 4) != 0 ? false : z;
        this.event = userAction;
        this.eventArg = obj;
        this.isConsumed = z;
    }

    /** The view model's form: isConsumed starts false. */
    public RequestLoginEvent(UserAction userAction, Object obj) {
        this(userAction, obj, false, 4);
    }

    /** isConsumed under the property name the Kotlin callers use. */
    public boolean getConsumed() {
        return isConsumed;
    }

    public void setConsumed(boolean consumed) {
        this.isConsumed = consumed;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof RequestLoginEvent)) {
                return false;
            }
            RequestLoginEvent requestLoginEvent = (RequestLoginEvent) obj;
            // isConsumed takes part in equality, so setting it changes both equals and hashCode;
            // an event stored in a hashed collection can no longer be found there after
            // setConsumed.
            if (!Intrinsics.areEqual(this.event, requestLoginEvent.event) || !Intrinsics.areEqual(this.eventArg, requestLoginEvent.eventArg) || this.isConsumed != requestLoginEvent.isConsumed) {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        UserAction action = this.event;
        int i = 0;
        // Combined as (hash(event) * 31 + hash(eventArg)) * 31 + (isConsumed ? 1 : 0), with null
        // fields counting as 0.
        int hashCode = (action != null ? action.hashCode() : 0) * 31;
        Object obj = this.eventArg;
        if (obj != null) {
            i = obj.hashCode();
        }

        int hashCode2 = (hashCode + i) * 31;
        boolean z = this.isConsumed;
        int i2 = z ? 1 : 0;
        if (i2 != 0) {
            i2 = 1;
        }
        return hashCode2 + i2;
    }

    public String toString() {
        StringBuilder B = k3.d.b.a.a.B("RequestLoginEvent(");
        B.append("event=");
        B.append(this.event);
        B.append(", eventArg=");
        B.append(this.eventArg);
        B.append(", isConsumed=");
        return k3.d.b.a.a.v(B, this.isConsumed, ")");
    }
}
