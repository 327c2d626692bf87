/*
 * Holds one tab's state and forwards changes to the TextView that TabLayout.addTab creates. Before
 * the tab is added, setText only stores the text and setTabTextColors does nothing, and addTab
 * then applies both.
 */
package com.quarovo.base.tablayout

import android.content.res.ColorStateList
import android.widget.TextView

/** One tab of a TabLayout: its text, its place in the row and its text colours. */
class TabItem internal constructor(val parent: TabLayout) {
    var text: CharSequence? = null
        private set
    var position: Int = -1
        internal set
    internal var view: TextView? = null

    fun setText(text: CharSequence?): TabItem {
        this.text = text
        view?.text = text
        return this
    }

    fun setTabTextColors(normalColor: Int, selectedColor: Int): TabItem {
        // The first matching state set wins, so the selected colour shows while the view is
        // selected and the empty set covers every other state.
        view?.setTextColor(
            ColorStateList(
                arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf()),
                intArrayOf(selectedColor, normalColor)
            )
        )
        return this
    }

    fun select() = parent.selectTab(position)

    val isSelected: Boolean get() = parent.selectedTabPosition == position
}
