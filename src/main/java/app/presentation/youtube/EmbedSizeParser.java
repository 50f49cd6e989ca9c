/*
 * Consumes a single-video response and emits exactly one Size per response on the view model's
 * sizeSubject, built from the first item's embed HTML; any dimension it cannot find stays 0.
 */
package app.presentation.youtube;

import android.util.Size;

import io.venti.data.youtube.SingleYoutube;
import io.venti.data.youtube.SingleYoutubeResp;
import io.venti.data.youtube.YoutubePlayer;

import java.util.Iterator;

public final class EmbedSizeParser implements io.reactivex.functions.Consumer {
    public final EditorSearchViewModel $viewModel;

    public EmbedSizeParser(EditorSearchViewModel editorSearchViewModel) {
        this.$viewModel = editorSearchViewModel;
    }

    // Reads the quoted width and height attributes of the embed HTML and publishes them as the player size
    @Override
    public void accept(Object o) {
        SingleYoutube youtube = kotlin.collections.CollectionsKt.firstOrNull(((SingleYoutubeResp) o).getItems());
        int width = 0;
        int height;
        YoutubePlayer player;
        String embedHtml;
        // A missing first item, player or embed HTML leaves both dimensions at 0, so Size(0, 0) is
        // emitted.
        if (youtube != null && (player = youtube.getPlayer()) != null && (embedHtml = player.getEmbedHtml()) != null) {
            // Splitting on single spaces keeps each attribute together with its quotes, for
            // example width="480".
            Iterator iterator = kotlin.text.StringsKt.split(embedHtml, new String[]{" "}, false, 0).iterator();
            width = 0;
            height = 0;
            while (iterator.hasNext()) {
                String attribute = (String) iterator.next();
                // Only tokens that begin exactly with width= or height= are parsed. An attribute
                // the HTML lacks leaves its dimension at 0, and a repeated one overwrites the
                // earlier value.
                if (!kotlin.text.StringsKt.startsWith(attribute, "width=", false) && !kotlin.text.StringsKt.startsWith(attribute, "height=", false)) {
                    continue;
                }
                int firstQuote = -1;
                for (int index = 0; index < attribute.length(); index++) {
                    if (attribute.charAt(index) == '"') {
                        firstQuote = index;
                        break;
                    }
                }
                int lastQuote = -1;
                for (int index = attribute.length() - 1; index >= 0; index--) {
                    if (attribute.charAt(index) == '"') {
                        lastQuote = index;
                        break;
                    }
                }
                // The value lies between the first and last double quote: for width="480" those
                // are at 6 and 10, giving substring(7, 10) = 480. It must parse as a decimal int,
                // or parseInt throws.
                String value = attribute.substring(firstQuote + 1, lastQuote);
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(value, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
                int parsed = Integer.parseInt(value);
                if (kotlin.text.StringsKt.startsWith(attribute, "width", false)) {
                    width = parsed;
                } else if (kotlin.text.StringsKt.startsWith(attribute, "height", false)) {
                    height = parsed;
                }
            }
        } else {
            height = 0;
        }
        this.$viewModel.sizeSubject.onNext(new Size(width, height));
    }
}
