package com.garneno.brushquestionhelper.model.progress;

/**
 * The module the user studies now; stored as JSON in BrushSp.
 */
public class CurrentStudyPart {
    private int someId;
    private int type;

    public int getSomeId() {
        return someId;
    }

    public void setSomeId(int someId) {
        this.someId = someId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
