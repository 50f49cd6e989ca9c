package app.deeplink;

import android.net.Uri;

/**
 * 웹도메인 주소가 아닌 경우 {@link ActionType#NONE}를 지니는 {@link ActionItem} 반환
 */
public final class EmptyUriResolver implements UriResolver {
    public EmptyUriResolver(Uri uri) {}

    @Override
    public ActionItem resolve() {
        // The Uri is ignored. The item always has type NONE, a null idList and style DEFAULT, so
        // dispatch returns false for it.
        return new ActionItem(ActionType.NONE, null, ActionStyle.DEFAULT);
    }
}
