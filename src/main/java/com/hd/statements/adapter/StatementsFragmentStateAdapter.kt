/*
 * Supplies pager pages from a list of fragment instances the caller fills. The page count is the
 * list's size, and position n returns the n-th stored fragment.
 */
package com.hd.statements.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class StatementsFragmentStateAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {


    var fragments = ArrayList<Fragment>()
    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

    override fun getItemCount(): Int {
        return fragments.size
    }
}
