/*
 * Declares four build overloads that each turn review data into a non-null Gson JsonObject. Three
 * of them take a submit type and a product, adding a button name or a page name. The fourth works
 * from seller and feedback results with an optional template, a page name, a tag, an integer-keyed
 * parameter map, a sender id, an includeExtra flag and an optional extra string.
 */
package com.telvilia.mobile.domain.review.presentation.model;

import com.telvilia.mobile.domain.review.common.ReviewConstants;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewProductVO;
import com.telvilia.mobile.domain.review.dto.CustomerFeedbackTemplateVO;
import com.telvilia.mobile.domain.review.dto.FeedbackResultVO;
import com.telvilia.mobile.domain.review.dto.SellerFeedbackResultVO;
import com.google.gson.JsonObject;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ResultFormBuilder {
    @NotNull
    JsonObject build(@NotNull ReviewConstants.ReviewSubmitType buttonType, @NotNull ReviewProductVO product, @NotNull String buttonName);

    @NotNull
    JsonObject build(@NotNull ReviewConstants.ReviewSubmitType buttonType, @NotNull ReviewConstants.ReviewPageName pageName, @NotNull ReviewProductVO product);

    /**
     * template and extra are the only arguments marked nullable; the map keys are Integer.
     */
    @NotNull
    JsonObject build(@NotNull SellerFeedbackResultVO result, @NotNull FeedbackResultVO feedbackResult, @Nullable CustomerFeedbackTemplateVO template, @NotNull ReviewConstants.ReviewPageName pageName, @NotNull String tag, @NotNull Map<Integer, String> params, long senderId, boolean includeExtra, @Nullable String extra);

    @NotNull
    JsonObject build(@NotNull ReviewConstants.ReviewSubmitType buttonType, @NotNull ReviewProductVO product);
}
