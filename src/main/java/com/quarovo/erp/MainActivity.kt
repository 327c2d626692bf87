package com.quarovo.erp

import android.hardware.display.DisplayManager
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.hd.subscreen.SubScreenManager
import com.quarovo.base.router.RouteNavigator
import com.quarovo.erp.databinding.ActivityMainBinding

/**
 * The welcome screen: shown while the app starts, then it hands on to the login screen and closes.
 */
class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ActivityMainBinding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        // the customer display, on a second screen when there is one
        if (getSystemService(DisplayManager::class.java)?.getDisplays(DisplayManager.DISPLAY_CATEGORY_PRESENTATION)?.isNotEmpty() == true) {
            SubScreenManager.getInstance().showPresentation(this)
        }
        binding.root.postDelayed({
            RouteNavigator.buildPostcard("/user/login").navigation(this, object : NavCallback() {
                override fun onArrival(postcard: Postcard) = finish()
            })
        }, WELCOME_MILLIS)
    }

    companion object {
        const val WELCOME_MILLIS = 1500L
    }
}
