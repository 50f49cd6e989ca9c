/*
 * Contract for components that reload their content when asked.
 */
package app.community.ui;

public interface Refreshable {
    void refresh();
}
