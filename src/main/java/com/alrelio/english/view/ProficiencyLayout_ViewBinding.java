/*
 * ButterKnife binding for ProficiencyLayout: looks up the four point views by id, stores them in
 * the layout's fields, and nulls them again on unbind.
 */
package com.alrelio.english.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrelio.english.R;

public class ProficiencyLayout_ViewBinding implements Unbinder {
    private ProficiencyLayout target;

    public ProficiencyLayout_ViewBinding(ProficiencyLayout target) {
        // The layout inflates its children into itself, so it serves as both the binding target
        // and the view tree that is searched.
        this(target, target);
    }

    public ProficiencyLayout_ViewBinding(ProficiencyLayout target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from source or the view is not a
        // ProficiencyItemView, so the layout file must contain all four.
        target.pivGrasp1 = Utils.findRequiredViewAsType(source, R.id.piv_grasp1, "field 'pivGrasp1'", ProficiencyItemView.class);
        target.pivGrasp2 = Utils.findRequiredViewAsType(source, R.id.piv_grasp2, "field 'pivGrasp2'", ProficiencyItemView.class);
        target.pivGrasp3 = Utils.findRequiredViewAsType(source, R.id.piv_grasp3, "field 'pivGrasp3'", ProficiencyItemView.class);
        target.pivGrasp4 = Utils.findRequiredViewAsType(source, R.id.piv_grasp4, "field 'pivGrasp4'", ProficiencyItemView.class);
    }

    @Override
    public void unbind() {
        ProficiencyLayout target = this.target;
        // A binding can be cleared only once; a second unbind call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pivGrasp1 = null;
        target.pivGrasp2 = null;
        target.pivGrasp3 = null;
        target.pivGrasp4 = null;
    }
}
