/*
 * Entity typed to ReviewAttributesItemDTO items, declaring no members of its own.
 */
package com.telvilia.mobile.domain.sdp.redesign.dto

class ReviewAttributesEntity : BaseEntity<ReviewAttributesItemDTO>()
