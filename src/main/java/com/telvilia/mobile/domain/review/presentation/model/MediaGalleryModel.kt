/*
 * Holds mutable gallery state for review media: a config assigned after construction, plus four
 * lists of media typed as Any.
 */
package com.telvilia.mobile.domain.review.presentation.model

import com.telvilia.mobile.domain.review.common.MediaType
import com.telvilia.mobile.domain.review.common.model.dto.AttachmentDisclaimerVO
import com.telvilia.mobile.domain.review.common.model.dto.ReviewProductVO
import com.telvilia.mobile.domain.review.dto.BucketNameSetVO
import com.telvilia.mobile.domain.review.dto.CommentTemplateVO

class MediaGalleryModel {
    /**
     * Null until assigned, so readers must handle its absence.
     */
    var galleryConfig: GalleryConfig? = null
    val bucketNameSet: BucketNameSetVO = BucketNameSetVO()
    /**
     * These list references never change, so callers update contents in place, and elements are
     * untyped, so consumers must cast.
     */
    val selectedMedia: MutableList<Any> = mutableListOf()
    val images: MutableList<Any> = mutableListOf()
    val videos: MutableList<Any> = mutableListOf()
    val uploadedMedia: MutableList<Any> = mutableListOf()

    /**
     * Immutable per-gallery settings, including separate item limits for images and videos.
     */
    data class GalleryConfig(
        val maxImageItemSize: Int,
        val maxVideoItemSize: Int,
        val mediaType: MediaType,
        val disclaimer: AttachmentDisclaimerVO?,
        val product: ReviewProductVO?,
        val template: CommentTemplateVO?,
        val rating: Int,
        val isLaunchCamera: Boolean
    )
}
