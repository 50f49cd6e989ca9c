/*
 * Community drawer that turns taps into Boolean emissions on six PublishSubjects and passes
 * binding down to the nested CommunityDrawerDetailView. The constructor creates all subjects
 * before inflating and before attaching listeners that receive this view. It also sets the root's
 * top padding to the status bar height. bindCommunityDrawer, also reachable as bind, hands the
 * CommunityMeta to the detail view. setFeedRule restyles the popular and recent rows so one of
 * them appears selected.
 */
package io.venti.presentation.community;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.community.ui.CommunityViewMeta;
import app.community.ui.DrawerDetailListener;
import app.content.page.ContentListType;

import com.bumptech.glide.RequestManager;

import io.reactivex.subjects.PublishSubject;

import io.venti.R;

import java.util.HashMap;

import unnamed.CommunityDrawerClickListener;

public final class CommunityDrawerView extends ConstraintLayout {
   /**
    * PublishSubjects emit only to current subscribers, so a tap before anyone subscribes is lost.
    */
   public final PublishSubject<Boolean> editClickSubject;
   public final PublishSubject<Boolean> joinClickSubject;
   public final PublishSubject<Boolean> popularClickSubject;
   public final PublishSubject<Boolean> recentClickSubject;
   public final PublishSubject<Boolean> shareClickSubject;
   public final PublishSubject<Boolean> uploadClickSubject;
   public HashMap viewCache;

   public CommunityDrawerView(Context context, AttributeSet attrs) {
      super(context, attrs, 0);
      // The subjects are final and are created before inflation, so every one exists before any
      // listener holding this view is attached.
      this.joinClickSubject = PublishSubject.create();
      this.editClickSubject = PublishSubject.create();
      this.uploadClickSubject = PublishSubject.create();
      this.shareClickSubject = PublishSubject.create();
      this.popularClickSubject = PublishSubject.create();
      this.recentClickSubject = PublishSubject.create();
      // Right after inflation, the detail view gets a DrawerDetailListener and four rows get a
      // CommunityDrawerClickListener. The rows receive indexes 0 to 3 in the order invite, upload,
      // popular, recent, each together with this view.
      LayoutInflater.from(context).inflate(R.layout.layout_community_drawer, this, true);
      ((CommunityDrawerDetailView)this.findCachedViewById(R.id.layout_community_drawer_detail)).setListener(new DrawerDetailListener(this));
      ((LinearLayoutCompat)this.findCachedViewById(R.id.layout_community_drawer_invite)).setOnClickListener(new CommunityDrawerClickListener(0, this));
      ((LinearLayoutCompat)this.findCachedViewById(R.id.layout_community_drawer_upload)).setOnClickListener(new CommunityDrawerClickListener(1, this));
      ((LinearLayoutCompat)this.findCachedViewById(R.id.layout_community_feed_rule_popular_layout)).setOnClickListener(new CommunityDrawerClickListener(2, this));
      ((LinearLayoutCompat)this.findCachedViewById(R.id.layout_community_feed_rule_recent_layout)).setOnClickListener(new CommunityDrawerClickListener(3, this));
      ConstraintLayout root = (ConstraintLayout)this.findCachedViewById(R.id.layout_community_drawer_root);
      // Pushes the content below the status bar.
      int identifier = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
      int topPadding;
      if (identifier > 0) {
         topPadding = context.getResources().getDimensionPixelSize(identifier);
      } else {
         // The fallback reuses the current top padding, so the setPadding below then leaves it
         // unchanged.
         topPadding = root.getPaddingTop();
      }

      // Only the top padding changes. For example, a 63px status bar gives a top padding of 63,
      // whatever was set before.
      root.setPadding(root.getPaddingLeft(), 0 + topPadding, root.getPaddingRight(), root.getPaddingBottom());
   }

   // Looks a child view up by id once and caches it.
   public View findCachedViewById(int id) {
      if (this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      // A cached null counts as a miss, so a missing id is looked up again on each call.
      View cached = (View)this.viewCache.get(id);
      View view = cached;
      if (cached == null) {
         view = this.findViewById(id);
         this.viewCache.put(id, view);
      }

      return view;
   }

   /**
    * Callers receive the subjects themselves, so besides subscribing they could also push values
    * into them.
    */
   public final PublishSubject<Boolean> getEditClick() {
      return this.editClickSubject;
   }

   public final PublishSubject<Boolean> getJoinClick() {
      return this.joinClickSubject;
   }

   public final PublishSubject<Boolean> getPopularClick() {
      return this.popularClickSubject;
   }

   public final PublishSubject<Boolean> getRecentClick() {
      return this.recentClickSubject;
   }

   public final PublishSubject<Boolean> getShareClick() {
      return this.shareClickSubject;
   }

   public final PublishSubject<Boolean> getUploadClick() {
      return this.uploadClickSubject;
   }

   /**
    * Only meta.communityMeta is used. Each call repeats the detail view's full binding and
    * listener wiring.
    */
   public final void bindCommunityDrawer(RequestManager glide, CommunityViewMeta meta) {
      ((CommunityDrawerDetailView)this.findCachedViewById(R.id.layout_community_drawer_detail)).bindCommunityMeta(glide, meta.communityMeta);
   }

   // The name CommunityEndFragment's observer binds by.
   public final void bind(RequestManager glide, CommunityViewMeta meta) {
      // Same effect as bindCommunityDrawer.
      bindCommunityDrawer(glide, meta);
   }

   // Ordinal 0 highlights the popular rule, ordinal 1 the recent one.
   public final void setFeedRule(ContentListType feedRule) {
      // The ordinal follows ContentListType's declaration order. Any ordinal other than 0 or 1
      // changes nothing and leaves the previous styling.
      int ordinal = feedRule.ordinal();
      if (ordinal != 0) {
         // Each branch sets the text color, cross alpha and background of both rows, so switching
         // rules fully overwrites the earlier state. The long color literals are narrowed to int,
         // keeping their low 32 bits, and background 0 is fully transparent.
         if (ordinal == 1) {
            ((TextView)this.findCachedViewById(R.id.layout_community_feed_rule_popular)).setTextColor((int)2147483648L);
            ImageView popularCross = (ImageView)this.findCachedViewById(R.id.layout_community_feed_rule_popular_cross);
            popularCross.setAlpha(0.5F);
            ((LinearLayoutCompat)this.findCachedViewById(R.id.layout_community_feed_rule_popular_layout)).setBackgroundColor(0);
            ((TextView)this.findCachedViewById(R.id.layout_community_feed_rule_recent)).setTextColor((int)4278190080L);
            ImageView recentCross = (ImageView)this.findCachedViewById(R.id.layout_community_feed_rule_recent_cross);
            recentCross.setAlpha(1.0F);
            ((LinearLayoutCompat)this.findCachedViewById(R.id.layout_community_feed_rule_recent_layout)).setBackgroundColor(218103808);
         }
      } else {
         ((TextView)this.findCachedViewById(R.id.layout_community_feed_rule_recent)).setTextColor((int)2147483648L);
         ImageView recentCross = (ImageView)this.findCachedViewById(R.id.layout_community_feed_rule_recent_cross);
         recentCross.setAlpha(0.5F);
         ((LinearLayoutCompat)this.findCachedViewById(R.id.layout_community_feed_rule_recent_layout)).setBackgroundColor(0);
         ((TextView)this.findCachedViewById(R.id.layout_community_feed_rule_popular)).setTextColor((int)4278190080L);
         ImageView popularCross = (ImageView)this.findCachedViewById(R.id.layout_community_feed_rule_popular_cross);
         popularCross.setAlpha(1.0F);
         ((LinearLayoutCompat)this.findCachedViewById(R.id.layout_community_feed_rule_popular_layout)).setBackgroundColor(218103808);
      }

   }
}
