/*
 * Detects the soft keyboard opening and closing by adding a zero-width popup window tied to the
 * anchor view's window and watching the height of its visible display frame. show() or start()
 * first dismisses any earlier popup, then adds the new one at once, or, if the anchor has no
 * window token yet, waits for the anchor to attach and calls show() again. On each global layout
 * the new frame height is compared with the last stored height, and every registered listener is
 * told when the open state flips. dismiss() removes the layout listener and the window, and show
 * and dismiss are synchronized on the watcher.
 */
package app.common.ui;

import android.content.Context;
import android.graphics.Rect;
import android.os.IBinder;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class KeyboardVisibilityWatcher {
    public View anchorView;
    /**
     * Last state reported to listeners; starts false, meaning closed.
     */
    public boolean keyboardOpen;
    public final WindowManager windowManager;
    /**
     * Zero means no baseline height has been recorded yet.
     */
    public int lastHeight = 0;
    /**
     * A HashSet, so listeners are called in no fixed order and adding the same listener twice has
     * no effect.
     */
    public Set<KeyboardListener> listeners = new HashSet();
    public ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
        public void onGlobalLayout() {
            Rect rect = new Rect();
            KeyboardVisibilityWatcher.this.popupView.getWindowVisibleDisplayFrame(rect);
            // Height of the popup's visible frame; it shrinks when the keyboard takes space.
            int i = rect.bottom - rect.top;
            int i2 = KeyboardVisibilityWatcher.this.lastHeight;
            // The first layout only records the baseline and notifies no one.
            if (i2 == 0) {
                KeyboardVisibilityWatcher.this.lastHeight = i;
                return;
            }
            // A visible frame smaller than the last one means the keyboard opened
            boolean z = i < i2;
            KeyboardVisibilityWatcher keyboardVisibilityWatcher = KeyboardVisibilityWatcher.this;
            // Listeners are told only when the state flips, and lastHeight moves only then.
            // Example: baseline 1920, frame becomes 1100, so z is true and listeners get (true,
            // bottom, 820); back at 1920, z is false and they get (false, bottom, -820).
            if (keyboardVisibilityWatcher.keyboardOpen != z && i != keyboardVisibilityWatcher.lastHeight) {
                Iterator<KeyboardListener> it = keyboardVisibilityWatcher.listeners.iterator();
                while (it.hasNext()) {
                    // The third argument is lastHeight minus the new height, positive on opening
                    // and negative on closing.
                    it.next().onKeyboardChanged(z, rect.bottom, KeyboardVisibilityWatcher.this.lastHeight - i);
                }
                KeyboardVisibilityWatcher.this.keyboardOpen = z;
                KeyboardVisibilityWatcher.this.lastHeight = i;
            }
        }
    };
    public View.OnAttachStateChangeListener attachListener = new View.OnAttachStateChangeListener() {
        @Override // android.view.View.OnAttachStateChangeListener
        public void onViewAttachedToWindow(View view) {
            KeyboardVisibilityWatcher.this.show();
            view.removeOnAttachStateChangeListener(this);
        }

        @Override // android.view.View.OnAttachStateChangeListener
        public void onViewDetachedFromWindow(View view) {
            view.removeOnAttachStateChangeListener(this);
        }
    };
    public WindowVisibilityView popupView;

    public static class KeyboardEventSource implements KeyboardListener {
        /**
         * A BehaviorSubject, so a new subscriber first receives the latest keyboard event, if any,
         * and then each later one.
         */
        public io.reactivex.subjects.BehaviorSubject<KeyboardEvent> events = io.reactivex.subjects.BehaviorSubject.create();

        public static class KeyboardEvent {
            public int heightDelta;
            public boolean isOpen;

            public KeyboardEvent(boolean z, int i, int i2) {
                this.isOpen = z;
                this.heightDelta = i2;
            }
        }

        @Override // app.common.ui.KeyboardVisibilityWatcher.KeyboardListener
        public void onKeyboardChanged(boolean z, int i, int i2) {
            this.events.onNext(new KeyboardEvent(z, i, i2));
        }
    }

    public interface KeyboardListener {
        void onKeyboardChanged(boolean z, int i, int i2);
    }

    /**
     * Forwards window visibility changes to at most one listener, which show() sets.
     */
    public static class WindowVisibilityView extends View {
        public VisibilityListener listener;

        public interface VisibilityListener {
            void onWindowVisibilityChanged(int i);
        }

        public WindowVisibilityView(Context context) {
            super(context);
        }

        @Override // android.view.View
        public void onWindowVisibilityChanged(int i) {
            super.onWindowVisibilityChanged(i);
            VisibilityListener visibilityListener = this.listener;
            if (visibilityListener != null) {
                visibilityListener.onWindowVisibilityChanged(i);
            }
        }
    }

    public KeyboardVisibilityWatcher(View view) {
        this.anchorView = view;
        // "window" is the window service name, so this yields the WindowManager used to add and
        // remove the popup.
        this.windowManager = (WindowManager) view.getContext().getSystemService("window");
    }

    /**
     * Safe to call when nothing is shown; afterwards popupView is always null.
     */
    public final synchronized void dismiss() {
        if (this.popupView != null) {
            this.popupView.getViewTreeObserver().removeOnGlobalLayoutListener(this.layoutListener);
            // The popup has no parent if it was never added, for example when show() was still
            // waiting for the anchor to attach, so removal is skipped.
            if (this.popupView.getParent() != null) {
                this.windowManager.removeViewImmediate(this.popupView);
            }
            this.popupView = null;
        }
    }

    public final synchronized void show() {
        // Calling dismiss first keeps at most one popup per watcher, and it leaves popupView null,
        // so a fresh view is created each time.
        dismiss();
        if (this.popupView == null) {
            this.popupView = new WindowVisibilityView(this.anchorView.getContext());
        }
        if (this.popupView.getParent() == null) {
            // addView needs the anchor's window token; without one, the watcher defers to the
            // attach listener.
            if (this.anchorView.getWindowToken() != null) {
                // Zero-width, full-height window that resizes with the soft input
                WindowManager windowManager = this.windowManager;
                WindowVisibilityView windowVisibilityView = this.popupView;
                IBinder windowToken = this.anchorView.getWindowToken();
                WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(0, 0, 1000, 131128, -2);
                layoutParams.gravity = 8388691;
                layoutParams.token = windowToken;
                layoutParams.softInputMode = 16;
                layoutParams.width = 0;
                layoutParams.height = -1;
                windowManager.addView(windowVisibilityView, layoutParams);
            } else {
                // Removing before adding keeps repeated show() calls before attach from
                // registering the listener twice.
                this.anchorView.removeOnAttachStateChangeListener(this.attachListener);
                this.anchorView.addOnAttachStateChangeListener(this.attachListener);
            }
        }
        // Registered on the new popup every time; dismiss removes it from the old one first.
        this.popupView.getViewTreeObserver().addOnGlobalLayoutListener(this.layoutListener);
        // When the popup's window visibility changes, its current layout params are applied again
        // through the WindowManager.
        this.popupView.listener = new WindowVisibilityView.VisibilityListener() {
            @Override // app.common.ui.KeyboardVisibilityWatcher.WindowVisibilityView.VisibilityListener
            public final void onWindowVisibilityChanged(int i) {
                KeyboardVisibilityWatcher keyboardVisibilityWatcher = KeyboardVisibilityWatcher.this;
                keyboardVisibilityWatcher.windowManager.updateViewLayout(keyboardVisibilityWatcher.popupView, keyboardVisibilityWatcher.popupView.getLayoutParams());
            }
        };
    }

    /** SettingFragment's name for {@link #show}: the watching starts. */
    public final void start() {
        show();
    }
}
