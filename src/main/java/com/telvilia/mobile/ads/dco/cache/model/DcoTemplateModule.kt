/*
 * Pairs a module type string with an entity, placing template pages inside DcoTemplateData.
 */
package com.telvilia.mobile.ads.dco.cache.model

import com.telvilia.mobile.ads.dco.model.VO

data class DcoTemplateModule(
    val type: String? = null,
    val entity: DcoTemplateEntity? = null,
) : VO
