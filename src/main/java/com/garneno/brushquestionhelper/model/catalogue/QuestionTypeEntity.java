/*
 * Nests the payload two levels deep: the reply holds a code and a DataDTO, DataDTO holds a list of
 * ListDTO, and each ListDTO is an id and a name. Reaching a name goes through getData(), getList()
 * and an index, and any of these can be null or empty.
 */
package com.garneno.brushquestionhelper.model.catalogue;

import java.util.List;

/**
 * Reply of common/questionType.
 */
public class QuestionTypeEntity {
    private Integer code;
    private DataDTO data;

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be built without an outer QuestionTypeEntity instance.
     */
    public static class DataDTO {
        private List<ListDTO> list;

        public List<ListDTO> getList() {
            return list;
        }

        public void setList(List<ListDTO> list) {
            this.list = list;
        }

        public static class ListDTO {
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
