/*
 * Pages fragments from a list the caller fills. createFragment returns the stored instance at each
 * position, so the list must be filled before paging.
 */
package com.hd.management.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class GoodsManagementFragmentStateAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    var listFragment = ArrayList<Fragment>()

    override fun createFragment(position: Int): Fragment = listFragment[position]

    override fun getItemCount(): Int = listFragment.size
}
