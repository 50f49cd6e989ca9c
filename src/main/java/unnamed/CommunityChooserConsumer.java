/*
 * Reacts to a CommunityMeta emitted for a ContentEditorFragment. Variant 0 sends a
 * CommunityJoinEvent tagged with the UPLOAD_PAGE referrer channel to the fragment's analytics
 * tracker. Variant 1 shows the community name in the chooser label and, when a round logo path
 * exists, loads that logo with Glide into the chooser cover. The fragment's requestManager must be
 * set before variant 1 meets a logo path, or an UninitializedPropertyAccessException is thrown.
 */
package unnamed;

import android.widget.TextView;

import app.ResourceIds;
import community.event.CommunityJoinEvent;
import app.referrer.UploadReferrer;
import app.ApiUrls;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import io.venti.data.community.CommunityMeta;
import io.venti.presentation.common.widget.RoundedImageView;
import io.venti.presentation.editor.ContentEditorFragment;

public final class CommunityChooserConsumer implements Consumer {
    public final int variant;
    public final Object target;

    public CommunityChooserConsumer(int variant, Object target) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final void accept(Object value) {
        int variant = this.variant;
        if (variant != 0) {
            if (variant == 1) {
                CommunityMeta communityMeta = (CommunityMeta) value;
                // A missing label view fails the check on the next line with an
                // IllegalStateException naming the view, before setText is reached.
                TextView textView = (TextView) ((ContentEditorFragment) this.target).findCachedView(ResourceIds.fr_content_editor_community_chooser_name);
                Intrinsics.checkExpressionValueIsNotNull(textView, "fr_content_editor_community_chooser_name");
                textView.setText(communityMeta.getCommunityName());
                String roundLogoImagePath = communityMeta.getRoundLogoImagePath();
                // Without a logo path the cover keeps whatever it showed before; only the name
                // changes.
                if (roundLogoImagePath != null) {
                    RequestManager requestManager = ((ContentEditorFragment) this.target).requestManager;
                    if (requestManager != null) {
                        // The stored path is turned into a full URL by ApiUrls.urlHelper before
                        // Glide loads it.
                        String imageUrl = ApiUrls.urlHelper.toUrl(roundLogoImagePath);
                        RequestBuilder requestBuilder = requestManager.asDrawable();
                        // set the model directly and load the logo into the chooser cover
                        requestBuilder = requestBuilder.load(imageUrl);
                        // The target is the inner ImageView of the RoundedImageView, not the
                        // wrapper itself.
                        requestBuilder.into(((RoundedImageView) ((ContentEditorFragment) this.target).findCachedView(ResourceIds.fr_content_editor_community_chooser_cover)).getImageView());
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("requestManager");
                        throw null;
                    }
                }
            } else {
                throw null;
            }
        } else {
            CommunityMeta communityMeta = (CommunityMeta) value;
            CommunityJoinEvent communityJoinEvent = new CommunityJoinEvent();
            // The referrer channel is set before applyMeta and send, so the event that goes out
            // carries it.
            communityJoinEvent.withReferrerChannel(UploadReferrer.UPLOAD_PAGE);
            Intrinsics.checkExpressionValueIsNotNull(communityMeta, "it");
            communityJoinEvent.applyMeta(communityMeta);
            communityJoinEvent.send(((ContentEditorFragment) this.target).getAnalyticsTracker());
        }
    }
}
