/*
 * Pages a list of fragments, with titles taken by index from a parallel list, through
 * FragmentStatePagerAdapter, and records which fragment the ViewPager last made primary so callers
 * can reach it. getCount uses only the fragment list, so the title list needs at least as many
 * entries or getPageTitle throws.
 */
package com.calnobex.android.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import java.util.List;

public class FragmentTitleAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> fragments;
    private List<String> titles;
    private Fragment currentFragment;

    public FragmentTitleAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public Fragment getItem(int i) {
        // The same fragment instance is returned each time a page is created, so the list owns the
        // fragments rather than the adapter.
        return fragments.get(i);
    }

    // Forces every page to be recreated on notifyDataSetChanged
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // object is the fragment this adapter supplied for the page, so the cast holds; the field
        // changes only when a different page becomes primary.
        if (getCurrentFragment() != object) {
            currentFragment = (Fragment) object;
        }
        super.setPrimaryItem(container, position, object);
    }

    /**
     * Null until the ViewPager first calls setPrimaryItem.
     */
    public Fragment getCurrentFragment() {
        return currentFragment;
    }
}
