package app.profile;

import app.upload.UploadManager;
import c.b.Single;
import c.b.x.Function;
import d6.r.c.Intrinsics;
import java.util.HashMap;
import java.util.List;

/**
 * Uploads the picked files and returns their result map; an empty list skips the upload and yields
 * an empty map.
 */
public final class UploadFilesMapper<T, R> implements Function<T, R> {
  public final AccountViewModel viewModel;

  @Override // c.b.x.Function
  public final R apply(T obj) {
    List list = (List) obj;
    if (list == null) {
      Intrinsics.g("files");
      throw null;
    } else if (!list.isEmpty()) {
      UploadManager uploadManager = this.viewModel.uploadRepository;
      if (uploadManager != null) {
        return (R) uploadManager.upload(list, null);
      }
      Intrinsics.h("uploadRepository");
      throw null;
    } else {
      R r = (R) Single.just(new HashMap());
      Intrinsics.b(r, "Single.just(HashMap())");
      return r;
    }
  }

  public UploadFilesMapper(AccountViewModel accountViewModel) {
    this.viewModel = accountViewModel;
  }
}
