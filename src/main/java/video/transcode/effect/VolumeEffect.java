/*
 * The crop values (translate ratios and rotation) are final, while mute and the two channel
 * volumes are public mutable fields that the getters read.
 */
package video.transcode.effect;

/**
 * The editor's crop (translate ratios of the frame and a 90 degree rotation), stored under
 * {@link EffectKey#CROP}, with the audio volume the transcoder reads; a no-argument one keeps the
 * frame and the sound as they are.
 */
public final class VolumeEffect implements AppliedEffect {
    public final float translateRatioX;
    public final float translateRatioY;
    public final boolean rotated;
    /**
     * mute is kept apart from the volumes, so isMute reads only this flag and a muted effect can
     * still hold volumes of 1.0f.
     */
    public boolean mute;
    /**
     * Both channels start at 1.0f and mute starts false, so an effect whose sound fields are never
     * set leaves the audio unchanged.
     */
    public float leftVolume = 1.0f;
    public float rightVolume = 1.0f;

    public VolumeEffect() {
        this(0.0f, 0.0f, false);
    }

    public VolumeEffect(float translateRatioX, float translateRatioY, boolean rotated) {
        this.translateRatioX = translateRatioX;
        this.translateRatioY = translateRatioY;
        this.rotated = rotated;
    }

    public final boolean isMute() {
        return mute;
    }

    public final float getLeftVolume() {
        return leftVolume;
    }

    public final float getRightVolume() {
        return rightVolume;
    }

    public String toString() {
        return "VolumeEffect(translateRatioX=" + translateRatioX + ", translateRatioY=" + translateRatioY + ", rotated=" + rotated + ", mute=" + mute + ")";
    }
}
