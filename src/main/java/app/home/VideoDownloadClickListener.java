/*
 * Click handler that opens a two-choice dialog for allowing video downloads in settings. It reads
 * the current setting from the view model's subject and builds an "on" and an "off" item, with the
 * current one marked. Each item is wired to set the view model's save flag. The dialog is added
 * under the tag "setting_save_dialog" in the settings fragment's child fragment manager, and only
 * when no fragment with that tag exists.
 */
package app.home;

import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import app.common.ui.CommonDialogFragment;
import app.common.ui.CommonDialogItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import io.venti.R;

import java.util.ArrayList;

public final class VideoDownloadClickListener implements View.OnClickListener {
    public final SettingFragment fragment;

    public VideoDownloadClickListener(SettingFragment n) {
        this.fragment = n;
    }

    @Override
    public final void onClick(View v) {
        Boolean saveEnabled = this.fragment.getViewModel().allowSaveSubject.getValue();
        // A subject with no value yet counts as enabled, so the "on" item is marked by default.
        if (saveEnabled == null) {
            saveEnabled = Boolean.TRUE;
        }
        Intrinsics.checkExpressionValueIsNotNull(saveEnabled, "settingViewModel.saveEnabled.value?: true");
        boolean enabled = saveEnabled;
        ArrayList<CommonDialogItem> list = new ArrayList<>();
        String onText = this.fragment.getString(R.string.set_allow_video_download_on);
        Intrinsics.checkExpressionValueIsNotNull(onText, "getString(R.string.set_allow_video_download_on)");
        // Each action reaches the view model through the listener's fragment when invoked, so it
        // acts on the view model current at that moment.
        final class EnableDownloadAction extends Lambda<Unit> implements Function0<Unit> {
            @Override
            public Unit invoke() {
                VideoDownloadClickListener.this.fragment.getViewModel().setSaveEnabled(true);
                return Unit.INSTANCE;
            }

            public EnableDownloadAction(boolean current) {
                super(0);
            }
        }
        EnableDownloadAction enableAction = new EnableDownloadAction(enabled);
        // The second argument marks the item. With enabled true the "on" item is marked and the
        // "off" item below is not.
        list.add(new CommonDialogItem(onText, enabled, enableAction));
        String offText = this.fragment.getString(R.string.set_allow_video_download_off);
        Intrinsics.checkExpressionValueIsNotNull(offText, "getString(R.string.set_allow_video_download_off)");
        final class DisableDownloadAction extends Lambda<Unit> implements Function0<Unit> {
            @Override
            public Unit invoke() {
                VideoDownloadClickListener.this.fragment.getViewModel().setSaveEnabled(false);
                return Unit.INSTANCE;
            }

            public DisableDownloadAction(boolean current) {
                super(0);
            }
        }
        DisableDownloadAction disableAction = new DisableDownloadAction(enabled);
        // Negated so that exactly one of the two items is marked; for example, enabled false marks
        // only "off".
        list.add(new CommonDialogItem(offText, !enabled, disableAction));
        FragmentManager fragmentManager = this.fragment.getChildFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull(fragmentManager, "childFragmentManager");
        // A new dialog is built on every click, even when the tag check below then skips adding
        // it.
        CommonDialogFragment dialog = new CommonDialogFragment();
        dialog.addItems(list);
        // Only add the dialog when no fragment with this tag is present yet
        if ((fragmentManager.findFragmentByTag("setting_save_dialog") != null ? 1 : 0) == 0) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(dialog, "setting_save_dialog");
            Intrinsics.checkExpressionValueIsNotNull(transaction, "fragmentManager\n        \u2026      .add(fragment, tag)");
            transaction.commit();
        }
    }
}
