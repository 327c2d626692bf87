/*
 * Shows a short, centered custom toast with a message and a success or failure icon, through one
 * lazily created shared instance.
 */
package com.hd.management.viewutil

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.quarovo.base.AppConfig

class ToastUtil private constructor() {
    companion object {
        /**
         * The SYNCHRONIZED lazy mode creates the single instance once, even under concurrent first
         * access.
         */
        val instanceLazy: ToastUtil by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            ToastUtil()
        }
    }

    fun showToast(titleStr: String, isSuccess: Boolean) {
        // Any Exception while inflating or showing is caught and ignored, so a failure simply
        // shows no toast.
        try {
            // Uses the application context, so callers need no Activity reference.
            val toastView = Toast(AppConfig.appContext)
            // 获取LayoutInfalter对象
            val inflater = LayoutInflater.from(AppConfig.appContext)
            // 由layout文件view_toast.xml文件创建一个View对象
            val layout =
                inflater.inflate(com.hd.management.R.layout.view_toast, null)
            // 实例化ImageView和TextView对象
            val textView =
                layout.findViewById<View>(com.hd.management.R.id.title) as TextView
            val imageView =
                layout.findViewById<View>(com.hd.management.R.id.icon) as ImageView
            toastView.view = layout
            toastView.duration = Toast.LENGTH_SHORT
            toastView.setGravity(Gravity.CENTER, 0, 0)
            // isSuccess picks the success_icon or the fail_icon mipmap.
            if (isSuccess) {
                imageView.setImageResource(com.hd.management.R.mipmap.success_icon)
            } else {
                imageView.setImageResource(com.hd.management.R.mipmap.fail_icon)
            }
            textView.text = titleStr

            toastView.show()
        } catch (e: Exception) {
        }
    }

}
