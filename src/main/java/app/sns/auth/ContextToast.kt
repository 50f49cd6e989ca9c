/*
 * An extension that shows a short toast from any Context, given a string resource id.
 */
package app.sns.auth

import android.content.Context
import android.widget.Toast

/**
 * Shows a short toast with the given string resource.
 */
internal fun Context.showToast(resId: Int) {
    Toast.makeText(this, resId, Toast.LENGTH_SHORT).show()
}
