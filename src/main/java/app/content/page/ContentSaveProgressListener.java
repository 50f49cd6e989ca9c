/*
 * Shows save progress on the content page's saving overlay while a transcode runs. Only onProgress
 * reacts; the audio and video progress callbacks do nothing. Each call builds a ProgressUpdate
 * body and passes it, together with Dispatchers.getMain(), to the call on the last line. The body
 * touches views only through null-checked lookups, so any overlay view that is gone is skipped.
 */
package app.content.page;

import android.widget.ProgressBar;
import android.widget.TextView;

import app.ResourceIds;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import io.venti.R;
import kotlinx.coroutines.CoroutineScope;
import video.transcode.TranscodeProgressListener;

public final class ContentSaveProgressListener implements TranscodeProgressListener {
    public final ContentPageFragment page;

    public ContentSaveProgressListener(ContentPageFragment page) {
        this.page = page;
    }

    @Override
    public void onAudioProgress(float progress) {
    }

    @Override
    public void onVideoProgress(float progress) {
    }

    @Override
    public void onProgress(final float progress) {
        // Updates the saving overlay on the main dispatcher
        final class ProgressUpdate extends SuspendLambda
                implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
            /**
             * Receives the CoroutineScope passed to create; the body itself never reads it.
             */
            public CoroutineScope scope;

            public ProgressUpdate(Continuation completion) {
                super(2, completion);
            }

            @Override
            public final Continuation<Unit> create(Object o, Continuation<?> completion) {
                // Builds a fresh instance for each run. Every instance captures the same page and
                // progress value.
                ProgressUpdate update = new ProgressUpdate(completion);
                update.scope = (CoroutineScope) o;
                return (Continuation<Unit>) (Continuation) update;
            }

            @Override
            public final Object invokeSuspend(Object result) {
                k3.k.b.c.f.d.a.A0(result);
                TextView state = (TextView) page.findCachedViewById(ResourceIds.fr_content_page_saving_state);
                if (state != null) {
                    state.setText(page.requireContext().getString(R.string.share_saveguide));
                }
                ProgressBar bar = (ProgressBar) page.findCachedViewById(ResourceIds.fr_content_page_saving_progress);
                if (bar != null) {
                    // The value is scaled by 100 and truncated, so 0.456 becomes 45. The
                    // percentage label below uses the same expression, so the bar and the text
                    // always agree.
                    bar.setProgress((int) (progress * 100));
                }
                TextView percentage = (TextView) page.findCachedViewById(ResourceIds.fr_content_page_saving_percentage);
                if (percentage != null) {
                    percentage.setText(String.valueOf((int) (progress * 100)) + "%");
                }
                return Unit.INSTANCE;
            }

            @Override
            public final Object invoke(CoroutineScope o, Continuation<? super Unit> o1) {
                // Creates a new instance for the given scope and runs its body at once, with Unit
                // as the result.
                return ((ProgressUpdate) (Object) create(o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
            }
        }
        k3.k.b.c.f.d.a.S(k3.k.b.c.f.d.a.a(kotlinx.coroutines.Dispatchers.getMain()), null, null, new ProgressUpdate(null), 3, null);
    }
}
