package app.camera.editor;

import app.community.ui.CommunityRuleFragment;
import app.DeviceInfo;
import app.data.web.WebApi;
import app.data.web.WebRepository;
import io.venti.data.community.CommunityMeta;
import io.venti.presentation.editor.ContentEditorFragment;

/**
 * Opens the rules sheet for the selected community. Closing it emits true on the fragment's
 * dismiss subject.
 */
public final class CommunityRulesConsumer<T> implements c.b.x.f<Object> {
    public final ContentEditorFragment fragment;

    public CommunityRulesConsumer(ContentEditorFragment contentEditorFragment) {
        this.fragment = contentEditorFragment;
    }

    @Override
    public final void f(Object obj) {
        CommunityRuleFragment communityRuleFragment = new CommunityRuleFragment();
        PublishViewModel contentEditorViewModel = this.fragment.getContentEditorViewModel();
        CommunityMeta communityMeta = contentEditorViewModel.selectedCommunityLiveData.d();
        String ruleUrl;
        // With no community selected, the sheet gets an empty URL.
        if (communityMeta != null) {
            WebRepository webRepository = contentEditorViewModel.webRepository;
            if (webRepository == null) {
                d6.r.c.g.h("webRepository");
                throw null;
            }
            long communityId = communityMeta.getCommunityId();
            WebApi webApi = webRepository.webApi;
            if (webApi == null) {
                d6.r.c.g.h("webApi");
                throw null;
            }
            DeviceInfo deviceInfo = webRepository.deviceInfo;
            if (deviceInfo == null) {
                d6.r.c.g.h("deviceInfo");
                throw null;
            }
            // A locale is required even though it is not used in the URL.
            if (deviceInfo.getLocale() == null) {
                d6.r.c.g.g("locale");
                throw null;
            }
            // The result has the form baseUrl + "/community/rules/" + id; for example, id 42 gives
            // ".../community/rules/42".
            ruleUrl = webApi.baseUrl + "/community/rules/" + communityId;
            if (ruleUrl == null) {
                ruleUrl = "";
            }
        } else {
            ruleUrl = "";
        }
        communityRuleFragment.communityRuleUrl = ruleUrl;
        final class RulesDismissAction extends d6.r.c.h implements d6.r.b.a<d6.m> {
            @Override
            public Object invoke() {
                CommunityRulesConsumer.this.fragment.ruleDismissSubject.e(Boolean.TRUE);
                return d6.m.a;
            }

            public RulesDismissAction() {
                super(0);
            }
        }
        communityRuleFragment.onCloseListener = new RulesDismissAction();
        communityRuleFragment.R0(this.fragment.t(), null);
    }
}
