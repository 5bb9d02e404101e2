/*
 * Holds the app's fixed endpoint strings as public static constants, and has no behaviour of its
 * own. There are two API roots, a plain-http file host root, relative request paths, complete page
 * addresses and complete material addresses. Callers read the fields directly and join relative
 * paths to a root where needed.
 */
package com.garneno.brushquestionhelper.helper;

public class AppConfig {

    /**
     * Root that the four material addresses at the end also begin with; those are written out in
     * full rather than built from this field.
     */
    public static final String base = "https://api.quizhost.example/ExamKing/";

    public static final String baseUrl = "https://api.learnportal.example/";

    /**
     * The relative paths from here on are not uniform: most begin with a slash and a few do not,
     * so code joining them to a root receives both forms.
     */
    public static final String getVersion = "/v1/api/common/common/version";

    /**
     * File host root; unlike the two API roots it uses plain http.
     */
    public static final String BASE_PDF_URL = "http://files.quizhost.example/";

    public static final String bookPointTree = "/v1/api/common/common/bookPointTree";

    public static final String thematicPointTree = "/v1/api/common/common/thematicPointTree";

    public static final String getQuestionType = "v1/api/common/common/questionType";

    public static final String getQuestionByPoints = "/v1/api/improve-score/question/pointAvgDistribution";

    public static final String questionList = "/v1/api/improve-score/wrongQuestion/questionList";

    public static final String getCustomPaperList = "/v1/api/improve-score/question/composeIDList";

    public static final String collotedlist = "/v1/api/improve-score/collect/questionList";

    public static final String getPaperList = "/v1/api/improve-score/question/paperList";

    public static final String getPaperByQuestionType = "/v1/api/improve-score/question/getPaperByQuestionType";

    public static final String paperDetailV2 = "/v1/api/improve-score/question/paperDetailV2";

    public static final String bookWrongCount = "/v1/api/improve-score/wrongQuestion/bookWrongCount";

    public static final String thematicWrongCount = "/v1/api/improve-score/wrongQuestion/thematicWrongCount";

    public static final String pointList = "/v1/api/improve-score/common/pointList";

    public static final String getQuestionList = "/v1/api/improve-score/question/questionList";

    public static final String doQuestionTypeCount = "/v1/api/improve-score/question/doQuestionTypeCount";

    public static final String getCover = "v1/api/basic-setting/cover/get";

    public static final String test = "v1/api/compose/question/manuallyCompose";

    public static final String pointRank = "/v1/api/improve-score/wrongQuestion/pointRankV2";

    public static final String wrongQuestionRank = "v1/api/improve-score/wrongQuestion/thematicRank";

    public static final String getQuestion = "/v1/api/improve-score/question/questionByID";

    public static final String testVersion = "v1/api/basic-setting/version/list";

    /**
     * The four page addresses below are complete, so they are used as they stand rather than
     * joined to a root.
     */
    public static final String brushQuestionUrl = "http://h5.webpages.example/K12/QuestionBrush/index.html";

    public static final String brushQuestionLandUrl = "http://h5.webpages.example/K12/QuestionBrushHorizontal/index.html";

    public static final String reciteQuestionUrl = "http://h5.webpages.example/K12/QuestionRecite10/index.html";

    public static final String brushQuestionLandReciteUrl = "http://h5.webpages.example/K12/QuestionReciteHorizontal/index.html";




    /**
     * These four addresses repeat the text of base in full, so a change to base does not reach
     * them.
     */
    public static final String updateCurrentMaterial = "https://api.quizhost.example/ExamKing/Material/update";

    public static final String getUnionId = "https://api.quizhost.example/ExamKing/Material/getUnion";

    public static final String getMaterialVersion = "https://api.quizhost.example/ExamKing/Material/getVersionFormer";

    public static final String getSelection = "https://api.quizhost.example/ExamKing/Material/getSelection";


}
