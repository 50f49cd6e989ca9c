/*
 * An immutable record of a transcoded file's width, height, bit rate and duration (the last in
 * milliseconds), all set once in the constructor.
 */
package video.transcode.effect;

/**
 * What the transcoded file reports: size, bit rate and duration in milliseconds.
 */
public final class MediaInfo {
    public final int width;
    public final int height;
    public final int bitrate;
    public final long duration;

    public MediaInfo(int width, int height, int bitrate, long duration) {
        this.width = width;
        this.height = height;
        this.bitrate = bitrate;
        this.duration = duration;
    }
}
