/*
 * ScopedModule logger contract for one LLM review feedback selection event, taking product info, a
 * bottom-sheet string and the reasonSelectYn flag.
 */
package com.telvilia.mobile.commonui.logger;

import com.telvilia.mobile.common.dto.review.LLMReviewPopupVO;
import com.telvilia.mobile.common.module.di.ScopedModule;

import org.jetbrains.annotations.NotNull;

public interface LLMReviewFeedBackLogger extends ScopedModule.Logger {
    void logLLMReviewFeedBackSelect(@NotNull LLMReviewPopupVO.LLMReviewProductInfo productInfo,
                                    @NotNull String bottomSheet,
                                    boolean reasonSelectYn);

}
