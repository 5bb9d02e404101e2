/*
 * Serves a fixed list of fragments to a ViewPager, with page i being fragments.get(i) titled
 * strings.get(i). clear strips fragments out of the manager before a new adapter is set.
 */
package com.alrelio.english.videoNew.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

public class VideoViewPagerAdapter extends FragmentPagerAdapter {

    /**
     * Held so clear can open its own transaction on the same manager the base class uses.
     */
    private FragmentManager fragmentManager;
    List<Fragment> fragments;
    /**
     * It needs an entry for every page: getCount counts only fragments, and getPageTitle indexes
     * this list with the same position.
     */
    List<String> strings;

    public VideoViewPagerAdapter(@NonNull FragmentManager fragmentManager, List<Fragment> fragments , List<String> strings) {
        super(fragmentManager);
        this.fragmentManager = fragmentManager;
        this.fragments = fragments;
        this.strings = strings;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return strings.get(position);
    }


    // 清空PageViewAdapter中的Fragment对象
    public void clear(ViewPager vp_content) {
        // With no pager, or a pager without an adapter, there is nothing to clear.
        if (vp_content == null || vp_content.getAdapter() == null) {
            return;
        }

        // The pages are removed through a transaction, so the next adapter finds none of them by
        // tag and builds its own.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // This removes every fragment the manager holds, not only the pages this adapter supplied.
        for (Fragment fragment : fragmentManager.getFragments()) {
            transaction.remove(fragment);
        }
        // Runs at once rather than queued, and still runs after state has been saved, so the
        // removal is done before the caller continues.
        transaction.commitNowAllowingStateLoss();
    }
}
