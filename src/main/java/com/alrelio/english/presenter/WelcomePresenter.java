/*
 * Runs the welcome screen's start-up work. start() copies the bundled database and fetches online
 * parameters. A logged-in user then goes through the server login check; anyone else gets the VIP
 * flag from an online switch. For a logged-in user whose download flag is set and whose record
 * path is non-blank, it downloads that record, parses it as JSON and merges books, progress, word
 * statuses, collections and pass data into the greenDAO tables. The view hears
 * downLoadDataComplete after that merge, or at once when no download runs, and loadDataComplete
 * when the listener-based database copy finishes.
 */
package com.alrelio.english.presenter;

import com.alibaba.fastjson.JSON;
import com.alrelio.english.MyApplication;
import com.alrelio.english.activity.recite_words.manager.GreenDaoManager;
import com.alrelio.english.activity.recite_words.message.UploadDataSuccessEvent;
import com.alrelio.english.base.LoadDataListener;
import com.alrelio.english.bean.LocalUser;
import com.alrelio.english.config.AppStateManager;
import com.alrelio.english.contract.WelcomeContract;
import com.alrelio.english.model.OnlineParamModel;
import com.alrelio.english.model.ProfileModel;
import com.alrelio.english.model.UserModel;
import com.alrelio.english.model.recite_words.EnglishBookStatus;
import com.alrelio.english.model.recite_words.EnglishWordStatus;
import com.alrelio.english.model.recite_words.MyReciteWordData;
import com.alrelio.english.model.recite_words.TotalUploadData;
import com.alrelio.english.model.recite_words.UploadEnglishWordStatus;
import com.alrelio.english.model.recite_words.UploadPassData;
import com.alrelio.english.utils.DBFileUtils;
import com.alrelio.english.utils.FileUpgradeUtils;
import com.alrelio.english.utils.Toast;
import com.alrelio.english.utils.http.DownloadServer;
import com.alrelio.english.video.utils.StringUtils;
import com.alrelio.greendao.gen.EnglishBookStatusDao;
import com.alrelio.greendao.gen.EnglishWordStatusDao;
import com.alrelio.greendao.gen.MyReciteWordDataDao;
import com.kb.onlineparamlibrary.utils.OnlineParamUtil;
import com.yolanda.nohttp.Headers;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.download.DownloadListener;
import com.yolanda.nohttp.download.DownloadRequest;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class WelcomePresenter implements WelcomeContract.Presenter{

    private WelcomeContract.View view;

    /**
     * Registers itself with the view here, so the view holds its presenter before start() is
     * called.
     */
    public WelcomePresenter(WelcomeContract.View view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void start() {
        // This copy runs without a listener; the copy at the end of start() is the one that
        // reports back through loadDataComplete.
        DBFileUtils.copyDb(MyApplication.instance.getContext());
        //获取在线参数
        OnlineParamModel.getInstance().getOnlineParam();
        // Logged-in users go through the server check; others take the VIP flag straight from the
        // app_free_switch online parameter.
        if (AppStateManager.getInstance().getLoginStatus().isStatus()){
            ProfileModel.getInstance().checkLogin(new ProfileModel.onCheckLoginLister() {
                @Override
                public void onCompleted(String code) {
                    // Code "43000" only shows a toast saying the account signed in elsewhere; "0"
                    // refreshes the user, and any other code is ignored.
                    if ("43000".equals(code)){
                        Toast.showToastCustomize(MyApplication.instance.getContext(),"账户在别处登录，请重新登录");
                    }else if ("0".equals(code)){
                        ProfileModel.getInstance().getUser();
                    }
                }
            });
        }else {

            if (OnlineParamUtil.getSwitch("app_free_switch")){
                AppStateManager.getInstance().setVip(true);
            }else {
                AppStateManager.getInstance().setVip(false);
            }
        }


        final String filePath ;
        // A missing login user yields a blank path, which the check below treats as nothing to
        // download.
        LocalUser loginUser = AppStateManager.getInstance().getLoginStatus().getLoginUser();
        if (loginUser != null){
            filePath = loginUser.getRecord();
        }else {
            filePath = "";
        }
        // All three conditions must hold; otherwise the else branch reports download completion at
        // once, so the view is not left waiting.
        if (AppStateManager.getInstance().getLoginStatus().isStatus() && AppStateManager.getInstance().getStartDownFile() && !StringUtils.isBlank(filePath)){
            // The file is saved in the home path as the user id followed by userData.txt, so each
            // user gets a separate file name.
            DownloadRequest downloadRequest = NoHttp.createDownloadRequest(filePath, FileUpgradeUtils.getHomePath(), UserModel.getInstance().getUserId()+"userData.txt", false, true);
            DownloadServer.getInstance().add(0, downloadRequest, new DownloadListener() {
                @Override
                public void onDownloadError(int what, Exception exception) {
                    view.downLoadDataError();
                }

                @Override
                public void onStart(int what, boolean isResume, long rangeSize, Headers responseHeaders, long allCount) {

                }

                @Override
                public void onProgress(int what, int progress, long fileCount) {

                }

                @Override
                public void onFinish(int what, String filePath) {

                    // This filePath parameter shadows the outer record URL and names the local
                    // file the download wrote.
                    File file = new File(filePath);
                    if (!file.exists()){
                        view.downLoadDataError();
                        return;
                    }
                    // The flag is cleared only once the file exists, so an error or a missing file
                    // leaves it set and the next start() downloads again.
                    AppStateManager.getInstance().setStartDownFile(false);

                    String data = FileUpgradeUtils.readFile(filePath);
                    // A null parse result skips all merging but still reports completion and posts
                    // the event below.
                    TotalUploadData upload = JSON.parseObject(data,TotalUploadData.class);
                    EnglishBookStatusDao bookDao = GreenDaoManager.getDaoSession(MyApplication.instance.getContext()).getEnglishBookStatusDao();
                    MyReciteWordDataDao myReciteWordDataDao = GreenDaoManager.getDaoSession(MyApplication.instance.getContext()).getMyReciteWordDataDao();
                    if (upload != null){
                        List<EnglishBookStatus> bookList = upload.getEnglishBookStatusList();
                        MyReciteWordData reciteWordData = upload.getMyReciteWordData();
                        List<UploadEnglishWordStatus> wordList = upload.getEnglishWordStatusList();
                        List<UploadPassData> passList = upload.getUploadPassDataList();
                        List<String> collectList = upload.getCollectList();
                        // Books and the progress record are upserted. Word statuses below are only
                        // updated, so uploaded numbers missing locally are skipped.
                        if (bookList != null && bookList.size() != 0){
                            bookDao.insertOrReplaceInTx(bookList);
                        }
                        if (reciteWordData != null){
                            myReciteWordDataDao.insertOrReplace(reciteWordData);
                        }
                        EnglishWordStatusDao statusDao = GreenDaoManager.getDaoSession(MyApplication.instance.getContext()).getEnglishWordStatusDao();
                        // Each word is looked up by number with unique(), which expects at most
                        // one row per number; matched rows take the uploaded status and time and
                        // are marked consolidated.
                        for (int i = 0;i < wordList.size();i++){
                            UploadEnglishWordStatus word = wordList.get(i);
                            EnglishWordStatus status = statusDao.queryBuilder()
                                    .where(EnglishWordStatusDao.Properties.Number.eq(word.getNumber())).unique();
                            if (status == null){
                                continue;
                            }
                            status.setStatus(word.getStatus());
                            status.setStatusTime(word.getStatusTime());
                            status.setIsConsolidated(true);
                            statusDao.update(status);
                        }
                        // Listed numbers only gain the collected flag; words not in the list keep
                        // whatever flag they already had.
                        for (int i = 0;i < collectList.size();i++){
                            EnglishWordStatus status = statusDao.queryBuilder()
                                    .where(EnglishWordStatusDao.Properties.Number.eq(collectList.get(i))).unique();
                            if (status == null){
                                continue;
                            }
                            status.setIsCollected(true);
                            statusDao.update(status);
                        }
                        // Pass records are upserted in one transaction, unlike the row-by-row word
                        // updates above.
                        GreenDaoManager.getDaoSession(MyApplication.instance.getContext()).getUploadPassDataDao().insertOrReplaceInTx(passList);
                    }
                    view.downLoadDataComplete();
                    // The event goes out after the view callback, so subscribers hear of the merge
                    // only once the view has been told.
                    EventBus.getDefault().post(new UploadDataSuccessEvent());
                }

                @Override
                public void onCancel(int what) {

                }
            });
        }else {
            view.downLoadDataComplete();
        }

        // The view receives loadDataComplete from this copy separately from the download callbacks
        // above; error and start are ignored.
        DBFileUtils.copyDb(MyApplication.instance.getContext(), new LoadDataListener() {
            @Override
            public void complete() {
                view.loadDataComplete();
            }

            @Override
            public void error(String error) {

            }

            @Override
            public void start() {

            }
        });
    }

}
