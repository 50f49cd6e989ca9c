/*
 * Reacts to each app bar scroll offset on the community screen: it fades and tints the title bar,
 * switches the status bar icon style, pushes the tab layout down and publishes the offset to the
 * view model. A collapse fraction comes from the offset and the cover image's bottom edge. That
 * fraction drives the tint of the back and dot icons, the alpha of the title bar background and
 * items, and the detail view's own update. Views are looked up from the fragment's view on every
 * call, and nothing runs while the fragment is not visible to the user.
 */
package app.community.ui

import androidx.coordinatorlayout.widget.ViewGroupUtils

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout

import app.ResourceIds

import com.google.android.material.appbar.AppBarLayout

import io.venti.presentation.community.CommunityDetailView

import kotlin.math.abs

class CommunityAppBarListener(
    private val fragment: CommunityFragment,
) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBar: AppBarLayout, verticalOffset: Int) {
        // A hidden fragment gets no view changes and no app bar state update.
        if (fragment.isVisibleToUser.not()) return

        val detailView =
            fragment.requireView().findViewById<CommunityDetailView>(ResourceIds.fr_community_detail)
        detailView?.let {
            val imageView =
                it.findViewById<ImageView>(ResourceIds.layout_community_cover)
            if (imageView != null) {

                // Bounds of the cover image in the app bar's coordinates
                val rect = Rect()
                ViewGroupUtils.getDescendantRect(appBar, imageView, rect)

                // A cover with zero width or height has not been laid out and cannot give a usable
                // fraction. return@let skips only the fade and tint steps; the tab margin and app
                // bar state below still run.
                if (rect.width() <= 0 || rect.height() <= 0) return@let

                // The offset is 0 when the bar is expanded and grows negative as it collapses, so
                // alpha is the scrolled distance over the cover's bottom edge. Offset -150 with
                // bottom 300 gives 0.5; offset -400 gives 1.33, which is clamped to 1 below.
                var alpha = abs(verticalOffset.toFloat() / rect.bottom)
                if (alpha > 1.0f) {
                    alpha = 1.0f
                }

                val back = fragment.requireView()
                    .findViewById<ImageView>(ResourceIds.fr_community_title_bar_back_ic)
                val backDrawable = back.drawable
                // Opaque white and opaque black are written as Long literals and converted with
                // toInt because their values exceed Int's positive range. They go to blendColor
                // together with alpha.
                backDrawable.setTint(
                    CommunityFragment.blendColor(
                        fragment,
                        0xFFFFFFFFL.toInt(),
                        0xFF000000.toInt(),
                        alpha
                    )
                )
                fragment.requireView()
                    .findViewById<ImageView>(ResourceIds.fr_community_title_bar_back_ic)
                    .setImageDrawable(backDrawable)

                val dot = fragment.requireView()
                    .findViewById<ImageView>(ResourceIds.fr_community_title_bar_dot_ic)
                val dotDrawable = dot.drawable
                dotDrawable.setTint(
                    CommunityFragment.blendColor(
                        fragment,
                        0xFFFFFFFFL.toInt(),
                        0xFF000000.toInt(),
                        alpha
                    )
                )
                fragment.requireView()
                    .findViewById<ImageView>(ResourceIds.fr_community_title_bar_dot_ic)
                    .setImageDrawable(dotDrawable)

                fragment.requireView().findViewById<View>(ResourceIds.fr_community_title_bar_bg)
                    ?.setAlpha(alpha)

                fragment.requireView()
                    .findViewById<ConstraintLayout>(ResourceIds.fr_community_title_bar_items)
                    ?.setAlpha(alpha)

                fragment.requireView().findViewById<CommunityDetailView>(ResourceIds.fr_community_detail)
                    ?.setAppbarOffsetChange(alpha)

                // Above 0.7 the light status bar flag is set, which draws dark status bar icons.
                // Otherwise only that flag is cleared, and the other system UI flags keep their
                // values.
                if (alpha > 0.7) {
                    fragment.activity?.window?.let { window ->
                        window.decorView.systemUiVisibility =
                            window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    }
                } else {
                    fragment.activity?.window?.let { window ->
                        window.decorView.systemUiVisibility =
                            window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
                    }
                }
            }
        }

        // This is how much of the detail view is still on screen. With a detail height of 600 and
        // offset -500, 100 pixels remain.
        val visibleClubDetailHeight =
            fragment.requireView().findViewById<CommunityDetailView>(ResourceIds.fr_community_detail).height - abs(verticalOffset)
        if (visibleClubDetailHeight < fragment.requireView()
                .findViewById<ConstraintLayout>(ResourceIds.fr_community_title_bar).height
        ) {
            // The margin equals how far the title bar overlaps the detail view's remaining part.
            // With a title bar of 150, that is 150 + 500 - 600 = 50.
            val adjustTopMargin =
                fragment.requireView().findViewById<ConstraintLayout>(ResourceIds.fr_community_title_bar).height + abs(verticalOffset)
            val diff = adjustTopMargin - fragment.requireView()
                .findViewById<CommunityDetailView>(ResourceIds.fr_community_detail).height
            val tabView =
                fragment.requireView().findViewById<LinearLayoutCompat>(ResourceIds.fr_community_tab_layout)
            val params = tabView.layoutParams as ViewGroup.MarginLayoutParams
            params.topMargin = diff
            // A zero difference defers the layout request to a later frame through post. The
            // posted block reads fragment.view, so it does nothing once the view is gone.
            if (diff == 0) {
                fragment.requireView()
                    .findViewById<LinearLayoutCompat>(ResourceIds.fr_community_tab_layout)
                    ?.post {
                        fragment.view
                            ?.findViewById<LinearLayoutCompat>(ResourceIds.fr_community_tab_layout)
                            ?.requestLayout()
                    }
            } else {
                fragment.requireView()
                    .findViewById<LinearLayoutCompat>(ResourceIds.fr_community_tab_layout)
                    ?.requestLayout()
            }
        }

        // At full expansion the tab's top margin goes back to 0, and a layout pass is posted.
        if (verticalOffset == 0) {
            val tabView =
                fragment.requireView().findViewById<LinearLayoutCompat>(ResourceIds.fr_community_tab_layout)
            val params = tabView.layoutParams as ViewGroup.MarginLayoutParams
            params.topMargin = 0
            fragment.requireView()
                .findViewById<LinearLayoutCompat>(ResourceIds.fr_community_tab_layout)
                ?.post {
                    fragment.view
                        ?.findViewById<LinearLayoutCompat>(ResourceIds.fr_community_tab_layout)
                        ?.requestLayout()
                }
        }

        // Fully collapsed app bar is reported as not visible
        if (abs(verticalOffset) - fragment.requireView()
                .findViewById<AppBarLayout>(ResourceIds.fr_community_app_bar).totalScrollRange == 0
        ) {
            // The stored state keeps the raw negative offset. With a total scroll range of 480,
            // only offset -480 stores false here.
            fragment.communityViewModel.appBarState.set(
                AppBarState(
                    verticalOffset,
                    false,
                )
            )
        } else {
            fragment.communityViewModel.appBarState.set(
                AppBarState(
                    verticalOffset,
                    true,
                )
            )
        }
    }
}
