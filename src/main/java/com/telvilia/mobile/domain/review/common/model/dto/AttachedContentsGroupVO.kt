/*
 * Carries a review together with its image and video attachment lists, and copies data between
 * them in both directions. Both directions change the objects they hold: toAttachedImageInfo and
 * toAttachedVideoInfo point each attachment back at the review, and toReviewContentVO rebuilds the
 * review's attachment lists from the attachment entries and returns that same review instance.
 */
package com.telvilia.mobile.domain.review.common.model.dto

import com.telvilia.mobile.common.module.CommonABTest
import com.telvilia.mobile.foundation.dto.VO

data class AttachedContentsGroupVO(
    val productReview: ReviewContentVO? = null,
    val attachedImageInfoList: List<ReviewImageAttachmentInfoVO?>? = null,
    val attachedVideoInfoList: List<ReviewVideoAttachmentInfoVO?>? = null
) : VO {

    fun toAttachedImageInfo(): List<ReviewImageAttachmentInfoVO?>? {
        // Images are matched to the review's attachments by position, and each element is changed
        // in place.
        attachedImageInfoList?.forEachIndexed { i, attachVO ->
            attachVO?.productReview = productReview
            if (CommonABTest.isAiReviewImageEnabled() && attachVO != null) {
                // getOrNull gives null when the review has fewer attachments. For example, 3
                // images and 2 attachments leave the third image with no overlay tag.
                attachVO.overlayTag = productReview?.attachments?.getOrNull(i)?.overlayTag
            }
        }
        return attachedImageInfoList
    }

    fun toAttachedVideoInfo(): List<ReviewVideoAttachmentInfoVO?>? {
        attachedVideoInfoList?.forEach {
            it?.productReview = productReview
        }
        return attachedVideoInfoList
    }

    fun toReviewContentVO(): ReviewContentVO? {
        productReview ?: return null
        // If the flag is on but the image list is null, control goes to the else branch and the
        // attachments are reset to an empty list.
        if (CommonABTest.isAiReviewImageEnabled() && attachedImageInfoList != null) {
            // Existing attachments are kept when the counts match so their overlay tags survive
            if (productReview.attachments.size != attachedImageInfoList.size) {
                productReview.attachments = attachedImageInfoList.map {
                    ReviewAttachmentInfoVO().apply {
                        this.imgSrcOrigin = it?.imgSrcOrigin
                        this.imgSrcThumbnail = it?.imgSrcThumbnail
                        this.reviewId = it?.reviewId ?: 0
                        this.overlayTag = it?.overlayTag
                        // A null image entry still produces an attachment, with id -1 and reviewId
                        // 0.
                        this.id = it?.id ?: -1
                    }
                }
            }
        } else {
            // Reached when the flag is off or the image list is null. The attachments are always
            // replaced, and a null list becomes an empty list.
            productReview.attachments = attachedImageInfoList?.map {
                ReviewAttachmentInfoVO().apply {
                    this.imgSrcOrigin = it?.imgSrcOrigin
                    this.imgSrcThumbnail = it?.imgSrcThumbnail
                    this.reviewId = it?.reviewId ?: 0
                    this.overlayTag = it?.overlayTag
                    this.id = it?.id ?: -1
                }
            } ?: arrayListOf()
        }
        // A null video list sets videoAttachments to null, not to an empty list. A null entry gets
        // id 0, not -1 as images do.
        productReview.videoAttachments = attachedVideoInfoList?.map {
            ReviewVideoAttachmentInfoVO().apply {
                this.id = it?.id ?: 0
                this.videoUrl = it?.videoUrl
                this.videoThumbnailUrl = it?.videoThumbnailUrl
                this.width = it?.width ?: 0
                this.height = it?.height ?: 0
                this.reviewId = it?.reviewId ?: 0
                this.duration = it?.duration ?: 0
                this.ordering = it?.ordering ?: 0
                this.status = it?.status
            }
        }
        return productReview
    }
}
