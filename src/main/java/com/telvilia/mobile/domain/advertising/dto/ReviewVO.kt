/*
 * Immutable review value holding text, author name, star ratings, an app link and image or video
 * attachment details; every field is nullable and defaults to null, so absent data stays null
 * rather than empty.
 */
package com.telvilia.mobile.domain.advertising.dto

import com.telvilia.mobile.foundation.dto.VO

data class ReviewVO(
    val createdAt: String? = null,
    val content: String? = null,
    val displayName: String? = null,
    val ratingStars: List<RatingStarVO>? = null,
    val appLink: DetailAppLinkVO? = null,
    val hasImageAttachment: Boolean? = null,
    val hasVideoAttachment: Boolean? = null,
    val attachmentCount: Int? = null,
    val imageAttachmentThumbnail: String? = null,
    val videoAttachmentThumbnail: String? = null,
    val representType: String? = null
) : VO
