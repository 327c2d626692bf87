/*
 * Pager adapter that serves fragments from a mutable list, with addFragment appending pages to it.
 */
package com.hd.setting.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class TicketViewPagerAdapter(fm: FragmentManager, fragmentList: MutableList<Fragment>) :
    FragmentPagerAdapter(fm) {
    var fragments: MutableList<Fragment> = fragmentList
    /**
     * addFragment changes the list in place without notifying the pager, so callers must refresh
     * the pager themselves.
     */
    fun addFragment(fragment: Fragment) {
        if (this.isEmpty()) {
            fragments = ArrayList<Fragment>()
        }
        fragments.add(fragment)
    }

    fun isEmpty() = fragments == null

    override fun getCount(): Int {
        return if (this.isEmpty()) 0 else fragments.size
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }
}
