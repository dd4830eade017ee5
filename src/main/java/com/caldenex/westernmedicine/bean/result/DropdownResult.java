/*
 * Holds a two-level department tree: each top-level entry has an id, a name and a list of child
 * entries, and the children hold only an id and a name with no further nesting.
 */
package com.caldenex.westernmedicine.bean.result;

import java.util.List;

/**
 * Department tree node from the dropdown query.
 */
public class DropdownResult {
    private String deptid;
    private String deptName;
    /**
     * The class never assigns this list, so check it for null before iterating.
     */
    private List<ChildrenBean> children;

    public String getDeptid() {
        return deptid;
    }

    public String getDeptName() {
        return deptName;
    }

    public List<ChildrenBean> getChildren() {
        return children;
    }

    /**
     * Child department.
     */
    public static class ChildrenBean {
        private String deptid;
        private String deptName;

        public String getDeptid() {
            return deptid;
        }

        public String getDeptName() {
            return deptName;
        }
    }
}
