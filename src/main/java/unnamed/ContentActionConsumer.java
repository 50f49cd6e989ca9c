/*
 * Dispatches one of twenty content-page reactions, chosen by action 0 to 19 at construction,
 * whenever a Boolean stream emits. Each branch casts the emitted value but never reads it, so the
 * emission only acts as a trigger. Every branch treats target as a ContentPageFragment and works
 * through that fragment's content view model, book view model, analytics tracker, activity or
 * child fragment manager. The branches fall into a few groups: opening the reply sheet, sending an
 * analytics event for the loaded ContentInfo, showing a custom toast, finishing the activity, and
 * starting a request or refresh. Any action outside 0 to 19 ends in a NullPointerException.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import community.event.ContentDeleteEvent;
import content.event.ContentEvent;
import content.event.ContentReplyEnterEvent;
import content.event.ContentTrendingPickEvent;
import content.event.ContentTrendingUnpickEvent;
import app.referrer.ContentReferrer;
import app.content.ContentCheckDeleteMapper;
import app.content.ContentRepository;
import app.content.ContentType;
import app.common.ui.ContentKind;
import app.common.ui.JoinDialogFragment;
import app.common.ui.RequestLoginEvent;
import app.common.ui.ShareDialogFragment;
import app.common.ui.UserAction;
import app.content.page.CommunityViewModel;
import app.content.page.ContentInfo;
import app.content.page.ContentPageFragment;
import app.content.page.DeleteCheckConsumer;
import app.content.page.ErrorHandlerConsumer;
import app.content.page.ReplyViewMeta;
import app.content.page.SessionHost;
import app.community.contentbook.ContentBookViewModel;
import app.reply.ReplyFragment;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

import io.venti.R;
import io.venti.data.content.ContentMeta;
import io.venti.presentation.user.UserProfileActivity;

public final class ContentActionConsumer<T> implements Consumer {
    /**
     * Case selector for accept. Only values 0 to 19 have a branch.
     */
    public final int action;
    /**
     * Cast to ContentPageFragment in every branch, so a target of another type fails with
     * ClassCastException on the first emission.
     */
    public final Object target;

    @Override
    public final void accept(Object obj) {
        switch (this.action) {
            case 0: {
                Boolean value = (Boolean) obj;
                ContentPageFragment contentPageFragment = (ContentPageFragment) this.target;
                // Resets the book view model's joined flag to false before the reply sheet opens.
                // This is the only difference from action 15.
                contentPageFragment.getContentBookViewModel().joinedState.o(Boolean.FALSE);
                ReplyViewMeta replyViewMeta = ((ContentPageFragment) this.target).requireContentViewModel().replyViewMeta.getValue();
                // Without reply metadata nothing opens. The sheet is shown only once replyViewMeta
                // holds a value, and it takes its ban permission from that value.
                if (replyViewMeta != null) {
                    // the trailing argument is the default-argument mask
                    ReplyFragment.Companion.newInstance(ReplyFragment.Companion,
                            ((ContentPageFragment) this.target).requireContentViewModel().communityId,
                            ((ContentPageFragment) this.target).requireContentViewModel().communityName.getValue(), 0L, true,
                            replyViewMeta.banPermission, 4)
                            .show(((ContentPageFragment) this.target).getChildFragmentManager(), "replyFragment");
                }
                break;
            }
            case 1: {
                Boolean value = (Boolean) obj;
                // The reply-enter event is sent only once content info has loaded. A null value
                // skips the event silently, with no retry.
                ContentInfo contentInfo = ((ContentPageFragment) this.target).requireContentViewModel().contentInfo.getValue();
                if (contentInfo != null) {
                    ContentEvent event = new ContentReplyEnterEvent();
                    Intrinsics.checkExpressionValueIsNotNull(contentInfo, "endModel");
                    event.applyInfo(contentInfo);
                    event.send(((ContentPageFragment) this.target).getAmplitude());
                }
                break;
            }
            case 2: {
                Boolean value = (Boolean) obj;
                ContentPageFragment contentPageFragment = (ContentPageFragment) this.target;
                // getActivity returns null once the fragment is detached, and in that case finish
                // is skipped.
                Activity activity = contentPageFragment.getActivity();
                if (activity != null) {
                    activity.finish();
                }
                break;
            }
            case 3: {
                Boolean value = (Boolean) obj;
                ContentBookViewModel contentBookViewModel = ((ContentPageFragment) this.target).getContentBookViewModel();
                long communityId = ((ContentPageFragment) this.target).requireContentViewModel().communityId;
                // Publishes this page's community id as the book view model's requested id.
                // Observers of that field decide what to load.
                contentBookViewModel.requestedCommunityId.o(communityId);
                break;
            }
            case 4: {
                Boolean value = (Boolean) obj;
                ContentPageFragment contentPageFragment = (ContentPageFragment) this.target;
                // Marks the book view model as loading, then sends the delete event if content
                // info is present, then finishes the activity. The loading flag is set even when
                // the event is skipped.
                contentPageFragment.getContentBookViewModel().loading.set(true);
                ContentInfo contentInfo = ((ContentPageFragment) this.target).requireContentViewModel().contentInfo.getValue();
                if (contentInfo != null) {
                    ContentEvent event = new ContentDeleteEvent();
                    Intrinsics.checkExpressionValueIsNotNull(contentInfo, "endModel");
                    event.applyInfo(contentInfo);
                    event.send(((ContentPageFragment) this.target).getAmplitude());
                }
                Activity activity = ((ContentPageFragment) this.target).getActivity();
                if (activity != null) {
                    activity.finish();
                }
                break;
            }
            case 5: {
                Boolean value = (Boolean) obj;
                ContentPageFragment contentPageFragment = (ContentPageFragment) this.target;
                Context context = contentPageFragment.requireContext();
                Intrinsics.checkExpressionValueIsNotNull(context, "requireContext()");
                // The text comes from the fragment's context, while the layout is inflated from
                // the same context. Both calls throw if the fragment is not attached.
                String message = ((ContentPageFragment) this.target).requireContext().getString(R.string.success_add_popular);
                // The toast pattern shared by actions 5, 7, 14 and 17: inflate the black toast
                // layout with no parent, put the message into its text view, and show it as a
                // short toast with a fixed gravity and no offset.
                View view = LayoutInflater.from(context).inflate(R.layout.toast_black, null);
                Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(cont\u2026layout.toast_black, null)");
                TextView textView = (TextView) view.findViewById(R.id.toast_common_text);
                Intrinsics.checkExpressionValueIsNotNull(textView, "textView");
                textView.setText(message);
                // A plain Toast with a custom view set through setView, so the visible text comes
                // from the inflated layout's text view.
                Toast toast = new Toast(context);
                toast.setView(view);
                toast.setDuration(0);
                toast.setGravity(23, 0, 0);
                toast.show();
                break;
            }
            case 6: {
                Boolean value = (Boolean) obj;
                ContentInfo contentInfo = ((ContentPageFragment) this.target).requireContentViewModel().contentInfo.getValue();
                if (contentInfo != null) {
                    // Sends the trending-pick event with the loaded content info applied. Missing
                    // content info skips it.
                    ContentEvent event = new ContentTrendingPickEvent();
                    Intrinsics.checkExpressionValueIsNotNull(contentInfo, "endModel");
                    event.applyInfo(contentInfo);
                    event.send(((ContentPageFragment) this.target).getAmplitude());
                }
                break;
            }
            case 7: {
                Boolean value = (Boolean) obj;
                ContentPageFragment contentPageFragment = (ContentPageFragment) this.target;
                Context context = contentPageFragment.requireContext();
                Intrinsics.checkExpressionValueIsNotNull(context, "requireContext()");
                // Confirms removal from the popular list. The matching unpick analytics event is
                // sent separately by action 8.
                String message = ((ContentPageFragment) this.target).requireContext().getString(R.string.success_delete_popular);
                View view = LayoutInflater.from(context).inflate(R.layout.toast_black, null);
                Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(cont\u2026layout.toast_black, null)");
                TextView textView = (TextView) view.findViewById(R.id.toast_common_text);
                Intrinsics.checkExpressionValueIsNotNull(textView, "textView");
                textView.setText(message);
                Toast toast = new Toast(context);
                toast.setView(view);
                toast.setDuration(0);
                toast.setGravity(23, 0, 0);
                toast.show();
                break;
            }
            case 8: {
                Boolean value = (Boolean) obj;
                ContentInfo contentInfo = ((ContentPageFragment) this.target).requireContentViewModel().contentInfo.getValue();
                if (contentInfo != null) {
                    // Same event flow as action 6, but with the unpick event type.
                    ContentEvent event = new ContentTrendingUnpickEvent();
                    Intrinsics.checkExpressionValueIsNotNull(contentInfo, "endModel");
                    event.applyInfo(contentInfo);
                    event.send(((ContentPageFragment) this.target).getAmplitude());
                }
                break;
            }
            case 9: {
                Boolean value = (Boolean) obj;
                ContentPageFragment contentPageFragment = (ContentPageFragment) this.target;
                Context context = contentPageFragment.requireContext();
                Intrinsics.checkExpressionValueIsNotNull(context, "requireContext()");
                // The report confirmation uses the white layout and a bottom placement instead of
                // the black centred one.
                String message = ((ContentPageFragment) this.target).requireContext().getString(R.string.common_reported);
                View view = LayoutInflater.from(context).inflate(R.layout.toast_white, null);
                Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(cont\u2026layout.toast_white, null)");
                TextView textView = (TextView) view.findViewById(R.id.toast_common_text);
                Intrinsics.checkExpressionValueIsNotNull(textView, "textView");
                textView.setText(message);
                Toast toast = new Toast(context);
                toast.setView(view);
                toast.setDuration(0);
                Resources resources = context.getResources();
                Intrinsics.checkExpressionValueIsNotNull(resources, "context.resources");
                // The y offset is 30 dp converted to pixels for the current display density. For
                // example, at density 3.0 this gives 90 pixels.
                toast.setGravity(87, 0, (int) TypedValue.applyDimension(1, 30.0f, resources.getDisplayMetrics()));
                toast.show();
                break;
            }
            case 10: {
                Boolean value = (Boolean) obj;
                // pageState holds the join dialog when one exists. Setting joinFinished and
                // emitting true on its subject both happen only when that dialog is present.
                JoinDialogFragment joinDialogFragment = ((ContentPageFragment) this.target).pageState;
                if (joinDialogFragment != null) {
                    joinDialogFragment.joinFinished = true;
                    joinDialogFragment.joinStateSubject.onNext(Boolean.TRUE);
                }
                break;
            }
            case 11: {
                Boolean value = (Boolean) obj;
                ContentInfo contentInfo = ((ContentPageFragment) this.target).requireContentViewModel().contentInfo.getValue();
                if (contentInfo != null) {
                    // Opens the author's profile only when both content info and its meta are
                    // loaded. It passes the author's user id, the community id and the
                    // content-end-side referrer.
                    ContentMeta contentMeta = contentInfo.contentMeta;
                    if (contentMeta != null) {
                        Context context = ((ContentPageFragment) this.target).requireContext();
                        Intrinsics.checkExpressionValueIsNotNull(context, "requireContext()");
                        UserProfileActivity.start(context, contentMeta.getUserId(), contentMeta.getCommunityId(),
                                ContentReferrer.CONTENT_END_SIDE);
                    }
                }
                break;
            }
            case 12: {
                // Asks the content view model to refresh, passing false. What refresh does with
                // that flag lives in the view model.
                Boolean value = (Boolean) obj;
                ((ContentPageFragment) this.target).requireContentViewModel().refresh(false);
                break;
            }
            case 13: {
                Boolean value = (Boolean) obj;
                CommunityViewModel viewModel = ((ContentPageFragment) this.target).requireContentViewModel();
                // The delete-check subscription is added to the view model's composite, so its
                // lifetime is tied to that composite and not to this consumer.
                io.reactivex.disposables.CompositeDisposable disposables = viewModel.disposables;
                ContentRepository contentRepository = viewModel.contentRepository;
                // contentRepository is late-initialised. Using it before it is set throws, and no
                // request starts.
                if (contentRepository == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("contentRepository");
                    throw null;
                }
                long communityId = viewModel.communityId;
                // Calls checkDelete for this community, maps each response with the mapper, and
                // requires exactly one item. singleOrError signals an error if the source
                // completes empty or emits more than one item.
                io.reactivex.Single deleteCheck = contentRepository.getContentApi().checkDelete(communityId).map(ContentCheckDeleteMapper.INSTANCE).singleOrError();
                Intrinsics.checkExpressionValueIsNotNull(deleteCheck, "contentApi.checkDelete(c\u2026       .map { it.result }");
                // Success goes to a DeleteCheckConsumer and failure to an ErrorHandlerConsumer,
                // both built on the view model. The bare subscribe call is what starts the
                // request.
                disposables.add(deleteCheck.doOnSuccess(new DeleteCheckConsumer<>(viewModel)).doOnError(new ErrorHandlerConsumer<>(viewModel)).subscribe());
                break;
            }
            case 14: {
                Boolean value = (Boolean) obj;
                // When shareBlocked is set, the share dialog is replaced by the failure toast
                // further down.
                if (!((ContentPageFragment) this.target).requireContentViewModel().shareBlocked.get()) {
                    ContentPageFragment contentPageFragment = (ContentPageFragment) this.target;
                    ContentKind contentKind = ContentKind.CONTENT;
                    // This branch reads contentViewModel directly and checks it itself. If the
                    // field was never set, it throws naming contentViewModel.
                    CommunityViewModel contentViewModel = contentPageFragment.contentViewModel;
                    if (contentViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("contentViewModel");
                        throw null;
                    }
                    ContentInfo contentInfo = contentViewModel.contentInfo.getValue();
                    boolean disableSave;
                    // Save is disabled when content info forbids saving. Missing content info
                    // counts as allowed, so only the content type decides. For example,
                    // saveAllowed false gives disableSave true, and null content info gives a null
                    // type, so disableSave is false.
                    if (contentInfo != null ? contentInfo.saveAllowed : true) {
                        CommunityViewModel contentViewModel2 = contentPageFragment.contentViewModel;
                        if (contentViewModel2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("contentViewModel");
                            throw null;
                        }
                        ContentInfo contentInfo2 = contentViewModel2.contentInfo.getValue();
                        ContentMeta contentMeta;
                        ContentType contentType;
                        if (contentInfo2 != null && (contentMeta = contentInfo2.contentMeta) != null) {
                            contentType = contentMeta.getContentType();
                        } else {
                            contentType = null;
                        }
                        // saving stays disabled for YouTube content
                        disableSave = contentType == ContentType.YOUTUBE;
                    } else {
                        disableSave = true;
                    }
                    Bundle bundle = new Bundle();
                    // The dialog arguments carry no image item, the CONTENT share kind and the
                    // computed save flag under fixed string keys. The dialog must read the same
                    // keys.
                    bundle.putParcelable("key_image_item", null);
                    bundle.putSerializable("key_share_type", contentKind);
                    bundle.putBoolean("key_disable_save", disableSave);
                    ShareDialogFragment shareDialogFragment = new ShareDialogFragment();
                    shareDialogFragment.setArguments(bundle);
                    // Option selections in the dialog are routed to a SessionHost built from both
                    // the dialog and this page.
                    shareDialogFragment.onOptionSelected = new SessionHost(shareDialogFragment, contentPageFragment);
                    androidx.fragment.app.FragmentManager fragmentManager = ((ContentPageFragment) this.target).getChildFragmentManager();
                    Intrinsics.checkExpressionValueIsNotNull(fragmentManager, "childFragmentManager");
                    // The tag lookup stops repeated emissions from stacking a second share dialog.
                    // If one with this tag already exists, the new instance is dropped.
                    if (fragmentManager.findFragmentByTag("shareFragment") == null) {
                        androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
                        transaction.add(shareDialogFragment, "shareFragment");
                        Intrinsics.checkExpressionValueIsNotNull(transaction, "fragmentManager\n        \u2026      .add(fragment, tag)");
                        // commit schedules the transaction rather than running it at once. A
                        // second emission that arrives before it runs can therefore still find no
                        // fragment under the tag.
                        transaction.commit();
                    }
                } else {
                    ContentPageFragment contentPageFragment = (ContentPageFragment) this.target;
                    Context context = contentPageFragment.requireContext();
                    Intrinsics.checkExpressionValueIsNotNull(context, "requireContext()");
                    // Share is blocked, so the failure string is shown in the black centred toast
                    // instead of opening the dialog.
                    String message = ((ContentPageFragment) this.target).requireContext().getString(R.string.fail_share_deleted);
                    View view = LayoutInflater.from(context).inflate(R.layout.toast_black, null);
                    Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(cont\u2026layout.toast_black, null)");
                    TextView textView = (TextView) view.findViewById(R.id.toast_common_text);
                    Intrinsics.checkExpressionValueIsNotNull(textView, "textView");
                    textView.setText(message);
                    Toast toast = new Toast(context);
                    toast.setView(view);
                    toast.setDuration(0);
                    toast.setGravity(23, 0, 0);
                    toast.show();
                }
                break;
            }
            case 15: {
                Boolean value = (Boolean) obj;
                // Same reply-sheet launch as action 0, but the book view model's joined flag is
                // left unchanged.
                ReplyViewMeta replyViewMeta = ((ContentPageFragment) this.target).requireContentViewModel().replyViewMeta.getValue();
                if (replyViewMeta != null) {
                    // the trailing argument is the default-argument mask
                    ReplyFragment.Companion.newInstance(ReplyFragment.Companion,
                            ((ContentPageFragment) this.target).requireContentViewModel().communityId,
                            ((ContentPageFragment) this.target).requireContentViewModel().communityName.getValue(), 0L, true,
                            replyViewMeta.banPermission, 4)
                            .show(((ContentPageFragment) this.target).getChildFragmentManager(), "replyFragment");
                }
                break;
            }
            case 16: {
                Boolean value = (Boolean) obj;
                // Identical to action 1: sends the reply-enter event when content info has loaded.
                ContentInfo contentInfo = ((ContentPageFragment) this.target).requireContentViewModel().contentInfo.getValue();
                if (contentInfo != null) {
                    ContentEvent event = new ContentReplyEnterEvent();
                    Intrinsics.checkExpressionValueIsNotNull(contentInfo, "endModel");
                    event.applyInfo(contentInfo);
                    event.send(((ContentPageFragment) this.target).getAmplitude());
                }
                break;
            }
            case 17: {
                Boolean value = (Boolean) obj;
                ContentPageFragment contentPageFragment = (ContentPageFragment) this.target;
                Context context = contentPageFragment.requireContext();
                Intrinsics.checkExpressionValueIsNotNull(context, "requireContext()");
                // Black centred toast confirming that a comment was posted.
                String message = ((ContentPageFragment) this.target).requireContext().getString(R.string.comment_done);
                View view = LayoutInflater.from(context).inflate(R.layout.toast_black, null);
                Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(cont\u2026layout.toast_black, null)");
                TextView textView = (TextView) view.findViewById(R.id.toast_common_text);
                Intrinsics.checkExpressionValueIsNotNull(textView, "textView");
                textView.setText(message);
                Toast toast = new Toast(context);
                toast.setView(view);
                toast.setDuration(0);
                toast.setGravity(23, 0, 0);
                toast.show();
                break;
            }
            case 18: {
                Boolean value = (Boolean) obj;
                ContentPageFragment contentPageFragment = (ContentPageFragment) this.target;
                Context context = contentPageFragment.requireContext();
                Intrinsics.checkExpressionValueIsNotNull(context, "requireContext()");
                // White bottom toast with the 30 dp offset, confirming that comments were deleted.
                String message = ((ContentPageFragment) this.target).requireContext().getString(R.string.success_comments_delete);
                View view = LayoutInflater.from(context).inflate(R.layout.toast_white, null);
                Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(cont\u2026layout.toast_white, null)");
                TextView textView = (TextView) view.findViewById(R.id.toast_common_text);
                Intrinsics.checkExpressionValueIsNotNull(textView, "textView");
                textView.setText(message);
                Toast toast = new Toast(context);
                toast.setView(view);
                toast.setDuration(0);
                Resources resources = context.getResources();
                Intrinsics.checkExpressionValueIsNotNull(resources, "context.resources");
                toast.setGravity(87, 0, (int) TypedValue.applyDimension(1, 30.0f, resources.getDisplayMetrics()));
                toast.show();
                break;
            }
            case 19: {
                // Pushes a login request for the JOIN action onto the content view model's login
                // subject. Its subscribers decide how to prompt.
                Boolean value = (Boolean) obj;
                ((ContentPageFragment) this.target).requireContentViewModel().loginEvent.onNext(new RequestLoginEvent(UserAction.JOIN, null, false, 6));
                break;
            }
            default:
                // Unknown action: throw null raises a NullPointerException.
                throw null;
        }
    }

    public ContentActionConsumer(int action, Object target) {
        this.action = action;
        this.target = target;
    }
}
