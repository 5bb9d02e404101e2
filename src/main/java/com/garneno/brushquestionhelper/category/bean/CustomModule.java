/*
 * Plain data holder for a catalogue module. It carries the module's name, id and cover, plus
 * either a list of thematics or a list of thematic info, with an int type telling which of the two
 * applies and a flag choosing between two practice modes. CustomModuleDaoHelper stores and loads
 * lists of these objects through greenDAO.
 */
package com.garneno.brushquestionhelper.category.bean;

import com.garneno.brushquestionhelper.model.catalogue.CatalogueThematic;
import com.garneno.brushquestionhelper.model.catalogue.CatalogueThematicInfo;

import java.util.List;

public class CustomModule {
    private String moduleName;  //模块名称
    private Integer moduleId;  // 模块id
    /**
     * The full constructor does not set this field, so it stays null until setModuleNameDes is
     * called.
     */
    private String moduleNameDes;  //显示的名称
    private String cover;  //封面
    private List<CatalogueThematic> thematicList; // 是书下面的列表中可能嵌套着题库列表
    private List<CatalogueThematicInfo> thematicInfoList;  // 题库下面的题库分类
    private int type; //决定是书的列表还是题库的分类
    private boolean isTopicReview; //true是专题回顾，false是每日一练

    /**
     * Fills every field except moduleNameDes; the two lists are kept as the references passed in,
     * not copied.
     */
    public CustomModule(String moduleName, Integer moduleId, String cover, List<CatalogueThematic> thematicList, List<CatalogueThematicInfo> thematicInfoList, int type, boolean isTopicReview) {
        this.moduleName = moduleName;
        this.moduleId = moduleId;
        this.cover = cover;
        this.thematicList = thematicList;
        this.thematicInfoList = thematicInfoList;
        this.type = type;
        this.isTopicReview = isTopicReview;
    }

    /**
     * Reads the same field as isTopicReview(), so both accessor pairs always agree because they
     * share one field.
     */
    public boolean getIsTopicReview() {
        return this.isTopicReview;
    }

    public void setIsTopicReview(boolean isTopicReview) {
        this.isTopicReview = isTopicReview;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getModuleNameDes() {
        return moduleNameDes;
    }

    public void setModuleNameDes(String moduleNameDes) {
        this.moduleNameDes = moduleNameDes;
    }

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public Integer getModuleId() {
        return moduleId;
    }

    public void setModuleId(Integer moduleId) {
        this.moduleId = moduleId;
    }

    public List<CatalogueThematic> getThematicList() {
        return thematicList;
    }

    public void setThematicList(List<CatalogueThematic> thematicList) {
        this.thematicList = thematicList;
    }

    public List<CatalogueThematicInfo> getThematicInfoList() {
        return thematicInfoList;
    }

    public void setThematicInfoList(List<CatalogueThematicInfo> thematicInfoList) {
        this.thematicInfoList = thematicInfoList;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }



    /**
     * Second accessor pair for the same flag, alongside getIsTopicReview and setIsTopicReview; a
     * write through either pair is seen by both.
     */
    public boolean isTopicReview() {
        return isTopicReview;
    }

    public void setTopicReview(boolean topicReview) {
        isTopicReview = topicReview;
    }

    /**
     * No-argument constructor leaves every field at its default: null references, zero type and a
     * false flag.
     */
    public CustomModule() {
    }
}
