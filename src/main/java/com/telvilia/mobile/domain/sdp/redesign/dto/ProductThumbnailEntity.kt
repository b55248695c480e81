/*
 * Specializes BaseEntity to ProductThumbnailItemDTO items and declares nothing else.
 */
package com.telvilia.mobile.domain.sdp.redesign.dto

class ProductThumbnailEntity : BaseEntity<ProductThumbnailItemDTO>()
