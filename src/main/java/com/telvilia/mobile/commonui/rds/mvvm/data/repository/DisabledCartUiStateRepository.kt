/*
 * Remembers cart UI states that were disabled, so that resetDisabledStates can enable them all
 * again and forget them.
 */
package com.telvilia.mobile.commonui.rds.mvvm.data.repository

import com.telvilia.front.datamodel.common.definition.rds.productunit.ProductUnitCartUiStateVO
import java.util.Collections
import java.util.WeakHashMap
import javax.inject.Singleton

@Singleton
class DisabledCartUiStateRepository {

    private val disabledStates: MutableSet<ProductUnitCartUiStateVO>

    init {
        // Weak keys let an entry drop out once nothing else holds the state object.
        disabledStates = Collections.newSetFromMap(WeakHashMap<ProductUnitCartUiStateVO, Boolean>())
    }

    fun markDisabled(cartUiStateVO: ProductUnitCartUiStateVO) {
        if (cartUiStateVO.disabled) {
            disabledStates.add(cartUiStateVO)
        }
    }

    fun resetDisabledStates() {
        for (s in disabledStates) {
            // Enabling each state before the clear means no tracked state is left disabled.
            s.disabled = false
        }
        disabledStates.clear()
    }
}
