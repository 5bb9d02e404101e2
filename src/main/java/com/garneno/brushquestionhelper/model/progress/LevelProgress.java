/*
 * Holds one level's progress record: its type, a recite rate, nine accuracy rates, a progress
 * stage, a completion flag and a practice count. It is a plain data holder with no logic, so no
 * field is range-checked or derived from another. The completion flag has two getter/setter pairs,
 * isCompleted/setCompleted and getIsCompleted/setIsCompleted, and both read and write the same
 * field, so the two can never disagree.
 */
package com.garneno.brushquestionhelper.model.progress;

/**
 * 小关卡表
 */
public class LevelProgress {
    private Long id;
    private Integer someId;

    /**
     * 关卡类型
     */
    private int type;
    /**
     * 背诵进度
     */
    private int reciteRate;

    /**
     * The nine rate fields form a grid of question type (choice, blanks, calculation) by
     * difficulty (simple, middle, complex), one int per cell with no range enforced.
     */
    private int choiceSimpleRate;//各题型、难度的正确率
    private int choiceMiddleRate;
    private int choiceComplexRate;

    private int blanksSimpleRate;//各题型、难度的正确率
    private int blanksMiddleRate;
    private int blanksComplexRate;

    private int calculationSimpleRate;//各题型、难度的正确率
    private int calculationMiddleRate;
    private int calculationComplexRate;
    /**
     * Any int is accepted; the stage levels are not checked or advanced by this class.
     */
    private int progress;//所处进度（状态级别）
    /**
     * 该关卡是否已通过
     */
    private boolean isCompleted;
    /**
     * 该关卡总共练习了多少次
     */
    private int practiceTimes;

    /**
     * Reads the same field as getIsCompleted below; either accessor style may be used.
     */
    public boolean isCompleted() {
        return isCompleted;
    }

    public void setCompleted(boolean completed) {
        isCompleted = completed;
    }

    /**
     * Nothing here increments this count; callers must read it, add to it and set it back.
     */
    public int getPracticeTimes() {
        return practiceTimes;
    }

    public void setPracticeTimes(int practiceTimes) {
        this.practiceTimes = practiceTimes;
    }

    /**
     * Arguments follow the field declaration order. The nine rates are all ints, so swapping two
     * of them, e.g. blanksMiddleRate and blanksComplexRate, still compiles and silently stores
     * wrong values.
     */
    public LevelProgress(Long id, Integer someId, int type, int reciteRate, int choiceSimpleRate, int choiceMiddleRate, int choiceComplexRate, int blanksSimpleRate, int blanksMiddleRate, int blanksComplexRate, int calculationSimpleRate, int calculationMiddleRate, int calculationComplexRate, int progress, boolean isCompleted, int practiceTimes) {
        this.id = id;
        this.someId = someId;
        this.type = type;
        this.reciteRate = reciteRate;
        this.choiceSimpleRate = choiceSimpleRate;
        this.choiceMiddleRate = choiceMiddleRate;
        this.choiceComplexRate = choiceComplexRate;
        this.blanksSimpleRate = blanksSimpleRate;
        this.blanksMiddleRate = blanksMiddleRate;
        this.blanksComplexRate = blanksComplexRate;
        this.calculationSimpleRate = calculationSimpleRate;
        this.calculationMiddleRate = calculationMiddleRate;
        this.calculationComplexRate = calculationComplexRate;
        this.progress = progress;
        this.isCompleted = isCompleted;
        this.practiceTimes = practiceTimes;
    }

    /**
     * Leaves every int at 0, isCompleted false, and id and someId null.
     */
    public LevelProgress() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getSomeId() {
        return this.someId;
    }

    public void setSomeId(Integer someId) {
        this.someId = someId;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getReciteRate() {
        return this.reciteRate;
    }

    public void setReciteRate(int reciteRate) {
        this.reciteRate = reciteRate;
    }

    public int getChoiceSimpleRate() {
        return this.choiceSimpleRate;
    }

    public void setChoiceSimpleRate(int choiceSimpleRate) {
        this.choiceSimpleRate = choiceSimpleRate;
    }

    public int getChoiceMiddleRate() {
        return this.choiceMiddleRate;
    }

    public void setChoiceMiddleRate(int choiceMiddleRate) {
        this.choiceMiddleRate = choiceMiddleRate;
    }

    public int getChoiceComplexRate() {
        return this.choiceComplexRate;
    }

    public void setChoiceComplexRate(int choiceComplexRate) {
        this.choiceComplexRate = choiceComplexRate;
    }

    public int getBlanksSimpleRate() {
        return this.blanksSimpleRate;
    }

    public void setBlanksSimpleRate(int blanksSimpleRate) {
        this.blanksSimpleRate = blanksSimpleRate;
    }

    public int getBlanksMiddleRate() {
        return this.blanksMiddleRate;
    }

    public void setBlanksMiddleRate(int blanksMiddleRate) {
        this.blanksMiddleRate = blanksMiddleRate;
    }

    public int getBlanksComplexRate() {
        return this.blanksComplexRate;
    }

    public void setBlanksComplexRate(int blanksComplexRate) {
        this.blanksComplexRate = blanksComplexRate;
    }

    public int getCalculationSimpleRate() {
        return this.calculationSimpleRate;
    }

    public void setCalculationSimpleRate(int calculationSimpleRate) {
        this.calculationSimpleRate = calculationSimpleRate;
    }

    public int getCalculationMiddleRate() {
        return this.calculationMiddleRate;
    }

    public void setCalculationMiddleRate(int calculationMiddleRate) {
        this.calculationMiddleRate = calculationMiddleRate;
    }

    public int getCalculationComplexRate() {
        return this.calculationComplexRate;
    }

    public void setCalculationComplexRate(int calculationComplexRate) {
        this.calculationComplexRate = calculationComplexRate;
    }

    public int getProgress() {
        return this.progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    /**
     * Same field as isCompleted(); kept alongside it so both naming conventions find the flag.
     */
    public boolean getIsCompleted() {
        return this.isCompleted;
    }

    public void setIsCompleted(boolean isCompleted) {
        this.isCompleted = isCompleted;
    }

}
