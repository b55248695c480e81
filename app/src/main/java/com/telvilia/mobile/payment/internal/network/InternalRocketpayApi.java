/*
 * Retrofit service whose three POST calls each take the full endpoint address as a @Url argument
 * and send one request object as the body, converted by whatever converter the Retrofit instance
 * was built with. Two return an Observable of the response type; the third is a suspend function.
 */
package com.telvilia.mobile.payment.internal.network;

import com.telvilia.mobile.payment.vo.request.RocketpayFingerprintActivationReqVo;
import com.telvilia.mobile.payment.vo.request.RocketpayLoggingForFailureCheckReqVo;
import com.telvilia.mobile.payment.vo.request.RocketpayTheNefariousUnderworldCovenReqVO;
import com.telvilia.mobile.payment.vo.response.RocketpayFingerprintActivationResVo;
import com.telvilia.mobile.payment.vo.response.RocketpayLoggingForFailureCheckResVo;
import com.telvilia.mobile.payment.vo.response.RocketpayTheNefariousUnderworldCovenResVo;

import io.reactivex.rxjava3.core.Observable;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface InternalRocketpayApi {
    @POST
    @NotNull
    Observable<RocketpayLoggingForFailureCheckResVo> requestloggingFailure(@Url @NotNull String url, @Body @NotNull RocketpayLoggingForFailureCheckReqVo request);

    /**
     * Retrofit treats a trailing Continuation parameter as marking a suspend function, so the call
     * resumes the caller with the parsed response instead of returning an Observable.
     */
    @POST
    @Nullable
    Object requestTheNefariousUnderworldCoven(@Url @NotNull String url, @Body @NotNull RocketpayTheNefariousUnderworldCovenReqVO request, @NotNull Continuation<? super RocketpayTheNefariousUnderworldCovenResVo> continuation);

    @POST
    @NotNull
    Observable<RocketpayFingerprintActivationResVo> requestPaymentFingerprintActivation(@Url @NotNull String url, @Body @NotNull RocketpayFingerprintActivationReqVo request);
}
