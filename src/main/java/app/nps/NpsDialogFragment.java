/*
 * Shows a two-page rating dialog: a row of score buttons 1 to 5 and, after a score is tapped, a
 * page for a written reason. onActivityCreated wires the score list, the close, submit and
 * reason-close buttons, and the 500-character reason watcher. It also subscribes so that any value
 * from the view model's submitSuccess dismisses the dialog. Views come through findCachedView,
 * which remembers lookups by id until onDestroyView clears them. npsViewModel must be set before
 * onActivityCreated, or that method throws.
 */
package app.nps;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ResourceIds;
import app.paging.GenericListAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import unnamed.NpsDialogClickListener;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class NpsDialogFragment extends dagger.android.support.DaggerDialogFragment {

    /**
     * Id-to-view cache filled lazily by findCachedView. It is null until the first lookup and
     * emptied in onDestroyView.
     */
    public HashMap cachedViews;

    /**
     * Score values shown, in order. The list's size also sets the grid's column count.
     */
    public final List<Integer> scores;

    /**
     * Last tapped score, written by ScoreSelectedAction. Scores start at 1, so 0 means none has
     * been chosen yet.
     */
    public final AtomicInteger selectedScore;

    public NpsViewModel npsViewModel;

    public ScoreAdapter adapter;

    public NpsDialogFragment(){
        this.scores = kotlin.collections.CollectionsKt.listOf(new Integer[]{1, 2, 3, 4, 5});
        this.selectedScore = new AtomicInteger(0);
    }

    @Override
    public void onCreate(Bundle bundle){
        super.onCreate(bundle);
        // Style 1 is DialogFragment.STYLE_NO_TITLE, so the dialog has no title bar and uses the
        // light dialog theme.
        this.setStyle(1, io.venti.R.style.AppTheme_Dialog_Light);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle){
        if(layoutInflater == null){
            kotlin.jvm.internal.Intrinsics.throwJavaNpe("inflater");
            throw null;
        }
        // attachToRoot is false because the fragment attaches the returned view itself.
        return layoutInflater.inflate(io.venti.R.layout.fragment_nps_dialog, viewGroup, false);
    }

    @Override
    public void onActivityCreated(Bundle bundle){
        super.onActivityCreated(bundle);
        // Each score tap goes to ScoreSelectedAction, which records the score and switches to the
        // reason page.
        this.adapter = new ScoreAdapter( new ScoreSelectedAction(this));
        RecyclerView scoreList = (RecyclerView)this.findCachedView(ResourceIds.fr_nps_dialog_score_rv);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(scoreList, "fr_nps_dialog_score_rv");
        // The span count equals the number of scores, so the five scores sit in a single row.
        scoreList.setLayoutManager(new GridLayoutManager(this.requireContext(), this.scores.size()));
        RecyclerView scoreList1 = (RecyclerView)this.findCachedView(ResourceIds.fr_nps_dialog_score_rv);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(scoreList1, "fr_nps_dialog_score_rv");
        ScoreAdapter scoreAdapter = this.adapter;
        // adapter was assigned just above, so this check passes in normal flow. The trailing
        // throws cover an unset adapter.
        if(scoreAdapter != null) {
            scoreList1.setAdapter(scoreAdapter);
            GenericListAdapter listAdapter = this.adapter;
            if(listAdapter != null) {
                listAdapter.setItems(this.scores);
                ImageView closeButton = (ImageView)this.findCachedView(ResourceIds.fr_nps_dialog_score_close);
                // All three buttons use the same listener class. The first argument (0, 1 or 2) is
                // the only thing that differs between them.
                View.OnClickListener closeListener = new NpsDialogClickListener(0, this);
                closeButton.setOnClickListener(closeListener);
                TextView submitButton = (TextView)this.findCachedView(ResourceIds.fr_nps_dialog_reason_submit);
                View.OnClickListener submitListener = new NpsDialogClickListener(1, this);
                submitButton.setOnClickListener(submitListener);
                TextView reasonCloseButton = (TextView)this.findCachedView(ResourceIds.fr_nps_dialog_reason_close);
                View.OnClickListener reasonCloseListener = new NpsDialogClickListener(2, this);
                reasonCloseButton.setOnClickListener(reasonCloseListener);
                ((EditText)this.findCachedView(ResourceIds.fr_nps_dialog_reason_text)).addTextChangedListener(new ReasonTextWatcher(this));
                NpsViewModel viewModel = this.npsViewModel;
                if(viewModel == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("npsViewModel");
                    throw null;
                }
                // toObservable takes the fragment as owner. Every emitted value reaches
                // DismissConsumer and closes the dialog.
                viewModel.submitSuccess.toObservable(this).doOnNext(new DismissConsumer<>(this)).subscribe();
                return;
            }
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapter");
        throw null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap views = this.cachedViews;
        if(views != null) {
            // Cached views belong to the destroyed hierarchy. Dropping them makes the next lookup
            // search the new view.
            views.clear();
        }
    }

    /**
     * Returns the view with id i, searching the fragment's root only on the first request for that
     * id. Before the view exists or after it is gone, getView is null and the result is null. A
     * cached null entry looks like a miss, so it is searched again next time.
     */
    public View findCachedView(int i) {
        if(this.cachedViews == null) {
            this.cachedViews = new HashMap();
        }
        View view = (View)this.cachedViews.get(i);
        if(view == null) {
            View rootView = this.getView();
            if(rootView == null) {
                return null;
            }
            view = rootView.findViewById(i);
            this.cachedViews.put(i, view);
        }
        return view;
    }


    /**
     * Shows each score as a numbered cell whose click reports that score to onScoreClick. The
     * items come from GenericListAdapter through setItems.
     */
    public static final class ScoreAdapter extends GenericListAdapter {

        public final Function1<Integer, Unit> onScoreClick;

        public ScoreAdapter(Function1<? super Integer, Unit> listener){
            this.onScoreClick = (Function1<Integer, Unit>) listener;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i){
            ScoreViewHolder holder = (ScoreViewHolder) viewHolder;
            if(holder == null){
                kotlin.jvm.internal.Intrinsics.throwJavaNpe("holder");
                throw null;
            }
            // Position i indexes items, so with the list 1 to 5, position 0 shows score 1.
            int scoreValue = ((Number) this.items.get(i)).intValue();
            Function1<Integer, Unit> listener = this.onScoreClick;
            if(listener == null){
                kotlin.jvm.internal.Intrinsics.throwJavaNpe("listener");
                throw null;
            }
            // A new listener is made on every bind, so a recycled holder reports the score of its
            // current position rather than an old one.
            holder.itemView.setOnClickListener(new ScoreClickListener(listener, scoreValue));
            TextView scoreText = holder.scoreText;
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(scoreText, "score");
            scoreText.setText(String.valueOf(scoreValue));
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType){
            if (viewGroup != null) {
                // attachToRoot is false because RecyclerView adds the row itself. The parent
                // supplies the context and layout params.
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(io.venti.R.layout.viewholder_nps_score, viewGroup, false);
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(pare\u2026nps_score, parent, false)");
                return new ScoreViewHolder(view);
            } else {
                kotlin.jvm.internal.Intrinsics.throwJavaNpe("parent");
                throw null;
            }
        }
    }

    /**
     * Holds the one text view that shows a score number.
     */
    public static final class ScoreViewHolder extends RecyclerView.ViewHolder {

        public final TextView scoreText;

        public ScoreViewHolder(View view){
            super(view);
            this.scoreText = (TextView)view.findViewById(ResourceIds.vh_nps_score_text);
        }
    }
}
