/*
 * For each element, asks for read and write storage permission in one request and saves the
 * content once both are granted. The request's subscription is added to the fragment's disposables
 * so it ends with them.
 */
package app.content.page;

import android.Manifest;

import com.tbruyelle.rxpermissions2.Permission;

import io.reactivex.functions.Consumer;

/**
 * The download button of a video that may be saved: asks for the storage permissions, then saves the video as
 * the share dialog's save does (ContentPageFragment.saveContent).
 */
public final class SaveLoadedHandler<T> implements Consumer<T> {
    public final ContentPageFragment fragment;

    public SaveLoadedHandler(ContentPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(T t) {
        // requestEachCombined folds both answers into one Permission whose granted is true only if
        // all were granted; a refusal saves nothing and shows nothing here.
        fragment.disposables.add(fragment.getRxPermissions()
                .requestEachCombined(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) {
                        if (permission.granted) {
                            ContentPageFragment.saveContent(fragment);
                        }
                    }
                }));
    }
}
