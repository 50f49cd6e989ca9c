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

public final class ContentEditorHandler<T> implements c.b.x.f {
    public final int mode;
    public final Object owner;

    @Override
    public final void f(Object obj) {
        CommunityVisibility communityVisibility = null;
        switch (this.mode) {
            case 0:
                // Mode 0 logs analytics for the saved content: upload events carry extra
                // properties, while edits only record content and community type.
                ContentMeta contentMeta = (ContentMeta) obj;
                // Fallback when no visibility code matches the community type.
                CommunityVisibility communityVisibility2 = CommunityVisibility.NONE;
                if (((ContentEditorFragment) this.owner).getContentEditorViewModel().isUpload) {
                    ArrayList<CommunityMeta> list = ((ContentEditorFragment) this.owner).getContentEditorViewModel().newlyJoinedCommunities;
                    // whether the content was posted to a community joined during this editing session
                    boolean isNewJoin = false;
                    // Compared by community id, so a newly joined community is detected even when
                    // the meta objects differ.
                    for (CommunityMeta joinedMeta : list) {
                        if (contentMeta.getCommunityId() == joinedMeta.getCommunityId()) {
                            isNewJoin = true;
                            break;
                        }
                    }
                    // The selected community must be set by this point; an empty value fails fast.
                    CommunityMeta communityMeta = (CommunityMeta) ((ContentEditorFragment) this.owner).getContentEditorViewModel().selectedCommunity.d();
                    if (communityMeta == null) {
                        d6.r.c.g.f();
                        throw null;
                    }
                    // Only the leader role is reported as "moderator"; every other level counts as
                    // "member".
                    boolean isLeader = communityMeta.getCommunityAuthorityLevel() == MemberRole.LEADER.value;
                    ContentEndType contentEndType = ((ContentEditorFragment) this.owner).getContentEditorViewModel().referrerChannel;
                    CommunityMeta communityMeta2 = (CommunityMeta) ((ContentEditorFragment) this.owner).getContentEditorViewModel().selectedCommunity.d();
                    if (communityMeta2 == null) {
                        d6.r.c.g.f();
                        throw null;
                    }
                    int communityType = communityMeta2.getCommunityType();
                    CommunityVisibility[] values = CommunityVisibility.values();
                    int length = values.length;
                    int i = 0;
                    CommunityVisibility matchedVisibility;
                    // Linear lookup of the visibility whose code equals the community type; an
                    // unknown code leaves NONE.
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
                    d6.r.c.g.b(contentMeta, "contentMeta");
                    uploadContentEvent.setContent(contentMeta);
                    uploadContentEvent.putProperty(UploadContentEvent.Property.IS_NEW_JOIN.key, isNewJoin);
                    String userStatus = isLeader ? "moderator" : "member";
                    uploadContentEvent.putProperty(UploadContentEvent.Property.SNAPPED_USER_STATUS.key, userStatus);
                    // A missing referrer channel stops the upload event before it is sent.
                    if (contentEndType == null) {
                        d6.r.c.g.g("channel");
                        throw null;
                    }
                    uploadContentEvent.putProperty(ContentEventBase.Property.REFERRER_CHANNEL.key, contentEndType.value);
                    uploadContentEvent.setCommunityType(communityVisibility2);
                    Boolean muteVideo = ((ContentEditorFragment) this.owner).getContentEditorViewModel().muteVideo.d();
                    // An unset mute flag is logged as false.
                    boolean isMuted = muteVideo == null ? Boolean.FALSE : muteVideo;
                    uploadContentEvent.putProperty(UploadContentEvent.Property.MUTE_VIDEO.key, isMuted);
                    MediaSource sourceType = ((ContentEditorFragment) this.owner).sourceType;
                    if (sourceType == null) {
                        d6.r.c.g.h("sourceType");
                        throw null;
                    }
                    // Depends on MediaSource declaration order: 0 camera, 1 gallery, 2 youtube.
                    // Reordering or adding constants changes the label or reaches the throw.
                    int ordinal = sourceType.ordinal();
                    String videoType;
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                throw new d6.e();
                            }
                            videoType = "youtube";
                        } else {
                            videoType = "gallery";
                        }
                    } else {
                        videoType = "camera";
                    }
                    uploadContentEvent.putProperty(UploadContentEvent.Property.UPLOAD_VIDEO_TYPE.key, videoType);
                    uploadContentEvent.send(((ContentEditorFragment) this.owner).getAmplitude());
                    return;
                }
                // The edit path repeats the same type-to-visibility lookup, also falling back to
                // NONE.
                CommunityMeta communityMeta3 = (CommunityMeta) ((ContentEditorFragment) this.owner).getContentEditorViewModel().selectedCommunity.d();
                if (communityMeta3 == null) {
                    d6.r.c.g.f();
                    throw null;
                }
                int communityType2 = communityMeta3.getCommunityType();
                for (CommunityVisibility candidate : CommunityVisibility.values()) {
                    if (candidate.code == communityType2) {
                        communityVisibility = candidate;
                        break;
                    }
                }
                CommunityVisibility communityVisibility3 = communityVisibility != null ? communityVisibility : communityVisibility2;
                ContentEventBase editContentEvent = new EditContentEvent();
                d6.r.c.g.b(contentMeta, "contentMeta");
                editContentEvent.setContent(contentMeta);
                editContentEvent.setCommunityType(communityVisibility3);
                editContentEvent.send(((ContentEditorFragment) this.owner).getAmplitude());
                return;
            case 1:
                ContentMeta contentMeta2 = (ContentMeta) obj;
                // Mode 1 opens the content end screen only after an upload; edits stay on the
                // current screen.
                if (((ContentEditorFragment) this.owner).getContentEditorViewModel().isUpload) {
                    ContentEndActivity.Companion companion = ContentEndActivity.Companion;
                    Context context = ((ContentEditorFragment) this.owner).w0();
                    d6.r.c.g.b(context, "requireContext()");
                    // Last argument 24 is the default-parameter mask passed with the two false
                    // flags.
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
