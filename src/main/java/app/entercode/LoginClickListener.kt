/*
 * A click handler for email login: it acts only when the fragment reports a valid code. It then
 * clears focus from the code field and hides the soft keyboard. Finally it passes the email and
 * code fields' current text to the fragment's loginViewModel.
 */
package app.entercode

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import app.ResourceIds

class LoginClickListener(private val fragment: EmailLoginFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        // A click while the code is invalid is ignored, with no feedback.
        if (fragment.codeValid) {
            val focusedView: View = fragment.requireView().findViewById<EditText>(ResourceIds.fr_login_enter_code)
            focusedView.clearFocus()
            val context: Context = focusedView.context
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // The keyboard is hidden through the code field's window token; flag 0 means no extra
            // hide conditions.
            imm.hideSoftInputFromWindow(focusedView.windowToken, 0)
            // Both values are read at click time exactly as typed, with no trimming or checks.
            val email: String = fragment.requireView().findViewById<EditText>(ResourceIds.fr_login_enter_email).text.toString()
            val code: String = fragment.requireView().findViewById<EditText>(ResourceIds.fr_login_enter_code).text.toString()
            fragment.loginViewModel.login(email, code)
        }
    }

}
