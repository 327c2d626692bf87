/*
 * Keeps the TabItem list in step with the TextView children it adds, along with the selected index
 * that insertion, clearing and selection update. Selection shows through each view's selected
 * state, which the tab's colour list turns into the selected colour, and is reported to listeners.
 * setupWithViewPager rebuilds the tabs from the pager adapter and links the two with one listener
 * on each side.
 */
package com.quarovo.base.tablayout

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager

/**
 * A row of text tabs. Selecting a tab colours it and tells the listeners; tied to a ViewPager by
 * setupWithViewPager, the tabs follow the pager's pages and a selected tab turns the pager.
 */
class TabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    interface OnTabSelectedListener {
        fun onTabSelected(tab: TabItem)
        fun onTabUnselected(tab: TabItem)
        fun onTabReselected(tab: TabItem)
    }

    private val tabs = ArrayList<TabItem>()
    private val listeners = ArrayList<OnTabSelectedListener>()
    private var selected = -1
    private var normalColor = Color.DKGRAY
    private var selectedColor = Color.BLACK

    init {
        orientation = HORIZONTAL
    }

    fun newTab() = TabItem(this)

    val tabCount: Int get() = tabs.size

    fun getTabAt(index: Int): TabItem? = tabs.getOrNull(index)

    fun addTab(tab: TabItem) = addTab(tab, tabs.size, tabs.isEmpty())

    fun addTab(tab: TabItem, index: Int, setSelected: Boolean) {
        tab.view = TextView(context).apply {
            gravity = Gravity.CENTER
            textSize = 16f
            setPadding(32, 0, 32, 0)
            text = tab.text
            // The click reads tab.position when it happens, so the renumbering below keeps it
            // pointing at the tab's current place.
            setOnClickListener { selectTab(tab.position) }
        }
        tab.setTabTextColors(normalColor, selectedColor)
        tabs.add(index, tab)
        addView(tab.view, index, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT))
        tabs.forEachIndexed { i, t -> t.position = i }
        // Inserting at or before the selected tab moves that tab one place right, so the index
        // follows it: with tab 2 selected, inserting at 1 makes it 3.
        if (selected >= index && selected >= 0 && tabs.size > 1) selected++
        if (setSelected) selectTab(index)
    }

    private var badgeColor = Color.RED

    /** A mark after a tab's title (text, or a dot when text is blank); hide takes it away. */
    fun showBadge(index: Int, text: String, hide: Boolean) {
        val tab = tabs.getOrNull(index) ?: return
        val mark = text.ifBlank { "●" }
        // The title is rebuilt from tab.text on each call, so repeated calls replace the mark
        // rather than stacking it. For the title "Inbox" and blank text, the view shows "Inbox ●"
        // with only the dot coloured.
        tab.view?.text = if (hide) tab.text else android.text.SpannableString("${tab.text} $mark").apply {
            setSpan(android.text.style.ForegroundColorSpan(badgeColor), length - mark.length, length, 0)
        }
    }

    fun setBadgeColor(color: Int) {
        badgeColor = color
    }

    fun removeAllTabs() {
        tabs.clear()
        removeAllViews()
        selected = -1
    }

    fun selectTab(index: Int) {
        val tab = tabs.getOrNull(index) ?: return
        // Selecting the current tab only sends onTabReselected and changes nothing.
        if (index == selected) {
            // Listeners are copied first so that one of them may add or remove listeners while
            // being called.
            listeners.toList().forEach { it.onTabReselected(tab) }
            return
        }
        val old = tabs.getOrNull(selected)
        selected = index
        tabs.forEachIndexed { i, t -> t.view?.isSelected = i == index }
        // The old tab is reported unselected before the new one is reported selected.
        old?.let { o -> listeners.toList().forEach { it.onTabUnselected(o) } }
        listeners.toList().forEach { it.onTabSelected(tab) }
    }

    val selectedTabPosition: Int get() = selected

    fun setTabTextColors(normal: Int, selected: Int) {
        normalColor = normal
        selectedColor = selected
        tabs.forEach { it.setTabTextColors(normal, selected) }
    }

    fun addOnTabSelectedListener(listener: OnTabSelectedListener) {
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    fun removeOnTabSelectedListener(listener: OnTabSelectedListener) {
        listeners.remove(listener)
    }

    private var pager: ViewPager? = null
    private var pagerListener: ViewPager.OnPageChangeListener? = null
    private var pagerTabListener: OnTabSelectedListener? = null

    /** Tabs become the pager's page titles; the two follow each other's selection. */
    fun setupWithViewPager(viewPager: ViewPager) {
        // Detaching the previous pager's link first keeps a second call from leaving two pagers or
        // duplicate listeners behind.
        pagerListener?.let { pager?.removeOnPageChangeListener(it) }
        pagerTabListener?.let { removeOnTabSelectedListener(it) }
        removeAllTabs()
        val adapter = viewPager.adapter
        if (adapter != null) {
            for (i in 0 until adapter.count) addTab(newTab().setText(adapter.getPageTitle(i)), i, false)
            // This runs before the tab listener is added, so the matching tab is selected without
            // moving the pager.
            selectTab(viewPager.currentItem)
        }
        val pageListener = object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // A tab click sets currentItem, which brings the pager back here with the same
                // position. This check skips that case, so the two do not keep calling each other.
                if (position != selected) selectTab(position)
            }
        }
        viewPager.addOnPageChangeListener(pageListener)
        val tabListener = object : OnTabSelectedListener {
            override fun onTabSelected(tab: TabItem) {
                viewPager.currentItem = tab.position
            }

            override fun onTabUnselected(tab: TabItem) {}
            override fun onTabReselected(tab: TabItem) {}
        }
        addOnTabSelectedListener(tabListener)
        pager = viewPager
        pagerListener = pageListener
        pagerTabListener = tabListener
    }
}
