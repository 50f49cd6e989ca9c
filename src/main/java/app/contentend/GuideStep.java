/*
 * Guide steps; showNextGuide falls back to DONE, which fades the guide out.
 */
package app.contentend;

public enum GuideStep {
	SWIPE_VERTICAL,
	SWIPE_HORIZONTAL,
	DONE
}
