/*
 * Handles the CommunityMeta emitted after a community editor save, acting on a
 * CommunityEditorFragment. $id 0 logs a create-community analytics event carrying the new id and
 * name. $id 1 opens the new community through the action dispatcher and then finishes the host
 * activity. Logging and opening happen only in creation mode, while the finish also runs when
 * editing. Any throwable is rethrown unchecked through sneakyThrow, so the Consumer signature does
 * not need to declare it.
 */
package unnamed;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import app.amplitude.AmplitudeLogger;
import app.analytics.event.CreateCommunityEvent;
import app.deeplink.ActionDispatcher;
import app.deeplink.ActionItem;
import app.deeplink.ActionStyle;
import app.deeplink.ActionType;
import app.camera.editor.CommunityEditorFragment;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

import io.venti.data.community.CommunityMeta;

public final class CommunityCreateResultHandler<T> implements Consumer {
    public final int $id;
    public final Object target;

    public CommunityCreateResultHandler(int i, Object obj) {
        this.$id = i;
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        try {
            int i = this.$id;
            if (i != 0) {
                if (i != 1) {
                    // Ids other than 0 and 1 throw a NullPointerException, which the catch block
                    // rethrows unchanged.
                    throw null;
                }
                CommunityMeta createdMeta = (CommunityMeta) obj;
                if (CommunityEditorFragment.isCreationMode((CommunityEditorFragment) this.target)) {
                    // The action's argument is the community id turned into a string and passed
                    // through U; the dispatcher later receives the host activity as its context.
                    ActionItem actionItem = new ActionItem(ActionType.COMMUNITY, k3.k.b.c.f.d.a.U(String.valueOf(createdMeta.getCommunityId())), ActionStyle.DEFAULT);
                    CommunityEditorFragment communityEditorFragment = (CommunityEditorFragment) this.target;
                    ActionDispatcher actionDispatcher = communityEditorFragment.actionDispatcher;
                    if (actionDispatcher != null) {
                        FragmentActivity fragmentActivity = communityEditorFragment.requireActivity();
                        Intrinsics.checkExpressionValueIsNotNull(fragmentActivity, "requireActivity()");
                        actionDispatcher.dispatch(fragmentActivity, actionItem, null);
                    } else {
                        // An unset dispatcher throws before the activity is finished, so in
                        // creation mode the editor then stays open.
                        Intrinsics.throwUninitializedPropertyAccessException("actionExecutor");
                        throw null;
                    }
                }
                // Runs in editing mode too. getActivity() returns null when the fragment is
                // detached, and in that case nothing is finished.
                Activity activity = ((CommunityEditorFragment) this.target).getActivity();
                if (activity != null) {
                    activity.finish();
                }
                return;
            }
            CommunityMeta communityMeta = (CommunityMeta) obj;
            if (CommunityEditorFragment.isCreationMode((CommunityEditorFragment) this.target)) {
                CreateCommunityEvent createCommunityEvent = new CreateCommunityEvent();
                Intrinsics.checkExpressionValueIsNotNull(communityMeta, "it");
                String str = CreateCommunityEvent.CreateCommunityParam.CREATED_COMMUNITY_ID.key;
                Long communityId = communityMeta.getCommunityId();
                // Each key is checked before its put, so a null key throws rather than logging a
                // partial event.
                if (str != null) {
                    createCommunityEvent.properties.put(str, communityId);
                    String str2 = CreateCommunityEvent.CreateCommunityParam.CREATED_COMMUNITY_NAME.key;
                    String communityName = communityMeta.getCommunityName();
                    if (str2 != null) {
                        createCommunityEvent.properties.put(str2, communityName);
                        AmplitudeLogger amplitudeLogger = ((CommunityEditorFragment) this.target).amplitudeLogger;
                        if (amplitudeLogger != null) {
                            amplitudeLogger.logEvent(createCommunityEvent);
                        } else {
                            // A missing logger throws after the properties are filled, so the
                            // event is never sent.
                            Intrinsics.throwUninitializedPropertyAccessException("ventiAmplitude");
                            throw null;
                        }
                    } else {
                        Intrinsics.checkParameterIsNotNull(null, "key");
                        throw null;
                    }
                } else {
                    Intrinsics.checkParameterIsNotNull(null, "key");
                    throw null;
                }
            }
        } catch (Throwable th) {
            // Rethrows the original throwable unchanged; the RuntimeException return type only
            // lets the caller write throw.
            throw sneakyThrow(th);
        }
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
