/*
 * Reports whether a package is installed by asking the package manager for its info.
 */
package app.format;

import android.content.Context;
import android.content.pm.PackageManager;

public final class PackageChecker {
    public final Context context;

    public PackageChecker(Context context2) {
        this.context = context2;
    }

    public final boolean isPackageInstalled(String str) {
        try {
            this.context.getPackageManager().getPackageInfo(str, 0);
            return true;
        } catch (PackageManager.NameNotFoundException unused) {
            // A missing package raises NameNotFoundException, which maps to false.
            return false;
        }
    }
}
