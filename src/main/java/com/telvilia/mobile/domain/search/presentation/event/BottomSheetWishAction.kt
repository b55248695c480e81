/*
 * Pairs a modular widget entity with a bottom sheet type that may be null.
 */
package com.telvilia.mobile.domain.search.presentation.event

import com.telvilia.mobile.common.widgetplatform.datamodel.ModularWidgetEntity

data class BottomSheetWishAction(
    val modularWidgetEntity: ModularWidgetEntity,
    val bottomSheetType: String?
)
