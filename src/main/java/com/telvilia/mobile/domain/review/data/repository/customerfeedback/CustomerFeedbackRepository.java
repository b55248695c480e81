/*
 * Declares the feedback form flow as three load/observe pairs: fetch a template for writing new
 * feedback, fetch a template for editing existing feedback, and submit a filled form. Each load or
 * submit call returns a Completable with no payload, so its data is read only from the matching
 * subscribe stream.
 */
package com.telvilia.mobile.domain.review.data.repository.customerfeedback;

import com.telvilia.mobile.domain.review.dto.CustomerFeedbackResponseVO;
import com.telvilia.mobile.domain.review.dto.CustomerFeedbackSubmitResponseVO;
import com.telvilia.mobile.foundation.arch.Repository;
import com.telvilia.mobile.network.core.callback.Interceptor;
import com.google.gson.JsonObject;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CustomerFeedbackRepository extends Repository {
    @NotNull
    Completable loadFeedbackWriteTemplate(@NotNull String templateType, @NotNull List<? extends Interceptor<?>> interceptors);

    /**
     * Unlike the write template, editing needs the existing feedbackId and targetId, while
     * extraParam may be null.
     */
    @NotNull
    Completable loadFeedbackModifyTemplate(@NotNull String templateType, long feedbackId, @NotNull String targetId, @Nullable String extraParam, @NotNull List<? extends Interceptor<?>> interceptors);

    @NotNull
    Completable submitFeedbackForm(@NotNull String templateType, @NotNull JsonObject form, @NotNull List<? extends Interceptor<?>> interceptors);

    @NotNull
    Observable<CustomerFeedbackResponseVO> subscribeFeedbackWriteTemplate();

    @NotNull
    Observable<CustomerFeedbackResponseVO> subscribeFeedbackModifyTemplate();

    @NotNull
    Observable<CustomerFeedbackSubmitResponseVO> subscribeSubmitFeedbackForm();
}
