/*
 * Maps the rank in a CurrentGetQuestionState to one of ten accuracy rates in a LevelProgress: rank
 * 1 recite, 2 to 4 choice, 5 to 7 blanks, 8 to 10 calculation, each simple, middle then complex.
 * isPass tests the matching rate against a limit, getRelativeProgress overwrites it, and
 * getFromCurrentGetQuestionState and fillModuleProgress only raise it. After changing a rate, each
 * update method recomputes a weighted score out of 100 with getProgress or getProgressFromModule.
 * The update methods change the passed LevelProgress in place and return that same object.
 * createQuestionSource separately builds a code string from stage, question type and a session
 * suffix.
 */
package com.garneno.brushquestionhelper.helper;

import com.garneno.brushquestionhelper.model.progress.CurrentGetQuestionState;
import com.garneno.brushquestionhelper.model.progress.LevelProgress;

public class DataConvertHelper {

    /**
     * True only when the rate chosen by rank reaches questionLimitRate; a null levelProgress or a
     * rank outside 1 to 10 gives false, and currentState must be non-null whenever levelProgress
     * is. Example: rank 3, choice middle rate 70, limit 60 gives true.
     */
    public static boolean isPass(LevelProgress levelProgress, CurrentGetQuestionState currentState, int questionLimitRate) {
        if (levelProgress == null) {
            return false;
        } else if (currentState.getRank() == 1) {
            if (levelProgress.getReciteRate() >= questionLimitRate) {
                return true;
            }
        } else if (currentState.getRank() == 2) {
            if (levelProgress.getChoiceSimpleRate() >= questionLimitRate) {
                return true;
            }
        } else if (currentState.getRank() == 3) {
            if (levelProgress.getChoiceMiddleRate() >= questionLimitRate) {
                return true;
            }
        } else if (currentState.getRank() == 4) {
            if (levelProgress.getChoiceComplexRate() >= questionLimitRate) {
                return true;
            }
        } else if (currentState.getRank() == 5) {
            if (levelProgress.getBlanksSimpleRate() >= questionLimitRate) {
                return true;
            }
        } else if (currentState.getRank() == 6) {
            if (levelProgress.getBlanksMiddleRate() >= questionLimitRate) {
                return true;
            }

        } else if (currentState.getRank() == 7) {
            if (levelProgress.getBlanksComplexRate() >= questionLimitRate) {
                return true;
            }

        } else if (currentState.getRank() == 8) {
            if (levelProgress.getCalculationSimpleRate() >= questionLimitRate) {
                return true;
            }

        } else if (currentState.getRank() == 9) {
            if (levelProgress.getCalculationMiddleRate() >= questionLimitRate) {
                return true;
            }

        } else if (currentState.getRank() == 10) {
            if (levelProgress.getCalculationComplexRate() >= questionLimitRate) {
                return true;
            }

        }
        return false;
    }

    /**
     * Only ranks 2 to 4 change a rate, and only upward; any other rank leaves the rates alone but
     * still recomputes progress from the three choice rates.
     */
    public static LevelProgress fillModuleProgress(LevelProgress levelProgress, CurrentGetQuestionState currentState, int newRate) {
        if (currentState.getRank() == 2) {
            if (levelProgress.getChoiceSimpleRate() < newRate) {
                levelProgress.setChoiceSimpleRate(newRate);
            }
        } else if (currentState.getRank() == 3) {
            if (levelProgress.getChoiceMiddleRate() < newRate) {
                levelProgress.setChoiceMiddleRate(newRate);
            }
        } else if (currentState.getRank() == 4) {
            if (levelProgress.getChoiceComplexRate() < newRate) {
                levelProgress.setChoiceComplexRate(newRate);
            }
        }
        // Progress is replaced by the choice-only score, whatever value the object held before.
        int moduleProgress = getProgressFromModule(levelProgress);
        levelProgress.setProgress(moduleProgress);
        return levelProgress;
    }

    /**
     * 获取相对应的正确率信息
     */
    public static LevelProgress getRelativeProgress(LevelProgress levelProgress, CurrentGetQuestionState currentState, int newRate) {
        // Sets the rate unconditionally, so a lower new rate replaces a higher one; an unknown
        // rank changes no rate but progress is still recomputed.
        if (currentState.getRank() == 1) {
            levelProgress.setReciteRate(newRate);
        } else if (currentState.getRank() == 2) {
            levelProgress.setChoiceSimpleRate(newRate);
        } else if (currentState.getRank() == 3) {
            levelProgress.setChoiceMiddleRate(newRate);
        } else if (currentState.getRank() == 4) {
            levelProgress.setChoiceComplexRate(newRate);
        } else if (currentState.getRank() == 5) {
            levelProgress.setBlanksSimpleRate(newRate);
        } else if (currentState.getRank() == 6) {
            levelProgress.setBlanksMiddleRate(newRate);
        } else if (currentState.getRank() == 7) {
            levelProgress.setBlanksComplexRate(newRate);
        } else if (currentState.getRank() == 8) {
            levelProgress.setCalculationSimpleRate(newRate);
        } else if (currentState.getRank() == 9) {
            levelProgress.setCalculationMiddleRate(newRate);
        } else if (currentState.getRank() == 10) {
            levelProgress.setCalculationComplexRate(newRate);
        }
        // Every rate is scored against the same pass line of 60.
        int progress = getProgress(levelProgress,60);
        levelProgress.setProgress(progress);

        // Completion is only ever switched on here, never off, so a later drop below 80 leaves
        // isCompleted true. Example: recite, the three middle rates and the simple choice and
        // blanks rates at 60 or more give 25 + 45 + 10 = 80.
        if (progress >= 80) {
            levelProgress.setIsCompleted(true);
        }

        return levelProgress;
    }

    /**
     * 根据当前获取的题目状态填充对应的正确率信息
     */
    public static LevelProgress getFromCurrentGetQuestionState(LevelProgress levelProgress, CurrentGetQuestionState currentState, int newRate) {
        // The type is copied from the state before any rate changes.
        levelProgress.setType(currentState.getType());
        if (currentState.getRank() == 1) {
            // The comparison uses <=, so an equal rate is rewritten and the stored rate is always
            // the best one seen for that rank.
            if (levelProgress.getReciteRate() <= newRate) {
                levelProgress.setReciteRate(newRate);
            }
        } else if (currentState.getRank() == 2) {
            if (levelProgress.getChoiceSimpleRate() <= newRate) {
                levelProgress.setChoiceSimpleRate(newRate);
            }
        } else if (currentState.getRank() == 3) {
            if (levelProgress.getChoiceMiddleRate() <= newRate) {
                levelProgress.setChoiceMiddleRate(newRate);
            }
        } else if (currentState.getRank() == 4) {
            if (levelProgress.getChoiceComplexRate() <= newRate) {
                levelProgress.setChoiceComplexRate(newRate);
            }
        } else if (currentState.getRank() == 5) {
            if (levelProgress.getBlanksSimpleRate() <= newRate) {
                levelProgress.setBlanksSimpleRate(newRate);
            }
        } else if (currentState.getRank() == 6) {
            if (levelProgress.getBlanksMiddleRate() <= newRate) {
                levelProgress.setBlanksMiddleRate(newRate);
            }
        } else if (currentState.getRank() == 7) {
            if (levelProgress.getBlanksComplexRate() <= newRate) {
                levelProgress.setBlanksComplexRate(newRate);
            }
        } else if (currentState.getRank() == 8) {
            if (levelProgress.getCalculationSimpleRate() <= newRate) {
                levelProgress.setCalculationSimpleRate(newRate);
            }
        } else if (currentState.getRank() == 9) {
            if (levelProgress.getCalculationMiddleRate() <= newRate) {
                levelProgress.setCalculationMiddleRate(newRate);
            }
        } else if (currentState.getRank() == 10) {
            if (levelProgress.getCalculationComplexRate() <= newRate) {
                levelProgress.setCalculationComplexRate(newRate);
            }
        }

        int progress = getProgress(levelProgress, 60);
        levelProgress.setProgress(progress);

        // As in getRelativeProgress, completion is set at 80 and never cleared.
        if (progress >= 80) {
            levelProgress.setIsCompleted(true);
        }

        return levelProgress;
    }

    /**
     * 根据传入的信息获取session_info
     *
     * @param returnQuestionType 传入后的题型id
     * @param stage              小学1 - 6  初中 7 -9
     * @param session_info       具体的唯一标识符
     */
    public static String createQuestionSource(int returnQuestionType, int stage, String session_info) {
        // Stage 1 to 6 gives 1001 and 7 to 9 gives 1002; any other stage, including 0 or a
        // negative value, falls to 1003.
        String questionSource = "";
        if (stage <= 6 && stage >= 1) {
            questionSource = "1001";  //小学
        } else if (stage >= 7 && stage <= 9) {
            questionSource = "1002";  //初中
        } else {
            questionSource = "1003";  //高中
        }

        // Several types share a two-digit code, for example 2, 5 and 15 all append 02, and a type
        // outside 1 to 23 appends nothing. Example: type 6, stage 8, session_info ab gives
        // 100204ab.
        if (returnQuestionType == 1) {
            questionSource += "01";
        } else if (returnQuestionType == 2) {
            questionSource += "02";
        } else if (returnQuestionType == 3) {
            questionSource += "03";
        } else if (returnQuestionType == 4) {
            questionSource += "10";
        } else if (returnQuestionType == 5) {
            questionSource += "02";
        } else if (returnQuestionType == 6) {
            questionSource += "04";
        } else if (returnQuestionType == 7) {
            questionSource += "05";
        } else if (returnQuestionType == 8) {
            questionSource += "06";
        } else if (returnQuestionType == 9) {
            questionSource += "10";
        } else if (returnQuestionType == 10) {
            questionSource += "01";
        } else if (returnQuestionType == 11) {
            questionSource += "03";
        } else if (returnQuestionType == 12) {
            questionSource += "08";
        } else if (returnQuestionType == 13) {
            questionSource += "09";
        } else if (returnQuestionType == 14) {
            questionSource += "07";
        } else if (returnQuestionType == 15) {
            questionSource += "02";
        } else if (returnQuestionType == 16) {
            questionSource += "04";
        } else if (returnQuestionType == 17) {
            questionSource += "05";
        } else if (returnQuestionType == 18) {
            questionSource += "06";
        } else if (returnQuestionType == 19) {
            questionSource += "01";
        } else if (returnQuestionType == 20) {
            questionSource += "03";
        } else if (returnQuestionType == 21) {
            questionSource += "07";
        } else if (returnQuestionType == 22) {
            questionSource += "08";
        } else if (returnQuestionType == 23) {
            questionSource += "09";
        }
        // session_info is appended as is; a null value appends the text null.
        questionSource += session_info;
        return questionSource;
    }

    /**
     * Choice-only score out of 100: simple at 60 or more adds 30, middle at 80 or more adds 40,
     * complex at 80 or more adds 30. Example: rates 65, 79 and 90 give 30 + 0 + 30 = 60.
     */
    public static int getProgressFromModule(LevelProgress levelProgress) {
        int progress = 0;
        if (levelProgress.getChoiceSimpleRate() >= 60) {
            progress += 30;
        }
        if (levelProgress.getChoiceMiddleRate() >= 80) {
            progress += 40;
        }
        if (levelProgress.getChoiceComplexRate() >= 80) {
            progress += 30;
        }
        return progress;
    }


    /**
     * 根据传入的正确率信息计算全部关卡的学习进度
     */
    public static int getProgress(LevelProgress levelProgress, int rate) {
        // The weights sum to 100: recite 25, each middle rate 15, each simple and complex rate 5,
        // all against the same threshold. Example with rate 60: recite 60 and choice middle 70
        // with all others lower gives 25 + 15 = 40.
        int progress = 0;
        if (levelProgress.getReciteRate() >= rate) {
            progress += 25;
        }
        if (levelProgress.getChoiceSimpleRate() >= rate) {
            progress += 5;
        }
        if (levelProgress.getChoiceMiddleRate() >= rate) {
            progress += 15;
        }
        if (levelProgress.getChoiceComplexRate() >= rate) {
            progress += 5;
        }
        if (levelProgress.getBlanksSimpleRate() >= rate) {
            progress += 5;
        }
        if (levelProgress.getBlanksMiddleRate() >= rate) {
            progress += 15;
        }
        if (levelProgress.getBlanksComplexRate() >= rate) {
            progress += 5;
        }
        if (levelProgress.getCalculationSimpleRate() >= rate) {
            progress += 5;
        }
        if (levelProgress.getCalculationMiddleRate() >= rate) {
            progress += 15;
        }
        if (levelProgress.getCalculationComplexRate() >= rate) {
            progress += 5;
        }


        return progress;
    }
}
