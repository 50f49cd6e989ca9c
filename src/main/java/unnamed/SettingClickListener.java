/*
 * Handles taps on the settings rows, with variant choosing one of eight actions and target read as
 * a SettingFragment on each click. Variants 0 to 2 and 7 request a login or start the community
 * editor, push settings or leave activity. Variants 3 to 6 open the web view activity with a title
 * from string resources and a URL that comes through the view model's webRepository. Fields that
 * must already be injected throw UninitializedPropertyAccessException when unset, so clicks must
 * arrive after injection.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.DeviceInfo;
import app.core.data.web.FileRepository;
import app.core.data.web.WebApi;
import app.home.LoginViewModel;
import app.home.SettingFragment;

import io.venti.R;
import io.venti.presentation.editor.CommunityEditorActivity;
import io.venti.presentation.leave.LeaveActivity;
import io.venti.presentation.push.PushSettingActivity;
import io.venti.presentation.webview.VentiWebViewActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * One click listener per settings row; variant selects the action, target must be a
 * SettingFragment.
 */
public final class SettingClickListener implements View.OnClickListener {
    /**
     * 0 login, 1 community editor, 2 push settings, 3 terms, 4 guidelines, 5 privacy policy, 6
     * open-source licenses and 7 leave; fixed at construction.
     */
    public final int variant;
    /**
     * Cast to SettingFragment in every branch, so any other type throws ClassCastException on
     * click.
     */
    public final Object target;

    @Override
    public final void onClick(View view) {
        int i = this.variant;
        if (i == 0) {
            LoginViewModel loginViewModel = ((SettingFragment) this.target).mainTabViewModel;
            // An uninjected mainTabViewModel throws instead of ignoring the tap.
            if (loginViewModel != null) {
                loginViewModel.requestLogin();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mainTabViewModel");
                throw null;
            }
        } else if (i == 1) {
            CommunityEditorActivity.Companion companion = CommunityEditorActivity.Companion;
            // requireContext throws IllegalStateException when the fragment is not attached, so a
            // late click fails instead of being dropped.
            Context context = ((SettingFragment) this.target).requireContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "requireContext()");
            // Passing true and null to start opens the community editor.
            companion.start(context, true, null);
        } else if (i == 2) {
            Context context = ((SettingFragment) this.target).requireContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "requireContext()");
            // An explicit Intent started from the fragment's context, with no extras.
            context.startActivity(new Intent(context, PushSettingActivity.class));
        } else if (i == 3) {
            Context context = ((SettingFragment) this.target).requireContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "requireContext()");
            // The title is read from resources and the URL from webRepository; both must exist
            // before the web view starts.
            String string = ((SettingFragment) this.target).requireContext().getString(R.string.set_terms);
            Intrinsics.checkExpressionValueIsNotNull(string, "requireContext().getString(R.string.set_terms)");
            // webRepository belongs to the view model returned by getViewModel, not to the
            // fragment's own fields.
            FileRepository fileRepository = ((SettingFragment) this.target).getViewModel().webRepository;
            if (fileRepository != null) {
                // The URL comes from getTermsUrl. Variant 4 uses getGuidelinesUrl the same way,
                // while 5 and 6 build theirs from webApi.baseUrl.
                VentiWebViewActivity.start(context, string, fileRepository.getTermsUrl());
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("webRepository");
                throw null;
            }
        } else if (i == 4) {
            Context context = ((SettingFragment) this.target).requireContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "requireContext()");
            String string = ((SettingFragment) this.target).requireContext().getString(R.string.set_communitygudielines);
            Intrinsics.checkExpressionValueIsNotNull(string, "requireContext().getStri….set_communitygudielines)");
            FileRepository fileRepository = ((SettingFragment) this.target).getViewModel().webRepository;
            if (fileRepository != null) {
                VentiWebViewActivity.start(context, string, fileRepository.getGuidelinesUrl());
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("webRepository");
                throw null;
            }
        } else if (i == 5) {
            Context context = ((SettingFragment) this.target).requireContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "requireContext()");
            String string = ((SettingFragment) this.target).requireContext().getString(R.string.set_privacypolicy);
            Intrinsics.checkExpressionValueIsNotNull(string, "requireContext().getStri…string.set_privacypolicy)");
            FileRepository fileRepository = ((SettingFragment) this.target).getViewModel().webRepository;
            if (fileRepository != null) {
                // webApi is checked before deviceInfo, so an unset webApi is the one reported when
                // both are unset.
                WebApi webApi = fileRepository.webApi;
                if (webApi == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("webApi");
                    throw null;
                }
                DeviceInfo deviceInfo = fileRepository.deviceInfo;
                if (deviceInfo == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("deviceInfo");
                    throw null;
                }
                // A null locale throws before any URL is built.
                String locale = deviceInfo.getLocale();
                if (locale == null) {
                    Intrinsics.throwJavaNpe("locale");
                    throw null;
                }
                // The locale is appended as it is: locale ko gives baseUrl followed by
                // /settings/privacy?locale=ko.
                VentiWebViewActivity.start(context, string, webApi.baseUrl + "/settings/privacy?locale=" + locale);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("webRepository");
                throw null;
            }
        } else if (i == 6) {
            Context context = ((SettingFragment) this.target).requireContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "requireContext()");
            String string = ((SettingFragment) this.target).requireContext().getString(R.string.set_opensource);
            Intrinsics.checkExpressionValueIsNotNull(string, "requireContext().getStri…(R.string.set_opensource)");
            FileRepository fileRepository = ((SettingFragment) this.target).getViewModel().webRepository;
            if (fileRepository != null) {
                // Only webApi is needed here; deviceInfo is not read, so an unset deviceInfo does
                // not block this page.
                WebApi webApi = fileRepository.webApi;
                if (webApi == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("webApi");
                    throw null;
                }
                // The licenses page path is fixed to the android variant.
                VentiWebViewActivity.start(context, string, webApi.baseUrl + "/settings/licenses/android");
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("webRepository");
                throw null;
            }
        } else if (i == 7) {
            Context context = ((SettingFragment) this.target).requireContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "requireContext()");
            // Starts the leave activity with no extras.
            context.startActivity(new Intent(context, LeaveActivity.class));
        } else {
            // Variants other than 0 to 7 throw a NullPointerException.
            throw null;
        }
    }

    /**
     * i and obj are stored unchecked, so a wrong variant or target fails only when a click
     * arrives.
     */
    public SettingClickListener(int i, Object obj) {
        this.variant = i;
        this.target = obj;
    }
}
