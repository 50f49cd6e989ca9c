/*
 * Consumer that updates a HomeFragment's header from an Integer stream, with the mode choosing
 * what the value means. Mode 0 treats it as a count and toggles the new-notification badge. Mode 1
 * collapses the app bar when the value passes the bar's height. Any other mode throws a
 * NullPointerException.
 */
package unnamed;

import android.widget.ImageView;

import app.ResourceIds;
import io.reactivex.functions.Consumer;

import app.home.HomeFragment;

import com.google.android.material.appbar.AppBarLayout;

import kotlin.jvm.internal.Intrinsics;

public final class HomeHeaderConsumer<T> implements Consumer<Object> {
    public final int switching_field;
    public final Object target;

    public HomeHeaderConsumer(int i, Object obj) {
        this.switching_field = i;
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.switching_field;
        if (i == 0) {
            Integer count = (Integer) obj;
            // A null count is treated as nonzero and shows the badge; only exactly 0 hides it.
            // INVISIBLE (4) keeps the badge's layout space, while VISIBLE is 0.
            if (count == null || count.intValue() != 0) {
                ImageView imageView = (ImageView) ((HomeFragment) this.target).findCachedView(ResourceIds.fr_home_header_noti_new);
                Intrinsics.checkExpressionValueIsNotNull(imageView, "fr_home_header_noti_new");
                imageView.setVisibility(0);
                return;
            }
            ImageView imageView2 = (ImageView) ((HomeFragment) this.target).findCachedView(ResourceIds.fr_home_header_noti_new);
            Intrinsics.checkExpressionValueIsNotNull(imageView2, "fr_home_header_noti_new");
            imageView2.setVisibility(4);
        } else if (i == 1) {
            // A null emission throws while being unboxed.
            int intValue = (Integer) obj;
            AppBarLayout appBarLayout = (AppBarLayout) ((HomeFragment) this.target).findCachedView(ResourceIds.fr_home_appbar);
            Intrinsics.checkExpressionValueIsNotNull(appBarLayout, "fr_home_appbar");
            // The bar collapses only when the value is strictly greater than its height, for
            // example 300 against a 250-pixel bar; it is never expanded here.
            if (Intrinsics.compare(intValue, appBarLayout.getHeight()) > 0) {
                ((AppBarLayout) ((HomeFragment) this.target).findCachedView(ResourceIds.fr_home_appbar)).setExpanded(false);
            }
        } else {
            throw null;
        }
    }
}
