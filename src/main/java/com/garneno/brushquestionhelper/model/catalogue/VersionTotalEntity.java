/*
 * Mirrors the nesting of QuestionTypeEntity, with DataBean and ListBean in place of DataDTO and
 * ListDTO. The two sets of classes are separate types, so a ListBean cannot stand where a ListDTO
 * is expected.
 */
package com.garneno.brushquestionhelper.model.catalogue;

import java.util.List;

/**
 * Reply of common/version.
 */
public class VersionTotalEntity {
    private Integer code;
    private DataBean data;

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Each entry pairs an Integer id with a name. getData().getList().get(0).getName() reads
         * the first one and throws if data or list is null or if the list is empty.
         */
        public static class ListBean {
            private Integer id;
            private String name;

            public Integer getId() {
                return id;
            }

            public void setId(Integer id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
