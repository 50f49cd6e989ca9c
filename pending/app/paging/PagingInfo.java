package app.paging;

/**
 * Tracks a paged list: the last sequence loaded, whether more pages may be fetched, and whether a
 * load is in flight.
 */
public final class PagingInfo {
    public long _lastSeq;
    public boolean _allowMore;
    public boolean _loading;

    /**
     * _loading is left as is, so a reset during a load does not clear the in-flight flag.
     */
    public final void reset() {
        _lastSeq = 0;
        _allowMore = true;
    }

    // Bits 1, 2 and 4 of defaultMask replace the matching argument by its default (0, true, false).
    public PagingInfo(long _lastSeq, boolean _allowMore, boolean _loading, int defaultMask) {
        this._lastSeq = (defaultMask & 1) != 0 ? 0L : _lastSeq;
        this._allowMore = (defaultMask & 2) != 0 ? true : _allowMore;
        this._loading = (defaultMask & 4) != 0 ? false : _loading;
    }

    public PagingInfo() {
        // Mask 7 applies all three defaults: _lastSeq 0, _allowMore true, _loading false.
        this(0, false, false, 7);
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof PagingInfo && this._lastSeq == ((PagingInfo) obj)._lastSeq && this._allowMore == ((PagingInfo) obj)._allowMore && this._loading == ((PagingInfo) obj)._loading);
    }

    @Override
    public int hashCode() {
        long lastSeq = this._lastSeq;
        int result = ((int) (lastSeq ^ lastSeq >>> 32) * 31 + (this._allowMore ? 1 : 0)) * 31;
        return result + (this._loading ? 1 : 0);
    }

    @Override
    public String toString() {
        return k3.d.b.a.a.v(k3.d.b.a.a.B("PagingInfo(_lastSeq=").append(this._lastSeq).append(", _allowMore=").append(this._allowMore).append(", _loading="), this._loading, ")");
    }
}
