/*
 * Rebuilds the fragment's pendingItems list of CommonDialogItem entries each time a ContentInfo
 * arrives. Items come from three checks in turn: the content's modification right, the
 * communityCreator flag, and communityCreator together with sameUser. A report item is added only
 * if all three add nothing. Each item carries a ContentReportAction with its own code from 0 to 6,
 * except the ban item, which uses BanUserAction with the ContentInfo.
 */
package app.content.page;

import app.common.ui.CommonDialogItem;
import io.venti.R;
import java.util.ArrayList;
import unnamed.ContentReportAction;

/**
 * This class is to build more individualized menu items based on the user modification rights.
 */
public final class MoreMenuBuilder<T> implements io.reactivex.functions.Consumer {
    public final ContentPageFragment fragment;

    public MoreMenuBuilder(ContentPageFragment contentPageFragment) {
        this.fragment = contentPageFragment;
    }

    @Override
    public final void accept(Object obj) {
        ContentInfo contentInfo = (ContentInfo) obj;
        // Cleared first so items from an earlier ContentInfo never remain; every step below only
        // appends.
        this.fragment.pendingItems.clear();
        // Ordinal 1 adds delete, 2 adds edit, and 3 adds edit then delete. Ordinal 0 and any
        // ordinal above 3 add nothing. Edit carries code 1 at ordinal 2 but code 2 at ordinal 3.
        switch (contentInfo.contentMeta.getModificationRightType().ordinal()) {
            case 1:
                ContentPageFragment contentPageFragment = this.fragment;
                ArrayList<CommonDialogItem> arrayList = contentPageFragment.pendingItems;
                // requireContext throws IllegalStateException when the fragment is not attached,
                // so this consumer must run while it is attached.
                String string = contentPageFragment.requireContext().getString(R.string.my_delete);
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(string, "requireContext().getString(R.string.my_delete)");
                arrayList.add(new CommonDialogItem(string, false, new ContentReportAction(0, this)));
                break;
            case 2:
                ContentPageFragment contentPageFragment2 = this.fragment;
                ArrayList<CommonDialogItem> arrayList2 = contentPageFragment2.pendingItems;
                String string2 = contentPageFragment2.requireContext().getString(R.string.my_edit);
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(string2, "requireContext().getString(R.string.my_edit)");
                arrayList2.add(new CommonDialogItem(string2, false, new ContentReportAction(1, this)));
                break;
            case 3:
                ContentPageFragment contentPageFragment3 = this.fragment;
                ArrayList<CommonDialogItem> arrayList3 = contentPageFragment3.pendingItems;
                String string3 = contentPageFragment3.requireContext().getString(R.string.my_edit);
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(string3, "requireContext().getString(R.string.my_edit)");
                arrayList3.add(new CommonDialogItem(string3, false, new ContentReportAction(2, this)));
                ContentPageFragment contentPageFragment4 = this.fragment;
                ArrayList<CommonDialogItem> arrayList4 = contentPageFragment4.pendingItems;
                String string4 = contentPageFragment4.requireContext().getString(R.string.my_delete);
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(string4, "requireContext().getString(R.string.my_delete)");
                arrayList4.add(new CommonDialogItem(string4, false, new ContentReportAction(3, this)));
                break;
        }
        // For a creator, popular content gets the remove-from-popular item (code 4) and other
        // content gets the add item (code 5); exactly one of them appears.
        if (contentInfo.communityCreator) {
            if (contentInfo.isPopular) {
                ContentPageFragment contentPageFragment5 = this.fragment;
                ArrayList<CommonDialogItem> arrayList5 = contentPageFragment5.pendingItems;
                String string5 = contentPageFragment5.requireContext().getString(R.string.delete_popular);
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(string5, "requireContext().getStri…(R.string.delete_popular)");
                arrayList5.add(new CommonDialogItem(string5, false, new ContentReportAction(4, this)));
            } else {
                ContentPageFragment contentPageFragment6 = this.fragment;
                ArrayList<CommonDialogItem> arrayList6 = contentPageFragment6.pendingItems;
                String string6 = contentPageFragment6.requireContext().getString(R.string.add_popular);
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(string6, "requireContext().getString(R.string.add_popular)");
                arrayList6.add(new CommonDialogItem(string6, false, new ContentReportAction(5, this)));
            }
        }
        // The ban item appears only when communityCreator is set and sameUser is false.
        if (contentInfo.communityCreator && !contentInfo.sameUser) {
            ContentPageFragment contentPageFragment7 = this.fragment;
            ArrayList<CommonDialogItem> arrayList7 = contentPageFragment7.pendingItems;
            String string7 = contentPageFragment7.requireContext().getString(R.string.community_ban);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(string7, "requireContext().getString(R.string.community_ban)");
            arrayList7.add(new CommonDialogItem(string7, false, new BanUserAction(this, contentInfo)));
        }
        // Example: ordinal 0 with communityCreator false leaves the list empty, so only report
        // (code 6) is shown. Ordinal 3 with communityCreator true, isPopular false and sameUser
        // true gives edit, delete and add popular, and no report.
        if (this.fragment.pendingItems.isEmpty()) {
            ContentPageFragment contentPageFragment8 = this.fragment;
            ArrayList<CommonDialogItem> arrayList8 = contentPageFragment8.pendingItems;
            String string8 = contentPageFragment8.requireContext().getString(R.string.common_report);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(string8, "requireContext().getString(R.string.common_report)");
            arrayList8.add(new CommonDialogItem(string8, false, new ContentReportAction(6, this)));
        }
    }
}
