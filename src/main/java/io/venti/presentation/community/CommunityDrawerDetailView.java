/*
 * Fills a community drawer header from a CommunityMeta: name, description, logo, member count, and
 * either a join image or an edit image. bindCommunityMeta does all the binding and wires taps to
 * the Listener. Tapping the join image asks for the opposite of the joined state; taps on the edit
 * image are throttled to one per 300 ms. The choice between the two images rests on whether the
 * authority level equals the leader role's value. Child views are reached through the per-view
 * lookup cache.
 */
package io.venti.presentation.community;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.ApiUrls;
import app.community.MemberRole;
import app.format.AppLogger;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import io.reactivex.functions.Consumer;

import io.venti.R;
import io.venti.data.community.CommunityMeta;
import io.venti.presentation.common.widget.RoundedImageView;

import java.text.NumberFormat;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import k3.i.a.d.e.o.r;

public final class CommunityDrawerDetailView extends FrameLayout {
   public Listener listener;
   public HashMap viewCache;

   public CommunityDrawerDetailView(Context context, AttributeSet attrs) {
      super(context, attrs, 0);
      LayoutInflater.from(context).inflate(R.layout.layout_community_drawer_detail, this, true);
   }

   public final void bindCommunityMeta(RequestManager glide, final CommunityMeta meta) {
      TextView nameView = (TextView)this.findCachedViewById(R.id.layout_community_drawer_name);
      nameView.setText(meta.getCommunityName());
      TextView descView = (TextView)this.findCachedViewById(R.id.layout_community_drawer_desc);
      String description = meta.getDescription();
      // A null description is shown as empty text, so text from an earlier binding does not
      // linger.
      descView.setText(description != null ? description : "");
      ((ImageView)this.findCachedViewById(R.id.layout_community_drawer_join)).setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            StringBuilder message = new StringBuilder();
            message.append("touch event! ");
            message.append(meta.getJoined());
            AppLogger.log(message.toString());
            Listener listener;
            // meta is the instance captured at bind time. A joined member asks to leave (false)
            // and anyone else asks to join (true); with no listener the tap is only logged.
            if (meta.getJoined()) {
               listener = CommunityDrawerDetailView.this.getListener();
               if (listener != null) {
                  listener.onJoinToggled(false);
               }
            } else {
               listener = CommunityDrawerDetailView.this.getListener();
               if (listener != null) {
                  listener.onJoinToggled(true);
               }
            }

         }
      });
      String logoPath = meta.getRoundLogoImagePath();
      // With no logo path, nothing is loaded, and the image view keeps any image it already shows.
      if (logoPath != null) {
         String logoUrl = ApiUrls.urlHelper.toUrl(logoPath);
         RequestBuilder request = glide.asDrawable();
         // Glide loads the image asynchronously into the inner ImageView of the RoundedImageView.
         request.load(logoUrl);
         request.into(((RoundedImageView)this.findCachedViewById(R.id.layout_community_drawer_profile)).getImageView());
      }

      TextView membersView = (TextView)this.findCachedViewById(R.id.layout_community_drawer_members);
      String template = this.getContext().getString(R.string.community_members);
      // The string resource uses "%@" placeholders.
      String format = template.replace("%@", "%s");
      // The count is grouped in US style whatever the device locale. For example, 12345 becomes
      // "12,345", and a template "%@ members" becomes "%s members" and then "12,345 members".
      Object[] args = new Object[]{NumberFormat.getNumberInstance(Locale.US).format(Integer.valueOf(meta.getMemberCount()))};
      membersView.setText(String.format(format, Arrays.copyOf(args, args.length)));
      // throttleFirst passes only the first item in each 300 ms window, so a quick double tap
      // calls onEditClick once.
      r.x((ImageView)this.findCachedViewById(R.id.layout_community_drawer_edit)).throttleFirst(300L, TimeUnit.MILLISECONDS).doOnNext(new Consumer<Object>() {
         @Override
         public final void accept(Object click) {
            Listener listener = CommunityDrawerDetailView.this.getListener();
            if (listener != null) {
               listener.onEditClick();
            }
         }
      }).subscribe();
      // 0 is View.VISIBLE and 4 is View.INVISIBLE. Leaders see the edit image, while the join
      // image is hidden but keeps its space in the layout.
      if (meta.getCommunityAuthorityLevel() == MemberRole.LEADER.value) {
         ImageView editView = (ImageView)this.findCachedViewById(R.id.layout_community_drawer_edit);
         editView.setVisibility(0);
         ImageView joinView = (ImageView)this.findCachedViewById(R.id.layout_community_drawer_join);
         joinView.setVisibility(4);
      } else {
         // Non-leaders get a join drawable chosen by the joined state. The edit image is hidden
         // but still takes up space.
         Drawable drawable = meta.getJoined() ? this.getContext().getDrawable(2131230846)
               : this.getContext().getDrawable(2131230849);
         ((ImageView)this.findCachedViewById(R.id.layout_community_drawer_join)).setImageDrawable(drawable);
         ImageView editView = (ImageView)this.findCachedViewById(R.id.layout_community_drawer_edit);
         editView.setVisibility(4);
         ImageView joinView = (ImageView)this.findCachedViewById(R.id.layout_community_drawer_join);
         joinView.setVisibility(0);
      }
   }

   // Looks a child view up by id once and caches it.
   public View findCachedViewById(int id) {
      if (this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      // A null result is cached as well but counts as a miss, so the lookup repeats.
      View cached = (View)this.viewCache.get(id);
      View view = cached;
      if (cached == null) {
         view = this.findViewById(id);
         this.viewCache.put(id, view);
      }

      return view;
   }

   public final Listener getListener() {
      return this.listener;
   }

   public final void setListener(Listener listener) {
      this.listener = listener;
   }

   /**
    * onJoinToggled receives the requested new state: true to join, false to leave.
    */
   public interface Listener {
      void onEditClick();

      void onJoinToggled(boolean join);
   }
}
