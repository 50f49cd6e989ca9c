/*
 * Inflates the community detail layout into this FrameLayout. It offers a listener slot, cached
 * child lookup, and setAppbarOffsetChange, which fades the profile image by a fraction. Listener
 * has three abstract callbacks, and each has a second name through a default method that forwards
 * to it.
 */
package io.venti.presentation.community;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import app.community.ui.CommunityMemberAdapter;

import io.venti.R;
import io.venti.presentation.common.widget.RoundedImageView;

import java.util.HashMap;

public final class CommunityDetailView extends FrameLayout {
   /**
    * Set only through setListener and may stay null.
    */
   public Listener listener;
   public HashMap viewCache;
   public CommunityMemberAdapter memberAdapter;

   public CommunityDetailView(Context context, AttributeSet attrs) {
      super(context, attrs, 0);
      // With attachToRoot true, the inflated views become direct children here, so findViewById on
      // this view reaches them.
      LayoutInflater.from(context).inflate(R.layout.layout_community_detail, this, true);
   }

   // Looks a child view up by id once and caches it.
   public View findCachedViewById(int id) {
      if (this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      // A stored null counts as a miss, so an id absent from the layout is looked up again on each
      // call.
      View cached = (View)this.viewCache.get(id);
      View view = cached;
      if (cached == null) {
         view = this.findViewById(id);
         this.viewCache.put(id, view);
      }

      return view;
   }

   /**
    * Shares the cache with findCachedViewById.
    */
   public View findCachedView(int id) {
      return this.findCachedViewById(id);
   }

   public final void setAppbarOffsetChange(float offset) {
      RoundedImageView profile = (RoundedImageView)this.findCachedViewById(R.id.layout_community_profile);
      // Alpha is 1 - offset: 0 leaves the image opaque, 0.25 gives 0.75 and 1 hides it. Values
      // outside 0 to 1 are passed on unclamped.
      profile.setAlpha(1.0F - offset);
   }

   public final void setListener(Listener listener) {
      this.listener = listener;
   }

   /**
    * Implementers need only the three abstract methods. Overriding an alias replaces its
    * forwarding, so the matching primary method is then no longer reached through that name.
    */
   public interface Listener {
      void onJoinStateChanged(boolean isJoined);

      /** JoinButtonClickListener's name for {@link #onJoinStateChanged}. */
      default void onJoinButtonClick(boolean isJoined) {
         onJoinStateChanged(isJoined);
      }

      void onClickMembers();

      /** CommunityMemberClickHandler's name for {@link #onClickMembers}. */
      default void onMembersClick() {
         onClickMembers();
      }

      void onClickEndCommunity();

      /** JoinButtonClickListener's name for {@link #onClickEndCommunity}: the joined button was clicked. */
      default void onJoinedButtonClick() {
         onClickEndCommunity();
      }
   }
}
