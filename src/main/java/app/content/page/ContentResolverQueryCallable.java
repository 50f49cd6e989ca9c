/*
 * Captures the arguments of an image media-store query and runs it only when call() is invoked, on
 * the calling thread, through the view model's content resolver.
 */
package app.content.page;

import android.database.Cursor;

import java.util.concurrent.Callable;

/**
 * Queries the images of the media store through the view model's content resolver.
 */
public final class ContentResolverQueryCallable implements Callable<Cursor> {
    public final CommunityViewModel viewModel;
    public final String[] projection;
    public final String selection;
    public final String sortOrder;

    public ContentResolverQueryCallable(CommunityViewModel viewModel, String[] projection, String selection, String sortOrder) {
        this.viewModel = viewModel;
        this.projection = projection;
        this.selection = selection;
        this.sortOrder = sortOrder;
    }

    @Override
    public Cursor call() {
        // selectionArgs is passed as null, so selection must hold literal values, not ?
        // placeholders; the returned cursor, which ContentResolver may give as null, belongs to
        // the caller to close.
        return viewModel.contentResolver.query(CommunityViewModel.Companion.getImageContentUri(), projection, selection, null, sortOrder);
    }
}
