/*
 * Immutable row for the common dialog: a label, a checked flag and a no-argument callback, with
 * value-style equals, hashCode and toString over all three.
 */
package app.common.ui;

public final class CommonDialogItem {
    public final String name;
    public final boolean checked;
    public final kotlin.jvm.functions.Function0<kotlin.Unit> callback;

    /**
     * Name and callback must be non-null; either null ends in an exception before any field is
     * set.
     */
    public CommonDialogItem(String name, boolean checked, kotlin.jvm.functions.Function0<kotlin.Unit> callback) {
        if (name == null) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(null, "name");
            throw null;
        } else if (callback != null) {
            this.name = name;
            this.checked = checked;
            this.callback = callback;
        } else {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(null, "callback");
            throw null;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof CommonDialogItem) {
                CommonDialogItem other = (CommonDialogItem) o;
                // Items are equal only when name, flag and callback all match, so two rows with
                // equal text but different callback objects differ.
                if (kotlin.jvm.internal.Intrinsics.areEqual(this.name, other.name) && this.checked == other.checked && kotlin.jvm.internal.Intrinsics.areEqual(this.callback, other.callback)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        String name = this.name;
        // Hash is (name hash times 31 plus flag) times 31 plus callback hash; for a checked item
        // whose name hashes to 10, the part before the callback is (310 + 1) times 31 = 9641.
        int result = (name != null ? name.hashCode() : 0) * 31;
        int checked = this.checked ? 1 : 0;
        result = (result + checked) * 31;
        kotlin.jvm.functions.Function0<kotlin.Unit> callback = this.callback;
        return result + (callback != null ? callback.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder builder = (new StringBuilder()).append("CommonDialogItem(name=").append(this.name).append(", isChecked=").append(this.checked).append(", callback=");
        builder = builder.append(this.callback);
        builder.append(")");
        return builder.toString();
    }
}
