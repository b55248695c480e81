/*
 * Forwards each bound list entity, including null, unchanged to the callback given at
 * construction.
 */
package com.telvilia.mobile.domain.search.presentation.scopedmodule

import com.telvilia.mobile.common.dto.CommonListEntity

class AdultImagePromptBoundController(private val callback: (entity: CommonListEntity?) -> Unit) {

    fun handleBoundEntity(entity: CommonListEntity?) {
        callback(entity)
    }
}
