/*
 * Top-level template payload: a name, a list of modules, and shared metadata.
 */
package com.telvilia.mobile.ads.dco.cache.model

import com.telvilia.mobile.ads.dco.model.VO

data class DcoTemplateData(
    val name: String? = null,
    val modules: List<DcoTemplateModule>? = null,
    val commonMeta: DcoTemplateMeta? = null
) : VO
