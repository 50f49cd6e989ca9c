/*
 * Keeps the top pager and the hot community adapter in step: on each page selection it replaces
 * the adapter's items with one Boolean per position, true only at the selected page reduced modulo
 * the item count.
 */
package app.home;

import androidx.viewpager2.widget.ViewPager2;

import app.paging.GenericListAdapter;
import io.venti.presentation.main.HomeTopView;

import java.util.ArrayList;

public final class HomeTopPageListener extends ViewPager2.OnPageChangeCallback {
    public final HomeTopView homeTopView;

    public HomeTopPageListener(HomeTopView homeTopView) {
        this.homeTopView = homeTopView;
    }

    @Override
    public void onPageSelected(int i) {
        GenericListAdapter genericListAdapter = this.homeTopView.hotCommunityAdapter;
        // A missing or empty adapter is skipped, which also keeps the modulo below from dividing
        // by zero.
        if (genericListAdapter != null && genericListAdapter.getItemCount() > 0) {
            GenericListAdapter adapter = this.homeTopView.hotCommunityAdapter;
            if (adapter != null) {
                // The modulo wraps pager positions past the item count; with 3 items, page 7
                // selects index 1.
                int itemCount = i % genericListAdapter.getItemCount();
                // one flag per position, true only for the selected one
                Iterable iterable = kotlin.ranges.RangesKt.until(0, adapter.getItemCount());
                ArrayList arrayList = new ArrayList<>(k3.k.b.c.f.d.a.o(iterable, 10));
                for (Number number : (Iterable<Number>) iterable) {
                    arrayList.add(Boolean.valueOf(number.intValue() == itemCount));
                }
                adapter.setItems(arrayList);
            }
        }
    }
}
