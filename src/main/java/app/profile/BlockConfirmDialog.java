/*
 * Confirmation dialog for blocking or unblocking a user. newInstance stores the action code and a
 * user name in the arguments, onCreate sets the dialog style, onCreateView inflates the layout,
 * and onActivityCreated picks texts by action code and wires the yes and no buttons. Views are
 * looked up through findCachedView, a lazy map from id to View that onDestroyView empties. The yes
 * button runs the onDismiss callback before dismissing.
 */
package app.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.account.BlockAction;
import app.ResourceIds;

import io.venti.R;

import java.util.HashMap;

public final class BlockConfirmDialog extends androidx.fragment.app.DialogFragment {
    /**
     * Set by whoever shows the dialog. Only the yes button invokes it, and when it is null yes
     * just dismisses.
     */
    public kotlin.jvm.functions.Function0<kotlin.Unit> onDismiss;
    public HashMap viewCache;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        BlockAction blockAction = BlockAction.BLOCK;
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();
        // Missing arguments count as the BLOCK code, so a dialog without arguments shows the block
        // texts. The subtitle is set only in this branch.
        if (((bundle != null ? bundle.getInt("key_block_action") : blockAction.code) == blockAction.code)) {
            TextView fr_user_block_title = (TextView) findCachedView(ResourceIds.fr_user_block_title);
            fr_user_block_title.setText(getString(R.string.alert_block_title));
            TextView fr_user_block_dialog_yes = (TextView) findCachedView(ResourceIds.fr_user_block_dialog_yes);
            fr_user_block_dialog_yes.setText(getString(R.string.profile_block));
            TextView fr_user_block_subtitle = (TextView) findCachedView(ResourceIds.fr_user_block_subtitle);
            fr_user_block_subtitle.setText(getString(R.string.alert_block_desc));
        } else {
            Bundle bundle2 = getArguments();
            // A code that is neither BLOCK nor UNBLOCK leaves the layout's own texts in place. In
            // the unblock case the title and the button both get the same unblock string.
            if ((bundle2 != null ? Integer.valueOf(bundle2.getInt("key_block_action")) : Integer.valueOf(blockAction.code)).intValue() == BlockAction.UNBLOCK.code) {
                TextView fr_user_block_title2 = (TextView) findCachedView(ResourceIds.fr_user_block_title);
                fr_user_block_title2.setText(getString(R.string.profile_unblock));
                TextView fr_user_block_dialog_yes2 = (TextView) findCachedView(ResourceIds.fr_user_block_dialog_yes);
                fr_user_block_dialog_yes2.setText(getString(R.string.profile_unblock));
            }
        }
        ((TextView) findCachedView(ResourceIds.fr_user_block_dialog_yes)).setOnClickListener(new BlockDialogClickListener(0, this));
        ((TextView) findCachedView(ResourceIds.fr_user_block_dialog_no)).setOnClickListener(new BlockDialogClickListener(1, this));
    }

    /**
     * Returns null when no view exists yet or the view was destroyed. A null from findViewById is
     * stored, but because get then returns null, the lookup repeats on the next call.
     */
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View view2 = getView();
        if (view2 == null) {
            return null;
        }
        View findViewById = view2.findViewById(i);
        this.viewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 1 is DialogFragment.STYLE_NO_TITLE.
        setStyle(1, R.style.AppTheme_DialogConfirm);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_user_block_dialog, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptying the cache ties it to one view hierarchy, so after a new onCreateView each id is
        // looked up again in the new views.
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * i is a BlockAction code read back in onActivityCreated. str is stored under
     * key_block_user_name, which this class does not read.
     */
    public static final BlockConfirmDialog newInstance(int i, String str) {
        Bundle bundle = new Bundle();
        bundle.putInt("key_block_action", i);
        bundle.putString("key_block_user_name", str);
        BlockConfirmDialog blockConfirmDialog = new BlockConfirmDialog();
        blockConfirmDialog.setArguments(bundle);
        return blockConfirmDialog;
    }
}
