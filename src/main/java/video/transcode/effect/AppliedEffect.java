package video.transcode.effect;

/**
 * An effect applied to a source video before it is transcoded; the editors store them by
 * {@link EffectKey}.
 */
public interface AppliedEffect {
}
