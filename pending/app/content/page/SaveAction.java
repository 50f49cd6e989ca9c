package app.content.page;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SaveAction implements Function0<Unit> {
    public final ContentPageFragment page;

    public SaveAction(ContentPageFragment page) {
        this.page = page;
    }

    /**
     * Schedules hiding the saving overlay on the main dispatcher rather than touching views here.
     */
    @Override
    public Object invoke() {
        k3.k.b.c.f.d.a.S(k3.k.b.c.f.d.a.a(p5.a.j0.a()), null, null, new ContentSavingHideCoroutine(this, null), 3, null);
        return Unit.INSTANCE;
    }
}
