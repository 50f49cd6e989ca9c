/*
 * Sorts an upload result map into a new map keyed by upload kind. The session's files are looked
 * up by the session id plus .mp4, .jpeg and .gif, for VIDEO, IMAGE and GIF. Kinds with no entry
 * are left out, so the result can be empty. A null map throws instead.
 */
package app.camera.editor;

import io.venti.data.upload.UploadFileResult;

import java.util.HashMap;

public final class UploadResultMapper<T, R> implements io.reactivex.functions.Function {
    public final PublishViewModel.SessionRequest request;

    public UploadResultMapper(PublishViewModel.SessionRequest request) {
        this.request = request;
    }

    @Override
    public Object apply(Object obj) {
        HashMap hashMap = (HashMap) obj;
        if (hashMap != null) {
            HashMap results = new HashMap();
            // Example: with session id abc the video key is abc.mp4, so a file stored under any
            // other name is not picked up.
            UploadFileResult videoResult = (UploadFileResult) hashMap.get(this.request.owner.sessionId + ".mp4");
            if (videoResult != null) {
                PublishViewModel.UploadKind uploadKind = PublishViewModel.UploadKind.VIDEO;
                results.put(uploadKind, videoResult);
            }
            UploadFileResult imageResult = (UploadFileResult) hashMap.get(this.request.owner.sessionId + ".jpeg");
            if (imageResult != null) {
                PublishViewModel.UploadKind uploadKind = PublishViewModel.UploadKind.IMAGE;
                results.put(uploadKind, imageResult);
            }
            UploadFileResult gifResult = (UploadFileResult) hashMap.get(this.request.owner.sessionId + ".gif");
            if (gifResult != null) {
                PublishViewModel.UploadKind uploadKind = PublishViewModel.UploadKind.GIF;
                results.put(uploadKind, gifResult);
            }
            return results;
        }
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(null, "result");
        throw null;
    }
}
