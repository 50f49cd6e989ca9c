/*
 * Handles a kotlin.Pair for a ContentPageFragment. Kind 0 reads the modification right of the
 * ContentMeta in the first slot and reveals the option button when the right allows it. Kind 1
 * dispatches the pair's first element to the content book view model's content data.
 */
package unnamed;

import android.widget.ImageView;

import app.ResourceIds;
import app.lifecycle.SafeLiveData;
import app.content.page.ContentPageFragment;

import kotlin.jvm.internal.Intrinsics;

import io.venti.data.content.ContentMeta;

public final class ModificationRightConsumer<T> implements io.reactivex.functions.Consumer {
    // selects which of the merged handlers this instance runs
    public final int kind;
    public final Object owner;

    public ModificationRightConsumer(int i, Object obj) {
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.kind;
        if (i == 0) {
            int ordinal = ((ContentMeta) ((kotlin.Pair) obj).getFirst()).getModificationRightType().ordinal();
            // Ordinals 1 to 3 of the modification right type make the button visible. Any other
            // ordinal leaves its visibility untouched, so this code never hides it.
            if (ordinal == 1 || ordinal == 2 || ordinal == 3) {
                ImageView imageView = (ImageView) ((ContentPageFragment) this.owner).findViewCached(ResourceIds.fr_content_page_option);
                Intrinsics.checkExpressionValueIsNotNull(imageView, "fr_content_page_option");
                imageView.setVisibility(0);
            }
        } else if (i == 1) {
            kotlin.Pair fVar = (kotlin.Pair) obj;
            ((SafeLiveData) ((ContentPageFragment) this.owner).getContentBookViewModel().content).dispatchValue(fVar.getFirst());
        } else {
            throw null;
        }
    }
}
