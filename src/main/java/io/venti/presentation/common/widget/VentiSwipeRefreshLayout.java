/*
 * Narrows SwipeRefreshLayout so a pull starts a refresh only when neither a vertical list nor a
 * collapsing app bar is scrolled away from its top. onInterceptTouchEvent records each event and
 * the x-position of the down event. canChildScrollUp, which the base class asks while
 * intercepting, reads that recorded event together with the app bar looked up after each layout.
 * Moves that drift horizontally beyond the touch slop are never intercepted, so horizontal
 * scrollers inside keep their gestures.
 */
package io.venti.presentation.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;

import k3.k.b.c.f.d.a;

public class VentiSwipeRefreshLayout extends SwipeRefreshLayout {
   /**
    * Looked up again after every layout; it stays null before the first layout.
    */
   public AppBarLayout appBarLayout;
   public float downX;
   public MotionEvent lastMotionEvent;
   /**
    * Scaled touch slop in pixels, the distance a move must exceed before it counts as a drag.
    */
   public int touchSlop;

   public VentiSwipeRefreshLayout(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
   }

   // The child counts as scrolled up while the vertical list under the touch point
   // is not at its first item or the app bar is partly collapsed.
   @Override
   public boolean canChildScrollUp() {
      // Reads the event stored by onInterceptTouchEvent, so that method must have run for the
      // current gesture first.
      MotionEvent event = this.lastMotionEvent;
      View view = a.D(this, event.getX(), event.getY(), child -> child instanceof RecyclerView);
      int offset = 0;
      int listScrolled;
      if (view != null && view instanceof RecyclerView) {
         RecyclerView.LayoutManager layoutManager = ((RecyclerView)view).getLayoutManager();
         if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager manager = (LinearLayoutManager)layoutManager;
            // 1 is LinearLayoutManager.VERTICAL; horizontal lists leave listScrolled at 0 and
            // never block a refresh by themselves.
            if (manager.getOrientation() == 1) {
               // For example, position 3 means the top item is off screen, so the list counts as
               // scrolled and the refresh is blocked. Position 0 passes the decision on to the app
               // bar check.
               int position = manager.findFirstCompletelyVisibleItemPosition();

               // The position is -1 when no item is fully visible, for example an empty list or a
               // first item taller than the list. Then the list counts as scrolled only while it can scroll up.
               if (position != 0) {
                  listScrolled = 1;
               } else {
                  listScrolled = 0;
               }
               if (position < 0 && !view.canScrollVertically(-1)) {
                  listScrolled = 0;
               }
            } else {
               listScrolled = 0;
            }
         } else {
            listScrolled = 0;
         }
      } else {
         listScrolled = 0;
      }

      // A scrolled list wins outright; the app bar and base class are consulted only when the list
      // is at its top.
      if (listScrolled != 0) {
         return true;
      } else {
         AppBarLayout appBar = this.appBarLayout;
         if (appBar != null) {
            if (appBar.getLayoutParams() instanceof CoordinatorLayout.LayoutParams) {
               CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams)appBar.getLayoutParams()).getBehavior();
               if (behavior instanceof AppBarLayout.Behavior) {
                  // A collapsed or partly collapsed app bar has a negative offset. Any value such
                  // as -40 blocks the refresh, while 0 passes on to the base check.
                  offset = ((AppBarLayout.Behavior)behavior).getTopAndBottomOffset();
               }
            }

            if (offset < 0) {
               return true;
            }
         }

         // Falls back to the base class rule, which asks its target child whether it can scroll
         // up.
         return super.canChildScrollUp();
      }
   }

   @Override
   public boolean onInterceptTouchEvent(MotionEvent event) {
      // Stored before super runs, because the base interception calls canChildScrollUp, which
      // reads this field.
      this.lastMotionEvent = event;
      int action = event.getAction();
      if (action != 0) {
         // Leave horizontal drags to the children.
         if (action == 2 && Math.abs(event.getX() - this.downX) > (float)this.touchSlop) {
            return false;
         }
      } else {
         // Only the down event sets downX, so the threshold is measured from where the gesture
         // began.
         this.downX = MotionEvent.obtain(event).getX();
      }

      return super.onInterceptTouchEvent(event);
   }

   @Override
   public void onLayout(boolean changed, int left, int top, int right, int bottom) {
      super.onLayout(changed, left, top, right, bottom);
      // Runs after super.onLayout. Repeating the lookup on every layout means a replaced app bar
      // is picked up the next time.
      this.appBarLayout = (AppBarLayout)a.C(this, view -> view instanceof AppBarLayout);
   }
}
