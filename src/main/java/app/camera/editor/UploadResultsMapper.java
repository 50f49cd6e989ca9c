/*
 * Picks the upload results for the background and round images out of a name-keyed result map and
 * re-keys them by ImageKind. The output holds zero, one or two entries.
 */
package app.camera.editor;

import app.media.ImageItem;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import io.venti.data.upload.UploadFileResult;

import java.util.HashMap;
import java.util.Map;

public final class UploadResultsMapper<T, R> implements Function<HashMap, HashMap> {
    /**
     * Either item may be null, and then its lookup uses a null key.
     */
    public final ImageItem backgroundItem;
    public final ImageItem roundItem;

    public UploadResultsMapper(ImageItem backgroundItem, ImageItem roundItem) {
        this.backgroundItem = backgroundItem;
        this.roundItem = roundItem;
    }

    @Override
    public HashMap apply(HashMap result) {
        // Values are cast to UploadFileResult, so an entry of any other type throws
        // ClassCastException.
        Map uploaded = result;
        if (uploaded == null) {
            Intrinsics.checkParameterIsNotNull(null, "result");
            throw null;
        }
        HashMap kinds = new HashMap<>();
        // HashMap accepts a null key, so a missing item does not throw. It only adds an entry when
        // the map holds a value under that key.
        UploadFileResult background = (UploadFileResult) uploaded.get(this.backgroundItem != null ? this.backgroundItem.name : null);
        if (background != null) {
            // Entries are added only for hits, and COVER is never produced here.
            kinds.put(CommunityEditorViewModel.ImageKind.BACKGROUND, background);
        }
        UploadFileResult round = (UploadFileResult) uploaded.get(this.roundItem != null ? this.roundItem.name : null);
        if (round != null) {
            kinds.put(CommunityEditorViewModel.ImageKind.ROUND, round);
        }
        return kinds;
    }
}
