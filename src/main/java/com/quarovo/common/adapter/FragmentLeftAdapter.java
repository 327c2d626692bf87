/*
 * Presents a caller-supplied list of fragments as pager pages: getItem returns the fragment at the
 * page index and getCount returns the list size, so page order and count follow that list.
 */
package com.quarovo.common.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class FragmentLeftAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;

    public FragmentLeftAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
        super(fm);
        // The list is stored, not copied, so changes to the caller's list alter what getItem and
        // getCount return.
        this.fragments = fragments;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
