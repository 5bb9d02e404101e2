/*
 * Pairs a string list with an androidx ViewPager, both stored by reference at construction and
 * returned by getters.
 */
package com.alrelio.english.videoNew.message;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

public class ViewPagerIndexEvent {
    private ArrayList<String> strings;
    private ViewPager viewPager;
    public ViewPagerIndexEvent(ArrayList<String> strings, ViewPager viewPager){
        this.strings=strings;
        this.viewPager=viewPager;
    }

    public ArrayList<String> getStrings() {
        return strings;
    }

    public ViewPager getViewPager() {
        return viewPager;
    }
}
