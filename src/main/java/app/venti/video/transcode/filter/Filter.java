/*
 * The fit modes the transcoder chooses between for placing each source frame inside the output
 * frame.
 */
package app.venti.video.transcode.filter;

/**
 * How a source frame is fitted into the output frame: DEFAULT scales it up to cover the output
 * (the sides are cut), FIT shows all of it with bands, STRETCH fills the output exactly.
 */
public enum Filter {
    DEFAULT,
    FIT,
    STRETCH
}
