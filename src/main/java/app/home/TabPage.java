/*
 * A main-tab page reports its tab, scrolls to the top, and says whether it consumed a back press.
 */
package app.home;

public interface TabPage {
    HomeTab getTab();

    void scrollToTop();

    boolean handlesBackPress();
}
