/*
 * Runs ContentBookFragment actions on each Boolean event without reading the value. Kind 0 moves
 * the fr_content_book_pager ViewPager2 forward by one page. Kind 1 shows a short toast with the
 * common_done text in a custom toast_black layout. Any other kind throws.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager2.widget.ViewPager2;

import app.ResourceIds;
import app.community.contentbook.ContentBookFragment;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

import io.venti.R;

// Content book actions; kind 0 pages forward, kind 1 shows the "done" toast.
public final class ToastPagerConsumer<T> implements Consumer<T> {
    public final int kind;
    public final Object fragment;

    public ToastPagerConsumer(int i, Object obj) {
        this.kind = i;
        this.fragment = obj;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.kind;
        if (i == 0) {
            Boolean value = (Boolean) obj;
            ViewPager2 viewPager2 = (ViewPager2) ((ContentBookFragment) this.fragment)._$_findCachedViewById(ResourceIds.fr_content_book_pager);
            Intrinsics.checkExpressionValueIsNotNull(viewPager2, "fr_content_book_pager");
            ViewPager2 currentPager = (ViewPager2) ((ContentBookFragment) this.fragment)._$_findCachedViewById(ResourceIds.fr_content_book_pager);
            Intrinsics.checkExpressionValueIsNotNull(currentPager, "fr_content_book_pager");
            // The target is the current item plus one, capped at getItemCount(). With 5 items,
            // page 3 goes to 4. On the last page, 4, the target is 5, and ViewPager2 itself limits
            // that to 4.
            viewPager2.setCurrentItem(Math.min(currentPager.getCurrentItem() + 1, ((ContentBookFragment) this.fragment).getContentPagerAdapter().getItemCount()));
        } else if (i == 1) {
            Boolean value = (Boolean) obj;
            Context context = ((ContentBookFragment) this.fragment).requireContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "requireContext()");
            String text = ((ContentBookFragment) this.fragment).getString(R.string.common_done);
            // The layout is inflated with a null parent, and the toast_common_text view inside it
            // receives the string.
            View inflate = LayoutInflater.from(context).inflate(R.layout.toast_black, null);
            Intrinsics.checkExpressionValueIsNotNull(inflate, "LayoutInflater.from(cont\u2026layout.toast_black, null)");
            TextView textView = (TextView) inflate.findViewById(R.id.toast_common_text);
            Intrinsics.checkExpressionValueIsNotNull(textView, "textView");
            textView.setText(text);
            Toast toast = new Toast(context);
            toast.setView(inflate);
            // Duration 0 is Toast.LENGTH_SHORT.
            toast.setDuration(0);
            toast.setGravity(23, 0, 0);
            toast.show();
        } else {
            throw null;
        }
    }
}
