/*
 * Serves ViewPager2 pages from a replaceable public list, returning the stored fragment instances
 * rather than building new ones.
 */
package com.quarovo.common.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class FragmentPagerStateAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    var fragmentList = ArrayList<Fragment>()

    override fun getItemCount(): Int = fragmentList.size

    override fun createFragment(position: Int): Fragment = fragmentList[position]
}
