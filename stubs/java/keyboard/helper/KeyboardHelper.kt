/* Stand-in for the keyboard helper library (not served): hides the soft keyboard of an Activity. */
package keyboard.helper

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/** Hides the soft keyboard from whatever has focus in the activity's window. */
fun hideAllInput(activity: Activity) {
    val view: View = activity.currentFocus ?: activity.window.decorView
    val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(view.windowToken, 0)
    view.clearFocus()
}
