/*
 * Common envelope for server replies: a string result code, two possible error text fields, the
 * payload and the paging counters. HttpResultFuc reads the code and the payload, and copies the
 * paging numbers onto list payloads.
 */
package com.company.project.common.api;

import android.text.TextUtils;

/**
 * 服务器返回数据的通用格式
 */
public class HttpResult<T> {
    public String code; //错误码
    public String errMsg; //错误提示
    public T result;

    public int curPage;
    public int maxPage;
    public int totalRec;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    /**
     * errorMsg and errMsg both hold error text; getError decides which one is reported.
     */
    public String errorMsg; //错误提示

    public T getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }

    public int getTotalRec() {
        return totalRec;
    }

    public void setTotalRec(int totalRec) {
        this.totalRec = totalRec;
    }

    public int getCurPage() {
        return curPage;
    }

    public void setCurPage(int curPage) {
        this.curPage = curPage;
    }

    public int getMaxPage() {
        return maxPage;
    }

    public void setMaxPage(int maxPage) {
        this.maxPage = maxPage;
    }

    /**
     * Another setter for result, under the returnMap name.
     */
    public void setReturnMap(T returnMap) {
        this.result = returnMap;
    }

    /**
     * Prefers errorMsg and falls back to errMsg when errorMsg is null or empty; for example,
     * errorMsg "" and errMsg "x" yield "x".
     */
    public String getError() {
        String errror = errorMsg;
        if (TextUtils.isEmpty(errror))
            errror = errMsg;
        return errror;
    }

    @Override
    public String toString() {
        return "HttpResult{" +
                "type='" + code + '\'' +
                ", msg='" + errorMsg + '\'' +
                ", returnMap=" + result +
                '}';
    }
}
