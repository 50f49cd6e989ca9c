package app;

import a6.w.p.a;

public final class MigrationV1ToV2 extends a {

    /**
     * Passes the start and end schema versions straight through; the module uses 1 and 2.
     */
    public MigrationV1ToV2(int va, int vb) {
        super(va, vb);
    }
}
