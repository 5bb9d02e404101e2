/*
 * Gives screen code typed references to the id-bearing views of activity_identity_new, plus static
 * factories that either inflate that layout or wrap a tree that is already inflated. Because the
 * class is abstract, every object the factories return is a subclass instance, and that subclass
 * fills the public fields once through the protected constructor. The short overloads supply
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads that take an
 * explicit component. The fields are final, so they point at the same views for the whole life of
 * the binding.
 */
package com.alrelio.english.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alrelio.english.R;

/**
 * Holds typed references to the views of activity_identity_new that have ids.
 */
public abstract class ActivityIdentityNewBinding extends ViewDataBinding {

    public final TextView choose;

    public final ConstraintLayout clGrade;

    public final ConstraintLayout clNickname;

    public final ConstraintLayout clStudent;

    public final ConstraintLayout clTeacher;

    public final EditText etNickname;

    public final ImageView ivCharacter;

    public final ImageView ivChong;

    public final ImageView ivFemale;

    public final ImageView ivKaola;

    public final ImageView ivMale;

    public final ImageView ivStudent;

    public final TextView number;

    public final ConstraintLayout studio;

    public final ConstraintLayout teacher;

    public final TextView textViewStudio;

    public final TextView textViewStudioKey;

    public final TextView textViewTeacher;

    public final TextView textViewTeacherKey;

    public final TextView tvFemale;

    public final TextView tvMale;

    public final TextView tvNicknameTips;

    public final TextView tvOne;

    public final TextView tvThree;

    public final TextView tvTitle;

    public final TextView tvTwo;

    public final View viewEmpty;

    /**
     * Subclasses call this with views they have already looked up. The parameters follow the
     * fields in alphabetical order, from choose to viewEmpty. Many parameters share a type
     * (TextView, ImageView, ConstraintLayout), so a swapped argument in a subclass still compiles
     * and silently points a field at the wrong view.
     */
    protected ActivityIdentityNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView choose,
        ConstraintLayout clGrade,
        ConstraintLayout clNickname,
        ConstraintLayout clStudent,
        ConstraintLayout clTeacher,
        EditText etNickname,
        ImageView ivCharacter,
        ImageView ivChong,
        ImageView ivFemale,
        ImageView ivKaola,
        ImageView ivMale,
        ImageView ivStudent,
        TextView number,
        ConstraintLayout studio,
        ConstraintLayout teacher,
        TextView textViewStudio,
        TextView textViewStudioKey,
        TextView textViewTeacher,
        TextView textViewTeacherKey,
        TextView tvFemale,
        TextView tvMale,
        TextView tvNicknameTips,
        TextView tvOne,
        TextView tvThree,
        TextView tvTitle,
        TextView tvTwo,
        View viewEmpty) {
        // _localFieldCount tells ViewDataBinding how many observable local fields to track. Both
        // subclasses shown pass 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.choose = choose;
        this.clGrade = clGrade;
        this.clNickname = clNickname;
        this.clStudent = clStudent;
        this.clTeacher = clTeacher;
        this.etNickname = etNickname;
        this.ivCharacter = ivCharacter;
        this.ivChong = ivChong;
        this.ivFemale = ivFemale;
        this.ivKaola = ivKaola;
        this.ivMale = ivMale;
        this.ivStudent = ivStudent;
        this.number = number;
        this.studio = studio;
        this.teacher = teacher;
        this.textViewStudio = textViewStudio;
        this.textViewStudioKey = textViewStudioKey;
        this.textViewTeacher = textViewTeacher;
        this.textViewTeacherKey = textViewTeacherKey;
        this.tvFemale = tvFemale;
        this.tvMale = tvMale;
        this.tvNicknameTips = tvNicknameTips;
        this.tvOne = tvOne;
        this.tvThree = tvThree;
        this.tvTitle = tvTitle;
        this.tvTwo = tvTwo;
        this.viewEmpty = viewEmpty;
    }

    /**
     * Inflates with root as the parent for layout params. With attachToRoot true the new tree is
     * also added to root, so root must be non-null in that case.
     */
    public static ActivityIdentityNewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityIdentityNewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
        Object component) {
        // inflateInternal inflates the layout id, binds the result with the given component and
        // returns it typed as this class.
        return ViewDataBinding.<ActivityIdentityNewBinding>inflateInternal(inflater, R.layout.activity_identity_new, root, attachToRoot, component);
    }

    /**
     * Same as inflating with no parent and attachToRoot false, so the returned root carries no
     * layout params from a container.
     */
    public static ActivityIdentityNewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityIdentityNewBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<ActivityIdentityNewBinding>inflateInternal(inflater, R.layout.activity_identity_new, null, false, component);
    }

    /**
     * Use this when the view tree already exists, for example after setContentView, instead of
     * inflating a second copy.
     */
    public static ActivityIdentityNewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityIdentityNewBinding bind(View view, Object component) {
        // Delegates to ViewDataBinding.bind with this layout's id and casts the result to this
        // type.
        return (ActivityIdentityNewBinding)bind(component, view, R.layout.activity_identity_new);
    }
}
