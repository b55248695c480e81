/*
 * Declares three calls that each send one request object and yield one response object: two return
 * Observables, and one is a Kotlin suspend function as seen from Java. It matches
 * InternalRocketpayApi method for method, minus that interface's url argument.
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

public interface IRocketpayApi {
    @NotNull
    Observable<RocketpayLoggingForFailureCheckResVo> requestloggingFailure(@NotNull RocketpayLoggingForFailureCheckReqVo request);

    /**
     * Suspend form: the response reaches the caller through the Continuation, and the Object
     * return holds either the result or the coroutine suspension marker, which is why it is typed
     * Object and marked nullable.
     */
    @Nullable
    Object requestTheNefariousUnderworldCoven(@NotNull RocketpayTheNefariousUnderworldCovenReqVO request, @NotNull Continuation<? super RocketpayTheNefariousUnderworldCovenResVo> continuation);

    @NotNull
    Observable<RocketpayFingerprintActivationResVo> requestPaymentFingerprintActivation(@NotNull RocketpayFingerprintActivationReqVo request);
}
