/*
 * On each event, opens a CommunityRuleFragment over the content editor showing the rules page for
 * the selected community. The fragment's destroyListener pushes true into the editor's
 * ruleDismissSubject. The page URL is the web API's base URL followed by /community/rules/ and the
 * community id, or an empty string when nothing is selected.
 */
package app.camera.editor;

import app.community.ui.CommunityRuleFragment;
import app.DeviceInfo;
import app.core.data.web.WebApi;
import app.core.data.web.FileRepository;
import io.venti.data.community.CommunityMeta;
import io.venti.presentation.editor.ContentEditorFragment;

public final class CommunityRulesConsumer implements io.reactivex.functions.Consumer<Object> {
    public final ContentEditorFragment fragment;

    public CommunityRulesConsumer(ContentEditorFragment contentEditorFragment) {
        this.fragment = contentEditorFragment;
    }

    @Override
    public final void accept(Object obj) {
        CommunityRuleFragment communityRuleFragment = new CommunityRuleFragment();
        // The event value is ignored; only the selected community in the view model matters.
        PublishViewModel contentEditorViewModel = this.fragment.getContentEditorViewModel();
        CommunityMeta communityMeta = contentEditorViewModel.selectedCommunityLiveData.getValue();
        String ruleUrl;
        if (communityMeta != null) {
            FileRepository webRepository = contentEditorViewModel.fileRepository;
            // The repository, its web API and its device info must all be set. If any of them is
            // missing, an uninitialized-property exception is thrown before the dialog is shown. A
            // null locale also aborts, through throw null.
            if (webRepository == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("webRepository");
                throw null;
            }
            long communityId = communityMeta.getCommunityId();
            WebApi webApi = webRepository.webApi;
            if (webApi == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("webApi");
                throw null;
            }
            DeviceInfo deviceInfo = webRepository.deviceInfo;
            if (deviceInfo == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("deviceInfo");
                throw null;
            }
            if (deviceInfo.getLocale() == null) {
                kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(null, "locale");
                throw null;
            }
            // For example, a base URL B and community id 42 give B/community/rules/42.
            ruleUrl = webApi.baseUrl + "/community/rules/" + communityId;
            if (ruleUrl == null) {
                ruleUrl = "";
            }
        } else {
            ruleUrl = "";
        }
        communityRuleFragment.ruleUrl = ruleUrl;
        // Action set as the rule fragment's destroyListener; when invoked, it pushes true into the
        // editor's ruleDismissSubject.
        final class RulesDismissAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
            @Override
            public kotlin.Unit invoke() {
                CommunityRulesConsumer.this.fragment.ruleDismissSubject.onNext(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
            }

            public RulesDismissAction() {
                super(0);
            }
        }
        communityRuleFragment.destroyListener = new RulesDismissAction();
        // Shown through the editor's child fragment manager, with no tag.
        communityRuleFragment.show(this.fragment.getChildFragmentManager(), null);
    }
}
