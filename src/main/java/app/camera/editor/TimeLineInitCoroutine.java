/*
 * Fills the effect editor's range seek bar and thumbnail time line from the fragment's video. The
 * coroutine body reads the video duration with a MediaMetadataRetriever and posts two runnables to
 * the views: one sets the seek bar's total and maximum durations, the other computes evenly spaced
 * frame times and starts a worker thread that extracts and scales a frame for each. The worker
 * posts the bitmaps back to the time line and then releases the retriever, which all three stages
 * share.
 */
package app.camera.editor;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.view.View;

import app.ResourceIds;
import kotlin.Unit;
import kotlin.collections.IntIterator;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;
import io.venti.presentation.editor.DurationRangeSeekBar;
import io.venti.presentation.editor.EffectEditorFragment;
import io.venti.presentation.editor.TimeLineView;
import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

@DebugMetadata(c = "io.venti.presentation.editor.EffectEditorFragment$initTimeLine$1", f = "EffectEditorFragment.kt", l = {}, m = "invokeSuspend")
public final class TimeLineInitCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public CoroutineScope scope;
    public final EffectEditorFragment fragment;

    // create makes a fresh instance for the same fragment and stores the scope passed in, and
    // invoke builds one that way and runs its body at once.
    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        if (completion == null) {
            Intrinsics.checkParameterIsNotNull(null, "completion");
            throw null;
        }
        TimeLineInitCoroutine timeLineInitCoroutine = new TimeLineInitCoroutine(this.fragment, completion);
        timeLineInitCoroutine.scope = (CoroutineScope) obj;
        return (Continuation<Unit>) (Continuation) timeLineInitCoroutine;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((TimeLineInitCoroutine) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        k3.k.b.c.f.d.a.A0(result);
        // The body has no suspension point, so it runs start to finish in one call and returns
        // Unit while the posted work may still be pending.
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        mediaMetadataRetriever.setDataSource(this.fragment.requireContext(), EffectEditorFragment.getVideoItem(this.fragment).uri);
        String extractMetadata = mediaMetadataRetriever.extractMetadata(9);
        long duration;
        // The metadata string is parsed as milliseconds; a missing value falls back to 60000 ms,
        // and a non-numeric one throws NumberFormatException.
        if (extractMetadata != null) {
            duration = Long.parseLong(extractMetadata);
        } else {
            duration = 60000L;
        }
        ((DurationRangeSeekBar) this.fragment.findCachedView(ResourceIds.fr_effect_editor_range_seek_bar)).post(new Runnable() {
            // Runs on the view's UI thread; the selectable maximum is fixed at 60000 ms whatever
            // the video's total.
            @Override
            public final void run() {
                ((DurationRangeSeekBar) fragment.findCachedView(ResourceIds.fr_effect_editor_range_seek_bar)).setTotalDurationMills(duration);
                ((DurationRangeSeekBar) fragment.findCachedView(ResourceIds.fr_effect_editor_range_seek_bar))
                        .setMaxDurationMills(60000L);
            }
        });
        ((TimeLineView) this.fragment.findCachedView(ResourceIds.fr_effect_editor_time_line)).post(new Runnable() {
            @Override
            public final void run() {
                try {
                    View timeLine = (TimeLineView) fragment.findCachedView(ResourceIds.fr_effect_editor_time_line);
                    Intrinsics.checkExpressionValueIsNotNull(timeLine, "fr_effect_editor_time_line");
                    // Thumbs that fit across the width: a 1000 px view with 100 px thumbs gives
                    // 10.
                    float thumbCount = timeLine.getWidth()
                            / ((TimeLineView) fragment.findCachedView(ResourceIds.fr_effect_editor_time_line)).getThumbSize();
                    // time between two thumbnails in milliseconds
                    int step = (int) (duration / thumbCount);
                    TimeLineView widthView = (TimeLineView) fragment.findCachedView(ResourceIds.fr_effect_editor_time_line);
                    int thumbWidth = widthView != null ? (int) widthView.getThumbSize() : 0;
                    TimeLineView heightView = (TimeLineView) fragment.findCachedView(ResourceIds.fr_effect_editor_time_line);
                    int thumbHeight = heightView != null ? (int) heightView.getThumbSize() : 0;
                    // With 10 thumbs and duration 30000 the step is 3000, and since the range is
                    // inclusive the times run 0, 3000, ... 30000, eleven in all.
                    IntProgression range = new IntRange(0, (int) duration);
                    int stepPositive = step > 0 ? 1 : 0;
                    Integer boxedStep = step;
                    if (boxedStep == null) {
                        Intrinsics.checkParameterIsNotNull(null, "step");
                        throw null;
                    }
                    // A step of 0, as with a zero duration, throws here; a zero view width with a
                    // nonzero duration instead makes the float division infinite and the step
                    // Integer.MAX_VALUE, giving one time at 0.
                    if (stepPositive == 0) {
                        throw new IllegalArgumentException("Step must be positive, was: " + boxedStep + ".");
                    }
                    int first = range.getFirst();
                    int last = range.getLast();
                    // IntRange always has step 1, so signedStep equals step.
                    int signedStep = range.getStep() <= 0 ? -step : step;
                    Iterable<Integer> times = new IntProgression(first, last, signedStep);
                    Collection collection = new ArrayList<>(k3.k.b.c.f.d.a.o(times, 10));
                    Iterator<Integer> iterator = times.iterator();
                    // Frame extraction runs on a new thread, so decoding does not hold up the
                    // view's UI thread.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                    while (iterator.hasNext()) {
                        int timeMs = ((IntIterator) iterator).nextInt();
                        // getFrameAtTime takes microseconds; the long cast comes before
                        // multiplying, so 3000000 ms times 1000 does not overflow int.
                        Bitmap frameAtTime = mediaMetadataRetriever.getFrameAtTime((long) timeMs * 1000);
                        Bitmap bitmap;
                        if (frameAtTime != null) {
                            Intrinsics.checkExpressionValueIsNotNull(frameAtTime, "originBitmap");
                            // A mutable copy is taken and the original recycled before scaling to
                            // a thumbWidth by thumbHeight square, both taken from getThumbSize.
                            Bitmap copy = frameAtTime.copy(frameAtTime.getConfig(), true);
                            frameAtTime.recycle();
                            bitmap = Bitmap.createScaledBitmap(copy, thumbWidth, thumbHeight, false);
                        } else {
                            // Null frames keep their slot here and are dropped by filterNotNull
                            // before reaching the view.
                            bitmap = null;
                        }
                        collection.add(bitmap);
                    }
                    // The list goes to the view only after every frame is extracted, on the view's
                    // UI thread.
                    timeLine.post(new Runnable() {
                        @Override
                        public void run() {
                    TimeLineView timeLineView = (TimeLineView) fragment.findCachedView(ResourceIds.fr_effect_editor_time_line);
                    if (timeLineView != null) {
                        timeLineView.setBitmaps(kotlin.collections.CollectionsKt.filterNotNull(collection));
                    }
                        }
                    });
                    try {
                    // Released after the post is queued, since the loop above is the retriever's
                    // last user.
                    mediaMetadataRetriever.release();
                    } catch (Throwable thrown) {
                        throw sneakyThrow(thrown);
                    }
                        }
                    }).start();
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            // rethrows checked exceptions without declaring them
            private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        });
        return Unit.INSTANCE;
    }

    public TimeLineInitCoroutine(EffectEditorFragment effectEditorFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = effectEditorFragment;
    }
}
