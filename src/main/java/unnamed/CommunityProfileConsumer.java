/*
 * Reacts to ContentPageCommunityInfo emissions for a ContentBookFragment in one of two ways chosen
 * by kind. Kind 1 paints the header: the round logo through Glide, the name, the daily new-content
 * badge and a short member row in the fragment's member adapter. Kind 0 instead asks the
 * fragment's ContentBookViewModel to load the community by id, replacing any earlier load. A null
 * field on the info object leaves its part of the screen untouched, so a partial object updates
 * only what it carries.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import app.ResourceIds;
import app.community.CommunityRepository2;
import app.ApiUrls;
import app.constant.ImageFilter;
import app.community.contentbook.CommunityMetaSubmitter;
import app.community.contentbook.ContentBookFragment;
import app.community.contentbook.ContentBookMemberAdapter;
import app.community.contentbook.ContentBookMemberItem;
import app.community.contentbook.ContentBookOthersItem;
import app.community.contentbook.ContentBookViewModel;
import app.community.contentbook.ContentPageCommunityInfo;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;

import io.venti.R;
import io.venti.data.community.CommunityUserInfo;
import io.venti.presentation.common.widget.RoundedImageView;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class CommunityProfileConsumer<T> implements Consumer<T> {
    /**
     * Fixed at construction to pick the branch in accept; the target is cast to
     * ContentBookFragment in both branches, so it must be one.
     */
    public final int kind;
    public final Object target;

    public CommunityProfileConsumer(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.kind;
        if (i != 0) {
            if (i == 1) {
                ContentPageCommunityInfo contentPageCommunityInfo = (ContentPageCommunityInfo) obj;
                String str = contentPageCommunityInfo.roundLogoPath;
                // With no logo path no image request is made, and the previous logo stays in
                // place.
                if (str != null) {
                    RequestManager requestManager = ((ContentBookFragment) this.target).requestManager;
                    // The Glide request manager is a late-initialised fragment property; reaching
                    // here before it is set throws the uninitialised-property exception rather
                    // than skipping the logo.
                    if (requestManager != null) {
                        // The path becomes a URL for the 180 by 180 resize filter, which is then
                        // loaded into the inner image view of the rounded profile view.
                        String url = ApiUrls.getImageUrl(str, ImageFilter.RESIZE_180_180);
                        RequestBuilder requestBuilder = requestManager.load(url);
                        requestBuilder.into(((RoundedImageView) ((ContentBookFragment) this.target).findCachedView(ResourceIds.fr_content_book_community_profile)).getImageView());
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("requestManager");
                        throw null;
                    }
                }
                CharSequence charSequence = contentPageCommunityInfo.name;
                if (charSequence != null) {
                    TextView textView = (TextView) ((ContentBookFragment) this.target).findCachedView(ResourceIds.fr_content_book_community_name);
                    Intrinsics.checkExpressionValueIsNotNull(textView, "fr_content_book_community_name");
                    textView.setText(charSequence);
                }
                Number number = contentPageCommunityInfo.communityDailyNewContentCount;
                if (number != null) {
                    int intValue = number.intValue();
                    // A positive count shows both the new icon and the count text; a zero or
                    // negative count hides them.
                    if (intValue > 0) {
                        ImageView imageView = (ImageView) ((ContentBookFragment) this.target).findCachedView(ResourceIds.fr_content_book_community_new);
                        Intrinsics.checkExpressionValueIsNotNull(imageView, "fr_content_book_community_new");
                        imageView.setVisibility(0);
                        TextView textView2 = (TextView) ((ContentBookFragment) this.target).findCachedView(ResourceIds.fr_content_book_community_daily_new_content);
                        Intrinsics.checkExpressionValueIsNotNull(textView2, "fr_content_book_community_daily_new_content");
                        String string = ((ContentBookFragment) this.target).requireContext().getString(R.string.contents_community_new_video);
                        Intrinsics.checkExpressionValueIsNotNull(string, "requireContext().getStri\u2026ents_community_new_video)");
                        // The string resource uses an %@ placeholder, which is rewritten to %s so
                        // String.format can fill it; the count is grouped with US separators, so
                        // 1234 becomes 1,234.
                        string = String.format(string.replace("%@", "%s"), Arrays.copyOf(new Object[]{NumberFormat.getNumberInstance(Locale.US).format(Integer.valueOf(intValue))}, 1));
                        Intrinsics.checkExpressionValueIsNotNull(string, "java.lang.String.format(format, *args)");
                        textView2.setText(string);
                        textView2 = (TextView) ((ContentBookFragment) this.target).findCachedView(ResourceIds.fr_content_book_community_daily_new_content);
                        Intrinsics.checkExpressionValueIsNotNull(textView2, "fr_content_book_community_daily_new_content");
                        textView2.setVisibility(0);
                    } else {
                        ImageView imageView2 = (ImageView) ((ContentBookFragment) this.target).findCachedView(ResourceIds.fr_content_book_community_new);
                        Intrinsics.checkExpressionValueIsNotNull(imageView2, "fr_content_book_community_new");
                        // INVISIBLE keeps the icon's space in the layout, while the count text
                        // below is set to GONE and gives its space up.
                        imageView2.setVisibility(4);
                        TextView textView3 = (TextView) ((ContentBookFragment) this.target).findCachedView(ResourceIds.fr_content_book_community_daily_new_content);
                        Intrinsics.checkExpressionValueIsNotNull(textView3, "fr_content_book_community_daily_new_content");
                        textView3.setVisibility(8);
                    }
                }
                List list = contentPageCommunityInfo.communityMemberList;
                if (list != null) {
                    List arrayList = new ArrayList();
                    // Only the first three members are shown, so a list of five is cut to its
                    // first three.
                    if (list.size() > 3) {
                        list = list.subList(0, 3);
                    }
                    ArrayList arrayList2 = new ArrayList(k3.k.b.c.f.d.a.o(list, 10));
                    for (CommunityUserInfo communityMember : (List<CommunityUserInfo>) list) {
                        arrayList2.add(new ContentBookMemberItem(communityMember));
                    }
                    list = arrayList2;
                    // The others item takes memberCount from the info object, not the list size,
                    // and is added only when that count is above zero.
                    int i3 = contentPageCommunityInfo.memberCount;
                    if (i3 > 0) {
                        arrayList.add(new ContentBookOthersItem(i3));
                    }
                    // The others item goes first and the members follow in reverse: members a, b,
                    // c, d with memberCount 12 give [others(12), c, b, a].
                    arrayList.addAll(kotlin.collections.CollectionsKt.reversed(list));
                    ContentBookMemberAdapter contentBookMemberAdapter = ((ContentBookFragment) this.target).memberAdapter;
                    // With no member adapter the built list is dropped; with one, the list
                    // replaces the adapter's items wholesale and the whole row is redrawn.
                    if (contentBookMemberAdapter != null) {
                        contentBookMemberAdapter.items = arrayList;
                        contentBookMemberAdapter.notifyDataSetChanged();
                    }
                }
            } else {
                throw null;
            }
        } else {
            ContentPageCommunityInfo contentPageCommunityInfo2 = (ContentPageCommunityInfo) obj;
            ContentBookViewModel contentBookViewModel = ((ContentBookFragment) this.target).getContentBookViewModel();
            long communityId = contentPageCommunityInfo2.communityId;
            // Disposing the earlier subscription first lets a newer emission cancel a load still
            // in flight, so at most one load started here is running per view model.
            Disposable subscription = contentBookViewModel.subscription;
            if (subscription != null) {
                subscription.dispose();
            }
            CommunityRepository2 communityRepository2 = contentBookViewModel.repository;
            // The repository must be set before any info arrives; otherwise this throws.
            if (communityRepository2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("communityRepository");
                throw null;
            }
            // The subscription is stored on the view model so the next emission can dispose it;
            // each result goes to CommunityMetaSubmitter in doOnNext, and subscribe() is given no
            // callbacks.
            contentBookViewModel.subscription = communityRepository2.getCommunity2(communityId).doOnNext(new CommunityMetaSubmitter<>(contentBookViewModel)).subscribe();
        }
    }
}
