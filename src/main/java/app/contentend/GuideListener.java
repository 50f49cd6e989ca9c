/*
 * Callback pair for the guide: one call when it is dismissed and one when it advances.
 */
package app.contentend;

public interface GuideListener {
	void onGuideDismissed();

	void onGuideAdvanced();
}
