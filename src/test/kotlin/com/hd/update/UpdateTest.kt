/*
 * Drives the about page's update check against the upgrade server behind SettingHost.backend, and
 * checks the popup that results. One test follows an offered update through the download, the
 * completion broadcast and the install intent. The other seeds a forced release for the logged-in
 * merchant and checks that back does not dismiss the popup. checkFromAboutPage holds the shared
 * steps and takes a hook that runs after login but before the page opens, for seeding the store.
 */
package com.hd.update

import android.Manifest
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.gson.JsonObject
import com.hd.setting.SettingHost
import com.hd.update.constants.Constants
import com.hd.update.preference.PreferenceHelper
import com.hd.update.view.fragment.AboutFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.net.URL

/** The about page's update check against the stand-in upgrade server: the dialog, the download, the install. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w1280dp-h800dp-mdpi")
class UpdateTest {
    @After
    fun close() = SettingHost.close()

    /**
     * before runs between logIn and opening the activity, so any release it adds is in the store
     * when the check is made.
     */
    private fun checkFromAboutPage(before: () -> Unit = {}): android.app.Activity {
        SettingHost.logIn()
        before()
        val activity = SettingHost.open()
        SettingHost.tap(activity.window.decorView, "关于")
        val about = SettingHost.fragment<AboutFragment>(activity).requireView()
        // The page shows version 1.0, below the 1.1 package the first test downloads.
        assertEquals("星河收款 1.0", about.requireViewById<TextView>(R.id.app_name).text.toString())
        SettingHost.tap(about.requireViewById<View>(R.id.check))
        // The update dialog is a PopupWindow, so the wait polls the application's latest popup
        // until it shows.
        SettingHost.waitFor { shadowOf(activity.application).latestPopupWindow?.isShowing == true }
        return activity
    }

    private fun dialog(activity: android.app.Activity) = shadowOf(activity.application).latestPopupWindow.contentView

    @Test
    fun aNewerVersionIsOfferedDownloadedAndInstalled() {
        val activity = checkFromAboutPage()
        val dialog = dialog(activity)
        assertEquals("发现新版本", dialog.requireViewById<TextView>(R.id.title).text.toString())
        assertTrue(dialog.requireViewById<TextView>(R.id.describe).text.contains("修复已知问题"))

        // The storage and install permissions are granted before the confirm tap, so the download
        // path finds them.
        shadowOf(activity.application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.REQUEST_INSTALL_PACKAGES)
        SettingHost.tap(dialog.requireViewById<View>(R.id.confirm))
        val downloads = shadowOf(activity.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
        // Exactly one download request must be queued after confirm.
        SettingHost.waitFor { downloads.requestCount == 1 }

        // the system's download manager fetches the package from the stand-in and says it is done
        val request = shadowOf(downloads.getRequest(PreferenceHelper.getLong(activity, Constants.KEY_DOWNLOAD_ID)))
        val apk = File(request.destination.path!!)
        // The test reads the request's uri itself and writes the bytes to the request's
        // destination file.
        apk.writeBytes(URL(request.uri.toString()).readBytes())
        // The completion broadcast is what drives the app on to start the install.
        activity.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
        SettingHost.idle()

        assertEquals("APK haodashouyin 1.1", apk.readText())
        // The install may be started from the activity or from the application, so both are
        // checked.
        val install = shadowOf(activity).nextStartedActivity ?: shadowOf(activity.application).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        // A view intent with the package-archive MIME type is the standard way to hand an APK to
        // the installer.
        assertEquals("application/vnd.android.package-archive", install.type)
    }

    @Test
    fun aForcedUpdateForTheMerchantCannotBeWavedAway() {
        // a forced release for this merchant only: offered because the check sends the merchant number
        val activity = checkFromAboutPage {
            // Release 1.2 with updateType "1" is tied to merchant M10002, so it is offered only
            // when the check carries that merchant number.
            SettingHost.backend.store.add("releases", JsonObject().apply {
                addProperty("appCode", "haodashouyin"); addProperty("version", "1.2"); addProperty("pkgId", "PKG-1.2")
                addProperty("note", "安全更新"); addProperty("updateType", "1"); addProperty("mchtNo", "M10002")
            })
        }
        val popup = shadowOf(activity.application).latestPopupWindow
        assertTrue(popup.contentView.requireViewById<TextView>(R.id.describe).text.contains("安全更新"))
        // back does not close it
        popup.contentView.rootView.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        popup.contentView.rootView.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        SettingHost.idle()
        // After idling, the forced update popup is still showing.
        assertTrue(popup.isShowing)
    }
}
