/*
 * Turns the map of uploaded images into a community write request and returns it as a Single. The
 * map is keyed by ImageKind, and a missing key reads as null. The view model's creationMode and
 * editMeta choose between create and edit. The request runs on the io scheduler, and its response
 * is mapped to a CommunityMeta. On success that meta goes to the community DAO before downstream
 * observers receive it.
 */
package app.camera.editor;

import app.community.CommunityFromWriteResp;
import app.community.CommunityRepository2;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.internal.Intrinsics;

import io.venti.data.community.CommunityCreateReq;
import io.venti.data.community.CommunityEditReq;
import io.venti.data.community.CommunityMeta;
import io.venti.data.upload.UploadFileResult;

import java.util.HashMap;

/**
 * Creates the community, or edits the one being edited, with the uploaded image paths; an image
 * that was not uploaded keeps the edited community's path (or none on creation).
 */
public final class CommunityPostAction implements Function<HashMap, SingleSource<CommunityMeta>> {
    public final CommunityEditorViewModel viewModel;
    public final String title;
    public final int communityType;
    public final String description;

    public CommunityPostAction(CommunityEditorViewModel viewModel, String title, int communityType, String description) {
        this.viewModel = viewModel;
        this.title = title;
        this.communityType = communityType;
        this.description = description;
    }

    @Override
    public SingleSource<CommunityMeta> apply(HashMap kinds) {
        final CommunityRepository2 repository = this.viewModel.communityRepository;
        // communityRepository is a lateinit field of the view model; if it was never set, this
        // throws instead of returning.
        if (repository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("communityRepository");
            throw null;
        }
        UploadFileResult background = (UploadFileResult) kinds.get(CommunityEditorViewModel.ImageKind.BACKGROUND);
        UploadFileResult round = (UploadFileResult) kinds.get(CommunityEditorViewModel.ImageKind.ROUND);
        CommunityMeta editMeta = this.viewModel.editMeta;
        Single request;
        // A missing editMeta also leads to creation, even when creationMode is false.
        if (this.viewModel.creationMode || editMeta == null) {
            String backgroundPath = background != null ? background.getUploadPath() : "";
            String roundPath = round != null ? round.getUploadPath() : "";
            // CommunityCreateReq takes the title before the type, while CommunityEditReq below
            // takes the id and type first; keep the two argument orders apart when changing either
            // call.
            request = repository.getCommunityApi().createCommunity(new CommunityCreateReq(this.title, this.communityType, backgroundPath, roundPath, this.description));
        } else {
            // Example: an edit with only a new round logo sends editMeta's old background path and
            // the new logo's upload path.
            String backgroundPath = background != null ? background.getUploadPath() : orEmpty(editMeta.getBackgroundImagePath());
            String roundPath = round != null ? round.getUploadPath() : orEmpty(editMeta.getRoundLogoImagePath());
            request = repository.getCommunityApi().editCommunity(new CommunityEditReq(editMeta.getCommunityId(), this.communityType, this.title, backgroundPath, roundPath, this.description));
        }
        Single<CommunityMeta> result = request.subscribeOn(Schedulers.io()).map(CommunityFromWriteResp.INSTANCE).doOnSuccess(new Consumer<CommunityMeta>() {
            @Override
            public void accept(CommunityMeta communityMeta) {
                // Stored so the community screens show the new values.
                repository.getCommunityDao().getCommunityId(communityMeta);
            }
        });
        return result;
    }

    /**
     * Null becomes an empty string, so a community with no stored path is sent an empty string
     * rather than null.
     */
    private static String orEmpty(String path) {
        return path != null ? path : "";
    }
}
