/*
 * Shared state of the content book screen, kept across configuration changes as an
 * AndroidViewModel. SafeLiveData holders carry community ids, community and content metas, page
 * info and join state, while PublishSubjects carry one-off events. Several fields are second names
 * for the same object, so a write through either name reaches the same observers. The constructor
 * builds most subjects and links pageChanged to pageIndexPublisher; the repository is assigned
 * afterwards by the factory, and onCleared disposes the subscriptions.
 */
package app.community.contentbook;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import app.community.CommunityRepository2;
import app.community.ui.ScrollRegion;
import app.entercode.LoginItem;
import app.lifecycle.SafeLiveData;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import io.venti.data.community.CommunityMeta;
import io.venti.data.content.ContentMeta;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.internal.Intrinsics;

public final class ContentBookViewModel extends AndroidViewModel {
  public final SafeLiveData<Long> requestedCommunityId = new SafeLiveData<>();
  public final SafeLiveData<Long> selectedCommunityId = new SafeLiveData<>();
  public final SafeLiveData<Boolean> joinedState = new SafeLiveData<>();
  public final PublishSubject<Boolean> userInputSubject;
  public CommunityRepository2 repository;
  public final SafeLiveData<CommunityMeta> communityMetaSubject;
  public final SafeLiveData<ContentMeta> contentMetaSubject;
  public final SafeLiveData<ContentPageCommunityInfo> pageListSubject;
  public final SafeLiveData<CommunityMeta> joinedMetaSubject;
  public final SafeLiveData<LoginItem> pageStateSubject = new SafeLiveData<>();
  // page helper's scratch: the names ContentPageFragment reads (see /work/notes/page-needs.md)
  public final SafeLiveData<LoginItem> pageChanges = pageStateSubject;
  /**
   * Same object as joinedState; field initializers run in textual order, so joinedState, declared
   * above, is already set here.
   */
  public final SafeLiveData<Boolean> settledEvents = joinedState;
  /**
   * Not final; the constructor points it at scrollEnabledSubject.
   */
  public PublishSubject<Boolean> contentEvents;
  public SafeLiveData<ContentMeta> content;
  /**
   * Set by the constructor to the value of tag.
   */
  public String cacheFileDir;
  /**
   * Created in its initializer, which runs before the constructor body, so the subscription at the
   * constructor's end can map it.
   */
  public final PublishSubject<Object> pageChanged = PublishSubject.create();

  public final String tag;
  public final SafeLiveData<Boolean> refreshSubject;
  public final PublishSubject<ScrollRegion> viewStateSubject;
  /**
   * Disposed in onCleared when non-null, apart from compositeDisposable; this class never assigns
   * it.
   */
  public Disposable subscription;
  public final AtomicBoolean loading;
  /**
   * Starts at ScrollRegion.NONE once the constructor runs.
   */
  public final AtomicReference<ScrollRegion> pageState;
  public final AtomicBoolean loadingFlag = new AtomicBoolean(false);
  /**
   * Owns the pageChanged subscription; onCleared clears it.
   */
  public final CompositeDisposable compositeDisposable;
  public final PublishSubject<Long> pageIndexPublisher;
  public final PublishSubject<Boolean> scrollEnabledSubject;
  public final PublishSubject<Boolean> visibilityPublisher;

  /** ContentBookFragment's name for {@link #repository}. */
  public final CommunityRepository2 getCommunityRepository() {
    return this.repository;
  }

  /** ContentBookFragment's name for {@link #pageIndexPublisher}: the content ids the pages announce. */
  public final PublishSubject<Long> getRegisterCommunityIndex() {
    return this.pageIndexPublisher;
  }

  @Override
  public void onCleared() {
      // clear() disposes every added subscription yet leaves the container usable, unlike
      // dispose().
      this.compositeDisposable.clear();
      Disposable disposable = this.subscription;
      if (disposable != null) {
          disposable.dispose();
      }
  }

  /**
   * Pushes the flag onto visibilityPublisher; userInputSubject is a separate subject that this
   * method leaves untouched.
   */
  public final void publishUserInput(boolean z) {
      this.visibilityPublisher.onNext(Boolean.valueOf(z));
  }

  public ContentBookViewModel(Application application) {
      super(application);
      // Java requires the super call first, so this null check runs after the application has
      // already been passed up.
      if (application == null) {
          Intrinsics.checkParameterIsNotNull(null, "application");
          throw null;
      }
      PublishSubject<Long> pageIndexPublisher = PublishSubject.create();
      Intrinsics.checkExpressionValueIsNotNull(pageIndexPublisher, "PublishSubject.create()");
      this.pageIndexPublisher = pageIndexPublisher;
      PublishSubject<Boolean> visibilityPublisher = PublishSubject.create();
      Intrinsics.checkExpressionValueIsNotNull(visibilityPublisher, "PublishSubject.create()");
      this.visibilityPublisher = visibilityPublisher;
      this.communityMetaSubject = new SafeLiveData<CommunityMeta>();
      this.contentMetaSubject = new SafeLiveData<ContentMeta>();
      this.pageListSubject = new SafeLiveData<ContentPageCommunityInfo>();
      this.joinedMetaSubject = new SafeLiveData<CommunityMeta>();
      PublishSubject<Boolean> userInputSubject = PublishSubject.create();
      Intrinsics.checkExpressionValueIsNotNull(userInputSubject, "PublishSubject.create()");
      this.userInputSubject = userInputSubject;
      this.tag = "contentbook";
      // created and discarded
      new AtomicReference<>();
      this.pageState = new AtomicReference<>(ScrollRegion.NONE);
      PublishSubject<ScrollRegion> viewStateSubject = PublishSubject.create();
      Intrinsics.checkExpressionValueIsNotNull(viewStateSubject, "PublishSubject.create()");
      this.viewStateSubject = viewStateSubject;
      PublishSubject<Boolean> scrollEnabledSubject = PublishSubject.create();
      Intrinsics.checkExpressionValueIsNotNull(scrollEnabledSubject, "PublishSubject.create()");
      this.scrollEnabledSubject = scrollEnabledSubject;
      this.refreshSubject = new SafeLiveData<Boolean>();
      this.loading = new AtomicBoolean();
      this.compositeDisposable = new CompositeDisposable();
      // These aliases must follow the assignments they copy; placed earlier, they would capture
      // null, since scrollEnabledSubject, contentMetaSubject and tag are only set above.
      this.contentEvents = this.scrollEnabledSubject;
      this.content = this.contentMetaSubject;
      this.cacheFileDir = this.tag;
      // A page announces its content (its view model's content meta holder) once its video starts; the book
      // reads the content's id from pageIndexPublisher.
      this.compositeDisposable.add(this.pageChanged.map(PageContentIdMapper.INSTANCE).subscribe(this.pageIndexPublisher::onNext));
  }
}
