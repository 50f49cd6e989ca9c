/*
 * Shows a new MyContentsFragment as the floating fragment of the main tab screen each time the
 * timer emits; the tick value is ignored.
 */
package app.home;

public final class TimerTickConsumer<T> implements io.reactivex.functions.Consumer<Long> {
    public final MainTabFragment fragment;

    public TimerTickConsumer(MainTabFragment mainTabFragment) {
        this.fragment = mainTabFragment;
    }

    @Override
    public final void accept(Long it) {
        MainTabFragment.showFloatingFragment(this.fragment, true, new MyContentsFragment());
    }
}
