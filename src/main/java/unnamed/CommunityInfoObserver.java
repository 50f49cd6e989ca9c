/*
 * Renders a CommunityViewMeta on a CommunityFragment. With $id 1 it fills the title bar, loading
 * the round logo through the fragment's RequestManager and setting the community name as the
 * title. With $id 0 it fills the CommunityDetailView: name, description, join button and its icon,
 * a styled member-count and visibility line, logo and cover images, and a member strip of at most
 * nine profiles whose adapter is built on first use. The fragment's imageLoader must be set before
 * any image loads, and any other $id throws a NullPointerException.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.ContextCompat;

import app.ResourceIds;
import app.ApiUrls;
import app.community.CommunityVisibility;
import app.paging.GenericListAdapter;
import app.community.ui.CommunityDividerDecoration;
import app.community.ui.CommunityFragment;
import app.community.ui.CommunityMemberAdapter;
import app.community.ui.CommunityMemberClickHandler;
import app.community.ui.CommunityMemberProfileItem;
import app.community.ui.CommunityNameMarginRunnable;
import app.community.ui.CommunityViewMeta;
import app.community.ui.JoinButtonClickListener;

import io.reactivex.functions.Consumer;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import io.venti.R;
import io.venti.data.community.CommunityUserInfo;
import io.venti.presentation.common.widget.RoundedImageView;
import io.venti.presentation.community.CommunityDetailView;
import io.venti.presentation.community.communityview.CommunityNameView;
import io.venti.presentation.user.CommunityUserNameView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

public final class CommunityInfoObserver<T> implements Consumer {
    public final int $id;
    public final Object target;

    public CommunityInfoObserver(int i, Object obj) {
        this.$id = i;
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.$id;
        if (i != 0) {
            if (i != 1) {
                // Ids other than 0 and 1 fail here before anything is rendered.
                throw null;
            }
            CommunityViewMeta communityViewMeta = (CommunityViewMeta) obj;
            String roundLogoImagePath = communityViewMeta.communityMeta.getRoundLogoImagePath();
            // A null logo path skips the load, so the view keeps whatever image it already shows.
            if (roundLogoImagePath != null) {
                RequestManager requestManager = ((CommunityFragment) this.target).imageLoader;
                if (requestManager != null) {
                    // Image paths are turned into full urls by ApiUrls.urlHelper before Glide
                    // loads them; the same conversion is used for the logo and cover below.
                    String imageUrl = ApiUrls.urlHelper.toUrl(roundLogoImagePath);
                    RequestBuilder requestBuilder = requestManager.load(imageUrl);
                    // the resolved url is set as the load model
                    requestBuilder.into(((RoundedImageView) ((CommunityFragment) this.target).findCachedView(ResourceIds.fr_community_title_bar_profile)).getImageView());
                } else {
                    // Reached only when a logo path exists but the loader was never assigned.
                    Intrinsics.throwUninitializedPropertyAccessException("requestManager");
                    throw null;
                }
            }
            String communityName = communityViewMeta.communityMeta.getCommunityName();
            // A null name leaves the previous title text in place.
            if (communityName != null) {
                TextView textView = (TextView) ((CommunityFragment) this.target).findCachedView(ResourceIds.fr_community_title_bar_title);
                Intrinsics.checkExpressionValueIsNotNull(textView, "fr_community_title_bar_title");
                textView.setText(communityName);
                return;
            }
            return;
        }
        CommunityViewMeta communityViewMeta2 = (CommunityViewMeta) obj;
        // Looks up the detail view bound under that id; if it is null the branch throws further
        // down, after the loader check.
        CommunityDetailView communityDetailView = (CommunityDetailView) ((CommunityFragment) this.target).findCachedView(ResourceIds.fr_community_detail);
        RequestManager requestManager2 = ((CommunityFragment) this.target).imageLoader;
        // The loader is checked before anything renders, so a missing loader fails the whole
        // detail update even when the meta has no image paths.
        if (requestManager2 != null) {
            Intrinsics.checkExpressionValueIsNotNull(communityViewMeta2, "it");
            if (communityDetailView != null) {
                int communityType = communityViewMeta2.communityMeta.getCommunityType();
                CommunityVisibility communityVisibility = CommunityVisibility.NONE;
                CommunityVisibility[] values = CommunityVisibility.values();
                int length = values.length;
                // Linear search of CommunityVisibility for the entry whose code equals the
                // community type. No match leaves match null, which then falls back to NONE; for
                // example, an unknown type code yields NONE and takes the plain-text name path
                // below.
                int i2 = 0;
                CommunityVisibility match;
                while (true) {
                    if (i2 >= length) {
                        match = null;
                        break;
                    }
                    match = values[i2];
                    if (match.code == communityType) {
                        break;
                    }
                    i2++;
                }
                CommunityVisibility visibility = match;
                if (visibility == null) {
                    visibility = communityVisibility;
                }
                // the type at ordinal 2 shows its name through setCommunityName
                if (visibility.ordinal() != 2) {
                    CommunityNameView communityNameView = (CommunityNameView) communityDetailView.findCachedView(ResourceIds.layout_community_name);
                    Intrinsics.checkExpressionValueIsNotNull(communityNameView, "layout_community_name");
                    communityNameView.setText(communityViewMeta2.communityMeta.getCommunityName());
                } else {
                    ((CommunityNameView) communityDetailView.findCachedView(ResourceIds.layout_community_name)).setCommunityName(communityViewMeta2.communityMeta);
                }
                ((CommunityNameView) communityDetailView.findCachedView(ResourceIds.layout_community_name)).post(new CommunityNameMarginRunnable(communityDetailView));
                TextView textView2 = (TextView) communityDetailView.findCachedView(ResourceIds.layout_community_desc);
                Intrinsics.checkExpressionValueIsNotNull(textView2, "layout_community_desc");
                String description = communityViewMeta2.communityMeta.getDescription();
                // A null description clears the text instead of leaving text from an earlier
                // render.
                if (description == null) {
                    description = "";
                }
                textView2.setText(description);
                ((ImageView) communityDetailView.findCachedView(ResourceIds.layout_community_join)).setOnClickListener(new JoinButtonClickListener(communityDetailView, communityViewMeta2));
                Drawable drawable;
                // Joined members get the my-info image and others the join image; the click
                // listener set just above is attached in both cases.
                if (communityViewMeta2.communityMeta.getJoined()) {
                    drawable = ContextCompat.getDrawable(communityDetailView.getContext(), R.drawable.community_img_my_info);
                } else {
                    drawable = ContextCompat.getDrawable(communityDetailView.getContext(), R.drawable.ic_community_join);
                }
                ((ImageView) communityDetailView.findCachedView(ResourceIds.layout_community_join)).setImageDrawable(drawable);
                ImageView imageView = (ImageView) communityDetailView.findCachedView(ResourceIds.layout_community_join);
                Intrinsics.checkExpressionValueIsNotNull(imageView, "layout_community_join");
                imageView.setVisibility(0);
                CommunityUserInfo communityUserInfo = communityViewMeta2.communityModerator;
                // The members line is rewritten only when a moderator with a nickname is present;
                // otherwise the view keeps its earlier text.
                if (!(communityUserInfo == null || communityUserInfo.getNickname() == null)) {
                    CommunityUserNameView communityUserNameView = (CommunityUserNameView) communityDetailView.findCachedView(ResourceIds.layout_community_members);
                    Object[] objArr = {Integer.valueOf(communityViewMeta2.communityMeta.getMemberCount())};
                    boolean isPrivate = communityViewMeta2.communityMeta.getCommunityType() == CommunityVisibility.PRIVATE.code;
                    // The string resources use %@ placeholders, which are replaced with %s so
                    // String.format accepts them. For example, a member count of 12 fills the
                    // placeholder of the members text with 12.
                    String format = String.format(StringsKt.replace(communityUserNameView.getContext().getString(R.string.community_community_members), "%@", "%s", false), Arrays.copyOf(objArr, 1));
                    Intrinsics.checkExpressionValueIsNotNull(format, "java.lang.String.format(format, *args)");
                    String string = isPrivate ? communityUserNameView.getContext().getString(R.string.community_type_private) : communityUserNameView.getContext().getString(R.string.community_type_public);
                    Intrinsics.checkExpressionValueIsNotNull(string, "if (isPrivate) {\n       …ty_type_public)\n        }");
                    // Merges the formatted member text and the private or public label into a
                    // single line through a second resource template.
                    String format2 = String.format(StringsKt.replace(communityUserNameView.getContext().getString(R.string.community_members_and_community_type), "%@", "%s", false), Arrays.copyOf(new Object[]{format, string}, 2));
                    Intrinsics.checkExpressionValueIsNotNull(format2, "java.lang.String.format(format, *args)");
                    // Each part is located inside the combined line so it can be styled on its
                    // own. Both parts must appear in that line, since a -1 index would make
                    // setSpan throw.
                    int h = StringsKt.indexOf(format2, format, 0, false);
                    int h2 = StringsKt.indexOf(format2, string, 0, false);
                    SpannableString spannableString = new SpannableString(format2);
                    // The same style and color spans go first over the member text and then over
                    // the type label; each span runs from the found start to start plus that
                    // part's length.
                    spannableString.setSpan(new StyleSpan(1), h, format.length() + h, 33);
                    spannableString.setSpan(new ForegroundColorSpan((int) 4278190080L), h, format.length() + h, 33);
                    spannableString.setSpan(new StyleSpan(1), h2, string.length() + h2, 33);
                    spannableString.setSpan(new ForegroundColorSpan((int) 4278190080L), h2, string.length() + h2, 33);
                    communityUserNameView.setText(spannableString);
                }
                String roundLogoImagePath2 = communityViewMeta2.communityMeta.getRoundLogoImagePath();
                // Logo and cover load only when their paths are present; a null path keeps the
                // image already shown.
                if (roundLogoImagePath2 != null) {
                    String profileUrl = ApiUrls.urlHelper.toUrl(roundLogoImagePath2);
                    RequestBuilder profileRequest = requestManager2.load(profileUrl);
                    profileRequest.into(((RoundedImageView) communityDetailView.findCachedView(ResourceIds.layout_community_profile)).getImageView());
                }
                String backgroundImagePath = communityViewMeta2.communityMeta.getBackgroundImagePath();
                if (backgroundImagePath != null) {
                    String coverUrl = ApiUrls.urlHelper.toUrl(backgroundImagePath);
                    RequestBuilder coverRequest = requestManager2.load(coverUrl);
                    coverRequest.into((ImageView) communityDetailView.findCachedView(ResourceIds.layout_community_cover));
                }
                // The description is written a second time here, only when it is non-null; the
                // earlier write already cleared it for null.
                String str = communityViewMeta2.communityMeta.getDescription();
                if (str != null) {
                    TextView textView3 = (TextView) communityDetailView.findCachedView(ResourceIds.layout_community_desc);
                    Intrinsics.checkExpressionValueIsNotNull(textView3, "layout_community_desc");
                    textView3.setText(str);
                }
                // Adapter, layout manager and divider are created only once per detail view. Later
                // renders reuse that adapter and only replace its items, so the decoration is
                // added a single time.
                if (communityDetailView.memberAdapter == null) {
                    CommunityMemberClickHandler communityMemberClickHandler = new CommunityMemberClickHandler(communityDetailView);
                    communityDetailView.memberAdapter = new CommunityMemberAdapter(requestManager2, communityMemberClickHandler, true);
                    RecyclerView recyclerView = (RecyclerView) communityDetailView.findCachedView(ResourceIds.layout_community_members_rv);
                    Intrinsics.checkExpressionValueIsNotNull(recyclerView, "layout_community_members_rv");
                    recyclerView.setAdapter(communityDetailView.memberAdapter);
                    RecyclerView recyclerView2 = (RecyclerView) communityDetailView.findCachedView(ResourceIds.layout_community_members_rv);
                    Intrinsics.checkExpressionValueIsNotNull(recyclerView2, "layout_community_members_rv");
                    communityDetailView.getContext();
                    // Orientation 0 with both reverse layout and stack-from-end set; the items
                    // handed to the adapter below are reversed as well.
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(communityDetailView.getContext(), 0, false);
                    linearLayoutManager.setReverseLayout(true);
                    linearLayoutManager.setStackFromEnd(true);
                    recyclerView2.setLayoutManager(linearLayoutManager);
                    ((RecyclerView) communityDetailView.findCachedView(ResourceIds.layout_community_members_rv)).addItemDecoration(new CommunityDividerDecoration(communityDetailView));
                }
                List<CommunityUserInfo> list = communityViewMeta2.communityMemberList;
                if (list != null) {
                    // Shown members are capped at the smallest of the member count, nine and the
                    // list size. For example, a count of 20 with a list of 15 shows 9 members, and
                    // a count of 4 with a list of 15 shows 4.
                    int min = Math.min(communityViewMeta2.communityMeta.getMemberCount(), 9);
                    List<CommunityUserInfo> list2 = communityViewMeta2.communityMemberList;
                    if (list2 != null) {
                        Iterable<CommunityUserInfo> members = list.subList(0, Math.min(min, list2.size()));
                        if (members != null) {
                            ArrayList items = new ArrayList<>(k3.k.b.c.f.d.a.o(members, 10));
                            int i3 = 0;
                            for (Object obj4 : members) {
                                int i4 = i3 + 1;
                                // Guards against the index counter wrapping past
                                // Integer.MAX_VALUE.
                                if (i3 < 0) {
                                    CollectionsKt.throwIndexOverflow();
                                    throw null;
                                }
                                CommunityUserInfo communityUserInfo2 = (CommunityUserInfo) obj4;
                                // the ninth item is flagged when more members exist than are shown
                                boolean hasMore = i3 == 8 && communityViewMeta2.communityMeta.getMemberCount() > 9;
                                items.add(new CommunityMemberProfileItem(communityUserInfo2, hasMore));
                                i3 = i4;
                            }
                            GenericListAdapter genericListAdapter = communityDetailView.memberAdapter;
                            if (genericListAdapter != null) {
                                // A reversed copy of the built list goes to the adapter; a null
                                // adapter skips the update.
                                genericListAdapter.setItems(CollectionsKt.reversed(items));
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    // The member list field is read a second time, and a null on that read throws.
                    Intrinsics.throwNpe();
                    throw null;
                }
                return;
            }
            // A missing detail view throws a NullPointerException here.
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("requestManager");
        throw null;
    }
}
