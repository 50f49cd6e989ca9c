/*
 * Holds the notification screen's state: the notiList, busyState and markReadState live data, the
 * paging fields lastSeq and allowMore, and the markingRead flag. The consumer classes in this
 * package write to these fields. notiRepository and userSessionManager are assigned after
 * construction, and disposables is disposed when the view model is cleared.
 */
package app.noti.adapter;

import android.app.Application;

import app.cache.NotiRepository;
import app.account.UserStore;
import app.lifecycle.SafeLiveData;
import io.venti.data.noti.Noti;

import java.util.List;

public final class NotiViewModel extends androidx.lifecycle.AndroidViewModel {

    public boolean allowMore;

    public final SafeLiveData<Boolean> busyState;

    public final io.reactivex.disposables.CompositeDisposable disposables;

    public final SafeLiveData<List<Noti>> notiList;

    public NotiRepository notiRepository;

    public boolean markingRead;

    public final SafeLiveData<Boolean> markReadState;

    public long lastSeq;

    public UserStore userSessionManager;

    public NotiViewModel(Application application){
        super(application);
        // application must be non-null. Otherwise the Kotlin check throws before any field is set.
        if(application != null){
            this.notiList= new SafeLiveData<>();
            this.busyState = new SafeLiveData<>();
            this.disposables = new io.reactivex.disposables.CompositeDisposable();
            this.markReadState = new SafeLiveData<>();
            return;
        }
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(null, "application");
        throw null;
    }
    @Override
    protected void onCleared() {
        this.disposables.dispose();
    }

    /**
     * Marks the item at index i as read in place. A missing list, or an index out of range
     * (getOrNull returns null), does nothing. The list is not dispatched again, so observers get
     * no new value.
     */
    public final void markRead(int i) {
        List<Noti> list = this.notiList.getValue();
        if(list != null) {
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(list, "this");
            Noti noti = kotlin.collections.CollectionsKt.getOrNull(list, i);
            if(noti != null) {
                noti.setRead(true);
            }
        }

    }

    /** NotiFragment's name for {@link #markRead} (R8's shrunk name of it). */
    public final void q(int i) {
        markRead(i);
    }
}
