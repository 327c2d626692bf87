/*
 * Feeds a fixed list of fragments to a ViewPager by position and takes each page title from the
 * fragment itself.
 */
package com.hd.setting.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.quarovo.common.widget.TitleBaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * @noinspection ALL
 */
public class TabPageAdapter extends FragmentPagerAdapter {
    /**
     * Replaced by the constructor's list, which is kept by reference rather than copied.
     */
    private List<Fragment> fragments = new ArrayList<>();

    public TabPageAdapter(@NonNull FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Every fragment in the list must be a TitleBaseFragment, or this cast fails when titles
        // are requested.
        TitleBaseFragment fragment = (TitleBaseFragment) fragments.get(position);
        return fragment.getTitle();
    }

}
