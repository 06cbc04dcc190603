/*
 * Unwraps an HttpResult into its payload for an RxJava chain and turns failure codes into
 * ApiException. A "200" code with a payload first copies the envelope's paging counters onto the
 * payload when it is one of the known list types, then returns it. A "600" code with a payload
 * returns it untouched, and anything else throws.
 */
package com.company.project.common.api;

import com.company.project.tabfirst.model.ListBigPos;
import com.company.project.tabfirst.model.ListCompany;
import com.company.project.tabfirst.model.ListCompanyPosTradeDetail;
import com.company.project.tabfirst.model.ListDaBiaoRecord;
import com.company.project.tabfirst.model.ListMyProfitEstimateItem;
import com.company.project.tabfirst.model.ListMyProfitIncomingItem;
import com.company.project.tabfirst.model.ListOrder;
import com.company.project.tabsecond.model.ListPerformanceDetail;
import com.company.project.tabthree.model.ListTeamMember;

import io.reactivex.functions.Function;

/**
 * 用来统一处理Http的resultCode,并将HttpResult的Data部分剥离出来返回给subscriber
 */

public class HttpResultFuc<T> implements Function<HttpResult<T>, T> {
    @Override
    public T apply(HttpResult<T> response) throws Exception {
        // Codes are compared as strings, so a null code or a code such as "404" goes to the throw
        // branch; a "200" with a null result throws as well.
        if (("200".equals(response.getCode())) && (response.getResult() != null)) {
            try {
                // Each list type gets curPage, maxPage and totalRec from the envelope. For
                // example, an envelope with curPage 2, maxPage 5 and totalRec 48 leaves a
                // ListOrder with those same three numbers. The payload object is changed in place,
                // so setResult hands back the same reference.
                if (response.getResult() instanceof ListTeamMember) {
                    ListTeamMember listAllTask = (ListTeamMember) response.getResult();
                    listAllTask.curPage = response.curPage;
                    listAllTask.maxPage = response.maxPage;
                    listAllTask.totalRec = response.totalRec;
                    response.setResult((T) listAllTask);
                } else if (response.getResult() instanceof ListBigPos) {
                    // ListBigPos is the one listed type that receives no paging numbers; it is
                    // returned as it came.
                    ListBigPos listAllTask = (ListBigPos) response.getResult();
                    response.setResult((T) listAllTask);
                } else if (response.getResult() instanceof ListCompany) {
                    ListCompany listAllTask = (ListCompany) response.getResult();
                    listAllTask.curPage = response.curPage;
                    listAllTask.maxPage = response.maxPage;
                    listAllTask.totalRec = response.totalRec;
                    response.setResult((T) listAllTask);
                } else if (response.getResult() instanceof ListPerformanceDetail) {
                    ListPerformanceDetail listAllTask = (ListPerformanceDetail) response.getResult();
                    listAllTask.curPage = response.curPage;
                    listAllTask.maxPage = response.maxPage;
                    listAllTask.totalRec = response.totalRec;
                    response.setResult((T) listAllTask);
                }else if (response.getResult() instanceof ListDaBiaoRecord) {
                    ListDaBiaoRecord listAllTask = (ListDaBiaoRecord) response.getResult();
                    listAllTask.curPage = response.curPage;
                    listAllTask.maxPage = response.maxPage;
                    listAllTask.totalRec = response.totalRec;
                    response.setResult((T) listAllTask);
                }else if (response.getResult() instanceof ListMyProfitIncomingItem) {
                    ListMyProfitIncomingItem listAllTask = (ListMyProfitIncomingItem) response.getResult();
                    listAllTask.curPage = response.curPage;
                    listAllTask.maxPage = response.maxPage;
                    listAllTask.totalRec = response.totalRec;
                    response.setResult((T) listAllTask);
                }else if (response.getResult() instanceof ListMyProfitEstimateItem) {
                    ListMyProfitEstimateItem listAllTask = (ListMyProfitEstimateItem) response.getResult();
                    listAllTask.curPage = response.curPage;
                    listAllTask.maxPage = response.maxPage;
                    listAllTask.totalRec = response.totalRec;
                    response.setResult((T) listAllTask);
                }else if (response.getResult() instanceof ListOrder) {
                    ListOrder listAllTask = (ListOrder) response.getResult();
                    listAllTask.curPage = response.curPage;
                    listAllTask.maxPage = response.maxPage;
                    listAllTask.totalRec = response.totalRec;
                    response.setResult((T) listAllTask);
                } else if (response.getResult() instanceof ListCompanyPosTradeDetail) {
                    ListCompanyPosTradeDetail listAllTask = (ListCompanyPosTradeDetail) response.getResult();
                    listAllTask.curPage = response.curPage;
                    listAllTask.maxPage = response.maxPage;
                    listAllTask.totalRec = response.totalRec;
                    response.setResult((T) listAllTask);
                }

            } catch (Exception e) {
                // A failure while copying is printed and swallowed, and the payload is still
                // returned below.
                e.printStackTrace();
            }
            return response.getResult();
        } else if (("600".equals(response.getCode())) && (response.getResult() != null)) {
            return response.getResult();
        } else {
            // The exception's type carries the server code, and its message comes from getError,
            // which prefers errorMsg over errMsg; a null code is passed through as null.
            throw new ApiException(response.getCode(), response.getError());
        }
    }
}
