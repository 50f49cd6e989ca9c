/*
 * Predicates over a ContentPageFragment's state. The emitted value is only checked for null and is
 * otherwise ignored. Kinds 0 and 3 pass while the content book scroll state has ordinal 0 or 2.
 * Kind 1 passes only when the loaded content has type NORMAL, and kind 2 only when the loaded
 * content allows saving.
 */
package unnamed;

import app.content.ContentType;
import app.content.page.ContentInfo;
import app.content.page.ContentPageFragment;
import app.community.contentbook.ContentBookScrollState;

import io.reactivex.functions.Predicate;

import kotlin.jvm.internal.Intrinsics;

import io.venti.data.content.ContentMeta;

public final class StatePredicate2<T> implements Predicate {
    // selects which of the merged predicates this instance evaluates
    public final int kind;
    public final Object owner;

    public StatePredicate2(int i, Object obj) {
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final boolean test(Object obj) {
        // Starts true and is cleared by the failing checks, so a case that finds nothing wrong
        // returns true.
        boolean z2 = true;
        switch (this.kind) {
            case 0:
                // In every kind, a null emission throws through checkParameterIsNotNull with the
                // name it instead of returning false.
                if (obj != null) {
                    ContentBookScrollState contentBookScrollState = ((ContentPageFragment) this.owner).scrollState;
                    if (contentBookScrollState != null) {
                        int ordinal = contentBookScrollState.ordinal();
                        // For example, ordinal 1 gives false, while ordinal 0 or 2 gives true.
                        if (!(ordinal == 0 || ordinal == 2)) {
                            z2 = false;
                        }
                        return z2;
                    }
                    // A null scrollState is reported as a null state argument; for this case the
                    // predicate throws rather than answering false.
                    Intrinsics.checkParameterIsNotNull(null, "state");
                    throw null;
                }
                Intrinsics.checkParameterIsNotNull(null, "it");
                throw null;
            case 1:
                if (obj != null) {
                    ContentInfo d = ((ContentPageFragment) this.owner).getContentViewModel().contentLiveData.getValue();
                    ContentMeta contentMeta = d != null ? d.contentMeta : null;
                    // No loaded content, content without meta, or any content type other than
                    // NORMAL all give false.
                    if (contentMeta == null || contentMeta.getContentType() != ContentType.NORMAL) {
                        z2 = false;
                    }
                    return z2;
                }
                Intrinsics.checkParameterIsNotNull(null, "it");
                throw null;
            case 2:
                if (obj != null) {
                    ContentInfo d2 = ((ContentPageFragment) this.owner).getContentViewModel().contentLiveData.getValue();
                    if (d2 != null) {
                        return d2.contentAllowSave;
                    }
                    // With nothing loaded yet, saving is treated as not allowed.
                    return false;
                }
                Intrinsics.checkParameterIsNotNull(null, "it");
                throw null;
            case 3:
                if (obj != null) {
                    // Kind 3 applies the same scroll-state test as kind 0.
                    ContentBookScrollState contentBookScrollState2 = ((ContentPageFragment) this.owner).scrollState;
                    if (contentBookScrollState2 != null) {
                        int ordinal2 = contentBookScrollState2.ordinal();
                        if (!(ordinal2 == 0 || ordinal2 == 2)) {
                            z2 = false;
                        }
                        return z2;
                    }
                    Intrinsics.checkParameterIsNotNull(null, "state");
                    throw null;
                }
                Intrinsics.checkParameterIsNotNull(null, "it");
                throw null;
            default:
                throw null;
        }
    }
}
