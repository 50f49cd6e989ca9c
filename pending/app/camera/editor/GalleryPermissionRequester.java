package app.camera.editor;

import io.venti.presentation.editor.MediaPickerActivity;

/**
 * Same permission flow as the round logo picker, but for the background image.
 */
public final class GalleryPermissionRequester<T> implements io.reactivex.functions.Consumer<Object> {
    public final CommunityEditorFragment fragment;

    public GalleryPermissionRequester(CommunityEditorFragment communityEditorFragment) {
        this.fragment = communityEditorFragment;
    }

    @Override
    public final void accept(Object obj) {
        k3.m.a.i permissions = this.fragment.rxPermissions;
        if (permissions != null) {
            permissions.a("android.permission.READ_EXTERNAL_STORAGE").A(new c.b.x.f() {
                @Override
                public void accept(Object o) {
                    if (((k3.m.a.e) o).b_3) {
                        // Picks the background image.
                        MediaPickerActivity.start(GalleryPermissionRequester.this.fragment, MediaPickerType.IMAGE, 1001);
                    }
                }
            }, c.b.y.b.a.e, c.b.y.b.a.c_4, c.b.y.b.a.d_4);
        } else {
            d6.r.c.g.h("rxPermissions");
            throw null;
        }
    }
}
