/*
 * Blocks network and image loads while each WebView page starts and lifts the block when it
 * finishes. After a page finishes, it injects script that passes the page's HTML to the
 * REPTILE_HTML interface registered by OnlineGalleryActivity.
 */
package com.quarovo.base.plugin.onlinegallery

import android.graphics.Bitmap
import android.webkit.WebView
import android.webkit.WebViewClient

class PageLoadClient : WebViewClient() {
    override fun onPageFinished(view: WebView, url: String) {
        val settings = view.settings
        settings?.blockNetworkImage = false
        settings?.blockNetworkLoads = false
        super.onPageFinished(view, url)
        println("loadOnlineGallery>>>>onPageFinished>>>" + System.currentTimeMillis())
        // Passes the loaded page's HTML to the REPTILE_HTML JavaScript interface
        view.loadUrl("javascript:window.REPTILE_HTML.onReptileHTML('<head>'+document.getElementsByTagName('html')[0].innerHTML+'</head>');")
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        val settings = view?.settings
        settings?.blockNetworkImage = true
        settings?.blockNetworkLoads = true
        super.onPageStarted(view, url, favicon)
        println("loadOnlineGallery>>>>onPageStarted>>>" + System.currentTimeMillis())
    }
}
