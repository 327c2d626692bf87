/*
 * Checks two permission states for a context and reports each one to a callback as a Boolean. init
 * keeps the context only through a weak reference and stores the callback. check then runs
 * IRunnable on the executor, which queries and posts the notification state first and the battery
 * state second, so onNotice is dispatched before onIgnoreBattery. recycle clears the callback,
 * after which results are dropped.
 */
package tools.iboxpay.artisan.permission

import android.content.Context
import android.os.Message
import java.lang.ref.WeakReference
import tools.iboxpay.artisan.BaseFactory

class PermissionFactory:BaseFactory<PermissionCallback,PermissionFactory>() {
    companion object{
        private const val WHAT_NOTICE = 200
        /**
         * 201, distinct from WHAT_NOTICE so that handleMessage can route each result.
         */
        private const val WHAT_IGNORE_BATTERY = WHAT_NOTICE + 1

    }

    var callback: PermissionCallback? = null

    override fun handleMessage(msg: Message): Boolean {
        when(msg.what){
            WHAT_NOTICE->{
                callback?.onNotice(msg.obj as Boolean)
            }
            WHAT_IGNORE_BATTERY->{
                callback?.onIgnoreBattery(msg.obj as Boolean)
            }
        }
        return super.handleMessage(msg)
    }

    override fun recycle() {
        super.recycle()
        callback = null
    }

    override fun check(): PermissionFactory {
        // The context must still be reachable when check runs, or the !! in run throws.
        executor?.execute(IRunnable(context = reference.get()))
        return this
    }

    override fun init(context: Context, t: PermissionCallback): PermissionFactory {
        // A weak reference, so this factory does not keep the context alive.
        reference = WeakReference(context)
        callback = t
        return this
    }

    inner class IRunnable(var context:Context?): Runnable {

        override fun run() {
            val noticeState = PermissionUtils.notificationsEnabled(this@IRunnable.context!!)

            val msg1 = Message()
            msg1.what = WHAT_NOTICE
            msg1.obj = noticeState
            handler?.sendMessage(msg1)

            val hasIgnoreBattery = PermissionUtils.hasIgnoreBattery(this@IRunnable.context!!)
            val msg2 = Message()
            msg2.what = WHAT_IGNORE_BATTERY
            msg2.obj = hasIgnoreBattery
            handler?.sendMessage(msg2)
        }
    }
}
