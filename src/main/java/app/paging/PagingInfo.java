/*
 * Mutable cursor state for loading pages: the last sequence, whether more pages may be loaded, and
 * whether a load is in progress.
 */
package app.paging;

public final class PagingInfo {
    public long lastSeq;
    public boolean allowMore;
    public boolean loading;

    /**
     * Restarts paging from sequence 0 with more pages allowed, but leaves loading untouched.
     */
    public final void reset() {
        lastSeq = 0;
        allowMore = true;
    }

    // Bits 1, 2 and 4 of defaultMask replace the matching argument by its default (0, true, false).
    public PagingInfo(long lastSeq, boolean allowMore, boolean loading, int defaultMask) {
        // For example, mask 5 sets bits 1 and 4, so lastSeq becomes 0 and loading becomes false,
        // while allowMore comes from the argument.
        this.lastSeq = (defaultMask & 1) != 0 ? 0L : lastSeq;
        this.allowMore = (defaultMask & 2) != 0 ? true : allowMore;
        this.loading = (defaultMask & 4) != 0 ? false : loading;
    }

    public PagingInfo() {
        // Mask 7 applies all three defaults, giving lastSeq 0, allowMore true and loading false
        // whatever the arguments say.
        this(0, false, false, 7);
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof PagingInfo && this.lastSeq == ((PagingInfo) obj).lastSeq && this.allowMore == ((PagingInfo) obj).allowMore && this.loading == ((PagingInfo) obj).loading);
    }

    @Override
    public int hashCode() {
        long lastSeq = this.lastSeq;
        // lastSeq is folded by xoring its 32-bit halves, and each boolean counts as 1 or 0.
        int result = ((int) (lastSeq ^ lastSeq >>> 32) * 31 + (this.allowMore ? 1 : 0)) * 31;
        return result + (this.loading ? 1 : 0);
    }

    @Override
    public String toString() {
        return k3.d.b.a.a.v(k3.d.b.a.a.B("PagingInfo(_lastSeq=").append(this.lastSeq).append(", _allowMore=").append(this.allowMore).append(", _loading="), this.loading, ")");
    }
}
