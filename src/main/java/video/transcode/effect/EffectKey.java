/*
 * Named slots for applied effects, at most one effect per slot.
 */
package video.transcode.effect;

/**
 * Slot an applied effect is stored under, one effect per slot.
 */
public enum EffectKey {
    TRIM,
    CROP
}
