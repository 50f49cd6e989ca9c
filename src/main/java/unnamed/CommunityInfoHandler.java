/*
 * Consumes CommunityInfoResp emissions for a CommunityViewModel held in owner. Mode 0 forwards the
 * response's new notice to noticeLiveData. Mode 1 logs the join engage content and forwards it
 * when present, then wraps the moderator and member list in a CommunityMemberModel and applies it
 * to the view model.
 */
package unnamed;

import io.reactivex.functions.Consumer;
import app.community.ui.CommunityMemberModel;
import app.community.ui.CommunityViewModel;
import app.format.AppLogger;

import io.venti.data.community.CommunityInfoResp;

public final class CommunityInfoHandler<T> implements Consumer {
    public final int mode;
    public final Object owner;

    @Override
    public final void accept(Object obj) {
        switch (this.mode) {
            case 0:
                CommunityInfoResp communityInfoResp = (CommunityInfoResp) obj;
                ((CommunityViewModel) this.owner).noticeLiveData.dispatchValue(communityInfoResp.getNewNotice());
                return;
            case 1:
                CommunityInfoResp communityInfoResp2 = (CommunityInfoResp) obj;
                AppLogger.log("engageContent: " + communityInfoResp2.getJoinEngageContent());
                // A null engage content is logged but not dispatched, so engageContentLiveData
                // gets no new value.
                if (communityInfoResp2.getJoinEngageContent() != null) {
                    ((CommunityViewModel) this.owner).engageContentLiveData.dispatchValue(communityInfoResp2.getJoinEngageContent());
                }
                // The member model is applied whether or not engage content was present.
                CommunityViewModel.applyMemberModel((CommunityViewModel) this.owner,
                        new CommunityMemberModel(communityInfoResp2.getCommunityModerator(), communityInfoResp2.getCommunityMemberList()));
                return;
            default:
                throw null;
        }
    }

    public CommunityInfoHandler(int i, Object owner) {
        this.mode = i;
        this.owner = owner;
    }
}
