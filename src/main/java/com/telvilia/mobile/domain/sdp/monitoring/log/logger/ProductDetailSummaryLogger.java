/*
 * Logging contract for the product detail summary section. It covers clicks on see more and
 * collapse, clicks and impressions of the feedback icons, the summary impression and a ghost log.
 * Every method accepts a null summary entity, so implementations have to cope with a missing
 * summary.
 */
package com.telvilia.mobile.domain.sdp.monitoring.log.logger;

import com.telvilia.mobile.common.dto.coupanggpt.SelectedUserFeedback;
import com.telvilia.mobile.common.module.di.ScopedModule;
import com.telvilia.mobile.domain.sdp.dto.ProductDetailsSummaryEntity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * ProductDetail Summary Logger Interface
 */
public interface ProductDetailSummaryLogger extends ScopedModule.Logger {

    void logSeeMoreClick(@Nullable ProductDetailsSummaryEntity summary);

    void logCollapseClick(@Nullable ProductDetailsSummaryEntity summary);

    /**
     * The selected flag is logged together with the feedback that was clicked.
     */
    void logFeedbackIconsClick(@Nullable ProductDetailsSummaryEntity summary,
                                @NotNull SelectedUserFeedback selectedUserFeedback,
                                boolean selected);

    void logFeedbackIconsImpression(@Nullable ProductDetailsSummaryEntity summary,
                                    @NotNull SelectedUserFeedback selectedUserFeedback);

    /**
     * The two flags describe, along with the impression, whether the summary has read-more and
     * whether feedback is already selected.
     */
    void logProductDetailSummaryImpression(
            @Nullable ProductDetailsSummaryEntity summary,
            boolean hasReadMore,
            boolean hasSelectedFeedback);

    void logProductDetailGhostLog(@Nullable ProductDetailsSummaryEntity summary);

    final class DefaultImpls {
    }
}
