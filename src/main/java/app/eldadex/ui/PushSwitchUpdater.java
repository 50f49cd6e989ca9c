/*
 * Copies the six flags of a SettingPush, whether from the initial load or a save reply, onto the
 * fragment's six switches; the fragment runs it on the main thread.
 */
package app.eldadex.ui;

import app.ResourceIds;

import io.reactivex.functions.Consumer;

import io.venti.data.setting.SettingPush;
import io.venti.presentation.push.PushSettingItemView;

public final class PushSwitchUpdater<T> implements Consumer<SettingPush> {
    public final PushSettingFragment $fragment;

    @Override // c.b.x.Consumer
    public void accept(SettingPush settingPush) {
        SettingPush settingPush2 = settingPush;
        // Each view id is paired with its getter, so call order does not matter:
        // follow_user_new_content is set before new_follower here although savePushSettings reads
        // them the other way round.
        PushSettingItemView pushSettingItemView = (PushSettingItemView) this.$fragment.findView(ResourceIds.fr_push_setting_response_like);
        pushSettingItemView.setSwitch(settingPush2.getResponseVotePush());
        ((PushSettingItemView) this.$fragment.findView(ResourceIds.fr_push_setting_response_reply)).setSwitch(settingPush2.getResponseReplyPush());
        ((PushSettingItemView) this.$fragment.findView(ResourceIds.fr_push_setting_mycommunity_content)).setSwitch(settingPush2.getCommunityNewContentPush());
        ((PushSettingItemView) this.$fragment.findView(ResourceIds.fr_push_setting_recommend_content)).setSwitch(settingPush2.getPopularContentPush());
        ((PushSettingItemView) this.$fragment.findView(ResourceIds.fr_push_setting_follow_user_new_content)).setSwitch(settingPush2.getFollowingUserNewContentPush());
        ((PushSettingItemView) this.$fragment.findView(ResourceIds.fr_push_setting_new_follower)).setSwitch(settingPush2.getNewFollowerPush());
    }

    public PushSwitchUpdater(PushSettingFragment pushSettingFragment) {
        this.$fragment = pushSettingFragment;
    }
}
