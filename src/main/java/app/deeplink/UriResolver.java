package app.deeplink;

/**
 * deep link에 대한 {@link android.net.Uri}를 {@link ActionItem}로 파싱하는 기능
 */
public interface UriResolver {
    /**
     * Each call builds a new ActionItem from the URI. Unmatched input gives type NONE.
     */
    ActionItem resolve();
}
