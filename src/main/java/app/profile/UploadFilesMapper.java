/*
 * Rx mapping step that uploads a list of files before later steps run. A non-empty list goes to
 * the view model's UploadManager with null as the second argument. An empty list short-circuits to
 * a Single of an empty HashMap, so downstream code gets an empty map and no upload starts. A null
 * list throws.
 */
package app.profile;

import app.upload.UploadManager;
import io.reactivex.Single;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import java.util.HashMap;
import java.util.List;

public final class UploadFilesMapper<T, R> implements Function<T, R> {
  public final AccountViewModel viewModel;

  @Override // c.b.x.Function
  public final R apply(T obj) {
    List list = (List) obj;
    if (list == null) {
      Intrinsics.checkParameterIsNotNull(null, "files");
      throw null;
    } else if (!list.isEmpty()) {
      UploadManager uploadManager = this.viewModel.settingsRepository;
      if (uploadManager != null) {
        return (R) uploadManager.upload(list, null);
      }
      // The field is named settingsRepository but this message says uploadRepository; either way,
      // the manager must be injected before apply runs.
      Intrinsics.throwUninitializedPropertyAccessException("uploadRepository");
      throw null;
    } else {
      R r = (R) Single.just(new HashMap());
      Intrinsics.checkExpressionValueIsNotNull(r, "Single.just(HashMap())");
      return r;
    }
  }

  public UploadFilesMapper(AccountViewModel accountViewModel) {
    this.viewModel = accountViewModel;
  }
}
