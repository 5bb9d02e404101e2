package com.alrelio.english.videoNew.adapter;

import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class VideoViewPagerAdapter extends FragmentPagerAdapter {

    private FragmentManager fragmentManager;
    List<Fragment> fragments;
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
        // strings must hold at least as many titles as fragments has pages.
        return strings.get(position);
    }


    // 清空PageViewAdapter中的Fragment对象
    public void clear(ViewPager vp_content) {
        // Nothing is cleared until an adapter is attached to the pager.
        if (vp_content == null || vp_content.getAdapter() == null) {
            return;
        }

        // getDeclaredField searches only the runtime class's own fields. If the manager is a
        // subclass, the lookup throws and is caught.
        Class<? extends FragmentManager> fragmentMgrCls = fragmentManager.getClass();
        FragmentManager fragmentMgr = fragmentManager;
        try {
            Field addedFld = fragmentMgrCls.getDeclaredField("mAdded");
            addedFld.setAccessible(true);
            ArrayList<?> added = (ArrayList<?>) addedFld.get(fragmentMgr);
            // mAdded is cleared before mActive is looked up. If the second lookup fails, the added
            // list stays empty while active fragments remain.
            added.clear();

            Field activeFld = fragmentMgrCls.getDeclaredField("mActive");
            activeFld.setAccessible(true);
            // mActive may be a HashMap or a SparseArray, and both are emptied. Any other type is
            // left untouched.
            if (activeFld.get(fragmentMgr) instanceof HashMap<?, ?>) {
                HashMap<?, ?> objs = (HashMap<?, ?>) activeFld.get(fragmentMgr);
                objs.clear();
            } else if (activeFld.get(fragmentMgr) instanceof SparseArray<?>) {
                SparseArray<?> objs = (SparseArray<?>) activeFld.get(fragmentMgr);
                objs.clear();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
