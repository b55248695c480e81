/*
 * Holds one video review entry as a mutable data class. It nests Media, Content, LinkButton and
 * Product parts, each also a VO, beside two plain fields, isExpanded and currentVideoPosition,
 * which start at false and 0.
 */
package com.telvilia.mobile.domain.review.common.model.dto

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * Every property is a var with a default, so an item can be built empty and changed in place.
 * Because it is a data class, equals and hashCode include isExpanded and currentVideoPosition, so
 * changing either one changes equality.
 */
data class ProductVideoReviewItemVO(
    var media: Media? = null,
    var content: Content? = null,
    var linkButton: LinkButton? = null,
    var product: Product? = null,
    var isExpanded: Boolean = false,
    var currentVideoPosition: Int = 0
) : VO {
    /**
     * Width, height and duration default to 0 and the strings to null, so a Media built with no
     * arguments has no URLs and zero size.
     */
    data class Media(
        var width: Int = 0,
        var height: Int = 0,
        var videoUrl: String? = null,
        var videoThumbnailUrl: String? = null,
        var duration: Int = 0,
        var type: String? = null
    ) : VO

    /**
     * logging is the only property in this file with no default that cannot be null, so every
     * Content must be given a LoggingVO. ratingAverage and both ids fall back to 0 when omitted.
     */
    data class Content(
        var reviewerDisplayName: List<TextAttributeVO>? = null,
        var reviewerImage: String? = null,
        var ratingAverage: Float = 0f,
        var reviewContent: String? = null,
        var ellipsisText: List<TextAttributeVO>? = null,
        var collapseText: List<TextAttributeVO>? = null,
        var reviewerId: Long = 0L,
        var reviewId: Long = 0L,
        var logging: LoggingVO
    ) : VO

    /**
     * All four properties are nullable and default to null, so LinkButton() with no arguments is
     * valid.
     */
    data class LinkButton(
        var buttonText: List<TextAttributeVO>? = null,
        var backgroundColor: String? = null,
        var schemeUri: String? = null,
        var logging: LoggingVO? = null
    ) : VO

    /**
     * Like LinkButton, every property defaults to null, so an empty Product can be created.
     */
    data class Product(
        var productName: List<TextAttributeVO>? = null,
        var option: List<TextAttributeVO>? = null,
        var logging: LoggingVO? = null,
        var productThumbnail: ImageVO? = null
    ) : VO
}
