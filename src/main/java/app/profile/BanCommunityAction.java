/*
 * Confirm callback for the ban dialog. When run, it asks the community repository to ban the
 * profile's user in the current community. CommunityInfoEmitter runs on success and ErrorForwarder
 * on error. The request is added to the view model's CompositeDisposable, so its lifetime is tied
 * to the view model and not to the dialog.
 */
package app.profile;

import app.community.CommunityRepository2;
import io.reactivex.disposables.CompositeDisposable;
import kotlin.jvm.internal.Intrinsics;

public final class BanCommunityAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
  public final BanDialogShower parent;

  @Override // kotlin.jvm.functions.Function0
  public kotlin.Unit invoke() {
    CommunityUserViewModel userProfileViewModel = this.parent.fragment.getUserProfileViewModel();
    Long l = userProfileViewModel.communityId;
    // With no community id nothing is requested. onViewCreated sets communityId to null only when
    // the fragment has no arguments; when arguments exist but lack the key, the id is 0.
    if (l != null) {
      long longValue = l.longValue();
      CompositeDisposable compositeDisposable = userProfileViewModel.disposables;
      CommunityRepository2 communityRepository2 = userProfileViewModel.communityRepository;
      if (communityRepository2 != null) {
        compositeDisposable.add(communityRepository2.banCommunityUser(longValue, userProfileViewModel.userId).doOnSuccess(new CommunityInfoEmitter<>(userProfileViewModel)).doOnError(new ErrorForwarder<>(userProfileViewModel)).subscribe());
      } else {
        // The repository is injected after construction; if it is missing, this throws instead of
        // skipping the ban.
        Intrinsics.throwUninitializedPropertyAccessException("communityRepository");
        throw null;
      }
    }
    return kotlin.Unit.INSTANCE;
  }

  public BanCommunityAction(BanDialogShower banDialogShower) {
    super(0);
    this.parent = banDialogShower;
  }
}
