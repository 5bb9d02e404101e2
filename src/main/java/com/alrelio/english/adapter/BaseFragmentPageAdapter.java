/*
 * Feeds a FragmentPagerAdapter with tab titles and fragments kept in two parallel lists, where
 * title i names fragment i. The page count follows the title list alone, so both lists must keep
 * the same length.
 */
package com.alrelio.english.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class BaseFragmentPageAdapter extends FragmentPagerAdapter {

    private List<String> mTabs = new ArrayList<>();
    private List<Fragment> mFragmentList = new ArrayList<>();

    public BaseFragmentPageAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Keeps references to the given lists, so addItem later appends to the caller's own lists.
     */
    public BaseFragmentPageAdapter(FragmentManager fm, List<String> tabs, List<Fragment> fragmentList) {
        super(fm);
        this.mTabs = tabs;
        this.mFragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        // A null title list yields zero pages.
        return mTabs == null ? 0 : mTabs.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTabs.get(position);
    }

    public void addItem(String tab, Fragment fragment) {
        mFragmentList.add(fragment);
        mTabs.add(tab);
    }

    /**
     * None of these setters call notifyDataSetChanged.
     */
    public void setTabs(List<String> tabs) {
        this.mTabs = tabs;
    }

    public void setFragmentList(List<Fragment> fragmentList) {
        this.mFragmentList = fragmentList;
    }

    public void setItems(List<String> tabs, List<Fragment> fragmentList) {
        this.mTabs = tabs;
        this.mFragmentList = fragmentList;
    }

}
