/*
 * Retrofit interface for the payment server, with one POST that confirms a payment and returns a
 * wrapped result.
 */
package com.company.project.common.api;

import com.company.project.tabfour.order.model.BodyPaymentConfirm;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ServerAPI_pay {

    @POST("/user/payment/api/ryx/paymentConfirm.m")
    Observable<HttpResult<Object>> paymentConfirm(@Body BodyPaymentConfirm body);


}
