/*
 * Groups A/B test items under an id and a name, with every field defaulted so an instance can be
 * built with no arguments.
 */
package com.telvilia.mobile.domain.eng.common.internal.dto

import com.telvilia.mobile.foundation.dto.VO

data class ABTestContainerDataVO @JvmOverloads constructor(
    val id: String = "",
    val name: String = "",
    val tests: List<ABTestItemDataVO> = emptyList()
) : VO {

    /**
     * Wraps one item as a single-element list, leaving id and name at their defaults.
     */
    constructor(singleDataVO: ABTestItemDataVO): this(tests=listOf(singleDataVO))
}
