/*
 * Declares multipart upload calls that post named form parts with one or several file parts, and
 * return UploadFileResult values keyed by string.
 */
package app.upload;

import io.reactivex.Single;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

import io.venti.data.Response;
import io.venti.data.upload.UploadFileResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface UploadApi {
    /**
     * The leading slash makes Retrofit resolve the path from the host root rather than under the
     * base URL's path.
     */
    @Multipart
    @POST("/upload")
    Single<Response<HashMap<String, UploadFileResult>>> upload(@PartMap Map<String, RequestBody> parts, @Part MultipartBody.Part multipartFile);

    @Multipart
    @POST("/upload")
    Single<Response<HashMap<String, UploadFileResult>>> uploadFiles(@PartMap Map<String, RequestBody> parts, @Part List<MultipartBody.Part> multipartFiles);
}
