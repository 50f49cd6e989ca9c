/*
 * Hides the saving overlay by passing a new ContentSavingHideCoroutine, bound to this action, to
 * the call that takes Dispatchers.getMain(). invoke then returns Unit.
 */
package app.content.page;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SaveAction implements Function0 {
    public final ContentPageFragment page;

    public SaveAction(ContentPageFragment page) {
        this.page = page;
    }

    @Override
    public Object invoke() {
        k3.k.b.c.f.d.a.S(k3.k.b.c.f.d.a.a(kotlinx.coroutines.Dispatchers.getMain()), null, null, new ContentSavingHideCoroutine(this, null), 3, null);
        return Unit.INSTANCE;
    }
}
