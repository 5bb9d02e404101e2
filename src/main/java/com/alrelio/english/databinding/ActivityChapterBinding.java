/*
 * Exposes the id-bearing views of the chapter screen as final fields, and provides the inflate and
 * bind entry points that create them. Most fields belong to five repeated groups numbered 1 to 5.
 * Each group has an LCardView, a RelativeLayout, a lock image, three score images and a title, and
 * groups 4 and 5 add a VIP image. Separate from the groups are five star images, a close image, a
 * title text and a VIP RelativeLayout with its text. All inflate overloads resolve to
 * inflateInternal with R.layout.activity_chapter, and bind wraps an existing root of that layout.
 */
package com.alrelio.english.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import www.linwg.org.lib.LCardView;

import com.alrelio.english.R;

/**
 * Holds typed references to the views of activity_chapter: five stage cards with title, stars, lock and (4 and 5) VIP tag.
 */
public abstract class ActivityChapterBinding extends ViewDataBinding {

    /**
     * Assigned once by the constructor; no field of this class is ever reassigned afterwards.
     */
    public final ImageView chapterCloseIv;

    /**
     * First of seven fields for card 1, and cards 2 and 3 repeat the same seven-field shape. Code
     * that walks the cards by number must pick each field by name, because there is no array to
     * index.
     */
    public final LCardView chapterItem1Lc;

    public final ImageView chapterItem1LockIv;

    public final RelativeLayout chapterItem1Rl;

    /**
     * There are three score images per card. The first digit in the name is the card and the last
     * is the image, so chapterItem2ScoreIv3 is card 2's third image.
     */
    public final ImageView chapterItem1ScoreIv1;

    public final ImageView chapterItem1ScoreIv2;

    public final ImageView chapterItem1ScoreIv3;

    public final TextView chapterItem1Title;

    public final LCardView chapterItem2Lc;

    public final ImageView chapterItem2LockIv;

    public final RelativeLayout chapterItem2Rl;

    public final ImageView chapterItem2ScoreIv1;

    public final ImageView chapterItem2ScoreIv2;

    public final ImageView chapterItem2ScoreIv3;

    public final TextView chapterItem2Title;

    public final LCardView chapterItem3Lc;

    public final ImageView chapterItem3LockIv;

    public final RelativeLayout chapterItem3Rl;

    public final ImageView chapterItem3ScoreIv1;

    public final ImageView chapterItem3ScoreIv2;

    public final ImageView chapterItem3ScoreIv3;

    public final TextView chapterItem3Title;

    /**
     * Card 4 has eight fields, because chapterItem4VipIv follows its title, and card 5 has the
     * same eight-field shape.
     */
    public final LCardView chapterItem4Lc;

    public final ImageView chapterItem4LockIv;

    public final RelativeLayout chapterItem4Rl;

    public final ImageView chapterItem4ScoreIv1;

    public final ImageView chapterItem4ScoreIv2;

    public final ImageView chapterItem4ScoreIv3;

    public final TextView chapterItem4Title;

    /**
     * Only cards 4 and 5 have this field, so a loop treating all five cards alike has to skip it
     * for cards 1 to 3.
     */
    public final ImageView chapterItem4VipIv;

    public final LCardView chapterItem5Lc;

    public final ImageView chapterItem5LockIv;

    public final RelativeLayout chapterItem5Rl;

    public final ImageView chapterItem5ScoreIv1;

    public final ImageView chapterItem5ScoreIv2;

    public final ImageView chapterItem5ScoreIv3;

    public final TextView chapterItem5Title;

    public final ImageView chapterItem5VipIv;

    /**
     * Five star images named apart from the per-card fields, unlike the three score images held by
     * each card.
     */
    public final ImageView chapterStar1;

    public final ImageView chapterStar2;

    public final ImageView chapterStar3;

    public final ImageView chapterStar4;

    public final ImageView chapterStar5;

    public final TextView chapterTitleTv;

    /**
     * A VIP container and its text that sit outside the card groups, separate from the VIP images
     * of cards 4 and 5.
     */
    public final RelativeLayout chapterVipRl;

    public final TextView chapterVipTv;

    /**
     * All 46 views are positional arguments, and most of them share the ImageView type, so
     * inserting or reordering one would compile and silently shift every later assignment.
     */
    protected ActivityChapterBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView chapterCloseIv,
        LCardView chapterItem1Lc,
        ImageView chapterItem1LockIv,
        RelativeLayout chapterItem1Rl,
        ImageView chapterItem1ScoreIv1,
        ImageView chapterItem1ScoreIv2,
        ImageView chapterItem1ScoreIv3,
        TextView chapterItem1Title,
        LCardView chapterItem2Lc,
        ImageView chapterItem2LockIv,
        RelativeLayout chapterItem2Rl,
        ImageView chapterItem2ScoreIv1,
        ImageView chapterItem2ScoreIv2,
        ImageView chapterItem2ScoreIv3,
        TextView chapterItem2Title,
        LCardView chapterItem3Lc,
        ImageView chapterItem3LockIv,
        RelativeLayout chapterItem3Rl,
        ImageView chapterItem3ScoreIv1,
        ImageView chapterItem3ScoreIv2,
        ImageView chapterItem3ScoreIv3,
        TextView chapterItem3Title,
        LCardView chapterItem4Lc,
        ImageView chapterItem4LockIv,
        RelativeLayout chapterItem4Rl,
        ImageView chapterItem4ScoreIv1,
        ImageView chapterItem4ScoreIv2,
        ImageView chapterItem4ScoreIv3,
        TextView chapterItem4Title,
        ImageView chapterItem4VipIv,
        LCardView chapterItem5Lc,
        ImageView chapterItem5LockIv,
        RelativeLayout chapterItem5Rl,
        ImageView chapterItem5ScoreIv1,
        ImageView chapterItem5ScoreIv2,
        ImageView chapterItem5ScoreIv3,
        TextView chapterItem5Title,
        ImageView chapterItem5VipIv,
        ImageView chapterStar1,
        ImageView chapterStar2,
        ImageView chapterStar3,
        ImageView chapterStar4,
        ImageView chapterStar5,
        TextView chapterTitleTv,
        RelativeLayout chapterVipRl,
        TextView chapterVipTv) {
        // The base class receives the component, the root and the local field count before any
        // view field is set.
        super(_bindingComponent, _root, _localFieldCount);
        this.chapterCloseIv = chapterCloseIv;
        this.chapterItem1Lc = chapterItem1Lc;
        this.chapterItem1LockIv = chapterItem1LockIv;
        this.chapterItem1Rl = chapterItem1Rl;
        this.chapterItem1ScoreIv1 = chapterItem1ScoreIv1;
        this.chapterItem1ScoreIv2 = chapterItem1ScoreIv2;
        this.chapterItem1ScoreIv3 = chapterItem1ScoreIv3;
        this.chapterItem1Title = chapterItem1Title;
        this.chapterItem2Lc = chapterItem2Lc;
        this.chapterItem2LockIv = chapterItem2LockIv;
        this.chapterItem2Rl = chapterItem2Rl;
        this.chapterItem2ScoreIv1 = chapterItem2ScoreIv1;
        this.chapterItem2ScoreIv2 = chapterItem2ScoreIv2;
        this.chapterItem2ScoreIv3 = chapterItem2ScoreIv3;
        this.chapterItem2Title = chapterItem2Title;
        this.chapterItem3Lc = chapterItem3Lc;
        this.chapterItem3LockIv = chapterItem3LockIv;
        this.chapterItem3Rl = chapterItem3Rl;
        this.chapterItem3ScoreIv1 = chapterItem3ScoreIv1;
        this.chapterItem3ScoreIv2 = chapterItem3ScoreIv2;
        this.chapterItem3ScoreIv3 = chapterItem3ScoreIv3;
        this.chapterItem3Title = chapterItem3Title;
        this.chapterItem4Lc = chapterItem4Lc;
        this.chapterItem4LockIv = chapterItem4LockIv;
        this.chapterItem4Rl = chapterItem4Rl;
        this.chapterItem4ScoreIv1 = chapterItem4ScoreIv1;
        this.chapterItem4ScoreIv2 = chapterItem4ScoreIv2;
        this.chapterItem4ScoreIv3 = chapterItem4ScoreIv3;
        this.chapterItem4Title = chapterItem4Title;
        this.chapterItem4VipIv = chapterItem4VipIv;
        this.chapterItem5Lc = chapterItem5Lc;
        this.chapterItem5LockIv = chapterItem5LockIv;
        this.chapterItem5Rl = chapterItem5Rl;
        this.chapterItem5ScoreIv1 = chapterItem5ScoreIv1;
        this.chapterItem5ScoreIv2 = chapterItem5ScoreIv2;
        this.chapterItem5ScoreIv3 = chapterItem5ScoreIv3;
        this.chapterItem5Title = chapterItem5Title;
        this.chapterItem5VipIv = chapterItem5VipIv;
        this.chapterStar1 = chapterStar1;
        this.chapterStar2 = chapterStar2;
        this.chapterStar3 = chapterStar3;
        this.chapterStar4 = chapterStar4;
        this.chapterStar5 = chapterStar5;
        this.chapterTitleTv = chapterTitleTv;
        this.chapterVipRl = chapterVipRl;
        this.chapterVipTv = chapterVipTv;
    }

    /**
     * Goes through the default component, which is null unless DataBindingUtil.setDefaultComponent
     * set one.
     */
    public static ActivityChapterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityChapterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
        Object component) {
        // With attachToRoot true, the root is added to the given parent, and the binding is
        // returned rather than the parent.
        return ViewDataBinding.<ActivityChapterBinding>inflateInternal(inflater, R.layout.activity_chapter, root, attachToRoot, component);
    }

    /**
     * Passes no parent and attachToRoot false, so the root comes back detached and the caller must
     * add getRoot() somewhere itself.
     */
    public static ActivityChapterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityChapterBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<ActivityChapterBinding>inflateInternal(inflater, R.layout.activity_chapter, null, false, component);
    }

    /**
     * Reuses a binding already stored on the view if there is one, otherwise creates one; the view
     * must be the root of activity_chapter.
     */
    public static ActivityChapterBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityChapterBinding bind(View view, Object component) {
        // The cast holds only because the layout id passed here is activity_chapter, the layout
        // this class describes.
        return (ActivityChapterBinding)bind(component, view, R.layout.activity_chapter);
    }
}
