/*
 * Represents one drug class with its name, its sub-classes and a selection flag. Only categoryName
 * and chick can be changed here. children is returned as the held list, and each ChildrenBean,
 * holding an id and a name, is read-only.
 */
package com.caldenex.westernmedicine.bean.result;

import java.util.List;

/**
 * Drug class with its sub-classes; chick marks the class selected in the list.
 */
public class QueryDrugClassListResult {
    private String categoryName;
    private List<ChildrenBean> children;
    /**
     * Starts false for every new instance.
     */
    private boolean chick;

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public List<ChildrenBean> getChildren() {
        return children;
    }

    public boolean isChick() {
        return chick;
    }

    public void setChick(boolean chick) {
        this.chick = chick;
    }

    public static class ChildrenBean {
        private String id;
        private String categoryName;

        public String getId() {
            return id;
        }

        public String getCategoryName() {
            return categoryName;
        }
    }
}
