/*
 * Immutable value holding an app bar's offset and whether it is expanded, with equality, hashing
 * and text all built from both fields.
 */
package app.community.ui;

public final class AppBarState {
    public final boolean expanded;
    public final int offset;

    public final boolean equals(Object obj) {
        boolean z = true;
        if (this == obj) {
            return z;
        }
        if (obj instanceof AppBarState) {
            AppBarState appBarState = (AppBarState) obj;
            if (this.offset == appBarState.offset && this.expanded == appBarState.expanded) {
                return z;
            }
        }
        return false;
    }

    public final int hashCode() {
        // The hash is offset times 31, plus 1 when expanded: offset 10 gives 311 when expanded and
        // 310 when collapsed.
        int i = this.offset * 31;
        int z = this.expanded ? 1 : 0;
        return i + (z != 0 ? 1 : z);
    }

    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("AppBarState(offset=");
        stringBuilder.append(this.offset);
        stringBuilder.append(", expanded=");
        stringBuilder.append(this.expanded);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }

    public AppBarState(int i, boolean z) {
        this.offset = i;
        this.expanded = z;
    }
}
