/*
 * Dialog fragment that lists the replies of one content item and hosts the reply input.
 * newInstance packs the arguments into a Bundle, and onViewCreated reads them back and primes the
 * ReplyViewModel with setContent. It then builds the adapter and list listeners and subscribes to
 * the view model's subjects, so list, mention, count, scroll and post events update the views on
 * the main thread. buildReplyItems flattens parent replies and their children into view items, and
 * onDestroyView releases subscriptions, the keyboard watcher and cached views. replyViewModel,
 * requestManager and rtfFormatter must be set before onViewCreated, or it throws.
 */
package app.reply;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ResourceIds;
import app.common.ui.KeyboardVisibilityWatcher;
import app.timeago.TimeAgoFormatter;
import io.venti.data.content.ContentMeta;
import io.venti.presentation.common.widget.TitleBar;
import io.venti.presentation.reply.ReplyDescView;
import unnamed.ReplyCountConsumer;
import unnamed.ReplyDescConsumer;
import unnamed.ReplyEmptyStateConsumer;
import unnamed.ReplyMentionClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class ReplyFragment extends dagger.android.support.DaggerDialogFragment {
    /**
     * Created in onViewCreated once requestManager and rtfFormatter are present; it is null before
     * that.
     */
    public ReplyAdapter replyAdapter;
    /**
     * Read through getReplyViewModel, which throws while this is still null.
     */
    public ReplyViewModel replyViewModel;
    public com.bumptech.glide.RequestManager requestManager;
    public TimeAgoFormatter rtfFormatter;
    /**
     * Set in onViewCreated and kept so that onDestroyView can unregister overlayListener from it.
     */
    public KeyboardVisibilityWatcher replyOverlay;
    public androidx.core.view.GestureDetectorCompat gestureDetector;
    public boolean isKeyboardOpen;
    public int selectedIndex;
    /**
     * Holds the four subscriptions added at the end of onViewCreated, and onDestroyView disposes
     * them together.
     */
    public final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    /**
     * This fragment's registration with the keyboard watcher; its events subject feeds the
     * inner-dim and scroll-to-top consumers.
     */
    public KeyboardVisibilityWatcher.KeyboardEventSource overlayListener = new KeyboardVisibilityWatcher.KeyboardEventSource();
    /**
     * One listener instance, handed to the adapter and shared by all rows.
     */
    public final ReplyClickListener replyClickListener = new ReplyClickListener(this);
    /**
     * Created lazily by findCachedViewById and cleared in onDestroyView, so a new view never sees
     * stale entries.
     */
    public HashMap viewCache;
    public static final Companion Companion = new Companion(null);

    /**
     * Returns the cached view for id and looks it up in the current root view on a miss; with no
     * root view it returns null and caches nothing. A lookup that finds no view stores null, which
     * reads as a miss next time, so the lookup is retried.
     */
    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View viewObj = (View) this.viewCache.get(Integer.valueOf(id));
        if (viewObj == null) {
            View view = this.getView();
            if (view == null) {
                return null;
            }

            viewObj = view.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), viewObj);
        }
        return viewObj;
    }

    /** ReplyDescConsumer's name for {@link #findCachedViewById}. */
    public View _$_findCachedViewById(int id) {
        return findCachedViewById(id);
    }

    /**
     * @purpose: fragment 생성시 call된다.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Style 1 is DialogFragment.STYLE_NO_TITLE, so the themed dialog has no title area.
        setStyle(1, io.venti.R.style.AppTheme_Dialog_Light_BottomUp);
    }

    /**
     * @purpose: dialog 생성시 dialog를 생성하고 softInputMode를 설정한다
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        if (window != null)
            window.setSoftInputMode(16);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(dialog, "super.onCreateDialog(sav…_ADJUST_RESIZE)\n        }");
        return dialog;
    }

    public final ReplyViewModel getReplyViewModel() {
        ReplyViewModel replyViewModel0 = this.replyViewModel;
        // Throws UninitializedPropertyAccessException when the view model has not been set yet.
        if (replyViewModel0 != null)
            return replyViewModel0;
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("replyViewModel");
        throw null;
    }

    /**
     * @purpose: fragment_reply의 root view를 반환한다.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        if (layoutInflater == null) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(null, "inflater");
            throw null;
        }

        return layoutInflater.inflate(io.venti.R.layout.fragment_reply, viewGroup, false);
    }

    /**
     * @purpose: fragment의 view가 destroy될 때 리소스들을 해제한다
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing here ends the four subscriptions collected at the end of onViewCreated.
        this.disposables.dispose();
        KeyboardVisibilityWatcher inputOverlay = this.replyOverlay;
        if (inputOverlay != null) {
            KeyboardVisibilityWatcher.KeyboardEventSource listener = this.overlayListener;
            // Only this fragment's listener is removed, and the watcher is dismissed only when no
            // other listener is left on it.
            inputOverlay.listeners.remove(listener);

            if (inputOverlay.listeners.size() == 0) {
                inputOverlay.dismiss();
            }
        }

        HashMap cache = this.viewCache;
        if (cache != null) {
            // Clearing drops the references to the children of the destroyed view.
            cache.clear();
        }
    }

    /** ReplyDescConsumer's name for {@link #dismiss}: the sheet was asked to close. */
    public void onCloseRequested() {
        dismiss();
    }

    /**
     * @purpose: fragment_reply layout을 binding하고 reply 관련 request, 이벤트 구독을 수행한다
     */
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (view == null) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(null, "view");
            throw null;
        }

        Bundle args = this.getArguments();

        // getLong yields 0 for a missing key, so contentId is null only when there are no
        // arguments at all; that case ends in the IllegalArgumentException at the bottom.
        Long contentId = args != null ? ((Long) args.getLong("key_content_id")) : null;
        args = this.getArguments();
        ContentMeta meta = args != null ? ((ContentMeta) args.getParcelable("key_content_meta")) : null;
        args = this.getArguments();
        long replyId = args != null ? args.getLong("key_render_reply_id") : 0L;
        args = this.getArguments();
        boolean showWriter = args != null ? args.getBoolean("key_show_writer") : false;
        args = this.getArguments();
        boolean systemBanEnabled = args != null ? args.getBoolean("key_ban_pemission") : false;
        if (contentId != null) {
            ReplyViewModel viewModel = this.replyViewModel;
            if (viewModel != null) {
                long id = contentId;
                // The view model receives the content id, the meta, the reply to render and the
                // ban flag before the list and the subscriptions are built.
                viewModel.setContent(id, meta, replyId, systemBanEnabled, true);
                Context context = this.requireContext();
                // A single tap recognised by this detector runs ReplyDescLayoutRefreshAction.
                kotlin.jvm.functions.Function0 commentBoxVisiblityTrigger = new ReplyDescLayoutRefreshAction(this);
                GestureDetector.SimpleOnGestureListener listener = new SingleTapListener(commentBoxVisiblityTrigger);
                this.gestureDetector = new androidx.core.view.GestureDetectorCompat(context, listener);

                com.bumptech.glide.RequestManager requestManager = this.requestManager;
                if (requestManager != null) {
                    TimeAgoFormatter formatter = this.rtfFormatter;
                    if (formatter != null) {
                        ReplyClickListener replyListener = this.replyClickListener;
                        // The adapter is built only after both helpers are checked, and a missing
                        // one throws before the list is touched.
                        replyAdapter = new ReplyAdapter(requestManager, formatter, replyListener);
                        RecyclerView list = (RecyclerView) this.findCachedViewById(ResourceIds.fr_reply_rv);
                        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(list, "fr_reply_rv");
                        // The layout is vertical and not reversed, so position 0 sits at the top.
                        list.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
                        RecyclerView adapterList = (RecyclerView) this.findCachedViewById(ResourceIds.fr_reply_rv);
                        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(adapterList, "fr_reply_rv");
                        adapterList.setAdapter(replyAdapter);
                        ((RecyclerView) this.findCachedViewById(ResourceIds.fr_reply_rv)).addItemDecoration(new ReplyItemDecoration(this));
                        ((RecyclerView) this.findCachedViewById(ResourceIds.fr_reply_rv)).setOnClickListener(new ReplyMentionClickListener(0, this));
                        RecyclerView touchList = (RecyclerView) this.findCachedViewById(ResourceIds.fr_reply_rv);
                        View.OnTouchListener onTouchListener = new ReplyTouchListener(this);
                        touchList.setOnTouchListener(onTouchListener);
                        ((RecyclerView) this.findCachedViewById(ResourceIds.fr_reply_rv)).addOnScrollListener(new ReplyScrollListener(this));
                        ViewGroup descLayout = (ReplyDescView) this.findCachedViewById(ResourceIds.fr_reply_desc_layout);
                        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(descLayout, "fr_reply_desc_layout");
                        // 0 is View.VISIBLE and 4 is View.INVISIBLE, so a hidden writer area still
                        // keeps its space in the layout.
                        descLayout.setVisibility(showWriter ? 0 : 4);
                        ((ConstraintLayout) this.findCachedViewById(ResourceIds.fr_reply_container_layout)).setOnClickListener(new ReplyMentionClickListener(1, this));
                        ((ReplyDescView) this.findCachedViewById(ResourceIds.fr_reply_desc_layout)).setOnClickListener(new ReplyMentionClickListener(2, this));
                        ((ReplyDescView) this.findCachedViewById(ResourceIds.fr_reply_desc_layout)).setSendReply(new ReplySubmitAction(this));
                        // throttleFirst keeps only the first click in each 300 ms window, so a
                        // double tap on the title bar's right button is handled once; the dismiss
                        // area below gets the same guard.
                        k3.i.a.d.e.o.r.x(((TitleBar) this.findCachedViewById(ResourceIds.fr_reply_titlebar)).getRightClick()).throttleFirst(300L, TimeUnit.MILLISECONDS).doOnNext(new ReplyDescConsumer<>(2, this)).subscribe();
                        k3.i.a.d.e.o.r.x(this.findCachedViewById(ResourceIds.fr_reply_dismiss_layout)).throttleFirst(300L, TimeUnit.MILLISECONDS).doOnNext(new ReplyDescConsumer<>(0, this)).subscribe();
                        // The inner dim area is not throttled, so every event reaches
                        // ReplyDescConsumer id 1.
                        k3.i.a.d.e.o.r.x(this.findCachedViewById(ResourceIds.fr_reply_inner_dim)).doOnNext(new ReplyDescConsumer<>(1, this)).subscribe();
                        // The watcher is built on the root view, gets this fragment's listener
                        // before show, and is kept in replyOverlay for onDestroyView.
                        KeyboardVisibilityWatcher overlay = new KeyboardVisibilityWatcher(this.getView());
                        KeyboardVisibilityWatcher.KeyboardEventSource overlaySource = this.overlayListener;
                        overlay.listeners.add(overlaySource);
                        overlay.show();
                        this.replyOverlay = overlay;
                        ReplyViewModel listViewModel = this.replyViewModel;
                        if (listViewModel != null) {
                            // Each list update is mapped by ListMapFunction, moved to the main
                            // thread, and then passed through both ReplyEmptyStateConsumer
                            // variants in order.
                            listViewModel.replyListSubject.toObservable(this).map(new ListMapFunction<>(this)).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).doOnNext(new ReplyEmptyStateConsumer<>(0, this)).doOnNext(new ReplyEmptyStateConsumer<>(1, this)).subscribe();
                            ReplyViewModel mentionViewModel = this.replyViewModel;
                            if (mentionViewModel != null) {
                                // Mention events become positions through IndexOfReply, and only
                                // the positions that NonNegativePredicate lets through reach
                                // ReplyCountConsumer id 0.
                                mentionViewModel.mentionSubject.toObservable(this).map(new IndexOfReply<>(this)).filter(NonNegativePredicate.INSTANCE).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).doOnNext(new ReplyCountConsumer<>(0, this)).subscribe();
                                ReplyViewModel countViewModel = this.replyViewModel;
                                if (countViewModel != null) {
                                    countViewModel.replyCountSubject.toObservable(this).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).doOnNext(new ReplyCountConsumer<>(1, this)).subscribe();
                                    io.reactivex.disposables.CompositeDisposable composite = this.disposables;
                                    // Filled slot by slot below and added to the composite only
                                    // after all four exist, so a missing view model throws first
                                    // and leaves none of them registered.
                                    io.reactivex.disposables.Disposable[] disposables = new io.reactivex.disposables.Disposable[4];
                                    ReplyViewModel childViewModel = this.replyViewModel;
                                    if (childViewModel != null) {
                                        // Unlike the subjects above, childMentionSubject is
                                        // observed without toObservable(this), and its
                                        // subscription is held only in disposables.
                                        disposables[0] = childViewModel.childMentionSubject.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).doOnNext(new ReplySelectConsumer<>(this)).subscribe();
                                        ReplyViewModel idViewModel = this.replyViewModel;
                                        if (idViewModel != null) {
                                            // delay emits on RxJava's computation scheduler by
                                            // default, so observeOn brings each reply id back to
                                            // the main thread 500 ms later for
                                            // ReplyScrollConsumer.
                                            disposables[1] = idViewModel.replyIdSubject.toObservable(this).delay(500L, TimeUnit.MILLISECONDS).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).doOnNext(new ReplyScrollConsumer<>(this)).subscribe();
                                            KeyboardVisibilityWatcher.KeyboardEventSource eventSource = this.overlayListener;
                                            io.reactivex.subjects.BehaviorSubject events = eventSource.events;
                                            // A null events subject ends in a NullPointerException
                                            // from throw null.
                                            if (events == null) {
                                                throw null;
                                            }

                                            // ObservableHide wraps the subject so subscribers see
                                            // only an Observable. Each keyboard event drives the
                                            // inner-dim consumer first and the scroll-to-top
                                            // consumer second.
                                            disposables[2] = new io.reactivex.internal.operators.observable.ObservableHide<>(events).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).doOnNext(new ReplyInnerDimConsumer<>(this)).doOnNext(new ReplyScrollToTopConsumer<>(this)).subscribe();
                                            ReplyViewModel postedViewModel = this.replyViewModel;
                                            if (postedViewModel != null) {
                                                // ReportToastConsumer receives every
                                                // replyPostedSubject event on the main thread.
                                                disposables[3] = postedViewModel.replyPostedSubject.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).doOnNext(new ReportToastConsumer<>(this)).subscribe();
                                                composite.addAll(disposables);
                                                return;
                                            }

                                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("replyViewModel");
                                            throw null;
                                        }

                                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("replyViewModel");
                                        throw null;
                                    }

                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("replyViewModel");
                                    throw null;
                                }

                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("replyViewModel");
                                throw null;
                            }

                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("replyViewModel");
                            throw null;
                        }

                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("replyViewModel");
                        throw null;
                    }

                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("rtfFormatter");
                    throw null;
                }

                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("requestManager");
                throw null;
            }

            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("replyViewModel");
            throw null;
        }

        // Reached only when getArguments returned null.
        throw new IllegalArgumentException("Failed requirement.");
    }

    /**
     * True when the last completely visible row falls within the final four positions. Example: 20
     * items give a threshold of 15, so positions 16 to 19 count. Without a layout manager the
     * position is taken as 0. Without an adapter the threshold is Integer.MAX_VALUE - 5, which no
     * position exceeds, so the result is false.
     */
    public static final boolean isNearBottom(ReplyFragment fragment, RecyclerView lv) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) lv.getLayoutManager();
        int lastVisible = layoutManager != null ? layoutManager.findLastCompletelyVisibleItemPosition() : 0;
        RecyclerView.Adapter adapter = lv.getAdapter();
        return lastVisible > (adapter != null
            ? (adapter.getItemCount() - 5)
            : Integer.MAX_VALUE - 5);
    }

    /**
     * Flattens parent replies into adapter rows: each parent, then every loaded child in list
     * order, then at most one trailing row. The list must hold ReplyParentItem objects, and
     * anything else fails the cast in the loop.
     */
    public static final List buildReplyItems(ReplyFragment fragment, List replies) {
        ArrayList items = new ArrayList();
        for (ReplyParentItem reply : (List<ReplyParentItem>) replies) {
            items.add(new ReplyParentViewItem(reply));
            List childReplies = reply.childList;
            for (int index = 0; index < childReplies.size(); ++index) {
                ReplyChildItem childReply = (ReplyChildItem) childReplies.get(index);
                items.add(new ReplyChildViewItem(childReply));
            }

            // areEqual tolerates a null allowMore. TRUE adds a more row and skips the look check.
            if (kotlin.jvm.internal.Intrinsics.areEqual(reply.allowMore, Boolean.TRUE)) {
                items.add(new ReplyMoreViewItem(reply));
                continue;
            }

            // Only a null allowMore reaches the count check. Example: 2 loaded children out of 5
            // give parent, child, child, look; with all 5 loaded there is no trailing row.
            if (!kotlin.jvm.internal.Intrinsics.areEqual(reply.allowMore, Boolean.FALSE)
                    && reply.childList.size() < reply.meta.getChildReplyCount()) {
                items.add(new ReplyLookViewItem(reply));
            }
        }

        return items;
    }

    public static final class Companion {
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        }

        // mask bits mark the arguments that fall back to their defaults
        public static ReplyFragment newInstance(Companion companion, long contentId, ContentMeta meta, long renderReplyId, boolean showWriter, boolean banPermission, int mask) {
            // Bit 2 clears meta, bit 4 sets the reply id to 0, bit 8 shows the writer area, and
            // bit 16 disables ban; contentId has no default bit. Example: mask 6 yields a null
            // meta and reply id 0 and keeps the other arguments.
            ContentMeta contentMeta = (mask & 2) != 0 ? null : meta;
            long replyId = (mask & 4) != 0 ? 0L : renderReplyId;
            boolean writerVisible = (mask & 8) != 0 ? true : showWriter;
            boolean banEnabled = (mask & 16) != 0 ? false : banPermission;

            Bundle args = new Bundle();
            // These keys must match the ones onViewCreated reads, including the spelling of
            // key_ban_pemission.
            args.putLong("key_content_id", contentId);
            args.putParcelable("key_content_meta", contentMeta);
            args.putLong("key_render_reply_id", replyId);
            args.putBoolean("key_show_writer", writerVisible);
            args.putBoolean("key_ban_pemission", banEnabled);
            ReplyFragment fragment = new ReplyFragment();
            fragment.setArguments(args);
            return fragment;
        }
    }

    public static final class SingleTapListener extends GestureDetector.SimpleOnGestureListener {
        public final kotlin.jvm.functions.Function0<kotlin.Unit> onTap;

        public SingleTapListener(kotlin.jvm.functions.Function0<kotlin.Unit> onTap) {
            this.onTap = onTap;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent event) {
            this.onTap.invoke();
            // Returning true marks the tap as consumed, and the detector returns that value from
            // onTouchEvent.
            return true;
        }
    }
}
