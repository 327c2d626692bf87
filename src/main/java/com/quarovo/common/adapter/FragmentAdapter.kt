/*
 * Supplies pager page titles by asking each stored BaseFragment for its own title.
 */
package com.quarovo.common.adapter

import androidx.fragment.app.FragmentManager
import com.quarovo.common.widget.BaseFragment

class FragmentAdapter(
    fm: FragmentManager,
    behavior: Int
) : FragmentPagerAdapter<BaseFragment<*>>(fm, behavior) {

    override fun getPageTitle(position: Int): CharSequence? {
        return getItem(position).getTitle()
    }
}
