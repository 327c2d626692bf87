/*
 * Searches an online image service by keyword, shows the results in a five-column staggered grid,
 * then downloads a tapped image and hands it to a crop step. A search loads a JSON endpoint into a
 * WebView. PageLoadClient then sends the page HTML to JavascriptBridge, which queues a
 * ParseRunnable on a single-thread executor to strip the wrapping tags and parse the JSON with
 * Gson. The parsed items are posted back to the main thread and given to the adapter with a flag
 * that is true for page 0. The page field is shared by the search, load-more and parse paths, so
 * every new search resets it to 0 before loading.
 */
package com.quarovo.base.plugin.onlinegallery

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.material.textfield.TextInputEditText
import com.google.gson.Gson
import com.quarovo.base.R
import com.quarovo.base.plugin.utils.ImageCacheWriter
import com.quarovo.base.plugin.utils.KeyboardHelper
import com.quarovo.base.plugin.utils.PhotoUtils
import com.quarovo.base.plugin.utils.ScreenHelper
import com.quarovo.base.plugin.widget.SwipeRecyclerView
import com.quarovo.base.plugin.widget.divider.HorizontalDividerItemDecoration
import com.quarovo.base.plugin.widget.divider.VerticalDividerItemDecoration
import com.quarovo.base.plugin.widget.loading.LoadingDialogManager
import com.quarovo.base.touch.ClickRateLimiter
import com.quarovo.base.touch.SafeClickListener

import java.io.File
import java.util.concurrent.Executors

/**
 * Load-more, item taps and clear-icon touches arrive through these interfaces, and handleMessage
 * receives the parse timeout messages from mainHandler.
 */
class OnlineGalleryActivity : AppCompatActivity(), SwipeRecyclerView.OnLoadMoreListener,
    ImageRecyclerAdapter.OnItemClickListener, View.OnTouchListener,
    Handler.Callback {
    private var backButton: TextView? = null
    private var recyclerContainer: SwipeRecyclerView? = null
    private var adapter: ImageRecyclerAdapter? = null
    private var searchInput: TextInputEditText? = null
    private var searchButton: TextView? = null
    private var helper: KeyboardHelper? = null
    private var initialKeyword: String? = null
    private var webView: WebView? = null
    /**
     * Zero-based result page, written into the {PPP} slot of the URL, so the third page sends
     * pn=2; ParseRunnable also reads it when posting results.
     */
    private var page = 0

    private val searchUrlTemplate =
        "https://image.baidu.com/search/acjson?tn=resultjson_com&logid=11540007377381665409&ipn=rj&ct=201326592&is=&fp=result&queryWord={KKK}&cl=2&lm=-1&ie=utf-8&oe=utf-8&adpicid=&st=-1&z=&ic=0&hd=&latest=&copyright=&word={KKK}&s=&se=&tab=&width=&height=&face=0&istype=2&qc=&nc=1&fr=&expermode=&nojc=&pn={PPP}&rn=60&gsm=30c&1626268023753="
    /**
     * Template filled by loadSearchPage; {KKK} appears twice and both occurrences get the encoded
     * keyword.
     */
    private val mobileUrlTemplate =
        "https://m.baidu.com/sf/vsearch/image/search/wisesearchresult?tn=wisejsonala&ie=utf-8&fromsf=1&word={KKK}&pn={PPP}&rn=30&gsm=b4000000000000b4&prefresh=undefined&fp=result&searchtype=0&fromfilter=0&tagname=%E9%AB%98%E6%B8%85&subject_type=16&entityname={KKK}&tpltype=0"
    /**
     * In the shown code this serves as the what code of the parse timeout message, not as a count
     * of items.
     */
    private val pageSize = 10
    /**
     * One worker thread, so HTML payloads are parsed one at a time in the order they arrive.
     */
    private val executor = Executors.newSingleThreadExecutor()
    /**
     * Main-looper handler whose callback is this activity, so its delayed messages land in
     * handleMessage.
     */
    private var mainHandler = Handler(Looper.getMainLooper(), this)
    var textWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(csq: CharSequence?, start: Int, count: Int, after: Int) {}
        // The search icon is always shown at the start; a clear icon is added at the end only
        // while the field has text.
        override fun onTextChanged(csq: CharSequence?, start: Int, before: Int, count: Int) {
            // setCompoundDrawablesRelative draws nothing without bounds, hence setBounds to each
            // drawable's minimum size.
            val drawable: Drawable? = resources.getDrawable(R.drawable.ic_search, null)
            drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            if (TextUtils.isEmpty(csq)) {
                searchInput?.setCompoundDrawablesRelative(drawable, null, null, null)
            } else {
                // onTouch depends on this end slot being null when the field is empty, so taps
                // there are ignored.
                val right: Drawable? = resources.getDrawable(R.drawable.ic_clear, null)
                right?.setBounds(0, 0, right.minimumWidth, right.minimumHeight)
                searchInput?.setCompoundDrawablesRelative(drawable, null, right, null)
            }
        }

        override fun afterTextChanged(s: Editable?) {}
    }
    var editorActionListener: TextView.OnEditorActionListener =
            TextView.OnEditorActionListener { view, actionId, event ->
                page = 0
                if ("" == searchInput?.text.toString()) {
                    Toast.makeText(applicationContext, "搜索内容不能为空", Toast.LENGTH_SHORT).show()
                } else {
                    loadSearchPage(searchInput?.text.toString(), page)
                }
                false
            }
    var webViewClient: WebViewClient = PageLoadClient()

    @SuppressLint("SetJavaScriptEnabled")
    private fun initView() {
        ScreenHelper.getInstance().with(this).setRootView(
                findViewById(R.id.root_layout)
        ).attach()
        helper = KeyboardHelper(this)
        webView = findViewById(R.id.web_view)
        // JavaScript must be on for the script injected by PageLoadClient to call back; network
        // images start blocked.
        webView!!.settings.javaScriptEnabled = true
        webView!!.settings.blockNetworkImage = true
        webView!!.settings.setRenderPriority(WebSettings.RenderPriority.HIGH)
        webView!!.settings.domStorageEnabled = true
        // This name must match window.REPTILE_HTML in PageLoadClient's script and the name removed
        // in onDestroy.
        webView!!.addJavascriptInterface(JavascriptBridge(), "REPTILE_HTML")
        webView!!.webViewClient = webViewClient
        backButton = findViewById(R.id.action_back)
        backButton?.setOnClickListener { v -> finish() }
        searchInput = findViewById(R.id.input_edit_text)
        searchInput?.addTextChangedListener(textWatcher)
        searchInput?.setOnTouchListener(this)
        searchInput?.setOnEditorActionListener(editorActionListener)
        searchButton = findViewById(R.id.search_button)
        searchButton?.setOnClickListener(object : SafeClickListener() {
            override fun onSafeClick(v: View?) {
                onSearch(v)
            }
        })
        recyclerContainer = findViewById<SwipeRecyclerView>(R.id.recycler_view)
        recyclerContainer?.setOnLoadMoreListener(this, 30)
        recyclerContainer?.setEnabled(false)
        recyclerContainer?.setColorSchemeResources(
                android.R.color.holo_blue_light,
                android.R.color.holo_red_light, android.R.color.holo_orange_light
        )
        // Five vertical columns; the scroll listener below recomputes span assignments whenever
        // the scroll state changes.
        val manager = StaggeredGridLayoutManager(5, LinearLayoutManager.VERTICAL)
        // 保持左右两侧的item排列整齐
        manager.setAutoMeasureEnabled(true)
        manager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
        manager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
        recyclerContainer?.recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // 防止左右跳动
                manager.invalidateSpanAssignments()
            }
        })
        recyclerContainer?.recyclerView?.layoutManager = manager
        recyclerContainer?.recyclerView?.itemAnimator = DefaultItemAnimator()
        recyclerContainer?.recyclerView?.addItemDecoration(
                VerticalDividerItemDecoration
                        .Builder(this)
                        .colorResId(android.R.color.transparent)
                        .sizeResId(R.dimen.divider_line_height)
                        .margin(0, 0)
                        .build()
        )
        recyclerContainer?.recyclerView?.addItemDecoration(
                HorizontalDividerItemDecoration
                        .Builder(this)
                        .colorResId(android.R.color.transparent)
                        .sizeResId(R.dimen.divider_line_height)
                        .margin(0, 0)
                        .build()
        )
        adapter = ImageRecyclerAdapter(this)
        recyclerContainer?.setAdapter(adapter)
        adapter?.setClickListener(this)
        // A keyword from the launching intent is shown with the cursor at its end and searched at
        // once at page 0.
        if (!TextUtils.isEmpty(initialKeyword)) {
            searchInput?.setText(initialKeyword)
            searchInput?.setSelection(searchInput?.text.toString().length)
            loadSearchPage(initialKeyword!!, page)
        }
    }

    /**
     * Example: word "red car" and page 2 give word=red%20car in both keyword slots and pn=2.
     * Nothing loads once onDestroy has nulled webView.
     */
    private fun loadSearchPage(word: String, page: Int) {
        if (webView != null) {
            webView!!.loadUrl(
                    mobileUrlTemplate.replace("{KKK}", Uri.encode(word))
                            .replace("{PPP}", page.toString())
            )
        }
    }

    /**
     * Reached when ParseRunnable's 3000 ms message (what 10) is delivered. Returning false lets
     * the Handler's own handleMessage run too.
     */
    override fun handleMessage(msg: Message): Boolean {
        // Loading timed out: stop the loading indicator
        if (msg.what == pageSize) {
            recyclerContainer?.finishLoad(false, true)
        }
        return false
    }

    override fun onLoadMore(currentPage: Int, perPageCount: Int) {
        // Advances page before loading so the request asks for the next pn; it reuses the current
        // field text, not the text of the earlier search.
        page++
        loadSearchPage(searchInput?.text.toString(), page)
    }

    @SuppressLint("CheckResult")
    override fun onItemClick(
            itemView: View?,
            data: ImageSearchResult.ImageInfo?
    ) {
        // Taps that ClickRateLimiter reports as too fast are dropped before any dialog appears.
        if (ClickRateLimiter.isFastClick()) return

        LoadingDialogManager.getInstance().showWithMessage(supportFragmentManager, "正在下载中~")
        val image = data
        var objUrl: String? = null
        // Prefers the first replaceUrls entry's objUrl, falling back to its fromUrl when objUrl is
        // null, empty or the literal text null.
        val thumbnailUrls = image!!.replaceUrls
        if (thumbnailUrls != null && thumbnailUrls.size != 0) {
            objUrl = thumbnailUrls[0].objUrl
            if (objUrl == null || "" == objUrl || "null" == objUrl) {
                objUrl = thumbnailUrls[0].fromUrl
            }
        }
        // && binds tighter than ||, so the thumbnail is used when the URL is missing or contains
        // none of the four extensions; e.g. .../a.gif falls back to thumbnailUrl while
        // .../a.png?x=1 is kept.
        val url = if (objUrl == null || "" == objUrl || "null" == objUrl || !objUrl.contains(
                        ".jpg"
                ) && !objUrl.contains(".jpeg") && !objUrl.contains(".webp") && !objUrl.contains(
                        ".png"
                )
        ) {
            image.thumbnailUrl
        } else {
            objUrl
        }
        // downloadOnly fetches the image into Glide's disk cache and yields the cached File, not a
        // bitmap.
        Glide.with(this)
                .downloadOnly()
                .load(url)
                .listener(object : RequestListener<File> {
                    override fun onResourceReady(
                            resource: File?,
                            o: Any?,
                            target: Target<File>?,
                            dataSource: DataSource?,
                            isFirstResource: Boolean
                    ): Boolean {
                        // The cached file goes through ImageCacheWriter to get the path that the
                        // crop step opens.
                        val path = ImageCacheWriter.resolveCachePath(
                                this@OnlineGalleryActivity,
                                Uri.fromFile(File(resource?.absolutePath))
                        )
                        // runOnUiThread runs at once on the main thread and posts otherwise, so
                        // the dialog and crop are only touched on the main thread.
                        runOnUiThread {
                            LoadingDialogManager.getInstance().dismiss()
                            PhotoUtils.cropImage(
                                    supportFragmentManager,
                                    Uri.fromFile(File(path)),
                                    1, 1, 450, 450
                            ) { uri, success, msg -> }
                        }
                        // Returning false lets Glide also deliver the result to the request's
                        // target.
                        return false
                    }

                    override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<File>?,
                            isFirstResource: Boolean
                    ): Boolean {
                        // Dismisses the dialog opened in onItemClick and shows a download-failed
                        // toast.
                        runOnUiThread {
                            LoadingDialogManager.getInstance().dismiss()
                            Toast.makeText(
                                    applicationContext, "下载图片失败", Toast.LENGTH_SHORT
                            ).show()
                        }
                        return false
                    }
                })
                .submit()
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_online_gallery)
        val intent = intent
        // Read before initView, which searches this keyword immediately when it is non-empty.
        initialKeyword = intent?.getStringExtra(KEYWORD_KEY)
        initView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a successful result for request code 100 is forwarded: the returned Uri,
        // STATE_LOADING and the current search text go to this activity's caller, and the activity
        // closes.
        if (requestCode == 100) {
            if (resultCode == RESULT_OK) {
                val intent = Intent()
                intent.data = data?.data
                intent.putExtra(STATE_KEY, STATE_LOADING)
                intent.putExtra(KEYWORD_KEY, if (TextUtils.isEmpty(searchInput?.text.toString())) "" else searchInput?.text.toString())
                setResult(RESULT_OK, intent)
                finish()
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()
        // An IllegalStateException from the Glide cleanup is swallowed so the handler, WebView and
        // executor teardown below still runs.
        try {
            Glide.get(this).clearMemory()
            if (!isDestroyed) {
                Glide.with(this).onDestroy()
            }
        } catch (ignored: IllegalStateException) {
        }
        // Drops a pending parse timeout so it cannot reach handleMessage after teardown.
        mainHandler.removeMessages(pageSize)
        mainHandler.removeMessages(0)
        webView?.stopLoading()
        // Stop, unregister, destroy, then null: loadSearchPage checks webView for null, so later
        // load-more calls do nothing.
        webView?.removeJavascriptInterface("REPTILE_HTML")
        webView?.destroy()
        webView = null
        // shutdown refuses new parse tasks; a task already queued still runs.
        executor.shutdown()
    }

    override fun onPause() {
        super.onPause()
        // Glide requests for this activity pause while it is in the background and resume in
        // onResume.
        Glide.with(this).pauseRequests()
        Glide.with(this).pauseAllRequests()
    }

    override fun onResume() {
        super.onResume()
        Glide.with(this).resumeRequests()
        Glide.with(this).resumeRequestsRecursive()
    }

    /**
     * Same flow as editorActionListener: reset to page 0, reject an empty query with a toast,
     * otherwise load the first page.
     */
    fun onSearch(view: View?) {
        page = 0
        if ("" == searchInput?.text.toString()) {
            Toast.makeText(applicationContext, "搜索内容不能为空", Toast.LENGTH_SHORT).show()
        } else {
            loadSearchPage(searchInput?.text.toString(), page)
        }
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onTouch(view: View?, motionEvent: MotionEvent?): Boolean {
        // Index 2 is the end drawable; it is null while the field is empty, so the touch is
        // ignored.
        val drawable =
                searchInput?.compoundDrawablesRelative?.get(2) ?: return false
        // A tap on the clear icon at the end of the field empties it
        if (motionEvent != null && motionEvent.action == MotionEvent.ACTION_UP) {
            // Example: width 600, right padding 20, icon 48 wide: a lift past x 532 clears the
            // field. Returning false lets the field still handle the touch normally.
            if (motionEvent.x > searchInput?.width!! - (searchInput?.paddingRight!! + drawable.intrinsicWidth)) {
                searchInput?.setText("")
            }
        }
        return false
    }

    /**
     * Runs on the executor thread, one payload per instance.
     */
    inner class ParseRunnable(var html: String?) : Runnable {
        override fun run() {
            // Arms a 3000 ms timeout that handleMessage turns into finishLoad. The finally block
            // removes it, so it fires only if parsing takes longer than that.
            mainHandler.sendEmptyMessageDelayed(pageSize, 3000)
            try {
                // Strips the head wrapper added by PageLoadClient and the body, strong and styled
                // pre markup around the response, leaving only the JSON text for Gson.
                val htmlJson = html?.replace("<head>", "")
                        ?.replace("</head>", "")
                        ?.replace("<body>", "")
                        ?.replace("</body>", "")
                        ?.replace("<strong>", "")
                        ?.replace("</strong>", "")
                        ?.replace(
                                "<pre style=\"word-wrap: break-word; white-space: pre-wrap;\">",
                                ""
                        )
                        ?.replace("</pre>", "")
                // Malformed JSON throws into the catch block, which still stops the load indicator
                // on the main thread.
                val baiduImage: ImageSearchResult = Gson().fromJson(
                        htmlJson,
                        ImageSearchResult::class.java
                )
                mainHandler.post {
                    println("loadOnlineGallery>>>>setUpdate>>>" + System.currentTimeMillis())
                    // page is read when this runs on the main thread, and the flag is true only
                    // while page is 0, i.e. for a fresh search.
                    adapter?.updateItems(baiduImage.linkData, page == 0)
                    recyclerContainer?.finishLoad(false, true)
                }
            } catch (e: Exception) {
                Log.e("OnlineGalleryActivity", "Exception--ParseRunnable==$e")
                mainHandler.post { recyclerContainer?.finishLoad(false, true) }
            } finally {
                mainHandler.removeMessages(pageSize)
            }
        }
    }

    inner class JavascriptBridge {
        @JavascriptInterface
        fun onReptileHTML(html: String?) {
            executor.execute(ParseRunnable(html))
        }
    }

    companion object {
        @JvmField
        val MAX_SIZE_PX = 1024

        /**
         * Intent extra key for the search keyword, read in onCreate and written back in
         * onActivityResult.
         */
        const val KEYWORD_KEY = "keyword"

        /**
         * Result extra key; of these states, only STATE_LOADING is sent by this activity.
         */
        const val STATE_KEY = "state"
        const val STATE_NEW = 0
        const val STATE_LOADING = 1
        const val STATE_APPEND = 2
    }
}
