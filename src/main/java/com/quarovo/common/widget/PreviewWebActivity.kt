/*
 * Shows a web page in a WebView under a toolbar, with the title, subtitle and URL injected from
 * route extras. init sets up the WebView and its clients, then builds the toolbar using a
 * FunAction taken from the single-slot pool that startPreviewWebActivity fills before navigating.
 * lazy loads the page, back presses walk the web history first, and pause, resume and destroy are
 * passed on to the WebView.
 */
package com.quarovo.common.widget

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebViewClient

import androidx.core.util.Pools

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.quarovo.common.R
import com.quarovo.common.bean.FunAction
import com.quarovo.common.databinding.ActivityPreviewWebBinding

@Route(path = "/common/PreviewWeb")
class PreviewWebActivity : BaseActivity<ActivityPreviewWebBinding>() {
	
	companion object {
		/**
		 * Holds at most one action. The launcher releases an action into it and init acquires it,
		 * so each action is handed to one screen only.
		 */
		val funAction: Pools.SimplePool<FunAction> = Pools.SimplePool(1)
		
	}
	
	@JvmField
	@Autowired(name = "Key_ActivityTitle")
	var title = ""
	
	@JvmField
	@Autowired(name = "Key_ActivitySubTitle")
	var subTitle = ""
	
	@JvmField
	@Autowired(name = "Key_PreviewWebUrl")
	var webUrl = ""
	
	@SuppressLint("SetJavaScriptEnabled")
	private fun initWebView(webSettings: WebSettings) {
		webSettings.javaScriptEnabled = true // 是否支持Js(JavaScript)
		webSettings.javaScriptCanOpenWindowsAutomatically = true // 是否自动打开窗口
		webSettings.setSupportZoom(true)  // 是否支持缩放
		webSettings.builtInZoomControls = true // 是否应该使用其内置的变焦机制
		webSettings.displayZoomControls = false // 是否显示缩放按钮，默认true
		webSettings.useWideViewPort = true // 是否使用宽视图端口(例如，“视图端口”元标记)
		webSettings.loadWithOverviewMode = true // 是否以概览方式加载页面
		webSettings.cacheMode = WebSettings.LOAD_DEFAULT // 设置缓存模式，LOAD_DEFAULT：根据HTTP头决定是否从网络上加载数据
		webSettings.allowFileAccess = true //设置可以访问文件
		webSettings.domStorageEnabled = true  // 适应于js
		// 有这个才能使用 localStorage
		
		// 缓存
		webSettings.setAppCacheEnabled(true)
		webSettings.defaultTextEncodingName = "UTF-8"
		val cacheDirPath = applicationContext.cacheDir.absolutePath
		webSettings.setAppCachePath(cacheDirPath)
		// DOM storage is enabled a second time here, which repeats the setting above.
		webSettings.domStorageEnabled = true
		webSettings.databaseEnabled = true
	}
	
	override fun lazy(savedInstanceState: Bundle?) {
		// An empty URL loads nothing, and the WebView stays blank.
		if (webUrl.isNotEmpty()) {
			viewDataBinding.webView.loadUrl(webUrl)
		}
	}
	
	override fun onBackPressed() {
		// Back first steps through the WebView's page history and closes the screen only when
		// there is no page to go back to.
		if (viewDataBinding.webView.canGoBack()) {
			viewDataBinding.webView.goBack()
		} else {
			super.onBackPressed()
		}
	}
	
	override fun onDestroy() {
		super.onDestroy()
		// Stops any load in progress before destroying the WebView, so no page work continues
		// after the screen ends.
		viewDataBinding.webView.stopLoading()
		viewDataBinding.webView.destroy()
	}
	
	override fun onPause() {
		super.onPause()
		viewDataBinding.webView.onPause()
	}
	
	override fun onResume() {
		super.onResume()
		viewDataBinding.webView.onResume()
	}
	
	override fun setContentView(): Int = R.layout.activity_preview_web
	
	@SuppressLint("ObsoleteSdkInt")
	override fun init(viewDataBinding: ActivityPreviewWebBinding, savedInstanceState: Bundle?) {
		
		// Forces software rendering for the WebView on API 19 and above.
		if (Build.VERSION.SDK_INT >= 19) {
			viewDataBinding.webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		}
		initWebView(viewDataBinding.webView.settings)
		// A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
		// an external browser.
		viewDataBinding.webView.webViewClient = WebViewClient()
		viewDataBinding.webView.webChromeClient = WebChromeClient()
		
		setupToolbar(
				0, title, 0, false,
				subTitle,
				null,
				funAction.acquire() ?: FunAction()
		)
	}
}
