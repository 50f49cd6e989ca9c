/*
 * Keeps a paged list of the user's own contents. refresh fetches from seq 0 and replaces the list.
 * loadMore fetches the page after lastSeq and appends only items not shown yet. Each response
 * updates allowMore and lastSeq, which decide whether the next loadMore runs and where it starts.
 * Every request is added to disposables, which onCleared disposes.
 */
package app.content.page;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import app.account.UserRepository;
import app.lifecycle.SafeLiveData;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.BiConsumer;
import io.reactivex.functions.Consumer;

import io.venti.data.content.ContentMeta;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.internal.Intrinsics;

public final class ContentListViewModel extends AndroidViewModel implements ContentFeedContract {
    /**
     * Starts true in the constructor, is overwritten from each response, and is checked by
     * loadMore before it asks for another page.
     */
    public boolean allowMore;
    public final SafeLiveData<List<ContentMeta>> contents = new SafeLiveData<>();
    /**
     * While it is set, loadMore returns without a request; refresh neither reads nor writes it.
     */
    public boolean fetched;
    /**
     * Paging cursor for the next loadMore. The response handlers write it, and so does setSeqs
     * when args are given.
     */
    public long lastSeq;
    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Assigned by the factory after construction; each fetch throws an uninitialized-property
     * exception if it is still null.
     */
    public UserRepository userRepository;

    /**
     * A null application throws. The PublishSubject built here is not kept.
     */
    public ContentListViewModel(Application application) {
        super(application);
        if (application != null) {
            io.reactivex.subjects.PublishSubject.create();
            this.allowMore = true;
        } else {
            Intrinsics.checkParameterIsNotNull(null, "application");
            throw null;
        }
    }

    @Override
    public void pageChanged(int i, int i2) {
    }

    @Override
    public SafeLiveData<Boolean> getLoadingState() {
        // Returns a fresh SafeLiveData on each call that nothing here keeps or updates.
        return new SafeLiveData<>();
    }

    @Override
    public SafeLiveData<List<ContentMeta>> getContents() {
        return this.contents;
    }

    @Override
    public void loadMore() {
        if (this.allowMore && !this.fetched) {
            CompositeDisposable compositeDisposable = this.disposables;
            UserRepository userRepository2 = this.userRepository;
            // Handler 0 stores allowMore and lastSeq from the response before handler 1 merges the
            // new page into contents.
            if (userRepository2 != null) {
                // The flag stays set while a page request is running.
                compositeDisposable.add(UserRepository.fetchMyContents$default(userRepository2, this.lastSeq, 0, 2).doOnSubscribe(new Consumer() {
                    @Override
                    public void accept(Object obj) {
                        ContentListViewModel.this.fetched = true;
                    }
                }).doOnEvent(new BiConsumer() {
                    // doOnEvent runs on both success and error, so a failed request also clears
                    // the flag and a later loadMore can retry.
                    @Override
                    public void accept(Object obj, Object obj2) {
                        ContentListViewModel.this.fetched = false;
                    }
                }).doOnSuccess(new MergeResponseHandler(0, this)).doOnSuccess(new MergeResponseHandler(1, this)).subscribe());
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("userRepository");
                throw null;
            }
        }
    }

    @Override
    public void refresh() {
        CompositeDisposable compositeDisposable = this.disposables;
        UserRepository userRepository2 = this.userRepository;
        if (userRepository2 != null) {
            // Unlike loadMore, refresh ignores allowMore and fetched, so it can start while a page
            // request is running; its handler 1 replaces contents instead of merging.
            compositeDisposable.add(UserRepository.fetchMyContents$default(userRepository2, 0, 0, 3).doOnSuccess(new PageResponseHandler(0, this)).doOnSuccess(new PageResponseHandler(1, this)).subscribe());
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("userRepository");
            throw null;
        }
    }

    @Override
    public void selectContent(long j) {
        k3.k.b.c.f.d.a.l0(this, j);
    }

    @Override
    public void setSeqs(long[] jArr, ContentListArgs contentListArgs) {
        if (jArr != null) {
            k3.k.b.c.f.d.a.M(this, jArr, contentListArgs);
            // lastSeq changes only when args are given; null args leave the cursor as it was.
            if (contentListArgs != null) {
                this.lastSeq = contentListArgs.lastSeq;
                return;
            }
            return;
        }
        Intrinsics.checkParameterIsNotNull(null, "seqs");
        throw null;
    }

    @Override
    public long getLastSeq() {
        return this.lastSeq;
    }

    @Override
    public void onCleared() {
        // Disposing the requests stops their handlers, so they no longer write to this view model
        // after it is cleared.
        this.disposables.dispose();
    }
}
