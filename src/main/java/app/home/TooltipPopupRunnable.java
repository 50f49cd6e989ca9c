/*
 * Shows a tooltip popup under the view returned by getMyLayout on the main tab fragment's bottom
 * bar. It inflates the tooltip layout, sets the profile-edit hint text, and measures the view to
 * size the popup. It then places the popup horizontally centred under that anchor and stores it on
 * the fragment. TooltipScheduler creates it and posts it to the anchor view.
 */
package app.home;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.ResourceIds;
import kotlin.jvm.internal.Intrinsics;
import io.venti.R;
import io.venti.presentation.main.MainTabBottomView;

public final class TooltipPopupRunnable implements Runnable {
    public final TooltipScheduler owner;

    @Override
    public final void run() {
        MainTabFragment self = owner.fragment;
        View midnode = ((MainTabBottomView) self.findCachedView(ResourceIds.fr_main_tab_bottom)).getMyLayout();
        Intrinsics.checkExpressionValueIsNotNull(midnode, "fr_main_tab_bottom.myLayout");
        // Inflated with no parent, so the measured size below, not parent layout params, decides
        // the popup's size.
        View view = LayoutInflater.from(self.requireContext()).inflate(R.layout.layout_tooltip_guide, null, false);
        TextView tooltipText = (TextView) view.findViewById(R.id.layout_tooltip_guide_text);
        Intrinsics.checkExpressionValueIsNotNull(tooltipText, "tooltipText");
        tooltipText.setText(self.requireContext().getString(R.string.profile_edit_toast));
        Context context = self.requireContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "requireContext()");
        Resources resources = context.getResources();
        Intrinsics.checkExpressionValueIsNotNull(resources, "context.resources");
        // Width limited to at most 250dp, height unconstrained
        view.measure(View.MeasureSpec.makeMeasureSpec((int) TypedValue.applyDimension(1, 250.0F,
                resources.getDisplayMetrics()), Integer.MIN_VALUE), 0);
        Intrinsics.checkExpressionValueIsNotNull(view, "view");
        // The popup gets a fixed width and height, so these measured values are used. At density 3
        // the width cap is 750 px.
        int measuredWidth = view.getMeasuredWidth();
        int measuredHeight = view.getMeasuredHeight();
        PopupWindow window = new PopupWindow(view, measuredWidth, measuredHeight);
        // A transparent background, so only the inflated layout's own drawing shows.
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setOutsideTouchable(false);
        // Centres the popup under the anchor. A 300 px anchor and a 200 px popup give an offset of
        // 50; a popup wider than the anchor gives a negative offset.
        int offsetX = (midnode.getWidth() - view.getMeasuredWidth()) / 2;
        Context context1 = self.requireContext();
        Intrinsics.checkExpressionValueIsNotNull(context1, "requireContext()");
        Resources resources1 = context1.getResources();
        Intrinsics.checkExpressionValueIsNotNull(resources1, "context.resources");
        // The y offset negates a -2 dp conversion, so the popup sits 2 dp lower than the anchor's
        // bottom edge (6 px at density 3).
        window.showAsDropDown(midnode, offsetX, -(int) TypedValue.applyDimension(1, -2.0F, resources1.getDisplayMetrics()),
                1);
        // Stored on the fragment, which then holds the reference to the shown popup.
        self.popupWindow = window;
    }

    public TooltipPopupRunnable(TooltipScheduler i) {
        this.owner = i;
    }
}
