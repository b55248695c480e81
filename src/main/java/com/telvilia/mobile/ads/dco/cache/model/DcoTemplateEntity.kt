/*
 * One page of templates, with pagination details, a last-modified stamp and a next-page value.
 */
package com.telvilia.mobile.ads.dco.cache.model

import com.telvilia.mobile.ads.dco.model.VO

data class DcoTemplateEntity(
    val pagination: DcoTemplatePagination? = null,
    val templateList: List<DcoTemplate>? = null,
    val lastModifiedAt: String? = null,
    val nextPage: String? = null,
) : VO
