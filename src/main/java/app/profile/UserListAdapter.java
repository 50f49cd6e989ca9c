/*
 * Binds UserItem rows into a RecyclerView, using view holders it inflates from one layout. Each
 * bind sizes the right button by locale and wires both the row click and the right button to the
 * shared listener through action codes. It then picks an invisible, delete, following or follow
 * button state from the item's flags. Finally it fills the nickname, the @-prefixed username and a
 * circle-cropped profile image loaded through Glide. Because holders are recycled, a bind
 * overwrites whatever an earlier item left in the views it touches.
 */
package app.profile;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.ApiUrls;
import app.constant.ImageFilter;
import app.paging.GenericListAdapter;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import io.venti.R;

import java.util.Arrays;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import unnamed.ActionClickListener;

public final class UserListAdapter extends GenericListAdapter<UserItem, CommunityUserViewHolder> {
    /**
     * Glide request manager that loads each row's profile image during binding.
     */
    public final RequestManager requestManager;

    /**
     * Receives row and button clicks through ActionClickListener, which gets this listener, the
     * item and an action code for each control.
     */
    public final UserItemListener listener;

    public UserListAdapter(RequestManager requestManager2, UserItemListener userItemListener) {
        // Both arguments are required, and a null one throws before any field is set.
        if (requestManager2 == null) {
            Intrinsics.checkNotNullParameter(requestManager2, "requestManager");
            throw null;
        } else if (userItemListener != null) {
            this.requestManager = requestManager2;
            this.listener = userItemListener;
        } else {
            Intrinsics.checkNotNullParameter(userItemListener, "listener");
            throw null;
        }
    }

    @Override
    public CommunityUserViewHolder onCreateViewHolder(ViewGroup p0, int n) {
        if (p0 == null) {
            Intrinsics.checkNotNullParameter(p0, "parent");
            throw null;
        }
        // Inflates with attachToRoot false because RecyclerView attaches the row itself. The
        // parent is still passed so the layout's params are resolved against it.
        LayoutInflater layoutInflater = LayoutInflater.from(p0.getContext());
        int viewHolder = R.layout.viewholder_user_list_default;
        View inflate = layoutInflater.inflate(viewHolder, p0, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "this");
        return new CommunityUserViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(CommunityUserViewHolder holder, int position) {
        CommunityUserViewHolder viewHolder = (CommunityUserViewHolder) holder;
        if (viewHolder == null) {
            Intrinsics.checkNotNullParameter(viewHolder, "holder");
            throw null;
        }
        RequestManager requestManager2 = this.requestManager;
        // Reads the item from the adapter's backing list, so the position must be valid for that
        // list.
        UserItem userItem = this.items.get(position);
        UserItemListener listener2 = this.listener;
        // Repeats the null checks on the values used for this bind. A null request manager, item
        // or listener throws here.
        if (requestManager2 == null) {
            Intrinsics.checkNotNullParameter(requestManager2, "requestManager");
            throw null;
        } else if (userItem == null) {
            Intrinsics.checkNotNullParameter(userItem, "item");
            throw null;
        } else if (listener2 != null) {
            // The right button is narrower for Korean. Unit 1 in applyDimension is
            // density-independent pixels, so on a screen of density 2.0, 65 dp becomes 130 px,
            // against 210 px for 105 dp. The width is written into the button's existing layout
            // params.
            Locale locale = Locale.getDefault();
            Intrinsics.checkNotNullExpressionValue(locale, "Locale.getDefault()");
            if (Intrinsics.areEqual(locale.getLanguage(), "ko")) {
                TextView textView = viewHolder.rightButton;
                Intrinsics.checkNotNullExpressionValue(textView, "rightButton");
                ViewGroup.LayoutParams layoutParams = textView.getLayoutParams();
                View view = viewHolder.itemView;
                Intrinsics.checkNotNullExpressionValue(view, "itemView");
                Context it = view.getContext();
                Intrinsics.checkNotNullExpressionValue(it, "itemView.context");
                Resources res = it.getResources();
                Intrinsics.checkNotNullExpressionValue(res, "context.resources");
                layoutParams.width = (int) TypedValue.applyDimension(1, 65.0f, res.getDisplayMetrics());
            } else {
                TextView textView2 = viewHolder.rightButton;
                Intrinsics.checkNotNullExpressionValue(textView2, "rightButton");
                ViewGroup.LayoutParams layoutParams = textView2.getLayoutParams();
                View view2 = viewHolder.itemView;
                Intrinsics.checkNotNullExpressionValue(view2, "itemView");
                Context it2 = view2.getContext();
                Intrinsics.checkNotNullExpressionValue(it2, "itemView.context");
                Resources res2 = it2.getResources();
                Intrinsics.checkNotNullExpressionValue(res2, "context.resources");
                layoutParams.width = (int) TypedValue.applyDimension(1, 105.0f, res2.getDisplayMetrics());
            }
            // Action code 0 marks a tap anywhere on the row. Codes 1 to 3 belong to the right
            // button.
            viewHolder.itemView.setOnClickListener(new ActionClickListener(0, listener2, userItem));
            // The viewer's own row hides the button with INVISIBLE (4) rather than GONE, so the
            // button still takes up its space.
            if (userItem.isSameUser) {
                TextView textView3 = viewHolder.rightButton;
                Intrinsics.checkNotNullExpressionValue(textView3, "rightButton");
                textView3.setVisibility(4);
            } else {
                ProfileRelationAction mode = userItem.mode;
                // REMOVE mode takes precedence over follow status. The row shows a delete button
                // with action code 1, whether or not the user is followed.
                if (mode == ProfileRelationAction.REMOVE) {
                    TextView textView4 = viewHolder.rightButton;
                    Intrinsics.checkNotNullExpressionValue(textView4, "rightButton");
                    // Visibility goes back to VISIBLE (0) because a recycled holder may come from
                    // a same-user row that hid the button.
                    textView4.setVisibility(0);
                    TextView textView5 = viewHolder.rightButton;
                    Intrinsics.checkNotNullExpressionValue(textView5, "rightButton");
                    View view3 = viewHolder.itemView;
                    Intrinsics.checkNotNullExpressionValue(view3, "itemView");
                    Context context = view3.getContext();
                    textView5.setText(context.getString(R.string.follower_list_delete));
                    TextView textView6 = viewHolder.rightButton;
                    Intrinsics.checkNotNullExpressionValue(textView6, "rightButton");
                    View view4 = viewHolder.itemView;
                    Intrinsics.checkNotNullExpressionValue(view4, "itemView");
                    Context context2 = view4.getContext();
                    textView6.setBackground(ContextCompat.getDrawable(context2, R.drawable.shape_user_list_remove));
                    viewHolder.rightButton.setTextColor(-1);
                    viewHolder.rightButton.setOnClickListener(new ActionClickListener(1, listener2, userItem));
                } else {
                    TextView textView7 = viewHolder.rightButton;
                    Intrinsics.checkNotNullExpressionValue(textView7, "rightButton");
                    textView7.setVisibility(0);
                    // follow status ordinals 1 and 3 show "following", 0 and 2 show "follow"
                    int ordinal = userItem.followStatus.ordinal();
                    // Ordinals 1 and 3 bind the following style with action code 2, and ordinals 0
                    // and 2 bind the follow style with code 3. Any other ordinal only makes the
                    // button visible. Its text, background, color and click listener then stay as
                    // the previous binding of this holder set them.
                    if (ordinal == 1 || ordinal == 3) {
                        TextView textView8 = viewHolder.rightButton;
                        Intrinsics.checkNotNullExpressionValue(textView8, "rightButton");
                        View view5 = viewHolder.itemView;
                        Intrinsics.checkNotNullExpressionValue(view5, "itemView");
                        Context context3 = view5.getContext();
                        textView8.setText(context3.getString(R.string.common_following));
                        TextView textView9 = viewHolder.rightButton;
                        Intrinsics.checkNotNullExpressionValue(textView9, "rightButton");
                        View view6 = viewHolder.itemView;
                        Intrinsics.checkNotNullExpressionValue(view6, "itemView");
                        Context context4 = view6.getContext();
                        textView9.setBackground(ContextCompat.getDrawable(context4, R.drawable.shape_user_list_following));
                        viewHolder.rightButton.setTextColor(-16777216);
                        viewHolder.rightButton.setOnClickListener(new ActionClickListener(2, listener2, userItem));
                    } else if (ordinal == 0 || ordinal == 2) {
                        TextView textView10 = viewHolder.rightButton;
                        Intrinsics.checkNotNullExpressionValue(textView10, "rightButton");
                        View view7 = viewHolder.itemView;
                        Intrinsics.checkNotNullExpressionValue(view7, "itemView");
                        Context context5 = view7.getContext();
                        textView10.setText(context5.getString(R.string.common_follow));
                        TextView textView11 = viewHolder.rightButton;
                        Intrinsics.checkNotNullExpressionValue(textView11, "rightButton");
                        View view8 = viewHolder.itemView;
                        Intrinsics.checkNotNullExpressionValue(view8, "itemView");
                        Context context6 = view8.getContext();
                        textView11.setBackground(ContextCompat.getDrawable(context6, R.drawable.shape_user_list_follow));
                        viewHolder.rightButton.setTextColor(-1);
                        viewHolder.rightButton.setOnClickListener(new ActionClickListener(3, listener2, userItem));
                    }
                }
            }
            // Crowned users are shown through the nickname view's leader name setter, others
            // through plain setText.
            if (userItem.showCrown) {
                viewHolder.nicknameView.setCommunityLeaderUserName(userItem.nickname);
            } else {
                TextView textView12 = viewHolder.nicknameView;
                Intrinsics.checkNotNullExpressionValue(textView12, "nickname");
                textView12.setText(userItem.nickname);
            }
            TextView textView13 = viewHolder.usernameView;
            Intrinsics.checkNotNullExpressionValue(textView13, "username");
            // Formats the name with an @ prefix, so the username alice shows as @alice.
            String username = String.format("@%s", Arrays.copyOf(new Object[]{userItem.username}, 1));
            Intrinsics.checkNotNullExpressionValue(username, "java.lang.String.format(format, *args)");
            textView13.setText(username);
            // Builds a resized image URL from the stored path with the 180x180 filter, then loads
            // it as a drawable cropped to a circle into the profile image view. Glide cancels any
            // earlier request into the same view, so a recycled row does not show the old image
            // once it loads.
            String userListImageUrl = ApiUrls.urlHelper.toUrlWithType(userItem.userProfileImagePath, ImageFilter.RESIZE_180_180);
            RequestBuilder<Drawable> val = requestManager2.asDrawable();
            val = val.load(userListImageUrl);
            val.circleCrop().into(viewHolder.profileImageView);
        } else {
            Intrinsics.checkNotNullParameter(listener2, "listener");
            throw null;
        }
    }
}
