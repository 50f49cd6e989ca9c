/*
 * Coroutine body that hides the content page's saving overlay. SaveAction creates it and passes it
 * to the same call that takes Dispatchers.getMain(). create and invoke each make a fresh instance
 * bound to the same SaveAction, whose page field leads to the views.
 */
package app.content.page;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ResourceIds;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ContentSavingHideCoroutine extends SuspendLambda
        implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public CoroutineScope scope;
    public final SaveAction owner;

    public ContentSavingHideCoroutine(SaveAction owner, Continuation completion) {
        super(2, completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        k3.k.b.c.f.d.a.A0(result);
        ViewGroup layout = (ConstraintLayout) owner.page.findCachedViewById(ResourceIds.fr_content_page_saving);
        if (layout != null) {
            // INVISIBLE keeps the overlay's space in the layout, unlike GONE, so surrounding views
            // do not shift. If the layout is missing, this step is skipped.
            layout.setVisibility(View.INVISIBLE);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object o, Continuation<?> completion) {
        ContentSavingHideCoroutine coroutine = new ContentSavingHideCoroutine(owner, completion);
        coroutine.scope = (CoroutineScope) o;
        return (Continuation<Unit>) (Continuation) coroutine;
    }

    @Override
    public final Object invoke(CoroutineScope p1, Continuation<? super Unit> p2) {
        return ((ContentSavingHideCoroutine) (Object) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }
}
