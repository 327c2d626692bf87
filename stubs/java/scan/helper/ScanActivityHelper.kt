/* Stand-in for the scanner helper (scan.helper.ScanActivityHelper, obfuscated p.a.a; not served): after a scan the soft keyboard the scanner's keystrokes raised is put away. */
package scan.helper

import android.app.Activity
import keyboard.helper.hideAllInput

object ScanActivityHelper {
    @JvmStatic
    fun afterScan(activity: Activity) = hideAllInput(activity)
}
