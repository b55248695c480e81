/*
 * Pairs nullable image button display data with the MlpBaseEventObserverWidgetEntity base.
 */
package com.telvilia.mobile.domain.mlp.interfaces.entity

import com.telvilia.mobile.common.dto.widget.MlpBaseEventObserverWidgetEntity

data class MlpImageButtonEntity(
    val ui: ImageButtonUIVO? = null
) : MlpBaseEventObserverWidgetEntity()
