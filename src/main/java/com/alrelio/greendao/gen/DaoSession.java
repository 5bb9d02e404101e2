/*
 * Builds one greenDAO session over a single database, with one DAO for each of the 24 entity
 * classes imported above. The constructor runs in a fixed order. It first clones each DaoConfig
 * from the supplied map and sets up its identity scope. Next it creates each DAO from its cloned
 * config. Last, it registers every DAO under its entity class so the base session can route entity
 * objects to the right DAO. Callers then take DAOs through the getters. clear() empties the
 * per-session entity caches that all of those DAOs share through their configs.
 */
package com.alrelio.greendao.gen;

import com.alrelio.english.bean.Challenge;
import com.alrelio.english.bean.Course;
import com.alrelio.english.bean.Media;
import com.alrelio.english.bean.MediaContent;
import com.alrelio.english.bean.Mistake;
import com.alrelio.english.bean.MultiOption;
import com.alrelio.english.bean.Note;
import com.alrelio.english.bean.Option;
import com.alrelio.english.bean.Stage;
import com.alrelio.english.bean.StageDetail;
import com.alrelio.english.bean.Study;
import com.alrelio.english.bean.User;
import com.alrelio.english.coupon.bean.NativeCoupon;
import com.alrelio.english.model.recite_words.EnglishBook;
import com.alrelio.english.model.recite_words.EnglishBookStatus;
import com.alrelio.english.model.recite_words.EnglishTempWord;
import com.alrelio.english.model.recite_words.EnglishWord;
import com.alrelio.english.model.recite_words.EnglishWordStatus;
import com.alrelio.english.model.recite_words.MyReciteWordData;
import com.alrelio.english.model.recite_words.UploadPassData;
import com.alrelio.english.model.recite_words.Word;
import com.alrelio.english.videoNew.bean.Video;
import com.alrelio.english.videoNew.bean.VideoContent;
import com.alrelio.english.videoNew.bean.VideoContentOption;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Each config field holds this session's own clone of a template from the constructor's map,
     * so the identity scope stored inside it belongs to this session alone. The same objects are
     * passed to the DAOs and emptied by clear().
     */
    private final DaoConfig challengeDaoConfig;
    private final DaoConfig courseDaoConfig;
    private final DaoConfig mediaDaoConfig;
    private final DaoConfig mediaContentDaoConfig;
    private final DaoConfig mistakeDaoConfig;
    private final DaoConfig multiOptionDaoConfig;
    private final DaoConfig noteDaoConfig;
    private final DaoConfig optionDaoConfig;
    private final DaoConfig stageDaoConfig;
    private final DaoConfig stageDetailDaoConfig;
    private final DaoConfig studyDaoConfig;
    private final DaoConfig userDaoConfig;
    private final DaoConfig nativeCouponDaoConfig;

    private final DaoConfig englishBookDaoConfig;
    private final DaoConfig englishBookStatusDaoConfig;
    private final DaoConfig englishTempWordDaoConfig;
    private final DaoConfig englishWordDaoConfig;
    private final DaoConfig englishWordStatusDaoConfig;

    private final DaoConfig myReciteWordDataDaoConfig;
    private final DaoConfig uploadPassDataDaoConfig;
    private final DaoConfig wordDaoConfig;

    private final DaoConfig videoDaoConfig;
    private final DaoConfig videoContentDaoConfig;
    private final DaoConfig videoContentOptionDaoConfig;

    /**
     * Each DAO field is created once in the constructor and never replaced, so every getter call
     * returns the same instance for the life of the session.
     */
    private final ChallengeDao challengeDao;
    private final CourseDao courseDao;
    private final MediaDao mediaDao;
    private final MediaContentDao mediaContentDao;
    private final MistakeDao mistakeDao;
    private final MultiOptionDao multiOptionDao;
    private final NoteDao noteDao;
    private final OptionDao optionDao;
    private final StageDao stageDao;
    private final StageDetailDao stageDetailDao;
    private final StudyDao studyDao;
    private final UserDao userDao;
    private final NativeCouponDao nativeCouponDao;

    private final EnglishBookDao englishBookDao;
    private final EnglishBookStatusDao englishBookStatusDao;
    private final EnglishTempWordDao englishTempWordDao;
    private final EnglishWordDao englishWordDao;
    private final EnglishWordStatusDao englishWordStatusDao;

    private final MyReciteWordDataDao myReciteWordDataDao;
    private final UploadPassDataDao uploadPassDataDao;
    private final WordDao wordDao;

    private final VideoDao videoDao;
    private final VideoContentDao videoContentDao;
    private final VideoContentOptionDao videoContentOptionDao;

    /**
     * Precondition: daoConfigMap must hold an entry for each of the 24 DAO classes used below. A
     * missing entry makes get return null, and the following clone call then throws
     * NullPointerException before the session exists.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // The database goes to the base session first. The DAOs built below reach it through this
        // session.
        super(db);

        // The config is cloned so the shared template in the map keeps no per-session state.
        // initIdentityScope then applies the requested type: with IdentityScopeType.Session,
        // loading the same row twice returns the same cached object, and with None no cache is
        // kept.
        challengeDaoConfig = daoConfigMap.get(ChallengeDao.class).clone();
        challengeDaoConfig.initIdentityScope(type);

        courseDaoConfig = daoConfigMap.get(CourseDao.class).clone();
        courseDaoConfig.initIdentityScope(type);

        mediaDaoConfig = daoConfigMap.get(MediaDao.class).clone();
        mediaDaoConfig.initIdentityScope(type);

        mediaContentDaoConfig = daoConfigMap.get(MediaContentDao.class).clone();
        mediaContentDaoConfig.initIdentityScope(type);

        mistakeDaoConfig = daoConfigMap.get(MistakeDao.class).clone();
        mistakeDaoConfig.initIdentityScope(type);

        multiOptionDaoConfig = daoConfigMap.get(MultiOptionDao.class).clone();
        multiOptionDaoConfig.initIdentityScope(type);

        noteDaoConfig = daoConfigMap.get(NoteDao.class).clone();
        noteDaoConfig.initIdentityScope(type);

        optionDaoConfig = daoConfigMap.get(OptionDao.class).clone();
        optionDaoConfig.initIdentityScope(type);

        stageDaoConfig = daoConfigMap.get(StageDao.class).clone();
        stageDaoConfig.initIdentityScope(type);

        stageDetailDaoConfig = daoConfigMap.get(StageDetailDao.class).clone();
        stageDetailDaoConfig.initIdentityScope(type);

        studyDaoConfig = daoConfigMap.get(StudyDao.class).clone();
        studyDaoConfig.initIdentityScope(type);

        userDaoConfig = daoConfigMap.get(UserDao.class).clone();
        userDaoConfig.initIdentityScope(type);

        // From here on, each block sets the field through this and then copies it into a local
        // with the same name. That local shadows the field for the rest of the constructor and
        // holds the identical reference. So the DAOs built further down receive exactly the config
        // stored in the field.
        this.nativeCouponDaoConfig =  daoConfigMap.get(NativeCouponDao.class).clone();
        this.nativeCouponDaoConfig.initIdentityScope(type);
        DaoConfig nativeCouponDaoConfig = this.nativeCouponDaoConfig;


        this.englishBookDaoConfig =  daoConfigMap.get(EnglishBookDao.class).clone();
        this.englishBookDaoConfig.initIdentityScope(type);
        DaoConfig englishBookDaoConfig = this.englishBookDaoConfig;


        this.englishBookStatusDaoConfig =  daoConfigMap.get(EnglishBookStatusDao.class).clone();
        this.englishBookStatusDaoConfig.initIdentityScope(type);
        DaoConfig englishBookStatusDaoConfig = this.englishBookStatusDaoConfig;


        this.englishTempWordDaoConfig =  daoConfigMap.get(EnglishTempWordDao.class).clone();
        this.englishTempWordDaoConfig.initIdentityScope(type);
        DaoConfig englishTempWordDaoConfig = this.englishTempWordDaoConfig;


        this.englishWordDaoConfig =  daoConfigMap.get(EnglishWordDao.class).clone();
        this.englishWordDaoConfig.initIdentityScope(type);
        DaoConfig englishWordDaoConfig = this.englishWordDaoConfig;


        this.englishWordStatusDaoConfig =  daoConfigMap.get(EnglishWordStatusDao.class).clone();
        this.englishWordStatusDaoConfig.initIdentityScope(type);
        DaoConfig englishWordStatusDaoConfig = this.englishWordStatusDaoConfig;


        this.myReciteWordDataDaoConfig =  daoConfigMap.get(MyReciteWordDataDao.class).clone();
        this.myReciteWordDataDaoConfig.initIdentityScope(type);
        DaoConfig myReciteWordDataDaoConfig = this.myReciteWordDataDaoConfig;


        this.uploadPassDataDaoConfig =  daoConfigMap.get(UploadPassDataDao.class).clone();
        this.uploadPassDataDaoConfig.initIdentityScope(type);
        DaoConfig uploadPassDataDaoConfig = this.uploadPassDataDaoConfig;


        this.wordDaoConfig =  daoConfigMap.get(WordDao.class).clone();
        this.wordDaoConfig.initIdentityScope(type);
        DaoConfig wordDaoConfig = this.wordDaoConfig;


        this.videoDaoConfig =  daoConfigMap.get(VideoDao.class).clone();
        this.videoDaoConfig.initIdentityScope(type);
        DaoConfig videoDaoConfig = this.videoDaoConfig;


        this.videoContentDaoConfig =  daoConfigMap.get(VideoContentDao.class).clone();
        this.videoContentDaoConfig.initIdentityScope(type);
        DaoConfig videoContentDaoConfig = this.videoContentDaoConfig;


        // This last config gets no local copy. The constructor call for its DAO below therefore
        // reads the field directly, and it is the same object either way.
        this.videoContentOptionDaoConfig =  daoConfigMap.get(VideoContentOptionDao.class).clone();
        this.videoContentOptionDaoConfig.initIdentityScope(type);

        // DAO construction must follow the config block, because each DAO takes its already cloned
        // and scoped config plus this session.
        challengeDao = new ChallengeDao(challengeDaoConfig, this);
        courseDao = new CourseDao(courseDaoConfig, this);
        mediaDao = new MediaDao(mediaDaoConfig, this);
        mediaContentDao = new MediaContentDao(mediaContentDaoConfig, this);
        mistakeDao = new MistakeDao(mistakeDaoConfig, this);
        multiOptionDao = new MultiOptionDao(multiOptionDaoConfig, this);
        noteDao = new NoteDao(noteDaoConfig, this);
        optionDao = new OptionDao(optionDaoConfig, this);
        stageDao = new StageDao(stageDaoConfig, this);
        stageDetailDao = new StageDetailDao(stageDetailDaoConfig, this);
        studyDao = new StudyDao(studyDaoConfig, this);
        userDao = new UserDao(userDaoConfig, this);

        // The shadowing local refers to the same DAO as the field, so registering it below
        // registers the very instance that the getter returns.
        this.nativeCouponDao = new NativeCouponDao(nativeCouponDaoConfig, this);
        NativeCouponDao nativeCouponDao = this.nativeCouponDao;


        this.englishBookDao = new EnglishBookDao(englishBookDaoConfig, this);
        EnglishBookDao englishBookDao = this.englishBookDao;


        this.englishBookStatusDao = new EnglishBookStatusDao(englishBookStatusDaoConfig, this);
        EnglishBookStatusDao englishBookStatusDao = this.englishBookStatusDao;


        this.englishTempWordDao = new EnglishTempWordDao(englishTempWordDaoConfig, this);
        EnglishTempWordDao englishTempWordDao = this.englishTempWordDao;


        this.englishWordDao = new EnglishWordDao(englishWordDaoConfig, this);
        EnglishWordDao englishWordDao = this.englishWordDao;


        this.englishWordStatusDao = new EnglishWordStatusDao(englishWordStatusDaoConfig, this);
        EnglishWordStatusDao englishWordStatusDao = this.englishWordStatusDao;


        this.myReciteWordDataDao = new MyReciteWordDataDao(myReciteWordDataDaoConfig, this);
        MyReciteWordDataDao myReciteWordDataDao = this.myReciteWordDataDao;


        this.uploadPassDataDao = new UploadPassDataDao(uploadPassDataDaoConfig, this);
        UploadPassDataDao uploadPassDataDao = this.uploadPassDataDao;


        this.wordDao = new WordDao(wordDaoConfig, this);
        WordDao wordDao = this.wordDao;


        this.videoDao = new VideoDao(videoDaoConfig, this);
        VideoDao videoDao = this.videoDao;


        this.videoContentDao = new VideoContentDao(videoContentDaoConfig, this);
        VideoContentDao videoContentDao = this.videoContentDao;


        this.videoContentOptionDao = new VideoContentOptionDao(videoContentOptionDaoConfig, this);

        // registerDao maps each entity class to its DAO. The base session's generic entity methods
        // use this map to pick the DAO from the object's class. An entity class left out here
        // cannot be handled through those session methods.
        registerDao(Challenge.class, challengeDao);
        registerDao(Course.class, courseDao);
        registerDao(Media.class, mediaDao);
        registerDao(MediaContent.class, mediaContentDao);
        registerDao(Mistake.class, mistakeDao);
        registerDao(MultiOption.class, multiOptionDao);
        registerDao(Note.class, noteDao);
        registerDao(Option.class, optionDao);
        registerDao(Stage.class, stageDao);
        registerDao(StageDetail.class, stageDetailDao);
        registerDao(Study.class, studyDao);
        registerDao(User.class, userDao);

        registerDao(NativeCoupon.class, nativeCouponDao);

        registerDao(EnglishBook.class, englishBookDao);
        registerDao(EnglishBookStatus.class, englishBookStatusDao);
        registerDao(EnglishTempWord.class, englishTempWordDao);
        registerDao(EnglishWord.class, englishWordDao);
        registerDao(EnglishWordStatus.class, englishWordStatusDao);

        registerDao(MyReciteWordData.class, myReciteWordDataDao);
        registerDao(UploadPassData.class, uploadPassDataDao);
        registerDao(Word.class, wordDao);

        registerDao(Video.class, videoDao);
        registerDao(VideoContent.class, videoContentDao);
        registerDao(VideoContentOption.class, videoContentOptionDao);
    }
    
    /**
     * Empties the identity scope of all 24 configs. Later loads read rows from the database again
     * and build fresh objects instead of returning cached ones. Objects that callers already hold
     * are not modified. It is useful after the database has been changed outside these DAOs.
     */
    public void clear() {
        challengeDaoConfig.clearIdentityScope();
        courseDaoConfig.clearIdentityScope();
        mediaDaoConfig.clearIdentityScope();
        mediaContentDaoConfig.clearIdentityScope();
        mistakeDaoConfig.clearIdentityScope();
        multiOptionDaoConfig.clearIdentityScope();
        noteDaoConfig.clearIdentityScope();
        optionDaoConfig.clearIdentityScope();
        stageDaoConfig.clearIdentityScope();
        stageDetailDaoConfig.clearIdentityScope();
        studyDaoConfig.clearIdentityScope();
        userDaoConfig.clearIdentityScope();

        nativeCouponDaoConfig.clearIdentityScope();

        englishBookDaoConfig.clearIdentityScope();
        englishBookStatusDaoConfig.clearIdentityScope();
        englishTempWordDaoConfig.clearIdentityScope();
        englishWordDaoConfig.clearIdentityScope();
        englishWordStatusDaoConfig.clearIdentityScope();

        myReciteWordDataDaoConfig.clearIdentityScope();
        uploadPassDataDaoConfig.clearIdentityScope();
        wordDaoConfig.clearIdentityScope();

        videoDaoConfig.clearIdentityScope();
        videoContentDaoConfig.clearIdentityScope();
        videoContentOptionDaoConfig.clearIdentityScope();
    }

    /**
     * Like every getter below, this returns the instance built in the constructor. There is no
     * lazy creation, so a null result is impossible once construction has finished.
     */
    public ChallengeDao getChallengeDao() {
        return challengeDao;
    }

    public CourseDao getCourseDao() {
        return courseDao;
    }

    public MediaDao getMediaDao() {
        return mediaDao;
    }

    public MediaContentDao getMediaContentDao() {
        return mediaContentDao;
    }

    public MistakeDao getMistakeDao() {
        return mistakeDao;
    }

    public MultiOptionDao getMultiOptionDao() {
        return multiOptionDao;
    }

    public NoteDao getNoteDao() {
        return noteDao;
    }

    public OptionDao getOptionDao() {
        return optionDao;
    }

    public StageDao getStageDao() {
        return stageDao;
    }

    public StageDetailDao getStageDetailDao() {
        return stageDetailDao;
    }

    public StudyDao getStudyDao() {
        return studyDao;
    }

    public UserDao getUserDao() {
        return userDao;
    }

    public NativeCouponDao getNativeCouponDao() {
        return nativeCouponDao;
    }

    public EnglishBookDao getEnglishBookDao() {
        return englishBookDao;
    }

    public EnglishBookStatusDao getEnglishBookStatusDao() {
        return englishBookStatusDao;
    }

    public EnglishTempWordDao getEnglishTempWordDao() {
        return englishTempWordDao;
    }

    public EnglishWordDao getEnglishWordDao() {
        return englishWordDao;
    }

    public EnglishWordStatusDao getEnglishWordStatusDao() {
        return englishWordStatusDao;
    }

    public MyReciteWordDataDao getMyReciteWordDataDao() {
        return myReciteWordDataDao;
    }

    public UploadPassDataDao getUploadPassDataDao() {
        return uploadPassDataDao;
    }

    public WordDao getWordDao() {
        return wordDao;
    }

    public VideoDao getVideoDao() {
        return videoDao;
    }

    public VideoContentDao getVideoContentDao() {
        return videoContentDao;
    }

    public VideoContentOptionDao getVideoContentOptionDao() {
        return videoContentOptionDao;
    }

}
