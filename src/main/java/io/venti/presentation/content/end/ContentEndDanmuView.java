/*
 * A full-width layer that scrolls danmu views across itself as endlessly repeating horizontal
 * animations. Danmu items pushed into danmuSubject are delivered on the main thread to a
 * DanmuConsumer bound to this view. addDanmu gives each view an animator that is recorded in
 * animators and started only when playState is RUNNING.
 */
package io.venti.presentation.content.end;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import app.contentend.DanmuConsumer;
import app.contentend.DanmuShowListener;
import app.contentend.DanmuView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import io.venti.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import kotlin.Pair;

public final class ContentEndDanmuView extends FrameLayout {
    /**
     * The cache stores whatever findViewById returns. A null result is stored too, but it fails
     * the null check, so later calls look that id up again.
     */
    public HashMap _$_findViewCache;
    public final ArrayList<Animator> animators = new ArrayList<>();
    /**
     * Items may be pushed from any thread, because the subscription built in the constructor moves
     * delivery to the main thread.
     */
    public final PublishSubject<Pair<DanmuView, Long>> danmuSubject = PublishSubject.create();
    /**
     * addDanmu reads this field when it is called: under PAUSE a new animator is stored but left
     * unstarted.
     */
    public PlayState playState = PlayState.RUNNING;
    public Disposable subscription;

    public enum PlayState {
        RUNNING,
        PAUSE
    }

    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    /** The name ContentPageFragment looks its views up by. */
    public View findCachedViewById(int i) {
        return _$_findCachedViewById(i);
    }

    public ContentEndDanmuView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        new HashSet();
        LayoutInflater.from(context).inflate(R.layout.layout_content_end_danmu, this, true);
        // The subscription exists from construction, so items pushed before this view is attached
        // are still delivered.
        this.subscription = this.danmuSubject.observeOn(AndroidSchedulers.mainThread()).doOnNext(new DanmuConsumer<>(this)).subscribe();
    }

    // Scrolls the danmu from the right edge to 800dp past the left edge, repeating endlessly.
    public static final void addDanmu(ContentEndDanmuView contentEndDanmuView, DanmuView danmuView) {
        float[] values = new float[2];
        // The start offset is this view's width at call time. Before layout the width is 0, so the
        // danmu would start at the left edge.
        values[0] = (float) contentEndDanmuView.getWidth();
        Context context = contentEndDanmuView.getContext();
        Resources resources = context.getResources();
        // Example: a 1080px-wide view at density 3 animates translationX from 1080 to -2400
        // pixels.
        values[1] = -TypedValue.applyDimension(1, (float) 800, resources.getDisplayMetrics());
        ObjectAnimator animator = ObjectAnimator.ofFloat(danmuView, "translationX", values);
        animator.setInterpolator(new LinearInterpolator());
        // Mode 1 restarts each cycle from the right edge rather than reversing, and a count of -1
        // repeats it without end.
        animator.setRepeatMode(1);
        animator.setRepeatCount(-1);
        animator.setDuration(14000L);
        animator.addListener(new DanmuShowListener(danmuView));
        // Each animator is appended to the list whether or not it is started.
        contentEndDanmuView.animators.add(animator);
        if (contentEndDanmuView.playState == PlayState.RUNNING) {
            animator.start();
        }
    }
}
