/*
 * Holds the content page fragment and accepts each element of its stream without acting on it.
 */
package app.content.page;

import io.reactivex.functions.Consumer;

/**
 * The page's reader of the view model's swipeDebounce stream. No class of the first commit publishes on that
 * stream or says what the page did with it, so this reads it and does nothing.
 */
public final class SwipeDebounceConsumer<T> implements Consumer<T> {
    public final ContentPageFragment fragment;

    public SwipeDebounceConsumer(ContentPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(T t) {
    }
}
