/*
 * Reacts to boolean settings events for the SettingFragment held in target, with variant choosing
 * the effect. On true, variant 0 adds a fragment through the fragment's dialogFragmentController
 * using the child fragment manager, and on false it removes it. Variant 1 turns the option of the
 * save-setting view on or off, and 2 stores the value as the video download user property. Each
 * event reads the fragment's fields afresh, and an unset controller or logger throws
 * UninitializedPropertyAccessException.
 */
package unnamed;

import androidx.fragment.app.FragmentManager;

import app.ResourceIds;
import app.amplitude.AmplitudeLogger;
import app.event.profile.UserKey2;
import app.paging.TaggedFragmentFactory;
import app.home.SettingFragment;

import io.reactivex.functions.Consumer;
import io.venti.presentation.main.SettingSaveItemView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Settings toggle consumer; variant 0 shows or hides a dialog, 1 updates the save view, 2 logs to
 * amplitude.
 */
public final class SettingEventConsumer<T> implements Consumer<Boolean> {
    /**
     * 0 dialog, 1 save view, 2 user property; any other value throws on the first event.
     */
    public final int variant;
    public final Object target;

    @Override
    public final void accept(Boolean bool) {
        int i = this.variant;
        if (i != 0) {
            if (i == 2) {
                // Variant 2 records the video download choice as a user property; an unset logger
                // throws.
                Boolean enabled = bool;
                AmplitudeLogger amplitudeLogger = ((SettingFragment) this.target).ventiAmplitude;
                if (amplitudeLogger != null) {
                    // The Boolean is passed still boxed, without booleanValue, so a null event
                    // value reaches setUserProperty unchanged.
                    amplitudeLogger.setUserProperty(UserKey2.ALLOW_VIDEO_DOWNLOAD, enabled);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("ventiAmplitude");
                    throw null;
                }
            } else if (i == 1) {
                // booleanValue on the next line throws a NullPointerException for a null event
                // value, and so does the branch test for variant 0.
                Boolean enabled = bool;
                ((SettingSaveItemView) ((SettingFragment) this.target).findCachedView(ResourceIds.fr_setting_save_setting)).setSaveOptionEnabled(enabled.booleanValue());
            } else {
                throw null;
            }
        } else if (bool.booleanValue()) {
            SettingFragment settingFragment = (SettingFragment) this.target;
            TaggedFragmentFactory controller = settingFragment.dialogFragmentController;
            if (controller == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dialogFragmentController");
                throw null;
            }
            // The child manager, not the activity's, so the add here and the remove in the false
            // branch act on the same manager.
            FragmentManager fragmentManager = settingFragment.getChildFragmentManager();
            Intrinsics.checkExpressionValueIsNotNull(fragmentManager, "childFragmentManager");
            // A new DialogRequest is built each time from the same factory and tag, so show and
            // dismiss find the same dialog through its tag.
            controller.newTransaction(fragmentManager).addFragment();
        } else {
            SettingFragment settingFragment = (SettingFragment) this.target;
            TaggedFragmentFactory controller = settingFragment.dialogFragmentController;
            if (controller == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dialogFragmentController");
                throw null;
            }
            FragmentManager fragmentManager = settingFragment.getChildFragmentManager();
            Intrinsics.checkExpressionValueIsNotNull(fragmentManager, "childFragmentManager");
            // Mirrors the true branch, so a false arriving when nothing was added still reaches
            // removeFragment.
            controller.newTransaction(fragmentManager).removeFragment();
        }
    }

    /**
     * The values are stored unchecked, so a wrong variant or target fails only in accept.
     */
    public SettingEventConsumer(int i, Object obj) {
        this.variant = i;
        this.target = obj;
    }
}
