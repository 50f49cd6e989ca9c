/*
 * Consumes the saved ContentMeta of a ContentEditorFragment held in owner. Mode 0 builds an
 * analytics event and sends it through the fragment's Amplitude logger. In upload mode this is an
 * UploadContentEvent with new-join, role, referrer, visibility, mute and source fields; otherwise
 * it is an EditContentEvent with only content and community visibility. Mode 1 opens
 * ContentEndActivity for the content, also only in upload mode. Mode 0 needs the view model's
 * selectedCommunity to be set on both paths.
 */
package unnamed;

import android.content.Context;

import app.event.content.ContentEndType;
import app.event.content.ContentEventBase;
import app.event.content.EditContentEvent;
import app.event.content.UploadContentEvent;
import app.referrer.CommunityReferrer;
import app.community.CommunityVisibility;
import app.community.MemberRole;
import app.camera.editor.MediaSource;

import io.venti.data.community.CommunityMeta;
import io.venti.data.content.ContentMeta;
import io.venti.presentation.content.end.ContentEndActivity;
import io.venti.presentation.editor.ContentEditorFragment;

import java.util.ArrayList;

public final class ContentEditorHandler implements io.reactivex.functions.Consumer {
    public final int mode;
    public final Object owner;

    @Override
    public final void accept(Object obj) {
        // Only the edit path writes this, using the first CommunityVisibility whose code matches.
        CommunityVisibility communityVisibility = null;
        switch (this.mode) {
            case 0:
                ContentMeta contentMeta = (ContentMeta) obj;
                // NONE is the fallback when no CommunityVisibility code equals the selected
                // community's type.
                CommunityVisibility communityVisibility2 = CommunityVisibility.NONE;
                // isUpload splits the two events: an upload sends the detailed UploadContentEvent
                // and returns, and any other save sends the shorter EditContentEvent.
                if (((ContentEditorFragment) this.owner).getContentEditorViewModel().isUpload) {
                    ArrayList<CommunityMeta> list = ((ContentEditorFragment) this.owner).getContentEditorViewModel().newlyJoinedCommunities;
                    // whether the content was posted to a community joined during this editing session
                    boolean isNewJoin = false;
                    // The content counts as a new join when its community id equals that of any
                    // community joined during editing. An empty list leaves the flag false.
                    for (CommunityMeta joinedMeta : list) {
                        if (contentMeta.getCommunityId() == joinedMeta.getCommunityId()) {
                            isNewJoin = true;
                            break;
                        }
                    }
                    // selectedCommunity must be set here, because a null throws through the Kotlin
                    // intrinsic before any event is built.
                    CommunityMeta communityMeta = (CommunityMeta) ((ContentEditorFragment) this.owner).getContentEditorViewModel().selectedCommunity;
                    if (communityMeta == null) {
                        kotlin.jvm.internal.Intrinsics.throwNpe();
                        throw null;
                    }
                    // Only the leader authority level is reported as moderator below, and every
                    // other level is reported as member.
                    boolean isLeader = communityMeta.getCommunityAuthorityLevel() == MemberRole.LEADER.value;
                    ContentEndType contentEndType = ((ContentEditorFragment) this.owner).getContentEditorViewModel().referrerChannel;
                    CommunityMeta communityMeta2 = (CommunityMeta) ((ContentEditorFragment) this.owner).getContentEditorViewModel().selectedCommunity;
                    if (communityMeta2 == null) {
                        kotlin.jvm.internal.Intrinsics.throwNpe();
                        throw null;
                    }
                    int communityType = communityMeta2.getCommunityType();
                    // First-match search. For a community type of, say, 2, the loop stops at the
                    // first value with code 2. If no value has it, matchedVisibility ends as null
                    // and NONE is kept.
                    CommunityVisibility[] values = CommunityVisibility.values();
                    int length = values.length;
                    int i = 0;
                    CommunityVisibility matchedVisibility;
                    while (true) {
                        if (i >= length) {
                            matchedVisibility = null;
                            break;
                        }
                        matchedVisibility = values[i];
                        if (matchedVisibility.code == communityType) {
                            break;
                        }
                        i++;
                    }
                    if (matchedVisibility != null) {
                        communityVisibility2 = matchedVisibility;
                    }
                    ContentEventBase uploadContentEvent = new UploadContentEvent();
                    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(contentMeta, "contentMeta");
                    uploadContentEvent.setContent(contentMeta);
                    uploadContentEvent.put(UploadContentEvent.UploadKey.IS_NEW_JOIN.value, isNewJoin);
                    String userStatus = isLeader ? "moderator" : "member";
                    uploadContentEvent.put(UploadContentEvent.UploadKey.SNAPPED_USER_STATUS.value, userStatus);
                    // A null referrer channel throws through the Kotlin parameter check, so the
                    // event is never sent.
                    if (contentEndType == null) {
                        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(null, "channel");
                        throw null;
                    }
                    uploadContentEvent.put(ContentEventBase.ContentKey.REFERRER_CHANNEL.value, contentEndType.value);
                    uploadContentEvent.setCommunityType(communityVisibility2);
                    // The Boolean held by readyLiveData is reported under MUTE_VIDEO, and it is
                    // reported as false when the LiveData has no value yet.
                    Boolean muteVideo = ((ContentEditorFragment) this.owner).getContentEditorViewModel().readyLiveData.getValue();
                    boolean isMuted = muteVideo == null ? Boolean.FALSE : muteVideo;
                    uploadContentEvent.put(UploadContentEvent.UploadKey.MUTE_VIDEO.value, isMuted);
                    MediaSource sourceType = ((ContentEditorFragment) this.owner).sourceType;
                    if (sourceType == null) {
                        // sourceType must be assigned on the fragment before an upload is saved,
                        // or this throws.
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("sourceType");
                        throw null;
                    }
                    // The source ordinal picks the video type: 0 is camera, 1 is gallery and 2 is
                    // youtube. Any other ordinal throws NoWhenBranchMatchedException.
                    int ordinal = sourceType.ordinal();
                    String videoType;
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                throw new kotlin.NoWhenBranchMatchedException();
                            }
                            videoType = "youtube";
                        } else {
                            videoType = "gallery";
                        }
                    } else {
                        videoType = "camera";
                    }
                    uploadContentEvent.put(UploadContentEvent.UploadKey.UPLOAD_VIDEO_TYPE.value, videoType);
                    // Returning here limits the edit event below to saves that are not uploads.
                    uploadContentEvent.send(((ContentEditorFragment) this.owner).getAmplitude());
                    return;
                }
                // The edit path needs selectedCommunity as well, with the same null check.
                CommunityMeta communityMeta3 = (CommunityMeta) ((ContentEditorFragment) this.owner).getContentEditorViewModel().selectedCommunity;
                if (communityMeta3 == null) {
                    kotlin.jvm.internal.Intrinsics.throwNpe();
                    throw null;
                }
                int communityType2 = communityMeta3.getCommunityType();
                // Uses the same first-match lookup as the upload path, but stores the result in
                // the outer communityVisibility.
                for (CommunityVisibility candidate : CommunityVisibility.values()) {
                    if (candidate.code == communityType2) {
                        communityVisibility = candidate;
                        break;
                    }
                }
                // With no match, the NONE fallback from above is sent.
                CommunityVisibility communityVisibility3 = communityVisibility != null ? communityVisibility : communityVisibility2;
                ContentEventBase editContentEvent = new EditContentEvent();
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(contentMeta, "contentMeta");
                editContentEvent.setContent(contentMeta);
                editContentEvent.setCommunityType(communityVisibility3);
                editContentEvent.send(((ContentEditorFragment) this.owner).getAmplitude());
                return;
            case 1:
                ContentMeta contentMeta2 = (ContentMeta) obj;
                // Only uploads open ContentEndActivity, and edits return without navigating.
                if (((ContentEditorFragment) this.owner).getContentEditorViewModel().isUpload) {
                    ContentEndActivity.Companion companion = ContentEndActivity.Companion;
                    Context context = ((ContentEditorFragment) this.owner).requireContext();
                    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(context, "requireContext()");
                    // Opens the end screen for the saved content id with the upload referrer key
                    // and both boolean flags false.
                    ContentEndActivity.Companion.startContentEnd$default(companion, context, contentMeta2.getContentId(), CommunityReferrer.UPLOAD.key, false, false, 24);
                    return;
                }
                return;
            default:
                throw null;
        }
    }

    public ContentEditorHandler(int i, Object owner) {
        this.mode = i;
        this.owner = owner;
    }
}
