/*
 * Shows a short toast whose view is the toast_black layout holding the given text, centred unless
 * a gravity is passed.
 */
package app.content.page

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast

/**
 * The page's black toast (toast_black), as the share host shows it: short, at the given gravity, no offset.
 */
fun showToast(context: Context, text: String, gravity: Int = Gravity.CENTER) {
    // Inflated without a parent, so the layout root's own layout parameters are not applied.
    val view = LayoutInflater.from(context).inflate(io.venti.R.layout.toast_black, null, false)
    view.findViewById<TextView>(io.venti.R.id.toast_common_text).text = text
    val toast = Toast(context)
    toast.duration = Toast.LENGTH_SHORT
    toast.setGravity(gravity, 0, 0)
    toast.view = view
    toast.show()
}
