/*
 * Turns each resume into either a first-load or a reload call, chosen by one flag that onResume
 * clears and onDestroyView sets again; subclasses supply both hooks.
 */
package com.quarovo.common

import androidx.fragment.app.Fragment
import com.quarovo.base.utils.LogUtil

/**
 * describe: Fragment 的懒加载，用来增强 onResume()：
 * 首次 onResume 时调用 lazyLoad()，之后再 onResume 时调用 reload()；onDestroyView 后重新视为首次。
 */
 abstract class BaseLazyFragment : Fragment() {

    /**
     * Public and writable, so code outside the class can set it true to make the next onResume
     * call lazyLoad instead of reload.
     */
    var firstLoad = true


    protected abstract fun lazyLoad()

    protected abstract fun reload()


    override fun onDestroyView() {
        super.onDestroyView()
        LogUtil.logInfo("BaseLazyFragment：onDestroyView")
        firstLoad = true
    }

    override fun onResume() {
        super.onResume()
        LogUtil.logInfo("BaseLazyFragment：onResume")
        if (firstLoad) {
            lazyLoad()
            // Cleared only after lazyLoad returns, so if lazyLoad throws, the next resume tries
            // the first load again.
            firstLoad = false
        } else {
            reload()
        }

    }


}
