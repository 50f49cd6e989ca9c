/*
 * Holds the action bar of a content page: profile, upvote, reply, share and download. The
 * constructor inflates the layout and gives each target a ContentPageClickListener with its own
 * index, while callers read the per-action subjects through the getters. Child views are looked up
 * through a lazily created map from id to view.
 */
package io.venti.presentation.content;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ResourceIds;

import io.reactivex.subjects.PublishSubject;

import io.venti.R;
import io.venti.presentation.user.UserProfileImageView;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

import unnamed.ContentPageClickListener;

public final class ContentPageActionView extends FrameLayout {
    /**
     * A PublishSubject delivers only to observers subscribed at emission time, so clicks made
     * before subscribing are lost.
     */
    public final PublishSubject<Boolean> downloadClick = PublishSubject.create();
    public boolean pendingRequest;
    public final PublishSubject<Boolean> profileClick = PublishSubject.create();
    public final PublishSubject<Boolean> replyClick = PublishSubject.create();
    public final PublishSubject<Boolean> shareClick = PublishSubject.create();
    public final PublishSubject<Boolean> upVoteClick = PublishSubject.create();
    public HashMap viewCache;
    public boolean clickEnabled = true;
    /** True until the page's info consumer (ContentPageConsumer) has bound the first content info. */
    public boolean firstBind = true;
    /** The upvote state the upvote animation last showed. */
    public boolean upvoted;

    public ContentPageActionView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        // The layout must be attached before the lookups below can find its children.
        LayoutInflater.from(context).inflate(R.layout.layout_content_page_detail, this, true);
        ((UserProfileImageView) findCachedView(ResourceIds.content_page_user_profile)).setOnClickListener(new ContentPageClickListener(0, this));
        ((ConstraintLayout) findCachedView(ResourceIds.content_page_upvote_layout)).setOnClickListener(new ContentPageClickListener(1, this));
        ((ConstraintLayout) findCachedView(ResourceIds.content_page_reply_layout)).setOnClickListener(new ContentPageClickListener(2, this));
        ((ConstraintLayout) findCachedView(ResourceIds.content_page_share_layout)).setOnClickListener(new ContentPageClickListener(3, this));
        ((ConstraintLayout) findCachedView(ResourceIds.content_page_download_layout)).setOnClickListener(new ContentPageClickListener(4, this));
    }

    public final PublishSubject<Boolean> getDownloadClick() {
        return this.downloadClick;
    }

    public final PublishSubject<Boolean> getProfileClick() {
        return this.profileClick;
    }

    public final PublishSubject<Boolean> getReplyClick() {
        return this.replyClick;
    }

    public final PublishSubject<Boolean> getShareClick() {
        return this.shareClick;
    }

    public final PublishSubject<Boolean> getUpVoteClick() {
        return this.upVoteClick;
    }

    /**
     * Shows the plain decimal count, so 12 shows as "12".
     */
    public final void setReplyCount(int i) {
        TextView textView = (TextView) findCachedView(ResourceIds.content_page_reply_cnt);
        Intrinsics.checkExpressionValueIsNotNull(textView, "content_page_reply_cnt");
        textView.setText(String.valueOf(i));
    }

    /** findCachedView under the name the page's info consumer calls it by. */
    public View findCachedViewById(int id) {
        return findCachedView(id);
    }

    /**
     * Each id is looked up once and then served from the map. A null result is stored too, but a
     * stored null reads as a miss, so findViewById runs again for that id.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            // Created on first use, not in the constructor.
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(id);
        this.viewCache.put(Integer.valueOf(id), findViewById);
        return findViewById;
    }
}
