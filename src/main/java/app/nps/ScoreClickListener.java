/*
 * Click listener bound to one score: a tap calls the given Function1 with that score. ScoreAdapter
 * creates one per bound row.
 */
package app.nps;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class ScoreClickListener implements View.OnClickListener {

    public final Function1 listener;

    public final int score;

    public ScoreClickListener(Function1 listener, int i){
        this.listener = listener;
        this.score = i;
    }

    @Override  // android.view.View$OnClickListener
    public final void onClick(View view) {
        this.listener.invoke(this.score);
    }
}
