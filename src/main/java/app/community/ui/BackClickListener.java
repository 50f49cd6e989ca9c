/*
 * Click listener that dismisses the rule dialog fragment it wraps. CommunityRuleFragment attaches
 * it to its title bar's left button.
 */
package app.community.ui;

import android.view.View;

public final class BackClickListener implements View.OnClickListener {

    public final CommunityRuleFragment ruleFragment;

    public BackClickListener(CommunityRuleFragment communityRuleFragment) {
        this.ruleFragment = communityRuleFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.ruleFragment.dismiss();
    }
}
