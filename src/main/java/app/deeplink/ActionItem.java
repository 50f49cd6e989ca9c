/*
 * Immutable holder pairing a deep-link type with its ids, kept as strings in the order
 * ActionDispatcher reads them, and an entry style. Equality, hashing and toString cover all three
 * fields and tolerate nulls, such as EmptyUriResolver's null id list.
 */
package app.deeplink;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * 화면 진입정보를 담아두는 Value Object
 */
public final class ActionItem {
    public final ActionType actionType;
    public final List<String> idList;
    public final ActionStyle style;

    public ActionItem(ActionType actionType, List<String> idList, ActionStyle style) {
        this.actionType = actionType;
        this.idList = idList;
        this.style = style;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ActionItem) {
                ActionItem other = (ActionItem) o;
                // Two items are equal only when type, id list and style all match; areEqual treats
                // two nulls as equal.
                if (Intrinsics.areEqual(actionType, other.actionType) && Intrinsics.areEqual(idList, other.idList)
                        && Intrinsics.areEqual(style, other.style)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the fields with multiplier 31, and a null field counts as 0. For example, a
        // NONE item with a null list hashes as (NONE.hashCode()*31)*31 + DEFAULT.hashCode().
        int result = (actionType != null ? actionType.hashCode() : 0) * 31;
        result = (result + (idList != null ? idList.hashCode() : 0)) * 31;
        return result + (style != null ? style.hashCode() : 0);
    }

    @Override
    public String toString() {
        return new StringBuilder("ActionItem(actionType=").append(actionType).append(", idList=").append(idList)
                .append(", style=").append(style).append(")").toString();
    }
}
