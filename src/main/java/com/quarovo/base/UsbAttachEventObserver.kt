/*
 * Lifecycle observer that calls onRealResume on ON_RESUME, but skips a resume caused by a USB
 * device attaching. EventBus delivers UsbAttachEvent on the main thread and sets a flag; the next
 * resume sees the flag, skips the callback and clears it. The observer registers with EventBus on
 * construction and unregisters only on ON_DESTROY.
 */
package com.quarovo.base

import android.hardware.usb.UsbManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.quarovo.base.utils.LogUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class UsbAttachEventObserver(
    private val onRealResume: (Lifecycle.Event) -> Unit
) : LifecycleEventObserver {

    private var usbAttached = false

    init {
        EventBus.getDefault().register(this)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                // 判断是否为真正的resume
                if (!usbAttached) {
                    onRealResume(event)
                }
                // The flag is cleared after every resume, so one attach suppresses at most one
                // resume.
                usbAttached = false
            }
            Lifecycle.Event.ON_STOP -> {
                // Clearing on stop means an attach seen before a normal stop does not swallow the
                // resume that follows a restart.
                usbAttached = false
            }
            Lifecycle.Event.ON_DESTROY -> {
                usbAttached = false
                EventBus.getDefault().unregister(this)
            }
            else -> {
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUsbAttachEvent(event: UsbAttachEvent) {
        LogUtil.logVerbose("onUsbAttachEvent: ${event.action}")
        // Detach and any other action both clear the flag. For example, attach then detach before
        // the resume means the callback still runs.
        usbAttached = when (event.action) {
            UsbManager.ACTION_USB_DEVICE_ATTACHED -> true
            UsbManager.ACTION_USB_DEVICE_DETACHED -> false
            else -> false
        }
    }

}
