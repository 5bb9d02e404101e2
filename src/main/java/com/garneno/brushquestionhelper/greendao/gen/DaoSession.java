/*
 * Builds one database session that owns twenty entity DAOs and hands them out to callers. The
 * constructor runs in three passes over the same twenty entity kinds, and the passes must stay in
 * this order. First it clones each shared DaoConfig and gives the clone an identity scope of the
 * requested type. Then it builds each DAO on its config with this session as owner. Finally it
 * registers each DAO under its entity class. The clear method empties those twenty scopes, and the
 * getters return the DAO instances built once in the constructor.
 */
package com.garneno.brushquestionhelper.greendao.gen;

import com.garneno.brushquestionhelper.category.bean.CatalogueMaterialBean;
import com.garneno.brushquestionhelper.category.bean.CustomModule;
import com.garneno.brushquestionhelper.category.bean.CustomQuestionType;
import com.garneno.brushquestionhelper.category.bean.PaperVersion;
import com.garneno.brushquestionhelper.model.DoQuestion;
import com.garneno.brushquestionhelper.model.app.MaterialApp;
import com.garneno.brushquestionhelper.model.app.PaperApp;
import com.garneno.brushquestionhelper.model.app.QuestionApp;
import com.garneno.brushquestionhelper.model.catalogue.CatalogueThematic;
import com.garneno.brushquestionhelper.model.db.ContrastPaper;
import com.garneno.brushquestionhelper.model.db.ContrastPaperQuestion;
import com.garneno.brushquestionhelper.model.db.ContrastPoint;
import com.garneno.brushquestionhelper.model.db.ContrastQuestion;
import com.garneno.brushquestionhelper.model.db.NativeQuestion;
import com.garneno.brushquestionhelper.model.db.QuestionBankStatus;
import com.garneno.brushquestionhelper.model.paperRelated.ContrastDiyPaper;
import com.garneno.brushquestionhelper.model.paperRelated.DiyPaper;
import com.garneno.brushquestionhelper.model.paperRelated.PaperStatus;
import com.garneno.brushquestionhelper.model.progress.BigLevelProgress;
import com.garneno.brushquestionhelper.model.progress.LevelProgress;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Master of DAO: knows all DAOs.
*/
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of the configs from the constructor's map, one per entity kind. Each copy
     * holds the identity scope for its DAO, which is why clear works on these fields and not on
     * the DAOs.
     */
    private final DaoConfig catalogueMaterialBeanDaoConfig;
    private final DaoConfig customModuleDaoConfig;
    private final DaoConfig customQuestionTypeDaoConfig;
    private final DaoConfig paperVersionDaoConfig;
    private final DaoConfig doQuestionDaoConfig;
    private final DaoConfig materialAppDaoConfig;
    private final DaoConfig paperAppDaoConfig;
    private final DaoConfig questionAppDaoConfig;
    private final DaoConfig catalogueThematicDaoConfig;
    private final DaoConfig contrastPaperDaoConfig;
    private final DaoConfig contrastPaperQuestionDaoConfig;
    private final DaoConfig contrastPointDaoConfig;
    private final DaoConfig contrastQuestionDaoConfig;
    private final DaoConfig nativeQuestionDaoConfig;
    private final DaoConfig questionBankStatusDaoConfig;
    private final DaoConfig contrastDiyPaperDaoConfig;
    private final DaoConfig diyPaperDaoConfig;
    private final DaoConfig paperStatusDaoConfig;
    private final DaoConfig bigLevelProgressDaoConfig;
    private final DaoConfig levelProgressDaoConfig;

    /**
     * Built once in the constructor and never reassigned. Every getter below returns the same
     * instance for the life of the session.
     */
    private final CatalogueMaterialBeanDao catalogueMaterialBeanDao;
    private final CustomModuleDao customModuleDao;
    private final CustomQuestionTypeDao customQuestionTypeDao;
    private final PaperVersionDao paperVersionDao;
    private final DoQuestionDao doQuestionDao;
    private final MaterialAppDao materialAppDao;
    private final PaperAppDao paperAppDao;
    private final QuestionAppDao questionAppDao;
    private final CatalogueThematicDao catalogueThematicDao;
    private final ContrastPaperDao contrastPaperDao;
    private final ContrastPaperQuestionDao contrastPaperQuestionDao;
    private final ContrastPointDao contrastPointDao;
    private final ContrastQuestionDao contrastQuestionDao;
    private final NativeQuestionDao nativeQuestionDao;
    private final QuestionBankStatusDao questionBankStatusDao;
    private final ContrastDiyPaperDao contrastDiyPaperDao;
    private final DiyPaperDao diyPaperDao;
    private final PaperStatusDao paperStatusDao;
    private final BigLevelProgressDao bigLevelProgressDao;
    private final LevelProgressDao levelProgressDao;

    /**
     * The map must hold an entry for every one of the twenty DAO classes used below. A missing key
     * makes get return null, and the following clone call then throws NullPointerException before
     * any DAO exists. The type argument is applied unchanged to all twenty configs, so every
     * entity kind gets the same caching behaviour.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // The superclass keeps the database handle, and every DAO created here works through it.
        super(db);

        // Cloning gives this session its own config object. Calling initIdentityScope on the clone
        // therefore leaves the map's entry untouched, and other sessions built from the same map
        // get separate scopes. Every pair of lines down to the levelProgress config repeats this
        // clone-then-init step for one more entity kind.
        catalogueMaterialBeanDaoConfig = daoConfigMap.get(CatalogueMaterialBeanDao.class).clone();
        // In greenDAO the scope type decides entity caching. With IdentityScopeType.None nothing
        // is cached. With IdentityScopeType.Session, loading the same key twice in this session
        // returns the same object.
        catalogueMaterialBeanDaoConfig.initIdentityScope(type);

        customModuleDaoConfig = daoConfigMap.get(CustomModuleDao.class).clone();
        customModuleDaoConfig.initIdentityScope(type);

        customQuestionTypeDaoConfig = daoConfigMap.get(CustomQuestionTypeDao.class).clone();
        customQuestionTypeDaoConfig.initIdentityScope(type);

        paperVersionDaoConfig = daoConfigMap.get(PaperVersionDao.class).clone();
        paperVersionDaoConfig.initIdentityScope(type);

        doQuestionDaoConfig = daoConfigMap.get(DoQuestionDao.class).clone();
        doQuestionDaoConfig.initIdentityScope(type);

        materialAppDaoConfig = daoConfigMap.get(MaterialAppDao.class).clone();
        materialAppDaoConfig.initIdentityScope(type);

        paperAppDaoConfig = daoConfigMap.get(PaperAppDao.class).clone();
        paperAppDaoConfig.initIdentityScope(type);

        questionAppDaoConfig = daoConfigMap.get(QuestionAppDao.class).clone();
        questionAppDaoConfig.initIdentityScope(type);

        catalogueThematicDaoConfig = daoConfigMap.get(CatalogueThematicDao.class).clone();
        catalogueThematicDaoConfig.initIdentityScope(type);

        contrastPaperDaoConfig = daoConfigMap.get(ContrastPaperDao.class).clone();
        contrastPaperDaoConfig.initIdentityScope(type);

        contrastPaperQuestionDaoConfig = daoConfigMap.get(ContrastPaperQuestionDao.class).clone();
        contrastPaperQuestionDaoConfig.initIdentityScope(type);

        contrastPointDaoConfig = daoConfigMap.get(ContrastPointDao.class).clone();
        contrastPointDaoConfig.initIdentityScope(type);

        contrastQuestionDaoConfig = daoConfigMap.get(ContrastQuestionDao.class).clone();
        contrastQuestionDaoConfig.initIdentityScope(type);

        nativeQuestionDaoConfig = daoConfigMap.get(NativeQuestionDao.class).clone();
        nativeQuestionDaoConfig.initIdentityScope(type);

        questionBankStatusDaoConfig = daoConfigMap.get(QuestionBankStatusDao.class).clone();
        questionBankStatusDaoConfig.initIdentityScope(type);

        contrastDiyPaperDaoConfig = daoConfigMap.get(ContrastDiyPaperDao.class).clone();
        contrastDiyPaperDaoConfig.initIdentityScope(type);

        diyPaperDaoConfig = daoConfigMap.get(DiyPaperDao.class).clone();
        diyPaperDaoConfig.initIdentityScope(type);

        paperStatusDaoConfig = daoConfigMap.get(PaperStatusDao.class).clone();
        paperStatusDaoConfig.initIdentityScope(type);

        bigLevelProgressDaoConfig = daoConfigMap.get(BigLevelProgressDao.class).clone();
        bigLevelProgressDaoConfig.initIdentityScope(type);

        levelProgressDaoConfig = daoConfigMap.get(LevelProgressDao.class).clone();
        levelProgressDaoConfig.initIdentityScope(type);

        // The DAOs are created only after all configs have their scopes, since each DAO takes its
        // config at construction. Passing this lets each DAO reach back to the session that owns
        // it. Adding an entity kind means adding a field, a config step, a line here, a
        // registration and a getter.
        catalogueMaterialBeanDao = new CatalogueMaterialBeanDao(catalogueMaterialBeanDaoConfig, this);
        customModuleDao = new CustomModuleDao(customModuleDaoConfig, this);
        customQuestionTypeDao = new CustomQuestionTypeDao(customQuestionTypeDaoConfig, this);
        paperVersionDao = new PaperVersionDao(paperVersionDaoConfig, this);
        doQuestionDao = new DoQuestionDao(doQuestionDaoConfig, this);
        materialAppDao = new MaterialAppDao(materialAppDaoConfig, this);
        paperAppDao = new PaperAppDao(paperAppDaoConfig, this);
        questionAppDao = new QuestionAppDao(questionAppDaoConfig, this);
        catalogueThematicDao = new CatalogueThematicDao(catalogueThematicDaoConfig, this);
        contrastPaperDao = new ContrastPaperDao(contrastPaperDaoConfig, this);
        contrastPaperQuestionDao = new ContrastPaperQuestionDao(contrastPaperQuestionDaoConfig, this);
        contrastPointDao = new ContrastPointDao(contrastPointDaoConfig, this);
        contrastQuestionDao = new ContrastQuestionDao(contrastQuestionDaoConfig, this);
        nativeQuestionDao = new NativeQuestionDao(nativeQuestionDaoConfig, this);
        questionBankStatusDao = new QuestionBankStatusDao(questionBankStatusDaoConfig, this);
        contrastDiyPaperDao = new ContrastDiyPaperDao(contrastDiyPaperDaoConfig, this);
        diyPaperDao = new DiyPaperDao(diyPaperDaoConfig, this);
        paperStatusDao = new PaperStatusDao(paperStatusDaoConfig, this);
        bigLevelProgressDao = new BigLevelProgressDao(bigLevelProgressDaoConfig, this);
        levelProgressDao = new LevelProgressDao(levelProgressDaoConfig, this);

        // Registration maps each entity class to its DAO. The generic AbstractDaoSession methods,
        // such as insert(entity) or load(Class, key), look the DAO up by the entity's class. An
        // entity kind left out here can still be used through its getter, but not through those
        // generic calls.
        registerDao(CatalogueMaterialBean.class, catalogueMaterialBeanDao);
        registerDao(CustomModule.class, customModuleDao);
        registerDao(CustomQuestionType.class, customQuestionTypeDao);
        registerDao(PaperVersion.class, paperVersionDao);
        registerDao(DoQuestion.class, doQuestionDao);
        registerDao(MaterialApp.class, materialAppDao);
        registerDao(PaperApp.class, paperAppDao);
        registerDao(QuestionApp.class, questionAppDao);
        registerDao(CatalogueThematic.class, catalogueThematicDao);
        registerDao(ContrastPaper.class, contrastPaperDao);
        registerDao(ContrastPaperQuestion.class, contrastPaperQuestionDao);
        registerDao(ContrastPoint.class, contrastPointDao);
        registerDao(ContrastQuestion.class, contrastQuestionDao);
        registerDao(NativeQuestion.class, nativeQuestionDao);
        registerDao(QuestionBankStatus.class, questionBankStatusDao);
        registerDao(ContrastDiyPaper.class, contrastDiyPaperDao);
        registerDao(DiyPaper.class, diyPaperDao);
        registerDao(PaperStatus.class, paperStatusDao);
        registerDao(BigLevelProgress.class, bigLevelProgressDao);
        registerDao(LevelProgress.class, levelProgressDao);
    }
    
    /**
     * Empties the identity scope of all twenty configs. Later loads then build fresh objects from
     * the database instead of returning cached ones. Objects that callers already hold are not
     * changed; they just stop being the instances the session hands back. Nothing is written to or
     * deleted from the database.
     */
    public void clear() {
        catalogueMaterialBeanDaoConfig.clearIdentityScope();
        customModuleDaoConfig.clearIdentityScope();
        customQuestionTypeDaoConfig.clearIdentityScope();
        paperVersionDaoConfig.clearIdentityScope();
        doQuestionDaoConfig.clearIdentityScope();
        materialAppDaoConfig.clearIdentityScope();
        paperAppDaoConfig.clearIdentityScope();
        questionAppDaoConfig.clearIdentityScope();
        catalogueThematicDaoConfig.clearIdentityScope();
        contrastPaperDaoConfig.clearIdentityScope();
        contrastPaperQuestionDaoConfig.clearIdentityScope();
        contrastPointDaoConfig.clearIdentityScope();
        contrastQuestionDaoConfig.clearIdentityScope();
        nativeQuestionDaoConfig.clearIdentityScope();
        questionBankStatusDaoConfig.clearIdentityScope();
        contrastDiyPaperDaoConfig.clearIdentityScope();
        diyPaperDaoConfig.clearIdentityScope();
        paperStatusDaoConfig.clearIdentityScope();
        bigLevelProgressDaoConfig.clearIdentityScope();
        levelProgressDaoConfig.clearIdentityScope();
    }

    /**
     * Like each getter below, this returns the DAO created in the constructor, never null and
     * never a new instance.
     */
    public CatalogueMaterialBeanDao getCatalogueMaterialBeanDao() {
        return catalogueMaterialBeanDao;
    }

    public CustomModuleDao getCustomModuleDao() {
        return customModuleDao;
    }

    public CustomQuestionTypeDao getCustomQuestionTypeDao() {
        return customQuestionTypeDao;
    }

    public PaperVersionDao getPaperVersionDao() {
        return paperVersionDao;
    }

    public DoQuestionDao getDoQuestionDao() {
        return doQuestionDao;
    }

    public MaterialAppDao getMaterialAppDao() {
        return materialAppDao;
    }

    public PaperAppDao getPaperAppDao() {
        return paperAppDao;
    }

    public QuestionAppDao getQuestionAppDao() {
        return questionAppDao;
    }

    public CatalogueThematicDao getCatalogueThematicDao() {
        return catalogueThematicDao;
    }

    public ContrastPaperDao getContrastPaperDao() {
        return contrastPaperDao;
    }

    public ContrastPaperQuestionDao getContrastPaperQuestionDao() {
        return contrastPaperQuestionDao;
    }

    public ContrastPointDao getContrastPointDao() {
        return contrastPointDao;
    }

    public ContrastQuestionDao getContrastQuestionDao() {
        return contrastQuestionDao;
    }

    public NativeQuestionDao getNativeQuestionDao() {
        return nativeQuestionDao;
    }

    public QuestionBankStatusDao getQuestionBankStatusDao() {
        return questionBankStatusDao;
    }

    public ContrastDiyPaperDao getContrastDiyPaperDao() {
        return contrastDiyPaperDao;
    }

    public DiyPaperDao getDiyPaperDao() {
        return diyPaperDao;
    }

    public PaperStatusDao getPaperStatusDao() {
        return paperStatusDao;
    }

    public BigLevelProgressDao getBigLevelProgressDao() {
        return bigLevelProgressDao;
    }

    public LevelProgressDao getLevelProgressDao() {
        return levelProgressDao;
    }

}
