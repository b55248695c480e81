/*
 * Wraps one seller review notification content object and exposes its attachments, product id and
 * seller review id. Each getter has a fallback for the case where no content is set.
 */
package com.telvilia.mobile.domain.review.presentation.model;

import com.telvilia.mobile.domain.review.dto.SellerReviewNotificationContentVO;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SellerReviewNotificationDetailModel {
    private SellerReviewNotificationContentVO content;

    @Nullable
    public final List getAttachments() {
        SellerReviewNotificationContentVO notificationContentVO = content;
        // Returns null, not an empty list, while no content is set.
        return notificationContentVO != null ? notificationContentVO.getAttachments() : null;
    }

    @NotNull
    public final String getProductId() {
        SellerReviewNotificationContentVO notificationContentVO = content;
        // Falls back to 0L when content is null, so callers get "0" rather than null; use
        // hasContent to tell the two cases apart.
        return String.valueOf(notificationContentVO != null ? notificationContentVO.getProductId() : 0L);
    }

    @NotNull
    public final String getSellerReviewId() {
        SellerReviewNotificationContentVO notificationContentVO = content;
        return String.valueOf(notificationContentVO != null ? notificationContentVO.getSellerReviewId() : 0L);
    }

    public final boolean hasContent() {
        return content != null;
    }

    public final void setContent(SellerReviewNotificationContentVO sellerReviewNotificationContentVO) {
        content = sellerReviewNotificationContentVO;
    }
}
