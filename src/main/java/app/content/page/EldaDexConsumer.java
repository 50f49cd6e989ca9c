package app.content.page;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import app.eldadex.ui.EldaDexDialog;
import io.reactivex.functions.Consumer;
import io.venti.push.PushData;

public final class EldaDexConsumer<T> implements Consumer {
    public final ContentPageFragment page;

    public EldaDexConsumer(ContentPageFragment page) {
        this.page = page;
    }

    /**
     * Shows the in-app push dialog unless one tagged "eldadex" is already attached, so bursts of
     * pushes do not stack dialogs.
     */
    @Override
    public void accept(Object o) {
        PushData it = (PushData) o;
        FragmentManager manager = page.getChildFragmentManager();
        EldaDexDialog dialog = EldaDexDialog.newInstance(it);
        if (manager.findFragmentByTag("eldadex") == null) {
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.add(dialog, "eldadex");
            transaction.commit();
        }
    }
}
