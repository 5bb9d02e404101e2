/*
 * Builds UserUploadBody request objects from plain parameters and passes them to
 * QuestionBankCallHelper, which carries out the actual question-bank action. Most public methods
 * pair with a builder: the public method only forwards its parameters to the builder and hands the
 * result to one helper call. The builders share two rules: area is copied only when it is not
 * blank, and showArea is set to 1 only when isPermission is true, otherwise both fields keep the
 * body's defaults. getCustomQuestionType also reads the global login state to choose between two
 * builders, and reports results through a listener.
 */
package com.alrelio.english.syncstudy.util;

import android.content.Context;
import android.widget.Toast;

import com.alrelio.english.config.AppStateManager;
import com.alrelio.english.utils.StringUtils;
import com.garneno.brushquestionhelper.helper.BrushPaperListener;
import com.garneno.brushquestionhelper.helper.QuestionBankCallHelper;
import com.garneno.brushquestionhelper.model.UserUploadBody;
import com.garneno.brushquestionhelper.model.app.PaperApp;

import java.util.ArrayList;
import java.util.List;

public class AssignQuestionsUtils {


  /**
   * 自定义练习
   *
   * @param studentId 用户ID
   */
  public static void toCustomLearningModule(Context mContext,
      String studentId, int vipType,
      int questionFromType,
      int moduleId, List<String> grammarIds, int questionType,
      int difficulty, int btnType, String source, String area, boolean isPermission) {
    // The request body is built in full before the helper runs, so any field the helper needs must
    // be set in getCustomLearningModule.
    QuestionBankCallHelper.getCustomLearningModule(mContext,
        getCustomLearningModule(studentId, vipType, questionFromType, moduleId, grammarIds,
            questionType,
            difficulty, btnType, source, area, isPermission));
  }

  public static UserUploadBody getCustomLearningModule(String studentId, int vipType,
      int questionFromType,
      int moduleId, List<String> grammarIds, int questionType, int difficulty, int btnType,
      String source, String area, boolean isPermission) {
    // The parameter names do not match the fields they fill: btnType becomes the exam type and
    // questionType becomes the answer method.
    UserUploadBody stringRequest = new UserUploadBody();
    //用户ID
    stringRequest.setStudentId(studentId);
    stringRequest.setVipType(vipType);
    //题目来源类型
    stringRequest.setQuestionFromType(questionFromType);
    //模块ID
    stringRequest.setModuleId(moduleId);
    //语法，试题ID
    stringRequest.setSomeIds(grammarIds);
    //题型code
    stringRequest.setAnswerMethod(questionType);
    //难易度
    stringRequest.setDifficulty(difficulty);
    //按钮类型
    stringRequest.setExamType(btnType);
    //请求来源
    stringRequest.setSource(source);
    //区域
    if (!StringUtils.isBlank(area)) {
      stringRequest.setArea(area);
    }
    // When isPermission is false, showArea is never written, so the body keeps whatever default it
    // has rather than an explicit 0.
    if (isPermission) {
      //权限控制
      stringRequest.setShowArea(1);
    }
    return stringRequest;
  }

  /**
   * 获取自定义题型
   */
  public static List<PaperApp> getCustomQuestionType(Context mContext,
      String studentID, int vipType,
      int gradeId, int comefrom, int moduleId, List<PaperApp> selectApp,
      String area, boolean isPermission, BrushPaperListener brushPaperListener) {
    // The same list object is returned at once and also filled later inside the listener, so
    // callers see only the papers already delivered when they read it.
    final List<PaperApp> paper = new ArrayList<>();
    UserUploadBody userUploadBody = new UserUploadBody();
    // The login flag decides which body is sent; a logged-out request carries no student ID and no
    // showArea, and its isPermission argument is ignored.
    QuestionBankCallHelper.getCustomQuestionType(mContext,
        AppStateManager.getInstance().getLoginStatus().isStatus() ? getCustomQuestionTypeUserUploadBodyLogin(
            studentID, vipType, gradeId, comefrom, moduleId, area, isPermission)
            : getCustomQuestionTypeUserUploadBodyUnLogin(vipType, gradeId, comefrom, moduleId,
                area), new BrushPaperListener() {
          @Override
          public void getData(List<PaperApp> papers) {
            // Each delivered paper is appended to the shared list, so a second delivery adds to
            // the earlier entries instead of replacing them, and the caller's listener gets the
            // full accumulated list.
            super.getData(papers);
            for (PaperApp e : papers) {
              paper.add(e);
            }
            brushPaperListener.getData(paper);
          }

          @Override
          public void error(int code, String message) {
            super.error(code, message);
            // On failure only a short toast is shown; the caller's brushPaperListener gets no
            // error call, so callers waiting on it get no signal.
            Toast.makeText(mContext, "网络异常,请检查您的网络!", Toast.LENGTH_SHORT).show();
          }
        }, selectApp);
    return paper;
  }

  public static UserUploadBody getCustomQuestionTypeUserUploadBodyLogin(String studentID,
      int vipType,
      int gradeId, int comefrom, int moduleId, String area, boolean isPermission) {
    // The arguments land in fields other than their names suggest: gradeId is stored as the
    // question type and comefrom as the grade ID, so callers must pass them in that order.
    UserUploadBody stringRequest = new UserUploadBody();
    //用户ID
    stringRequest.setStudentId(studentID);
    stringRequest.setVipType(vipType);
    //题型code
    stringRequest.setQuestionType(gradeId);
    //code 班级id
    stringRequest.setGradeID(comefrom);
    //模块ID
    stringRequest.setModuleId(moduleId);
    if (!StringUtils.isBlank(area)) {
      stringRequest.setArea(area);
    }
    if (isPermission) {
      //权限控制
      stringRequest.setShowArea(1);
    }
    return stringRequest;
  }

  /**
   * Same as the logged-in builder except that it sets no student ID and no showArea.
   */
  public static UserUploadBody getCustomQuestionTypeUserUploadBodyUnLogin(int vipType,
      int gradeId, int comefrom, int moduleId, String area) {
    UserUploadBody stringRequest = new UserUploadBody();
    stringRequest.setVipType(vipType);
    //题型code
    stringRequest.setQuestionType(gradeId);
    //code 班级id
    stringRequest.setGradeID(comefrom);
    //模块ID
    stringRequest.setModuleId(moduleId);
    if (!StringUtils.isBlank(area)) {
      stringRequest.setArea(area);
    }
    return stringRequest;
  }

  /**
   * 跳转到答题
   */
  public static void getPaperDetail(Context mContext, int vipType, int paperId,
      int questionBaseTypeId, int moduleId,
      String studentId, String area, boolean isPermission) {
    UserUploadBody stringRequest = new UserUploadBody();
    stringRequest.setPaperId(paperId);
    stringRequest.setQuestionBaseTypeId(questionBaseTypeId);
    // sourcePaper and isPaper are always 1 here, whatever the caller passes; only paper and type
    // IDs, module, user and area vary.
    stringRequest.setSourcePaper(1);
    stringRequest.setModuleId(moduleId);
    stringRequest.setIsPaper(1);
    //用户信息
    stringRequest.setStudentId(studentId);
    stringRequest.setVipType(vipType);
    if (!StringUtils.isBlank(area)) {
      stringRequest.setArea(area);
    }
    if (isPermission) {
      //权限控制
      stringRequest.setShowArea(1);
    }
    QuestionBankCallHelper.getPaperDetail(mContext, stringRequest);
  }

  /**
   * 跳转到错题本
   *
   * @param mContext 上下文
   * @param studentID 用户ID
   * @param questionFromType 来源
   */
  public static void toErrorBook(Context mContext,
      String studentID, int vipType,
      int questionFromType, int goAnswerType, int type, String area, boolean isPermission) {
    // The type argument goes to toErrorWeb directly and never enters the body, while goAnswerType
    // becomes the body's single someId.
    QuestionBankCallHelper.toErrorWeb(mContext,
        getErrorBookUserUploadBody(studentID, vipType, questionFromType, goAnswerType, area,
            isPermission),
        type);
  }

  private static UserUploadBody getErrorBookUserUploadBody(String studentID, int vipType,
      int questionFromType, int goAnswerType, String area, boolean isPermission) {
    // Unlike toCustomLearningModule, the request source is fixed to "004" here instead of coming
    // from the caller.
    UserUploadBody stringRequest = new UserUploadBody();

    //用户ID
    stringRequest.setStudentId(studentID);
    stringRequest.setVipType(vipType);
    //题目来源类型
    stringRequest.setQuestionFromType(questionFromType);
    stringRequest.setSomeId(goAnswerType);
    //请求来源
    stringRequest.setSource("004");
    //区域
    if (!StringUtils.isBlank(area)) {
      stringRequest.setArea(area);
    }
    if (isPermission) {
      //权限控制
      stringRequest.setShowArea(1);
    }
    return stringRequest;
  }

  public static void toCollectBook(Context mContext,
      String studentID, int vipType, String area, boolean isPermission) {
    // Sends only user, VIP type, area and permission; no module, question or source fields are set
    // for the collection book.
    QuestionBankCallHelper.toCollectWeb(mContext,
        getCollectBookUserUploadBody(studentID, vipType, area, isPermission));
  }

  private static UserUploadBody getCollectBookUserUploadBody(String studentID, int vipType,
      String area, boolean isPermission) {
    UserUploadBody stringRequest = new UserUploadBody();

    //用户ID
    stringRequest.setStudentId(studentID);
    stringRequest.setVipType(vipType);
    //区域
    if (!StringUtils.isBlank(area)) {
      stringRequest.setArea(area);
    }
    if (isPermission) {
      //权限控制
      stringRequest.setShowArea(1);
    }
    return stringRequest;
  }

  /**
   * 错题练习
   */
  public static void toErrorPractice(Context mContext,
      String studentID, int vipType,
      List<String> grammarIds, int btnType, String source, String area, boolean isPermission) {
    QuestionBankCallHelper.getQuestionDataByPoints(mContext,
        getErrorPracticeUploadBody(studentID, vipType, grammarIds, btnType, source, area,
            isPermission));
  }

  private static UserUploadBody getErrorPracticeUploadBody(String studentID, int vipType,
      List<String> grammarIds, int btnType, String source, String area, boolean isPermission) {
    // The question count is fixed at 5 for every error-practice request, whatever the caller
    // passes; the caller controls only IDs, button type, source and area.
    UserUploadBody stringRequest = new UserUploadBody();

    //用户ID
    stringRequest.setStudentId(studentID);
    stringRequest.setVipType(vipType);
    //语法，试题ID
    stringRequest.setSomeIds(grammarIds);
    //按钮类型
    stringRequest.setExamType(btnType);
    //请求试题数量
    stringRequest.setNeedQuestionNumbers(5);
    //请求来源
    stringRequest.setSource(source);
    //区域
    if (!StringUtils.isBlank(area)) {
      stringRequest.setArea(area);
    }
    if (isPermission) {
      //权限控制
      stringRequest.setShowArea(1);
    }
    return stringRequest;
  }
}
