package app.common.ui;

/**
 * Name and callback are required; checked toggles the tick mark shown in the list.
 */
public final class CommonDialogItem {
    public final String name;
    public final boolean checked;
    public final d6.r.b.a<d6.m> callback;

    public CommonDialogItem(String name, boolean checked, d6.r.b.a<d6.m> callback) {
        if (name == null) {
            d6.r.c.g.g("name");
            throw null;
        } else if (callback != null) {
            this.name = name;
            this.checked = checked;
            this.callback = callback;
        } else {
            d6.r.c.g.g("callback");
            throw null;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof CommonDialogItem) {
                CommonDialogItem other = (CommonDialogItem) o;
                // Callbacks compare by their own equals, so two items with equal text but
                // different lambdas differ.
                if (d6.r.c.g.a(this.name, other.name) && this.checked == other.checked && d6.r.c.g.a(this.callback, other.callback)) {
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
        // Standard 31-multiplier hash over name, checked as 0 or 1, then callback.
        int result = (name != null ? name.hashCode() : 0) * 31;
        int checked = this.checked ? 1 : 0;
        result = (result + checked) * 31;
        d6.r.b.a<d6.m> callback = this.callback;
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
