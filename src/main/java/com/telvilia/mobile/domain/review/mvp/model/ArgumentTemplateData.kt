/*
 * Pairs an optional comment template with an optional review product in one immutable value.
 */
package com.telvilia.mobile.domain.review.mvp.model

import com.telvilia.mobile.domain.review.common.model.dto.ReviewProductVO
import com.telvilia.mobile.domain.review.model.dto.CommentTemplateVO

data class ArgumentTemplateData(val template: CommentTemplateVO?, val product: ReviewProductVO?)
