/*
 * A click listener that hands its fixed community to a one-argument callback on each click,
 * ignoring the clicked view; CommunityHotAdapter sets one on each card so the whole card reports
 * its community.
 */
package app.community.list;

import android.view.View;

import io.venti.data.community.CommunityMeta;
import kotlin.jvm.functions.Function1;

public final class CommunityItemClickListener implements View.OnClickListener {
    public final Function1 callback;
    public final CommunityMeta meta;

    public CommunityItemClickListener(Function1 function1, CommunityMeta communityMeta) {
        this.callback = function1;
        this.meta = communityMeta;
    }

    @Override
    public final void onClick(View view) {
        this.callback.invoke(this.meta);
    }
}
