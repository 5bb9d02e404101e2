/*
 * Supplies a pager with fragments held in its own list, which can grow or shrink at run time.
 * addPage and delPage edit that list by index and then call notifyDataSetChanged, and getItem and
 * getCount read from the same list.
 */
package com.alrelio.english.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class TabPaperUpdateAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> mFragmentList = new ArrayList<>();
    private FragmentManager mFm;

    public TabPaperUpdateAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        mFm = fm;
        // Items are copied one by one, so addPage and delPage change only this list and never the
        // caller's.
        for (Fragment fragment : fragments){
            mFragmentList.add(fragment);
        }
    }
    public void addPage(int index,Fragment fragment) {
        mFragmentList.add(index,fragment);
        notifyDataSetChanged();
    }

    public void delPage(int index) {
        mFragmentList.remove(index);
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager rebuild every page after notifyDataSetChanged, so an
        // inserted or removed index shows up.
        return POSITION_NONE;
    }
}
