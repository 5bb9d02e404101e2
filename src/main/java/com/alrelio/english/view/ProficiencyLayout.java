/*
 * Shows a four-point proficiency indicator: it inflates layout_proficiency into itself, binds the
 * four point views, and colours points for a level passed to setType. setType reads colours
 * through the stored context, so init sets the context before calling it.
 */
package com.alrelio.english.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alrelio.english.R;

public class ProficiencyLayout extends LinearLayout {

    @BindView(R.id.piv_grasp1)
    ProficiencyItemView pivGrasp1;
    @BindView(R.id.piv_grasp2)
    ProficiencyItemView pivGrasp2;
    @BindView(R.id.piv_grasp3)
    ProficiencyItemView pivGrasp3;
    @BindView(R.id.piv_grasp4)
    ProficiencyItemView pivGrasp4;


    private int type;
    private Context context;

    public ProficiencyLayout(Context context) {
        super(context);
        init(context, null);

    }

    public ProficiencyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ProficiencyLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        inflate(context, R.layout.layout_proficiency, this);
        this.context = context;
        // Binding must follow inflate because the four point views exist only once the layout has
        // been inflated into this view.
        ButterKnife.bind(this);

        // type is still 0 here, and 0 matches no case, so construction leaves every point in the
        // colour the layout gives it.
        setType(type);
    }

    // Colours the points from the given level down to the first one
    public void setType(int type){
        // Cases fall through. For example, 3 sets points 3, 2 and 1, and 5 behaves like 4. 0,
        // negatives and values above 5 change nothing. Higher points are never reset, so
        // setType(4) followed by setType(2) leaves points 3 and 4 coloured.
        switch (type) {
            case 5:
            case 4:
                pivGrasp4.setPointColor(context.getResources().getColor(R.color.colorGrasp4));
            case 3:
                pivGrasp3.setPointColor(context.getResources().getColor(R.color.colorGrasp3));
            case 2:
                pivGrasp2.setPointColor(context.getResources().getColor(R.color.colorGrasp2));
            case 1:
                pivGrasp1.setPointColor(context.getResources().getColor(R.color.colorGrasp1));
                break;

        }

    }
}
