package video.transcode;

/**
 * The transcoder's progress callbacks under the name the content page's save listener implements.
 */
public interface TranscodeProgressListener extends VideoTranscoder.ProgressListener {
}
