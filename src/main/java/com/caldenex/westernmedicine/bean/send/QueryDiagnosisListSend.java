/*
 * Searches diagnoses by name text, one page at a time; queryDiagnosisList takes the same three
 * values in the same order.
 */
package com.caldenex.westernmedicine.bean.send;

/**
 * Request body for the diagnosis search.
 */
public class QueryDiagnosisListSend {
    private String name;
    private int pageNum;
    private int pageSize;

    public void setName(String name) {
        this.name = name;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
