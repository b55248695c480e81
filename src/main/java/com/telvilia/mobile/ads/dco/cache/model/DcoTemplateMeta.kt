/*
 * Shared metadata holding only a next-page key, which defaults to null.
 */
package com.telvilia.mobile.ads.dco.cache.model

import com.telvilia.mobile.ads.dco.model.VO

data class DcoTemplateMeta(
    val nextPageKey: String? = null,
) : VO
