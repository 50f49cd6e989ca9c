/*
 * Shows the notification list and routes taps on it. onViewCreated builds a NotiAdapter around
 * onNotiClick and sets up the RecyclerView, refresh layout, title bar and login text. It then
 * subscribes to the view model's notiList, markReadState and busyState, to the fragment's
 * loginItem and to UserStore.observeNotGuest. onNotiClick turns a tapped row and target into an
 * ActionItem from that notification's app scheme, then dispatches it with a referrer chosen by
 * notification type. Views come from an id cache that onDestroyView clears; onDestroyView also
 * removes the not-guest subscription from the view model's disposables.
 */
package app.noti.adapter;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ResourceIds;
import app.deeplink.ActionDispatcher;
import app.deeplink.ActionItem;
import app.deeplink.AppUriResolver;
import app.amplitude.AmplitudeLogger;
import app.analytics.event.NotipageEnterEvent;
import app.referrer.ContentReferrer;
import app.referrer.HomeReferrer;
import app.referrer.CommunityReferrer;
import app.cache.NotiRepository;
import app.account.UserStore;
import app.lifecycle.SafeLiveData;
import app.common.ui.BaseFragment;
import app.timeago.TimeAgoFormatter;
import app.entercode.LoginDialogFragment;
import app.entercode.LoginItem;

import io.venti.data.noti.Noti;
import io.venti.data.noti.NotiFollowerNewContent;
import io.venti.data.noti.NotiLike;
import io.venti.data.noti.NotiNewFollower;
import io.venti.data.noti.NotiNotice;
import io.venti.data.noti.NotiPublish;
import io.venti.data.noti.NotiReply;
import io.venti.data.noti.NotiUpvoteReach;
import io.venti.presentation.common.widget.TitleBar;

import java.util.HashMap;
import java.util.List;

import unnamed.NotiEmptyStateConsumer;
import unnamed.NotiEndConsumer;
import unnamed.NotiVisibilityConsumer;

public final class NotiFragment extends BaseFragment {
    /**
     * Login requests to act on. onViewCreated shows a dialog for each non-flush item while the
     * user is logged out, then resets this value to LoginItem.EMPTY.
     */
    public SafeLiveData< LoginItem > loginItem;
    /**
     * requestManager, notiViewModel, rtfFormatter, amplitudeLogger and actionExecutor must be set
     * before onViewCreated, which uses them without null checks.
     */
    public com.bumptech.glide.RequestManager requestManager;
    public NotiViewModel notiViewModel;
    public TimeAgoFormatter rtfFormatter;
    public AmplitudeLogger amplitudeLogger;
    public ActionDispatcher actionExecutor;
    /**
     * Null until onViewCreated, which is why the click handler checks it before redrawing a row.
     */
    public NotiAdapter adapter;
    /**
     * Map from view id to view, created on first lookup.
     */
    public HashMap viewCache;

    /**
     * Kept so onDestroyView can take this subscription back out of the view model's disposables.
     */
    private io.reactivex.disposables.Disposable notGuestDisposable;

    /**
     * Passed to NotiAdapter. It is called with a row position and a ClickTarget, the same pair the
     * clickable spans send to their listener.
     */
    public final kotlin.jvm.functions.Function2< Integer, NotiAdapter.ClickTarget, kotlin.Unit > onNotiClick;

    public NotiFragment() {
        // Opens the target of a clicked notification (profile or content) and marks it as read
        final class NotiClickHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
            @Override
            public Object invoke( Object o1, Object o2 ) {
                // Kotlin passes the position boxed, so it is read back through Number.
                int position = ( ( Number ) o1 ).intValue();
                NotiAdapter.ClickTarget clickType = ( NotiAdapter.ClickTarget ) o2;
                // Default referrer. It survives only for a NotiNewFollower, whether the profile or
                // the item was tapped.
                Enum referrer = ContentReferrer.NOTI_FOLLOWER;
                NotiAdapter.ClickTarget profileTarget = NotiAdapter.ClickTarget.PROFILE;
                // The list is null before the first load, and getOrNull gives null for a position
                // outside the list (e.g. position 4 in a three-item list). In both cases action
                // stays null and the tap does nothing.
                List< Noti > list = getNotiViewModel().notiList.getValue();
                ActionItem action;
                if ( list != null ) {
                    String appScheme;
                    // A profile tap uses the notification's profile scheme; any other target uses
                    // its own app scheme.
                    if ( clickType == profileTarget ) {
                        Noti noti = kotlin.collections.CollectionsKt.getOrNull( list, position );
                        if ( noti != null ) {
                            appScheme = noti.getProfileAppScheme();
                        } else {
                            appScheme = null;
                        }
                    } else {
                        Noti noti = kotlin.collections.CollectionsKt.getOrNull( list, position );
                        if ( noti != null ) {
                            appScheme = noti.getAppScheme();
                        } else {
                            appScheme = null;
                        }
                    }
                    if ( appScheme != null ) {
                        Uri uri = Uri.parse( appScheme );
                        action = new AppUriResolver( uri ).resolve();
                    } else {
                        action = null;
                    }
                } else {
                    action = null;
                }
                if ( clickType == profileTarget ) {
                    if ( action != null ) {
                        List< Noti > currentList = getNotiViewModel().notiList.getValue();
                        // A profile tap keeps NOTI_FOLLOWER only on a NotiNewFollower; any other
                        // notification, or a missing one, gets NOTI_END.
                        if ( !( ( currentList != null ? ( Noti ) kotlin.collections.CollectionsKt.getOrNull( currentList, position ) : null ) instanceof NotiNewFollower ) ) {
                            referrer = ContentReferrer.NOTI_END;
                        }
                        NotiFragment fragment = NotiFragment.this;
                        ActionDispatcher executor = fragment.actionExecutor;
                        androidx.fragment.app.FragmentActivity activity = fragment.requireActivity();
                        // Dispatches the action with the host activity and the referrer, then
                        // calls q with the position and redraws only that one row.
                        executor.execute( activity, action, referrer );
                        getNotiViewModel().q( position );
                        RecyclerView.Adapter notiAdapter = NotiFragment.this.adapter;
                        if ( notiAdapter != null ) {
                            notiAdapter.notifyItemRangeChanged( position, 1, null );
                        }
                    }
                } else {
                    List< Noti > currentList = getNotiViewModel().notiList.getValue();
                    Noti noti;
                    if ( currentList != null ) {
                        noti = kotlin.collections.CollectionsKt.getOrNull( currentList, position );
                    } else {
                        noti = null;
                    }
                    // Item taps pick a referrer by notification subtype. For example, a NotiReply
                    // gives CommunityReferrer.NOTI_REPLY, and any unlisted subtype gets OTHERS.
                    if ( noti instanceof NotiLike ) {
                        referrer = CommunityReferrer.NOTI_UPVOTE;
                    } else if ( noti instanceof NotiReply ) {
                        referrer = CommunityReferrer.NOTI_REPLY;
                    } else if ( noti instanceof NotiPublish ) {
                        referrer = CommunityReferrer.NOTI_RECENT;
                    } else if ( noti instanceof NotiNotice ) {
                        referrer = HomeReferrer.NOTI_END;
                    } else if ( noti instanceof NotiFollowerNewContent ) {
                        referrer = CommunityReferrer.NOTI_FOLLOWING;
                    } else if ( noti instanceof NotiUpvoteReach ) {
                        referrer = CommunityReferrer.NOTI_UPVOTE_REACH;
                    } else if ( !( noti instanceof NotiNewFollower ) ) {
                        referrer = CommunityReferrer.OTHERS;
                    }
                    // The referrer is chosen even when action is null, but the dispatch, the q
                    // call and the single-row redraw all need an action.
                    if ( action != null ) {
                        NotiFragment fragment = NotiFragment.this;
                        ActionDispatcher executor = fragment.actionExecutor;
                        androidx.fragment.app.FragmentActivity activity = fragment.requireActivity();
                        executor.execute( activity, action, referrer );
                        getNotiViewModel().q( position );
                        RecyclerView.Adapter notiAdapter = NotiFragment.this.adapter;
                        if ( notiAdapter != null ) {
                            notiAdapter.notifyItemRangeChanged( position, 1, null );
                        }
                    }
                }
                return kotlin.Unit.INSTANCE;
            }

            public NotiClickHandler() {
                // Arity 2 matches the two arguments that invoke unpacks.
                super( 2 );
            }
        }
        onNotiClick = new NotiClickHandler();
    }

    // Replaces any shown login dialog with a new one for the given item
    public static final void showLoginDialog( NotiFragment fragment, LoginItem item ) {
        androidx.fragment.app.FragmentManager fragmentManager = fragment.getChildFragmentManager();
        // Any dialog already under loginFragment is removed with commitNow, which runs at once, so
        // the lookup below no longer finds it and the new dialog is added.
        Fragment existing = fragmentManager.findFragmentByTag( "loginFragment" );
        if ( existing != null ) {
            androidx.fragment.app.FragmentTransaction removal = fragmentManager.beginTransaction();
            removal.remove( existing );
            removal.commitNow();
        }
        androidx.fragment.app.FragmentManager childManager = fragment.getChildFragmentManager();
        Bundle bundle = new Bundle();
        // The item reaches the dialog as a Parcelable argument under key_login_item.
        bundle.putParcelable( "key_login_item", item );
        LoginDialogFragment dialog = new LoginDialogFragment();
        dialog.setArguments( bundle );
        // Keeps a second dialog from being added under the same tag.
        if ( childManager.findFragmentByTag( "loginFragment" ) == null ) {
            androidx.fragment.app.FragmentTransaction addition = k3.d.b.a.a.d( childManager, 0, dialog, "loginFragment", 1 );
            addition.commit();
        }
    }

    @Override
    public View onCreateView( LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle ) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View inflate = layoutInflater.inflate( io.venti.R.layout.fragment_noti, viewGroup, false );
        return inflate;
    }

    public final NotiViewModel getNotiViewModel() {
        return this.notiViewModel;
    }

    public void clearFindViewByIdCache() {
        HashMap hashMap = this.viewCache;
        if ( hashMap != null ) {
            hashMap.clear();
        }
    }

    public View findCachedViewById( int id ) {
        // Looks in the cache first; a miss searches the view root and stores the result. A stored
        // null still counts as a miss, because get returns null, so that id is searched again on
        // the next call.
        if ( this.viewCache == null ) {
            this.viewCache = new HashMap();
        }
        View view = ( View ) this.viewCache.get( Integer.valueOf( id ) );
        if ( view != null ) {
            return view;
        }
        View root = getView();
        // With no view (before onCreateView returns, or after the view is destroyed) this returns
        // null and caches nothing.
        if ( root == null ) {
            return null;
        }
        View findViewById = root.findViewById( id );
        this.viewCache.put( Integer.valueOf( id ), findViewById );
        return findViewById;
    }

    /** NotiScrollListener's and NotiVisibilityConsumer's name for {@link #findCachedViewById}. */
    public View _$_findCachedViewById( int id ) {
        return findCachedViewById( id );
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cache holds views from the destroyed tree; clearing it makes the next view creation
        // look up fresh ones.
        clearFindViewByIdCache();
        if ( this.notGuestDisposable != null ) {
            // CompositeDisposable.remove also disposes the subscription, which stops the not-guest
            // stream. The field is nulled so a repeat call does nothing.
            this.notiViewModel.disposables.remove( this.notGuestDisposable );
            this.notGuestDisposable = null;
        }
    }

    @Override
    public void onViewCreated( View view, Bundle bundle ) {
        com.bumptech.glide.RequestManager glideRequests = this.requestManager;
        TimeAgoFormatter timeAgoFormatter = this.rtfFormatter;
        // A new adapter is built for each new view and given onNotiClick, so row taps route back
        // here.
        this.adapter = new NotiAdapter( glideRequests, timeAgoFormatter, this.onNotiClick );
        RecyclerView recyclerView = ( RecyclerView ) findCachedViewById( ResourceIds.fr_noti_rv );
        // Orientation 1 is vertical, and the list is not reversed.
        recyclerView.setLayoutManager( new LinearLayoutManager( getContext(), 1, false ) );

        RecyclerView recyclerView2 = ( RecyclerView ) findCachedViewById( ResourceIds.fr_noti_rv );
        recyclerView2.setAdapter( this.adapter );
        ( ( RecyclerView ) findCachedViewById( ResourceIds.fr_noti_rv ) ).addOnScrollListener( new NotiScrollListener( this ) );
        ( ( SwipeRefreshLayout ) findCachedViewById( ResourceIds.fr_noti_refresh ) ).setColorSchemeResources( io.venti.R.color.colorAccent );
        // Refresh-layout events go to a NotiEndConsumer built with 0; the login text below uses
        // one built with 1.
        k3.i.a.d.e.o.r.x0( ( SwipeRefreshLayout ) findCachedViewById( ResourceIds.fr_noti_refresh ) ).doOnNext( new NotiEndConsumer<>( 0, this ) ).subscribe();
        ( ( TitleBar ) findCachedViewById( ResourceIds.fr_noti_title_bar ) ).getLeftClick().setOnClickListener( new CloseClickListener( this ) );
        Context context = requireContext();
        ConstraintLayout constraintLayout = ( ConstraintLayout ) findCachedViewById( ResourceIds.fr_noti );
        // The system status_bar_height dimension becomes the root's top padding; for example, a
        // 63-pixel status bar gives a top padding of 63. If the resource is not found, identifier
        // is 0 and the old top padding is kept.
        int identifier = context.getResources().getIdentifier( "status_bar_height", "dimen", "android" );
        int dimensionPixelSize = identifier > 0 ? context.getResources().getDimensionPixelSize( identifier ) : constraintLayout.getPaddingTop();
        constraintLayout.setPadding( constraintLayout.getPaddingLeft(), dimensionPixelSize + 0, constraintLayout.getPaddingRight(), constraintLayout.getPaddingBottom() );

        // Taps on the login text pass on only while the user is not logged in.
        k3.i.a.d.e.o.r.x( ( TextView ) findCachedViewById( ResourceIds.fr_noti_login ) )
                .filter( new NotLoggedInPredicate<>( this ) )
                .doOnNext( new NotiEndConsumer<>( 1, this ) )
                .subscribe();

        // Logs a page-enter event each time the view is created, not once per fragment.
        NotipageEnterEvent notipageEnterEvent = new NotipageEnterEvent();
        AmplitudeLogger logger = this.amplitudeLogger;
        logger.logEvent( notipageEnterEvent );
        NotiViewModel viewModel = this.notiViewModel;
        // The NotiEmptyStateConsumer built with 0 sees every list, empty ones included; the one
        // built with 1 sees only lists with at least one item. An empty list reaches just the
        // first.
        viewModel.notiList.toObservable( this )
                .observeOn( io.reactivex.android.schedulers.AndroidSchedulers.mainThread() )
                .doOnNext( new NotiEmptyStateConsumer<>( 0, this ) )
                .filter( NonEmptyListFilter.INSTANCE )
                .doOnNext( new NotiEmptyStateConsumer<>( 1, this ) ).subscribe();

        NotiViewModel viewModel2 = this.notiViewModel;
        // skip(1) drops the first markReadState value this stream emits, so only later values
        // reach the NotiVisibilityConsumer built with 0.
        viewModel2.markReadState.toObservable( this )
                .skip( 1L )
                .observeOn( io.reactivex.android.schedulers.AndroidSchedulers.mainThread() )
                .doOnNext( new NotiVisibilityConsumer<>( 0, this ) ).subscribe();

        NotiViewModel viewModel3 = this.notiViewModel;
        // Every busyState value, true or false, reaches the NotiVisibilityConsumer built with 1.
        viewModel3.busyState.toObservable( this )
                .observeOn( io.reactivex.android.schedulers.AndroidSchedulers.mainThread() )
                .doOnNext( new NotiVisibilityConsumer<>( 1, this ) ).subscribe();

        SafeLiveData< LoginItem > loginItemData = this.loginItem;
        // Shows a login item only if it is not a flush item and the user is logged out; once the
        // dialog is shown, the source is reset to LoginItem.EMPTY.
        loginItemData.toObservable( this )
                .filter( LoginItemFilter.INSTANCE )
                .filter( new NotLoggedInFilter<>( this ) )
                .doOnNext( new LoginItemConsumer<>( this ) )
                .doOnNext( new LoginItemResetConsumer<>( this ) ).subscribe();

        NotiViewModel viewModel4 = this.notiViewModel;
        io.reactivex.disposables.CompositeDisposable disposables = viewModel4.disposables;
        UserStore userStore = viewModel4.userSessionManager;
        // This subscription goes into the view model's disposables, not the fragment's, and each
        // n0 call adds one, which onDestroyView removes. Every value updates busyState, and only true values start
        // NotiListLoader.
        this.notGuestDisposable = userStore.observeNotGuest()
                .doOnNext( new LoadingStateConsumer<>( viewModel4 ) )
                .filter( TrueFilter.INSTANCE )
                .switchMapSingle( new NotiListLoader<>( viewModel4 ) )
                .subscribe();
        disposables.add( this.notGuestDisposable );

        // Sets the repository's unread count to 0 on every view creation.
        NotiRepository notiRepository = viewModel4.notiRepository;
        notiRepository.setUnreadCount( 0 );
    }
}
