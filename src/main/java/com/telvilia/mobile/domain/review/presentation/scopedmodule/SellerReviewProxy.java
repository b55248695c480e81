/*
 * Scoped-module proxy that forwards a seller review's product, user, report and attachment clicks
 * to whatever implements it, with each call carrying the non-null review entity that was clicked.
 */
package com.telvilia.mobile.domain.review.presentation.scopedmodule;

import com.telvilia.mobile.common.module.di.ScopedModule;
import com.telvilia.mobile.domain.review.dto.SellerReviewEntity;

import org.jetbrains.annotations.NotNull;

public interface SellerReviewProxy extends ScopedModule.Proxy {

    void actionProductClick(@NotNull final SellerReviewEntity reviewEntity);

    void actionUserClick(@NotNull final SellerReviewEntity reviewEntity);

    void actionReportClick(@NotNull final SellerReviewEntity reviewEntity);

    /**
     * position identifies which of the review's attachments was tapped.
     */
    void actionAttachmentClick(@NotNull final SellerReviewEntity reviewEntity, final int position);
}
