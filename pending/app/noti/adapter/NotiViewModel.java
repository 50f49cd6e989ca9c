package app.noti.adapter;

import android.app.Application;

import app.cache.NotiRepository;
import app.account.UserStore;
import app.lifecycle.SafeLiveData;
import io.venti.data.noti.Noti;

import java.util.List;

/**
 * Holds the notification list, its paging cursor (lastSeq, allowMore) and the read-request flag.
 */
public final class NotiViewModel extends a6.q.a {

    public boolean allowMore;

    public final SafeLiveData<Boolean> busyState;

    public final c.b.v.b disposables;

    public final SafeLiveData<List<Noti>> notiList;

    public NotiRepository notiRepository;

    public boolean markingRead;

    public final SafeLiveData<Boolean> markReadState;

    public long lastSeq;

    public UserStore userSession;

    public NotiViewModel(Application application){
        super(application);
        if(application != null){
            this.notiList= new SafeLiveData<>();
            this.busyState = new SafeLiveData<>();
            this.disposables = new c.b.v.b();
            this.markReadState = new SafeLiveData<>();
            return;
        }
        d6.r.c.g.g("application");
        throw null;
    }
    @Override
    public void o() {
        this.disposables.dispose();
    }

    /**
     * Marks the item at index i read in place without dispatching, so observers see it only on
     * their next rebind. An index out of range or an empty list does nothing.
     */
    public final void markRead(int i) {
        List<Noti> list = this.notiList.d();
        if(list != null) {
            d6.r.c.g.b(list, "this");
            Noti noti = d6.n.a.d(list, i);
            if(noti != null) {
                noti.setRead(true);
            }
        }

    }
}
