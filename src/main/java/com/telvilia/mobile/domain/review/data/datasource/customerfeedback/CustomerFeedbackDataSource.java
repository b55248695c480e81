/*
 * Declares three customer feedback calls: load a modify template by template id, feedback id, type
 * and an optional extra; load a write template by template id; and submit a Gson JsonObject form
 * to a caller-given URL. Each takes an interceptor list and returns a Single emitting one result
 * or an error.
 */
package com.telvilia.mobile.domain.review.data.datasource.customerfeedback;

import com.telvilia.mobile.domain.review.dto.CustomerFeedbackSubmitResponseVO;
import com.telvilia.mobile.domain.review.dto.CustomerFeedbackTemplateVO;
import com.telvilia.mobile.foundation.arch.DataSource;
import com.telvilia.mobile.network.core.callback.Interceptor;
import com.google.gson.JsonObject;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CustomerFeedbackDataSource extends DataSource {
    @NotNull
    Single<CustomerFeedbackTemplateVO> loadFeedbackModifyTemplate(@NotNull String templateId, long feedbackId, @NotNull String type, @Nullable String extra, @NotNull List<? extends Interceptor<?>> interceptors);

    @NotNull
    Single<CustomerFeedbackTemplateVO> loadFeedbackWriteTemplate(@NotNull String templateId, @NotNull List<? extends Interceptor<?>> interceptors);

    @NotNull
    Single<CustomerFeedbackSubmitResponseVO> submitFeedbackForm(@NotNull String url, @NotNull JsonObject form, @NotNull List<? extends Interceptor<?>> interceptors);
}
