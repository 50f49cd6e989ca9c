/*
 * Handles each notice uploaded from NoticeEditorActivity, with type choosing the job. Type 0
 * builds a post event in creation mode or an edit event otherwise, marks whether the session user
 * wrote the notice, and logs it. Type 1 returns the notice to the caller as an OK result. target
 * is cast to NoticeEditorActivity on every use.
 */
package io.venti.presentation.community.notice;

import android.content.Intent;

import app.account.UserStore;
import app.amplitude.AmplitudeLogger;
import app.analytics.event.notice.NoticeEditEvent;
import app.analytics.event.notice.NoticeEvent;
import app.analytics.event.notice.NoticePostEvent;

import io.reactivex.functions.Consumer;

import io.venti.data.notice.NoticeMeta;

import kotlin.jvm.internal.Intrinsics;

public final class ResultHandler implements Consumer<NoticeMeta> {
    /**
     * Only 0 and 1 are handled. Any other value throws a NullPointerException on the first notice.
     */
    public final int type;
    /**
     * Must be a NoticeEditorActivity, or the casts throw a ClassCastException.
     */
    public final Object target;

    public ResultHandler(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    // Type 0 logs the analytics event, type 1 passes the notice back as the activity result
    @Override
    public void accept(NoticeMeta noticeMeta) {
        int i = type;
        // Starts true and is cleared only when the ids differ.
        boolean isSameUser = true;
        if (i != 0) {
            if (i == 1) {
                Intent intent = new Intent();
                intent.putExtra("key_upload_notice_meta", noticeMeta);
                ((NoticeEditorActivity) target).setResult(-1, intent);
                return;
            }
            throw null;
        }
        NoticeEvent event;
        // Both branches do the same work. Only the event class differs.
        if (NoticeEditorActivity.access$isCreationMode((NoticeEditorActivity) target)) {
            event = new NoticePostEvent();
            Intrinsics.checkExpressionValueIsNotNull(noticeMeta, "noticeMeta");
            event.withMeta(noticeMeta, ((NoticeEditorActivity) target).getCommunityMeta());
            UserStore userStore = ((NoticeEditorActivity) target).userSessionManager;
            if (userStore == null) {
                Intrinsics.throwUninitializedPropertyAccessException("userSessionManager");
                throw null;
            }
            // For example, session user id 5 posting a notice whose user id is 7 gives isSameUser
            // false.
            if (userStore.getUserKey().getId() != noticeMeta.getUserId()) {
                isSameUser = false;
            }
            event.putIsSameUser(isSameUser);
            AmplitudeLogger amplitudeLogger = ((NoticeEditorActivity) target).ventiAmplitude;
            if (amplitudeLogger != null) {
                amplitudeLogger.logEvent(event);
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("ventiAmplitude");
                throw null;
            }
        }
        // Reached only in edit mode.
        event = new NoticeEditEvent();
        Intrinsics.checkExpressionValueIsNotNull(noticeMeta, "noticeMeta");
        event.withMeta(noticeMeta, ((NoticeEditorActivity) target).getCommunityMeta());
        UserStore userStore2 = ((NoticeEditorActivity) target).userSessionManager;
        if (userStore2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userSessionManager");
            throw null;
        }
        // The same author check as the creation branch.
        if (userStore2.getUserKey().getId() != noticeMeta.getUserId()) {
            isSameUser = false;
        }
        event.putIsSameUser(isSameUser);
        AmplitudeLogger amplitudeLogger2 = ((NoticeEditorActivity) target).ventiAmplitude;
        if (amplitudeLogger2 != null) {
            amplitudeLogger2.logEvent(event);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("ventiAmplitude");
            throw null;
        }
    }
}
