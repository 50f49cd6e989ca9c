/*
 * Pushes a clicked CommunityMeta from a HomeTopView into one of the view's subjects and returns
 * Unit. Variant 0 feeds the community-clicked stream and variant 1 the hot-community stream; other
 * variants throw.
 */
package unnamed;

import io.venti.data.community.CommunityMeta;
import io.venti.presentation.main.HomeTopView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HomeTopCommunityClickHandler extends Lambda<Unit> implements Function1<CommunityMeta, Unit> {
    public final int variant;
    public final Object target;

    @Override
    public final Unit invoke(CommunityMeta communityMeta) {
        int i = this.variant;
        if (i != 0) {
            if (i == 1) {
                CommunityMeta meta = communityMeta;
                // A null argument throws a NullPointerException naming "it" instead of being
                // emitted, so subscribers never receive null.
                if (meta != null) {
                    ((HomeTopView) this.target).getCommunityHotClicked().onNext(meta);
                    return Unit.INSTANCE;
                }
                Intrinsics.throwJavaNpe("it");
                throw null;
            }
            throw null;
        }
        CommunityMeta meta = communityMeta;
        if (meta != null) {
            ((HomeTopView) this.target).getCommunityClicked().onNext(meta);
            return Unit.INSTANCE;
        }
        Intrinsics.throwJavaNpe("it");
        throw null;
    }

    public HomeTopCommunityClickHandler(int i, Object obj) {
        // super(1) records an arity of one for the Kotlin function type.
        super(1);
        this.variant = i;
        this.target = obj;
    }
}
