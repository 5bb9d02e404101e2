/*
 * Serves a view pager from two lists the caller passes in, both read by position: the fragments
 * supply the pages and their count, and the documents supply the tab titles.
 */
package com.alrelio.english.paper.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.alrelio.english.bean.Document;

import java.util.List;

/**
 * One page per document; the tab titles are the document titles.
 */
public class MyFragmentAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragmentList;
    private List<Document> documentList;

    public MyFragmentAdapter(FragmentManager fm, List<Fragment> fragmentList, List<Document> documentList) {
        // With this behaviour only the page on screen is resumed, while the other pages stay
        // started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragmentList = fragmentList;
        this.documentList = documentList;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Titles come from the same position as the pages, so documentList needs at least as many
        // entries as fragmentList, in matching order.
        return documentList.get(position).getTitle();
    }
}
