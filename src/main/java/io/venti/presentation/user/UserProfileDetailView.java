/*
 * Renders a profile header from layout_user_profile_detail: a username, follower, following and
 * upvote counts, and one relation button. The constructor attaches a ProfileClickListener with
 * index 0, 1 or 2 to the button and to the two count rows. Three PublishSubject<Boolean> fields
 * are exposed through getters. Every child lookup goes through findChildView, which caches each
 * view by id after its first findViewById. Callers push state in through setUsername, updateCounts
 * or updateFollowCounts, and setUserRelation, and each call rewrites only the views it owns.
 */
package io.venti.presentation.user;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;

import app.ResourceIds;
import app.format.AppLogger;
import app.profile.RelationStatus;

import io.reactivex.subjects.PublishSubject;

import kotlin.jvm.internal.Intrinsics;

import io.venti.R;

import java.text.NumberFormat;
import java.util.HashMap;

import k3.d.b.a.a;

import unnamed.ProfileClickListener;

public final class UserProfileDetailView extends FrameLayout {
    /**
     * Created lazily by findChildView. It maps Integer view ids to the View found for each and is
     * never cleared.
     */
    public HashMap viewCache;
    /**
     * Each subject comes from its own a.e call, so the three streams are separate objects.
     */
    public final PublishSubject<Boolean> clickFollower = a.e("PublishSubject.create()");
    public final PublishSubject<Boolean> clickFollowing = a.e("PublishSubject.create()");
    public final PublishSubject<Boolean> clickRelation = a.e("PublishSubject.create()");

    public final PublishSubject<Boolean> getClickFollower() {
        return this.clickFollower;
    }

    public final PublishSubject<Boolean> getClickFollowing() {
        return this.clickFollowing;
    }

    public final PublishSubject<Boolean> getClickRelation() {
        return this.clickRelation;
    }

    public final void setUsername(String value) {
        if (value != null) {
            TextView layout_user_profile_username = (TextView) findChildView(ResourceIds.layout_user_profile_username);
            Intrinsics.checkExpressionValueIsNotNull(layout_user_profile_username, "layout_user_profile_username");
            String string = getContext().getString(R.string.common_profile_username);
            Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.stri\u2026.common_profile_username)");
            // The resource string goes through r. a.U then receives a one-element array holding
            // value, the count 1, that result and the username TextView.
            a.U(new Object[]{value}, 1, k3.k.b.c.f.d.a.r(string), "java.lang.String.format(format, *args)", layout_user_profile_username);
            return;
        }
        // A null value throws here and leaves the username view unchanged.
        Intrinsics.checkParameterIsNotNull(null, "value");
        throw null;
    }


    /**
     * The parameters come as (following, follower), but the follower view is filled first.
     * Swapping the arguments at a call site would swap the two numbers shown.
     */
    public final void updateFollowCounts(int following, int follower) {
        TextView layout_user_profile_follower = (TextView) findChildView(ResourceIds.layout_user_profile_follower);
        Intrinsics.checkExpressionValueIsNotNull(layout_user_profile_follower, "layout_user_profile_follower");
        // NumberFormat.getInstance uses the default locale, so 12345 shows as "12,345" under an
        // English locale and "12.345" under a German one.
        NumberFormat numberFormat = NumberFormat.getInstance();
        layout_user_profile_follower.setText(numberFormat.format(Integer.valueOf(follower)));
        TextView layout_user_profile_following = (TextView) findChildView(ResourceIds.layout_user_profile_following);
        Intrinsics.checkExpressionValueIsNotNull(layout_user_profile_following, "layout_user_profile_following");
        NumberFormat numberFormat2 = NumberFormat.getInstance();
        layout_user_profile_following.setText(numberFormat2.format(Integer.valueOf(following)));
        // A count above zero makes its row clickable and paints the number opaque black
        // (0xFF000000). A count of zero or below disables clicks and uses 0x80000000, black at
        // half alpha. For example, follower 0 and following 3 leave only the following row
        // tappable.
        if (follower > 0) {
            LinearLayoutCompat layout_user_profile_follower_layout = (LinearLayoutCompat) findChildView(ResourceIds.layout_user_profile_follower_layout);
            Intrinsics.checkExpressionValueIsNotNull(layout_user_profile_follower_layout, "layout_user_profile_follower_layout");
            layout_user_profile_follower_layout.setClickable(true);
            ((TextView) findChildView(ResourceIds.layout_user_profile_follower)).setTextColor(-16777216);
        } else {
            LinearLayoutCompat layout_user_profile_follower_layout2 = (LinearLayoutCompat) findChildView(ResourceIds.layout_user_profile_follower_layout);
            Intrinsics.checkExpressionValueIsNotNull(layout_user_profile_follower_layout2, "layout_user_profile_follower_layout");
            // setClickable(false) is what stops the listener set in the constructor from firing.
            // Calling setOnClickListener on this row later would make it clickable again.
            layout_user_profile_follower_layout2.setClickable(false);
            ((TextView) findChildView(ResourceIds.layout_user_profile_follower)).setTextColor(-2147483648);
        }
        // Applies the same rule to the following row. This branch returns early, so the disabled
        // branch below runs only when following is zero or below.
        if (following > 0) {
            LinearLayoutCompat layout_user_profile_following_layout = (LinearLayoutCompat) findChildView(ResourceIds.layout_user_profile_following_layout);
            Intrinsics.checkExpressionValueIsNotNull(layout_user_profile_following_layout, "layout_user_profile_following_layout");
            layout_user_profile_following_layout.setClickable(true);
            ((TextView) findChildView(ResourceIds.layout_user_profile_following)).setTextColor(-16777216);
            return;
        }
        LinearLayoutCompat layout_user_profile_following_layout2 = (LinearLayoutCompat) findChildView(ResourceIds.layout_user_profile_following_layout);
        Intrinsics.checkExpressionValueIsNotNull(layout_user_profile_following_layout2, "layout_user_profile_following_layout");
        layout_user_profile_following_layout2.setClickable(false);
        ((TextView) findChildView(ResourceIds.layout_user_profile_following)).setTextColor(-2147483648);
    }

    /**
     * The branch is chosen by ordinal, so the mapping follows the declaration order of
     * RelationStatus. Reordering its constants changes which button style each status gets.
     */
    public final void setUserRelation(RelationStatus type) {
        if (type != null) {
            // Every non-null status is logged, including ones that fall to the default branch.
            AppLogger.log("set user relation type " + type);
            switch (type.ordinal()) {
                // Ordinal 3 gets the profile-edit background, the common_profile_edit label and
                // black text.
                case 3:
                    TextView layout_user_profile_behave_button = (TextView) findChildView(ResourceIds.layout_user_profile_behave_button);
                    Intrinsics.checkExpressionValueIsNotNull(layout_user_profile_behave_button, "layout_user_profile_behave_button");
                    layout_user_profile_behave_button.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_user_profile_edit));
                    TextView layout_user_profile_behave_button2 = (TextView) findChildView(ResourceIds.layout_user_profile_behave_button);
                    Intrinsics.checkExpressionValueIsNotNull(layout_user_profile_behave_button2, "layout_user_profile_behave_button");
                    layout_user_profile_behave_button2.setText(getContext().getString(R.string.common_profile_edit));
                    ((TextView) findChildView(ResourceIds.layout_user_profile_behave_button)).setTextColor(-16777216);
                    return;
                // Ordinal 1 gets the following background, the common_following label and black
                // text.
                case 1:
                    TextView layout_user_profile_behave_button3 = (TextView) findChildView(ResourceIds.layout_user_profile_behave_button);
                    Intrinsics.checkExpressionValueIsNotNull(layout_user_profile_behave_button3, "layout_user_profile_behave_button");
                    layout_user_profile_behave_button3.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_user_profile_following));
                    TextView layout_user_profile_behave_button4 = (TextView) findChildView(ResourceIds.layout_user_profile_behave_button);
                    Intrinsics.checkExpressionValueIsNotNull(layout_user_profile_behave_button4, "layout_user_profile_behave_button");
                    layout_user_profile_behave_button4.setText(getContext().getString(R.string.common_following));
                    ((TextView) findChildView(ResourceIds.layout_user_profile_behave_button)).setTextColor(-16777216);
                    return;
                // Ordinal 0 gets the follow background and white text, since -1 is 0xFFFFFFFF.
                // Ordinal 2 shares this background and color and differs only in its label.
                case 0:
                    TextView layout_user_profile_behave_button5 = (TextView) findChildView(ResourceIds.layout_user_profile_behave_button);
                    Intrinsics.checkExpressionValueIsNotNull(layout_user_profile_behave_button5, "layout_user_profile_behave_button");
                    layout_user_profile_behave_button5.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_user_profile_follow));
                    TextView layout_user_profile_behave_button6 = (TextView) findChildView(ResourceIds.layout_user_profile_behave_button);
                    Intrinsics.checkExpressionValueIsNotNull(layout_user_profile_behave_button6, "layout_user_profile_behave_button");
                    layout_user_profile_behave_button6.setText(getContext().getString(R.string.common_follow));
                    ((TextView) findChildView(ResourceIds.layout_user_profile_behave_button)).setTextColor(-1);
                    return;
                // Ordinal 4 gets the blocking background, the profile_unblock label and black
                // text.
                case 4:
                    TextView layout_user_profile_behave_button7 = (TextView) findChildView(ResourceIds.layout_user_profile_behave_button);
                    Intrinsics.checkExpressionValueIsNotNull(layout_user_profile_behave_button7, "layout_user_profile_behave_button");
                    layout_user_profile_behave_button7.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_user_profile_blocking));
                    TextView layout_user_profile_behave_button8 = (TextView) findChildView(ResourceIds.layout_user_profile_behave_button);
                    Intrinsics.checkExpressionValueIsNotNull(layout_user_profile_behave_button8, "layout_user_profile_behave_button");
                    layout_user_profile_behave_button8.setText(getContext().getString(R.string.profile_unblock));
                    ((TextView) findChildView(ResourceIds.layout_user_profile_behave_button)).setTextColor(-16777216);
                    return;
                // Ordinal 2 gets the follow background, the common_followback label and white
                // text.
                case 2:
                    TextView layout_user_profile_behave_button9 = (TextView) findChildView(ResourceIds.layout_user_profile_behave_button);
                    Intrinsics.checkExpressionValueIsNotNull(layout_user_profile_behave_button9, "layout_user_profile_behave_button");
                    layout_user_profile_behave_button9.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_user_profile_follow));
                    TextView layout_user_profile_behave_button10 = (TextView) findChildView(ResourceIds.layout_user_profile_behave_button);
                    Intrinsics.checkExpressionValueIsNotNull(layout_user_profile_behave_button10, "layout_user_profile_behave_button");
                    layout_user_profile_behave_button10.setText(getContext().getString(R.string.common_followback));
                    ((TextView) findChildView(ResourceIds.layout_user_profile_behave_button)).setTextColor(-1);
                    return;
                // Any other ordinal returns without touching the button, so it keeps the style
                // from the previous call.
                default:
                    return;
            }
        } else {
            // A null status throws before anything is logged or changed.
            Intrinsics.checkParameterIsNotNull(null, "type");
            throw null;
        }
    }

    /**
     * Updates the two follow rows first, including their clickability. It then sets the upvote
     * count, formatted by the same locale rules but with no clickable state.
     */
    public final void updateCounts(int following, int follower, int upvote) {
        updateFollowCounts(following, follower);
        TextView layout_user_profile_upvote_count = (TextView) findChildView(ResourceIds.layout_user_profile_upvote_count);
        Intrinsics.checkExpressionValueIsNotNull(layout_user_profile_upvote_count, "layout_user_profile_upvote_count");
        NumberFormat numberFormat = NumberFormat.getInstance();
        layout_user_profile_upvote_count.setText(numberFormat.format(Integer.valueOf(upvote)));
    }
    /**
     * On a miss it calls findViewById and stores the result. A null result is stored too, but get
     * returns null again, so the next call searches once more. Entries are never removed, so a
     * child replaced after inflation would still be returned. For example, the first call for the
     * username id searches the tree, and every later call is a map lookup.
     */
    public View findChildView(int resourceId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(resourceId));
        if (view == null) {
            View findViewById = findViewById(resourceId);
            this.viewCache.put(Integer.valueOf(resourceId), findViewById);
            return findViewById;
        }
        return view;
    }

    /**
     * Forwards to findChildView, so both names share one cache.
     */
    public View findViewCached(int resourceId) {
        return findChildView(resourceId);
    }

    /** UserProfileInfoConsumer's name for {@link #findViewCached}. */
    public View getViewById(int resourceId) {
        return findViewCached(resourceId);
    }

    /**
     * Passing 0 as defStyleAttr means no theme attribute supplies a default style.
     */
    public UserProfileDetailView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // Inflating with attachToRoot true makes the layout's views children of this FrameLayout,
        // which findChildView searches. This step must come before the lookups below, which would
        // otherwise fail on a null view. The listeners get index 0 for the relation button, 1 for
        // the following row and 2 for the follower row. setOnClickListener leaves each row
        // clickable until updateFollowCounts changes it.
        LayoutInflater.from(context).inflate(R.layout.layout_user_profile_detail, this, true);
        ((TextView) findChildView(ResourceIds.layout_user_profile_behave_button)).setOnClickListener(new ProfileClickListener(0, this));
        ((LinearLayoutCompat) findChildView(ResourceIds.layout_user_profile_following_layout)).setOnClickListener(new ProfileClickListener(1, this));
        ((LinearLayoutCompat) findChildView(ResourceIds.layout_user_profile_follower_layout)).setOnClickListener(new ProfileClickListener(2, this));
    }
}
