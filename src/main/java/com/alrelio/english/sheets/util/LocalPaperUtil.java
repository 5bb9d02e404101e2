/*
 * Counts answered, unanswered and wrong questions over an English paper or a single material,
 * turns the correct count into a percentage score, and finds the first unanswered or wrong
 * question in a material. Every method walks the paper's materials and, inside each one, its
 * questions. A question counts as answered when its selected option is non-empty, and as wrong
 * only when it is answered and isCorrect() is false. clearSelectOption resets each selection to an
 * empty string and blanks the completion time, so afterwards the count methods report every
 * question as unanswered.
 */
package com.alrelio.english.sheets.util;

import android.content.Context;
import android.text.TextUtils;

import com.alrelio.english.sheets.model.EnglishPaper;
import com.alrelio.english.sheets.model.EnglishPaperMaterial;
import com.alrelio.english.sheets.model.EnglishPaperQuestion;

public class LocalPaperUtil {

    /**
     * Returns 0 for a null paper; the other paper-level methods dereference the paper directly and
     * need a non-null one.
     */
    public static int getUnSelectNum(EnglishPaper paper) {
        int unSelectNum = 0;
        if (paper != null) {

            for (final EnglishPaperMaterial material : paper.getMaterials()) {
                for (final EnglishPaperQuestion question : material.getQuestions()) {
                    if (TextUtils.isEmpty(question.getSelectOption()))
                        unSelectNum++;
                }
            }
        }

        return unSelectNum;
    }

    public static int getWrongNum(EnglishPaper paper) {
        int unSelectNum = 0;

        for (final EnglishPaperMaterial material : paper.getMaterials()) {
            for (final EnglishPaperQuestion question : material.getQuestions()) {
                // Unanswered questions are left out here whatever isCorrect() returns, so they
                // never add to the wrong count.
                if (!TextUtils.isEmpty(question.getSelectOption()) && !question.isCorrect())
                    unSelectNum++;
            }
        }


        return unSelectNum;
    }

    public static int getEnglishPaperScore(EnglishPaper paper) {
        int right = 0;
        for (final EnglishPaperMaterial material : paper.getMaterials()) {
            for (final EnglishPaperQuestion question : material.getQuestions()) {
                if (question.isCorrect())
                    right++;
            }
        }

        // Integer percentage rounded down, with the paper's own question count as divisor rather
        // than the number of questions walked; 7 correct with a count of 9 gives 700 / 9 = 77, and
        // a count of 0 throws ArithmeticException.
        return right * 100 / paper.getQuestionCount();
    }

    public static int getDoneQuestionNum(EnglishPaper paper) {
        int doneQuestionCount = 0;
        for (final EnglishPaperMaterial material : paper.getMaterials()) {
            for (final EnglishPaperQuestion question : material.getQuestions()) {
                if (!TextUtils.isEmpty(question.getSelectOption()))
                    doneQuestionCount++;
            }
        }

        return doneQuestionCount;
    }

    public static int getUnSelectNum(EnglishPaperMaterial material) {
        int unSelectNum = 0;

        for (final EnglishPaperQuestion question : material.getQuestions()) {
            if (TextUtils.isEmpty(question.getSelectOption()))
                unSelectNum++;
        }
        return unSelectNum;
    }


    public static int getSelectNum(EnglishPaperMaterial material) {
        int unSelectNum = 0;
        for (final EnglishPaperQuestion question : material.getQuestions()) {
            if (TextUtils.isEmpty(question.getSelectOption()))
                unSelectNum++;
        }
        // Answered count is total minus unanswered; 5 questions with 2 empty selections give 3.
        return material.getQuestions().size() - unSelectNum;
    }

    public static int getDoneNum(EnglishPaperMaterial material) {
        int unSelectNum = 0;

        for (final EnglishPaperQuestion question : material.getQuestions()) {
            if (TextUtils.isEmpty(question.getSelectOption()))
                unSelectNum++;
        }
        return material.getQuestions().size() - unSelectNum;
    }

    public static void updateLocalPaper(Context context, EnglishPaper paper) {

    }

    public static void clearSelectOption(EnglishPaper paper) {
        for (final EnglishPaperMaterial material : paper.getMaterials()) {
            for (final EnglishPaperQuestion question : material.getQuestions()) {
                question.setSelectOption("");
            }
        }
        // The completion time is reset together with the answers.
        paper.setCompleteTime("");
    }

    /**
     * Returns the index of the first question with an empty selection, or 0 when every question is
     * answered or the list is empty, so a result of 0 alone does not tell these cases apart.
     */
    public static int findUndoneSelect(EnglishPaperMaterial material) {

        for (int i = 0; i < material.getQuestions().size(); i++) {
            if (TextUtils.isEmpty(material.getQuestions().get(i).getSelectOption()))
                return i;
        }
        return 0;
    }

    /**
     * Same scan for the first answered but incorrect question, also falling back to 0 when none is
     * found.
     */
    public static int findWrongSelect(EnglishPaperMaterial material) {
        for (int i = 0; i < material.getQuestions().size(); i++) {
            if (!TextUtils.isEmpty(material.getQuestions().get(i).getSelectOption()) && !material.getQuestions().get(i).isCorrect())
                return i;
        }
        return 0;
    }


}
