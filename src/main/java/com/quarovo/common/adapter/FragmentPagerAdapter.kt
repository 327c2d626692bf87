/*
 * Backs a FragmentStatePagerAdapter with a growing fragment list; pages appear in the order they
 * were appended.
 */
package com.quarovo.common.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

abstract class FragmentPagerAdapter<T : Fragment>(
    fm: FragmentManager,
    behavior: Int
) : FragmentStatePagerAdapter(fm, behavior) {

    private val fragmentList = ArrayList<T>()

    fun addFragments(fragments: Collection<T>) {
        fragmentList.addAll(fragments)
        // Tells the pager the count changed so the new pages are shown.
        notifyDataSetChanged()
    }

    override fun getCount() = fragmentList.size
    override fun getItem(position: Int) = fragmentList[position]
}
