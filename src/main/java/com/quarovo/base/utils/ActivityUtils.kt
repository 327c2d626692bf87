/*
 * Two Activity helpers. One reads TransitionManager's static per-thread map of running transitions
 * by reflection and removes the entry keyed by this window's decor view. The other installs a
 * toolbar found by ID as the support action bar, with an up arrow and no title.
 */
package com.quarovo.base.utils

import android.app.Activity
import android.transition.Transition
import android.transition.TransitionManager
import android.util.ArrayMap
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import java.lang.ref.WeakReference

/**
 * 移除当前 Activity 根视图上正在运行的 Transition
 */
fun Activity.clearRunningTransitions() {
    try {
        val field = TransitionManager::class.java.getDeclaredField("sRunningTransitions")
        field.isAccessible = true
        val value = field[TransitionManager::class.java]
                as ThreadLocal<WeakReference<ArrayMap<ViewGroup, ArrayList<Transition>>>?>
        // Both the ThreadLocal slot and the WeakReference inside it may be empty, and then nothing
        // is removed; reflection failures are only printed, never rethrown.
        if (value.get() != null && value.get()!!.get() != null) {

            val runningTransitions = value.get() ?: return

            val arrayMap = runningTransitions.get() ?: return

            arrayMap.remove(this.window.decorView)
        }
    } catch (e: NoSuchFieldException) {
        e.printStackTrace()
    } catch (e: IllegalAccessException) {
        e.printStackTrace()
    }
}

fun AppCompatActivity.setupToolbar(toolbarId: Int): Toolbar? {
    val toolbar = findViewById<Toolbar>(toolbarId)
    setSupportActionBar(toolbar)
    supportActionBar?.setDisplayHomeAsUpEnabled(true)
    supportActionBar?.setDisplayShowTitleEnabled(false)
    return toolbar
}
