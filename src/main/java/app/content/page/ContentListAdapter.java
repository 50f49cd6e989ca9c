/*
 * Recycler adapter that shows one card per ContentMeta, using Glide for images. Each bind sizes
 * the cover frame to the item's cover aspect ratio through a ConstraintSet, picks crop or stretch
 * scaling, loads the still cover and, for normal contents with a gif, an animated overlay, then
 * fills author, community, description and view count. A fresh ContentClickListener per bind
 * reports the bound item and its cover view to itemClicked.
 */
package app.content.page;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.quarkworks.roundedframelayout.RoundedFrameLayout;

import io.venti.R;
import io.venti.data.content.ContentMeta;
import io.venti.presentation.common.widget.RoundedImageView;
import io.venti.presentation.user.UserProfileImageView;

import java.text.NumberFormat;
import java.util.Locale;

import app.ResourceIds;
import app.ApiUrls;
import app.constant.ImageFilter;
import app.paging.GenericListAdapter;
import app.timeago.TimeAgoFormatter;
import k3.d.b.a.a;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ContentListAdapter extends GenericListAdapter<ContentMeta, RecyclerView.ViewHolder> {
   /**
    * Glide manager used for every image load in a bind.
    */
   public final RequestManager requestManager;
   public final TimeAgoFormatter rtfFormatter;
   public final Function2<ContentMeta, ImageView, Unit> itemClicked;
   /**
    * When false, rows hide the community logo and clear the community name.
    */
   public final boolean showCommunity;

   public ContentListAdapter(RequestManager requestManager, TimeAgoFormatter rtfFormatter, Function2<? super ContentMeta, ? super ImageView, Unit> itemClicked, boolean showCommunity) {
      Intrinsics.checkParameterIsNotNull(requestManager, "requestManager");
      Intrinsics.checkParameterIsNotNull(rtfFormatter, "rtfFormatter");
      Intrinsics.checkParameterIsNotNull(itemClicked, "itemClicked");
      this.requestManager = requestManager;
      this.rtfFormatter = rtfFormatter;
      // The wildcard callback type is narrowed by an unchecked cast; only ContentMeta and
      // ImageView arguments are passed to it here.
      this.itemClicked = (Function2<ContentMeta, ImageView, Unit>) itemClicked;
      this.showCommunity = showCommunity;
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      Intrinsics.checkParameterIsNotNull(holder, "holder");
      // Only ContentViewHolder rows are bound; any other holder type is left untouched.
      if(holder instanceof ContentListAdapter.ContentViewHolder) {
         ContentListAdapter.ContentViewHolder viewHolder = (ContentListAdapter.ContentViewHolder)holder;
         RequestManager worker = this.requestManager;
         TimeAgoFormatter formatter = this.rtfFormatter;
         // position indexes the items list kept by GenericListAdapter and must be within its size.
         ContentMeta item = (ContentMeta)this.items.get(position);
         Function2 itemClicked = this.itemClicked;
         boolean showCommunity = this.showCommunity;
         Intrinsics.checkParameterIsNotNull(worker, "requestManager");
         Intrinsics.checkParameterIsNotNull(formatter, "rtfFormatter");
         Intrinsics.checkParameterIsNotNull(item, "item");
         Intrinsics.checkParameterIsNotNull(itemClicked, "itemClicked");

         // height/width ratio is kept within 0.56..1.25; clamped or unknown covers are cropped
         String ratioString = "3:4";
         Boolean isCrop = Boolean.TRUE;
         // A zero height or width keeps the 3:4 default. Worked cases for a cover 1000 wide:
         // height 400 gives rate 0.4, below the floor, so the ratio is "1000:560.0"; height 2000
         // gives 2.0, so "1000:1250.0"; height 800 gives 0.8, so "1000:800" with FIT_XY, as
         // stretching to the exact ratio does not distort. The literals 0.56 and 1.25 restate
         // minRate and maxRate, so both must change together.
         if (item.getCoverHeight() != 0 && item.getCoverWidth() != 0) {
            float maxRate = 1.25F;
            float minRate = 0.56F;
            float rate = (float)item.getCoverHeight() / (float)item.getCoverWidth();
            if (rate < minRate) {
               ratioString = item.getCoverWidth() + ":" + (double)item.getCoverWidth() * 0.56;
               isCrop = Boolean.TRUE;
            } else if (rate > maxRate) {
               ratioString = item.getCoverWidth() + ":" + (double)item.getCoverWidth() * 1.25;
               isCrop = Boolean.TRUE;
            } else {
               ratioString = item.getCoverWidth() + ":" + item.getCoverHeight();
               isCrop = Boolean.FALSE;
            }
         }

         // The holder's set is reused across binds, so it is first refilled from the layout's
         // current constraints; applyTo then changes only the image frame's ratio.
         viewHolder.constraintSet.clone(viewHolder.parentLayout);
         ConstraintSet constraintSet = viewHolder.constraintSet;
         FrameLayout imageLayout = viewHolder.imageLayout;
         Intrinsics.checkExpressionValueIsNotNull(imageLayout, "imageLayout");
         constraintSet.setDimensionRatio(imageLayout.getId(), ratioString);
         viewHolder.constraintSet.applyTo(viewHolder.parentLayout);
         // Both cover views get the same scale type so the gif overlay matches the still cover.
         if (isCrop.booleanValue()) {
            ImageView cover = viewHolder.coverImage;
            Intrinsics.checkExpressionValueIsNotNull(cover, "ivCover");
            cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
            cover = viewHolder.dynamicCoverImage;
            Intrinsics.checkExpressionValueIsNotNull(cover, "ivDynamicCover");
            cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
         } else {
            ImageView cover = viewHolder.coverImage;
            Intrinsics.checkExpressionValueIsNotNull(cover, "ivCover");
            cover.setScaleType(ImageView.ScaleType.FIT_XY);
            cover = viewHolder.dynamicCoverImage;
            Intrinsics.checkExpressionValueIsNotNull(cover, "ivDynamicCover");
            cover.setScaleType(ImageView.ScaleType.FIT_XY);
         }

         ImageView dynamicCover;
         // Only NORMAL and YOUTUBE are handled; for other types the cover images and overlay
         // visibility stay as the recycled holder last had them.
         switch (item.getContentType()) {
            case NORMAL:
               String coverPath = item.getCoverImagePath();
               if (coverPath != null) {
                  // The cover path becomes a URL with the RESIZE_224_MATCH filter; when the path
                  // is null no load starts and the view keeps its previous image.
                  String key = ApiUrls.urlHelper.toUrlWithType(coverPath, ImageFilter.RESIZE_224_MATCH);
                  // skipMemoryCache bypasses Glide's memory cache, thumbnail(0.5F) shows a
                  // half-size pass first, and placeholder shows a drawable until the load
                  // finishes.
                  worker.load(key).skipMemoryCache(true).thumbnail(0.5F).placeholder(2131231187).into(viewHolder.coverImage);
               }

               String gifPath = item.getGifPath();
               if (gifPath != null) {
                  String gifUrl = ApiUrls.urlHelper.toUrl(gifPath);
                  worker.load(gifUrl).skipMemoryCache(true).thumbnail(0.5F).into(viewHolder.dynamicCoverImage);
                  // The overlay is shown only when a gif path exists; INVISIBLE keeps its layout
                  // space, so the card size does not change.
                  dynamicCover = viewHolder.dynamicCoverImage;
                  Intrinsics.checkExpressionValueIsNotNull(dynamicCover, "ivDynamicCover");
                  dynamicCover.setVisibility(View.VISIBLE);
               } else {
                  dynamicCover = viewHolder.dynamicCoverImage;
                  Intrinsics.checkExpressionValueIsNotNull(dynamicCover, "ivDynamicCover");
                  dynamicCover.setVisibility(View.INVISIBLE);
               }
               break;
            case YOUTUBE:
               String videoCoverPath = item.getCoverImagePath();
               if (videoCoverPath != null) {
                  // YouTube cover paths are loaded as given, without the URL helper or a resize
                  // filter.
                  worker.load(videoCoverPath).skipMemoryCache(true).thumbnail(0.5F).placeholder(2131231187).into(viewHolder.coverImage);
               }

               dynamicCover = viewHolder.dynamicCoverImage;
               Intrinsics.checkExpressionValueIsNotNull(dynamicCover, "ivDynamicCover");
               dynamicCover.setVisibility(View.INVISIBLE);
               break;
         }

         // A new listener per bind captures the current item, so recycled rows report the item
         // they now show.
         viewHolder.itemView.setOnClickListener(new ContentClickListener(viewHolder, itemClicked, item));
         String profilePath = item.getUserProfileImagePath();
         // The profile image is loaded with the helper's default values for the omitted arguments.
         UserProfileImageView.loadProfileWithDefaults$default(viewHolder.authorProfile, worker, profilePath, 0, null, 12);
         TextView textView;
         // Hidden rows also get an empty name, so a recycled row never shows a previous community.
         if (showCommunity) {
            RoundedImageView communityProfile = viewHolder.communityProfile;
            Intrinsics.checkExpressionValueIsNotNull(communityProfile, "ivCommunityProfile");
            communityProfile.setVisibility(View.VISIBLE);
            textView = viewHolder.communityNameText;
            Intrinsics.checkExpressionValueIsNotNull(textView, "tvCommunityName");
            textView.setText((CharSequence)item.getCommunityName());
            // The round logo is requested with the RESIZE_180_180 filter.
            String communityLogo = ApiUrls.urlHelper.toUrlWithType(item.getCommunityRoundLogoImagePath(), ImageFilter.RESIZE_180_180);
            Intrinsics.checkExpressionValueIsNotNull(worker.load(communityLogo).into(viewHolder.communityProfile.getImageView()), "requestManager.load(Vent…mmunityProfile.imageView)");
         } else {
            RoundedImageView communityProfile = viewHolder.communityProfile;
            Intrinsics.checkExpressionValueIsNotNull(communityProfile, "ivCommunityProfile");
            communityProfile.setVisibility(View.INVISIBLE);
            textView = viewHolder.communityNameText;
            Intrinsics.checkExpressionValueIsNotNull(textView, "tvCommunityName");
            textView.setText((CharSequence)"");
         }

         textView = viewHolder.descText;
         Intrinsics.checkExpressionValueIsNotNull(textView, "tvName");
         textView.setText((CharSequence)item.getDescription());
         textView = viewHolder.viewCountText;
         Intrinsics.checkExpressionValueIsNotNull(textView, "tvViewCount");
         // Grouped with US separators regardless of device locale, so 1234567 shows as
         // "1,234,567".
         textView.setText((CharSequence) NumberFormat.getNumberInstance(Locale.US).format((long)item.getViewCount()));
         textView = viewHolder.authorText;
         Intrinsics.checkExpressionValueIsNotNull(textView, "tvAuthor");
         textView.setText((CharSequence)item.getNickname());
      }
   }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        View view = a.Y(parent, R.layout.viewholder_content_default, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(view, "view");
        return new ContentListAdapter.ContentViewHolder(view);
    }

   /**
    * Holds the row's views, looked up once on creation so binds avoid repeated findViewById calls,
    * plus a ConstraintSet reused on every bind.
    */
   public static final class ContentViewHolder extends RecyclerView.ViewHolder {
      public final ConstraintLayout parentLayout;
      public final TextView descText;
      public final TextView viewCountText;
      public final TextView authorText;
      public final UserProfileImageView authorProfile;
      public final ImageView coverImage;
      public final ImageView dynamicCoverImage;
      public final RoundedImageView communityProfile;
      public final TextView communityNameText;
      public final RoundedFrameLayout imageLayout;
      public final ConstraintSet constraintSet;

       public ContentViewHolder(View view) {
          super(view);
          this.parentLayout = (ConstraintLayout)view.findViewById(ResourceIds.vh_content_parent);
          this.descText = (TextView)view.findViewById(ResourceIds.vh_content_desc);
          this.viewCountText = (TextView)view.findViewById(ResourceIds.vh_content_view_count);
          this.authorText = (TextView)view.findViewById(ResourceIds.vh_content_author);
          this.authorProfile = (UserProfileImageView)view.findViewById(ResourceIds.vh_content_author_profile);
          this.coverImage = (ImageView)view.findViewById(ResourceIds.vh_content_cover);
          this.dynamicCoverImage = (ImageView)view.findViewById(ResourceIds.vh_content_dynamic_cover);
          this.communityProfile = (RoundedImageView)view.findViewById(ResourceIds.vh_content_community_profile);
          this.communityNameText = (TextView)view.findViewById(ResourceIds.vh_content_community_name);
          this.imageLayout = (RoundedFrameLayout)view.findViewById(ResourceIds.vh_content_image_layout);
          this.constraintSet = new ConstraintSet();
       }
    }
}
