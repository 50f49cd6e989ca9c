/*
 * Binds a mixed list of section headings and communities for the chooser, using PublishStep
 * ordinals as view types. onCreateViewHolder picks the holder from the view type, and
 * onBindViewHolder picks the cast from the holder. Each position's item class must therefore match
 * its view type: CommunityGroupTitleItem for TITLE, CommunityChooserItem for every other type. Row
 * taps go to the two callbacks given at construction.
 */
package app.camera.editor;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ApiUrls;
import app.paging.EnumItemAdapter;

import com.bumptech.glide.RequestManager;

import io.venti.R;
import io.venti.data.community.CommunityMeta;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The community chooser's list: section titles (now, joined, recommended) and community rows. A tap on a
 * row goes to the first handler (choose a joined community), a tap on the join mark to the second (join).
 */
public final class CommunityChooserAdapter extends EnumItemAdapter<PublishStep, RecyclerView.ViewHolder> {
    public final RequestManager requestManager;
    public final Function1<CommunityMeta, Unit> onItemClick;
    public final Function1<CommunityMeta, Unit> onJoinClick;

    public CommunityChooserAdapter(RequestManager requestManager, Function1<CommunityMeta, Unit> onItemClick,
                                   Function1<CommunityMeta, Unit> onJoinClick) {
        this.requestManager = requestManager;
        this.onItemClick = onItemClick;
        this.onJoinClick = onJoinClick;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only the TITLE ordinal gets a heading holder; every other view type falls through to a
        // community row.
        if (viewType == PublishStep.TITLE.ordinal()) {
            return new CommunityTitleViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.viewholder_community_chooser_title, parent, false));
        }
        return CommunityViewHolder.create(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = items.get(position);
        if (holder instanceof CommunityTitleViewHolder) {
            CommunitySection section = ((CommunityGroupTitleItem) item).type;
            // Any section other than NOW or JOINED, a null one included, gets the recommended
            // title.
            int title = section == CommunitySection.NOW ? R.string.community_chooser_now
                    : section == CommunitySection.JOINED ? R.string.community_chooser_joined : R.string.community_chooser_recommended;
            ((CommunityTitleViewHolder) holder).titleView.setText(title);
            return;
        }
        CommunityViewHolder row = (CommunityViewHolder) holder;
        CommunityChooserMeta chooserMeta = ((CommunityChooserItem) item).meta;
        CommunityMeta meta = chooserMeta.communityMeta;
        row.nameView.setCommunityName(meta);
        row.postsText.setText(String.valueOf(meta.getContentCount()));
        // The check mark follows the chooser's picked flag, while the join mark shows only for
        // communities not yet joined.
        row.checkedIcon.setVisibility(chooserMeta.picked ? View.VISIBLE : View.GONE);
        row.joinIcon.setVisibility(meta.getJoined() ? View.GONE : View.VISIBLE);
        // Without a round logo path, no image request is made for the row.
        if (meta.getRoundLogoImagePath() != null) {
            requestManager.load(ApiUrls.toUrl(meta.getRoundLogoImagePath())).into(row.coverImage.getImageView());
        }
        // Both listeners capture the meta of this bind, so a recycled row reports the community it
        // shows now.
        row.rootLayout.setOnClickListener(v -> onItemClick.invoke(meta));
        row.joinIcon.setOnClickListener(v -> onJoinClick.invoke(meta));
    }
}
